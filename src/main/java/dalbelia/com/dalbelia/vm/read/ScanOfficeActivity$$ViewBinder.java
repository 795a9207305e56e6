/*
 * Fills ScanOfficeActivity's title text, back-button container and light-toggle text fields, and
 * nulls them on unbind. bind returns an InnerUnbinder whose constructor performs the three
 * required lookups and stores the target. unbind clears the fields and then the target.
 */
package dalbelia.com.dalbelia.vm.read;

import android.widget.LinearLayout;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class ScanOfficeActivity$$ViewBinder<T extends ScanOfficeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ScanOfficeActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.lyTitleBack = finder.findRequiredViewAsType(source, R.id.ly_title_back, "field 'lyTitleBack'", LinearLayout.class);
      // tvOpenLight is the view whose click toggles the flashlight and whose label is swapped
      // between open_night and close_night.
      target.tvOpenLight = finder.findRequiredViewAsType(source, R.id.tv_open_light, "field 'tvOpenLight'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // The stored target is nulled after the first unbind, so a repeat call throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvTitle = null;
      target.lyTitleBack = null;
      target.tvOpenLight = null;

      this.target = null;
    }
  }
}
