/*
 * Displays one bitmap (a decoded JPEG or a frame buffer sized by SetBitmapSize) on a SurfaceView,
 * with one-finger panning, pinch zoom and double-tap layout switching. createVv binds the view and
 * records the base canvas size. surfaceCreated starts a thread that calls Draw roughly every 60 ms
 * until surfaceDestroyed clears mbLoop. Draw stretches the bitmap into a rectangle whose origin
 * (drawStart) and size (mCanvasX/Y) onTouch changes, so the touch handler and the draw thread
 * share those fields. setOpen decides whether the bitmap or a plain background colour is painted.
 */
package com.gallelor.android.ActiveMeeting7;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Message;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.LinearLayout;

import com.belrelor.android.Natives.AppMessage;

import java.util.Calendar;

public class VidDecWindow1 implements SurfaceHolder.Callback, Runnable  , View.OnTouchListener{
	private ActiveMeeting7Activity mContext = null;

	public SurfaceView svv;
	public SurfaceHolder mSurfaceHolderVv = null;

	Bitmap VideoBit;
	int mSizeX = 0;
	int mSizeY = 0;

	/**
	 * Current drawn size of the image; it grows with zoom as mOrgCanvasX/Y times the current
	 * scale.
	 */
	int mCanvasX = 0;
	int mCanvasY = 0;
	/**
	 * Unzoomed surface size; the base that zoom multiplies and that pan clamping compares against.
	 */
	int mOrgCanvasX = 0;
	int mOrgCanvasY = 0;

	boolean mbLoop = false;
	/**
	 * Zero makes ViewJpgFile ignore every request.
	 */
	int mViewMode = 0;

	Thread thThis;

	/**
	 * When false, Draw paints the background colour instead of the bitmap.
	 */
	private Boolean mbOpen = false;

	// touch event
	int mode = NONE;
	private static final int NONE = 0;

	private static final int DRAG = 1;
	private static final int ZOOM = 2;
	Matrix mmatrix = new Matrix();
	Matrix savedMatrix = new Matrix();

	PointF start = new PointF();
	PointF end = new PointF();
	PointF mid = new PointF();
	/**
	 * Top-left of the drawn image relative to the surface, kept between (mOrg - mCanvas) and 0 on
	 * each axis so the scaled image always covers the view.
	 */
	PointF drawStart = new PointF();
	float oldDist = 1f;
	/**
	 * Scale reached by the last pinch step, kept between 1 and 3.
	 */
	float mOldScale = 1f;

	/**
	 * Time of the first tap of a possible double tap; 0 when no tap is pending.
	 */
	private long firClick = 0;
	private long secClick = 0;
	private long distanceTime = 0;

	private final int DOUBLE_CLICK_TIME = 300;

	public VidDecWindow1(Context context) {
		mContext = (ActiveMeeting7Activity) context;
	}

	public void setViewMode(int mode) {
		mViewMode = mode;
	}

	public void ViewJpgFile(String sfile) {
		if (mViewMode == 0)
			return;

		Bitmap bitmap = BitmapFactory.decodeFile(sfile);
		if (bitmap == null)
			return;

		// createBitmap can return the same object when the full area of an immutable bitmap is
		// requested, so the source is recycled below only when a separate copy came back.
		VideoBit = Bitmap.createBitmap(bitmap, 0, 0,
				bitmap.getWidth(), bitmap.getHeight());
		mSizeX = VideoBit.getWidth();
		mSizeY = VideoBit.getHeight();
		if (VideoBit != bitmap)
			bitmap.recycle();
	}

	public void createVv(SurfaceView surfaceView, int canvasX,
			int canvasY, int mTopMargin) {
		this.svv = surfaceView;
		mSurfaceHolderVv = this.svv.getHolder();
		mSurfaceHolderVv.addCallback(this);
		// a zero height keeps the view's current layout height, the stored sizes stay as given
		int layoutHeight = canvasY == 0 ? this.svv.getLayoutParams().height : canvasY;
		LinearLayout.LayoutParams params =
				new LinearLayout.LayoutParams(canvasX, layoutHeight);
		params.setMargins(0, mTopMargin, 0, 0);
		this.svv.setLayoutParams(params);
		this.svv.setDrawingCacheBackgroundColor(Color.TRANSPARENT);
		this.svv.setOnTouchListener(this);
		// Image size starts equal to the canvas, so the whole source rectangle is used until a
		// real bitmap size is set.
		mCanvasX = mOrgCanvasX = canvasX;
		mSizeX = canvasX;
		mCanvasY = mOrgCanvasY = canvasY;
		mSizeY = canvasY;
	}

