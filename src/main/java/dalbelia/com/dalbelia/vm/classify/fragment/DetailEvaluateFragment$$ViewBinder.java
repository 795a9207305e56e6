/*
 * Wires DetailEvaluateFragment's three pull-to-refresh views for Butter Knife: bind creates an
 * InnerUnbinder whose constructor finds the list, the scroll view and the refresh layout in the
 * source by id and stores them on the target, and unbind nulls all three fields and releases the
 * target.
 */
package dalbelia.com.dalbelia.vm.classify.fragment;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.widget.PullToRefreshLayout;
import dalbelia.com.dalbelia.widget.PullableListView;
import dalbelia.com.dalbelia.widget.PullableScrollView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class DetailEvaluateFragment$$ViewBinder<T extends DetailEvaluateFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends DetailEvaluateFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.lvDetailsTest = finder.findRequiredViewAsType(source, R.id.lv_details_test, "field 'lvDetailsTest'", PullableListView.class);
      target.slHomeView = finder.findRequiredViewAsType(source, R.id.sl_home_view, "field 'slHomeView'", PullableScrollView.class);
      target.pullToRefreshLayout = finder.findRequiredViewAsType(source, R.id.rl_menu_home, "field 'pullToRefreshLayout'", PullToRefreshLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // The target is cleared last, so a repeated unbind is caught here and rejected with an
      // exception.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.lvDetailsTest = null;
      // Nulling these fields is what lets the fragment's data callback detect that its views are
      // gone.
      target.slHomeView = null;
      target.pullToRefreshLayout = null;

      this.target = null;
    }
  }
}
