/*
 * Keeps the whole settings object as one JSON string. SaveConfig serializes it with fastjson and
 * commits it. LoadConfig parses that string back.
 */
package com.gallelor.android.domain;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;

/**
 * 配置读写: keeps the meeting settings (ConfigEntity) as JSON in the preferences "imm_config".
 */
public class ConfigService {
	private static final String PREFS = "imm_config";
	private static final String KEY = "config";

	public static ConfigEntity LoadConfig(Context context) {
		SharedPreferences sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
		String json = sp.getString(KEY, null);
		// Before the first save a new default entity is returned, never null.
		if (json == null) {
			return new ConfigEntity();
		}
		return JSON.parseObject(json, ConfigEntity.class);
	}

	public static void SaveConfig(Context context, ConfigEntity config) {
		context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
				.putString(KEY, JSON.toJSONString(config)).commit();
	}
}
