/*
 * Contract for one list row type: its layout, view binding, view setup and per-position data.
 */
package dalbelia.com.dalbelia.widget.tab.base.adapter;

import android.support.annotation.LayoutRes;
import android.view.View;

public interface AdapterItem<T> {

    @LayoutRes
    int getLayoutResId();

    void bindViews(View root);

    void setViews();

    void handleData(T model, int position);
}
