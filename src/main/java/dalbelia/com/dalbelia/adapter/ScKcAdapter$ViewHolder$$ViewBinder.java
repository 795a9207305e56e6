/*
 * Fills the six view fields of a ScKcAdapter.ViewHolder from a source view by resource id, and
 * clears them again. bind returns an InnerUnbinder whose constructor does every lookup and keeps
 * the holder. unbind nulls the same six fields and drops the holder, so a second call throws.
 */
package dalbelia.com.dalbelia.adapter;

import android.widget.ProgressBar;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * <p>Description	: ViewHolder$$ViewBinder.</p>
 */
public class ScKcAdapter$ViewHolder$$ViewBinder<T extends ScKcAdapter.ViewHolder> implements ViewBinder<T> {
  /**
   * The holder is fully bound when this returns, since all lookups run in the InnerUnbinder
   * constructor.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ScKcAdapter.ViewHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.tvKcTitle = finder.findRequiredViewAsType(source, R.id.tv_kc_title, "field 'tvKcTitle'", TextView.class);
      target.tvProgress = finder.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
      // The progressBar field is looked up under the id progressBar and cast to ProgressBar; the
      // class given must match the layout.
      target.progressBar = finder.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
      target.tvStartTime = finder.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
      target.tvEndTime = finder.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
      target.tvStartStudy = finder.findRequiredViewAsType(source, R.id.tv_start_study, "field 'tvStartStudy'", TextView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // The first unbind cleared target, so a repeated call fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvKcTitle = null;
      target.tvProgress = null;
      target.progressBar = null;
      target.tvStartTime = null;
      target.tvEndTime = null;
      target.tvStartStudy = null;

      this.target = null;
    }
  }
}
