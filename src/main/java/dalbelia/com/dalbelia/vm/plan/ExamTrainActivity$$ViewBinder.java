/*
 * Connects ExamTrainActivity's view fields and its click handler to the views in a layout through
 * ButterKnife, and later detaches them. bind creates an InnerUnbinder. Its constructor looks up
 * each id in the source, writes the typed view into the activity's field, and attaches a
 * debouncing listener that forwards clicks on four ids to target.onClick. unbind clears the same
 * fields, removes those four listeners and drops the target, so calling it a second time throws.
 * Every lookup is a required lookup, so an id missing from the layout fails during binding with a
 * message that names the field.
 */
package dalbelia.com.dalbelia.vm.plan;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class ExamTrainActivity$$ViewBinder<T extends ExamTrainActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The caller must keep the returned Unbinder to release the views later.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ExamTrainActivity> implements Unbinder {
    /**
     * Non-null while the views are bound; unbind sets it to null, which is how a second unbind is
     * detected.
     */
    protected T target;

    /**
     * The clicked views are held here only so unbind can remove their listeners; ll_tab_course,
     * ll_tab_studyed and tv_join_exam have no field in the activity.
     */
    private View llTabExamView;

    private View llTabCourseView;

    private View llTabStudyedView;

    private View tvJoinExamView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.lyTitleBack = finder.findRequiredViewAsType(source, R.id.ly_title_back, "field 'lyTitleBack'", LinearLayout.class);
      target.rvList = finder.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
      target.v1 = finder.findRequiredView(source, R.id.v1, "field 'v1'");
      target.v2 = finder.findRequiredView(source, R.id.v2, "field 'v2'");
      target.v3 = finder.findRequiredView(source, R.id.v3, "field 'v3'");
      target.llStudy = finder.findRequiredViewAsType(source, R.id.ll_study, "field 'llStudy'", LinearLayout.class);
      target.pb = finder.findRequiredViewAsType(source, R.id.pb, "field 'pb'", ProgressBar.class);
      target.llCourse = finder.findRequiredViewAsType(source, R.id.ll_course, "field 'llCourse'", RelativeLayout.class);
      // ll_tab_exam is both a field and a click source, so it is looked up once as a plain View,
      // then cast for the field, and the same View is kept for unbind.
      View view = finder.findRequiredView(source, R.id.ll_tab_exam, "field 'llTabExam' and method 'onClick'");
      target.llTabExam = (LinearLayout) finder.castView(view, R.id.ll_tab_exam, "field 'llTabExam'");
      llTabExamView = view;
      // The debouncing listener collapses rapid repeated taps, so onClick runs once for them.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.llExam = finder.findRequiredViewAsType(source, R.id.ll_exam, "field 'llExam'", LinearLayout.class);
      target.tvTotal = finder.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
      target.tvPass = finder.findRequiredViewAsType(source, R.id.tv_pass, "field 'tvPass'", TextView.class);
      target.tvGet = finder.findRequiredViewAsType(source, R.id.tv_get, "field 'tvGet'", TextView.class);
      // The description names only the method, because this id has no matching field in the
      // activity.
      view = finder.findRequiredView(source, R.id.ll_tab_course, "method 'onClick'");
      llTabCourseView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.ll_tab_studyed, "method 'onClick'");
      llTabStudyedView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_join_exam, "method 'onClick'");
      tvJoinExamView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Guards against unbinding twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvTitle = null;
      target.lyTitleBack = null;
      target.rvList = null;
      target.v1 = null;
      target.v2 = null;
      target.v3 = null;
      target.llStudy = null;
      target.pb = null;
      target.llCourse = null;
      target.llTabExam = null;
      target.llExam = null;
      target.tvTotal = null;
      target.tvPass = null;
      target.tvGet = null;

      // Removing the listeners means these views no longer hold the activity through the anonymous
      // listener classes.
      llTabExamView.setOnClickListener(null);
      llTabExamView = null;
      llTabCourseView.setOnClickListener(null);
      llTabCourseView = null;
      llTabStudyedView.setOnClickListener(null);
      llTabStudyedView = null;
      tvJoinExamView.setOnClickListener(null);
      tvJoinExamView = null;

      this.target = null;
    }
  }
}
