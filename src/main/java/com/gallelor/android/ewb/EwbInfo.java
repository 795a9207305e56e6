/*
 * Holds a whiteboard graph's attributes behind getters and setters. The copy constructor clones
 * another instance and gives the copy its own offset point. Offset and scale start as the
 * identity, origin and 1, until set.
 */
package com.gallelor.android.ewb;

import android.graphics.PointF;

/**
 * 电子白板图元的属性: ids, owner, pen and fill, state, and the view offset and scale that map
 * board points to screen points.
 */
public class EwbInfo {
	private int id;
	private int type;
	private int userId;
	private int pageOwenTo;
	private int lineWidth;
	private int lineStyle;
	private int frameColor;
	private int fillColor;
	private int fillStyle;
	private int status;
	private int ewbId;
	/**
	 * The origin, so a new graph starts with no offset.
	 */
	private PointF offPoint = new PointF(0, 0);
	/**
	 * Both scales start at 1, which leaves sizes unchanged.
	 */
	private float scaleX = 1;
	private float scaleY = 1;
	private boolean isBackground;

	public EwbInfo() {
	}

	/** A copy of another graph's attributes (the current tool's settings for a new graph). */
	public EwbInfo(EwbInfo o) {
		id = o.id;
		type = o.type;
		userId = o.userId;
		pageOwenTo = o.pageOwenTo;
		lineWidth = o.lineWidth;
		lineStyle = o.lineStyle;
		frameColor = o.frameColor;
		fillColor = o.fillColor;
		fillStyle = o.fillStyle;
		status = o.status;
		ewbId = o.ewbId;
		// A new PointF, so moving the copy's offset leaves the source unchanged; all other fields
		// are primitives and are copied by value.
		offPoint = new PointF(o.offPoint.x, o.offPoint.y);
		scaleX = o.scaleX;
		scaleY = o.scaleY;
		isBackground = o.isBackground;
	}

	public int getId() { return id; }
	public void setId(int id) { this.id = id; }
	public int getType() { return type; }
	public void setType(int type) { this.type = type; }
	public int getUserId() { return userId; }
	public void setUserId(int userId) { this.userId = userId; }
	public int getPageOwenTo() { return pageOwenTo; }
	public void setPageOwenTo(int pageOwenTo) { this.pageOwenTo = pageOwenTo; }
	public int getLineWidth() { return lineWidth; }
	public void setLineWidth(int lineWidth) { this.lineWidth = lineWidth; }
	public int getLineStyle() { return lineStyle; }
	public void setLineStyle(int lineStyle) { this.lineStyle = lineStyle; }
	public int getFrameColor() { return frameColor; }
	public void setFrameColor(int frameColor) { this.frameColor = frameColor; }
	public int getFillColor() { return fillColor; }
	public void setFillColor(int fillColor) { this.fillColor = fillColor; }
	public int getFillStyle() { return fillStyle; }
	public void setFillStyle(int fillStyle) { this.fillStyle = fillStyle; }
	public int getStatus() { return status; }
	public void setStatus(int status) { this.status = status; }
	public void setEwbId(int ewbId) { this.ewbId = ewbId; }
	/**
	 * Returns the stored point itself, so setting its x or y moves this graph's offset directly.
	 */
	public PointF getOffPoint() { return offPoint; }
	public float getScaleX() { return scaleX; }
	public void setScaleX(float scaleX) { this.scaleX = scaleX; }
	public float getScaleY() { return scaleY; }
	public void setScaleY(float scaleY) { this.scaleY = scaleY; }
	/**
	 * isBackground stays false unless it was copied from another instance, as only the copy
	 * constructor assigns it.
	 */
	public boolean getIsBackground() { return isBackground; }
}
