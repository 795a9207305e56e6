// Stand-in for a JPush core internal (cn.jiguang.b.b.g): the connection state counter its service logs.
package cn.jiguang.b.b;

import java.util.concurrent.atomic.AtomicInteger;

public class g {

    public static final AtomicInteger a_4 = new AtomicInteger(0);
}
