/*
 * Binds the login activity's back-button container and register text view by id from a view
 * source, then clears them on unbind. bind returns an InnerUnbinder whose constructor does both
 * lookups and keeps the target until unbind nulls the fields.
 */
package dalbelia.com.dalbelia.vm.login;

import android.widget.LinearLayout;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder(target, finder, source);
    }

    protected static class InnerUnbinder<T extends LoginActivity> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;
            target.lyTitleBack=finder.findRequiredViewAsType(source, R.id.ly_title_back, "field 'lyTitleBack'", LinearLayout.class);
            target.tvRegister=finder.findRequiredViewAsType(source, R.id.tv_register, "field 'tvRegister'", TextView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // Unbinding twice throws, because the first unbind sets target to null at its end.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.lyTitleBack=null;
            target.tvRegister=null;

            this.target = null;
        }
    }
}
