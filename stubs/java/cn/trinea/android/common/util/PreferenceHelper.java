/*
 * Stand-in for trinea android-common's PreferenceHelper (not served by any registry):
 * reads and writes one SharedPreferences file named PREFERENCE_NAME.
 */
package cn.trinea.android.common.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceHelper {

    public static String PREFERENCE_NAME = "TrineaAndroidCommon";

    private final SharedPreferences settings;

    public PreferenceHelper(Context context) {
        settings = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public boolean putString(String key, String value) {
        return settings.edit().putString(key, value).commit();
    }

    public String getString(String key, String defaultValue) {
        return settings.getString(key, defaultValue);
    }

    public boolean putInt(String key, int value) {
        return settings.edit().putInt(key, value).commit();
    }

    public int getInt(String key, int defaultValue) {
        return settings.getInt(key, defaultValue);
    }

    public boolean putBoolean(String key, boolean value) {
        return settings.edit().putBoolean(key, value).commit();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return settings.getBoolean(key, defaultValue);
    }
}
