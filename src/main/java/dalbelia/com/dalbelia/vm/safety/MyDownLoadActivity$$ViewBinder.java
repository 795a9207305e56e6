/*
 * Connects the ten view fields of MyDownLoadActivity to the views in its layout and later releases
 * them. bind returns an InnerUnbinder whose constructor does every lookup at once and whose unbind
 * clears the same fields. Each binding can be unbound once.
 */
package dalbelia.com.dalbelia.vm.safety;

import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.widget.DeleteList.SwipeMenuListView;
import dalbelia.com.dalbelia.widget.PullToRefreshLayout;
import dalbelia.com.dalbelia.widget.PullableScrollView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class MyDownLoadActivity$$ViewBinder<T extends MyDownLoadActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * target is the activity whose fields are filled; it becomes null after unbind, which is how a
   * second unbind is detected.
   */
  protected static class InnerUnbinder<T extends MyDownLoadActivity> implements Unbinder {
    protected T target;

    /**
     * Each lookup uses findRequiredViewAsType, which fails when the id is absent from source, so
     * every field is non-null once construction completes; the quoted text names the field in that
     * failure message.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.tvTitleMore = finder.findRequiredViewAsType(source, R.id.tv_title_more, "field 'tvTitleMore'", TextView.class);
      target.rlTitleMore = finder.findRequiredViewAsType(source, R.id.rl_title_more, "field 'rlTitleMore'", RelativeLayout.class);
      target.lyTitleBack = finder.findRequiredViewAsType(source, R.id.ly_title_back, "field 'lyTitleBack'", LinearLayout.class);
      target.listview = finder.findRequiredViewAsType(source, R.id.listview, "field 'listview'", SwipeMenuListView.class);
      target.slHomeView = finder.findRequiredViewAsType(source, R.id.sl_home_view, "field 'slHomeView'", PullableScrollView.class);
      target.rlMenuHome = finder.findRequiredViewAsType(source, R.id.rl_menu_home, "field 'rlMenuHome'", PullToRefreshLayout.class);
      target.cbPopCheckAll = finder.findRequiredViewAsType(source, R.id.cb_pop_check_all, "field 'cbPopCheckAll'", CheckBox.class);
      target.tvPopDelete = finder.findRequiredViewAsType(source, R.id.tv_pop_delete, "field 'tvPopDelete'", TextView.class);
      target.rlMyDownLoadDelete = finder.findRequiredViewAsType(source, R.id.rl_my_down_load_delete, "field 'rlMyDownLoadDelete'", RelativeLayout.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A repeat call throws here rather than passing silently, because the first call nulled
      // target; the fields are cleared before target so the activity holds no views after
      // unbinding.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvTitle = null;
      target.tvTitleMore = null;
      target.rlTitleMore = null;
      target.lyTitleBack = null;
      target.listview = null;
      target.slHomeView = null;
      target.rlMenuHome = null;
      target.cbPopCheckAll = null;
      target.tvPopDelete = null;
      target.rlMyDownLoadDelete = null;

      this.target = null;
    }
  }
}
