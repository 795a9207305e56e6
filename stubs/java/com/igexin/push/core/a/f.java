// Stand-in for the Getui push SDK's core action holder (com.igexin.push.core.a.f): A() is the tick of
// the periodic checks; with no push server here it does nothing.
package com.igexin.push.core.a;

public class f {

    private static final f INSTANCE = new f();

    public static f a() {
        return INSTANCE;
    }

    public void A() {
    }
}
