/*
 * Binds the offline player screen's mnVideoPlayer field to the view with id mn_video_player, and
 * clears it again. bind creates an InnerUnbinder whose constructor does the lookup; unbind nulls
 * the field.
 */
package dalbelia.com.dalbelia.vm.study;

import dalbelia.com.dalbelia.R;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.maning.mnvideoplayerlibrary.player.MNViderPlayer;

public class OffLinePlayerActivity$$ViewBinder<T extends OffLinePlayerActivity>
  implements ViewBinder<T>
{
  public Unbinder bind(Finder finder, T activity, Object source)
  {
    return new InnerUnbinder<>(activity, finder, source);
  }

  protected static class InnerUnbinder<T extends OffLinePlayerActivity>
    implements Unbinder
  {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source)
    {
      this.target = target;
      // The lookup fails if the id is missing or is not an MNViderPlayer; the string names the
      // field in that error.
      target.mnVideoPlayer = finder.findRequiredViewAsType(source, R.id.mn_video_player, "field 'mnVideoPlayer'", MNViderPlayer.class);
    }

    public void unbind()
    {
      T target = this.target;
      if (target == null)
        throw new IllegalStateException("Bindings already cleared.");
      // A second unbind throws, because target is set to null here.
      target.mnVideoPlayer = null;
      this.target = null;
    }
  }
}
