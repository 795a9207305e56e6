/*
 * Binds GradeFilterActivity's five annotated view fields to views found in the given source, and
 * clears them again on unbind. bind returns an InnerUnbinder whose constructor does all the
 * lookups. The same InnerUnbinder later nulls the fields.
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

public class GradeFilterActivity$$ViewBinder<T extends GradeFilterActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends GradeFilterActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup fails on a missing view or one that is not of the given class, and the quoted
      // field name appears in that error.
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.lyTitleBack = finder.findRequiredViewAsType(source, R.id.ly_title_back, "field 'lyTitleBack'", LinearLayout.class);
      target.etName = finder.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
      // The spinner must be a Spinner in the layout, or binding fails here.
      target.spList = finder.findRequiredViewAsType(source, R.id.sp_list, "field 'spList'", Spinner.class);
      target.btnFilter = finder.findRequiredViewAsType(source, R.id.btn_filter, "field 'btnFilter'", Button.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Guards against a second unbind, since the first one clears target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvTitle = null;
      target.lyTitleBack = null;
      target.etName = null;
      target.spList = null;
      target.btnFilter = null;

      // Clearing the reference marks the bindings as released.
      this.target = null;
    }
  }
}
