/*
 * Binds FindActivity's six view fields and its cancel click handler to views in the layout, and
 * undoes both on unbind. The InnerUnbinder constructor looks up each required view by id. It casts
 * where the field has a concrete type; vBar is taken as a plain View. The cancel view is kept in
 * tvCancleView so unbind can detach its listener as well as clear the fields.
 */
package dalbelia.com.dalbelia.vm.find.view;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.widget.PullToRefreshLayout;
import dalbelia.com.dalbelia.widget.PullableListView;
import dalbelia.com.dalbelia.widget.PullableScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class FindActivity$$ViewBinder<T extends FindActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends FindActivity> implements Unbinder {
    protected T target;

    /**
     * The activity has no field for the cancel view; it is held here only so unbind can detach its
     * listener.
     */
    private View tvCancleView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.etFindInput = finder.findRequiredViewAsType(source, R.id.et_find_input, "field 'etFindInput'", EditText.class);
      target.lvFindHistory = finder.findRequiredViewAsType(source, R.id.lv_find_history, "field 'lvFindHistory'", ListView.class);
      target.vBar = finder.findRequiredView(source, R.id.v_bar, "field 'vBar'");
      target.plHomeShow = finder.findRequiredViewAsType(source, R.id.pl_home_show, "field 'plHomeShow'", PullableListView.class);
      target.slPullScrollView = finder.findRequiredViewAsType(source, R.id.sl_pull_scroll_view, "field 'slPullScrollView'", PullableScrollView.class);
      target.rlPullToLayout = finder.findRequiredViewAsType(source, R.id.rl_pull_to_layout, "field 'rlPullToLayout'", PullToRefreshLayout.class);
      // The "method 'click'" text names what the view is needed for in the error raised if the id
      // is missing.
      View view = finder.findRequiredView(source, R.id.tv_cancle, "method 'click'");
      tvCancleView = view;
      // DebouncingOnClickListener ignores a second click that arrives before the first has been
      // handled, then forwards the clicked view to target.click.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.click(clicked);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A repeat call throws because target was set to null at the end of the first unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.etFindInput = null;
      target.lvFindHistory = null;
      target.vBar = null;
      target.plHomeShow = null;
      target.slPullScrollView = null;
      target.rlPullToLayout = null;

      // Removing the listener drops the anonymous class's reference to the activity.
      tvCancleView.setOnClickListener(null);
      tvCancleView = null;

      this.target = null;
    }
  }
}
