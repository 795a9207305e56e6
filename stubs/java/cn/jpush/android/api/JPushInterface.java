// Stand-in for JPush for Android's public API (cn.jpush.android.api.JPushInterface): a push service.
// No push server is reachable here, so init does nothing and no registration id is
// ever issued: getRegistrationID answers "" as the SDK does before its registration completes.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    public static void resumePush(Context context) {
    }

    public static String getRegistrationID(Context context) {
        return "";
    }
}
