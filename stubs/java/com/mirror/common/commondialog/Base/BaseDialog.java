/*
 * Stand-in for the com.mirror.common dialog library's BaseDialog (no registry serves it):
 * a Dialog whose onCreate(Bundle, layout) sets the layout and runs initViews, initBoots,
 * initData and initEvents.
 */
package com.mirror.common.commondialog.Base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

public abstract class BaseDialog extends Dialog {

    protected Context context;

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    protected void onCreate(Bundle savedInstanceState, int layoutResID) {
        super.onCreate(savedInstanceState);
        setContentView(layoutResID);
        initViews();
        initBoots();
        initData();
        initEvents();
    }

    public abstract void initViews();

    public abstract void initBoots();

    public abstract void initData();

    public abstract void initEvents();
}
