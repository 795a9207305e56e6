/*
 * Shows a given view as a full-width popup at the bottom of a window and dims that window to half
 * alpha while the popup is up. The dismiss listener restores full alpha, and both changes go
 * through setAlpha, which edits the window's layout attributes.
 */
package dalbelia.com.dalbelia.widget;

import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * 底部弹出菜单：显示时窗口变暗，关闭后恢复
 */
public class PopShowUtils {

    public static PopupWindow showPopwindow(View view, final Window window) {
        // A view can have only one parent, so it is detached from any earlier parent, such as a
        // previous popup, before being put in a new PopupWindow.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A transparent background together with outside-touchable lets a tap outside the popup
        // dismiss it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
        // Dimmed here and undone in onDismiss, so any way of closing the popup restores the
        // window.
        setAlpha(window, 0.5f);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setAlpha(window, 1f);
            }
        });
        // The decor view is the anchor, so the popup sits at the bottom of the whole window.
        popupWindow.showAtLocation(window.getDecorView(), Gravity.BOTTOM, 0, 0);
        return popupWindow;
    }

    private static void setAlpha(Window window, float alpha) {
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.alpha = alpha;
        window.setAttributes(lp);
    }
}
