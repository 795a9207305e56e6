/*
 * Base type for a whiteboard shape that keeps a list of points plus an EwbInfo holding style,
 * status, type and the logical-to-device transform. move and stretch shift the points and record
 * the pointer position in ptLast. getNetData and onNetData write and read the same little-endian
 * record of colours, styles and packed 16-bit points, and getDataLen gives that record's size. The
 * static helpers convert byte order and swap between Android colours and a blue-high, red-low
 * COLORREF layout.
 */
package com.gallelor.android.ewb;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Xfermode;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Graph图元
 */
public abstract class Graph {

	/**
	 * Status codes that the int status in info is compared with, and that onNetData stores.
	 */
	protected final int GST_NONE = 0;
	protected final int GST_CREATE = 1;
	protected final int GST_SEL = 2;
	protected final int GST_EDIT = 4;

	public enum GState { GST_NONE, GST_CREATE, GST_EDIT, GST_SEL};

	protected static final int GTP_OBJECT		= 0;	
	protected static final int GTP_IMAGE		= 1;
	protected static final int GTP_CURVE		= 2;
	protected static final int GTP_LINE			= 3;
	protected static final int GTP_RECT		    = 4;
	protected static final int GTP_ROUNDRECT	= 5;
	protected static final int GTP_CIRCLE		= 6;
	protected static final int GTP_ELLIPSE	= 7;
	protected static final int GTP_TEXT		= 8;
    /* 删除操作 */
	protected static final int GTP_DEL = 9;
	/* 移动操作 */
	protected static final int GTP_MOVE = 10;
	protected static final int GTP_REFRESH = 11;
	protected static final int GTP_BMP = 12;
	protected static final int GTP_GROUP = 13;
	protected static final int GTP_PAGE_NUM = 14;
	protected static final int GTP_EMF = 15;
	protected static final int GTP_PENFLAG = 16;
	protected static final int GTP_INDICATOR = 17;
	protected static final int GTP_LASERPEN = 18;
	protected static final int GTP_CursorPEN = 19;
	protected static final int GTP_PENTRAIL = 2;
	protected static final int GTP_OVAL = 7;
	protected static final int GTP_SELECT = 0;

	protected Xfermode xfermode = null;
	
    protected EwbInfo info = new EwbInfo();
    protected List<PointF> points = new ArrayList<PointF>();
    /**
     * Pointer position last passed to move or stretch, so the next drag delta can be measured from
     * it.
     */
    protected PointF ptLast = new PointF(0.0f, 0.0f);
    private boolean isEndPoint = false;    
    /**
     * Index of a grabbed point; starts at -1 and is only read and written through the accessors
     * here.
     */
    protected int hitPoint = -1;
	
    public boolean isEndPoint() {
        return isEndPoint;
    }

    public void setEndPoint(boolean isEndPoint) {
        this.isEndPoint = isEndPoint;
    }

    public Graph() {
    	super();
    }    

    /**
     * 选中或编辑状态下绘制虚线边框
     * @param canvas
     */
    public void draw(Canvas canvas) {	
		// The dashed frame appears only in the edit or selected status; other statuses draw
		// nothing at this level.
		if(info.getStatus() == GST_EDIT || info.getStatus() == GST_SEL){
			Paint p=new Paint();
			p.setStyle(Paint.Style.STROKE);
			p.setColor(0xFFFF0FEF);
			p.setAntiAlias(true); 
			PathEffect effects = new DashPathEffect(new float[]{5, 5, 5, 5},1);
			p.setPathEffect(effects);
			RectF rect = getRect();
			// A negative inset grows the rect by 1 plus half the line width (integer division),
			// e.g. width 5 gives a = -3, so the frame clears the stroke by 3 on each side.
			int a = -1 - info.getLineWidth()/2;
			rect.inset(a, a);
			canvas.drawRect(rect, p);
		}
	}

	/**
	 * 往points里面加点
	 * @param point
	 */
	public void addPoint(PointF point) {	
		points.add(point);		
	}	

	/**
	 * 设置坐标点
	 * @param index
	 * @param ptNew
	 */
	public void setPointByIndex(int index, PointF ptNew) {
		
		if (index < 0 || index >= points.size()) {
			return;
		}
		
		points.set(index, ptNew);
	}

	/**
	 * 判断点是否在图元中
	 * @param point
	 * @return
	 */
	public Boolean ptInMe(PointF point) {	
		// At this level every point counts as a hit.
		return true;		
	}	

	public RectF getRect(){
		// At this level the bounds are an empty rect at the origin, so draw's frame is just the
		// inset square around (0,0).
		return new RectF(0,0,0,0);
	}

	/**
	 * 移动图元
	 * @param ptNew
	 */
	public void move(PointF ptNew , PointF ptLast) {	
		// Every point is shifted in place by the delta between the two positions, e.g. last
		// (10,10) to new (13,8) adds (3,-2).
		for (PointF point : points) {
			point.x += ptNew.x - ptLast.x;
			point.y += ptNew.y - ptLast.y;
		}
		// Storing ptNew lets the caller pass getPtLast() as the previous position on the next drag
		// step.
		this.ptLast = ptNew; 
	}
	
