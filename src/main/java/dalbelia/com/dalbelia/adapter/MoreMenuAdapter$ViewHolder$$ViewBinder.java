/*
 * Binds the icon, name and clickable layout of a MoreMenuAdapter.ViewHolder from a menu row by id,
 * and clears them through the Unbinder that bind returns. That unbinder holds the holder until
 * unbind and accepts a single unbind.
 */
package dalbelia.com.dalbelia.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class MoreMenuAdapter$ViewHolder$$ViewBinder<T extends MoreMenuAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends MoreMenuAdapter.ViewHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // For each required lookup, a missing id or a mismatched view class makes it fail, naming
      // the field.
      target.ivMenuIcon = finder.findRequiredViewAsType(source, R.id.iv_menu_icon, "field 'ivMenuIcon'", ImageView.class);
      target.tvMenuName = finder.findRequiredViewAsType(source, R.id.tv_menu_name, "field 'tvMenuName'", TextView.class);
      target.lyMenu = finder.findRequiredViewAsType(source, R.id.ly_menu, "field 'lyMenu'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ivMenuIcon = null;
      target.tvMenuName = null;
      target.lyMenu = null;

      // Nulling the target frees the holder and makes any later unbind throw.
      this.target = null;
    }
  }
}
