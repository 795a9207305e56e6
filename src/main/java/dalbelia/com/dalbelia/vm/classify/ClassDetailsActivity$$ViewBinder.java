/*
 * Binds the ClassDetailsActivity view fields, including the title bar, the collect, share and
 * download actions, three tab labels and their containers, a Gpalyer player and a ViewPager, to
 * views found by id. bind creates an InnerUnbinder whose constructor looks up each required view
 * and writes it into the activity's package-visible field. unbind sets every field back to null
 * and forgets the activity. Calling unbind a second time throws, because the target has already
 * been cleared.
 */
package dalbelia.com.dalbelia.vm.classify;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.xyaokj.gvideolibrary.Gpalyer;

/**
 * T may be ClassDetailsActivity or any subclass, since the bound fields are reached through the
 * generic target.
 */
public class ClassDetailsActivity$$ViewBinder<T extends ClassDetailsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The returned unbinder has already done the binding in its constructor, so the caller keeps
    // it only to unbind later.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the bound activity until unbind; a null target means the bindings were already cleared.
   */
  protected static class InnerUnbinder<T extends ClassDetailsActivity> implements Unbinder {
    protected T target;

    /**
     * Every lookup is required: a missing id, or a view of the wrong type, makes the finder fail
     * and report the quoted field description.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.lyTitleBack = finder.findRequiredViewAsType(source, R.id.ly_title_back, "field 'lyTitleBack'", LinearLayout.class);
      target.tvTitleMore = finder.findRequiredViewAsType(source, R.id.tv_title_more, "field 'tvTitleMore'", TextView.class);
      target.ivDetailsCollect = finder.findRequiredViewAsType(source, R.id.iv_details_collect, "field 'ivDetailsCollect'", ImageView.class);
      target.lyDetailsCollect = finder.findRequiredViewAsType(source, R.id.ly_details_collect, "field 'lyDetailsCollect'", LinearLayout.class);
      target.lyDetailsShare = finder.findRequiredViewAsType(source, R.id.ly_details_share, "field 'lyDetailsShare'", LinearLayout.class);
      target.lyDetailsDown = finder.findRequiredViewAsType(source, R.id.ly_details_down, "field 'lyDetailsDown'", LinearLayout.class);
      target.tvDetailsTabList = finder.findRequiredViewAsType(source, R.id.tv_details_tab_list, "field 'tvDetailsTabList'", TextView.class);
      target.lyDetailsTabList = finder.findRequiredViewAsType(source, R.id.ly_details_tab_list, "field 'lyDetailsTabList'", LinearLayout.class);
      target.tvDetailsTabTest = finder.findRequiredViewAsType(source, R.id.tv_details_tab_test, "field 'tvDetailsTabTest'", TextView.class);
      target.lyDetailsTabTest = finder.findRequiredViewAsType(source, R.id.ly_details_tab_test, "field 'lyDetailsTabTest'", LinearLayout.class);
      target.tvDetailsTabEvaluate = finder.findRequiredViewAsType(source, R.id.tv_details_tab_evaluate, "field 'tvDetailsTabEvaluate'", TextView.class);
      target.lyDetailsTabEvaluate = finder.findRequiredViewAsType(source, R.id.ly_details_tab_evaluate, "field 'lyDetailsTabEvaluate'", LinearLayout.class);
      target.lyActivityTitle = finder.findRequiredViewAsType(source, R.id.ly_activity_title, "field 'lyActivityTitle'", LinearLayout.class);
      // vBar is fetched without a type check, so any kind of view with this id is accepted.
      target.vBar = finder.findRequiredView(source, R.id.v_bar, "field 'vBar'");
      target.ivIcon = finder.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
      // The player view must be a Gpalyer from the imported video library; the layout entry with
      // this id must be of that class.
      target.mGPalyer = finder.findRequiredViewAsType(source, R.id.g_palyer, "field 'mGPalyer'", Gpalyer.class);
      target.rlTitleMore = finder.findRequiredViewAsType(source, R.id.rl_title_more, "field 'rlTitleMore'", RelativeLayout.class);
      // The pager is bound as the support-library ViewPager, so the layout must use that same
      // class.
      target.vpDetails = finder.findRequiredViewAsType(source, R.id.vp_details, "field 'vpDetails'", ViewPager.class);
    }

    /**
     * The same fields bound above are nulled here, so the activity must not use them after
     * unbinding.
     */
    @Override
    public void unbind() {
      T target = this.target;
      // The target is copied to a local and checked first, so a repeated unbind throws before any
      // field is changed.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvTitle = null;
      target.lyTitleBack = null;
      target.tvTitleMore = null;
      target.ivDetailsCollect = null;
      target.lyDetailsCollect = null;
      target.lyDetailsShare = null;
      target.lyDetailsDown = null;
      target.tvDetailsTabList = null;
      target.lyDetailsTabList = null;
      target.tvDetailsTabTest = null;
      target.lyDetailsTabTest = null;
      target.tvDetailsTabEvaluate = null;
      target.lyDetailsTabEvaluate = null;
      target.lyActivityTitle = null;
      target.vBar = null;
      target.ivIcon = null;
      target.mGPalyer = null;
      target.rlTitleMore = null;
      target.vpDetails = null;

      // Clearing the target last marks this unbinder as used up and stops it holding the activity.
      this.target = null;
    }
  }
}
