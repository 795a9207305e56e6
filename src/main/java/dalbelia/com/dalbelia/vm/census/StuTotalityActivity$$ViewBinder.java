/*
 * Binds the six title and list views of StuTotalityActivity by id and clears them again. bind
 * creates an InnerUnbinder whose constructor assigns every field, and unbind sets them back to
 * null. Each lookup is required, so a layout missing any of these ids, or holding a view of
 * another type, fails at bind time. An unbinder can be used only once.
 */
package dalbelia.com.dalbelia.vm.census;

import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.widget.tab.widget.pullrefresh.AbPullToRefreshView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class StuTotalityActivity$$ViewBinder<T extends StuTotalityActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends StuTotalityActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // The quoted field name appears in the error raised when the view is missing or of the wrong
      // type.
      target.lyTitleBack = finder.findRequiredViewAsType(source, R.id.ly_title_back, "field 'lyTitleBack'", LinearLayout.class);
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.rlTitleMore = finder.findRequiredViewAsType(source, R.id.rl_title_more, "field 'rlTitleMore'", RelativeLayout.class);
      target.tvTitleMore = finder.findRequiredViewAsType(source, R.id.tv_title_more, "field 'tvTitleMore'", TextView.class);
      target.pulltorefreshview = finder.findRequiredViewAsType(source, R.id.pulltorefreshview, "field 'pulltorefreshview'", AbPullToRefreshView.class);
      target.lvStuTotality = finder.findRequiredViewAsType(source, R.id.lv_stu_totality, "field 'lvStuTotality'", ListView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // target doubles as the bound marker, so a second unbind raises IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.lyTitleBack = null;
      target.tvTitle = null;
      target.rlTitleMore = null;
      target.tvTitleMore = null;
      target.pulltorefreshview = null;
      target.lvStuTotality = null;

      // Clearing target marks this unbinder as used, and it no longer holds the activity.
      this.target = null;
    }
  }
}
