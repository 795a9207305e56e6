/*
 * Connects ten view fields of RoleActivity to views found in a layout, and releases them again.
 * bind passes everything to a new InnerUnbinder, whose constructor performs every lookup and keeps
 * the target; unbind nulls the same ten fields and then the target, so bind must come first and
 * unbind may run at most once.
 */
package dalbelia.com.dalbelia.vm.manage;

import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class RoleActivity$$ViewBinder<T extends RoleActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        return (Unbinder) new InnerUnbinder(target, finder, source);
    }

    protected static class InnerUnbinder<T extends RoleActivity> implements Unbinder {
        /**
         * Set from construction until unbind and null afterwards, which is how a repeated unbind
         * is detected.
         */
        protected T target;

        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;
            // A missing id or a view of another type makes ButterKnife throw, naming the field
            // from the quoted text; fields assigned before the failing lookup stay set on the
            // target.
            target.tvTitle = (TextView) finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
            target.lyTitleBack = (LinearLayout) finder.findRequiredViewAsType(source, R.id.ly_title_back, "field 'lyTitleBack'", LinearLayout.class);
            target.tvUsername = (TextView) finder.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
            target.tvName = (TextView) finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
            target.tvIdCard = (TextView) finder.findRequiredViewAsType(source, R.id.tv_id_card, "field 'tvIdCard'", TextView.class);
            target.tvDept = (TextView) finder.findRequiredViewAsType(source, R.id.tv_dept, "field 'tvDept'", TextView.class);
            target.tvPost = (TextView) finder.findRequiredViewAsType(source, R.id.tv_post, "field 'tvPost'", TextView.class);
            target.tvRole = (TextView) finder.findRequiredViewAsType(source, R.id.tv_role, "field 'tvRole'", TextView.class);
            target.rbItemYes = (RadioButton) finder.findRequiredViewAsType(source, R.id.rb_item_yes, "field 'rbItemYes'", RadioButton.class);
            target.rbItemNo = (RadioButton) finder.findRequiredViewAsType(source, R.id.rb_item_no, "field 'rbItemNo'", RadioButton.class);
        }

        public void unbind() {
            RoleActivity target = this.target;
            // Unbinding twice throws here rather than returning quietly.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            // Mirrors the constructor field for field, so keep both lists in step when a view is
            // added.
            target.tvTitle = null;
            target.lyTitleBack = null;
            target.tvUsername = null;
            target.tvName = null;
            target.tvIdCard = null;
            target.tvDept = null;
            target.tvPost = null;
            target.tvRole = null;
            target.rbItemYes = null;
            target.rbItemNo = null;
            this.target = null;
        }
    }
}
