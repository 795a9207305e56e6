/*
 * Fills and clears the eight view fields of a SafetyAdapter.ViewHolder: the type icon, four
 * TextViews, the download and collect tap areas and the collect star. bind creates an
 * InnerUnbinder, whose constructor looks up every view by resource id in the source and keeps the
 * holder. unbind nulls those same fields and drops the holder, so it can run only once.
 */
package dalbelia.com.dalbelia.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * <p>Description	: ViewHolder$$ViewBinder.</p>
 */
public class SafetyAdapter$ViewHolder$$ViewBinder<T extends SafetyAdapter.ViewHolder> implements ViewBinder<T> {
  /**
   * All lookups happen in the InnerUnbinder constructor, so the holder's fields are set when this
   * returns and a missing view fails here, not when the row is drawn.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends SafetyAdapter.ViewHolder> implements Unbinder {
    protected T target;

    /**
     * target is stored before the lookups so unbind can reach the same holder later.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each view is cast to the class given, so changing a view's type in the layout means
      // changing it in the holder and here.
      target.ivItemSafetyImg = finder.findRequiredViewAsType(source, R.id.iv_item_safety_img, "field 'ivItemSafetyImg'", ImageView.class);
      target.tvItemSafetyTitle = finder.findRequiredViewAsType(source, R.id.tv_item_safety_title, "field 'tvItemSafetyTitle'", TextView.class);
      target.tvItemSafetyPeople = finder.findRequiredViewAsType(source, R.id.tv_item_safety_people, "field 'tvItemSafetyPeople'", TextView.class);
      target.tvItemSafetyCount = finder.findRequiredViewAsType(source, R.id.tv_item_safety_count, "field 'tvItemSafetyCount'", TextView.class);
      target.tvItemSafetyTime = finder.findRequiredViewAsType(source, R.id.tv_item_safety_time, "field 'tvItemSafetyTime'", TextView.class);
      target.lySafetyCollect = finder.findRequiredViewAsType(source, R.id.ly_safety_collect, "field 'lySafetyCollect'", LinearLayout.class);
      target.lySafetyDown = finder.findRequiredViewAsType(source, R.id.ly_safety_down, "field 'lySafetyDown'", LinearLayout.class);
      target.ivCollect = finder.findRequiredViewAsType(source, R.id.iv_collect, "field 'ivCollect'", ImageView.class);
    }

    /**
     * Clears exactly the eight fields set in the constructor, then drops the holder.
     */
    @Override public void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ivItemSafetyImg = null;
      target.tvItemSafetyTitle = null;
      target.tvItemSafetyPeople = null;
      target.tvItemSafetyCount = null;
      target.tvItemSafetyTime = null;
      target.lySafetyCollect = null;
      target.lySafetyDown = null;
      target.ivCollect = null;

      this.target = null;
    }
  }
}
