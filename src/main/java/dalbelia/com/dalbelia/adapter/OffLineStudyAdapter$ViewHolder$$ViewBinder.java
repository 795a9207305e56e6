/*
 * Connects the OffLineStudyAdapter.ViewHolder fields to the seven views of an offline-study row.
 * The InnerUnbinder constructor looks each view up by id and assigns it, and unbind sets the same
 * seven fields back to null. Both lists must change together whenever the holder gains or loses a
 * view.
 */
package dalbelia.com.dalbelia.adapter;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class OffLineStudyAdapter$ViewHolder$$ViewBinder<T extends OffLineStudyAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends OffLineStudyAdapter.ViewHolder> implements Unbinder {
    protected T target;

    /**
     * findRequiredViewAsType throws when an id is missing or the view has another class, and it
     * names the field in the message. Note that netSpeed is bound to tv_net_speed.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.cbItemOffLine = finder.findRequiredViewAsType(source, R.id.cb_item_off_line, "field 'cbItemOffLine'", CheckBox.class);
      target.ivItemOffLineImage = finder.findRequiredViewAsType(source, R.id.iv_item_off_line_image, "field 'ivItemOffLineImage'", ImageView.class);
      target.tvItemOffLineTitle = finder.findRequiredViewAsType(source, R.id.tv_item_off_line_title, "field 'tvItemOffLineTitle'", TextView.class);
      target.pbDownProgressbar = finder.findRequiredViewAsType(source, R.id.pb_down_progressbar, "field 'pbDownProgressbar'", ProgressBar.class);
      target.btnItemMyStudyDo = finder.findRequiredViewAsType(source, R.id.btn_item_my_study_do, "field 'btnItemMyStudyDo'", Button.class);
      target.netSpeed = finder.findRequiredViewAsType(source, R.id.tv_net_speed, "field 'netSpeed'", TextView.class);
      target.tvPresent = finder.findRequiredViewAsType(source, R.id.tv_present, "field 'tvPresent'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Calling unbind twice throws, because the first call leaves target null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.cbItemOffLine = null;
      target.ivItemOffLineImage = null;
      target.tvItemOffLineTitle = null;
      target.pbDownProgressbar = null;
      target.btnItemMyStudyDo = null;
      target.netSpeed = null;
      target.tvPresent = null;

      // Clearing target last means the guard above sees null only after every field has been
      // reset.
      this.target = null;
    }
  }
}
