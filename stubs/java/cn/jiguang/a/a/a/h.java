// Stand-in for a JPush core internal (cn.jiguang.a.a.a.h): the thread that reports the current Wi-Fi
// network to the push server. No push server is reachable here: it reports nothing and sets the
// Wi-Fi check back to idle.
package cn.jiguang.a.a.a;

import android.content.Context;
import android.net.wifi.WifiManager;

class h extends Thread {

    h(WifiManager wifiManager, String key, String bssid, String ssid, Context context, int timeoutSeconds,
      int retries, byte flag) {
        super("wifi-report");
    }

    @Override
    public void run() {
        c.access$5500(2);
    }
}
