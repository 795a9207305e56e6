/*
 * a SurfaceView that shows and edits a paged shared whiteboard. Page images loaded from JPEG files
 * form the background, and vector graphs, drawn by touch or received as binary units, are painted
 * on top; local changes are serialized into little-endian packets and passed to the host activity
 * to send. Content is composed in logical background pixels into the offscreen mBitmap by
 * drawToBitmap and drawPartToBitmap. A render thread copies mBitmap to the surface through Draw
 * whenever the shared mbDraw flag is set, scaling by mPtScale times mScale and shifting by
 * mOffsetX/mOffsetY. Touches either draw (touchDown, touchMove, touchUp) when the user may edit
 * and the toolbar is open, or browse by panning, pinch zooming and turning pages through
 * snapToScreen and setCurPage; incoming data enters at onRcvRawData, and getAllData builds the
 * snapshot format that onRcvAllData reads
 */
package com.gallelor.android.ewb;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.PorterDuff.Mode;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Message;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.belrelor.android.Natives.AppMessage;

import com.belrelor.android.Natives.NativeFuncs;
import com.gallelor.android.ActiveMeeting7.ActiveMeeting7Activity;
import com.gallelor.android.ActiveMeeting7.R;
import com.gallelor.android.ActiveMeeting7.UserStatus;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class SurfaceEwb extends SurfaceView implements
			android.view.SurfaceHolder.Callback {
	private static final String TAG = "SurfaceEwb";

	/**
	 * also the monitor the render thread holds around each Draw call. ClearSurfaceEwb sets it to
	 * null, which makes the render loop return on its next pass
	 */
	public SurfaceHolder mSurfaceHolder = null;
	/**
	 * shared dirty flag: code that changes what should be on screen sets it, and the render thread
	 * repaints and clears it on its next 20 ms tick. It is static, so every instance shares it
	 */
	public static Boolean mbDraw = true;
	private Thread myThread = null;
	private ActiveMeeting7Activity mContext;

	/**
	 * fallback size of the offscreen bitmap when no background size is known. Initialize replaces
	 * these with the screen height and a 4:3 width, e.g. a 720 high screen gives 960 by 720
	 */
	private int defaultX = 640;
	private int defaultY = 480;
	/**
	 * logical size of an empty whiteboard, used as the background size whenever no page image is
	 * loaded
	 */
	private int CX_WB = 2100;
	private int CY_WB = 1600;
	private int defaultPageCount = 24;

	private static final int TOUCH_STATE_RESET = 0;
	private static final int TOUCH_STATE_MOVING = 1;
	private int touchState = TOUCH_STATE_RESET;
	String[] roomusernum = null;
	int border;

	private boolean isEditable = false;

	/**
	 * scroll position in screen pixels of the zoomed content; Draw subtracts it from every
	 * destination rect. mOffsetX may go negative while dragging toward the previous page, and
	 * snapToDestination reads its sign and size to pick the page
	 */
	private int mOffsetX = 0;
	private int mOffsetY = 0;
	
    /**
     * finger distance when the second pointer went down; pinch zoom compares every later distance
     * with this fixed value
     */
    float oldDist = 1f;  
    PointF mid =new PointF();
    int mode=0;
    static final int TOUCH_MODE_NONE = 0;  
    static final int TOUCH_MODE_DRAG = 1;  
    static final int TOUCH_MODE_ZOOM = 2; 

    /**
     * minimum movement in pixels before a drawing move requests a repaint
     */
    private static final int TOUCH_SLOP = 5;
    /**
     * horizontal fling speed in pixels per second above which a release turns the page
     */
    private static final int SNAP_VELOCITY = 600;

	/**
	 * zoom at which the whole page fits the view; pinch zoom never goes below it
	 */
	private float mFitScale = 1.0f;
	/**
	 * user zoom applied on top of mPtScale; pinch zoom keeps it between mFitScale and 3
	 */
	private float mScale = 1.0f;

	/**
	 * factor by which the zoom is repeatedly shrunk toward mFitScale when a new page image is
	 * loaded
	 */
	private final float ZOOM_SPEED = 0.8f;

	private List<IAButton> mlistButton = new ArrayList<IAButton>();

	private VelocityTracker mVelocityTracker;
	private float mLastMotionX;
	private float mLastMotionY;

	private boolean bToolShow = false;
	private Bitmap mBitmap = null;
	/**
	 * base scale from logical background pixels to screen pixels, normally view width divided by
	 * background width, so the page fills the width at mScale 1
	 */
	private PointF mPtScale = null;
	private int mWidth = 0;
	private int mHeight = 0;
	private int mScreenWidth = 0;
	private int mScreenHeight = 0;
	private int mBtnWidth = 0;
	private int mBtnHeight = 0;
	/**
	 * size of the page on screen at mScale 1; Draw multiplies these by mScale for the destination
	 * rect and for centring
	 */
	private int mRealWidth = 0;
	private int mRealHeight = 0;
	/**
	 * pixel size of the current background, either the page image or the default whiteboard; the
	 * offscreen bitmap is allocated at this size
	 */
	public int mBkgSizeX = 0;
	public int mBkgSizeY = 0;
	private Bitmap mBackBitmap = null;
	/**
	 * images of the neighbouring pages, kept so a swipe can show them beside the current page and
	 * setCurPage can rotate them instead of rereading files
	 */
	private Bitmap mPreBitmap = null;
	private Bitmap mNextBitmap = null;
	/**
	 * path of the current document up to and including its last underscore; appending a 1-based
	 * page number and .jpg gives a page file. Null when no document is shown
	 */
	private String mCurFilePrefix = null;
	private String mCurFilePath = null;
	/**
	 * directory number parsed from the file name or from received units, echoed in page-turn and
	 * undo packets
	 */
	private long mDir = 0;
	private Bitmap mToolBmp = null;
	private RectF mRectTool = null;
	private Bitmap mToolButtonHideBg = null;
	private Bitmap mToolButtonShowBg = null;
	private Bitmap mToolButtonHide = null;
	private Bitmap mToolButtonShow = null;
	private Bitmap mToolButtonClear = null;
	private Bitmap mToolButtonBack = null;
	private Bitmap mToolButtonLine = null;
	private Bitmap mToolButtonColor = null;
	private Bitmap mToolButtonChange = null;
	private Bitmap mToolButtonClose = null;
	private RectF mBtnRect = null;
	/**
	 * current drawing tool as a GTP_ type
	 */
	private int mCurTool = 2;
	/**
	 * graph being drawn, or a committed graph selected for moving. A new graph enters mListGraph
	 * only when touchUp commits it
	 */
	private Graph mCurGraph = null;
	/**
	 * committed graphs of every page in drawing order; each carries its page in its info, and
	 * drawing filters by mCurPage
	 */
	private List<Graph> mListGraph = null;
	/**
	 * template holding current pen settings, page, scale and tool; createGraph builds each new
	 * graph's info from it
	 */
	private EwbInfo mInfo = null;
	private int mCurPage = 0;
	private int mCurEwb = 0;
	/**
	 * index into mPenSize, also used by Draw to pick the width icon; mCurPenColor likewise indexes
	 * mPenColors
	 */
	private int mCurPenSize = 3;
	private int mCurPenColor = 0;
	private int mPageCount = defaultPageCount;
	private int mPermission = 3;
	/**
	 * horizontal distance between the current page and its neighbours on screen: the larger of the
	 * view width and the zoomed page width
	 */
	int m_nChangeWidth = 0;
	
	private boolean mbLoop = false;

	/**
	 * true while no shared content has been shown; GetmPermission returns its inverse
	 */
	private boolean isBrowser=true;
	/**
	 * field initialisers run after the superclass constructor, so getResources is already usable
	 * here
	 */
	private int[] mPenColors = getResources().getIntArray(R.array.imm_ewb_pen_colors);
	/**
	 * widths cycled by the toolbar's line button; index 3 is width 5
	 */
	private int[] mPenSize = {1, 2, 3, 5, 8, 12, 16};
	public boolean mShareEwbJpg = false;

	/**
	 * placeholder image drawn by drawToBitmap when there is no page image
	 */
	Bitmap m_browser=null;

	private boolean m_isShowEWBsurface = false;

	/**
	 * timestamps for one-finger double-tap detection; firClick2/secClick2 do the same for
	 * two-finger taps, and distanceTime holds the gap between the two taps
	 */
	private long firClick = 0;
	private long secClick = 0;
	private long distanceTime= 0;
	private long firClick2 = 0;
	private long secClick2 = 0;
	private final int DOUBLE_CLICK_TIME = 500;

	/**
	 * set when a pinch ends; the next snapToScreen call only clears it and returns, so lifting the
	 * fingers after zooming does not turn the page
	 */
	public boolean m_movesuofang = false;
	private PointF lastpoint = new PointF();
	private int beforeSize = 0;
	private int lastSize = 0;
	/**
	 * union of logical areas changed by received units; onUnitData scrolls to bring it into view
	 * and then empties it
	 */
	private RectF rectFresh = new RectF(0, 0, 0, 0);
	/**
	 * points in the current pen segment; once it reaches mMaxPointCount the segment is committed
	 * and sent
	 */
	private int mPointCount = 1;
	private int mMaxPointCount = 10;

	public static float m_xScale = 0, m_yScale = 0;
	
	/**
	 * permission bits combined in notifyPermissionChange, e.g. a speaker gets 1 | 2 | 4 = 7
	 */
	public static final int EWB_PMS_NONE	= 0;
	public static final int EWB_PMS_DRAW	= 1;
	public static final int EWB_PMS_TURN	= 2;
	public static final int EWB_PMS_SEND	= 4;

	/**
	 * command codes carried in the first four bytes of raw data; onRcvRawData acts on EWB_NORMAL,
	 * EWB_FLUSH and EWB_RCVLAST
	 */
	private static final int EWB_NORMAL = 0;
	private static final int EWB_PGDN = 1;
	private static final int	EWB_RCVLAST = 2;
	private static final int EWB_DIR = 3;
	private static final int EWB_ADD_PAGE = 4;
	private static final int EWB_FLUSH	= 5;
	private static final int EWB_CENTER_POINT	= 6;
	private static final int EWB_ROTA = 7;
	
	/**
	 * graph and unit types written as the fourth int of each unit header; createGraph maps the
	 * drawable ones to Graph classes
	 */
	protected static final int GTP_OBJECT	= 0 ;
	protected static final int GTP_IMAGE	= 1 ;
	protected static final int GTP_PENTRAIL	= 2 ;
	protected static final int GTP_LINE = 3 ;
	protected static final int GTP_RECT	= 4 ;
	protected static final int GTP_ROUNDRECT	= 5 ;
	protected static final int GTP_CIRCLE	= 6 ;
	protected static final int GTP_ELLIPSE	= 7 ;
	protected static final int GTP_DEL = 9 ;
	protected static final int GTP_MOVE = 10;
	protected static final int GTP_REFRESH = 11;
	protected static final int GTP_BMP = 12 ;
	protected static final int GTP_GROUP = 13 ;
	protected static final int GTP_PAGE_NUM = 14 ;
	protected static final int GTP_EMF = 15 ;
	protected static final int GTP_PENFLAG = 16 ;
	protected static final int GTP_INDICATOR = 17 ;
	protected static final int GTP_LASERPEN	= 18 ;
	protected static final int GTP_CursorPEN = 19 ;
	protected static final int GTP_CLOSE = 20 ;
	protected static final int GTP_OPENFILE	= 21 ;


	/**
	 * type value marking an extended header, in which a directory number and then the real type
	 * follow
	 */
	protected static final int GTP_VerEx = 0xFFFF ;
	protected static final int GST_NONE = 0;
	protected static final int GST_CREATE = 1;
	protected static final int GST_EDIT	= 2;
	protected static final int GST_SEL = 4;
	private static final int BUTTON = 1001;
	private static final int BUTTONNHOLD = 15;
	/**
	 * number of toolbar slots; FindPostion checks slots 1 to BTNCOUNT
	 */
	private static final int BTNCOUNT = 7;
	private static final int BUTTONCOUNT = 9;


	/**
	 * the context must be the hosting ActiveMeeting7Activity; the cast throws ClassCastException
	 * for any other context
	 */
	public SurfaceEwb(Context context) {
		super(context);
		mContext = (ActiveMeeting7Activity)context;
		mbDraw =true;
		 Initialize();
		}

	public SurfaceEwb(Context context, AttributeSet attrs) {	
		super(context, attrs);
		mbDraw = true;
		mContext = (ActiveMeeting7Activity)context;
		Initialize();
	}

	public SurfaceEwb(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mbDraw = true;
		mContext = (ActiveMeeting7Activity)context;
		Initialize();
		}
	
	/**
	 * releases bitmaps and references when the view is discarded. Each recycle sits in its own try
	 * block so a failure on one bitmap does not skip the rest. Afterwards mbDraw is false and
	 * mSurfaceHolder null, so the render loop stops; errors while stopping the thread are
	 * swallowed
	 */
	public void ClearSurfaceEwb()
	{
	    try {
            if (mToolBmp != null && !mToolBmp.isRecycled()) {
                mToolBmp.recycle();
                mToolBmp = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (mToolButtonHide != null && !mToolButtonHide.isRecycled() ) {
                mToolButtonHide.recycle();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (mToolButtonShow != null && !mToolButtonShow.isRecycled() ) {
                mToolButtonShow.recycle();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
		try {
			if(mNextBitmap != null && !mNextBitmap.isRecycled() ){
				mNextBitmap.recycle();
			}
		} catch (Exception e) {
		    e.printStackTrace();
		}
		try {
			if(mPreBitmap != null && !mPreBitmap.isRecycled() ){
				mPreBitmap.recycle();
			}
		} catch (Exception e) {
            e.printStackTrace();
		}
        try {
            if (mBackBitmap != null && !mBackBitmap.isRecycled()) {
                mBackBitmap.recycle();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (mBitmap != null && !mBitmap.isRecycled()) {
                mBitmap.recycle();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
		try {
			if(m_browser != null && !m_browser.isRecycled() ){
				m_browser.recycle();
			}
		} catch (Exception e) {
            e.printStackTrace();
		}
		try {
			for (int i = 0; i < mlistButton.size(); i++) {
				mlistButton.get(i).getBitmapNormal().recycle();
				mlistButton.get(i).getBitmapFocus().recycle();
				mlistButton.get(i).getBitmapDisable().recycle();
			}
		} catch (Exception e) {
            e.printStackTrace();
		}
		try {
			mlistButton = null;
			mSurfaceHolder = null;
			mBitmap = null;
			mPtScale =null;
			mBackBitmap =null;
			mNextBitmap =null;
			mPreBitmap =null;
			mToolBmp =null;
			mRectTool =null;
			mToolButtonHide =null;
			mToolButtonShow =null;
			mBtnRect =null;
			mCurGraph =null;
			mListGraph =null;
			mInfo =null;
			roomusernum =null;
			m_browser =null;
			mbDraw = false;
			if(myThread != null){
				myThread.stop();
				myThread = null;
			}
		} catch (Exception e) {
		}
	}
	
	/**
	 * called from every constructor, before the surface exists. It creates mInfo, mListGraph, the
	 * toolbar bitmaps and the placeholder, so it must run before any drawing or touch handling
	 */
	public void Initialize(){
		mScreenWidth = mContext.getWindowManager().getDefaultDisplay().getWidth();
		mScreenHeight = mContext.getWindowManager().getDefaultDisplay().getHeight();
		defaultY = mScreenHeight;
		defaultX = defaultY * 4 / 3;
		mScale = 1.0f;
		mFitScale = 1.0f;
		m_movesuofang = false;
		mRealWidth = defaultX;
		mRealHeight = defaultY;
		
		try {
			// RGB_565 stores two bytes per pixel and has no alpha channel, half the memory of
			// ARGB_8888
			mBitmap = Bitmap.createBitmap(defaultX, defaultY, Config.RGB_565);
		} catch (Exception e) {
            e.printStackTrace();
		}

		roomusernum		= getResources().getStringArray(R.array.imm_linenum);
		mToolBmp		= BitmapFactory.decodeResource(getResources(), R.drawable.imm_ewb_toolbar);
		mToolButtonHide	= BitmapFactory.decodeResource(getResources(), R.drawable.imm_ewb_control_edit_hide);
		mToolButtonShow	= BitmapFactory.decodeResource(getResources(), R.drawable.imm_ewb_control_edit_show);
		mToolButtonHideBg = BitmapFactory.decodeResource(getResources(), R.drawable.imm_ewb_btn_hide_bg);
		mToolButtonShowBg = BitmapFactory.decodeResource(getResources(), R.drawable.imm_ewb_btn_show_bg);
		mToolButtonClear = BitmapFactory.decodeResource(getResources(), R.drawable.imm_ewb_btn_clear);
		mToolButtonBack	= BitmapFactory.decodeResource(getResources(), R.drawable.imm_ewb_btn_back);
		mToolButtonLine	= BitmapFactory.decodeResource(getResources(), R.drawable.imm_ewb_btn_line_5);
		mToolButtonColor = BitmapFactory.decodeResource(getResources(), R.drawable.imm_ewb_btn__color_black);
		mToolButtonChange = BitmapFactory.decodeResource(getResources(), R.drawable.imm_ewb_btn_change);
		mToolButtonClose = BitmapFactory.decodeResource(getResources(), R.drawable.imm_ewb_btn_close);
		mRectTool = new RectF(0, 0, mToolBmp.getWidth(), mToolBmp.getHeight());
		mBtnRect = new RectF(0, 0, 0, 0);
		mInfo = new EwbInfo();
		
		// setTool writes into mInfo, so it has to follow mInfo's creation
		setTool(GTP_PENTRAIL);
		mListGraph = new ArrayList<Graph>();

		setScale(new PointF(1.0f, 1.0f));
		// resets page state and allocates the offscreen bitmap at the default whiteboard size
		setBackBitmap(null, false);
		mSurfaceHolder = getHolder();
		mSurfaceHolder.addCallback(this);
		isEditable = false;
		mbLoop = true;
		try {
			// placeholder scaled uniformly so its height equals mRealHeight; on any failure
			// m_browser stays null and drawToBitmap decodes it unscaled later
			Bitmap temp = BitmapFactory.decodeResource(getResources(), R.drawable.imm_ewb_back1);
			float sy =(float) mRealHeight / temp.getHeight();
			float sx = sy;
			Matrix matrix =new Matrix();
			matrix.postScale(sx,sy);
			Bitmap resizeBmp = Bitmap.createBitmap(temp,0,0,temp.getWidth(),temp.getHeight(),matrix,true);
			m_browser = resizeBmp;
		} catch (Exception e) {
		}
		updateToolView();
	}

	/**
	 * starts a new render thread every time the surface is created. Removing and re-adding the
	 * callback keeps this view registered once on the current holder
	 */
	public void surfaceCreated(SurfaceHolder holder) {
		if (mSurfaceHolder != null) {
			mSurfaceHolder.removeCallback(this);
		}
		mSurfaceHolder = getHolder();
		mSurfaceHolder.addCallback(this);
		mbLoop = true;
		mbDraw = true;
		myThread =new Thread(new MyThread());
		myThread.start();
	}

	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
	}

	/**
	 * only stops the loop; the render thread leaves after its current pass and sleep
	 */
	public void surfaceDestroyed(SurfaceHolder holder) {
		mbLoop = false;
	}

	/**
	 * runs only while the activity's static m_isExit flag is true, otherwise the whole layout step
	 * is skipped. It places the toolbar, recomputes the base scale and fit zoom for the current
	 * background, resets the zoom to 1, rescales the scroll offsets, reallocates mBitmap and
	 * redraws it
	 */
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if(!ActiveMeeting7Activity.m_isExit){
            return;
        }
		super.onLayout(changed, left, top, right, bottom);

		Log.i(TAG, "onLayout ");
		// base scale before the change, needed below to rescale the offsets
		float mOldScale = mPtScale.x;
		
		mWidth = this.getWidth();
		mHeight = this.getHeight();
		mBtnWidth = mToolButtonHide.getWidth();
		int temp = 4;
		mBtnHeight = mToolButtonHide.getHeight();
		m_nChangeWidth = mWidth;
		mScale = 1.0f;
		mFitScale = 1.0f;
		border = 50;
		
		if (mWidth / 15 > (mHeight - border * 2 - temp) / 9) {
			mRectTool.set(mWidth / 15 + border - ((mHeight - border * 2 - temp) / 9), border + 2, mWidth / 15 + border, mHeight - border * 2 - temp);
			mBtnRect.set(mWidth / 15 + border - ((mHeight - border * 2 - temp) / 9) + 270, mHeight - (border + (mHeight - border * 2 - temp) / 9 + 2), mWidth / 15 + border + 270, mHeight - border - 2);
		} else {
			mRectTool.set(border, border + 2,border + (mHeight - border * 2 - temp) / 9, mHeight - border * 2 - temp);
			mBtnRect.set(border + 300, mHeight - (border + (mHeight - border * 2 - temp) / 9 + 2), border + mWidth / 15 + 300, mHeight - border - 2);
		}
		// the toolbar finally sits along the bottom edge, one button wide when collapsed
		mRectTool.set(0, mHeight - mBtnHeight, mBtnWidth * BTNCOUNT, mHeight);
		mBtnRect.set(0, mHeight - mBtnHeight, mBtnWidth, mHeight);
				
		if (mBkgSizeX != 0 && mBkgSizeY != 0) {	
			// the base scale makes the background exactly as wide as the view; the same factor is
			// used vertically so the page keeps its aspect ratio
			m_xScale =	(float) mWidth / mBkgSizeX;
			m_yScale =  m_xScale;
			setScale(new PointF(m_xScale, m_xScale));
			if (mBkgSizeX > 0 && mPtScale.x > 0 && mBkgSizeY > 0 && mPtScale.y > 0) {
				// the width ratio is 1 by construction, so mFitScale is the smaller of 1 and the
				// height ratio. Example: a 1200 by 800 view on the 2100 by 1600 default gives
				// mPtScale about 0.571, a page 914 high on screen, and mFitScale 800 / 914 = 0.875
				if (this.getWidth() / (mBkgSizeX * mPtScale.x) < this.getHeight() / (mBkgSizeY * mPtScale.y)) {
					mFitScale = this.getWidth() / (mBkgSizeX * mPtScale.x);
				} else {
					mFitScale = this.getHeight() / (mBkgSizeY * mPtScale.y);
				}
			}
		} else {
			mBkgSizeX = CX_WB;
			mBkgSizeY = CY_WB;
			m_xScale =	(float) mWidth / mBkgSizeX;
			m_yScale =  m_xScale;
			setScale(new PointF(m_xScale, m_xScale));
			if (mBkgSizeX > 0 && mPtScale.x > 0 && mBkgSizeY > 0 && mPtScale.y > 0) {
				if (this.getWidth() / (mBkgSizeX * mPtScale.x) < this.getHeight() / (mBkgSizeY * mPtScale.y)) {
					mFitScale = this.getWidth() / (mBkgSizeX * mPtScale.x);
				} else {
					mFitScale = this.getHeight() / (mBkgSizeY * mPtScale.y);
				}
			}
		}		
		// keeps the same content under the view after a size change: old scale 0.5, new 0.6 turns
		// an offset of 100 into 120. Both offsets use the x ratio, which equals the y ratio here
		mOffsetX = (int) (mOffsetX * mPtScale.x / mOldScale);
		mOffsetY = (int) (mOffsetY * mPtScale.x / mOldScale);

		try {
			// requests a collection so memory from the old full-size bitmap can be reclaimed
			// before the new one is allocated
			Runtime.getRuntime().gc();
			mBitmap = Bitmap.createBitmap(mBkgSizeX > 0 ? mBkgSizeX : defaultX, 
										  mBkgSizeY > 0 ? mBkgSizeY : defaultY, 
										  Config.RGB_565);
			// mRealWidth is the view width and mRealHeight the background height at base scale,
			// i.e. the page's screen size at zoom 1
			mRealWidth =  mWidth > 0 ? mWidth : defaultX;
			mRealHeight =  mBkgSizeY > 0 ? (int) (mBkgSizeY * mPtScale.y) : defaultY;
		} catch (Exception e) {
            e.printStackTrace();
		}	
		drawToBitmap();
	}
	
	/**
	 * refreshes the cached size fields from the view's current width and height
	 */
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		mWidth = this.getWidth();
		mHeight = this.getHeight();
		m_nChangeWidth = mWidth;
	}

	/**
	 * rebuilds the current page in the offscreen bitmap in logical background pixels: clear, fill
	 * with the whiteboard colour, draw the page image or the placeholder, then every graph whose
	 * page is mCurPage in list order, so later graphs paint over earlier ones. Does nothing until
	 * mBitmap exists, and sets mbDraw at the end so the render thread shows the result
	 */
	public synchronized void drawToBitmap() {
		if (mBitmap == null) {
			return;
		}
		Canvas canvas = null;
		Matrix matrix = new Matrix();
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setFilterBitmap(true);
		paint.setColor(Color.GREEN);
		paint.setTextSize(25);
		paint.setAlpha(160);
		
		try	{
			canvas = new Canvas(mBitmap);
			// clearing before the fill resets every pixel even if the fill colour is translucent
			canvas.drawColor(Color.TRANSPARENT, Mode.CLEAR);
			canvas.drawColor(getResources().getColor(R.color.imm_color_ewb_bkg));				
			canvas.setMatrix(matrix);
						
			if (mBackBitmap != null) {					
				isBrowser = false;
				// drawn unscaled at the origin, since mBitmap is allocated at the background size,
				// which ViewJpgFile sets to the page image's size
				canvas.drawBitmap(mBackBitmap, new Matrix(), null);
				if(!isBrowser){
					canvas.setMatrix(matrix);
					// page label is 1-based: index 2 of 10 pages shows 3/10
					canvas.drawText((mCurPage + 1) + "/" + mPageCount, 25, 30, paint);
				}
			} else {
                try {
                    Paint mPa = new Paint();
                    mPa.setAntiAlias(true);
                    mPa.setFilterBitmap(true);
                    if(m_browser == null){
                        m_browser = BitmapFactory.decodeResource(getResources(), R.drawable.imm_ewb_back1);
                    }
                    int dw = canvas.getWidth(), dh = canvas.getHeight();
                    Rect dst = null;
                    float ds = (float) mScreenWidth / mScreenHeight;
                    float si = (float) m_browser.getWidth() / m_browser.getHeight();
                    if (ds > si) {										
                        dh = canvas.getHeight();
                        dw = dh;										
                    }
                    dw = canvas.getHeight();
                    dh = canvas.getWidth();
                    dst = new Rect((mScreenWidth - dh) / 2,0,dh,dw);
                    canvas.drawBitmap(m_browser, null, dst, null);
                }catch(Exception e){
                    e.printStackTrace();
                }
			}			
			
		} catch (Exception e) {
            e.printStackTrace();
			canvas.save();
			canvas.restore();
			mbDraw = true;
			return;
		}
		try {            
		// each graph is drawn in its own try so one failing graph does not stop the rest
		for (Graph it : mListGraph) {
			try {
				if(it.getInfo().getPageOwenTo()==mCurPage){
					it.draw(canvas);
				}
			} catch(Exception e){
				e.printStackTrace();
			}
		}
        } catch(Exception e){
            e.printStackTrace();
            
		}
		canvas.save();
		canvas.restore();
		mbDraw = true;
	}
	
	/**
	 * draws one graph over the existing offscreen content without clearing, cheaper than
	 * drawToBitmap for an added graph. Graphs of other pages are ignored, and mbDraw is set to
	 * bdraw, so passing false leaves the repaint to the caller
	 */
	public synchronized void drawPartToBitmap(Graph graph, Boolean bdraw) {
		if (graph == null) {
			return;
		}
		if (mBitmap == null) {
			return;
		}
		Canvas canvas = new Canvas(mBitmap);
		Matrix matrix = new Matrix();
		try	{
			canvas.setMatrix(matrix);
			if (graph != null) {
				if(graph.getInfo().getPageOwenTo() == mCurPage) {
					graph.draw(canvas);
				}
			}
		} catch (Exception e) {
            e.printStackTrace();
		}
		canvas.save();
		canvas.restore();
		mbDraw = bdraw;
	}
	
	/**
	 * repaints with the graph drawn in PorterDuff DST_IN mode. Pen trails and pen flags with bdraw
	 * false take the single-graph path, everything else rebuilds the page. The mode is removed
	 * afterwards so later draws of the graph are normal; onUnitData calls this before replacing a
	 * graph's data
	 */
	public synchronized void erasePartFromBitmap(Graph graph, Boolean bdraw) {
		if (graph == null) {
			return;
		}

		mbDraw = bdraw;
		graph.setXfermode(new PorterDuffXfermode(Mode.DST_IN));
		if (!bdraw && (graph.getType() == GTP_PENTRAIL || graph.getType() == GTP_PENFLAG)) {
			drawPartToBitmap(graph, false);
		} else {
			drawToBitmap();
		}
		graph.setXfermode(null);
	}

	/**
	 * composes a frame on the render thread: the offscreen page scaled to mRealWidth*mScale by
	 * mRealHeight*mScale, centred when smaller than the view and shifted by the scroll offsets;
	 * the neighbour pages one m_nChangeWidth to each side while browsing; the graph in progress,
	 * drawn straight onto the surface so it follows the finger without touching mBitmap; and the
	 * toolbar. A locked canvas is posted in finally even when drawing throws
	 */
	public synchronized void Draw() {
		Canvas canvas = null;

		if (mSurfaceHolder == null || mBitmap == null) {
			return;
		}
		try {
			canvas = mSurfaceHolder.lockCanvas();

			if (canvas == null) {
				return;
			}
			canvas.drawColor(getResources().getColor(R.color.imm_color_ewb_bkg));

			Rect rc1 = null;
			int nOffsetX = 0;
			int nOffsetY = 0;
			// centring offset is half the unused width, e.g. view 1200 and page 1200 at zoom 0.875
			// give (1200 - 1050) / 2 = 75; it is 0 once the zoomed page is wider than the view
			if ((int) (getWidth() -  mRealWidth * mScale) / 2 > 0) {
				nOffsetX = (int) (getWidth() -  mRealWidth * mScale) / 2;
			}
			if ((int) (getHeight() -  mRealHeight * mScale) / 2 > 0) {
				nOffsetY = (int) (getHeight() -  mRealHeight * mScale) / 2;
			}
			if (mBackBitmap != null) {
				rc1 = new Rect(0, 0, mBackBitmap.getWidth(), mBackBitmap.getHeight());
			}
			
			Rect rc2 = null;
			if (mBitmap != null) {
				rc2 = new Rect(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
			}
			if (mBackBitmap == null) {
				Log.i(TAG, "yang mBackBitmap null");
			}
			
			if (mBitmap == null) {
				Log.i(TAG, "yang mBitmap null");
			}
			
			Paint p = new Paint();
			p.setAntiAlias(true);
			p.setFilterBitmap(true);
			// e.g. a 1200 wide page at zoom 1.5 in a 1200 wide view gives 1800, so the previous
			// page starts 1800 px to the left
			m_nChangeWidth = getWidth() < (int) (mRealWidth * mScale) ? (int) (mRealWidth * mScale) : getWidth();
			// neighbouring pages are only shown while browsing, not while editing
			if (!isEditable && mCurPage > 0) {
				if(mPreBitmap != null){
					Rect rc3 = new Rect(-m_nChangeWidth + nOffsetX - mOffsetX, nOffsetY - mOffsetY, -m_nChangeWidth + (int) (mRealWidth * mScale) + nOffsetX - mOffsetX, (int) (mRealHeight * mScale) + nOffsetY - mOffsetY);
					canvas.drawBitmap(mPreBitmap, rc1, rc3, p);
				}
			}
			
			Rect rc4 = new Rect(-mOffsetX + nOffsetX, -mOffsetY + nOffsetY, (int) (mRealWidth * mScale) - mOffsetX+ nOffsetX, (int) (mRealHeight * mScale) - mOffsetY+ nOffsetY);
			Log.i(TAG, "draw() left:"+rc4.left + " rectDes.top:"+rc4.top
					+" rectDes.right:"+rc4.right+" rectDes.bottom:"+rc4.bottom);
			canvas.drawBitmap(mBitmap, rc2, rc4, p);
			
			if (!isEditable && mCurPage < mPageCount - 1) {
				if (mNextBitmap != null) {
					Rect rc5 = new Rect( m_nChangeWidth + nOffsetX - mOffsetX, nOffsetY - mOffsetY, m_nChangeWidth + (int) (mRealWidth * mScale) + nOffsetX - mOffsetX, (int) (mRealHeight * mScale) + nOffsetY - mOffsetY);
					canvas.drawBitmap(mNextBitmap, rc1, rc5, p);
				}
			}
			if (mCurGraph != null && mCurGraph.getInfo().getType() != GTP_BMP) {
				
				Matrix matrix = new Matrix();
				// same mapping as LPtoDp: scale by mPtScale times mScale, then add the centring
				// offset and subtract the scroll
				matrix.postScale(mPtScale.x * mScale, mPtScale.y * mScale);
				matrix.postTranslate(nOffsetX - mOffsetX, nOffsetY - mOffsetY);
				canvas.setMatrix(matrix);
				
				if (mCurGraph.getInfo().getPageOwenTo() == mCurPage) {
					mCurGraph.draw(canvas);
				}

				
				// back to identity so the toolbar is drawn in plain screen pixels
				matrix.reset();
				canvas.setMatrix(matrix);
			}
			
			Paint pen = new Paint();
			pen.setColor(Color.RED);
			pen.setStrokeWidth(3);
			pen.setStyle(Style.STROKE);
			
			if (bToolShow) {
				if (isEditable) {
					// indices 0 to 6 match the widths in mPenSize (1, 2, 3, 5, 8, 12, 16)
					if (mCurPenSize == 0) {
						mToolButtonLine	= BitmapFactory.decodeResource(getResources(), R.drawable.imm_ewb_btn_line_1);
					} else if (mCurPenSize == 1) {
						mToolButtonLine = BitmapFactory.decodeResource(getResources(), R.drawable.imm_ewb_btn_line_2);
					} else if (mCurPenSize == 2) {
						mToolButtonLine = BitmapFactory.decodeResource(getResources(), R.drawable.imm_ewb_btn_line_3);
					} else if (mCurPenSize == 3) {
						mToolButtonLine = BitmapFactory.decodeResource(getResources(), R.drawable.imm_ewb_btn_line_5);
					} else if (mCurPenSize == 4) {
						mToolButtonLine = BitmapFactory.decodeResource(getResources(), R.drawable.imm_ewb_btn_line_8);
					}else if (mCurPenSize == 5) {
						mToolButtonLine = BitmapFactory.decodeResource(getResources(), R.drawable.imm_ewb_btn_line_12);
					}else if (mCurPenSize == 6) {
						mToolButtonLine = BitmapFactory.decodeResource(getResources(), R.drawable.imm_ewb_btn_line_16);
					}
					
					// icon order follows mCurPenColor, so it has to stay in step with the colour
					// array that setColor reads
					if (mCurPenColor == 0) {
						mToolButtonColor = BitmapFactory.decodeResource(getResources(), R.drawable.imm_ewb_btn__color_blue);
					}
					if (mCurPenColor == 1) {
						mToolButtonColor = BitmapFactory.decodeResource(getResources(), R.drawable.imm_ewb_btn__color_black);
					}
					if (mCurPenColor == 2) {
						mToolButtonColor = BitmapFactory.decodeResource(getResources(), R.drawable.imm_ewb_btn__color_gray);
					}	
					if (mCurPenColor == 3) {
						mToolButtonColor = BitmapFactory.decodeResource(getResources(), R.drawable.imm_ewb_btn__color_red);
					}
					if (mCurPenColor == 4) {
						mToolButtonColor = BitmapFactory.decodeResource(getResources(), R.drawable.imm_ewb_btn__color_orange);
					}
					if (mCurPenColor == 5) {
						mToolButtonColor = BitmapFactory.decodeResource(getResources(), R.drawable.imm_ewb_btn__color_bluelight);
					}
					if (mCurPenColor == 6) {
						mToolButtonColor = BitmapFactory.decodeResource(getResources(), R.drawable.imm_ewb_btn__color_yellow);
					}
					if (mCurPenColor == 7) {
						mToolButtonColor = BitmapFactory.decodeResource(getResources(), R.drawable.imm_ewb_btn__color_green);
					}
					if (mCurPenColor == 8) {
						mToolButtonColor = BitmapFactory.decodeResource(getResources(), R.drawable.imm_ewb_btn__color_porple);
					}
					
					mToolButtonClear = BitmapFactory.decodeResource(getResources(), R.drawable.imm_ewb_btn_clear);
					mToolButtonBack = BitmapFactory.decodeResource(getResources(), R.drawable.imm_ewb_btn_back);
					mToolButtonClose = BitmapFactory.decodeResource(getResources(), R.drawable.imm_ewb_btn_close);
				} else {
					mToolButtonClear = BitmapFactory.decodeResource(getResources(), R.drawable.imm_ewb_btn_clear_disable);
					mToolButtonBack = BitmapFactory.decodeResource(getResources(), R.drawable.imm_ewb_btn_back_disable);
					mToolButtonLine = BitmapFactory.decodeResource(getResources(), R.drawable.imm_ewb_btn_line_disable);
					mToolButtonColor = BitmapFactory.decodeResource(getResources(), R.drawable.imm_ewb_btn__color_disable);
					mToolButtonClose = BitmapFactory.decodeResource(getResources(), R.drawable.imm_ewb_btn_close_disable);
				}
				Rect rectSrc = new Rect(0, 0, mToolBmp.getWidth(), mToolBmp.getHeight());
				
				RectF rectBtn = new RectF(mBtnRect);
				
				pen.setAntiAlias(true);
				pen.setFilterBitmap(true);
								
				canvas.drawBitmap(mToolButtonShowBg, null, mRectTool, pen);
				
				canvas.drawBitmap(mToolButtonShow, null, mBtnRect, pen);
				
				rectBtn.offset(mToolButtonShow.getWidth(), 0);
				canvas.drawBitmap(mToolButtonClear, null, rectBtn, pen);
				
				rectBtn.offset(mToolButtonShow.getWidth(), 0);
				canvas.drawBitmap(mToolButtonBack, null, rectBtn, pen);
				
				rectBtn.offset(mToolButtonShow.getWidth(), 0);
				canvas.drawBitmap(mToolButtonLine, null, rectBtn, pen);
				
				rectBtn.offset(mToolButtonShow.getWidth(), 0);
				canvas.drawBitmap(mToolButtonColor, null, rectBtn, pen);		
				
				rectBtn.offset(mToolButtonShow.getWidth(), 0);
				canvas.drawBitmap(mToolButtonChange, null, rectBtn, pen); 
		
				rectBtn.offset(mToolButtonShow.getWidth(), 0);
				canvas.drawBitmap(mToolButtonClose, null, rectBtn, pen);
				
				rectBtn.offset(mToolButtonShow.getWidth(), 0);
								
			} else {
				Rect rectDes = new Rect((int) mBtnRect.left, (int) mBtnRect.top, (int) mBtnRect.right, (int) mBtnRect.bottom);
				Rect rectSrc = new Rect(0, 0, mToolButtonHide.getWidth(), mToolButtonHide.getHeight());

				pen.setAntiAlias(true);
				pen.setFilterBitmap(true);
                rectDes.set(0, mHeight-mToolButtonHide.getHeight()/2, mToolButtonHide.getWidth()/2, mHeight);
                // collapsed toolbar: only the show button over its background, inside mBtnRect
                canvas.drawBitmap(mToolButtonHideBg, rectSrc, mBtnRect, pen);
				canvas.drawBitmap(mToolButtonHide, rectSrc, mBtnRect, pen);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (canvas != null) {
				mSurfaceHolder.unlockCanvasAndPost(canvas);				
			}
		}
	}
	
	/**
	 * searches mlistButton, not the listButton argument, and returns the first button with the id
	 * or null
	 */
	public IAButton findButtonById(List<IAButton> listButton, int nButtonID) {
		 Iterator<IAButton> it = mlistButton.iterator();
		 while(it.hasNext()) {
			 IAButton temp = it.next();
			 if (temp.getId() == nButtonID) {
				 return temp;
			 }
		 }
		
		return null;
	}

	/**
	 * browsing gestures: one finger pans and on release flings or snaps to a page, a second finger
	 * starts pinch zoom, and quick repeated taps are timed as double taps. mLastMotionX/Y are
	 * updated after every event, so each move is measured from the previous event. Returns true
	 * for every event; when the activity's layout state is 0 it only sends a message to the
	 * activity's handler
	 */
	public boolean onTouchEvent1(MotionEvent event) {
		// a first finger down while the toolbar is collapsed notifies the activity through its
		// handler
		if(bToolShow==false && (event.getAction() & MotionEvent.ACTION_MASK) == 0){
			Message m = AppMessage.GetMessage(ActiveMeeting7Activity.mHandler, 1030);
	    	ActiveMeeting7Activity.mHandler.sendMessage(m);
		}
		if (mVelocityTracker == null) {
			mVelocityTracker = VelocityTracker.obtain();
		}
		mVelocityTracker.addMovement(event);
		int action = event.getAction();
		float x = event.getX();
		float y = event.getY();
		if(mContext.mLayoutState == 0){
			Log.e(TAG, "CMD_LAYMENU  1111");
			Message m = AppMessage.GetMessage(ActiveMeeting7Activity.mHandler, 1031);
	    	ActiveMeeting7Activity.mHandler.sendMessage(m);
			return true;
		}
		switch (action & MotionEvent.ACTION_MASK) 
		{
		case MotionEvent.ACTION_DOWN: {
			mContext.showReturnNormal();
			Calendar now = Calendar.getInstance();
	        // a down more than 300 ms after firClick starts a new pair, a quicker one records the
	        // gap. Downs at 1000 and 1200 ms give 200, inside 50..500, so it is a double tap; a 30
	        // ms gap only resets the pair
	        if(firClick == 0 || (now.getTimeInMillis() - firClick) > 300){
	            firClick = now.getTimeInMillis();
	            this.distanceTime = 0;
	        }else {
	            if(secClick == 0){
	                secClick = now.getTimeInMillis();
	                distanceTime = secClick - firClick;
	            }
	        }
	        if(distanceTime> 50 && distanceTime< DOUBLE_CLICK_TIME){
	        	mContext.isReleased = true;
	            firClick = secClick = 0;
	        }else if(distanceTime> 0){
	            firClick = secClick = 0;
	        }
		if(touchState == TOUCH_STATE_RESET){
            touchState = TOUCH_STATE_MOVING;
        }
		mode= TOUCH_MODE_DRAG;
        } break;
    case MotionEvent.ACTION_UP: {
    		// releases on the toolbar or its button go to touchUp, which handles button taps
    		if (!mRectTool.contains(event.getX(), event.getY()) && !mBtnRect.contains(event.getX(), event.getY())) {
    			if (hitButton(new PointF(x, y)) != -1) {
    				float scale = mScale;
    				if (scale != mScale) {
    					if (mOffsetX - (scale - mScale) * m_nChangeWidth / 2 <= 0) {
    						mOffsetX = 0;
    					} else if (mOffsetX - (scale - mScale) * m_nChangeWidth / 2 > (int) (m_nChangeWidth * (scale - 1 < 0 ? 0 : scale - 1))) {
    						mOffsetX = (int) (m_nChangeWidth * (mScale - 1 < 0 ? 0 : mScale - 1));
    					} else {
    						mOffsetX = (int) (mOffsetX - (scale - mScale) * m_nChangeWidth / 2);
    					}
    					if (mOffsetY - (scale - mScale) * mHeight / 2 <= 0) {
    						mOffsetY = 0;
    					} else if (mOffsetY - (scale - mScale) * mHeight / 2 > (int) ((mBkgSizeY > 0 ? mBkgSizeY : defaultY) * mPtScale.y * mScale - mHeight)) {
    						mOffsetY = (int) ((mBkgSizeY > 0 ? mBkgSizeY : defaultY) * mPtScale.y * mScale - mHeight);
    					} else {
    						mOffsetY = (int) (mOffsetY - (scale - mScale) * mHeight / 2);
    					}
    					try {
    						if (mVelocityTracker != null) {
    							mVelocityTracker.recycle();
    						}
    					} catch (Exception e) {
    						e.printStackTrace();
    					} finally {
    						mVelocityTracker = null;
    					}
    					touchState = TOUCH_STATE_RESET;
    					mode = TOUCH_MODE_NONE;
    					mbDraw = true;
    					return true;
    				}
    			}
    		} else {
    			touchUp(new PointF(event.getX(), event.getY()));
    		}

    		// a fast horizontal fling turns the page, otherwise snap to the nearest page
    		mVelocityTracker.computeCurrentVelocity(1000);
    		// pixels per second; positive is a rightward fling, which goes to the previous page,
    		// e.g. 900 px/s on page 3 goes to page 2. A leftward fling on the last page only snaps
    		int velocityX = (int) mVelocityTracker.getXVelocity();
    		if (velocityX > SNAP_VELOCITY && mCurPage > 0) {
    			snapToScreen(mCurPage - 1, 0);
    		} else if (velocityX < -SNAP_VELOCITY) {
    			if (mCurPage < mPageCount - 1) {
    				snapToScreen(mCurPage + 1, 0);
    			} else {
    				snapToDestination(0);
    			}
    		} else {
    			snapToDestination(0);
    		}
    		try {
    			if (mVelocityTracker != null) {
    				mVelocityTracker.recycle();
    			}
    		} catch (Exception e) {
    			e.printStackTrace();
    		} finally {
    			mVelocityTracker = null;
    		}
    		touchState = TOUCH_STATE_RESET;
    		mode = TOUCH_MODE_NONE;
    	} break;
    case MotionEvent.ACTION_MOVE: {
    	
    		if(mode==  TOUCH_MODE_DRAG){
    			if (touchState == TOUCH_STATE_MOVING) {
    				int deltaX = (int) (x - mLastMotionX);
    				int deltaY = (int) (y - mLastMotionY);
       	
                	// the horizontal offset stays within plus or minus m_nChangeWidth, so at most
                	// one full neighbour page is revealed
                	if(mOffsetX - deltaX <= -(m_nChangeWidth)){
                		mOffsetX = -(m_nChangeWidth);
                	}else if(mOffsetX - deltaX <= (m_nChangeWidth)){
                		mOffsetX -= deltaX ;
                	}else{
                		mOffsetX = m_nChangeWidth;
                	}
                  	
    				// the vertical offset stays between 0 and the zoomed page height minus the
    				// view height
    				if (mOffsetY - deltaY <= 0) {
    					mOffsetY = 0;
    				} else if (mOffsetY - deltaY > (int) ((mBkgSizeY > 0 ? mBkgSizeY : defaultY) * mPtScale.y * mScale - mHeight)) {
                		mOffsetY = (int) ((mBkgSizeY > 0 ? mBkgSizeY : defaultY) * mPtScale.y * mScale - mHeight);
    				} else {
                		mOffsetY -= deltaY;
    				} 
					
					// no previous page before page 0, and no scrolling past the right edge of the
					// last page when zoomed wider than the view
					if (mCurPage == 0 && mOffsetX < 0) {
						mOffsetX = 0;
					} else if (mCurPage == mPageCount - 1) {
						if (m_nChangeWidth > mWidth 
							&& mOffsetX >= m_nChangeWidth - mWidth) {
								mOffsetX = m_nChangeWidth - mWidth;
						}
					}
				}
    			
    			mLastMotionX = x;
    			mLastMotionY = y;
     		}else if(mode == TOUCH_MODE_ZOOM){    			
     				float newDist = spacing(event);  
     				if (newDist > 10f) {    						
       					// relative change of finger distance, damped twentyfold, applied to the
       					// current zoom. oldDist stays fixed during the pinch, so the factor
       					// compounds on each move: 200 to 300 px gives 1 + 100 / 4000 = 1.025 per
       					// event. The result is clamped to mFitScale..3
       					float scale = ((newDist - oldDist) / (oldDist * 20) + 1) * mScale;  
       					if(scale <mFitScale){
       						scale = mFitScale;
       					}
       					if(scale > 3.0f){
       						scale = 3.0f;
       					}
        				if( scale != mScale){      				
        					// offsets shift by the zoom change times the pinch midpoint so the
        					// content under the fingers stays roughly still: zoom 1 to 1.025 with
        					// mid.x 400 adds 10 to mOffsetX. Both are then clamped to the
        					// scrollable range at the new zoom
        					if (mOffsetX - (mScale -scale )* mid.x <= 0) {
            					mOffsetX = 0;
            				} else if (mOffsetX - (mScale -scale )* mid.x > (int) (m_nChangeWidth * (scale-1<0?0:scale -1))) {
            					mOffsetX = (int) (m_nChangeWidth * (scale -1<0?0:scale-1));
            				} else {
            					mOffsetX =(int) (mOffsetX - (mScale -scale )* mid.x);
            				}
        					if (mOffsetY - (mScale -scale )* mid.y <= 0) {
            					mOffsetY = 0;
            				} else if (mOffsetY - (mScale -scale )* mid.y > (int) ((mBkgSizeY>0?mBkgSizeY:defaultY) * mPtScale.y * scale - mHeight)) {
            					mOffsetY = (int) ((mBkgSizeY>0?mBkgSizeY:defaultY) * mPtScale.y * scale - mHeight);
            				} else {
            					mOffsetY = (int) (mOffsetY - (mScale -scale )* mid.y);
            				}      					
            				mScale = scale;
            			}
     				}
     			}
    	break;	
	}
    case MotionEvent.ACTION_POINTER_DOWN: {
    		// clearing the one-finger pair keeps a pinch from completing a single-finger double
    		// tap
    		firClick = secClick = 0;
    		Calendar now = Calendar.getInstance();
    		if(firClick2 == 0 || (now.getTimeInMillis() - firClick2) > 300){
    			firClick2 = now.getTimeInMillis();
    			this.distanceTime = 0;
    		}else {
    			if(secClick2 == 0){
    				secClick2 = now.getTimeInMillis();
    				distanceTime = secClick2 - firClick2;
    			}
    		}
    		// two-finger double tap toggles between fit and original zoom
    		if(distanceTime> 50 && distanceTime< DOUBLE_CLICK_TIME){
    			mOffsetX = 0;
    			mOffsetY = 0;
    			// any zoom other than fit goes to fit; fit goes to 1
    			if(mScale != mFitScale){
    				mScale = mFitScale;
    			}else{
    				mScale = 1.0f;
    			}
    			firClick2 = secClick2 = 0;
    			mbDraw = true;
    		}else if(distanceTime> 0){
    			firClick2 = secClick2 = 0;
    		}
    		oldDist = spacing(event);
    		// fingers closer than 10 px are not treated as a pinch, which also keeps the zoom
    		// formula from dividing by a tiny distance
    		if (oldDist > 10f) {
    			midPoint(mid, event);
    			mode = TOUCH_MODE_ZOOM;
    		}
    	} break;
    case MotionEvent.ACTION_POINTER_UP:
    		mode = TOUCH_MODE_NONE;
    		// makes the next snapToScreen return at once, so the release after a pinch neither
    		// turns nor snaps the page
    		m_movesuofang = true;
    		break;
    default:
    		break;
	}
    	mLastMotionX = x;
    	mLastMotionY = y;
    	mbDraw =true;
		return true;
	}
	
	/**
	 * picks the page after a drag from mOffsetX. When the zoomed page is wider than the view,
	 * going a sixth of the view width past either edge turns the page and smaller overshoots snap
	 * to the edge: view 1200 and spacing 1800 send offset 820 to the next page, snap 700 to 600
	 * and -150 to 0, and leave 300 as it is. Otherwise more than half the view width turns the
	 * page, e.g. 650 on a 1200 view. velocity is only passed on
	 */
	public void snapToDestination(int velocity) {
		int screenWidth = this.getWidth();
		int destScreen=0;
		if(m_nChangeWidth>screenWidth){
			if (mOffsetX >= m_nChangeWidth - screenWidth+screenWidth/6) {
				mOffsetX = 0;
				snapToScreen(mCurPage + 1,velocity);
			} else if (mOffsetX <= -screenWidth / 6) {
				mOffsetX = 0;				
				snapToScreen(mCurPage - 1,velocity);
			} else if (mOffsetX >= -(screenWidth / 6) && mOffsetX <= 0) {
				mOffsetX = 0;
			} else if (mOffsetX >= m_nChangeWidth - screenWidth &&mOffsetX <= m_nChangeWidth - screenWidth+screenWidth/6) {
				mOffsetX = m_nChangeWidth - screenWidth;
			}else if (mOffsetX <= -(m_nChangeWidth-screenWidth) &&mOffsetX >= -(m_nChangeWidth-screenWidth+screenWidth/6)) {
				snapToScreen(mCurPage, velocity);
			}
		}else{
		if (mOffsetX > (screenWidth / 2)) {
			destScreen = mCurPage + 1;
		} else if (mOffsetX < -(screenWidth / 2)) {
			destScreen = mCurPage - 1;
		} else {
			destScreen = mCurPage;
		}
    	
		snapToScreen(destScreen,velocity);
		}
	}
	
	/**
	 * clamps the target, broadcasts a page-turn unit when the user controls the board (admin
	 * control with whiteboard rights, or speaker), then switches locally through setCurPage. The
	 * unit is 24 bytes plus the name: page, user id, graph id, GTP_PAGE_NUM, directory, name
	 * length, and the page file path relative to the local root with backslashes, the layout
	 * onUnitData reads for GTP_PAGE_NUM
	 */
	public void snapToScreen(int whichScreen,int velocity){
		if(m_movesuofang){
			m_movesuofang = false;
			return;
		}
        // e.g. 30 with 24 pages becomes 23, and -1 becomes 0
        whichScreen = Math.max(0, Math.min(whichScreen, mPageCount - 1));
        Log.d(TAG, "snapToScreen whichScreen="+whichScreen);
    	if(UserStatus.isAdminControl() && UserStatus.bCanUseWb || UserStatus.bSpeaker){
			// page-turn packet: page, user, id, type, dir, name length, name
			ByteArrayOutputStream boutput = new ByteArrayOutputStream(); 
			DataOutputStream doutput = new DataOutputStream(boutput); 
			try {
				doutput.write(intToBytes(whichScreen));
				doutput.write(intToBytes(mInfo.getUserId()));
				doutput.write(intToBytes(mInfo.getId()));
				doutput.write(intToBytes(GTP_PAGE_NUM));
				doutput.write(longToBytes(mDir));

				// page files are numbered from 1, so page index 2 is the prefix followed by 3.jpg
				String path = mCurFilePrefix + (whichScreen + 1) + ".jpg";
				path = path.replace(ActiveMeeting7Activity.mLocalFilePath, "");
				// leading slashes left after removing the local root are stripped so the name is
				// relative
				while(path.charAt(0) == '/') {
					path = path.substring(1);
				}
				path = path.replace("/", "\\");
				Log.d(TAG, "file:" + path + ", dwDir:" + mDir);
				byte[] nameBytes = path.getBytes();
				// with no document open the name is sent empty, so the unit ends with a zero
				// length
				if(mCurFilePrefix == null){
					nameBytes = new byte[0];
				}
				doutput.write(intToBytes(nameBytes.length));
				doutput.write(nameBytes);
				byte bytes[] = boutput.toByteArray();
				doutput.close();
				boutput.close();
				mContext.SetnativeEWBData(bytes, 16 + 4 + 4 + nameBytes.length, velocity);
			} catch (IOException ex) { 
				ex.printStackTrace(); 
			}
    	}
    	setCurPage(whichScreen);
	}
	/**
	 * derives edit rights from the user status and requests a repaint so the toolbar switches
	 * between enabled and disabled icons
	 */
	public void updateToolView(){		
		if(canUseWeb()){			
			isEditable = true;
			mbDraw = true;
		} else {			
			isEditable = false;
			mbDraw = true;
		}
	}
	
	public boolean canUseWeb(){
		return UserStatus.isAdminControl() || UserStatus.bSpeaker || UserStatus.bCanUseWb;
	}

	/**
	 * drawing is routed here only when the user may edit and the toolbar is open; every other
	 * touch goes to onTouchEvent1. The switch compares the unmasked action, so second-finger
	 * events fall through to the superclass
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if(isEditable && bToolShow)
        {
			if (mVelocityTracker == null) {
		        mVelocityTracker = VelocityTracker.obtain();
		    }
		    mVelocityTracker.addMovement(event);
		    // a new point per event matters because touchDown, touchMove and touchUp convert it to
		    // logical coordinates in place
		    PointF point = new PointF(event.getX(), event.getY()); 
		    float x = event.getX();
			float y = event.getY();
			// when the activity's layout state is 0, a touch only sends a message to the
			// activity's handler
			if(mContext.mLayoutState != 0){
		    switch(event.getAction()) {
			    case MotionEvent.ACTION_DOWN: {			
					mContext.showReturnNormal();
					touchDown(point);
					lastpoint = new PointF(x, y);
			    }
			        return true;
			    case MotionEvent.ACTION_MOVE: {			    			    	
			    	touchMove(point);
			    	// repaints only after more than TOUCH_SLOP px from the last repaint point, so
			    	// tiny movements do not trigger one each
			    	if(Math.abs(lastpoint.x-x) > TOUCH_SLOP || Math.abs(lastpoint.y-y) > TOUCH_SLOP){
			            lastpoint.set(x, y);
			    		mbDraw =true;
			        }
			    }
			        return true;
			    case MotionEvent.ACTION_UP: {			    	
			    	touchUp(point);
			    	try {
			    		if (mVelocityTracker != null) {
			    			mVelocityTracker.recycle();
			    		}
			    	} catch (Exception e) {
                        e.printStackTrace();
			    	} finally {
			    		mVelocityTracker = null;
			    	}
			    	// full rebuild so the committed graph lands in mBitmap; while in progress it
			    	// was drawn directly on the surface by Draw
			    	this.drawToBitmap();
			    }
			        return true;
			}
			} else {
				Log.e(TAG, "CMD_LAYMENU  2222");
				Message m = AppMessage.GetMessage(ActiveMeeting7Activity.mHandler, 1031);
		    	ActiveMeeting7Activity.mHandler.sendMessage(m);
			}
		    return super.onTouchEvent(event);
        } else {        	
        	return onTouchEvent1(event);
        }
	}
	
	/**
	 * starts an interaction in logical coordinates. A press inside the current selection keeps it
	 * and records the grab point for moving; any other press drops the selection and creates a new
	 * graph of the current tool. Pen trails start with one point, the laser pen with an 8 unit
	 * square around the press, other shapes with a start and an end point that touchMove updates
	 */
	public void touchDown(PointF point)
	{
		// toolbar presses are left to touchUp
		if (mRectTool.contains(point.x, point.y)) {
			return;
		}
		
		beforeSize = mListGraph.size();

		DptoLp(point);
		if (mCurGraph != null) {
			if (mCurGraph.getRect().contains(point.x, point.y)) {
				mCurGraph.setPtLast(point);
				return;
			} else {
				mCurGraph.setState(GST_NONE);
				mCurGraph = null;
			}
		}
		mCurGraph = createGraph(mCurTool);
		
		if (mCurGraph != null) {
			mCurGraph.setPtLast(point);
			if(mCurTool == GTP_PENTRAIL) {
				mCurGraph.addPoint(point);
			} else if (mCurTool == GTP_LASERPEN) {
				mCurGraph.addPoint(new PointF(point.x - 4, point.y - 4));
				mCurGraph.addPoint(new PointF(point.x + 4, point.y + 4));
			}else {
				mCurGraph.addPoint(point);
				mCurGraph.addPoint(point);
			}
		}
	}

	/**
	 * extends the current graph by tool: the selector moves a selected graph or stretches its
	 * rectangle, shapes move their second point, pen trails add points, and the laser pen moves
	 * from the grab point
	 */
	public void touchMove(PointF point)
	{
		if (mRectTool.contains(point.x, point.y)) {
			return;
		}
		
		if (mCurGraph == null) {
			return;
		}
		DptoLp(point);
		switch (mCurTool)
		{
		case GTP_OBJECT:
			if (mCurGraph.getState() == GST_EDIT) {
				mCurGraph.move(point, mCurGraph.getPtLast());
			}
			else
				mCurGraph.setPointByIndex(1, point);
			break;

		case GTP_LINE:
		case GTP_RECT:
		case GTP_ROUNDRECT:
		case GTP_CIRCLE:
		case GTP_ELLIPSE:
			mCurGraph.setPointByIndex(1, point);
			break;

		case GTP_PENTRAIL:
			mCurGraph.addPoint(point);
			// long strokes are sent in segments of mMaxPointCount points
			if (mPointCount++ >= mMaxPointCount) {
				// the count starts at 1 and is compared before it grows, so the tenth move commits
				// the segment with 11 points
				if (mCurGraph != null && mCurGraph.getInfo().getType() != GTP_OBJECT) {
					mListGraph.add(mCurGraph);
					// sending rule for graph units: outside admin mode, or for an admin or the
					// speaker
					if(!UserStatus.bAdminMode || UserStatus.bIsAdmin ||  UserStatus.bSpeaker){
						// buffer sized for the 16 byte header plus the graph's payload;
						// onGetUnitData returns the bytes actually filled
						int datalen = mCurGraph.getDataLen() + 16;
						byte[] bytes = new byte[datalen];
						datalen = onGetUnitData(bytes, datalen, mCurGraph);
						mContext.SetnativeEWBData(bytes, datalen, 0);
					}
				}
				// the new segment starts at the same point so consecutive segments join; only the
				// final one is marked as a stroke end by touchUp, which lets undo remove the whole
				// stroke
				mCurGraph = createGraph(mCurTool);
				mCurGraph.addPoint(point);
				mPointCount = 1;
				drawToBitmap();
			}
			
			break;
		case GTP_DEL:
			mCurGraph.setPointByIndex(1, point);
			break;
		case GTP_LASERPEN:
			mCurGraph.move(point, mCurGraph.getPtLast());
			break;
		case GTP_BMP:
		default:
			break;
		}
	}
	
	/**
	 * opens the system image picker; the result arrives at the activity with request code 15, and
	 * failures to start it are ignored
	 */
	public void SetImageOpen()
	{
		try {
			Intent intent = new Intent(Intent.ACTION_PICK, null );
			intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*" );
			mContext.startActivityForResult(intent, 15);
		} catch (Exception e) {
		}
	}
	
	/**
	 * returns the 1-based toolbar slot under the point, or -1. Slot i spans x from (i - 1) *
	 * mBtnWidth to i * mBtnWidth in the bottom button row, so with 100 px buttons a tap at x 250
	 * gives 3. Recurses once per slot from the i passed in
	 */
	public int FindPostion(PointF point,int i){
		RectF rectFPos = new RectF((i - 1) * mBtnWidth, mHeight - mBtnHeight, mBtnWidth * (i), mHeight);
		if(i > BTNCOUNT){
			return -1;
		}
		else if(rectFPos.contains(point.x, point.y)){
			return i;
		}
		else 
			return FindPostion(point,i+1);
	}

	/**
	 * ends a gesture. Away from the toolbar it finishes the current graph: the delete tool removes
	 * enclosed graphs, the selector drops a moved graph or picks one to edit, and other tools are
	 * committed, sent, and the last graph in the list is marked as a stroke end for undo. On the
	 * toolbar it opens it or runs the tapped button
	 */
	public void touchUp(PointF point)
	{
		if (mRectTool.contains(point.x, point.y) || mBtnRect.contains(point.x, point.y)) {
		} else {
			if (mCurGraph == null) {
				return;
			}
			DptoLp(point);
			if (mCurTool == GTP_DEL) {
				// remove every graph inside the selection and broadcast the deleted ids
				int nCount = mListGraph.size();
				Map<Integer, Integer> mapDel = new HashMap<Integer, Integer>();
				for (int i = 0; i < nCount; i++) {
					Graph graph = mListGraph.get(i);
					// only graphs whose whole rect lies inside the selection are removed; stepping
					// i and nCount back keeps the element shifted into slot i from being skipped
					if (mCurGraph.getRect().contains(graph.getRect())) {
						mapDel.put(graph.getInfo().getId(), graph.getInfo().getUserId());
						mListGraph.remove(i);
						i--;
						nCount--;
					}
				}
				if(!UserStatus.bAdminMode || UserStatus.bIsAdmin ||  UserStatus.bSpeaker){
					// delete unit: a 20 byte header (page, own user, own id, type, count) and one
					// user id and graph id pair per removed graph, the order onUnitData reads for
					// GTP_DEL
					ByteArrayOutputStream boutput = new ByteArrayOutputStream(); 
					DataOutputStream doutput = new DataOutputStream(boutput); 
					try {
						doutput.write(intToBytes(mCurPage));
						doutput.write(intToBytes(mInfo.getUserId()));
						doutput.write(intToBytes(mInfo.getId()));
						doutput.write(intToBytes(mInfo.getType()));
						doutput.write(intToBytes(mapDel.size()));
						int nLength = 20;
						for (Integer nId : mapDel.keySet()) {
							doutput.write(intToBytes(mapDel.get(nId)));
							nLength += 4;
							doutput.write(intToBytes(nId));
							nLength += 4;
						}
						byte bytes[] = boutput.toByteArray();
						doutput.close();
						boutput.close();
						mContext.SetnativeEWBData(bytes, nLength, 0);
					} catch (IOException ex) {
						ex.printStackTrace();
					}
				}
				mCurGraph = null;
				return;
			}
			switch (mCurTool)
			{
				case GTP_OBJECT:
					// a selected real graph in edit state: apply the final move and broadcast it
					// with its new position
					if (mCurGraph.getState() == GST_EDIT && mCurGraph.getType() != GTP_OBJECT) {
						mCurGraph.move(point, mCurGraph.getPtLast());
						mCurGraph.setState(GST_NONE);
						if(!UserStatus.bAdminMode || UserStatus.bIsAdmin ||UserStatus.bSpeaker){
							int datalen = mCurGraph.getDataLen() + 16;
							byte[] bytes = new byte[datalen];
							datalen = onGetUnitData(bytes, datalen, mCurGraph);
							mContext.SetnativeEWBData(bytes, datalen, 0);
						}
						mCurGraph =null;
					} else {
						// otherwise the selector rectangle picks the first committed graph it
						// fully encloses; it becomes mCurGraph in edit state so a later press
						// inside it moves it
						try {
							int nCount = mListGraph.size();
							for (int i = 0; i < nCount; i++) {
								if (mCurGraph.getRect().contains(mListGraph.get(i).getRect())) {
									mCurGraph = mListGraph.get(i);
									mCurGraph.setState(GST_EDIT);
									break;
								}
							}
						} catch (Exception e ) {
                            e.printStackTrace();
						}
					}
					return;
				case GTP_PENTRAIL:
					mCurGraph.addPoint(point);
					break;
				case GTP_LINE:
				case GTP_RECT:
				case GTP_ROUNDRECT:
				case GTP_CIRCLE:
				case GTP_ELLIPSE:
						mCurGraph.setPointByIndex(1, point);
					break;
				case GTP_BMP:
				default:
					break;
			}
			
			// the selector itself is never stored; any other finished graph is appended and
			// broadcast
			if (mCurGraph != null && mCurGraph.getInfo().getType() != GTP_OBJECT) {
				mListGraph.add(mCurGraph);
				if(!UserStatus.bAdminMode || UserStatus.bIsAdmin ||  UserStatus.bSpeaker){
					int datalen = mCurGraph.getDataLen() + 16;
					byte[] bytes = new byte[datalen];
					datalen = onGetUnitData(bytes, datalen, mCurGraph);
					mContext.SetnativeEWBData(bytes, datalen, 0);
				}
			}
			mCurGraph = null;
			
			if (mListGraph.size() > 0) {
				mListGraph.get(mListGraph.size() - 1).setEndPoint(true);
			}
			return;
		}
		
		// collapsed toolbar: a tap on its button opens it
		if (mBtnRect.contains(point.x, point.y) && !bToolShow) {
			Log.i(TAG, "bToolShow:" + bToolShow);
			bToolShow = !bToolShow;
			mbDraw = true;
			return;
		}
		
		
		if (!bToolShow) {
			return;
		}
		RectF rectDes = new RectF(mBtnRect);
		// slot numbering starts at 1, matching the order Draw lays the buttons out
		int temp =FindPostion(point,1);
		// hide and rotate work without edit rights, the other buttons need them
		if(temp == -1 || !(temp == 6 || temp == 1 || isEditable)){
			Log.i(TAG, "guolv:");
			return;
		}
        	 switch(temp){
				case 1:{
					Log.i(TAG, "index:1");
					bToolShow = !bToolShow;
					mbDraw = true;
				}return;
				case 2:{
					clearWeb();
					break;
				}
				case 3:{
					// undo: drop graphs back to the previous stroke end and broadcast their ids
					if (mListGraph.size() > 1 && mListGraph.get(mListGraph.size() - 1).getInfo().getPageOwenTo() == mCurPage) {
						List<Graph> listData = new ArrayList<Graph>();
						listData.add(mListGraph.get(mListGraph.size() - 1));
						mListGraph.remove(mListGraph.size() - 1);
						int nCount = 1;
						
						// pops graphs until the one on top is a stroke end or the list is empty.
						// With stroke A as three segments and stroke B as two, undo removes B's
						// two segments and stops at A's marked last segment, giving nCount 2
						do {
							if (mListGraph.get(mListGraph.size() - 1).isEndPoint()) {
								break;
							}
							
							listData.add(mListGraph.get(mListGraph.size() - 1));
							mListGraph.remove(mListGraph.size() - 1);
							nCount++;
						} while(mListGraph.size() != 0);
						
						drawToBitmap();
						
						// undo unit: the GTP_DEL header and id pairs, then directory, name length
						// and the .acz path built from the 0-based page index, relative to the
						// local root; i ends at 28 + 8 per graph + name length
						if(UserStatus.isAdminControl() && UserStatus.bCanUseWb || UserStatus.bSpeaker){
							ByteArrayOutputStream boutput = new ByteArrayOutputStream(); 
							DataOutputStream doutput = new DataOutputStream(boutput); 
							try {
								doutput.write(intToBytes(mCurPage));
								doutput.write(intToBytes(mInfo.getUserId()));
								doutput.write(intToBytes(mInfo.getId()));
								doutput.write(intToBytes(GTP_DEL));
								doutput.write(intToBytes(nCount));
								
								int i = 20;
								for (Graph it : listData) {
									doutput.write(intToBytes(it.getInfo().getUserId()));
									i+=4;
									doutput.write(intToBytes(it.getInfo().getId()));
									i+=4;
								}

								byte[] nameBytes = {};
								doutput.write(longToBytes(mDir));
								i+=4;
								String path = mCurFilePrefix + mCurPage + ".acz";
								path = path.replace(ActiveMeeting7Activity.mLocalFilePath, "");
								while(path.charAt(0) == '/') {
									path = path.substring(1);
								}
								path = path.replace("/", "\\");
								Log.d(TAG, "file:" + path + ", dwDir:" + mDir);
								nameBytes = path.getBytes();
								doutput.write(intToBytes(nameBytes.length));
								i+=4;
								doutput.write(nameBytes);
								i+=nameBytes.length;
								byte bytes[] = boutput.toByteArray(); 
								doutput.close(); 
								boutput.close(); 
								mContext.SetnativeEWBData(bytes, i, 0);
							} catch (IOException ex) { 
								ex.printStackTrace(); 
							}
						}
					}	
				}break;
				case 4:{
					// cycles through the seven widths, wrapping from 16 back to 1
					mCurPenSize++;
					if (mCurPenSize > mPenSize.length - 1) {
						mCurPenSize = 0;
					}
					setLineWidth(mPenSize[mCurPenSize]);
					mbDraw = true;
				}break;
				case 5:{
					// cycles through the resource colours, wrapping to the first
					mCurPenColor++;
					if (mCurPenColor > mPenColors.length - 1) {
						mCurPenColor = 0;
					}
					setColor(mPenColors[mCurPenColor]);
					mbDraw = true;
				}break;
				case 6:{					                  
					// turns the page image by 90 degrees; rotateBitmap recycles the old image and
					// returns the new one
					mBackBitmap = rotateBitmap(mBackBitmap, 90);
					drawToBitmap();
				}break;
				case 7:{
					closeWeb(true);
				}break;
				case 8:{
					setTool(GTP_BMP);
					SetImageOpen();
				}break;
				case 9:{
					setTool(GTP_PENTRAIL);
				}
			}
    	mbDraw =true;
		return;
	}
		
	/**
	 * closes the shared board: clears every graph and the background locally, broadcasts a 17 byte
	 * GTP_REFRESH unit whose flag 1 makes receivers do the same through fresh, may give the
	 * speaker role back through the native layer, and returns to page 0
	 */
	public void closeWeb(boolean bRecall){
			fresh(1);
			if(canUseWeb()){
				ByteArrayOutputStream boutput = new ByteArrayOutputStream(); 
				DataOutputStream doutput = new DataOutputStream(boutput); 
				try {
					doutput.write(intToBytes(mCurPage));
					doutput.write(intToBytes(mInfo.getUserId()));
					doutput.write(intToBytes(mInfo.getId()));
					doutput.write(intToBytes(GTP_REFRESH));
					// DataOutputStream.write(int) writes one byte, the flag onUnitData hands to
					// fresh
					doutput.write(1);
					byte bytes[] = boutput.toByteArray();
					doutput.close();
					boutput.close();
					mContext.SetnativeEWBData(bytes, 4 + 4 + 4 + 4 + 1, 0);
				} catch (IOException ex) {
					ex.printStackTrace();
				}
			}
			// the speaker role is given back only on request, outside admin mode, and when the
			// user list reports no teacher or assistant
			if(bRecall && UserStatus.bSpeaker && !UserStatus.bAdminMode){
				boolean bHaveTeacherORAssistant = mContext.mUserList.HaveTeacherORAssistant();
				if(!bHaveTeacherORAssistant){
					NativeFuncs.nativeSetCGlobal_RecallSpeaker(0);
				}
			}
			mCurPage = 0;
			mInfo.setPageOwenTo(mCurPage);
	}

		/**
		 * clears only the current page's graphs locally and sends flag 0 so receivers clear the
		 * same page index
		 */
		public void clearWeb(){
			fresh(0);
			if(canUseWeb()){
				ByteArrayOutputStream boutput = new ByteArrayOutputStream(); 
				DataOutputStream doutput = new DataOutputStream(boutput); 
				try {
					doutput.write(intToBytes(mCurPage));
					doutput.write(intToBytes(mInfo.getUserId()));
					doutput.write(intToBytes(mInfo.getId()));
					doutput.write(intToBytes(GTP_REFRESH));
					doutput.write(0);
					byte bytes[] = boutput.toByteArray();
					doutput.close();
					boutput.close();
					mContext.SetnativeEWBData(bytes, 4 + 4 + 4 + 4 + 1, 0);
				} catch (IOException ex) {
					ex.printStackTrace();
				}
			}
		}
		
	/**
	 * shows a text entry panel on a Theme_Panel dialog; Cancel switches to the selector tool and
	 * closes it
	 */
	public void textInput(PointF point){
		final Dialog dlg=new Dialog(getContext(), android.R.style.Theme_Panel);
        final PointF m_point = new PointF(point.x, point.y);
        
    	LayoutInflater inflater = LayoutInflater.from(getContext());
    	final View view = inflater.inflate(R.layout.imm_textinput, null);
    	     
    	final EditText textInput = (EditText) view.findViewById(R.id.imm_textInput);
        Button ok = (Button) view.findViewById(R.id.imm_finish);
        Button cancel =(Button) view.findViewById(R.id.imm_cancel);
    
        
        ok.setOnClickListener(new View.OnClickListener() {
    				public void onClick(View v) {
    				}
    			});
    	        
    			cancel.setOnClickListener(new View.OnClickListener() {
    				public void onClick(View v) {
    					setTool(GTP_OBJECT);
    					dlg.dismiss();
    				}
    			});
    	        
    			dlg.setContentView(view);
    	        dlg.show();
    }
	
	/**
	 * pastes a bitmap as a GTP_BMP graph at the logical origin, draws it into the page at once,
	 * and broadcasts it under the usual sending rule. It is kept in the list only when GBmp
	 * accepts the bitmap
	 */
	public void pasteBmp(Bitmap bmp) {	
			mCurGraph = createGraph(GTP_BMP);
			if (mCurGraph == null) {
				return;
			}
		
		if (((GBmp)mCurGraph).pasteBmp(bmp, new Point(0, 0), 0, 0, null, false))
		{
			mListGraph.add(mCurGraph);
		}
		drawPartToBitmap(mCurGraph, true);
		if(!UserStatus.bAdminMode || UserStatus.bIsAdmin ||  UserStatus.bSpeaker){
			int datalen = mCurGraph.getDataLen() + 16;
			byte[] bytes = new byte[datalen];
			datalen = onGetUnitData(bytes, datalen, mCurGraph);
			mContext.SetnativeEWBData(bytes, datalen, 0);
		}
		mCurGraph = null;
	}
		
	public Boolean getIsEdit() {
		return isEditable;
	}

	/**
	 * applies a clear command, local or from a GTP_REFRESH unit, only in room type 0. Flag 0
	 * removes the current page's graphs; flag 1 removes all graphs, drops the background and
	 * resets the activity's layout state; flag 2 does the same and returns to browser mode. Any
	 * flag ends with a full redraw
	 */
	public void fresh(int flag) {
		if (ActiveMeeting7Activity.m_roomtype != 0) {
			return;
		}
		if(flag == 0){
			// stepping i back after a removal keeps the next element from being skipped
			for (int i = 0; i < mListGraph.size(); i++) {
				if (mListGraph.get(i).getInfo().getPageOwenTo() == mCurPage) {
					mListGraph.remove(i);
					i--;
				}
			}
		}
		else if (flag == 1) {
			m_isShowEWBsurface = false;
			mShareEwbJpg = false;
			mListGraph.clear();
			setBackBitmap(null, false);
			if(mContext.mLayoutState != 0){
				mContext.mLayoutState = 0;
				mContext.mHandler.sendEmptyMessageDelayed(1032, 100);
			}
		} else if (flag == 2) {
			isBrowser = true;
			mListGraph.clear();
			ActiveMeeting7Activity.m_ShowLay_EwbScr = false;
			setBackBitmap(null, false);
			if(mContext.mLayoutState != 0){
				mContext.mLayoutState = 0;
				mContext.mHandler.sendEmptyMessageDelayed(1032, 100);
			}
			
		}
		drawToBitmap();
	}
	
	/**
	 * serializes every graph in the snapshot format onRcvAllData reads: a graph count, then per
	 * graph a length followed by a 16 byte header and the payload, then mCurEwb and mCurPage.
	 * Returns the bytes and their total length. With payloads of 30 and 50 bytes the length slots
	 * sit at offsets 4 and 54, hold 46 and 66, and the total is 132
	 */
	public Object[] getAllData() {
		int nCount = mListGraph.size() * 2;
		int[] indexAndLen = new int[nCount];
		
		ByteArrayOutputStream boutput = new ByteArrayOutputStream(); 
		DataOutputStream doutput = new DataOutputStream(boutput); 
		byte[] bytes = null;
		int nRealIndex = 0;
		int nLength = 0;
		try {
			nLength += 4;
			doutput.write(intToBytes(0));

			for (int j = 0; j < mListGraph.size(); j++)
			{
				Graph it = mListGraph.get(j);
				EwbInfo info =it.getInfo();

				// remembers where this graph's length slot starts so it can be patched once the
				// payload's real length is known
				indexAndLen[nRealIndex * 2] = nLength;

				nRealIndex++;
				int len = it.getDataLen();
				len += 16;
				bytes = intToBytes(len);
				doutput.write(bytes);
				nLength += 4;

				bytes = intToBytes(info.getPageOwenTo());
				doutput.write(bytes);
				nLength += 4;

				bytes = intToBytes(info.getUserId());
				doutput.write(bytes);
				nLength += 4;

				bytes = intToBytes(info.getId());
				doutput.write(bytes);
				nLength += 4;

				bytes = intToBytes(info.getType());
				doutput.write(bytes);
				nLength += 4;
				
				byte[] temp = new byte[it.getDataLen()];
				// getNetData reports how many bytes it filled; only those are written and recorded
				len = it.getNetData(temp);
				boutput.write(temp, 0, len);
				nLength += len;
				indexAndLen[(nRealIndex - 1) * 2 + 1] = len + 16;
			}

			bytes = intToBytes(mCurEwb);
			doutput.write(bytes);
			nLength += 4;
			bytes = intToBytes(mCurPage);
			doutput.write(bytes);
			nLength += 4;
			bytes = boutput.toByteArray(); 
			doutput.close(); 
			boutput.close();
		} catch (IOException ex) {
			Log.i(TAG, "getAllData:IOException");
			ex.printStackTrace();
		}
		
		// patch the graph count and each unit length into the reserved slots
		byte[] count = intToBytes(nRealIndex);
		System.arraycopy(count, 0, bytes, 0, count.length);

		for (int i = 0; i < nRealIndex; i++) {
			int nIndex = indexAndLen[i * 2];
			int nLen = indexAndLen[i * 2 + 1];
			byte[] index = intToBytes(nLen);
			System.arraycopy(index, 0, bytes, nIndex, index.length);
		}
		
		return new Object[]{bytes, nLength};
	}
	
	/**
	 * size estimate from getDataLen: 24 bytes per graph on top of its payload plus 8, or 0 for an
	 * empty list
	 */
	public int getAllDataLen() {
		if (mListGraph.size() == 0) {
			return 0;
		}
		
		int nLength = 0;
		for (int j = 0; j < mListGraph.size(); j++) {
			nLength += mListGraph.get(j).getDataLen() + 24;
		}
		
		nLength += 4 + 4;
		return nLength;
	} 

	/**
	 * sends the full snapshot to one user through the native layer; the length is read back from
	 * the boxed value as text, and any failure is swallowed
	 */
	public void sentAllDataEwb(int nUserID) {
		Log.i(TAG, "sentAllDataEwbIn: uid:" + nUserID );
		Object[] abc = getAllData();
		try {
			byte[] bytes = (byte[]) abc[0];
			int nLen = Integer.parseInt(abc[1].toString());
			Log.i(TAG, "sentAllDataEwb: uid:" + nUserID + " nLen:" + nLen);
			NativeFuncs.nativeEWBRestoreLastData(bytes, nLen, nUserID);
		} catch (Exception e) {
		}
	}
	
	/**
	 * entry point for raw whiteboard data: the first four bytes are a little-endian command, the
	 * rest is the payload. Single units go to onUnitData and, when longer than 28 bytes, switch
	 * the activity's layout to the board until fresh(1) clears m_isShowEWBsurface; snapshots are
	 * applied, redrawn and may notify the activity. Both are ignored outside room type 0, and data
	 * under 4 bytes or longer than the array is dropped
	 */
	synchronized public void onRcvRawData(byte[] rawData, int rawDataLen) throws Exception {
		if (rawDataLen < 4) {
			Log.i("ewb", "surfaceEwb onRcvRawData before, len<4");
			return;
		}
		if (rawData == null || rawDataLen > rawData.length) {
			return;
		}
		
		byte[] temp = new byte[4];
		System.arraycopy(rawData, 0, temp, 0, 4);
		int rawDataCMD = BytesToInt(temp);
		
		// payload without the command word; onUnitData offsets are relative to its start
		int nGetDataLen = rawDataLen - 4;
		byte[] bytes = new byte[nGetDataLen];
		System.arraycopy(rawData, 4, bytes, 0, nGetDataLen);
		switch(rawDataCMD) {
			case EWB_NORMAL:
			case EWB_FLUSH:{
				if (ActiveMeeting7Activity.m_roomtype != 0) {
					return;
				}

				onUnitData(bytes, nGetDataLen);
				// any unit that carries content ends browser mode
				if( rawDataLen > 28) {
					isBrowser = false;
					
					if(!m_isShowEWBsurface ){
						if(mContext.mLayoutState != 1){
							m_isShowEWBsurface = true;
							mContext.mLayoutState = 1;
							mContext.mHandler.sendEmptyMessageDelayed(1032, 200);
						}
					}
				}
			}break;
				
			case EWB_RCVLAST: {
				if (ActiveMeeting7Activity.m_roomtype != 0) {
					return;
				} 
				onRcvAllData(bytes, nGetDataLen);
				drawToBitmap();
				// snapshots longer than 21 bytes end browser mode, notifying the activity on the
				// first one
				if( rawDataLen > 21) {
					if(isBrowser){
						ActiveMeeting7Activity.m_ShowLay_EwbScr_change = true;
						Message m = AppMessage.GetMessage(ActiveMeeting7Activity.mHandler, 2000);
						ActiveMeeting7Activity.mHandler.sendMessage(m);
					}
					isBrowser = false;
				}
			}break;
				
			default:
				break;
		}
	}

	/**
	 * reads a count and then that many length-prefixed units, passing each to onUnitData, and
	 * stops at the first length that is negative or runs past len. Bytes after the units, such as
	 * getAllData's board and page numbers, are ignored
	 */
	public void onRcvAllData(byte[] abc, int len) {
		Log.i("ewb", "onRcvAllData");
		if (abc == null || len < 4 || len > abc.length) {
			return;
		}
		int now = 0;
		byte[] bytes = new byte[4];
		System.arraycopy(abc, now, bytes, 0 , 4);
		now += 4;
		int nCount = BytesToInt(bytes);
		for (int i = 0; i < nCount; i++) {
			if (len - now < 4) {
				return;
			}
			System.arraycopy(abc, now, bytes, 0 , 4);
			now += 4;
			int nLen = BytesToInt(bytes);
			// the length must fit in what is left, so a truncated snapshot never reads past len
			if (nLen < 0 || nLen > len - now) {
				return;
			}
			now += nLen;
			byte[] data = new byte[nLen];
			System.arraycopy(abc, now - nLen, data, 0 , nLen);			
			onUnitData(data, nLen);
		}
	}

	/**
	 * applies one unit: a 16 byte header of page, user id, graph id and type, then type-specific
	 * data. GTP_DEL removes listed graphs, GTP_PAGE_NUM switches page and possibly document,
	 * GTP_REFRESH clears, GTP_MOVE is ignored, and other types replace the graph with the same
	 * user, id and type or add a new one. Afterwards the offsets move so the changed area in
	 * rectFresh comes into view. Returns false for malformed or empty units
	 */
	synchronized public Boolean onUnitData(byte[] abc, int nLen) {
		byte[] bytes = new byte[4];
		Boolean bIsFresh = false;
		if (abc == null || nLen < 16 || nLen > abc.length) {
			return false;
		}
			
		System.arraycopy(abc, 0, bytes, 0, 4);
		int pageOwnedTo = BytesToInt(bytes);
		System.arraycopy(abc, 4, bytes, 0, 4);
		int userid =  BytesToInt(bytes);
		
		System.arraycopy(abc, 8, bytes, 0, 4);
		int id = BytesToInt(bytes);
		
		System.arraycopy(abc, 12, bytes, 0, 4);
		int nType = BytesToInt(bytes);

		int now = 16;
		// extended header: directory id followed by the real type
		if (nType == GTP_VerEx) {
			// the extended header adds 8 bytes: a directory number read as unsigned, then the real
			// type, which replaces nType for the dispatch below
			if (nLen - now < 8) {
				return false;
			}
			System.arraycopy(abc, now, bytes, 0, 4);
			mDir = BytesToLong(bytes);
			now += 4;
			System.arraycopy(abc, now, bytes, 0, 4);
			now += 4;
			nType = BytesToInt(bytes);
		}
		
		// a 4 byte count of user id and graph id pairs follows the header
		if (nType == GTP_DEL) {
			if (nLen - now < 4) {
				return false;
			}
			System.arraycopy(abc, now, bytes, 0, 4);
			now += 4;
			int len = BytesToInt(bytes);
			// a truncated list stops early with a redraw; otherwise the page is redrawn after the
			// last pair. Removing the current selection also clears mCurGraph
			for (int i = 0; i < len; i++) {
				if (nLen - now < 8) {
					drawToBitmap();
					break;
				}
				System.arraycopy(abc, now, bytes, 0, 4);
				now += 4;
				int tempUserid = BytesToInt(bytes);
				System.arraycopy(abc, now, bytes, 0, 4);
				now += 4;
				int tempId = BytesToInt(bytes);
				int index = find(mListGraph, tempUserid, tempId, -1);
				if (index >= 0) {
					RectF rectF = mListGraph.get(index).getRect();
					rectFresh.union((int)rectF.left, (int)rectF.top, (int)rectF.right, (int)rectF.bottom);
					
					if (mListGraph.get(index) == mCurGraph) {
						mCurGraph = null;
					}
					
					mListGraph.remove(index);
				}
				
				if (i == len - 1) {
					drawToBitmap();
				}
			}
		} else if (nType == GTP_PAGE_NUM || nType == GTP_VerEx) {
			if (nType == GTP_PAGE_NUM) {
				if (nLen - now < 8) {
					return false;
				}
				System.arraycopy(abc, now, bytes, 0, 4);
				now += 4;
				mDir = BytesToInt(bytes);
				System.arraycopy(abc, now, bytes, 0, 4);
				now += 4;
				int nLength = BytesToInt(bytes);
				
				// the name is used only when its declared length fits the remaining bytes;
				// mCurFilePath changes only when the name contains the directory number in decimal
				if (nLength > 0 && nLength <= nLen - now) {	
					String str = new String(abc, now, nLength);
					if( str.contains(String.format("%d", mDir))){
						mCurFilePath = str;
						mContext.setDownNewfilename(mCurFilePath);
						Log.d(TAG, str);
					}
					mShareEwbJpg = true;
					// ViewJpgFile takes page count, page number and directory from the name and
					// loads the image when it belongs to a new document
					ViewJpgFile(str, false);
				}
			}
			
			if (mCurPage != pageOwnedTo) {
				setCurPage(pageOwnedTo);
			}
			
			drawToBitmap();
		} else if (nType == GTP_REFRESH) {
			if (now >= nLen) {
				return false;
			}
			// the single byte after the header is the flag for fresh: 0 clears one page, 1 the
			// whole board, 2 the whole board and returns to browser mode
			fresh(abc[now]);
			return true;
		} else if (nType != GTP_MOVE) {
			Graph curgraph = null;
			// matching on user id, graph id and type lets a resent graph, for example after a
			// move, replace the old one instead of duplicating it; the old image is erased before
			// new data is loaded into the same object
			int index = find(mListGraph, userid, id, nType);
			if(index >= 0)
			{
				RectF rectF = mListGraph.get(index).getRect();
				// growing the rect by half the line width covers the stroke's full thickness:
				// width 8 adds 4 on every side
				int n = -mListGraph.get(index).getInfo().getLineWidth();
				rectF.inset(n / 2, n / 2);
				rectFresh.union((int)rectF.left, (int)rectF.top, (int)rectF.right, (int)rectF.bottom);
				
				curgraph = mListGraph.get(index);
				erasePartFromBitmap(curgraph, false);
				bIsFresh = true;
			} else {
				curgraph = createGraph(nType);
			}

			
			if (curgraph != null && nLen > now) {
				int dataLen = nLen - now;
				byte[] data = new byte[dataLen];
				System.arraycopy(abc, now, data, 0, dataLen);
				curgraph.onNetData(0, pageOwnedTo, userid, id, data, dataLen);

				// a unit that yields no points is dropped
				if (curgraph.points.size() == 0) {
					return false;
				}
				if(curgraph!=null && !bIsFresh){
					mListGraph.add(curgraph);
				}
				// graphs for another page are stored but neither drawn nor scrolled to
				if (mCurPage != pageOwnedTo) {
					return true;
				}
				drawPartToBitmap(curgraph, false);
				RectF rectF = curgraph.getRect();int n = -curgraph.getInfo().getLineWidth();
				rectF.inset(n / 2, n / 2);
				rectFresh.union((int)rectF.left, (int)rectF.top, (int)rectF.right, (int)rectF.bottom);
			}
		}
			
			// scroll so that the changed area becomes visible
			rectFresh.inset(-5, -5);
			RectF rectTest = LPtoDPRect(rectFresh);
			// a right or bottom edge past the view pushes the offset just far enough, never
			// backward and never past the scrollable range
			if (rectTest.right > mWidth) {
				mOffsetX = (int) rectTest.right - mWidth < mOffsetX ? mOffsetX : 
					((int) rectTest.right - mWidth > (int) ((mBkgSizeX > 0 ? mBkgSizeX : defaultX) * mPtScale.x * mScale - mWidth) ? 
						(int) ((mBkgSizeX > 0 ? mBkgSizeX : defaultX) * mPtScale.x * mScale - mWidth) : 
							(int) rectTest.right - mWidth);
			}
			
			if (rectTest.bottom > mHeight) {
				mOffsetY = (int) rectTest.bottom - mHeight < mOffsetY ? mOffsetY : 
					((int) rectTest.bottom - mHeight > (int) ((mBkgSizeY > 0 ? mBkgSizeY : defaultY) * mPtScale.y * mScale - mHeight) ? 
						(int) ((mBkgSizeY > 0 ? mBkgSizeY : defaultY) * mPtScale.y * mScale - mHeight) : 
							(int) rectTest.bottom - mHeight);
			}
			
			// a left or top edge before the offset pulls it back, the top with a 100 px margin,
			// never below 0
			if (rectTest.left < mOffsetX) {
				mOffsetX = (int) rectTest.left < 0 ? 0 : (int) rectTest.left;
			}
			
			if (rectTest.top < mOffsetY) {
				mOffsetY = (int) rectTest.top - 100 >= 0 ? (int) rectTest.top - 100 : 0;
			}
			
			rectFresh.set(0, 0, 0, 0);		
			mbDraw = true;
		return true;
	}
	

	/**
	 * writes the unit format onUnitData reads (page, user id, graph id, type, then the graph's own
	 * payload) into abc and returns 16 plus the payload bytes reported by getNetData. Callers size
	 * abc as getDataLen() + 16
	 */
	synchronized public int onGetUnitData(byte[] abc, int nLen, Graph graph) {
		ByteArrayOutputStream boutput = new ByteArrayOutputStream(); 
		DataOutputStream doutput = new DataOutputStream(boutput); 
		int nDataLength = 0;
		
		EwbInfo info = graph.getInfo();
		try {
			doutput.write(intToBytes(info.getPageOwenTo()));
			nDataLength += 4;
			doutput.write(intToBytes(info.getUserId()));
			nDataLength += 4;
			doutput.write(intToBytes(info.getId()));
			nDataLength += 4;
			doutput.write(intToBytes(info.getType()));
			nDataLength += 4;

			byte[] temp = new byte[graph.getDataLen()];
			int len = graph.getNetData(temp);
			boutput.write(temp, 0, len);
			nDataLength = nDataLength + len;
			
			byte bytes[] = boutput.toByteArray();
			System.arraycopy(bytes, 0, abc, 0, nDataLength);
			
			doutput.close(); 
			boutput.close(); 
		} catch (IOException ex) {
			ex.printStackTrace();
		}
		return nDataLength;
	}
	
	/**
	 * maps a GTP_ type to a new graph; GTP_OBJECT and GTP_DEL both give a selector rectangle, and
	 * GTP_IMAGE or unknown types give null. The graph gets an EwbInfo built from mInfo with this
	 * type and the local user id, and mInfo's own type is set to it as well
	 */
	public Graph createGraph(int nType){
		Graph ret = null;
		
		switch(nType)
		{
			case GTP_OBJECT:
				ret = new GSelector();
				break;
			case GTP_IMAGE:
				break;
			case GTP_PENTRAIL:
				ret = new GCurve();
				break;
			case GTP_LINE:
				ret = new GLine();
				break;
			case GTP_RECT:
				ret = new GRect();
				break;
			case GTP_ROUNDRECT:
				ret = new GRoundRect();
				break;
			case GTP_CIRCLE:
				ret = new GCircle();
				break;
			case GTP_ELLIPSE:
				ret = new GOval();
				break;
			case GTP_DEL:
				ret = new GSelector();
				break;
			case GTP_BMP:
				ret = new GBmp();
				break;
			case GTP_LASERPEN:
				ret = new GLaserPen();
				break;
			case GTP_PENFLAG:
				ret = new GPenFlag();
				break;
			default:
				break;
		}
		
		if (ret != null) {
			EwbInfo info = mInfo;
			info.setType(nType);
			info= new EwbInfo(info);
			info.setType(nType);
			ret.setInfo(info);
			info.setUserId(UserStatus.mMyUserID);
		}

		return ret;
	}
	
	/**
	 * linear search by graph id and user id, where type -1 matches any type; returns the first
	 * index or -1
	 */
	public int find(List<Graph> it, int userid, int id, int type) {
		for (int i = 0; i < it.size(); i++) {
			Graph tempGraph = it.get(i);
			if (tempGraph.getInfo().getId() == id 
					&& tempGraph.getInfo().getUserId() == userid 
					&& (tempGraph.getInfo().getType() == type || type == -1)) {
				return i;
			}
		}
		return -1;
	}
	
	/**
	 * takes a page file path, updates the page count, and loads the image when needed. For a name
	 * like dir/123_10_3.jpg the page count is 10, the file's page number 3, the prefix ends at
	 * 123_ and the directory is 123. Without bScrolled it loads only when the prefix differs from
	 * the current one; with bScrolled only when the 1-based page number equals mCurPage + 1. Does
	 * nothing unless mShareEwbJpg is set, and missing or undecodable files leave the view
	 * unchanged
	 */
	public void ViewJpgFile(String filePath, boolean bScrolled) {
		if (!mShareEwbJpg) {
			return;
		}
		
		int nChange;
		Boolean bNeedNewFile = false;
				
		// file name layout: <dir>_<page count>_<page>.<ext>
		int nVsClas = filePath.lastIndexOf('/') + 1;
		int nMax = filePath.indexOf('_', nVsClas);
		int nPos = filePath.lastIndexOf('_');
		int nSep = filePath.lastIndexOf('.');

		setTotalPage(Integer.valueOf(filePath.substring(nMax+1, nPos)));
		
		nChange = Integer.valueOf(filePath.substring(nPos+1, nSep));
		String mNewFilePrefix = filePath.substring(0, nPos+1);
		
		if (bScrolled) {
			if (mCurFilePrefix == null || !mCurFilePrefix.equals(mNewFilePrefix)) {
				mCurFilePrefix = mNewFilePrefix;
			}
			if(mNewFilePrefix.equals(mCurFilePrefix) && nChange - 1 == mCurPage) {
					bNeedNewFile = true;
			}
		} else {
			if (mCurFilePrefix == null || !mCurFilePrefix.equals(mNewFilePrefix)) {
				mCurFilePrefix = mNewFilePrefix;
				bNeedNewFile = true;
			}
		}
		
		if (bNeedNewFile) {
			if (fileIsExists(filePath)) {		
				if (bNeedNewFile) {
					mDir = Long.valueOf(filePath.substring(nVsClas, nMax));
					ActiveMeeting7Activity.m_ShowLay_EwbScr = true;
					Message m = AppMessage.GetMessage(ActiveMeeting7Activity.mHandler, 1031);
					mContext.mHandler.sendMessage(m);
				}

				Bitmap bmp = null;
				try {
					bmp = BitmapFactory.decodeFile(filePath);
				} catch (OutOfMemoryError e) {	
					Log.i(TAG, "ViewJpgFile OutOfMemoryError");
					e.printStackTrace();
				}
				if (bmp == null) {
					return;
				}
				
				int nFileX = bmp.getWidth();
				int nFileY = bmp.getHeight();
				
				// both axes use the width-based factor so the image keeps its aspect ratio
				float xScale= (float) (this.getWidth() ) / nFileX;
				float yScale = (float) this.getHeight() / nFileY;
				
				setScale(new PointF(xScale, xScale));
				
				mBkgSizeX = nFileX;
				mBkgSizeY = nFileY;
				// shrinks by ZOOM_SPEED until the zoom reaches the fit zoom known before
				// setBackBitmap runs: from 2.0 with fit 0.875 it goes 1.6, 1.28, 1.024, then 0.82
				// is raised to 0.875. For a positive fit zoom it always ends exactly there
				do
				{
					mScale *= ZOOM_SPEED;
					if(mScale < mFitScale){
						mScale = mFitScale;
					}
				} while (mScale != mFitScale);
				
				
				setBackBitmap(bmp, true);
			}
		}
		
	}
	
	public boolean fileIsExists(String filePath){
        File f= new File(filePath); 
        if(!f.exists()){
            return false;
        } 
        
        return true;
	}
	
	/**
	 * deletes a local page file and asks the native layer to fetch it again, passing the path
	 * relative to the local root with backslashes
	 */
	public void reDownloadFile(String filePath) {
		File f= new File(filePath); 
        if (f.exists()) { 
        	f.delete();
        }
        filePath = filePath.replace(ActiveMeeting7Activity.mLocalFilePath + "/", "").replace('/', '\\').trim();
		int Type = 4;
		
		NativeFuncs.nativeDownloadFile(filePath.getBytes(), Type);
	}
	
	/**
	 * loads 0-based page nChange of the current document from the prefix plus nChange + 1 plus
	 * .jpg. Returns null when the index is out of range, the file is absent, or decoding fails, in
	 * which case the file is deleted and downloaded again; callers treat null as not yet
	 * available. bNeedResize stretches the image to the view size on each axis separately
	 */
	public Bitmap readJpgFile(int nChange, Boolean bNeedResize) {
		if (nChange < 0 || nChange > mPageCount) {
			return null;
		}

		String path = mCurFilePrefix + (nChange + 1) + ".jpg";
		if (!fileIsExists(path)) {
			Log.e(TAG, path + "  not exist downloading");
			return null;
		}
		
		Bitmap temp = null;
		try {
			Log.e(TAG, path + "   exist open");
			temp = BitmapFactory.decodeFile(path);
		} catch (Exception e) {
            e.printStackTrace();
		}
		
		if (temp == null) {
			Log.e(TAG, path + "  can't open, redownloading");
			reDownloadFile(path);
			return null;
		}
		
		if (bNeedResize) {
			float sx = (float) mWidth / temp.getWidth();
			float sy = (float) mHeight / temp.getHeight();
			Matrix matrix =new Matrix();
			matrix.postScale(sx,sy);
			try
			{
				Bitmap resizeBmp = Bitmap.createBitmap(temp,0,0,temp.getWidth(),temp.getHeight(),matrix,true);
				return resizeBmp;
			} catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		return temp;
	}

	/**
	 * keeps the tool and the template info's type in step
	 */
	private void setTool(int tool)
	{
		this.mCurTool = tool;
		mInfo.setType(tool);
	}
	
	/**
	 * stores the base scale and copies both factors into mInfo, which new graphs inherit and the
	 * rect conversions read
	 */
	public void setScale(PointF pt){
		mPtScale = pt; 
		mInfo.setScaleX(mPtScale.x);
		mInfo.setScaleY(mPtScale.y);
	}
	
	public PointF getScale(){
		return mPtScale;
	}

	public String getCurFilePath(){
		return mCurFilePrefix; 
	}
	
	public void setCurFilePath(String strFilePath){
		mCurFilePrefix = strFilePath;
	}
	
	/**
	 * with bNeedFlush false, clears the document: recycles the page and neighbour images, returns
	 * to the default whiteboard size at fit zoom with no scroll, and resets page, page count and
	 * prefix. With true, installs b as the page image, recomputes base and fit scale for the
	 * current mBkgSizeX/Y and reads the neighbour pages. Both paths reallocate the offscreen
	 * bitmap at the background size and redraw
	 */
	public void setBackBitmap(Bitmap b, Boolean bNeedFlush) {
		if (!bNeedFlush) {	
			if (mBackBitmap != null) {
				mBackBitmap.recycle();
				mBackBitmap = null;
			}
			if (mPreBitmap != null) {
				mPreBitmap.recycle();
				mPreBitmap = null;
			}
			if (mNextBitmap != null) {
				mNextBitmap.recycle();
				mNextBitmap = null;
			}
			mCurFilePrefix = null;			
			mPageCount = defaultPageCount;
			mBkgSizeX = CX_WB;
			mBkgSizeY = CY_WB;
			float sx = (float) (mWidth ) / mBkgSizeX;
			float sy = (float) mHeight / mBkgSizeY;
			setScale(new PointF(sx, sx));
			if (mBkgSizeX > 0 && mPtScale.x > 0 && mBkgSizeY > 0 && mPtScale.y > 0) {
				if (this.getWidth() / (mBkgSizeX * mPtScale.x) < this.getHeight() / (mBkgSizeY * mPtScale.y)) {
					mFitScale = this.getWidth() / (mBkgSizeX * mPtScale.x);
				} else {
					mFitScale = this.getHeight() / (mBkgSizeY * mPtScale.y);
				}
			}
			mScale = mFitScale;
			mOffsetX = 0;
			mOffsetY = 0;
			ActiveMeeting7Activity.m_ShowLay_EwbScr = false;
			mCurPage = 0;
			mPageCount = 0;
			mCurFilePrefix = null;
		} else {
			mBackBitmap = b;
			float sx = (float) this.getWidth() / mBkgSizeX;
			float sy = (float) this.getHeight() / mBkgSizeY;
			setScale(new PointF(sx, sx));
			if (mBkgSizeX > 0 && mPtScale.x > 0 && mBkgSizeY > 0 && mPtScale.y > 0) {
				if (this.getWidth() / (mBkgSizeX * mPtScale.x) < this.getHeight() / (mBkgSizeY * mPtScale.y)) {
					mFitScale = this.getWidth() / (mBkgSizeX * mPtScale.x);
				} else {
					mFitScale = this.getHeight() / (mBkgSizeY * mPtScale.y);
				}
			}
			mScale = mFitScale;

			// mOffsetX is left as it is; only the vertical scroll returns to the top
			mOffsetY = 0;
			// neighbours are read only when those pages exist; missing files leave them null
			if (mCurPage > 0) {
				int prePage = mCurPage - 1;
				mPreBitmap = readJpgFile(prePage, false);
			}
			if (mCurPage < mPageCount - 1) {
				int nextPage = mCurPage + 1;
				mNextBitmap = readJpgFile(nextPage, false);
			}
		}
		
		try {
			Runtime.getRuntime().gc();
			mBitmap = Bitmap.createBitmap(mBkgSizeX > 0 ? mBkgSizeX : defaultX, 
										  mBkgSizeY > 0 ? mBkgSizeY : defaultY, 
										  Config.RGB_565);
			mRealWidth =  mWidth > 0 ? mWidth : defaultX;
			mRealHeight =  mBkgSizeY > 0 ? (int) (mBkgSizeY * mPtScale.y) : defaultY;
		} catch (Exception e) {
            e.printStackTrace();
		}	
		drawToBitmap();
	}
	
	/**
	 * returns a rotated copy about the centre and recycles the source, so callers must drop their
	 * old reference; createBitmap sizes the result to the rotated bounds, e.g. 800 by 600 becomes
	 * 600 by 800. A zero angle or null bitmap is returned as is
	 */
	public static Bitmap rotateBitmap(Bitmap bitmap, int rotateDegree) {
        if (rotateDegree != 0 && bitmap != null) {
            Matrix matrix = new Matrix();
            matrix.setRotate(rotateDegree, bitmap.getWidth() / 2, bitmap.getHeight() / 2);
            Bitmap nbmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
			if (bitmap != null) {
				bitmap.recycle();
			}
            return nbmp;
        }
        return bitmap;
    }
	
	public Bitmap getBackBitmap(){
		return mBackBitmap; 
	}

	/**
	 * sets board and page without loading images or redrawing; scrollTo moves the View's own
	 * scroll, not mOffsetX/mOffsetY
	 */
	public void setCurPage(int nEwb, int nPage){
		if (nPage < 0 || nPage > mPageCount)
			return;
		mCurEwb = nEwb;
		mCurPage = nPage;
		mInfo.setPageOwenTo(mCurPage);
		scrollTo(0,0);
	}
	
	/**
	 * switches to page nPage in 0..mPageCount-1. Moving by one rotates the three cached images so
	 * only one new file is read; a jump rereads all three. Re-selecting the current page only
	 * recentres horizontally. Afterwards the offsets reset and, when the new image's width differs
	 * from the background size, base scale and sizes follow it and the zoom shrinks to fit; ends
	 * with a full offscreen redraw
	 */
	public void setCurPage(int nPage){
		if (nPage < 0 || nPage > mPageCount -1) {
			return;
		}
		if (nPage == mCurPage) {
			mOffsetX = 0;
			mbDraw = true;
			return;
		}
		
		// reuse the cached neighbour bitmaps when moving by one page
		if(nPage > 0 && nPage < mPageCount - 1 && mCurFilePrefix != null ){
			// moving back: the current image becomes next, the cached previous (or a fresh read)
			// becomes current, and page nPage - 1 is read as the new previous
			if (nPage == mCurPage - 1) {
				mNextBitmap = mBackBitmap;
				if(mPreBitmap != null){
					mBackBitmap = mPreBitmap;
				}else{
					mBackBitmap = readJpgFile(nPage, false);
				}
				mPreBitmap = readJpgFile(nPage - 1, false);
			} else if (nPage == mCurPage + 1) {
				mPreBitmap = mBackBitmap;
				if(mNextBitmap != null){
					mBackBitmap = mNextBitmap;
				}else{
					mBackBitmap = readJpgFile(nPage, false);
				}
				mNextBitmap = readJpgFile(nPage + 1, false);
			} else {
				mNextBitmap = readJpgFile(nPage + 1, false);
				mBackBitmap = readJpgFile(nPage, false);
				mPreBitmap = readJpgFile(nPage - 1, false);
			}
		}
		
		// page 0 has no previous page; coming from page 1 reuses the cached previous image as
		// current
		if(nPage == 0 && mCurFilePrefix != null ){
			if (nPage == mCurPage - 1) {
				mNextBitmap = mBackBitmap;
				mBackBitmap = mPreBitmap;
			}else{
				mBackBitmap = readJpgFile(nPage, false);
				mNextBitmap = readJpgFile(nPage + 1, false);
			}
			mPreBitmap = null;
		}
		// the last page has no next page, so all neighbours are reread and next is cleared
		if(nPage == mPageCount - 1 && mCurFilePrefix != null ){
			mPreBitmap = readJpgFile(nPage - 1, false);
			mBackBitmap = readJpgFile(nPage, false);
			mNextBitmap = null;
		}
		mCurPage = nPage;
		mOffsetX = 0;
		mOffsetY = 0;
		mInfo.setPageOwenTo(mCurPage);
		if(mBackBitmap != null){
			int nFileX = mBackBitmap.getWidth();
			// a page image of another width changes the base scale and background size to match it
			if( mBkgSizeX != nFileX){
				int nFileY = mBackBitmap.getHeight();
				float sx = (float) (this.getWidth() ) / nFileX;
				float sy = (float) this.getHeight() / nFileY;
				setScale(new PointF(sx, sx));
				mBkgSizeX = nFileX;
				mBkgSizeY = nFileY;
				do {
					mScale *= ZOOM_SPEED;
					if(mScale < mFitScale){
						mScale = mFitScale;
					}
				} while(mScale != mFitScale);
			}
		}
		
		drawToBitmap();
	}
	
	public void setInvalidate(){
		mbDraw = true;
	}
			
	public int getCurPage() {
		return mCurPage;
	}
	
	public void setTotalPage(int nMount) {
		mPageCount = nMount;
	}
	
	public int getTotalPage() {
		return mPageCount;
	}
	
	public void setColor(int nColor){
		mInfo.setFrameColor(nColor);
	}

	public void setLineWidth(int nWidth) {
		mInfo.setLineWidth(nWidth);
	}
	
	public List<Graph> getmListGraph() {
		return mListGraph;
	}

	public void setmListGraph(List<Graph> mListGraph) {
		this.mListGraph = mListGraph;
	}
	
	public boolean GetmPermission(){
		return !isBrowser;
	}
	
	/**
	 * rebuilds mPermission from the user status: a speaker gets DRAW, TURN and SEND (7);
	 * whiteboard rights give DRAW and SEND (5), plus TURN (7) outside admin mode
	 */
	public void notifyPermissionChange() {
		mPermission = 0;
		if (mContext.mUserStatus.bSpeaker) {
			mPermission |= EWB_PMS_SEND;
			mPermission |= EWB_PMS_TURN;
			mPermission |= EWB_PMS_DRAW;
		}
		if (mContext.mUserStatus.bCanUseWb) {
			mPermission |= EWB_PMS_SEND;
			mPermission |= EWB_PMS_DRAW;
		}
		if (!mContext.mUserStatus.bAdminMode && mContext.mUserStatus.bCanUseWb) {
			mPermission |= EWB_PMS_TURN;
		}

		mbDraw =true;
	}
		
	/**
	 * returns the id of the first button in mlistButton containing the point, or -1
	 */
	public int hitButton(PointF point) {
		Iterator<IAButton> it = mlistButton.iterator();
		 while(it.hasNext()) {
			 IAButton temp = it.next();
			 if (temp.hitPoint(point)) {
				 return temp.getId();
			 }
		 }
		
		return -1;
	}
	
	/**
	 * distance between the first two pointers; the event must hold at least two
	 */
	private float spacing(MotionEvent event) {  
		float x = event.getX(0) - event.getX(1);  
		float y = event.getY(0) - event.getY(1);  
		return (float) Math.sqrt(x * x + y * y);  
	}  
	
	/**
	 * sets point to the midpoint of the first two pointers
	 */
	private void midPoint(PointF point, MotionEvent event) {  
		float x = event.getX(0) + event.getX(1);  
		float y = event.getY(0) + event.getY(1);  
		point.set(x / 2, y / 2);  
	}

	/**
	 * converts a logical point to view pixels in place: scale by mPtScale times mScale, add the
	 * centring offset, subtract the scroll
	 */
	void LPtoDp(PointF point){
		int nOffsetX = 0;
		int nOffsetY = 0;
		if ((int) (getWidth() -  mRealWidth * mScale) / 2 > 0) {
			nOffsetX = (int) (getWidth() -  mRealWidth * mScale) / 2;
		}
		if ((int) (getHeight() -  mRealHeight * mScale) / 2 > 0) {
			nOffsetY = (int) (getHeight() -  mRealHeight * mScale) / 2;
		}
		
		point.x = point.x * mPtScale.x* mScale + nOffsetX - mOffsetX;
		point.y = point.y * mPtScale.y* mScale + nOffsetY - mOffsetY;
	}
	
	/**
	 * converts a view point to logical background pixels in place, undoing LPtoDp. With a 1200
	 * wide view, mPtScale 0.571, zoom 0.875, centring offset 75 and no scroll, a touch at x 675
	 * maps to (675 - 75) / 0.875 / 0.571, about 1200
	 */
	void DptoLp(PointF point){
		int nOffsetX = 0;
		int nOffsetY = 0;
		if ((int) (getWidth() -  mRealWidth * mScale) / 2 > 0) {
			nOffsetX = (int) (getWidth() -  mRealWidth * mScale) / 2;
		}
		if ((int) (getHeight() -  mRealHeight * mScale) / 2 > 0) {
			nOffsetY = (int) (getHeight() -  mRealHeight * mScale) / 2;
		}

		point.x = (point.x - nOffsetX + mOffsetX)/ (mScale) / mPtScale.x;
		point.y = (point.y - nOffsetY+ mOffsetY)/ (mScale) / mPtScale.y;
	}
	
	/**
	 * maps a logical rect to view pixels in place using mInfo's scale and offset point plus the
	 * centring offset; it does not subtract the scroll, so onUnitData compares the result with
	 * mOffsetX/mOffsetY itself
	 */
	public RectF LPtoDPRect(RectF rect){
		int nOffsetX = 0;
		int nOffsetY = 0;
		if ((int) (getWidth() -  mRealWidth * mScale) / 2 > 0) {
			nOffsetX = (int) (getWidth() -  mRealWidth * mScale) / 2;
		}
		if ((int) (getHeight() -  mRealHeight * mScale) / 2 > 0) {
			nOffsetY = (int) (getHeight() -  mRealHeight * mScale) / 2;
		}

		rect.left = ((rect.left *mInfo.getScaleX() + mInfo.getOffPoint().x) * mScale + nOffsetX);
		rect.right = ((rect.right *mInfo.getScaleX() + mInfo.getOffPoint().x)* mScale + nOffsetX);
		rect.top = ((rect.top*mInfo.getScaleY() + mInfo.getOffPoint().y)*mScale+ nOffsetY);
		rect.bottom = ((rect.bottom*mInfo.getScaleY() + mInfo.getOffPoint().y)*mScale+ nOffsetY);
		return rect;
	}
	
	/**
	 * in place: removes mInfo's offset point, divides by its scale, removes the centring offset,
	 * then divides by the zoom
	 */
	public RectF DPtoLPRect(RectF rect){
		int nOffsetX = 0;
		int nOffsetY = 0;
		if ((int) (getWidth() -  mRealWidth * mScale) / 2 > 0) {
			nOffsetX = (int) (getWidth() -  mRealWidth * mScale) / 2;
		}
		if ((int) (getHeight() -  mRealHeight * mScale) / 2 > 0) {
			nOffsetY = (int) (getHeight() -  mRealHeight * mScale) / 2;
		}

		rect.left =((rect.left -mInfo.getOffPoint().x)/ mInfo.getScaleX() - nOffsetX)/ (mScale) ;
		rect.right =((rect.right -mInfo.getOffPoint().x)/ mInfo.getScaleX() - nOffsetX)/ (mScale) ;
		rect.top =((rect.top -mInfo.getOffPoint().y)/ mInfo.getScaleY() - nOffsetY)/ (mScale) ;
		rect.bottom =((rect.bottom -mInfo.getOffPoint().y)/ mInfo.getScaleY() - nOffsetY)/ (mScale) ;
		return rect;
	}
	
	/**
	 * integer form of the same mapping; each coordinate is truncated after scaling and the
	 * centring offset is added afterwards
	 */
	public Rect LPtoDPRect(Rect rect){
		int nOffsetX = 0;
		int nOffsetY = 0;
		if ((int) (getWidth() -  mRealWidth * mScale) / 2 > 0) {
			nOffsetX = (int) (getWidth() -  mRealWidth * mScale) / 2;
		}
		if ((int) (getHeight() -  mRealHeight * mScale) / 2 > 0) {
			nOffsetY = (int) (getHeight() -  mRealHeight * mScale) / 2;
		}

		rect.left = (int) ((rect.left *mInfo.getScaleX() + mInfo.getOffPoint().x) * mScale) + nOffsetX;
		rect.right = (int) ((rect.right *mInfo.getScaleX() + mInfo.getOffPoint().x)* mScale) + nOffsetX;
		rect.top = (int) ((rect.top*mInfo.getScaleY() + mInfo.getOffPoint().y)*mScale)+ nOffsetY;
		rect.bottom = (int) ((rect.bottom*mInfo.getScaleY() + mInfo.getOffPoint().y)*mScale) + nOffsetY;
		return rect;
	}
	
	/**
	 * integer form of DPtoLPRect; results are truncated toward zero
	 */
	public Rect DPtoLPRect(Rect rect){
		int nOffsetX = 0;
		int nOffsetY = 0;
		if ((int) (getWidth() -  mRealWidth * mScale) / 2 > 0) {
			nOffsetX = (int) (getWidth() -  mRealWidth * mScale) / 2;
		}
		if ((int) (getHeight() -  mRealHeight * mScale) / 2 > 0) {
			nOffsetY = (int) (getHeight() -  mRealHeight * mScale) / 2;
		}

		rect.left = (int) (((rect.left -mInfo.getOffPoint().x)/ mInfo.getScaleX() - nOffsetX)/ (mScale));
		rect.right = (int) (((rect.right -mInfo.getOffPoint().x)/ mInfo.getScaleX() - nOffsetX)/ (mScale));
		rect.top = (int) (((rect.top -mInfo.getOffPoint().y)/ mInfo.getScaleY() - nOffsetY)/ (mScale));
		rect.bottom =(int) (((rect.bottom -mInfo.getOffPoint().y)/ mInfo.getScaleY() - nOffsetY)/ (mScale) );
		return rect;
	}	

	// wire format is little-endian
    public static byte[] intToBytes(int x) {   
        // e.g. 258 becomes {2, 1, 0, 0}. For a negative x the top mask gives a negative int, but
        // the byte cast still keeps bits 24 to 31
        byte[] bytes = new byte[4];
        bytes[0] = (byte) (x & 0xff);
        bytes[1] = (byte) ((x & 0xff00) >> 8);
        bytes[2] = (byte) ((x & 0xff0000) >> 16);
        bytes[3] = (byte) ((x & 0xff000000) >> 24);
        return bytes;  
    }
    
    // only the low 4 bytes of the value are written
    public static byte[] longToBytes(long x) {   
        // e.g. 4294967295 gives four 0xFF bytes, which BytesToLong reads back unchanged
        byte[] bytes = new byte[4];
        bytes[0] = (byte) (x & 0xff);
        bytes[1] = (byte) ((x & 0xff00) >> 8);
        bytes[2] = (byte) ((x & 0xff0000) >> 16);
        bytes[3] = (byte) ((x & ~0xffffffL) >> 24);
        return bytes;  
    }  
    
    /**
     * reverses intToBytes; masking each byte with 0xff stops sign extension, so {2, 1, 0, 0} gives
     * 258 and four 0xFF bytes give -1
     */
    public static int BytesToInt(byte[] bytes) {   
        int addr = bytes[0] & 0xff;  
        addr |= ((bytes[1] & 0xff) << 8);  
        addr |= ((bytes[2] & 0xff) << 16);  
        addr |= ((bytes[3] & 0xff) << 24);  
        return addr;  
    }  
    
    /**
     * unsigned counterpart: the top byte is widened to long before shifting, so four 0xFF bytes
     * give 4294967295 rather than -1
     */
    public static long BytesToLong(byte[] bytes) {   
        long addr = bytes[0] & 0xff;  
        addr |= ((long) (bytes[1] & 0xff) << 8);  
        addr |= ((long) (bytes[2] & 0xff) << 16);  
        addr |= ((long) (bytes[3] & 0xff) << 24);  
        return addr;  
    }  
		
	/**
	 * render loop: while mbLoop is set it repaints through Draw when mbDraw is set, clears the
	 * flag and sleeps 20 ms. It returns at once when mSurfaceHolder is null. Draw is synchronized
	 * on the view, so a repaint waits for any synchronized update in progress, such as parsing a
	 * received unit
	 */
	private class MyThread implements Runnable {
		public void run() {
			while (mbLoop) {
				if (mSurfaceHolder == null) {
					return;
				}	
				synchronized (mSurfaceHolder) {
					if (mbDraw) {
						Draw();
						mbDraw =false;
					}
				}
				try {
					Thread.sleep(20);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
}
