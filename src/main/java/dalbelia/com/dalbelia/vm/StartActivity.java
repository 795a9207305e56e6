/*
 * Launch screen that exits when an su binary is found in common system directories; otherwise it
 * checks the app's signing certificate against a fixed fingerprint and opens MainActivity two
 * seconds later. initBoot only logs a banner, and initData runs the root check and then the
 * signature check. onDestroy clears the handler so the delayed launch cannot fire after the screen
 * is gone.
 */
package dalbelia.com.dalbelia.vm;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.base.BaseActivity;
import dalbelia.com.dalbelia.utils.SignCheck;
import dalbelia.com.dalbelia.vm.main.MainActivity;

import java.io.File;

/**
 * 启动页
 */
public class StartActivity extends BaseActivity{
    /**
     * Tied to the looper of the thread that builds the activity; its only job is the delayed
     * MainActivity launch, which onDestroy cancels.
     */
    private Handler handler = new Handler();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Hands the layout resource to BaseActivity's two-argument onCreate instead of calling
        // setContentView here.
        super.onCreate(savedInstanceState, R.layout.activity_start);
    }

    @Override
    public void initBoot() {
        Log.e("start", "/**\n" +
                " *                    .::::.\n" +
                " *                  .::::::::.\n" +
                " *                 :::::::::::  FUCK YOU\n" +
                " *             ..:::::::::::'\n" +
                " *           '::::::::::::'\n" +
                " *             .::::::::::\n" +
                " *        '::::::::::::::..\n" +
                " *             ..::::::::::::.\n" +
                " *           ``::::::::::::::::\n" +
                " *            ::::``:::::::::'        .:::.\n" +
                " *           ::::'   ':::::'       .::::::::.\n" +
                " *         .::::'      ::::     .:::::::'::::.\n" +
                " *        .:::'       :::::  .:::::::::' ':::::.\n" +
                " *       .::'        :::::.:::::::::'      ':::::.\n" +
                " *      .::'         ::::::::::::::'         ``::::.\n" +
                " *  ...:::           ::::::::::::'              ``::.\n" +
                " * ```` ':.          ':::::::::'                  ::::..\n" +
                " *                    '.:::::'                    ':'````..\n" +
                " */\n");
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A root hit ends the process right after the toast is queued, so the signature check and
        // the launch never run.
        if (CheckRootPathSU()) {
            showToast("禁止在root设备运行");
            System.exit(0);
        } else {
            signCheck();
        }
    }

    /**
     * 判断手机是否ROOT
     */
    public static boolean CheckRootPathSU() {
        // Each directory is probed for a file named su, and the first hit returns true. For
        // example, a device with only /system/xbin/su answers true on the second pass. Any
        // exception while probing is printed and treated as not rooted.
        String[] paths = {"/system/bin/", "/system/xbin/", "/system/sbin/", "/sbin/", "/vendor/bin/"};
        try {
            for (int i = 0; i < paths.length; i++) {
                File file = new File(paths[i] + "su");
                if (file.exists()) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 签名校验
     */
    private void signCheck() {
        // The fingerprint string goes to SignCheck as is. A match schedules MainActivity after
        // 2000 ms and then finishes this screen; a mismatch shows SignCheck's error tips and stays
        // here.
        SignCheck signCheck = new SignCheck(this, "EF:A4:E2:2B:5A:F2:AE:11:EF:F9:06:22:E3:97:00:B4:BD:D6:DF:73");
        if (signCheck.check()) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    startActivity(MainActivity.class);
                    finish();
                }
            }, 2000);
        } else {
            signCheck.showCheckErrorTips();
        }
    }

    @Override
    public void initEvents() {

    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending callback, so MainActivity cannot start after this
        // activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
