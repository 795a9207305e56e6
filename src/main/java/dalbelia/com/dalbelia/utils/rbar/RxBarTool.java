/*
 * Status bar helpers. One paints the bar a resource colour on Lollipop and later, the other makes
 * it translucent on KitKat and later. On older versions both calls do nothing.
 */
package dalbelia.com.dalbelia.utils.rbar;

import android.app.Activity;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏工具
 */
public class RxBarTool {

    /**
     * 设置状态栏颜色
     */
    public static void setStatusBarColor(Activity activity, int colorId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            // The window must draw system bar backgrounds for setStatusBarColor to show.
            // FLAG_TRANSLUCENT_STATUS is left as it is here, unlike in SysBarUtils.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(activity, colorId));
        }
    }

    /**
     * 透明状态栏
     */
    public static void highApiEffects(Activity activity) {
        // Content can then draw under the status bar, so the layout has to leave room for it
        // itself.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }
}
