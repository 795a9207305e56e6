/*
 * Binds the two title-bar views of PlayWebActivity by id when bind is called, and sets them back
 * to null on unbind. The InnerUnbinder holds the activity between the two calls, and a second
 * unbind throws.
 */
package dalbelia.com.dalbelia.vm.classify;

import android.widget.LinearLayout;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * This works for PlayWebActivity and any subclass of it.
 */
public class PlayWebActivity$$ViewBinder<T extends PlayWebActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends PlayWebActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Both views are required; a missing id or a wrong view type makes the finder fail with the
      // quoted field name.
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.lyTitleBack = finder.findRequiredViewAsType(source, R.id.ly_title_back, "field 'lyTitleBack'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvTitle = null;
      target.lyTitleBack = null;

      // Dropping the target makes any later unbind throw, and this unbinder no longer holds the
      // activity.
      this.target = null;
    }
  }
}
