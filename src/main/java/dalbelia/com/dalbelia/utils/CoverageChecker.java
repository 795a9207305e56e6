/*
 * Shows a toast 500 ms after delayNotify is called for certain screens, unless removeNotify
 * cancels it first. A lazily created singleton keeps the application context and a main-looper
 * Handler. delayNotify works only for activities whose class name matches; it sets the isQuit flag
 * and schedules notifyTask. removeNotify clears the flag and cancels the task. The task shows the
 * toast only if the flag is still set when it runs.
 */
package dalbelia.com.dalbelia.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

public class CoverageChecker {

	private static final String TAG = "CoverageChecker";

	private Handler handler;

	private Context mContext;

	private static CoverageChecker INSTANCE;

	private boolean isQuit = false;

	/**
	 * The instance is built from the first caller's context, reduced to the application context so
	 * that no Activity is held; contexts from later calls are ignored.
	 */
	public static CoverageChecker getInstance(Context context) {
		if (INSTANCE == null) {
			synchronized (CoverageChecker.class) {
				if (INSTANCE == null) {
					INSTANCE = new CoverageChecker(context);
				}
			}
		}
		if (INSTANCE.mContext == null)
			INSTANCE.mContext = context.getApplicationContext();
		return INSTANCE;
	}

	private CoverageChecker(Context context) {
		mContext = context.getApplicationContext();
		handler = new Handler(Looper.getMainLooper());
		notifyTask = new Runnable() {

			@Override
			public void run() {
				if(isQuit()) {
					Log.d(TAG, "app is covered, show notify");
					showCoveredHint();
				}
			}
		};
	}

	public boolean isQuit() {
		return isQuit;
	}

	public void setQuit(boolean isQuit) {
		this.isQuit = isQuit;
	}

	/**
	 * 延迟发送
	 */
	public synchronized void delayNotify(Activity activity) {
		if (!isNeedNotify(activity)) {
			return;
		}
		setQuit(true);
		// Cancelling before posting keeps at most one task pending, and repeated calls restart the
		// 500 ms wait.
		handler.removeCallbacks(notifyTask);
		handler.postDelayed(notifyTask, 500);
	}

	/**
	 * 取消通知
	 */
	public synchronized void removeNotify() {
		if (isQuit()) {
			setQuit(false);
			handler.removeCallbacks(notifyTask);
		}
	}

	/**
	 * 判断页面是否需要显示
	 *
	 * @param activity activity
	 * @return 是否需要显示
	 */
	public synchronized boolean isNeedNotify(Activity activity) {
		if (activity == null) {
			Log.w(TAG, "activity == null, not notify");
			return false;
		}
		String activityName = activity.getClass().getName();
		if (TextUtils.isEmpty(activityName)) {
			Log.w(TAG, "activity name is null, not notify");
			return false;
		}
		boolean isNeedNotify = false;
		// 以下页面需要提示，返回true
		if (activityName.contains("login")) {// 应用后台登录页面
			isNeedNotify = true;
		} else if (activityName.contains("register")){
			isNeedNotify =true;
		} else if (activityName.contains("password")) {// 应用后台忘记密码页面
			isNeedNotify = true;
		}else if(activityName.contains("userinfo")){
			isNeedNotify=true;
		}
		return isNeedNotify;
	}

	/**
	 * 页面覆盖提示
	 */
	public void showCoveredHint() {
		if (mContext == null) {
			Log.d(TAG, "showCoveredHint---mContext == null");
			return;
		}
		Toast.makeText(mContext,"你已退出应用",Toast.LENGTH_SHORT).show();
	}

	/**
	 * The Runnable is created once in the constructor, so removeCallbacks can find the same object
	 * that postDelayed scheduled.
	 */
	private Runnable notifyTask;
}
