/*
 * Binds MoreFragment's title bar views and menu RecyclerView by id from a view source, and clears
 * them on unbind. bind returns an InnerUnbinder that performs all six lookups in its constructor
 * and keeps the target until unbind nulls each field and then itself.
 */
package dalbelia.com.dalbelia.vm.main.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class MoreFragment$$ViewBinder<T extends MoreFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder(target, finder, source);
    }

    protected static class InnerUnbinder<T extends MoreFragment> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            // vBar uses findRequiredView without a type because the field is declared as a plain
            // View.
            target.vBar=finder.findRequiredView(source, R.id.v_bar, "field 'vBar'");
            // Each lookup is required, so a layout missing any of these ids makes binding fail
            // instead of leaving a null field.
            target.lyTitleBack=finder.findRequiredViewAsType(source, R.id.ly_title_back, "field 'lyTitleBack'", LinearLayout.class);
            target.tvTitle=finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
            target.ivTitleMore=finder.findRequiredViewAsType(source, R.id.iv_title_more, "field 'ivTitleMore'", ImageView.class);
            target.ivTitleBack=finder.findRequiredViewAsType(source, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
            target.rvMoreMenu=finder.findRequiredViewAsType(source, R.id.rv_more_menu, "field 'rvMoreMenu'", RecyclerView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind throws, because target is set to null after the first.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.vBar=null;
            target.lyTitleBack=null;
            target.tvTitle=null;
            target.ivTitleMore=null;
            target.ivTitleBack=null;
            target.rvMoreMenu=null;

            // Dropping the target reference lets the fragment be released once its views are
            // cleared.
            this.target = null;
        }
    }
}
