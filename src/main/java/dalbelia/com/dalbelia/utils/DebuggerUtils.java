/*
 * Guards a release build at runtime. When the app's debuggable flag is set or a debugger is
 * attached, it logs the fact and ends its own process.
 */
package dalbelia.com.dalbelia.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Debug;
import android.os.Process;
import android.util.Log;

/**
 * 反调试：发布版本被置为可调试或连接了调试器时结束进程
 */
public class DebuggerUtils {

    /**
     * 应用是否被置为可调试
     */
    public static boolean checkIsDebugVersion(Context context) {
        // Tests only the FLAG_DEBUGGABLE bit of the installed app's flags and ignores every other
        // bit.
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /**
     * 非调试版本检测：可调试或连接了调试器则退出
     */
    public static void checkDebuggableInNotDebugModel(Context context) {
        if (checkIsDebugVersion(context) || Debug.isDebuggerConnected()) {
            Log.e("DebuggerUtils", "debuggable or debugger connected, exit");
            Process.killProcess(Process.myPid());
            // Runs only if killProcess returns without the process having ended first.
            System.exit(1);
        }
    }
}
