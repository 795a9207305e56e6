// Stand-in for the Getui push SDK's timed task base (com.igexin.push.f.b.h): a task run by the SDK's
// executor (com.igexin.b.a.b.c) after its delay; o marks a task that reschedules itself.
package com.igexin.push.f.b;

import java.util.concurrent.TimeUnit;

public abstract class h implements Runnable {

    protected boolean o;
    private long delayMillis;

    protected h(long delayMillis) {
        this.delayMillis = delayMillis;
    }

    /** Sets the delay before the next run. */
    protected void a(long delay, TimeUnit unit) {
        delayMillis = unit.toMillis(delay);
    }

    public long getDelayMillis() {
        return delayMillis;
    }

    /** The task's work. */
    protected abstract void a();

    /** The task's type id. */
    public abstract int b();

    @Override
    public final void run() {
        a();
    }
}
