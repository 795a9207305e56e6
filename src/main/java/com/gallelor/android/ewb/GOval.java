/*
 * Outlined ellipse shape of type 7, inscribed in the rectangle its first two points span and drawn
 * with the frame color and line width from info. It counts as hit only when a point lies very
 * close to its outline.
 */
package com.gallelor.android.ewb;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;

public class GOval extends Graph {

	public GOval() {
		super();
		setType(7);

	}

	@Override
	public void draw(Canvas canvas) {
		// Any exception here, such as fewer than two points, is dropped silently before
		// super.draw.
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
			if (xfermode != null) {
				p.setXfermode(xfermode);
			}

			// 画椭圆
			canvas.drawOval(getRect(), p);

		} catch (Exception e) {

		}
		super.draw(canvas);

	}

	@Override
	public Boolean ptInMe(PointF pt) {
		// 首先要求定点在Oval范围内
		RectF rc = getRect();
		if (!rc.contains(pt.x, pt.y))
			return false;

		float rx = rc.width() / 2, ry = rc.height() / 2;
		float mx = rc.centerX(), my = rc.centerY();
		// Compares the ellipse equation with its fractions cleared, so the left side equals rx²ry²
		// exactly on the outline. Bounds (0,0,20,10) give rx = 10, ry = 5 and l = 2500. pt (20,5)
		// gives 2500, a hit; (19,5) gives 2025, well outside the ±8 band.
		float l = rx * rx * ry * ry, l1 = ry * ry * (pt.x - mx) * (pt.x - mx)
				+ rx * rx * (pt.y - my) * (pt.y - my);

		if ((l1 < l + 8) && (l1 > l - 8)) {
			return true;
		}
		return false;
	}

	@Override
	public RectF  getRect() {
		// 首先为了显示效果，调整顶点位置
		return this.rectRegulator(
				new RectF(points.get(0).x, points.get(0).y, points.get(1).x, points
				.get(1).y));
	}

}
