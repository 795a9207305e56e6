/*
 * Copies each bound view of an ExamActivity into its field by looking it up by id in source, and
 * clears those fields again on unbind. bind hands all the work to InnerUnbinder, whose constructor
 * performs every lookup and keeps the target so that unbind can reach it later.
 */
package dalbelia.com.dalbelia.vm.exam;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class ExamActivity$$ViewBinder<T extends ExamActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target between bind and unbind; a null target marks the bindings as already cleared.
   */
  protected static class InnerUnbinder<T extends ExamActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required and typed. A missing view, or one of another class, throws rather
      // than leaving the field null, and the quoted string names the field in that error.
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.lyTitleBack = finder.findRequiredViewAsType(source, R.id.ly_title_back, "field 'lyTitleBack'", LinearLayout.class);
      target.examName = finder.findRequiredViewAsType(source, R.id.exam_name, "field 'examName'", TextView.class);
      target.tvExamCount = finder.findRequiredViewAsType(source, R.id.tv_exam_count, "field 'tvExamCount'", TextView.class);
      target.tvExamFinishCount = finder.findRequiredViewAsType(source, R.id.tv_exam_finish_count, "field 'tvExamFinishCount'", TextView.class);
      target.tvExamNoFinishCount = finder.findRequiredViewAsType(source, R.id.tv_exam_no_finish_count, "field 'tvExamNoFinishCount'", TextView.class);
      target.lyExamContent = finder.findRequiredViewAsType(source, R.id.ly_exam_content, "field 'lyExamContent'", LinearLayout.class);
      target.btnExamBack = finder.findRequiredViewAsType(source, R.id.btn_exam_back, "field 'btnExamBack'", Button.class);
      target.btnExamCommit = finder.findRequiredViewAsType(source, R.id.btn_exam_commit, "field 'btnExamCommit'", Button.class);
      target.btnExamNext = finder.findRequiredViewAsType(source, R.id.btn_exam_next, "field 'btnExamNext'", Button.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second call to unbind fails here instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvTitle = null;
      target.lyTitleBack = null;
      target.examName = null;
      target.tvExamCount = null;
      target.tvExamFinishCount = null;
      target.tvExamNoFinishCount = null;
      target.lyExamContent = null;
      target.btnExamBack = null;
      target.btnExamCommit = null;
      target.btnExamNext = null;

      // Dropping the reference means this unbinder no longer keeps the activity reachable, even if
      // the unbinder itself is still held.
      this.target = null;
    }
  }
}
