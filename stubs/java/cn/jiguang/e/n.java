// Stand-in for a JPush core internal (cn.jiguang.e.n): schedules the core's periodic work after a
// delay. No push core runs here, so nothing is scheduled.
package cn.jiguang.e;

import android.content.Context;

public class n {

    public static void a(Context context, long delayMillis) {
    }
}
