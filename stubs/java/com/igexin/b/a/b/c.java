// Stand-in for the Getui push SDK's task executor (com.igexin.b.a.b.c): runs each timed task once
// after the task's delay, on one background thread.
package com.igexin.b.a.b;

import com.igexin.push.f.b.h;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class c {

    private static final c INSTANCE = new c();

    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();

    public static c b() {
        return INSTANCE;
    }

    public void a(h task) {
        executor.schedule(task, task.getDelayMillis(), TimeUnit.MILLISECONDS);
    }
}
