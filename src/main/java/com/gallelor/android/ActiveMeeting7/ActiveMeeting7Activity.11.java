/*
 * Bridges a native meeting engine and the activity's views. Static callbacks, invoked with frame
 * sizes or raw bytes, check the shared m_isExit gate and either act directly (audio, OpenGL slots)
 * or post numbered messages to mHandler. The instance methods SetcallbackScrData and
 * SetcallbackVideoData then size a w*h*2 byte buffer, register it with
 * NativeFuncs.nativeSetVideoBuffer, and copy it into the matching bitmap on later calls of the
 * same size. Slot 0 of m_MySurfaceList is the local picture and slots 1..m_RcvVideoMaxCount hold
 * remote streams, so stream number n always maps to slot n+1.
 */
package com.gallelor.android.ActiveMeeting7;

import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.lanrator.utils.AppMessage;
import cn.com.lanrator.utils.SpUtil;
import cn.com.lanrator.view.AutoFitTextureView;

import com.belrelor.android.Natives.NativeFuncs;
import com.serenegiant.common.BaseActivity1;
import com.serenegiant.usb.CameraDialog;
import com.gallelor.android.dialog.DocumentServerList_Dlg;
import com.gallelor.android.util.LayoutParamSet;
import com.gallelor.android.util.MySurfaceCLS;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import org.json.JSONObject;

public class ActiveMeeting7Activity extends BaseActivity1 implements View.OnTouchListener, View.OnClickListener, CameraDialog.CameraDialogParent
{
	public ImageView            m_imageView1;
	public ImageView            m_imageView2;
	public ImageView            m_imageView3;

  	public static Boolean       mFlagAboveGingerbread = false;//版本是否大于9
  	
  	/**
  	 * Checked before mFlagAboveGingerbread in SetcallbackVideoData, so when set, the OpenGL path
  	 * wins and no buffer is sized.
  	 */
  	public static Boolean       mFlagAboveGingerbread2 = false;
	
	static AudioRecPlay         audio=null;//音频初始化为空
	
	/**
	 * callbackScrData drops screen frames while this is null, and SetcallbackScrData dereferences
	 * it without a check.
	 */
	static VidDecWindow1 screenDecWnd=null;
	
	static ByteBuffer            bmpBufferScreen;//远端桌面画面的缓存
	/**
	 * Always replaced together with bmpBufferScreen, which wraps this array, so the buffer and the
	 * array share the same bytes.
	 */
	static byte[] mPixelScreen;//远端桌面画面的像素数据
	
	private static String versionName;
	public static ArrayList<PixelVideoCls> mPixelVideoList;//远端画面的缓存,三个远端画面
	
	private LinearLayout lay_EwbScr;
	private LinearLayout lay_DefaultScr;
	
	private static String sendFileName;
	
	/**
	 * Every static callback below returns immediately while this is false.
	 */
	public static boolean          m_isExit = true; 
	
	View toastRoot;
	public AutoFitTextureView mTextureView;

	public static boolean m_NeedShare = true;
	
	/**
	 * The static callbacks post to this without a null check, so it must be assigned before native
	 * callbacks arrive.
	 */
	public static MainHandler mHandler;

	public static String m_roomid = "";

	public static SharedPreferences sp;
	public LayoutParamSet mParamSet = null;
	
