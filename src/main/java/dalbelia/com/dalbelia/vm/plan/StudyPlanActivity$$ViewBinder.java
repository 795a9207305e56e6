/*
 * Binds the StudyPlanActivity layout to the activity's view fields by resource id and routes
 * clicks on the back area and both tab areas to target.onClick. Binding happens in the
 * InnerUnbinder constructor. unbind then nulls every field and detaches the three click listeners,
 * and it may run only once per binding.
 */
package dalbelia.com.dalbelia.vm.plan;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.widget.PullToRefreshLayout;
import dalbelia.com.dalbelia.widget.PullableListView;
import dalbelia.com.dalbelia.widget.PullableScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class StudyPlanActivity$$ViewBinder<T extends StudyPlanActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target and the three clicked views so that unbind can remove the listeners it
   * attached.
   */
  protected static class InnerUnbinder<T extends StudyPlanActivity> implements Unbinder {
    protected T target;

    private View lyTitleBackClickView;

    private View rlPlanNotFinishClickView;

    private View rlPlanFinishClickView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // The description string is the text the finder reports if the id is not found in the source
      // view.
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      View view;
      // The back area is looked up once as a plain View. That same view is cast into the field,
      // kept for unbinding, and given the click listener.
      view = finder.findRequiredView(source, R.id.ly_title_back, "field 'lyTitleBack' and method 'onClick'");
      target.lyTitleBack = finder.castView(view, R.id.ly_title_back, "field 'lyTitleBack'");
      lyTitleBackClickView = view;
      // DebouncingOnClickListener ignores repeat clicks that arrive before the previous one has
      // been handled, then calls doClick.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.ivPlanNotFinish = finder.findRequiredViewAsType(source, R.id.iv_plan_not_finish, "field 'ivPlanNotFinish'", ImageView.class);
      target.tvPlanNotFinish = finder.findRequiredViewAsType(source, R.id.tv_plan_not_finish, "field 'tvPlanNotFinish'", TextView.class);
      view = finder.findRequiredView(source, R.id.rl_plan_not_finish, "field 'rlPlanNotFinish' and method 'onClick'");
      target.rlPlanNotFinish = finder.castView(view, R.id.rl_plan_not_finish, "field 'rlPlanNotFinish'");
      rlPlanNotFinishClickView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.ivPlanFinish = finder.findRequiredViewAsType(source, R.id.iv_plan_finish, "field 'ivPlanFinish'", ImageView.class);
      target.tvPlanFinish = finder.findRequiredViewAsType(source, R.id.tv_plan_finish, "field 'tvPlanFinish'", TextView.class);
      view = finder.findRequiredView(source, R.id.rl_plan_finish, "field 'rlPlanFinish' and method 'onClick'");
      target.rlPlanFinish = finder.castView(view, R.id.rl_plan_finish, "field 'rlPlanFinish'");
      rlPlanFinishClickView = view;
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

    /**
     * A second call finds target already null and throws IllegalStateException instead of touching
     * cleared fields.
     */
    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvTitle = null;
      target.lyTitleBack = null;
      target.ivPlanNotFinish = null;
      target.tvPlanNotFinish = null;
      target.rlPlanNotFinish = null;
      target.ivPlanFinish = null;
      target.tvPlanFinish = null;
      target.rlPlanFinish = null;
      target.plHomeShow = null;
      target.slPullScrollView = null;
      target.rlPullToLayout = null;

      // Clearing the listeners drops the anonymous listeners' references to the activity.
      lyTitleBackClickView.setOnClickListener(null);
      lyTitleBackClickView = null;
      rlPlanNotFinishClickView.setOnClickListener(null);
      rlPlanNotFinishClickView = null;
      rlPlanFinishClickView.setOnClickListener(null);
      rlPlanFinishClickView = null;

      this.target = null;
    }
  }
}