	public void moveLastPoint(){
		// Drops the last point; an empty list is left unchanged.
		if(points.size()>0)
			points.remove(points.size()-1);
	}

	public void stretch(int index, PointF ptNew, PointF ptLast){		
		
		// Out-of-range indexes are ignored, so no point moves and ptLast keeps its value.
		if (index < 0 || index >= points.size()){
			return;
		}
		
		points.get(index).x += ptNew.x - ptLast.x;
		points.get(index).y += ptNew.y - ptLast.y;
		
		this.ptLast = ptNew;		
	}
	
	/**
	 * Writes the record into data and returns its length in bytes, which equals getDataLen(); data
	 * must be at least that long.
	 */
	public int getNetData(byte[] data){
		
		byte[] buffer = null;
		ByteArrayOutputStream out = new ByteArrayOutputStream(); 
		DataOutputStream dos = new DataOutputStream(out); 
		int index = 0;
		
		try {
			buffer = intToBytesL(Graph.colorToCOLORREF(info.getFrameColor())); 
			dos.write(buffer); 
			index += 4;
			// DataOutputStream.write(int) keeps only the low 8 bits, so style and width values
			// above 255 wrap.
			dos.write(info.getLineStyle()); 
			index += 1;
			dos.write(info.getLineWidth()); 
			index += 1;
			buffer = intToBytesL(Graph.colorToCOLORREF(info.getFillColor())); 
			dos.write(buffer); 
			index += 4;
			dos.write(info.getFillStyle()); 
			index += 1;
			// The point count precedes the points so onNetData knows how many 4-byte entries to
			// read.
			buffer = intToBytesL(points.size()); 
			dos.write(buffer); 
			index += 4;
			
			// 每个点打包为一个int：低16位为x，高16位为y
			for (int i = 0, size = 0; i < points.size(); i++) {					
				size = 0;
				// A negative x gets 65536 added, giving its 16-bit two's-complement form, e.g. -5
				// becomes 65531; fractions are dropped by the int cast, and only whole values from
				// -32768 to 32767 read back unchanged.
				size += points.get(i).x >= 0?(int)points.get(i).x:(int)points.get(i).x + 65536;
				size = size | (((points.get(i).y >= 0?(int)points.get(i).y:(int)points.get(i).y + 65536) << 16));
				buffer = intToBytesL(size);
				dos.write(buffer); 
				index += 4;
			}
			
			buffer = out.toByteArray();
			dos.close();
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

		// Copies exactly the counted bytes, which match what the stream wrote.
		System.arraycopy(buffer, 0, data, 0, index);
		
		return index;
	}
	
	public int getDataLen(){
		// 4+1+1+4+1+4 header bytes equal 3 + 3*4, plus 4 per point; two points give 3 + 5*4 = 23
		// bytes.
		return 3/*B*/ + (3 + points.size()/*I*/) * 4/*B*/; 
	} 
	
	/**
	 * Reads the layout written by getNetData, replaces the current points, then sets style and
	 * identity fields and resets the status to none.
	 */
	public void onNetData(int gid, int owner, int user, int id, byte[] data, int size){
		
		int colorFrame = 0;
		int lineStyle = 0;
		int lineWidth = 0;
		int colorFill = 0;
		int fillStyle = 0;
		int pointsNum = 0;
		byte[] buf = new byte[4]; 
		
		ByteArrayInputStream byteInt = new ByteArrayInputStream(data); 
		DataInputStream ois = new DataInputStream(byteInt);
		try {
			ois.read(buf);
			colorFrame = Graph.bytesToIntL(buf);	//framecolor
			lineStyle = ois.read();	//line style
			lineWidth = ois.read();	//line width
			ois.read(buf);
			colorFill = Graph.bytesToIntL(buf);
			fillStyle = ois.read();
			ois.read(buf);
			pointsNum = Graph.bytesToIntL(buf);
			// Clears existing points so the list holds only the received ones.
			while (points.size() != 0) {
				points.remove(0);
			}
			for (int i = 0, intX = 0, intY = 0; i < pointsNum; i++) {
				// A short read ends the loop, keeping only the points that arrived whole.
				if (ois.read(buf) < buf.length) {
					break;
				}
				intX = Graph.bytesToIntL(buf);
				intY = intX >> 16;
				// Casting each half to short restores the sign, e.g. low half 65531 gives x = -5.
				points.add(new PointF((short)(intX & 0xFFFF), (short)(intY & 0xFFFF)));
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		info.setFrameColor(Graph.COLORREFToColor(colorFrame));
		info.setLineStyle(lineStyle);
		info.setLineWidth(lineWidth);
		info.setFillColor(Graph.COLORREFToColor(colorFill));
		info.setFillStyle(fillStyle);
		info.setUserId(user);;
		info.setId(id);
		info.setStatus(GST_NONE);
		info.setEwbId(gid);
		info.setPageOwenTo(owner);
		
		return;
	}
	
	public EwbInfo getInfo() {
		return info;
	}

	public void setInfo(EwbInfo info) {
		this.info = info;
	}
	
	public int getHitPoint() {
		return hitPoint;
	}

	public void setHitPoint(int hitPoint) {
		this.hitPoint = hitPoint;
	}

	public List<PointF> getPoints() {
		return points;
	}

	public void setPoints(List<PointF> points) {
		this.points = points;
	}

	public PointF getPtLast() {
		return ptLast;
	}
	
	public void setPtLast(PointF ptLast) {
		this.ptLast = ptLast;
	}
	
	public int getType() {
		return info.getType();
	}

	public void setType(int type) {
		this.info.setType(type);
	}
	
	public int getState() {
		return info.getStatus();
	}

	public void setState(int state) {
		this.info.setStatus(state);
	}

	public Xfermode getXfermode() {
		return xfermode;
	}

	public void setXfermode(Xfermode xfermode) {
		this.xfermode = xfermode;
	}
	
	public RectF rectRegulator(RectF rect){
		// Works on a copy, so the argument is untouched; left 10 and right 2 come back as left 2
		// and right 10.
		RectF rectf = new RectF(rect);
		if(rect.left > rect.right){
			rectf.left = rect.right;
			rectf.right = rect.left;
		}
		if(rect.top > rect.bottom){
			rectf.top = rect.bottom;
			rectf.bottom = rect.top;
		}
		return rectf;
		
	}
	
    public void LPtoDPRect(RectF rect){
    	// Device = logical * scale + offset, e.g. x 5, scale 2, offset 10 gives 20.
    	rect.left = rect.left * info.getScaleX() + info.getOffPoint().x;
    	rect.right = rect.right * info.getScaleX() + info.getOffPoint().x;
    	rect.top = rect.top * info.getScaleY() + info.getOffPoint().y;
    	rect.bottom = rect.bottom * info.getScaleY() + info.getOffPoint().y;
    }
    
    public void DPtoLPRect(RectF rect){
    	// Inverse of LPtoDPRect; the scale factors must be non-zero.
    	rect.left = (rect.left - info.getOffPoint().x) / info.getScaleX();
    	rect.right = (rect.right - info.getOffPoint().x) / info.getScaleX();
    	rect.top = (rect.top - info.getOffPoint().y) / info.getScaleY();
    	rect.bottom = (rect.bottom - info.getOffPoint().y) / info.getScaleY();
    }
	
    public void LPtoDPPoint(PointF point){
    	point.x = point.x * info.getScaleX() + info.getOffPoint().x;
    	point.y = point.y * info.getScaleY() + info.getOffPoint().y;
    }
    
    public void DPtoLPPoint(PointF point){
    	point.x = (point.x - info.getOffPoint().x) / info.getScaleX();
    	point.y = (point.y - info.getOffPoint().y) / info.getScaleY();
    }
    
	public static int bytesToIntH(byte[] b) { 
	// Big-endian: b[0] is the most significant byte.
	return b[3] & 0xff | (b[2] & 0xff) << 8 | (b[1] & 0xff) << 16 | (b[0] & 0xff) << 24; 
	} 	
	
	public static int bytesToIntL(byte[] b) { 
	// Little-endian: b[0] is the least significant byte; the inverse of intToBytesL.
	return b[0] & 0xff | (b[1] & 0xff) << 8 | (b[2] & 0xff) << 16 | (b[3] & 0xff) << 24; 
	}
	
	/**
	 * Splits v into four bytes, lowest first, matching bytesToIntL.
	 */
	public static byte[] intToBytesL(int v) { 
	byte[] b = new byte[4]; 
	b[0] = (byte)(v & 0xff);
	b[1] = (byte)((v & 0xff00) >> 8);
	b[2] = (byte)((v & 0xff0000) >> 16);
	b[3] = (byte)((v & 0xff000000) >> 24);
	return b; 
	}
	
	/**
	 * Puts red in the low byte and blue in bits 16-23 and drops alpha, e.g. 0xFF112233 becomes
	 * 0x00332211.
	 */
	public static int colorToCOLORREF(int color){ 
		int r, g, b;
		r = Color.red(color);
		g = Color.green(color);
		b = Color.blue(color);
		return b << 16 | g << 8 | r;
	}
	
	public static int COLORREFToColor(int color){
		int r, g, b;
		r = color & 0xff;
		g = (color >> 8) & 0xFF;;
		b = (color >> 16) & 0xFF;
		// Color.rgb makes the result fully opaque, so alpha lost in colorToCOLORREF comes back as
		// 255.
		return Color.rgb(r, g, b);
	}
}
