/*
 * Runs the meeting client's main screen: onCreate resets the many static fields other classes
 * read, loads the config, probes for H.265 encoding support and sets up audio routing. It then
 * calls init() to build the shared handler, user and class lists and UI, and goLoginActivity to
 * open the login screen for result. Other code reaches this screen through the static instance
 * reference and the shared MainHandler. This file itself posts message 1030 to reset the layout
 * and 2006 shortly after exit. USB camera capture runs as tasks passed to queueEvent, with mSync
 * guarding the camera and monitor across lifecycle callbacks. The back key closes overlays and
 * layouts one at a time before it offers the exit dialog.
 */
package com.gallelor.android.ActiveMeeting7;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.lanrator.utils.AppMessage;
import cn.com.lanrator.utils.BluetoothStateBroadcastReceiver;
import cn.com.lanrator.utils.SpUtil;

import com.belrelor.android.Natives.NativeFuncs;
import com.serenegiant.common.BaseActivity1;
import com.serenegiant.usb.CameraDialog;
import com.serenegiant.usb.USBMonitor;
import com.serenegiant.usb.UVCCamera;
import com.serenegiant.video.Encoder;
import com.serenegiant.video.SurfaceEncoder;
import com.gallelor.android.dialog.DocumentServerList_Dlg;
import com.gallelor.android.dialog.Stream_Set_Dlg;
import com.gallelor.android.domain.ConfigEntity;
import com.gallelor.android.domain.ConfigService;
import com.gallelor.android.util.LayoutParamSet;
import com.gallelor.android.util.MySurfaceCLS;

import java.io.File;
import java.io.IOException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own touch and click listener and as the parent that the camera selection dialog
 * reports back to.
 */
