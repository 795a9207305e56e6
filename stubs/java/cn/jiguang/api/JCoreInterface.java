// Stand-in for the JPush core's entry (cn.jiguang.api.JCoreInterface). The core starts only for an
// app registered with the push service, i.e. one whose manifest carries the JPUSH_APPKEY meta-data;
// this app has none, so init answers false.
package cn.jiguang.api;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

public class JCoreInterface {

    public static boolean init(Context context, boolean debug) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            return info.metaData != null && !TextUtils.isEmpty(info.metaData.getString("JPUSH_APPKEY"));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
