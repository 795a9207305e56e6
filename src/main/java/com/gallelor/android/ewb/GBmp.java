/*
 * Whiteboard bitmap shape (type 12) whose encoded image lives mostly on storage rather than in
 * memory. pasteBmp or onNetData builds the payload, which is a dimension header followed by JPEG
 * or raw RGB565 pixels. SaveFile then writes it to a per-instance file and drops m_lpBits, and
 * LoadFile reads it back when draw or getNetData needs it. The first draw decodes the payload,
 * passes the pixels through the native hook and caches the result as a JPEG, whose path in bmpName
 * serves later draws. The first two points are the image's corners.
 */
package com.gallelor.android.ewb;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.hardware.Camera;
import android.util.Log;

import com.gallelor.android.ActiveMeeting7.ActiveMeeting7Activity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.atomic.AtomicInteger;

public class GBmp extends Graph
{
	private String TAG = "GBmp";
	/**
	 * Encoded payload, held only briefly: SaveFile and draw null it, and LoadFile reloads it from
	 * fileName.
	 */
	private byte[] m_lpBits;
	/**
	 * Number of valid payload bytes; LoadFile reads exactly this many back from the file.
	 */
	private int m_nBits = 0;
    private String fileName = null;  
    private File   file = null; 
	
	/**
	 * When false, getNetData sends a zero payload length; pasteBmp sets it and one full send
	 * clears it.
	 */
	private Boolean m_bSend=true;
	/**
	 * Path of the JPEG written by SaveBitmapFile; once set, draw decodes from this file instead of
	 * the payload.
	 */
	private String bmpName = null;
	private static final AtomicInteger s_nFileSeq = new AtomicInteger(0);

	/**
	 *   构造函数
	 */
	public GBmp()
	{
		this.setType(12);
		// The shared counter gives each instance its own file; for example, the third GBmp created
		// uses iactive_bitmap_3.abp.
		fileName = "/mnt/sdcard/iactive_bitmap_" + s_nFileSeq.incrementAndGet() + ".abp";
	}

	/** 
     * 绘制 
     * @param canvas 画布 
     */ 
	public void draw(Canvas canvas)
	{
		Bitmap bitmap = null;
		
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
			// 缩放时过滤位图
			paint.setFilterBitmap(true);
			Rect bmpSrc;
			RectF bmpDist;
			// 设置绘制效果。 
			if (xfermode!=null) 
			{
				paint.setXfermode(xfermode); 
			}
			
			// 画图片
			RectF rectF = getRect();
			// Reloads the payload because SaveFile and earlier draws release m_lpBits.
			LoadFile();

			BitmapFactory.Options opts = new BitmapFactory.Options(); 
			if(bmpName!=null)
			{
				// The bounds-only pass fills outWidth and outHeight without allocating pixels.
				opts.inJustDecodeBounds = true;
				bitmap = BitmapFactory.decodeFile(bmpName, opts);
				// 按短边计算采样率
	            int minSideLength = Math.min(opts.outHeight, opts.outWidth);
	            int maxNumOfPixels = 100;
	            int inSampleSize = 2;
	            // Sample size compares the shorter side against 100. A 450x800 JPEG gives 4.5,
	            // which truncates to 4, and a 150-pixel side gives 1. Sides of 100 or less keep
	            // the default of 2.
	            if (maxNumOfPixels > 0 && minSideLength > maxNumOfPixels) 
	            {
	                double sampleSize = minSideLength / (double)maxNumOfPixels;
	                inSampleSize = (int)sampleSize;
	            }

	            opts.inJustDecodeBounds = false;
	            opts.inSampleSize = inSampleSize;
				bitmap = BitmapFactory.decodeFile(bmpName, opts);
				
			}
			else
			{
				// Skips the 8-byte header that pasteBmp writes (2-byte width, 2-byte height,
				// 4-byte length) and decodes the JPEG after it.
				bitmap = BitmapFactory.decodeByteArray(m_lpBits, 8, m_nBits - 8);
				if(bitmap==null)
					return ;
				
				Bitmap.Config bmpF = bitmap.getConfig();
				// convertJPEGwithRGB copies 2 bytes per pixel, so the bitmap must be RGB_565
				// first; copying with true also gives a mutable bitmap.
				if ((bmpF != Bitmap.Config.RGB_565) )
				{		
					bitmap = bitmap.copy(Bitmap.Config.RGB_565, true);
				}
				bitmap =  convertJPEGwithRGB(bitmap);
				
				// Saving sets bmpName, so the next draw takes the file branch instead of decoding
				// the payload.
				SaveBitmapFile(bitmap);
			}
			
			bmpSrc  = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
			bmpDist = rectF;
			
			canvas.drawBitmap(bitmap, bmpSrc, bmpDist, paint);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		
		// Releases the loaded payload; the file remains the source for later calls.
		m_lpBits = null;
		super.draw(canvas);
	}

