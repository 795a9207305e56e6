// Stand-in for the Getui push SDK's periodic check contract (com.igexin.push.f.b.d): a check that
// says whether it is due, runs, and is stamped with the time it ran.
package com.igexin.push.f.b;

public interface d {
    boolean b();

    void a();

    void a(long time);
}
