/*
 * Wraps one private preferences file with static setters that each commit synchronously, plus
 * calls that clear one key or every key. SaveRoomName keeps a per-user list of recent rooms,
 * stored as JSON array text under the user id. It finds the entry for the active room and server,
 * stamps it with the current room name and time, moves it to the front and writes the list back.
 * It reads static fields of the meeting and login activities, so those must be set before it is
 * called.
 */
package cn.com.lanrator.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.gallelor.android.ActiveMeeting7.ActiveMeeting7Activity;
import com.gallelor.android.ActiveMeeting7.Login1Activity;

import java.util.Date;

/**
 * desc :SharePreference 存取
 */
public class SpUtil {
    private static final String NAME = "IMM_IACTIVE_PHONE";
    /**
     * Created eagerly; every method shown is static, so callers never need this instance.
     */
    private static SpUtil instance = new SpUtil();
    /**
     * Shared static state, replaced by each successful parse in SaveRoomName and left null until
     * one succeeds.
     */
    static JSONArray rooms_info = null;

    public static SpUtil getInstance() {
        if (instance == null) {
            instance = new SpUtil();
        }
        return instance;
    }

    /**
     * 获取Preference
     */
    public static SharedPreferences getSharePerference(Context context) {
        return context.getSharedPreferences(NAME,
                Context.MODE_PRIVATE);
    }

    /**
     * 是否第一次使用
     */
    public static boolean isFirst(SharedPreferences sp) {
        // Returns false when the key was never written.
        return sp.getBoolean("isFirst", false);
    }

    /**
     * 存取字符串类型
     */
    public static void setStringSharedPerference(SharedPreferences sp,
                                                 String Key, String Value) {
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(Key, Value);
        // commit writes to disk before returning, blocking the caller; its success flag is ignored
        // here and in the setters below.
        editor.commit();
    }

    /**
     * 存取int类型
     */
    public static void setIntSharedPerference(SharedPreferences sp,
                                              String Key, int Value) {
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt(Key, Value);
        editor.commit();
    }

    /**
     * 存取long类型
     */
    public static void setLongSharedPerference(SharedPreferences sp,
                                               String Key, long Value) {
        SharedPreferences.Editor editor = sp.edit();
        editor.putLong(Key, Value);
        editor.commit();
    }

    /**
     * 存取float类型
     */
    public static void setFloatSharedPerference(SharedPreferences sp,
                                                String Key, float Value) {
        SharedPreferences.Editor editor = sp.edit();
        editor.putFloat(Key, Value);
        editor.commit();
    }

    /**
     * 存取boolean类型
     */
    public static void setBooleanSharedPerference(SharedPreferences sp,
                                                  String Key, boolean Value) {
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(Key, Value);
        editor.commit();
    }

    /**
     * 清除所有值
     */
    public static void removeSharedPerference(SharedPreferences sp) {
        // Clears every key in this preferences file only.
        sp.edit().clear().commit();
    }

    /**
     * 清除指定键
     */
    public static void removeSharedPerference(SharedPreferences sp, String key) {
        sp.edit().remove(key).commit();
    }

    public static void SaveRoomName() {
        SharedPreferences sp = SpUtil
                .getSharePerference(ActiveMeeting7Activity.m_ActiveMeeting7Activity);
        // With no stored user id the default 0 is used, so the list is read from key "0".
        int userid = sp.getInt("userId", 0);
        // The list lives under the decimal user id, e.g. userId 42 reads key "42"; a missing key
        // yields "" and the method returns without changes.
        String jsonString = sp.getString("" + userid, "");
        if (jsonString.equals("") || jsonString == null) {
            return;
        }
        try {
            // Text that is not a JSON array throws JSONException, caught by the outer handler,
            // leaving the stored list untouched.
            rooms_info = JSONArray.parseArray(jsonString);
            JSONObject jsonObject = null;
            try {
                for (int i = 0; i < rooms_info.size(); i++) {
                    jsonObject = rooms_info.getJSONObject(i);
                    // room_id is read as an int and turned into text to compare with the active
                    // room id; a missing room_id reads as 0.
                    if (("" + jsonObject.getIntValue("room_id"))
                            .equals(ActiveMeeting7Activity.m_roomid)) {
                        // An entry matches when its serverip is missing, empty or equal to the
                        // login server address, so the same room id on another server is left
                        // alone.
                        if (jsonObject.getString("serverip") == null
                                || jsonObject.getString("serverip").equals(
                                "")
                                || jsonObject.getString("serverip").equals(
                                Login1Activity.txtServerIP)) {
                            // move the matching room to the front of the recent list
                            rooms_info.remove(i);
                            // Name and time are updated before reinsertion so the front entry
                            // reflects the current session.
                            jsonObject.put("room_name",
                                    ActiveMeeting7Activity.mRoomName);
                            jsonObject.put("room_time",
                                    CommonUtil.dateTime2StringNotS(new Date()));
                            // Example: list [A, B, C] with a match at index 2 becomes [C, A, B].
                            rooms_info.add(0, jsonObject);
                            SharedPreferences.Editor editor = sp.edit();
                            editor.putString("" + userid, rooms_info.toString());
                            editor.commit();
                            // Stops after the first match, since the list was just reordered and
                            // only that entry needs updating.
                            break;
                        }
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
