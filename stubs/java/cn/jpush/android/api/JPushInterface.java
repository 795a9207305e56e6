// Stand-in for JPush for Android's public API (cn.jpush.android.api.JPushInterface): a push service.
// No push server is reachable here, so init only records the context and no registration id is
// ever issued: getRegistrationID answers "" as the SDK does before its registration completes.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    private static boolean debugMode;
    private static boolean stopped;
    private static Context appContext;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void init(Context context) {
        appContext = context.getApplicationContext();
        stopped = false;
    }

    public static void resumePush(Context context) {
        stopped = false;
    }

    public static String getRegistrationID(Context context) {
        return "";
    }
}
