/*
 * Binds the six views that FindLiveActivity uses to its fields, and clears them again on unbind.
 * bind creates an InnerUnbinder, and its constructor does all the lookups straight away.
 */
package dalbelia.com.dalbelia.vm.find.view;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

public class FindLiveActivity$$ViewBinder<T extends dalbelia.com.dalbelia.vm.find.view.FindLiveActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the bound activity so that unbind can null the same fields. A null target marks the
   * bindings as already released.
   */
  protected static class InnerUnbinder<T extends dalbelia.com.dalbelia.vm.find.view.FindLiveActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each required lookup fails with an exception if the layout has no view with that id, so
      // the layout and these fields must change together.
      target.vBar = finder.findRequiredView(source, R.id.v_bar, "field 'vBar'");
      target.etFindInput = finder.findRequiredViewAsType(source, R.id.et_find_input, "field 'etFindInput'", EditText.class);
      target.tvCancle = finder.findRequiredViewAsType(source, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
      target.rvLiveList = finder.findRequiredViewAsType(source, R.id.rv_live_list, "field 'rvLiveList'", RecyclerView.class);
      target.rlHeard = finder.findRequiredViewAsType(source, R.id.rl_heard, "field 'rlHeard'", RelativeLayout.class);
      target.pullToLayout = finder.findRequiredViewAsType(source, R.id.pull_to_layout, "field 'pullToLayout'", PullToRefreshLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind call throws instead of passing silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.vBar = null;
      target.etFindInput = null;
      target.tvCancle = null;
      target.rvLiveList = null;
      target.rlHeard = null;
      target.pullToLayout = null;

      // Clearing the reference here is what makes any later unbind call hit the check above.
      this.target = null;
    }
  }
}
