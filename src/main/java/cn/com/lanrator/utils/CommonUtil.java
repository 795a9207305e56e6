/*
 * Static helpers for the meeting screens. isBlank guards the resource lookup. The dialog overloads
 * pass down to the full variant with the module's default title, button text and cancelable flag.
 * The two date methods format the current time or a given Date as text.
 */
package cn.com.lanrator.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import com.gallelor.android.ActiveMeeting7.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 通用工具: blank tests, info dialogs and toasts, run-time resource look-up, and the time stamps of
 * the web API.
 */
public class CommonUtil {

	/**
	 * True for null, empty and whitespace-only text, since trim drops every character up to a
	 * space.
	 */
	public static boolean isBlank(String str) {
		return str == null || str.trim().length() == 0;
	}

	public static void showInfoDialog(Context context, String message) {
		// The standard title and OK text with no listener, so the button only closes the dialog.
		showInfoDialog(context, message, R.string.imm_comm_dialog_title,
				R.string.imm_comm_dialog_positive, null);
	}

	public static void showInfoDialog(Context context, String message, int titleRes, int positiveRes,
			DialogInterface.OnClickListener onClickListener) {
		// Cancelable by default, so the back key closes the dialog without calling the listener.
		showInfoDialog(context, message, titleRes, positiveRes, onClickListener, true);
	}

	public static void showInfoDialog(Context context, String message, int titleRes, int positiveRes,
			DialogInterface.OnClickListener onClickListener, boolean cancelable) {
		new AlertDialog.Builder(context)
				.setTitle(titleRes)
				.setMessage(message)
				.setPositiveButton(positiveRes, onClickListener)
				.setCancelable(cancelable)
				.show();
	}

	public static void showToast(Context context, int resId, int duration) {
		Toast.makeText(context, resId, duration).show();
	}

	/** The id of the resource of that name and type in the app, or defValue when there is none. */
	public static int getResourceID(Context context, String name, String type, int defValue) {
		// A blank name returns defValue without a lookup.
		if (isBlank(name)) {
			return defValue;
		}
		int id = context.getResources().getIdentifier(name, type, context.getPackageName());
		// getIdentifier reports an unknown name as 0, which is mapped to defValue; a missing
		// drawable asked for with defValue 5 returns 5.
		return id == 0 ? defValue : id;
	}

	public static String getApkPackageName(Context context) {
		return context.getPackageName();
	}

	/** 签名时间戳: yyyy-MM-dd HH:mm:ss. */
	public static String getSignTimestamp() {
		// A new formatter on each call, so no SimpleDateFormat instance is shared between threads.
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
	}

	public static String dateTime2StringNotS(Date date) {
		// Minute precision; seconds are cut off, not rounded.
		return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(date);
	}
}
