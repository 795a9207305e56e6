/*
 * Binds FilterActivity's six annotated view fields to views found in the given source, and clears
 * them again on unbind. bind creates an InnerUnbinder whose constructor does every lookup at once,
 * so the fields are ready as soon as bind returns. The same InnerUnbinder keeps the target until
 * unbind, and unbind nulls the fields.
 */
package dalbelia.com.dalbelia.vm.census;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class FilterActivity$$ViewBinder<T extends FilterActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends FilterActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup fails on a missing or wrongly typed view, and the quoted field name goes into
      // that error message.
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.lyTitleBack = finder.findRequiredViewAsType(source, R.id.ly_title_back, "field 'lyTitleBack'", LinearLayout.class);
      target.etClassName = finder.findRequiredViewAsType(source, R.id.et_class_name, "field 'etClassName'", EditText.class);
      target.rlSpList = finder.findRequiredViewAsType(source, R.id.rl_sp_list, "field 'rlSpList'", RelativeLayout.class);
      target.btnFilter = finder.findRequiredViewAsType(source, R.id.btn_filter, "field 'btnFilter'", Button.class);
      target.tvCompanyName = finder.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind throws, because the first one cleared target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvTitle = null;
      target.lyTitleBack = null;
      target.etClassName = null;
      target.rlSpList = null;
      target.btnFilter = null;
      target.tvCompanyName = null;

      // Dropping the reference both lets the activity be released and marks the bindings as
      // cleared.
      this.target = null;
    }
  }
}
