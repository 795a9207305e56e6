/*
 * Binds seven view fields of an InvestigationListActivity to the views with matching ids in the
 * given source, and later clears them. bind passes everything to InnerUnbinder: its constructor
 * performs every lookup and keeps the target, and unbind nulls the same fields. The returned
 * Unbinder can be used once, because unbind also drops its reference to the target.
 */
package dalbelia.com.dalbelia.vm.more;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.widget.PullToRefreshLayout;
import dalbelia.com.dalbelia.widget.PullableListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class InvestigationListActivity$$ViewBinder<T extends InvestigationListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The binding work happens in the constructor, so the fields are filled as soon as bind
    // returns.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends InvestigationListActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind, and it serves as the flag for whether the bindings
     * are still live.
     */
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required: ButterKnife raises an error if the id is absent or the view has a
      // different class. The quoted text names the field in that error.
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.ivTitleMore = finder.findRequiredViewAsType(source, R.id.iv_title_more, "field 'ivTitleMore'", ImageView.class);
      target.rlTitleMore = finder.findRequiredViewAsType(source, R.id.rl_title_more, "field 'rlTitleMore'", RelativeLayout.class);
      target.lyTitleBack = finder.findRequiredViewAsType(source, R.id.ly_title_back, "field 'lyTitleBack'", LinearLayout.class);
      target.plInvShow = finder.findRequiredViewAsType(source, R.id.pl_inv_show, "field 'plInvShow'", PullableListView.class);
      target.rlPullToLayout = finder.findRequiredViewAsType(source, R.id.rl_pull_to_layout, "field 'rlPullToLayout'", PullToRefreshLayout.class);
      target.tvFilter = finder.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind call fails here, because the first call set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvTitle = null;
      target.ivTitleMore = null;
      target.rlTitleMore = null;
      target.lyTitleBack = null;
      target.plInvShow = null;
      target.rlPullToLayout = null;
      target.tvFilter = null;

      // Dropping the reference keeps the activity from staying reachable through this unbinder.
      this.target = null;
    }
  }
}
