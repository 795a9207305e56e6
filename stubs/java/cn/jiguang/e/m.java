// Stand-in for a JPush core internal (cn.jiguang.e.m): a start-up timer that logs the time since it
// was made.
package cn.jiguang.e;

import android.os.SystemClock;
import android.util.Log;

public class m {

    private final long start = SystemClock.elapsedRealtime();

    public void a(String tag, String msg) {
        Log.d(tag, msg + (SystemClock.elapsedRealtime() - start) + "ms");
    }
}
