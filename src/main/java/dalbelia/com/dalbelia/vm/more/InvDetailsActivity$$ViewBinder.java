/*
 * Binds the views of an InvDetailsActivity layout to the activity's fields and sends clicks on six
 * image views to its onViewClicked method, then undoes all of it on request. bind creates an
 * InnerUnbinder whose constructor does every lookup through the Finder against the given source.
 * The unbinder keeps the six clickable views so it can detach their listeners later. Calls must go
 * bind, then unbind once; a second unbind throws IllegalStateException because target has been
 * nulled.
 */
package dalbelia.com.dalbelia.vm.more;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.widget.StarBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class InvDetailsActivity$$ViewBinder<T extends InvDetailsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Each call builds a fresh InnerUnbinder whose constructor performs all view lookups, so a
    // missing required view fails here, before the caller receives an Unbinder.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends InvDetailsActivity> implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    protected T target;

    /**
     * Held apart from target.ivPicOne because unbind clears the activity field first yet still
     * needs the view to remove its click listener; the other five view fields serve the same
     * purpose.
     */
    private View ivPicOneView;

    private View ivPicTwoView;

    private View ivPicThreeView;

    private View ivPicOneAfterView;

    private View ivPicTwoAfterView;

    private View ivPicThreeAfterView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // Temporary reused for each view that needs both a field and a listener, since the raw View
      // is needed to attach the listener and to remember it.
      View view;
      // The description string is used in the error raised when the id is absent from the source;
      // vBar is a plain View, so no cast is made.
      target.vBar = finder.findRequiredView(source, R.id.v_bar, "field 'vBar'");
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.lyTitleBack = finder.findRequiredViewAsType(source, R.id.ly_title_back, "field 'lyTitleBack'", LinearLayout.class);
      target.tvInveTime = finder.findRequiredViewAsType(source, R.id.tv_inve_time, "field 'tvInveTime'", TextView.class);
      target.tvUserName = finder.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
      target.tvPostName = finder.findRequiredViewAsType(source, R.id.tv_post_name, "field 'tvPostName'", TextView.class);
      target.tvProblemPlease = finder.findRequiredViewAsType(source, R.id.tv_problem_please, "field 'tvProblemPlease'", TextView.class);
      target.tvProblemDes = finder.findRequiredViewAsType(source, R.id.tv_problem_des, "field 'tvProblemDes'", TextView.class);
      target.tvProblemDesc = finder.findRequiredViewAsType(source, R.id.tv_problem_desc, "field 'tvProblemDesc'", TextView.class);
      view = finder.findRequiredView(source, R.id.iv_pic_one, "field 'ivPicOne' and method 'onViewClicked'");
      // castView checks the found view against ImageView, so a layout that puts another widget at
      // this id fails at bind time rather than at first use.
      target.ivPicOne = (ImageView) finder.castView(view, R.id.iv_pic_one, "field 'ivPicOne'");
      ivPicOneView = view;
      // DebouncingOnClickListener filters clicks arriving in quick succession and passes the rest
      // to doClick.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // The clicked View is forwarded, so the one onViewClicked method receives clicks from
          // all six images; target is the captured final constructor parameter.
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_pic_two, "field 'ivPicTwo' and method 'onViewClicked'");
      target.ivPicTwo = (ImageView) finder.castView(view, R.id.iv_pic_two, "field 'ivPicTwo'");
      ivPicTwoView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_pic_three, "field 'ivPicThree' and method 'onViewClicked'");
      target.ivPicThree = (ImageView) finder.castView(view, R.id.iv_pic_three, "field 'ivPicThree'");
      ivPicThreeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.tvState = finder.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
      target.vOne = finder.findRequiredView(source, R.id.v_one, "field 'vOne'");
      target.rlOne = finder.findRequiredViewAsType(source, R.id.rl_one, "field 'rlOne'", RelativeLayout.class);
      target.vTwo = finder.findRequiredView(source, R.id.v_two, "field 'vTwo'");
      target.lyTwo = finder.findRequiredViewAsType(source, R.id.ly_two, "field 'lyTwo'", LinearLayout.class);
      target.tvProblemDescAfter = finder.findRequiredViewAsType(source, R.id.tv_problem_desc_after, "field 'tvProblemDescAfter'", TextView.class);
      view = finder.findRequiredView(source, R.id.iv_pic_one_after, "field 'ivPicOneAfter' and method 'onViewClicked'");
      target.ivPicOneAfter = (ImageView) finder.castView(view, R.id.iv_pic_one_after, "field 'ivPicOneAfter'");
      ivPicOneAfterView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_pic_two_after, "field 'ivPicTwoAfter' and method 'onViewClicked'");
      target.ivPicTwoAfter = (ImageView) finder.castView(view, R.id.iv_pic_two_after, "field 'ivPicTwoAfter'");
      ivPicTwoAfterView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_pic_three_after, "field 'ivPicThreeAfter' and method 'onViewClicked'");
      target.ivPicThreeAfter = (ImageView) finder.castView(view, R.id.iv_pic_three_after, "field 'ivPicThreeAfter'");
      ivPicThreeAfterView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.tvChickPlease = finder.findRequiredViewAsType(source, R.id.tv_chick_please, "field 'tvChickPlease'", TextView.class);
      target.tvProblemPro = finder.findRequiredViewAsType(source, R.id.tv_problem_pro, "field 'tvProblemPro'", TextView.class);
      target.tvPersonLiable = finder.findRequiredViewAsType(source, R.id.tv_person_liable, "field 'tvPersonLiable'", TextView.class);
      // StarBar is the app's own widget; the type check makes a layout mismatch fail here as well.
      target.sbEvaluateStart = finder.findRequiredViewAsType(source, R.id.sb_evaluate_start, "field 'sbEvaluateStart'", StarBar.class);
      target.tvInveEndTime = finder.findRequiredViewAsType(source, R.id.tv_inve_end_time, "field 'tvInveEndTime'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Without this guard a second unbind would reach the listener removals below and throw
      // NullPointerException on the already nulled view fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // After this point any activity code reading these fields sees null.
      target.vBar = null;
      target.tvTitle = null;
      target.lyTitleBack = null;
      target.tvInveTime = null;
      target.tvUserName = null;
      target.tvPostName = null;
      target.tvProblemPlease = null;
      target.tvProblemDes = null;
      target.tvProblemDesc = null;
      target.ivPicOne = null;
      target.ivPicTwo = null;
      target.ivPicThree = null;
      target.tvState = null;
      target.vOne = null;
      target.rlOne = null;
      target.vTwo = null;
      target.lyTwo = null;
      target.tvProblemDescAfter = null;
      target.ivPicOneAfter = null;
      target.ivPicTwoAfter = null;
      target.ivPicThreeAfter = null;
      target.tvChickPlease = null;
      target.tvProblemPro = null;
      target.tvPersonLiable = null;
      target.sbEvaluateStart = null;
      target.tvInveEndTime = null;

      // Removing each listener drops the view's link to the anonymous listener, which holds the
      // activity through its captured target.
      ivPicOneView.setOnClickListener(null);
      ivPicOneView = null;
      ivPicTwoView.setOnClickListener(null);
      ivPicTwoView = null;
      ivPicThreeView.setOnClickListener(null);
      ivPicThreeView = null;
      ivPicOneAfterView.setOnClickListener(null);
      ivPicOneAfterView = null;
      ivPicTwoAfterView.setOnClickListener(null);
      ivPicTwoAfterView = null;
      ivPicThreeAfterView.setOnClickListener(null);
      ivPicThreeAfterView = null;

      // Cleared last so the check at the top of unbind rejects any later call.
      this.target = null;
    }
  }
}
