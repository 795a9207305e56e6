/*
 * Shows one received video stream on a SurfaceView, either by handing the view's Surface to an
 * AvcDecoder that renders into it directly, or, in software-decode mode, by a Runnable on a
 * Handler that redraws the VideoBit bitmap every 60 ms. createVv must run first: it binds the
 * view, registers this object for surface and touch callbacks, records the unscaled canvas size
 * and loads a background image shown while the window is closed. Stream data reaches the decoder
 * through onRcvH264Data, and setSoftDecode moves a live window from the decoder onto the polled
 * canvas path. Pinch gestures change mCanvasX/mCanvasY and drawStart, which Draw reads on the next
 * frame to zoom and pan the picture.
 */
package com.gallelor.android.ActiveMeeting7;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.LinearLayout;

import com.belrelor.android.Natives.AppMessage;
import cn.com.lanrator.utils.CommonUtil;

import com.belrelor.android.Natives.NativeFuncs;

import java.io.InputStream;
import java.util.concurrent.locks.ReentrantLock;

public class VidDecWindow implements SurfaceHolder.Callback, View.OnTouchListener {
	

	private ActiveMeeting7Activity mContext = null;

	public SurfaceView svv = null;

	public SurfaceHolder mSurfaceHolderVv = null;

	/**
	 * Pixel size of the source image; Draw copies only this rectangle of VideoBit and draws
	 * nothing while either value is zero or less.
	 */
	int mSizeX = 0;
	int mSizeY = 0;

	/**
	 * Current drawing size, the view size multiplied by the pinch zoom factor.
	 */
	int mCanvasX = 0;
	int mCanvasY = 0;

	/**
	 * View size at zoom 1, used as the base for scaling and as the bound for panning.
	 */
	int mOrgCanvasX = 0;
	int mOrgCanvasY = 0;
	
	Thread thThis = null;
	boolean mbLoop = false;
    Bitmap VideoBit = null;
    
    int mViewMode = 0;  // 0: Voice(black screen) , 1:Video
    private Boolean mbOpen = false;
    
    
	private static final int NONE = 0;
	private static final int DRAG = 1;
	private static final int ZOOM = 2;
	
	int mode = NONE;
	
	Matrix mmatrix = new Matrix();
	Matrix savedMatrix = new Matrix();
	
	PointF start = new PointF();
	PointF end = new PointF();
	PointF mid = new PointF();
	/**
	 * Pan offset of the zoomed picture, clamped on each axis to the range from (mOrgCanvas -
	 * mCanvas) up to 0 so the picture keeps covering the view.
	 */
	PointF drawStart = new PointF();
	
	/**
	 * Finger spacing when the pinch began; each move is measured against it, not against the
	 * previous move.
	 */
	float oldDist = 1f; 
	float mOldScale  = 1.0f;

	public AvcDecoder mAvcDecoder = null;
	
	public boolean	m_isDecorderVideo = true;
	
	private int			mID = -1;
	private int			mChannel = -1;
	
	/**
	 * True when this class draws frames itself on the canvas; false when the hardware decoder
	 * renders straight into the Surface.
	 */
	private boolean		bSoftdecode = false;
	private int			m_index = -1;
	public int 			m_decodetype = 0;
	public boolean		m_isdestroyed = false;
	
	Bitmap		m_browser = null;
	
	public VidDecWindow(Context pContext, int nIndex)
	{
		// The reset sets mContext to null, so it has to run before mContext is assigned.
		SetClearDecWindowData();
		mContext = (ActiveMeeting7Activity) pContext;
		m_Context = pContext;
		// Below API level 16 the window always takes the software canvas path.
		if(android.os.Build.VERSION.SDK_INT < 16) {
			bSoftdecode = true;
		}
		m_index = nIndex;
	}
	
	/**
	 * Recycles both bitmaps and zeroes the sizes and flags, but leaves the decoder and gesture
	 * state as they are. Nulling _mainHandler means a RenderRoutine already queued runs once more
	 * and then stops rescheduling itself.
	 */
	public void SetClearDecWindowData()
	{
		mContext = null;
		svv = null;
		mSurfaceHolderVv = null;
		
		mSizeX = 0;
		mSizeY = 0;

		mCanvasX = 0;
		mCanvasY = 0;
		
		mOrgCanvasX = 0;
		mOrgCanvasY = 0;
		
		thThis = null;
		mbLoop = false;
		mViewMode = 0;
		mbOpen = false;
		
		if (m_browser != null && !m_browser.isRecycled()) {
			m_browser.recycle();
		}
		
		if (VideoBit != null && !VideoBit.isRecycled()) {
			VideoBit.recycle();
		}
		
		this.m_browser = null;
		this.VideoBit = null;
		this.m_browser = null;
		_mainHandler = null;
	}

