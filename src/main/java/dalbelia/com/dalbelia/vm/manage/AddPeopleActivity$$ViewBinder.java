/*
 * Connects AddPeopleActivity's view fields to views found in a layout source, and clears them
 * again. bind creates an InnerUnbinder whose constructor looks up each id through the Finder and
 * assigns it to the matching field, casting where a specific widget type is needed. unbind nulls
 * those same fields and then drops the target. Because the fields are assigned directly, they must
 * stay non-private in AddPeopleActivity.
 */
package dalbelia.com.dalbelia.vm.manage;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class AddPeopleActivity$$ViewBinder<T extends AddPeopleActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends AddPeopleActivity> implements Unbinder {
    protected T target;

    /**
     * Every lookup is required, so a layout missing any of these ids fails here; the quoted field
     * name identifies the field in that failure.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // vBar is declared as a plain View, so it uses the untyped lookup.
      target.vBar = finder.findRequiredView(source, R.id.v_bar, "field 'vBar'");
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.lyTitleBack = finder.findRequiredViewAsType(source, R.id.ly_title_back, "field 'lyTitleBack'", LinearLayout.class);
      target.etUserName = finder.findRequiredViewAsType(source, R.id.et_user_name, "field 'etUserName'", EditText.class);
      target.etName = finder.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
      target.etIdCard = finder.findRequiredViewAsType(source, R.id.et_id_card, "field 'etIdCard'", EditText.class);
      target.tvDept = finder.findRequiredViewAsType(source, R.id.tv_dept, "field 'tvDept'", TextView.class);
      target.rlStation = finder.findRequiredViewAsType(source, R.id.rl_station, "field 'rlStation'", RelativeLayout.class);
      target.btnSave = finder.findRequiredViewAsType(source, R.id.btn_save, "field 'btnSave'", Button.class);
      target.rgGroup = finder.findRequiredViewAsType(source, R.id.rg_group, "field 'rgGroup'", RadioGroup.class);
      target.tvPost = finder.findRequiredViewAsType(source, R.id.tv_post, "field 'tvPost'", TextView.class);
      target.tvRole = finder.findRequiredViewAsType(source, R.id.tv_role, "field 'tvRole'", TextView.class);
      target.rlRole = finder.findRequiredViewAsType(source, R.id.rl_role, "field 'rlRole'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind throws instead of silently succeeding.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.vBar = null;
      target.tvTitle = null;
      target.lyTitleBack = null;
      target.etUserName = null;
      target.etName = null;
      target.etIdCard = null;
      target.tvDept = null;
      target.rlStation = null;
      target.btnSave = null;
      target.rgGroup = null;
      target.tvPost = null;
      target.tvRole = null;
      target.rlRole = null;

      this.target = null;
    }
  }
}
