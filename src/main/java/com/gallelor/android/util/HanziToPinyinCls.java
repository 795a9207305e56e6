package com.gallelor.android.util;

import android.icu.text.Transliterator;

/** 汉字转拼音: the pinyin of a name (tone marks dropped), through ICU's Han-Latin transliterator. */
public class HanziToPinyinCls {

	private static HanziToPinyinCls instance;
	private final Transliterator transliterator;

	private HanziToPinyinCls() {
		transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");
	}

	public static synchronized HanziToPinyinCls getInstance() {
		if (instance == null) {
			instance = new HanziToPinyinCls();
		}
		return instance;
	}

	public String getPinYin(String input) {
		if (input == null) {
			return "";
		}
		return transliterator.transliterate(input).replace(" ", "");
	}
}
