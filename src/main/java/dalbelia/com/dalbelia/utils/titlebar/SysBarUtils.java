/*
 * Offers two status bar modes under one name. The colour overload clears translucency and paints
 * the bar. The View overload makes the bar translucent and stretches a placeholder view to the
 * status bar height, so the content below starts under the bar. getStatusBarHeight supplies that
 * height to the second overload.
 */
package dalbelia.com.dalbelia.utils.titlebar;

import android.app.Activity;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 系统状态栏
 */
public class SysBarUtils {

    /**
     * 状态栏设为给定颜色
     */
    public static void setSYsTemBarColor(Activity activity, int colorId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            // Clearing translucency first lets the colour show; this also undoes an earlier call
            // to the View overload.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(activity, colorId));
        }
    }

    /**
     * 透明状态栏，由布局里的 bar 占位（高度设为状态栏高度）
     */
    public static void setSYsTemBarColor(Activity activity, View bar) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            ViewGroup.LayoutParams params = bar.getLayoutParams();
            // The placeholder must already have layout params, as it does when inflated from a
            // layout; otherwise params is null here.
            params.height = getStatusBarHeight(activity);
            bar.setLayoutParams(params);
        }
    }

    public static int getStatusBarHeight(Activity activity) {
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // The height is read from the platform's status_bar_height dimension. It is 0 when that
        // resource isn't found, which leaves the placeholder collapsed.
        return resourceId > 0 ? activity.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}
