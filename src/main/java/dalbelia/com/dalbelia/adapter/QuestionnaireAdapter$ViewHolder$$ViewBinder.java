/*
 * Assigns the title and time views of a questionnaire row to QuestionnaireAdapter.ViewHolder, and
 * clears them again on unbind.
 */
package dalbelia.com.dalbelia.adapter;

import android.widget.TextView;

import dalbelia.com.dalbelia.R;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class QuestionnaireAdapter$ViewHolder$$ViewBinder<T extends QuestionnaireAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends QuestionnaireAdapter.ViewHolder> implements Unbinder {
    protected T target;

    /**
     * Each lookup throws if its id is missing from source or the view is not a TextView.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.itemQuestionTitle = finder.findRequiredViewAsType(source, R.id.item_question_title, "field 'itemQuestionTitle'", TextView.class);
      target.tvQuestionTime = finder.findRequiredViewAsType(source, R.id.tv_question_time, "field 'tvQuestionTime'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target is null after the first unbind, so a repeat call throws instead of clearing the
      // fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.itemQuestionTitle = null;
      target.tvQuestionTime = null;

      this.target = null;
    }
  }
}
