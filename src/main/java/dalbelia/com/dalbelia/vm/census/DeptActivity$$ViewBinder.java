/*
 * Binds the title text, the back button and the WebView of a DeptActivity by resource id, and
 * clears them on unbind. bind returns an InnerUnbinder that performs the required lookups through
 * the Finder and keeps the target. unbind nulls the three fields and then the target, so it can
 * succeed only once.
 */
package dalbelia.com.dalbelia.vm.census;

import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class DeptActivity$$ViewBinder<T extends DeptActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends DeptActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.lyTitleBack = finder.findRequiredViewAsType(source, R.id.ly_title_back, "field 'lyTitleBack'", LinearLayout.class);
      // The field webView is bound to the view with id wv_show; a missing or mistyped view makes
      // the bind fail.
      target.webView = finder.findRequiredViewAsType(source, R.id.wv_show, "field 'webView'", WebView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A second unbind finds target already cleared and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvTitle = null;
      target.lyTitleBack = null;
      target.webView = null;

      this.target = null;
    }
  }
}
