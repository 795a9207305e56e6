// Stand-in for a JPush core internal (cn.jiguang.a.b.a): the interval between two Wi-Fi reports of
// one network, in milliseconds (one hour).
package cn.jiguang.a.b;

import android.content.Context;

public class a {

    public static long c(Context context) {
        return 3600000L;
    }
}
