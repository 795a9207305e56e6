/*
 * Binds the sign-photo screen's five view fields to the views with matching ids, and clears them
 * later. bind creates an InnerUnbinder, whose constructor looks up each view in source and assigns
 * it to the target. unbind sets those fields back to null.
 */
package dalbelia.com.dalbelia.vm.sign;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class UpSignPhotoActivity$$ViewBinder<T extends UpSignPhotoActivity>
  implements ViewBinder<T>
{
  public Unbinder bind(Finder finder, T activity, Object source)
  {
    return new InnerUnbinder<>(activity, finder, source);
  }

  protected static class InnerUnbinder<T extends UpSignPhotoActivity>
    implements Unbinder
  {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source)
    {
      this.target = target;
      // findRequiredViewAsType fails if the id is missing or has the wrong type; the string names
      // the field in that error.
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.etPicTitle = finder.findRequiredViewAsType(source, R.id.et_pic_title, "field 'etPicTitle'", EditText.class);
      target.ivAddPic = finder.findRequiredViewAsType(source, R.id.iv_add_pic, "field 'ivAddPic'", ImageView.class);
      target.btnUpLoad = finder.findRequiredViewAsType(source, R.id.btn_up_load, "field 'btnUpLoad'", Button.class);
      target.lyTitleBack = finder.findRequiredViewAsType(source, R.id.ly_title_back, "field 'lyTitleBack'", LinearLayout.class);
    }

    public void unbind()
    {
      T target = this.target;
      // Because target is cleared at the end of unbind, a second call throws instead of silently
      // doing nothing.
      if (target == null)
        throw new IllegalStateException("Bindings already cleared.");
      target.tvTitle = null;
      target.etPicTitle = null;
      target.ivAddPic = null;
      target.btnUpLoad = null;
      target.lyTitleBack = null;
      this.target = null;
    }
  }
}
