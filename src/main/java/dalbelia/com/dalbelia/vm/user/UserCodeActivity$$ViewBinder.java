/*
 * Looks up the six views UserCodeActivity shows in source by id and stores each on its target,
 * failing if one is missing or has the wrong type. No listeners are attached here, so unbind only
 * has to null those fields and drop the target. After that, a second unbind throws
 * IllegalStateException.
 */
package dalbelia.com.dalbelia.vm.user;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class UserCodeActivity$$ViewBinder<T extends UserCodeActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends UserCodeActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.lyTitleBack = finder.findRequiredViewAsType(source, R.id.ly_title_back, "field 'lyTitleBack'", LinearLayout.class);
      target.ivMyCode = finder.findRequiredViewAsType(source, R.id.iv_my_code, "field 'ivMyCode'", ImageView.class);
      target.ivCodeHead = finder.findRequiredViewAsType(source, R.id.iv_code_head, "field 'ivCodeHead'", ImageView.class);
      target.tvCodeName = finder.findRequiredViewAsType(source, R.id.tv_code_name, "field 'tvCodeName'", TextView.class);
      target.tvDpm = finder.findRequiredViewAsType(source, R.id.tv_dpm, "field 'tvDpm'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind already ran, and the guard makes a repeat call fail instead of
      // silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvTitle = null;
      target.lyTitleBack = null;
      target.ivMyCode = null;
      target.ivCodeHead = null;
      target.tvCodeName = null;
      target.tvDpm = null;

      this.target = null;
    }
  }
}
