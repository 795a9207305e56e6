/*
 * Shows a centred short toast with a custom layout, reusing one static BaseToast across calls. The
 * first call builds and shows it. Later calls reshow the same toast for a repeated message, or
 * attach a newly inflated view with the new text. Static fields keep the last message and the call
 * times.
 */
package com.maning.mnvideoplayerlibrary.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.maning.mnvideoplayerlibrary.R;

public class BaseToast extends Toast {

    private static BaseToast baseToast;

    private static String oldMsg;

    private static long oneTime = 0;
    private static long twoTime = 0;

    public BaseToast(Context context) {
        super(context);
    }

    public static void showToast(final Context context, String msg) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.toast_item, null, false);
        TextView tv_toast_msg = (TextView) view.findViewById(R.id.tv_toast_msg);
        if (baseToast == null) {
            baseToast = new BaseToast(context);
            tv_toast_msg.setText(msg);
            baseToast.setGravity(Gravity.CENTER, 0, 0);
            baseToast.setView(view);
            baseToast.setDuration(Toast.LENGTH_SHORT);
            baseToast.show();
            oneTime = System.currentTimeMillis();
        } else {
            twoTime = System.currentTimeMillis();
            // oldMsg is set only in the branch below, not on the first call, so a second identical
            // message still takes the rebuild path; a null msg throws NullPointerException here.
            if (msg.equals(oldMsg)) {
                if (twoTime - oneTime > 0) {
                    baseToast.show();
                }
            } else {
                oldMsg = msg;
                tv_toast_msg.setText(msg);
                baseToast.setGravity(Gravity.CENTER, 0, 0);
                baseToast.setView(view);
                baseToast.setDuration(Toast.LENGTH_SHORT);
                baseToast.show();
            }
        }
        oneTime = twoTime;
    }
}
