/*
 * Binds the law category screen's title bar views, category tab RecyclerView and menu ListView
 * from a view source into the target's fields, and clears them again on unbind. bind only creates
 * an InnerUnbinder, and that constructor does every lookup, so all six fields are set before bind
 * returns. The returned Unbinder keeps the target until unbind is called, and it can be used only
 * once.
 */
package dalbelia.com.dalbelia.vm.law;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

@SuppressWarnings("ALL")
public class LawActivity$$ViewBinder<T extends LawActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        return new LawActivity$$ViewBinder.InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends LawActivity> implements Unbinder {
        protected T target;

        protected InnerUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            // Each lookup must find a view with this id and type, or ButterKnife throws; the
            // quoted field name only labels that error.
            target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
            target.lyTitleBack = finder.findRequiredViewAsType(source, R.id.ly_title_back, "field 'lyTitleBack'", LinearLayout.class);
            target.ivTitleMore = finder.findRequiredViewAsType(source, R.id.iv_title_more, "field 'ivTitleMore'", ImageView.class);
            target.rlTitleMore = finder.findRequiredViewAsType(source, R.id.rl_title_more, "field 'rlTitleMore'", RelativeLayout.class);
            target.rlLawTab = finder.findRequiredViewAsType(source, R.id.rl_law_tab, "field 'rlLawTab'", RecyclerView.class);
            target.lvLayCenterMenu = finder.findRequiredViewAsType(source, R.id.lv_lay_center_menu, "field 'lvLayCenterMenu'", ListView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind throws here, because the first one nulls the target reference at its
            // end.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.tvTitle = null;
            target.lyTitleBack = null;
            target.ivTitleMore = null;
            target.rlTitleMore = null;
            target.rlLawTab = null;
            target.lvLayCenterMenu = null;

            // Dropping the reference last marks this binder as spent and stops it holding the
            // activity.
            this.target = null;
        }
    }

}
