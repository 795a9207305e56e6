// Stand-in for the Getui push SDK's core action holder (com.igexin.push.core.a.f): A() is the tick of
// the periodic checks; with no push server here it only records when it ran.
package com.igexin.push.core.a;

public class f {

    private static final f INSTANCE = new f();

    private volatile long lastTick;

    public static f a() {
        return INSTANCE;
    }

    public void A() {
        lastTick = System.currentTimeMillis();
    }
}
