// Stand-in for a JPush core internal (cn.jiguang.b.b.e): the push connection manager of the service.
// No push server is reachable here: it keeps nothing.
package cn.jiguang.b.b;

import android.app.Service;
import android.content.Context;

public class e {

    private static final e INSTANCE = new e();

    public static e a() {
        return INSTANCE;
    }

    public synchronized void a(Context ctx) {
    }

    public synchronized void a(Service svc) {
    }

    /** Stops: the service is gone. */
    public synchronized void c() {
    }
}
