/*
 * Holds one meeting session's state, most of it in static fields shared across the app, and tears
 * that session down. QuitMeeting runs at most once per m_isExit reset. It calls PleaseQuitMeeting,
 * which stops audio, decoders, encoder and camera and then logs out through NativeFuncs. It then
 * calls exit1, which releases receivers and the notification, deletes the local cache directory,
 * tells Login1Activity and finishes the activity. InitData separately resets every static and view
 * field to its default or null and shows the waiting layout. Nearly every step sits in its own try
 * block, so one failure does not skip the steps after it.
 */
package com.gallelor.android.ActiveMeeting7;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.os.Environment;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.SurfaceView;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.lanrator.utils.AppMessage;
import cn.com.lanrator.utils.BluetoothStateBroadcastReceiver;
import cn.com.lanrator.utils.CommonUtil;

import com.belrelor.android.Natives.NativeFuncs;
import com.serenegiant.common.BaseActivity1;
import com.serenegiant.usb.CameraDialog;
import com.gallelor.android.domain.ConfigEntity;
import com.gallelor.android.ewb.SurfaceEwb;
import com.gallelor.android.util.LayoutParamSet;
import com.gallelor.android.util.MySurfaceCLS;

import java.io.File;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Timer;
import org.json.JSONObject;

public class ActiveMeeting7Activity extends BaseActivity1 implements View.OnTouchListener,View.OnClickListener,CameraDialog.CameraDialogParent {

	public ConfigEntity configEntity;


	/**
	 * Session identity; InitData puts these back to an empty room id, not logged in and not
	 * anonymous.
	 */
	public static String m_roomid = "";
	public static boolean isLogined = false;
	public static boolean isAnonymous;


	public static LocalHelper localHelper;
	public static ArrayList<StreamIDCls> m_StreamIDclsList;
	/**
	 * InitData reads timerpaomadeng_id through this reference before setting it to null, outside
	 * any try, so InitData must run while the reference is still set.
	 */
	public static ActiveMeeting7Activity m_ActiveMeeting7Activity=null;
	public static MainHandler mHandler=null;





	/**
	 * These flags pick which renderer InitData clears: with mFlagAboveGingerbread2 set it clears
	 * each m_GLRenderer, and with mFlagAboveGingerbread unset it clears each m_VidDecWindow.
	 */
	public static Boolean mFlagAboveGingerbread = false;
	public static Boolean mFlagAboveGingerbread2 = false;
	public static Boolean mFlagAboveGingerbread3 = false;
	/**
	 * m_CanCamera2Device chooses between the two encoder windows. When it is true, only vidEncWnd2
	 * is used and it has no null check; otherwise vidEncWnd is used and null-checked.
	 */
	public static VidEncWindow vidEncWnd = null;
	public static VidEncWindow2 vidEncWnd2 = null;
	public static SurfaceEwb surfaceEwb = null;
	static VidDecWindow1 screenDecWnd = null;
	static AudioRecPlay audio;

	/**
	 * exit1 deletes this whole directory recursively, so anything kept here lasts only for one
	 * session.
	 */
	public static String mLocalFilePath = Environment.getExternalStorageDirectory() + "/ActiveMeeting7/";

	public static UserStatus mUserStatus = null;
	public static UserList mUserList = null;
	public static boolean mbServerUtf8 = false;
	protected static String mUserName = null;

	public static boolean m_UpLoadFile = false;
	public static boolean m_NeedShare = true;
	public static boolean m_firstIsAdmin = false;
	public static int m_fontsize = 0;
	public static boolean m_ShowLay_EwbScr = false;
	public static boolean m_ShowMyVideoCloseBtn = true;
	public static boolean m_ShowVideoInfo = false;
	public static int m_MaxBandWidth = 64;
	public static int m_roomtype = 0;
	public static int m_ShowIndex0 = 0;
	public static int m_nShowMyVideoImg = -1;
	public static int m_RcvVideoMaxCount = 3;
	public static String m_StrIP = "";
	public static String strVersion = "";



	public int mRawX;
	public int mRawY;
	private int mLastMotionX;
	private int mLastMotionY;

	private static boolean m_isStopVideoStream = false;

