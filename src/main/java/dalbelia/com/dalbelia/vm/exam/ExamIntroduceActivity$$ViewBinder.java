/*
 * Fills the view fields of an ExamIntroduceActivity from source and routes clicks on the title-bar
 * back area and the start button to its onClick. bind delegates to InnerUnbinder, whose
 * constructor does the lookups. It keeps the two clickable views in view2131297003 and
 * view2131296342 so that unbind can detach their listeners later. Fields and listeners are cleared
 * together in unbind, which can run only once.
 */
package dalbelia.com.dalbelia.vm.exam;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.joooonho.SelectableRoundedImageView;

public class ExamIntroduceActivity$$ViewBinder<T extends ExamIntroduceActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ExamIntroduceActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so that unbind can remove the listener set on this view.
     */
    private View view2131296342;

    private View view2131297003;

    /**
     * target is final because the anonymous click listeners below capture it.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      // The view is first fetched untyped, so the same instance can both receive a listener and be
      // cast into the field.
      view2131297003 = finder.findRequiredView(source, R.id.ly_title_back, "field 'lyTitleBack' and method 'onClick'");
      target.lyTitleBack = finder.castView(view2131297003, R.id.ly_title_back, "field 'lyTitleBack'");
      // DebouncingOnClickListener suppresses rapid repeated clicks and passes the clicked view to
      // the target's onClick, which switches on its id.
      view2131297003.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.tvPersonName = finder.findRequiredViewAsType(source, R.id.tv_person_name, "field 'tvPersonName'", TextView.class);
      target.tvBeginTime = finder.findRequiredViewAsType(source, R.id.tv_begin_time, "field 'tvBeginTime'", TextView.class);
      target.tvEndTime = finder.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
      target.tvExamLong = finder.findRequiredViewAsType(source, R.id.tv_exam_long, "field 'tvExamLong'", TextView.class);
      target.tvCanDoCount = finder.findRequiredViewAsType(source, R.id.tv_can_do_count, "field 'tvCanDoCount'", TextView.class);
      target.tvTellPeople = finder.findRequiredViewAsType(source, R.id.tv_tell_people, "field 'tvTellPeople'", TextView.class);
      view2131296342 = finder.findRequiredView(source, R.id.btn_start_exam, "field 'btnStartExam' and method 'onClick'");
      target.btnStartExam = finder.castView(view2131296342, R.id.btn_start_exam, "field 'btnStartExam'");
      view2131296342.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.cvHeard = finder.findRequiredViewAsType(source, R.id.cv_heard, "field 'cvHeard'", SelectableRoundedImageView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind throws here, before any field or listener is touched.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvTitle = null;
      target.lyTitleBack = null;
      target.tvPersonName = null;
      target.tvBeginTime = null;
      target.tvEndTime = null;
      target.tvExamLong = null;
      target.tvCanDoCount = null;
      target.tvTellPeople = null;
      target.btnStartExam = null;
      target.cvHeard = null;

      // Removing the listeners means the views no longer reach the target through the anonymous
      // classes that captured it.
      view2131297003.setOnClickListener(null);
      view2131297003 = null;
      view2131296342.setOnClickListener(null);
      view2131296342 = null;

      this.target = null;
    }
  }
}
