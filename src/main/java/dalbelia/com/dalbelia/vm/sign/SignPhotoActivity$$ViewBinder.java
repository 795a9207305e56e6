/*
 * Binds the views of the sign-photo screen to the fields of a SignPhotoActivity and routes clicks
 * on sixteen of them to that activity's single onClick method. bind hands every lookup to an
 * InnerUnbinder, which does all the work in its constructor and returns itself so the caller can
 * reverse it later. The layout holds a title bar plus five photo slots, and each slot has an
 * image, a title, a time, a delete area and an edit area. unbind nulls the activity fields,
 * detaches the listeners, and may run only once.
 */
package dalbelia.com.dalbelia.vm.sign;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Every call builds a fresh InnerUnbinder, so the views are looked up and listeners attached at
 * that moment. The returned Unbinder is the only handle for undoing that binding.
 */
public class SignPhotoActivity$$ViewBinder<T extends SignPhotoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Keeps the target until unbind and keeps its own reference to each clickable view. It needs
   * those references because unbind nulls the activity's fields before it removes the listeners.
   */
  protected static class InnerUnbinder<T extends SignPhotoActivity> implements Unbinder {
    /**
     * A non-null value means the bindings are live. unbind treats null as already cleared.
     */
    protected T target;

    /**
     * This field and the fifteen after it each hold one clickable view: the back area plus the
     * image, delete and edit views of five slots.
     */
    private View lyTitleBackView;

    private View ivImageOneView;

    private View lyDeleteOneView;

    private View lyEditOneView;

    private View ivImageTwoView;

    private View lyDeleteTwoView;

    private View lyEditTwoView;

    private View ivImageThreeView;

    private View lyDeleteThreeView;

    private View lyEditThreeView;

    private View ivImageFourView;

    private View lyDeleteFourView;

    private View lyEditFourView;

    private View ivImageFiveView;

    private View lyDeleteFiveView;

    private View lyEditFiveView;

    /**
     * Looks up all 30 ids in order. Each findRequired call throws if the id is missing from source
     * or has the wrong type, and the quoted description appears in that error, so binding fails
     * part way rather than leaving a field null.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // Non-clickable views use the combined lookup-and-cast call and need no saved View field.
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.ivTitleMore = finder.findRequiredViewAsType(source, R.id.iv_title_more, "field 'ivTitleMore'", ImageView.class);
      target.tvTitleMore = finder.findRequiredViewAsType(source, R.id.tv_title_more, "field 'tvTitleMore'", TextView.class);
      target.rlTitleMore = finder.findRequiredViewAsType(source, R.id.rl_title_more, "field 'rlTitleMore'", RelativeLayout.class);
      // Scratch variable reused for each clickable view, so it can be cast into the activity field
      // and also stored for unbind.
      View view;
      // Lookup and cast are split here so the same raw View can be kept and given a listener. The
      // description names both the field and the method for the error message.
      view = finder.findRequiredView(source, R.id.ly_title_back, "field 'lyTitleBack' and method 'onClick'");
      target.lyTitleBack = (LinearLayout) finder.castView(view, R.id.ly_title_back, "field 'lyTitleBack'");
      // Saved so unbind can still reach this view after target.lyTitleBack has been nulled.
      lyTitleBackView = view;
      // Clicks are debounced before they are forwarded, so rapid repeat taps are dropped. All
      // sixteen listeners call the same target.onClick, so that method has to tell the views apart
      // by the argument; tapping the delete area of slot three, for example, passes the
      // lyDeleteThree LinearLayout.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      // Slot one is wired as image, title, time, delete, edit. Slots two to five repeat the same
      // sequence with their own ids and fields.
      view = finder.findRequiredView(source, R.id.iv_image_one, "field 'ivImageOne' and method 'onClick'");
      target.ivImageOne = (ImageView) finder.castView(view, R.id.iv_image_one, "field 'ivImageOne'");
      ivImageOneView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      // Title and time views get no listener, so nothing is saved for them.
      target.tvTitleOne = finder.findRequiredViewAsType(source, R.id.tv_title_one, "field 'tvTitleOne'", TextView.class);
      target.tvTimeOne = finder.findRequiredViewAsType(source, R.id.tv_time_one, "field 'tvTimeOne'", TextView.class);
      view = finder.findRequiredView(source, R.id.ly_delete_one, "field 'lyDeleteOne' and method 'onClick'");
      target.lyDeleteOne = (LinearLayout) finder.castView(view, R.id.ly_delete_one, "field 'lyDeleteOne'");
      lyDeleteOneView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.ly_edit_one, "field 'lyEditOne' and method 'onClick'");
      target.lyEditOne = (LinearLayout) finder.castView(view, R.id.ly_edit_one, "field 'lyEditOne'");
      lyEditOneView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_image_two, "field 'ivImageTwo' and method 'onClick'");
      target.ivImageTwo = (ImageView) finder.castView(view, R.id.iv_image_two, "field 'ivImageTwo'");
      ivImageTwoView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.tvTitleTwo = finder.findRequiredViewAsType(source, R.id.tv_title_two, "field 'tvTitleTwo'", TextView.class);
      target.tvTimeTwo = finder.findRequiredViewAsType(source, R.id.tv_time_two, "field 'tvTimeTwo'", TextView.class);
      view = finder.findRequiredView(source, R.id.ly_delete_two, "field 'lyDeleteTwo' and method 'onClick'");
      target.lyDeleteTwo = (LinearLayout) finder.castView(view, R.id.ly_delete_two, "field 'lyDeleteTwo'");
      lyDeleteTwoView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.ly_edit_two, "field 'lyEditTwo' and method 'onClick'");
      target.lyEditTwo = (LinearLayout) finder.castView(view, R.id.ly_edit_two, "field 'lyEditTwo'");
      lyEditTwoView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_image_three, "field 'ivImageThree' and method 'onClick'");
      target.ivImageThree = (ImageView) finder.castView(view, R.id.iv_image_three, "field 'ivImageThree'");
      ivImageThreeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.tvTitleThree = finder.findRequiredViewAsType(source, R.id.tv_title_three, "field 'tvTitleThree'", TextView.class);
      target.tvTimeThree = finder.findRequiredViewAsType(source, R.id.tv_time_three, "field 'tvTimeThree'", TextView.class);
      view = finder.findRequiredView(source, R.id.ly_delete_three, "field 'lyDeleteThree' and method 'onClick'");
      target.lyDeleteThree = (LinearLayout) finder.castView(view, R.id.ly_delete_three, "field 'lyDeleteThree'");
      lyDeleteThreeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.ly_edit_three, "field 'lyEditThree' and method 'onClick'");
      target.lyEditThree = (LinearLayout) finder.castView(view, R.id.ly_edit_three, "field 'lyEditThree'");
      lyEditThreeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_image_four, "field 'ivImageFour' and method 'onClick'");
      target.ivImageFour = (ImageView) finder.castView(view, R.id.iv_image_four, "field 'ivImageFour'");
      ivImageFourView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.tvTitleFour = finder.findRequiredViewAsType(source, R.id.tv_title_four, "field 'tvTitleFour'", TextView.class);
      target.tvTimeFour = finder.findRequiredViewAsType(source, R.id.tv_time_four, "field 'tvTimeFour'", TextView.class);
      view = finder.findRequiredView(source, R.id.ly_delete_four, "field 'lyDeleteFour' and method 'onClick'");
      target.lyDeleteFour = (LinearLayout) finder.castView(view, R.id.ly_delete_four, "field 'lyDeleteFour'");
      lyDeleteFourView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.ly_edit_four, "field 'lyEditFour' and method 'onClick'");
      target.lyEditFour = (LinearLayout) finder.castView(view, R.id.ly_edit_four, "field 'lyEditFour'");
      lyEditFourView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_image_five, "field 'ivImageFive' and method 'onClick'");
      target.ivImageFive = (ImageView) finder.castView(view, R.id.iv_image_five, "field 'ivImageFive'");
      ivImageFiveView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.tvTitleFive = finder.findRequiredViewAsType(source, R.id.tv_title_five, "field 'tvTitleFive'", TextView.class);
      target.tvTimeFive = finder.findRequiredViewAsType(source, R.id.tv_time_five, "field 'tvTimeFive'", TextView.class);
      view = finder.findRequiredView(source, R.id.ly_delete_five, "field 'lyDeleteFive' and method 'onClick'");
      target.lyDeleteFive = (LinearLayout) finder.castView(view, R.id.ly_delete_five, "field 'lyDeleteFive'");
      lyDeleteFiveView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.ly_edit_five, "field 'lyEditFive' and method 'onClick'");
      target.lyEditFive = (LinearLayout) finder.castView(view, R.id.ly_edit_five, "field 'lyEditFive'");
      lyEditFiveView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }

    /**
     * Reads the target into a local first. A second call finds null and throws instead of touching
     * views that are already released.
     */
    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // All 30 activity view fields are cleared so the activity no longer points at the bound
      // views once unbinding is done.
      target.tvTitle = null;
      target.ivTitleMore = null;
      target.tvTitleMore = null;
      target.rlTitleMore = null;
      target.lyTitleBack = null;
      target.ivImageOne = null;
      target.tvTitleOne = null;
      target.tvTimeOne = null;
      target.lyDeleteOne = null;
      target.lyEditOne = null;
      target.ivImageTwo = null;
      target.tvTitleTwo = null;
      target.tvTimeTwo = null;
      target.lyDeleteTwo = null;
      target.lyEditTwo = null;
      target.ivImageThree = null;
      target.tvTitleThree = null;
      target.tvTimeThree = null;
      target.lyDeleteThree = null;
      target.lyEditThree = null;
      target.ivImageFour = null;
      target.tvTitleFour = null;
      target.tvTimeFour = null;
      target.lyDeleteFour = null;
      target.lyEditFour = null;
      target.ivImageFive = null;
      target.tvTitleFive = null;
      target.tvTimeFive = null;
      target.lyDeleteFive = null;
      target.lyEditFive = null;

      // Each listener is removed through the saved View, because the activity fields were nulled
      // above. This drops the anonymous listener that captured the target, and then the saved
      // reference is cleared too.
      lyTitleBackView.setOnClickListener(null);
      lyTitleBackView = null;
      ivImageOneView.setOnClickListener(null);
      ivImageOneView = null;
      lyDeleteOneView.setOnClickListener(null);
      lyDeleteOneView = null;
      lyEditOneView.setOnClickListener(null);
      lyEditOneView = null;
      ivImageTwoView.setOnClickListener(null);
      ivImageTwoView = null;
      lyDeleteTwoView.setOnClickListener(null);
      lyDeleteTwoView = null;
      lyEditTwoView.setOnClickListener(null);
      lyEditTwoView = null;
      ivImageThreeView.setOnClickListener(null);
      ivImageThreeView = null;
      lyDeleteThreeView.setOnClickListener(null);
      lyDeleteThreeView = null;
      lyEditThreeView.setOnClickListener(null);
      lyEditThreeView = null;
      ivImageFourView.setOnClickListener(null);
      ivImageFourView = null;
      lyDeleteFourView.setOnClickListener(null);
      lyDeleteFourView = null;
      lyEditFourView.setOnClickListener(null);
      lyEditFourView = null;
      ivImageFiveView.setOnClickListener(null);
      ivImageFiveView = null;
      lyDeleteFiveView.setOnClickListener(null);
      lyDeleteFiveView = null;
      lyEditFiveView.setOnClickListener(null);
      lyEditFiveView = null;

      // Cleared last, so a later unbind hits the IllegalStateException guard.
      this.target = null;
    }
  }
}