	private static boolean ClearGCFinish = true;
	public static JSONObject docUploadJson = null;
	private static String docUpoadFilePath = "";
	public static boolean m_CanCamera2Device = false;
	/**
	 * Starts true and acts as a one-shot latch. PleaseQuitMeeting also clears it, so after a
	 * direct call to PleaseQuitMeeting a later QuitMeeting returns at once and never reaches
	 * exit1. InitData does not set it back.
	 */
	public static boolean m_isExit = true;
	public static boolean m_speak_btn_down = false;
	public static int m_GetLOSTPACK = 0;
	public static boolean m_sticCanSpeak = true;
	public static ImageView m_imageViewattendees = null;
	public static int m_ShowVideoIndex = 0;
	public static int g_fenping = 0;
	private static String rcvText = null;
	public static String mRoomName = null;
	private static String versionName;

	// packet loss statistics
	private static int nUpLostRate = -1;
	/**
	 * -1 means no reading yet; InitData sets all the rates back to -1 and the sum back to 0.
	 */
	private static int nUpRealLostRate = -1;
	private static int nUpRestoreLostRate = -1;
	private static int nDownLostRate = -1;
	private static int nDownRealLostRate = -1;
	private static int nDownRestoreLostRate = -1;
	private static int nUpLostRateSum = 0;

	// on-screen display settings
	public static int m_osd_color = -1;
	/**
	 * -1 marks an unset OSD value; InitData restores all five fields to -1.
	 */
	public static int m_osd_size = -1;
	public static int m_osd_pos = -1;
	public static int m_osd_left = -1;
	public static int m_osd_top = -1;

	/**
	 * Each receiver is set to null once it is unregistered, so a repeat teardown call skips the
	 * unregister: mReceiver in cleanAudioData, headsetPlugReceiver in exit1 and InitData.
	 */
	private HeadsetPlugReceiver headsetPlugReceiver;
	private BluetoothStateBroadcastReceiver mReceiver;

	/**
	 * On the Camera2 path this closes the camera itself; on the older path it only stops
	 * compression and leaves the preview running.
	 */
	public void CloseEncCamera(){
		try{
			if(m_CanCamera2Device){
				vidEncWnd2.CloseEncCamera();
			}else{
				if (vidEncWnd != null && vidEncWnd.mEncoder != null) {
					vidEncWnd.mEncoder.StopVideoCompress();
				}
			}
		}catch(Exception ex){
			ex.printStackTrace();
		}
	}
	//clean audio  data
	public void cleanAudioData()
	{
		// The order is: stop voice, turn off the speakerphone, unregister the Bluetooth receiver,
		// stop the decoders, stop the encoder, close the camera. The encoder is stopped before its
		// camera is closed, and each stage sits in its own try so a failure does not skip the
		// rest.
		try {
			if (audio != null) {
				audio.stopVoice();
			}
		}catch (Exception ex)
		{
			ex.printStackTrace();
		}
		try {
			am.setSpeakerphoneOn(false);
		}catch (Exception ex)
		{
			ex.printStackTrace();
		}

		try {
			if (mReceiver != null) {
				this.unregisterReceiver(mReceiver);
				mReceiver = null;
			}
		}catch (Exception ex)
		{

		}
		try {
			// Index 0 of m_MySurfaceList is skipped here and in InitData's renderer loops; only
			// entries from index 1 have their decoder stopped. For a list of size 4, entries 1, 2
			// and 3 are stopped.
			for (int i = 1; i < m_MySurfaceList.size(); i++) {
				if (m_MySurfaceList.get(i).m_VidDecWindow != null) {
					m_MySurfaceList.get(i).m_VidDecWindow.SetStopMediaDecoder();
				}
			}
		}catch (Exception ex)
		{

		}
		try{
			// The codec is stopped before the Camera2 camera closes, and isCompressing is cleared
			// so the window no longer reports an active encode.
			if(m_CanCamera2Device){
				vidEncWnd2.stopCodec();
				vidEncWnd2.CloseEncCamera();
				vidEncWnd2.isCompressing = false;;
			}else{
				if (vidEncWnd != null && vidEncWnd.mEncoder != null) {
					vidEncWnd.mEncoder.StopVideoCompress();
				}
			}
		}catch (Exception ex)
		{
			ex.printStackTrace();
		}
		try{
			if(m_CanCamera2Device){
				vidEncWnd2.closeCamera();
			}else{
				if (vidEncWnd != null) {
					vidEncWnd.StopPreview();
				}
			}
		}catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}
	public void QuitMeeting() {
		if (m_isExit == false)
			return;
		m_isExit = false;
		PleaseQuitMeeting();
		exit1();
	}
	/**
	 * This one step is enough to leave the server session. The content stream is stopped only if
	 * m_isStopVideoStream was set, and the flag is cleared first so the stop happens once. Logout
	 * runs even when the audio cleanup threw.
	 */
	public void PleaseQuitMeeting() {
		try {
			m_isExit = false;
			try {

				cleanAudioData();
			}catch (Exception ex1)
			{
				ex1.printStackTrace();
			}


			if(m_isStopVideoStream){
				m_isStopVideoStream = false;
				NativeFuncs.nativeStopContentStream();
			}
			NativeFuncs.nativeLogoutServer();
		}catch (Exception ex)
		{

		}
	}
	public void exit1() {
		try {


			// Audio is ended and its buffers cleared before the background thread stops and
			// whiteboard drawing is turned off through SurfaceEwb.mbDraw.
			try{
				if( audio != null ) {

					audio.end();
					audio.ClearAudioData();
				}
			}catch(Exception ex)
			{
				ex.printStackTrace();
			}

			stopBackgroundThread();
			SurfaceEwb.mbDraw = false;
			try {
				dismissNotification();
				Log.i("ActiveMeeting", "Am_nativeLogoutServer dismissNotification();");
			}catch (Exception ex2)
			{
				ex2.printStackTrace();
			}
			try {
				if (headsetPlugReceiver != null) {
					this.unregisterReceiver(headsetPlugReceiver);
					headsetPlugReceiver = null;
				}

				// Runs in the same try as the headset unregister, so an exception while
				// unregistering skips the deletion.
				deleteFile(new File(mLocalFilePath));
			}catch (Exception ex3)
			{
				ex3.printStackTrace();
			}
		}catch (Exception ex11)
		{
			ex11.printStackTrace();
		}

		isLogined = false;
		Log.i("ActiveMeeting", "Am_nativeLogoutServer finish start();");
		// The meeting-list screen is told before finish(), so it can react while this activity
		// still exists.
		if (Login1Activity.m_MeetingListBack != null) {
			Login1Activity.m_MeetingListBack.MeetingExit();
		}
		finish();
		Log.i("ActiveMeeting", "Am_nativeLogoutServer finish end();");
	}

