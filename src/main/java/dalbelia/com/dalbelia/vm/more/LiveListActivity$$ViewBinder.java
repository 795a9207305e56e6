/*
 * Binds each view field of a LiveListActivity by looking up its id in the given source, and clears
 * the same fields on unbind. bind builds an InnerUnbinder whose constructor does every lookup at
 * once. unbind nulls the seven fields and then drops its own target reference, so a second unbind
 * call throws.
 */
package dalbelia.com.dalbelia.vm.more;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

// Generated code from Butter Knife. Do not modify!
public class LiveListActivity$$ViewBinder<T extends LiveListActivity> implements ViewBinder<T> {
  /**
   * All view lookups happen during this call. The returned unbinder is what the caller keeps in
   * order to release the views later.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends LiveListActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each findRequiredView call fails if the id is not found in source, and the quoted field
      // name is used in that failure message. vBar is taken as a plain View, so no type check
      // applies to it.
      target.vBar = finder.findRequiredView(source, R.id.v_bar, "field 'vBar'");
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.ivTitleMore = finder.findRequiredViewAsType(source, R.id.iv_title_more, "field 'ivTitleMore'", ImageView.class);
      target.rlTitleMore = finder.findRequiredViewAsType(source, R.id.rl_title_more, "field 'rlTitleMore'", RelativeLayout.class);
      target.lyTitleBack = finder.findRequiredViewAsType(source, R.id.ly_title_back, "field 'lyTitleBack'", LinearLayout.class);
      target.rvLiveList = finder.findRequiredViewAsType(source, R.id.rv_live_list, "field 'rvLiveList'", RecyclerView.class);
      target.pullToLayout = finder.findRequiredViewAsType(source, R.id.pull_to_layout, "field 'pullToLayout'", PullToRefreshLayout.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // The target reference is nulled at the end of unbind, which is what makes any repeated call
      // reach this exception.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.vBar = null;
      target.tvTitle = null;
      target.ivTitleMore = null;
      target.rlTitleMore = null;
      target.lyTitleBack = null;
      target.rvLiveList = null;
      target.pullToLayout = null;

      this.target = null;
    }
  }
}
