/*
 * Binds the five views of MessageDetailsActivity by id from a given source into the activity's
 * fields, and later clears them. bind hands the work to InnerUnbinder: its constructor does every
 * lookup and its unbind nulls the same fields. No click listeners are attached here; the activity
 * wires its own back-row listener.
 */
package dalbelia.com.dalbelia.vm.message;

import android.widget.LinearLayout;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class MessageDetailsActivity$$ViewBinder<T extends dalbelia.com.dalbelia.vm.message.MessageDetailsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends dalbelia.com.dalbelia.vm.message.MessageDetailsActivity> implements Unbinder {
    protected T target;

    /**
     * Each lookup must succeed. A view that is missing, or is not of the requested class, makes
     * ButterKnife throw, and the quoted field name appears in that error.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.lyTitleBack = finder.findRequiredViewAsType(source, R.id.ly_title_back, "field 'lyTitleBack'", LinearLayout.class);
      target.tvDetailsTitle = finder.findRequiredViewAsType(source, R.id.tv_details_title, "field 'tvDetailsTitle'", TextView.class);
      target.tvDetailsTime = finder.findRequiredViewAsType(source, R.id.tv_details_time, "field 'tvDetailsTime'", TextView.class);
      target.tvDetailsContent = finder.findRequiredViewAsType(source, R.id.tv_details_content, "field 'tvDetailsContent'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws rather than silently repeating the
      // clearing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvTitle = null;
      target.lyTitleBack = null;
      target.tvDetailsTitle = null;
      target.tvDetailsTime = null;
      target.tvDetailsContent = null;

      this.target = null;
    }
  }
}
