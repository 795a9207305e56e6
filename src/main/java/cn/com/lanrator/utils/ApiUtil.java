package cn.com.lanrator.utils;

import java.security.MessageDigest;
import java.util.Map;
import java.util.TreeMap;

/**
 * 接口签名: the web API's sign is the MD5 (upper-case hex) of uid + the sorted key/value pairs +
 * pass; getRequestParams joins the pairs as a query string.
 */
public class ApiUtil {

	public static String getSign(TreeMap<String, String> params, String uid, String pass) {
		StringBuilder sb = new StringBuilder(uid);
		for (Map.Entry<String, String> e : params.entrySet()) {
			sb.append(e.getKey()).append(e.getValue());
		}
		sb.append(pass);
		try {
			byte[] d = MessageDigest.getInstance("MD5").digest(sb.toString().getBytes("UTF-8"));
			StringBuilder hex = new StringBuilder();
			for (byte b : d) {
				hex.append(String.format("%02X", b));
			}
			return hex.toString();
		} catch (Exception e) {
			return "";
		}
	}

	public static String getRequestParams(TreeMap<String, String> params) {
		StringBuilder sb = new StringBuilder();
		for (Map.Entry<String, String> e : params.entrySet()) {
			if (sb.length() > 0) {
				sb.append('&');
			}
			sb.append(e.getKey()).append('=').append(e.getValue());
		}
		return sb.toString();
	}
}
