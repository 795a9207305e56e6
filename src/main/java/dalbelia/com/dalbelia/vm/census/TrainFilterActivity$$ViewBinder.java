/*
 * Binds the filter screen's views into a TrainFilterActivity and wires its click handling, using
 * ButterKnife's generated-binder shape. bind creates an InnerUnbinder, whose constructor looks up
 * each view by id and assigns it to the activity's fields. Four of those views get debounced click
 * listeners that forward to the activity's onClick. unbind later clears the fields, detaches those
 * listeners and drops the target, and it may run only once.
 */
package dalbelia.com.dalbelia.vm.census;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class TrainFilterActivity$$ViewBinder<T extends TrainFilterActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All lookups happen in the InnerUnbinder constructor, so the activity's fields are filled as
    // soon as bind returns.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends TrainFilterActivity> implements Unbinder {
    protected T target;

    /**
     * The clickable views are held here so unbind can remove their listeners after the activity's
     * own fields have been nulled.
     */
    private View lyTitleBackClickedView;

    private View tvStartTimeClickedView;

    private View tvEndTimeClickedView;

    private View tvDeptClickedView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // This variable is reused for each view that needs both a field and a click listener.
      View view;
      // The description string is what ButterKnife reports if the required id is missing from the
      // layout.
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      view = finder.findRequiredView(source, R.id.ly_title_back, "field 'lyTitleBack' and method 'onClick'");
      target.lyTitleBack = (LinearLayout) finder.castView(view, R.id.ly_title_back, "field 'lyTitleBack'");
      lyTitleBackClickedView = view;
      // Each of the four listeners forwards to target.onClick, which tells the views apart by id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.etName = finder.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
      view = finder.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onClick'");
      target.tvStartTime = (TextView) finder.castView(view, R.id.tv_start_time, "field 'tvStartTime'");
      tvStartTimeClickedView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onClick'");
      target.tvEndTime = (TextView) finder.castView(view, R.id.tv_end_time, "field 'tvEndTime'");
      tvEndTimeClickedView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.btnFilter = finder.findRequiredViewAsType(source, R.id.btn_filter, "field 'btnFilter'", Button.class);
      view = finder.findRequiredView(source, R.id.tv_dept, "field 'tvDept' and method 'onClick'");
      target.tvDept = (TextView) finder.castView(view, R.id.tv_dept, "field 'tvDept'");
      tvDeptClickedView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      // The spinner gets no listener here, because the activity attaches its own selection
      // listener in initEvents.
      target.spList = finder.findRequiredViewAsType(source, R.id.sp_list, "field 'spList'", Spinner.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind has already run, so a second call fails instead of
      // dereferencing cleared views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvTitle = null;
      target.lyTitleBack = null;
      target.etName = null;
      target.tvStartTime = null;
      target.tvEndTime = null;
      target.btnFilter = null;
      target.tvDept = null;
      target.spList = null;

      // The anonymous listeners capture the activity, so detaching them stops the views from
      // keeping it reachable.
      lyTitleBackClickedView.setOnClickListener(null);
      lyTitleBackClickedView = null;
      tvStartTimeClickedView.setOnClickListener(null);
      tvStartTimeClickedView = null;
      tvEndTimeClickedView.setOnClickListener(null);
      tvEndTimeClickedView = null;
      tvDeptClickedView.setOnClickListener(null);
      tvDeptClickedView = null;

      // Clearing the target is what makes any later unbind call throw.
      this.target = null;
    }
  }
}
