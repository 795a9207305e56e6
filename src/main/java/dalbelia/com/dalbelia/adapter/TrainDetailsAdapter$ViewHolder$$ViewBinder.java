/*
 * Binds a TrainDetailsAdapter.ViewHolder to the ten views of one inflated trainee row, and later
 * releases them. bind passes the finder, holder and source to InnerUnbinder, whose constructor
 * assigns every holder field at once. unbind clears them again and can be called only once per
 * binding.
 */
package dalbelia.com.dalbelia.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class TrainDetailsAdapter$ViewHolder$$ViewBinder<T extends TrainDetailsAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends TrainDetailsAdapter.ViewHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required, so binding throws an exception naming the quoted field when the
      // id is missing from source or the view has a different class.
      target.tvNumber = finder.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
      target.tvUserName = finder.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
      target.tvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
      target.tvDept = finder.findRequiredViewAsType(source, R.id.tv_dept, "field 'tvDept'", TextView.class);
      target.tvPost = finder.findRequiredViewAsType(source, R.id.tv_post, "field 'tvPost'", TextView.class);
      target.tvIdCard = finder.findRequiredViewAsType(source, R.id.tv_id_card, "field 'tvIdCard'", TextView.class);
      target.tvSignTime = finder.findRequiredViewAsType(source, R.id.tv_sign_time, "field 'tvSignTime'", TextView.class);
      target.tvPass = finder.findRequiredViewAsType(source, R.id.tv_pass, "field 'tvPass'", TextView.class);
      // tvCount is filled from the view with id tv_code, so the layout must define that id even
      // though the field name differs.
      target.tvCount = finder.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCount'", TextView.class);
      target.lyBg = finder.findRequiredViewAsType(source, R.id.ly_bg, "field 'lyBg'", LinearLayout.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A null target means this binding was already cleared, so a second unbind throws
      // IllegalStateException instead of touching the holder again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvNumber = null;
      target.tvUserName = null;
      target.tvName = null;
      target.tvDept = null;
      target.tvPost = null;
      target.tvIdCard = null;
      target.tvSignTime = null;
      target.tvPass = null;
      target.tvCount = null;
      target.lyBg = null;

      // Releasing the holder reference is what makes the null check above fire on a repeated call.
      this.target = null;
    }
  }
}