	/*************delFile*******************/
	public static boolean deleteFile(File dirFile) {
		// Deletes depth-first: the children of a directory go before the directory, because
		// File.delete does not remove a directory that still has entries. It always returns true,
		// whatever the individual deletes report.
		if (dirFile.isDirectory()) {
			File[] files = dirFile.listFiles();
			for (File file : files) {
				deleteFile(file);
			}
		}

		dirFile.delete();
		return true;
	}

	/**************Init(Clear)*********************/
	public void InitData() {
		// Must run before the statics below are cleared. m_StreamIDclsList and mPixelVideoList are
		// used outside any try, so both must be non-null when InitData is called.
		try {
			if (headsetPlugReceiver != null) {
				this.unregisterReceiver(headsetPlugReceiver);
				headsetPlugReceiver = null;
			}
		}catch (Exception ex3)
		{
			ex3.printStackTrace();
		}

		m_StreamIDclsList.clear();
		m_StreamIDclsList = null;
		m_UpLoadFile = false;
		docUpoadFilePath = null;
		m_NeedShare = true;
		if (m_ActiveMeeting7Activity.timerpaomadeng_id != null) {
			m_ActiveMeeting7Activity.timerpaomadeng_id.cancel();
			m_ActiveMeeting7Activity.timerpaomadeng_id = null;
		}

		/*************clear android*******************/
		m_osd_color = -1;
		m_osd_size = -1;
		m_osd_pos = -1;
		m_osd_left = -1;
		m_osd_top = -1;
		Log.i("ActiveMeeting", "Am_nativeLogoutServer InitData();");
		try {
			// Drops every cached video bitmap, entry 0 included, before the renderer data is
			// cleared from index 1 on.
			for (int i = 0; i < m_MySurfaceList.size(); i++) {
				m_MySurfaceList.get(i).myVideoBmp = null;
			}
		}catch (Exception ex){
		}
		try {
			if (mFlagAboveGingerbread2 && m_MySurfaceList != null) {
				for (int i = 1; i < m_MySurfaceList.size(); i++) {
					m_MySurfaceList.get(i).m_GLRenderer.SetClearGLRendererData();
				}
			} else if ((!mFlagAboveGingerbread) && m_MySurfaceList != null) {
				for (int i = 1; i < m_MySurfaceList.size(); i++) {
					m_MySurfaceList.get(i).m_VidDecWindow.SetClearDecWindowData();
				}
			}
		}catch (Exception ex)
		{
		}


		try{
			// On the Camera2 path the camera closes and the background thread stops; on the older
			// path only the encoder's buffered data is cleared.
			if(m_CanCamera2Device){
				vidEncWnd2.closeCamera();
				stopBackgroundThread();
			}else{
				if (vidEncWnd != null) {
					vidEncWnd.ClearEncData();
				}
			}
		}catch(Exception ex)
		{
		}


		try {
			if (audio != null) {
				audio.ClearAudioData();
			}
		}catch(Exception ex)
		{
		}

		if (surfaceEwb != null) {
			surfaceEwb.ClearSurfaceEwb();
		}
		/***************clear common data********************/
		UserStatus.bHandup = false;
		UserStatus.bIsAssistant = false;
		UserStatus.bRun_course = false;
		UserStatus.bSpeaker = false;
		UserStatus.bIsAdmin = false;
		mLayoutState = 0;
		mScreenState = 0;
		isLogined = false;
		m_ShowLay_EwbScr = false;
		m_ShowMyVideoCloseBtn = true;
		m_ShowVideoInfo = false;
		//
		m_roomtype = 0;
		m_ShowIndex0 = 0;
		m_nShowMyVideoImg = -1;
		//
		m_StrIP = "";
		strVersion = "";
		m_sticImageBorder = 0;
		//
		mbExpand = false;
		mStrRcvText = "";
		versionName = "";
		m_speak_btn_down = false;
		m_GetLOSTPACK = 0;
		m_sticCanSpeak = true;
		m_imageViewattendees = null;
		m_ShowVideoIndex = 0;
		g_fenping = 0;
		/**************clear java data*********************/
		nUpLostRate = -1;
		nUpRealLostRate = -1;
		nUpRestoreLostRate = -1;
		nDownLostRate = -1;
		nDownRealLostRate = -1;
		nDownRestoreLostRate = -1;
		nUpLostRateSum = 0;
		mRawX = -1;
		mRawY = -1;
		mLastMotionX = -1;
		mLastMotionY = -1;
		try {
			// Thread.stop is called in a try and the result ignored; the field is then set to null
			// so a later reset skips it.
			if (audioThread != null) {
				audioThread.stop();
				audioThread = null;
			}
		}catch (Exception ex1)
		{

		}
		try {
			// Sends message code 1068, built by AppMessage, to the login screen handler, and only
			// if that handler exists.
			if (Login1Activity.myHandler != null) {
				Message message = AppMessage.GetMessage(Login1Activity.myHandler, 1068);
				Login1Activity.myHandler.sendMessage(message);
			}
		}catch (Exception ex){}
		/****************clear java data **************************/
		m_isDecoder = true;
		m_ActiveMeeting7Activity = null;
		mMainHandler = null;
		m_roomid = "";
		isAnonymous= false;
		// The pixel arrays and buffers in each entry are cut loose before the list itself is set
		// to null.
		for(int i=0;i<mPixelVideoList.size();i++) {
			mPixelVideoList.get(i).PixelVideo = null;
			mPixelVideoList.get(i).bmpBufferVideo = null;
		}
		mPixelVideoList = null;
		mPixelScreen = null;
		mHandler=null;
		bmpBufferScreen =null;
		isLogined = false;

		configEntity=null;
		mParamSet =null;
		localHelper=null;
		mFlagAboveGingerbread = false;
		mFlagAboveGingerbread2 = false;
		mFlagAboveGingerbread3 = false;
		vidEncWnd = null;
		vidEncWnd2 = null;
		surfaceEwb = null;
		screenDecWnd = null;

		am = null;
		audio = null;
		imageFilePath = null;
		mUserStatus =null;
		mUserList=null;
		mbServerUtf8 =false;
		mUserName = null;
		m_firstIsAdmin = false;
		// The encoder preview bitmap is recycled before its reference is dropped, which frees its
		// pixel memory at once rather than waiting for the collector.
		if(m_encodeViewBitmap != null)
		{
			m_encodeViewBitmap.recycle();
			m_encodeViewBitmap = null;
		}
		if(m_MySurfaceList != null)
		{
			m_MySurfaceList.clear();
			m_MySurfaceList =null;
		}
		m_fontsize = 0;
		m_ShowLay_EwbScr = false;
		m_ShowMyVideoCloseBtn = true;
		m_ShowVideoInfo = false;
		m_MaxBandWidth = 64;
		m_roomtype = 0;
		m_ShowIndex0 = 0;
		m_nShowMyVideoImg = -1;
		m_RcvVideoMaxCount = 9;
		m_StrIP = "";
		strVersion = "";
		m_sticImageBorder = 0;

		/* 删除 buttons on toolbar全局变量  */
		mLayToolbar  = null;

		m_settingDialog = null;
		m_settingLayout = null;
		laySnapshot = null;
		imageSnapshot = null;
		snapshotListener = null;
		stateChangedListener = null;


		viewPress = null;
		m_isShowSpeak = false;
		sendTextListener = null;
		editFile = null;




		saveNoteListener = null;
		closeNoteListener = null;



		admin_textview = null;


		screenView = null;
		lay_EwbScr = null;





		lay_chatText = null;
		try
		{
			// The WebView is torn down in order: load a blank page, stop loading, detach both
			// clients, destroy. Any failure, including a null web_chat, is swallowed.
			web_chat.loadUrl("about:blank");
			web_chat.stopLoading();
			web_chat.setWebChromeClient(null);
			web_chat.setWebViewClient(null);
			web_chat.destroy();
			web_chat = null;
		}catch(Exception ex)
		{

		}
		m_lost_pack_1 = null;
		m_lost_pack_2 = null;



		mbExpand = false;


		mChatInput = null;
		mBtnSendText = null;
		mStrRcvText = null;
		versionName = null;




		lay_Notepad = null;
		mBtnLoad = null;
		mBtnSave = null;
		mBtnClose = null;
		mEditNote = null;
		mbNoting = false;


		lay_Menu_Btn = null;
		check_video_bottom = null;
		mTvMeetingName = null;
		mTvlost_pack = null;
		mBottomLayChat = null;
		menulayoutidLayout = null;
		mTvChat = null;
		mPbVolumeIn = null;
		mPbVolumeOut = null;

		mCountOnline = null;
		m_imageView1 = null;
		m_imageView2 = null;
		m_imageView3 = null;

		m_speak_btn_down = false;
		editorActionListener = null;
		m_GetLOSTPACK = 0;
		m_sticCanSpeak = true;
		m_imageViewspeak = null;
		m_imageViewchat = null;
		m_imageViewwb = null;
		m_imageViewwb_layout = null;
		m_imageViewfenping = null;
		m_imageViewattendees = null;
		m_imageViewsetting = null;

		all_menu_electronic_hands = true;
		m_ShowVideoIndex = 0;
		g_fenping = 0;
		fenpingdlg  = null;
		m_Meeting_GridView_Dlg = null;
		m_firstSpeakOpen = true;
		isShowEwbScr = false;
		rcvText = null;
		mRoomName = null;
		inflater = null;

		try
		{
			// getChildCount() is never negative, so any non-null layout is emptied; a null layout
			// throws and the exception is caught. All five are set to null again below either way.
			if(mLayoutMain.getChildCount() >= 0)
			{
				mLayoutMain.removeAllViews();
				mLayoutMain=null;
			}
		}catch(Exception ex)
		{

		}
		try
		{
			if(mFrameTop.getChildCount() >= 0)
			{
				mFrameTop.removeAllViews();
				mFrameTop=null;
			}
		}catch(Exception ex)
		{

		}
		try
		{
			if(mLayoutTop.getChildCount() >= 0)
			{
				mLayoutTop.removeAllViews();
				mLayoutTop=null;
			}
		}catch(Exception ex)
		{

		}
		try
		{
			if(mFrameMain.getChildCount() >= 0)
			{
				mFrameMain.removeAllViews();
				mFrameMain=null;
			}
		}catch(Exception ex)
		{

		}
		try
		{
			if(layout_bottom.getChildCount() >= 0)
			{
				layout_bottom.removeAllViews();
				layout_bottom=null;
			}
		}catch(Exception ex)
		{

		}

		mLayoutMain=null;
		mFrameMain=null;
		mLayoutTop=null;
		mFrameTop=null;
		layout_bottom=null;
		mFrameTop=null;
		mBtnNormal=null;
		ClearGCFinish = true;
		Log.i("ActiveMeeting", "ClearGCFinish");




		// After the reset the activity shows the waiting layout instead of the meeting views, and
		// userType goes back to 1.
		setContentView(R.layout.imm_waiting);
		userType = 1;

		sp = null;
		docUploadJson=null;
	}

