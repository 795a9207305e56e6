/*
 * Fetches update information by opening a GET connection to the given URL with a 2-second connect
 * timeout, then passing the response stream to UpdataInfoParser for decoding.
 */
package com.gallelor.android.engine;

import android.content.Context;

import com.gallelor.android.domain.UpdataInfo;

import java.net.HttpURLConnection;
import java.net.URL;

public class UpdataInfoService {
	
	private Context context;
	public UpdataInfoService(Context context){
		this.context = context;
	}
	
	public UpdataInfo getUpdataInfo(String path) throws Exception{
		URL url = new URL(path);
		HttpURLConnection conn = (HttpURLConnection) url.openConnection();
		conn.setConnectTimeout(2000);
		conn.setRequestMethod("GET");
		return UpdataInfoParser.getUpdataInfo(conn.getInputStream());
	}
}
