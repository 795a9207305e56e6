/*
 * Binds the five view fields of ScClassActivity to views in its layout and clears them again. bind
 * returns an InnerUnbinder whose constructor looks up each view by id and casts it to the field's
 * type. unbind sets every field back to null.
 */
package dalbelia.com.dalbelia.vm.more.competition;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

public class ScClassActivity$$ViewBinder<T extends ScClassActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ScClassActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType throws if the id is not found or the view is of another type. The
      // quoted field name is used in that error message.
      target.ivTitleBack = finder.findRequiredViewAsType(source, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
      target.lyTitleBack = finder.findRequiredViewAsType(source, R.id.ly_title_back, "field 'lyTitleBack'", LinearLayout.class);
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.lvKc = finder.findRequiredViewAsType(source, R.id.lv_kc, "field 'lvKc'", ListView.class);
      target.pullToLayout = finder.findRequiredViewAsType(source, R.id.pull_to_layout, "field 'pullToLayout'", PullToRefreshLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Only the first unbind succeeds, because it sets target to null at the end; any later call
      // throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ivTitleBack = null;
      target.lyTitleBack = null;
      target.tvTitle = null;
      target.lvKc = null;
      target.pullToLayout = null;

      this.target = null;
    }
  }
}
