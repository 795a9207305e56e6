/*
 * Binds the TrainDetailsActivity view fields to views found by id, and clears them again on
 * unbind. bind hands the finder, target and source to an InnerUnbinder. Its constructor looks up
 * every required view and assigns it straight into the activity's package-visible fields, so those
 * fields must not be private. unbind sets each field to null and drops the target. A second unbind
 * throws because the target is already gone.
 */
package dalbelia.com.dalbelia.vm.census;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * The generic bound lets the same binder serve TrainDetailsActivity and any subclass of it.
 */
public class TrainDetailsActivity$$ViewBinder<T extends TrainDetailsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All the lookups happen in the InnerUnbinder constructor, so the returned object both
    // performs and later undoes the binding.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * It keeps the target so that unbind knows which activity's fields to clear; null marks bindings
   * that are already cleared.
   */
  protected static class InnerUnbinder<T extends TrainDetailsActivity> implements Unbinder {
    protected T target;

    /**
     * The source is where the finder searches for the views, and every id here must be present in
     * it.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required: the quoted field description names the field that could not be
      // bound when an id is missing or the view is of another type.
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.lyTitleBack = finder.findRequiredViewAsType(source, R.id.ly_title_back, "field 'lyTitleBack'", LinearLayout.class);
      target.ivIcon = finder.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
      target.tvTitleDetails = finder.findRequiredViewAsType(source, R.id.tv_title_details, "field 'tvTitleDetails'", TextView.class);
      target.tvOne = finder.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
      target.tvOneContent = finder.findRequiredViewAsType(source, R.id.tv_one_content, "field 'tvOneContent'", TextView.class);
      target.tvTwo = finder.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
      target.tvTwoContent = finder.findRequiredViewAsType(source, R.id.tv_two_content, "field 'tvTwoContent'", TextView.class);
      target.tvThree = finder.findRequiredViewAsType(source, R.id.tv_three, "field 'tvThree'", TextView.class);
      target.tvThreeContent = finder.findRequiredViewAsType(source, R.id.tv_three_content, "field 'tvThreeContent'", TextView.class);
      target.tvFour = finder.findRequiredViewAsType(source, R.id.tv_four, "field 'tvFour'", TextView.class);
      target.tvFourContent = finder.findRequiredViewAsType(source, R.id.tv_four_content, "field 'tvFourContent'", TextView.class);
      target.tvFive = finder.findRequiredViewAsType(source, R.id.tv_five, "field 'tvFive'", TextView.class);
      target.tvFiveContent = finder.findRequiredViewAsType(source, R.id.tv_five_content, "field 'tvFiveContent'", TextView.class);
      target.tvSix = finder.findRequiredViewAsType(source, R.id.tv_six, "field 'tvSix'", TextView.class);
      target.tvSixContent = finder.findRequiredViewAsType(source, R.id.tv_six_content, "field 'tvSixContent'", TextView.class);
      target.tvSeven = finder.findRequiredViewAsType(source, R.id.tv_seven, "field 'tvSeven'", TextView.class);
      target.tvSevenContent = finder.findRequiredViewAsType(source, R.id.tv_seven_content, "field 'tvSevenContent'", TextView.class);
      // The two row containers are bound as TableRow, so the layout must declare them as table
      // rows; the activity hides them by setting their visibility to GONE.
      target.trSix = finder.findRequiredViewAsType(source, R.id.tr_six, "field 'trSix'", TableRow.class);
      target.trSeven = finder.findRequiredViewAsType(source, R.id.tr_seven, "field 'trSeven'", TableRow.class);
    }

    /**
     * After this, the activity's view fields are null, so any code that touches them later fails.
     */
    @Override
    public void unbind() {
      T target = this.target;
      // Guards against clearing twice: the target is read once into a local and checked for null
      // before anything is nulled.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvTitle = null;
      target.lyTitleBack = null;
      target.ivIcon = null;
      target.tvTitleDetails = null;
      target.tvOne = null;
      target.tvOneContent = null;
      target.tvTwo = null;
      target.tvTwoContent = null;
      target.tvThree = null;
      target.tvThreeContent = null;
      target.tvFour = null;
      target.tvFourContent = null;
      target.tvFive = null;
      target.tvFiveContent = null;
      target.tvSix = null;
      target.tvSixContent = null;
      target.tvSeven = null;
      target.tvSevenContent = null;
      target.trSix = null;
      target.trSeven = null;

      // The target is dropped last, so this unbinder no longer holds the activity and any further
      // unbind call fails the null check.
      this.target = null;
    }
  }
}
