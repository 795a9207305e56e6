/*
 * Runs the meeting screen, which combines your own camera, received video, an electronic
 * whiteboard, chat, a notepad and snapshots. A USB UVC camera is opened on the queued event thread
 * when the device connects, then published in mUVCCamera under mSync. When the encoder reports
 * that it is prepared, capture is sent into the encoder's input surface and mCaptureState becomes
 * 2. From then on, each update of the preview texture pushes a frame to the encoder. Switching the
 * USB camera off, or detaching the last USB device, falls back to the built-in camera:
 * VidEncWindow2 when m_CanCamera2Device is set, VidEncWindow otherwise. Static fields let other
 * classes reach the single activity, its handler, the video windows and the whiteboard.
 */
package com.gallelor.android.ActiveMeeting7;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.hardware.usb.UsbDevice;
import android.view.KeyEvent;
import android.view.Surface;
import android.view.SurfaceView;
import android.view.TextureView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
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
import cn.com.lanrator.view.AutoFitTextureView;
import com.belrelor.android.Natives.NativeFuncs;
import com.serenegiant.common.BaseActivity1;
import com.serenegiant.usb.CameraDialog;
import com.serenegiant.usb.USBMonitor;
import com.serenegiant.usb.UVCCamera;
import com.serenegiant.video.Encoder;
import com.serenegiant.video.SurfaceEncoder;
import com.gallelor.android.ewb.SurfaceEwb;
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
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;
import com.belrelor.android.Natives.AppMessage;
import cn.com.lanrator.utils.BluetoothStateBroadcastReceiver;
import cn.com.lanrator.utils.SpUtil;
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
import android.view.Menu;
import cn.com.lanrator.utils.CommonUtil;
import java.util.Timer;
import android.app.Activity;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import com.gallelor.android.domain.UpdataInfo;
import android.content.SharedPreferences.Editor;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.animation.AnimationUtils;
import android.widget.Toast;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import com.gallelor.android.util.ScrollTextView;
import android.view.ViewGroup;
import com.gallelor.android.dialog.Please_quit;
import com.gallelor.android.dialog.DocumentSearchDialog;
import cn.com.lanrator.utils.HttpUtil;
import android.hardware.Camera;
import java.util.Vector;
import org.json.JSONArray;
import android.app.Notification;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.widget.RemoteViews;
import com.gallelor.android.dialog.NewMeetingDialog;
import java.lang.ref.WeakReference;
import java.util.TimerTask;
import android.content.ContentResolver;
import java.io.InputStream;


public class ActiveMeeting7Activity extends BaseActivity1 implements View.OnTouchListener,View.OnClickListener,CameraDialog.CameraDialogParent
{	
	public FrameLayout mFrameTop= null;
 //屏幕布局状态：正常布局
 public final int LS_NORMAL=0;
 //屏幕布局状态：电子白板全屏布局
 public final int LS_EWBFULL=1;
 //屏幕布局状态：自己发送视频全屏布局
 public final int LS_MYVIDFULL=2;
 //屏幕布局状态：接收的第一路视频全屏布局
 public final int LS_DECVIDFULL=3;
 //屏幕布局状态：接收的第二路视频全屏布局
 public final int LS_DECVIDFULL2=4;
 //屏幕布局状态：2分屏布局
 public final int LS_TWOSCREENS=5;
 //屏幕布局状态：3分屏布局
 public final int LS_THREESCREENS=6;
 //屏幕布局状态：4分屏布局
 public final int LS_FOURSCREENS=7;
 //屏幕布局状态：画中画屏布局
 public final int LS_SCREENINSCREEN=8;
 //当前显示的屏幕布局状态
 public int mLayoutState= LS_NORMAL;

 //屏幕显示状态：正常状态
 private final int SCRS_NORMAL=0;
 //屏幕显示状态：摄像头打开状态
 private final int SCRS_MYVIDEO=1;
 //屏幕显示状态：当前显示接收的第一路的视频
 private final int SCRS_DECVIDEO=2;
 //屏幕显示状态：当前显示接收的第二路的视频
 private final int SCRS_DECVIDEO2=3;
 //当前显示的屏幕显示状态
 private int mScreenState= SCRS_NORMAL;

 //最后一次快照截取的文件路径
 public String imageFilePath = null;
 //是否发现有USB摄像头
 static public boolean m_HaveUsbCamera = false;
 
 /**
  * Stopped and cleared when the USB camera is switched off. Frames reach it only while
  * mCaptureState is 2.
  */
 private Encoder mEncoder;
 /**
  * Released at three points: when the texture is destroyed, when a USB camera connects and when it
  * disconnects. A null check comes before each release, so releasing twice does no harm.
  */
 private Surface mPreviewSurface;
 public boolean m_isFirstLogin = true;  
 
 public ImageView m_playclose = null;
 int userType=0;
 
 int m_displayWidth=0;
 int m_displayHeight=0;

 // for accessing USB
 private USBMonitor mUSBMonitor = null;
 // for accessing UVC Camera
 private UVCCamera mUVCCamera;

 /**
  * Lock for every read-then-write of mUVCCamera. The camera is touched from the UI, the USB
  * callbacks, the queued events and the encoder callbacks.
  */
 private final Object mSync = new Object();

 /**
  * Native compression handle. A value of 0 means there is nothing to end with nativeCompressEnd.
  */
 long m_encoder = 0;
 private final Encoder.EncodeListener mEncodeListener = new Encoder.EncodeListener() {
 	@Override
 	public void onPreapared(final Encoder encoder) {
 		// Capture can start only here, because the encoder's input surface exists only once the
 		// encoder is prepared. If no camera is open, the encoder stays idle.
 		synchronized (mSync) {
 			if (mUVCCamera != null)
 				mUVCCamera.startCapture(((SurfaceEncoder) encoder).getInputSurface());
 		}
 		// State 2 is what lets onSurfaceTextureUpdated call frameAvailable.
 		mCaptureState = 2;
 	}

 	@Override
 	public void onRelease(final Encoder encoder) {
 		synchronized (mSync) {
 			if (mUVCCamera != null)
				mUVCCamera.stopCapture();
			}
			// Going back to 0 stops frames from being forwarded to the released encoder.
			mCaptureState = 0;
  	}
	};
	
  private final CompoundButton.OnCheckedChangeListener mOnCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() 
  {
  	@Override
  	public void onCheckedChanged(final CompoundButton compoundButton, final boolean isChecked) {
  		synchronized (mSync) {
  			// Checking the box with no camera open shows the device chooser, and the camera
  			// arrives later through onConnect. Any change while a camera is open, including
  			// checking it again, takes the else-if branch and tears the camera down.
  			if (isChecked && (mUVCCamera == null)) {
  				CameraDialog.showDialog(ActiveMeeting7Activity.this);
  			} 
  			else if(mUVCCamera != null) {
  				mUVCCamera.destroy();
  				mUVCCamera = null;
  				
					// Teardown runs in this order: destroy the camera, end native compression,
					// stop the encoder and reset the state. Only then is the built-in camera
					// reopened, so both never capture at once.
					if( m_encoder != 0 )
					{
						NativeFuncs.nativeCompressEnd(m_encoder);
					}
					if (mEncoder != null) {
						mEncoder.stopRecording();
						mEncoder = null;
					}
					mCaptureState = 0;
					
					m_isUsbCamera = false;
					if( m_CanCamera2Device == true )
					{
						// Reopens the Camera2 preview at the texture size it last recorded.
						vidEncWnd2.closeCamera();
						vidEncWnd2.openCamera(vidEncWnd2.m_textrueviewwidth,vidEncWnd2.m_textrueviewheight);
					}
					else
					{
						vidEncWnd.StartPreview();
					}
  				
					m_ActiveMeeting7Activity.OnCheckCameraStatus(true);
  			}
  		}
  	}
  };

  public AutoFitTextureView mTextureView=null;
  Thread audioThread = null;
 
  public int m_sticImageBorder = 0;
  public static VidEncWindow2 vidEncWnd2=null;
  

  public static SurfaceEwb surfaceEwb=null;
  private LinearLayout mLayToolbar=null;
  
  RelativeLayout laySnapshot = null;
  ImageView imageSnapshot = null;
  private View.OnClickListener snapshotListener=new View.OnClickListener() 
  {
 	@Override
 	public void onClick(View v) 
 	{
 		mFrameTop.removeView(laySnapshot);// 删除快照界面

 		if (v.getId() == R.id.imm_button_snapshot_send)
 		{
 			
 			// The whiteboard background size is the target the snapshot is fitted into.
 			int ewbw = surfaceEwb.mBkgSizeX;//取电子白板宽
 			int ewbh = surfaceEwb.mBkgSizeY;//取电子白板高 
 			BitmapFactory.Options opt = new BitmapFactory.Options();
 			// With bounds-only decoding, outWidth and outHeight are filled in without allocating
 			// any pixels.
 			opt.inJustDecodeBounds=true;
 			BitmapFactory.decodeFile(imageFilePath,opt);// 读取文件
 			
 			float scalr=(float)opt.outHeight/(float)opt.outWidth;
 			
 			float ewbscalr = (float)ewbh/(float)ewbw;
 			
 			float mScale = (float)ewbh/(float)opt.outHeight;
 			// Picks the axis that fills first. Example: a 640x480 image (ratio 0.75) on a 1024x768
 			// board (ratio 0.75) gives 1024/640 = 1.6, so the result is 1024x768. A 480x640 image
 			// (ratio 1.33, which is more than 0.75) gives 768/640 = 1.2, so the result is 576x768
 			// and fits inside the board.
 			if( scalr > ewbscalr )// 如果图片宽度小
 				mScale = (float)ewbh/(float)opt.outHeight;
 			else
 				mScale = (float)ewbw/(float)opt.outWidth;

 			opt.inJustDecodeBounds = false;
			// RGB_565 uses two bytes per pixel and has no alpha channel.
			opt.inPreferredConfig = Bitmap.Config.RGB_565;

 			Bitmap bitmap = BitmapFactory.decodeFile(imageFilePath, opt);//读取文件
 			Matrix mx = new Matrix(); // 定义缩放操作
 			mx.setScale(mScale, mScale); // 缩放比例
 			
 			// 创建经过缩放后的图像
  		    Bitmap resizeBmp = Bitmap.createBitmap(bitmap, 0, 0,bitmap.getWidth(), bitmap.getHeight(), 
  		                                           mx, false);

 		    // This path runs only for the send button. The cancel button only removes the snapshot
 		    // view.
 		    surfaceEwb.pasteBmp(resizeBmp);// 贴到电子白板
 		}
 		
 		if (v.getId() == R.id.imm_button_snapshot_send){
 		
 		}else if (v.getId() == R.id.imm_button_snapshot_cancel){
 		
 		}
 	}
  };

  private CompoundButton.OnCheckedChangeListener stateChangedListener=new CompoundButton.OnCheckedChangeListener(){
 // 发言状态切换响应
 @Override
 public void onCheckedChanged(CompoundButton button, boolean isChecked){
					// Only the hand checkbox acts here: 1 raises the hand and 0 lowers it, and
					// both are skipped while mUserStatus is null.
					switch(button.getId()){
					case R.id.imm_checkUserList:
			 
					break;
					case R.id.imm_checkHand:
					if (isChecked)	{
					if(mUserStatus!= null)
					mUserStatus.SetHandup(1);// 1为举手
					}else{
					if(mUserStatus!= null)
					mUserStatus.SetHandup(0);// 0为放下
					};
					break;

					case R.id.imm_checkSpeak:
					break;
					case R.id.imm_checkVideo:
					break;
				};

 }};

 public static UserStatus mUserStatus=null;
 public boolean isDown=false;
 public int mCounter=0;
 private boolean bViewFloating=false;// if window floating layer
 public boolean bFloating=false;// if window floating layer 
 public View viewPress=null;// press view
  
 public int m_x=0,m_y=0,m_w=0,m_h=0;
 public int m_bianjieIndex = 16;
 boolean m_isShowSpeak = false;//已经有人发言/已经开启发言


 /**
  * Timestamps for telling a double tap from a single tap. DOUBLE_CLICK_TIME is the window in
  * milliseconds.
  */
 private long firClick=0,secClick=0,distanceTime=0;//双击全屏系列参数
 private final int DOUBLE_CLICK_TIME=500;//双击全屏时间为500
 private int pressViewId=0;

 private View.OnClickListener expandListener=new  View.OnClickListener()
 {

	@Override
	public void onClick(View view) 
	{
		// Toggles the chat panel based on the shared static flag.
		expandChatView(!mbExpand);
	}
 };


 private View.OnClickListener sendTextListener=new  View.OnClickListener() 
 {
	@Override
	public void onClick(View view)
	{
		sendText();
	}
 };
   
 private EditText editFile=null;
 private View.OnClickListener saveNoteListener=new  View.OnClickListener() 
 {
	 @Override
	 public void onClick(View v) 
	 {
		 // Only the load button loads. Any other view registered with this listener saves.
		 if (v.getId()== mBtnLoad.getId())	 {
			 loadNote();
		 }else{
			 saveNote();
		 }
	 }
 };
   
 private View.OnClickListener closeNoteListener=new  View.OnClickListener() 
 {	
	@Override
	public void onClick(View view) 
	{
		// Clears the flag before hiding, so later notepad toggles start from the closed state.
		mbNoting=false;
	    showNotepad(mbNoting);
	}
 };
//----------------------------------------------------------------------
private TextView admin_textview=null;

/******************menu-listener**************************/

public final int ID_BUTTON_SEETING_MENU=1260;//Config
public final int ID_BUTTON_QUIT_MENU=1261;
public final int ID_BUTTON_ADMIN_MODE=1263;
public final int ID_BUTTON_ORIENTATION=1262;
public final int ID_BUTTON_NORMAL=1200+1;



/**
 * View ids count up from 1001. Whiteboard is 1002, own video is 1003, DECODE to DECODE9 are
 * 1004–1012, and the two layouts are 1013 and 1014.
 */
public final int ID_SCREEN=1001;
public final int ID_EWB=ID_SCREEN+1;//电子白板显示窗口
public final int ID_ENCODE=ID_SCREEN+2;//自己视频显示窗口

public final int ID_DECODE=ID_SCREEN+3;
public final int ID_DECODE2=ID_SCREEN+4;
public final int ID_DECODE3=ID_SCREEN+5;
public final int ID_DECODE4=ID_SCREEN+6;
public final int ID_DECODE5=ID_SCREEN+7;
public final int ID_DECODE6=ID_SCREEN+8;
public final int ID_DECODE7=ID_SCREEN+9;
public final int ID_DECODE8=ID_SCREEN+10;
public final int ID_DECODE9=ID_SCREEN+11;

public final int ID_EWBLAYOUT=ID_SCREEN+12;
public final int ID_DEFAULTLAYOUT=ID_SCREEN+13;


/**
 * Close-button ids run from 1020 to 1031, leaving 1015–1019 unassigned.
 */
public final int ID_CLOSEVIDEO0=ID_SCREEN+19;
public final int ID_CLOSEVIDEO1=ID_SCREEN+20;
public final int ID_CLOSEVIDEO2=ID_SCREEN+21;
public final int ID_CLOSEVIDEO3=ID_SCREEN+22;
public final int ID_CLOSEVIDEO4=ID_SCREEN+23;
public final int ID_CLOSEVIDEO5=ID_SCREEN+24;
public final int ID_CLOSEVIDEO6=ID_SCREEN+25;
public final int ID_CLOSEVIDEO7=ID_SCREEN+26;
public final int ID_CLOSEVIDEO8=ID_SCREEN+27;
public final int ID_CLOSEVIDEO9=ID_SCREEN+28;
public final int ID_CLOSEVIDEO10=ID_SCREEN+29;
public final int ID_CLOSEVIDEO11=ID_SCREEN+30;

private SurfaceView screenView=null;
private int m_index = -1;
private int m_indexup = -1;

//-----------------------------------------
//界面布局
private LinearLayout lay_EwbScr =null;
private LinearLayout lay_DefaultScr =null;
private LinearLayout lay_chatText= null;

private WebView web_chat=null;


private TextView m_lost_pack_1 =null;
private TextView m_lost_pack_2 =null;

//聊天文本编辑控件
private EditText mChatInput=null;
private Button mBtnSendText=null;
private Button mBtncloseText=null;

//---------------NOTEPAD EDIT---------------------
private LinearLayout lay_Notepad=null;
private Button mBtnLoad=null;
private Button mBtnSave=null;
private Button mBtnClose=null;
private EditText mEditNote=null;


private Boolean mbNoting=false;

public LinearLayout lay_Menu_Btn = null;

public CheckBox check_video_bottom = null;

private TextView mTvMeetingName;


private TextView mTvlost_pack;

long m_vtime = 0;

// Fields that the constructor and InitData assign.
TextureView.SurfaceTextureListener mSurfaceTextureListener;
USBMonitor.OnDeviceConnectListener mOnDeviceConnectListener;
TextView.OnEditorActionListener editorActionListener;
boolean m_isDecoder;
TextView mCountOnline;
int m_method;
int m_userid;
long time1, time2, time3, time4;
int nSum_voice, nRecorderSum, nRecordernvoice;
String versionname;
long lastInstallTime;
// Written by UserLoginStatusCls (URI key sdk_mode) and by SurfaceEwb on a double tap.
public static int m_userisRcvvideoOrSendVideo;
public boolean isReleased;

/******************methods-define**************************/
 public ActiveMeeting7Activity()
 {		
	// Resets fields declared on the base activity before any lifecycle callback runs.
	mBottomLayChat = null;
	menulayoutidLayout = null;
	mTvChat = null;
	mPbVolumeIn = null;
	mPbVolumeOut = null;
	mCountOnline = null;

	mSurfaceTextureListener = new TextureView.SurfaceTextureListener() {
		@Override
		public void onSurfaceTextureAvailable(final SurfaceTexture surface, final int width, final int height) {
		}

		@Override
		public boolean onSurfaceTextureDestroyed(final SurfaceTexture surface) {
			// Returning true lets the framework release the SurfaceTexture. The Surface wrapping
			// it is released here first.
			if (mPreviewSurface != null) {
				mPreviewSurface.release();
				mPreviewSurface = null;
			}
			return true;
		}

		@Override
		public void onSurfaceTextureSizeChanged(final SurfaceTexture surface, final int width, final int height) {
		}

		@Override
		public void onSurfaceTextureUpdated(final SurfaceTexture surface) {
			// Frames are forwarded only once the encoder exists and capture has started into it.
			if ((mEncoder != null) && (mCaptureState == 2)) {
				mEncoder.frameAvailable();
			}
		}
	};

	mOnDeviceConnectListener = new USBMonitor.OnDeviceConnectListener() {
		@Override
		public void onAttach(final UsbDevice device) {
			// Attaching only records that a USB camera is present. Opening waits for onConnect.
			m_HaveUsbCamera = true;
		}

		@Override
		public void onConnect(final UsbDevice device, final USBMonitor.UsbControlBlock ctrlBlock, final boolean createNew) {
			// Any camera already open is destroyed first, so only one UVCCamera is ever held.
			synchronized (mSync) {
				if (mUVCCamera != null) {
					mUVCCamera.destroy();
					mUVCCamera = null;
				}
			}
			ActiveMeeting7Activity.this.queueEvent(new Runnable() {
				@Override
				public void run() {
					final UVCCamera camera = new UVCCamera();
					camera.open(ctrlBlock);
					if (mPreviewSurface != null) {
						mPreviewSurface.release();
						mPreviewSurface = null;
					}
					// 先尝试帧格式1，失败再尝试帧格式0
					try {
						camera.setPreviewSize(640, 480, 1);
					} catch (final IllegalArgumentException e) {
						try {
							camera.setPreviewSize(640, 480, 0);
						} catch (final IllegalArgumentException e1) {
							camera.destroy();
							return;
						}
					}
					// The camera is published only after its preview size is set. Other threads
					// therefore never see a half-configured camera.
					synchronized (mSync) {
						mUVCCamera = camera;
					}
					m_ShowMyVideoCloseBtn = true;
					m_ActiveMeeting7Activity.OnCheckCameraStatus(true);
					// Resumes compression with the new camera by posting the two handler messages
					// one second apart.
					if( CameraDialog.m_isCompressing == true )
					{
						mHandler.sendEmptyMessageDelayed(1044, 1000);
						mHandler.sendEmptyMessageDelayed(1043, 2000); 
					}
				}
			}, 0);
		}

		@Override
		public void onDisconnect(final UsbDevice device, final USBMonitor.UsbControlBlock ctrlBlock) {
			ActiveMeeting7Activity.this.queueEvent(new Runnable() {
				@Override
				public void run() {
					// This closes the camera rather than destroying it, so mUVCCamera still holds
					// the object afterwards.
					synchronized (mSync) {
						if (mUVCCamera != null) {
							mUVCCamera.close();
						}
					}
					if (mPreviewSurface != null) {
						mPreviewSurface.release();
						mPreviewSurface = null;
					}
				}
			}, 0);
		}

		@Override
		public void onDettach(final UsbDevice device) {
			// Clears the USB flags on every detach. The built-in camera is reopened only when
			// USBMonitor reports that no devices remain.
			m_HaveUsbCamera = false;
			mCaptureState = 0;
			m_isUsbCamera = false;
			
			if( getUSBMonitor().mDeviceCounts == 0 )
			{
				if( m_CanCamera2Device == true )
				{
					vidEncWnd2.closeCamera();
					vidEncWnd2.openCamera(vidEncWnd2.m_textrueviewwidth,vidEncWnd2.m_textrueviewheight);
				}
				else
				{
					vidEncWnd.StartPreview();
				}
		
				m_ActiveMeeting7Activity.OnCheckCameraStatus(true);
			}
		}

		@Override
		public void onCancel(final UsbDevice device) {
		}
	};

	editorActionListener = new TextView.OnEditorActionListener() {
		@Override
		public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
			// "input_method" is the name of the system input method service. Returning true
			// consumes every editor action, not only DONE.
			InputMethodManager imm = (InputMethodManager) getSystemService("input_method");
			if (actionId == EditorInfo.IME_ACTION_DONE) {
				imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
				System.out.println("action done for number_content: " + view.getText());
			}
			return true;
		}
	};

