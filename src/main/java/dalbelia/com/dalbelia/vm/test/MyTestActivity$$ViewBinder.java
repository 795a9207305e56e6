/*
 * Binds the views of MyTestActivity, wires its two tab labels to the activity's click handler, and
 * later undoes both. bind hands all the work to InnerUnbinder. Its constructor looks up each
 * required view in source by id and stores it on the target, failing if a view is missing or has
 * the wrong type. It keeps its own references to the two clickable views so that unbind can detach
 * their listeners. unbind then nulls every bound field and the target, so a second call throws.
 */
package dalbelia.com.dalbelia.vm.test;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class MyTestActivity$$ViewBinder<T extends MyTestActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends MyTestActivity> implements Unbinder {
    protected T target;

    /**
     * Held only so unbind can remove the click listener, because the target's matching field is
     * nulled before that point.
     */
    private View wdtkViewRef;
    private View jttkViewRef;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.lyTitleBack = finder.findRequiredViewAsType(source, R.id.ly_title_back, "field 'lyTitleBack'", LinearLayout.class);
      target.elvMyTest = finder.findRequiredViewAsType(source, R.id.elv_my_test, "field 'elvMyTest'", ExpandableListView.class);
      target.tvTitleMore = finder.findRequiredViewAsType(source, R.id.tv_title_more, "field 'tvTitleMore'", TextView.class);
      target.rlTitleMore = finder.findRequiredViewAsType(source, R.id.rl_title_more, "field 'rlTitleMore'", RelativeLayout.class);
      // One lookup serves both the field and the click method, which is why the description passed
      // for error messages names both.
      View wdtkView = finder.findRequiredView(source, R.id.tv_wdtk, "field 'tvWdtk' and method 'onViewClicked'");
      target.tvWdtk = (TextView) finder.castView(wdtkView, R.id.tv_wdtk, "field 'tvWdtk'");
      wdtkViewRef = wdtkView;
      // Each click goes through Butter Knife's debouncing listener to the target's single
      // onViewClicked, which tells the tabs apart by view id.
      wdtkView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onViewClicked(view);
        }
      });
      View jttkView = finder.findRequiredView(source, R.id.tv_jttk, "field 'tvJttk' and method 'onViewClicked'");
      target.tvJttk = (TextView) finder.castView(jttkView, R.id.tv_jttk, "field 'tvJttk'");
      jttkViewRef = jttkView;
      jttkView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onViewClicked(view);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a second call fails here rather than on the
      // already-nulled listener references.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvTitle = null;
      target.lyTitleBack = null;
      target.elvMyTest = null;
      target.tvTitleMore = null;
      target.rlTitleMore = null;
      target.tvWdtk = null;
      target.tvJttk = null;

      wdtkViewRef.setOnClickListener(null);
      wdtkViewRef = null;
      jttkViewRef.setOnClickListener(null);
      jttkViewRef = null;

      this.target = null;
    }
  }
}