	/**
	 * Cancelled and set to null in InitData, reached through m_ActiveMeeting7Activity.
	 */
	Timer timerpaomadeng_id = null;
	LayoutInflater inflater = null;

	FrameLayout mFrameMain = null;
	FrameLayout mLayoutMain = null;
	FrameLayout mLayoutTop = null;
	LinearLayout layout_bottom = null;

	public FrameLayout mFrameTop = null;
	private Button mBtnNormal = null;
	public LayoutParamSet mParamSet = null;

	/**
	 * InitData sets this and mScreenState back to 0.
	 */
	public int mLayoutState;
	private int mScreenState;


	static MainHandler mMainHandler;

	private AudioManager am;
	/**
	 * Screen and video pixel buffers shared across the session; InitData sets them to null after
	 * clearing each video entry.
	 */
	static ByteBuffer bmpBufferScreen;
	static byte[] mPixelScreen;
	public static ArrayList<PixelVideoCls> mPixelVideoList;
	public static	 Bitmap m_encodeViewBitmap = null;
	/**
	 * Per-view surface records. Entry 0 is handled apart from the rest in the decoder and renderer
	 * loops.
	 */
	public static ArrayList<MySurfaceCLS> m_MySurfaceList = null;
	private static Boolean mbExpand = false;

	public String imageFilePath;
	public static SharedPreferences sp;
	public int m_sticImageBorder;

