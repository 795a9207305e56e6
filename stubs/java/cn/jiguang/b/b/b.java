// Stand-in for a JPush core internal (cn.jiguang.b.b.b): told the application context the push
// service runs in; with no push server here it keeps nothing.
package cn.jiguang.b.b;

import android.content.Context;

public class b {

    public static void a(Context ctx) {
    }
}