	/**
	 * Shrinks every surface and its info view to the minimized encoder-video parameters, then
	 * stops the remote streams and gives the default screen layout the whiteboard parameters.
	 */
	public void layoutVideoCliseScreen()
	{
		for (int i = 0; i < m_MySurfaceList.size(); i++)
	    {
	      // With a Camera2 device the local slot shows mTextureView instead of its own surface
	      // view.
	      if (m_CanCamera2Device && i==0)
	    	  updateViewPosition((View)this.mTextureView, this.mParamSet.fpm_minEncVideo());
	      else
	    	  updateViewPosition((View)m_MySurfaceList.get(i).m_mySurface, this.mParamSet.fpm_minEncVideo());
	      updateViewPosition(m_MySurfaceList.get(i).m_ShowVideoInfo, this.mParamSet.fpm_minEncVideo());
	      
	      m_MySurfaceList.get(i).setM_mySurfaceRect(-1);
	    }
	    
	    // Starts at 1 to leave the local preview running; channels 100 and 110 are also left
	    // untouched.
	    for (int i = 1; i < m_MySurfaceList.size(); i++)
	    {
	      if (m_MySurfaceList.get(i).isOpen() && 
	          m_MySurfaceList.get(i).m_nChannel!=100 && 
	          m_MySurfaceList.get(i).m_nChannel!=110)
	      {
	        NativeFuncs.nativeOpenCloseVideo(m_MySurfaceList.get(i).m_nSrcID, m_MySurfaceList.get(i).m_nChannel);
	        m_MySurfaceList.get(i).setOpen(false);
	        // Marks the slot as closed by this method rather than by the user.
	        m_MySurfaceList.get(i).m_allClose=true;
	      }
	    }
	    
	    this.m_imageView1.setVisibility(8);
	    this.m_imageView2.setVisibility(8);
	    this.m_imageView3.setVisibility(8);
	    
	    updateViewPosition(this.lay_EwbScr, this.mParamSet.fpm_minEncVideo());
	    updateViewPosition(this.lay_DefaultScr, this.mParamSet.fpm_EwbScr());
	}

	public static ArrayList<MySurfaceCLS> m_MySurfaceList;//下标0为本地画面，其后为接收画面
	
	public static int m_RcvVideoMaxCount = 3;//小窗口画面数
	
	/**
	 * @return String  "机型 版本号"
	 */
	public static String getVersionInfo()
	{
		return Build.MODEL + " " + versionName;
	}
	
	
	/**
	 * Passes the native audio buffer straight to the player, and only when the gate is open, size
	 * is positive and audio exists.
	 */
	public static void callbackVocData(byte[] data,int size)
	{
		if (!m_isExit)
			return;
		if (size > 0) {
			if (audio != null)
				audio.playBuffer(data, size);
		}
	}
	
