/*
 * Binds the three view fields of AwardAdapter.ViewHolder by resource id and clears them again.
 * bind returns an InnerUnbinder whose constructor looks up each required view and casts it to its
 * field's type. unbind sets those fields and its own target to null, so a second unbind throws
 * IllegalStateException.
 */
package dalbelia.com.dalbelia.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class AwardAdapter$ViewHolder$$ViewBinder<T extends AwardAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends AwardAdapter.ViewHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup fails with an error naming the field when the id is missing from the row
      // layout.
      target.ivIconBg = finder.findRequiredViewAsType(source, R.id.iv_icon_bg, "field 'ivIconBg'", ImageView.class);
      target.tvCode = finder.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
      target.tvCount = finder.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    }

    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ivIconBg = null;
      target.tvCode = null;
      target.tvCount = null;

      this.target = null;
    }
  }
}
