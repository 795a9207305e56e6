/*
 * Downloads a URL to a local file with a GET request and a 5-second connect timeout. It copies up
 * to 1024 bytes at a time and reports the running total to a progress dialog whose maximum is the
 * response length.
 */
package com.gallelor.android.engine;

import android.app.ProgressDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownLoadFileTask {

	
    public static File getFile(String path ,String filePath, ProgressDialog pd) throws Exception 
    {  
		URL url = new URL(path);
		HttpURLConnection conn = (HttpURLConnection) url.openConnection();
		conn.setRequestMethod("GET");
		conn.setConnectTimeout(5000);
		if (conn.getResponseCode() == 200) {
			//获取到文件的大小 
            pd.setMax(conn.getContentLength());  
			InputStream is = conn.getInputStream();
			File file = new File(filePath);
			FileOutputStream fos = new FileOutputStream(file);
			byte[] buffer = new byte[1024];
			int len = 0;
			int total=0;
			while ((len = is.read(buffer)) != -1) {
				fos.write(buffer, 0, len);
				total+=len;
		        //获取当前下载量  
	             pd.setProgress(total);
	             // Each read is followed by a 50 ms pause, so 1 MB needs at least 1024 reads and
	             // takes at least about 51 s.
	             Thread.sleep(50);
			}
			fos.flush();
			fos.close();
			is.close();
			return file;
		}
		return null;
    }  

}
