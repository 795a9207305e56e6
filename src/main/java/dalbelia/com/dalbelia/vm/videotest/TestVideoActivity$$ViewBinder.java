/*
 * Fills the player, title container and action text fields of a TestVideoActivity from its layout
 * by id, and sets them back to null on unbind. bind returns an InnerUnbinder that does the lookups
 * in its constructor and keeps the target until unbind clears it, so a second unbind throws.
 */
package dalbelia.com.dalbelia.vm.videotest;

import android.widget.LinearLayout;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.maning.mnvideoplayerlibrary.player.MNViderPlayer;

public class TestVideoActivity$$ViewBinder<T extends TestVideoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder(target, finder, source);
  }

  protected static class InnerUnbinder<T extends TestVideoActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // The activity configures this player view in onCreate, so the lookup must have succeeded by
      // then.
      target.mnVideoPlayer = finder.findRequiredViewAsType(source, R.id.mn_video_player, "field 'mnVideoPlayer'", MNViderPlayer.class);
      target.vLine = finder.findRequiredViewAsType(source, R.id.v_line, "field 'vLine'", LinearLayout.class);
      target.tvJs = finder.findRequiredViewAsType(source, R.id.tv_js, "field 'tvJs'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mnVideoPlayer = null;
      target.vLine = null;
      target.tvJs = null;

      this.target = null;
    }
  }
}
