/*
 * Fills the seven view fields ScanInfoActivity declares with @BindView: the title bar views, the
 * three info texts, the read row and the icon. It also nulls them on unbind. bind returns an
 * InnerUnbinder whose constructor performs the lookups and keeps the target. unbind clears every
 * field, then drops the target so the same unbinder cannot be reused.
 */
package dalbelia.com.dalbelia.vm.read;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class ScanInfoActivity$$ViewBinder<T extends ScanInfoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ScanInfoActivity> implements Unbinder {
    protected T target;

    /**
     * Lookups run in declaration order, and a missing id or a view of the wrong type throws before
     * the later fields are assigned.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.lyTitleBack = finder.findRequiredViewAsType(source, R.id.ly_title_back, "field 'lyTitleBack'", LinearLayout.class);
      target.tvReadInfoTitle = finder.findRequiredViewAsType(source, R.id.tv_read_info_title, "field 'tvReadInfoTitle'", TextView.class);
      target.tvReadInfoTime = finder.findRequiredViewAsType(source, R.id.tv_read_info_time, "field 'tvReadInfoTime'", TextView.class);
      target.tvReadInfoContent = finder.findRequiredViewAsType(source, R.id.tv_read_info_content, "field 'tvReadInfoContent'", TextView.class);
      target.rlRead = finder.findRequiredViewAsType(source, R.id.rl_read, "field 'rlRead'", RelativeLayout.class);
      // ivReadIcon is the target of the image load in ScanInfoActivity's ReadModel callback.
      target.ivReadIcon = finder.findRequiredViewAsType(source, R.id.iv_read_icon, "field 'ivReadIcon'", ImageView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Guards against a second unbind, since the target reference is nulled at the end of the
      // first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvTitle = null;
      target.lyTitleBack = null;
      target.tvReadInfoTitle = null;
      target.tvReadInfoTime = null;
      target.tvReadInfoContent = null;
      target.rlRead = null;
      target.ivReadIcon = null;

      this.target = null;
    }
  }
}
