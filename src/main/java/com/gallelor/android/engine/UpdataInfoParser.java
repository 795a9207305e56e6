/*
 * Walks the XML events once and fills an UpdataInfo from any version, url and description
 * elements, wherever they sit. Other tags are skipped, and a missing element leaves its field
 * unset.
 */
package com.gallelor.android.engine;

import android.util.Xml;

import com.gallelor.android.domain.UpdataInfo;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;

/**
 * Reads the update server's answer: &lt;info&gt;&lt;version&gt;..&lt;/version&gt;&lt;url&gt;..&lt;/url&gt;&lt;description&gt;..&lt;/description&gt;&lt;/info&gt;.
 */
public class UpdataInfoParser {
	public static UpdataInfo getUpdataInfo(InputStream is) throws Exception {
		XmlPullParser parser = Xml.newPullParser();
		parser.setInput(is, "utf-8");
		UpdataInfo info = new UpdataInfo();
		int type = parser.getEventType();
		while (type != XmlPullParser.END_DOCUMENT) {
			if (type == XmlPullParser.START_TAG) {
				if ("version".equals(parser.getName())) {
					// Trimmed first, so surrounding whitespace is accepted; non-numeric text
					// throws NumberFormatException to the caller.
					info.setVersionCode(Integer.parseInt(parser.nextText().trim()));
				} else if ("url".equals(parser.getName())) {
					info.setApkUrl(parser.nextText());
				} else if ("description".equals(parser.getName())) {
					info.setDescription(parser.nextText());
				}
			}
			type = parser.next();
		}
		return info;
	}
}
