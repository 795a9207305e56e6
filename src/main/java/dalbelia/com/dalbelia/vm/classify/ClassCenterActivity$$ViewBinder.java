/*
 * Generated ButterKnife binder for ClassCenterActivity. bind wraps the target in an InnerUnbinder,
 * whose constructor looks up the ly_tab view as a required LinearLayout and stores it in lyTab.
 * unbind later clears that field again.
 */
package dalbelia.com.dalbelia.vm.classify;

import android.widget.LinearLayout;

import dalbelia.com.dalbelia.R;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class ClassCenterActivity$$ViewBinder<T extends ClassCenterActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ClassCenterActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.lyTab = finder.findRequiredViewAsType(source, R.id.ly_tab, "field 'lyTab'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds the target already null and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.lyTab = null;

      this.target = null;
    }
  }
}
