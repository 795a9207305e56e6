/*
 * Connects each widget of the ChangeInvActivity layout to the matching field of the activity, and
 * routes clicks on the three picture views to its onViewClicked method. bind creates an
 * InnerUnbinder, whose constructor does every lookup at once through the Finder against the given
 * source. A missing view makes the required lookup throw, and the quoted description names the
 * field involved. The unbinder keeps the target and the three clickable views so that unbind can
 * null every field, detach the listeners and then mark itself cleared; a second unbind call
 * throws.
 */
package dalbelia.com.dalbelia.vm.more;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.widget.tab.widget.MyListView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class ChangeInvActivity$$ViewBinder<T extends ChangeInvActivity> implements ViewBinder<T> {
  /**
   * The returned Unbinder is the only handle for releasing these bindings, so the caller must keep
   * it until the views are torn down.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the state that unbind needs: the target, and the three views that carry click listeners.
   */
  protected static class InnerUnbinder<T extends ChangeInvActivity> implements Unbinder {
    protected T target;

    /**
     * Kept apart from target.ivPicOne because unbind nulls the target fields before it removes the
     * listeners.
     */
    private View picOneView;

    private View picTwoView;

    private View picThreeView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // vBar is declared as a plain View, so it needs no type check or cast.
      target.vBar = finder.findRequiredView(source, R.id.v_bar, "field 'vBar'");
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.lyTitleBack = finder.findRequiredViewAsType(source, R.id.ly_title_back, "field 'lyTitleBack'", LinearLayout.class);
      target.tvInveTime = finder.findRequiredViewAsType(source, R.id.tv_inve_time, "field 'tvInveTime'", TextView.class);
      target.tvUserName = finder.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
      target.tvPostName = finder.findRequiredViewAsType(source, R.id.tv_post_name, "field 'tvPostName'", TextView.class);
      target.tvProblemPlease = finder.findRequiredViewAsType(source, R.id.tv_problem_please, "field 'tvProblemPlease'", TextView.class);
      target.tvState = finder.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
      target.tvProblemDes = finder.findRequiredViewAsType(source, R.id.tv_problem_des, "field 'tvProblemDes'", TextView.class);
      // One lookup serves both the field and the click handler, which is why the description names
      // both.
      view = finder.findRequiredView(source, R.id.iv_pic_one, "field 'ivPicOne' and method 'onViewClicked'");
      // castView takes its result type from the field being assigned rather than from a class
      // argument.
      target.ivPicOne = finder.castView(view, R.id.iv_pic_one, "field 'ivPicOne'");
      picOneView = view;
      // All three pictures share one handler, and onViewClicked gets the clicked view so it can
      // tell them apart, for example by its id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_pic_two, "field 'ivPicTwo' and method 'onViewClicked'");
      target.ivPicTwo = finder.castView(view, R.id.iv_pic_two, "field 'ivPicTwo'");
      picTwoView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_pic_three, "field 'ivPicThree' and method 'onViewClicked'");
      target.ivPicThree = finder.castView(view, R.id.iv_pic_three, "field 'ivPicThree'");
      picThreeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override public void doClick(View clicked) {
          target.onViewClicked(clicked);
        }
      });
      target.tvProblemContentCount = finder.findRequiredViewAsType(source, R.id.tv_problem_content_count, "field 'tvProblemContentCount'", TextView.class);
      // The three "after" images are bound as fields only; unlike the first three pictures, they
      // get no click listener.
      target.ivPicOneAfter = finder.findRequiredViewAsType(source, R.id.iv_pic_one_after, "field 'ivPicOneAfter'", ImageView.class);
      target.ivPicTwoAfter = finder.findRequiredViewAsType(source, R.id.iv_pic_two_after, "field 'ivPicTwoAfter'", ImageView.class);
      target.ivPicThreeAfter = finder.findRequiredViewAsType(source, R.id.iv_pic_three_after, "field 'ivPicThreeAfter'", ImageView.class);
      target.tvProblemDesc = finder.findRequiredViewAsType(source, R.id.tv_problem_desc, "field 'tvProblemDesc'", TextView.class);
      target.etProblemDescAfter = finder.findRequiredViewAsType(source, R.id.et_problem_desc_after, "field 'etProblemDescAfter'", EditText.class);
      target.btnCommit = finder.findRequiredViewAsType(source, R.id.btn_commit, "field 'btnCommit'", Button.class);
      target.tvChickPlease = finder.findRequiredViewAsType(source, R.id.tv_chick_please, "field 'tvChickPlease'", TextView.class);
      target.tvProblemPro = finder.findRequiredViewAsType(source, R.id.tv_problem_pro, "field 'tvProblemPro'", TextView.class);
      target.tvPersonLiable = finder.findRequiredViewAsType(source, R.id.tv_person_liable, "field 'tvPersonLiable'", TextView.class);
      target.tvInveEndTime = finder.findRequiredViewAsType(source, R.id.tv_inve_end_time, "field 'tvInveEndTime'", TextView.class);
      // lvReJect is looked up as the project's own MyListView type, so the view with this id must
      // be that class or a subclass.
      target.lvReJect = finder.findRequiredViewAsType(source, R.id.lvReJect, "field 'lvReJect'", MyListView.class);
      target.bhyy = finder.findRequiredViewAsType(source, R.id.bhyy, "field 'bhyy'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind has already run, so a repeated call fails here instead of
      // touching released views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling each field lets the activity drop its references to the view tree; any later use
      // of these fields in the activity will see null.
      target.vBar = null;
      target.tvTitle = null;
      target.lyTitleBack = null;
      target.tvInveTime = null;
      target.tvUserName = null;
      target.tvPostName = null;
      target.tvProblemPlease = null;
      target.tvState = null;
      target.tvProblemDes = null;
      target.ivPicOne = null;
      target.ivPicTwo = null;
      target.ivPicThree = null;
      target.tvProblemContentCount = null;
      target.ivPicOneAfter = null;
      target.ivPicTwoAfter = null;
      target.ivPicThreeAfter = null;
      target.tvProblemDesc = null;
      target.etProblemDescAfter = null;
      target.btnCommit = null;
      target.tvChickPlease = null;
      target.tvProblemPro = null;
      target.tvPersonLiable = null;
      target.tvInveEndTime = null;
      target.lvReJect = null;
      target.bhyy = null;

      // The stored views are used here because the matching target fields were set to null above.
      picOneView.setOnClickListener(null);
      picOneView = null;
      picTwoView.setOnClickListener(null);
      picTwoView = null;
      picThreeView.setOnClickListener(null);
      picThreeView = null;

      // Cleared last, so a failure in the steps above leaves the target set and the unbinder not
      // yet marked as cleared.
      this.target = null;
    }
  }
}
