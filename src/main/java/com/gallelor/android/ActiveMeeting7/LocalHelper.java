/*
 * Turns byte ranges from the server into strings, choosing the charset from a global server flag
 * and the device locale.
 */
package com.gallelor.android.ActiveMeeting7;

import android.util.Log;

import java.io.UnsupportedEncodingException;

public class LocalHelper {
	static final String TAG = "LocalHelper";
	ActiveMeeting7Activity mContext = null;

	public LocalHelper(ActiveMeeting7Activity context) {
		this.mContext = context;
	}

	public String getStringFromeServerString(byte[] data, int offset, int bytes)
			throws UnsupportedEncodingException {
		// Without an activity the locale can't be read, so null is returned.
		if (null == mContext) {
			return null;
		}

		if (ActiveMeeting7Activity.mbServerUtf8) {
			return new String(data, offset, bytes, "UTF-8");
		} else {
			final String tw = "TW";
			String currentCountry = mContext.getResources().getConfiguration().locale
					.getCountry();
			// Servers not using UTF-8 are read as Big5 when the device country is "TW", otherwise
			// as GBK.
			if (tw.equals(currentCountry)) {
				Log.d(TAG, mContext.getResources().getConfiguration().locale
						.getCountry());
				// 台湾
				return new String(data, offset, bytes, "Big5");
			} else {
				return new String(data, offset, bytes, "GBK");
			}
		}
	}
}
