/*
 * Assigns the four views of an InvestigationAdapter.ViewHolder from a row by id, and clears them
 * on unbind. bind returns an InnerUnbinder that holds the holder until then, and unbind may run
 * only once.
 */
package dalbelia.com.dalbelia.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class InvestigationAdapter$ViewHolder$$ViewBinder<T extends InvestigationAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends InvestigationAdapter.ViewHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each id must be present in the row with the stated view type. Otherwise the required
      // lookup fails and names the field.
      target.ivIcon = finder.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.tvTime = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
      target.tvTips = finder.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A cleared target means this unbinder was already used, so a repeat call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ivIcon = null;
      target.tvTitle = null;
      target.tvTime = null;
      target.tvTips = null;

      this.target = null;
    }
  }
}
