/*
 * Connects a ReportDetailsActivity's four title-bar fields to their views. bind hands the target
 * and view source to InnerUnbinder, whose constructor finds each view by id and casts it to the
 * field's type. unbind later sets the same four fields back to null and drops its own reference to
 * the target.
 */
package dalbelia.com.dalbelia.vm.census;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class ReportDetailsActivity$$ViewBinder<T extends dalbelia.com.dalbelia.vm.census.ReportDetailsActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends dalbelia.com.dalbelia.vm.census.ReportDetailsActivity> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // findRequiredViewAsType fails instead of returning null when the id is absent or the
            // view has another type, and the quoted field name is used in that failure message.
            target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
            target.lyTitleBack = finder.findRequiredViewAsType(source, R.id.ly_title_back, "field 'lyTitleBack'", LinearLayout.class);
            target.rlTitleMore = finder.findRequiredViewAsType(source, R.id.rl_title_more, "field 'rlTitleMore'", RelativeLayout.class);
            target.tvTitleMore = finder.findRequiredViewAsType(source, R.id.tv_title_more, "field 'tvTitleMore'", TextView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind finds the target already cleared and throws, so each unbinder can be
            // released only once.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.tvTitle = null;
            target.lyTitleBack = null;
            target.rlTitleMore = null;
            target.tvTitleMore = null;

            this.target = null;
        }
    }
}