	/**
	 * Example: 640x480 needs 614400 bytes. If the buffer already has that length and SetBitmapSize
	 * did not return 1, the pixels are copied into the bitmap. Otherwise a new array is allocated
	 * and registered with native index 10, and nothing is drawn on this call.
	 */
	public void SetcallbackScrData(int w, int h)
	{
		int re=0;
		re=screenDecWnd.SetBitmapSize(w, h);
		
	    if ((bmpBufferScreen != null) && (mPixelScreen.length==w*h*2) && (re!=1))
	    {
	    	try {
				synchronized (screenDecWnd.VideoBit) {
					// Rewinding is needed because copyPixelsFromBuffer reads from the current
					// position and advances it.
					bmpBufferScreen.position(0);
					screenDecWnd.VideoBit.copyPixelsFromBuffer(bmpBufferScreen);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
	    }
	    else
	    {	    
	    	Log.d("ActiveMeeting", "screen size Changed");	    	
	    	mPixelScreen = new byte[w * h * 2];
	        bmpBufferScreen = ByteBuffer.wrap(mPixelScreen);
	        NativeFuncs.nativeSetVideoBuffer(mPixelScreen, w,  h,  10);
	    }
	}
	
	/**
	 * Width and height are limited separately, so a 1080x1920 portrait frame is rejected because
	 * its height exceeds 1080.
	 */
	public static void callbackScrData(int w, int h)
	{
		if (!m_isExit)
		      return;
		if ((w > 1920) || (h > 1080))//分辨率大于1920*1080
		      return;
		if (screenDecWnd == null)
		      return;
	    Message msg = AppMessage.GetMessage(mHandler, 1009, w, h);
	    mHandler.sendMessage(msg);
	}
	
	/**
	 * Runs from the message posted by callbackVideoData; number 0..2 selects slot number+1, and
	 * values outside that range are ignored here because the posting side does not check them.
	 */
	public void SetcallbackVideoData(int number,int w, int h) 
	{
		if ((number < 0) || (number >= m_RcvVideoMaxCount))
		      return;
		//number 用来识别哪路画面
	
		    if (mFlagAboveGingerbread2)
		    {
		      m_MySurfaceList.get(number + 1)
		        .getM_GLRenderer().SetIsOpen(false);
		        
		      ((DrawGLSurfaceView)m_MySurfaceList
		        .get(number + 1).m_mySurface).requestRender();
		      
		      return;
		    }	
		    if (mFlagAboveGingerbread)
		    {
		      if (m_MySurfaceList.get(number + 1).m_videoRender == null)
		        return;
		      // Resizes the renderer only when the size changed, so repeated frames of one size
		      // cost nothing.
		      if ((w != m_MySurfaceList.get(number + 1).m_videoRender
		        .getWidth()) || (h != m_MySurfaceList.get(number + 1).m_videoRender.getHeight()))
		      {
		    	m_MySurfaceList.get(number + 1)
		          .m_videoRender.setVideoSize(w, h);
		      }
		    }
		    else
		    {
		      if (m_MySurfaceList.get(number + 1).m_VidDecWindow == null)
		        return;
		      // Same reuse rule as SetcallbackScrData, but per stream, with the stream number
		      // passed as the native buffer index.
		      int re=m_MySurfaceList.get(number + 1).m_VidDecWindow
		    		  .SetBitmapSize(w, h);
		      
		      if (mPixelVideoList.get(number).bmpBufferVideo != null 
		    		  && mPixelVideoList.get(number).PixelVideo.length==w*h*2 && 
		    		  re!=1
		    		  )
		      {
		    	  synchronized (m_MySurfaceList.get(number + 1).m_VidDecWindow.VideoBit) {
		        	mPixelVideoList.get(number).bmpBufferVideo.position(0);
		        	m_MySurfaceList.get(number + 1).m_VidDecWindow
		            .VideoBit.copyPixelsFromBuffer(mPixelVideoList.get(number).bmpBufferVideo);
		        
		    	  }
		        	
		      }
		      else
		      {	
		    	  mPixelVideoList.get(number).PixelVideo = new byte[w * h *2];//yuv
			      mPixelVideoList.get(number).bmpBufferVideo = 
			        ByteBuffer.wrap(mPixelVideoList.get(number).PixelVideo);
			        
			      NativeFuncs.nativeSetVideoBuffer(
			    		mPixelVideoList.get(number).PixelVideo,
			    		w, h, number);  
		      }
		      return;		      
		    }
	}
	
	public static void callbackVideoData(int number, int w, int h) 
	{
		if (!m_isExit)
		      return;
	    Message msg = AppMessage.GetMessage(mHandler, 1008, Integer.valueOf(number), w, h);
	    mHandler.sendMessage(msg);
	} 
	
	/**
	 * Dispatches on nType: 8 forwards the page bytes, 9 parses a file-download result, and 160
	 * parses an upload-permission reply. Any other type is ignored.
	 */
	public static void callbackEWBData(byte[] ewb, int size, int nType) {
		if (!m_isExit)
			return;
		if (nType == CNTS_EWBPage) {
			Message msg = AppMessage.GetMessage(mHandler, 1074, size);
			msg.obj = ewb;
			mHandler.sendMessage(msg);
		} else if (nType == CNTS_EWBFileDown) {
			// Layout is a 4-byte little-endian length, the name bytes, then one result byte; for
			// example, length 5 puts the result at index 9.
			if (!isInRange(ewb, 0, 4))
				return;
			byte[] nLen = new byte[4];
			System.arraycopy(ewb, 0, nLen, 0, 4);
			int strLen = UDPServer.toIntegerLE(nLen);
			if (!isInRange(ewb, 4, strLen) || !isInRange(ewb, 4 + strLen, 1))
				return;
			
			byte[] szFileName = new byte[strLen];
			System.arraycopy(ewb, 4, szFileName, 0, strLen);
			// Decoded with the platform default charset.
			String fileName = new String(szFileName);
			int cResult = ewb[(4 + strLen)];
			// Result 0 saves the name for later use and posts message 1063, result 4 posts 1073
			// with the name, and any other result is ignored.
			if (cResult == 0) {
				sendFileName = fileName;
				Message msg = AppMessage.GetMessage(mHandler, 1063);
				mHandler.sendMessage(msg);
			} else if (cResult == 4) {
				Message msg = AppMessage.GetMessage(mHandler, 1073, fileName);
				mHandler.sendMessage(msg);
			}

		} else if (nType == CNTS_CNT_UploadCallback) {//是否可以上传文档
			try {
				// Layout: length and file name, length and upload name, run type, reason, then
				// length and a file-length string, all lengths and ints 4-byte little-endian. A
				// failed range check or a short buffer throws, which is only logged, and
				// m_UpLoadFile stays unchanged.
				int pos = 0;
				byte[] szLen = new byte[4];
				System.arraycopy(ewb, 0, szLen, 0, 4);
				pos += 4;
				int namelen = UDPServer.toIntegerLE(szLen);
				if (!isInRange(ewb, pos, namelen))
					throw new IllegalArgumentException("namelen=" + namelen);
				byte[] szByte = new byte[namelen];
				System.arraycopy(ewb, pos, szByte, 0, namelen);
				pos += namelen;
				String szFileName = new String(szByte);
				
				szLen = new byte[4];
				System.arraycopy(ewb, pos, szLen, 0, 4);
				pos += 4;
				namelen = UDPServer.toIntegerLE(szLen);
				if (!isInRange(ewb, pos, namelen))
					throw new IllegalArgumentException("namelen=" + namelen);
				szByte = new byte[namelen];
				System.arraycopy(ewb, pos, szByte, 0, namelen);
				pos += namelen;
				String szUploadName = new String(szByte);
				
				szLen = new byte[4];
				System.arraycopy(ewb, pos, szLen, 0, 4);
				pos += 4;
				int nRunType = UDPServer.toIntegerLE(szLen);
				
				szLen = new byte[4];
				System.arraycopy(ewb, pos, szLen, 0, 4);
				pos += 4;
				int nReason = UDPServer.toIntegerLE(szLen);
				
				szLen = new byte[4];
				System.arraycopy(ewb, pos, szLen, 0, 4);
				pos += 4;
				namelen = UDPServer.toIntegerLE(szLen);
				if (!isInRange(ewb, pos, namelen))
					throw new IllegalArgumentException("namelen=" + namelen);
				szByte = new byte[namelen];
				System.arraycopy(ewb, pos, szByte, 0, namelen);
				pos += namelen;
				String dwFileLen = new String(szByte);
				
				szUploadName = szUploadName.replace("\\", "/");
				
				Log.i("ActiveMeeting","callbackEWBData 160 szFileName="+szFileName+" szUploadName="+szUploadName+" nRunType="+nRunType+" dwFileLen="+dwFileLen);
				
				// Reason 0 stores the upload name under the room id, keyed by docUpoadFilePath,
				// persists the whole JSON, and reports status 3. Any other reason reports status 4
				// and sets m_NeedShare again.
				if (nReason == 0) {//可以传
					if (!docUploadJson.has(m_roomid+"")) {
						docUploadJson.put(m_roomid+"", new JSONObject());
					}
					docUploadJson.getJSONObject(m_roomid+"").put(docUpoadFilePath, szUploadName);
					SpUtil.setStringSharedPerference(sp, DocumentServerList_Dlg.SPDOCINFO, docUploadJson.toString());
					
					Message msg = AppMessage.GetMessage(mHandler, 1079);
			        Bundle info = new Bundle();  
			        info.putInt("status", 3);
			        info.putInt("percentage", 0);
			        msg.setData(info);
					mHandler.sendMessage(msg);
				} else {//不可以传
					Message msg = AppMessage.GetMessage(mHandler, 1079);
					Bundle info = new Bundle();  
					info.putInt("status", 4);
					info.putInt("percentage", 0);
					msg.setData(info);
					mHandler.sendMessage(msg);
					
					m_NeedShare = true;
				}
				m_UpLoadFile = false;
				
			} catch (Exception ex) {
				Log.i("ActiveMeeting","callbackEWBData 160 Exception");
			}
		}
	}
	private static boolean isInRange(byte[] buf, int pos, int len) {
		// Comparing len with buf.length - pos avoids the int overflow that pos + len could hit.
		// For example, pos 4, len 6 on a 10-byte buffer passes, while len 7 fails.
		return buf != null && pos >= 0 && len >= 0 && pos <= buf.length && len <= buf.length - pos;
	}
	
	public static String m_strCNT_LiveUpdateUrl = "";//服务器地址
	
	/**
	 * Replaces everything from the first to the last '|' inclusive with CONST_SERVER, then strips
	 * any leftover '|'. For example, "a|b|c" becomes "aCONST_SERVERc", and with a single '|' that
	 * character alone is replaced.
	 */
	public static void SetLiveUpdateUrl() {
		try {
			if (m_strCNT_LiveUpdateUrl.contains("|")) {
				int pos_1 = m_strCNT_LiveUpdateUrl.indexOf("|");
				int pos_2 = m_strCNT_LiveUpdateUrl.lastIndexOf("|");
				String iKey = m_strCNT_LiveUpdateUrl.substring(pos_1, pos_2 + 1);
				m_strCNT_LiveUpdateUrl = m_strCNT_LiveUpdateUrl.replace(iKey, "CONST_SERVER");
				m_strCNT_LiveUpdateUrl = m_strCNT_LiveUpdateUrl.replace("|", "");
				Log.i("", "strCNT_LiveUpdateUrl=" + m_strCNT_LiveUpdateUrl);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	public static boolean m_UpLoadFile = false;
	public static int CNTS_EWBPage = 8;
	public static int CNTS_EWBFileDown = 9;
	
	public static boolean m_CanCamera2Device=false;
	private static String docUpoadFilePath = "";
	public static int CNTS_CNT_UploadCallback=160; //文档云服务器上传回调
	/**
	 * Dereferenced by the upload branch of callbackEWBData; while null, that branch throws and
	 * only logs.
	 */
	public static JSONObject docUploadJson = null;

	/**
	 * Marks the stream's GL renderer closed and forces a redraw so the slot is repainted; number
	 * is range-checked like SetcallbackVideoData.
	 */
	public static void Callbackopengl(int number) {
		if (!m_isExit)
		      return;
	    
	    if ((number < 0) || (number >= m_RcvVideoMaxCount))
	      return;
	    
	    m_MySurfaceList
	      .get(number + 1).getM_GLRenderer().setOpen(false);
	    ((DrawGLSurfaceView)m_MySurfaceList
	            .get(number + 1).m_mySurface).requestRender();
	}
	
	public void initToast(String str)
	{
		// Skips while the previous custom toast view is still on screen, so repeated calls do not
		// stack toasts.
		if ((this.toastRoot != null) && (this.toastRoot.isShown())) {
			return;
		}

		this.toastRoot = getLayoutInflater().inflate(R.layout.imm_toast_layout, null);
		TextView message = (TextView) this.toastRoot.findViewById(R.id.message);
		message.setText(str);

		Toast toast = new Toast(this);
		toast.setGravity(85, 5, 5);//确定视图布局在屏幕的停留位置
		toast.setDuration(1);
		toast.setView(this.toastRoot);
		toast.show();
	}
}
