// Stand-in for a JPush core internal (cn.jiguang.b.a.d): the core's stored settings (a private
// preferences file) and whether the device is online.
package cn.jiguang.b.a;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class d {

    private static final String PREFS = "cn.jiguang.core";

    public static Boolean b(Context context, String key, Boolean defValue) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(key, defValue);
    }

    public static boolean f(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
