/*
 * Sets the two TextView fields of an SCAdapter.ViewHolder by looking them up by id in a source
 * view, and clears them again. bind returns an Unbinder that keeps the holder until unbind nulls
 * its fields and drops it.
 */
package dalbelia.com.dalbelia.adapter;

import android.widget.TextView;

import dalbelia.com.dalbelia.R;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * <p>Description	: ViewHolder$$ViewBinder.</p>
 */
public class SCAdapter$ViewHolder$$ViewBinder<T extends SCAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends SCAdapter.ViewHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // The quoted field name is passed to the finder as the description used if the lookup fails.
      target.tvTitleName = finder.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
      target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // The first unbind sets target to null, so any later call fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvTitleName = null;
      target.tvTime = null;

      this.target = null;
    }
  }
}
