/*
 * Fills the nine view fields of CollectAdapter.ViewHolder from a source view and can later clear
 * them. bind creates an InnerUnbinder whose constructor looks up each id through the Finder,
 * requiring that the view exists and has the field's type. unbind nulls the same fields and then
 * drops the target. Because the target is dropped, a second unbind call throws.
 */
package dalbelia.com.dalbelia.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.widget.ShapedImageView;
import dalbelia.com.dalbelia.widget.StarBar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class CollectAdapter$ViewHolder$$ViewBinder<T extends CollectAdapter.ViewHolder> implements ViewBinder<T> {
  /**
   * All binding happens inside the InnerUnbinder constructor, and the returned object is the only
   * way to undo it.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends CollectAdapter.ViewHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // The description string is what names the field in the error raised when a view is missing
      // or has a different type.
      target.tvHomeItemTitle = finder.findRequiredViewAsType(source, R.id.tv_home_item_title, "field 'tvHomeItemTitle'", TextView.class);
      target.ivHomeItemNew = finder.findRequiredViewAsType(source, R.id.iv_home_item_new, "field 'ivHomeItemNew'", ImageView.class);
      target.tvHomeItemTime = finder.findRequiredViewAsType(source, R.id.tv_home_item_time, "field 'tvHomeItemTime'", TextView.class);
      target.tvHomeItemCount = finder.findRequiredViewAsType(source, R.id.tv_home_item_count, "field 'tvHomeItemCount'", TextView.class);
      target.tvHomeItemPeopleCollect = finder.findRequiredViewAsType(source, R.id.tv_home_item_people_collect, "field 'tvHomeItemPeopleCollect'", TextView.class);
      target.sbHomeItem = finder.findRequiredViewAsType(source, R.id.sb_home_item, "field 'sbHomeItem'", StarBar.class);
      target.ivHomeItemImg = finder.findRequiredViewAsType(source, R.id.iv_home_item_img, "field 'ivHomeItemImg'", ShapedImageView.class);
      target.tvItemHomeEvaluate = finder.findRequiredViewAsType(source, R.id.tv_item_home_evaluate, "field 'tvItemHomeEvaluate'", TextView.class);
      target.cbItemCollect = finder.findRequiredViewAsType(source, R.id.cb_item_collect, "field 'cbItemCollect'", CheckBox.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // target is cleared at the end of the first unbind, so a repeated call ends here with
      // IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvHomeItemTitle = null;
      target.ivHomeItemNew = null;
      target.tvHomeItemTime = null;
      target.tvHomeItemCount = null;
      target.tvHomeItemPeopleCollect = null;
      target.sbHomeItem = null;
      target.ivHomeItemImg = null;
      target.tvItemHomeEvaluate = null;
      target.cbItemCollect = null;

      // Dropping the reference marks the bindings as cleared and stops the unbinder from keeping
      // the holder alive.
      this.target = null;
    }
  }
}
