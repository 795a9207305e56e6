/*
 * Connects a StuTotalityAdapter.ViewHolder to the seven views of one inflated row, and can
 * disconnect it later. bind hands the finder, holder and source view to InnerUnbinder. Its
 * constructor fills every holder field at once, and unbind reverses that. unbind may run only once
 * per binding.
 */
package dalbelia.com.dalbelia.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class StuTotalityAdapter$ViewHolder$$ViewBinder<T extends StuTotalityAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends StuTotalityAdapter.ViewHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required. Butter Knife's finder throws an exception naming the quoted field
      // if the id is absent from source or the view is not of the given class. So a layout missing
      // any of these ids cannot be bound.
      target.tvStuName = finder.findRequiredViewAsType(source, R.id.tv_stu_name, "field 'tvStuName'", TextView.class);
      target.tvStuPro = finder.findRequiredViewAsType(source, R.id.tv_stu_pro, "field 'tvStuPro'", TextView.class);
      target.tvStuGW = finder.findRequiredViewAsType(source, R.id.tv_stu_g_w, "field 'tvStuGW'", TextView.class);
      target.tvStuGetCore = finder.findRequiredViewAsType(source, R.id.tv_stu_get_core, "field 'tvStuGetCore'", TextView.class);
      target.tvStuFinishTime = finder.findRequiredViewAsType(source, R.id.tv_stu_finish_time, "field 'tvStuFinishTime'", TextView.class);
      target.tvStuFinish = finder.findRequiredViewAsType(source, R.id.tv_stu_finish, "field 'tvStuFinish'", TextView.class);
      target.lyBkg = finder.findRequiredViewAsType(source, R.id.ly_bkg, "field 'lyBkg'", LinearLayout.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a second call throws instead of silently doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvStuName = null;
      target.tvStuPro = null;
      target.tvStuGW = null;
      target.tvStuGetCore = null;
      target.tvStuFinishTime = null;
      target.tvStuFinish = null;
      target.lyBkg = null;

      // Dropping the holder reference marks this binding as spent for the check above.
      this.target = null;
    }
  }
}
