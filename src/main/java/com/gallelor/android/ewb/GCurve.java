/*
 * Whiteboard freehand curve (type 2). Its ordered point list is drawn as a round-capped polyline,
 * hit-tested against its bounding box, and sent over the network. getNetData and onNetData share
 * one layout: 4-byte color, one style byte, one width byte, 4-byte point count, then one 4-byte
 * word per point with x in the low and y in the high 16 bits.
 */
package com.gallelor.android.ewb;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class GCurve extends Graph {
	public GCurve()
	{
		this.setType(2);
	}
	
	/** 
	 * 绘制 
	 * @param canvas 画布 
	 */ 
	public void draw(Canvas canvas)
	{
		try
		{
            // 画笔实例 
            Paint paint = new Paint();
            // 设置画笔样式 
            paint.setStyle(Paint.Style.STROKE); 
            // 设置画笔的宽度
            paint.setStrokeWidth(info.getLineWidth());
            // 设置画笔颜色 
            paint.setColor(info.getFrameColor());
            // 使画笔的绘制更流畅 
            paint.setAntiAlias(true);
            // 只能设置Paint样式为Stroke 或StrokeAndFill 
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeJoin(Paint.Join.ROUND);
            
            // 设置绘制效果。 
            if (xfermode!=null) 
            {
                paint.setXfermode(xfermode); 
            }
            
    		Path pPath = new Path();

    		// Needs at least one point; with none, get(0) throws and the catch skips drawing. The
    		// loop repeats the first point as a zero-length segment.
    		pPath.moveTo(points.get(0).x, points.get(0).y);
    		// 绘制线区域（折线） 
    		for(PointF pF: points)
    		{
    			pPath.lineTo(pF.x, pF.y);
    		}
    		
    		// 绘制线（折线） 
    		canvas.save();
    		
    		// The explicit point makes a one-point curve visible as a dot.
    		canvas.drawPoint(points.get(0).x, points.get(0).y, paint);    		
            canvas.drawPath(pPath, paint);
            canvas.restore();
        }
		catch (Exception e)
		{
			e.printStackTrace();
		}
		
		super.draw(canvas);
	}

	/** 
	 * 判断坐标点是否在曲线区域内 
	 */ 
	public Boolean ptInMe(PointF pt)
	{
		
		Boolean bResult = false;

		// 获取图片的矩形落地区域的矩形坐标 
		RectF tempR = this.getRect();
		if (tempR.contains(pt.x, pt.y))
		{
			bResult = true;
		}
		
		return bResult;
	}

	  /** 
     * 获取曲线的矩形区域 
     * @return 返回曲线的矩形区域 
     */ 
	public RectF getRect()
	{
		float left, top, right, bottom;

		left = points.get(0).x; 
		right = points.get(0).x;

		top = points.get(0).y;
		bottom = points.get(0).y;

		// Starts from the first point and widens each edge whenever a point lies on or beyond it.
		for (PointF pF : points)
		{
			if (!(left < pF.x))
			{
				left = pF.x;
			}

			if (!(top < pF.y))
			{
				top = pF.y;
			}

			if (!(right > pF.x))
			{
				right = pF.x;
			}

			if (!(bottom > pF.y))
			{
				bottom = pF.y;
			}
		}

		return new RectF(left, top, right, bottom);
	}

    /** 
     * 把曲线相关的数据，按照网络格式序列化到一个缓冲区，便于网络发送；<br> 
     * 缓冲区的大小，一定要大于 getDataLen() 的值
     * @param lpBuffer 收集数据的缓冲区
     * @return 从缓冲区的数据头开始，到最后一个有效位置的长度
     */ 
	public int getNetData(byte[] lpBuffer)
	{
		//缓存字节流对象
		ByteArrayOutputStream bais = new ByteArrayOutputStream();
		//将基本数据类型数据包装到字节流
		DataOutputStream dds = new DataOutputStream(bais);	

		byte[] buf = null;
		int startPos = 0;
		try
		{
			buf = intToBytesL(this.colorToCOLORREF(info.getFrameColor()));
            dds.write(buf);
            startPos += 4;
			
 
            // DataOutputStream.write(int) keeps only the low 8 bits, so a width of 300 is sent as
            // 44.
            dds.write(info.getLineStyle());
            startPos += 1;
            dds.write(info.getLineWidth());
			startPos += 1;

			buf = intToBytesL(points.size());
			dds.write(buf);
			startPos += 4;

			//每个数据点直接统统串起来
			for (int i=0; i< points.size(); i++)
			{
				int xy;
				// Negative coordinates become 16-bit two's complement; for example, -1 becomes
				// 65535 (0xFFFF).
				int x=(int)(points.get(i).x);
				if(points.get(i).x<0)
					x = (int)points.get(i).x+0xffff+1;
				
				int y=(int)(points.get(i).y);
				if(points.get(i).y<0)
					y =(int)points.get(i).y+0xffff+1;
				xy= x | (y<<16);
				buf = intToBytesL(xy);
				dds.write(buf);
				startPos += 4;
			}

			buf = bais.toByteArray();
			dds.close();
			bais.close();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}

		System.arraycopy(buf, 0, lpBuffer, 0, startPos);
		return startPos;
	}

	/** 
	* 获取曲线序列化到网络上的数据长度 
	* @return 序列化后，获得的数据长度
	*/ 
	public int getDataLen()
	{
		int nLineStyle = 1;

		int nLineWidth = 1;

		// Color and count fields plus one word per point, plus the style and width bytes; 3 points
		// give 20 + 2 = 22, matching getNetData.
		return ( ( points.size() + 2 ) * 4 + nLineStyle + nLineWidth );
	}

	/** 
	* 按照网络数据格式，从一块缓冲区反序列化出曲线数据<br> 
	* @param ewbId 管理者的，电子白板Id 
	* @param pageOwnerTo 管理者的，白板界面Index 
	* @param dataType 收到的命令，被管理者封装时的类型 
	* @param data 包含数据的缓冲区
	* @param startpos 缓冲区中数据的长度 
	*/ 
	public void onNetData(int ewbId, int pageOwnerTo, int dataType, int msgSN, byte[] data ,int startpos)
	{
		//缓存字节流对象
		ByteArrayInputStream bais = new ByteArrayInputStream(data);
		DataInputStream dds = new DataInputStream(bais);
		
		int fClolor = 0;
		int fStyle = 0;
		int fWidth = 0;
		try
		{
			byte[] temp = new byte[4];

			dds.read(temp);// 线颜色
			fClolor = bytesToIntL(temp);
			// read() returns one unsigned byte (0 to 255), or -1 at the end of the data.
			fStyle = dds.read();
			fWidth = dds.read();
 
			dds.read(temp);
			int c = bytesToIntL(temp);
			
			while (points.size() != 0)
			{
				points.remove(0);
			}

			for (int i = 0; i < c; i++)
			{
				// Stops at truncated input instead of reading past it.
				if (dds.read(temp) < 4)
					break;
				int x = bytesToIntL(temp);
				// The short casts restore negative coordinates; for example, 0xFFFF becomes -1.
				points.add(new PointF((short)(x&0xFFFF), (short)((x>>16)&0xFFFF)));
			}
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		
		// Applied even after an IOException, so any field not yet read keeps its default of 0.
		info.setFrameColor(COLORREFToColor(fClolor));
		info.setLineStyle(fStyle);
		info.setLineWidth(fWidth); 
		info.setUserId(dataType);
		info.setId(msgSN);
		info.setStatus(0);
		info.setEwbId(ewbId);
		info.setPageOwenTo(pageOwnerTo);
	}

}
