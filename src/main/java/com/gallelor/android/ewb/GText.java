/*
 * Text shape of type 8, drawn from its first point at a size taken from the received font height.
 * getRect measures the text on each call and rewrites the second point as the bottom-right corner,
 * and draw and ptInMe both go through it. getNetData and onNetData share one layout: frame color,
 * line style, line width, fill color, fill style, a 60-byte LOGFONT, the point count, packed
 * points, then the UTF-16LE text escaped by replacy02t. getDataLen returns that same size, and
 * replacyt20 undoes the escaping on receipt.
 */
package com.gallelor.android.ewb;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Arrays;

public class GText extends Graph {

	/**
	 * A null or empty text gives an empty rectangle, so nothing is drawn and no point hits it.
	 */
	private String text;
	private String TAG="GText";
	public GText() {
		super();
		setType(8);
	}

	/**
	 * Text size passed to Paint; it starts at 14 and onNetData replaces it with the absolute
	 * LOGFONT height.
	 */
	private int size = 14;

	@Override
	public void draw(Canvas canvas) {
		try {
			// Paint 对象
			Paint p = new Paint();
			// 样式－实心
			p.setStyle(Paint.Style.FILL);
			// 画笔颜色
			p.setColor(info.getFrameColor());
			p.setTextSize(size);
			p.setAntiAlias(true);

			if (xfermode != null)
				p.setXfermode(xfermode);

			RectF rectf = getRect();
			if (!rectf.isEmpty()) {
				// The baseline sits a quarter of the box height above its bottom, one pixel left
				// of it; the 60 by 20 box from getRect's example puts the text at x 99 on baseline
				// 215.
				canvas.drawText(text, rectf.left - 1, rectf.bottom - rectf.height() / 4, p);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		super.draw(canvas);
	}

	@Override
	public Boolean ptInMe(PointF pt) {
		return getRect().contains(pt.x, pt.y);
	}

	@Override
	public RectF  getRect() {
		if (text == null || text.equals("")) {
			return new RectF (0,0,0,0);
		}
		
		
		Paint p = new Paint();
		// 样式－实心
		p.setStyle(Paint.Style.FILL);
		// 画笔颜色
		p.setColor(info.getFrameColor());
		p.setTextSize(size);
		Rect rect = new Rect();
		// Measures the text at the current size, widens the bounds by 10 on each side and 5 above
		// and below, then moves the top-left corner to the first point. Bounds of 40 by 10 at
		// point (100,200) become (100,200,160,220).
		p.getTextBounds(text, 0, text.length(), rect);
		RectF rectF = new RectF(rect);
		rectF.inset(-10f, -5f);
		rectF.offsetTo(points.get(0).x, points.get(0).y);
		// The second point is overwritten with the bottom-right corner, so points must already
		// hold two entries or set throws.
		points.set(1, new PointF(rectF.right, rectF.bottom));
		
		return new RectF (points.get(0).x, points.get(0).y, points.get(1).x, points.get(1).y);
	}

	public void setText(String text) {
		this.text = text;
	}

	@Override
	public int getNetData(byte[] data) {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		DataOutputStream dos = new DataOutputStream(bos);
		int i = 0;
		try {
			dos.write(intToBytesL(colorToCOLORREF(info.getFrameColor())));
			i += 4;

			dos.write(info.getLineStyle());
			i += 1;
			dos.write(info.getLineWidth());
			i += 1;

			dos.write(intToBytesL(colorToCOLORREF(info.getFillColor())));
			i += 4;

			dos.write(info.getFillStyle());
			i += 1;
			// toBytes always returns exactly 60 bytes, so the whole font block is written.
			dos.write(font.toBytes(), 0, 60);
			i += 60;

			dos.write(intToBytesL(points.size()));
			i += 4;

			// 写入点坐标，负数坐标加 0x10000
			for (int j = 0; j < points.size(); ++j) {
				// For example, x = -5 is sent as 65531 (0xFFFB); y goes into the high 16 bits the
				// same way.
				dos.write(intToBytesL(((points.get(j).x >= 0) ? (int) points.get(j).x
						: (int) points.get(j).x + 0x10000)
						| (((points.get(j).y >= 0) ? (int) points.get(j).y
								: (int) points.get(j).y + 0x10000) << 16)));
				i += 4;
			}

			// A text that is empty or too long to escape writes nothing but still counts one byte,
			// which matches getDataLen.
			if (text == null || text.equals("")) {
				i += 1;
			} else {
				byte[] utf16Le = text.getBytes("UTF-16LE");
				byte[] repStr = replacy02t(utf16Le, utf16Le.length);
				if (repStr == null) {
					i += 1;
				} else {
					dos.write(repStr);
					i += repStr.length;
				}
			}

			// Copies i - 1 bytes, so the last counted byte (the trailing 0 from replacy02t, or the
			// placeholder for empty text) is not copied into data, though the returned length
			// includes it.
			System.arraycopy(bos.toByteArray(), 0, data, 0, i - 1);

			dos.close();
			bos.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return i;
	}

	/**
	 * Font description serialized as a fixed 60-byte block: five 4-byte ints at offsets 0 to 19,
	 * eight single bytes at 20 to 27, then face-name bytes from offset 28.
	 */
	class LOGFONT {
		long lfHeight = 14;
		long lfWidth = 0;
		long lfEscapement = 0;
		long lfOrientation = 0;
		long lfWeight = 400;
		byte lfItalic = 0;
		byte lfUnderline = 0;
		byte lfStrikeOut = 0;
		byte lfCharSet = 0;
		byte lfOutPrecision = 1;
		byte lfClipPrecision = 5;
		byte lfQuality = 0;
		byte lfPitchAndFamily = 0;
		byte[] lfFaceName = new byte[32];

		public LOGFONT() {
			// The default face name is the six bytes of this string; toBytes leaves the rest of
			// its 32-byte slot as 0.
			lfFaceName = "Tahoma".getBytes();
		}

		public LOGFONT(long lfHeight, long lfWidth, long lfEscapement,
				long lfOrientation, long lfWeight, byte lfItalic,
				byte lfUnderline, byte lfStrikeOut, byte lfCharSet,
				byte lfOutPrecision, byte lfClipPrecision, byte lfQuality,
				byte lfPitchAndFamily, byte[] lfFaceName) {
			super();
			this.lfHeight = lfHeight;
			this.lfWidth = lfWidth;
			this.lfEscapement = lfEscapement;
			this.lfOrientation = lfOrientation;
			this.lfWeight = lfWeight;
			this.lfItalic = lfItalic;
			this.lfUnderline = lfUnderline;
			this.lfStrikeOut = lfStrikeOut;
			this.lfCharSet = lfCharSet;
			this.lfOutPrecision = lfOutPrecision;
			this.lfClipPrecision = lfClipPrecision;
			this.lfQuality = lfQuality;
			this.lfPitchAndFamily = lfPitchAndFamily;
			this.lfFaceName = lfFaceName;
		}
		
		public byte[] toBytes() {
			byte[] buf = new byte[60];

			// Each long is cast to int first, so only its low 32 bits are kept.
			byte temp[] = intToBytesL((int) lfHeight);
			System.arraycopy(temp, 0, buf, 0, 4);
			temp = intToBytesL((int) lfWidth);
			System.arraycopy(temp, 0, buf, 4, 4);
			temp = intToBytesL((int) lfEscapement);
			System.arraycopy(temp, 0, buf, 8, 4);
			temp = intToBytesL((int) lfOrientation);
			System.arraycopy(temp, 0, buf, 12, 4);
			temp = intToBytesL((int) lfWeight);
			System.arraycopy(temp, 0, buf, 16, 4);

			buf[20] = lfItalic;
			buf[21] = lfUnderline;
			buf[22] = lfStrikeOut;
			buf[23] = lfCharSet;
			buf[24] = lfOutPrecision;
			buf[25] = lfClipPrecision;
			buf[26] = lfQuality;
			buf[27] = lfPitchAndFamily;

			// Copies the whole face-name array at offset 28; a name longer than 32 bytes would run
			// past the 60-byte buffer and make arraycopy throw.
			System.arraycopy(lfFaceName, 0, buf, 28, lfFaceName.length);

			return buf;
		}

		@Override
		public String toString() {
			return "LOGFONT [lfHeight=" + lfHeight + ", lfWidth=" + lfWidth
					+ ", lfEscapement=" + lfEscapement + ", lfOrientation="
					+ lfOrientation + ", lfWeight=" + lfWeight + ", lfItalic="
					+ lfItalic + ", lfUnderline=" + lfUnderline
					+ ", lfStrikeOut=" + lfStrikeOut + ", lfCharSet="
					+ lfCharSet + ", lfOutPrecision=" + lfOutPrecision
					+ ", lfClipPrecision=" + lfClipPrecision + ", lfQuality="
					+ lfQuality + ", lfPitchAndFamily=" + lfPitchAndFamily
					+ ", lfFaceName=" + Arrays.toString(lfFaceName) + "]";
		}


	}

	LOGFONT font = new LOGFONT();

	@Override
	public int getDataLen() {
		// 75 fixed bytes (4+1+1+4+1+60+4), plus 4 per point, plus the escaped text or 1 byte when
		// there is none; two points and the text "AB" give 75 + 8 + 11 = 94.
		int len = 4 + 1 + 1 + 4 + 1 + 60 + 4 + 4 * points.size();
	
			if (text == null || text.equals("")) {
				len += 1;
			} else {
				try {
					byte[] utf16Le = text.getBytes("UTF-16LE");
					byte[] repStr = replacy02t(utf16Le, utf16Le.length);
					if (repStr == null) {
						len += 1;
					} else {
						len += repStr.length;
					}
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();

				}
			}
		return len;
	}

	@Override
	public void onNetData(int ewbId, int lid, int uid, int wid, byte[] da,
			int len) {
		int lineWidth = 0, lineStyle = 0, crFrame = 0, crFill = 0, FillStyle = 0;

		ByteArrayInputStream bis = new ByteArrayInputStream(da);
		DataInputStream dis = new DataInputStream(bis);
		int dd = 0;
		byte[] pdw = new byte[4];
		try {
			dis.read(pdw);
			dd = bytesToIntL(pdw);
			crFrame = dd;

			lineStyle = dis.read();
			lineWidth = dis.read();

			dis.read(pdw);
			dd = bytesToIntL(pdw);
			crFill = dd;
			FillStyle = dis.read();

			// 读出 LOGFONT 结构
			dis.read(pdw); // height
			// The five LOGFONT ints are read in the order toBytes writes them.
			long height = bytesToIntL(pdw);
			dis.read(pdw); // width
			long width = bytesToIntL(pdw);
			dis.read(pdw); // escapement
			long escapement = bytesToIntL(pdw);
			dis.read(pdw); // orientation
			long orientation = bytesToIntL(pdw);
			dis.read(pdw); // weight
			long weight = bytesToIntL(pdw);
			byte italic = dis.readByte();
			byte under = dis.readByte();
			byte strikeOut = dis.readByte();
			byte charset = dis.readByte();
			byte pre = dis.readByte();
			byte clip = dis.readByte();
			byte quality = dis.readByte();
			byte pitch = dis.readByte();
			byte[] strFont = new byte[32];
			// The 32 face-name bytes are kept as read, including any zero padding.
			dis.read(strFont);
			Log.d(TAG, "height="+height+",width="+width+",weight="+weight);
			LOGFONT lf = new LOGFONT(height, width, escapement, orientation, weight, italic, under, strikeOut,
					charset, pre, clip, quality, pitch, strFont);
			
			font = lf;
			// A negative height becomes positive, so -14 gives a size of 14.
			size =(int)Math.abs(height);

			dis.read(pdw);
			int pointlen = bytesToIntL(pdw); //

			// 清除原有的点坐标
			while (points.size() != 0)
				points.remove(0);
			// 点坐标之前的固定头部长度
			int dlc = 75;
			byte[] pfl = new byte[4];
			// dlc tracks where the text begins, at the 75-byte header plus 4 per point read; two
			// points put the text at offset 83. The loop stops early once fewer than 4 bytes
			// remain.
			for (int i = 0; i < pointlen && dis.available() >= pfl.length; ++i) {
				dis.read(pfl);
				dlc += pfl.length;
				dd = bytesToIntL(pfl);
				points.add(new PointF((float) (dd & 0x0000FFFF),
						(float) (dd >> 16 & 0x0000FFFF)));
			}

			// The escaped text runs from dlc to the smaller of len and da.length; one byte or
			// fewer leaves text as it was.
			int lens = Math.min(len, da.length) - dlc;
			if( lens>1){
				byte[] tmps = new byte[lens];
				System.arraycopy(da, dlc, tmps, 0, tmps.length);

				tmps = replacyt20(tmps, tmps.length);
				text = new String(tmps, "UTF-16LE");// 直接放文字即可
			}

			dis.close();
			bis.close();
		} catch (IOException e) {
			e.printStackTrace();
			// Returns before the setters below, so after a failed read the info fields keep their
			// old values.
			return;
		}

		Log.i("GText", "onNetData:crFrame="+crFrame+",lineWidth="+lineWidth);
		info.setFrameColor(COLORREFToColor(crFrame));
		info.setLineStyle(lineStyle);
		info.setLineWidth(lineWidth);
		info.setFillColor(COLORREFToColor(crFill));
		info.setFillStyle(FillStyle);
		info.setUserId(uid);
		info.setId(wid);
		info.setStatus(0);
		info.setEwbId(ewbId);
		info.setPageOwenTo(lid);

	}

	// //////////////////////////////////////////////////////////////////////////////////////////////////
	// 网络字符串转义: 字节 0x00 写成 0xFF 0xFF，字节 0xFF 写成 0xFE 0xFE，            //
	// 末尾追加 0xFF 0xFF 0xFF 0xFF 0x00                                                //
	// //////////////////////////////////////////////////////////////////////////////////////////////////
	// 将转义后的 byte[] 还原
	byte[] replacyt20(byte[] da, int len) {
		// Turns FF FF back into 00 and FE FE back into FF, copying other bytes, then trims
		// trailing zero bytes and any odd last byte so UTF-16LE decoding sees whole code units.
		// For example, 41 FF FF FF FF FF FF becomes 41 00 00 00, is trimmed to 41 00, and decodes
		// as "A".
		int last2Len = len * 3 + 1;
		
		if (len > last2Len)
			return null;

		byte[] last2 = new byte[last2Len];
		for (int i = 0; i < last2Len; ++i)
			last2[i] = 0;

		int i, n = 0;
		for (i = 0; i < len; ++i) {
			// The i != len - 1 check stops a lone FF or FE at the end from reading past da; such a
			// byte is copied as is.
			if ((da[i] & 0xFF) == 0xFF
					&& ((i != len - 1) && (da[i + 1] & 0xFF) == 0xFF)) {
				last2[n++] = 0;
				i += 1;
			} else if ((da[i] & 0xFF) == 0xFE
					&& ((i != len - 1) && (da[i + 1] & 0xFF) == 0xFE)) {
				last2[n++] = (byte) 0xFF;
				i += 1;
			} else {
				last2[n++] = da[i];
			}
		}

		while (n > 1 && (last2[n - 1] == 0) && (last2[n - 2] == 0))
			--n;

		if (n % 2 == 1)
			--n;

		byte[] last = new byte[n];

		System.arraycopy(last2, 0, last, 0, n);

		return last;
	}

	// 将 byte[] 转义成网络字符串格式
	byte[] replacy02t(byte[] da, int len) {

		// Inputs over 102400 bytes return null, which both callers count as a 1-byte empty text.
		if (len > 100 * 1024)
			return null;
		// BWB字符串最大长度
		int last2Len = len * 3 + 1;

		byte[] last2 = new byte[last2Len];

		for (int i = 0; i < last2Len; ++i)
			last2[i] = 0;

		int i, n = 0;
		// Zero bytes become FF FF and FF bytes become FE FE, so the escaped body holds no 0. For
		// example, 41 00 42 00 ("AB") becomes 41 FF FF 42 FF FF, and the trailer below adds FF FF
		// FF FF 00 for 11 bytes in all.
		for (i = 0; i < len; ++i) {
			if (da[i] == 0) {
				last2[n++] = (byte) 0xFF;
				last2[n++] = (byte) 0xFF;
			} else if ((da[i] & 0xFF) == 0xFF) {
				last2[n++] = (byte) 0xFE;
				last2[n++] = (byte) 0xFE;
			} else
				last2[n++] = da[i];
		}

		last2[n++] = (byte) 0xFF;
		last2[n++] = (byte) 0xFF;
		last2[n++] = (byte) 0xFF;
		last2[n++] = (byte) 0xFF;

		// to Delphi Unicode TailChar(0)
		last2[n++] = 0;

		byte[] last = new byte[n];

		System.arraycopy(last2, 0, last, 0, n);

		return last;
	}
}