	// Default values for the base-class fields that the meeting screen uses.
	m_isDecoder = true;
	m_Please_quit = null;
	m_imageViewspeak = null;
	m_imageViewchat = null;
	m_imageViewwb = null;
	m_imageViewwb_layout = null;
	m_imageViewfenping = null;
	m_imageViewsetting = null;
	m_hangup = null;
	m_camara_change = null;
	imm_all_menu_video_controll = null;
	imm_all_menu_video_model = null;
	imm_all_menu_voicetospeak_text = null;
	m_imageViewattendees_text = null;
	all_menu_electronic_hands = true;
	video_open_status = true;
	fenpingdlg = null;
	m_Meeting_GridView_Dlg = null;
	m_firstSpeakOpen = true;
	isShowEwbScr = false;
	toastRoot = null;
	m_method = -1;
	m_userid = -1;
	m_startx = 0;
	paomadeng_id = null;
	m_textLength = -1;
	m_Downfilename = "";
	time1 = 0;
	time2 = 0;
	nSum_voice = 0;
	nRecorderSum = 0;
	nRecordernvoice = 0;
	time3 = 0;
	time4 = 0;
	info = null;
	versionname = null;
	lastInstallTime = 0;
	m_curStreamIDIndex = 0;
	m_newMeetingDialog = null;
 }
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

	private static int fileType;
	public static boolean isIntiveMeeting;
	public static LocalHelper localHelper;
	/**
	 * onCreate fills this with m_RcvVideoMaxCount slots, each holding a two-byte placeholder array
	 * and a null buffer.
	 */
	public static ArrayList<PixelVideoCls> mPixelVideoList;
	/**
	 * backListener treats mode 1 specially and goes straight to the exit dialog, skipping the
	 * overlay and layout steps.
	 */
	public static int mode = 2;
	private static int sendFileSize;
	private static int sendFileSrcID;
	public static SharedPreferences sp;
	private static String versionName;
	public static ClassList mClassList = null;
	public static boolean m_UpLoadFile = false;
	public static boolean m_firstIsAdmin = false;
	public static boolean m_ShowLay_EwbScr_change = false;
	public static String m_StrIP = "";
	public static String strVersion = "";
	public static boolean isCanAvcEncoder = false;
	public static int nMouldHeight = 0;
	/**
	 * Read through GetClearGCFinish; onCreate leaves it false.
	 */
	private static boolean ClearGCFinish = true;
	public static boolean m_isActivemeeting = false;

	/**
	 * Locale.US keeps the digits ASCII, so the hyphen-separated year-to-second stamp can be used
	 * as a file name.
	 */
	private final static SimpleDateFormat sDateTimeFormat = new SimpleDateFormat(
			"yyyy-MM-dd-HH-mm-ss", Locale.US);
	public static boolean m_sticCanSpeak = true;
	/**
	 * backListener resets this to 0, together with m_ShowVideoIndex, when it leaves a non-default
	 * layout.
	 */
	public static int g_fenping = 0;
	private static String rcvText = null;
	public static String mRoomName = null;
	public static int m_osd_left = -1;
	public static int m_osd_top = -1;

	private AudioManager am;
	private ProgressDialog pd;
	LayoutInflater inflater = null;
	Dialog fenpingdlg;
	boolean m_firstSpeakOpen;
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
		mUSBMonitor = new USBMonitor(this, mOnDeviceConnectListener);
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
/*
 * Holds one meeting session's state, most of it in static fields shared across the app, and tears
 * that session down. QuitMeeting runs at most once per m_isExit reset. It calls PleaseQuitMeeting,
 * which stops audio, decoders, encoder and camera and then logs out through NativeFuncs. It then
 * calls exit1, which releases receivers and the notification, deletes the local cache directory,
 * tells Login1Activity and finishes the activity. InitData separately resets every static and view
 * field to its default or null and shows the waiting layout. Nearly every step sits in its own try
 * block, so one failure does not skip the steps after it.
 */



	/**
	 * Session identity; InitData puts these back to an empty room id, not logged in and not
	 * anonymous.
	 */
	public static String m_roomid = "";
	public static boolean isLogined = false;
	public static boolean isAnonymous;
	/**
	 * InitData reads timerpaomadeng_id through this reference before setting it to null, outside
	 * any try, so InitData must run while the reference is still set.
	 */
	public static ActiveMeeting7Activity m_ActiveMeeting7Activity=null;
	public static MainHandler mHandler=null;
	public static Boolean mFlagAboveGingerbread3 = false;
	/**
	 * m_CanCamera2Device chooses between the two encoder windows. When it is true, only vidEncWnd2
	 * is used and it has no null check; otherwise vidEncWnd is used and null-checked.
	 */
	public static VidEncWindow vidEncWnd = null;

	/**
	 * exit1 deletes this whole directory recursively, so anything kept here lasts only for one
	 * session.
	 */
	public static String mLocalFilePath = Environment.getExternalStorageDirectory() + "/ActiveMeeting7/";
	protected static String mUserName = null;
	public static boolean m_NeedShare = true;
	public static int m_fontsize = 0;
	public static boolean m_ShowVideoInfo = false;
	public static int m_MaxBandWidth = 64;
	public static int m_ShowIndex0 = 0;



	public int mRawX;
	public int mRawY;
	private int mLastMotionX;
	private int mLastMotionY;
	private static String docUpoadFilePath = "";
	/**
	 * Starts true and acts as a one-shot latch. PleaseQuitMeeting also clears it, so after a
	 * direct call to PleaseQuitMeeting a later QuitMeeting returns at once and never reaches
	 * exit1. InitData does not set it back.
	 */
	public static boolean m_isExit = true;
	public static boolean m_speak_btn_down = false;
	public static int m_GetLOSTPACK = 0;
	public static ImageView m_imageViewattendees = null;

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
	/**
	 * -1 marks an unset OSD value; InitData restores all five fields to -1.
	 */
	public static int m_osd_size = -1;

	/**
	 * Each receiver is set to null once it is unregistered, so a repeat teardown call skips the
	 * unregister: mReceiver in cleanAudioData, headsetPlugReceiver in exit1 and InitData.
	 */
	private HeadsetPlugReceiver headsetPlugReceiver;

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

	FrameLayout mFrameMain = null;
	FrameLayout mLayoutMain = null;
	FrameLayout mLayoutTop = null;
	private Button mBtnNormal = null;
	/**
	 * Screen and video pixel buffers shared across the session; InitData sets them to null after
	 * clearing each video entry.
	 */
	static ByteBuffer bmpBufferScreen;
	public static	 Bitmap m_encodeViewBitmap = null;
	/**
	 * Per-view surface records. Entry 0 is handled apart from the rest in the decoder and renderer
	 * loops.
	 */
	public static ArrayList<MySurfaceCLS> m_MySurfaceList = null;



	/**
	 * toolbar
	 */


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
/*
 * An Android meeting screen that turns toolbar and in-call button clicks into dialogs, layout
 * changes, native calls and messages posted to the shared MainHandler. onClick hides the toolbar
 * and then either opens a dialog, posts a numbered message, or passes a source ID and channel from
 * m_MySurfaceList to NativeFuncs. Activities started here report back through onActivityResult,
 * which branches on the request code. SetBitmap draws the display name into an ARGB bitmap, and
 * Bitmap2Bytes flattens it for native code. updateViewPosition lays a view out again and redraws
 * its name overlay. Most state is static and shared, so m_MySurfaceList, mHandler and mUserList
 * must be set before these paths run.
 */

	/**
	 * Left at -1, SetBitmap renders the name as a bitmap; any other value sends the plain text to
	 * nativeSetOsdText instead.
	 */
	public static int m_osd_pos = -1;

	/**
	 * Static, so the chat-expanded state is shared by every instance; onClick passes its negation
	 * to expandChatView.
	 */
	private static Boolean mbExpand = false;

	// 设置
	public ConfigEntity configEntity;
	public DocumentServerList_Dlg m_DocumentServerList_Dlg;
	Meeting_GridView_Dlg m_Meeting_GridView_Dlg;
	UpdataInfo info;

	/**
	 * Dispatches on the view id, matching both layout resource ids and literal ids such as 1260,
	 * 1201 and 1262. Several branches do nothing, and the method holds the activity lock while
	 * running.
	 */
	@Override
	public synchronized void onClick(View v) {
		int id = v.getId();
		
		if (id == R.id.imm_button_userlist) {// 成员列表--用户列表
		} else if (id == R.id.imm_button_sound) {// 语音
			showToolbar(false);
		} else if (id == R.id.imm_button_handup) {// 举手
			showToolbar(false);
		} else if (id == R.id.imm_button_layout) {// 布局
			//隐藏工具条
			showToolbar(false);
		} else if (id == R.id.imm_button_setting || id == 1260) {// 设置
			showToolbar(false);
			goSettingActivity();
		} else if (id == R.id.imm_button_chat) {// 聊天
			// Returns early, so the toolbar stays visible when there is no chat layout.
			if (lay_chatText == null) {
				return;
			}
			expandChatView(!mbExpand);
			showToolbar(false);
		}else if (id == R.id.imm_button_notepad) {// 笔记
			
			mbNoting=!mbNoting;
			showNotepad(mbNoting);
			//隐藏工具条
			showToolbar(false);
		} else if (id == R.id.imm_button_snapshot) {// 快照
		} else if (id == R.id.imm_button_exit) {// 退出
			showToolbar(false);
			backListener(1);
		}
		
		else if (id == R.id.imm_tv_chat) {
			expandChatView(true);
		}
		
		else if (id == 1201) {// 设置布局
			mLayoutState = 0;
			refreshUI();
		} else if (id == R.id.imm_checkVideo) {// 打开关闭视频
			showToolbar(false);
			Message mMsgSend = AppMessage.GetMessage(mHandler, 1064);
			mHandler.sendMessage(mMsgSend);
		}else if (id == R.id.imm_checkSpeak) {// 打开关闭麦克
		}else if (id == R.id.imm_checkUserList) {// 打开用户列表list
			
			showToolbar(false);
		} else if (id == R.id.imm_checkHand) {// 打开举手
			showToolbar(false);
		} else if (id == R.id.imm_all_menu_hangup) {// 挂断
			exit();
		} else if (id == 1262) {// 横竖屏切换
			// Toggles only between landscape and portrait; any other requested orientation is left
			// unchanged.
			if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			} else if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			}
		} else if (id == 1021) {
			// Toggles remote video for the user and channel held in surface slot 1; ids 1022 and
			// 1023 do the same for slots 2 and 3.
			int userid = m_MySurfaceList.get(1).getM_nSrcID();
			int channel = m_MySurfaceList.get(1).getnChannel();
			NativeFuncs.nativeOpenCloseVideo(userid, channel);
		} 
		else if (id == 1022) {
			int userid = m_MySurfaceList.get(2).getM_nSrcID();
			int channel = m_MySurfaceList.get(2).getnChannel();
			NativeFuncs.nativeOpenCloseVideo(userid, channel);
		}else if (id == 1023) {
			int userid = m_MySurfaceList.get(3).getM_nSrcID();
			int channel = m_MySurfaceList.get(3).getnChannel();
			NativeFuncs.nativeOpenCloseVideo(userid, channel);
		}
		
		else if (id == 1031) {// 全屏白板按钮
			OpenCloseEwbScrBtn();
		}

		else if (String.valueOf(id).startsWith("1003")) {
		}
	}

	/**
	 * Shows a two-button dialog. The positive choice calls SetMessageSurfaceIndex; the negative
	 * one moves the whiteboard layout to the fpm_minEncVideo params and clears m_ShowLay_EwbScr.
	 */
	public void OpenCloseEwbScrBtn() {
		new AlertDialog.Builder(this).setTitle("请选择").setPositiveButton("全屏白板", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int i) {
				SetMessageSurfaceIndex();
				dialog.dismiss();
			}
		}).setNegativeButton("关闭白板", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int i) {
				updateViewPosition(lay_EwbScr, mParamSet.fpm_minEncVideo());
				m_ShowLay_EwbScr = false;
				dialog.dismiss();
			}
		}).show();
	}

	/**
	 * Starts the named upper-interface component when both the package name and the configured
	 * class name are non-blank. Otherwise, when userType is above 0, it starts the contact
	 * component, switching to a second class name under one specific package. Failing that, it
	 * starts InviteActivityInput with request code 13. Any exception is only logged, and the grid
	 * dialog is dismissed in every case.
	 */
	public void goInviteActivityInputActivity() {
		try {
			String packageName = CommonUtil.getApkPackageName(this);
			String ClsNameStr = this
					.getResources()
					.getString(
							R.string.imm_sdk_call_upper_interface_clsname);
			if (CommonUtil.isBlank(packageName)
					|| CommonUtil.isBlank(ClsNameStr)) {
				if (userType > 0) {
					ClsNameStr = this
							.getResources()
							.getString(
									R.string.imm_sdk_call_org_constact_interface_clsname);
					if ((!ClsNameStr.startsWith(packageName))
							&& packageName
									.equals("com.wdliveucorg.android.ActiveMeeting7")) {
						ClsNameStr = this
								.getResources()
								.getString(
										R.string.imm_sdk_call_constact_interface_clsname);
					}
					ComponentName cn = new ComponentName(packageName,
							ClsNameStr);
					Intent intent = new Intent();
					intent.setComponent(cn);
					startActivity(intent);
				} else {
					Intent intent = new Intent(this,
							InviteActivityInput.class);
					startActivityForResult(intent,
							13);
				}
			} else {
				ComponentName cn = new ComponentName(packageName, ClsNameStr);
				Intent intent = new Intent();
				intent.setComponent(cn);
				startActivity(intent);
			}
		} catch (Exception e) {
			Log.e("call_upper", "sdk_call_upper_interface_error");
		}
		m_Meeting_GridView_Dlg.dismiss();
	}

	/**呼叫电话**/
	public void goCallPhoneActivity() {
		Intent intent = new Intent(this, CallPhoneActivity.class);
		startActivityForResult(intent, 14);
	}

	/** 侧边设置界面 **/

	private void goSettingActivity() {
		ShowSettingDialog();
	}
	
	/**
	 * The first call builds and styles the dialog: right-aligned, full height and 45% of the
	 * display width, so a 1920-pixel display gives 864. Later calls copy m_isUseEncodeH265 into
	 * SettingDialog before showing it and calling setData.
	 */
	private void ShowSettingDialog()
	{
		if (m_settingDialog == null)
		{
			m_settingDialog=new SettingDialog(this,R.style.imm_FullHeightDialog1);
			
			m_settingDialog.setCanceledOnTouchOutside(true);// 设置点击Dialog外部任意区域关闭Dialog
			WindowManager.LayoutParams lp = m_settingDialog.getWindow().getAttributes();
			lp.alpha =1.0f;// 透明度
			lp.width = (int)(getWindowManager().getDefaultDisplay().getWidth()*0.45); // 宽度屏幕的45%
			lp.height =WindowManager.LayoutParams.MATCH_PARENT;
			lp.gravity =Gravity.RIGHT;
			m_settingDialog.getWindow().setAttributes(lp);
	
			Window window = m_settingDialog.getWindow();  
			window.setBackgroundDrawable(new BitmapDrawable());
			window.setWindowAnimations(R.style.imm_mSlide_meet_dlg);  //设置窗口弹出动画
			m_settingDialog.show();
		}
		else
		{
			SettingDialog.m_setisUseEncodeH265=m_isUseEncodeH265 ;
			m_settingDialog.show();
			m_settingDialog.setData();
		}
		
	}

	/**
	 * Request 10 carries the room name: RESULT_OK shows and saves it, and RESULT_CANCELED leaves
	 * the meeting. Request 15 forwards the returned Intent to the handler as the obj of message
	 * 1005. Request 40 refreshes the document server list.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 10) {
			if (resultCode == Activity.RESULT_OK) {
				mRoomName = data.getStringExtra("roomName");
				if (mTvMeetingName != null) {
					mTvMeetingName.setText(mRoomName);
				}
				SpUtil.SaveRoomName();
			} else if (resultCode == 21) {
			} else if (resultCode == Activity.RESULT_CANCELED) {
				exit();
			}
		} else if (requestCode == 12
				|| (resultCode == Activity.RESULT_OK && requestCode == 11)) {

		} else if (15 == requestCode) {
			Message mMsgSend = AppMessage.GetMessage(mHandler, 1005);
			mMsgSend.obj = data;
			mHandler.sendMessage(mMsgSend);
		} else if (requestCode == 40) {
			m_DocumentServerList_Dlg.updateList();
		}
	}

	/**
	 * Counts characters below 0x80 as 1 and all others as 2, so "ab" followed by one CJK character
	 * gives 4, and null gives 0. SetBitmap uses this to pick a smaller font for names longer than
	 * 20.
	 */
	public static int getStrlength(String value) {
		if (value == null) {
			return 0;
		}
		int n = 0;
		char[] chars = value.toCharArray();
		for (char c : chars) {
			n += 1;
			if (!isLetter(c))
				// 非ASCII字符按两个长度计算
				n += 1;
		}
		return n;
	}

	public static boolean isLetter(char c) {
		int k = 0x80;
		// Integer division by 0x80 is zero only for code points 0 to 127.
		return c / k == 0 ? true : false;
	}

	public void SetBitmap() {
		// 设置里的昵称为空时使用用户名
		String userStr = mUserName;
		// Falls back to mUserName when the configured nickname is empty; m_nickName must not be
		// null here.
		if(configEntity.m_nickName.equals("")) {
			userStr = mUserName;
		} else {
			userStr = configEntity.m_nickName;
		}
		if (m_osd_pos != -1) {
			NativeFuncs.nativeSetOsdText(userStr);
			return;
		}
		try {
			Log.i("ActiveMeeting", "[SetBitmap] mUserName=" + mUserName);
			Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
			textPaint.setColor(Color.WHITE);

			textPaint.setAntiAlias(true);
			textPaint.setFilterBitmap(true);
			textPaint.setTextSize(getStrlength(userStr) > 20 ? 64 : 96);
			textPaint.setTypeface(Typeface.DEFAULT_BOLD);
			Matrix matrix = new Matrix();
			Rect br = new Rect();
			textPaint.getTextBounds(userStr, 0, userStr.length(), br);

			// Adding 15 and then flooring to a multiple of 16 rounds up to the next multiple of
			// 16. For example, a width of 200 with left 3 gives 218, which floors to 208, covering
			// the 203 pixels needed.
			int dWidth = (br.width() + br.left + 15);
			dWidth = (dWidth / 16) * 16;
			int dHeight = (br.height() + br.bottom + 15);
			dHeight = (dHeight / 16) * 16;
			Bitmap image = Bitmap.createBitmap(dWidth, dHeight, Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(image);
			canvas.setMatrix(matrix);
			// Drawing at y = br.height() puts the text baseline low enough for ascenders to fit
			// inside the bitmap.
			canvas.drawText(userStr, 0, br.height(), textPaint);
			canvas.save();
			canvas.restore();

			// Any failure while measuring or drawing is swallowed, so native code then keeps
			// whatever name bitmap it had before.
			NativeFuncs.nativeSetNickNameBitmap(Bitmap2Bytes(image, dWidth, dHeight), dWidth, dHeight);
		} catch (Exception e) {

		}
	}

	/**
	 * Four bytes per pixel matches ARGB_8888. If the copy fails, the returned array is zero-filled
	 * or only partly written, and array() returns the same array that was wrapped.
	 */
	public byte[] Bitmap2Bytes(Bitmap bm, int dWidth, int dHeight) {
		byte[] rgbBuf = new byte[dWidth * dHeight * 4];
		ByteBuffer buffer = ByteBuffer.wrap(rgbBuf);
		try {
			bm.copyPixelsToBuffer(buffer);
		} catch (Exception e) {
			e.printStackTrace();
		}
		rgbBuf = buffer.array();
		return rgbBuf;
	}

	/**
	 * Voice status is set before audio starts, and audio is stopped before the status is cleared.
	 * The hand-up state is cleared in both cases.
	 */
	private void speakStateChanged(boolean isSpeaking) {
		if (is_speak_open) {
			if (mUserStatus != null) {
				mUserStatus.SetStartVoice(1, isSpeaking);
				if (audio != null)
					audio.startVoice();
			}
		} else {
			if (mUserStatus != null) {
				if (audio != null)
					audio.stopVoice();
				mUserStatus.SetStartVoice(0, isSpeaking);
			}
		}
		NativeFuncs.nativeUserStatus(UserStatus.mMyUserID, UserStatus.ST_HANDUP, false);
	}

	public synchronized void startDragView() {

	}

	public synchronized void updateViewPosition(View view,
												FrameLayout.LayoutParams layoutParams) {
		// 重新设置包含这个view的layoutParams
		FrameLayout.LayoutParams params = layoutParams;
		// Compares the exact class name, so the new params apply only when the parent is a plain
		// FrameLayout and not a subclass.
		if (view.getParent().getClass().getName()
				.equals("android.widget.FrameLayout")) {
			((FrameLayout) view.getParent()).updateViewLayout(view, params);
		}

		int right = params.rightMargin;
		int bottom = params.bottomMargin;

		int left = params.leftMargin;
		int top = params.topMargin;
		int width = params.width;
		int height = params.height;

		int gravity = params.gravity;
		// The own preview is the texture view on the Camera2 path and surface slot 0 otherwise.
		// Its name overlay is redrawn only when the camera is not a USB camera.
		if (m_CanCamera2Device) {
			if (view == mTextureView) {
				if (m_isUsbCamera == false) {
					SetBitmapMyVideo(mUserName, left, top, bottom, width, height, true, 0, gravity);
					
				}
			}
		} else {
			if (view == m_MySurfaceList.get(0).m_mySurface) {
				if (m_isUsbCamera == false) {
					SetBitmapMyVideo(mUserName, left, top, bottom, width, height, true, 0, gravity);
				}
			}
		}
		// Only room type 0 handles remote slots. After the first slot whose surface is the view,
		// the loop stops. A closed slot or channel 110 clears the overlay; otherwise the overlay
		// shows the owner's nickname.
		for (int i = 1; i < m_MySurfaceList.size(); i++) {
			if (ActiveMeeting7Activity.m_roomtype == 0
					&& view == m_MySurfaceList.get(i).m_mySurface) {
				m_MySurfaceList.get(i).myVideoBmp.bringToFront();
				if (!m_MySurfaceList.get(i).isOpen()
						|| m_MySurfaceList.get(i).getnChannel() == 110) {
					SetBitmapMyVideo("", 0, 0, 0, 0, 0, true, i, gravity);
					break;
				}
				MySurfaceCLS mysurface = m_MySurfaceList.get(i);
				int nChannel = mysurface.getnChannel();
				int nSrcID = mysurface.getM_nSrcID();
				String name = "";

				for (UserList.UserInfo user : mUserList.m_usermap.values()) {
					if (user.userID == nSrcID) {
						name = user.nickName;
					} else {
						continue;
					}

					// The name is drawn only for utpEx values 53, 55 or 59; for any other value
					// the overlay is left as it was.
					if (user.utpEx == 53 || user.utpEx == 59
							|| user.utpEx == 55) {
						SetBitmapMyVideo(name, left, top, bottom, width, height, true, i, gravity);
						break;
					}
				}
				break;
			}
		}
	}
/*
 * Drives the meeting room screen: it draws a caption over a video window, reacts to taps on video
 * windows, and runs the chat box and a text notepad. SetBitmapMyVideo renders the caption text
 * into a bitmap and sets it on the window's myVideoBmp view. It then places that view using the
 * room type, the layout state, the number of videos and whether the own-video close button is
 * shown. A tap on a video window toggles the bottom menu and the per-window video info. Chat text
 * is wrapped in HTML, appended to a static transcript, passed to the native layer and announced
 * through mHandler. Notes are written to and read from a file path that is also saved in shared
 * preferences.
 */

	/**
	 * Starting note path; saveNote overwrites it with whatever is typed in its dialog.
	 */
	static String mNotefilePath = "/mnt/sdcard/note.txt";//记事本保存地址
	/**
	 * Reference size in which m_osd_left and m_osd_top are given; custom caption positions scale
	 * by dwidth/nMouldWidth and dheight/nMouldHeight.
	 */
	public static int nMouldWidth = 0;//用于判断OSD位置而填写的
	
    /**
     * Packed color: red is taken from the lowest byte, green from the next, blue from the third;
     * only applied when m_osd_size is above zero.
     */
    public static int m_osd_color = -1;//设置字体颜色

	//显示/隐藏信息条
	public void SetBitmapMyVideo(String strShow, int left, int top, 
			int bottom , int dwidth,int dheight,boolean bTextSize, int nID, int nlen )
	{
		// The caption is the nickname when one is set, else strShow; nID picks the window, while
		// nlen and top/bottom tell windows apart inside a layout. Any exception is swallowed,
		// leaving the caption as it was.
		String myStr;
		if(configEntity.m_nickName.equals(""))  //没有用户昵称
		{
			myStr = strShow;
		}
		else
			myStr = configEntity.m_nickName;
		
		try{
			 // Full-width brackets are swapped for ASCII ones before measuring.
			 myStr = myStr.replace("（", "(");
			 myStr = myStr.replace("）", ")");
		} catch(Exception e){};

        try 
        {
	        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	        paint.setColor(Color.WHITE);
	        paint.setAntiAlias(true);
	        paint.setFilterBitmap(true);

	        // Custom size scales from a 1280-wide reference: m_osd_size 48 on a 640-wide window
	        // gives 24 px. Color 0x00FF8000 unpacks to R=0x00, G=0x80, B=0xFF.
	        if(m_osd_size >0)
        	{
        		int nR,nG,nB;
	        	nR = m_osd_color&0x000000ff;
        		nG = (m_osd_color&0x0000ff00)>>8;
        		nB = (m_osd_color&0x00ff0000)>>16;
        		
        		int textSize = dwidth*m_osd_size/1280;

	    		paint.setTextSize(textSize);
	    		paint.setColor(Color.rgb(nR, nG, nB));
        	}
        	else
        	{
        		// Default size depends on getStrlength: above 20 gives dwidth*64/1280, else
        		// dwidth*96/1280, so 64 or 96 px on a 1280-wide window; with bTextSize false it is
        		// a fixed 18.
        		int textSize = (getStrlength(myStr)>20)?(dwidth*64/1280):(dwidth*96/1280);

		        if(bTextSize)
		        {
					paint.setTextSize(textSize);
		        }
		        else
		        {
					paint.setTextSize(18.0f);		        	
		        }
        	}
	        
	        Matrix matrix = new Matrix();
	       
	        Rect rtTitle = new Rect();
	        paint.getTextBounds(myStr, 0, myStr.length(),rtTitle);
	        // The bitmap fits the measured text bounds plus 5 px. The height also adds
	        // rtTitle.bottom so that parts below the baseline fit; the text is drawn with its
	        // baseline at the bounds height.
	        int nWidthTmp = (int)rtTitle.width()+5;
	        int nHeightTmp = (int)rtTitle.height()+rtTitle.bottom+5;
	        Bitmap bitmapTest = Bitmap.createBitmap(nWidthTmp,nHeightTmp,Bitmap.Config.ARGB_8888);

	        Canvas canvasTest = new Canvas(bitmapTest);
	        canvasTest.setMatrix(matrix);
	        canvasTest.drawText(myStr, 0, rtTitle.height(), paint);
	        canvasTest.save();
	        canvasTest.restore();
	        
			m_MySurfaceList.get(nID).myVideoBmp.setImageBitmap(bitmapTest);

			int left1 = left, top1 = top;

	        int nLayAmountViews = this.getVideoCount();
	        if(m_roomtype != 1)//非演示房间
	        {
		        int cur_bottom = 0;
		        if(nLayAmountViews == 0)
		        {
		        	cur_bottom = mParamSet.height;
		        }
		        else if(nLayAmountViews == 1)
		        {
		        	cur_bottom = mParamSet.height/2 - dheight/2;
		        }
		        else  if(nLayAmountViews == 2)
		        {
		        	cur_bottom = mParamSet.height/2;
		        }
		        else if(nLayAmountViews == 3)
		        {
		        	cur_bottom = mParamSet.height/2;
		        }
		        
		        // In layout 5, captions are centred on a column at width/4 or width*3/4. For the
		        // lower pair, top adds width*3/16: at 1280×720 with a 40 px caption, top =
		        // 360-40+240 = 560.
		        if(mLayoutState == 5) 
		        {
					if(m_ShowMyVideoCloseBtn)
					{
						if(nLayAmountViews == 0)
						{
							left1 = (mParamSet.width/2-nWidthTmp/2);
							top1 = ( mParamSet.height-nHeightTmp); 
						}
						else if(nLayAmountViews == 1)
						{
							if(nID == 0)
							{
								left1 = (mParamSet.width/4-nWidthTmp/2);
								top1 = ( mParamSet.height/2 -nHeightTmp)+(mParamSet.width*3)/16; 
							}
							else
							{
								left1 = (mParamSet.width/4*3-nWidthTmp/2) ;
								top1 = ( mParamSet.height/2 - nHeightTmp)+(mParamSet.width*3)/16;
							}
						}
						else if(nLayAmountViews == 2)
						{
							// nlen 51 puts the caption at the foot of the upper half, shifted by
							// left; any other value puts it at the screen bottom.
							if(nlen == 51)
							{
								left1 = (left +mParamSet.width/4-nWidthTmp/2);
								top1 = ( mParamSet.height/2 -nHeightTmp); 
							}
							else
							{
								left1 = (left +mParamSet.width/2-nWidthTmp/2);
								top1 = ( mParamSet.height-nHeightTmp); 
							}			
						}
						else if(nLayAmountViews == 3)
						{
							if(nlen == 19)
							{
								left1 = mParamSet.width/4-nWidthTmp/2;
							}
							else
							{
								left1 = mParamSet.width/4*3-nWidthTmp/2;
							}
							
							// A top greater than bottom selects the lower row; otherwise the
							// caption sits at the foot of the upper half.
							if(top > bottom)
							{
								top1 = mParamSet.height-nHeightTmp; 
							}
							else
							{
								top1 = mParamSet.height/2 - nHeightTmp;
							}
						}	
					}
					else
					{
						// Without the close button, a zero video count shrinks the caption to 0×0
						// at the origin, hiding it. The window ids used here are 1 and 2 rather
						// than 0 and 1.
						if(nLayAmountViews == 0)
						{
							left1 = 0;
							top1 = 0; 
							nWidthTmp = 0;
							nHeightTmp = 0;
						}
						else if(nLayAmountViews == 1)
						{
							left1 = (mParamSet.width/2-nWidthTmp/2);
							top1 = ( mParamSet.height-nHeightTmp); 
						}
						else if(nLayAmountViews == 2)
						{
							if(nID == 1)
							{
								left1 = (mParamSet.width/4-nWidthTmp/2);
								top1 = ( mParamSet.height/2 -nHeightTmp)+(mParamSet.width*3)/16; 
							}
							else if(nID == 2)
							{
								left1 = (mParamSet.width/4*3-nWidthTmp/2);
								top1 = ( mParamSet.height/2 -nHeightTmp)+(mParamSet.width*3)/16;
							}
						}
						else if(nLayAmountViews == 3)
						{
							if(nlen == 51)
							{
								left1 = (left +mParamSet.width/4-nWidthTmp/2);
								top1 = ( mParamSet.height/2 -nHeightTmp); 
							}
							else
							{
								left1 = (left +mParamSet.width/2-nWidthTmp/2);
								top1 = ( mParamSet.height-nHeightTmp); 
							}
						}					
					}
		        }
		        else  if(mLayoutState == 0)//默认排版方式
		        {
					if(m_ShowMyVideoCloseBtn)
					{
						// Windows starting at or beyond two video widths are raised first, then
						// their caption, then m_imageView3. Doing it in this order keeps the later
						// views on top of the video.
						if(left >= (mParamSet.width_video*2))
						{ 
							//USB摄像头的本端视频不调整层次
							if(!(m_isUsbCamera && (nID == 0)))
							{
								// The Camera2 path shows own video in mTextureView instead of the
								// surface, so that view is the one raised.
								if(m_CanCamera2Device && (nID == 0))
								{
									mTextureView.bringToFront();
								}
								else
								{
									m_MySurfaceList.get(nID).m_mySurface.bringToFront(); 
								}
							}
							m_MySurfaceList.get(nID).myVideoBmp.bringToFront(); 
							m_imageView3.bringToFront(); 
						}

						if(nLayAmountViews == 0)
						{
							left1 = (mParamSet.width/2-nWidthTmp/2);
							top1 = ( mParamSet.height-nHeightTmp); 
						}
						else if(nlen == 51)
						{
							left1 = (mParamSet.width/2-nWidthTmp/2);
							top1 = ( mParamSet.height-nHeightTmp); 
						}
						else
						{
							left1 = (left +mParamSet.width_video/2-nWidthTmp/2);
							top1 = (	 mParamSet.height-nHeightTmp); 
						}					
					}
					else
					{
						if(nLayAmountViews == 0)
						{
							left1 = 0;
							top1 = 0; 
							nWidthTmp = 0;
							nHeightTmp = 0;
						}
						else
						{
							left1 = left;
						}
						
						// This nlen check overrides the left1 set just above; the non-51 branch
						// builds on left1, which is 0 when no videos are laid out.
						if(nlen == 51)
						{
							left1 = (mParamSet.width/2-nWidthTmp/2);
							top1 = ( mParamSet.height-nHeightTmp); 
						}
						else
						{
							left1 = (left1 +mParamSet.width_video/2-nWidthTmp/2);
							top1 = (	 mParamSet.height-nHeightTmp); 
						}
					}	
		        }
		        else
		        {    
					// Any other layout state hides the caption by giving it zero size.
					left1 = 0;
					top1 = 0; 
					nWidthTmp = 0;
					nHeightTmp = 0;
		        }
		        
	        	// The caption's parent is cast to FrameLayout, and the params from fpm_MyVideoBmp
	        	// are applied through it.
	        	FrameLayout parent = (FrameLayout) m_MySurfaceList.get(nID).myVideoBmp.getParent();
				parent.updateViewLayout(m_MySurfaceList.get(nID).myVideoBmp, mParamSet.fpm_MyVideoBmp(left1, top1, nWidthTmp, nHeightTmp));
			}
			else
			{
				// Demo room: the caption on window 0 is placed by m_osd_pos. Values 1–6 choose
				// left/centre/right at the top or bottom, inset by m_bianjieIndex; 0 means custom,
				// and anything else falls back to bottom centre.
				m_bianjieIndex = dwidth*16/1280;
				
				if(m_osd_pos == 1)//左上
				{
					updateViewPosition(m_MySurfaceList.get(0).myVideoBmp, mParamSet.fpm_MyVideoBmp( m_bianjieIndex+left, m_bianjieIndex+top, nWidthTmp, nHeightTmp));
				}
				else if(m_osd_pos == 2)//中上
				{
					updateViewPosition(m_MySurfaceList.get(0).myVideoBmp, mParamSet.fpm_MyVideoBmp(left+dwidth/2-nWidthTmp/2, m_bianjieIndex+top, nWidthTmp, nHeightTmp));
				}
				else if(m_osd_pos== 3)//右上
				{
					updateViewPosition(m_MySurfaceList.get(0).myVideoBmp, mParamSet.fpm_MyVideoBmp( left+dwidth-nWidthTmp-m_bianjieIndex, m_bianjieIndex+top, nWidthTmp, nHeightTmp));
				}
				else if(m_osd_pos == 4)//左下
				{
					updateViewPosition(m_MySurfaceList.get(0).myVideoBmp, mParamSet.fpm_MyVideoBmp( left+m_bianjieIndex, top+dheight-nHeightTmp-m_bianjieIndex, nWidthTmp, nHeightTmp));
				}
				else if(m_osd_pos == 5)//中下
				{
					updateViewPosition(m_MySurfaceList.get(0).myVideoBmp, mParamSet.fpm_MyVideoBmp( left+dwidth/2-nWidthTmp/2, top+dheight-nHeightTmp-m_bianjieIndex, nWidthTmp, nHeightTmp));
				}
				else if(m_osd_pos == 6)//右下
				{
					updateViewPosition(m_MySurfaceList.get(0).myVideoBmp, mParamSet.fpm_MyVideoBmp( left+dwidth-nWidthTmp-m_bianjieIndex, top+dheight-nHeightTmp-m_bianjieIndex, nWidthTmp, nHeightTmp));
				}
				else if(m_osd_pos == 0)//自定义
				{				
					// This condition reduces to close button shown, m_nShowMyVideoImg not 1 and a
					// known mould size.
					// Example: m_osd_left 100, nMouldWidth 1280, dwidth 640 gives x = left + 50 +
					// inset.
					if(m_ShowMyVideoCloseBtn && !(m_ShowMyVideoCloseBtn && m_nShowMyVideoImg == 1) && nMouldWidth > 0 && nMouldHeight > 0)
					{
						updateViewPosition(m_MySurfaceList.get(0).myVideoBmp, mParamSet.fpm_MyVideoBmp( (left+m_osd_left*dwidth/nMouldWidth)+m_bianjieIndex,(top+m_osd_top*dheight/nMouldHeight)+m_bianjieIndex, nWidthTmp, nHeightTmp));
					}
					else
					{
						updateViewPosition(m_MySurfaceList.get(0).myVideoBmp, mParamSet.fpm_MyVideoBmp(left+dwidth/2-nWidthTmp/2+m_bianjieIndex, top+dheight-nHeightTmp-m_bianjieIndex, nWidthTmp, nHeightTmp));
					}
				}
				else//中下
				{
					updateViewPosition(m_MySurfaceList.get(0).myVideoBmp, mParamSet.fpm_MyVideoBmp(left+dwidth/2-nWidthTmp/2+m_bianjieIndex, top+dheight-nHeightTmp-m_bianjieIndex, nWidthTmp, nHeightTmp));
				}
        	}
			
		} catch(Exception e){};
	}

	public synchronized void dropView(View v, int video_id)
	{
	}	

	//点击视频口：显示返回菜单或隐藏底部菜单并刷新视频信息显示
	@Override
	public synchronized boolean onTouch(View v, MotionEvent event)
	{
		// A cancelled gesture is consumed with no other effect.
		if(event.getAction() == event.ACTION_CANCEL)
		{
			Log.d("onTouch", "ACTION_CANCEL");
			return true;
		}

		// Masked action 0 is ACTION_DOWN, so only the first touch of a gesture acts; ids 1003–1014
		// are the video windows.
		if((event.getAction()&MotionEvent.ACTION_MASK)==0)
		{
			int id1 = v.getId();    		
	    	if(id1 >= 1003 && id1 <= 1012 || id1 == 1013 || id1 == 1014)     //按下视频口
			{
				// With the bottom bar hidden, a tap shows the return menu button. Otherwise it
				// hides the bar and applies the config's video-info setting to every window and
				// both lost-packet labels.
				if(layout_bottom.getVisibility() == View.GONE)
				{
            		showReturnMenuBtn(false);
				}
				else
				{
					m_ShowVideoInfo = configEntity.isShowVideoInfo;
					if(m_ShowVideoInfo)  //显示视频信息
					{
						for(int i = 0; i<(m_RcvVideoMaxCount+1);i++)
						{
							m_MySurfaceList.get(i).m_ShowVideoInfo.setVisibility(View.VISIBLE);
						}
						m_lost_pack_1.setVisibility(View.VISIBLE);
						m_lost_pack_2.setVisibility(View.VISIBLE);
					}
					else   //隐藏视频信息
					{
						for(int i = 0; i<(m_RcvVideoMaxCount+1);i++)
						{
							m_MySurfaceList.get(i).m_ShowVideoInfo.setVisibility(View.GONE);
						}
						m_lost_pack_1.setVisibility(View.GONE);
						m_lost_pack_2.setVisibility(View.GONE);
					}
					layout_bottom.setVisibility(View.GONE);

					SetInfoShow();
				}
				// Runs on every video-window tap, whichever branch was taken.
				SetMessageSurfaceIndex();			
			}
		}
    	
		// Always consumes the event, so views underneath never see it.
		return true;
	}

	//如果返回TRUE 则触屏事件为在rect矩形内 否则为非
	public boolean GetPointIsRect(Point p, Rect r)
	{
		// Comparisons are strict, so edge points are outside: (0,50) against rect (0,0,100,100)
		// gives false.
		if((p.x>r.left) && (p.y>r.top) && (p.x<r.right) && (p.y<r.bottom))
		{
			return true;
		}
		else
		{
			return false;
		}
	}	


	private void expandChatView(Boolean state)
	{
		// Opening hides mBottomLayChat and swaps the menu icon; mbExpand is static and is read by
		// initTopWindow.
		if(state)
		{
			mbExpand = true;
			lay_chatText.setVisibility(View.VISIBLE);
			lay_chatText.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.imm_push_down_in));
			if(mBottomLayChat.getVisibility() == View.VISIBLE)
			{			
				mBottomLayChat.setVisibility(View.GONE);
			}
			
			m_imageViewchat.setImageResource(R.drawable.imm_btn_click_menu7);
		}
		else
		{
			mbExpand = false;
			lay_chatText.setVisibility(View.GONE);
			lay_chatText.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.imm_push_down_out));
			m_imageViewchat.setImageResource(R.drawable.imm_btn_click_menu2);
		}
	}

	public void initTopWindow()
	{
		// Collapses the chat only if it is open; unlike expandChatView(false), it leaves
		// m_imageViewchat's image unchanged.
		if(mbExpand)
		{
			mbExpand = false;
			lay_chatText.setVisibility(View.GONE);
			lay_chatText.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.imm_push_down_out));
		}
	}	
	
	//发送聊天信息
	private void sendText()
	{
		String text = mChatInput.getText().toString();
		// Empty input, or a user barred by UserStatus.bBanText, only clears the box.
		if(text.equals("") || UserStatus.bBanText)
		{
			mChatInput.setText("");
			return;
		}
		
		// Name and text are HTML-encoded before wrapping. The same string goes to the local
		// transcript and to the native call as default-charset bytes with their length, then
		// message 1029 is posted.
		String name = TextUtils.htmlEncode(String.valueOf(mUserName));
		String out = "<span style=\"font-size:10pt;line-height:18pt\"><Font face=宋体 color=228800><a href=\"iapp:userid="+ UserStatus.mMyUserID + "\">" +
		name+ ":</a>&nbsp;"+ TextUtils.htmlEncode(text) + "<br>  </Font></span>";
		mStrRcvText += out;
		NativeFuncs.nativeChatText(out.getBytes(), out.getBytes().length);
		
		Message ms = AppMessage.GetMessage(mHandler, 1029);
		mHandler.sendMessage(ms);
		
		mChatInput.setText("");
	}
	//保存笔记
	private Boolean saveNote()
	{
		// An empty note shows a toast and returns false. Otherwise it returns true once the dialog
		// is shown, before anything is written; the write happens in the OK handler.
		final String text = mEditNote.getText().toString();
		if(text.equals(""))
		{
			Toast.makeText(this, mNotefilePath+getString(R.string.imm_note_empty), Toast.LENGTH_SHORT).show();
			return false;
		}
		
		editFile = new EditText(this);
		
		if(!mNotefilePath.equals(""))
			editFile.setText(mNotefilePath);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.imm_dlg_note_title));
        builder.setView(editFile);        
        builder.setPositiveButton(getString(R.string.imm_ok), new DialogInterface.OnClickListener() {
			
			public void onClick(DialogInterface dialog, int which) {
				// The typed path replaces the static path even if the write later fails.
				mNotefilePath = editFile.getText().toString();
				File file = new File(mNotefilePath);
			 	try {
					FileOutputStream fout = new FileOutputStream(file);
					try {
					if (file.exists()) {
						fout.write(text.getBytes());
						fout.flush();
						fout.close();
						Toast.makeText(ActiveMeeting7Activity.this, getString(R.string.imm_note_save_success), Toast.LENGTH_SHORT).show();
						//保存配置信息
						SharedPreferences preferences = getSharedPreferences("ACTIVEMEETING_PREF", 0);
						Editor editor = preferences.edit();    
						editor.putString("NotePath",mNotefilePath);
						editor.commit();
					}
					} finally {
						fout.close();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
        builder.setNegativeButton (getString(R.string.imm_cancel1), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {}
        } );
        builder.create().show();		
		return true;
	}
	//载入笔记
	private Boolean loadNote()
	{
		// Reads the whole file into a buffer sized by available() and decodes it with the default
		// charset. Returns true only when the text reached mEditNote; errors are logged and give
		// false.
		if(mNotefilePath.equals("")) return false;
		
		File file = new File(mNotefilePath);
		
		try {
			if (file.exists()) {
				FileInputStream fin = new FileInputStream(file);   //获取FileInputStream对象
				try {
				byte[] buffer = new byte[fin.available()];
				fin.read(buffer);
				String sData = new String(buffer);
				mEditNote.setText(sData);			
				} finally {
				fin.close();
				}
				return true;
			} else
				Toast.makeText(this, getString(R.string.imm_note_not_fond), Toast.LENGTH_SHORT).show();
		} catch (Exception e) 
		{
			Log.d("ActiveMeeting", "loadNote error!");
			e.printStackTrace();
		}
		return false;
	}
	//显示笔记本
	private void showNotepad(Boolean state)
	{
		if(state)
		{
			// Shows or hides the notepad panel with matching slide animations.
			lay_Notepad.setVisibility(View.VISIBLE);
			lay_Notepad.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.imm_push_down_in));
		}
		else
		{
			lay_Notepad.setVisibility(View.GONE);
			lay_Notepad.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.imm_push_down_out));
		}
	}	

	//窗口控件
	private LinearLayout mBottomLayChat = null;		
    public ImageView m_imageViewchat;
	/**
	 * Its visibility decides which branch onTouch takes.
	 */
	LinearLayout layout_bottom = null;