	public void setViewMode(int nMode)
	{
		mViewMode = nMode;
	}

	private void ViewJpgFile(String FileName)
	{
		if(mViewMode == 0) return; // Voice
		Bitmap bmp = BitmapFactory.decodeFile(FileName);
		if(bmp == null) return;
		VideoBit = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight());

		mSizeX = VideoBit.getWidth();
		mSizeY = VideoBit.getHeight();

		// createBitmap can hand back the source itself when copying a whole immutable bitmap, so
		// the source is recycled only when a separate copy was made.
		if (VideoBit != bmp)
			bmp.recycle();

		}

	final private int	DOUBLE_CLICK_TIME = 300;
	private Context		m_Context = null;
	public void createVv(SurfaceView svv, int nWidth, int nheight, int topMargin)
	{
		this.svv = svv;
		mSurfaceHolderVv = this.svv.getHolder();
		mSurfaceHolderVv.addCallback(this);
		int height	= 0;
		// A height of 0 keeps the height already set in the view's layout params.
		if(nheight == 0) {
			height	= svv.getLayoutParams().height;
		} else {
			height	= nheight;
		}
		
		android.widget.LinearLayout.LayoutParams param = new android.widget.LinearLayout.LayoutParams(nWidth, height);
		param.setMargins(0, topMargin, 0, 0);
		svv.setLayoutParams(param);
		svv.setDrawingCacheBackgroundColor(Color.TRANSPARENT);
		this.svv.setOnTouchListener(this);
		
		// A main-looper Handler makes RenderRoutine lock and draw the canvas on the UI thread.
		_mainHandler = new Handler(Looper.getMainLooper());
		mOrgCanvasX = nWidth;
		mCanvasX = nWidth;
		mSizeX = nWidth;
		
		mOrgCanvasY = height;
		mCanvasY = height;
		mSizeY = height;
		
		// RGB_565 uses 2 bytes per pixel instead of 4. Any failure is swallowed and leaves
		// m_browser null, and Draw then fills the canvas black.
		try {
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inPreferredConfig = Bitmap.Config.RGB_565;
			options.inPurgeable = true;
			options.inInputShareable = true;
            // The drawable is looked up by the name held in a string resource, and the default
            // drawable passed to it depends on m_isActivemeeting.
            int id = ActiveMeeting7Activity.m_isActivemeeting ? CommonUtil.getResourceID(m_Context, m_Context.getString(R.string.imm_video_bg_third_party),"drawable", R.drawable.imm_background_video_on1) : CommonUtil.getResourceID(m_Context, m_Context.getString(R.string.imm_video_bg_third_party),"drawable", R.drawable.imm_background_video_on );
			InputStream is = mContext.getResources().openRawResource(id);
			try {
				this.m_browser = BitmapFactory.decodeStream(is, null, options);
			} finally {
				is.close();
			}
		} catch (Exception e) {
		}
	}
	
	/**
	 * Returns 0 and keeps the bitmap when it already exists at this size; otherwise it recycles
	 * the old one, allocates a new RGB_565 bitmap and returns 1.
	 */
	public int SetBitmapSize(int nWidth, int nHeight)
	{
		if(this.mSizeX == nWidth && this.mSizeY == nHeight && this.VideoBit != null) {
			return 0;
		}
		this.mSizeX = nWidth;
		this.mSizeY = nHeight;
		if(VideoBit != null && !VideoBit.isRecycled()) {
			VideoBit.recycle();
		}

		VideoBit = Bitmap.createBitmap(this.mSizeX, this.mSizeY, Bitmap.Config.RGB_565);
		return 1;
	}
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

		if (ActiveMeeting7Activity.m_isExit == false)
			return;
		// On the hardware path every surface change rebuilds the decoder on the new Surface.
		if(bSoftdecode == false) {
			ChangeDecodeH265Orh264(holder.getSurface());
		}
		// Locking the canvas only to read its size resets the drawing size to zoom 1 for the new
		// surface.
		if(bSoftdecode == true) {
		Canvas pCanvas = null;
		try {
			try {
				pCanvas = mSurfaceHolderVv.lockCanvas();
				if(pCanvas != null) {
					int sfcvWidth = mOrgCanvasX = pCanvas.getWidth();
					int sfcvHeight = mOrgCanvasY = pCanvas.getHeight();
					mCanvasX = sfcvWidth;
					mCanvasY = sfcvHeight;
					mSurfaceHolderVv.unlockCanvasAndPost(pCanvas);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		} finally {
		}
		}

	}
	/**
	 * Stops any existing decoder before creating a new one. Boards reporting hardware "hi3751"
	 * decode at 1920x1080, all others at 1280x720, and m_decodetype is passed through unchanged.
	 */
	public void ChangeDecodeH265Orh264(Surface surface)
	{
		if(mAvcDecoder != null){
			mAvcDecoder.StopMediaDecoder();
			mAvcDecoder = null;
		}
		mAvcDecoder = new AvcDecoder(mContext);
		if(android.os.Build.HARDWARE.compareToIgnoreCase("hi3751") == 0){
			mAvcDecoder.StartMediaCodecDecoder(surface, 1920, 1080, this.m_decodetype);
		}
		else
			mAvcDecoder.StartMediaCodecDecoder(surface, 1280, 720, this.m_decodetype);
	}
	
	public void SetSurfaceCanvas()
	{
		if(bSoftdecode == true) {
			Canvas pCanvas = null;
			try {
				try {
					pCanvas = mSurfaceHolderVv.lockCanvas();
					if(pCanvas != null) {
						int sfcvWidth = mOrgCanvasX = pCanvas.getWidth();
						int sfcvHeight = mOrgCanvasY = pCanvas.getHeight();
						mCanvasX = sfcvWidth;
						mCanvasY = sfcvHeight;
						mSurfaceHolderVv.unlockCanvasAndPost(pCanvas);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			} finally {
			}
		}
	}
	
	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		try{
		// The render loop restarts here only after surfaceDestroyed set m_isdestroyed, so the
		// first creation of the surface does not start it.
		if(bSoftdecode == true) {
			if(m_isdestroyed == false)
				return;
			m_isdestroyed = false;
			if(_mainHandler == null) 
				_mainHandler = new Handler();
			run1();	
		}
		}catch(Exception ex){
			
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		
		// Removing the queued redraw stops the loop from locking a surface that is being
		// destroyed.
		if(this.RenderRoutine != null && _mainHandler != null){
			_mainHandler.removeCallbacks(this.RenderRoutine);
		}
		
		this.m_isdestroyed = true;
		
	    if(mAvcDecoder != null)
	    	mAvcDecoder.StopMediaDecoder();
	}
	
	public void SetStopMediaDecoder()
	{
		if(this.mAvcDecoder != null)
			this.mAvcDecoder.StopMediaDecoder();
	}

	/**
	 * Draws one frame, then posts itself again 60 ms later, roughly 16 frames a second, for as
	 * long as _mainHandler is non-null.
	 */
	private Runnable RenderRoutine = new Runnable() {
		public void run() {
			if (mSurfaceHolderVv != null) {
				Canvas pCanvas = mSurfaceHolderVv.lockCanvas(null);
				if (pCanvas != null) {
					try {
						Draw(pCanvas);
					} finally {
						// Unlocking in finally keeps an exception in Draw from leaving the surface
						// locked.
						if (pCanvas != null) {
							mSurfaceHolderVv.unlockCanvasAndPost(pCanvas);
						}
					}
				}
			}
			if (_mainHandler != null) {
				_mainHandler.postDelayed(RenderRoutine, 60);
			}
		}
	};
	
	private Handler		_mainHandler = null;
	
	/**
	 * Removing pending callbacks before posting keeps a single redraw chain; otherwise each call
	 * would add another loop and multiply the draw rate.
	 */
	public void run1() {
		synchronized (RenderRoutine) {
			if (RenderRoutine != null && _mainHandler != null) {
				_mainHandler.removeCallbacks(RenderRoutine);
			}
			_mainHandler.postDelayed(RenderRoutine, 0);
		}
	}

	public void Draw(Canvas c) {
		if (mSurfaceHolderVv == null || svv == null)
			return;
		if (c == null)
			return;
		int DrawVW = mSizeX;
		int DrawVH = mSizeY;
		
		if(DrawVW <= 0 || DrawVH <= 0) return;

		try {
			if ( mbOpen && VideoBit != null && (!VideoBit.isRecycled())){
			c.drawColor(mContext.getResources().getColor(R.color.imm_black));
			Rect src = new Rect(0, 0, DrawVW, DrawVH);
				Rect dsc = null;
			// Letterbox example: a 640x480 video gives 0.75 against a 1280x720 canvas ratio of
			// 0.5625, so nDiff = (1280 - 960) / 2 = 160 and dsc = (160, 0, 1120, 720). A 1280x480
			// video gives 0.375, so nDiff = (720 - 480) / 2 = 120 and dsc = (0, 120, 1280, 600).
			float fRatioWH = (float) DrawVH / (float) DrawVW;
			float fRatioDxDy = ((float)mCanvasY + drawStart.y) / ((float)mCanvasX + drawStart.x);
			
			if(ActiveMeeting7Activity.m_roomtype == 0)
			{
				if(fRatioWH > fRatioDxDy) // video is taller than the canvas: narrow the destination horizontally
				{
					int nDiff = (mCanvasX - (int)((float)mCanvasY / fRatioWH))/2;
					dsc = new Rect((int)drawStart.x + nDiff, (int)drawStart.y, mCanvasX  + (int)drawStart.x -nDiff, mCanvasY + (int)drawStart.y);
		}
		else {
					int nDiff = (mCanvasY - (int)((float)mCanvasX * fRatioWH))/2;
					dsc = new Rect((int)drawStart.x, (int)drawStart.y + nDiff, mCanvasX + (int)drawStart.x, (int)drawStart.y + mCanvasY - nDiff);
				}
			}
			else 
			{
				// Room types other than 0 stretch the video across the whole zoomed canvas without
				// keeping its aspect ratio.
				int topmagin = 0;
				dsc = new Rect((int)drawStart.x, (int)drawStart.y + topmagin, mCanvasX + (int)drawStart.x, (int)drawStart.y + mCanvasY - topmagin);
			}
			
			Paint p = new Paint();
			p.setAntiAlias(true);
			p.setFilterBitmap(true);
			c.drawBitmap(VideoBit, src, dsc, p);
			}
			else{
				try{
					Paint p = new Paint();
					p.setAntiAlias(true);
					p.setFilterBitmap(true);
					// With m_browser null, getWidth throws and the catch fills the canvas black.
					Rect src1 = new Rect(0, 0, m_browser.getWidth(),m_browser.getHeight());
					Rect dest1 = new Rect(0, 0, mCanvasX,mCanvasY);
					c.drawBitmap(m_browser, src1, dest1, p);
				}catch(Exception ex){
					c.drawColor(mContext.getResources().getColor(R.color.imm_black));
				}
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	
	private boolean RenderWaiting = false;
	private final ReentrantLock lock = new ReentrantLock();
	
	private long firClick = 0l;
	private long secClick = 0l;
	private long distanceTime = 0l;
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		
		// Masking removes the pointer-index bits, so second-finger down and up events match the
		// POINTER cases.
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
		{
			// Every first touch sends message 1030 to the activity's handler.
			Message msg = AppMessage.GetMessage(ActiveMeeting7Activity.mHandler, 1030);
			ActiveMeeting7Activity.mHandler.sendMessage(msg);
		}
			break;
        // 一个pointer时离开屏幕&#xFF08;此处无法区分最后一点与第二点的up时序&#xFF09;
        case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_POINTER_UP:
             mode = NONE;
             break;
        case MotionEvent.ACTION_MOVE:
             if (mode == DRAG) {
                 mmatrix.set(savedMatrix);
                 mmatrix.postTranslate(event.getX() - start.x, event.getY() - start.y);

                 drawStart.x = drawStart.x + (event.getX() - end.x);
                 drawStart.y = drawStart.y + (event.getY() - end.y);

                 drawStart.x = (drawStart.x>0) ? 0 : drawStart.x;
                 drawStart.y = (drawStart.y>0) ? 0 : drawStart.y;

                 int nTmp = (int)drawStart.x + mCanvasX - mOrgCanvasX;
                 drawStart.x = (nTmp < 0) ? (mOrgCanvasX - mCanvasX) : drawStart.x;
                 nTmp = (int)drawStart.y + mCanvasY - mOrgCanvasY;
                 drawStart.y = (nTmp < 0) ? (mOrgCanvasY - mCanvasY) : drawStart.y;

                 end.x = event.getX();
                 end.y = event.getY();
             }
             else if (mode == ZOOM){
                 // Example: oldDist 100 and newDist 150 give fScale = 1 + 50 / 1000 = 1.05, so
                 // spreading the fingers apart zooms in gently and each move event compounds onto
                 // mOldScale.
                 float newDist = spacing(event);
                 if (newDist > 10f) {
                     mmatrix.set(savedMatrix);
                     float fScale = 1.0f + (newDist-oldDist)/(oldDist*10f);
                     mmatrix.postScale(fScale, fScale*-1, mid.x, mid.y );

                     float fNewScale = mOldScale * fScale;
                     // The zoom factor stays between 1 (unzoomed) and 3.
                     if(fNewScale < 1.0f) fNewScale  = 1.0f;
                     // limit the zoom to 3 times the original size
                     if(fNewScale > 3.0f)
                             fNewScale  = 3.0f;
                     // Shifting by (old - new) times the pinch midpoint keeps that point fixed on
                     // screen. Example: going from 1.0 to 1.05 with mid.x 400 moves drawStart.x by
                     // -20.
                     drawStart.x = drawStart.x + (mOldScale - fNewScale) * mid.x;
                     drawStart.y = drawStart.y + (mOldScale - fNewScale) * mid.y;
                     mCanvasX = (int)(mOrgCanvasX * fNewScale);
                     mCanvasY = (int)(mOrgCanvasY * fNewScale);

                     // Clamp so the scaled picture never leaves a gap: at 1280 px scaled to 1344
                     // px, drawStart.x must stay between -64 and 0.
                     drawStart.x = (drawStart.x>0) ? 0 : drawStart.x;
                     drawStart.y = (drawStart.y>0) ? 0 : drawStart.y;

                     int nTmp = (int)drawStart.x + mCanvasX - mOrgCanvasX;

                     drawStart.x = (nTmp < 0) ? (mOrgCanvasX - mCanvasX) : drawStart.x;
                     nTmp = (int)drawStart.y + mCanvasY - mOrgCanvasY;

                     drawStart.y = (nTmp < 0) ? (mOrgCanvasY - mCanvasY) : drawStart.y;
                     mOldScale = fNewScale;
                 }
             }
             break;
		// Zoom starts only when the two fingers are more than 10 px apart, which keeps oldDist
		// well away from zero in the fScale division.
		case MotionEvent.ACTION_POINTER_DOWN:
             oldDist = spacing(event);
             if (oldDist > 10f) {
                     savedMatrix.set(mmatrix);
                     midPoint(mid, event);
                     mode = ZOOM;
             }
             break;
		}
		// Returning true consumes the gesture, so the view keeps receiving the later MOVE and UP
		// events.
		return true;
	}
	

	/**
	 * Reads pointers 0 and 1, so it needs at least two fingers down; ZOOM mode is entered and left
	 * on pointer down and up events.
	 */
	private float spacing(MotionEvent event) {
		float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float)Math.sqrt(x * x + y * y);
	}
	
	private void midPoint(PointF point, MotionEvent event) {
        float x = event.getX(0) + event.getX(1);
        float y = event.getY(0) + event.getY(1);
        point.set(x / 2, y / 2);
	}
	
	public Boolean isOpen() {
		return mbOpen;
	}


	/**
	 * Opening clears any existing frame to opaque black; closing frees the frame so Draw shows the
	 * background image instead.
	 */
	public void setOpen(Boolean open) {
		if (open) {
			if(this.VideoBit != null)
				this.VideoBit.eraseColor(0xff000000);
		}
		else {
			if(VideoBit != null && (!VideoBit.isRecycled()))
				this.VideoBit.recycle();
			this.VideoBit = null;
		}
		this.mbOpen = open;
	}

	/**
	 * Data is dropped while no decoder exists. The peer and channel are kept so setSoftDecode can
	 * address the same stream.
	 */
	public void onRcvH264Data(long lPeerID, int lChannelID, int lPayloadID, int lTimeStampID, int ntImgSize, int nImgMode, byte[] pData, int nSize, int nOpenMode) {
		if(mAvcDecoder == null)
			return;
		mID = (int)lPeerID;
		mChannel = lChannelID;
		mAvcDecoder.OnRcvMeidaData(lPeerID, lChannelID, lPayloadID, lTimeStampID,ntImgSize, nImgMode, pData, nSize, nOpenMode);
	}
	
	/**
	 * Stops the hardware decoder, turns MediaCodec decoding off for the last seen peer and
	 * channel, and requests a key frame so decoding can resume from one. It then measures the
	 * canvas and starts the redraw loop.
	 */
	public void setSoftDecode(){
		ActiveMeeting7Activity pContext = mContext;
		Log.i("ActiveMeeting", "setSoftDecode nodecode mChannel=" + mChannel + " mID:" + mID);
		SetStopMediaDecoder();
		NativeFuncs.nativeSetSurpportMediaCodecDecoder(0, mID, mChannel);
		NativeFuncs.nativeRequestKeyFrame(mID, mChannel);
		
		bSoftdecode = true;
		SetSurfaceCanvas();
		if(_mainHandler == null) 
			_mainHandler = new Handler();
		run1();	
	}

	public void refresh() {
	}
}
