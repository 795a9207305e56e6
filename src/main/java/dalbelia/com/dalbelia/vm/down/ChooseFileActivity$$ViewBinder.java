/*
 * Binds ChooseFileActivity's layout views into the activity's fields, routes clicks on the back
 * area and the download label to the activity's onClick, and undoes all of this on unbind. bind
 * creates an InnerUnbinder, whose constructor looks up each required view through the Finder and
 * keeps the two clickable views so their listeners can be removed later. Each binding can be
 * unbound only once, and a second call throws.
 */
package dalbelia.com.dalbelia.vm.down;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class ChooseFileActivity$$ViewBinder<T extends dalbelia.com.dalbelia.vm.down.ChooseFileActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the bound activity and the two views that have click listeners, from binding until
   * unbinding.
   */
  protected static class InnerUnbinder<T extends dalbelia.com.dalbelia.vm.down.ChooseFileActivity> implements Unbinder {
    protected T target;

    /**
     * Back-area view, kept so unbind can detach its listener.
     */
    private View view2131297003;

    /**
     * Download-label view, kept for the same reason as the back-area view.
     */
    private View view2131297488;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // The quoted description names the field in the error raised when the view is missing or has
      // the wrong type.
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.rlTitleMore = finder.findRequiredViewAsType(source, R.id.rl_title_more, "field 'rlTitleMore'", RelativeLayout.class);
      view = finder.findRequiredView(source, R.id.ly_title_back, "field 'lyTitleBack' and method 'onClick'");
      target.lyTitleBack = (LinearLayout) finder.castView(view, R.id.ly_title_back, "field 'lyTitleBack'");
      view2131297003 = view;
      // The debouncing listener drops a rapid repeat tap, so onClick is not run twice for one
      // double tap.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.elvChooseFile = finder.findRequiredViewAsType(source, R.id.elv_choose_file, "field 'elvChooseFile'", ExpandableListView.class);
      target.cbPopCheckAll = finder.findRequiredViewAsType(source, R.id.cb_pop_check_all, "field 'cbPopCheckAll'", CheckBox.class);
      view = finder.findRequiredView(source, R.id.tv_pop_down, "field 'tvPopDown' and method 'onClick'");
      target.tvPopDown = (TextView) finder.castView(view, R.id.tv_pop_down, "field 'tvPopDown'");
      view2131297488 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.rlChooseDown = finder.findRequiredViewAsType(source, R.id.rl_choose_down, "field 'rlChooseDown'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind has already run on this binding.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvTitle = null;
      target.rlTitleMore = null;
      target.lyTitleBack = null;
      target.elvChooseFile = null;
      target.cbPopCheckAll = null;
      target.tvPopDown = null;
      target.rlChooseDown = null;

      // Listeners are detached before the references are dropped, so the anonymous listeners no
      // longer hold on to the activity.
      view2131297003.setOnClickListener(null);
      view2131297003 = null;
      view2131297488.setOnClickListener(null);
      view2131297488 = null;

      // Clearing the target makes any later unbind call throw.
      this.target = null;
    }
  }
}