/*
 * Builds the meeting screen's view tree in initUI, which must run with inflater, mParamSet and
 * m_MySurfaceList already set, because it reads them without creating them. It inflates the main
 * layout, bottom bar, chat panel, notepad and menu bar, and stacks a touch frame over the main
 * layout. It then creates the local preview surface plus m_RcvVideoMaxCount receive surfaces,
 * picking a renderer from the two Gingerbread flags. Last, it binds the encoder and decoder
 * windows to those surfaces. Static fields keep the windows, the surface list and the current
 * activity across instances, and initUI replaces the windows each time it runs.
 */

	/**
	 * Per-surface frame details; initUI gives each MySurfaceCLS its own instance, and every field
	 * starts at zero.
	 */
	public class videoData {
		public int nIndex = 0;
		public int nWidth = 0;
		public int nHeight = 0;
		public int nGetDataLength = 0;
		public int m_frame_rate = 0;
	}

	/**
	 * Number of receive surfaces; the surface list gets one more entry than this for the local
	 * preview. With the default 3, the list holds 4 surfaces.
	 */
	public static int m_RcvVideoMaxCount = 3;
	/**
	 * Together with mFlagAboveGingerbread2, selects the receive renderer: flag 2 set gives
	 * GLRenderer on DrawGLSurfaceView, this flag alone gives VideoRender, neither gives
	 * VidDecWindow.
	 */
	public static Boolean mFlagAboveGingerbread = false;
	private LinearLayout menulayoutidLayout;
	private TextView mTvChat;
    private ProgressBar mPbVolumeIn;
    private ProgressBar mPbVolumeOut;
	public ImageView m_imageViewwb, m_imageViewfenping, m_imageViewsetting, m_hangup, m_camara_change, imm_all_menu_video_controll, imm_all_menu_video_model;
	public LinearLayout m_imageViewwb_layout;
	TextView m_imageViewattendees_text;
	TextView imm_all_menu_voicetospeak_text,imm_all_menu_video_controll_text,imm_all_menu_video_model_text;
	public LinearLayout imm_all_menu_hangup_layout,imm_all_menu_camara_change_layout,imm_all_menu_voicetospeak_layout,imm_all_menu_fenping_layout,imm_all_menu_attendees_layout,imm_all_menu_document_layout,imm_all_menu_setting_layout,imm_all_menu_video_controll_layout,imm_all_menu_video_model_layout;
	

	/**
	 * Inflates and wires every panel, then creates the video surfaces and binds the encoder and
	 * decoders to them. The decoder binding depends on the surface list filled earlier in the same
	 * call, so the order of steps matters.
	 */
	private void initUI() {
		int i;

		m_playclose = new ImageView(this);
        m_playclose.setBackgroundResource(R.drawable.imm_activerecorderattach_louder_off);

		mLayoutMain = (FrameLayout) inflater.inflate(R.layout.imm_layout_main, null);
		m_imageView1 = (ImageView) mLayoutMain.findViewById(R.id.imm_imageviewid1); 
		m_imageView2 = (ImageView) mLayoutMain.findViewById(R.id.imm_imageviewid2);
		m_imageView3 = (ImageView) mLayoutMain.findViewById(R.id.imm_imageviewid3);
		paomadeng_id = (ScrollTextView) mLayoutMain.findViewById(R.id.paomadeng_id);
		mTvChat = (TextView) mLayoutMain.findViewById(R.id.imm_tv_chat);
		mBottomLayChat = (LinearLayout) mLayoutMain.findViewById(R.id.imm_layChat);
		// Alpha runs 0 to 255, so 100 leaves the chat bar background mostly see-through.
		mBottomLayChat.getBackground().setAlpha(100);

		mLayoutTop = new FrameLayout(this);

		mLayoutTop.setLayoutParams( mParamSet.fpm_match_parent() );

		mFrameMain = new FrameLayout(this);

		mFrameTop = new FrameLayout(this);

		// Always returns false, so touches pass through to the views below; the ACTION_DOWN case
		// does nothing.
		mFrameTop.setOnTouchListener( new View.OnTouchListener() {
			public synchronized boolean onTouch(View view, MotionEvent event) {
				int eventaction = event.getAction();

				int touchX = (int) event.getX();
				int touchY = (int) event.getY();
				switch (eventaction & MotionEvent.ACTION_MASK) {
				case MotionEvent.ACTION_DOWN: { // 按下
				}
				break;
				}

				return false;
			}
		});

		// mFrameTop is added second, so it is drawn above mLayoutMain and sees touches first.
		mFrameMain.addView(mLayoutMain, mParamSet.fpm_match_parent() );
		mFrameMain.addView(mFrameTop, mParamSet.fpm_match_parent());

		mBtnNormal = new Button(this);

		// The activity is the click listener for many views, so this fixed id is what tells this
		// button apart in the shared handler.
		mBtnNormal.setId(1201);
		mBtnNormal.setBackgroundResource(R.drawable.imm_button_return_layout_normal);

		mBtnNormal.setOnClickListener(this);
		
		layout_bottom = (LinearLayout) inflater.inflate(R.layout.imm_view_bottom, null);
		layout_bottom.bringToFront();
		// 235 of 255 keeps the bottom bar nearly opaque.
		layout_bottom.getBackground().setAlpha(235);
		
		admin_textview = (TextView) layout_bottom.findViewById(R.id.imm_admin_textview);
		mTvMeetingName = (TextView)layout_bottom.findViewById(R.id.imm_meeting_name);
		mTvlost_pack = (TextView)layout_bottom.findViewById(R.id.imm_lostpack_id);
		menulayoutidLayout = (LinearLayout)layout_bottom.findViewById(R.id.imm_menulayoutid);
		mPbVolumeIn = (ProgressBar) layout_bottom.findViewById(R.id.imm_progressBar_volume_in);
        mPbVolumeOut = (ProgressBar) layout_bottom.findViewById(R.id.imm_progressBar_volume_out);
		
		mTvChat.setOnClickListener(this);

		lay_EwbScr = new LinearLayout( this);
		// The activity's onTouch handles this panel and lay_DefaultScr; ids 1013 and 1014 tell
		// them apart.
		lay_EwbScr.setId(1013);
		lay_EwbScr.setOnTouchListener(this);

		lay_DefaultScr = new LinearLayout( this);
		lay_DefaultScr.setId(1014);
		lay_DefaultScr.setOnTouchListener(this);
		// If the background cannot be set, the failure is only logged, and the panel stays up
		// without a background.
		try{
            lay_DefaultScr.setBackgroundResource(R.drawable.imm_all_video_close_bg);
        }catch (Exception e){
		    e.printStackTrace();
            Log.i("ActiveMeeting","lay_DefaultScr null");
        }
		
		lay_chatText = (LinearLayout) inflater.inflate(R.layout.imm_view_chat_text, null);
		// Inflated twice on purpose: a view can have only one parent, so each lost-pack label
		// needs its own TextView.
		m_lost_pack_1 = (TextView)inflater.inflate(R.layout.imm_textview_info, null);
		m_lost_pack_2 = (TextView)inflater.inflate(R.layout.imm_textview_info, null);
		web_chat = (WebView) lay_chatText.findViewById(R.id.imm_web_chat);
		mChatInput = (EditText) lay_chatText.findViewById(R.id.imm_edit_input);
		mBtnSendText = (Button) lay_chatText.findViewById(R.id.imm_btn_send);
		mBtncloseText = (Button) lay_chatText.findViewById(R.id.imm_btn_close);
		// UNSPECIFIED is handled like SEND, so keyboards that report no specific action still send
		// the text. DONE only hides the soft keyboard, and any other action returns false so the
		// default handling runs.
		mChatInput.setOnEditorActionListener( new TextView.OnEditorActionListener() {
			public boolean onEditorAction(TextView view, int nActionId, KeyEvent event) {
				switch (nActionId) {
				case EditorInfo.IME_ACTION_UNSPECIFIED:
				case EditorInfo.IME_ACTION_SEND:
					sendText();
					return true;

				case EditorInfo.IME_ACTION_DONE:
					try {
						InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
						imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

					} catch (Exception e) {
						e.printStackTrace();
					}
					return true;
					
				default:
					return false;
				}
			}
		} );
		
		web_chat.setWebViewClient(new WebViewClient()
		{
			// For chat user links the call to super is skipped; shouldOverrideUrlLoading below is
			// what actually stops them loading.
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon)
			{
				// user links inside the chat are not loaded by the WebView
				if(url.contains("iapp:userid="))
				{
					return;
				}
				super.onPageStarted(view, url, favicon);
			}
			
			@Override
			public void onPageFinished(WebView view, String url)
			{
				super.onPageFinished(view, url);
				
				// scroll the chat to its last line once the page is laid out
				web_chat.postDelayed(new Runnable() {
					@Override
					public void run() {
						// Content height is in page units, so it is multiplied by the zoom scale
						// to get view pixels. For example, content 500 at scale 1.5 gives 750;
						// with a view height of 400 the view scrolls to 350.
						int nContentHeight = (int) (web_chat.getContentHeight() * web_chat.getScale());
						int nHeight =  web_chat.getHeight();
						// When everything fits, scroll to the top, so a short chat never gets a
						// negative offset.
						if(nContentHeight <= nHeight)
						{
							web_chat.scrollTo(0, 0);
						}
						else
						{										
							web_chat.scrollTo(0, nContentHeight - nHeight);
						}
					}
				}, 80);	
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url)
			{
				// Returning true tells the WebView not to load the URL, so clicking a user link in
				// the chat never leaves the chat page.
				if(url.contains("iapp:userid="))
				{
					return true;
				}
			   return super.shouldOverrideUrlLoading(view, url);
			}
		});
		
		mBtncloseText.setOnClickListener(new View.OnClickListener() {
	        @Override
	        public void onClick(View v) {
	        	// The flag is cleared before expandChatView(false) runs, so the method sees the
	        	// collapsed state.
	        	if(mbExpand && lay_chatText != null)
	    		{
	    			mbExpand = false;
	    			expandChatView(mbExpand);
	    		}
	        }
	    });
		mBtnSendText.setOnClickListener(sendTextListener);

		lay_Notepad = (LinearLayout) inflater.inflate(R.layout.imm_view_notepad, null);
		mEditNote = (EditText) lay_Notepad.findViewById(R.id.imm_edit_notepad);
		mBtnLoad = (Button) lay_Notepad.findViewById(R.id.imm_btn_load);
		mBtnSave = (Button) lay_Notepad.findViewById(R.id.imm_btn_save);
		mBtnClose = (Button) lay_Notepad.findViewById(R.id.imm_btn_close);
		// Load and Save share one listener, which must tell them apart by the clicked view.
		mBtnLoad.setOnClickListener(saveNoteListener);
		mBtnSave.setOnClickListener(saveNoteListener);
		mBtnClose.setOnClickListener(closeNoteListener);
		
		lay_Menu_Btn = (LinearLayout) inflater.inflate(R.layout.imm_layout_all_mueu, null);
		// 150 of 255 makes the menu bar semi-transparent.
		lay_Menu_Btn.getBackground().setAlpha(150);
		
		m_imageViewspeak = (ImageView)lay_Menu_Btn.findViewById(R.id.imm_all_menu_voicetospeak);
		m_imageViewchat = (ImageView)lay_Menu_Btn.findViewById(R.id.imm_all_menu_written_communication);
		m_imageViewwb = (ImageView)lay_Menu_Btn.findViewById(R.id.imm_all_menu_electronic_whiteboard);
		m_imageViewwb_layout = (LinearLayout)lay_Menu_Btn.findViewById(R.id.imm_all_menu_electronic_whiteboard_layout);
		m_imageViewfenping = (ImageView)lay_Menu_Btn.findViewById(R.id.imm_all_menu_fenping);		
		m_imageViewattendees = (ImageView)lay_Menu_Btn.findViewById(R.id.imm_all_menu_attendees);
		m_imageViewattendees_text = (TextView)lay_Menu_Btn.findViewById(R.id.imm_all_menu_attendees_text);
		m_imageViewsetting = (ImageView)lay_Menu_Btn.findViewById(R.id.imm_all_menu_setting);
		m_hangup = (ImageView)lay_Menu_Btn.findViewById(R.id.imm_all_menu_hangup);
		m_camara_change = (ImageView)lay_Menu_Btn.findViewById(R.id.imm_all_menu_camara_change);
		imm_all_menu_video_controll = (ImageView)lay_Menu_Btn.findViewById(R.id.imm_all_menu_video_controll);
		imm_all_menu_hangup_layout = (LinearLayout)lay_Menu_Btn.findViewById(R.id.imm_all_menu_hangup_layout);
		imm_all_menu_camara_change_layout = (LinearLayout)lay_Menu_Btn.findViewById(R.id.imm_all_menu_camara_change_layout);
		imm_all_menu_voicetospeak_layout = (LinearLayout)lay_Menu_Btn.findViewById(R.id.imm_all_menu_voicetospeak_layout);
		imm_all_menu_fenping_layout = (LinearLayout)lay_Menu_Btn.findViewById(R.id.imm_all_menu_fenping_layout);
		imm_all_menu_attendees_layout = (LinearLayout)lay_Menu_Btn.findViewById(R.id.imm_all_menu_attendees_layout);
		imm_all_menu_document_layout = (LinearLayout)lay_Menu_Btn.findViewById(R.id.imm_all_menu_document_layout);
		imm_all_menu_setting_layout = (LinearLayout)lay_Menu_Btn.findViewById(R.id.imm_all_menu_setting_layout);
		imm_all_menu_video_controll_layout = (LinearLayout)lay_Menu_Btn.findViewById(R.id.imm_all_menu_video_controll_layout);
		imm_all_menu_voicetospeak_text = (TextView)lay_Menu_Btn.findViewById(R.id.imm_all_menu_voicetospeak_text);
		imm_all_menu_video_controll_text = (TextView)lay_Menu_Btn.findViewById(R.id.imm_all_menu_video_controll_text);
		imm_all_menu_video_model_layout = (LinearLayout)lay_Menu_Btn.findViewById(R.id.imm_all_menu_video_model_layout);
		imm_all_menu_video_model = (ImageView)lay_Menu_Btn.findViewById(R.id.imm_all_menu_video_model);
		imm_all_menu_video_model_text = (TextView)lay_Menu_Btn.findViewById(R.id.imm_all_menu_video_model_text);
		// surface 0 is the local camera preview, the others show received videos
		for(i =0;i<m_RcvVideoMaxCount + 1;i++){
			MySurfaceCLS videoSurface =  new MySurfaceCLS();
			if(i == 0)
				videoSurface.m_mySurface = new SurfaceView(this);
			else {
				if (mFlagAboveGingerbread2) {
					// Renderers get i - 1, so receive channels are numbered 0 to count - 1 while
					// list indexes start at 1.
					videoSurface.m_GLRenderer = new GLRenderer(this, i-1, false);
					videoSurface.m_mySurface = new DrawGLSurfaceView(this, videoSurface.m_GLRenderer);
				}
				else{
					videoSurface.m_mySurface = new SurfaceView(this);
					if (mFlagAboveGingerbread) {
						videoSurface.m_videoRender = new VideoRender(this, i - 1, videoSurface.m_mySurface, false);
						videoSurface.m_videoRender.setBackgroundBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.imm_background_video_on));
					}
					else
						videoSurface.m_VidDecWindow = new VidDecWindow(this, i-1);
				}
			}

	    	// Ids start at 1003 for the preview; with a count of 3 the receive surfaces get 1004
	    	// to 1006.
	    	videoSurface.m_mySurface.setId(1004 + i -1);
	    	videoSurface.m_videoData = new videoData();
			
			
			// Each surface gets its own semi-transparent info label, white text on the time color.
			videoSurface.m_ShowVideoInfo = (TextView)inflater.inflate(R.layout.imm_textview_info, null);
			videoSurface.m_ShowVideoInfo.setTextColor(getResources().getColor(R.color.imm_white));
			videoSurface.m_ShowVideoInfo.setBackgroundColor(getResources().getColor(R.color.imm_time_color));
			videoSurface.m_ShowVideoInfo.getBackground().setAlpha(150);
			if(i == 0)
				videoSurface.setM_mySurfaceRect(0);
			else
				videoSurface.setM_mySurfaceRect(-1);

			videoSurface.m_mySurface.setOnClickListener(this);
			videoSurface.m_mySurface.setOnTouchListener(this);

			// Surfaces are appended, not replacing earlier ones, so index 0 is the preview only if
			// the list was empty when initUI started.
			m_MySurfaceList.add(videoSurface);
		}

		screenView = new SurfaceView( this);
		surfaceEwb = new SurfaceEwb( this);
		screenView.setId(1001);
		surfaceEwb.setId(1002);
		
		vidEncWnd = new VidEncWindow( this);
		screenDecWnd = new VidDecWindow1( this);
		
		// -1 is MATCH_PARENT; the whiteboard surface is added before the screen-share surface in
		// the same panel.
		lay_EwbScr.addView(surfaceEwb, new WindowManager.LayoutParams(-1,-1));
		lay_EwbScr.addView(screenView, new WindowManager.LayoutParams(-1,-1));
        
		int		nHeight, nWidth;
		nWidth = mParamSet.width;
		nHeight = mParamSet.height;
		// With Camera2 the preview goes to a new TextureView (id 1007) through vidEncWnd2, and
		// surface 0 is not bound to an encoder. Otherwise vidEncWnd draws on surface 0 at the
		// parameter-set size.
		if(m_CanCamera2Device) {
			vidEncWnd2 = new VidEncWindow2(this);
			mTextureView = new AutoFitTextureView(this);
			mTextureView.setId(1007);
			mTextureView.setOnClickListener(this);
			mTextureView.setOnTouchListener(this);
			vidEncWnd2.createCv(mTextureView, 0, 0, 0);
		}
		else
			vidEncWnd.createCv( m_MySurfaceList.get(0).m_mySurface, nWidth, nHeight, 0);

		screenDecWnd.createVv( screenView, mParamSet.width, mParamSet.height, 0);
		// Only the plain-decoder case needs createVv on the receive surfaces; the GL and
		// VideoRender surfaces got their renderer when they were built.
		if(!mFlagAboveGingerbread2 && !mFlagAboveGingerbread) {
			for (i = 1; i < m_RcvVideoMaxCount + 1; i++) {
				m_MySurfaceList.get(i).m_VidDecWindow.createVv(m_MySurfaceList.get(i).m_mySurface, nWidth, nHeight, 0);
			}
		}

		// A fixed count of 4, so the list must hold at least four surfaces; with the default
		// receive count of 3 it holds exactly four.
		for(i = 0; i < 4; i++)
		{
			m_MySurfaceList.get(i).myVideoBmp = new ImageView(this);
			m_MySurfaceList.get(i).myVideoBmp.setLayoutParams(new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT));
		}
	}

	/**
	 * Gives CameraDialog the activity's USB monitor; returns null while mUSBMonitor is unassigned.
	 */
	@Override
	public USBMonitor getUSBMonitor() {
		return mUSBMonitor;
	}

	public void SetattendeesImage()
	{
	    // Under admin control the attendees button is labeled as room control; otherwise it keeps
	    // the plain attendees label.
	    if (UserStatus.isAdminControl()) {
            m_imageViewattendees_text.setText(m_ActiveMeeting7Activity.getString(R.string.imm_all_menu_room_control_text));
        } else {
            m_imageViewattendees_text.setText(m_ActiveMeeting7Activity.getString(R.string.imm_all_menu_attendees_text));
        }
	}
