/*
 * Binds DeptPeopleActivity's layout views to its fields through ButterKnife's Finder, and clears
 * them again on unbind. bind creates an InnerUnbinder whose constructor looks up each required
 * view by id in source and assigns it to the target. unbind nulls the same nine fields and then
 * drops its own target reference.
 */
package dalbelia.com.dalbelia.vm.manage;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.widget.PullToRefreshLayout;
import dalbelia.com.dalbelia.widget.PullableListView;
import dalbelia.com.dalbelia.widget.PullableScrollView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class DeptPeopleActivity$$ViewBinder<T extends DeptPeopleActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // Every bind call creates a new InnerUnbinder, and its constructor does all the lookups, so
    // the returned Unbinder is also the object that performed the binding.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends DeptPeopleActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup goes by layout id in source, and the quoted field name describes the field if
      // the required view is absent; vBar stays a plain View, while the others are cast to the
      // class given last.
      target.vBar = finder.findRequiredView(source, R.id.v_bar, "field 'vBar'");
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.ivTitleMore = finder.findRequiredViewAsType(source, R.id.iv_title_more, "field 'ivTitleMore'", ImageView.class);
      target.rlTitleMore = finder.findRequiredViewAsType(source, R.id.rl_title_more, "field 'rlTitleMore'", RelativeLayout.class);
      target.lyTitleBack = finder.findRequiredViewAsType(source, R.id.ly_title_back, "field 'lyTitleBack'", LinearLayout.class);
      target.etDeptPeopleInput = finder.findRequiredViewAsType(source, R.id.et_dept_people_input, "field 'etDeptPeopleInput'", EditText.class);
      target.pvDeptPeople = finder.findRequiredViewAsType(source, R.id.pv_dept_people, "field 'pvDeptPeople'", PullableListView.class);
      target.slDeptPeople = finder.findRequiredViewAsType(source, R.id.sl_dept_people, "field 'slDeptPeople'", PullableScrollView.class);
      target.rlDeptPeople = finder.findRequiredViewAsType(source, R.id.rl_dept_people, "field 'rlDeptPeople'", PullToRefreshLayout.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // The target reference serves as the bound flag: it is null after the first unbind, so a
      // second call throws instead of doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.vBar = null;
      target.tvTitle = null;
      target.ivTitleMore = null;
      target.rlTitleMore = null;
      target.lyTitleBack = null;
      target.etDeptPeopleInput = null;
      target.pvDeptPeople = null;
      target.slDeptPeople = null;
      target.rlDeptPeople = null;

      this.target = null;
    }
  }
}
