/*
 * Outlined rounded-rectangle shape of type 5 spanning its first two points, with corner radii that
 * scale with its size. Like the plain rectangle, it counts as hit only within a narrow band along
 * its edges.
 */
package com.gallelor.android.ewb;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;

public class GRoundRect extends Graph {

	public GRoundRect() {
		super();
		setType(5);
	}

	@Override
	public void draw(Canvas canvas) {
		try {
			// Paint 对象
			Paint p = new Paint();
			// 样式－空心
			p.setStyle(Paint.Style.STROKE);
			// 画笔宽度
			p.setStrokeWidth(info.getLineWidth());
			// 画笔颜色
			p.setColor(info.getFrameColor());
			p.setAntiAlias(true);
			// Corner radii are a quarter of the width and height, so an 80 by 40 box gets radii 20
			// and 10; any exception here is dropped silently.
			canvas.drawRoundRect(getRect(), getRect().width() / 4, getRect()
					.height() / 4, p);

		} catch (Exception e) {

		}

		super.draw(canvas);
	}

	@Override
	public Boolean ptInMe(PointF pt) {
		// 首先要求定点在圆角矩形范围内
		RectF rc = getRect();
		if (!rc.contains(pt.x, pt.y))
			return false;

		// 难以保证图型外边的精确性，所以将矩型向内缩小点与外部变大点选取检测
		RectF rInner = new RectF(rc), rOuter = new RectF(rc);
		// pt already lies inside rc, so only points within 3 units inside the straight edges count
		// as hits.
		rInner.inset(3, 3);
		rOuter.inset(-3, -3);

		if (rOuter.contains(pt.x, pt.y) && !rInner.contains(pt.x, pt.y)) {
			return true;
		}
		return false;
	}

	@Override
	public RectF getRect() {
		RectF r = new RectF(points.get(0).x, points.get(0).y,
				points.get(1).x, points.get(1).y);
		return this.rectRegulator(r);
	}

}
