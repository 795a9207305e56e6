/*
 * Connects the six view fields of a LiveListAdapter.ViewHolder to views found by id in a row:
 * image, name, time, the clickable item layout, and the status badge with its text. unbind
 * releases them again. The InnerUnbinder returned by bind owns the holder reference between the
 * two calls.
 */
package dalbelia.com.dalbelia.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class LiveListAdapter$ViewHolder$$ViewBinder<T extends LiveListAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends LiveListAdapter.ViewHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // All six lookups are required. A row layout that lacks an id, or uses another view class,
      // makes the finder fail with the field name given here.
      target.ivLivePic = finder.findRequiredViewAsType(source, R.id.iv_live_pic, "field 'ivLivePic'", ImageView.class);
      target.tvLiveName = finder.findRequiredViewAsType(source, R.id.tv_live_name, "field 'tvLiveName'", TextView.class);
      target.tvLiveTime = finder.findRequiredViewAsType(source, R.id.tv_live_time, "field 'tvLiveTime'", TextView.class);
      target.lyItem = finder.findRequiredViewAsType(source, R.id.ly_item, "field 'lyItem'", LinearLayout.class);
      target.lyState = finder.findRequiredViewAsType(source, R.id.ly_state, "field 'lyState'", LinearLayout.class);
      target.tvState = finder.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // unbind works once. After it clears the target, any further call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ivLivePic = null;
      target.tvLiveName = null;
      target.tvLiveTime = null;
      target.lyItem = null;
      target.lyState = null;
      target.tvState = null;

      this.target = null;
    }
  }
}
