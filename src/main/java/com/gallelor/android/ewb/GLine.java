/*
 * Straight-line shape of type 3 joining its first two points: draw strokes it with the frame color
 * and line width held in info, and ptInMe hit-tests it by comparing distances. getNetData and
 * onNetData share one wire layout. It is a 4-byte color, a line-style byte, a line-width byte, a
 * 4-byte point count, then one 4-byte word per point with x in the low 16 bits and y in the high
 * 16. getDataLen returns the size of that layout. onNetData replaces the points and info values
 * that draw and getRect later read.
 */
package com.gallelor.android.ewb;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class GLine extends Graph {

	public GLine() {
		super();
		// Each shape class here passes its own type code: 0, 3, 4, 5, 7 or 8.
		setType(3);
	}

	@Override
	public void draw(Canvas canvas) {
		// With fewer than two points, get(1) throws; the catch prints the trace and super.draw
		// still runs.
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
			if (xfermode != null) 
				p.setXfermode(xfermode);
			// 画线
			canvas.drawLine(getPoints().get(0).x, getPoints().get(0).y,
					getPoints().get(1).x, getPoints().get(1).y, p);

		} catch (Exception e) {
			e.printStackTrace();
		}
		super.draw(canvas);

	}

	@Override
	public Boolean ptInMe(PointF pt) {
		// 如果超出链接的矩形范围，肯定不会在线上
		if (!this.getRect().contains(pt.x, pt.y))
			return false;

		float dx1, dx2, dy1, dy2;
		dx1 = points.get(0).x;
		dx2 = points.get(1).x;
		dy1 = points.get(0).y;
		dy2 = points.get(1).y;
		// Uses the triangle rule: the distances l1 and l2 from pt to the two ends sum to at least
		// the length l, and equal it only on the segment; sums are truncated to int. Example: ends
		// (0,0) and (30,40) give l = 50; pt (25,20) gives 32.02 + 20.62, truncated to 52,
		// difference 2, a hit; pt (30,20) gives 56, difference 6, a miss.
		int l = (int) Math.sqrt((double) ((dx1 - dx2) * (dx1 - dx2) + (dy1 - dy2)
				* (dy1 - dy2)));
		double l1 = Math.sqrt((double) ((pt.x - dx1) * (pt.x - dx1) + (pt.y - dy1)
				* (pt.y - dy1)));
		double l2 = Math.sqrt((double) ((pt.x - dx2) * (pt.x - dx2) + (pt.y - dy2)
				* (pt.y - dy2)));

		// 到两端点的距离之和与线段长度相差不足 5 时视为在线上
		if ((int) (l1 + l2) - l < 5) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public RectF  getRect() {
		return this.rectRegulator(
				new RectF(points.get(0).x, points.get(0).y, points.get(1).x, points
				.get(1).y));
	}

	@Override
	public int getDataLen() {
		// Six bytes for color, style and width, four for the count and four per point; two points
		// give 18, the same count getNetData returns.
		return (2 + points.size()) * 4 + 2;
	}

	@Override
	public int getNetData(byte[] data) {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(bos);
		byte[] da = null;
		int i = 0;

		try {
			// i counts bytes as they are written, so it ends equal to getDataLen(); data must have
			// room for that many bytes.
			da = intToBytesL(colorToCOLORREF(info.getFrameColor()));
			dos.write(da);
			i += 4;
			// DataOutputStream.write(int) sends only the low byte, so a style or width above 255
			// wraps.
			dos.write(info.getLineStyle());
			i += 1;
			dos.write(info.getLineWidth());
			i += 1;

			da = intToBytesL(points.size());
			dos.write(da);
			i += 4;

			// 写入点坐标
			for (int j = 0; j < points.size(); ++j) {
				// x is masked to 16 bits and y shifted into the upper 16; for example (10,20)
				// packs to 0x0014000A.
				da = intToBytesL(((int) points.get(j).x & 0x0000FFFF)
						| (int) points.get(j).y << 16);
				dos.write(da);
				i += 4;
			}

			da = bos.toByteArray();
			dos.close();
			bos.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

		System.arraycopy(da, 0, data, 0, i);
		return i;
	}

	@Override
	public void onNetData(int ewbId, int lid, int uid, int wid, byte[] da,
			int len) {
		int lineWidth = 0, lineStyle = 0, color = 0;
		int dd = 0;
		byte[] dpos = new byte[4];

		ByteArrayInputStream bis = new ByteArrayInputStream(da);
		DataInputStream dis = new DataInputStream(bis);

		try {
			// Fields are read back in the same order getNetData writes them.
			dis.read(dpos);
			dd = bytesToIntL(dpos);
			color = dd;

			lineStyle = dis.read();
			lineWidth = dis.read();

			dd = 0;
			dis.read(dpos);
			dd = bytesToIntL(dpos);
			int len1 = dd;

			// 清除原有的点坐标
			while (points.size() != 0)
				points.remove(0);

			// 读出其它数据
			for (int i = 0; i < len1 && dis.available() >= dpos.length; ++i) {

				dis.read(dpos);
				dd = bytesToIntL(dpos);

				// Reverses the packing: 0x0014000A yields (10,20), and each half comes back in the
				// range 0 to 65535.
				points.add(new PointF(dd & 0x0000FFFF, dd >> 16 & 0x0000FFFF));

			}

		} catch (IOException e) {
			e.printStackTrace();
		}
		// These setters also run after an IOException, so a short buffer still updates info with
		// whatever was read.
		info.setFrameColor(COLORREFToColor(color));
		info.setLineStyle(lineStyle);
		info.setLineWidth(lineWidth);
		info.setUserId(uid);
		info.setId(wid);
		info.setStatus(0);
		info.setEwbId(ewbId);
		info.setPageOwenTo(lid);
	}

}
