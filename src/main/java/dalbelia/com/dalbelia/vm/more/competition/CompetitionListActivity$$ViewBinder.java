/*
 * Binds four views of a CompetitionListActivity by resource id: the search field, the cancel text,
 * the list and the pull-to-refresh container. It also clears them. `bind` builds an
 * `InnerUnbinder` that performs every lookup at once, and `unbind` nulls the same fields.
 */
package dalbelia.com.dalbelia.vm.more.competition;

import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

public class CompetitionListActivity$$ViewBinder<T extends CompetitionListActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // All lookups happen in the unbinder's constructor, so the fields are set once this returns.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends CompetitionListActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.etSearch = finder.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
      target.tvCancel = finder.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
      target.lvCompetition = finder.findRequiredViewAsType(source, R.id.lv_competition, "field 'lvCompetition'", ListView.class);
      // The pull-to-refresh layout is bound like the standard widgets. It is also a required view,
      // so a missing id throws at bind time.
      target.pullToLayout = finder.findRequiredViewAsType(source, R.id.pull_to_layout, "field 'pullToLayout'", PullToRefreshLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second `unbind` finds the target already null and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.etSearch = null;
      target.tvCancel = null;
      target.lvCompetition = null;
      target.pullToLayout = null;

      // Clearing the target makes the unbinder unusable afterwards and releases the activity.
      this.target = null;
    }
  }
}
