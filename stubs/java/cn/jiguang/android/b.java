// Stand-in for the JPush core's service binder base (cn.jiguang.android.b).
package cn.jiguang.android;

import android.os.Binder;

public class b extends Binder {
}
