/*
 * Turns one screen size, given once to the constructor, into pixel sizes for thumbnail strips and
 * for two- to nine-tile video grids, then hands out FrameLayout and LinearLayout parameters that
 * place videos, captions, close icons and control buttons. The constructor derives the size fields
 * from width and height, and the getters read those fields, so it must run first; SetHeightTop is
 * the one later call that changes a size, the bottom bar height. The static border and border1 are
 * rewritten by each constructor and read by every instance and by the static fpm_view_location.
 * Most getters build a new parameter object per call, a few also storing it in a same-named field,
 * while two helpers work on live views: one turns a view's screen position into margins, the other
 * hit-tests a screen point.
 */
package com.gallelor.android.util;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.gallelor.android.ActiveMeeting7.ActiveMeeting7Activity;

/**
 * Margins here follow FrameLayout placement: with LEFT or TOP gravity a child starts at its left
 * or top margin, with RIGHT or BOTTOM it ends that far from the parent's edge, and with a CENTER
 * gravity it is centred and then moved by topMargin minus bottomMargin (or leftMargin minus
 * rightMargin), so a bottomMargin on a vertically centred child lifts it by that full amount. The
 * worked numbers below assume a 1280 by 720 screen.
 */
public class LayoutParamSet
{
	/**
	 * Owning activity, cast from the constructor's Context; only fpm_zhuliuLayoutImage reads it,
	 * for its m_sticImageBorder value.
	 */
	ActiveMeeting7Activity mContext = null;
	/**
	 * Screen size in pixels as passed to the constructor; most grid and margin maths below is a
	 * fraction of these two.
	 */
	public int width = 0;
    public int height = 0;
    private int width_top = 0;
    private int height_top = 0;
    /**
     * Height of the bottom bar: height/7 clamped to 90..140 by the constructor, or 0 after
     * SetHeightTop; the strip thumbnails, their captions and close icons and the chat line are
     * placed above it.
     */
    private int width_bottom = 0;
    private int height_bottom = 0;
    private int width_top_left = 0;
    private int width_top_right = 0;
    
    /**
     * Button height for the three top-left buttons, one tenth of the screen height (72 at 720);
     * their width is twice this.
     */
    private int quitheightBtn = 0;
    
    /**
     * One strip thumbnail: a sixth of the screen width at 4:3, 213 by 159 at 1280 wide; margins
     * step in multiples of it to line thumbnails up side by side.
     */
    public int width_video = 0;
    public int height_video = 0;
    

    /**
     * Tile of the two-up layout, half the width at 4:3, so 640 by 480.
     */
    public int width_two = 0;
    public int height_two = 0;
    
    /**
     * Three-up layout with a tall right tile: left tiles are a third of the width at 4:3 (426 by
     * 319) and the right one takes the remaining 854 width at twice that height (638).
     */
    private int width_three_left = 0;
    private int height_three_left = 0;
    private int width_three_right = 0;
    private int height_three_right = 0;
    
    /**
     * Three-up layout in quarters: each tile is half the width and half the height, 640 by 360.
     */
    private int width_three = 0;
    private int height_three = 0;
    
    /**
     * Four-up layout: three 4:3 tiles, each a third of the height, stack on the left (320 by 240)
     * and the fourth fills the rest, 960 by the full 720.
     */
    private int width_four_left = 0;
    private int height_four_left = 0;
    private int width_four_right = 0;
    private int height_four_right = 0;
    
    
    /**
     * Five-up layout: four 4:3 tiles, each a quarter of the height, stack on the left (240 by 180)
     * and the fifth fills 1040 by 720.
     */
    private int width_five_left = 0;
    private int height_five_left = 0;
    private int width_five_right = 0;
    private int height_five_right = 0;
    
    /**
     * Six- and nine-cell grid sizes: the large cell spans two thirds in each direction and a small
     * cell one third, each one pixel short (851 by 479 and 425 by 239).
     */
    private int width_six_left = 0;
    private int height_six_left = 0;
    private int width_six_right = 0;
    private int height_six_right = 0;
    
    /**
     * Fixed 30 px offset by which captions are pulled into a tile from its top edge and a close
     * icon from the screen's right edge.
     */
    private int closebmpwidth = 30;

    
    /**
     * 3 percent of the screen height (21 at 720), rounded down; static, so each new instance
     * overwrites it for all others and for the static fpm_view_location.
     */
    public static int border;
    /**
     * Frame width set at the end of the constructor: border/2/8 rounded down, times 8, with 8 as
     * the floor, so always a multiple of 8. At 720 high border is 21 and 21/2/8 is 1, giving 8; at
     * 1080 border 32 gives 16; at 480 border 14 gives 0 and falls back to 8.
     */
    public static int border1;
    
    /**
     * The Context must be an ActiveMeeting7Activity, otherwise the cast throws ClassCastException.
     * The derived sizes are computed only here, so changing the public width or height later does
     * not update them; a new screen size needs a new instance.
     */
    public LayoutParamSet(int width, int height, Context context)
    {
    	mContext = (ActiveMeeting7Activity)context;
    	this.width = this.width_bottom = this.width_top = width;
    	this.height = height;
    	
    	// Integer maths: 720*3/100 is 2160/100, which truncates to 21.
    	border = this.height * 3 / 100;
    	
    	// 720/10 gives 72, so the buttons built from it are 144 by 72.
    	quitheightBtn = this.height / 10;
    	
    	// 720/7 gives 102, which lies inside the clamp; a 480 high screen gives 68 and is raised
    	// to 90, a 1080 high one gives 154 and is cut to 140.
    	height_bottom = this.height / 7;
    	if(height_bottom < 90)
    		height_bottom = 90;
    	
    	if(height_bottom > 140)
    		height_bottom = 140;
    	
    	
    	// 1280/6 is 213 and 213*3/4 is 639/4, so 159; multiplying before dividing keeps the 4:3
    	// ratio as close as integer maths allows.
    	this.width_video = width / 6;
    	this.height_video = this.width_video  * 3 / 4;
    	
    	// 618 in the 720 example: the area above the bottom bar; SetHeightTop resets it to the
    	// full height.
    	this.height_top = this.height - this.height_bottom;
    	
    	// width_bottom equals width, so these are 640 and 480; the two tiles together cover the
    	// full width and 480 of the 720 rows.
    	this.width_two = this.width_bottom / 2;
    	this.height_two = this.width_two * 3 / 4;
    	
    	// 1280/3 is 426 and its 4:3 height is 319; width_three and height_three come out at 640
    	// and 360.
    	this.width_three_left = this.width_bottom / 3;
    	this.height_three_left = this.width_three_left * 3 / 4;
    	this.height_three = this.height / 2;
    	this.width_three = this.width_two;
    	
    	// 426*2-1 is 851, 720/3*2-1 is 479, 426-1 is 425 and 720/3-1 is 239; dividing the height
    	// by 3 before doubling means 720/3*2 is 480 rather than 720*2/3.
    	this.width_six_left = this.width_three_left * 2 - 1;
    	this.height_six_left = this.height / 3 * 2 - 1;
    	this.width_six_right = this.width_three_left - 1;
    	this.height_six_right = this.height / 3 - 1;
    	
    	
    	
    	// 1280-426 is 854, so the right tile plus a left tile fill the width exactly; its height
    	// 638 is two left tiles stacked.
    	this.width_three_right = this.width_bottom - this.width_three_left;
    	this.height_three_right = this.height_three_left * 2;
    	
    	
    	
    	
    	// 720/3 is 240 rows per tile and 240*4/3 is 320 wide, leaving 960 for the right tile.
    	this.height_four_left = this.height / 3;
    	this.width_four_left = this.height_four_left * 4 / 3;
    	this.width_four_right = this.width_bottom - this.width_four_left;
    	this.height_four_right = this.height;
    	
    	
    	
    	// 720/4 is 180 and 180*4/3 is 240, leaving 1040 for the right tile.
    	this.height_five_left = this.height / 4;
    	this.width_five_left = this.height_five_left * 4 / 3;
    	this.width_five_right = this.width_bottom - this.width_five_left;
    	this.height_five_right = this.height;
    	
    	
    	
    	//border1为边框的宽度值，是一个8的倍数
    	border1 = border / 2 / 8 >= 1 ? (border / 2 / 8) * 8 : 8;
    }
    
