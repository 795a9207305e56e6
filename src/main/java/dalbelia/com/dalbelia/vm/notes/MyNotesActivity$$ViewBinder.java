/*
 * Binds MyNotesActivity's title, back row, list, scroll view and pull-to-refresh layout by id, and
 * routes taps on the back row to the activity's onClick. InnerUnbinder's constructor does the
 * lookups and the listener wiring; unbind nulls every bound field and detaches that listener.
 */
package dalbelia.com.dalbelia.vm.notes;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.widget.PullToRefreshLayout;
import dalbelia.com.dalbelia.widget.PullableListView;
import dalbelia.com.dalbelia.widget.PullableScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class MyNotesActivity$$ViewBinder<T extends dalbelia.com.dalbelia.vm.notes.MyNotesActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends dalbelia.com.dalbelia.vm.notes.MyNotesActivity> implements Unbinder {
    protected T target;

    /**
     * Keeps the back-row view after its field is cleared, so unbind can still remove the click
     * listener set on it.
     */
    private View view2131297003;

    /**
     * target is final because the anonymous listener below captures it.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      // The view is fetched untyped first because it serves both the field and the click binding;
      // castView then checks that it is a LinearLayout.
      view = finder.findRequiredView(source, R.id.ly_title_back, "field 'lyTitleBack' and method 'onClick'");
      target.lyTitleBack = (LinearLayout) finder.castView(view, R.id.ly_title_back, "field 'lyTitleBack'");
      view2131297003 = view;
      // Taps pass through a debouncing listener before reaching onClick, so rapid repeats are
      // filtered out.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.plHomeShow = finder.findRequiredViewAsType(source, R.id.pl_home_show, "field 'plHomeShow'", PullableListView.class);
      target.slPullScrollView = finder.findRequiredViewAsType(source, R.id.sl_pull_scroll_view, "field 'slPullScrollView'", PullableScrollView.class);
      target.rlPullToLayout = finder.findRequiredViewAsType(source, R.id.rl_pull_to_layout, "field 'rlPullToLayout'", PullToRefreshLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvTitle = null;
      target.lyTitleBack = null;
      target.plHomeShow = null;
      target.slPullScrollView = null;
      target.rlPullToLayout = null;

      view2131297003.setOnClickListener(null);
      view2131297003 = null;

      this.target = null;
    }
  }
}