	/**
	 * Returns 1 after replacing VideoBit with a new RGB_565 bitmap of the given size, 0 when size
	 * and bitmap are already in place.
	 */
	public int SetBitmapSize(int nSizeX, int nSizeY) {
		// size unchanged
		if (mSizeX == nSizeX && mSizeY == nSizeY && VideoBit != null)
			return 0;

		mSizeX = nSizeX;
		mSizeY = nSizeY;
		if (VideoBit != null && !VideoBit.isRecycled()) {
			VideoBit.recycle();
		}

		VideoBit =
				Bitmap.createBitmap(mSizeX, mSizeY, Bitmap.Config.RGB_565);

		return 1;
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
		if (!ActiveMeeting7Activity.m_isExit)
			return;

		Canvas c;
		try {
			c = mSurfaceHolderVv.lockCanvas();
			if (c != null) {
				// Setting both current and original sizes from the locked canvas also drops any
				// zoom, because mCanvas then equals mOrgCanvas.
				mCanvasX = mOrgCanvasX = c.getWidth();
				mCanvasY = mOrgCanvasY = c.getHeight();
				mSurfaceHolderVv.unlockCanvasAndPost(c);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {

		// Re-registers with the view's current holder so later callbacks and the draw lock use
		// that holder.
		if (mSurfaceHolderVv != null) {
			mSurfaceHolderVv.removeCallback(this);
			mSurfaceHolderVv = svv.getHolder();
			mSurfaceHolderVv.addCallback(this);
		}

		mbLoop = true;
		thThis = new Thread(this);
		thThis.start();
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		mbLoop = false;
		try {
			if (VideoBit != null && !VideoBit.isRecycled()) {
				VideoBit.recycle();
			}
			VideoBit = null;
		} catch (Exception e) {

		}
	}

	@Override
	public void run() {
		while (mbLoop) {
			try {
				Thread.sleep(60);
			} catch (Exception e) {
				e.printStackTrace();
			}

			// Draws under the holder's lock; the thread reads the field on each pass, so a
			// replaced holder is picked up on the next frame.
			synchronized (mSurfaceHolderVv) {
				Draw();
			}
		}
	}

	public void Draw() {
		if (mSurfaceHolderVv == null) {
			return;
		}

		Canvas c = null;
		try {
			c = mSurfaceHolderVv.lockCanvas();
			if (c == null) {
				return;
			}

			// Nothing is drawn while either image dimension is 0.
			if (mSizeX > 0 && mSizeY > 0) {
				if (mbOpen && VideoBit != null && !VideoBit.isRecycled()) {
					Rect rSrc = new Rect(0, 0, mSizeX, mSizeY);

					// The destination is inset 1 pixel on each side; with zoom 2 on a 400-wide
					// view, mCanvasX is 800 and drawStart.x lies in -400..0, so only part of the
					// image is visible.
					Rect rDst = new Rect((int) drawStart.x + 1,
							(int) drawStart.y + 1, mCanvasX
									+ (int) drawStart.x - 1,mCanvasY
									+ (int) drawStart.y - 1);
					c.drawBitmap(VideoBit, rSrc, rDst, null);
				} else {
					c.drawColor(mContext.getResources().
							getColor(R.color.imm_main_video_bkg));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (c != null) {
				mSurfaceHolderVv.unlockCanvasAndPost(c);
			}
		}

	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
			case MotionEvent.ACTION_DOWN:                   // first point
				savedMatrix.set(mmatrix);
				start.set(event.getX(), event.getY());
				end.set(event.getX(), event.getY());
				mode = DRAG;
				Calendar calendar = Calendar.getInstance();
				// A second press within DOUBLE_CLICK_TIME of firClick is checked as a double tap;
				// a later press starts over as a first tap.
				if (firClick != 0 && (calendar.getTimeInMillis() - firClick) <= DOUBLE_CLICK_TIME) {
					if (secClick == 0) {
						secClick = calendar.getTimeInMillis();
						distanceTime = secClick - firClick;
					}
					// Example: taps at 1000 ms and 1200 ms give 200, a double tap; 1000 and 1030
					// give 30, which resets both times without a toggle.
					if (distanceTime > 50 && distanceTime < DOUBLE_CLICK_TIME) {
						// double click
						int oldLayoutState = mContext.mLayoutState;
						// Each view id toggles its own layout state (1, 3 or 4) against 0; the
						// activity is messaged only when the state actually changed.
						if (v.getId() == 1001) {
							if (mContext.mLayoutState == 1) {
								mContext.mLayoutState = 0;
							} else {
								mContext.mLayoutState = 1;
							}
						}
						if (v.getId() == 1004) {
							if (mContext.mLayoutState == 3) {
								mContext.mLayoutState = 0;
							} else {
								mContext.mLayoutState = 3;
							}
						}
						if (v.getId() == 1005) {
							if (mContext.mLayoutState == 4) {
								mContext.mLayoutState = 0;
							} else {
								mContext.mLayoutState = 4;
							}
						}
						if (oldLayoutState != mContext.mLayoutState) {
							Message msg = AppMessage.GetMessage(ActiveMeeting7Activity.mHandler,
									1030);
							ActiveMeeting7Activity.mHandler.sendMessage(msg);
						}
						firClick = 0;
						secClick = 0;
					} else {
						// Click again, press too long
						firClick = 0;
						secClick = 0;
					}
				} else {
					// once click
					firClick = calendar.getTimeInMillis();
					distanceTime = 0;
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_POINTER_UP:
				mode = NONE;
				break;
			// A second finger starts zoom only when the fingers are more than 10 px apart, which
			// also keeps the scale formula away from dividing by a tiny distance.
			case MotionEvent.ACTION_POINTER_DOWN:
				oldDist = spacing(event);
				if (oldDist > 10f) {
					savedMatrix.set(mmatrix);
					midPoint(mid, event);
					mode = ZOOM;
				}
				break;
			case MotionEvent.ACTION_MOVE:
				if (mode == DRAG) { // move pic
					mmatrix.set(savedMatrix);
					mmatrix.postTranslate(event.getX() - start.x, event.getY()
							- start.y);
					// Panning adds the movement since the last event (end), not since the press,
					// so drawStart moves step by step.
					drawStart.x += (event.getX() - end.x);
					drawStart.y += (event.getY() - end.y);
					// Clamp so the image edge never moves inside the view: x is at most 0 and at
					// least mOrgCanvasX - mCanvasX.
					drawStart.x = (drawStart.x > 0 ? 0 : drawStart.x);
					drawStart.y = (drawStart.y > 0 ? 0 : drawStart.y);
					drawStart.x =
							(((int) drawStart.x + mCanvasX - mOrgCanvasX) < 0 ?
									(mOrgCanvasX - mCanvasX) : drawStart.x);
					drawStart.y =
							(((int) drawStart.y + mCanvasY - mOrgCanvasY) < 0 ?
									(mOrgCanvasY - mCanvasY) : drawStart.y);

					end.x = event.getX();
					end.y = event.getY();
				} else if (mode == ZOOM) { // zoom
					float newDist = spacing(event);
					if (newDist > 10f) {
						mmatrix.set(savedMatrix);
						// Damped scale from finger spread: oldDist 100 and newDist 200 give 100 /
						// 1000 + 1 = 1.1.
						float tScale = (newDist - oldDist) / (oldDist * 10) + 1;
						mmatrix.postScale(tScale, -1f * tScale, mid.x, mid.y);// 縮放比例

						// new scale, clamped to 1..3
						float mCurrentScale = tScale * mOldScale;
						if (mCurrentScale < 1) {
							mCurrentScale = 1;
						}
						if (mCurrentScale > 3) {
							mCurrentScale = 3;
						}
						// Shifts the origin by the scale change times the pinch centre so the
						// point under the fingers stays roughly in place; mid.x 100 and scale 1 to
						// 1.1 move drawStart.x by -10.
						drawStart.x += (mOldScale - mCurrentScale) * mid.x;
						drawStart.y += (mOldScale - mCurrentScale) * mid.y;
						mCanvasX = (int) (mOrgCanvasX * mCurrentScale);
						mCanvasY = (int) (mOrgCanvasY * mCurrentScale);

						drawStart.x = (drawStart.x > 0 ? 0 : drawStart.x);
						drawStart.y = (drawStart.y > 0 ? 0 : drawStart.y);
						drawStart.x = (((int) drawStart.x + mCanvasX - mOrgCanvasX) < 0 ? (mOrgCanvasX - mCanvasX) : drawStart.x);
						drawStart.y = (((int) drawStart.y + mCanvasY - mOrgCanvasY) < 0 ? (mOrgCanvasY - mCanvasY) : drawStart.y);
						mOldScale = mCurrentScale;
					}
				}
				break;
		}

		return true;
	}

	/**
	 * Distance between pointers 0 and 1; only reached once a second pointer is down.
	 */
	private float spacing(MotionEvent event) {
		float x = event.getX(0) - event.getX(1);
		float y = event.getY(0) - event.getY(1);
		return (float) Math.sqrt(x * x + y * y);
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
	 * Opening clears an existing bitmap to opaque black; closing recycles and drops it, so a later
	 * frame needs a new bitmap from SetBitmapSize or ViewJpgFile.
	 */
	public void setOpen(Boolean mOpen) {
		if (mOpen) {
			if (VideoBit != null) {
				VideoBit.eraseColor(0xFF000000);
			}
		} else {
			try {
				if (VideoBit != null && !VideoBit.isRecycled()) {
					VideoBit.recycle();
				}
			} catch (Exception ce) {

			}

			VideoBit = null;
		}
		mbOpen = mOpen;
	}

	public void refresh() {

	}
}
