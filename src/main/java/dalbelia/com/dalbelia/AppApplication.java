/*
 * Sets up process-wide libraries when the app process starts, and holds static state that the rest
 * of the app reads through static getters. onCreate first stores the application context, because
 * initImageLoader and the lazily built preference helper and HTTP client all read that static
 * field. It then wires activity lifecycle hooks, networking, crash handling, push messaging and
 * the face SDK, in that order. The course cache, the activity map and the face-SDK flags are plain
 * static fields, so every caller shares one copy for the life of the process.
 */
package dalbelia.com.dalbelia;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import dalbelia.com.dalbelia.ex.CashHandler;
import dalbelia.com.dalbelia.http.HttpClient;
import dalbelia.com.dalbelia.http.entity.ClassDetailsResp;
import dalbelia.com.dalbelia.utils.CoverageChecker;
import dalbelia.com.dalbelia.utils.DebuggerUtils;

import cn.jpush.android.api.JPushInterface;
import cn.trinea.android.common.util.PreferenceHelper;

import com.baidu.idl.face.platform.FaceConfig;
import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.LivenessTypeEnum;
import com.baidu.idl.face.platform.listener.IInitCallback;
import com.http.session.HttpSession;
import com.lzy.okgo.OkGo;
import com.nostra13.universalimageloader.cache.memory.impl.LruMemoryCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.tencent.bugly.crashreport.CrashReport;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AppApplication extends Application {

    private static PreferenceHelper preferenceHelper;
    private static HttpClient httpClient;
    private static Context context;
    private static AppApplication instances;

    //缓存课件列表
    private static List<ClassDetailsResp.CourseBean.SectionListBean> sectionListBeanList = new ArrayList<>();
    /**
     * Set and read through the static accessors around it; null until setCourseBeen is called, and
     * the setter stores the caller's object itself.
     */
    private static ClassDetailsResp.CourseBean courseBeen;

    public static List<ClassDetailsResp.CourseBean.SectionListBean> getSectionListBeanList() {
        return sectionListBeanList;
    }

    /**
     * Replaces the cached reference rather than copying it, so later changes the caller makes to
     * its list are seen by every getSectionListBeanList caller.
     */
    public static void setSectionListBeanList(List<ClassDetailsResp.CourseBean.SectionListBean> sectionListBeanList) {
        AppApplication.sectionListBeanList = sectionListBeanList;
    }

    public static ClassDetailsResp.CourseBean getCourseBeen() {
        return courseBeen;
    }

    public static void setCourseBeen(ClassDetailsResp.CourseBean courseBeen) {
        AppApplication.courseBeen = courseBeen;
    }

    /**
     * Keyed by activity name: registering a second activity under the same name replaces the first
     * one.
     */
    private static Map<String, Activity> destroyMap = new HashMap<>();

    public static void addDestroyActivity(Activity activity, String activityName) {
        destroyMap.put(activityName, activity);
    }

    public static void destroyActivity(String activityName) {
        Set<String> keys = destroyMap.keySet();
        for (String key : keys) {
            if (key.equals(activityName)) {
                destroyMap.get(key).finish();
            }
        }
    }

    @Override
    public void onCreate() {
        if (isInit()) {
            super.onCreate();
        }

        // Must be assigned before anything else here, since initImageLoader and the lazy getters
        // below read this static context; calling getPreferenceHelper or getHttpClient before
        // onCreate reaches this line would pass a null context.
        context = getApplicationContext();
        initImageLoader(context);

        DebuggerUtils.checkDebuggableInNotDebugModel(context);

        instances = this;

        // Pausing an activity calls delayNotify, and creating or resuming any activity calls
        // removeNotify, so when the user moves from one screen of the app to another, the pause of
        // the old screen is followed by removeNotify from the new one.
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {

            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                CoverageChecker.getInstance(activity).removeNotify();
            }


            public void onActivityStarted(Activity activity) {

            }


            public void onActivityStopped(Activity activity) {


            }


            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

            }


            public void onActivityResumed(Activity activity) {
                CoverageChecker.getInstance(activity).removeNotify();
            }


            public void onActivityPaused(Activity activity) {
                CoverageChecker.getInstance(activity).delayNotify(activity);
            }


            public void onActivityDestroyed(Activity activity) {
                destroyMap.values().removeAll(Collections.singleton(activity));
            }
        });

        OkGo.init(this);

        CashHandler cashHandler = CashHandler.getInstance();
        cashHandler.init(context);

        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);

        CrashReport.initCrashReport(getApplicationContext(), "5dc74dc76a", true);

        // Runs last; the face SDK reports its result later through a callback, so mIsInitSuccess
        // may still be false when onCreate returns.
        initFaceSdk();
    }


    public static AppApplication getInstances() {
        return instances;
    }

    public static Context getContext() {
        return context;
    }


    /**
     * Configures the shared ImageLoader once: 5 worker threads, an LRU memory cache of 10 * 1024 *
     * 1024 = 10,485,760 bytes, a disk cache of 50 * 1024 * 1024 = 52,428,800 bytes, one cached
     * size per image in memory, and LIFO order so the most recently requested image loads first.
     */
    private static void initImageLoader(Context context) {
        StorageUtils.getCacheDirectory(context);
        ImageLoaderConfiguration config =
                new ImageLoaderConfiguration.Builder(context).threadPoolSize(5).
                        denyCacheImageMultipleSizesInMemory().
                        memoryCache(new LruMemoryCache(10 * 1024 * 1024)).
                        memoryCacheSize(10 * 1024 * 1024).
                        diskCacheSize(50 * 1024 * 1024).
                        tasksProcessingOrder(QueueProcessingType.LIFO).
                        build();

        ImageLoader.getInstance().init(config);
    }


    public static PreferenceHelper getPreferenceHelper() {
        synchronized (AppApplication.class) {
            if (preferenceHelper == null) {
                // PREFERENCE_NAME is a static field of PreferenceHelper, assigned inside the lock
                // just before the only construction here, so that construction sees this name.
                PreferenceHelper.PREFERENCE_NAME = "an_pei_zai_xian";
                preferenceHelper = new PreferenceHelper(context);
            }
        }
        return preferenceHelper;
    }

    public static HttpClient getHttpClient() {
        synchronized (AppApplication.class) {
            if (httpClient == null) {
                // HttpSession is initialized exactly once, before the first HttpClient is built,
                // because both steps happen inside the null check under the same class lock.
                HttpSession.initialize(context);
                httpClient = new HttpClient();
            }
        }
        return httpClient;
    }

    /**
     * @return - true：默认进程、false：其他进程(服务进程)
     */
    private boolean isInit() {
        int pID = android.os.Process.myPid();
        String processName = getAppProcessName(pID, getApplicationContext());
        Log.i("", "process app name : " + processName);
        // Case-insensitive match against the package name: the main process, named after the
        // package, gives true; a null name from getAppProcessName gives false.
        if (processName != null && processName.equalsIgnoreCase(getPackageName())) {
            return true;
        } else {
            Log.i("", "enter the service process!");
            return false;
        }

    }

    /**
     * 获取进程号对应的进程名
     *
     * @param pID 进程号
     * @return 进程名
     */
    public String getAppProcessName(int pID, Context context) {
        String processName = null;
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List l = am.getRunningAppProcesses();
        Iterator i = l.iterator();
        PackageManager pm = context.getPackageManager();
        while (i.hasNext()) {
            ActivityManager.RunningAppProcessInfo info = (ActivityManager.RunningAppProcessInfo) (i.next());
            try {
                if (info.pid == pID) {
                    // getApplicationInfo throws when info.processName is not an installed package
                    // name, as with a secondary process named like package:remote; the empty catch
                    // then skips that entry, so only a process whose name is also a package name
                    // can be returned.
                    pm.getApplicationLabel(pm.getApplicationInfo(info.processName, PackageManager.GET_META_DATA));
                    processName = info.processName;
                    return processName;
                }
            } catch (Exception e) {
            }
        }
        // Null when no running process has this pid, or when that process's name is not a package
        // name.
        return processName;
    }

    //************************************ 百度人脸识别SDK **********************************************
    public static List<LivenessTypeEnum> livenessList = new ArrayList<>();
    public static boolean isLivenessRandom = false;                     //活体检测是否随机
    public static boolean isOpenSound = true;                           //是否打开声音
    public static boolean isActionLive = true;
    /**
     * Set only by the SDK callbacks below: true after initSuccess, false again after initFailure.
     */
    public static boolean mIsInitSuccess = false;         //人脸处理器是否初始化成功

    public void initFaceSdk() {
        // Cleared before adding, so repeated calls leave exactly one entry, Eye, in the list that
        // setFaceConfig passes to the SDK.
        livenessList.clear();
        livenessList.add(LivenessTypeEnum.Eye);

        setFaceConfig();
        // 人脸识别核心初始化
        FaceSDKManager.getInstance().initialize(context, "dalbelia20220620-face-android",
                "idl-license.face-android", new IInitCallback() {
                    @Override
                    public void initSuccess() {
                        Log.e("TAG", "人脸初始化成功");
                        mIsInitSuccess = true;
                    }

                    @Override
                    public void initFailure(int errCode, String errMsg) {
                        Log.e("TAG", "人脸初始化失败 = " + errCode + " " + errMsg);
                        // On failure the SDK's action history is cleared before the flag is reset.
                        FaceSDKManager.getInstance().clearActionHistory();
                        mIsInitSuccess = false;
                    }
                });
    }

    /**
     * Reads the SDK's current config, overwrites its thresholds and options, and stores it back;
     * livenessList, isLivenessRandom and isOpenSound are read at call time, so later changes to
     * them take effect only on another call.
     */
    private void setFaceConfig() {
        FaceConfig config = FaceSDKManager.getInstance().getFaceConfig();
        config.setMinFaceSize(200);
        config.setNotFaceValue(0.6f);
        config.setBlurnessValue(0.7f);
        config.setBrightnessValue(82f);
        config.setOcclusionValue(0.5f);
        config.setHeadPitchValue(8);
        config.setHeadYawValue(8);
        config.setEyeClosedValue(0.7f);
        config.setCacheImageNum(3);
        config.setOpenMask(true);
        config.setMaskValue(0.7f);
        config.setLivenessTypeList(livenessList);
        config.setLivenessRandom(isLivenessRandom);
        config.setSound(isOpenSound);
        config.setScale(1.0f);
        config.setCropHeight(640);
        config.setEnlargeRatio(1.5f);
        config.setSecType(0);
        FaceSDKManager.getInstance().setFaceConfig(config);
    }
    //***************************************************************************************************
}
