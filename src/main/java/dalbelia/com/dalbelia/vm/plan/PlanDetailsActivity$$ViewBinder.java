/*
 * Binds each view field of a PlanDetailsActivity to the view with the matching id in the given
 * source, and later clears those fields again. bind only creates an InnerUnbinder, whose
 * constructor looks up every view through the Finder and stores it on the target. Its unbind
 * method nulls the same fields and then drops its own target reference. The field list in the
 * constructor and the list in unbind must stay in step, or a field is either never bound or never
 * cleared.
 */
package dalbelia.com.dalbelia.vm.plan;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Holds no state of its own, so a single instance can bind any number of targets.
 */
public class PlanDetailsActivity$$ViewBinder<T extends dalbelia.com.dalbelia.vm.plan.PlanDetailsActivity> implements ViewBinder<T> {
  @Override 
  public Unbinder bind(Finder finder, T target, Object source) {
    // The caller keeps the returned Unbinder and calls unbind on it when the activity's views are
    // no longer needed.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * The target stays set from construction until unbind. A null target means the bindings have
   * already been cleared.
   */
  protected static class InnerUnbinder<T extends dalbelia.com.dalbelia.vm.plan.PlanDetailsActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required: findRequiredViewAsType fails if the source has no view with that
      // id or the view is not of the given class. The quoted field name goes into that failure
      // message.
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.lyTitleBack = finder.findRequiredViewAsType(source, R.id.ly_title_back, "field 'lyTitleBack'", LinearLayout.class);
      target.ivPlanDetailsIcon = finder.findRequiredViewAsType(source, R.id.iv_plan_details_icon, "field 'ivPlanDetailsIcon'", ImageView.class);
      target.lvPlanDetails = finder.findRequiredViewAsType(source, R.id.lv_plan_details, "field 'lvPlanDetails'", ListView.class);
      target.rvPlanDetailsTab = finder.findRequiredViewAsType(source, R.id.rv_plan_details_tab, "field 'rvPlanDetailsTab'", RecyclerView.class);
      target.ivTitleMore = finder.findRequiredViewAsType(source, R.id.iv_title_more, "field 'ivTitleMore'", ImageView.class);
      target.tvTitleMore = finder.findRequiredViewAsType(source, R.id.tv_title_more, "field 'tvTitleMore'", TextView.class);
      target.rlTitleMore = finder.findRequiredViewAsType(source, R.id.rl_title_more, "field 'rlTitleMore'", RelativeLayout.class);
      target.ivTitleBack = finder.findRequiredViewAsType(source, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
      target.rlTitleBg = finder.findRequiredViewAsType(source, R.id.rl_title_bg, "field 'rlTitleBg'", RelativeLayout.class);
      target.lyActivityTitle = finder.findRequiredViewAsType(source, R.id.ly_activity_title, "field 'lyActivityTitle'", LinearLayout.class);
      target.tvExamTitle = finder.findRequiredViewAsType(source, R.id.tv_exam_title, "field 'tvExamTitle'", TextView.class);
      target.tvZf = finder.findRequiredViewAsType(source, R.id.tv_zf, "field 'tvZf'", TextView.class);
      target.tvJgf = finder.findRequiredViewAsType(source, R.id.tv_jgf, "field 'tvJgf'", TextView.class);
      target.tvDf = finder.findRequiredViewAsType(source, R.id.tv_df, "field 'tvDf'", TextView.class);
      target.lyExamDetails = finder.findRequiredViewAsType(source, R.id.ly_exam_details, "field 'lyExamDetails'", LinearLayout.class);
      target.tvJoinExam = finder.findRequiredViewAsType(source, R.id.tv_join_exam, "field 'tvJoinExam'", TextView.class);
      target.lyPullDown = finder.findRequiredViewAsType(source, R.id.ly_pull_down, "field 'lyPullDown'", LinearLayout.class);
      target.lyJoinExamBottom = finder.findRequiredViewAsType(source, R.id.ly_join_exam_bottom, "field 'lyJoinExamBottom'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Guards against a second call. After the first unbind the target is null, so calling unbind
      // again throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvTitle = null;
      target.lyTitleBack = null;
      target.ivPlanDetailsIcon = null;
      target.lvPlanDetails = null;
      target.rvPlanDetailsTab = null;
      target.ivTitleMore = null;
      target.tvTitleMore = null;
      target.rlTitleMore = null;
      target.ivTitleBack = null;
      target.rlTitleBg = null;
      target.lyActivityTitle = null;
      target.tvExamTitle = null;
      target.tvZf = null;
      target.tvJgf = null;
      target.tvDf = null;
      target.lyExamDetails = null;
      target.tvJoinExam = null;
      target.lyPullDown = null;
      target.lyJoinExamBottom = null;

      // Clearing this reference is what makes the guard above fire on a later call, and it also
      // stops the unbinder from holding on to the activity.
      this.target = null;
    }
  }
}
