/*
 * Connects SignActivity's view fields to the views of its layout. bind creates an InnerUnbinder,
 * whose constructor looks up each view id in the source through the Finder and assigns the view to
 * the matching field. unbind later sets the same fields back to null. ButterKnife.bind in the
 * activity leads here, so each listed id must exist in the layout with the named view type.
 */
package dalbelia.com.dalbelia.vm.sign;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.widget.PullToRefreshLayout;
import dalbelia.com.dalbelia.widget.PullableListView;
import dalbelia.com.dalbelia.widget.PullableScrollView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class SignActivity$$ViewBinder<T extends SignActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends SignActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType fails when the id is absent from the source or the view is not of
      // the given class, and it puts the quoted field name in that error.
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.ivTitleMore = finder.findRequiredViewAsType(source, R.id.iv_title_more, "field 'ivTitleMore'", ImageView.class);
      target.rlTitleMore = finder.findRequiredViewAsType(source, R.id.rl_title_more, "field 'rlTitleMore'", RelativeLayout.class);
      target.lyTitleBack = finder.findRequiredViewAsType(source, R.id.ly_title_back, "field 'lyTitleBack'", LinearLayout.class);
      target.lvSignList = finder.findRequiredViewAsType(source, R.id.lv_sign_list, "field 'lvSignList'", PullableListView.class);
      target.rlTitleBg = finder.findRequiredViewAsType(source, R.id.rl_title_bg, "field 'rlTitleBg'", RelativeLayout.class);
      target.tvEndTime = finder.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
      target.tvSignTitle = finder.findRequiredViewAsType(source, R.id.tv_sign_title, "field 'tvSignTitle'", TextView.class);
      target.ibSign = finder.findRequiredViewAsType(source, R.id.ib_sign, "field 'ibSign'", ImageButton.class);
      target.slSign = finder.findRequiredViewAsType(source, R.id.sl_sign, "field 'slSign'", PullableScrollView.class);
      target.rlSign = finder.findRequiredViewAsType(source, R.id.rl_sign, "field 'rlSign'", PullToRefreshLayout.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A second unbind on the same instance throws, because the first call already cleared
      // target, so each binding may be released only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvTitle = null;
      target.ivTitleMore = null;
      target.rlTitleMore = null;
      target.lyTitleBack = null;
      target.lvSignList = null;
      target.rlTitleBg = null;
      target.tvEndTime = null;
      target.tvSignTitle = null;
      target.ibSign = null;
      target.slSign = null;
      target.rlSign = null;

      // Dropping the reference marks the bindings as released and stops this object from keeping
      // the activity alive.
      this.target = null;
    }
  }
}
