/*
 * Binds the exam screen's fourteen view fields to views looked up by id, and clears them again
 * later. bind builds an InnerUnbinder whose constructor does every lookup at once against the
 * given source, so the activity's fields are filled before bind returns. unbind nulls the same
 * fields and then drops its target reference, so calling it a second time throws.
 */
package dalbelia.com.dalbelia.vm.exam;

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

public class MyExamActivity$$ViewBinder<T extends MyExamActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The returned Unbinder holds the only reference to the target, and calling its unbind is what
    // releases the views.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends MyExamActivity> implements Unbinder {
    protected T target;

    /**
     * ButterKnife's required lookup throws if an id is absent or its view is not of the given
     * class, and the quoted field name is put into that error message, so one missing view stops
     * the whole binding.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.lyTitleBack = finder.findRequiredViewAsType(source, R.id.ly_title_back, "field 'lyTitleBack'", LinearLayout.class);
      target.ivMyExamNotStart = finder.findRequiredViewAsType(source, R.id.iv_my_exam_not_start, "field 'ivMyExamNotStart'", ImageView.class);
      target.tvMyExamNotStart = finder.findRequiredViewAsType(source, R.id.tv_my_exam_not_start, "field 'tvMyExamNotStart'", TextView.class);
      target.rlMyExamNotStart = finder.findRequiredViewAsType(source, R.id.rl_my_exam_not_start, "field 'rlMyExamNotStart'", RelativeLayout.class);
      target.ivMyExamDoing = finder.findRequiredViewAsType(source, R.id.iv_my_exam_doing, "field 'ivMyExamDoing'", ImageView.class);
      target.tvMyExamDoing = finder.findRequiredViewAsType(source, R.id.tv_my_exam_doing, "field 'tvMyExamDoing'", TextView.class);
      target.rlMyExamDoing = finder.findRequiredViewAsType(source, R.id.rl_my_exam_doing, "field 'rlMyExamDoing'", RelativeLayout.class);
      target.ivMyExamFinish = finder.findRequiredViewAsType(source, R.id.iv_my_exam_finish, "field 'ivMyExamFinish'", ImageView.class);
      target.tvMyExamFinish = finder.findRequiredViewAsType(source, R.id.tv_my_exam_finish, "field 'tvMyExamFinish'", TextView.class);
      target.rlMyExamFinish = finder.findRequiredViewAsType(source, R.id.rl_my_exam_finish, "field 'rlMyExamFinish'", RelativeLayout.class);
      target.plHomeShow = finder.findRequiredViewAsType(source, R.id.pl_home_show, "field 'plHomeShow'", PullableListView.class);
      target.slPullScrollView = finder.findRequiredViewAsType(source, R.id.sl_pull_scroll_view, "field 'slPullScrollView'", PullableScrollView.class);
      target.rlPullToLayout = finder.findRequiredViewAsType(source, R.id.rl_pull_to_layout, "field 'rlPullToLayout'", PullToRefreshLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Guards against a second unbind: after the first call target is null, so a repeat call
      // fails fast instead of silently passing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvTitle = null;
      target.lyTitleBack = null;
      target.ivMyExamNotStart = null;
      target.tvMyExamNotStart = null;
      target.rlMyExamNotStart = null;
      target.ivMyExamDoing = null;
      target.tvMyExamDoing = null;
      target.rlMyExamDoing = null;
      target.ivMyExamFinish = null;
      target.tvMyExamFinish = null;
      target.rlMyExamFinish = null;
      target.plHomeShow = null;
      target.slPullScrollView = null;
      target.rlPullToLayout = null;

      // Clearing target last means the guard above trips only once every field has been nulled.
      this.target = null;
    }
  }
}