	int userType;
	private static String mStrRcvText;
	Thread audioThread;



	/**
	 * toolbar
	 */

	private LinearLayout mLayToolbar;



	//拍照
	RelativeLayout laySnapshot;
	ImageView imageSnapshot;
	//拍照按钮
	private View.OnClickListener snapshotListener;
	private CompoundButton.OnCheckedChangeListener stateChangedListener;



	public View viewPress;
	boolean m_isShowSpeak = false;






	private View.OnClickListener sendTextListener;



	private EditText editFile;

	private View.OnClickListener saveNoteListener;

	private View.OnClickListener closeNoteListener;


	private TextView admin_textview;

	private SurfaceView screenView;
	private LinearLayout lay_EwbScr, lay_chatText;
	private WebView web_chat;
	private TextView m_lost_pack_1;

	public ImageView m_imageView1;
	public ImageView m_imageView2;
	public ImageView m_imageView3;



	SettingDialog m_settingDialog;
	LinearLayout m_settingLayout;

	/**
	 * Synchronized on the activity so that concurrent calls toggle the return-menu button one at a
	 * time.
	 */
	private synchronized void showToolbar(boolean show1)
	{
		showReturnMenuBtn1(show1);

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return super.onCreateOptionsMenu(menu);
	}




	/**
	 * Needs inflater to be set and stateChangedListener to be assigned first, because the listener
	 * object is read at the moment of registration. The video checkbox is wired both as a
	 * check-change listener and as a click handled by this activity.
	 */
	private void initToolbar() {
		mLayToolbar = (LinearLayout) inflater.inflate(
				R.layout.imm_view_toolbar, null);// 初始化Toolbar

		check_video_bottom = (CheckBox)mLayToolbar.findViewById(R.id.imm_checkVideo);
		check_video_bottom.setOnCheckedChangeListener(stateChangedListener);
		check_video_bottom.setOnClickListener(this);

		// The settings layout is hidden when CommonUtil.getResourceID returns a positive value for
		// the name read from imm_is_hide_setting; otherwise it stays visible.
		if(CommonUtil.getResourceID(this, getString(R.string.imm_is_hide_setting), "string", 0) > 0)
		{
			imm_all_menu_setting_layout.setVisibility(View.GONE);
		}
	}





}
