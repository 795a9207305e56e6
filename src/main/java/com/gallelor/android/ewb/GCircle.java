/*
 * Whiteboard circle (type 6): two stored corner points define a box whose inscribed circle is
 * drawn and hit-tested, and serialization is inherited from Graph unchanged. getRect squares the
 * box by moving the second point, so reading the rectangle also edits the shape's points.
 */
package com.gallelor.android.ewb;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;

public class GCircle extends Graph {

	public GCircle()
	{
		this.setType(6);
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
	            // 设置绘制效果。 
	            if (xfermode!=null) 
	            {
	                paint.setXfermode(xfermode); 
	            }
	            
	            RectF rectf = this.getRect();
	            // Radius is half the width, which getRect has already made equal to the height.
	            float r = Math.abs(rectf.width())/2;
	            // 画圆
	    		canvas.drawCircle(rectf.centerX(), rectf.centerY(), r, paint);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		
		super.draw(canvas);			
	}

	/** 
	 * 判断坐标点是否在圆周附近 
	 */ 
	public Boolean ptInMe(PointF pt)
	{
		super.ptInMe(pt);

		Boolean bResult = false;

		// 获取图片的矩形落地区域的矩形坐标 
		RectF tempR = this.getRect();
		if (tempR.contains(pt.x, pt.y))
		{
			bResult = true;
		}
		else
		{
			return false;
		}

		// 计算圆形半径
		float r;
		float w = Math.abs(tempR.width());
		float h = Math.abs(tempR.height());
		// Uses the shorter side, so even a non-square box gives the inscribed radius.
		if (w > h) 
		{			
			r = h / 2;
		}
		else
		{
			r = w / 2;
		}
		
		// 标准圆上的所有的点到圆心的连线距离的平方相同；
		float s = (pt.x - tempR.centerX()) * (pt.x - tempR.centerX()) + (pt.y - tempR.centerY()) * (pt.y - tempR.centerY());
		
		// Compares squared distances to avoid a square root. With r = 10, a hit needs s between 64
		// and 144, which means within 2 units of the circle.
		if((s < (r + 2)*(r + 2))&&(s > (r - 2) * (r - 2)))
		{
			bResult = true;
		}
		else
		{
			bResult = false;
		}
		
		return bResult;
	}

	/** 
	 * 获取图片的矩形区域 
	 * @return 返回图片的矩形区域 
	 */ 
	public RectF getRect()
	{
		// 获取两点之间的矩形区域 
		RectF rect = new RectF(points.get(0).x, points.get(0).y, points.get(1).x, points.get(1).y);
		// 获取宽和高
		float w = Math.abs(rect.width());
		float h = Math.abs(rect.height());

		// Squares the box by pulling the second point in along the longer side while keeping its
		// direction. With points (0,0) and (30,10), t is 10 and the second x becomes 10. With
		// (30,0) and (0,10), it becomes 20.
		if (w != h)
		{
			float t;
			if (w > h)	{t = h;}
			else {t = w;}

			if (w > h)
			{
				if (points.get(0).x  < points.get(1).x)	
				{
					points.get(1).x = points.get(0).x + t;
				}
				else
				{
					points.get(1).x = points.get(0).x - t;
				}
			}
			else if (w < h)
			{
				if (points.get(0).y < points.get(1).y)
				{
					points.get(1).y = points.get(0).y + t;
				}
				else
				{
					points.get(1).y = points.get(0).y - t;
				}
			}

			// 获取两点之间的矩形区域 
			rect = new RectF(points.get(0).x, points.get(0).y, points.get(1).x, points.get(1).y);
			return this.rectRegulator(rect);
		}
		else
		{
			return this.rectRegulator(rect);
		}
    }

	/** 
	 * 把图片相关的数据，按照网络格式序列化到一个缓冲区，便于网络发送；<br> 
	 * 缓冲区的大小，一定要大于 getDataLen() 的值
	 * @param data 收集数据的缓冲区
	 * @return 从缓冲区的数据头开始，到最后一个有效位置的长度
	 */ 
    public int getNetData(byte[] data)
    {
        return super.getNetData(data);
    }
	    
    /** 
     * 获取图片序列化到网络上的数据长度 
     * @return 序列化后，获得的数据长度 
     */ 
    public int getDataLen()
    {     
        return super.getDataLen();
    }
	 
	/** 
	 * 按照网络数据格式，从一块缓冲区反序列化出图片数据<br> 
	 * @param ewbId 管理者的，电子白板Id 
	 * @param pageOwnerTo 管理者的，白板界面Index 
	 * @param dataType 收到的命令，被管理者封装时的类型 
	 * @param data 包含数据的缓冲区
	 * @param startpos 缓冲区中数据的长度 
	 */
    public void onNetData(int ewbId, int pageOwnerTo, int dataType, int msgSN, byte[] data, int startpos)
    {
    	super.onNetData(ewbId, pageOwnerTo, dataType, msgSN, data, startpos);
    }

}
