/*
 * Assigns the four view fields of CompetitionListAdapter.ViewHolder by id when bound and nulls
 * them on unbind. Each lookup requires the view to exist and to have the declared type. A second
 * unbind throws, because the target reference is cleared after the first.
 */
package dalbelia.com.dalbelia.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class CompetitionListAdapter$ViewHolder$$ViewBinder<T extends CompetitionListAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends CompetitionListAdapter.ViewHolder> implements Unbinder {
    protected T target;

    /**
     * Fields are written directly, so the holder class and its fields must stay visible within
     * this package.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.tvCompanyName = finder.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
      target.tvItemTitle = finder.findRequiredViewAsType(source, R.id.tv_item_title, "field 'tvItemTitle'", TextView.class);
      target.icBg = finder.findRequiredViewAsType(source, R.id.ic_bg, "field 'icBg'", ImageView.class);
      target.tvItemTitleTwo = finder.findRequiredViewAsType(source, R.id.tv_item_title_two, "field 'tvItemTitleTwo'", TextView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // Reached only on a repeated unbind, since target is nulled at the end of the first one.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvCompanyName = null;
      target.tvItemTitle = null;
      target.icBg = null;
      target.tvItemTitleTwo = null;

      this.target = null;
    }
  }
}
