/*
 * Connects thirty-one view fields of AddInvActivity to views found in a layout, and releases them
 * again. bind hands the target, finder and source to a new InnerUnbinder, whose constructor does
 * all the lookups and keeps the target; the Unbinder it returns is the only way to clear those
 * fields later. unbind nulls each field the constructor set, then forgets the target, so the calls
 * must come as one bind followed by at most one unbind.
 */
package dalbelia.com.dalbelia.vm.more;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.widget.StarBar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * T is bounded by AddInvActivity so the constructor can assign that activity's view fields on any
 * subclass instance as well.
 */
public class AddInvActivity$$ViewBinder<T extends AddInvActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // No work happens here beyond construction: the returned object has already bound every
        // view by the time bind returns.
        return (Unbinder) new InnerUnbinder(target, finder, source);
    }

    protected static class InnerUnbinder<T extends AddInvActivity> implements Unbinder {
        /**
         * Non-null from construction until unbind; unbind uses a null value here to detect that
         * bindings were already cleared.
         */
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;
            // Each required lookup makes ButterKnife throw when the id is absent from source or
            // the view has another type, and the quoted text names the field in that error.
            // Lookups run top to bottom, so a failure partway leaves earlier fields on the target
            // assigned and later ones untouched.
            target.tvTitle = (TextView) finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
            target.lyTitleBack = (LinearLayout) finder.findRequiredViewAsType(source, R.id.ly_title_back, "field 'lyTitleBack'", LinearLayout.class);
            target.rlChooseTime = (RelativeLayout) finder.findRequiredViewAsType(source, R.id.rl_choose_time, "field 'rlChooseTime'", RelativeLayout.class);
            target.tvUserName = (TextView) finder.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
            target.tvPostName = (TextView) finder.findRequiredViewAsType(source, R.id.tv_post_name, "field 'tvPostName'", TextView.class);
            target.etProblemPlease = (EditText) finder.findRequiredViewAsType(source, R.id.et_problem_please, "field 'etProblemPlease'", EditText.class);
            target.tvState = (TextView) finder.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
            target.etProblemDesc = (EditText) finder.findRequiredViewAsType(source, R.id.et_problem_desc, "field 'etProblemDesc'", EditText.class);
            target.tvProblemContentCount = (TextView) finder.findRequiredViewAsType(source, R.id.tv_problem_content_count, "field 'tvProblemContentCount'", TextView.class);
            target.ivPicOne = (ImageView) finder.findRequiredViewAsType(source, R.id.iv_pic_one, "field 'ivPicOne'", ImageView.class);
            target.ivPicTwo = (ImageView) finder.findRequiredViewAsType(source, R.id.iv_pic_two, "field 'ivPicTwo'", ImageView.class);
            target.ivPicThree = (ImageView) finder.findRequiredViewAsType(source, R.id.iv_pic_three, "field 'ivPicThree'", ImageView.class);
            target.btnSave = (Button) finder.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
            target.btnCommit = (Button) finder.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnCommit'", Button.class);
            // This lookup uses findRequiredView with no type argument, so any View subclass is
            // accepted and the field receives it uncast.
            target.vBar = finder.findRequiredView(source, R.id.v_bar, "field 'vBar'");
            target.tvInveTime = (TextView) finder.findRequiredViewAsType(source, R.id.tv_inve_time, "field 'tvInveTime'", TextView.class);
            target.tvChickPlease = (TextView) finder.findRequiredViewAsType(source, R.id.tv_chick_please, "field 'tvChickPlease'", TextView.class);
            target.rlChickPlease = (RelativeLayout) finder.findRequiredViewAsType(source, R.id.rl_chick_please, "field 'rlChickPlease'", RelativeLayout.class);
            target.tvProblemPro = (TextView) finder.findRequiredViewAsType(source, R.id.tv_problem_pro, "field 'tvProblemPro'", TextView.class);
            target.rlProblemPro = (RelativeLayout) finder.findRequiredViewAsType(source, R.id.rl_problem_pro, "field 'rlProblemPro'", RelativeLayout.class);
            target.tvPersonLiable = (TextView) finder.findRequiredViewAsType(source, R.id.tv_person_liable, "field 'tvPersonLiable'", TextView.class);
            target.rlPersonLiable = (RelativeLayout) finder.findRequiredViewAsType(source, R.id.rl_person_liable, "field 'rlPersonLiable'", RelativeLayout.class);
            target.lyChange = (LinearLayout) finder.findRequiredViewAsType(source, R.id.ly_change, "field 'lyChange'", LinearLayout.class);
            target.etProblemDescAfter = (EditText) finder.findRequiredViewAsType(source, R.id.et_problem_desc_after, "field 'etProblemDescAfter'", EditText.class);
            target.tvProblemContentCountChange = (TextView) finder.findRequiredViewAsType(source, R.id.tv_problem_content_count_change, "field 'tvProblemContentCountChange'", TextView.class);
            target.rlChooseEndTime = (RelativeLayout) finder.findRequiredViewAsType(source, R.id.rl_choose_end_time, "field 'rlChooseEndTime'", RelativeLayout.class);
            target.tvInveEndTime = (TextView) finder.findRequiredViewAsType(source, R.id.tv_inve_end_time, "field 'tvInveEndTime'", TextView.class);
            // StarBar is the app's own widget class, so the layout must hold that type or a
            // subclass at this id for the cast check to pass.
            target.sbEvaluateStart = (StarBar) finder.findRequiredViewAsType(source, R.id.sb_evaluate_start, "field 'sbEvaluateStart'", StarBar.class);
            target.ivPicOneAfter = (ImageView) finder.findRequiredViewAsType(source, R.id.iv_pic_one_after, "field 'ivPicOneAfter'", ImageView.class);
            target.ivPicTwoAfter = (ImageView) finder.findRequiredViewAsType(source, R.id.iv_pic_two_after, "field 'ivPicTwoAfter'", ImageView.class);
            target.ivPicThreeAfter = (ImageView) finder.findRequiredViewAsType(source, R.id.iv_pic_three_after, "field 'ivPicThreeAfter'", ImageView.class);
        }

        public void unbind() {
            // Reading into a local lets the null check and all the clears work on one reference.
            AddInvActivity target = this.target;
            // A second call finds target already null and throws rather than clearing nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            // The clears mirror the constructor one for one; any field added to the lookups must
            // be added here too, or the view stays referenced by the activity after unbind.
            target.tvTitle = null;
            target.lyTitleBack = null;
            target.rlChooseTime = null;
            target.tvUserName = null;
            target.tvPostName = null;
            target.etProblemPlease = null;
            target.tvState = null;
            target.etProblemDesc = null;
            target.tvProblemContentCount = null;
            target.ivPicOne = null;
            target.ivPicTwo = null;
            target.ivPicThree = null;
            target.btnSave = null;
            target.btnCommit = null;
            target.vBar = null;
            target.tvInveTime = null;
            target.tvChickPlease = null;
            target.rlChickPlease = null;
            target.tvProblemPro = null;
            target.rlProblemPro = null;
            target.tvPersonLiable = null;
            target.rlPersonLiable = null;
            target.lyChange = null;
            target.etProblemDescAfter = null;
            target.tvProblemContentCountChange = null;
            target.rlChooseEndTime = null;
            target.tvInveEndTime = null;
            target.sbEvaluateStart = null;
            target.ivPicOneAfter = null;
            target.ivPicTwoAfter = null;
            target.ivPicThreeAfter = null;
            // Dropped last so this unbinder no longer holds the activity, which also arms the
            // check above for any later call.
            this.target = null;
        }
    }
}
