/*
 * Binds a TrainReportAdapter.ViewHolder to the ten views of one inflated training-batch row, and
 * later releases them. bind hands the finder, holder and source to InnerUnbinder. Its constructor
 * assigns every holder field immediately, and unbind clears them. Each binding can be unbound only
 * once; a second unbind throws.
 */
package dalbelia.com.dalbelia.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class TrainReportAdapter$ViewHolder$$ViewBinder<T extends TrainReportAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends TrainReportAdapter.ViewHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required. The finder throws an exception naming the quoted field if the id
      // is missing from source or the view is not of the given class, so the row layout must
      // contain all ten ids.
      target.tvNumber = finder.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
      target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
      target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
      target.tvStudyTime = finder.findRequiredViewAsType(source, R.id.tv_study_time, "field 'tvStudyTime'", TextView.class);
      target.tvCompany = finder.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
      target.tvClassTime = finder.findRequiredViewAsType(source, R.id.tv_class_time, "field 'tvClassTime'", TextView.class);
      target.tvPeopleCount = finder.findRequiredViewAsType(source, R.id.tv_people_count, "field 'tvPeopleCount'", TextView.class);
      target.tvCreatePeople = finder.findRequiredViewAsType(source, R.id.tv_create_people, "field 'tvCreatePeople'", TextView.class);
      target.tvStay = finder.findRequiredViewAsType(source, R.id.tv_stay, "field 'tvStay'", TextView.class);
      target.lyBg = finder.findRequiredViewAsType(source, R.id.ly_bg, "field 'lyBg'", LinearLayout.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a repeated call fails loudly instead of passing
      // silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvNumber = null;
      target.tvName = null;
      target.tvTime = null;
      target.tvStudyTime = null;
      target.tvCompany = null;
      target.tvClassTime = null;
      target.tvPeopleCount = null;
      target.tvCreatePeople = null;
      target.tvStay = null;
      target.lyBg = null;

      // Releasing the holder reference leaves this unbinder spent, and the check above relies on
      // it.
      this.target = null;
    }
  }
}
