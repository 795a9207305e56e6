/*
 * Wires the exam filter screen's views into ExamFilterActivity and can clear them again. bind
 * returns an InnerUnbinder. Its constructor finds the title text, the back row, the name field,
 * the type spinner and the filter button by resource id. It writes each one straight into the
 * activity's package-private fields, so those fields cannot be private.
 */
package dalbelia.com.dalbelia.vm.census;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class ExamFilterActivity$$ViewBinder<T extends dalbelia.com.dalbelia.vm.census.ExamFilterActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends dalbelia.com.dalbelia.vm.census.ExamFilterActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.lyTitleBack = finder.findRequiredViewAsType(source, R.id.ly_title_back, "field 'lyTitleBack'", LinearLayout.class);
      target.etName = finder.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
      target.spList = finder.findRequiredViewAsType(source, R.id.sp_list, "field 'spList'", Spinner.class);
      target.btnFilter = finder.findRequiredViewAsType(source, R.id.btn_filter, "field 'btnFilter'", Button.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws, so each unbinder can be released
      // only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvTitle = null;
      target.lyTitleBack = null;
      target.etName = null;
      target.spList = null;
      target.btnFilter = null;

      // Dropping the reference last marks this unbinder as used and stops it from holding the
      // activity.
      this.target = null;
    }
  }
}
