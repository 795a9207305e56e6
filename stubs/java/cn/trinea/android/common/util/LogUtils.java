/*
 * Stand-in for trinea android-common's LogUtils (not served): logs through android.util.Log.
 */
package cn.trinea.android.common.util;

import android.util.Log;

public class LogUtils {

    public static void error(Class<?> clazz, String msg) {
        Log.e(clazz.getSimpleName(), msg);
    }
}
