/*
 * Binds the four view fields of ChooseFileTreeAdapter.GroupViewHolder by resource id and clears
 * them again. bind wraps the work in an InnerUnbinder, whose constructor looks up each required
 * view in the source and casts it to the field's type. unbind sets the four fields and its own
 * target to null.
 */
package dalbelia.com.dalbelia.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class ChooseFileTreeAdapter$GroupViewHolder$$ViewBinder<T extends ChooseFileTreeAdapter.GroupViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ChooseFileTreeAdapter.GroupViewHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.ivGroupIcon = finder.findRequiredViewAsType(source, R.id.iv_group_icon, "field 'ivGroupIcon'", ImageView.class);
      target.tvGroupTitle = finder.findRequiredViewAsType(source, R.id.tv_group_title, "field 'tvGroupTitle'", TextView.class);
      target.ivGroupOpen = finder.findRequiredViewAsType(source, R.id.iv_group_open, "field 'ivGroupOpen'", ImageView.class);
      target.rlGroupBtn = finder.findRequiredViewAsType(source, R.id.rl_group_btn, "field 'rlGroupBtn'", RelativeLayout.class);
    }

    public void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a repeated call fails here instead of silently
      // doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ivGroupIcon = null;
      target.tvGroupTitle = null;
      target.ivGroupOpen = null;
      target.rlGroupBtn = null;

      this.target = null;
    }
  }
}
