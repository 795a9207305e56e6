// Stand-in for a JPush core internal (cn.jiguang.e.j): a Wi-Fi SSID without its surrounding quotes.
package cn.jiguang.e;

public class j {

    public static String c(String ssid) {
        if (ssid != null && ssid.length() >= 2 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            return ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }
}
