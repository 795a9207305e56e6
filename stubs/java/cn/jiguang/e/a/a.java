// Stand-in for the JPush core's binder of the push service (cn.jiguang.e.a.a).
package cn.jiguang.e.a;

public class a extends cn.jiguang.android.b {
}
