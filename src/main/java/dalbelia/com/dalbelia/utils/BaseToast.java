/*
 * Shows short centered toasts with a custom layout through one shared static instance. The first
 * call creates the toast. Later calls either re-show it when the text matches the stored last
 * message, or attach a freshly inflated view with the new text. The static fields carry the last
 * message and the call times from one call to the next.
 */
package dalbelia.com.dalbelia.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import dalbelia.com.dalbelia.R;

/**
 * Toast工具类
 */
public class BaseToast extends Toast {
	private static BaseToast baseToast;
	private static long oneTime;
	private static long twoTime;
	private static String oldMsg;

	public BaseToast(Context context) {
		super(context);
	}

	public static void showToast(Context context, String oldMsg) {
		context = context.getApplicationContext();
		// A new view is inflated on every call, but it is attached only on first creation or when
		// the text changes.
		View view = LayoutInflater.from(context).inflate(R.layout.toast_item, null, false);
		TextView tv_tost_msg = (TextView) view.findViewById(R.id.tv_toast_msg);
		if (baseToast == null) {
			baseToast = new BaseToast(context);
			tv_tost_msg.setText(oldMsg);
			baseToast.setGravity(Gravity.CENTER, 0, 0);
			baseToast.setView(view);
			baseToast.setDuration(Toast.LENGTH_SHORT);
			baseToast.show();
			oneTime = System.currentTimeMillis();
		} else {
			twoTime = System.currentTimeMillis();
			// The parameter shadows the static field, which is assigned only in the else branch.
			// Right after the first call the field is still null, so the second call always takes
			// the else branch. A null message throws here.
			if (oldMsg.equals(BaseToast.oldMsg)) {
				// oneTime holds the previous call's twoTime, so a repeat within the same
				// millisecond is not shown again.
				if (twoTime - oneTime > 0L) {
					baseToast.show();
				}
			} else {
				BaseToast.oldMsg = oldMsg;
				tv_tost_msg.setText(oldMsg);
				baseToast.setGravity(Gravity.CENTER, 0, 0);
				baseToast.setView(view);
				baseToast.setDuration(Toast.LENGTH_SHORT);
				baseToast.show();
			}
		}
		oneTime = twoTime;
	}
}