    /**
     * Drops the bottom bar: height_bottom becomes 0 and height_top the full height. Getters called
     * afterwards (fpm_bottom, fpm_top_right, the chat and scrolling text, the strip slots with
     * their captions and close icons) then place items from the screen's bottom edge; no method in
     * this class sets the bar height back.
     */
    public void SetHeightTop()
    {
    	this.height_bottom = 0;
    	this.height_top = this.height - this.height_bottom;
    }
    
    /**
     * Each of these fields holds the last object returned by its same-named method and is replaced
     * on every call.
     */
    FrameLayout.LayoutParams fpm_moving_video = null,fpm_min = null;
    public FrameLayout.LayoutParams fpm_moving_video()
    {
    	// Half a thumbnail, 106 by 79 at 1280 wide, anchored top-left with no margins.
    	fpm_moving_video = new FrameLayout.LayoutParams(width_video / 2, height_video / 2, Gravity.LEFT | Gravity.TOP);
    	return fpm_moving_video;
    }
    public FrameLayout.LayoutParams fpm_minEncVideo()
    {
    	// Shrinks the view to one pixel at the right edge, vertically centred; it is entry 4 of
    	// both lists built by fpm_GetLayout and fpm_GetLayoutLeft.
    	fpm_min = new FrameLayout.LayoutParams(1, 1, Gravity.RIGHT | Gravity.CENTER_VERTICAL); 
    	return fpm_min;
    }
    
  //用于调通用布局界面
    LinearLayout.LayoutParams lpm_match_parent = null;
    /**
     * Fills the parent both ways inside a LinearLayout; a new object each call, also kept in the
     * field.
     */
    public LinearLayout.LayoutParams lpm_match_parent()
    {
    	lpm_match_parent = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
    	return lpm_match_parent;
    }//end of lpm_match_parent
    
    FrameLayout.LayoutParams fpm_twolay_left = null,fpm_twolay_right = null;
    public FrameLayout.LayoutParams fpm_twolay_left()
    {
    	// Centred by margin: (720-480)/2 puts the top on row 120, so the tile spans rows 120 to
    	// 600.
    	fpm_twolay_left = new FrameLayout.LayoutParams(width_two, height_two, Gravity.LEFT | Gravity.TOP);
    	fpm_twolay_left.leftMargin = 0;
    	fpm_twolay_left.topMargin = (height - height_two) / 2;
    	return fpm_twolay_left;
    }//end of fpm_twolay_left
    public FrameLayout.LayoutParams fpm_twolay_right()
    {
    	// Reaches the same vertical span as the left tile through CENTER_VERTICAL instead of a
    	// margin, and starts at x 640.
    	fpm_twolay_right = new FrameLayout.LayoutParams(width_two, height_two, Gravity.LEFT | Gravity.CENTER_VERTICAL);
    	fpm_twolay_right.leftMargin = width_two;
    	return fpm_twolay_right;
    }//end of fpm_twolay_right
    
    
    FrameLayout.LayoutParams fpm_threelay_left_top = null, fpm_threelay_left_bottom=null;
    public FrameLayout.LayoutParams fpm_threelay_left_top()
    {
    	// Both left tiles are centred and then shifted by half their height, this one up and the
    	// next one down: with 319 high tiles the top one spans rows 41 to 360 and the bottom one
    	// rows 359 to 678, meeting at the centre line.
    	fpm_threelay_left_top = new FrameLayout.LayoutParams(width_three_left, height_three_left, Gravity.LEFT | Gravity.CENTER_VERTICAL);
    	fpm_threelay_left_top.bottomMargin = height_three_left / 2;
    	return fpm_threelay_left_top;
    }
    public FrameLayout.LayoutParams fpm_threelay_left_bottom()
    {
    	fpm_threelay_left_bottom = new FrameLayout.LayoutParams(width_three_left, height_three_left, Gravity.LEFT | Gravity.CENTER_VERTICAL);
    	fpm_threelay_left_bottom.topMargin = height_three_left / 2;
    	return fpm_threelay_left_bottom;
    }
    
    FrameLayout.LayoutParams fpm_threelay_right = null;
    public FrameLayout.LayoutParams fpm_threelay_right()
    {
    	// Right-aligned and centred: 854 by 638, leaving exactly the 426 wide left column free.
    	fpm_threelay_right = new FrameLayout.LayoutParams(width_three_right, height_three_right, Gravity.RIGHT | Gravity.CENTER_VERTICAL);
    	return fpm_threelay_right;
    }
    
    
    FrameLayout.LayoutParams fpm_threelay_top_left = null;
    public FrameLayout.LayoutParams fpm_threelay_top_left()
    {
    	// Top-left quarter, 640 by 360 at the origin.
    	fpm_threelay_top_left = new FrameLayout.LayoutParams(width_three, height_three, Gravity.LEFT | Gravity.TOP);
    	return fpm_threelay_top_left;
    }
    FrameLayout.LayoutParams fpm_threelay_top_right = null;
    public FrameLayout.LayoutParams fpm_threelay_top_right()
    {
    	fpm_threelay_top_right = new FrameLayout.LayoutParams(width_three, height_three, Gravity.LEFT | Gravity.TOP);
    	// Same size, moved right by its own width to x 640.
    	fpm_threelay_top_right.leftMargin = width_three;
    	return fpm_threelay_top_right;
    }
    FrameLayout.LayoutParams fpm_threelay_bottom = null;
    public FrameLayout.LayoutParams fpm_threelay_bottom()
    {
    	// Centred horizontally on the bottom edge, so its left edge is at 320 and it spans rows
    	// 360 to 720.
    	fpm_threelay_bottom = new FrameLayout.LayoutParams(width_three, height_three, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
    	return fpm_threelay_bottom;
    }
    
    
    
  //四路监控视频1
    FrameLayout.LayoutParams fpm_VideoText4_1_1 = null;
    /**
     * The label is centred and lifted by height/2 minus border (339 at 720), so its vertical
     * centre lands on row 21 of the top-left quarter, 21 px in from the left.
     */
    public FrameLayout.LayoutParams fpm_VideoText4_1_1()
    {
    	fpm_VideoText4_1_1 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
        		FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.LEFT | Gravity.CENTER_VERTICAL);
    	fpm_VideoText4_1_1.bottomMargin = height / 2 - border;
        fpm_VideoText4_1_1.leftMargin = border;
        return fpm_VideoText4_1_1;
    }//end of fpm_VideoText4_1_1
    
