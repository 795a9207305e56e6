/*
 * Checks a server for a newer build of the running app, offers it in a dialog, downloads the apk
 * on a worker thread and opens the system installer only when the archive has the same package
 * name and signatures as the installed app. check posts message 1 to updateHandler, which starts a
 * thread that calls isNeedUpdate to fetch UpdataInfo into the shared info field and compare version codes.
 * showUpdataDialog then reads info, so it must run after a successful fetch. The ProgressDialog pd
 * is created once and shared by the dialog button, the download task and the dismissal on finish
 * or failure.
 */
package com.gallelor.android.domain;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.format.DateFormat;
import android.util.Log;
import android.widget.Toast;

import cn.com.lanrator.utils.CommonUtil;

import com.gallelor.android.ActiveMeeting7.R;
import com.gallelor.android.engine.DownLoadFileTask;
import com.gallelor.android.engine.UpdataInfoService;

import java.io.File;
import java.util.Arrays;

/**
 * UpdateManager Tool class for detecting version updates
 *
 */
public class CheckUpadate {

    private ProgressDialog pd;
    Context mContext;
    private static final String TAG = "CheckUpdate";

    /**
     * The progress dialog is built here but only shown when the user accepts the update; it is
     * horizontal so progress can be shown, and touching outside it does not close it.
     */
    public CheckUpadate(Context mContext) {
        this.mContext = mContext;

        pd = new ProgressDialog(mContext);
        pd.setCanceledOnTouchOutside(false);// 设置进度条不能通过触摸屏幕关闭
        pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        pd.setMessage("正在下载,请稍等...");
    }

    /**
     * Check for version updates
     */
    public void check() {

        // Message 1 makes updateHandler fetch and compare on a new thread; the prompt and toasts go
        // back to the thread whose looper was current when this object was built.
        updateHandler.sendEmptyMessage(1);
    }

    /**
     * Get the application version name
     */
    public String getVersionName() {
        // Reads the installed package's own info; returns null if the lookup throws.
        PackageManager packageManager = mContext.getPackageManager();
        try {
            PackageInfo packInfo = packageManager.getPackageInfo(mContext.getPackageName(), 0);
            return packInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
            Log.i(TAG, "\u951f\u65a4\u62f7\u53d6\u951f\u82a5\u672c\u951f\u5c4a\u5e38");
            return null;
        }
    }

    /**
     * Obtain the version code of the application
     */
    public int getVersionCode() {
        // On failure returns Integer.MAX_VALUE, so isNeedUpdate sees the installed code as at
        // least the server's and reports no update instead of prompting.
        PackageManager packageManager = mContext.getPackageManager();
        try {
            PackageInfo packInfo = packageManager.getPackageInfo(mContext.getPackageName(), 0);
            return packInfo.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
            Log.i(TAG, "\u951f\u65a4\u62f7\u53d6\u951f\u82a5\u672c\u951f\u5c4a\u5e38");
            return Integer.MAX_VALUE;
        }

    }

