/*
 * Assigns the picture grid and the four text views of a reject-record row to
 * RejectListAdapter.ViewHolder, and nulls them on unbind.
 */
package dalbelia.com.dalbelia.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class RejectListAdapter$ViewHolder$$ViewBinder<T extends RejectListAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends RejectListAdapter.ViewHolder> implements Unbinder {
    protected T target;

    /**
     * Every view is required: a missing id, or a view of another class, throws and names the
     * field. rvRejectPic must be a RecyclerView.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.rvRejectPic = finder.findRequiredViewAsType(source, R.id.rv_reject_pic, "field 'rvRejectPic'", RecyclerView.class);
      target.tvRejectTime = finder.findRequiredViewAsType(source, R.id.tv_reject_time, "field 'tvRejectTime'", TextView.class);
      target.tvRejectReason = finder.findRequiredViewAsType(source, R.id.tv_reject_reason, "field 'tvRejectReason'", TextView.class);
      target.tvRejectSm = finder.findRequiredViewAsType(source, R.id.tv_reject_sm, "field 'tvRejectSm'", TextView.class);
      target.tvRejectTimes = finder.findRequiredViewAsType(source, R.id.tv_reject_times, "field 'tvRejectTimes'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // The null check makes a repeated unbind throw, since the first call clears target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.rvRejectPic = null;
      target.tvRejectTime = null;
      target.tvRejectReason = null;
      target.tvRejectSm = null;
      target.tvRejectTimes = null;

      // From here on this unbinder holds no reference to the holder.
      this.target = null;
    }
  }
}
