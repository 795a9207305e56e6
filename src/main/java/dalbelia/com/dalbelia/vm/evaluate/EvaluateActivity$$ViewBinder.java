/*
 * Binds the evaluation screen's views into EvaluateActivity's fields and wires its commit button,
 * returning an Unbinder that later releases them. bind creates an InnerUnbinder whose constructor
 * looks up each view in source by id and assigns it to the target. The commit button also gets a
 * debouncing click listener that forwards to bufferClick. unbind reverses this: it nulls every
 * bound field, detaches the button listener and forgets the target, so it can succeed only once
 * per bind.
 */
package dalbelia.com.dalbelia.vm.evaluate;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.widget.StarBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class EvaluateActivity$$ViewBinder<T extends dalbelia.com.dalbelia.vm.evaluate.EvaluateActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new EvaluateActivity$$ViewBinder.InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends dalbelia.com.dalbelia.vm.evaluate.EvaluateActivity> implements Unbinder {
    protected T target;

    private View view2131296325;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.ivTitleBack = finder.findRequiredViewAsType(source, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
      target.lyTitleBack = finder.findRequiredViewAsType(source, R.id.ly_title_back, "field 'lyTitleBack'", LinearLayout.class);
      target.sbEvaluateStart = finder.findRequiredViewAsType(source, R.id.sb_evaluate_start, "field 'sbEvaluateStart'", StarBar.class);
      target.etEvaluateContent = finder.findRequiredViewAsType(source, R.id.et_evaluate_content, "field 'etEvaluateContent'", EditText.class);
      target.tvEvaluateContentCount = finder.findRequiredViewAsType(source, R.id.tv_evaluate_content_count, "field 'tvEvaluateContentCount'", TextView.class);
      // The commit button is fetched as a plain View because one lookup serves both the
      // btnEvaluateCommit field and the bufferClick listener; the description string names both in
      // the error raised if the id is missing.
      view = finder.findRequiredView(source, R.id.btn_evaluate_commit, "field 'btnEvaluateCommit' and method 'bufferClick'");
      target.btnEvaluateCommit = finder.castView(view, R.id.btn_evaluate_commit, "field 'btnEvaluateCommit'");
      // Kept so unbind can still detach the listener after the target's field has been nulled.
      view2131296325 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.bufferClick(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind fails here, because target is cleared at the end of the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvTitle = null;
      target.ivTitleBack = null;
      target.lyTitleBack = null;
      target.sbEvaluateStart = null;
      target.etEvaluateContent = null;
      target.tvEvaluateContentCount = null;
      target.btnEvaluateCommit = null;

      view2131296325.setOnClickListener(null);
      view2131296325 = null;

      this.target = null;
    }
  }
}
