/*
 * Binds ErrorListActivity's views and click handlers through ButterKnife. bind creates an
 * InnerUnbinder whose constructor finds each required view in the source and assigns it to the
 * activity's fields. It also gives the back, my-test and analog-exam views a debouncing click
 * listener that forwards to the activity's onClick. The unbinder keeps those three clicked views
 * so unbind can detach their listeners, then nulls every bound field and drops its own reference
 * to the activity; calling unbind a second time throws.
 */
package dalbelia.com.dalbelia.vm.error;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.widget.PullToRefreshLayout;
import dalbelia.com.dalbelia.widget.PullableListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * The generic bound lets one binder serve subclasses of the activity; bind does no lookup itself
 * and leaves all the work to the InnerUnbinder constructor.
 */
public class ErrorListActivity$$ViewBinder<T extends ErrorListActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ErrorListActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove the click listener set on this view; the next two fields
     * serve the same purpose for their views.
     */
    private View lyTitleBackView;

    private View rlMyTestView;

    private View rlAnalogExamView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // Required lookups fail with a message naming the field when the layout lacks the id, so the
      // layout must contain every id used in this constructor.
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      view = finder.findRequiredView(source, R.id.ly_title_back, "field 'lyTitleBack' and method 'onClick'");
      target.lyTitleBack = (LinearLayout) finder.castView(view, R.id.ly_title_back, "field 'lyTitleBack'");
      lyTitleBackView = view;
      // Debounced so a rapid second tap is dropped; every clickable view routes to the single
      // onClick, which tells them apart by view id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.ivMyTest = finder.findRequiredViewAsType(source, R.id.iv_my_test, "field 'ivMyTest'", ImageView.class);
      target.tvMyTest = finder.findRequiredViewAsType(source, R.id.tv_my_test, "field 'tvMyTest'", TextView.class);
      view = finder.findRequiredView(source, R.id.rl_my_test, "field 'rlMyTest' and method 'onClick'");
      target.rlMyTest = (RelativeLayout) finder.castView(view, R.id.rl_my_test, "field 'rlMyTest'");
      rlMyTestView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.ivAnalogExam = finder.findRequiredViewAsType(source, R.id.iv_analog_exam, "field 'ivAnalogExam'", ImageView.class);
      target.tvAnalogExam = finder.findRequiredViewAsType(source, R.id.tv_analog_exam, "field 'tvAnalogExam'", TextView.class);
      view = finder.findRequiredView(source, R.id.rl_analog_exam, "field 'rlAnalogExam' and method 'onClick'");
      target.rlAnalogExam = (RelativeLayout) finder.castView(view, R.id.rl_analog_exam, "field 'rlAnalogExam'");
      rlAnalogExamView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      // The list field is filled from the pl_home_show id, not from an id that matches the field's
      // name.
      target.plErrorShow = finder.findRequiredViewAsType(source, R.id.pl_home_show, "field 'plErrorShow'", PullableListView.class);
      target.rlPullToLayout = finder.findRequiredViewAsType(source, R.id.rl_pull_to_layout, "field 'rlPullToLayout'", PullToRefreshLayout.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A cleared target marks an earlier unbind, so a second call fails here before it touches
      // any field.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvTitle = null;
      target.lyTitleBack = null;
      target.ivMyTest = null;
      target.tvMyTest = null;
      target.rlMyTest = null;
      target.ivAnalogExam = null;
      target.tvAnalogExam = null;
      target.rlAnalogExam = null;
      target.plErrorShow = null;
      target.rlPullToLayout = null;

      // Removing the listeners stops these views from holding the target through the anonymous
      // listener classes once the fields are gone.
      lyTitleBackView.setOnClickListener(null);
      lyTitleBackView = null;
      rlMyTestView.setOnClickListener(null);
      rlMyTestView = null;
      rlAnalogExamView.setOnClickListener(null);
      rlAnalogExamView = null;

      this.target = null;
    }
  }
}
