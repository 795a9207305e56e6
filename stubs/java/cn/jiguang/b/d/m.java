// Stand-in for a JPush core internal (cn.jiguang.b.d.m): dispatches a start command's action to the
// core. No push core runs here: the action is only logged.
package cn.jiguang.b.d;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public class m {

    private static final m INSTANCE = new m();

    public static m a() {
        return INSTANCE;
    }

    public void a(Context context, String action, Bundle extras) {
        Log.d("JCore", action);
    }
}