/*
 * Builds and drives the meeting screen: it arranges video, EWB, chat, notepad and menu views in
 * nested frame layouts and chooses which remote video channels the native layer opens or casts.
 * initLayout rebuilds the view tree into mFrameMain, startWorkView shows that tree, and
 * Setlay_EwbScr later moves the same views. Static shared state decides what gets opened: the
 * surface slot list, the user list, the room type and the UserStatus admin flags. SetVideoShow
 * opens videos in free mode, OpenbAdminMode and CloseAdminMode switch casting when admin mode
 * changes, and SetVideoIsShowing copies slot state back into each user's capture entries. Handler
 * codes 1047 (delayed retry) and 1024 (speak state) go through the static mHandler.
 */

    /**
     * Room type 0 enables the admin casting logic below. Type 1 makes SetVideoShow return at once,
     * and any nonzero type makes OpenbAdminMode and Setm_AdminMode_BtnShow skip their casting.
     */
    public static int m_roomtype = 0;
    /**
     * Read and cleared only in OpenbAdminMode, which stops the content stream once when the flag
     * is set.
     */
    private static boolean m_isStopVideoStream = false;
    /**
     * When true, mTextureView takes slot 0's place in every layout, and initLayout starts the
     * background thread and may open the camera.
     */
    public static boolean m_CanCamera2Device = false;

    Please_quit m_Please_quit;

    /**
     * Only one quit dialog exists at a time: a showing one is dismissed before the field is
     * replaced. The window attributes are read, given alpha 0.90 and written back before show(),
     * so the dialog appears slightly translucent.
     */
    public void Setm_Please_quitDialog(String title, String Content, int serverType) {
        if (m_Please_quit != null && m_Please_quit.isShowing()) {
            m_Please_quit.dismiss();
        }
        m_Please_quit = new Please_quit(this, R.style.imm_FullHeightDialog1, title, Content, serverType);
        m_Please_quit.setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams lp = m_Please_quit.getWindow().getAttributes();
        // dialog window opacity, 0 ~ 1
        lp.alpha = 0.90f;
        m_Please_quit.setCancelable(false);
        m_Please_quit.getWindow().setAttributes(lp);
        m_Please_quit.show();

    }

    public void initLayout() {
        // Rebuilds the view tree from scratch. Each reusable view is first detached from any
        // parent other than its target container, then added only if it has no parent, because
        // Android rejects adding a view that already has a parent.
        mFrameMain.removeAllViews();
        mFrameTop.removeAllViews();
        mLayoutMain.removeAllViews();
        //主界面
        FrameLayout.LayoutParams layplayout = mParamSet.fpm_match_parent();
        //EWB操作区域
        FrameLayout.LayoutParams myewb_layout = mParamSet.fpm_match_parent();

        // 判断是否还有父控件，如果有先从父控件中移除
        if (screenView.getParent() == null || screenView.getParent().equals(lay_EwbScr)) {

        } else {
            ((ViewGroup) screenView.getParent()).removeView(screenView);
        }
        if (screenView.getParent() == null) {
            lay_EwbScr.addView(screenView, myewb_layout);
        }

        if (surfaceEwb.getParent() == null || surfaceEwb.getParent().equals(lay_EwbScr)) {

        } else {
            ((ViewGroup) surfaceEwb.getParent()).removeView(surfaceEwb);
        }
        if (surfaceEwb.getParent() == null) {
            lay_EwbScr.addView(surfaceEwb, myewb_layout);
        }

        if (lay_EwbScr.getParent() == null || lay_EwbScr.getParent().equals(mLayoutTop)) {

        } else {
            ((ViewGroup) lay_EwbScr.getParent()).removeView(lay_EwbScr);
        }

        mParamSet.fpm_moving_video();

        // Detach every video slot that sits in a foreign container, so the adds below can place it
        // in mLayoutTop.
        for (int i = 0; i < m_RcvVideoMaxCount + 1; i++) {
            if (m_MySurfaceList.get(i).m_mySurface.getParent() == null || m_MySurfaceList.get(i).m_mySurface.getParent().equals(mLayoutTop)) {
            } else {
                ((ViewGroup) m_MySurfaceList.get(i).m_mySurface.getParent()).removeView(m_MySurfaceList.get(i).m_mySurface);
            }
        }
        // The texture view is detached the same way; the null check lets this run when no texture
        // view exists.
        if (mTextureView != null && mTextureView.getParent() != null && !mTextureView.getParent().equals(mLayoutTop)) {
            ((ViewGroup) mTextureView.getParent()).removeView(mTextureView);
        }

        // Covers API 19 to 25 (above JELLY_BEAN_MR2, up to N_MR1). A FrameLayout draws later
        // children on top, so the EWB area sits at the bottom, then slot 0, then received slots
        // from the highest index down (3, 2, 1 with the default count), with the texture view
        // added last.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2 && Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
            FrameLayout.LayoutParams allVideoFP = mParamSet.fpm_minEncVideo();
            if (lay_EwbScr.getParent() == null) {
                mLayoutTop.addView(lay_EwbScr, allVideoFP);
            }
            if (!m_CanCamera2Device){
                if (m_MySurfaceList.get(0).m_mySurface.getParent() == null) {
                    mLayoutTop.addView(m_MySurfaceList.get(0).m_mySurface, allVideoFP);
                }
            }

            for (int i = m_RcvVideoMaxCount; i > 0; i--) {
                if (m_MySurfaceList.get(i).m_mySurface.getParent() == null) {
                    mLayoutTop.addView(m_MySurfaceList.get(i).m_mySurface, allVideoFP);
                }
            }
            if (m_CanCamera2Device){
                if (mTextureView.getParent() == null) {
                    mLayoutTop.addView(mTextureView, allVideoFP);
                }
            }
        } else {

            // On other API levels the stacking is reversed. The texture view goes first, then
            // received slots 1 upward, then slot 0, and the EWB area is added last so it draws
            // above the videos.
            mParamSet.fpm_right_botton_center();

            FrameLayout.LayoutParams allVideoFP = mParamSet.fpm_minEncVideo();
            if (m_CanCamera2Device){
                if (mTextureView.getParent() == null) {
                    mLayoutTop.addView(mTextureView, allVideoFP);
                }
            }
            for (int i = 1; i < m_RcvVideoMaxCount + 1; i++) {
                if (m_MySurfaceList.get(i).m_mySurface.getParent() == null) {
                    mLayoutTop.addView(m_MySurfaceList.get(i).m_mySurface, allVideoFP);
                }
            }
            if (!m_CanCamera2Device){
                if (m_MySurfaceList.get(0).m_mySurface.getParent() == null) {
                    mLayoutTop.addView(m_MySurfaceList.get(0).m_mySurface, allVideoFP);
                }
            }
            FrameLayout.LayoutParams myewb_layout1 = mParamSet.fpm_minEncVideo();
            if (lay_EwbScr.getParent() == null) {
                mLayoutTop.addView(lay_EwbScr, myewb_layout1);
            }
        }
        FrameLayout.LayoutParams myewb_layout1 = mParamSet.fpm_minEncVideo();
        // lay_DefaultScr, the lost-pack labels, each myVideoBmp and m_playclose are added without
        // a parent check, so they must be unattached whenever this method runs.
        mLayoutTop.addView(lay_DefaultScr, myewb_layout1);

        // The three corner image views are re-added on every rebuild and start hidden;
        // Setlay_EwbScr hides them again.
        if (m_imageView1.getParent() == null) {
        } else {
            ((FrameLayout) m_imageView1.getParent()).removeView(m_imageView1);
        }
        FrameLayout.LayoutParams layout_left_botton = mParamSet.fpm_left_botton_left_video();
        mLayoutTop.addView(m_imageView1, layout_left_botton);
        m_imageView1.setVisibility(View.GONE);

        if (m_imageView2.getParent() == null) {
        } else {
            ((FrameLayout) m_imageView2.getParent()).removeView(m_imageView2);
        }
        if (m_imageView3.getParent() == null) {
        } else {
            ((FrameLayout) m_imageView3.getParent()).removeView(m_imageView3);
        }

        FrameLayout.LayoutParams layout_center_botton = mParamSet.fpm_left_botton_center();
        mLayoutTop.addView(m_imageView2, layout_center_botton);

        FrameLayout.LayoutParams layout_right_botton = mParamSet.fpm_left_botton_right();
        mLayoutTop.addView(m_imageView3, layout_right_botton);

        m_imageView2.setVisibility(View.GONE);
        m_imageView3.setVisibility(View.GONE);

        LinearLayout.LayoutParams myviewframlayout2 = mParamSet.lpm_match_parent();

        // Both views were added to lay_EwbScr with FrameLayout parameters. Since that parent is a
        // LinearLayout, the parameters are replaced with LinearLayout ones.
        screenView.setLayoutParams(myviewframlayout2);

        surfaceEwb.setLayoutParams(myviewframlayout2);

        if (paomadeng_id.getParent() == null || paomadeng_id.getParent().equals(mLayoutTop)) {

        } else {
            ((ViewGroup) paomadeng_id.getParent()).removeView(paomadeng_id);
        }
        // The scrolling text view is positioned from m_startx.
        if (paomadeng_id.getParent() == null) {
            mLayoutTop.addView(paomadeng_id, mParamSet.fpm_text_paomadeng(m_startx));
        }


        if (lay_Notepad.getParent() == null || lay_Notepad.getParent().equals(mLayoutTop)) {
        } else {
            ((ViewGroup) lay_Notepad.getParent()).removeView(lay_Notepad);
        }
        if (lay_Notepad.getParent() == null) {
            mLayoutTop.addView(lay_Notepad, mParamSet.fpm_lay_chatText());
        }

        // lay_chatText is only detached here. It is added after the video bitmaps and raised with
        // bringToFront, so only m_playclose, added afterwards, ends up above it.
        if (lay_chatText.getParent() == null || lay_chatText.getParent().equals(mLayoutTop)) {
        } else {
            ((ViewGroup) lay_chatText.getParent()).removeView(lay_chatText);
        }

        mLayoutTop.addView(m_lost_pack_1, mParamSet.fpm_lay_lock_pack());
        mLayoutTop.addView(m_lost_pack_2, mParamSet.fpm_lay_lock_pack1());
        // Both lost-pack labels get white text on a colored background whose alpha is set to 150
        // of 255.
        m_lost_pack_1.setTextColor(getResources().getColor(R.color.imm_white));
        m_lost_pack_1.setBackgroundColor(getResources().getColor(R.color.imm_time_color));
        m_lost_pack_1.getBackground().setAlpha(150);

        m_lost_pack_2.setTextColor(getResources().getColor(R.color.imm_white));
        m_lost_pack_2.setBackgroundColor(getResources().getColor(R.color.imm_time_color));
        m_lost_pack_2.getBackground().setAlpha(150);

        if (mBottomLayChat.getParent() == null || mBottomLayChat.getParent().equals(mLayoutTop)) {
        } else {
            ((ViewGroup) mBottomLayChat.getParent()).removeView(mBottomLayChat);
        }
        if (mBottomLayChat.getParent() == null) {
            mLayoutTop.addView(mBottomLayChat, mParamSet.fpm_minEncVideo());
        }

        FrameLayout.LayoutParams top_layout = mParamSet.fpm_top();
        // mLayoutTop goes into mLayoutMain before the bottom menu, so the menu draws over the
        // video area.
        mLayoutMain.addView(mLayoutTop, top_layout);
        mParamSet.fpm_callquit();
        mParamSet.fpm_OrientationBtn();
        mParamSet.fpm_adminmode();

        FrameLayout.LayoutParams menu_layout = mParamSet.fpm_menu_layout();
        mLayoutMain.addView(layout_bottom, menu_layout);
        // Each slot's video info overlay goes into mLayoutMain. When the configuration turns video
        // info off, every overlay and both lost-pack labels are hidden.
        for (int i = 0; i < m_RcvVideoMaxCount + 1; i++) {
            mLayoutMain.addView(m_MySurfaceList.get(i).m_ShowVideoInfo, mParamSet.fpm_minEncVideo());
            if (!configEntity.isShowVideoInfo) {
                m_MySurfaceList.get(i).m_ShowVideoInfo.setVisibility(View.GONE);
                m_lost_pack_1.setVisibility(View.GONE);
                m_lost_pack_2.setVisibility(View.GONE);
            }
        }
        if (lay_Menu_Btn.getParent() == null) {
        } else {
            ((ViewGroup) lay_Menu_Btn.getParent()).removeView(lay_Menu_Btn);
        }

        // The menu buttons are placed in menulayoutidLayout, not in mLayoutTop.
        if (lay_Menu_Btn.getParent() == null) {
            FrameLayout.LayoutParams menuhengping_layout = mParamSet.fpm_menuhengping();
            menulayoutidLayout.addView(lay_Menu_Btn, menuhengping_layout);
        }

        // myVideoBmp is added for every list entry, bounded by the list size rather than
        // m_RcvVideoMaxCount.
        for (int i = 0; i < m_MySurfaceList.size(); i++)
            mLayoutTop.addView(m_MySurfaceList.get(i).myVideoBmp);

        if (lay_chatText.getParent() == null) {
            mLayoutTop.addView(lay_chatText, mParamSet.fpm_lay_chatText());
        }
        lay_chatText.bringToFront();

        FrameLayout.LayoutParams m_playclose_layout = mParamSet.fpm_m_playclose_layout();
        mLayoutTop.addView(m_playclose, m_playclose_layout);
        m_playclose.setVisibility(View.GONE);


        FrameLayout.LayoutParams layplayout1 = mParamSet.fpm_match_parent();
        // mFrameMain was emptied at the start, so mLayoutMain lands at index 0 and mFrameTop at
        // index 1, above it.
        mFrameMain.addView(mLayoutMain, layplayout1);
        // mFrameTop is layered above mLayoutMain
        mFrameMain.addView(mFrameTop,1,layplayout1);
        mFrameTop.bringToFront();
        // With Camera2, the background thread is started before any camera open. The camera is
        // opened here only if the texture view already has its surface, using the size stored in
        // vidEncWnd2.
        if (m_CanCamera2Device){
            startBackgroundThread();
            if (mTextureView.isAvailable()) {
                vidEncWnd2.openCamera(vidEncWnd2.m_textrueviewwidth, vidEncWnd2.m_textrueviewheight);
            }
        }


    }
    private void startWorkView() {
        // Setting mFrameMain as content view shows the tree built by initLayout; the chat and
        // notepad states are then reapplied from mbExpand and mbNoting.
        if (mode == 1) {
            mBtnNormal.setVisibility(View.GONE);
        }

        setContentView(mFrameMain);
        refreshUI();
        expandChatView(mbExpand);
        showNotepad(mbNoting);
    }

    public void SetVideoIsShowing() {
        // Copies each received slot's open state into matching users' capture entries. For slot i,
        // every user whose ID equals the slot's source ID has each entry j >= 1 with the same
        // channel marked showing or not; entry 0 is never touched. Any exception is printed and
        // ends the pass.
        try {
            for (int i = 1; i < m_MySurfaceList.size(); i++) {
                int UserID = m_MySurfaceList.get(i).getM_nSrcID();
                for (UserList.UserInfo ulist : mUserList.m_usermap.values()) {
                    if (ulist != null && (UserID == ulist.userID)) {
                        if (ulist.getCapArray() != null)
                            if (ulist.getCapArray().size() > 1) {

                                for (int j = 1; j < ulist.getCapArray().size(); j++)
                                    if (ulist.getCapArray().get(j).getChannel() == m_MySurfaceList.get(i).getnChannel()) {
                                        ulist.getCapArray().get(j).setShowing(m_MySurfaceList.get(i).isOpen());
                                    }
                            }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void CloseAdminMode() {
        Log.d("ActiveMeeting7", "DisableAdminMode");
        // Casting of video and voice is switched off, and speaking closed, only in room type 0
        // under admin control. SetVideoShow and updateUserList run in every room type.
        if (m_roomtype == 0)
            if (UserStatus.isAdminControl()) {
                NativeFuncs.nativeCastUserVideo(0, 0, false);
                NativeFuncs.nativeCastUserVoice(0, false);
                SpeakClose();
            }
        SetVideoShow();
        updateUserList();
    }

    public void OpenbAdminMode(boolean flag) {
        // user list not ready yet: retry later
        if (mUserList.m_usermap == null || mUserList.m_usermap.size() == 0) {
            // Code 1047 is posted with a 2000 ms delay. Once a call finds users, removeMessages
            // drops any retry still pending.
            Message mes = AppMessage.GetMessage(mHandler, 1047);
            mHandler.sendMessageDelayed(mes, 2000);
            return;
        }
        mHandler.removeMessages(1047);


        // A non-admin has speaking closed when admin mode opens.
        if (!UserStatus.bIsAdmin)
            SpeakClose();
        for (UserList.UserInfo ulist : mUserList.m_usermap.values()) {

            // In any room type other than 0, the loop ends on its first user, so no casting
            // changes are made.
            if (m_roomtype != 0)
                break;
            // Users are skipped unless admin mode is on and their status has the camera bit.
            if (UserStatus.bAdminMode == false || (ulist.status & UserStatus.ST_HAVE_CAMERA) == 0) {
                continue;
            }
            if (ulist.userID != UserStatus.mMyUserID) {
                // For another user with more than two capture entries, each showing entry from
                // index 1 on has its channel opened, unless the user is already video-casting.
                // That user's voice casting is turned off alongside.
                if (ulist.getCapCount() > 2 && m_roomtype == 0) {

                    for (int j = 1; j < ulist.getCapArray().size(); j++) {
                        if (ulist.getCapArray().get(j).isShowing()) {
                            if ((ulist.status & UserStatus.ST_VIDEOCAST) == 0) {
                                NativeFuncs.nativeOpenCloseVideo(ulist.userID, ulist.getCapArray().get(j).getChannel());
                                NativeFuncs.nativeCastUserVoice(ulist.userID, false);
                            }
                        }

                    }
                }
                // The user's channel 0 gets the same treatment when isShowing is set.
                if (ulist.isShowing && m_roomtype == 0) {
                    if ((ulist.status & UserStatus.ST_VIDEOCAST) == 0) {
                        NativeFuncs.nativeOpenCloseVideo(ulist.userID, 0);
                        NativeFuncs.nativeCastUserVoice(ulist.userID, false);
                    }
                }

            }
            // One's own entry, when of type 1, casts own video and voice, but only when flag is
            // true.
            if (ulist.type == 1 && ulist.userID == UserStatus.mMyUserID) {
                if (flag) {
                    NativeFuncs.nativeCastUserVideo(ulist.userID, 0, true);
                    NativeFuncs.nativeCastUserVoice(ulist.userID, true);
                }
            }

        }
        // The flag is cleared before the native call, so the content stream is stopped once per
        // setting.
        if (m_isStopVideoStream) {
            m_isStopVideoStream = false;
            NativeFuncs.nativeStopContentStream();
        }

        Setm_AdminMode_BtnShow();
        updateUserList();
    }

    public void Setm_AdminMode_BtnShow() {

        // Casting is reached only in room type 0 with admin rights, admin mode on and speak-free
        // mode off. m_ShowMyVideoCloseBtn picks whether own video and voice are cast on or off,
        // and SpeakOpen runs in both cases.
        if (m_roomtype != 0)
            return;
        if (UserStatus.bIsAdmin && UserStatus.bAdminMode && !UserStatus.bSpeakFreeMode) {
            if (UserStatus.bIsAdmin) {
                if (m_ShowMyVideoCloseBtn) {
                    NativeFuncs.nativeCastUserVideo(UserStatus.mMyUserID, 0, true);
                    NativeFuncs.nativeCastUserVoice(UserStatus.mMyUserID, true);
                } else {
                    NativeFuncs.nativeCastUserVideo(UserStatus.mMyUserID, 0, false);
                    NativeFuncs.nativeCastUserVoice(UserStatus.mMyUserID, false);
                }
                SpeakOpen();
            }
        }
    }

    public int GetOpenUserVideoCount() {
        // Counts open slots from index 1, so slot 0 is never counted; with slots 1 and 3 open the
        // result is 2.
        int Opencount = 0;
        for (int i = 1; i < m_MySurfaceList.size(); i++)
            if (m_MySurfaceList.get(i).isOpen())
                Opencount++;
        return Opencount;
    }

    public void SetVideoShow() {
        if (mUserList.m_usermap == null)
            return;
        if (m_roomtype == 1)
            return;
        // Opens remote videos only outside admin mode and while at most two received slots are
        // open; this count is taken once, before the loop, not per user.
        if (UserStatus.bAdminMode == false && GetOpenUserVideoCount() <= 2)
            for (UserList.UserInfo ulist : mUserList.m_usermap.values()) {


                if (ulist.userID != UserStatus.mMyUserID) {

                    // A user without details is only asked for them on this pass. It can be opened
                    // on a later call once bHaveGetDetailsInfo reads 1.
                    if (m_roomtype == 0 && ulist.bHaveGetDetailsInfo == 0) {
                        NativeFuncs.nativeAskUserDetails(ulist.userID);
                    }

                    if ((ulist.bHaveGetDetailsInfo == 1) && !UserStatus.bAdminMode && (ulist.status & UserStatus.ST_HAVE_CAMERA) != 0) {

                        // Users of type 9 are never opened here.
                        if (ulist.type == 9) {
                            continue;
                        }
                        // The start channel is the channel of capture entry 1 when there are at
                        // least two entries, else 0. For example, entries whose second has channel
                        // 5 give 5.
                        int videoStartID = 0;
                        if (ulist.getCapCount() >= 2)
                            videoStartID = ulist.getCapArray().get(1).getChannel();

                        // isShowing1 marks a user as already opened, so repeat calls skip it.
                        // While m_firstIsAdmin is set, nobody is opened and no mark is set.
                        if (!ulist.isShowing1 && m_roomtype == 0) {
                            if (m_firstIsAdmin) {
                                continue;
                            }

                            ulist.isShowing1 = true;
                            NativeFuncs.nativeOpenCloseVideo(ulist.userID, videoStartID);
                        }
                    }
                }
            }
    }

    public void SpeakOpen() {
        // Icon and static flag change together. The same code 1024 goes to mHandler for both open
        // and close, with the new state held only in is_speak_open.
        m_imageViewspeak.setImageResource(R.drawable.imm_btn_click_menu9);
        is_speak_open = true;

        Message msg = AppMessage.GetMessage(mHandler, 1024);
        mHandler.sendMessage(msg);
    }


    public void SpeakClose() {

        m_imageViewspeak.setImageResource(R.drawable.imm_btn_click_menu1);
        is_speak_open = false;

        Message msg = AppMessage.GetMessage(mHandler, 1024);
        mHandler.sendMessage(msg);
    }


    public void Setlay_EwbScr() {
        // Always resets the EWB layout and hides the three corner images. From any state other
        // than 1, it switches to 1, repositions every slot, overlay, text and chat view, restores
        // the top window and paints mLayoutTop black. A repeat call in state 1 only repositions
        // the video slots and the EWB area.
        SetEWb_layout_Normal();
        m_imageView1.setVisibility(View.GONE);
        m_imageView2.setVisibility(View.GONE);
        m_imageView3.setVisibility(View.GONE);
        FrameLayout.LayoutParams videoParams = mParamSet.fpm_minEncVideo();

        if (mLayoutState != 1) {
            mLayoutState = 1;
            for (int i = 0; i < m_RcvVideoMaxCount + 1; i++) {

                // Slot 0 moves as mTextureView when Camera2 is in use, otherwise as its own
                // surface.
                if (m_CanCamera2Device && i == 0){
                    updateViewPosition(mTextureView, videoParams);
                }else{
                    updateViewPosition(m_MySurfaceList.get(i).m_mySurface, videoParams);
                }
                updateViewPosition(m_MySurfaceList.get(i).m_ShowVideoInfo, videoParams);
            }

            updateViewPosition(paomadeng_id, mParamSet.fpm_text_paomadeng(m_startx));
            updateViewPosition(lay_EwbScr, mParamSet.fpm_myvideo());


            initTopWindow();

            updateViewPosition(m_imageView1, videoParams);
            updateViewPosition(m_imageView2, videoParams);
            updateViewPosition(m_imageView3, videoParams);
            updateViewPosition(lay_Notepad, videoParams);
            updateViewPosition(lay_chatText, mParamSet.fpm_lay_chatText());
            updateViewPosition(mBottomLayChat, mParamSet.fpm_left_botton_left());
            mLayoutTop.setBackgroundColor(getResources().getColor(R.color.imm_black));
            showReturnMenuBtn(false);
        } else {
            for (int i = 0; i < m_RcvVideoMaxCount + 1; i++) {
                if (m_CanCamera2Device && i == 0){
                    updateViewPosition(mTextureView, videoParams);
                }else{
                    updateViewPosition(m_MySurfaceList.get(i).m_mySurface, videoParams);
                }
                updateViewPosition(m_MySurfaceList.get(i).m_ShowVideoInfo, videoParams);
            }
            updateViewPosition(lay_EwbScr, mParamSet.fpm_myvideo());
        }
    }
/*
 * Lays out the meeting screen's video views and side panels for the current display and meeting
 * state. SetSurfaceIndex reads the display size, builds a fresh LayoutParamSet, parks every
 * surface and caption at the fpm_minEncVideo params, then chooses one arrangement from
 * video_open_status, mLayoutState, m_roomtype, m_RcvVideoMaxCount and the count from
 * getVideoCount. Index 0 of m_MySurfaceList is treated as the local slot, drawn in mTextureView
 * when m_CanCamera2Device is set, and indices from 1 hold the other streams. SetOtherVideoFpm and
 * SetOtherVideoFpmShare move one stream into an entry of the fpm_GetLayoutLeft array and its
 * caption into the matching text params. Static fields carry the state that the other branches
 * read.
 */

    /**
     * Also decides whether the local view gets a layout slot: when false, the other streams fill
     * slots from 0 and the whiteboard screen takes the empty layout.
     */
    public static boolean m_ShowMyVideoCloseBtn = true;//是否显示关闭摄像头按钮
    /**
     * When true, the layout code leaves the local surface or texture view where it is, but it
     * still sets the local rect index and caption.
     */
    public static boolean m_isUsbCamera = false;//是否切换到usb摄像头了
    /**
     * SetMyVideoLayout positions the local view only when this is 0, so with the initial -1 it
     * does nothing.
     */
    public static int m_nShowMyVideoImg = -1;

    /**
     * Together with mLayoutState == 1, sends SetSurfaceIndex to Setlay_DShare before any room-type
     * check.
     */
    private static boolean m_isStopVideoDoubleStream = false;

    /**
     * Used only when m_roomtype is not 0. 0 shows the shared stream full, 1 shows a remote stream
     * full with the local view over it, and any other value puts two views side by side.
     */
    public static int m_ShowVideoIndex = 0;

    /**
     * These four crop values go with the target size and offset into GetRelative_position2 when
     * SetMyVideoLayout places the local view.
     */
    public static int m_cx = 0;//开始裁剪的x
    public static int m_cy = 0;//开始裁剪的y
    public static int m_cw = 0;//需要裁剪的宽
    public static int m_ch = 0;//需要裁剪的高
    /**
     * Starts null, but SetSurfaceIndex reads it before replacing it, so it must be set before the
     * first layout call.
     */
    public LayoutParamSet mParamSet = null;
    /**
     * Start x passed to fpm_text_paomadeng for the notice bar.
     */
    public int m_startx;

    /**
     * 保存用户列表
     */
    public static UserList mUserList = null;

    /**
     * Counts users in mUserList whose isShowing flag is set, skipping the entry matching
     * UserStatus.mMyUserID. It returns 0 when the map is null. Example: the own user showing plus
     * two others, one of them showing, gives 1. mUserList itself must be non-null.
     */
    public int GetIsShowIng() {
        int cur_showing_len = 0;
        if (mUserList.m_usermap == null)
            return cur_showing_len;

        for (UserList.UserInfo l : (ActiveMeeting7Activity.mUserList.m_usermap.values())) {
            if (l.userID == UserStatus.mMyUserID) {
                continue;
            }
            if (l.isShowing) {
                ++cur_showing_len;
            }
        }
        return cur_showing_len;
    }

    /**
     * Builds a message with code 1002 from isClose and msgWhat through AppMessage.GetMessage and
     * posts it to mHandler, so the handler, not the caller, acts on it. Nothing is sent while
     * m_isExit is false.
     */
    private static void SetSetnativeOpenCloseVideo(int isClose, int msgWhat) {
        if (!m_isExit)
            return;
        Message msgIsClose = AppMessage.GetMessage(ActiveMeeting7Activity.mHandler, 1002, isClose, msgWhat);
        ActiveMeeting7Activity.mHandler.sendMessage(msgIsClose);
    }

    /**
     * 按当前房间类型和视频个数重新布局各个视频窗口
     */
    private synchronized void SetSurfaceIndex() {
        if (!m_isExit)
            return;

        // Uses the previous mParamSet, which is why it must already exist here.
        updateViewPosition(lay_EwbScr, mParamSet.fpm_minEncVideo());

        // The current display size feeds the new LayoutParamSet below, so each pass follows the
        // screen as it is now, for example after rotation.
        Display display = getWindowManager().getDefaultDisplay();
        int nWidth = display.getWidth();
        int nHeight = display.getHeight();
        // Taken before the early returns; only the grid and room-type branches use it.
        int nVideoViewNum = getVideoCount();

        if (!video_open_status) {
            layoutVideoCliseScreen();//视频关闭的状态
            lay_chatText.bringToFront();
            return;
        }


        // These two moves still use the old param set; the new one is built just after.
        updateViewPosition(lay_DefaultScr, mParamSet.fpm_minEncVideo());
        updateViewPosition(paomadeng_id, mParamSet.fpm_text_paomadeng(m_startx));

        mParamSet = new LayoutParamSet(nWidth, nHeight, this);

        // Called on the fresh instance before any fpm_ params are taken from it.
        mParamSet.SetHeightTop();
        updateViewPosition(layout_bottom, mParamSet.fpm_menu_layout());// 设置底部菜单的位置

        // Parks every stream and caption at the minimal params and resets the rect index to -1.
        // Branches below then move only the views they use, so a stream left over from the last
        // pass does not stay in a slot.
        for (int i = 0; i < m_MySurfaceList.size(); i++) {
            if (m_CanCamera2Device && i == 0) {
                updateViewPosition(mTextureView, mParamSet.fpm_minEncVideo());
            } else {
                updateViewPosition(m_MySurfaceList.get(i).m_mySurface, mParamSet.fpm_minEncVideo());
            }
            updateViewPosition(m_MySurfaceList.get(i).getM_ShowVideoInfo(), mParamSet.fpm_minEncVideo());
            m_MySurfaceList.get(i).setM_mySurfaceRect(-1);
        }
        updateViewPosition(lay_EwbScr, mParamSet.fpm_minEncVideo());

        // Checked before the room-type test, so this case takes the share layout even in room type
        // 0.
        if (mLayoutState == 1 && m_isStopVideoDoubleStream) {//从视频的状态切换到共享的状态
            Setlay_DShare();
            lay_chatText.bringToFront();
            return;
        }

        if (mLayoutState == 1 && m_roomtype == 0) {
            Setlay_EwbScr();
            lay_chatText.bringToFront();
            return;
        }

        // Split-screen mode, or a receive limit of 6 or 9, always uses the split-screen layout.
        if (mLayoutState == 5 || m_RcvVideoMaxCount == 6 || m_RcvVideoMaxCount == 9) {	//分屏
            layoutFenpingScreens();
            lay_chatText.bringToFront();
            return;
        }

        layoutNormal(false);

        // Slot params used below; entries 0 to 4 are read, with index 4 read in the last branch,
        // so the array must have at least five.
        FrameLayout.LayoutParams layouts[] = mParamSet.fpm_GetLayoutLeft();

        if (m_roomtype == 0) {
            // No other video: the local view takes slot 0 with the first caption, or the
            // whiteboard screen takes slot 0 when the local view is hidden.
            if (nVideoViewNum == 0) {
                if (m_ShowMyVideoCloseBtn) {
                    if (!m_isUsbCamera) {
                        if (m_CanCamera2Device) {
                            updateViewPosition(mTextureView, layouts[0]);
                        } else {
                            updateViewPosition(m_MySurfaceList.get(0).m_mySurface, layouts[0]);
                        }
                    }
                    m_MySurfaceList.get(0).setM_mySurfaceRect(0);
                    updateViewPosition(m_MySurfaceList.get(0).m_ShowVideoInfo, mParamSet.fpm_VideoText1());
                    if (m_isFirstLogin) {
                        m_isFirstLogin = false;
                        mHandler.sendEmptyMessageDelayed(1031, 1000);
                    }
                } else {
                    updateViewPosition(lay_EwbScr, layouts[0]);
                }
            } else if (nVideoViewNum == 1) {
                int index = 0;

                int i = 1;
                for (; i < m_MySurfaceList.size(); i++) {
                    if (!m_MySurfaceList.get(i).isOpen()) {
                        continue;
                    } else {
                        if (isDshare(m_MySurfaceList.get(i).getnChannel())) {
                            SetOtherVideoFpmShare(i, index, index, layouts);
                        } else {
                            SetOtherVideoFpm(i, index, index, layouts);
                        }
                        break;
                    }
                }

                if (m_ShowMyVideoCloseBtn) {
                    m_imageView1.setVisibility(View.VISIBLE);
                    Log.i("ActiveMeeting", "SetMyVideoRightBottom");
                    SetMyVideoRightBottom();
                    lay_chatText.bringToFront();
                    return;
                } else {
                    lay_chatText.bringToFront();
                    return;
                }
            } else if (nVideoViewNum == 2) {
                int index = 0;

                if (m_ShowMyVideoCloseBtn) {
                    m_imageView1.setVisibility(View.VISIBLE);
                    m_imageView2.setVisibility(View.VISIBLE);

                    SetMyVideoRightBottom();
                    int index2 = 1;
                    boolean first = false;
                    boolean second = false;

                    for (; index2 < m_MySurfaceList.size(); index2++) {
                        if (!m_MySurfaceList.get(index2).isOpen()) {
                            continue;
                        } else {
                            if (isDshare(m_MySurfaceList.get(index2).getnChannel())) {
                                second = true;
                            }

                            if (!second) {
                                if (first) {
                                    SetOtherVideoFpm(index2, 2, 2, layouts);
                                    break;
                                } else {
                                    SetOtherVideoFpm(index2, index, index, layouts);
                                    first = true;
                                }
                            } else {
                                if (first) {
                                    SetOtherVideoFpmShare(index2, 2, 2, layouts);
                                    break;
                                } else {
                                    SetOtherVideoFpmShare(index2, index, index, layouts);
                                    first = true;
                                }
                            }
                        }
                    }

                } else {
                    m_imageView1.setVisibility(View.VISIBLE);
                    index = 0;

                    int index2 = 1;
                    boolean first = false;
                    boolean second = false;

                    for (; index2 < m_MySurfaceList.size(); index2++) {
                        if (!m_MySurfaceList.get(index2).isOpen()) {
                            continue;
                        } else {
                            if (isDshare(m_MySurfaceList.get(index2).getnChannel())) {
                                second = true;
                            }

                            if (!second) {
                                if (first) {
                                    this.SetOtherVideoFpm(index2, 1, 2, layouts);
                                    break;
                                } else {
                                    this.SetOtherVideoFpm(index2, index, index, layouts);
                                    first = true;
                                }
                            } else {
                                if (first) {
                                    this.SetOtherVideoFpmShare(index2, 1, 2, layouts);
                                    break;
                                } else {
                                    this.SetOtherVideoFpmShare(index2, 0, 0, layouts);
                                    first = true;
                                }
                            }
                        }
                    }
                }
            } else if (nVideoViewNum == 3) {
                m_imageView1.setVisibility(View.VISIBLE);
                m_imageView2.setVisibility(View.VISIBLE);
                if (m_ShowMyVideoCloseBtn) {
                    m_imageView3.setVisibility(View.VISIBLE);
                    int index = 0;
                    int index2 = 1;
                    boolean second = false;
                    boolean first = false;
                    boolean third = false;

                    for (; index2 < m_MySurfaceList.size(); index2++) {
                        if (!m_MySurfaceList.get(index2).isOpen()) {
                            continue;
                        } else {
                            if (isDshare(m_MySurfaceList.get(index2).getnChannel())) {
                                second = true;
                            }

                            if (!second) {
                                if (third) {
                                    SetOtherVideoFpm(index2, 3, 3, layouts);
                                    break;
                                }
                                if (first) {
                                    SetOtherVideoFpm(index2, 2, 2, layouts);
                                    third = true;
                                } else {
                                    SetOtherVideoFpm(index2, index, index, layouts);
                                    first = true;
                                }
                            } else {
                                if (third) {
                                    SetOtherVideoFpmShare(index2, 3, 3, layouts);
                                    break;
                                }
                                if (first) {
                                    SetOtherVideoFpmShare(index2, 2, 2, layouts);
                                    third = true;
                                } else {
                                    SetOtherVideoFpmShare(index2, index, index, layouts);

                                    first = true;
                                }
                            }
                        }
                    }
                    SetMyVideoRightBottom();

                } else {
                    int index2 = 1;
                    boolean second = false;
                    boolean first = false;
                    boolean third = false;
                    for (; index2 < m_MySurfaceList.size(); index2++) {
                        if (!m_MySurfaceList.get(index2).isOpen()) {
                            continue;
                        } else {
                            if (isDshare(m_MySurfaceList.get(index2).getnChannel())) {
                                second = true;
                            }

                            if (!second) {
                                if (third) {
                                    SetOtherVideoFpm(index2, 2, 2, layouts);
                                    break;
                                }
                                if (first) {
                                    SetOtherVideoFpm(index2, 1, 1, layouts);
                                    third = true;
                                } else {
                                    SetOtherVideoFpm(index2, 0, 0, layouts);
                                    first = true;
                                }
                            } else {
                                if (third) {
                                    SetOtherVideoFpmShare(index2, 2, 2, layouts);
                                    break;
                                }
                                if (first) {
                                    SetOtherVideoFpmShare(index2, 1, 1, layouts);
                                    third = true;
                                } else {
                                    SetOtherVideoFpmShare(index2, 0, 0, layouts);
                                    first = true;
                                }
                            }
                        }
                    }
                }
            }
            lay_chatText.bringToFront();
        } else {
            m_imageViewwb_layout.setVisibility(View.GONE);

            if (m_MySurfaceList.get(1).isOpen() || m_MySurfaceList.get(2).isOpen()) {
                updateViewPosition(paomadeng_id, mParamSet.fpm_text_paomadeng(m_startx));
                // Finds the first open stream whose channel isDshare reports as a share, scanning
                // from index 1.
                boolean isExistShareVideo = false;
                int ShareVideoIndex = -1;
                int i = 1;
                for (; i < m_MySurfaceList.size(); i++) {
                    if (m_MySurfaceList.get(i).isOpen()) {
                        if (isDshare(m_MySurfaceList.get(i).getnChannel())) {
                            isExistShareVideo = true;
                            ShareVideoIndex = i;
                            break;
                        }
                    }
                }
                if (isExistShareVideo) {
                    // The shared stream fills slot 0 and its caption is hidden.
                    if (m_ShowVideoIndex == 0) {
                        SetOtherVideoFpm(ShareVideoIndex, 0, 0, layouts);
                        m_MySurfaceList.get(ShareVideoIndex).m_ShowVideoInfo.setVisibility(View.GONE);
                    } else if (m_ShowVideoIndex == 1) {
                        int j = 1;
                        for (; j < m_MySurfaceList.size(); j++) {
                            if (!m_MySurfaceList.get(j).isOpen()) {
                                continue;
                            }
                            if (isDshare(m_MySurfaceList.get(j).getnChannel())) {
                                continue;
                            }
                            SetOtherVideoFpm(j, 0, 0, layouts);
                            break;
                        }
                        SetMyVideoLayout(mParamSet.width, mParamSet.height, 0, 0);
                    } else {
                        updateViewPosition(m_MySurfaceList.get(1).m_ShowVideoInfo, mParamSet.fpm_VideoText2_1());
                        updateViewPosition(m_MySurfaceList.get(1).m_mySurface, mParamSet.fpm_twolay_left());
                        updateViewPosition(m_MySurfaceList.get(ShareVideoIndex).m_mySurface, mParamSet.fpm_twolay_right());
                        updateViewPosition(m_MySurfaceList.get(ShareVideoIndex).m_ShowVideoInfo, mParamSet.fpm_VideoText2_2());
                    }
                } else if (nVideoViewNum == 1) {
                    i = 1;
                    if (m_ShowVideoIndex == 0) {
                        m_MySurfaceList.get(0).setM_mySurfaceRect(0);
                        for (; i < m_MySurfaceList.size(); i++) {
                            if (!m_MySurfaceList.get(i).isOpen()) {
                                continue;
                            }
                            if (isDshare(m_MySurfaceList.get(i).getnChannel())) {
                                continue;
                            }
                            m_MySurfaceList.get(i).setM_mySurfaceRect(0);
                            SetOtherVideoFpm(i, 0, 0, layouts);
                            break;
                        }
                        SetMyVideoLayout(mParamSet.width, mParamSet.height, 0, 0);
                        // bringToFront reorders siblings, and the last call ends on top, so the
                        // local bitmap and both lost-pack views are drawn over the local video.
                        m_MySurfaceList.get(0).myVideoBmp.bringToFront();
                        m_ActiveMeeting7Activity.m_lost_pack_1.bringToFront();
                        m_ActiveMeeting7Activity.m_lost_pack_2.bringToFront();
                    } else if (m_ShowVideoIndex == 1) {
                        m_MySurfaceList.get(0).setM_mySurfaceRect(0);
                        for (; i < m_MySurfaceList.size(); i++) {
                            if (!m_MySurfaceList.get(i).isOpen()) {
                                continue;
                            }
                            if (isDshare(m_MySurfaceList.get(i).getnChannel())) {
                                continue;
                            }
                            m_MySurfaceList.get(i).setM_mySurfaceRect(0);
                            SetOtherVideoFpm(i, 0, 0, layouts);
                            break;
                        }
                        m_imageView1.setVisibility(View.VISIBLE);
                        if (!m_isUsbCamera) {
                            if (m_CanCamera2Device) {
                                updateViewPosition(mTextureView, mParamSet.fpm_zhuliuLayout());
                                mTextureView.bringToFront();
                                m_MySurfaceList.get(0).myVideoBmp.bringToFront();
                            } else {
                                updateViewPosition(m_MySurfaceList.get(0).m_mySurface, mParamSet.fpm_zhuliuLayout());
                            }
                        }
                        updateViewPosition(m_imageView1, mParamSet.fpm_zhuliuLayout());
                    } else {
                        int j = 1;
                        for (; j < m_MySurfaceList.size(); j++) {
                            if (!m_MySurfaceList.get(j).isOpen()) {
                                continue;
                            }
                            if (isDshare(m_MySurfaceList.get(j).getnChannel())) {
                                continue;
                            }
                            updateViewPosition(m_MySurfaceList.get(j).m_mySurface, mParamSet.fpm_twolay_right());
                            updateViewPosition(m_MySurfaceList.get(j).m_ShowVideoInfo, mParamSet.fpm_VideoText2_2());
                            break;
                        }
                        if (!m_isUsbCamera) {
                            if (m_CanCamera2Device) {
                                updateViewPosition(mTextureView, mParamSet.fpm_twolay_left());
                            } else {
                                updateViewPosition(m_MySurfaceList.get(0).m_mySurface, mParamSet.fpm_twolay_left());
                            }
                        }
                    }
                }
            } else if (m_ShowMyVideoCloseBtn) {
                if (!m_isUsbCamera) {
                    if (m_CanCamera2Device) {
                        updateViewPosition(mTextureView, layouts[0]);
                    } else {
                        updateViewPosition(m_MySurfaceList.get(0).m_mySurface, layouts[0]);
                    }
                }
                updateViewPosition(lay_EwbScr, layouts[4]);
                updateViewPosition(m_MySurfaceList.get(0).m_ShowVideoInfo, mParamSet.fpm_VideoText1());
            } else {
                updateViewPosition(lay_EwbScr, layouts[0]);
            }
            lay_chatText.bringToFront();
        }
    }

    /**
     * 设置自己的视频展示在对方视频旁边的布局
     */
    public void SetMyVideoLayout(int width, int height, final int x, final int y) {
        if (m_nShowMyVideoImg == 0) {
            if (!m_isUsbCamera) {
                if (m_CanCamera2Device) {
                    updateViewPosition(mTextureView, mParamSet.GetRelative_position2(m_cx, m_cy, m_cw, m_ch, width, height, x, y));
                    mTextureView.bringToFront();
                } else {
                    updateViewPosition(m_MySurfaceList.get(0).m_mySurface, mParamSet.GetRelative_position2(m_cx, m_cy, m_cw, m_ch, width, height, x, y));
                    m_MySurfaceList.get(0).m_mySurface.bringToFront();
                }
            }
        }
    }

    /**
     * Shows m_imageView1, moves the local view to the fpm_left_botton_left_video params, and gives
     * it rect 1 and the second caption. With a USB camera the view stays put, but the rect and
     * caption still change.
     */
    public void SetMyVideoRightBottom() {
        m_imageView1.setVisibility(View.VISIBLE);
        if (!m_isUsbCamera) {
            if (m_CanCamera2Device) {
                updateViewPosition(mTextureView, mParamSet.fpm_left_botton_left_video());
            } else {
                updateViewPosition(m_MySurfaceList.get(0).m_mySurface, mParamSet.fpm_left_botton_left_video());
            }
        }
        m_MySurfaceList.get(0).setM_mySurfaceRect(1);
        updateViewPosition(m_MySurfaceList.get(0).m_ShowVideoInfo, mParamSet.fpm_VideoText2());

    }

    /**
     * p picks the view params from layouts and r picks both the rect index and the caption: 0 to 3
     * map to VideoText1 to VideoText4, and other values leave the caption alone. Exceptions are
     * caught and dropped, so a bad index stops the moves partway without telling the caller.
     */
    public void SetOtherVideoFpm(int i, int p, int r,
                                 FrameLayout.LayoutParams layouts[]) {
        try {
            updateViewPosition(m_MySurfaceList.get(i).m_mySurface, layouts[p]);
            m_MySurfaceList.get(i).setM_mySurfaceRect(r);
            switch (r) {
                case 0:
                    updateViewPosition(m_MySurfaceList.get(i).m_ShowVideoInfo, mParamSet.fpm_VideoText1());
                    break;
                case 1:
                    updateViewPosition(m_MySurfaceList.get(i).m_ShowVideoInfo, mParamSet.fpm_VideoText2());
                    break;
                case 2:
                    updateViewPosition(m_MySurfaceList.get(i).m_ShowVideoInfo, mParamSet.fpm_VideoText3());
                    break;
                case 3:
                    updateViewPosition(m_MySurfaceList.get(i).m_ShowVideoInfo, mParamSet.fpm_VideoText4());
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
        }
    }

    /**
     * Returns for an i past the end of the list. Otherwise it moves the surface of entry i to
     * layouts[p] and sets the rect and caption of entry i; for example, i = 2 moves surface 2 and
     * caption 2.
     */
    public void SetOtherVideoFpmShare(int i, int p, int r,
                                      FrameLayout.LayoutParams layouts[]) {
        if (i >= m_MySurfaceList.size()) {
            return;
        }
        updateViewPosition(m_MySurfaceList.get(i).m_mySurface, layouts[p]);
        m_MySurfaceList.get(i).setM_mySurfaceRect( r);
        switch (r) {
            case 0:
                updateViewPosition(m_MySurfaceList.get(i).m_ShowVideoInfo, mParamSet.fpm_VideoText1());
                break;
            case 1:
                updateViewPosition(m_MySurfaceList.get(i).m_ShowVideoInfo, mParamSet.fpm_VideoText2());
                break;
            case 2:
                updateViewPosition(m_MySurfaceList.get(i).m_ShowVideoInfo, mParamSet.fpm_VideoText3());
                break;
            case 3:
                updateViewPosition(m_MySurfaceList.get(i).m_ShowVideoInfo, mParamSet.fpm_VideoText4());
                break;
            default:
                break;
        }
    }

    /**
     * Hides the three image views, parks the whiteboard screen and places the notice bar. If no
     * open share stream is found from index 1, it returns with the other views untouched.
     * Otherwise it parks entries 0 to 3, gives the shared stream the fpm_myvideo params, parks the
     * notepad, and places the chat panel.
     */
    public void Setlay_DShare() {

        // Computed once and reused for every view parked below.
        FrameLayout.LayoutParams layout = mParamSet.fpm_minEncVideo();
        m_imageView1.setVisibility(View.GONE);
        m_imageView2.setVisibility(View.GONE);
        m_imageView3.setVisibility(View.GONE);

        int i = 1;
        boolean isExistShareVideo = false;
        int ShareVideoIndex = -1;
        updateViewPosition(lay_EwbScr, mParamSet.fpm_minEncVideo());
        updateViewPosition(paomadeng_id, mParamSet.fpm_text_paomadeng(m_startx));
        //找到共享视频是哪一个
        for (; i < m_MySurfaceList.size(); i++) {
            if (!m_MySurfaceList.get(i).isOpen()) {
                continue;
            }
            if (isDshare(m_MySurfaceList.get(i).getnChannel())) {
                ShareVideoIndex = i;
                isExistShareVideo = true;
                break;
            }
        }

        if (!isExistShareVideo) {
            return;
        }
        int i1 = 0;
        // Fixed at four entries, so the list must hold at least indices 0 to 3.
        for (; i1 < 4; i1++) {
            if (m_CanCamera2Device && i1 == 0) {
                updateViewPosition(mTextureView, layout);
            } else {
                updateViewPosition(m_MySurfaceList.get(i1).m_mySurface, layout);
            }
            updateViewPosition(m_MySurfaceList.get(i1).m_ShowVideoInfo, layout);
        }


        updateViewPosition(m_MySurfaceList.get(ShareVideoIndex).m_mySurface, mParamSet.fpm_myvideo());
        updateViewPosition(lay_Notepad, mParamSet.fpm_minEncVideo());
        updateViewPosition(lay_chatText, mParamSet.fpm_lay_chatText());

    }
/*
 * Runs the in-meeting screen: onAllMenuClick turns each menu tap into an action such as speaking,
 * raising a hand, changing the split-screen layout, switching the camera, sharing a document or
 * opening a side dialog. Most state is static, including the user status, the surface list, layout
 * flags and the two handlers, so other classes and the native layer can reach it through
 * m_ActiveMeeting7Activity. Actions that affect the meeting are sent through NativeFuncs calls
 * such as nativeUserStatus, nativeDownloadFile and nativeCGlobal_UploadFile_UploadOneFile. View
 * changes are made by setting mLayoutState and then calling SetSurfaceIndex or
 * SetMessageSurfaceIndex. Side panels are built on first use, sized from the display, and reused
 * on later taps.
 */

    /**
     * Toggled by the whiteboard menu only while mLayoutState is not 1.
     */
    public static boolean m_ShowLay_EwbScr = false;

    /**
     * Reset to 0 when the USB camera is destroyed during a camera switch.
     */
    private int mCaptureState;

    public static Stream_Set_Dlg m_Stream_Set_Dlg = null;

    /**
     * Set true when SetVoiceSpeak raises the hand and false when it lowers it. The hand-raise menu
     * entry flips it after each SetHandup call.
     */
    public boolean all_menu_electronic_hands;

    public DocumentSearchDialog m_DocumentSearchDialog;


    /**
     * Acts only under admin control. It scans every user for someone other than this user whose
     * type is 1 or 3. If none is found, it sets ST_ASSIS_RUN_COURSE on this user's own entry,
     * provided that entry has type 1 or 3. Example: if this user is type 3 and the only other user
     * is type 2, the flag is set on this user; if the other user is type 1, nothing is sent.
     */
    public void SetuserRUN_COURSE() {
        if (!UserStatus.isAdminControl()) {
            return;
        }

        boolean haveYanSHuoRen = false;

        for (UserList.UserInfo userInfo : mUserList.m_usermap.values()) {
            if ((userInfo.status & UserStatus.ST_SPEAKER) == UserStatus.ST_SPEAKER
                    && userInfo.type != 1) {
                int a = 1231;
                if (userInfo.type == 3) {
                    a = 1231;
                }
            }

            // Users of type 1 or 3 count here, but this user's own entry is excluded so that this
            // user does not block itself.
            if ((userInfo.type == 3 || userInfo.type == 1) && userInfo.userID != UserStatus.mMyUserID) {
                haveYanSHuoRen = true;
            }

        }


        if (!haveYanSHuoRen) {
            for (UserList.UserInfo userInfo : mUserList.m_usermap.values()) {
                // The break stops after the first matching entry, so at most one status call is
                // made.
                if ((userInfo.userID == UserStatus.mMyUserID) && (userInfo.type == 1 || userInfo.type == 3)) {
                    NativeFuncs.nativeUserStatus(userInfo.userID, UserStatus.ST_ASSIS_RUN_COURSE, true);
                    break;
                }
            }
        }


    }


    /**
     * Refreshes only while the attendee dialog is showing, and at most once per second. If more
     * than 1000 ms have passed, it cancels any pending 2007 message and refreshes now; otherwise
     * it replaces any pending 2007 with one due in 1000 ms. Example: calls at t=0, 300 and 600 ms
     * refresh at 0, then leave a single 2007 message due at 1600 ms.
     */
    private void updateUserList() {
        if (m_Meeting_GridView_Dlg != null && m_Meeting_GridView_Dlg.isShowing()) {
            if (System.currentTimeMillis() - m_vtime > 1000) {
                mHandler.removeMessages(2007);
                m_vtime = System.currentTimeMillis();
                m_Meeting_GridView_Dlg.updateUserList();
            } else {
                mHandler.removeMessages(2007);
                mHandler.sendEmptyMessageDelayed(2007, 1000);
            }
        }
    }


    /**
     * Records the path and marks an upload in progress, then posts message 1078 to mMainHandler
     * after 500 ms whatever the path is. If the path is non-empty, it sends the path and guid
     * bytes, in the platform default charset, to the native uploader with the 0xFF argument.
     * fileguid must be non-null whenever filepath is non-empty.
     */
    public void SetYunDuanZhuanHuan(String filepath, String fileguid) {

        docUpoadFilePath = filepath;
        m_UpLoadFile = true;
        mMainHandler.sendEmptyMessageDelayed(1078, 500);
        // A null or empty path skips only the native upload. The flags, the stored path and the
        // delayed message are still set.
        if (filepath != null && !filepath.equals("")) {
            m_UpLoadFile = true;
            byte[] fileid = filepath.getBytes();
            byte[] localfileid = fileguid.getBytes();
            NativeFuncs.nativeCGlobal_UploadFile_UploadOneFile(fileid, 0xFF, localfileid);

        }

        // Cleared unconditionally, even when no upload was started.
        m_NeedShare = false;

    }


    /**
     * Requires surfaceEwb to be set, because it starts null. The method closes the web view, marks
     * a JPEG share and, outside admin mode, claims speaker status when nobody holds speaker or
     * admin. It then shows the local copy if one exists or asks the native layer to download it.
     * It finishes on page 0 in layout 1.
     */
    public void ShareFile(String fileid) {


        surfaceEwb.closeWeb(false);
        surfaceEwb.mShareEwbJpg = true;
        if (!UserStatus.bAdminMode && !mUserList.HaveSpeakerOrAdmin()) {
            NativeFuncs.nativeUserStatus(UserStatus.mMyUserID, UserStatus.ST_SPEAKER, true);
        }
        surfaceEwb.m_movesuofang = false;

        Log.i("ActiveMeeting", "ShareFile: file1:" + mLocalFilePath + fileid);

        // Example: a fileid of "a.jpg" is looked up as mLocalFilePath followed by "a.jpg". When
        // that file is missing, the raw fileid bytes are passed to nativeDownloadFile with mode 4.
        if (surfaceEwb.fileIsExists(mLocalFilePath + fileid)) {
            Log.i("ActiveMeeting", "ShareFile: file:" + mLocalFilePath + fileid);
            surfaceEwb.ViewJpgFile(mLocalFilePath + fileid, true);
        } else {
            NativeFuncs.nativeDownloadFile(fileid.getBytes(), 4);
        }
        surfaceEwb.snapToDestination(0);

        // Layout 1 is applied through SetSurfaceIndex so that the shared document is brought into
        // view.
        mLayoutState = 1;
        SetSurfaceIndex();
    }


    /**
     * Dispatches on the tapped view's id. Most branches call showToolbar first, with false before
     * opening a full dialog or activity and true otherwise.
     */
    public void onAllMenuClick(View view) {


        int id = view.getId();
        // 参会人员
        if (id == R.id.imm_all_menu_attendees_layout) {
            showToolbar(false);
            showPopUpList();
        } else if (id == R.id.imm_all_menu_electronic_hands) {

            // The flag is flipped only when mUserStatus exists, so it stays unchanged when no
            // SetHandup call was made.
            if (all_menu_electronic_hands) {
                if (mUserStatus != null) {
                    mUserStatus.SetHandup(1);
                    all_menu_electronic_hands = !all_menu_electronic_hands;
                }
            } else {
                if (mUserStatus != null) {
                    mUserStatus.SetHandup(0);
                    all_menu_electronic_hands = !all_menu_electronic_hands;
                }
            }
        }
        // 电子白板
        else if (id == R.id.imm_all_menu_electronic_whiteboard) {

            // In layout 1 the whiteboard flag is left as it is, but the surfaces are still
            // rearranged.
            if (mLayoutState != 1) {
                m_ShowLay_EwbScr = !m_ShowLay_EwbScr;
            }
            SetMessageSurfaceIndex();
        }
        // 语音发言
        else if (id == R.id.imm_all_menu_voicetospeak_layout) {
            showToolbar(true);
            SetVoiceSpeak();

        }
        // 文字交流
        else if (id == R.id.imm_all_menu_written_communication) {
            // When the chat panel has not been set up, the tap is ignored.
            if (lay_chatText == null) {

                return;
            }

            expandChatView(!mbExpand);
        }
        // 设置
        else if (id == R.id.imm_all_menu_setting_layout) {
            showToolbar(false);
            goSettingActivity();
        }
        // 分屏
        else if (id == R.id.imm_all_menu_fenping_layout) {
            showToolbar(true);
            Setall_menu_fenping();
        }
        // 挂断
        else if (id == R.id.imm_all_menu_hangup_layout) {

            exit();
        }
        // 摄像头切换
        else if (id == R.id.imm_all_menu_camara_change_layout) {

            // With a USB camera attached, the tap either tears down the UVC camera and returns to
            // the built-in camera or opens CameraDialog to choose a USB device. If m_isUsbCamera
            // is true but mUVCCamera is null, the inner check fails and nothing happens.
            if (m_HaveUsbCamera) { // 有外部USB摄像头
                if (m_isUsbCamera || mUVCCamera != null) { // 要切换到本地摄像头
                    if (mUVCCamera != null) {
                        // Native compression and the recorder are stopped before the camera is
                        // destroyed. Each handle is then nulled so that a later switch does not
                        // reuse it.
                        if (m_encoder != 0) {
                            NativeFuncs.nativeCompressEnd(m_encoder);
                        }
                        if (mEncoder != null) {
                            mEncoder.stopRecording();
                            mEncoder = null;
                        }

                        mUVCCamera.destroy();
                        mUVCCamera = null;
                        mCaptureState = 0;
                        m_isUsbCamera = false;

                        // The built-in camera is reopened through the Camera2 window at its stored
                        // texture size when m_CanCamera2Device is set, and through the older
                        // preview otherwise.
                        if (m_CanCamera2Device) {
                            vidEncWnd2.closeCamera();
                            Log.e("ActiveMeeting", "vidEncWnd2.m_textrueviewwidth:" + vidEncWnd2.m_textrueviewwidth);
                            vidEncWnd2.openCamera(vidEncWnd2.m_textrueviewwidth, vidEncWnd2.m_textrueviewheight);
                        } else {
                            vidEncWnd.StartPreview();
                        }

                        m_ActiveMeeting7Activity.OnCheckCameraStatus(true);
                    }
                } else {
                    CameraDialog.showDialog(ActiveMeeting7Activity.this);
                }
            } else { // 没有USB摄像头
                showToolbar(true);
                // isCompressing is read before closeCamera and written back after openCamera, so
                // it has the same value after the switch as before.
                if (m_CanCamera2Device) {
                    vidEncWnd2.ChangeCameraIndex();
                    boolean camerastate = vidEncWnd2.isCompressing;
                    vidEncWnd2.closeCamera();
                    vidEncWnd2.openCamera(vidEncWnd2.m_textrueviewwidth, vidEncWnd2.m_textrueviewheight);
                    vidEncWnd2.isCompressing = camerastate;
                } else {
                    vidEncWnd.changeCamera();
                }

            }

        }
        // 音视频控制
        else if (id == R.id.imm_all_menu_video_controll_layout) {
            showToolbar(true);
            OpenCloseAllVideo();
        }
        // 流控设置
        else if (id == R.id.imm_all_menu_video_model_layout) {
            ShowStream_Set_Dlg();
        } else if (id == R.id.imm_all_menu_document_layout) {
            showDocumentDialog();
        }

    }


    /**
     * Always builds a new dialog, dismissing any one still showing. The dialog is centred, 90%
     * opaque, two thirds of the display wide and three quarters high; for example, a 1920x1080
     * display gives a 1280x810 dialog. SetData1 is called only after show.
     */
    private void ShowStream_Set_Dlg() {
        if (m_Stream_Set_Dlg != null && m_Stream_Set_Dlg.isShowing()) {
            m_Stream_Set_Dlg.dismiss();
        }
        m_Stream_Set_Dlg = new Stream_Set_Dlg(
                m_ActiveMeeting7Activity, R.style.imm_FullHeightDialog1);
        m_Stream_Set_Dlg.setCanceledOnTouchOutside(true);

        android.view.WindowManager.LayoutParams params = m_Stream_Set_Dlg.getWindow().getAttributes();
        params.alpha = 0.9f; // 设置透明度
        params.width = getWindowManager().getDefaultDisplay().getWidth() * 2 / 3;
        params.height = getWindowManager().getDefaultDisplay().getHeight() * 3 / 4;
        params.gravity = Gravity.CENTER;
        m_Stream_Set_Dlg.getWindow().setAttributes(params);
        m_Stream_Set_Dlg.getWindow().setBackgroundDrawable(new BitmapDrawable());

        m_Stream_Set_Dlg.show();

        m_Stream_Set_Dlg.SetData1();
    }

    /**
     * Returns false only when trying to open the microphone without a wired headset; closing is
     * always allowed. Outside free-speak mode, without admin control and when not the speaker, a
     * tap toggles the raised hand instead of the microphone. Otherwise it flips is_speak_open,
     * sets the label and icon, and posts message 1024 to mHandler.
     */
    public boolean SetVoiceSpeak() {
        if (!is_speak_open && !isWiredHeadsetOn()) {
            return false;
        }
        if (!UserStatus.bSpeakFreeMode && !UserStatus.isAdminControl()
                && !is_speak_open && !UserStatus.bSpeaker) {

            // No hand raised yet: show the wait toast, switch the button to its cancel state and
            // send ST_HANDUP true. If a hand is already raised, the button is restored and
            // ST_HANDUP false is sent.
            if (!UserStatus.bHandup) {

                Toast.makeText(
                        ActiveMeeting7Activity.this,
                        this.getString(R.string.imm_admin_allow_speak_wait),
                        Toast.LENGTH_SHORT).show();
                m_imageViewspeak.setImageDrawable(getResources().getDrawable(R.drawable.imm_btn_click_menu11));
                imm_all_menu_voicetospeak_text.setText(R.string.imm_tv_electronic_hands_cancle);
                all_menu_electronic_hands = true;

                is_speak_open = false;
                NativeFuncs.nativeUserStatus(UserStatus.mMyUserID,
                        UserStatus.ST_HANDUP, true);
                return true;
            } else {
                m_imageViewspeak.setImageDrawable(getResources().getDrawable(R.drawable.imm_btn_click_menu1));
                imm_all_menu_voicetospeak_text.setText(R.string.imm_tv_electronic_hands);
                all_menu_electronic_hands = false;
                is_speak_open = false;
                NativeFuncs.nativeUserStatus(UserStatus.mMyUserID,
                        UserStatus.ST_HANDUP, false);
                return true;
            }
        }
        if (is_speak_open) {
            imm_all_menu_voicetospeak_text.setText(R.string.imm_all_menu_voicetospeak_open);
            is_speak_open = false;
            m_imageViewspeak.setImageResource(R.drawable.imm_btn_click_menu1);

        } else {
            if (!UserStatus.bAdminMode) {
                imm_all_menu_voicetospeak_text.setText(R.string.imm_all_menu_voicetospeak_open);

                m_imageViewspeak.setImageDrawable(getResources().getDrawable(R.drawable.imm_btn_click_menu1));
            } else if (UserStatus.bSpeakFreeMode) {
                imm_all_menu_voicetospeak_text.setText(R.string.imm_all_menu_voicetospeak_open);

                m_imageViewspeak.setImageDrawable(getResources().getDrawable(R.drawable.imm_btn_click_menu1));
            } else if (!UserStatus.isAdminControl()) {
                imm_all_menu_voicetospeak_text.setText(R.string.imm_tv_electronic_hands);


                m_imageViewspeak.setImageDrawable(getResources().getDrawable(R.drawable.imm_btn_click_menu11));
            } else {
                imm_all_menu_voicetospeak_text.setText(R.string.imm_all_menu_voicetospeak_open);

                m_imageViewspeak.setImageDrawable(getResources().getDrawable(R.drawable.imm_btn_click_menu1));
            }
            // These three lines run after every branch of the mode check above, so opening always
            // ends with the close label, the open state and icon 9.
            imm_all_menu_voicetospeak_text.setText(R.string.imm_all_menu_voicetospeak_close);
            is_speak_open = true;
            m_imageViewspeak.setImageResource(R.drawable.imm_btn_click_menu9);
        }
        // Posted only on the microphone-toggle path. The hand-raise path and the headset refusal
        // return before reaching it.
        Message msg = AppMessage.GetMessage(mHandler, 1024);
        mHandler.sendMessage(msg);
        return true;
    }

    /**
     * Cycles the video layout. In room type 0 it steps g_fenping and maps it to a layout: 0, 5 or
     * 1 when a remote video is open, and 0 or 1 otherwise. Example: with no remote video and
     * g_fenping at 2, (2+1)%2 gives 1, which selects layout 1. In other room types it rotates
     * m_ShowVideoIndex or leaves layout 1.
     */
    public void Setall_menu_fenping() {
        if (m_RcvVideoMaxCount == 6 || m_RcvVideoMaxCount == 9) {
            Toast.makeText(m_ActiveMeeting7Activity, "当前模式，无法切换布局", Toast.LENGTH_SHORT).show();
            return;
        }

        boolean HaveVideoOpen = false;


        // Index 0 is skipped, and channels for which isDshare is true do not count as open video.
        for (int i = 1; i < m_MySurfaceList.size(); i++) {
            if (m_MySurfaceList.get(i).isOpen() && !isDshare(m_MySurfaceList.get(i).getnChannel())) {
                HaveVideoOpen = true;
                break;
            }
        }
        showToolbar(true);
        if (m_roomtype == 0) {
            if (HaveVideoOpen) {
                g_fenping = (g_fenping + 1) % 3;

                switch (g_fenping) {
                    case 0:
                        mLayoutState = 0;
                        SetMessageSurfaceIndex();
                        break;
                    case 1:
                        mLayoutState = 5;
                        SetMessageSurfaceIndex();
                        break;
                    case 2:
                        mLayoutState = 1;
                        SetMessageSurfaceIndex();
                        break;

                }
            } else {
                g_fenping = (g_fenping + 1) % 2;

                switch (g_fenping) {
                    case 0:
                        mLayoutState = 0;
                        SetMessageSurfaceIndex();
                        break;
                    case 1:
                        mLayoutState = 1;
                        SetMessageSurfaceIndex();
                        break;
                }
            }
            return;
        }

        // Both surfaces 1 and 2 open: rotate the shown index, so 0 becomes 1, then 2, then 0, and
        // keep layout 0.
        if (m_MySurfaceList.get(1).isOpen() && m_MySurfaceList.get(2).isOpen()) {
            m_ShowVideoIndex = (++m_ShowVideoIndex) % 3;
            mLayoutState = 0;
            SetMessageSurfaceIndex();
        } else if (m_MySurfaceList.get(1).isOpen() || m_MySurfaceList.get(2).isOpen()) {

            if (m_nShowMyVideoImg == 0) {
                return;
            }
            // When exactly one surface is open, leaving layout 1 takes priority over rotating the
            // shown index.
            if (mLayoutState == 1) {
                mLayoutState = 0;
                SetMessageSurfaceIndex();

            } else if (m_nShowMyVideoImg != 0) {
                mLayoutState = 0;
                ++m_ShowVideoIndex;
                m_ShowVideoIndex = m_ShowVideoIndex % 3;
                SetMessageSurfaceIndex();

            }
        }


    }

    /**
     * Creates a new dialog on every call and replaces the stored reference. inflater must be set
     * before this is called.
     */
    private void ShowFenpingDialog() {
        fenpingdlg = new Dialog(this, android.R.style.Theme_Dialog);
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.imm_fenpingdlg, null);
        fenpingdlg.setContentView(layout);
        fenpingdlg.setTitle("分屏选择");
        fenpingdlg.show();


    }

    /**
     * The first call builds a right-aligned panel 45% of the display wide and full height, with
     * the slide animation; a 1920-pixel-wide display gives an 864-pixel panel. Later calls show
     * the same dialog again, then call init and updateUserList.
     */
    private void showPopUpList() {
        if (m_Meeting_GridView_Dlg == null) {
            m_Meeting_GridView_Dlg = new Meeting_GridView_Dlg(
                    this, R.style.imm_FullHeightDialogCenter);
            m_Meeting_GridView_Dlg.setCanceledOnTouchOutside(true);


            android.view.WindowManager.LayoutParams params = m_Meeting_GridView_Dlg.getWindow().getAttributes();
            params.alpha = 1.0f; // 设置透明度
            params.width = (int) (getWindowManager().getDefaultDisplay().getWidth() * 0.45);
            params.height = getWindowManager().getDefaultDisplay().getHeight();
            params.gravity = Gravity.RIGHT;
            m_Meeting_GridView_Dlg.getWindow().setAttributes(params);
            Window dialogWindow = m_Meeting_GridView_Dlg.getWindow();
            dialogWindow.setBackgroundDrawable(new BitmapDrawable());

            dialogWindow.setWindowAnimations(R.style.imm_mSlide_meet_dlg);
            m_Meeting_GridView_Dlg.show();
        } else {
            m_Meeting_GridView_Dlg.show();
            m_Meeting_GridView_Dlg.init();
            m_Meeting_GridView_Dlg.updateUserList();
        }
    }


    /**
     * Uses the same right-side panel layout as the attendee list, applied to DocumentSearchDialog.
     * Any exception while building or showing it is caught and the method returns without showing
     * anything.
     */
    public void showDocumentDialog1() {

        try {
            if (m_DocumentSearchDialog == null) {
                m_DocumentSearchDialog = new DocumentSearchDialog(this, R.style.imm_FullHeightDialogCenter);
                m_DocumentSearchDialog.setCanceledOnTouchOutside(true);


                android.view.WindowManager.LayoutParams params = m_DocumentSearchDialog.getWindow().getAttributes();
                params.alpha = 1.0f; // 设置透明度
                params.width = (int) (getWindowManager().getDefaultDisplay().getWidth() * 0.45);
                params.height = getWindowManager().getDefaultDisplay().getHeight();
                params.gravity = Gravity.RIGHT;
                m_DocumentSearchDialog.getWindow().setAttributes(params);
                Window dialogWindow = m_DocumentSearchDialog.getWindow();
                dialogWindow.setBackgroundDrawable(new BitmapDrawable());

                dialogWindow.setWindowAnimations(R.style.imm_mSlide_meet_dlg);
                m_DocumentSearchDialog.show();
            } else {
                m_DocumentSearchDialog.show();

            }
        } catch (Exception e) {
            return;
        }
    }

    /**
     * Builds the document server panel once and reuses it. When reused, updateList runs before
     * show, and any exception ends the call silently.
     */
    private void showDocumentDialog() {
        try {
            if (m_DocumentServerList_Dlg == null) {
                m_DocumentServerList_Dlg = new DocumentServerList_Dlg(this, R.style.imm_FullHeightDialogCenter);
                m_DocumentServerList_Dlg.setCanceledOnTouchOutside(true);
                android.view.WindowManager.LayoutParams params = m_DocumentServerList_Dlg.getWindow().getAttributes();
                params.alpha = 1.0f; // 设置透明度
                params.width = (int) (getWindowManager().getDefaultDisplay().getWidth() * 0.45);
                params.height = getWindowManager().getDefaultDisplay().getHeight();
                params.gravity = Gravity.RIGHT;
                m_DocumentServerList_Dlg.getWindow().setAttributes(params);
                Window dialogWindow = m_DocumentServerList_Dlg.getWindow();
                dialogWindow.setBackgroundDrawable(new BitmapDrawable());

                dialogWindow.setWindowAnimations(R.style.imm_mSlide_meet_dlg);
                m_DocumentServerList_Dlg.show();
            } else {
                m_DocumentServerList_Dlg.updateList();
                m_DocumentServerList_Dlg.show();
            }
        } catch (Exception e) {
            return;
        }
    }
/*
 * Arranges the meeting screen's video tiles, whiteboard and screen-share pane, chat panes and
 * bottom menu by giving each view FrameLayout parameters from mParamSet through
 * updateViewPosition. Slot 0 of the shared static m_MySurfaceList is the local camera, which
 * mTextureView replaces on screen when m_CanCamera2Device is set. Slots 1 to m_RcvVideoMaxCount
 * hold remote streams, so the list must have at least m_RcvVideoMaxCount + 1 entries before any
 * layout method runs. Grid layouts first park every tile at the fpm_minEncVideo position, then
 * move only the tiles that should show, using the remote count from getVideoCount. Menu visibility
 * is timed through mHandler: each show cancels the pending 1076 message and posts a new one.
 */


	// =====menu=====
	public ImageView m_imageViewspeak;
	/**
	 * SetThreeScreens compares mCurScreenMode with this value to decide whether the whiteboard
	 * pane takes half the screen beside a single remote video.
	 */
	static int SCR_MODE_SCR = 1;

	/**
	 * Flipped by layoutViewlay_EwbScr, which keeps the menu icon in step with it.
	 */
	public boolean isShowEwbScr;

	/**
	 * Forwards to the document server dialog, so m_DocumentServerList_Dlg must be set before this
	 * is called.
	 */
	public void updateStatus(int index, int width, int height, String fileName) {
		m_DocumentServerList_Dlg.updateStatus(index, width, height, fileName);
	}

	/**
	 * Maps a status value to a remote slot by adding one, so status 0 refreshes slot 1 and status
	 * 2 refreshes slot 3; the local slot 0 is never reached.
	 */
	private void notifyVideoCast(int status) {
		if (!ActiveMeeting7Activity.mFlagAboveGingerbread2) {

			if (ActiveMeeting7Activity.mFlagAboveGingerbread) {
				m_MySurfaceList.get(status + 1).m_videoRender.refresh();
			} else {
				m_MySurfaceList.get(status + 1).m_VidDecWindow.refresh();
			}
		}

	}

	/**
	 * Copies the configuration's video-quality flag into the static field, then applies it to the
	 * quality label of every local and remote slot and to both packet-loss labels.
	 */
	public void SetInfoShow() {
		ActiveMeeting7Activity.m_ShowVideoInfo = configEntity.isShowVideoInfo;
		if (ActiveMeeting7Activity.m_ShowVideoInfo) { // 是否显示视频质量
			for (int i = 0; i < ActiveMeeting7Activity.m_RcvVideoMaxCount + 1; i++) {
				m_MySurfaceList.get(i).m_ShowVideoInfo.setVisibility(View.VISIBLE);
			}
			m_lost_pack_1.setVisibility(View.VISIBLE);
			m_lost_pack_2.setVisibility(View.VISIBLE);
		} else {
			for (int i = 0; i < ActiveMeeting7Activity.m_RcvVideoMaxCount + 1; i++) {
				m_MySurfaceList.get(i).m_ShowVideoInfo.setVisibility(View.GONE);
			}
			m_lost_pack_1.setVisibility(View.GONE);
			m_lost_pack_2.setVisibility(View.GONE);
		}

	}

	/**
	 * Toggles the bottom menu. When it is hidden, showReturnMenuBtn shows it and starts the hide
	 * timer; when it is visible, it is hidden and the quality labels are restored from the
	 * configuration.
	 */
	private void refreshUI() {

		SetattendeesImage();

		if (layout_bottom.getVisibility() == View.GONE) { // 菜单是GONE
			showReturnMenuBtn(false);
		} else {
			SetInfoShow();
			layout_bottom.setVisibility(View.GONE);
			SetInfoShow();
		}
		// Only layout states 0 and 1 swap the message and video windows again; every other state
		// leaves them as they are.
		switch (mLayoutState) {
			case 0:
				SetMessageSurfaceIndex();// 多方格界面中消息和视频的交换
				break;
			case 1:
				SetMessageSurfaceIndex();
				break;
			case 2:
				break;
			case 3:
				break;
			case 4:
				break;
			case 5:
				break;
			case 6:
				break;
			case 7:
				break;
			case 8:
				break;
			default:
				break;
		}

	}

	/**
	 * Resets to the default layout. The whiteboard pane and every video tile and quality label go
	 * to the minEncVideo position, and each tile's rect marker is reset to -1. After that the top
	 * bar, menu, main frames and chat panes each get their own position.
	 */
	public void layoutNormal(boolean flag) {
		FrameLayout.LayoutParams fpm = mParamSet.fpm_minEncVideo();
		updateViewPosition(lay_EwbScr, fpm); // 白板和笔记列表
		for (int i = 0; i < ActiveMeeting7Activity.m_RcvVideoMaxCount + 1; i++) { // ==update接收视频界面的摆位
			if (ActiveMeeting7Activity.m_CanCamera2Device && i == 0) {
				updateViewPosition(mTextureView, fpm);
			} else {
				updateViewPosition(m_MySurfaceList.get(i).m_mySurface, fpm);
			}

			updateViewPosition(m_MySurfaceList.get(i).m_ShowVideoInfo, fpm);
			m_MySurfaceList.get(i).setM_mySurfaceRect(-1);
		}
		updateViewPosition(mBottomLayChat, mParamSet.fpm_left_botton_left());

		fpm = mParamSet.fpm_top(); // 顶部栏的摆位
		updateViewPosition(mLayoutTop, fpm);
		fpm = mParamSet.fpm_menu_layout(); // 工具栏的摆位
		updateViewPosition(layout_bottom, fpm);

		fpm = fpm = mParamSet.fpm_match_parent();
		updateViewPosition(mLayoutMain, fpm);
		updateViewPosition(mFrameTop, fpm);

		updateViewPosition(lay_Notepad, mParamSet.fpm_lay_chatText()); // 消息列表和信息发送局部
		updateViewPosition(lay_chatText, mParamSet.fpm_lay_chatText());

		FrameLayout.LayoutParams fpm2 = mParamSet.fpm_left_botton_left_video();
		updateViewPosition(m_imageView1, fpm2);
		FrameLayout.LayoutParams fpm1 = mParamSet.fpm_left_botton_center();
		updateViewPosition(m_imageView2, fpm1);
		FrameLayout.LayoutParams fpm3 = mParamSet.fpm_left_botton_right();
		updateViewPosition(m_imageView3, fpm3);
		fpm2 = mParamSet.fpm_left_botton_left();
		fpm = mParamSet.fpm_moving_video();

		// The three small corner image views are hidden after they are positioned.
		m_imageView1.setVisibility(View.GONE);
		m_imageView2.setVisibility(View.GONE);
		m_imageView3.setVisibility(View.GONE);

		// Passing true also shows the menu and starts its hide timer.
		if (flag)
			showReturnMenuBtn(false);
		mLayoutTop.setBackgroundColor(this.getResources().getColor(R.color.imm_black));
	}

	/**
	 * Each call removes any pending 1076 message before posting a new one. Repeated calls
	 * therefore push the hide back by another 8000 ms instead of stacking several hides. Quality
	 * and packet-loss labels stay hidden while the menu is up.
	 */
	public void showReturnMenuBtn(boolean flag) { // 显示菜单栏，8秒后自动隐藏
		IsHasNetwork();
		mHandler.removeMessages(1076);

		int state = layout_bottom.getVisibility();
		if (state == View.GONE) {
			layout_bottom.setVisibility(View.VISIBLE);
		}
		for (int i = 0; i < ActiveMeeting7Activity.m_RcvVideoMaxCount + 1; i++) {
			m_MySurfaceList.get(i).m_ShowVideoInfo.setVisibility(View.GONE);
		}
		m_lost_pack_1.setVisibility(View.GONE);
		m_lost_pack_2.setVisibility(View.GONE);
		// In layout states 5 and 1 the swap is skipped.
		if (mLayoutState != 5 && mLayoutState != 1) {
			SetMessageSurfaceIndex(); // 视频和消息列表互换（左上角用于多方格的消息）
		}
		mHandler.sendEmptyMessageDelayed(1076, 8000); // 8秒后开始隐藏
	}

	/**
	 * Works as a toggle. A hidden menu is shown, focus moves to the speak button and the 8000 ms
	 * timer starts. A visible menu with flag false is hidden by posting 1076 after 100 ms, and the
	 * method returns without the long timer. A visible menu with flag true only has its timer
	 * restarted.
	 */
	public void showReturnMenuBtn1(boolean flag) {
		IsHasNetwork();
		mHandler.removeMessages(1076);
		if (layout_bottom.getVisibility() == View.GONE) {
			layout_bottom.setVisibility(View.VISIBLE);
			for (int i = 0; i < ActiveMeeting7Activity.m_RcvVideoMaxCount + 1; i++) {
				m_MySurfaceList.get(i).m_ShowVideoInfo.setVisibility(View.GONE);
			}
			m_lost_pack_1.setVisibility(View.GONE);
			m_lost_pack_2.setVisibility(View.GONE);
			if (mLayoutState != 5 && mLayoutState != 1) {
				SetMessageSurfaceIndex(); // 视频和消息列表互换（左上角用于多方格的消息）
			}
			// Making the button focusable in touch mode lets requestFocus succeed on a touch
			// screen.
			m_imageViewspeak.setFocusable(true);
			m_imageViewspeak.setFocusableInTouchMode(true);
			m_imageViewspeak.requestFocus();
		} else {
			if (!flag) {
				mHandler.sendEmptyMessageDelayed(1076, 100); // 立即隐藏
				return;
			}
		}
		mHandler.sendEmptyMessageDelayed(1076, 8000); // 8秒后开始隐藏
	}

	/**
	 * Runs before every menu show. When no network is found, it writes a no-network text on the
	 * packet-loss label and posts message 1017 to mHandler.
	 */
	public void IsHasNetwork() {
		if (!HttpUtil.hasNetwork(m_ActiveMeeting7Activity)) {
			mTvlost_pack.setText("无网络");
			Message msg = AppMessage.GetMessage(mHandler, 1017);
			mHandler.sendMessage(msg);
		}
	}

	/**
	 * Toggles isShowEwbScr and swaps the menu icon to match, then recomputes which grid windows
	 * hold video and which hold messages.
	 */
	public void layoutViewlay_EwbScr() {

		if (!isShowEwbScr) {
			m_imageViewwb.setImageResource(R.drawable.imm_btn_click_menu8);
			isShowEwbScr = true;

		} else {
			m_imageViewwb.setImageResource(R.drawable.imm_btn_click_menu3);
			isShowEwbScr = false;

		}
		SetMessageSurfaceIndex(); // 重新获取多方格布局下的视频和消息窗口序列

	}

	/**
	 * Walks from slot 1 to the end of the list, so the local slot is never counted. An open slot
	 * whose channel isDshare reports is added and then taken away again. Example: slots 1 and 2
	 * open, with slot 2 sharing, gives 1.
	 */
	public int getVideoCount() { // 统计已打开的远端视频数（不含屏幕分享）
		int conunt = 0;
		for (int i = 1; i < ActiveMeeting7Activity.m_MySurfaceList.size(); i++) {
			if (m_MySurfaceList.get(i).isOpen()) {
				conunt++;
				if (isDshare(m_MySurfaceList.get(i).getnChannel()))
					conunt--;
			}
		}
		return conunt;
	}

	/**
	 * Builds the multi-tile layout. The count is taken before any view moves, and every slot is
	 * parked at minEncVideo so tiles not chosen below stay out of the way. mLayoutState becomes 5
	 * at the end on every path.
	 */
	public void layoutFenpingScreens() { // 接收多方格显示
		int closeCount = this.getVideoCount();
		for (int i = 0; i < m_MySurfaceList.size(); i++) {

			if (ActiveMeeting7Activity.m_CanCamera2Device && i == 0) {
				updateViewPosition(mTextureView, mParamSet.fpm_minEncVideo());
			} else {
				updateViewPosition(m_MySurfaceList.get(i).m_mySurface, mParamSet.fpm_minEncVideo());
			}

			updateViewPosition(m_MySurfaceList.get(i).m_ShowVideoInfo, mParamSet.fpm_minEncVideo());
			m_MySurfaceList.get(i).setM_mySurfaceRect(-1);
		}
		// ==================lay_EwbScr========================================
		updateViewPosition(lay_EwbScr, mParamSet.fpm_minEncVideo());

		// Room type 1 places remote tiles only and never moves the local slot out of its parked
		// position.
		if (ActiveMeeting7Activity.m_roomtype == 1) {
			// With one remote video, every open remote slot gets the full-size position, including
			// a sharing slot that is open.
			if (closeCount == 1) {
				for (int j = 1; j < ActiveMeeting7Activity.m_RcvVideoMaxCount + 1; j++) {
					if (m_MySurfaceList.get(j).isOpen()) {
						updateViewPosition(m_MySurfaceList.get(j).m_ShowVideoInfo, mParamSet.fpm_VideoText1());
						updateViewPosition(m_MySurfaceList.get(j).m_mySurface, mParamSet.fpm_myvideo());
					}
				}
			} else if (closeCount == 2) {
				// With two, slots 1 and 2 are placed left and right directly, which assumes those
				// two slots are the open ones.
				updateViewPosition(m_MySurfaceList.get(1).m_mySurface, mParamSet.fpm_twolay_left());
				updateViewPosition(m_MySurfaceList.get(2).m_mySurface, mParamSet.fpm_twolay_right());
				updateViewPosition(m_MySurfaceList.get(1).m_ShowVideoInfo, mParamSet.fpm_VideoText2_1());
				updateViewPosition(m_MySurfaceList.get(2).m_ShowVideoInfo, mParamSet.fpm_VideoText2_2());
			} else {
				// With no remote video or more than two, the whiteboard pane fills the area.
				updateViewPosition(lay_EwbScr, mParamSet.fpm_myvideo());
			}
		} else {
			SetThreeScreens(closeCount);
		}

		mLayoutState = 5;
		initTopWindow(); // 修改顶部横栏界面的摆放效果
		updateViewPosition(m_imageView1, mParamSet.fpm_minEncVideo());
		updateViewPosition(m_imageView2, mParamSet.fpm_minEncVideo());
		updateViewPosition(m_imageView3, mParamSet.fpm_minEncVideo());

		updateViewPosition(lay_Notepad, mParamSet.fpm_minEncVideo());
		updateViewPosition(lay_chatText, mParamSet.fpm_lay_chatText());
		updateViewPosition(mBottomLayChat, mParamSet.fpm_left_botton_left());

		mLayoutTop.setBackgroundColor(this.getResources().getColor(R.color.imm_black));
	}

	/**
	 * Picks a tile arrangement from the remote count. When m_ShowMyVideoCloseBtn is true, the
	 * local video joins the grid as one tile; otherwise it stays parked and only remote tiles and
	 * the whiteboard pane are arranged. Most branches take remote tiles in slot order and skip
	 * closed slots and sharing channels.
	 */
	public void SetThreeScreens(int closeCount) {
		if (ActiveMeeting7Activity.m_ShowMyVideoCloseBtn) {
			if (closeCount == 1) { // 1人的时候
				updateViewPosition(m_MySurfaceList.get(0).m_ShowVideoInfo, mParamSet.fpm_VideoText2_1());
				// With a USB camera, the local surface stays where layoutFenpingScreens parked it
				// and only its label moves.
				if (ActiveMeeting7Activity.m_isUsbCamera) {
				} else {
					if (ActiveMeeting7Activity.m_CanCamera2Device) {
						updateViewPosition(mTextureView, mParamSet.fpm_twolay_left());
					} else {
						updateViewPosition(m_MySurfaceList.get(0).m_mySurface , mParamSet.fpm_twolay_left());
					}
				}
				for (int j = 1; j < ActiveMeeting7Activity.m_RcvVideoMaxCount + 1; j++) {
					if (m_MySurfaceList.get(j).isOpen() && !isDshare(m_MySurfaceList.get(j).getnChannel()) ) {
						updateViewPosition(m_MySurfaceList.get(j).m_ShowVideoInfo, mParamSet.fpm_VideoText2_2());
						updateViewPosition(m_MySurfaceList.get(j).m_mySurface, mParamSet.fpm_twolay_right());
						return;
					}
				}
			} else if (closeCount == 2) { // 2人的时候
				// SetF records that the top-right tile is filled, so the next remote video goes to
				// the bottom tile and the method returns.
				boolean SetF = false;
				if (ActiveMeeting7Activity.m_isUsbCamera) {
				} else {
					if (ActiveMeeting7Activity.m_CanCamera2Device) {
						updateViewPosition(mTextureView, mParamSet.fpm_threelay_top_left());
					} else {
						updateViewPosition(m_MySurfaceList.get(0).m_mySurface, mParamSet.fpm_threelay_top_left());
					}
				}
				updateViewPosition(m_MySurfaceList.get(0).m_ShowVideoInfo, mParamSet.fpm_VideoText3_1());
				for (int j = 1; j < ActiveMeeting7Activity.m_RcvVideoMaxCount + 1; j++) {
					if (m_MySurfaceList.get(j).isOpen() && !isDshare(m_MySurfaceList.get(j).getnChannel())) {
						if (SetF) {
							updateViewPosition(m_MySurfaceList.get(j).m_mySurface, mParamSet.fpm_threelay_bottom());
							updateViewPosition(m_MySurfaceList.get(j).m_ShowVideoInfo, mParamSet.fpm_VideoText3_3());
							return;
						} else {
							updateViewPosition(m_MySurfaceList.get(j).m_mySurface, mParamSet.fpm_threelay_top_right());
							updateViewPosition(m_MySurfaceList.get(j).m_ShowVideoInfo, mParamSet.fpm_VideoText3_2());
							SetF = true;
						}
					}
				}
			} else if (closeCount == 3) { // 3人的时候
				// The four-tile layout walks the slots by index without checking isOpen and steps
				// over a sharing slot. Example with no sharing: slots 0, 1, 2 and 3 go to tiles 1,
				// 2, 3 and 4 in turn.
				int iCount = 0;
				if (isDshare(m_MySurfaceList.get(iCount).getnChannel())) {
					iCount++;
				}
				if (ActiveMeeting7Activity.m_isUsbCamera && iCount == 0) {
				} else {
					if (ActiveMeeting7Activity.m_CanCamera2Device && iCount == 0) {
						updateViewPosition(mTextureView, mParamSet.fpm_Four_surfaceEwbclose1());
					} else {
						updateViewPosition(m_MySurfaceList.get(iCount).m_mySurface, mParamSet.fpm_Four_surfaceEwbclose1());
					}
				}
				updateViewPosition(m_MySurfaceList.get(iCount).m_ShowVideoInfo, mParamSet.fpm_VideoText4_1_1());

				if (isDshare(m_MySurfaceList.get(iCount + 1).getnChannel())) {
					iCount++;
				}
				iCount++;

				updateViewPosition(m_MySurfaceList.get(iCount).m_mySurface, mParamSet.fpm_Four_surfaceEwbclose2());
				updateViewPosition(m_MySurfaceList.get(iCount).m_ShowVideoInfo, mParamSet.fpm_VideoText4_1_2());
				if (isDshare(m_MySurfaceList.get(iCount + 1).getnChannel())) {
					iCount++;
				}
				iCount++;
				// An index of 4 is past the four slots that exist with the default count, so no
				// further tile is filled.
				if (iCount == 4) {
					return;
				}
				updateViewPosition(m_MySurfaceList.get(iCount).m_mySurface, mParamSet.fpm_Four_surfaceEwbclose3());
				updateViewPosition(m_MySurfaceList.get(iCount).m_ShowVideoInfo, mParamSet.fpm_VideoText4_1_3());
				if (isDshare(m_MySurfaceList.get(iCount + 1).getnChannel())) {
					iCount++;
				}
				iCount++;
				if (iCount == 4) {
					return;
				}
				updateViewPosition(m_MySurfaceList.get(iCount).m_mySurface, mParamSet.fpm_Four_surfaceEwbclose4());
				updateViewPosition(m_MySurfaceList.get(iCount).m_ShowVideoInfo, mParamSet.fpm_VideoText4_1_4());
			} else if (closeCount == 0) { // 0人的时候
				// With no remote video, the local tile fills the area unless a USB camera is in
				// use.
				if (ActiveMeeting7Activity.m_isUsbCamera) {
				} else {
					if (ActiveMeeting7Activity.m_CanCamera2Device) {
						updateViewPosition(mTextureView, mParamSet.fpm_myvideo());
					} else {
						updateViewPosition(m_MySurfaceList.get(0).m_mySurface, mParamSet.fpm_myvideo());
					}
				}
				updateViewPosition(m_MySurfaceList.get(0).m_ShowVideoInfo, mParamSet.fpm_VideoText1());
			}

		} else {
			// Without the close button, the local video stays parked in every case below.
			if (ActiveMeeting7Activity.m_CanCamera2Device) {
				updateViewPosition(mTextureView, mParamSet.fpm_minEncVideo());
			} else {
				updateViewPosition(m_MySurfaceList.get(0).m_mySurface, mParamSet.fpm_minEncVideo());
			}
			if (closeCount == 1) {
				// The whiteboard pane takes the right half only when it is shown and either
				// surfaceEwb grants permission or the screen mode equals SCR_MODE_SCR. Otherwise
				// the single remote video fills the area.
				if (m_ShowLay_EwbScr && (surfaceEwb.GetmPermission() || mCurScreenMode == SCR_MODE_SCR)) {
					for (int j = 1; j < ActiveMeeting7Activity.m_RcvVideoMaxCount + 1; j++) { // 远端1
						if (m_MySurfaceList.get(j).isOpen()) {
							updateViewPosition(m_MySurfaceList.get(j).m_mySurface, mParamSet.fpm_twolay_left());
							updateViewPosition(m_MySurfaceList.get(j).m_ShowVideoInfo, mParamSet.fpm_VideoText2_1());
							break;
						}
					}
					updateViewPosition(lay_EwbScr, mParamSet.fpm_twolay_right());
					return;
				} else {
					for (int j = 1; j < ActiveMeeting7Activity.m_RcvVideoMaxCount + 1; j++) { // 远端1
						if (m_MySurfaceList.get(j).isOpen()) {
							updateViewPosition(m_MySurfaceList.get(j).m_ShowVideoInfo, mParamSet.fpm_VideoText1());
							updateViewPosition(m_MySurfaceList.get(j).m_mySurface, mParamSet.fpm_myvideo());
							return;
						}
					}
				}
			} else if (closeCount == 2) {
				boolean SetF = false;
				for (int j = 1; j < ActiveMeeting7Activity.m_RcvVideoMaxCount + 1; j++) {
					if (m_MySurfaceList.get(j).isOpen() && !isDshare(m_MySurfaceList.get(j).getnChannel())) {
						if (SetF) {
							updateViewPosition(m_MySurfaceList.get(j).m_mySurface, mParamSet.fpm_twolay_right());
							updateViewPosition(m_MySurfaceList.get(j).m_ShowVideoInfo, mParamSet.fpm_VideoText2_2());
							return;
						} else {
							updateViewPosition(m_MySurfaceList.get(j).m_mySurface, mParamSet.fpm_twolay_left());
							updateViewPosition(m_MySurfaceList.get(j).m_ShowVideoInfo, mParamSet.fpm_VideoText2_1());
							SetF = true;
						}
					}
				}

			}

			else if (closeCount == 3) {
				// iCount counts the remote tiles placed so far: the first goes left-top, the
				// second left-bottom and the third right, after which the method returns.
				int iCount = 0;
				for (int j = 1; j < ActiveMeeting7Activity.m_RcvVideoMaxCount + 1; j++) {
					if (m_MySurfaceList.get(j).isOpen() && !isDshare(m_MySurfaceList.get(j).getnChannel())) {
						if (iCount == 2) {
							updateViewPosition(m_MySurfaceList.get(j).m_mySurface, mParamSet.fpm_threelay_right());
							updateViewPosition(m_MySurfaceList.get(j).m_ShowVideoInfo, mParamSet.fpm_VideoText3_3());
							return;
						} else if (iCount == 0) {
							updateViewPosition(m_MySurfaceList.get(j).m_mySurface, mParamSet.fpm_threelay_left_top());
							updateViewPosition(m_MySurfaceList.get(j).m_ShowVideoInfo, mParamSet.fpm_VideoText3_1());
							iCount = 1;
						} else {
							updateViewPosition(m_MySurfaceList.get(j).m_mySurface, mParamSet.fpm_threelay_left_bottom());
							updateViewPosition(m_MySurfaceList.get(j).m_ShowVideoInfo, mParamSet.fpm_VideoText3_2());
							iCount = 2;

						}
					}
				}
			} else if (closeCount == 0) {
				// With no remote video, the whiteboard pane fills the area.
				updateViewPosition(lay_EwbScr, mParamSet.fpm_myvideo());
			}
		}

	}

	/**
	 * The close button gets match-parent parameters before floatingView is called with the given
	 * view.
	 */
	public void layoutInScreen(View v, View closeButton) {
		updateViewPosition(closeButton, mParamSet.fpm_match_parent());
		floatingView(v);
	}
/*
 * Bridges a native meeting engine and the activity's views. Static callbacks, invoked with frame
 * sizes or raw bytes, check the shared m_isExit gate and either act directly (audio, OpenGL slots)
 * or post numbered messages to mHandler. The instance methods SetcallbackScrData and
 * SetcallbackVideoData then size a w*h*2 byte buffer, register it with
 * NativeFuncs.nativeSetVideoBuffer, and copy it into the matching bitmap on later calls of the
 * same size. Slot 0 of m_MySurfaceList is the local picture and slots 1..m_RcvVideoMaxCount hold
 * remote streams, so stream number n always maps to slot n+1.
 */

  	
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
	/**
	 * Always replaced together with bmpBufferScreen, which wraps this array, so the buffer and the
	 * array share the same bytes.
	 */
	static byte[] mPixelScreen;//远端桌面画面的像素数据 
	
	View toastRoot;
	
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
	public static int CNTS_EWBPage = 8;
	public static int CNTS_EWBFileDown = 9;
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
	private static String mStrRcvText = null;//累计接收的文本内容
	private static String sendFileName = null;
	public static boolean isInput = false;

	public static int CNTS_ScreenCast = 17; //屏幕共享消息

	public static int CNTS_LoginFailed = 1; //登录失败
	public static int CNTS_LoginInit = 2;
	public static int CNTS_UserLogin = 3; //房间内用户登录进来的消息
	public static int CNTS_UserLogout = 4; //房间内用户退出去的消息
	public static int CNTS_UserStatus = 5; //房间内用户状态信息
	public static int CNTS_StartVoice = 6;
	public static int CNTS_StopVoice = 7;
	public static int CNTS_ClassStatus = 10;
	public static int CNTS_HtmlText = 11;
	public static int CNTS_RoomList = 12; //返回房间列表
	public static int CNTS_VideoCast = 13; //视频广播信息
	public static int CNTS_USERLIST = 14;
	public static int CNTS_USER_OTHER_STATUS = 15;
	public static int CNTS_RoomName = 16;
	public static int CNTS_KICKOUT = 18;
	public static int CNTS_CALLPHONE = 19;
	public static int CNTS_CALLPHONETIMEOUT = 20;
	public static int CNTS_CALLPHONEDOWNGKFAILURE = 21;
	public static int CNTS_CALLPHONEGETGKFAILURE = 23;
	public static int CNT_SEND_FILE = 22;
	public static int CNTS_CALLLOSTPACK = 24;
	public static int CNTS_CALLLOSTPACK_INDEX = 25;
	public static int CNTS_CALLMYVIDEOLENGTH = 26;
	public static int CNTS_CALLCALCVOLUME = 27;
	public static int CNTS_CNT_PopWinShow = 28;
	public static int CNTS_JsonCmd = 40;    // Json消息

	public static int CNTS_CNT_UploadCallbackstatus = 161; //上传文件状态信息
	public static int CNTS_CNT_RequestEWbDataAll = 60;//请求全部EWB数据

	public static int CNTS_CombineStreamInfo = 36; //多码流信息
	public static int CNTS_BandwidthChanged = 35;  //码流带宽变化
	public static ArrayList<StreamIDCls> m_StreamIDclsList = null;

	public static class StreamIDCls {
		public int m_StreamID = 0;
		public int m_StreamWidth = 0;
		public int m_StreamHeight = 0;
		public int m_StreamnBandwidth = 0;
		public String m_h265 = "H.264 ";
		public boolean m_ish265 = false;
	}

	public static void callbackStatus(byte[] rcvByteData, int rcvDataLen, int cmd) {
		int nValue = 0;
		byte[] temp = null;
		if(!m_isExit) return;
		if (cmd == CNTS_LoginInit) {
			Message m = AppMessage.GetMessage(mHandler, 1016);
			mHandler.sendMessage(m);
			temp = new byte[4];
			System.arraycopy(rcvByteData, 0, temp, 0, 4);
			UserStatus.mMyUserID = UDPServer.toIntegerLE(temp);
			int k = 4;
			isInput = true;

			byte[] mtemp = new byte[4];
			System.arraycopy(rcvByteData, k, mtemp, 0, 4);
			k += 4;
			m_roomtype = UDPServer.toIntegerLE(mtemp);

			System.arraycopy(rcvByteData, k, mtemp, 0, 4);
			m_MaxBandWidth = UDPServer.toIntegerLE(mtemp);
			m = AppMessage.GetMessage(Login1Activity.myHandler, 1070);
			Login1Activity.myHandler.sendMessage(m);
		}
		 else if (cmd==CNTS_CNT_UploadCallbackstatus){
			try{
				byte[] tempNum = new byte[4];
	//		nLength	int	文件名长度
			System.arraycopy(rcvByteData, 0, tempNum, 0, 4);
			int mLength = UDPServer.toIntegerLE(tempNum);
			int n=0 ;
			n+=4;
	//		strFilename	char[]	文件名
			byte[] tempStr=new byte[mLength];
			System.arraycopy(rcvByteData, n, tempStr, 0, mLength);
			String strFilename=new String(tempStr);
			n+=mLength;
		////上传id:
			byte[] nuTemp=new byte[4];
			System.arraycopy(rcvByteData, n, nuTemp, 0, 4);
			n+=4;
			int uploadId=UDPServer.toIntegerLE(nuTemp);
	//		nCurPage	int	当前页
			byte[] nCurTemp=new byte[4];
			System.arraycopy(rcvByteData, n, nCurTemp, 0, 4);
			n+=4;
			int nCurPage=UDPServer.toIntegerLE(nCurTemp);
	//		nTotalPage	int	总页数
			byte[] nTotalPageTemp=new byte[4];
			System.arraycopy(rcvByteData, n, nTotalPageTemp, 0, 4);
			n+=4;
			int nTotalPage=UDPServer.toIntegerLE(nTotalPageTemp);
	//		nConvertRes	int	转换结果
			byte[] nConvertResTemp=new byte[4];
			System.arraycopy(rcvByteData, n, nConvertResTemp, 0, 4);
			n+=4;
			int nConvertRes=UDPServer.toIntegerLE(nConvertResTemp);
	//		nConvertStatus	int	转换状态
			byte[] nConvertStatusTemp=new byte[4];
			System.arraycopy(rcvByteData, n, nConvertStatusTemp, 0, 4);
			n+=4;
			int nConvertStatus=UDPServer.toIntegerLE(nConvertStatusTemp);
	//		nStatus	int
			byte[] nStatusTemp=new byte[4];
			System.arraycopy(rcvByteData, n, nStatusTemp, 0, 4);
			int nStatus=UDPServer.toIntegerLE(nStatusTemp);
			if(nStatus == 2 || nStatus == 5){
				Message msg = AppMessage.GetMessage(mHandler, 1079);
				Bundle bundle=new Bundle();
				bundle.putInt("status",nStatus);
				bundle.putInt("percentage",nTotalPage);
				bundle.putInt("ncurpage",nCurPage);
				msg.setData(bundle);
				mHandler.sendMessage(msg);
			}
				Log.i("ActiveMeeting", "callbackEWBData 60 CNTS_CNT_UploadCallbackstatus nCurPage:"+nCurPage + " nTotalPage:"+nTotalPage
							+" nConvertRes:"+nConvertRes + " nConvertStatus:"+nConvertStatus+" nStatus:"+nStatus);

		}catch (Exception eex){
			Log.i("ActiveMeeting", "callbackEWBData 60 CNTS_CNT_UploadCallbackstatus Exception");
			}
		}
		else if(cmd == 31)
		{
			try{
				byte szNameTemp[] = new byte[4];
				System.arraycopy(rcvByteData, 0, szNameTemp,0,4);
				int nLength = UDPServer.toIntegerLE(szNameTemp);

				byte[] szUrlTemp = new byte[nLength];
				System.arraycopy(rcvByteData,4,szUrlTemp,0,nLength);
				String strUrl = new String(szUrlTemp);

				m_strCNT_LiveUpdateUrl = strUrl;
				SetLiveUpdateUrl();
				Message msg = AppMessage.GetMessage(mHandler, 1013);
				mHandler.sendMessage(msg);
			}
			catch(Exception exception){}
			return;
		}
		else if (cmd == 149) { //视频数据
			if (m_isonPauseLogin)
				return;
			if (rcvByteData == null || rcvByteData.length < 30)
				return;
			int nVideoSrcIndex = UDPServer.toIntegerLE2(rcvByteData, 4);
			int nSrcID = UDPServer.toIntegerLE2(rcvByteData, 8);
			long lTimeStamp = UDPServer.toIntegerLE2(rcvByteData, 12);
			int nFrameInfo = UDPServer.toIntegerLE2(rcvByteData, 16);
			int nDataLength = UDPServer.toIntegerLE2(rcvByteData, 20);
			byte bFrameType = rcvByteData[24];
			short wVideoWidth = UDPServer.toShort2(rcvByteData, 25);
			short wVideoHeight = UDPServer.toShort2(rcvByteData, 27);
			int nCodecType = 0xff & rcvByteData[29];

			if (nVideoSrcIndex < -1 || nVideoSrcIndex + 1 >= m_MySurfaceList.size())
				return;
			if (nDataLength < 6 || nDataLength - 6 > rcvByteData.length - 30)
				return;
			MySurfaceCLS mySurface = m_MySurfaceList.get(nVideoSrcIndex + 1);
			if (mFlagAboveGingerbread2 && mySurface.m_GLRenderer != null) {
				mySurface.m_GLRenderer.onRcvH264Data(lTimeStamp, nFrameInfo, nCodecType, nSrcID, wVideoWidth, wVideoHeight, rcvByteData, 30, nDataLength - 6);
			} else if (mySurface.m_VidDecWindow != null) {
				mySurface.m_VidDecWindow.onRcvH264Data(lTimeStamp, nFrameInfo, nCodecType, nSrcID, wVideoWidth, wVideoHeight, rcvByteData, 30, nDataLength - 6);
			}
		}
		else if (cmd == CNTS_LoginFailed) {
			Message msg = null;
			if (!isLogined) {
				temp = new byte[4];
				System.arraycopy(rcvByteData, 0, temp, 0, 4);
				nValue = UDPServer.toIntegerLE(temp);
				msg = AppMessage.GetMessage(Login1Activity.myHandler, 1071, nValue);
				Login1Activity.myHandler.sendMessage(msg);
			} else {
				msg = AppMessage.GetMessage(mHandler, 1017);
				mHandler.sendMessage(msg);
			}
		} else if (cmd == CNTS_KICKOUT) {
			Message msg = AppMessage.GetMessage(mHandler, 1018);
			mHandler.sendMessage(msg);
		} else if (cmd == CNTS_CALLLOSTPACK) {
			try {
				temp = new byte[4];
				System.arraycopy(rcvByteData, 0, temp, 0, 4);
				nUpLostRate = UDPServer.toIntegerLE(temp);

				System.arraycopy(rcvByteData, 4, temp, 0, 4);
				nUpRealLostRate = UDPServer.toIntegerLE(temp);

				System.arraycopy(rcvByteData, 8, temp, 0, 4);
				nUpRestoreLostRate = UDPServer.toIntegerLE(temp);

				System.arraycopy(rcvByteData, 12, temp, 0, 4);
				nDownLostRate = UDPServer.toIntegerLE(temp);

				System.arraycopy(rcvByteData, 16, temp, 0, 4);
				nDownRealLostRate = UDPServer.toIntegerLE(temp);

				System.arraycopy(rcvByteData, 20, temp, 0, 4);
				nDownRestoreLostRate = UDPServer.toIntegerLE(temp);
			} catch (Exception e) {
				Log.d("ActiveMeeting", "catch Exception");
			}
			Message msg = AppMessage.GetMessage(mHandler, 1023);
			mHandler.sendMessage(msg);
		} else if (cmd == CNTS_CALLMYVIDEOLENGTH) {
			try {
				temp = new byte[4];
				System.arraycopy(rcvByteData, 0, temp, 0, 4);
				int nLength = UDPServer.toIntegerLE(temp);
				MySurfaceCLS mysFace = m_MySurfaceList.get(0);
				mysFace.m_videoData.nGetDataLength += nLength;
			} catch (Exception exception) {
			}
		} else if (cmd == CNTS_CombineStreamInfo) {
			try {
				int idx = 0;
				ArrayList<StreamIDCls> streamList = new ArrayList<StreamIDCls>();
				byte szIntTemp[] = new byte[4];

				System.arraycopy(rcvByteData, idx, szIntTemp, 0, 4);
				idx += 4;
				Stream_Set_Dlg.m_nCurStreamID = UDPServer.toIntegerLE(szIntTemp);

				System.arraycopy(rcvByteData, idx, szIntTemp, 0, 4);
				idx += 4;
				int nStreamCount = UDPServer.toIntegerLE(szIntTemp);

				for (int i = 0; i < nStreamCount; i++) {
					StreamIDCls stStreamIDCls = new StreamIDCls();

					System.arraycopy(rcvByteData, idx, szIntTemp, 0, 4);
					idx += 4;
					stStreamIDCls.m_StreamID = UDPServer.toIntegerLE(szIntTemp);
					System.arraycopy(rcvByteData, idx, szIntTemp, 0, 4);
					idx += 4;
					stStreamIDCls.m_StreamWidth = UDPServer.toIntegerLE(szIntTemp);
					System.arraycopy(rcvByteData, idx, szIntTemp, 0, 4);
					idx += 4;
					stStreamIDCls.m_StreamHeight = UDPServer.toIntegerLE(szIntTemp);
					System.arraycopy(rcvByteData, idx, szIntTemp, 0, 4);
					idx += 4;
					stStreamIDCls.m_StreamnBandwidth = UDPServer.toIntegerLE(szIntTemp);

					System.arraycopy(rcvByteData, idx, szIntTemp, 0, 4);
					idx += 4;
					int iH265 = UDPServer.toIntegerLE(szIntTemp);
					if (iH265 == 0x0a) {
						stStreamIDCls.m_h265 = "H.265 ";
						stStreamIDCls.m_ish265 = true;
					}
					streamList.add(stStreamIDCls);
				}
				Message msg = AppMessage.GetMessage(mHandler, 1012);
				msg.obj = streamList;
				mHandler.sendMessage(msg);
			} catch (Exception exception) {
				Log.e("ActiveMeeting", "CNTS_CombineStreamInfo error");
			}
		} else if (cmd == CNTS_BandwidthChanged)
		{
			try{
			int idx = 0;
			int sizeByte = 1;
			byte byteTemp[] = new byte[sizeByte];
			System.arraycopy(rcvByteData, idx, byteTemp, 0, sizeByte);
			idx += sizeByte;

			if ( UDPServer.tobyte(byteTemp)==1 )
			{
				sizeByte = 1;
				byteTemp = new byte[sizeByte];
				System.arraycopy(rcvByteData, idx, byteTemp, 0, sizeByte);

				UDPServer.tobyte(byteTemp);
			}
			else
			{
				sizeByte = 4;
				byteTemp = new byte[sizeByte];
				System.arraycopy(rcvByteData, idx, byteTemp, 0, sizeByte);
				int nBandwidth = UDPServer.toIntegerLE(byteTemp);
				Message msg = AppMessage.GetMessage(mHandler, 1015, nBandwidth);
				mHandler.sendMessage(msg);
			}
		} catch (Exception exception) {
			Log.e("ActiveMeeting", "CNTS_BandwidthChanged error");
		}


		}
		else if (cmd == CNTS_CNT_PopWinShow)
		{
				//4	CombineID 组合ID
				//1 这个组合拥有的子通道的个数：M
				//                    M个以下的信息：
				//    4	ChannelID	拥有的通道ID或者自身ID

				try {
					byte[] szIntTemp = new byte[4];
					byte[] szunsignedTemp=new byte[1];
					int pos = 0;

					System.arraycopy(rcvByteData, pos, szIntTemp, 0, 4);
					pos += 4;
					int CombineID = UDPServer.toIntegerLE(szIntTemp);

					System.arraycopy(rcvByteData, pos, szunsignedTemp, 0, 1);
					pos += 1;
					int uiCount = UDPServer.tobyte(szunsignedTemp);


					for (int i = 0; i < uiCount; i++) {

						//4	ChannelID	拥有的通道ID或者自身ID
						System.arraycopy(rcvByteData, pos, szIntTemp, 0, 4);
						pos+=4;

						if( UDPServer.toIntegerLE(szIntTemp)==(byte)1) {//自己的面板信息
									if(CombineID == 0){
										short nM = 0, nH = 0, pcx = 0, pcy = 0, wcw = 0, wch = 0;
										nM = UDPServer.toShort2(rcvByteData, pos);
										pos += 2;
										nH = UDPServer.toShort2(rcvByteData, pos);
										pos += 2;

										//2	cx
										//2	cy
										//2	cw
										//2	ch
										pcx = UDPServer.toShort2(rcvByteData, pos);
										pos += 2;
										pcy = UDPServer.toShort2(rcvByteData, pos);
										pos += 2;
										wcw = UDPServer.toShort2(rcvByteData, pos);
										pos += 2;
										wch = UDPServer.toShort2(rcvByteData, pos);
										pos += 2;
										if (!((nM == nMouldWidth) && (nH == nMouldHeight) && m_cx == pcx && m_cy == pcy && m_cw == wcw && m_ch == wch)) {
											nMouldWidth = nM;
											nMouldHeight = nH;
											m_cx = pcx;
											m_cy = pcy;
											m_cw = wcw;
											m_ch = wch;
											SetMessageSurfaceIndex();
										}
									}

							}else //别人的面板，读取后跳过
							{
								//4 + 1 + 4个2字节字段
								System.arraycopy(rcvByteData, pos, szIntTemp, 0, 4);
								UDPServer.toIntegerLE(szIntTemp);
								pos+=4;

								System.arraycopy(rcvByteData, pos, szunsignedTemp, 0, 1);
								UDPServer.tobyte(szunsignedTemp);
								pos+=1;

								UDPServer.toShort2(rcvByteData, pos);
								pos+=2;
								UDPServer.toShort2(rcvByteData, pos);
								pos+=2;
								UDPServer.toShort2(rcvByteData, pos);
								pos+=2;
								UDPServer.toShort2(rcvByteData, pos);
								pos+=2;
								}

							}

					if (CombineID != m_nShowMyVideoImg) {
						m_nShowMyVideoImg = CombineID;
						m_ShowVideoIndex = 0;
						SetMessageSurfaceIndex();
					}

				} catch (Exception exception) {
				}
			}
		else if (cmd == CNTS_CALLCALCVOLUME) {
			try {
				byte[] tempVolume = new byte[4];
				System.arraycopy(rcvByteData, 0, tempVolume, 0, 4);
				UDPServer.toIntegerLE(tempVolume);
				System.arraycopy(rcvByteData, 4, tempVolume, 0, 4);
			} catch (Exception exception) {
			}
		} else if (cmd == CNTS_CALLLOSTPACK_INDEX) {
			try {
				byte[] tempLostPack = new byte[4];
				System.arraycopy(rcvByteData, 0, tempLostPack, 0, 4);
				int nVidIndex = UDPServer.toIntegerLE(tempLostPack);
				System.arraycopy(rcvByteData, 4, tempLostPack, 0, 4);
				int nWidth = UDPServer.toIntegerLE(tempLostPack);
				System.arraycopy(rcvByteData, 8, tempLostPack, 0, 4);
				int nHeight = UDPServer.toIntegerLE(tempLostPack);
				System.arraycopy(rcvByteData, 12, tempLostPack, 0, 4);
				int nBytes = UDPServer.toIntegerLE(tempLostPack);
				System.arraycopy(rcvByteData, 16, tempLostPack, 0, 4);
				int nFourCC = UDPServer.toIntegerLE(tempLostPack);
				System.arraycopy(rcvByteData, 20, tempLostPack, 0, 4);
				int channel = UDPServer.toIntegerLE(tempLostPack);
				System.arraycopy(rcvByteData, 24, tempLostPack, 0, 4);
				int nSrcID = UDPServer.toIntegerLE(tempLostPack);
				if (channel != 110) {
					for (int i = 0; i < m_MySurfaceList.size(); i++) {
						if ((m_MySurfaceList.get(i).getM_nSrcID() == nSrcID) && (m_MySurfaceList.get(i).getnChannel() == channel) && m_MySurfaceList.get(i).m_VidDecWindow != null) {
							if (nFourCC == 10) {
								// H.265 码流，必要时切换解码器
								m_MySurfaceList.get(i).m_h265 = "H.265 ";
								if (m_MySurfaceList.get(i).m_VidDecWindow.m_decodetype == 0) {
									m_MySurfaceList.get(i).m_VidDecWindow.m_decodetype = 1;
									m_MySurfaceList.get(i).m_VidDecWindow.ChangeDecodeH265Orh264(m_MySurfaceList.get(i).m_mySurface.getHolder().getSurface());
								}
							}
							else {
								if (m_MySurfaceList.get(i).m_VidDecWindow.m_decodetype == 1) {
									m_MySurfaceList.get(i).m_VidDecWindow.m_decodetype = 0;
									m_MySurfaceList.get(i).m_VidDecWindow.ChangeDecodeH265Orh264(m_MySurfaceList.get(i).m_mySurface.getHolder().getSurface());
								}
								m_MySurfaceList.get(i).m_h265 = "H.264 ";
							}
						}


					}
				}
				m_MySurfaceList.get(nVidIndex + 1).m_videoData.nWidth = nWidth;
				m_MySurfaceList.get(nVidIndex + 1).m_videoData.nGetDataLength += nBytes;
				m_MySurfaceList.get(nVidIndex + 1).m_videoData.nHeight = nHeight;
 				m_MySurfaceList.get(nVidIndex + 1).m_videoData.m_frame_rate++;
			} catch (Exception exception) {
				Log.d("ActiveMeeting", "catch Exception");
			}
		} else if (cmd == CNTS_CALLPHONE) {
			Meeting_GridView_Dlg.closeProgressDialog();
			temp = new byte[4];
			System.arraycopy(rcvByteData, 0, temp, 0, 4);
			nValue = UDPServer.toIntegerLE(temp);
			if (nValue == 0) {
				Message msg = AppMessage.GetMessage(mHandler, 1021);
				mHandler.sendMessage(msg);
			} else {
				Message msg = AppMessage.GetMessage(mHandler, 1020);
				mHandler.sendMessage(msg);
			}
			return;
		} else if (cmd == CNTS_CALLPHONEDOWNGKFAILURE) {
			Meeting_GridView_Dlg.closeProgressDialog();
			Message msg = AppMessage.GetMessage(mHandler, 1020);
			mHandler.sendMessage(msg);
			return;
		} else if (cmd == CNTS_CALLPHONEGETGKFAILURE) {
			Meeting_GridView_Dlg.closeProgressDialog();
			Message msg = AppMessage.GetMessage(mHandler, 1020);
			mHandler.sendMessage(msg);
			return;
		} else if (cmd == CNTS_CALLPHONETIMEOUT) {
			Meeting_GridView_Dlg.closeProgressDialog();
			Message msg = AppMessage.GetMessage(mHandler, 1020);
			mHandler.sendMessage(msg);
			return;
		} else if (cmd == CNTS_StartVoice) {
			Message msg = AppMessage.GetMessage(mHandler, 1022);
			mHandler.sendMessage(msg);
		} else if (cmd == CNTS_StopVoice) {
			Message msg = AppMessage.GetMessage(mHandler, 1025);
			mHandler.sendMessage(msg);
		} else if (cmd == CNTS_EWBPage) {
			Message msg = AppMessage.GetMessage(mHandler, 1074, rcvDataLen);
			msg.obj = rcvByteData;
			mHandler.sendMessage(msg);
		} else if (cmd == CNTS_ScreenCast) {
			temp = new byte[4];
			System.arraycopy(rcvByteData, 0, temp, 0, 4);
			nValue = UDPServer.toIntegerLE(temp);
			Message msg = AppMessage.GetMessage(mHandler, 1028, nValue);
			mHandler.sendMessage(msg);
		} else if (cmd == CNTS_EWBFileDown) {
			if (rcvByteData == null || rcvByteData.length < 5)
				return;
			temp = new byte[4];
			System.arraycopy(rcvByteData, 0, temp, 0, 4);
			nValue = UDPServer.toIntegerLE(temp);
			if (nValue < 0 || nValue > rcvByteData.length - 5)
				return;

			byte[] tempfilename = new byte[nValue];
			System.arraycopy(rcvByteData, 4, tempfilename, 0, nValue);
			String filename = new String(tempfilename);
			byte DocType = rcvByteData[nValue + 4];
			Log.d("ActiveMeeting", "file download finish, file:" + filename + ", type:" + DocType);
			if (DocType == 0) {
				sendFileName = filename;
				Message msg = AppMessage.GetMessage(mHandler, 1063);
				mHandler.sendMessage(msg);
			} else if(DocType == 4){
				Message msg = AppMessage.GetMessage(mHandler,1073,filename);
				mHandler.sendMessage(msg);
			}
		}
		 else if (cmd == CNTS_UserStatus) {
			Log.d("CNTS_VideoCast","CNTS_UserStatus:"+CNTS_UserStatus);
			if (mUserStatus != null)
				mUserStatus.OnSetUserStatus(rcvByteData, rcvDataLen);
		} else if (cmd == CNTS_ClassStatus) {
			if (mUserStatus != null)
				mUserStatus.OnSetRoomStatus(rcvByteData, rcvDataLen);
		} else if (cmd == CNTS_HtmlText) {
			rcvText = new String(rcvByteData);
			mStrRcvText+=rcvText;
			Message msg = AppMessage.GetMessage(mHandler, 1029);
			mHandler.sendMessage(msg);
		} else if (cmd == CNTS_RoomList) {
			mClassList.OnGetRoomListData(rcvByteData, rcvDataLen);
			Message msg = AppMessage.GetMessage(mHandler, 1051);
			mHandler.sendMessage(msg);
		} else if (cmd == CNTS_RoomName) {
			if (rcvByteData == null || rcvDataLen < 4 || rcvByteData.length < 4)
				return;
			temp = new byte[rcvDataLen];
			System.arraycopy(rcvByteData, 0, temp, 0, 4);
			int nStrLen = UDPServer.toIntegerLE(temp);
			if (nStrLen > 0 && nStrLen <= rcvByteData.length - 4 && nStrLen <= temp.length) {
				System.arraycopy(rcvByteData, 4, temp, 0, nStrLen);
				try {
					mRoomName=localHelper.getStringFromeServerString(temp,0,nStrLen);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			Message msg = AppMessage.GetMessage(mHandler, 1052);
			mHandler.sendMessage(msg);
		} else if (cmd == CNTS_VideoCast) {
			Log.d("CNTS_VideoCast","CNTS_VideoCast:"+CNTS_VideoCast);
			int i = 0;
			boolean bStart;
			temp = new byte[4];
			System.arraycopy(rcvByteData, i, temp, 0, 4);
			i += 4;
			int nVidDecodeIndex = UDPServer.toIntegerLE(temp);

			System.arraycopy(rcvByteData, i, temp, 0, 4);
			i += 4;
			if (UDPServer.toIntegerLE(temp) == 1)
				bStart = true;
			else
				bStart = false;

			System.arraycopy(rcvByteData, i, temp, 0, 4);
			i += 4;
			int nSrcID = UDPServer.toIntegerLE(temp);

			System.arraycopy(rcvByteData, i, temp, 0, 4);
			int nChannel = UDPServer.toIntegerLE(temp);

			Message msg = AppMessage.GetMessage(mHandler, 1011);
			Bundle b = new Bundle();
			b.putInt("nChannel", nChannel);
			b.putBoolean("bStart", bStart);
			b.putInt("nSrcID", nSrcID);
			b.putInt("nVidDecodeIndex", nVidDecodeIndex);
			msg.setData(b);
			mHandler.sendMessage(msg);

			if (nSrcID == -16) {
				if (bStart) {
					msg = AppMessage.GetMessage(mHandler, 1054, nVidDecodeIndex);
					mHandler.sendMessage(msg);
				} else {
					msg = AppMessage.GetMessage(mHandler, 1055, nVidDecodeIndex);
					mHandler.sendMessage(msg);
				}
			} else {
				msg = AppMessage.GetMessage(mHandler, 1053, nVidDecodeIndex);
				mHandler.sendMessage(msg);
			}
		} else if (cmd == CNTS_USER_OTHER_STATUS) {
			UserList.UserOtherStatus status = mUserList.onUserOtherStatus(rcvByteData, rcvDataLen);
			if (status != null) {
				Message msg = AppMessage.GetMessage(mHandler, 1057, status);
				mHandler.sendMessage(msg);
			}
		} else if (cmd == CNTS_USERLIST) {
			Message msg = AppMessage.GetMessage(mHandler, 1058);
			mHandler.sendMessage(msg);
		} else if (cmd == CNTS_UserLogin) {
			UserList.UserInfo info = mUserList.onUserLogin(rcvByteData, rcvDataLen);
			if (info != null) {
				Message msg = AppMessage.GetMessage(mHandler, 1060, info);
				mHandler.sendMessage(msg);
			}
		} else if (cmd == CNTS_UserLogout) {
			int userID = mUserList.onUserLogout(rcvByteData, rcvDataLen);
			if (userID != -1) {
				Message msg = AppMessage.GetMessage(mHandler, 1061, userID);
				mHandler.sendMessage(msg);
			}
		} else if (cmd == CNT_SEND_FILE) {
			try {
			temp = new byte[4];
			System.arraycopy(rcvByteData, 0, temp, 0, 4);
		    sendFileSrcID = UDPServer.toIntegerLE(temp);

			int nFileNO;
			int i = 4;

			System.arraycopy(rcvByteData, i, temp, 0, 4);
			i += 4;
			nFileNO = UDPServer.toIntegerLE(temp);

			System.arraycopy(rcvByteData, i, temp, 0, 4);
			i += 4;
			int nLen = UDPServer.toIntegerLE(temp);

			byte[] tmp = new byte[nLen];
			System.arraycopy(rcvByteData, i, tmp, 0, nLen);
			i += nLen;
			sendFileName = new String(tmp);

			System.arraycopy(rcvByteData, i, temp, 0, 4);
			i += 4;
			sendFileSize = UDPServer.toIntegerLE(temp);

			fileType = rcvByteData[i];
			if (fileType == 0) {
				Message msg = AppMessage.GetMessage(mHandler, 1062);
				mHandler.sendMessage(msg);
			}}catch (Exception exception){
            }

		} else if(cmd == CNTS_CNT_RequestEWbDataAll){
			try{
			// uid int, nSCmd byte
			temp = new byte[4];
			System.arraycopy(rcvByteData, 0, temp, 0, 4);
			int uid=UDPServer.toIntegerLE(temp);
			byte[] tagTemp=new byte[1];
			System.arraycopy(rcvByteData, 4, tagTemp, 0, 1);
			int nSCmd= UDPServer.tobyte(tagTemp);
			Log.i("ActiveMeeting", "CNTS_CNT_RequestEWbDataAll: uid"+uid+" nsCmd+"+nSCmd);
			if(nSCmd==3){
				surfaceEwb.snapToDestination(uid);
				surfaceEwb.sentAllDataEwb(uid);
			}
		}catch (Exception ec){
			Log.i("ActiveMeeting", "CNTS_CNT_RequestEWbDataAllError: uid"+ec.getMessage());
		}
		}else if(cmd == CNTS_JsonCmd){
			try{
			int nLength = rcvDataLen-4;
			byte szzTemp[] = new byte[nLength];
			System.arraycopy(rcvByteData,4,szzTemp,0,nLength);
			String strTemp = new String(szzTemp);

			Message msg = AppMessage.GetMessage(mHandler, 2001, strTemp);
			mHandler.sendMessage(msg);}
			catch (Exception ec)
			{
			}

		}
		else if(cmd == 64){//CNT_VIDEOOSDINFO
			try {
			Log.i("ActiveMeeting", "CNT_VIDEOOSDINFO start");
			byte intHeader[] = new byte[4];
			System.arraycopy(rcvByteData,0,intHeader,0,4);
			m_osd_color = UDPServer.toIntegerLE(intHeader);

			byte intSize[] = new byte[2];
			System.arraycopy(rcvByteData,4,intSize,0,2);
			m_osd_size = UDPServer.toIntegerLE2(intSize);

			byte intPos[] = new byte[1];
			System.arraycopy(rcvByteData,6,intPos,0,1);
			m_osd_pos = UDPServer.tobyte(intPos);

			Message msg = Message.obtain();
			msg.what = 2009;
			Bundle b = new Bundle();
			if(m_osd_pos==0)//自定义
			{
				byte leftTem[] = new byte[2];
				System.arraycopy(rcvByteData,7,leftTem,0,2);
				m_osd_left = UDPServer.toIntegerLE2(leftTem);

				byte topTem[] = new byte[2];
				System.arraycopy(rcvByteData,9,topTem,0,2);
				m_osd_top = UDPServer.toIntegerLE2(topTem);

				b.putInt("m_osd_left",m_osd_left);
				b.putInt("m_osd_top",m_osd_top);

			}
			b.putInt("m_osd_color",m_osd_color);
			b.putInt("m_osd_size",m_osd_size);
			b.putInt("m_osd_pos",m_osd_pos);
			msg.setData(b);
			mHandler.sendMessage(msg);
			Log.i("ActiveMeeting", "CNT_VIDEOOSDINFO end");
			} catch (Exception ec) {
			}
		}
		else if(cmd == 33) { //CNT_SHOWTEXT
			try {
			Message msg = AppMessage.GetMessage(mHandler, 2002);
			int idex=0;
			byte showBuff[] = new byte[1];
			System.arraycopy(rcvByteData,idex,showBuff,0,1);
			idex+=1;
			int nShow = UDPServer.tobyte(showBuff);

			Bundle b = new Bundle();
			b.putInt("Show",nShow);

			if(nShow==0)//0 表示关
			{
				msg.setData(b);
				mHandler.sendMessage(msg);
			}
			else {

				byte FontColorBuff[] = new byte[4];
				System.arraycopy(rcvByteData,idex,FontColorBuff,0,4);
				idex+=4;
				int nFontColor = UDPServer.toIntegerLE(FontColorBuff);

				byte FontSizeBuff[] = new byte[4];
				System.arraycopy(rcvByteData,idex,FontSizeBuff,0,4);
				idex+=4;
				int nFontSize = UDPServer.toIntegerLE(FontSizeBuff);

				byte AutoCloseBuff[] = new byte[1];
				System.arraycopy(rcvByteData,idex,AutoCloseBuff,0,1);
				idex+=1;
				int nAutoClose = UDPServer.tobyte(AutoCloseBuff);

				byte ShowTimeBuff[] = new byte[4];
				System.arraycopy(rcvByteData,idex,ShowTimeBuff,0,4);
				idex+=4;
				int nShowTime = UDPServer.toIntegerLE(ShowTimeBuff);

				byte RollBuff[] = new byte[1];
				System.arraycopy(rcvByteData,idex,RollBuff,0,1);
				idex+=1;
				int nRoll= UDPServer.tobyte(RollBuff);

				byte RollRateBuff[] = new byte[4];
				System.arraycopy(rcvByteData,idex,RollRateBuff,0,4);
				idex+=4;
				int nRollRate = UDPServer.toIntegerLE(RollRateBuff);

				byte TextLenBuff[] = new byte[4];
				System.arraycopy(rcvByteData,idex,TextLenBuff,0,4);
				idex+=4;
				int nTextLen= UDPServer.toIntegerLE(TextLenBuff);

				byte TextDataBuff[] = new byte[nTextLen];
				System.arraycopy(rcvByteData,idex,TextDataBuff,0,nTextLen);
				//文字按GBK编码
				String strTextData=new String(TextDataBuff, 0,nTextLen,"GBK");
				Log.d("ActiveMeeting7","Show="+nShow+" FontColor="+nFontColor+"FontSize="+nFontSize+
						"  AutoClose="+nAutoClose+"  ShowTime="+nShowTime+"  Roll="+nRoll+"  RollRate="+nRollRate+
						"  TextLen="+nTextLen+"  strTextData="+strTextData);

				b.putInt("Show",nShow);
				b.putInt("FontColor",nFontColor);
				b.putInt("FontSize",nFontSize);
				b.putInt("AutoClose",nAutoClose);
				b.putInt("ShowTime",nShowTime);
				b.putInt("Roll",nRoll);
				b.putInt("RollRate",nRollRate);
				b.putString("strTextData",strTextData);

				msg.setData(b);
				mHandler.sendMessage(msg);
			}
			} catch (Exception ec) {
			}
		}
	}
/*
 * Keeps the meeting screen's video slots, user flags and device settings in step with the native
 * layer, and exchanges JSON control messages with it. Slot changes from SetCNTS_VideoCast and
 * SetCNTS_VideoCast2 update the shared static m_MySurfaceList and mUserList, then post message
 * 1031 to mHandler so the UI redraws. JsonParser dispatches incoming JSON strings on "cmd": 106
 * applies settings to configEntity, 104 builds a media-info reply, and 110 asks the user to
 * confirm a sign-in. configEntity, vidEncWnd, mHandler and mMainHandler must be set before these
 * methods run, or they fail on null.
 */


    /**
     * Built by SetJson and read by SetJSON_GetMediaInfo right after, so it only reflects the
     * settings as of the latest reply.
     */
    JsonBody jsonbody;

    /**
     * Receives message 2004 through _vcR; mHandler receives 1031, 1066 and 2010.
     */
    static MainHandler mMainHandler;

    /** Posts message 2004 to the main handler. */
    static Runnable _vcR = new Runnable() {
        @Override
        public void run() {
            Message msg = AppMessage.GetMessage(mMainHandler, 2004);
            mMainHandler.sendMessage(msg);
        }
    };

    private String[] listrecording_equipment;
    private String[] listSize;


    /**
     * SetcomputeScroll moves the marquee m_RollRate + 3 pixels per call.
     */
    int m_RollRate;


    /**
     * One supported capture size, sent as a width/height pair inside a video's "arr_size" list.
     */
    public class ViewSize {
        int width;
        int height;
    }


    /**
     * Describes one capture channel for the media-info reply; SetJson fills only channel 0.
     */
    public class Video {
        int channel;
        String name;
        int width;
        int height;
        int bandwidth;
        List<ViewSize> arr_size;
    }

    /**
     * In-memory model of the media-info body; SetJSON_GetMediaInfo turns it into JSON.
     */
    public class JsonBody {

        String devname = "";
        int echo_suppression;
        List<Video> arr_video;
    }


    /**
     * When closing, the native item is cleared first. A slot in range is then updated at entry
     * nIndex + 1, for example nIndex 2 updates entry 3. An index out of range, such as 3 when the
     * maximum is 3, skips the slot update but still updates user flags and posts 1031.
     */
    public void SetCNTS_VideoCast(int nChannel, boolean open, int viewID, int nIndex) {
        if (!open) {
            NativeFuncs.nativeClearVideoItem(nIndex);

        }

        if (nIndex >= 0 && nIndex < m_RcvVideoMaxCount) {

            m_MySurfaceList.get(nIndex + 1).setnIndex(nIndex);
            m_MySurfaceList.get(nIndex + 1).setOpen(open);
            m_MySurfaceList.get(nIndex + 1).setM_nSrcID(viewID);
            m_MySurfaceList.get(nIndex + 1).setnChannel(nChannel);
            if (mFlagAboveGingerbread2 && m_MySurfaceList.get(nIndex + 1).getM_GLRenderer() != null) {
                m_MySurfaceList.get(nIndex + 1).getM_GLRenderer().setOpen(open);
            } else if (mFlagAboveGingerbread && m_MySurfaceList.get(nIndex + 1).m_videoRender != null) {
                m_MySurfaceList.get(nIndex + 1).getM_videoRender().setOpen(open);
            } else if (m_MySurfaceList.get(nIndex + 1).m_VidDecWindow != null) {
                m_MySurfaceList.get(nIndex + 1).getM_VidDecWindow().setOpen(open);
            }
        }
        // Every user whose userID equals viewID is marked; if the user has no entry for nChannel,
        // only the user-level isShowing changes.
        for (UserList.UserInfo info : mUserList.m_usermap.values()) {
            if (info.userID == viewID && info != null) {
                UserList.VideoShowInfo videoinfo = info.findByChannel(nChannel);
                if (videoinfo != null) {
                    videoinfo.setShowing(open);
                    info.isShowing = open;
                    Log.d("ActiveMeeting", "show " + info.isShowing);
                } else {
                    info.isShowing = open;
                }
            }
        }
        SetMessageSurfaceIndex();
    }

    /**
     * Static, so any caller can ask for a slot redraw, but it needs mHandler to be non-null.
     */
    public static void SetMessageSurfaceIndex() {
        Message msg = AppMessage.GetMessage(mHandler, 1031);
        mHandler.sendMessage(msg);
    }

    /**
     * Like SetCNTS_VideoCast, but with extra handling when nChannel is a dshare channel as judged
     * by isDshare. It also bounds the slot index by a fixed 3.
     */
    public void SetCNTS_VideoCast2(int nChannel, boolean open, int viewID, int nIndex) {
        // Closing a shared stream returns the layout to state 0. If no user has type 3, 1 or 15,
        // speaker status for viewID is cleared once for each other user who lacks ST_SPEAKER.
        if (!open && isDshare(nChannel)) {
            mLayoutState = 0;
            int nNum = 0;
            for (UserList.UserInfo info : mUserList.m_usermap.values()) {
                if (info.type == 3
                        || info.type == 1
                        || info.type == 15) {
                    nNum = 1;
                }
            }
            if (nNum == 0) {
                for (UserList.UserInfo info : mUserList.m_usermap.values()) {
                    if (!(info.type == 3 || info.type == 1)) {
                        // This test is true only when every bit of ST_SPEAKER is set in status, so
                        // a partial match still counts as lacking it.
                        if ((info.status & UserStatus.ST_SPEAKER) != UserStatus.ST_SPEAKER) {
                            NativeFuncs.nativeUserStatus(viewID,
                                    UserStatus.ST_SPEAKER, false);
                        }
                    }
                }
            }
        }

        if (!open) {
            NativeFuncs.nativeClearVideoItem(nIndex);
        }
        if (nIndex >= 0 && nIndex < 3) {

            m_MySurfaceList.get(nIndex + 1).setnIndex(nIndex);
            m_MySurfaceList.get(nIndex + 1).setOpen(open);
            m_MySurfaceList.get(nIndex + 1).setM_nSrcID(viewID);
            m_MySurfaceList.get(nIndex + 1).setnChannel(nChannel);
            // The renderer kind is chosen by looking at entry 1's objects. The renderer of that
            // kind at entry nIndex + 1 is then opened or closed.
            if (mFlagAboveGingerbread2 && m_MySurfaceList.get(1).getM_GLRenderer() != null) {
                m_MySurfaceList.get(nIndex + 1).getM_GLRenderer()
                        .setOpen(open);
            } else if (mFlagAboveGingerbread && m_MySurfaceList.get(1).m_videoRender != null) {
                m_MySurfaceList.get(nIndex + 1).getM_videoRender()
                        .setOpen(open);
            } else if (m_MySurfaceList.get(1).m_VidDecWindow != null) {
                m_MySurfaceList.get(nIndex + 1).getM_VidDecWindow()
                        .setOpen(open);
            }

        }
        for (UserList.UserInfo info : mUserList.m_usermap.values()) {
            if (info != null) {
                if (info.userID == viewID) {
                    UserList.VideoShowInfo videoinfo = info
                            .findByChannel(nChannel);
                    if (videoinfo != null) {
                        videoinfo.setShowing(open);
                        info.isShowing = open;
                    } else {
                        info.isShowing = open;
                    }
                }
            }
        }
        // For a shared stream, m_isStopVideoStream becomes true only when our own share opens.
        // m_isStopVideoDoubleStream mirrors open. Opening also switches to layout state 1 and asks
        // for a key frame, so decoding can start without waiting for the next one.
        if (isDshare(nChannel)) {
            m_ShowVideoIndex = 0;

            if (viewID == UserStatus.mMyUserID && open) {
                m_isStopVideoStream = true;

            } else
                m_isStopVideoStream = false;
            m_isStopVideoDoubleStream = open;

            if (open) {
                mLayoutState = 1;
                NativeFuncs.nativeRequestKeyFrame(viewID, nChannel);
            }
        }
        SetMessageSurfaceIndex();
    }

    public void SetToast(String hintStr) {
        Toast.makeText(this, hintStr, Toast.LENGTH_SHORT).show();

    }

    /**
     * Parse errors, a missing "cmd" and unknown commands are all dropped without notice. For 110,
     * the acknowledgement (cmd 111) is sent only when the user presses OK.
     */
    public void JsonParser(String strResult) {
        try {
            JSONObject jsonObject = new JSONObject(strResult);

            String cmd = jsonObject.getString("cmd");
            if (cmd.equals("106")) {
                SetconfigEntity(jsonObject, cmd);
            } else if (cmd.equals("104")) {
                SetJSON_GetMediaInfo();
            } else if (cmd.equals("110")) {
                new AlertDialog.Builder(ActiveMeeting7Activity.this)
                        .setTitle(getString(R.string.imm_prompt))
                        .setMessage(
                                getString(R.string.imm_meeting_sign_ack))
                        .setPositiveButton(getString(R.string.imm_ok),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dlg,
                                                        int which) {
                                        SetsigninUser();
                                        dlg.dismiss();
                                    }
                                }).show();
            }

        } catch (Exception e) {

        }

    }

    /**
     * The incoming body must hold an integer "cmd"; if it doesn't, getInt throws and nothing is
     * sent. The reply {"method":110,"userid":dstID,"body":{"cmd":2}} goes to dstID as bytes in the
     * platform default charset.
     */
    public void SetJSON_Meeting_sign(JSONObject jsonObject, int dstID) {


        try {
            Log.i("ActiveMeeting", "SetconfigEntity start");
            JSONObject jsonObject3 = jsonObject.getJSONObject("body");
            jsonObject3.getInt("cmd");
            JSONObject json = new JSONObject();
            json.put("method", 110);
            json.put("userid", dstID);
            JSONObject json1 = new JSONObject();
            json1.put("cmd", 2);
            json.put("body", json1);
            String jsonresult = json.toString();
            NativeFuncs.nativeCGlobal_SendExpandJsonData(jsonresult.getBytes(), dstID, true);
            Log.i("ActiveMeeting", "SetJSON_Meeting_sign jsonresult="
                    + jsonresult);
        } catch (Exception e) {
        }


    }

    /**
     * Sends {"cmd":111} to acknowledge the sign-in the user confirmed in JsonParser's dialog.
     */
    public void SetsigninUser() {
        Log.i("ActiveMeeting", "JsonParser JSON_Meeting_sign");
        try {
            JSONObject json = new JSONObject();
            json.put("cmd", 111);
            String jsonresult = json.toString();
            NativeFuncs.nativeSendMtctrlJsonAck(jsonresult.getBytes());
        } catch (Exception e) {
        }
    }

    /**
     * Each setting is read in its own try block, so a missing or mistyped field keeps the current
     * configEntity value and doesn't stop the rest. The body is required, and so is "media"
     * further down.
     */
    public void SetconfigEntity(JSONObject jsonObject, String cmd) {
        try {
            Log.i("ActiveMeeting", "SetconfigEntity start");
            JSONObject jsonObject3 = jsonObject.getJSONObject("body");

            // The new nickname is saved at once, before any other field, and SetBitmap then
            // refreshes what depends on it.
            try {
                String devname = jsonObject3.getString("devname");
                configEntity.m_nickName = devname;
                ConfigService.SaveConfig(this, configEntity);
                SetBitmap();
            } catch (Exception e) {
            }

            try {
                // The stream id is stored statically in Stream_Set_Dlg and announced with message
                // 2010. An open stream dialog is moved to it too.
                Stream_Set_Dlg.m_nCurStreamID = jsonObject3.getInt("streamid");
                mHandler.sendEmptyMessage(2010);
                if (m_Stream_Set_Dlg != null
                        && m_Stream_Set_Dlg.isShowing()) {
                    m_Stream_Set_Dlg.SetCurStream(Stream_Set_Dlg.m_nCurStreamID);
                }
            } catch (Exception e) {
            }

            // The native call always receives both protocols; an absent field sends the stored
            // value. Example: only rcv_trans_protocol=1 gives nativeChangeProtocol(1,
            // configEntity.protocolsend).
            int rcv_trans_protocol = configEntity.protocol;
            int send_trans_protocol = configEntity.protocolsend;
            boolean bChangeProtocol = false;
            try {
                rcv_trans_protocol = jsonObject3
                        .getInt("rcv_trans_protocol");
                configEntity.protocol = rcv_trans_protocol;
                bChangeProtocol = true;
            } catch (Exception e) {
            }
            try {
                send_trans_protocol = jsonObject3
                        .getInt("send_trans_protocol");
                configEntity.protocolsend = send_trans_protocol;
                bChangeProtocol = true;
            } catch (Exception e) {
            }
            if (bChangeProtocol)
                NativeFuncs.nativeChangeProtocol(rcv_trans_protocol, send_trans_protocol);

            boolean isupnet = configEntity.isupnet;
            boolean isdownnet = configEntity.isdownnet;
            boolean bSmartBandwidth = false;
            // Any nonzero value turns smart bandwidth on; the native call runs if either direction
            // was given, and passes both stored flags.
            try {
                isupnet = jsonObject3
                        .getInt("up_smart_bandwidth") == 0 ? false : true;
                configEntity.isupnet = isupnet;
                bSmartBandwidth = true;
            } catch (Exception e) {
            }
            try {
                isdownnet = jsonObject3
                        .getInt("down_smart_bandwidth") == 0 ? false : true;
                configEntity.isdownnet = isdownnet;
                bSmartBandwidth = true;
            } catch (Exception e) {
            }

            if (bSmartBandwidth)
                NativeFuncs.nativeSetSmartNetBWCtrl(configEntity.isupnet, configEntity.isdownnet);

            // "media" is required: if it is missing, getJSONObject throws to the outer catch. The
            // video sizes, the save and message 1066 are then skipped, although the earlier
            // protocol and bandwidth changes have already reached configEntity and the native
            // layer.
            JSONObject media = jsonObject3.getJSONObject("media");
            try {
                // The mapping is inverted: a nonzero echo_suppression stores isAECEnable 0, and
                // zero stores 1; SetJson reverses it when reporting.
                configEntity.isAECEnable = media
                        .getInt("echo_suppression") != 0 ? 0 : 1;
            } catch (Exception e) {
            }

            try {
                m_ShowVideoIndex = media.getInt("showlayout");
            } catch (Exception e) {
            }

            try {
                // A percentage is scaled to the music stream's range with integer division; 50
                // percent of a maximum of 15 gives 750 / 100 = 7.
                int playvolume = media
                        .getInt("play_audio_volume");
                AudioManager audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                audio.setStreamVolume(AudioManager.STREAM_MUSIC,
                        playvolume * audio.getStreamMaxVolume(3) / 100,
                        0);
            } catch (Exception e) {
            }

            try {
                media.getInt("record_audio_volume");
            } catch (Exception e) {
            }

            try {
                media.getString("recordaudio_guid");

            } catch (Exception e) {
            }

            try {
                media.getString("playaudio_guid");

            } catch (Exception e) {
            }

            // Only channel 0 entries change the stored preview size, as "W*H", and the flow. Other
            // channels are read but ignored.
            try {
                JSONArray arr_video = jsonObject3
                        .getJSONArray("arr_video");

                for (int i = 0; i < arr_video.length(); i++) {
                    JSONObject arr_video_json = arr_video.getJSONObject(i);
                    int channel = arr_video_json.getInt("channel");

                    try {
                        String calcul = arr_video_json
                                .getInt("width") + "*"
                                + arr_video_json.getInt("height");
                        if (channel == 0)
                            configEntity.previewSize = calcul;
                    } catch (Exception e) {
                    }

                    try {
                        int bandwidth = arr_video_json
                                .getInt("bandwidth");
                        if (channel == 0)
                            configEntity.flow = bandwidth;
                    } catch (Exception e1) {
                    }

                }
            } catch (Exception e) {
            }
            // The settings are saved first, then posted with message 1066, and an open settings
            // dialog reloads from configEntity.
            ConfigService.SaveConfig(this, configEntity);
            Message msg = AppMessage.GetMessage(mHandler, 1066, configEntity);
            mHandler.sendMessage(msg);
            if (m_settingDialog != null && m_settingDialog.isShowing())
                m_settingDialog.setData();
            Log.i("ActiveMeeting", "SetconfigEntity end");
        } catch (Exception e) {
        }
    }

    /**
     * SetJson runs first so jsonbody reflects the current settings. An empty nickname falls back
     * to mUserName. The layout is always reported as 11 and the recording volume as 100.
     */
    public void SetJSON_GetMediaInfo() {
        JSONObject json = new JSONObject();
        try {
            String jsonresult;
            SetJson();
            json.put("cmd", 105);
            JSONObject json1 = new JSONObject();
            if (configEntity.m_nickName.equals(""))
                configEntity.m_nickName = mUserName;
            json1.put("devname", configEntity.m_nickName);

            json1.put("showlayout", 11);
            AudioManager audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            int maxVolume = audio.getStreamMaxVolume(3);
            int currentVolume = audio.getStreamVolume(3);
            // The current music volume is reported as a percentage with integer division; 7 of a
            // maximum of 15 gives 46.
            json1.put("play_audio_volume", currentVolume * 100 / maxVolume);
            json1.put("record_audio_volume", 100);
            json1.put("echo_suppression", jsonbody.echo_suppression);
            String[] arr_bandwidth = this.getResources().getStringArray(
                    R.array.imm_camara_setting_flow_array);
            JSONArray arr_video = new JSONArray();

            for (int i = 0; i < jsonbody.arr_video.size(); i++) {
                JSONObject arr_video_json = new JSONObject();
                arr_video_json
                        .put("channel", jsonbody.arr_video.get(i).channel);
                arr_video_json.put("name", jsonbody.arr_video.get(i).name);
                arr_video_json.put("width", jsonbody.arr_video.get(i).width);
                arr_video_json.put("height", jsonbody.arr_video.get(i).height);
                arr_video_json.put("bandwidth",
                        jsonbody.arr_video.get(i).bandwidth);
                JSONArray arr_size = new JSONArray();
                for (int j = 0; j < jsonbody.arr_video.get(i).arr_size.size(); j++) {
                    JSONObject arr_size_json = new JSONObject();
                    arr_size_json.put("width",
                            jsonbody.arr_video.get(i).arr_size.get(j).width);
                    arr_size_json
                            .put("height",
                                    jsonbody.arr_video.get(i).arr_size.get(j).height);
                    arr_size.put(arr_size_json);
                }
                arr_video_json.put("arr_size", arr_size);
                JSONArray arrbandwidth = new JSONArray();
                // Each bandwidth label is cut at its first space, for example "512 kbps" becomes
                // "512", so every label must contain a space. The cut rewrites arr_bandwidth in
                // place, which works because SetJson adds exactly one video, so this outer loop
                // runs once.
                for (int k = 0; k < arr_bandwidth.length; k++)
                    arr_bandwidth[k] = arr_bandwidth[k].substring(0,
                            arr_bandwidth[k].indexOf(' '));
                for (int k = 0; k < arr_bandwidth.length; k++) {
                    JSONObject arr_bandwidth_json = new JSONObject();
                    arr_bandwidth_json.put("size", arr_bandwidth[k]);
                    arrbandwidth.put(arr_bandwidth_json);
                }
                arr_video_json.put("arr_bandwidth", arrbandwidth);
                arr_video.put(arr_video_json);
            }
            json1.put("arr_video", arr_video);
            JSONArray arr_stream = new JSONArray();

            // Lists every known stream id, so the receiver can offer them for selection.
            for (int i = 0; i < m_StreamIDclsList.size(); i++) {
                JSONObject arr_stream_json = new JSONObject();
                arr_stream_json.put("id", m_StreamIDclsList.get(i).m_StreamID);
                arr_stream.put(arr_stream_json);
            }
            json1.put("arr_stream", arr_stream);
            json.put("body", json1);
            jsonresult = json.toString();
            Log.i("ActiveMeeting", "jsonresult=" + jsonresult);
            NativeFuncs.nativeSendMtctrlJsonAck(jsonresult.getBytes());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Formats sizes as "W*H", for example 640*480, the same format as the size resource array, so
     * filterUnsupported can compare strings directly.
     */
    private static List<String> sizeListToStringList(
            List<Camera.Size> sizes) {
        List<String> stringList = new ArrayList<String>();
        for (Camera.Size s : sizes) {
            stringList.add(String.format("%d*%d", s.width, s.height));
        }
        return stringList;
    }

    /**
     * Keeps only the listSize entries that appear in strings, in listSize's order. A null or empty
     * list leaves listSize unchanged, so every size stays offered.
     */
    public void filterUnsupported(List<String> strings) {
        if (strings == null || strings.size() <= 0)
            return;
        List<String> list = new ArrayList<String>();
        for (String s : listSize) {
            if (strings.indexOf(s) >= 0)
                list.add(s);
        }
        listSize = list.toArray(new String[list.size()]);
    }

    /**
     * Rebuilds jsonbody from scratch on each call: resource sizes, narrowed to what the camera
     * supports when VidEncWindow.mParameters is available. configEntity.previewSize must be "W*H"
     * with two integers, and vidEncWnd must be non-null.
     */
    public void SetJson() {
        listSize = this.getResources().getStringArray(
                R.array.imm_camara_setting_size_array);
        listrecording_equipment = new String[]{"100"};
        jsonbody = new JsonBody();
        jsonbody.arr_video = new ArrayList<Video>();
        jsonbody.echo_suppression = configEntity.isAECEnable == 0 ? 1 : 0;
        Video video = new Video();
        video.channel = 0;
        video.name = getString(R.string.imm_usbname);
        // For example "1280*720" splits into "1280" and "720".
        String[] wh = getNode(configEntity.previewSize, "*");
        video.width = Integer.parseInt(wh[0]);
        video.height = Integer.parseInt(wh[1]);
        video.bandwidth = vidEncWnd.cameraParamsOrg.flow;
        video.arr_size = new ArrayList<ViewSize>();
        // A failure while reading camera sizes is ignored, and the full resource list is then
        // offered.
        try {
            if (VidEncWindow.mParameters != null) {
                filterUnsupported(sizeListToStringList(VidEncWindow.mParameters
                        .getSupportedPreviewSizes()));
            }
        } catch (Exception e) {
        }
        for (int i = 0; i < listSize.length; i++) {
            ViewSize view = new ViewSize();
            String[] strings = getNode(listSize[i], "*");
            // A resource entry needs a width and a height; an entry without a "*" gives a
            // one-element array, and reading strings[1] then throws.
            if (strings != null) {
                view.width = Integer.parseInt(strings[0]);
                view.height = Integer.parseInt(strings[1]);
                video.arr_size.add(view);
            }
        }
        jsonbody.arr_video.add(video);
    }

    /**
     * Splits s on split and returns null for a null s. Only a match after position 0 counts, so
     * "*5" stays whole. A trailing separator adds no empty part ("a*" gives ["a"]), while adjacent
     * separators do ("a**b" gives "a", "", "b"). An empty s gives an empty array.
     */
    public static String[] getNode(String s, String split) {
        if (s == null) {
            return null;
        }
        Vector<String> values = new Vector<String>();
        int lengOfSplit = split.length();
        int iLoc = 0;
        int iBegin = 0;
        int iEnd = 0;
        while ((iLoc = s.indexOf(split, iBegin)) > 0) {
            iEnd = iLoc;
            String tempString = s.substring(iBegin, iEnd);
            values.addElement(tempString);
            iBegin = iEnd + lengOfSplit;
        }
        if (iBegin < s.length()) {
            iEnd = s.length();
            String tempString = s.substring(iBegin, iEnd);
            values.addElement(tempString);
        }
        String[] strArray = new String[values.size()];
        for (int i = 0; i < values.size(); i++) {
            strArray[i] = values.elementAt(i);
        }
        return strArray;
    }

    /**
     * The sender's nickname is looked up by sendFileSrcID and stays empty if no user matches.
     * Receive asks the native layer to download the file by name and type; refuse only closes the
     * dialog. inflater must be set first.
     */
    public void showRcvFileDialog() {
        final Dialog dlg = new Dialog(ActiveMeeting7Activity.this,
                android.R.style.Theme_Dialog);
        LinearLayout layout = (LinearLayout) inflater.inflate(
                R.layout.imm_sendfile, null);
        String strSender = new String();
        for (UserList.UserInfo info : mUserList.m_usermap.values()) {
            if (info.userID == sendFileSrcID) {
                strSender = info.nickName;
                break;
            }
        }
        ((TextView) layout.findViewById(R.id.imm_sender)).setText(strSender);
        ((TextView) layout.findViewById(R.id.imm_filename))
                .setText(sendFileName);
        ((TextView) layout.findViewById(R.id.imm_filesize)).setText(""
                + sendFileSize + " bytes");
        ((Button) layout.findViewById(R.id.imm_button_receive))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        NativeFuncs.nativeDownloadFile(sendFileName.getBytes(),
                                fileType);
                        dlg.dismiss();
                    }
                });
        ((Button) layout.findViewById(R.id.imm_button_refuse))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dlg.dismiss();
                    }
                });
        dlg.setContentView(layout);
        dlg.setTitle(R.string.imm_sendfile_title);
        dlg.show();
    }

    /**
     * The scrolling text view that SetcomputeScroll moves.
     */
    private ScrollTextView paomadeng_id;
    int m_textLength;

    /**
     * Each call moves the text left by m_RollRate + 3 pixels. Once m_startx reaches -m_textLength,
     * the text is fully off screen, and the call restarts it at m_displayWidth without moving it
     * further. Example: rate 2, width 720, text 300 gives 720, 715, 710 and so on, until the value
     * is at or below -300, then 720 again.
     */
    public void SetcomputeScroll() {
        if (m_startx <= -m_textLength)
            m_startx = m_displayWidth;
        else
            m_startx -= (m_RollRate + 3);

        updateViewPosition(paomadeng_id,
                mParamSet.fpm_text_paomadeng(m_startx));

    }

    /**
     * Posting with no delay defers message 2004 to the handler's thread instead of sending it from
     * the caller's stack; mMainHandler must be non-null.
     */
    public void SetVcR() {
        mMainHandler.postDelayed(_vcR, 0);
    }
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

	
	/**
	 * When true, `onPause` and `onResume` skip all receiver, login and config handling.
	 */
	public static boolean isHisenseZ1;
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
	public Handler mBackgroundHandler;
	public HandlerThread mBackgroundThread;
	private Notification mNotification;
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
			QuitMeeting();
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
    
    private void PlayTimerVolume(int level)
    {
    	
    }
    
    public void RecorderTimerVolume(int level)
    {
    }
    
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
	//是否开启说话
	public static boolean is_speak_open = false;
	
	//接收消息结构
	/**
	 * The Activity constructor binds to the current thread's Looper and keeps only a weak
	 * reference; the Looper constructor leaves `mActivityReference` null.
	 */
	public static class MainHandler extends Handler {
		WeakReference<Activity> mActivityReference;
        public MainHandler(Activity activity) {  
            mActivityReference= new WeakReference<Activity>(activity);  
        }
		public MainHandler(Looper mainLooper) {
			super(mainLooper);
		}
		@Override
		public void handleMessage(Message msg) {
			try {
				Activity activity = mActivityReference.get();
				if (activity == null || !m_isExit) return;
				super.handleMessage(msg);
				Bundle data = msg.getData();
				switch (msg.what) {
				case 1001://输入音量
					int voice = msg.arg1;
					if (voice > 100) {
						voice = 100;
					}
					m_ActiveMeeting7Activity.mPbVolumeIn.setProgress(voice);
					break;
				case 1002://打开或关闭视频
					int videoID = msg.arg1;
					int openOrClose = msg.arg2;
					if(videoID==-1 && openOrClose==-1){
						break;
					}
					NativeFuncs.nativeOpenCloseVideo(videoID, openOrClose);
					break;
				case 1003://本地音量
					int msgVoiceValue = msg.arg1;
					if (msgVoiceValue > 100) {
						msgVoiceValue = 100;
					}
					m_ActiveMeeting7Activity.mPbVolumeOut.setProgress(msgVoiceValue);	
					m_ActiveMeeting7Activity.RecorderTimerVolume(msgVoiceValue);
					break;
				case 1004:
					m_ActiveMeeting7Activity.SetattendeesImage();
					break;
				case 1005://粘贴文件
					try {
						ContentResolver resolver = m_ActiveMeeting7Activity.getContentResolver();
						Intent intent = (Intent) msg.obj;
						Uri uri = intent.getData();
						surfaceEwb.mbDraw = true;
						BitmapFactory.Options op = new BitmapFactory.Options();
				        op.inJustDecodeBounds = true;
				        op.inPreferredConfig = Bitmap.Config.RGB_565;
				        Rect rc1 = new Rect(-1, -1, -1, -1);
				        InputStream is = resolver.openInputStream(uri);
				        Bitmap bmp = BitmapFactory.decodeStream(is, rc1, op);
				        is.close();
				        op.inSampleSize = calculateInSampleSize(op, 480, 480);
				        op.inJustDecodeBounds = false;
				        is = resolver.openInputStream(uri);
				        bmp = BitmapFactory.decodeStream(is, rc1, op);
				        is.close();

						surfaceEwb.pasteBmp(bmp);
					} catch (Exception e) {
						e.printStackTrace();
					} 
					break;
				case 1006://白板数据
					try {
						int Index = msg.arg1;
						byte[] bytes = (byte[]) msg.obj;
						NativeFuncs.nativeEWBData(bytes, Index);
					} catch (Exception e) {
						e.printStackTrace();
					}
					break;
				case 1007:
					int msgindex = msg.arg1;
					int nCategory = msg.arg2;
					byte[] bmp = (byte[]) msg.obj;
					NativeFuncs.nativeShowBitmap(bmp, msgindex, nCategory);
					break;
				case 1008:
					//通过callback来开启视频线程
					int videoParam = (Integer) msg.obj;
					int msgopen = msg.arg1;
					int usopen = msg.arg2;
					m_ActiveMeeting7Activity.SetcallbackVideoData(videoParam, msgopen, usopen);
					break;
				case 1009:
					//通过callback来开启桌面共享线程
					int msgopen1 = msg.arg1;
					int usopen1 = msg.arg2;	
					m_ActiveMeeting7Activity.SetcallbackScrData(msgopen1,usopen1);
					break;
				case 1010:
					int nKeyFrameType = msg.arg1; 
					int nSrcID = msg.arg2;
					NativeFuncs.nativeRequestKeyFrame(nSrcID, nKeyFrameType);
					break;
				case 1011:
					int select = msg.getData().getInt("nChannel");
					boolean  bCovertHW = data.getBoolean("bStart");
					int nSrcID1 = data.getInt("nSrcID");
					int display_index = data.getInt("nVidDecodeIndex");
					m_ActiveMeeting7Activity.SetCNTS_VideoCast2(select,bCovertHW,nSrcID1,display_index);
					break;	
				case 1012:
					if(msg.obj != null)
						m_StreamIDclsList = (ArrayList<StreamIDCls>) msg.obj;
					if(m_roomtype == 1  && m_ActiveMeeting7Activity.video_open_status)
					{
						m_ActiveMeeting7Activity.imm_all_menu_video_model_layout.setVisibility(View.VISIBLE);
					}
					if(m_Stream_Set_Dlg != null)
					{
						m_Stream_Set_Dlg.SetData1();
					}
					m_ActiveMeeting7Activity.SetCurStreamItem();
					break;	
				case 1013:
					//保存升级地址
					sp = SpUtil.getSharePerference(m_ActiveMeeting7Activity);
					SharedPreferences.Editor editor = sp.edit();
					
					String server1 = sp.getString("join_et_server","mcu.example");
					m_strCNT_LiveUpdateUrl = m_strCNT_LiveUpdateUrl.replace("CONST_SERVER", server1);
					int nPos = m_strCNT_LiveUpdateUrl.indexOf("oem=");
					if(nPos>=0)
					{
						m_strCNT_LiveUpdateUrl = m_strCNT_LiveUpdateUrl.substring(0, nPos+4);
						m_strCNT_LiveUpdateUrl+="IA-ANDROID-PHONE_ent";
					}							
					editor.putString("CNT_LiveUpdateUrl", m_strCNT_LiveUpdateUrl);	
					Log.e("ActiveMeeting","strCNT_LiveUpdateUrl1= " + m_strCNT_LiveUpdateUrl);
					editor.commit();
					break;
				case 1014:
				break;
				case 1015:
					int CurStreamID = msg.arg1;	
					Log.e("ActiveMeeting","ActiveMeetingStream  CurStreamID="+CurStreamID);
					
					Stream_Set_Dlg.m_nCurStreamID = CurStreamID;
					if(m_Stream_Set_Dlg!=null)
					{
						m_Stream_Set_Dlg.SetCurStream(CurStreamID);
					}		
					break;	
				case 1016://登录成功
					if(!isLogined)
					{
						isLogined = true;
						m_ActiveMeeting7Activity.startWorkView();
					}
					try {
						if(Login1Activity.m_MeetingListBack!=null)
						{
							Login1Activity.m_MeetingListBack.finishMeetingsuccessBack();
						}
						Boolean tempisClosing = false;
						if(m_CanCamera2Device)
						{
							tempisClosing = vidEncWnd2.isCompressing;
						}
						else
						{
							tempisClosing = vidEncWnd.isCompressing;
						}
						Boolean toughing= false;
						if(is_speak_open) {
							m_ActiveMeeting7Activity.SetVoiceSpeak();
							toughing= true;
						}
						if(audio!=null)
							audio.end();
						try {
							if(m_ActiveMeeting7Activity.audioThread!=null) {
								m_ActiveMeeting7Activity.audioThread.stop();
								m_ActiveMeeting7Activity.audioThread = null;
							}
						} catch (Exception e) {
						}
						m_ActiveMeeting7Activity.audioThread = new Thread(new MyThread1());
						m_ActiveMeeting7Activity.audioThread.start();//重启声音
						
						//根据所有设置,重启
						if(m_CanCamera2Device)
						{
							if(m_ShowMyVideoCloseBtn && tempisClosing)
							{								
								vidEncWnd2.stopCodec();
								vidEncWnd2.openCamera(vidEncWnd2.m_textrueviewwidth, vidEncWnd2.m_textrueviewheight);
								vidEncWnd2.StartVideoCompress();//启动摄像头
								m_ShowMyVideoCloseBtn = true;
							}
							mUserStatus.SetHaveCamera(1);						
						}
						else
						{
							if(vidEncWnd.mCamera != null && vidEncWnd.mEncoder != null)
							{
								vidEncWnd.mEncoder.StopVideoCompress();
							}
							if(vidEncWnd.mCamera != null)
								mUserStatus.SetHaveCamera(1);	
							vidEncWnd.isCompressing = tempisClosing;	
							if(m_ShowMyVideoCloseBtn && tempisClosing)
							{
								vidEncWnd.StartPreview();//启动摄像头
								m_ShowMyVideoCloseBtn = true;
							}
						}
						if(toughing)
							m_ActiveMeeting7Activity.SetVoiceSpeak();
					} catch (Exception e) {
					}
					
						//根据设置来
						NativeFuncs.nativeSetSmartNetBWCtrl(m_ActiveMeeting7Activity.configEntity.isupnet,m_ActiveMeeting7Activity.configEntity.isdownnet);
						if(mbServerUtf8 && m_roomtype != 1){
							break;
						}
						m_ActiveMeeting7Activity.imm_all_menu_document_layout.setVisibility(View.GONE);
						break;
				case 1017://网络中断
					isLogined = false;
					CommonUtil.showInfoDialog(m_ActiveMeeting7Activity, "网络中断！请检查网络并重新登录",
						R.string.imm_comm_dialog_title, R.string.imm_comm_dialog_positive,
						null);	
					break;
				case 1018:	
					String title = m_ActiveMeeting7Activity.getString(R.string.imm_please_quit);
					String mPleaseQuit = m_ActiveMeeting7Activity.getString(R.string.imm_please_quit1);						
					m_ActiveMeeting7Activity.Setm_Please_quitDialog(title,mPleaseQuit,5);	
					break;
				case 1019:
					m_ActiveMeeting7Activity.exit();
					break;							
				case 1020:		
					Toast.makeText(m_ActiveMeeting7Activity, "拨号失败", Toast.LENGTH_SHORT).show();
					break;
				case 1021:
					Toast.makeText(m_ActiveMeeting7Activity, "拨号成功", Toast.LENGTH_SHORT).show();
					break;
				case 1022:
					m_sticCanSpeak = true;
					is_speak_open = true;
					m_ActiveMeeting7Activity.speakStateChanged(false);
					m_ActiveMeeting7Activity.m_imageViewspeak.setImageResource(R.drawable.imm_btn_click_menu9);
					m_ActiveMeeting7Activity.imm_all_menu_voicetospeak_text.setText(R.string.imm_all_menu_voicetospeak_close);
					break;
				case 1023://统计丢包和视频信息
					try {
						if(m_GetLOSTPACK<5)
						{					
							nUpLostRateSum += nUpRealLostRate;
							nDownLostRateSum += nDownRealLostRate;				
							m_GetLOSTPACK ++;
							//视频统计
							if(m_roomtype==1)
							{
								for (int i = 1; i < m_RcvVideoMaxCount+1; i++) {
									if(!m_ActiveMeeting7Activity.isDshare(m_MySurfaceList.get(i).getnChannel()))
									{
										m_MySurfaceList.get(i).m_ShowVideoInfo.setText(m_MySurfaceList.get(i).m_h265+"接收带宽:"+ (m_MySurfaceList.get(i).m_videoData.nGetDataLength==0?0:(m_MySurfaceList.get(i).m_videoData.nGetDataLength*8/1024)<1?1:(m_MySurfaceList.get(i).m_videoData.nGetDataLength*8/1024)) +"kbps 帧率:"+m_MySurfaceList.get(i).m_videoData.m_frame_rate+"  fps 分辨率:"+m_MySurfaceList.get(i).m_videoData.nWidth+"*"+m_MySurfaceList.get(i).m_videoData.nHeight+"\n"
												+m_MySurfaceList.get(0).m_h265+"发送带宽:"+ (m_MySurfaceList.get(0).m_videoData.nGetDataLength==0?0:(m_MySurfaceList.get(0).m_videoData.nGetDataLength*8/1024)<1?1:(m_MySurfaceList.get(0).m_videoData.nGetDataLength*8/1024)) +"kbps 帧率:"+vidEncWnd.cameraParamsOrg.fps+"  fps 分辨率:"+m_ActiveMeeting7Activity.configEntity.previewSize);												
									}
								}
							}							
						}
						else
						{
							m_GetLOSTPACK = 0;
							int nLostRateReal = nUpLostRateSum;
							m_ActiveMeeting7Activity.m_lost_pack_1.setText("发送丢包:" + (nUpLostRateSum/5)+"%");
							m_ActiveMeeting7Activity.m_lost_pack_2.setText("接收丢包:" + (nDownLostRateSum/5)+ "%");
							if (nDownLostRateSum > nUpLostRateSum) nLostRateReal = nDownLostRateSum;
							if (nLostRateReal  == 0) {
								//很好
								m_ActiveMeeting7Activity.mTvlost_pack.setText("网络状态:很好");
							} else if (nLostRateReal  < 5){
								//较好
								m_ActiveMeeting7Activity.mTvlost_pack.setText("网络状态:较好");
							} else if (nLostRateReal  < 15) {
								//一般
								m_ActiveMeeting7Activity.mTvlost_pack.setText("网络状态:一般");
							} else if (nLostRateReal  < 25) {
								//较差
								m_ActiveMeeting7Activity.mTvlost_pack.setText("网络状态:较差");
							} else if (nLostRateReal >= 25) {
								//很差
								m_ActiveMeeting7Activity.mTvlost_pack.setText("网络状态:很差");
							}
							nUpLostRateSum = 0;
							nDownLostRateSum = 0;
						}	
					} catch (Exception e) {
					}
					
					//统计完清0
					for(int i=0;i<m_RcvVideoMaxCount+1;i++)
					{
						if(i==0)
							m_MySurfaceList.get(i).m_videoData.nGetDataLength = 0;	
						else
						{
							m_MySurfaceList.get(i).m_videoData.nGetDataLength = 0;
							m_MySurfaceList.get(i).m_videoData.m_frame_rate = 0;
						}
					}
					break;
				case 1024:
					m_ActiveMeeting7Activity.speakStateChanged(true);
					break;
				case 1025:
					is_speak_open = false;
					m_ActiveMeeting7Activity.speakStateChanged(false);
					m_ActiveMeeting7Activity.m_imageViewspeak.setImageResource(R.drawable.imm_btn_click_menu1);
					if(UserStatus.bAdminMode && !UserStatus.isAdminControl() && !UserStatus.bSpeaker
							)
					{
						m_sticCanSpeak = false;
						m_ActiveMeeting7Activity.imm_all_menu_voicetospeak_text.setText(R.string.imm_tv_electronic_hands);
					}
					else
					m_ActiveMeeting7Activity.imm_all_menu_voicetospeak_text.setText(R.string.imm_all_menu_voicetospeak_open);
					break;
				case 1027:
					break;
				case 1028://切换桌面共享与白板
					if(msg.arg1 == 1)
					{
						screenDecWnd.setOpen(true);
						m_ActiveMeeting7Activity.screenView.setVisibility(View.VISIBLE);
						surfaceEwb.setVisibility(View.GONE);
						mCurScreenMode = SCR_MODE_SCR;
					}
					else
					{
						screenDecWnd.setOpen(false);
						m_ActiveMeeting7Activity.screenView.setVisibility(View.GONE);
						surfaceEwb.setVisibility(View.VISIBLE);
						mCurScreenMode = SCR_MODE_WEB;
					}
					break;
				case 1029://更新聊天框
					if(!mbExpand && rcvText!=null)
					{
						String sender = new String();
						String content = new String();
						try {							
					    	int f = rcvText.indexOf("</a>");	//名字结束
					    	//截取名字
					    	int start = rcvText.substring(0,f).lastIndexOf(">");
					    	sender = rcvText.substring(start+1, f);
					    	sender = sender.replace(":","");				    	
					    	int end = rcvText.indexOf("</Font>");
					    	content = new String();
					    	if(f!=-1 && end!=-1)
					    	{				    		
						    	//截取内容
						    	content = rcvText.substring(f+"</a>".length(),end);
						    	content  = content.replaceAll("&nbsp;", "");				    	
						    	content  = content.replaceAll("<br>","");
						    	content  = content.replaceAll("</i>","");	
						    	content = content.replace(":","");
					    	}				    	
						} catch (Exception e) {
							e.printStackTrace();
						}
				    	String strchat = sender+"说:"+content;
				    	m_ActiveMeeting7Activity.mTvChat.setText(strchat);	
				    	rcvText = null;
					}					
					try {
						m_ActiveMeeting7Activity.web_chat.loadDataWithBaseURL(null,mStrRcvText.replaceAll("\0"," "),"text/html", "utf-8", null);
					} catch (Exception e) {
						e.printStackTrace();
					}				
					break;
				case 1030:
					if (!isLogined) break;
					m_ActiveMeeting7Activity.refreshUI();
					break;
				case 1031:
					if(m_ShowLay_EwbScr){
						m_ActiveMeeting7Activity.mLayoutState = 1;
						m_ShowLay_EwbScr = false;
					}
					m_ActiveMeeting7Activity.SetSurfaceIndex();
					break;
				case 1040://切换为软解码
					VidDecWindow m_VidDecWindow = null;
					int m_nSrcID1 = -1;
					int m_nChannel1 = -1;
					for(int i=1;i<m_RcvVideoMaxCount+1;i++)
					{
						m_nSrcID1 = m_MySurfaceList.get(i).getM_nSrcID();
						m_nChannel1 = m_MySurfaceList.get(i).getnChannel();		
						if(m_nSrcID1 == msg.arg1 && m_nChannel1 == msg.arg2){
							if(mFlagAboveGingerbread2)
							{
								m_MySurfaceList.get(i).m_GLRenderer.setSoftDecode(m_nSrcID1,m_nChannel1);
							}
							else
							{
								m_VidDecWindow = m_MySurfaceList.get(i).getM_VidDecWindow();
							}
							break;
						}
					}
					if(m_VidDecWindow != null && m_VidDecWindow.m_isDecorderVideo)
					{
						m_VidDecWindow.m_isDecorderVideo = false;	
						m_VidDecWindow.setSoftDecode();
					}
					for(int i=1;i<m_RcvVideoMaxCount+1;i++)
					{
						m_ActiveMeeting7Activity.updateViewPosition(m_MySurfaceList.get(i).m_mySurface, m_ActiveMeeting7Activity.mParamSet.fpm_minEncVideo());
					}
					SetMessageSurfaceIndex();
					break;
				case 1041://设置编码宽高
					if(m_CanCamera2Device)
					{
						vidEncWnd2.SetEncWH();
						break;
					}
					if(vidEncWnd != null)
						vidEncWnd.encodeSizeSmall();
					break;
				case 1042:
					if(m_isStopVideoStream){
						m_isStopVideoStream = false;
						NativeFuncs.nativeStopContentStream();
					}			
					SetMessageSurfaceIndex();
					m_ActiveMeeting7Activity.updateUserList();
					break;
				case 1043://开始视频压缩
					if(m_CanCamera2Device)
					{
						if(m_isUsbCamera)
						{
							m_ActiveMeeting7Activity.startCapture();
							break;
						}
						vidEncWnd2.StartVideoCompress();
						break;
					}
					if(vidEncWnd != null)
					{
						if(m_isUsbCamera)
						{
							m_ActiveMeeting7Activity.startCapture();
							break;
						}
						if(vidEncWnd.mEncoder == null)
							vidEncWnd.StartPreview();
						if(vidEncWnd.mEncoder != null)
							vidEncWnd.mEncoder.StartVideoCompress();
					}
					break;
				case 1044://停止视频压缩
					if(m_CanCamera2Device)
					{
						vidEncWnd2.CloseEncCamera();
						vidEncWnd2.isCompressing = false;
					}
					else if(vidEncWnd != null && vidEncWnd.mEncoder != null)
					{
						vidEncWnd.mEncoder.StopVideoCompress();
					}
					if(m_isUsbCamera)
						m_ActiveMeeting7Activity.stopCapture();
					break;
				case 1045:
					surfaceEwb.updateToolView();
					if(m_ActiveMeeting7Activity.m_DocumentServerList_Dlg != null)
						m_ActiveMeeting7Activity.m_DocumentServerList_Dlg.updateStatus();
					break;
				case 1046:
					surfaceEwb.updateToolView();
					if(m_isStopVideoStream){
						m_isStopVideoStream = false;
						NativeFuncs.nativeStopContentStream();
					}
					SetMessageSurfaceIndex();
					if(m_ActiveMeeting7Activity.m_DocumentServerList_Dlg != null)
						m_ActiveMeeting7Activity.m_DocumentServerList_Dlg.updateStatus();
					break;
				case 1047:
					m_ActiveMeeting7Activity.OpenbAdminMode(false);
					break;
				case 1048:
					m_ActiveMeeting7Activity.CloseAdminMode();
					break;
				case 1049:
					Log.d("ActiveMeeting7", "EnableSpeakFreeMode");
					m_sticCanSpeak = true;
					m_ActiveMeeting7Activity.m_imageViewspeak.setEnabled(true);
					m_ActiveMeeting7Activity.updateUserList();
					break;
				case 1050:
					if(!UserStatus.isAdminControl() && !UserStatus.bSpeaker){
						m_sticCanSpeak = false;
						m_ActiveMeeting7Activity.SpeakClose();	
					}
					m_ActiveMeeting7Activity.updateUserList();
					break;
				case 1051:
					Message msgLogout =
							AppMessage.GetMessage(
									Login1Activity.myHandler,
									1069);
					Login1Activity.myHandler.sendMessage(msgLogout);
					break;
				case 1052:
					//callback返回房间名
					m_ActiveMeeting7Activity.mTvMeetingName.setText(mRoomName);
					SpUtil.SaveRoomName();
					break;
				case 1053:
					//callback返回show视频的userid
					int msgValue = msg.arg1;
					m_ActiveMeeting7Activity.notifyVideoCast(msgValue);
					m_ActiveMeeting7Activity.updateUserList();
					break;
				case 1054:
					m_ShowIndex0 = Integer.valueOf(msg.arg1);
					m_ActiveMeeting7Activity.notifyVideoCast(m_ShowIndex0);
					m_ActiveMeeting7Activity.updateUserList();
					break;
				case 1055:
					int msgValue1 = msg.arg1;
					m_ActiveMeeting7Activity.notifyVideoCast(msgValue1);
					m_ActiveMeeting7Activity.updateUserList();
					m_ActiveMeeting7Activity.layoutNormal(true);
				break;
				case 1056:				
					int userID1 = (Integer) msg.obj;
					int StatusMLor = Integer.valueOf(msg.arg1);
					int StatusValue = Integer.valueOf(msg.arg2);				
					mUserList.onSetStatus(userID1,StatusMLor,StatusValue);
					m_ActiveMeeting7Activity.updateUserList();
					break;	
				case 1057:	
					UserList.UserOtherStatus userOherStatus = (UserList.UserOtherStatus) msg.obj;
					mUserList.setUserOtherStatus(userOherStatus);
					m_ActiveMeeting7Activity.SetVideoIsShowing();
					break;
				case 1058:
					m_ActiveMeeting7Activity.SetHaveSpeak1();
					break;	
				case 1059:
				case 1064:
					break;
				case 1060:		
					mUserList.addUser((UserList.UserInfo) msg.obj);
					m_ActiveMeeting7Activity.updateUserList();
					m_ActiveMeeting7Activity.SetVideoShow();
					m_ActiveMeeting7Activity.SetHaveSpeak((UserList.UserInfo) msg.obj);
					break;
				case 1061:	
					int userID = Integer.valueOf(msg.arg1);
				mUserList.removeUserById(userID);
					if(userID == m_speakid)
					{
						m_haveSpeak = false;
						m_ActiveMeeting7Activity.SetHaveSpeak1();
					}	
					m_ActiveMeeting7Activity.updateUserList();
					break;		
				case 1062:
					m_ActiveMeeting7Activity.showRcvFileDialog();
					break;
				case 1063:
					Toast.makeText(m_ActiveMeeting7Activity.getApplicationContext(), m_ActiveMeeting7Activity.getString(R.string.imm_filesavepath) + mLocalFilePath+sendFileName,
							1).show();
					break;					
				case 1065:
					if(audio!=null)
						audio.setParams();						
					break;					
				case 1066://设置改变
					ConfigEntity configEntity = (ConfigEntity) msg.obj;
					m_ActiveMeeting7Activity.configEntity = configEntity;	
					audio.setParams();
					if(m_CanCamera2Device)
					{
						vidEncWnd2.setVideoParams();
					}
					else
					{
						vidEncWnd.setVideoParams();
						if(m_isCanEncodeH265 && m_ActiveMeeting7Activity.m_settingDialog != null)
						{
							if(m_isUseEncodeH265 != SettingDialog.m_setisUseEncodeH265)
							{
								m_isUseEncodeH265 = SettingDialog.m_setisUseEncodeH265;
								if(UserStatus.bH265Camera)
								{
									vidEncWnd.StartPreview();		
									if(m_isUseEncodeH265)
									{
										m_MySurfaceList.get(0).m_h265 = "H.265 ";
									}else
									{
										m_MySurfaceList.get(0).m_h265 = "H.264 ";
									}
								}
								
							}
						}
					}
					NativeFuncs.nativeChangeProtocol(configEntity.protocol, configEntity.protocolsend);
					//根据设置来
					NativeFuncs.nativeSetSmartNetBWCtrl(configEntity.isupnet,configEntity.isdownnet);
					m_ShowVideoInfo = configEntity.isShowVideoInfo ;
					if(m_ShowVideoInfo){
						for (int i = 0; i < m_RcvVideoMaxCount+1; i++) {
							m_MySurfaceList.get(i).m_ShowVideoInfo.setVisibility(View.VISIBLE);
						}
						m_ActiveMeeting7Activity.m_lost_pack_1.setVisibility(View.VISIBLE);
						m_ActiveMeeting7Activity.m_lost_pack_2.setVisibility(View.VISIBLE);
					}else
					{
						for (int i = 0; i < m_RcvVideoMaxCount+1; i++) {
							m_MySurfaceList.get(i).m_ShowVideoInfo.setVisibility(View.GONE);
						}
						m_ActiveMeeting7Activity.m_lost_pack_1.setVisibility(View.GONE);
						m_ActiveMeeting7Activity.m_lost_pack_2.setVisibility(View.GONE);
					}
					SetMessageSurfaceIndex();
					break;		
				case 1067:
					m_ActiveMeeting7Activity.SetVideoShow();
					break;
				case 1073:
					String mFileName = (String) msg.obj;
					surfaceEwb.m_movesuofang = false;
					surfaceEwb.ViewJpgFile(mFileName,true);
					Log.i("ActiveMeeting","AppMessageViewJpgFile dev1 filename：+"+mFileName);
					break;	
				case 1074:				
					byte[] buf = (byte[]) msg.obj;
					int RawLength = msg.arg1;
					if(surfaceEwb != null)
					{
						try {
							surfaceEwb.onRcvRawData(buf, RawLength);
						} catch (Exception e) {
							e.printStackTrace();
						}				 				
					}
					break;
				case 1075:
					break;
				case 1076:
					if(m_ActiveMeeting7Activity.layout_bottom.getVisibility() == View.VISIBLE){
					m_ActiveMeeting7Activity.layout_bottom.setVisibility(View.GONE);
					m_ActiveMeeting7Activity.SetInfoShow();
					SetMessageSurfaceIndex();
					}
					break;
				case 1078:
					//上传文件
					if(m_UpLoadFile)
					{
						mMainHandler.sendEmptyMessageDelayed(1078,1000);
						NativeFuncs.nativeCGlobal_UploadFile_GetStatus(0xFF);
					}
					else
						mMainHandler.removeMessages(1078);
					break;
				case 1079:
					int status = data.getInt("status");
					int percentage = data.getInt("percentage");
					int ncurpage = data.getInt("ncurpage");
					m_ActiveMeeting7Activity.updateStatus(status, ncurpage, percentage,docUpoadFilePath);
					break;
				case 1080:
					int userDataLength = msg.arg1;
					int userDataType = msg.arg2;
					NativeFuncs.nativeEWBDataToUser((byte[]) msg.obj, userDataLength, userDataType, 0);
					break;
				case 2000:
					m_ActiveMeeting7Activity.SetEWb_layout_change();
					break;
				case 2001:		//显示滚动文本
					String TextObjectData = (String) msg.obj;						
					if (TextObjectData != null && !TextObjectData.equals("")) m_ActiveMeeting7Activity.JsonParser(TextObjectData);
					break;
				case 2002:			//显示滚动文本定时器
					m_Show = data.getInt("Show");
					if(m_Show == 0){
						m_ActiveMeeting7Activity.m_startx = 0;
						m_ActiveMeeting7Activity.paomadeng_id.setText("");				
						m_ActiveMeeting7Activity.paomadeng_id.setVisibility(View.GONE);
						mMainHandler.removeCallbacks(_vcR);
						m_ActiveMeeting7Activity.SetSurfaceIndex();
						break;
					}
					m_ActiveMeeting7Activity.m_startx = m_ActiveMeeting7Activity.m_displayWidth;				
					m_ActiveMeeting7Activity.paomadeng_id.setVisibility(View.VISIBLE);
					
					//滚动字体相关属性
					int FontColor = data.getInt("FontColor");
					int FontSize = data.getInt("FontSize");
					m_AutoClose = data.getInt("AutoClose");
					if(m_AutoClose == 0  && m_ActiveMeeting7Activity.timerpaomadeng_id != null){
						m_ActiveMeeting7Activity.timerpaomadeng_id.cancel();			
					}
					m_ShowTime = data.getInt("ShowTime");
					int Roll = data.getInt("Roll");
					m_ActiveMeeting7Activity.m_RollRate = data.getInt("RollRate");
					m_strText = data.getString("strTextData");
					
					m_ActiveMeeting7Activity.paomadeng_id.setText(m_strText);
					m_ActiveMeeting7Activity.m_textLength = m_ActiveMeeting7Activity.paomadeng_id.calculateScrollingLen();
					m_ActiveMeeting7Activity.paomadeng_id.setTextColor(Color.rgb(((FontColor & 0x00ff0000 )>> 16),((FontColor & 0x0000ff00 ) >> 8), FontColor & 0x000000ff ));	
					
					m_ActiveMeeting7Activity.paomadeng_id.setTextSize(FontSize);		
					
					m_ActiveMeeting7Activity.SetSurfaceIndex();
					m_ActiveMeeting7Activity.paomadeng_id.setRndDuration(0);
						if(Roll == 0){
							m_ActiveMeeting7Activity.m_startx = 0;
							m_ActiveMeeting7Activity.updateViewPosition(m_ActiveMeeting7Activity.paomadeng_id, m_ActiveMeeting7Activity.mParamSet.fpm_text_paomadeng(m_ActiveMeeting7Activity.m_startx));
							mMainHandler.removeCallbacks(_vcR);
						}else{
						mMainHandler.removeCallbacks(_vcR);
						mMainHandler.postDelayed(_vcR, 0);				
						}
						m_ActiveMeeting7Activity.showpaomadeng();
					break;
				case 2003:		//自动关闭滚动文本时
					if(m_AutoClose == 1){
						m_ActiveMeeting7Activity.paomadeng_id.setText("");
						m_ActiveMeeting7Activity.paomadeng_id.setVisibility(View.GONE);
						mMainHandler.removeCallbacks(_vcR);
						m_ActiveMeeting7Activity.m_startx = 0;
						if(m_ActiveMeeting7Activity.timerpaomadeng_id != null){
							m_ActiveMeeting7Activity.timerpaomadeng_id.cancel();
							m_ActiveMeeting7Activity.timerpaomadeng_id = null;					
						}
						m_ActiveMeeting7Activity.SetSurfaceIndex();
					}
					break;
				case 2004:				//滚动文本
					m_ActiveMeeting7Activity.SetcomputeScroll();
					mMainHandler.postDelayed(_vcR, 300);		
					break;
				case 2005:
					if(UserStatus.bCanplayerVoice)
					{
						m_ActiveMeeting7Activity.m_playclose.setVisibility(View.GONE);
					}
					else
					{
						m_ActiveMeeting7Activity.m_playclose.setVisibility(View.VISIBLE);
					}
					break;
				case 2006:
					m_ActiveMeeting7Activity.QuitMeeting();
					break;
				case 2007:
					if(m_ActiveMeeting7Activity.m_Meeting_GridView_Dlg != null && m_ActiveMeeting7Activity.m_Meeting_GridView_Dlg.isShowing())
					{
						m_ActiveMeeting7Activity.m_Meeting_GridView_Dlg.updateUserList();
					}
					break;
					
				case 2008:
					m_ActiveMeeting7Activity.SetVoiceSpeak();	
					break;
				case 2009:
					String nickName= null;
					if(m_ActiveMeeting7Activity.configEntity.m_nickName.equals(""))
					{
						nickName = mUserName;
					}
					else
					{
						nickName = m_ActiveMeeting7Activity.configEntity.m_nickName;
					}
					Log.i("ActiveMeeting","nativeSetOsdText m_nickName="+nickName);
					NativeFuncs.nativeSetOsdText(nickName);
					m_ActiveMeeting7Activity.SetSurfaceIndex();
					break;
				case 2010:
					NativeFuncs.nativeSelectCombineStream(Stream_Set_Dlg.m_nCurStreamID);
					break;
				case 2012://进入新会议
				{
					sp = m_ActiveMeeting7Activity.getSharedPreferences("loginInfo",0);
					SharedPreferences.Editor editor1 = sp.edit();
					if(strRoomID != null && !"".equals(strRoomID))
					{
						editor1.putString("join_et_roomId1", "" + strRoomID);
					}
					else
					{
						editor1.putString("join_et_roomId1", "");
					}
					editor1.putString("strfrom", "" + strfrom);
					editor1.putString("join_et_server1", "" + strSrvIP);
					editor1.putString("mcu_ip", "" + strSrvIP);
					editor1.putString("newmeeting", "1");
					editor1.commit();
					try {
						Login1Activity.m_LoginActivity.finish();
					} catch (Exception e) {
					}
					m_ActiveMeeting7Activity.exit();
				}
					break;
				default:
					break;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	/* 当前屏幕显示模式 */
	static int SCR_MODE_WEB = 0;
	
	static int mCurScreenMode = SCR_MODE_WEB;
	
	public class Playaudio{
		String guid;
		String name;
	}
	public class Recordaudio{
		String guid;
		String name;
	}
	
	/* 服务器发送的数据编码是否为UTF8 */
	public static boolean mbServerUtf8 = false;
	
	static String m_strText = "";
	static int m_Show = -1;
	private static int nDownLostRateSum = 0;
}
