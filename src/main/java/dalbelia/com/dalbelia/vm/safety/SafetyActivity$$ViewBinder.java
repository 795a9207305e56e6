/*
 * Finds the seven views SafetyActivity declares, assigns them to its fields, and routes clicks on
 * the more button and the back area to the activity's onClick. bind hands back an InnerUnbinder.
 * Its constructor does the lookups and keeps the two clickable views, so unbind can remove their
 * listeners as well as null the target's fields.
 */
package dalbelia.com.dalbelia.vm.safety;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.widget.PullToRefreshLayout;
import dalbelia.com.dalbelia.widget.PullableListView;
import dalbelia.com.dalbelia.widget.PullableScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class SafetyActivity$$ViewBinder<T extends SafetyActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends SafetyActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can detach the click listener set in the constructor; lyTitleBackView
     * below does the same.
     */
    private View rlTitleMoreView;

    private View lyTitleBackView;

    /**
     * target is final so the anonymous listeners can capture it.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.ivTitleMore = finder.findRequiredViewAsType(source, R.id.iv_title_more, "field 'ivTitleMore'", ImageView.class);
      // The raw View is fetched and then cast because it is needed twice, once for the field and
      // once to attach the listener; the description names both so a missing view reports both
      // uses.
      view = finder.findRequiredView(source, R.id.rl_title_more, "field 'rlTitleMore' and method 'onClick'");
      target.rlTitleMore = finder.castView(view, R.id.rl_title_more, "field 'rlTitleMore'");
      rlTitleMoreView = view;
      // DebouncingOnClickListener ignores further clicks until the main thread has handled the
      // current one, then forwards the view to target.onClick.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      // SafetyActivity.initEvents also sets a click listener on this view; a view holds a single
      // click listener, so whichever is set later is the one in use.
      view = finder.findRequiredView(source, R.id.ly_title_back, "field 'lyTitleBack' and method 'onClick'");
      target.lyTitleBack = finder.castView(view, R.id.ly_title_back, "field 'lyTitleBack'");
      lyTitleBackView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.plHomeShow = finder.findRequiredViewAsType(source, R.id.pl_home_show, "field 'plHomeShow'", PullableListView.class);
      target.slHomeView = finder.findRequiredViewAsType(source, R.id.sl_home_view, "field 'slHomeView'", PullableScrollView.class);
      target.pullToRefreshLayout = finder.findRequiredViewAsType(source, R.id.rl_menu_home, "field 'pullToRefreshLayout'", PullToRefreshLayout.class);
    }

    @Override public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvTitle = null;
      target.ivTitleMore = null;
      target.rlTitleMore = null;
      target.lyTitleBack = null;
      target.plHomeShow = null;
      target.slHomeView = null;
      target.pullToRefreshLayout = null;

      // Listeners are removed before the references are dropped, so these views stop calling into
      // the activity after unbind.
      rlTitleMoreView.setOnClickListener(null);
      rlTitleMoreView = null;
      lyTitleBackView.setOnClickListener(null);
      lyTitleBackView = null;

      this.target = null;
    }
  }
}
