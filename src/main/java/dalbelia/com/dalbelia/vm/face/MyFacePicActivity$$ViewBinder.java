/*
 * Connects the five view fields of MyFacePicActivity to views in its layout and later clears them.
 * bind creates an InnerUnbinder whose constructor looks up each required view by id and casts it
 * to the field's type. unbind sets those fields and its own target reference to null, so after
 * unbind the activity holds no views through these fields.
 */
package dalbelia.com.dalbelia.vm.face;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class MyFacePicActivity$$ViewBinder<T extends MyFacePicActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends MyFacePicActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType fails if the id is absent or the view has another type; the quoted
      // text names the field in that error message.
      target.lyTitleBack = finder.findRequiredViewAsType(source, R.id.ly_title_back, "field 'lyTitleBack'", LinearLayout.class);
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.tvCj = finder.findRequiredViewAsType(source, R.id.tv_cj, "field 'tvCj'", TextView.class);
      target.tvPicMessage = finder.findRequiredViewAsType(source, R.id.tv_pic_message, "field 'tvPicMessage'", TextView.class);
      target.ivUserFacePic = finder.findRequiredViewAsType(source, R.id.iv_user_face_pic, "field 'ivUserFacePic'", ImageView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a second call throws instead of passing
      // silently.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.lyTitleBack = null;
      target.tvTitle = null;
      target.tvCj = null;
      target.tvPicMessage = null;
      target.ivUserFacePic = null;

      this.target = null;
    }
  }
}
