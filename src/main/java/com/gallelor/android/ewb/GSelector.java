/*
 * Dashed black selection rectangle of type 0 spanning its first two points, and any point inside
 * it counts as a hit. It carries no network data: getDataLen and getNetData both return 0,
 * getNetData leaves data untouched, and onNetData ignores its input.
 */
package com.gallelor.android.ewb;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.graphics.PointF;
import android.graphics.RectF;

public class GSelector extends Graph {

	public GSelector() {
		super();
		setType(0);
	}

	@Override
	public void draw(Canvas canvas) {
		try {
			// Paint 对象
			Paint selPt = new Paint();

			// 点线一样的虚线
			PathEffect pe = new DashPathEffect(new float[] { 5, 5, 5, 5 }, 1);
			selPt.setAntiAlias(true);
			selPt.setPathEffect(pe);

			selPt.setColor(Color.BLACK);
			selPt.setStrokeWidth(1);
			selPt.setStyle(Paint.Style.STROKE);
			selPt.setAntiAlias(true);

			// 画矩形框
			canvas.drawRect(getRect(), selPt);

		} catch (Exception e) {

		}
		super.draw(canvas);
	}

	@Override
	public Boolean ptInMe(PointF pt) {
		return getRect().contains(pt.x, pt.y);
	}

	@Override
	public RectF getRect() {
		return this.rectRegulator(
		new RectF(points.get(0).x, points.get(0).y, points.get(1).x, points
				.get(1).y));
	}

	@Override
	public int getDataLen() {
		return 0;
	}

	@Override
	public void onNetData(int ewbId, int lid, int uid, int wid, byte[] da,
			int len) {

	}

	@Override
	public int getNetData(byte[] data) {
		return 0;
	}

}
