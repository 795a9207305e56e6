/*
 * Laser-pointer marker (type 18): it reuses GCircle's squared box, hit test and serialization, but
 * draws with a fixed red 2-pixel paint and ignores the shape's stored color and width.
 */
package com.gallelor.android.ewb;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

public class GLaserPen extends GCircle {

	public GLaserPen()
	{
		this.setType(18);
	}
	
	/** 
	 * 绘制 
	 * @param canvas 画布 
	 */ 
	public void draw(Canvas canvas)
	{
		// The Paint keeps its default FILL style, so the circle is solid; unlike GCircle,
		// super.draw is not called.
		try
		{
	            // 画笔实例 
	            Paint paint = new Paint();
	            // 设置画笔的宽度
	            paint.setStrokeWidth(2);
	            // 设置画笔颜色 
	            paint.setColor(Color.RED);
	            // 使画笔的绘制更流畅 
	            paint.setAntiAlias(true);
	            // 设置绘制效果。 
	            if (xfermode!=null) 
	            {
	                paint.setXfermode(xfermode); 
	            }
	            
	            RectF rectf = this.getRect();
	            float r = Math.abs(rectf.width())/2;
	            // 画圆
	    		canvas.drawCircle(rectf.centerX(), rectf.centerY(), r, paint);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
	/** 
	 * 获取图片的矩形区域 
	 * @return 返回图片的矩形区域 
	 */ 
	public RectF getRect()
	{
		return super.getRect();
    }

}
