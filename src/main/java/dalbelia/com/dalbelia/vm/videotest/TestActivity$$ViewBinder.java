/*
 * Fills the six view fields of a TestActivity from its layout by id when bound, and sets them back
 * to null on unbind. bind returns an InnerUnbinder whose constructor does every lookup, so that
 * object is the only handle for undoing the binding.
 */
package dalbelia.com.dalbelia.vm.videotest;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.widget.PullToRefreshLayout;
import dalbelia.com.dalbelia.widget.PullableListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class TestActivity$$ViewBinder<T extends TestActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder(target, finder, source);
  }

  /**
   * Holds the activity between binding and unbinding; a null target marks the bindings as already
   * cleared.
   */
  protected static class InnerUnbinder<T extends TestActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup finds the view by id in source and casts it to the given class; the quoted
      // field name labels the error raised when the view is absent.
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.lyTitleBack = finder.findRequiredViewAsType(source, R.id.ly_title_back, "field 'lyTitleBack'", LinearLayout.class);
      target.plHomeShow = finder.findRequiredViewAsType(source, R.id.pl_home_show, "field 'plHomeShow'", PullableListView.class);
      target.rlMenuHome = finder.findRequiredViewAsType(source, R.id.rl_menu_home, "field 'rlMenuHome'", PullToRefreshLayout.class);
      target.etFind = finder.findRequiredViewAsType(source, R.id.et_find, "field 'etFind'", EditText.class);
      target.tvFind = finder.findRequiredViewAsType(source, R.id.tv_find, "field 'tvFind'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind call fails here instead of running again on a cleared target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvTitle = null;
      target.lyTitleBack = null;
      target.plHomeShow = null;
      target.rlMenuHome = null;
      target.etFind = null;
      target.tvFind = null;

      this.target = null;
    }
  }
}
