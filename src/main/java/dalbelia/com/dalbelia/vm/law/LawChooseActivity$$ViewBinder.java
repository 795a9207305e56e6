/*
 * Fills the document-list screen's title bar views and its ListView from a view source, and nulls
 * them on unbind. bind passes the work to an InnerUnbinder whose constructor looks up each view,
 * so binding is done before bind returns. The returned Unbinder holds the target until its single
 * permitted unbind.
 */
package dalbelia.com.dalbelia.vm.law;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class LawChooseActivity$$ViewBinder<T extends LawChooseActivity> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        return new LawChooseActivity$$ViewBinder.InnerUnbinder<>(target, finder, source);
    }

    protected static class InnerUnbinder<T extends LawChooseActivity> implements Unbinder {
        protected T target;

        protected InnerUnbinder(final T target, Finder finder, Object source) {
            this.target = target;

            // A view that is missing or of another type fails the lookup, and the quoted field
            // name appears in the error.
            target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
            target.ivTitleMore = finder.findRequiredViewAsType(source, R.id.iv_title_more, "field 'ivTitleMore'", ImageView.class);
            target.rlTitleMore = finder.findRequiredViewAsType(source, R.id.rl_title_more, "field 'rlTitleMore'", RelativeLayout.class);
            target.lyTitleBack = finder.findRequiredViewAsType(source, R.id.ly_title_back, "field 'lyTitleBack'", LinearLayout.class);
            target.lvLawChoose = finder.findRequiredViewAsType(source, R.id.lv_law_choose, "field 'lvLawChoose'", ListView.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // Guards against a second unbind, because the first one clears the target at its end.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.tvTitle = null;
            target.ivTitleMore = null;
            target.rlTitleMore = null;
            target.lyTitleBack = null;
            target.lvLawChoose = null;

            // After this, the binder keeps no reference to the activity or its views.
            this.target = null;
        }
    }
}
