/*
 * Binds the five view fields of ChooseFileTreeAdapter.ItemViewHolder, including the check box, by
 * resource id and clears them again. bind returns an InnerUnbinder whose constructor resolves each
 * required view from the source and casts it to the field's declared type. unbind nulls the same
 * fields and its target.
 */
package dalbelia.com.dalbelia.adapter;

import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class ChooseFileTreeAdapter$ItemViewHolder$$ViewBinder<T extends ChooseFileTreeAdapter.ItemViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ChooseFileTreeAdapter.ItemViewHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Every lookup is required, so the inflated child layout must contain all five ids with
      // matching view types, or binding fails with an error naming the field.
      target.tvGroupItemTitle = finder.findRequiredViewAsType(source, R.id.tv_group_item_title, "field 'tvGroupItemTitle'", TextView.class);
      target.tvGroupItemTime = finder.findRequiredViewAsType(source, R.id.tv_group_item_time, "field 'tvGroupItemTime'", TextView.class);
      target.tvGroupItemProgress = finder.findRequiredViewAsType(source, R.id.tv_group_item_progress, "field 'tvGroupItemProgress'", TextView.class);
      target.rlTreeItemBtn = finder.findRequiredViewAsType(source, R.id.rl_tree_item_btn, "field 'rlTreeItemBtn'", RelativeLayout.class);
      target.cbItemChooseDown = finder.findRequiredViewAsType(source, R.id.cb_item_choose_down, "field 'cbItemChooseDown'", CheckBox.class);
    }

    public void unbind() {
      T target = this.target;
      // Guards against a second unbind, which would find target already null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvGroupItemTitle = null;
      target.tvGroupItemTime = null;
      target.tvGroupItemProgress = null;
      target.rlTreeItemBtn = null;
      target.cbItemChooseDown = null;

      this.target = null;
    }
  }
}
