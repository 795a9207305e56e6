/*
 * Binds the eight view fields of a HomeNewClassAdapter.ViewHolder to views in a row, and clears
 * them again later. bind hands the work to InnerUnbinder, whose constructor looks up each view by
 * id in the source and stores it on the holder. The returned Unbinder keeps the holder until
 * unbind nulls those same fields. It is meant to be unbound once.
 */
package dalbelia.com.dalbelia.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.widget.ShapedImageView;
import dalbelia.com.dalbelia.widget.StarBar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class HomeNewClassAdapter$ViewHolder$$ViewBinder<T extends HomeNewClassAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends HomeNewClassAdapter.ViewHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required. A missing id, or a view of another class, makes the finder fail
      // with the quoted field name in its message, so the row layout must hold all eight ids with
      // matching types.
      target.tvHomeItemTitle = finder.findRequiredViewAsType(source, R.id.tv_home_item_title, "field 'tvHomeItemTitle'", TextView.class);
      target.ivHomeItemNew = finder.findRequiredViewAsType(source, R.id.iv_home_item_new, "field 'ivHomeItemNew'", ImageView.class);
      target.tvHomeItemTime = finder.findRequiredViewAsType(source, R.id.tv_home_item_time, "field 'tvHomeItemTime'", TextView.class);
      target.tvHomeItemCount = finder.findRequiredViewAsType(source, R.id.tv_home_item_count, "field 'tvHomeItemCount'", TextView.class);
      target.tvHomeItemPeopleCollect = finder.findRequiredViewAsType(source, R.id.tv_home_item_people_collect, "field 'tvHomeItemPeopleCollect'", TextView.class);
      target.sbHomeItem = finder.findRequiredViewAsType(source, R.id.sb_home_item, "field 'sbHomeItem'", StarBar.class);
      target.ivHomeItemImg = finder.findRequiredViewAsType(source, R.id.iv_home_item_img, "field 'ivHomeItemImg'", ShapedImageView.class);
      target.tvItemHomeEvaluate = finder.findRequiredViewAsType(source, R.id.tv_item_home_evaluate, "field 'tvItemHomeEvaluate'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a second call throws instead of passing
      // silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvHomeItemTitle = null;
      target.ivHomeItemNew = null;
      target.tvHomeItemTime = null;
      target.tvHomeItemCount = null;
      target.tvHomeItemPeopleCollect = null;
      target.sbHomeItem = null;
      target.ivHomeItemImg = null;
      target.tvItemHomeEvaluate = null;

      // Dropping the reference frees the holder and its views, and marks this unbinder as spent
      // for the check above.
      this.target = null;
    }
  }
}
