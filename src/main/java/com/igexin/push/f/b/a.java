/*
 * Keeps one lazily created shared instance with a list of d tasks; a(d) registers each task once,
 * and the overridden a() runs every task whose b() returns true, stamps it with the current time,
 * then reschedules.
 */
package com.igexin.push.f.b;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class a extends h {

    private static a b;

    private List<d> a;

    private a() {
        super(360000L);
        o = true;
        a = new ArrayList<>();
    }

    public static a g() {
        if (b == null) {
            b = new a();
        }
        return b;
    }

    private void h() {
        // 360000 ms is six minutes.
        a(360000L, TimeUnit.MILLISECONDS);
    }

    // Runs every registered task that is due, then reschedules itself.
    @Override
    protected void a() {
        com.igexin.push.core.a.f.a().A();

        for (d task : a) {
            if (task.b()) {
                task.a();
                task.a(System.currentTimeMillis());
            }
        }

        h();
        com.igexin.b.a.b.c.b().a(this);
    }

    @Override
    public int b() {
        return 0;
    }

    public boolean a(d task) {
        List<d> tasks = a;
        // Returns false for a duplicate, so each task is added at most once.
        return tasks != null && !tasks.contains(task) && a.add(task);
    }
}