    public String getLastUpdateTime() {
        PackageManager packageManager = mContext.getPackageManager();
        try {
            PackageInfo packInfo = packageManager.getPackageInfo(mContext.getPackageName(), 0);
            // lastUpdateTime exists from API level 9; older platforms get a fixed string resource
            // instead. The timestamp is formatted as four-digit year, two-digit month and
            // two-digit day joined by dots.
            if (Build.VERSION.SDK_INT >= 9) {
                return DateFormat.format("yyyy.MM.dd", packInfo.lastUpdateTime).toString();
            } else {
                return mContext.getResources().getString(R.string.imm_about_version_generatedtime);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public String getFirstInstallTime() {
        PackageManager packageManager = mContext.getPackageManager();
        try {
            PackageInfo packInfo = null;
            packInfo = packageManager.getPackageInfo(mContext.getPackageName(), 0);
            if (Build.VERSION.SDK_INT >= 9) {
                return DateFormat.format("yyyy.MM.dd", packInfo.firstInstallTime).toString();
            } else {
                return mContext.getResources().getString(R.string.imm_about_version_generatedtime);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Pop up the version upgrade prompt dialog box
     */
    private void showUpdataDialog() {
        // Reads info, which isNeedUpdate fills in; if called before a successful fetch, info is
        // null.
        AlertDialog.Builder builer = new AlertDialog.Builder(mContext);
        // A positive id from CommonUtil is used as the icon; zero or less falls back to
        // imm_tv_icon.
        int id = CommonUtil.getResourceID(mContext, mContext.getString(R.string.imm_call_contact_third_party), "drawable", 0);
        if ( id > 0 )
            builer.setIcon(id);
        else
            builer.setIcon(R.drawable.imm_tv_icon);

        builer.setTitle("升级提醒");
        builer.setMessage(info.getDescription());
        // Not cancelable, so the dialog closes only through one of its two buttons.
        builer.setCancelable(false);
        //When an update is available, a dialog box pops up prompting the user to update
        builer.setPositiveButton("确定", new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                // Downloads only when external storage is mounted; otherwise a toast is shown and
                // no thread starts. pd is shown before the thread starts so it is on screen while
                // the download runs.
                Log.i(TAG, "下载apk文件" + info.getApkUrl());
                //Determine if there is an sd card
                if (Environment.getExternalStorageState().equals(
                        Environment.MEDIA_MOUNTED)) {
                    //Start a thread to download the file
                    Runnable run = new DownLoadFileThreadTask(info.getApkUrl(),
                            "/sdcard/iactive.apk");
                    // show the progress dialog
                    pd.show();
                    new Thread(run).start();
                } else {
                    Toast.makeText(mContext.getApplicationContext(), "sd卡不可用", Toast.LENGTH_LONG).show();
                }

            }
        });

        builer.setNegativeButton("取消", new DialogInterface.OnClickListener() {

            // Cancelling only logs; no state changes and the dialog closes.
            public void onClick(DialogInterface dialog, int which) {
                Log.i(TAG, "用户取消进入程序主界面");
            }
        });
        AlertDialog dialog = builer.create();
        dialog.show();

    }

    /**
     * Update information fetched from the server
     */
    UpdataInfo info = null;

    private Handler updateHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Message codes: 1 fetches and compares, then prompts if the server is newer; 2
            // prompts using info already fetched; 3 reports that the app is current. check posts 1
            // and CheckRunnable posts 2 or 3.
            if (msg.what == 1) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        if (isNeedUpdate(getVersionCode())) {
                            updateHandler.sendEmptyMessage(2);
                        }
                    }
                }).start();
            } else if (msg.what == 2) {
                showUpdataDialog();
            } else if (msg.what == 3) {
                Toast.makeText(mContext.getApplicationContext(), "当前为最新版本", Toast.LENGTH_SHORT).show();
            }
        }
    };

    private void showToast(final String text) {
        updateHandler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(mContext.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
            }
        });
    }

    String versionname = null;
    long lastInstallTime = 0;

    /**
     * Whether the apk needs to be updated: an update is needed when the
     * server's version code is greater than the installed one.
     *
     * @param versionCode installed version code
     * @return true updatable ; false no update needed
     */
    private boolean isNeedUpdate(int versionCode) {

        // Worked example: installed code 12 and server code 15 gives 12 >= 15 false, so it returns
        // true and the caller prompts; equal codes return false. Any exception during the fetch or
        // comparison, including a null info, shows a toast and returns false.
        UpdataInfoService updataInfoService = new UpdataInfoService(mContext);
        try {
            String back = new String();
            // The server address comes from the imm_server_update string resource; the result is
            // kept in the field so showUpdataDialog can later read its description and apk url.
            info = updataInfoService.getUpdataInfo(
                    mContext.getResources().getString(R.string.imm_server_update));
            if ( versionCode >= info.getVersionCode()) {
                showToast("当前为最新版本,无需升级");
                Log.i(TAG, "\ufffd\u6c7e\ufffd\ufffd\u036c,\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd");

                return false;
            } else {
                Log.i(TAG, "\u951f\u82a5\u672c\u951f\u65a4\u62f7\u540c,\u951f\u65a4\u62f7\u8981\u951f\u65a4\u62f7");
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            showToast("获取更新信息异常");
            Log.i(TAG, "\ufffd\ufffd\u0221\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\u03e2\ufffd\ucce3, \ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd\ufffd");

            return false;
        }
    }

    /**
     * Runs off the UI thread: downloads remotePath to localFilePath through DownLoadFileTask,
     * which is handed pd, then installs only after the signature check passes.
     */
    private class DownLoadFileThreadTask implements Runnable {
        private String localFilePath;
        private String remotePath;

        public DownLoadFileThreadTask(String remotePath, String localPath) {
            this.remotePath = remotePath;
            this.localFilePath = localPath;
        }

        @Override
        public void run() {
            try {
                File file = DownLoadFileTask.getFile(remotePath, localFilePath,pd);
                Log.i(TAG,"\u951f\u65a4\u62f7\u951f\u622a\u6210\u7678\u62f7");
                //download finished, dismiss the dialog
                pd.dismiss();
                if (isSignedLikeInstalled(file)) {
                    install(file);
                } else {
                    Log.i(TAG, "apk package or signature does not match the installed application");
                    // A downloaded file that fails the check is deleted instead of installed.
                    if (file != null) {
                        file.delete();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                pd.dismiss();
            }
        }
    }
    //the downloaded apk must be this application, signed with the same certificates
    private boolean isSignedLikeInstalled(File file) {
        if (file == null) {
            return false;
        }
        PackageManager pm = mContext.getPackageManager();
        try {
            // Reads the archive's package name and signatures without installing it; a null result
            // means the file could not be parsed as an apk.
            PackageInfo archive = pm.getPackageArchiveInfo(file.getAbsolutePath(), PackageManager.GET_SIGNATURES);
            if (archive == null || !mContext.getPackageName().equals(archive.packageName)) {
                return false;
            }
            PackageInfo installed = pm.getPackageInfo(mContext.getPackageName(), PackageManager.GET_SIGNATURES);
            // Arrays.equals compares element by element in order, so both sides must list the same
            // signatures in the same order; an archive with no signatures is rejected outright.
            return archive.signatures != null && archive.signatures.length > 0
                    && Arrays.equals(archive.signatures, installed.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }
    //installation
    private void install(File file) {
        // The apk mime type below makes the system package installer handle the file.
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        // mContext must be an Activity, because it is cast and finished before the installer
        // intent is started with it; another Context type throws ClassCastException.
        intent.setDataAndType(Uri.fromFile(file),
                "application/vnd.android.package-archive");
        ((Activity) mContext).finish();
        mContext.startActivity(intent);
    }
    //检查更新
    private class CheckRunnable implements Runnable {
        @Override
        public void run() {
            // Performs the same comparison as message 1 but posts 2 or 3 back to updateHandler, so
            // the dialog or toast is shown on the handler's thread.
            if (isNeedUpdate(getVersionCode())){
                updateHandler.sendEmptyMessage(2);
            }else {
                updateHandler.sendEmptyMessage(3);
            }
        }
    }
};