	//保存位图
	private void  SaveBitmapFile(Bitmap bmp)
	{
		long currentTime = System.currentTimeMillis(); ; 
		Date date = new Date(currentTime); 
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss"); 
		String timestamp = simpleDateFormat.format(date);

		String dir = ActiveMeeting7Activity.mLocalFilePath + File.separator + "images";
		File fDir = new File(dir);
		if( !fDir.exists() )  
			fDir.mkdirs();
		
		//保存到SD卡的文件名称；
		bmpName = new String(dir + File.separator + "imge_" + timestamp + ".jpg"); 
		File myCaptureFile = new File(bmpName); 
		try{
			myCaptureFile.createNewFile();	
			
			FileOutputStream outStr = new FileOutputStream(myCaptureFile); 
			try {
				bmp.compress(Bitmap.CompressFormat.JPEG, 100, outStr); 
				outStr.flush(); 
			} finally {
				outStr.close();
			}
		}catch (Exception e){
			e.printStackTrace();
			// Clearing bmpName makes the next draw decode the payload again.
			bmpName = null;
			return;
		}
	}

	private Bitmap convertJPEGwithRGB(Bitmap bmpRGB)
	{
		int nWidth = bmpRGB.getWidth();
		int nHeight= bmpRGB.getHeight();
		Log.d(TAG, "converJpegWithRGB,nWidth="+nWidth+", nHeight="+nHeight+",BitmapFormat:"+bmpRGB.getConfig());
	
		byte[] lpByte = null;
		try 
		{
			// RGB565 takes 2 bytes per pixel plus 10 KB of headroom; a 100x50 bitmap gets 10000 +
			// 10240 bytes.
			lpByte = new byte[(nWidth * nHeight * 2 + 10 * 1024)];
			bmpRGB.copyPixelsToBuffer(ByteBuffer.wrap(lpByte));
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		if(lpByte==null)
			return bmpRGB;

		// 交给本地代码处理像素数据
		changedBitmapPixels(lpByte, nWidth, nHeight);

		try 
		{
			bmpRGB.copyPixelsFromBuffer(ByteBuffer.wrap(lpByte));
		} catch (Exception e) {
			e.printStackTrace();
		}	
	
		return bmpRGB;
	}
	
	private void changedBitmapPixels(byte[] lpBuffer, int nWidth,int nHeight)
	{
		// Callers copy this buffer back into a bitmap afterwards, so any change made by the native
		// routine appears in the image.
		ActiveMeeting7Activity.SetnativeShowBitmap(lpBuffer, nWidth, nHeight);
	}


	/** 
	* 判断坐标点是否在图片区域内 
	*/ 
	public Boolean ptInMe(PointF pt)
	{
		Boolean result = false;

		// 获取图片的矩形落地区域的矩形坐标 
		RectF tempR = this.getRect();
		if (tempR.contains(pt.x, pt.y))
		{
			result = true;
		}

		return result;
	}

	/** 
	* 获取图片的矩形区域 
	* @return 返回图片的矩形区域 
	*/ 
	public RectF getRect()
	{
		return rectRegulator(new RectF(points.get(0).x, points.get(0).y, points.get(1).x, points.get(1).y));
    }

	/** 
	* 把图片相关的数据，按照网络格式序列化到一个缓冲区，便于网络发送；<br> 
	* 缓冲区的大小，一定要大于 getDataLen() 的值
	* @param data 收集数据的缓冲区
	* @return 从缓冲区的数据头开始，到最后一个有效位置的长度
	*/ 
	public int getNetData(byte[] data)
	{
		//缓存字节流对象 
		ByteArrayOutputStream baos = new ByteArrayOutputStream();	
		//将基本数据类型数据包装到字节流 
		DataOutputStream dos = new DataOutputStream(baos);
		int nLen = 0;
		try
		{
			byte[] temp;
			// Layout: point count, one packed word per point, payload length, then payload bytes;
			// getDataLen gives the same total.
			dos.write(intToBytesL(points.size()));
			nLen += 4;
	
			for (int i = 0; i < points.size(); i++)
			{
				int xy;
				int x,y;
				x = (int)points.get(i).x;
				// Negative coordinates become 16-bit two's complement; for example, x = -5 becomes
				// 65531 (0xFFFB). y goes in the upper half.
				if(points.get(i).x<0)
				{
					x = (int)points.get(i).x+0xffff+1;
				}
			
				y = (int)points.get(i).y;
				if(points.get(i).y<0)
				{
					y = (int)points.get(i).y+0xffff+1;
				}
				xy= x | (y<<16);
				dos.write(intToBytesL(xy));
				nLen+=4;
			}
			
			// After one full send, later calls carry only the points and a zero length until
			// pasteBmp sets m_bSend again.
			if(!m_bSend)
			{
				dos.write(intToBytesL(0));
				nLen+=4;
			}
			else
			{
				// The payload is read from the file because SaveFile released it; a missing file
				// sends length 0.
				LoadFile();
				if(m_lpBits!=null)
				{
					dos.write(intToBytesL(m_nBits));
					nLen+=4;
					dos.write(m_lpBits, 0, m_nBits);
					nLen+=m_nBits;
				}
				else
				{
					dos.write(intToBytesL(0));
					nLen+=4;
				}
				m_bSend = !m_bSend;
			}

			temp = baos.toByteArray();
			// Copies nLen bytes, so data must hold at least getDataLen() bytes.
			System.arraycopy(temp, 0, data, 0, nLen);

			dos.close();
			baos.close();		

			return nLen;
		}
		catch (IOException e)
		{
			e.printStackTrace();
			return nLen;
		}
    }

    /** 
     * 获取图片序列化到网络上的数据长度 
     * @return 序列化后，获得的数据长度
     */ 
    public int getDataLen()
    {     
        // Count field, length field and 4 bytes per point, plus the payload: 2 points and 5000
        // payload bytes give 16 + 5000 = 5016.
        return ((points.size() + 2) * 4 + m_nBits);
    }

	/** 
	* 按照网络数据格式，从一块缓冲区反序列化出图片数据<br> 
	* @param ewbId 管理者的，电子白板Id 
	* @param pageOwnerTo 管理者的，白板界面Index 
	* @param dataType 收到的命令，被管理者封装时的类型 
	* @param data 包含数据的缓冲区 
	* @param nDataLen 缓冲区中数据的长度 
	*/ 
    public void onNetData(int ewbId, int pageOwnerTo, int dataType,int msgSN,byte[] data ,int nDataLen)
    {
    	//缓存字节流对象 
		ByteArrayInputStream bais = new ByteArrayInputStream(data);
		DataInputStream dds = new DataInputStream(bais);

		try
		{	

			int c;
			byte[] temp = new byte[4];
			dds.read(temp);
			c = bytesToIntL(temp);

			// Incoming points replace the current ones rather than adding to them.
			while (points.size() != 0)
			{
				points.remove(0);
			}
			
			int nPos = 4; 
			for (int i = 0; i < c; i++)
			{
				// Stops at truncated input instead of reading past it.
				if (dds.read(temp) < 4)
					break;
				nPos+=4;
				int x;
				x=bytesToIntL(temp);
				// The short casts restore negative values; for example, 0xFFFB becomes -5.
				points.add(new PointF((short) (x & 0xffff),(short)((x>>16)&0xffff)));				
			}
			
			dds.read(temp);
			nPos+=4;
			int nBits=bytesToIntL(temp);

			// The payload is accepted only if it fits after the header. With 2 points nPos is 16,
			// so nBits may be at most nDataLen - 16.
			if((nBits!=0)&& (nBits<=nDataLen-nPos))
			{
				m_nBits = nBits;
				m_lpBits = new byte[m_nBits+10*1024];
				System.arraycopy(data, nPos, m_lpBits, 0, m_nBits);		
				SaveFile();
			} 
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		
		m_lpBits = null;
		
		// These fields are set even when parsing failed part way.
		info.setUserId(dataType);
		info.setId(msgSN);
		info.setStatus(0);
		info.setEwbId(ewbId);
		info.setPageOwenTo(pageOwnerTo);
    }
	
	void SaveFile()
	{
		//需要写的内存为空，退出函数。
		if(m_lpBits==null)
		{
			return;
		}
		
		//创建需要写的文件。
		file = new File(fileName);  
        if(file==null)
        {
        	return ;
        }
        
        //将内存区数据写入到文件中。开始。
        try
        {
        	FileOutputStream outStr = new FileOutputStream(file);    
            try {
                outStr.write(m_lpBits,0,m_nBits); 
                outStr.flush();
            } finally {
                outStr.close();
            }
        }
        catch (IOException e)
        {
        	e.printStackTrace();
        }
        // Frees the buffer; LoadFile restores it from the file when needed.
        m_lpBits = null;
        
        return;
	}
	
	void LoadFile()
	{
    	if(m_lpBits!=null)
    	{
    		m_lpBits = null;
    	}
    	
		file = new File(fileName);  	
		// Reads exactly m_nBits bytes; a missing or shorter file leaves m_lpBits null.
		m_lpBits = new byte[m_nBits+1024];
		
        try
        {
        	FileInputStream inputStream = new FileInputStream(file);  
            new DataInputStream(inputStream).readFully(m_lpBits, 0, m_nBits);  
            inputStream.close(); 
        }
        catch (FileNotFoundException e)
        {
        	e.printStackTrace();
        	m_lpBits = null;
        } 
        catch (IOException e)
        {
        	e.printStackTrace();
        	m_lpBits = null;
        }
	}

	/** 
	* 粘贴位图到白板上 
	* @param bmp 位图实例 
	* @param origin 位图要被粘贴的坐标 
	* @return 粘贴成功返回 true，失败返回 false
	*/ 
	public boolean pasteBmp(Bitmap bmp, Point origin, float xZoom, float yZoom, Camera.Size preViewSize, boolean bGif)
	{
		byte[] lpBitmap = null;
		int nBitMapWidth = bmp.getWidth();
		int nBitMapHeight= bmp.getHeight();
		int nPixelSize   = nBitMapWidth*nBitMapHeight*2;   // RGB565 像素数据大小
		
		//将RGBA32图片转换成RGB565格式的图片
		Bitmap.Config bmpF = bmp.getConfig();
		// Only ARGB_8888 and RGB_565 are handled; any other config leaves lpBitmap null, so the
		// method returns false.
		if (bmpF == Bitmap.Config.ARGB_8888)
		{
			try
			{
				lpBitmap = new byte[nBitMapWidth * nBitMapHeight * 4 + 1024];
				bmp.copyPixelsToBuffer(ByteBuffer.wrap(lpBitmap));
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
	
			// Shrinks 4-byte pixels to 2-byte RGB565; a 200x100 bitmap reads 80000 bytes and
			// writes 40000.
			byte[] bBitmap = new byte[nPixelSize + 1024];
			convertRGB888toRGB565Pixels(lpBitmap, bBitmap, nBitMapWidth, nBitMapHeight);	
			lpBitmap = bBitmap;
		}
		else if ((bmp.getConfig() == Bitmap.Config.RGB_565) )
		{
			try
			{
				lpBitmap = new byte[nPixelSize + 1024];
				bmp.copyPixelsToBuffer(ByteBuffer.wrap(lpBitmap));;
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}

		if(lpBitmap==null)
		{
			return false;
		}
		
		// The corners are origin and origin plus the bitmap width and height.
		points.add(new PointF(origin));
		PointF ptEnd = new PointF(origin);
		ptEnd.x += nBitMapWidth;
		ptEnd.y += nBitMapHeight;
		points.add(ptEnd);
		
		//缓存字节流对象
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		//将基本数据类型数据包装到字节流
		DataOutputStream dahs = new DataOutputStream(baos);		
		try
		{
			// 宽、高各占两个字节（低位在前）
			byte[] buf = new byte[2];

			// Width and height go low byte first; for example, 300 gives 0x2C then 0x01. Sizes
			// above 65535 lose their high bits.
			buf[0] = (byte) (nBitMapWidth & 0xFF);
			buf[1] = (byte) (nBitMapWidth >> 8 & 0xFF);
			dahs.write(buf);
			
			buf[0] = (byte) (nBitMapHeight & 0xFF);
			buf[1] = (byte) (nBitMapHeight >> 8 & 0xFF);
			dahs.write(buf);
			
			// Foreground images are sent as quality-85 JPEG after an 8-byte header. Background
			// images are sent as raw RGB565 after only the 4-byte size header.
			if (!info.getIsBackground())
			{
				changedBitmapPixels(lpBitmap,nBitMapWidth,nBitMapHeight);
				
				// Placeholder length, overwritten below with the JPEG size.
				dahs.write(intToBytesL(nPixelSize));
				Bitmap bitmap = Bitmap.createBitmap(nBitMapWidth, nBitMapHeight, Bitmap.Config.RGB_565);
								
				try
				{
					bitmap.copyPixelsFromBuffer(ByteBuffer.wrap(lpBitmap));
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
				bitmap.compress(Bitmap.CompressFormat.JPEG, 85, dahs);
			}
			else
			{
				dahs.write(lpBitmap, 0, nPixelSize);
			}
			
			buf = baos.toByteArray();

			m_nBits = buf.length;
			// Patches bytes 4 to 7 with the size after the 8-byte header, which is the JPEG length
			// that draw relies on when decoding from offset 8.
			byte[] temp = intToBytesL(m_nBits-8);
			if (!info.getIsBackground())
			{
				System.arraycopy(temp, 0, buf, 4, 4);
			}
			
			m_lpBits = new byte[m_nBits+1024];
			
			if(m_lpBits == null)
			{
				return false;
			}
			System.arraycopy(buf, 0, m_lpBits, 0, m_nBits);
		}
		catch (IOException e)
		{
			Log.i("GBmp", "pasteBmp errer");
			e.printStackTrace();
		}
		// Marks the new image to be sent on the next getNetData call.
		m_bSend = true;
		
		// Moves the payload to storage and releases m_lpBits.
		SaveFile();
		return true;
    }
	
	// 将 RGB888 转换成 RGB565
	private void convertRGB888toRGB565Pixels(byte[] lpSrc, byte[] lpDst, int nWidth, int nHeight)
	{
		// 源数据每像素4字节，目标数据每像素2字节
		for (int j=0; j<nHeight; j++)
		{
			// k advances 2 per pixel, so pixel i of a row reads source bytes 4i to 4i+2 and writes
			// destination bytes 2i and 2i+1.
			for (int k=0; k<2*nWidth; k+=2)	
			{
				short r, g ,b;
				// 字节转为无符号值
				r = (short)(lpSrc[4*nWidth * j + 2*k + 0] & 0xff);  // 红色分量
				g = (short)(lpSrc[4*nWidth * j + 2*k + 1] & 0xff);  // 绿色分量
				b = (short)(lpSrc[4*nWidth * j + 2*k + 2] & 0xff);  // 蓝色分量
			
				// Keeps the top 5, 6 and 5 bits: r=255, g=128, b=0 gives 0xFC00, stored as 0x00
				// then 0xFC.
				short color = (short)((r >> 3 & 0x1f) << 11 | (g >> 2 & 0x3f) << 5 | (b >> 3 & 0x1f));//color是rgb565格式
				
				lpDst[2*nWidth * j + k + 0] = (byte)(color & 0xff);//color是rgb565格式的short，写到数组lpDst中
				lpDst[2*nWidth * j + k + 1] = (byte)((color >> 8) & 0xff);
			}
		}
	}
}
