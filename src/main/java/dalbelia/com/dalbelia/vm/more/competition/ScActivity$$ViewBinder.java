/*
 * Wires the views of ScActivity's layout into its fields and later releases them. bind hands off
 * to InnerUnbinder, whose constructor looks up each of eighteen ids in the source through the
 * Finder and assigns each view to the matching field. unbind sets those same eighteen fields back
 * to null and then forgets the target, so a binding can be released only once.
 */
package dalbelia.com.dalbelia.vm.more.competition;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.widget.tab.widget.MyListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class ScActivity$$ViewBinder<T extends ScActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The lookups run inside the InnerUnbinder constructor, so every field is filled by the time
    // this returns. The caller keeps the returned Unbinder to clear the fields later.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ScActivity> implements Unbinder {
    protected T target;

    /**
     * Each findRequired call throws if the id is missing from the source. The AsType variants also
     * throw if the view is not of the given class. The quoted string names the field in that
     * error.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.ivTitleBack = finder.findRequiredViewAsType(source, R.id.iv_title_back, "field 'ivTitleBack'", ImageView.class);
      target.lyTitleBack = finder.findRequiredViewAsType(source, R.id.ly_title_back, "field 'lyTitleBack'", LinearLayout.class);
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.tvDsxq = finder.findRequiredViewAsType(source, R.id.tv_dsxq, "field 'tvDsxq'", TextView.class);
      // vDsxq and vScap are bound as plain View, so any view type in the layout is accepted for
      // these two ids.
      target.vDsxq = finder.findRequiredView(source, R.id.v_dsxq, "field 'vDsxq'");
      target.rlDsxq = finder.findRequiredViewAsType(source, R.id.rl_dsxq, "field 'rlDsxq'", RelativeLayout.class);
      target.tvScap = finder.findRequiredViewAsType(source, R.id.tv_scap, "field 'tvScap'", TextView.class);
      target.vScap = finder.findRequiredView(source, R.id.v_scap, "field 'vScap'");
      target.rlScap = finder.findRequiredViewAsType(source, R.id.rl_scap, "field 'rlScap'", RelativeLayout.class);
      target.tvIntroduce = finder.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
      target.tvLc = finder.findRequiredViewAsType(source, R.id.tv_lc, "field 'tvLc'", TextView.class);
      target.tvZg = finder.findRequiredViewAsType(source, R.id.tv_zg, "field 'tvZg'", TextView.class);
      // lv_jl has to be a MyListView in the layout, while lv_scap only needs to be a ListView.
      target.lvJl = finder.findRequiredViewAsType(source, R.id.lv_jl, "field 'lvJl'", MyListView.class);
      target.lvScap = finder.findRequiredViewAsType(source, R.id.lv_scap, "field 'lvScap'", ListView.class);
      target.lyScapDetails = finder.findRequiredViewAsType(source, R.id.ly_scap_details, "field 'lyScapDetails'", LinearLayout.class);
      target.scDsxqDetails = finder.findRequiredViewAsType(source, R.id.sc_dsxq_details, "field 'scDsxqDetails'", RelativeLayout.class);
      target.tvBm = finder.findRequiredViewAsType(source, R.id.tv_bm, "field 'tvBm'", TextView.class);
      target.lyBm = finder.findRequiredViewAsType(source, R.id.ly_bm, "field 'lyBm'", LinearLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind lands here, because the last step below nulls the target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ivTitleBack = null;
      target.lyTitleBack = null;
      target.tvTitle = null;
      target.tvDsxq = null;
      target.vDsxq = null;
      target.rlDsxq = null;
      target.tvScap = null;
      target.vScap = null;
      target.rlScap = null;
      target.tvIntroduce = null;
      target.tvLc = null;
      target.tvZg = null;
      target.lvJl = null;
      target.lvScap = null;
      target.lyScapDetails = null;
      target.scDsxqDetails = null;
      target.tvBm = null;
      target.lyBm = null;

      this.target = null;
    }
  }
}