public class ActiveMeeting7Activity extends BaseActivity1 implements View.OnTouchListener, View.OnClickListener,
		CameraDialog.CameraDialogParent {
	private static int fileType;
	public static boolean isHisenseZ1;
	public static boolean isIntiveMeeting;
	public static boolean isLogined;
	public static LocalHelper localHelper;
	public static MainHandler mHandler;
	static MainHandler mMainHandler;
	/**
	 * onCreate fills this with m_RcvVideoMaxCount slots, each holding a two-byte placeholder array
	 * and a null buffer.
	 */
	public static ArrayList<PixelVideoCls> mPixelVideoList;
	private static String mStrRcvText;
	/**
	 * Set to the current instance in onCreate; MyThread1 and the preference lookups reach the
	 * activity through it.
	 */
	public static ActiveMeeting7Activity m_ActiveMeeting7Activity;
	public static ArrayList<StreamIDCls> m_StreamIDclsList;
	/**
	 * backListener treats mode 1 specially and goes straight to the exit dialog, skipping the
	 * overlay and layout steps.
	 */
	public static int mode = 2;
	private static String sendFileName;
	private static int sendFileSize;
	private static int sendFileSrcID;
	public static SharedPreferences sp;
	private static String versionName;
	public static Boolean mFlagAboveGingerbread = false;
	public static Boolean mFlagAboveGingerbread2 = false;
	/**
	 * onCreate replaces this default with the doc_download subfolder under the same directory.
	 */
	public static String mLocalFilePath = Environment.getExternalStorageDirectory() + "/ActiveMeeting7/";
	static String mNotefilePath = "/mnt/sdcard/note.txt";
	public static UserStatus mUserStatus = null;
	public static ClassList mClassList = null;
	public static UserList mUserList = null;
	public static boolean mbServerUtf8 = false;
	public static boolean m_UpLoadFile = false;
	public static boolean m_firstIsAdmin = false;
	public static boolean m_ShowLay_EwbScr = false;
	public static boolean m_ShowLay_EwbScr_change = false;
	public static int m_roomtype = 0;
	/**
	 * Sets how many PixelVideoCls slots onCreate creates (3 by default).
	 */
	public static int m_RcvVideoMaxCount = 3;
	public static String m_StrIP = "";
	public static String strVersion = "";
	public static boolean isCanAvcEncoder = false;
	private static boolean m_isStopVideoStream = false;
	public static int nMouldWidth = 0;
	public static int nMouldHeight = 0;
	/**
	 * Read through GetClearGCFinish; onCreate leaves it false.
	 */
	private static boolean ClearGCFinish = true;
	public static boolean m_isActivemeeting = false;
	public static JSONObject docUploadJson = null;
	public static ArrayList<MySurfaceCLS> m_MySurfaceList;

	public static boolean m_isUsbCamera = false;
	public static boolean m_HaveUsbCamera = false;

	/**
	 * Locale.US keeps the digits ASCII, so the hyphen-separated year-to-second stamp can be used
	 * as a file name.
	 */
	private final static SimpleDateFormat sDateTimeFormat = new SimpleDateFormat(
			"yyyy-MM-dd-HH-mm-ss", Locale.US);
	public static boolean m_CanCamera2Device = false;

	public static boolean m_isExit = true;
	private static Boolean mbExpand = false;
	public static boolean m_sticCanSpeak = true;
	public static boolean is_speak_open = false;
	public static int m_ShowVideoIndex = 0;
	/**
	 * backListener resets this to 0, together with m_ShowVideoIndex, when it leaves a non-default
	 * layout.
	 */
	public static int g_fenping = 0;
	private static String rcvText = null;
	public static String mRoomName = null;
	public static boolean m_isonPauseLogin = false;
	/**
	 * These five OSD fields are reset to -1 on every onCreate.
	 */
	public static int m_osd_color = -1;
	public static int m_osd_size = -1;
	public static int m_osd_pos = -1;
	public static int m_osd_left = -1;
	public static int m_osd_top = -1;

	private AudioManager am;
	public ConfigEntity configEntity;
	private Encoder mEncoder;
	private UVCCamera mUVCCamera;
	private ProgressDialog pd;
	LayoutInflater inflater = null;
	public LayoutParamSet mParamSet = null;
	public int mLayoutState;
	public boolean m_isFirstLogin;
	int userType;
	int m_displayWidth;
	int m_displayHeight;
	/**
	 * Lock for mUVCCamera and mUSBMonitor, shared by lifecycle callbacks and the tasks queued by
	 * startCapture and stopCapture.
	 */
	private final Object mSync;
	private USBMonitor mUSBMonitor;
	// 0: stopped, 1: preparing
	private int mCaptureState;
	/**
	 * Handle returned by nativeCompressBegin; 0 means no native compressor, and stopCapture checks
	 * this before calling nativeCompressEnd.
	 */
	long m_encoder;
	private final Encoder.EncodeListener mEncodeListener;
	Thread audioThread;
	public int m_sticImageBorder;
	private LinearLayout lay_chatText;
	private LinearLayout lay_Notepad;
	private Boolean mbNoting;
	public boolean video_open_status;
	Dialog fenpingdlg;
	boolean m_firstSpeakOpen;
	public boolean isShowEwbScr;
	int m_curStreamIDIndex;

	// Creates the audio record/playback object off the UI thread
	private static class MyThread1 implements Runnable {
		@Override
		public void run() {
			// The static audio field is assigned only when this thread runs, so it may still be
			// unset right after init() returns.
			ActiveMeeting7Activity.audio = new AudioRecPlay(ActiveMeeting7Activity.m_ActiveMeeting7Activity);
		}
	}

	/**
	 * Inner, non-static holder for one received video stream's pixel bytes and buffer; instances
	 * are created only by onCreate.
	 */
	public class PixelVideoCls {
		byte[] PixelVideo;
		ByteBuffer bmpBufferVideo;
	}

	public static boolean GetClearGCFinish() {
		return ClearGCFinish;
	}

	/**
	 * Stops capture and preview and unregisters the USB monitor while holding mSync. stopCapture
	 * only queues its work, so the encoder is actually released later on the queue.
	 */
	@Override
	protected void onStop() {
		m_isUsbCamera = false;
		synchronized (mSync) {
			if (mUVCCamera != null) {
				stopCapture();
				mUVCCamera.stopPreview();
			}
			if (mUSBMonitor != null) {
				mUSBMonitor.unregister();
			}
		}
		super.onStop();
	}


	/**
	 * The queued task holds mSync only while it stops the camera. It then ends the native
	 * compressor if a handle exists and stops the encoder. Nulling mEncoder afterwards is what
	 * lets startCapture's guard pass again.
	 */
	private final void stopCapture() {

		queueEvent(new Runnable() {
			@Override
			public void run() {
				synchronized (mSync) {
					if (mUVCCamera != null) {
						mUVCCamera.stopCapture();
					}
				}
				if (m_encoder != 0)
					NativeFuncs.nativeCompressEnd(m_encoder);
				if (mEncoder != null) {
					mEncoder.stopRecording();
					mEncoder = null;
				}

			}
		}, 0);


	}

	/**
	 * Re-registers the USB monitor and restarts preview of an already opened camera, mirroring
	 * onStop.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		synchronized (mSync) {
			if (mUSBMonitor != null) {
				mUSBMonitor.register();

			}
			if (mUVCCamera != null)
				mUVCCamera.startPreview();
		}
	}


	private final void startCapture() {
		// mCaptureState is set to 1 on the calling thread before queueing, so a second call made
		// before the task runs does not queue another encoder.
		if ((mEncoder == null) && (mCaptureState == 0)) {
			mCaptureState = 1;
			queueEvent(new Runnable() {
				@Override
				public void run() {
					// YUV420 frame buffer for 640x480
					byte[] m_OutPutBuffer = new byte[640 * 480 * 3 / 2];
					// The 640 by 480 size matches the output buffer above. The bitrate-related
					// argument comes from configEntity, so the config must be loaded first
					// (onCreate does this).
					m_encoder = NativeFuncs.nativeCompressBegin(640, 480, 30, 60,
							configEntity.flow,
							3, m_OutPutBuffer, true);
					mEncoder = new SurfaceEncoder();
					mEncoder.setEncodeListener(mEncodeListener);
					try {
						mEncoder.prepare();
						mEncoder.startRecording();
					} catch (IOException e) {
						// Only an IOException from prepare or startRecording resets the state to
						// stopped.
						mCaptureState = 0;
					}
				}
			}, 0);
		}
	}


	/**
	 * Creates a USBCameraTest folder in the public directory of the given type and returns a path
	 * named by the current timestamp plus ext. Returns null if the folder cannot be written.
	 */
	private final static String getCaptureFile(final String type,
											   final String ext) {
		final File dir = new File(Environment.getExternalStoragePublicDirectory(type), "USBCameraTest");
		dir.mkdirs();
		if (dir.canWrite()) {
			return (new File(dir, getDateTimeString() + ext)).toString();
		}
		return null;
	}

	private final static String getDateTimeString() {
		final GregorianCalendar now = new GregorianCalendar();
		return sDateTimeFormat.format(now.getTime());
	}

	/**
	 * @return whether an HEVC encoder is available
	 */
	public boolean GetIsCanEncodeH265() {
		MediaCodecInfo codecInfo = AvcEncoder.selectCodec(MediaFormat.MIMETYPE_VIDEO_HEVC);
		if (codecInfo == null) {
			Util.logE("Unable to find an appropriate codec for " + "");
			return false;
		}
		return true;
	}

	public static boolean m_isCanEncodeH265 = false;
	public static boolean m_isUseEncodeH265 = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		Log.d("ActiveMeeting", "onCreate");
		super.onCreate(savedInstanceState);
		m_CanCamera2Device = false;
		NativeFuncs.init();
		if (Build.VERSION.SDK_INT > 20)
			m_CanCamera2Device = false;
		// The probe result is passed to the native layer later via nativeSetCGlobal_SetCanH265 and
		// decides whether the stored encode preference is read.
		m_isCanEncodeH265 = GetIsCanEncodeH265();
		video_open_status = true;
		m_UpLoadFile = false;
		m_HaveUsbCamera = false;
		m_ShowLay_EwbScr_change = false;
		m_isFirstLogin = true;
		m_firstIsAdmin = false;
		m_curStreamIDIndex = 0;
		m_isonPauseLogin = false;
		m_ShowLay_EwbScr = false;
		m_firstSpeakOpen = true;
		isShowEwbScr = false;
		g_fenping = 0;
		m_osd_color = -1;
		m_osd_size = -1;
		m_osd_pos = -1;
		m_osd_left = -1;
		m_osd_top = -1;
		m_sticCanSpeak = true;
		m_roomtype = 0;
		ClearGCFinish = true;
		ClearGCFinish = false;
		nMouldWidth = 0;
		nMouldHeight = 0;
		// Must be loaded before any capture starts, because startCapture reads configEntity.flow.
		configEntity = ConfigService.LoadConfig(this);
		m_isStopVideoStream = false;
		mNotefilePath = "/mnt/sdcard/note.txt";
		mClassList = null;

		setContentView(R.layout.imm_waiting);

		Stream_Set_Dlg.m_nCurStreamID = -1;
		m_isExit = true;
		UserStatus.bIsAdmin = false;
		UserStatus.bIsAssistant = false;
		m_MySurfaceList = new ArrayList<MySurfaceCLS>();
		m_StreamIDclsList = new ArrayList<StreamIDCls>();
		m_ActiveMeeting7Activity = this;
		mbExpand = false;
		mStrRcvText = new String();
		versionName = "";
		rcvText = null;
		mRoomName = null;
		sendFileSrcID = 0;
		sendFileName = "";
		sendFileSize = 0;
		fileType = 0;
		mbServerUtf8 = false;
		is_speak_open = false;
		video_open_status = true;
		m_RcvVideoMaxCount = 3;
		mPixelVideoList = new ArrayList<PixelVideoCls>();
		// With the default of 3 this creates three empty slots, one per receivable video.
		for (int i = 0; i < m_RcvVideoMaxCount; i++) {
			PixelVideoCls cls = new PixelVideoCls();
			cls.bmpBufferVideo = null;
			cls.PixelVideo = new byte[2];
			mPixelVideoList.add(cls);
		}
		// isCanAvcEncoder is only ever raised here, on API 16 and above; it is never cleared in
		// this file.
		if (Build.VERSION.SDK_INT >= 16) {
			isCanAvcEncoder = true;
		}
		m_ActiveMeeting7Activity = this;
		mFlagAboveGingerbread2 = false;
		mFlagAboveGingerbread = false;
		m_StrIP = getLocalIpAddress();
		strVersion = this.getVersionName();
		mLocalFilePath = Environment.getExternalStorageDirectory().getPath()
				+ File.separator + "ActiveMeeting7/doc_download/";
		versionName = this.getVersionName();
		NativeFuncs.nativeSetCGlobal_SetCanH265(m_isCanEncodeH265);
		// encodeCodeType 0 means no value was stored yet: 3 is written and H.265 stays off. A
		// stored 10 turns H.265 use on, and any other value leaves it off.
		if (m_isCanEncodeH265) {
			sp = m_ActiveMeeting7Activity.getSharedPreferences("loginInfo", MODE_PRIVATE);
			SharedPreferences.Editor editor = sp.edit();
			int encodeCodeType = sp.getInt("encodeCodeType", 0);
			if (encodeCodeType == 0)
			{
				editor.putInt("encodeCodeType", 3);
				editor.commit();
				m_isUseEncodeH265 = false;
			} else if (encodeCodeType == 10)
			{
				m_isUseEncodeH265 = true;
			} else {
				m_isUseEncodeH265 = false;
			}
		}

		// mFlagAboveGingerbread2 was set to false just above, so this path always selects draw
		// mode 1.
		if (mFlagAboveGingerbread2) {
			NativeFuncs.nativeSetDrawMode(0);
		} else {
			NativeFuncs.nativeSetDrawMode(1);
		}
		if (Build.VERSION.SDK_INT >= 21) {
			NativeFuncs.nativeAndroidSDKINT(true);
		}
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		Display disp = this.getWindowManager().getDefaultDisplay();
		m_displayWidth = disp.getWidth();
		m_displayHeight = disp.getHeight();

		mParamSet = new LayoutParamSet(m_displayWidth, m_displayHeight, this);

		localHelper = new LocalHelper(this);
		// Flags the device for the special case only when the model string matches and the display
		// is narrower than 640 pixels.
		if (android.os.Build.MODEL.contains("isHisense Z1")
				&& m_displayWidth < 640) {
			isHisenseZ1 = true;
		}

		// Hardware volume keys then control the voice-call stream, which matches the
		// in-communication audio mode set below.
		this.setVolumeControlStream(AudioManager.STREAM_VOICE_CALL);
		am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

		// The speakerphone is turned on when no wired headset is present. For devices without the
		// isHisenseZ1 flag, the next block forces communication mode and the speakerphone on
		// regardless.
		if (!am.isWiredHeadsetOn()) {
			am.setSpeakerphoneOn(true);
		}

		if (isHisenseZ1 == false) {
			am.setMode(AudioManager.MODE_IN_COMMUNICATION);
			am.setSpeakerphoneOn(true);
		}
		String StrUri = getIntent().getDataString();

		// Without a launch URI containing "activemeeting", H.265 use is forced off and
		// encodeCodeType is overwritten with 3, overriding the choice made above.
		if (StrUri != null && StrUri.contains("activemeeting"))
			m_isActivemeeting = true;
		else {
			m_isUseEncodeH265 = false;
			if (sp == null) {
				sp = getSharedPreferences("loginInfo", MODE_PRIVATE);
			}
			SharedPreferences.Editor editor = sp.edit();
			editor.putInt("encodeCodeType", 3);
			editor.commit();
		}

		// init must run first because it creates mMainHandler, the lists and the UI that the login
		// flow and later messages rely on.
		init();
		goLoginActivity();
		registerHeadsetPlugReceiver();
		mReceiver = new BluetoothStateBroadcastReceiver();
		this.registerReceiver(mReceiver, makeFilters());
		// When A2DP is on and SCO is available off-call, audio is routed over Bluetooth SCO and
		// the speakerphone is turned off. Any exception is swallowed so that a routing failure
		// does not abort onCreate.
		try {
			if (am.isBluetoothA2dpOn() && am.isBluetoothScoAvailableOffCall()) {

				mReceiver.m_StcBluetooth = true;
				am.setMode(AudioManager.MODE_IN_COMMUNICATION);
				am.startBluetoothSco();
				am.setBluetoothScoOn(true);
				am.setSpeakerphoneOn(false);
			}
		} catch (Exception e) {
		}

	}

	private BluetoothStateBroadcastReceiver mReceiver;

	/**
	 * Actions the Bluetooth receiver listens for: A2DP connection changes, adapter state and ACL
	 * connect or disconnect.
	 */
	private IntentFilter makeFilters() {
		final IntentFilter filters = new IntentFilter();
		filters.addAction("android.bluetooth.a2dp.profile.action.CONNECTION_STATE_CHANGED");
		filters.addAction("android.bluetooth.adapter.action.STATE_CHANGED");
		filters.addAction("android.bluetooth.device.action.ACL_CONNECTED");
		filters.addAction("android.bluetooth.device.action.ACL_DISCONNECTED");
		filters.addAction("android.bluetooth.BluetoothAdapter.STATE_OFF");
		filters.addAction("android.bluetooth.BluetoothAdapter.STATE_ON");
		return filters;
	}

	/**
	 * Walks the interfaces in enumeration order and returns the first non-loopback IPv4 address.
	 * For example, loopback is skipped, and on an interface listing an IPv6 address before an IPv4
	 * one, the IPv4 one is returned. Returns "" when none is found or enumeration throws
	 * SocketException.
	 */
	public static String getLocalIpAddress() {
		try {
			List<NetworkInterface> interfaces = Collections
					.list(NetworkInterface.getNetworkInterfaces());
			int i = 0;
			while (i < interfaces.size()) {
				NetworkInterface intf = interfaces.get(i);

				List<InetAddress> addrs = Collections.list(intf
						.getInetAddresses());
				int j = 0;
				while (j < addrs.size()) {
					InetAddress addr = addrs.get(j);

					if (!addr.isLoopbackAddress()) {

						if (addr instanceof Inet4Address) {

							return addr.getHostAddress();
						}
					}
					j++;
				}
				i++;
			}
		} catch (SocketException ex) {

		}
		return "";
	}

	/**
	 * Gathers telephony identifiers and build model and SDK details into one debug log entry.
	 */
	private void loadPhoneStatus() {
		TelephonyManager tm = (TelephonyManager) this.getSystemService(TELEPHONY_SERVICE);
		StringBuffer sb = new StringBuffer();
		sb.append("DeviceId(IMEI) = " + tm.getDeviceId() + "\n");
		sb.append("DeviceSoftwareVersion = " + tm.getDeviceSoftwareVersion() + "\n");
		sb.append("Line1Number = " + tm.getLine1Number() + "\n");
		sb.append("NetworkCountryIso = " + tm.getNetworkCountryIso() + "\n");
		sb.append("NetworkOperator = " + tm.getNetworkOperator() + "\n");
		sb.append("NetworkOperatorName = "
				+ tm.getNetworkOperatorName() + "\n");
		sb.append("NetworkType = " + tm.getNetworkType() + "\n");
		sb.append("honeType = " + tm.getPhoneType() + "\n");
		sb.append("SimCountryIso = " + tm.getSimCountryIso() + "\n");
		sb.append("SimOperator = " + tm.getSimOperator() + "\n");
		sb.append("SimOperatorName = " + tm.getSimOperatorName() + "\n");
		sb.append("SimSerialNumber = " + tm.getSimSerialNumber() + "\n");
		sb.append("SimState = " + tm.getSimState() + "\n");
		sb.append("SubscriberId(IMSI) = " + tm.getSubscriberId() + "\n");
		sb.append("VoiceMailNumber = " + tm.getVoiceMailNumber() + "\n");
		String PhoneModel = "\nMODE:" + android.os.Build.MODEL + "," + " SDK:"
				+ android.os.Build.VERSION.SDK + "," + " RELEASE:"
				+ android.os.Build.VERSION.RELEASE;
		sb.append(PhoneModel);
		Log.d("ActiveMeeting", sb.toString());
	}

	public void init() {
		// The same handler is stored in both static fields, so code using either mHandler or
		// mMainHandler reaches this activity.
		mMainHandler = new MainHandler(this);
		mHandler = mMainHandler;

		MyThread1 myThread1 = new MyThread1();
		audioThread = new Thread(myThread1);
		audioThread.start();

		mUserStatus = new UserStatus(this);
		mClassList = new ClassList(this);
		mUserList = new UserList(this);
		// Replaces any sp set in onCreate with the instance from SpUtil before userType and the
		// document server info are read.
		sp = SpUtil.getSharePerference(ActiveMeeting7Activity.this);
		userType = sp.getInt("userType", 0);
		String strDocJson = sp.getString(DocumentServerList_Dlg.SPDOCINFO, "");
		// An empty stored string or a JSON parse error both fall back to an empty object, so
		// docUploadJson is never null after init.
		if (!strDocJson.equals("")) {
			try {
				docUploadJson = new JSONObject(strDocJson);
			} catch (JSONException e) {
				docUploadJson = new JSONObject();
				e.printStackTrace();
			}
		} else {
			docUploadJson = new JSONObject();
		}

		// UI, toolbar and layout are built in this order, before the border size and progress
		// dialog are set.
		initUI();
		initToolbar();
		initLayout();
		m_sticImageBorder = (int) getResources().getDimension(R.dimen.imm_edit_padding);

		pd = new ProgressDialog(this);
		pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		pd.setMessage(getString(R.string.imm_onload_please_wait));
	}

	/**
	 * Forwards the launch data URI, if any, to the login screen. Request code 10 identifies its
	 * result when it returns.
	 */
	private void goLoginActivity() {
		Intent intent = new Intent(ActiveMeeting7Activity.this,
				Login1Activity.class);
		String StrUri = getIntent().getDataString();
		if (StrUri != null)
			intent.setData(Uri.parse(StrUri));
		startActivityForResult(intent, 10);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first back press is handled, not auto-repeats.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
			return backListener(0);
		}
		else if (keyCode == KeyEvent.KEYCODE_MENU
				&& event.getRepeatCount() == 0) {
			// Before login the menu key returns false, so the system handles it.
			if (isLogined) {
				showToolbar(true);
				return true;
			} else {
				return false;
			}
		} else if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {

			// Each D-pad direction reveals the return menu button and then falls through to the
			// default key handling.
			showReturnMenuBtn1(true);

		} else if (keyCode == KeyEvent.KEYCODE_DPAD_UP) {
			showReturnMenuBtn1(true);


		} else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {


			showReturnMenuBtn1(true);

		} else if (keyCode == KeyEvent.KEYCODE_DPAD_DOWN) {

			showReturnMenuBtn1(true);
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Back goes through a fixed priority: close the split-screen dialog, then close the notepad,
	 * then collapse the expanded chat. Next it resets a non-default layout to 0 and posts message
	 * 1030. Only when none of these apply does it show the exit dialog. The method always returns
	 * true, so the back key never closes the activity directly.
	 */
	private Boolean backListener(int keyCode) {
		if (mode != 1) {
			if (fenpingdlg != null && fenpingdlg.isShowing()) {
				fenpingdlg.dismiss();
				return true;
			} else if (mbNoting && lay_Notepad != null) {
				mbNoting = false;
				showNotepad(mbNoting);
				return true;
			} else if (mbExpand && lay_chatText != null) {
				mbExpand = false;
				expandChatView(mbExpand);
				return true;
			} else {
				// Leave any non-default layout before offering to exit
				if (mLayoutState != 0) {
					g_fenping = 0;
					m_ShowVideoIndex = 0;
					mLayoutState = 0;
					Message message = AppMessage.GetMessage(mHandler, 1030);
					mHandler.sendMessage(message);
					return true;
				} else {
					showExitGameAlert();
				}

			}
		} else {
			showExitGameAlert();
		}
		return true;

	}

	/**
	 * The dialog is shown before its window gets the custom layout, so the custom content replaces
	 * the default dialog body. OK closes the dialog and calls exit; cancel and the close frame
	 * only dismiss it.
	 */
	private void showExitGameAlert() {
		final AlertDialog dlg = new AlertDialog.Builder(this).create();
		dlg.show();
		Window window = dlg.getWindow();
		window.setContentView(R.layout.imm_dialog_meeting_exit);
		FrameLayout flClose = (FrameLayout) window
				.findViewById(R.id.fl_dialog_exit_close);
		TextView tvOK = (TextView) window.findViewById(R.id.exitok);
		tvOK.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dlg.cancel();
				exit();
			}
		});

		TextView tvCancel = (TextView) window.findViewById(R.id.exitcancel);
		tvCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dlg.cancel();
			}
		});
		flClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dlg.cancel();
			}
		});
	}

	/**
	 * Clears the invite flag and the audio data right away, then posts message 2006 to the main
	 * handler after 500 ms.
	 */
	public void exit() {
		isIntiveMeeting = false;
		cleanAudioData();
		mMainHandler.sendEmptyMessageDelayed(2006, 500);
	}

}