    //四路监控视频2
    FrameLayout.LayoutParams fpm_VideoText4_1_2 = null;
    public FrameLayout.LayoutParams fpm_VideoText4_1_2()
    {
    	fpm_VideoText4_1_2 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
        		FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.LEFT | Gravity.CENTER_VERTICAL);
        // Centred and pushed down by border, so the label's centre is 21 rows below the horizontal
        // midline, near the top of the lower-left quarter.
        fpm_VideoText4_1_2.leftMargin = border;
        fpm_VideoText4_1_2.topMargin = border;
        return fpm_VideoText4_1_2;
    }
    
    //四路监控视频3
    FrameLayout.LayoutParams fpm_VideoText4_1_3 = null;
    public FrameLayout.LayoutParams fpm_VideoText4_1_3()
    {
    	fpm_VideoText4_1_3 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
        		FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.LEFT | Gravity.CENTER_VERTICAL);
    	// Upper-right quarter: centre on row 21, left edge at width/2 + border, 661.
    	fpm_VideoText4_1_3.bottomMargin = height / 2 - border;
        fpm_VideoText4_1_3.leftMargin = width / 2 + border;
        return fpm_VideoText4_1_3;
    }
    
    //四路监控视频4
    FrameLayout.LayoutParams fpm_VideoText4_1_4 = null;
    public FrameLayout.LayoutParams fpm_VideoText4_1_4()
    {
    	fpm_VideoText4_1_4 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
        		FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.LEFT | Gravity.CENTER_VERTICAL);
    	// Lower-right quarter: centre 21 rows below the midline, left edge at 661.
    	fpm_VideoText4_1_4.topMargin = border;
        fpm_VideoText4_1_4.leftMargin = width / 2 + border;
        return fpm_VideoText4_1_4;
    }
    
    
    
    
    FrameLayout.LayoutParams fpm_MyVideoBmp = null;
    public FrameLayout.LayoutParams fpm_MyVideoBmp(int marginLeft, int marginTop, int ImgWidth, int ImgHeight)
    {
    	// The caller chooses size and top-left position directly; nothing here is derived from the
    	// screen fields.
    	fpm_MyVideoBmp = new FrameLayout.LayoutParams(ImgWidth, ImgHeight, Gravity.LEFT | Gravity.TOP);
        fpm_MyVideoBmp.topMargin = marginTop;
        fpm_MyVideoBmp.leftMargin = marginLeft;
        fpm_MyVideoBmp.bottomMargin = 5;
        return fpm_MyVideoBmp;
    }
    FrameLayout.LayoutParams fpm_MyVideoBmp1 = null;
    /**
     * The parameter height hides the field here, so the plain name is the caller's top margin and
     * this.height is the screen height.
     */
    public FrameLayout.LayoutParams fpm_MyVideoBmp(int marginLeft, int height, int ImgWidth, int ImgHeight, int bottom)
    {
    	fpm_MyVideoBmp1 = new FrameLayout.LayoutParams(ImgWidth, ImgHeight, Gravity.LEFT | Gravity.TOP);
        // Only the exact value Gravity.LEFT | Gravity.BOTTOM selects bottom placement, where a 100
        // px image on a 720 screen gets top margin 620 and touches the bottom edge; any other
        // value, Gravity.BOTTOM alone included, uses the height parameter as the top margin.
        if(bottom == (Gravity.LEFT | Gravity.BOTTOM))
        {
        	//其实是底部同时离MARGINTOP自己本身的距离，所以会出现-ImgHeigt
        	fpm_MyVideoBmp1.topMargin = this.height - ImgHeight; 
        }
        else
        	fpm_MyVideoBmp1.topMargin = height;
        
        fpm_MyVideoBmp1.leftMargin = marginLeft;
        return fpm_MyVideoBmp1;
    }
    
    
    public FrameLayout.LayoutParams fpm_Four_surfaceEwbOpen1()
    {
    	// Left column of the four-up layout, filled from the bottom: bottom margins of 480, 240
    	// and 0 put the three 320 by 240 tiles at rows 0, 240 and 480.
    	FrameLayout.LayoutParams fpm = new FrameLayout.LayoutParams(width_four_left, height_four_left, Gravity.LEFT | Gravity.BOTTOM);
    	fpm.bottomMargin = height_four_left*2;
    	fpm.leftMargin = 0;
    	return fpm;
    }
    
    public FrameLayout.LayoutParams fpm_Four_surfaceEwbOpen2()
    {
    	FrameLayout.LayoutParams fpm = new FrameLayout.LayoutParams(width_four_left, height_four_left, Gravity.LEFT | Gravity.BOTTOM);
    	fpm.bottomMargin = height_four_left;
    	fpm.leftMargin = 0;
    	return fpm;
    }
    public FrameLayout.LayoutParams fpm_Four_surfaceEwbOpen3()
    {
    	FrameLayout.LayoutParams fpm = new FrameLayout.LayoutParams(width_four_left, height_four_left, Gravity.LEFT | Gravity.BOTTOM);
    	fpm.bottomMargin = 0;
    	fpm.leftMargin = 0;
    	return fpm;
    }
    public FrameLayout.LayoutParams fpm_Four_surfaceEwbOpen4()
    {
    	// The fourth tile fills the right side, 960 by the full height, flush with the
    	// bottom-right corner.
    	FrameLayout.LayoutParams fpm = new FrameLayout.LayoutParams(width_four_right, height_four_right, Gravity.RIGHT | Gravity.BOTTOM);
    	fpm.bottomMargin = 0;
    	fpm.rightMargin = 0;
    	return fpm;
    }
    
    
    
    public FrameLayout.LayoutParams fpm_Four_surfaceEwbclose1()
    {
    	// Two-by-two grid of 640 by 360 tiles: centring puts a tile on row 180, a bottom margin of
    	// height/4 lifts it to row 0 and a top margin drops it to row 360; these first two use the
    	// left edge, the next two the right.
    	FrameLayout.LayoutParams fpm = new FrameLayout.LayoutParams(width / 2, height / 2, Gravity.LEFT | Gravity.CENTER_VERTICAL);
    	fpm.bottomMargin = height / 4;
    	return fpm;
    }
    public FrameLayout.LayoutParams fpm_Four_surfaceEwbclose2()
    {
    	FrameLayout.LayoutParams fpm = new FrameLayout.LayoutParams(width / 2, height / 2, Gravity.LEFT | Gravity.CENTER_VERTICAL);
    	fpm.topMargin = height / 4;
    	return fpm;
    }
    public FrameLayout.LayoutParams fpm_Four_surfaceEwbclose3()
    {
    	FrameLayout.LayoutParams fpm = new FrameLayout.LayoutParams(width / 2, height / 2, Gravity.RIGHT | Gravity.CENTER_VERTICAL);
    	fpm.bottomMargin = height / 4;
    	return fpm;
    }
    public FrameLayout.LayoutParams fpm_Four_surfaceEwbclose4()
    {
    	FrameLayout.LayoutParams fpm = new FrameLayout.LayoutParams(width / 2, height / 2, Gravity.RIGHT | Gravity.CENTER_VERTICAL);
    	fpm.topMargin = height / 4;
    	return fpm;
    }
    
    
    
    
    /**
     * Five-up left column: bottom margins of 540, 360, 180 and 0 stack the four 240 by 180 tiles
     * from row 0 down to row 540.
     */
    public FrameLayout.LayoutParams fpm_Five_1()
    {
    	FrameLayout.LayoutParams fpm = new FrameLayout.LayoutParams(width_five_left, height_five_left, Gravity.LEFT | Gravity.BOTTOM);
    	fpm.bottomMargin = height_five_left * 3;
    	fpm.leftMargin = 0;
    	return fpm;
    }
    
    public FrameLayout.LayoutParams fpm_Five_2()
    {
    	FrameLayout.LayoutParams fpm = new FrameLayout.LayoutParams(width_five_left, height_five_left, Gravity.LEFT | Gravity.BOTTOM);
    	fpm.bottomMargin = height_five_left * 2;
    	fpm.leftMargin = 0;
    	return fpm;
    }
    public FrameLayout.LayoutParams fpm_Five_3()
    {
    	FrameLayout.LayoutParams fpm = new FrameLayout.LayoutParams(width_five_left, height_five_left, Gravity.LEFT | Gravity.BOTTOM);
    	fpm.bottomMargin = height_five_left;
    	fpm.leftMargin = 0;
    	return fpm;
    }
    public FrameLayout.LayoutParams fpm_Five_4()
    {
    	FrameLayout.LayoutParams fpm = new FrameLayout.LayoutParams(width_five_left, height_five_left, Gravity.LEFT | Gravity.BOTTOM);
    	fpm.bottomMargin = 0;
    	fpm.leftMargin = 0;
    	return fpm;
    }
    public FrameLayout.LayoutParams fpm_Five_5()
    {
    	// The fifth tile takes the right 1040 by 720, flush with the bottom-right corner.
    	FrameLayout.LayoutParams fpm = new FrameLayout.LayoutParams(width_five_right, height_five_right, Gravity.RIGHT | Gravity.BOTTOM);
    	fpm.bottomMargin = 0;
    	fpm.leftMargin = 0;
    	return fpm;
    }
    
    
    /**
     * Full-parent size with TOP gravity and no margins.
     */
    public FrameLayout.LayoutParams fpm_top() 
    {
    	return new FrameLayout.LayoutParams(
        		FrameLayout.LayoutParams.MATCH_PARENT, 
        		FrameLayout.LayoutParams.MATCH_PARENT, 
        		Gravity.TOP);
    }
    
	public FrameLayout.LayoutParams fpm_callquit() 
	{
		// First of three buttons sharing this 144 by 72 size, placed 5 px from the top and left
		// edges.
		FrameLayout.LayoutParams fpm = new FrameLayout.LayoutParams(quitheightBtn * 2, quitheightBtn, Gravity.LEFT | Gravity.TOP);
		fpm.leftMargin = 5; 
		fpm.topMargin = 5;
    	return fpm;
    }
	
	
    public FrameLayout.LayoutParams fpm_adminmode() 
    {
    	FrameLayout.LayoutParams fpm = new FrameLayout.LayoutParams(quitheightBtn * 2, quitheightBtn, Gravity.LEFT | Gravity.TOP);
    	fpm.leftMargin = 5; 
    	// Below the first button: 72+15 gives row 87, leaving 10 rows under that button, which
    	// ends on row 77.
    	fpm.topMargin = quitheightBtn + 15;
    	return fpm;
    }
	
    public FrameLayout.LayoutParams fpm_OrientationBtn() 
    {
    	FrameLayout.LayoutParams fpm = new FrameLayout.LayoutParams(quitheightBtn * 2, quitheightBtn, Gravity.LEFT | Gravity.TOP);
    	// To the right of the first button: 144+10 gives x 154, leaving 5 px after its right edge
    	// at 149.
    	fpm.leftMargin = quitheightBtn * 2 + 10; 
    	fpm.topMargin = 5;
    	return fpm;
    }
    
    public FrameLayout.LayoutParams fpm_top_right() 
    {
    	FrameLayout.LayoutParams fpm = new FrameLayout.LayoutParams(
    			FrameLayout.LayoutParams.MATCH_PARENT, 
    			FrameLayout.LayoutParams.MATCH_PARENT,  
        		Gravity.RIGHT | Gravity.TOP);
    	// Fills the parent minus 3 px at the right and top, and stops 3 px above the bottom bar
    	// (105 from the bottom at 720).
    	fpm.rightMargin = 3;
    	fpm.topMargin = 3;
    	fpm.bottomMargin = height_bottom + 3;
    	return fpm;
    }
    
    public FrameLayout.LayoutParams fpm_lay_chatText()
    {
    	// width-6 wide with a 3 px right margin leaves 3 px at each side; the bottom margin sets
    	// it directly on top of the bottom bar.
    	FrameLayout.LayoutParams fpm = new FrameLayout.LayoutParams(width-6, 
    			FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.RIGHT | Gravity.BOTTOM);
    	fpm.rightMargin = 3;
        fpm.bottomMargin = height_bottom;
        return fpm;
    }

	public FrameLayout.LayoutParams fpm_lay_lock_pack() 
	{
		FrameLayout.LayoutParams fpm = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT, 
				FrameLayout.LayoutParams.WRAP_CONTENT, 
				Gravity.RIGHT | Gravity.TOP);
		// Wrap-sized item in the top-right corner, border (21) in from both edges.
		fpm.topMargin = border;
		fpm.rightMargin = border;
		return fpm;
	}//end of fpm_lay_lock_pack   
	
	public FrameLayout.LayoutParams fpm_lay_lock_pack1() 
	{
		FrameLayout.LayoutParams fpm = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT, 
				FrameLayout.LayoutParams.WRAP_CONTENT, 
				Gravity.RIGHT | Gravity.TOP);
		// Same corner, but three borders (63) down instead of one.
		fpm.topMargin = border*3;
		fpm.rightMargin = border;
		return fpm;
	}//end of fpm_lay_lock_pack1
    
    public FrameLayout.LayoutParams fpm_match_parent() 
    {
    	// Full parent with default gravity.
    	return new FrameLayout.LayoutParams(
    			FrameLayout.LayoutParams.MATCH_PARENT, 
    			FrameLayout.LayoutParams.MATCH_PARENT);
    }
    
    
    //bottomlay State_con Layout param
    public FrameLayout.LayoutParams fpm_bottom() {
        // Full width, bar height, on the bottom edge; after SetHeightTop the height is 0.
        return new FrameLayout.LayoutParams(this.width_bottom, this.height_bottom, Gravity.BOTTOM);
    }
    
  //m_playclose_layout图片
    public FrameLayout.LayoutParams fpm_m_playclose_layout() 
    {
    	// Wrap-sized, bottom-left corner, no margins.
    	return new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
    		FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.LEFT | Gravity.BOTTOM);
    }
    
        public FrameLayout.LayoutParams fpm_menu_layout() 
    {
    	// Full width, wrap height, at the top-left.
    	return new FrameLayout.LayoutParams(
	                   FrameLayout.LayoutParams.MATCH_PARENT, 
	                   FrameLayout.LayoutParams.WRAP_CONTENT,
	                   Gravity.LEFT | Gravity.TOP);
    }
  //工具条菜单选项左侧的箭头图片
    public FrameLayout.LayoutParams fpm_sexiangtoubmp() 
    {
    	// Wrap-sized at the top-left with no margins.
    	return new FrameLayout.LayoutParams(
    			FrameLayout.LayoutParams.WRAP_CONTENT, 
    			FrameLayout.LayoutParams.WRAP_CONTENT, 
    			Gravity.LEFT | Gravity.TOP);
    }
    
    
    /**
     * Static, so it reads only the static border, which stays 0 until some instance has been
     * built. Places a wrap-sized view on the same screen row as the button's top, with its left
     * edge at the button's right edge minus border minus twice the width of view_btn; a button at
     * x 1000, 120 wide, with border 21 and view_btn 40 wide gives 1000+120-21-80, so 1019.
     */
    public static FrameLayout.LayoutParams fpm_view_location(View button, View view_btn)
    {
    	FrameLayout.LayoutParams fpm = new FrameLayout.LayoutParams(
    			FrameLayout.LayoutParams.WRAP_CONTENT, 
    			FrameLayout.LayoutParams.WRAP_CONTENT, 
    			Gravity.LEFT | Gravity.TOP);
		int[] location = new int[2];  
		
		//获取在整个屏幕内的绝对坐标，注意这个值是要从屏幕顶端算起，也就是包括了通知栏的高度  
		button.getLocationOnScreen(location);
		// A measured width is only set once the button has been measured; a view not measured yet
		// reports 0.
		int button_view_width = button.getMeasuredWidth();
		button.getMeasuredHeight();
		int  svm_width  = view_btn.getWidth(); 
		
		// A width of 10 or less, including 0 for a view not laid out yet, is replaced by 18.
		if(svm_width <= 10)
			svm_width = 18;
		
		fpm.topMargin = location[1];
		fpm.leftMargin = location[0] + button_view_width - border - svm_width * 2 ;
		return fpm;
    }
    
    
  //主流会议前的切换主流SurfaceView
    public FrameLayout.LayoutParams fpm_zhuliuLayout()
    {
    	// Quarter-width 16:9 tile in the top-right: 320 by 180 at 1280 wide. With a top margin of
    	// border1 (8), the left margin 960-8 is 952, so the right edge falls at 1272 and the tile
    	// is 8 px from both the top and right edges.
    	FrameLayout.LayoutParams fpm = new FrameLayout.LayoutParams(
    			width / 4, 
    			(width / 4) * 9 / 16, Gravity.LEFT | Gravity.TOP);
    	fpm.topMargin = border1;
    	fpm.leftMargin = width / 4 * 3  - fpm.topMargin;
        return fpm;
    }
    //添加画布层
    public FrameLayout.LayoutParams fpm_zhuliuLayoutImage()
    {
    	//调整到虚线框外
    	FrameLayout.LayoutParams fpm = new FrameLayout.LayoutParams(
    			width / 4  + mContext.m_sticImageBorder, 
    			(width / 4) * 9 / 16  + mContext.m_sticImageBorder, Gravity.RIGHT | Gravity.TOP);
    	// A frame larger than the tile from fpm_zhuliuLayout, anchored top-right and pushed out by
    	// half the extra size so it overhangs the tile equally on every side: with
    	// m_sticImageBorder 4 it is 324 by 184 at margins 6, spanning x 950 to 1274 and rows 6 to
    	// 190 around the tile's 952 to 1272 and 8 to 188. Needs mContext, set by the constructor.
    	fpm.topMargin = border1 - mContext.m_sticImageBorder/2;
    	fpm.rightMargin = border1 - mContext.m_sticImageBorder/2;
        return fpm;
    }
    

    public FrameLayout.LayoutParams fpm_VideoText6()
    {
    	FrameLayout.LayoutParams fpm = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
        		FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.LEFT | Gravity.TOP);
    	fpm.topMargin = border;
        // Top-left corner of the top-right quarter-width tile: x is 960 plus border/2 (10), so
        // 970, and the row is border, 21.
        fpm.leftMargin = width * 3 / 4 + fpm.topMargin / 2;
        return fpm;
    }

    
    public FrameLayout.LayoutParams fpm_VideoText1()
    {
    	FrameLayout.LayoutParams fpm = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
        		FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.LEFT | Gravity.TOP);
    	// Both margins are border, so the label sits 21 px in from the top-left corner.
    	fpm.leftMargin = fpm.topMargin = border;
        return fpm;
    }
    
    public FrameLayout.LayoutParams fpm_VideoText2()
    {
    	FrameLayout.LayoutParams fpm = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
        		FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.LEFT | Gravity.BOTTOM);
    	// Caption over the strip: its bottom edge is height_bottom + height_video - 30 from the
    	// screen bottom, 102+159-30 = 231, roughly 30 px below the top of a strip thumbnail; this
    	// one is over the first slot, at x 5.
    	fpm.bottomMargin = height_bottom + height_video - closebmpwidth;
        fpm.leftMargin = 5;
        return fpm;
    }
    public FrameLayout.LayoutParams fpm_VideoText3()
    {
    	FrameLayout.LayoutParams fpm = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
        		FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.LEFT | Gravity.BOTTOM);
    	fpm.bottomMargin = height_bottom + height_video - closebmpwidth;
        // Same row, one thumbnail width further right: 213+5 = 218.
        fpm.leftMargin = width_video + 5;
        return fpm;
    }
    public FrameLayout.LayoutParams fpm_VideoText4()
    {
    	FrameLayout.LayoutParams fpm = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
        		FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.LEFT | Gravity.BOTTOM);
    	fpm.bottomMargin = height_bottom + height_video - closebmpwidth;
        // Third slot: 2*213+5 = 431.
        fpm.leftMargin = width_video * 2 + 5;
        return fpm;
    }
    
    public FrameLayout.LayoutParams fpm_VideoText2_1()
    {
    	FrameLayout.LayoutParams fpm = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
        		FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.LEFT | Gravity.CENTER_VERTICAL);
    	// Centred and lifted by height_two/2 - 30 (210), so the label's centre is on row 150, 30
    	// rows below the two-up tiles' top on row 120; left tile, x 5.
    	fpm.bottomMargin = height_two / 2 - closebmpwidth;
        fpm.leftMargin = 5;
        return fpm;
    }
    
    public FrameLayout.LayoutParams fpm_VideoText2_2()
    {
    	FrameLayout.LayoutParams fpm = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
        		FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.LEFT | Gravity.CENTER_VERTICAL);
    	fpm.bottomMargin = height_two / 2 - closebmpwidth;
        // Right two-up tile: x 645.
        fpm.leftMargin = width / 2 + 5;
        return fpm;
    }
    
    public FrameLayout.LayoutParams fpm_VideoText3_1()
    {
    	FrameLayout.LayoutParams fpm = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
        		FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.LEFT | Gravity.TOP);
        // Top-left quarter tile, 5 px in, on row 0.
        fpm.leftMargin = 5;
        return fpm;
    }
    
    public FrameLayout.LayoutParams fpm_VideoText3_2()
    {
    	FrameLayout.LayoutParams fpm = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
        		FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.LEFT | Gravity.TOP);
        // Top-right quarter tile: x 640+5 = 645.
        fpm.leftMargin = width_three + 5;
        return fpm;
    }
    
    public FrameLayout.LayoutParams fpm_VideoText3_3()
    {
    	FrameLayout.LayoutParams fpm = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
        		FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.LEFT | Gravity.TOP);
    	// Bottom tile: row 360 and x 320+5, the left edge of the centred bottom tile plus 5.
    	fpm.topMargin = height_three;
        fpm.leftMargin = width_three / 2 + 5;
        return fpm;
    }
    
    
    public FrameLayout.LayoutParams fpm_VideoText4_1()
    {
    	FrameLayout.LayoutParams fpm = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
        		FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.LEFT | Gravity.BOTTOM);
    	// Four-up left column, bottom-anchored: 3*240-30 = 690 leaves the label's bottom edge on
    	// row 30, 30 rows into the first tile; the next two use 450 and 210 for rows 270 and 510,
    	// 30 rows into the second and third tiles.
    	fpm.bottomMargin = height_four_left*3 - closebmpwidth;
        fpm.leftMargin = 5;
        return fpm;
    }
    
    public FrameLayout.LayoutParams fpm_VideoText4_2()
    {
    	FrameLayout.LayoutParams fpm = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
        		FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.LEFT | Gravity.BOTTOM);
    	fpm.bottomMargin = height_four_left*2 - closebmpwidth;
        fpm.leftMargin = 5;
        return fpm;
    }
    
    public FrameLayout.LayoutParams fpm_VideoText4_3()
    {
    	FrameLayout.LayoutParams fpm = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
        		FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.LEFT | Gravity.BOTTOM);
    	fpm.bottomMargin = height_four_left*1 - closebmpwidth;
        fpm.leftMargin = 5;
        return fpm;
    }
    
    public FrameLayout.LayoutParams fpm_VideoText4_4()
    {
    	FrameLayout.LayoutParams fpm = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
        		FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.LEFT | Gravity.BOTTOM);
    	// Uses the strip metrics rather than the four-up ones: same row as the strip captions, at
    	// x 1280 - 2*213 + 5 = 859.
    	fpm.bottomMargin = height_bottom + height_video - closebmpwidth;
        fpm.leftMargin = width - width_video*2 + 5;
        return fpm;
    }
    
    public FrameLayout.LayoutParams fpm_VideoText5_1()
    {
    	FrameLayout.LayoutParams fpm = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
        		FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.LEFT | Gravity.CENTER_VERTICAL);
    	// Five-up left column: centred and lifted by 360-21, so the label's centre is on row 21,
    	// border rows into the first 180 high tile.
    	fpm.bottomMargin = height / 2 - border;
        fpm.leftMargin = border;
        return fpm;
    }
    
    public FrameLayout.LayoutParams fpm_VideoText5_2()
    {
    	FrameLayout.LayoutParams fpm = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
        		FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.LEFT | Gravity.CENTER_VERTICAL);
    	// Lifted by 180-21 = 159: centre on row 201, border rows into the second tile (rows 180 to
    	// 360).
    	fpm.bottomMargin = height / 4 - border;
        fpm.leftMargin = border;
        return fpm;
    }
    
    public FrameLayout.LayoutParams fpm_VideoText5_3()
    {
    	FrameLayout.LayoutParams fpm = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
        		FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.LEFT | Gravity.CENTER_VERTICAL);
    	// Pushed down by border: centre on row 381 in the third tile (rows 360 to 540).
    	fpm.leftMargin = fpm.topMargin = border;
        return fpm;
    }
    
    public FrameLayout.LayoutParams fpm_VideoText5_4()
    {
    	FrameLayout.LayoutParams fpm = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
        		FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.LEFT | Gravity.CENTER_VERTICAL);
    	// Pushed down by 180+21: centre on row 561 in the fourth tile (rows 540 to 720).
    	fpm.topMargin = height / 4 + border;
        fpm.leftMargin = border;
        return fpm;
    }
    
    public FrameLayout.LayoutParams fpm_CloseVideo1()
    {
    	FrameLayout.LayoutParams fpm = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
        		FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.RIGHT | Gravity.TOP);
    	// Top-right corner, border (21) down and 30 px in from the right edge.
    	fpm.topMargin = border;
        fpm.rightMargin = closebmpwidth;
        return fpm;
    }
    
    public FrameLayout.LayoutParams fpm_CloseVideo2()
    {
    	FrameLayout.LayoutParams fpm = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
        		FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.RIGHT | Gravity.BOTTOM);
    	// Strip close icons share the strip captions' row and step left by one thumbnail width
    	// each: right margins of 10, 223, 436 and 649 put each icon about 10 px inside the right
    	// edge of the slots from fpm_right_botton_right, _center, _left and _lay_EwbScr.
    	fpm.bottomMargin = height_bottom + height_video - closebmpwidth;
        fpm.rightMargin = 10;
        return fpm;
    }
    
    public FrameLayout.LayoutParams fpm_CloseVideo3()
    {
    	FrameLayout.LayoutParams fpm = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
        		FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.RIGHT | Gravity.BOTTOM);
    	fpm.bottomMargin = height_bottom + height_video - closebmpwidth;
        // Second right-hand slot: 213+10 = 223 from the right edge.
        fpm.rightMargin = width_video + 10;
        return fpm;
    }
    
    public FrameLayout.LayoutParams fpm_CloseVideo4()
    {
    	FrameLayout.LayoutParams fpm = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
        		FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.RIGHT | Gravity.BOTTOM);
    	fpm.bottomMargin = height_bottom + height_video - closebmpwidth;
        // Third right-hand slot: 2*213+10 = 436.
        fpm.rightMargin = width_video * 2 + 10;
        return fpm;
    }
    
    public FrameLayout.LayoutParams fpm_CloseVideo5()
    {
    	FrameLayout.LayoutParams fpm = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
        		FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.RIGHT | Gravity.BOTTOM);
    	fpm.bottomMargin = height_bottom + height_video - closebmpwidth;
        // Fourth right-hand slot: 3*213+10 = 649.
        fpm.rightMargin = width_video * 3 + 10;
        return fpm;
    }
    
    /**
     * 对应 surfaceview 
     */
    public FrameLayout.LayoutParams fpm_myvideo() {
        // Exact screen size at the top-left; unlike MATCH_PARENT it stays at the size given to the
        // constructor.
        return new FrameLayout.LayoutParams(
                this.width,
                this.height,
                Gravity.LEFT | Gravity.TOP);
    }
    
    /**
     * 对应 WebView 宽和高是 match_parent
     */
    public FrameLayout.LayoutParams fpm_EwbScr() {
        // Fills the parent in both directions with default gravity.
        return new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
    }
    

    public FrameLayout.LayoutParams fpm_right_botton_right() 
    {
    	// Bottom-right strip slot: one thumbnail wide but 2 px shorter (213 by 157), 1 px from the
    	// right edge and 1 px above the bottom bar.
    	FrameLayout.LayoutParams fpm = new FrameLayout.LayoutParams(
	                this.width_video,
	                this.height_video - 2,
	                Gravity.RIGHT | Gravity.BOTTOM);
     	fpm.bottomMargin = this.height_bottom + 1;
     	fpm.rightMargin = 1;
     	return fpm;
    }
    
    public FrameLayout.LayoutParams fpm_left_botton_m_speakopen() 
    {
    	FrameLayout.LayoutParams fpm = new FrameLayout.LayoutParams(
	                FrameLayout.LayoutParams.WRAP_CONTENT,
	                FrameLayout.LayoutParams.WRAP_CONTENT,
	                Gravity.LEFT | Gravity.BOTTOM);
    	// Wrap-sized, at the screen's left edge, its bottom 1 px above the bottom bar.
    	fpm.bottomMargin = this.height_bottom + 1;
     	fpm.rightMargin = 1;
     	return fpm;
    }
    
    public FrameLayout.LayoutParams fpm_left_botton_left() 
    {
    	FrameLayout.LayoutParams fpm = new FrameLayout.LayoutParams(
	                FrameLayout.LayoutParams.WRAP_CONTENT,
	                FrameLayout.LayoutParams.WRAP_CONTENT,
	                Gravity.LEFT | Gravity.BOTTOM);
     	// Same spot as the previous one, with a 1 px left margin.
     	fpm.bottomMargin = this.height_bottom + 1;
     	fpm.leftMargin = 1;
     	return fpm;
    }
    
    public FrameLayout.LayoutParams fpm_left_botton_left_video() 
    {
    	// First left strip slot at full thumbnail size, 213 by 159, at x 1.
    	FrameLayout.LayoutParams fpm = new FrameLayout.LayoutParams(
	                this.width_video,
	                this.height_video,
	                Gravity.LEFT | Gravity.BOTTOM);
     	fpm.bottomMargin = this.height_bottom + 1;
     	fpm.leftMargin = 1;
     	return fpm;
    }
    
    public FrameLayout.LayoutParams fpm_left_botton_center() 
    {
    	FrameLayout.LayoutParams fpm = new FrameLayout.LayoutParams(
	                this.width_video,
	                this.height_video,
	                Gravity.LEFT | Gravity.BOTTOM);
     	fpm.bottomMargin = this.height_bottom + 1;
     	// Second slot at x 213+2 = 215, one pixel after the first ends at 214.
     	fpm.leftMargin = this.width_video + 2;
     	return fpm;
    }

    public FrameLayout.LayoutParams fpm_left_botton_right() 
    {
    	FrameLayout.LayoutParams fpm = new FrameLayout.LayoutParams(
	                this.width_video,
	                this.height_video,
	                Gravity.LEFT | Gravity.BOTTOM);
     	fpm.bottomMargin = this.height_bottom + 1;
     	// Third slot at x 2*213+4 = 430, two pixels after the second ends at 428.
     	fpm.leftMargin = this.width_video * 2 + 4;
     	return fpm;
    }

    public FrameLayout.LayoutParams fpm_left_botton_lay_EwbScr() 
    {
    	FrameLayout.LayoutParams fpm = new FrameLayout.LayoutParams(
                this.width_video,
                this.height_video - 2,
                Gravity.LEFT | Gravity.BOTTOM); 
     	fpm.bottomMargin = this.height_bottom + 1;
     	// Fourth slot at x 3*213 = 639, 2 px shorter like the right-hand slots.
     	fpm.leftMargin = this.width_video * 3;
     	return fpm;
    }

    public FrameLayout.LayoutParams fpm_right_botton_center() 
    {
    	FrameLayout.LayoutParams fpm = new FrameLayout.LayoutParams(
                this.width_video,
                this.height_video - 2,
                Gravity.RIGHT | Gravity.BOTTOM); 
     	fpm.bottomMargin = this.height_bottom + 1;
     	// Second right-hand slot: its right edge is one thumbnail width (213) from the screen
     	// edge.
     	fpm.rightMargin = this.width_video;
     	return fpm;
    }

    public FrameLayout.LayoutParams fpm_right_botton_left() 
    {
    	FrameLayout.LayoutParams fpm = new FrameLayout.LayoutParams(
                this.width_video,
                this.height_video - 2,
                Gravity.RIGHT | Gravity.BOTTOM); 
     	fpm.bottomMargin = this.height_bottom + 1;
     	// Third right-hand slot, 426 from the right edge.
     	fpm.rightMargin = this.width_video * 2;
     	return fpm;
    }

    public FrameLayout.LayoutParams fpm_right_botton_lay_EwbScr() 
    {
    	FrameLayout.LayoutParams fpm = new FrameLayout.LayoutParams(
                this.width_video,
                this.height_video - 2,
                Gravity.RIGHT | Gravity.BOTTOM); 
     	fpm.bottomMargin = this.height_bottom + 1;
     	// Fourth right-hand slot, 639 from the right edge.
     	fpm.rightMargin = this.width_video * 3;
     	return fpm;
    }

    public FrameLayout.LayoutParams fpm_menuhengping() 
    {
    	FrameLayout.LayoutParams fpm = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT,
                Gravity.LEFT | Gravity.TOP); 
        // Fills the parent from the top-left with zero margins.
        fpm.topMargin = 0;
     	fpm.leftMargin = 0;
     	return fpm;
    }

    /**
     * Hit test: builds the view's rectangle in screen coordinates and returns the view's id when
     * the point lies inside, else -1, so the point must be in screen coordinates too, such as raw
     * touch coordinates. Rect.contains counts the left and top edges as inside but not the right
     * and bottom ones, a view of zero width or height never matches, and a view with no id
     * (View.NO_ID, also -1) reads the same as a miss.
     */
    public int  fpm_RectContains(View birdleay,Point ev)
    {
    	Rect rect = null;
    	int[] location = new int[2] ; // 0 x ; y
    	
    	int id_on = -1;
    	birdleay.getLocationOnScreen(location);
    	rect = new Rect(location[0],location[1], location[0] + birdleay.getWidth(), location[1] + birdleay.getHeight());
		//判断触屏点是否在视图内
		if(rect.contains(ev.x, ev.y))
		{
			id_on = birdleay.getId();
		}
		return id_on;
    }
    
    public FrameLayout.LayoutParams[] fpm_GetLayout()
    {
    	// Index order is fixed: 0 full screen, 1 to 3 the right-hand strip slots from the screen
    	// edge inward, 4 the one-pixel view, 5 the fourth right-hand slot; each call builds fresh
    	// objects, and reordering changes what every index yields.
    	return new FrameLayout.LayoutParams[]{fpm_myvideo(), //0
    			fpm_right_botton_right(), //1
    			fpm_right_botton_center(),//2
    			fpm_right_botton_left(),//3
    			fpm_minEncVideo(),//4
    			fpm_right_botton_lay_EwbScr()};//5
    }
    public FrameLayout.LayoutParams[] fpm_GetLayoutLeft()
    {
    	// Mirror of fpm_GetLayout for a strip on the left: 1 to 3 are the left slots from the
    	// screen edge inward and 5 is the fourth left slot.
    	return new FrameLayout.LayoutParams[]{fpm_myvideo(), //0
    			fpm_left_botton_left_video(), //1
    			fpm_left_botton_center(),//2
    			fpm_left_botton_right(),//3
    			fpm_minEncVideo(),//4
    			fpm_left_botton_lay_EwbScr()};//5
    }
    
    
	public FrameLayout.LayoutParams fpm_text_paomadeng(int width_paomadeng)
	{
    	FrameLayout.LayoutParams fpm = new FrameLayout.LayoutParams(
    			FrameLayout.LayoutParams.WRAP_CONTENT,
    			FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.LEFT);
		// Wrap-sized label resting on the bottom bar; the caller supplies its left margin.
		fpm.bottomMargin = height_bottom;
		fpm.leftMargin = width_paomadeng;
		return fpm;
	}
	
	
	
	
	public FrameLayout.LayoutParams GetRelative_position2(int left,int top,int right, int bottom, int width,int height, int width_old,int height_old)
	{
		// Maps a rectangle from the ActiveMeeting7Activity.nMouldWidth by nMouldHeight space onto
		// a width by height area, the parameters hiding the fields. Multiplying first keeps
		// precision: with a 1920 by 1080 space and a 1280 by 720 area, left 960, top 0, right 1920
		// and bottom 540 give fx 640, fy 0, fw 640, fh 360. Both mould sizes must be non-zero or
		// the division throws ArithmeticException.
		int fx = left * width / ActiveMeeting7Activity.nMouldWidth;
        int fy = top * height / ActiveMeeting7Activity.nMouldHeight;
        int fw = (right - left) * width / ActiveMeeting7Activity.nMouldWidth;
        int fh = (bottom - top) * height / ActiveMeeting7Activity.nMouldHeight;
        
        // A rectangle with right before left or bottom before top collapses to 0 by 0 at the
        // origin instead of producing a negative size.
        if(fw < 0 || fh < 0)
        {
        	fx = 0;
        	fy = 0;
        	fw = 0;
        	fh = 0;
        	
        }
           
        // Logs the raw inputs and the scaled result under the method's name.
        Log.i("GetRelative_position2", "GetRelative_position2 x="+left+" y="+top+" w="+right+" h="+bottom+" wD="+width+" hD="+height+" nMouldWidth"+ActiveMeeting7Activity.nMouldWidth+" nMouldHeight"+ActiveMeeting7Activity.nMouldHeight+
        		" fx="+fx+" fy="+fy+" fw="+fw+" fh="+fh);
		
        FrameLayout.LayoutParams fpm = new FrameLayout.LayoutParams(fw, fh, Gravity.LEFT | Gravity.TOP);
           // height_old is added to the scaled top, shifting the whole rectangle down by that many
           // rows.
           fpm.topMargin = fy + height_old;
        fpm.leftMargin = fx;
        return fpm;
	}
	
	
	//6个画面
    public FrameLayout.LayoutParams fpm_Video6_1()
    {
    	// Six-cell grid: the large cell covers two by two small cells at the top-left; centring
    	// puts its top on row (720-479)/2 = 120 and a bottom margin of height/6 lifts it to row 0.
    	FrameLayout.LayoutParams fpm = new FrameLayout.LayoutParams(
    			width_six_left, 
    			height_six_left, Gravity.LEFT | Gravity.CENTER_VERTICAL);
    	fpm.bottomMargin = height / 6;
        return fpm;
    }

    public FrameLayout.LayoutParams fpm_Video6_2()
    {
    	FrameLayout.LayoutParams fpm = new FrameLayout.LayoutParams(
    			width_six_right, 
    			height_six_right, Gravity.LEFT | Gravity.CENTER_VERTICAL);
    	// Bottom row, left: centring gives row 240 and a top margin of height/3 moves it to row
    	// 480.
    	fpm.topMargin = height / 3;
        return fpm;
    }

    public FrameLayout.LayoutParams fpm_Video6_3()
    {
    	FrameLayout.LayoutParams fpm = new FrameLayout.LayoutParams(
    			width_six_right, 
    			height_six_right, Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
    	// Bottom row, centred horizontally at x (1280-425)/2 = 427.
    	fpm.topMargin = height / 3;
        return fpm;
    }

    public FrameLayout.LayoutParams fpm_Video6_4()
    {
    	FrameLayout.LayoutParams fpm = new FrameLayout.LayoutParams(
    			width_six_right, 
    			height_six_right, Gravity.RIGHT | Gravity.CENTER_VERTICAL);
    	// Bottom row, against the right edge.
    	fpm.topMargin = height / 3;
        return fpm;
    }

    public FrameLayout.LayoutParams fpm_Video6_5()
    {
    	FrameLayout.LayoutParams fpm = new FrameLayout.LayoutParams(
    			width_six_right, height_six_right, Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        // Middle of the right column: centred with no margin, rows 240 to 479.
        return fpm;
    }
 
    public FrameLayout.LayoutParams fpm_Video6_6()
    {
    	FrameLayout.LayoutParams fpm = new FrameLayout.LayoutParams(
    			width_six_right, height_six_right, Gravity.RIGHT | Gravity.CENTER_VERTICAL);
    	// Top of the right column: lifted by height/3 from row 240 to row 0.
    	fpm.bottomMargin = height / 3;
        return fpm;
    }
    public FrameLayout.LayoutParams[] fpm_GetNineVideoList()
    {
    	// Index i holds cell i+1 of the nine-cell grid, read row by row from the top-left.
    	FrameLayout.LayoutParams[] fplist = new FrameLayout.LayoutParams[9];
    	
    	fplist[0] = fpm_Video9_1();
    	fplist[1] = fpm_Video9_2();
    	fplist[2] = fpm_Video9_3();
    	fplist[3] = fpm_Video9_4();
    	fplist[4] = fpm_Video9_5();
    	fplist[5] = fpm_Video9_6();
    	fplist[6] = fpm_Video9_7();
    	fplist[7] = fpm_Video9_8();
    	fplist[8] = fpm_Video9_9();
    	return fplist;
    }
    
    public FrameLayout.LayoutParams[] fpm_GetVideoList()
    {
    	// Index i holds six-cell position i+1: the large cell, then the bottom row left to right,
    	// then the right column from the middle up.
    	FrameLayout.LayoutParams[] fplist = new FrameLayout.LayoutParams[6];
    	
    	fplist[0] = fpm_Video6_1();
    	fplist[1] = fpm_Video6_2();
    	fplist[2] = fpm_Video6_3();
    	fplist[3] = fpm_Video6_4();
    	fplist[4] = fpm_Video6_5();
    	fplist[5] = fpm_Video6_6();
    	return fplist;
    }
    
    
    public FrameLayout.LayoutParams[] fpm_GetVideoTextList()
    {
    	// Captions for the six cells in the same order as fpm_GetVideoList.
    	FrameLayout.LayoutParams[] fplist = new FrameLayout.LayoutParams[6];
    	fplist[0] = fpm_VideoText6_1();
    	fplist[1] = fpm_VideoText6_2();
    	fplist[2] = fpm_VideoText6_3();
    	fplist[3] = fpm_VideoText6_4();
    	fplist[4] = fpm_VideoText6_5();
    	fplist[5] = fpm_VideoText6_6();
    	return fplist;
    }


    public FrameLayout.LayoutParams[] fpm_GetNineVideoTextList()
    {
    	// Captions for the nine cells in the same order as fpm_GetNineVideoList.
    	FrameLayout.LayoutParams[] fplist = new FrameLayout.LayoutParams[9];
    	fplist[0] = fpm_VideoText9_1();
    	fplist[1] = fpm_VideoText9_2();
    	fplist[2] = fpm_VideoText9_3();
    	fplist[3] = fpm_VideoText9_4();
    	fplist[4] = fpm_VideoText9_5();
    	fplist[5] = fpm_VideoText9_6();
    	fplist[6] = fpm_VideoText9_7();
    	fplist[7] = fpm_VideoText9_8();
    	fplist[8] = fpm_VideoText9_9();
    	return fplist;
    }
    
    public FrameLayout.LayoutParams fpm_VideoText6_1()
    {
    	FrameLayout.LayoutParams fpm = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
        		FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.LEFT | Gravity.CENTER_VERTICAL);
    	// Caption of the large cell: centred and lifted by 360-30, so its centre is on row 30, at
    	// x 5.
    	fpm.bottomMargin = height / 2 - closebmpwidth;
        fpm.leftMargin = 5;
        return fpm;
    }
    public FrameLayout.LayoutParams fpm_VideoText6_2()
    {
    	FrameLayout.LayoutParams fpm = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
        		FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.LEFT | Gravity.CENTER_VERTICAL);
    	// Pushed down by 120+30: centre on row 510, 30 rows into the bottom row that starts on row
    	// 480; x 5.
    	fpm.topMargin = height / 6 + closebmpwidth;
        fpm.leftMargin = 5;
        return fpm;
    }
    public FrameLayout.LayoutParams fpm_VideoText6_3()
    {
    	FrameLayout.LayoutParams fpm = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
        		FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.LEFT | Gravity.CENTER_VERTICAL);
    	fpm.topMargin = height / 6 + closebmpwidth;
        // Bottom-middle cell: x 1280/3+5 = 431.
        fpm.leftMargin = width / 3 + 5;
        return fpm;
    }
    public FrameLayout.LayoutParams fpm_VideoText6_4()
    {
    	FrameLayout.LayoutParams fpm = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
        		FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.LEFT | Gravity.CENTER_VERTICAL);
    	fpm.topMargin = height / 6 + closebmpwidth;
        // Bottom-right cell: x 426*2+5 = 857.
        fpm.leftMargin = width / 3 * 2 + 5;
        return fpm;
    }
    public FrameLayout.LayoutParams fpm_VideoText6_5()
    {
    	FrameLayout.LayoutParams fpm = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
        		FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.LEFT | Gravity.CENTER_VERTICAL);
    	// Lifted by 120-30: centre on row 270, 30 rows into the middle right cell.
    	fpm.bottomMargin = height / 6 - closebmpwidth;
        fpm.leftMargin = width / 3 * 2 + 5;
        return fpm;
    }
    public FrameLayout.LayoutParams fpm_VideoText6_6()
    {
    	FrameLayout.LayoutParams fpm = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
        		FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.LEFT | Gravity.CENTER_VERTICAL);
    	// Top-right cell: centre on row 30, x 857.
    	fpm.bottomMargin = height / 2 - closebmpwidth;
        fpm.leftMargin = width / 3 * 2 + 5;
        return fpm;
    }
    
    public FrameLayout.LayoutParams fpm_VideoText9_1()
    {
    	// The nine-cell top-left cell starts where the six-cell large cell does, so its caption is
    	// reused.
    	return fpm_VideoText6_1();
    }
    
    
    public FrameLayout.LayoutParams fpm_VideoText9_2()
    {
    	FrameLayout.LayoutParams fpm = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
        		FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.LEFT | Gravity.CENTER_VERTICAL);
    	fpm.bottomMargin = height / 2 - closebmpwidth;
        // Top-middle cell: centre on row 30, x 431.
        fpm.leftMargin = width / 3 + 5;
        return fpm;
    }
    public FrameLayout.LayoutParams fpm_VideoText9_3()
    {
    	// The top-right cell reuses the six-cell top-right caption.
    	return fpm_VideoText6_6();
    }
    
    public FrameLayout.LayoutParams fpm_VideoText9_4()
    {
    	
    	FrameLayout.LayoutParams fpm = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
        		FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.LEFT | Gravity.CENTER_VERTICAL);
    	// Middle-left cell: centre on row 270, x 5.
    	fpm.bottomMargin = height / 6 - closebmpwidth;
        fpm.leftMargin = 5;
        return fpm;
    }
    public FrameLayout.LayoutParams fpm_VideoText9_5()
    {
    	
    	FrameLayout.LayoutParams fpm = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
        		FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.LEFT | Gravity.CENTER_VERTICAL);
    	// Middle-centre cell: centre on row 270, x 431.
    	fpm.bottomMargin = height / 6 - closebmpwidth;
        fpm.leftMargin = width / 3 + 5;
        return fpm;
    }
    public FrameLayout.LayoutParams fpm_VideoText9_6()
    {
    	// This and the three bottom-row captions below reuse six-cell captions that point at the
    	// same positions.
    	return fpm_VideoText6_5();
    }
    
    public FrameLayout.LayoutParams fpm_VideoText9_7()
    {
    	return fpm_VideoText6_2();
    }
    public FrameLayout.LayoutParams fpm_VideoText9_8()
    {
    	return fpm_VideoText6_3();
    }
    public FrameLayout.LayoutParams fpm_VideoText9_9()
    {
    	return fpm_VideoText6_4();
    }
    
    //九宫格：上、中、下三行，每行左、中、右

    public FrameLayout.LayoutParams fpm_Video9_1()
    {
    	// Nine-cell grid of 425 by 239 cells: each cell is vertically centred (top on row 240) and
    	// the top row is lifted by height/3 to row 0; the three columns use LEFT,
    	// CENTER_HORIZONTAL (x 427) and RIGHT gravity.
    	FrameLayout.LayoutParams fpm = new FrameLayout.LayoutParams(
    			width_six_right, 
    			height_six_right, Gravity.LEFT | Gravity.CENTER_VERTICAL);
    	fpm.bottomMargin = height / 3;
        return fpm;
    }
    
    public FrameLayout.LayoutParams fpm_Video9_2()
    {
    	FrameLayout.LayoutParams fpm = new FrameLayout.LayoutParams(
    			width_six_right, 
    			height_six_right, Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
    	fpm.bottomMargin = height / 3;
        return fpm;
    }
    
    public FrameLayout.LayoutParams fpm_Video9_3()
    {
    	FrameLayout.LayoutParams fpm = new FrameLayout.LayoutParams(
    			width_six_right, 
    			height_six_right, Gravity.RIGHT | Gravity.CENTER_VERTICAL);
    	fpm.bottomMargin = height / 3;
        return fpm;
    }
    
    public FrameLayout.LayoutParams fpm_Video9_4()
    {
    	// Middle row: no margin, rows 240 to 479.
    	return new FrameLayout.LayoutParams(
    			width_six_right, 
    			height_six_right, Gravity.LEFT | Gravity.CENTER_VERTICAL);
    }
    
    public FrameLayout.LayoutParams fpm_Video9_5()
    {
    	return new FrameLayout.LayoutParams(
    			width_six_right, 
    			height_six_right, Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
    }
    
    public FrameLayout.LayoutParams fpm_Video9_6()
    {
    	return new FrameLayout.LayoutParams(
    			width_six_right, 
    			height_six_right, Gravity.RIGHT | Gravity.CENTER_VERTICAL);
    }
    
    public FrameLayout.LayoutParams fpm_Video9_7()
    {
    	FrameLayout.LayoutParams fpm = new FrameLayout.LayoutParams(
    			width_six_right, 
    			height_six_right, Gravity.LEFT | Gravity.CENTER_VERTICAL);
    	// Bottom row: pushed down by height/3 to row 480.
    	fpm.topMargin = height / 3;
        return fpm;
    }
    
    public FrameLayout.LayoutParams fpm_Video9_8()
    {
    	FrameLayout.LayoutParams fpm = new FrameLayout.LayoutParams(
    			width_six_right, 
    			height_six_right, Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
    	fpm.topMargin = height / 3;
        return fpm;
    }
    
    public FrameLayout.LayoutParams fpm_Video9_9()
    {
    	FrameLayout.LayoutParams fpm = new FrameLayout.LayoutParams(
    			width_six_right, 
    			height_six_right, Gravity.RIGHT | Gravity.CENTER_VERTICAL);
    	fpm.topMargin = height / 3;
        return fpm;
    }
}
