/*
 * Binds TableActivity's annotated view fields and routes clicks on its two image views to the
 * activity's onClick, then undoes this on unbind. bind builds an InnerUnbinder whose constructor
 * does every lookup and listener setup. The unbinder keeps the two clickable views so unbind can
 * detach their listeners, and unbind may run only once, since a second call throws.
 */
package dalbelia.com.dalbelia.widget.tab;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class TableActivity$$ViewBinder<T extends TableActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends TableActivity> implements Unbinder {
    protected T target;

    private View view2131296792;

    private View view2131296816;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.lyTitleBack = finder.findRequiredViewAsType(source, R.id.ly_title_back, "field 'lyTitleBack'", LinearLayout.class);
      // One lookup serves both the field and the click listener, so the view is fetched once and
      // cast separately.
      View view = finder.findRequiredView(source, R.id.iv_content, "field 'ivContent' and method 'onClick'");
      target.ivContent = (ImageView) finder.castView(view, R.id.iv_content, "field 'ivContent'");
      // Kept so unbind can remove this listener after the target's fields have been nulled.
      view2131296792 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_information, "field 'ivInformation' and method 'onClick'");
      target.ivInformation = (ImageView) finder.castView(view, R.id.iv_information, "field 'ivInformation'");
      view2131296816 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target is set to null at the end of unbind, so any second call fails here instead of
      // touching cleared views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvTitle = null;
      target.lyTitleBack = null;
      target.ivContent = null;
      target.ivInformation = null;

      // Listeners are detached as well as fields nulled, because the anonymous listeners hold the
      // target activity.
      view2131296792.setOnClickListener(null);
      view2131296792 = null;
      view2131296816.setOnClickListener(null);
      view2131296816 = null;

      this.target = null;
    }
  }
}
