/*
 * Stand-in for the com.mirror.common dialog library's HttpLoadingDialog (no registry serves it):
 * a small non-cancelable dialog with a spinner and a message, shown while a request runs.
 */
package com.mirror.common.commondialog.httploadingdialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

public class HttpLoadingDialog extends Dialog {

    private final TextView message;

    public HttpLoadingDialog(Context context) {
        super(context);
        setCancelable(false);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(pad, pad, pad, pad);
        layout.addView(new ProgressBar(context));
        message = new TextView(context);
        message.setPadding(pad, 0, 0, 0);
        layout.addView(message);
        setContentView(layout);
    }

    public void setDialogMessage(String text) {
        message.setText(text);
    }
}
