/*
 * Sets and clears the single iconPic field of a ShopRejectPicAdapter.ViewHolder. bind returns an
 * InnerUnbinder that looks up the view by id in its constructor and keeps the holder until unbind.
 */
package dalbelia.com.dalbelia.adapter;

import android.widget.ImageView;

import dalbelia.com.dalbelia.R;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * <p>Description	: ViewHolder$$ViewBinder.</p>
 */
public class ShopRejectPicAdapter$ViewHolder$$ViewBinder<T extends ShopRejectPicAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ShopRejectPicAdapter.ViewHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // The view with id icon_pic is cast to ImageView; a lookup that finds no matching view fails
      // here.
      target.iconPic = finder.findRequiredViewAsType(source, R.id.icon_pic, "field 'iconPic'", ImageView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // unbind can run once; after it target is null and a repeated call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.iconPic = null;

      this.target = null;
    }
  }
}
