/*
 * Builds the meeting screen's view tree in initUI, which must run with inflater, mParamSet and
 * m_MySurfaceList already set, because it reads them without creating them. It inflates the main
 * layout, bottom bar, chat panel, notepad and menu bar, and stacks a touch frame over the main
 * layout. It then creates the local preview surface plus m_RcvVideoMaxCount receive surfaces,
 * picking a renderer from the two Gingerbread flags. Last, it binds the encoder and decoder
 * windows to those surfaces. Static fields keep the windows, the surface list and the current
 * activity across instances, and initUI replaces the windows each time it runs.
 */
package com.gallelor.android.ActiveMeeting7;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import cn.com.lanrator.view.AutoFitTextureView;
import com.serenegiant.common.BaseActivity1;
import com.serenegiant.usb.CameraDialog;
import com.serenegiant.usb.USBMonitor;
import com.gallelor.android.ewb.SurfaceEwb;
import com.gallelor.android.util.LayoutParamSet;
import com.gallelor.android.util.MySurfaceCLS;
import com.gallelor.android.util.ScrollTextView;
import java.util.ArrayList;

/**
 * Meeting screen activity: builds the main meeting UI, including the chat panel,
 * notepad, menu buttons and video surfaces.
 */
public class ActiveMeeting7Activity extends BaseActivity1 implements View.OnTouchListener,
		View.OnClickListener,CameraDialog.CameraDialogParent
{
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

	LayoutInflater		inflater = null;
	FrameLayout			mFrameMain = null;
	FrameLayout			mLayoutMain = null;
	FrameLayout			mLayoutTop = null;
	LinearLayout layout_bottom = null;

	/**
	 * Static, so one encoder window is shared by every instance of the activity; each initUI call
	 * replaces it with a new one.
	 */
	public static VidEncWindow vidEncWnd = null;
	public static VidEncWindow2 vidEncWnd2 = null;
	public static SurfaceEwb surfaceEwb = null;
	static VidDecWindow1 screenDecWnd = null;
	public static boolean m_ShowVideoInfo = false;

	/**
	 * Number of receive surfaces; the surface list gets one more entry than this for the local
	 * preview. With the default 3, the list holds 4 surfaces.
	 */
	public static int m_RcvVideoMaxCount = 3;
	public  static  boolean m_CanCamera2Device = false;
	/**
	 * Tracks whether the chat panel is expanded; the chat close button collapses the panel only
	 * while this is true.
	 */
	private static Boolean mbExpand = false;
	public static ArrayList<MySurfaceCLS> m_MySurfaceList;
	/**
	 * Together with mFlagAboveGingerbread2, selects the receive renderer: flag 2 set gives
	 * GLRenderer on DrawGLSurfaceView, this flag alone gives VideoRender, neither gives
	 * VidDecWindow.
	 */
	public static Boolean mFlagAboveGingerbread = false;
	public static Boolean mFlagAboveGingerbread2 = false;

	/**
	 * SetattendeesImage reads its strings through this reference, so it must be non-null before
	 * that method runs.
	 */
	public static ActiveMeeting7Activity m_ActiveMeeting7Activity = null;
	public FrameLayout mFrameTop = null;
	private Button mBtnNormal = null;
	public LayoutParamSet mParamSet = null;

	private USBMonitor mUSBMonitor;
	public  AutoFitTextureView mTextureView;

	/**
	 * These three listeners are passed to their buttons when initUI runs, so they must be assigned
	 * before then. A null here leaves the button with no click handler.
	 */
	private View.OnClickListener sendTextListener = null;
	private View.OnClickListener saveNoteListener = null;
	private View.OnClickListener closeNoteListener = null;
	private TextView admin_textview = null;	

	private SurfaceView screenView;

	private LinearLayout lay_EwbScr, lay_DefaultScr;
	private LinearLayout lay_chatText, lay_Notepad;
	private WebView web_chat;
	private TextView m_lost_pack_1 = null;
	private TextView m_lost_pack_2 = null;
	private EditText mChatInput;
	private Button mBtnSendText, mBtncloseText;
	private Button mBtnLoad, mBtnSave, mBtnClose;
	private EditText mEditNote;
	public LinearLayout lay_Menu_Btn;
	private TextView mTvMeetingName;
	private TextView mTvlost_pack;
	private LinearLayout mBottomLayChat, menulayoutidLayout;
	private TextView mTvChat;
    private ProgressBar mPbVolumeIn;
    private ProgressBar mPbVolumeOut;
	public ImageView m_imageViewspeak,m_imageViewchat,m_imageViewwb,m_imageViewfenping,m_imageViewsetting,m_hangup,m_camara_change,imm_all_menu_video_controll,imm_all_menu_video_model;
	public static ImageView m_imageViewattendees = null;
	public ImageView m_imageView1,m_imageView2,m_imageView3,m_playclose;
	public LinearLayout m_imageViewwb_layout;
	TextView m_imageViewattendees_text;
	TextView imm_all_menu_voicetospeak_text,imm_all_menu_video_controll_text,imm_all_menu_video_model_text;
	private ScrollTextView paomadeng_id;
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


}
