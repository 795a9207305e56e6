/*
 * Icon button that draws one of three bitmaps by its state, scaled from the bitmap's full size
 * into rect shifted by ptOffset, and tests touches against rect. The hit test ignores ptOffset, so
 * the offset moves the drawn icon but not the area that reports a hit. Both constructors size
 * rectOrg from the normal bitmap, and draw uses that source rect for every state's bitmap.
 */
package com.gallelor.android.ewb;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * 白板上的图标按钮
 */
public class IAButton {

	protected final static int STATE_DISABLE = 0;		// 按钮状态,无效
	protected final static int STATE_NORMAL = 1;		// 按钮状态,普通
	protected final static int STATE_FOCUS = 2;		// 按钮状态,翻转

	private int id;						 			// 按钮 ID
	private int state;						 		// 按钮当前状态，默认为普通状态
	private Rect rect;								// 图标的位置
	private Point ptOffset;							// 按钮的位移
	private Rect rectOrg;							// 图标原始大小

	//按钮图标
	private Bitmap bitmapNormal;
	private Bitmap bitmapFocus;
	private Bitmap bitmapDisable;

	/**
	 * 创建一个按钮
	 */
	public IAButton(int id, Bitmap bmp) {		
		this.id = id;
		this.state = STATE_NORMAL;
		rect = new Rect(0, 0, 0, 0);
		ptOffset = new Point(0, 0);
		bitmapNormal = bmp;
		bitmapFocus = bmp;
		bitmapDisable = bmp;
		// rect starts empty, so this button draws into an empty area and reports no hits until
		// setRect gives it a size.
		rectOrg = new Rect(0, 0, bitmapNormal.getWidth(), bitmapNormal.getHeight());
	}

	/**
	 * 创建一个按钮
	 */
	public IAButton(int id, Rect rect, int state, Bitmap b1, Bitmap b2, Bitmap b3) {		
		this.id = id;
		// rectOrg comes from b1 alone, so b2 and b3 are scaled as if they had b1's size.
		rectOrg = new Rect(0, 0, b1.getWidth(), b1.getHeight());
		this.rect = rect;			
		this.state = state;
		ptOffset = new Point(0, 0);
		bitmapNormal = b1;
		bitmapFocus = b2;
		bitmapDisable = b3;
	}

	/**
	 * 画图标
	 */
	public void draw(Canvas canvas) {
		Rect rectTemp = null;
		rectTemp = new Rect(rect);
		// The offset applies to a copy, so rect itself stays fixed.
		rectTemp.offset(ptOffset.x, ptOffset.y);
		switch (state) {
		case STATE_DISABLE:
			canvas.drawBitmap(bitmapDisable, rectOrg, rectTemp, null);
			break;
		case STATE_NORMAL:		//color out
			canvas.drawBitmap(bitmapNormal, rectOrg, rectTemp, null);
			break;
		case STATE_FOCUS:		//color down or focus
			canvas.drawBitmap(bitmapFocus, rectOrg, rectTemp, null);
			break;
		// Any state other than the three constants draws the normal bitmap.
		default:
			canvas.drawBitmap(bitmapNormal, rectOrg, rectTemp, null);
			break;
		}		
	}


	/**
	 * 用来检查按钮是否被点击
	 */
	public Boolean hitPoint(Point point) {
		RectF temp = new RectF(rect);		
		// RectF.contains includes the left and top edges but not right and bottom, and an empty
		// rect never contains a point.
		if (temp.contains(point.x, point.y)) {
			return true;
		}
		return false;
	}

	public Boolean hitPoint(PointF point) {
		RectF temp = new RectF(rect);		
		if (temp.contains(point.x, point.y)) {
			return true;
		}
		return false;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public Rect getRectOrg() {
		return rectOrg;
	}

	public void setRectOrg(Rect rectOrg) {
		this.rectOrg = rectOrg;
	}

	public Rect getRect() {
		return rect;
	}

	public void setRect(Rect rect) {
		this.rect = rect;
	}

	public void setRect(RectF rect) {
		// Casting truncates toward zero, e.g. 3.7 becomes 3 and -1.5 becomes -1.
		this.rect = new Rect((int)rect.left, (int)rect.top, (int)rect.right, (int)rect.bottom);
	}

	public int getState() {
		return state;
	}

	public void setState(int state) {
		this.state = state;
	}

	public Bitmap getBitmapNormal() {
		return bitmapNormal;
	}

	public void setBitmapNormal(Bitmap bitmapNormal) {
		this.bitmapNormal = bitmapNormal;
	}

	public Bitmap getBitmapFocus() {
		return bitmapFocus;
	}

	public void setBitmapFocus(Bitmap bitmapFocus) {
		this.bitmapFocus = bitmapFocus;
	}

	public Bitmap getBitmapDisable() {
		return bitmapDisable;
	}

	public void setBitmapDisable(Bitmap bitmapDisable) {
		this.bitmapDisable = bitmapDisable;
	}

	public Point getPtOffset() {
		return ptOffset;
	}

	public void setPtOffset(Point ptOffset) {
		this.ptOffset = ptOffset;
	}
	
	/**
	 * The argument order is disabled, normal, focus, which differs from the order the six-argument
	 * constructor takes.
	 */
	public void setBitmaps(Bitmap b3, Bitmap b1, Bitmap b2) {	
		bitmapDisable = b3;
		bitmapNormal = b1;
		bitmapFocus = b2;
	}

}
