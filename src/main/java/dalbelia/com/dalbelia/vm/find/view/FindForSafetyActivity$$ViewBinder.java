/*
 * Attaches the safety search screen's six view fields to views found by id in source, and clears
 * them on unbind. InnerUnbinder's constructor does the lookups and assigns each result to the
 * target, and unbind nulls the same fields. Because it uses required lookups, an absent or
 * mistyped view fails during binding rather than leaving a null field.
 */
package dalbelia.com.dalbelia.vm.find.view;

import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.widget.PullToRefreshLayout;
import dalbelia.com.dalbelia.widget.PullableListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class FindForSafetyActivity$$ViewBinder<T extends dalbelia.com.dalbelia.vm.find.view.FindForSafetyActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder(target, finder, source);
    }

    /**
     * target is non-null between bind and unbind; null marks the bindings as cleared.
     */
    protected static class InnerUnbinder<T extends dalbelia.com.dalbelia.vm.find.view.FindForSafetyActivity> implements Unbinder {
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            target.etFindInput = finder.findRequiredViewAsType(source, R.id.et_find_input, "field 'etFindInput'", EditText.class);
            target.tvCancle = finder.findRequiredViewAsType(source, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
            target.lvFindHistory = finder.findRequiredViewAsType(source, R.id.lv_find_history, "field 'lvFindHistory'", ListView.class);
            // vBar is a plain View field, so its lookup asks for no type.
            target.vBar = finder.findRequiredView(source, R.id.v_bar, "field 'vBar'");
            target.plHomeShow = finder.findRequiredViewAsType(source, R.id.pl_home_show, "field 'plHomeShow'", PullableListView.class);
            target.rlPullToLayout = finder.findRequiredViewAsType(source, R.id.rl_pull_to_layout, "field 'rlPullToLayout'", PullToRefreshLayout.class);
        }


        @Override
        public void unbind() {
            T target = this.target;
            // Unbinding twice throws, since target is cleared at the end of the first call.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.etFindInput = null;
            target.tvCancle = null;
            target.lvFindHistory = null;
            target.vBar = null;
            target.plHomeShow = null;
            target.rlPullToLayout = null;

            this.target = null;
        }
    }
}
