/*
 * Connects the MyDownLoadAdapter.ViewHolder fields to the views of a download row. bind creates an
 * InnerUnbinder whose constructor looks up each view by id and assigns it to its field, and unbind
 * later clears those same fields. The lookups and the clearing cover the same eight fields, so a
 * view added to the holder needs an entry in both places.
 */
package dalbelia.com.dalbelia.adapter;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class MyDownLoadAdapter$ViewHolder$$ViewBinder<T extends MyDownLoadAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends MyDownLoadAdapter.ViewHolder> implements Unbinder {
    protected T target;

    /**
     * Each findRequiredViewAsType call throws if the id is absent from source or the view is not
     * of the given class, and the quoted field name appears in that error message.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.tvItemDownTitle = finder.findRequiredViewAsType(source, R.id.tv_item_down_title, "field 'tvItemDownTitle'", TextView.class);
      target.tvItemDownTime = finder.findRequiredViewAsType(source, R.id.tv_item_down_time, "field 'tvItemDownTime'", TextView.class);
      target.btnItemDownRead = finder.findRequiredViewAsType(source, R.id.btn_item_down_read, "field 'btnItemDownRead'", Button.class);
      target.tvItemDownPeople = finder.findRequiredViewAsType(source, R.id.tv_item_down_people, "field 'tvItemDownPeople'", TextView.class);
      target.tvItemDownSize = finder.findRequiredViewAsType(source, R.id.tv_item_down_size, "field 'tvItemDownSize'", TextView.class);
      target.ivItemDownImg = finder.findRequiredViewAsType(source, R.id.iv_item_down_img, "field 'ivItemDownImg'", ImageView.class);
      target.tvItemDownKnowledgeName = finder.findRequiredViewAsType(source, R.id.tv_item_down_knowledge_name, "field 'tvItemDownKnowledgeName'", TextView.class);
      target.cbItemDown = finder.findRequiredViewAsType(source, R.id.cb_item_down, "field 'cbItemDown'", CheckBox.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws, so each binding can be released only
      // once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvItemDownTitle = null;
      target.tvItemDownTime = null;
      target.btnItemDownRead = null;
      target.tvItemDownPeople = null;
      target.tvItemDownSize = null;
      target.ivItemDownImg = null;
      target.tvItemDownKnowledgeName = null;
      target.cbItemDown = null;

      // Dropping the holder reference is what marks this unbinder as used for the guard above.
      this.target = null;
    }
  }
}
