/*
 * Looks up the exam ListView of DetailsTestFragment by id, requiring it to exist and be a
 * ListView, and clears that field again on unbind.
 */
package dalbelia.com.dalbelia.vm.classify.fragment;

import android.widget.ListView;

import dalbelia.com.dalbelia.R;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class DetailsTestFragment$$ViewBinder<T extends DetailsTestFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends DetailsTestFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.lvDetailsTest = finder.findRequiredViewAsType(source, R.id.lv_details_test, "field 'lvDetailsTest'", ListView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Unbinding twice throws, because target is set to null once the field has been cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.lvDetailsTest = null;

      this.target = null;
    }
  }
}
