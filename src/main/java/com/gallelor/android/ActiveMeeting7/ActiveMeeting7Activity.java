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

 /**
  * Shared message handler. After a USB camera connects during compression, it is sent messages
  * 1044 and 1043 after a delay.
  */
 static public MainHandler mHandler;
 /**
  * Listeners call OnCheckCameraStatus through this static reference rather than through the
  * enclosing instance.
  */
 static public ActiveMeeting7Activity m_ActiveMeeting7Activity;
 /**
  * Set back to true every time a USB camera finishes opening.
  */
 static public boolean m_ShowMyVideoCloseBtn = true;
 //摄像头是否是USB摄像头
 static public boolean m_isUsbCamera = false;
 //是否发现有USB摄像头
 static public boolean m_HaveUsbCamera = false;
 //是否可以打开Camera2设备
 static public boolean m_CanCamera2Device = false;
 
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
 // 0:surface release, 1:on surface initializing, 2:surface is ready.
 private int mCaptureState;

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
 
  public static VidEncWindow vidEncWnd=null;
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
   

 /**
  * Because this is static, the expanded state is shared by every instance of the activity.
  */
 static private Boolean mbExpand=false;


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
}
