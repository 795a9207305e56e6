/*
 * Connects a SurfaceView to native video output under an index and paints a placeholder on it. The
 * constructor and setSurfaceview register this object as the holder callback; surfaceChanged hands
 * the surface to NativeFuncs with true, and surfaceDestroyed recycles the background bitmap and
 * hands it over again with false. refresh paints the stored background bitmap, stretched, or plain
 * white while the renderer is open. setVideoSize only stores the numbers for the getters.
 */
package com.gallelor.android.ActiveMeeting7;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.belrelor.android.Natives.NativeFuncs;

public class VideoRender implements SurfaceHolder.Callback 
{
	private String TAG = "VideoRender";
	
	private SurfaceView mSurfaceview = null;
	private SurfaceHolder mHolder = null;
	ActiveMeeting7Activity mContext = null;
	private int index = -1;
	/**
	 * While false, refresh leaves the placeholder drawable as the view background and draws
	 * nothing.
	 */
	private Boolean isOpen = true;
	private Bitmap backgroundBitmap = null;
	public VideoRender(Context context,int index,SurfaceView SurfaceView,Boolean isOpen)
	{
		this.mContext = (ActiveMeeting7Activity)context;
		this.index = index;
		this.isOpen = isOpen;
		this.mSurfaceview = SurfaceView;
		mSurfaceview.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.imm_ewb_back));
		mHolder = this.mSurfaceview.getHolder();
		mHolder.addCallback(this);
	}
	
	public Boolean isOpen(){
		return isOpen;
	}
	
	public void setOpen(Boolean isOpen){
		this.isOpen = isOpen;	
	}
	
	public  SurfaceView getSurfaceview() {
		return mSurfaceview;
	}
	/**
	 * Unregisters from the old holder first so only the new view's surface events reach this
	 * renderer.
	 */
	public void setSurfaceview(SurfaceView mSurfaceview) {
		if(mHolder!=null){
			mHolder.removeCallback(this);
		}
		this.mSurfaceview = mSurfaceview;
		mHolder = this.mSurfaceview.getHolder();
		mHolder.addCallback(this);
	}
	
	public int getIndex() {
		return index;
	}
	public void setIndex(int index) {
		this.index = index;
	}

	public  Bitmap getBackgroundBitmap() {
		return backgroundBitmap;
	}
	public  void setBackgroundBitmap(Bitmap backgroundBitmap) {
		this.backgroundBitmap = backgroundBitmap;
		
	}
	
	private int width = 0;
	private int height = 0;
	
	public int getWidth(){
		return width;
	}
	
	public int getHeight(){
		return height;
	}
	
	
	
	public void setVideoSize(int width,int height){
		Log.i(TAG,"SetVideoSize width="+width+", height="+height);
		this.width = width;
		this.height = height;
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,int height) {
		Log.i(TAG, "surfaceChanged");
				
		// Passes the surface again on every change, so native code receives it after each resize
		// or format change as well as at first creation.
		NativeFuncs.nativeSetVideoSurface(mHolder.getSurface(), true,index);
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		Log.i(TAG, "surfaceCreated");
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		Log.i(TAG, "surfaceDestroyed");
		try {
			if(backgroundBitmap!=null && !backgroundBitmap.isRecycled()){
				backgroundBitmap.recycle();
			}
			backgroundBitmap = null;
		} catch (Exception e) {

		}
			
		// The same index as in surfaceChanged, with false, so native code can release that slot.
		NativeFuncs.nativeSetVideoSurface(mHolder.getSurface(), false,index);
	}

	/**
	 * Synchronized so overlapping refresh calls do not lock the same holder twice.
	 */
	public synchronized void refresh(){
		mSurfaceview.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.imm_ewb_back));
		if(!isOpen || mHolder==null){
			return;
		}
		// Removing the background drawable uncovers the surface so the canvas content drawn below
		// can show.
		mSurfaceview.setBackgroundResource(0);
		Canvas c = null;
		try {
			c = mHolder.lockCanvas();  
			if(c!=null){
				if(backgroundBitmap!=null){  
					// rDst covers the whole bitmap and is passed as the source, rSrc covers the
					// canvas and is the destination, so the bitmap is stretched to fill the
					// surface.
					Rect rSrc = new Rect(0,0,c.getWidth(),c.getHeight());
					Rect rDst =  new Rect(0,0, backgroundBitmap.getWidth(), backgroundBitmap.getHeight());
					c.drawBitmap(backgroundBitmap,  rDst, rSrc, new Paint());
				}
				else{
					c.drawColor(0xFFFFFFFF);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			if(c!=null){
				mHolder.unlockCanvasAndPost(c);
			}
		}
	}
}
