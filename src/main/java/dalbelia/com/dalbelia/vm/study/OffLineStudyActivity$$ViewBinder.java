/*
 * Fills the fourteen view fields of OffLineStudyActivity from a layout source and clears them
 * again. bind hands the work to an InnerUnbinder, whose constructor looks up each view by resource
 * id and assigns it to the target. The returned Unbinder is the only handle for undoing that.
 * unbind nulls every field it set plus its own target reference, so it works once and a second
 * call throws IllegalStateException. The fields are usable only between bind and unbind.
 */
package dalbelia.com.dalbelia.vm.study;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import dalbelia.com.dalbelia.widget.DeleteList.SwipeMenuListView;

public class OffLineStudyActivity$$ViewBinder<T extends OffLineStudyActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Binding happens eagerly in the constructor, so every lookup has finished by the time the
    // Unbinder is returned.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends OffLineStudyActivity> implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; a null value here is what marks the bindings as
     * already cleared.
     */
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required: Butter Knife's findRequiredViewAsType fails when the id is absent
      // or the view is not of the given class, and the quoted field text names the field in that
      // error.
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.tvTitleMore = finder.findRequiredViewAsType(source, R.id.tv_title_more, "field 'tvTitleMore'", TextView.class);
      target.rlTitleMore = finder.findRequiredViewAsType(source, R.id.rl_title_more, "field 'rlTitleMore'", RelativeLayout.class);
      target.lyTitleBack = finder.findRequiredViewAsType(source, R.id.ly_title_back, "field 'lyTitleBack'", LinearLayout.class);
      target.ivMyStudyNotFinish = finder.findRequiredViewAsType(source, R.id.iv_my_study_not_finish, "field 'ivMyStudyNotFinish'", ImageView.class);
      target.tvMyStudyNotFinish = finder.findRequiredViewAsType(source, R.id.tv_my_study_not_finish, "field 'tvMyStudyNotFinish'", TextView.class);
      target.rlMyStudyNotFinish = finder.findRequiredViewAsType(source, R.id.rl_my_study_not_finish, "field 'rlMyStudyNotFinish'", RelativeLayout.class);
      target.ivMyStudyFinish = finder.findRequiredViewAsType(source, R.id.iv_my_study_finish, "field 'ivMyStudyFinish'", ImageView.class);
      target.tvMyStudyFinish = finder.findRequiredViewAsType(source, R.id.tv_my_study_finish, "field 'tvMyStudyFinish'", TextView.class);
      target.rlMyStudyFinish = finder.findRequiredViewAsType(source, R.id.rl_my_study_finish, "field 'rlMyStudyFinish'", RelativeLayout.class);
      target.lvMyStudy = finder.findRequiredViewAsType(source, R.id.lv_my_study, "field 'lvMyStudy'", SwipeMenuListView.class);
      target.cbPopCheckAll = finder.findRequiredViewAsType(source, R.id.cb_pop_check_all, "field 'cbPopCheckAll'", CheckBox.class);
      target.tvPopDelete = finder.findRequiredViewAsType(source, R.id.tv_pop_delete, "field 'tvPopDelete'", TextView.class);
      target.rlMyStudyDelete = finder.findRequiredViewAsType(source, R.id.rl_my_study_delete, "field 'rlMyStudyDelete'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Without this check a second call would fail with a NullPointerException on the first field
      // instead of this clearer message.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvTitle = null;
      target.tvTitleMore = null;
      target.rlTitleMore = null;
      target.lyTitleBack = null;
      target.ivMyStudyNotFinish = null;
      target.tvMyStudyNotFinish = null;
      target.rlMyStudyNotFinish = null;
      target.ivMyStudyFinish = null;
      target.tvMyStudyFinish = null;
      target.rlMyStudyFinish = null;
      target.lvMyStudy = null;
      target.cbPopCheckAll = null;
      target.tvPopDelete = null;
      target.rlMyStudyDelete = null;

      this.target = null;
    }
  }
}
