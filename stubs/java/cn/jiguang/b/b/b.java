// Stand-in for a JPush core internal (cn.jiguang.b.b.b): remembers the application context the
// push service runs in.
package cn.jiguang.b.b;

import android.content.Context;

public class b {

    private static Context context;

    public static void a(Context ctx) {
        context = ctx.getApplicationContext();
    }
}
