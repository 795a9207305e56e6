// Stand-in for a JPush core internal (cn.jiguang.b.a_2): the core's version, logged by the service.
package cn.jiguang.b;

public class a_2 {

    public static String c_3 = "";
}
