/*
 * Connects SafeMenuActivity's seven view fields to its layout and routes clicks on the back area,
 * the find icon and the more-class area to bufferClick. The InnerUnbinder constructor does all
 * lookups; unbind clears the fields and also detaches the three click listeners, which is why
 * those three views are kept in fields of their own.
 */
package dalbelia.com.dalbelia.vm.safety;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class SafeMenuActivity$$ViewBinder<T extends SafeMenuActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends SafeMenuActivity> implements Unbinder {
    protected T target;

    private View lyTitleBackView;

    private View ivTitleFindView;

    private View rlTitleMoreClassView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // Clickable views use findRequiredView plus castView because the raw View is needed both for
      // the listener and for unbind; castView converts it to the field's declared type, and a
      // missing id fails the binding.
      View view;
      view = finder.findRequiredView(source, R.id.ly_title_back, "field 'lyTitleBack' and method 'bufferClick'");
      target.lyTitleBack = finder.castView(view, R.id.ly_title_back, "field 'lyTitleBack'");
      lyTitleBackView = view;
      // DebouncingOnClickListener drops a click that arrives right after another, so a quick
      // double tap reaches bufferClick once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.bufferClick(p0);
        }
      });
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.ivTitleClass = finder.findRequiredViewAsType(source, R.id.iv_title_class, "field 'ivTitleClass'", ImageView.class);
      view = finder.findRequiredView(source, R.id.iv_title_find, "field 'ivTitleFind' and method 'bufferClick'");
      target.ivTitleFind = finder.castView(view, R.id.iv_title_find, "field 'ivTitleFind'");
      ivTitleFindView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.bufferClick(p0);
        }
      });
      target.lvLayCenterMenu = finder.findRequiredViewAsType(source, R.id.lv_lay_center_menu, "field 'lvLayCenterMenu'", ListView.class);
      view = finder.findRequiredView(source, R.id.rl_title_more_class, "field 'rlTitleMoreClass' and method 'bufferClick'");
      target.rlTitleMoreClass = finder.castView(view, R.id.rl_title_more_class, "field 'rlTitleMoreClass'");
      rlTitleMoreClassView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.bufferClick(p0);
        }
      });
      target.rlTitleMoreFind = finder.findRequiredViewAsType(source, R.id.rl_title_more_find, "field 'rlTitleMoreFind'", RelativeLayout.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A second call throws because target is already null; removing the listeners below stops
      // the views from keeping the activity reachable through the anonymous listeners that capture
      // target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.lyTitleBack = null;
      target.tvTitle = null;
      target.ivTitleClass = null;
      target.ivTitleFind = null;
      target.lvLayCenterMenu = null;
      target.rlTitleMoreClass = null;
      target.rlTitleMoreFind = null;

      lyTitleBackView.setOnClickListener(null);
      lyTitleBackView = null;
      ivTitleFindView.setOnClickListener(null);
      ivTitleFindView = null;
      rlTitleMoreClassView.setOnClickListener(null);
      rlTitleMoreClassView = null;

      this.target = null;
    }
  }
}
