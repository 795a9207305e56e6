/*
 * Hosts a meeting session and holds static state that other classes read and write: the surface
 * list, the stream list, user status and list, speaker flags, and the handler `mHandler`. Static
 * entry points such as `SetnativeShowBitmap` and `SetnativeEWBData` wrap byte buffers in messages
 * for `mHandler`, so `mHandler` must be assigned before they are called. The lifecycle methods
 * pair up: `onResume` registers the headset receiver and posts 1031 while logged in, `onPause`
 * unregisters it and saves the config, and `onDestroy` releases the USB camera and clears pending
 * messages. `OpenCloseAllVideo` toggles local capture and reopens remote surfaces that were
 * closed.
 */
package com.gallelor.android.ActiveMeeting7;

import android.app.Activity;
import android.app.Notification;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RemoteViews;
import android.widget.TextView;

import cn.com.lanrator.utils.AppMessage;
import cn.com.lanrator.utils.BluetoothStateBroadcastReceiver;
import cn.com.lanrator.utils.CommonUtil;

import com.belrelor.android.Natives.NativeFuncs;
import com.serenegiant.common.BaseActivity1;
import com.serenegiant.usb.CameraDialog;
import com.serenegiant.usb.USBMonitor;
import com.serenegiant.usb.UVCCamera;
import com.serenegiant.video.Encoder;
import com.gallelor.android.dialog.NewMeetingDialog;
import com.gallelor.android.dialog.Stream_Set_Dlg;
import com.gallelor.android.domain.ConfigEntity;
import com.gallelor.android.domain.ConfigService;
import com.gallelor.android.domain.UpdataInfo;
import com.gallelor.android.util.MySurfaceCLS;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class ActiveMeeting7Activity extends BaseActivity1 implements View.OnTouchListener,View.OnClickListener,CameraDialog.CameraDialogParent{
	
	/**
	 * When true, `onPause` and `onResume` skip all receiver, login and config handling.
	 */
	public static boolean isHisenseZ1;
	public static boolean isLogined;
	/**
	 * Target of the static native-data entry points below; must be non-null before any of them
	 * runs.
	 */
	public static MainHandler mHandler;
	/**
	 * Index 0 is skipped by every loop here; only entries from index 1 are treated as remote
	 * surfaces.
	 */
	public static ArrayList<MySurfaceCLS> m_MySurfaceList;
	/**
	 * Streams wider than 1920 are never picked as the current stream, and they hide the video-mode
	 * menu.
	 */
	public static ArrayList<StreamIDCls> m_StreamIDclsList;
	public static VidEncWindow vidEncWnd = null;
	public static VidEncWindow2 vidEncWnd2 = null;
	public static UserStatus mUserStatus = null;
	public static UserList mUserList = null;
	public static boolean m_isUsbCamera = false;
	public static boolean m_CanCamera2Device = false;
	/**
	 * `onPause` does its notification, receiver and config work only while this is true.
	 */
	public static boolean m_isExit = true;
	/**
	 * `showpaomadeng` schedules its timer only when this is 1, with a delay of `m_ShowTime`
	 * seconds.
	 */
	static int m_AutoClose = -1;
	static int m_ShowTime = 0;
	public static boolean m_haveSpeak = false;
	public static int m_speakid = -1;
	/**
	 * Set when `onPause` dropped the headset receiver during a login; cleared again by `onResume`.
	 */
	public static boolean m_isonPauseLogin = false;
	private AudioManager am;
	public ConfigEntity configEntity;
	private HeadsetPlugReceiver headsetPlugReceiver;
	public LinearLayout imm_all_menu_camara_change_layout;
	public LinearLayout imm_all_menu_fenping_layout;
	TextView imm_all_menu_video_controll_text;
	public LinearLayout imm_all_menu_video_model_layout;
	public Handler mBackgroundHandler;
	public HandlerThread mBackgroundThread;
	private Encoder mEncoder;
	private Notification mNotification;
	private UVCCamera mUVCCamera;
	public int mLayoutState;
	private final Object mSync;
	private USBMonitor mUSBMonitor;
	/**
	 * Reset to 0 when the USB camera is torn down in `OpenCloseAllVideo`.
	 */
	private int mCaptureState;
	/**
	 * Native encoder handle, where 0 means none; it is passed to `nativeCompressEnd` before the
	 * USB camera is destroyed.
	 */
	long m_encoder;
	public CheckBox check_video_bottom;
	public ImageView m_imageViewfenping;
	public ImageView imm_all_menu_video_controll;
	/**
	 * Flipped by each `OpenCloseAllVideo` call; the menu is updated from the old value before the
	 * flip.
	 */
	public boolean video_open_status;

	@Override
	protected void onPause() {
		Log.d("ActiveMeeting", "onPause");
		super.onPause();
		try {
			if (!isHisenseZ1) {
				// Returning early leaves the receiver registered and the config unsaved;
				// exceptions below are logged and swallowed.
				if (!m_isExit) {
					return;
				}
				
				showNotification();
				
				// The receiver is removed only while logged in, and `m_isonPauseLogin` records
				// this so `onResume` can re-register it.
				if (headsetPlugReceiver != null && isLogined) {
					Log.d("ActiveMeeting", "unregisterReceiver onResume");
					unregisterReceiver(headsetPlugReceiver);
					headsetPlugReceiver = null;
					m_isonPauseLogin = true;
				}
				
				ConfigService.SaveConfig(this, configEntity);
			}


		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onResume() {
		
		Log.e("ActiveMeeting", "ActiveMeeting onResume");

		try {
			dismissNotification();
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

			// `m_isonPauseLogin` is cleared on every resume, whether or not the user is logged in.
			if (!isHisenseZ1) {
				m_isonPauseLogin = false;
				if (isLogined) {
					Log.d("ActiveMeeting", "registerHeadsetPlugReceiver onResume");
					registerHeadsetPlugReceiver();
					// Message 1031 is posted one second after the receiver is re-registered; this
					// needs `mHandler` to be non-null.
					mHandler.sendEmptyMessageDelayed(1031, 1000);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		Log.d("ActiveMeeting", "onDestory");


		// The camera and monitor are released under the same lock object that guards these two
		// fields, and set to null so they are not destroyed twice.
		synchronized (mSync) {
			if (mUVCCamera != null) {
				mUVCCamera.destroy();
				mUVCCamera = null;
			}
			if (mUSBMonitor != null) {
				mUSBMonitor.destroy();
				mUSBMonitor = null;
			}
		}

		try {
			dismissNotification();

			exit();
			// The inner try lets a failure while clearing `Login1Activity.myHandler` still reach
			// `mHandler` cleanup and `InitData`.
			try {
				Login1Activity.myHandler.removeCallbacksAndMessages(null);
				// A null token removes every pending callback and message, including a delayed
				// 1031 from `onResume`.
				mHandler.removeCallbacksAndMessages(null);      //移除所有消息
			}
			catch (Exception e) {
				e.printStackTrace();
			}
			InitData();
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onDestroy();
	}


	private void dismissNotification() {
		try {
			Log.d("ActiveMeeting", "dismissNotification");

		} catch (Exception e) {

		}

	}

	/**
	 * Builds the custom notification layout and stores it on `mNotification`, which must already
	 * exist.
	 */
	private void initializeNotificationView(String title_text, String content_text, int bg_resId) {
		RemoteViews remoteViews = new RemoteViews(getPackageName(),	R.layout.imm_notification);
		remoteViews.setImageViewResource(R.id.imm_notification_image, bg_resId);
		remoteViews.setTextViewText(R.id.imm_notification_text_tiele, title_text);
		remoteViews.setTextViewText(R.id.imm_notification_text_content,
				content_text);
		mNotification.contentView = remoteViews;
	}

	/**
	 * Any previous receiver is unregistered first, so repeated resumes never leave two registered;
	 * the new one starts with `m_speakphoneon` true.
	 */
	private void registerHeadsetPlugReceiver() {
		if (headsetPlugReceiver != null) {
			unregisterReceiver(headsetPlugReceiver);
			headsetPlugReceiver = null;
		}
		headsetPlugReceiver = new HeadsetPlugReceiver();
		headsetPlugReceiver.m_speakphoneon = true;
		IntentFilter h_itFilter = new IntentFilter();
		h_itFilter.addAction(Intent.ACTION_HEADSET_PLUG);
		registerReceiver(headsetPlugReceiver, h_itFilter);

	}
	
	/**
	 * With no receiver registered, as after `onPause`, this reports true.
	 */
	public boolean GetPohoneOpen()
	{
		if (headsetPlugReceiver != null)
		{
			return headsetPlugReceiver.m_speakphoneon;
		}
		else
		{
			return true;
		}
	}
	
	/**
	 * Falls back to true when no Bluetooth receiver is set.
	 */
	public boolean GetBluetooth()
	{
		if (mReceiver != null)
		{
			return mReceiver.m_StcBluetooth;
		}
		else
		{
			return true;
		}
	}
	

	private BluetoothStateBroadcastReceiver mReceiver;

	/**
	 * Returns the source ID of the first open surface on a share channel (95, 100 or 110),
	 * scanning from index 1, or -1 when none matches. For example, surfaces [local, ch 5 open, ch
	 * 100 open src 42] give 42.
	 */
	public int GetChannelUserID()
	{
		 int m_nSrcID=-1;
		 for (int i = 1; i < m_MySurfaceList.size(); i++) {
			 if (isDshare(m_MySurfaceList.get(i).getnChannel())) {
			     if (m_MySurfaceList.get(i).isOpen()) {
					m_nSrcID = m_MySurfaceList.get(i).getM_nSrcID();
					break;
			     }
			 }
		 }

		 return m_nSrcID;
	}
	
	/***********************开关全部视频*************************/
	private void OpenCloseAllVideo() {

		// The button shows the action the next press will take, so while video is on it shows the
		// "open" image and the camera, split and mode menus are hidden.
		if (video_open_status == true) {
			imm_all_menu_video_controll.setImageResource(R.drawable.imm_menu_all_video_open);
			imm_all_menu_video_controll_text
					.setText(R.string.imm_mueu_video_controll_open_text);

			imm_all_menu_camara_change_layout.setVisibility(View.GONE);
			imm_all_menu_fenping_layout.setVisibility(View.GONE);
			imm_all_menu_video_model_layout.setVisibility(View.GONE);
		} else {
			imm_all_menu_video_controll.setImageResource(R.drawable.imm_menu_all_video_close);
			imm_all_menu_video_controll_text
					.setText(R.string.imm_mueu_video_controll_close_text);
			
			imm_all_menu_camara_change_layout.setVisibility(View.VISIBLE);
			imm_all_menu_fenping_layout.setVisibility(View.VISIBLE);
			// With at most one stream, the mode layout's visibility is left as it was; otherwise
			// the first stream's width decides it.
			if(m_StreamIDclsList.size()>1)
			{
				if(m_StreamIDclsList.get(0).m_StreamWidth>1920)
				{
					imm_all_menu_video_model_layout.setVisibility(View.GONE);
				}
				else
				{
					imm_all_menu_video_model_layout.setVisibility(View.VISIBLE);
				}
			}
			
		}

		video_open_status = !video_open_status;
		

		// The USB camera path shuts down fully: native compression, encoder and camera. Clearing
		// `m_isUsbCamera` sends later toggles to the built-in camera windows. `mUVCCamera` must be
		// non-null here.
		if (m_isUsbCamera) {
			if (m_encoder != 0) {
				NativeFuncs.nativeCompressEnd(m_encoder);
			}

			if (mEncoder != null) {
				mEncoder.stopRecording();
				mEncoder = null;
			}
			mUVCCamera.destroy();
			mUVCCamera = null;
			mCaptureState=0;
			m_isUsbCamera = false;
		} else if (m_CanCamera2Device) {
			vidEncWnd2.startOrStopCamera();
		} else {
			vidEncWnd.startOrStopCamera();
		}
		
		
		// After video is turned back on, surfaces closed by the all-close action are reopened.
		if (video_open_status == true) {
			
			// In room type 0 a surface is reopened only if it has a source and a channel. In admin
			// mode the source user must have `ST_VIDEOCAST`; otherwise the user must have
			// `ST_HAVE_CAMERA`.
			if (m_roomtype == 0) {
				for (int i = 1; i < m_MySurfaceList.size(); i++) {
					if (!m_MySurfaceList.get(i).isOpen()
							&& m_MySurfaceList.get(i).getM_nSrcID() != -1) {
						if ((m_MySurfaceList.get(i).getnChannel() != -1)) {

							for (UserList.UserInfo aUserInfo : mUserList.m_usermap.values()) {
								if (aUserInfo.userID == m_MySurfaceList.get(i).getM_nSrcID()) {

									if ((UserStatus.bAdminMode && ((aUserInfo.status & UserStatus.ST_VIDEOCAST) != 0))
											|| (!UserStatus.bAdminMode && (aUserInfo.status & UserStatus.ST_HAVE_CAMERA) != 0)) {
										if (m_MySurfaceList.get(i).m_allClose) {
											m_MySurfaceList.get(i).m_allClose = false;
											SetSetnativeOpenCloseVideo(m_MySurfaceList.get(i).getM_nSrcID(), m_MySurfaceList.get(i).getnChannel());
										}

									}
								}
							}
						}
					}
				}
			} else {
				// Other room types reopen any closed, all-closed surface except channels 100 and
				// 110, without checking user flags.
				for (int i = 1; i < m_MySurfaceList.size(); i++) {
					if (!m_MySurfaceList.get(i).isOpen()) {
						if ((m_MySurfaceList.get(i).m_nChannel != 100 && m_MySurfaceList.get(i).m_nChannel != 110)) {
							if (m_MySurfaceList.get(i).m_allClose) {
								m_MySurfaceList.get(i).m_allClose = false;
								SetSetnativeOpenCloseVideo(m_MySurfaceList.get(i).m_nSrcID, m_MySurfaceList.get(i).m_nChannel);
							}
						}
					}
				}
			}
		}
		SetMessageSurfaceIndex();
	}

    /**
     * Keeps `Stream_Set_Dlg.m_nCurStreamID` pointing at a listed stream no wider than 1920. For
     * example, streams [A 3840, B 1280] with A current: A is rejected, B is selected, and 2010 is
     * posted. Exceptions are swallowed.
     */
    public void SetCurStreamItem()
    {
    	try
    	{
    		if(m_StreamIDclsList==null)return;
	    	boolean have=false;
	    	for(int i=0;i<m_StreamIDclsList.size();i++)
	    	{
	    		if(Stream_Set_Dlg.m_nCurStreamID==m_StreamIDclsList.get(i).m_StreamID)
	    		{
	    			if(m_StreamIDclsList.get(i).m_StreamWidth>1920)
	    			{
	    				continue;
	    			}
	    			have=true;
	    			break;
	    		}		    		        		    		
	    	}
	    	
	    	if(have==false)
	    	{
	    		// -1 means no selection, and it is left unchanged.
	    		if(Stream_Set_Dlg.m_nCurStreamID==-1)return;
	    		for(int i=0;i<m_StreamIDclsList.size();i++)
	        	{
	    			if(Stream_Set_Dlg.m_nCurStreamID==-1)return;
	        		if(Stream_Set_Dlg.m_nCurStreamID!=m_StreamIDclsList.get(i).m_StreamID)
	        		{
	        			if(m_StreamIDclsList.get(i).m_StreamWidth>1920)
		    			{
		    				continue;
		    			}
	        			Stream_Set_Dlg.m_nCurStreamID=m_StreamIDclsList.get(i).m_StreamID;
	        			mHandler.sendEmptyMessage(2010);	    	    			
	        			break;
	        		}
	        	}
	    	}
    	}catch(Exception e)
    	{
    		
    	}
    	
    	
    }
    
    /********************************************/
    public void OnCheckCameraStatus(boolean status) {
		// Keeps the bottom checkbox and the camera flag (1 or 0) in `mUserStatus` in step; the
		// status update is skipped when `mUserStatus` is null.
		if (status == true) {
			// 打开摄像头
			// 打开视频
			check_video_bottom.setChecked(true);
			if (mUserStatus != null) {
				mUserStatus.SetHaveCamera(1);
			}
		} else {
			check_video_bottom.setChecked(false);

			if (mUserStatus != null) {
				mUserStatus.SetHaveCamera(0);
			}
			// 关闭本地用户视频
		}
	}

    /**
     * Returns null if the package info can't be read.
     */
    public String getVersionName() {
    	PackageManager packageManager = getPackageManager();
    	try {
    		return packageManager.getPackageInfo(getPackageName(), 0).versionName;
    	} catch (Exception e) {
    		e.printStackTrace();
    		Log.i("ActiveMeeting", "获取版本异常");
    		return null;
    	}
    }

    /**
     * On failure returns `Integer.MAX_VALUE`, so no real version code will compare greater.
     */
    public int getVersionCode() {
    	PackageManager packageManager = getPackageManager();
    	try {
    		return packageManager.getPackageInfo(getPackageName(), 0).versionCode;
    	} catch (Exception e) {
    		e.printStackTrace();
    		Log.i("ActiveMeeting", "获取版本异常");
    		return Integer.MAX_VALUE;
    	}
    }
    
    public void SetFixScreens(int num)
  	{
  	}
    
    public void SetNineScreens()
    {
  	}

  	private void floatNomalButton() {
  	}
  	
  	private void floatingView(View v){
  	}

  	public void showReturnNormal()
	{
	}

  	public void layoutViewFullScreen(View v)
	{

	}

  	@Override
  	public void onDialogResult(boolean canceled) {
  	}

  	/********************************************/
  	
  	Timer timerpaomadeng_id = null;

	/**
	 * Cancels any earlier timer before creating a new one. The task posts 2003 to `mMainHandler`
	 * from the timer thread, for example after 5000 ms when `m_ShowTime` is 5. When `m_AutoClose`
	 * is not 1, the timer is created but nothing is scheduled.
	 */
	private void showpaomadeng() {
		if (timerpaomadeng_id != null) {
			timerpaomadeng_id.cancel();
		}
		timerpaomadeng_id = new Timer();
		TimerTask task = new TimerTask() {

			@Override
			public void run() {
				// 发送消息提示

				Message msg = AppMessage
						.GetMessage(mMainHandler,
								2003);
				mMainHandler.sendMessage(msg);

			}
		};
		if (m_AutoClose == 1) {
			timerpaomadeng_id.schedule(task, m_ShowTime * 1000);
		}

	}
  	
  	/**
  	 * Records another user as the speaker if they are type 1 or 3 without `ST_ASSIS_RUN_COURSE`,
  	 * or type 2 with `ST_SPEAKER`. Nothing here resets `m_haveSpeak`.
  	 */
  	public void SetHaveSpeak(UserList.UserInfo focus)
  	{

    	if (focus.userID != UserStatus.mMyUserID) {
			if (focus.type == 1 || focus.type == 3) {
				if ((focus.status & UserStatus.ST_ASSIS_RUN_COURSE) == 0) {
					m_haveSpeak = true;
					m_speakid = focus.userID;
				}
			} else if (focus.type == 2 && (focus.status & UserStatus.ST_SPEAKER) != 0) {
				m_haveSpeak = true;
				m_speakid = focus.userID;
			}
		}
  		
  	}
  	
  	/**
  	 * When no speaker has been recorded, asks the native layer to set `ST_ASSIS_RUN_COURSE` on the
  	 * own user if that user is type 1 or 3; the own ID must be present in `m_usermap`.
  	 */
  	public void SetHaveSpeak1()
  	{
		if (!m_haveSpeak) {
			UserList.UserInfo fromUser = mUserList.m_usermap.get(UserStatus.mMyUserID);
			if (fromUser.type == 1 || fromUser.type == 3) {
				if ((fromUser.status & UserStatus.ST_ASSIS_RUN_COURSE) == 0) {
					NativeFuncs.nativeUserStatus(fromUser.userID, UserStatus.ST_ASSIS_RUN_COURSE, true);
				}
			}
		}
  	}
  	
    String m_Downfilename;
    /**
     * Keeps the directory part of the file path, so "a/b/c.jpg" gives "a/b". The first directory
     * switches `mLayoutState` to 1 and calls `SetSurfaceIndex`; later calls only update the
     * directory when the file lies outside it. A path without '/' throws inside `substring`, and
     * the exception is logged.
     */
    public void setDownNewfilename(String filename)
    {
    	try {
    		if (m_Downfilename.equals("")) {

				m_Downfilename = filename.substring(0, filename.lastIndexOf("/"));
				if (!m_Downfilename.equals("")) {
					Log.i("ActiveMeeting", "surfaceEwb AppMessageViewJpgFile 有新文件");
					mLayoutState = 1;

					SetSurfaceIndex();
				} 
			}else {
				if (!filename.contains(m_Downfilename)) {
					m_Downfilename = filename.substring(0, filename.lastIndexOf("/"));
					Log.i("ActiveMeeting", "surfaceEwb AppMessageViewJpgFile 有新文件");					
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

    	
    }
    
    /********************************************/
    public void SetEWb_layout_change()
    {
    	// Has no effect while `mLayoutState` is 1, the state set when a new file directory
    	// arrives.
    	if(mLayoutState!=1)
		{			
			m_imageViewfenping.setImageResource(R.drawable.imm_split_screen_change);
			m_ShowLay_EwbScr_change = false;
		}
    }
    
    public void SetEWb_layout_Normal()
    {
    	m_ShowLay_EwbScr_change = false;
		m_imageViewfenping.setImageResource(R.drawable.imm_btn_click_menu6);
		
    }
    
    
    /********************************************/
    
    public static int calculateInSampleSize(BitmapFactory.Options options,
            int reqWidth, int reqHeight) { 
        // For a 4000x3000 source and a 1000x750 request, the halves are 2000x1500. The factor
        // doubles from 1 to 2 to 4 and stops when 375 < 750, so it returns 4 and decodes to
        // 1000x750. It returns 1 when no reduction is needed.
        final int height = options.outHeight; 
        final int width = options.outWidth; 
        int inSampleSize = 1; 
   
        if (height > reqHeight || width > reqWidth) { 
   
            final int halfHeight = height / 2; 
            final int halfWidth = width / 2; 
   
            // Calculate the largest inSampleSize value that is a power of 2 and keeps both 
            // height and width larger than the requested height and width. 
            while ((halfHeight / inSampleSize) >= reqHeight 
                    && (halfWidth / inSampleSize) >= reqWidth) { 
                inSampleSize *= 2; 
            } 
        } 
    
        return inSampleSize; 
    }

    public static boolean m_ShowLay_EwbScr_change = false;
    
    private void PlayTimerVolume(int level)
    {
    	
    }
    
    public void RecorderTimerVolume(int level)
    {
    }
    
    public static int m_roomtype = 0;
    
	/**
	 * The Activity constructor binds to the current thread's Looper and keeps only a weak
	 * reference; the Looper constructor leaves `mActivityReference` null.
	 */
	public static class MainHandler extends android.os.Handler {
		// 持有弱引用HandlerActivity,GC回收时会被回收掉.
        WeakReference<Activity> mActivityReference;  
        public MainHandler(Activity activity) {  
            mActivityReference= new WeakReference<Activity>(activity);  
        }
		public MainHandler(Looper mainLooper) {
			super(mainLooper);
		}
		
	}

    UpdataInfo info;
    
    private static String strRoomID = "";
    private static String strSrvIP = "";
    public static String strfrom = "";

    NewMeetingDialog m_newMeetingDialog;
    
    /**
     * Stores the room, server and source in static fields, then replaces any showing dialog with a
     * new one at 0.9 alpha. `setCancelable(false)` comes after `setCanceledOnTouchOutside(true)`,
     * so the dialog ends up not cancelable.
     */
    public void InputNewMeeting(String roomid, String srvip,String from) {
    	strRoomID = roomid;
		strSrvIP = srvip;
		strfrom = from;
		
		if (m_newMeetingDialog != null) {
			if (m_newMeetingDialog.isShowing()) {
				m_newMeetingDialog.dismiss();
			}
		}
		
		m_newMeetingDialog = new NewMeetingDialog(this,
				R.style.imm_FullHeightDialog1);

		m_newMeetingDialog.setCanceledOnTouchOutside(true);
		WindowManager.LayoutParams a = m_newMeetingDialog.getWindow().getAttributes();
		a.alpha = 0.9f;

		m_newMeetingDialog.setCancelable(false);
		m_newMeetingDialog.getWindow().setAttributes(a);
		m_newMeetingDialog.show();

	}
    
    static MainHandler mMainHandler;
	
	/**
	 * Hands the frame buffer to `mHandler` under 1007 together with its width and height; the
	 * array is passed by reference.
	 */
	public static void SetnativeShowBitmap(byte[] data,int w,int h)
	{
		Message msg = AppMessage.GetMessage(mHandler, 1007,w,h);
		msg.obj = data;
		mHandler.sendMessage(msg);
	}
	
	/**
	 * Controller 0 posts 1006 with the size; any other controller posts 1080 with both the size
	 * and the controller ID.
	 */
	public static void SetnativeEWBData(byte[] data, int nsize, int nControllerID) {

		if (nControllerID == 0) {
			Message msg = AppMessage.GetMessage(mHandler, 1006,nsize);
			msg.obj = data;
			mHandler.sendMessage(msg);
		} else {
			Message msg = AppMessage.GetMessage(mHandler, 1080,nsize, nControllerID);
			msg.obj = data;
			mHandler.sendMessage(msg);
		}
	}

	/**
	 * A headset is required only when the lookup for `imm_voice_open_third_party` returns a
	 * positive ID; then a missing wired headset shows a toast and returns false. Otherwise the
	 * result is always true.
	 */
	public boolean isWiredHeadsetOn()
	{
		if (CommonUtil.getResourceID(this,getString(R.string.imm_voice_open_third_party), 
				"string", 0)>0) {
					if (am.isWiredHeadsetOn() == false) {
						CommonUtil.showToast(this,
								R.string.imm_please_insert_the_headset, 1);
						return false;
					}
					return true;
		
		}else
		{
			return true;
		}
	}

	private void showNotification() {
   	
    	
   	
	}
	
	/**
	 * The handler runs on the new thread's Looper, so work posted to `mBackgroundHandler` stays
	 * off the UI thread.
	 */
	private void startBackgroundThread() {
		mBackgroundThread = new HandlerThread("CameraBackground");
		mBackgroundThread.start();
		mBackgroundHandler = new Handler(mBackgroundThread.getLooper());
	}

	/**
	 * Stops the background thread and its {@link Handler}.
	 */
	private void stopBackgroundThread() {
        // `quitSafely` lets messages that are already due finish before `join` returns. The fields
        // are cleared only after a successful join; if interrupted, they keep their values.
        if (mBackgroundThread != null) {
        	try {
        		mBackgroundThread.quitSafely();
            	mBackgroundThread.join();
            	mBackgroundThread = null;
                mBackgroundHandler = null;
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
        }
	}
	
	/**
	 * Channels 95, 100 and 110 count as share channels; every other value, including -1, does not.
	 */
	public boolean isDshare(int nchannel)
	
	{
		if (nchannel == 110)
			return true;
		if (nchannel == 100)
			return true;
		if (nchannel == 95)
			return true;
		return false;
		
	}
}
