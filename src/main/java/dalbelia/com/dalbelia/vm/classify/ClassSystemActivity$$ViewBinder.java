/*
 * Binds the title-bar search icon and its container in ClassSystemActivity to their layout views,
 * and unbind clears both fields again; bind hands the work to InnerUnbinder, which looks each view
 * up by id and type.
 */
package dalbelia.com.dalbelia.vm.classify;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import dalbelia.com.dalbelia.R;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class ClassSystemActivity$$ViewBinder<T extends ClassSystemActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ClassSystemActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.ivTitleMore = finder.findRequiredViewAsType(source, R.id.iv_title_more, "field 'ivTitleMore'", ImageView.class);
      target.rlTitleMore = finder.findRequiredViewAsType(source, R.id.rl_title_more, "field 'rlTitleMore'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind call fails here, since target is nulled after the first one clears the
      // fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ivTitleMore = null;
      target.rlTitleMore = null;

      this.target = null;
    }
  }
}
