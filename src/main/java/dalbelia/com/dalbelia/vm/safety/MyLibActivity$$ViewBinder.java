/*
 * Looks up the six views MyLibActivity declares by resource id and stores them in its fields, then
 * clears them again on unbind. bind returns an InnerUnbinder whose constructor does the lookups
 * and keeps the target, so that a later unbind can null each field.
 */
package dalbelia.com.dalbelia.vm.safety;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class MyLibActivity$$ViewBinder<T extends MyLibActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends MyLibActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType fails when the id is absent from source or the view is not of the
      // given class; the quoted text names the field in that error.
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.lyTitleBack = finder.findRequiredViewAsType(source, R.id.ly_title_back, "field 'lyTitleBack'", LinearLayout.class);
      target.rlMyLibDownLoad = finder.findRequiredViewAsType(source, R.id.rl_my_lib_down_load, "field 'rlMyLibDownLoad'", RelativeLayout.class);
      target.rlMyLibMySave = finder.findRequiredViewAsType(source, R.id.rl_my_lib_my_save, "field 'rlMyLibMySave'", RelativeLayout.class);
      target.tvMyLibDownCount = finder.findRequiredViewAsType(source, R.id.tv_my_lib_down_count, "field 'tvMyLibDownCount'", TextView.class);
      target.myLibSaveCount = finder.findRequiredViewAsType(source, R.id.my_lib_save_count, "field 'myLibSaveCount'", TextView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // The first unbind sets target to null at its end, so a second call stops here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvTitle = null;
      target.lyTitleBack = null;
      target.rlMyLibDownLoad = null;
      target.rlMyLibMySave = null;
      target.tvMyLibDownCount = null;
      target.myLibSaveCount = null;

      this.target = null;
    }
  }
}
