// Stand-in for a JPush core internal (cn.jiguang.b.b.e): the push connection manager of the service.
// No push server is reachable here: it only records the service it is bound to.
package cn.jiguang.b.b;

import android.app.Service;
import android.content.Context;

public class e {

    private static final e INSTANCE = new e();

    private Context context;
    private Service service;

    public static e a() {
        return INSTANCE;
    }

    public synchronized void a(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public synchronized void a(Service svc) {
        service = svc;
    }

    /** Stops: the service is gone. */
    public synchronized void c() {
        service = null;
    }
}
