/*
 * Drives the meeting room screen: it draws a caption over a video window, reacts to taps on video
 * windows, and runs the chat box and a text notepad. SetBitmapMyVideo renders the caption text
 * into a bitmap and sets it on the window's myVideoBmp view. It then places that view using the
 * room type, the layout state, the number of videos and whether the own-video close button is
 * shown. A tap on a video window toggles the bottom menu and the per-window video info. Chat text
 * is wrapped in HTML, appended to a static transcript, passed to the native layer and announced
 * through mHandler. Notes are written to and read from a file path that is also saved in shared
 * preferences.
 */
package com.gallelor.android.ActiveMeeting7;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.lanrator.utils.AppMessage;
import cn.com.lanrator.view.AutoFitTextureView;

import com.belrelor.android.Natives.NativeFuncs;
import com.serenegiant.common.BaseActivity1;
import com.serenegiant.usb.CameraDialog;
import com.gallelor.android.domain.ConfigEntity;
import com.gallelor.android.util.LayoutParamSet;
import com.gallelor.android.util.MySurfaceCLS;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;

//会议房间界面的显示
public class ActiveMeeting7Activity extends BaseActivity1 implements View.OnTouchListener,View.OnClickListener,CameraDialog.CameraDialogParent
{
	/**
	 * Shared static handler: sendText posts message 1029 through it, so it must be set before any
	 * chat is sent.
	 */
	public static MainHandler mHandler;

	//视频位置大小配置信息业务
	public LayoutParamSet mParamSet=null;

	public ConfigEntity configEntity; //系统配置信息
	
	/**
	 * One entry per video window, indexed by nID; demo-room captions always use entry 0. onTouch
	 * walks m_RcvVideoMaxCount + 1 entries, so the list must hold at least that many.
	 */
	public static ArrayList<MySurfaceCLS> m_MySurfaceList;

	/**
	 * Chat transcript built up by sendText; being static, it outlives any single activity
	 * instance.
	 */
	private static String mStrRcvText;
	/**
	 * Starting note path; saveNote overwrites it with whatever is typed in its dialog.
	 */
	static String mNotefilePath = "/mnt/sdcard/note.txt";//记事本保存地址
	protected static String mUserName = null;

	public static boolean m_ShowMyVideoCloseBtn = true;
	
	public static boolean m_ShowVideoInfo = false;//是否显示视频信息（网速、网址等）
	public static int m_roomtype = 0;//显示为产品房间(0)或演示房间(1)
	public static int m_nShowMyVideoImg = -1;//显示自己视频口的摄像头图片
	public static int m_RcvVideoMaxCount = 3;//接收视频数
	/**
	 * Reference size in which m_osd_left and m_osd_top are given; custom caption positions scale
	 * by dwidth/nMouldWidth and dheight/nMouldHeight.
	 */
	public static int nMouldWidth = 0;//用于判断OSD位置而填写的
	public static int nMouldHeight = 0;//用于判断OSD位置而填写的	
	public static boolean m_isUsbCamera = false;  //是否是USB摄像头，默认不是（用USBcamera的本地视频）
	public static boolean m_CanCamera2Device = false;
	public int mLayoutState;

	private static Boolean mbExpand = false;
	/**
	 * Set in the demo-room branch to dwidth*16/1280, so a 1920-wide window gets a 24 px inset.
	 */
	public int m_bianjieIndex;//显示区边界留空宽度
	
    /**
     * Packed color: red is taken from the lowest byte, green from the next, blue from the third;
     * only applied when m_osd_size is above zero.
     */
    public static int m_osd_color = -1;//设置字体颜色
    public static int m_osd_size = -1;//设置字体大小
    public static int m_osd_pos = -1;//设置字体显示位置	
	public static int m_osd_left = -1;//设置字体左上角x坐标	
	public static int m_osd_top = -1;//设置字体左上角y坐标

	public ImageView m_imageView3;

	//显示/隐藏信息条
	public void SetBitmapMyVideo(String strShow, int left, int top, 
			int bottom , int dwidth,int dheight,boolean bTextSize, int nID, int nlen )
	{
		// The caption is the nickname when one is set, else strShow; nID picks the window, while
		// nlen and top/bottom tell windows apart inside a layout. Any exception is swallowed,
		// leaving the caption as it was.
		String myStr;
		if(configEntity.m_nickName.equals(""))  //没有用户昵称
		{
			myStr = strShow;
		}
		else
			myStr = configEntity.m_nickName;
		
		try{
			 // Full-width brackets are swapped for ASCII ones before measuring.
			 myStr = myStr.replace("（", "(");
			 myStr = myStr.replace("）", ")");
		} catch(Exception e){};

        try 
        {
	        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	        paint.setColor(Color.WHITE);
	        paint.setAntiAlias(true);
	        paint.setFilterBitmap(true);

	        // Custom size scales from a 1280-wide reference: m_osd_size 48 on a 640-wide window
	        // gives 24 px. Color 0x00FF8000 unpacks to R=0x00, G=0x80, B=0xFF.
	        if(m_osd_size >0)
        	{
        		int nR,nG,nB;
	        	nR = m_osd_color&0x000000ff;
        		nG = (m_osd_color&0x0000ff00)>>8;
        		nB = (m_osd_color&0x00ff0000)>>16;
        		
        		int nlen123 = dwidth*m_osd_size/1280;

	    		paint.setTextSize(nlen123);
	    		paint.setColor(Color.rgb(nR, nG, nB));
        	}
        	else
        	{
        		// Default size depends on getStrlength: above 20 gives dwidth*64/1280, else
        		// dwidth*96/1280, so 64 or 96 px on a 1280-wide window; with bTextSize false it is
        		// a fixed 18.
        		int nlen123 = (int)((getStrlength(myStr)>20)?(dwidth*64/1280):(dwidth*96/1280));

		        if(bTextSize)
		        {
					paint.setTextSize(nlen123);
		        }
		        else
		        {
					paint.setTextSize(18.0f);		        	
		        }
        	}
	        
	        Matrix matrix = new Matrix();
	       
	        Rect rtTitle = new Rect();
	        paint.getTextBounds(myStr, 0, myStr.length(),rtTitle);
	        // The bitmap fits the measured text bounds plus 5 px. The height also adds
	        // rtTitle.bottom so that parts below the baseline fit; the text is drawn with its
	        // baseline at the bounds height.
	        int nWidthTmp = (int)rtTitle.width()+5;
	        int nHeightTmp = (int)rtTitle.height()+rtTitle.bottom+5;
	        Bitmap bitmapTest = Bitmap.createBitmap(nWidthTmp,nHeightTmp,Bitmap.Config.ARGB_8888);

	        Canvas canvasTest = new Canvas(bitmapTest);
	        canvasTest.setMatrix(matrix);
	        canvasTest.drawText(myStr, 0, rtTitle.height(), paint);
	        canvasTest.save();
	        canvasTest.restore();
	        
			m_MySurfaceList.get(nID).myVideoBmp.setImageBitmap(bitmapTest);

			int left1 = left, top1 = top;

	        int nLayAmountViews = this.getVideoCount();
	        if(m_roomtype != 1)//非演示房间
	        {
		        int cur_bottom = 0;
		        if(nLayAmountViews == 0)
		        {
		        	cur_bottom = mParamSet.height;
		        }
		        else if(nLayAmountViews == 1)
		        {
		        	cur_bottom = mParamSet.height/2 - dheight/2;
		        }
		        else  if(nLayAmountViews == 2)
		        {
		        	cur_bottom = mParamSet.height/2;
		        }
		        else if(nLayAmountViews == 3)
		        {
		        	cur_bottom = mParamSet.height/2;
		        }
		        
		        // In layout 5, captions are centred on a column at width/4 or width*3/4. For the
		        // lower pair, top adds width*3/16: at 1280×720 with a 40 px caption, top =
		        // 360-40+240 = 560.
		        if(mLayoutState == 5) 
		        {
					if(m_ShowMyVideoCloseBtn)
					{
						if(nLayAmountViews == 0)
						{
							left1 = (mParamSet.width/2-nWidthTmp/2);
							top1 = ( mParamSet.height-nHeightTmp); 
						}
						else if(nLayAmountViews == 1)
						{
							if(nID == 0)
							{
								left1 = (mParamSet.width/4-nWidthTmp/2);
								top1 = ( mParamSet.height/2 -nHeightTmp)+(mParamSet.width*3)/16; 
							}
							else
							{
								left1 = (mParamSet.width/4*3-nWidthTmp/2) ;
								top1 = ( mParamSet.height/2 - nHeightTmp)+(mParamSet.width*3)/16;
							}
						}
						else if(nLayAmountViews == 2)
						{
							// nlen 51 puts the caption at the foot of the upper half, shifted by
							// left; any other value puts it at the screen bottom.
							if(nlen == 51)
							{
								left1 = (left +mParamSet.width/4-nWidthTmp/2);
								top1 = ( mParamSet.height/2 -nHeightTmp); 
							}
							else
							{
								left1 = (left +mParamSet.width/2-nWidthTmp/2);
								top1 = ( mParamSet.height-nHeightTmp); 
							}			
						}
						else if(nLayAmountViews == 3)
						{
							if(nlen == 19)
							{
								left1 = mParamSet.width/4-nWidthTmp/2;
							}
							else
							{
								left1 = mParamSet.width/4*3-nWidthTmp/2;
							}
							
							// A top greater than bottom selects the lower row; otherwise the
							// caption sits at the foot of the upper half.
							if(top > bottom)
							{
								top1 = mParamSet.height-nHeightTmp; 
							}
							else
							{
								top1 = mParamSet.height/2 - nHeightTmp;
							}
						}	
					}
					else
					{
						// Without the close button, a zero video count shrinks the caption to 0×0
						// at the origin, hiding it. The window ids used here are 1 and 2 rather
						// than 0 and 1.
						if(nLayAmountViews == 0)
						{
							left1 = 0;
							top1 = 0; 
							nWidthTmp = 0;
							nHeightTmp = 0;
						}
						else if(nLayAmountViews == 1)
						{
							left1 = (mParamSet.width/2-nWidthTmp/2);
							top1 = ( mParamSet.height-nHeightTmp); 
						}
						else if(nLayAmountViews == 2)
						{
							if(nID == 1)
							{
								left1 = (mParamSet.width/4-nWidthTmp/2);
								top1 = ( mParamSet.height/2 -nHeightTmp)+(mParamSet.width*3)/16; 
							}
							else if(nID == 2)
							{
								left1 = (mParamSet.width/4*3-nWidthTmp/2);
								top1 = ( mParamSet.height/2 -nHeightTmp)+(mParamSet.width*3)/16;
							}
						}
						else if(nLayAmountViews == 3)
						{
							if(nlen == 51)
							{
								left1 = (left +mParamSet.width/4-nWidthTmp/2);
								top1 = ( mParamSet.height/2 -nHeightTmp); 
							}
							else
							{
								left1 = (left +mParamSet.width/2-nWidthTmp/2);
								top1 = ( mParamSet.height-nHeightTmp); 
							}
						}					
					}
		        }
		        else  if(mLayoutState == 0)//默认排版方式
		        {
					if(m_ShowMyVideoCloseBtn)
					{
						// Windows starting at or beyond two video widths are raised first, then
						// their caption, then m_imageView3. Doing it in this order keeps the later
						// views on top of the video.
						if(left >= (mParamSet.width_video*2))
						{ 
							//USB摄像头的本端视频不调整层次
							if(!(m_isUsbCamera && (nID == 0)))
							{
								// The Camera2 path shows own video in mTextureView instead of the
								// surface, so that view is the one raised.
								if(m_CanCamera2Device && (nID == 0))
								{
									mTextureView.bringToFront();
								}
								else
								{
									m_MySurfaceList.get(nID).m_mySurface.bringToFront(); 
								}
							}
							m_MySurfaceList.get(nID).myVideoBmp.bringToFront(); 
							m_imageView3.bringToFront(); 
						}

						if(nLayAmountViews == 0)
						{
							left1 = (mParamSet.width/2-nWidthTmp/2);
							top1 = ( mParamSet.height-nHeightTmp); 
						}
						else if(nlen == 51)
						{
							left1 = (mParamSet.width/2-nWidthTmp/2);
							top1 = ( mParamSet.height-nHeightTmp); 
						}
						else
						{
							left1 = (left +mParamSet.width_video/2-nWidthTmp/2);
							top1 = (	 mParamSet.height-nHeightTmp); 
						}					
					}
					else
					{
						if(nLayAmountViews == 0)
						{
							left1 = 0;
							top1 = 0; 
							nWidthTmp = 0;
							nHeightTmp = 0;
						}
						else
						{
							left1 = left;
						}
						
						// This nlen check overrides the left1 set just above; the non-51 branch
						// builds on left1, which is 0 when no videos are laid out.
						if(nlen == 51)
						{
							left1 = (mParamSet.width/2-nWidthTmp/2);
							top1 = ( mParamSet.height-nHeightTmp); 
						}
						else
						{
							left1 = (left1 +mParamSet.width_video/2-nWidthTmp/2);
							top1 = (	 mParamSet.height-nHeightTmp); 
						}
					}	
		        }
		        else
		        {    
					// Any other layout state hides the caption by giving it zero size.
					left1 = 0;
					top1 = 0; 
					nWidthTmp = 0;
					nHeightTmp = 0;
		        }
		        
	        	// The caption's parent is cast to FrameLayout, and the params from fpm_MyVideoBmp
	        	// are applied through it.
	        	FrameLayout parent = (FrameLayout) m_MySurfaceList.get(nID).myVideoBmp.getParent();
				parent.updateViewLayout(m_MySurfaceList.get(nID).myVideoBmp, mParamSet.fpm_MyVideoBmp(left1, top1, nWidthTmp, nHeightTmp));
			}
			else
			{
				// Demo room: the caption on window 0 is placed by m_osd_pos. Values 1–6 choose
				// left/centre/right at the top or bottom, inset by m_bianjieIndex; 0 means custom,
				// and anything else falls back to bottom centre.
				m_bianjieIndex = dwidth*16/1280;
				
				if(m_osd_pos == 1)//左上
				{
					updateViewPosition(m_MySurfaceList.get(0).myVideoBmp, mParamSet.fpm_MyVideoBmp( m_bianjieIndex+left, m_bianjieIndex+top, nWidthTmp, nHeightTmp));
				}
				else if(m_osd_pos == 2)//中上
				{
					updateViewPosition(m_MySurfaceList.get(0).myVideoBmp, mParamSet.fpm_MyVideoBmp(left+dwidth/2-nWidthTmp/2, m_bianjieIndex+top, nWidthTmp, nHeightTmp));
				}
				else if(m_osd_pos== 3)//右上
				{
					updateViewPosition(m_MySurfaceList.get(0).myVideoBmp, mParamSet.fpm_MyVideoBmp( left+dwidth-nWidthTmp-m_bianjieIndex, m_bianjieIndex+top, nWidthTmp, nHeightTmp));
				}
				else if(m_osd_pos == 4)//左下
				{
					updateViewPosition(m_MySurfaceList.get(0).myVideoBmp, mParamSet.fpm_MyVideoBmp( left+m_bianjieIndex, top+dheight-nHeightTmp-m_bianjieIndex, nWidthTmp, nHeightTmp));
				}
				else if(m_osd_pos == 5)//中下
				{
					updateViewPosition(m_MySurfaceList.get(0).myVideoBmp, mParamSet.fpm_MyVideoBmp( left+dwidth/2-nWidthTmp/2, top+dheight-nHeightTmp-m_bianjieIndex, nWidthTmp, nHeightTmp));
				}
				else if(m_osd_pos == 6)//右下
				{
					updateViewPosition(m_MySurfaceList.get(0).myVideoBmp, mParamSet.fpm_MyVideoBmp( left+dwidth-nWidthTmp-m_bianjieIndex, top+dheight-nHeightTmp-m_bianjieIndex, nWidthTmp, nHeightTmp));
				}
				else if(m_osd_pos == 0)//自定义
				{				
					// This condition reduces to close button shown and m_nShowMyVideoImg not 1.
					// Example: m_osd_left 100, nMouldWidth 1280, dwidth 640 gives x = left + 50 +
					// inset.
					if(m_ShowMyVideoCloseBtn && !(m_ShowMyVideoCloseBtn && m_nShowMyVideoImg == 1))
					{
						updateViewPosition(m_MySurfaceList.get(0).myVideoBmp, mParamSet.fpm_MyVideoBmp( (left+m_osd_left*dwidth/nMouldWidth)+m_bianjieIndex,(top+m_osd_top*dheight/nMouldHeight)+m_bianjieIndex, nWidthTmp, nHeightTmp));
					}
					else
					{
						updateViewPosition(m_MySurfaceList.get(0).myVideoBmp, mParamSet.fpm_MyVideoBmp(left+dwidth/2-nWidthTmp/2+m_bianjieIndex, top+dheight-nHeightTmp-m_bianjieIndex, nWidthTmp, nHeightTmp));
					}
				}
				else//中下
				{
					updateViewPosition(m_MySurfaceList.get(0).myVideoBmp, mParamSet.fpm_MyVideoBmp(left+dwidth/2-nWidthTmp/2+m_bianjieIndex, top+dheight-nHeightTmp-m_bianjieIndex, nWidthTmp, nHeightTmp));
				}
        	}
			
		} catch(Exception e){};
	}

	public synchronized void dropView(View v, int video_id)
	{
	}	

	//点击视频口：显示返回菜单或隐藏底部菜单并刷新视频信息显示
	@Override
	public synchronized boolean onTouch(View v, MotionEvent event)
	{
		// A cancelled gesture is consumed with no other effect.
		if(event.getAction() == event.ACTION_CANCEL)
		{
			Log.d("onTouch", "ACTION_CANCEL");
			return true;
		}

		// Masked action 0 is ACTION_DOWN, so only the first touch of a gesture acts; ids 1003–1014
		// are the video windows.
		if((event.getAction()&MotionEvent.ACTION_MASK)==0)
		{
			int id1 = v.getId();    		
	    	if(id1 >= 1003 && id1 <= 1012 || id1 == 1013 || id1 == 1014)     //按下视频口
			{
				// With the bottom bar hidden, a tap shows the return menu button. Otherwise it
				// hides the bar and applies the config's video-info setting to every window and
				// both lost-packet labels.
				if(layout_bottom.getVisibility() == View.GONE)
				{
            		showReturnMenuBtn(false);
				}
				else
				{
					m_ShowVideoInfo = configEntity.isShowVideoInfo;
					if(m_ShowVideoInfo)  //显示视频信息
					{
						for(int i = 0; i<(m_RcvVideoMaxCount+1);i++)
						{
							m_MySurfaceList.get(i).m_ShowVideoInfo.setVisibility(View.VISIBLE);
						}
						m_lost_pack_1.setVisibility(View.VISIBLE);
						m_lost_pack_2.setVisibility(View.VISIBLE);
					}
					else   //隐藏视频信息
					{
						for(int i = 0; i<(m_RcvVideoMaxCount+1);i++)
						{
							m_MySurfaceList.get(i).m_ShowVideoInfo.setVisibility(View.GONE);
						}
						m_lost_pack_1.setVisibility(View.GONE);
						m_lost_pack_2.setVisibility(View.GONE);
					}
					layout_bottom.setVisibility(View.GONE);

					SetInfoShow();
				}
				// Runs on every video-window tap, whichever branch was taken.
				SetMessageSurfaceIndex();			
			}
		}
    	
		// Always consumes the event, so views underneath never see it.
		return true;
	}

	//如果返回TRUE 则触屏事件为在rect矩形内 否则为非
	public boolean GetPointIsRect(Point p, Rect r)
	{
		// Comparisons are strict, so edge points are outside: (0,50) against rect (0,0,100,100)
		// gives false.
		if((p.x>r.left) && (p.y>r.top) && (p.x<r.right) && (p.y<r.bottom))
		{
			return true;
		}
		else
		{
			return false;
		}
	}	


	private void expandChatView(Boolean state)
	{
		// Opening hides mBottomLayChat and swaps the menu icon; mbExpand is static and is read by
		// initTopWindow.
		if(state)
		{
			mbExpand = true;
			lay_chatText.setVisibility(View.VISIBLE);
			lay_chatText.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.imm_push_down_in));
			if(mBottomLayChat.getVisibility() == View.VISIBLE)
			{			
				mBottomLayChat.setVisibility(View.GONE);
			}
			
			m_imageViewchat.setImageResource(R.drawable.imm_btn_click_menu7);
		}
		else
		{
			mbExpand = false;
			lay_chatText.setVisibility(View.GONE);
			lay_chatText.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.imm_push_down_out));
			m_imageViewchat.setImageResource(R.drawable.imm_btn_click_menu2);
		}
	}

	public void initTopWindow()
	{
		// Collapses the chat only if it is open; unlike expandChatView(false), it leaves
		// m_imageViewchat's image unchanged.
		if(mbExpand)
		{
			mbExpand = false;
			lay_chatText.setVisibility(View.GONE);
			lay_chatText.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.imm_push_down_out));
		}
	}	
	
	//发送聊天信息
	private void sendText()
	{
		String text = mChatInput.getText().toString();
		// Empty input, or a user barred by UserStatus.bBanText, only clears the box.
		if(text.equals("") || UserStatus.bBanText)
		{
			mChatInput.setText("");
			return;
		}
		
		// Name and text are HTML-encoded before wrapping. The same string goes to the local
		// transcript and to the native call as default-charset bytes with their length, then
		// message 1029 is posted.
		String name = TextUtils.htmlEncode(String.valueOf(mUserName));
		String out = "<span style=\"font-size:10pt;line-height:18pt\"><Font face=宋体 color=228800><a href=\"iapp:userid="+ UserStatus.mMyUserID + "\">" +
		name+ ":</a>&nbsp;"+ TextUtils.htmlEncode(text) + "<br>  </Font></span>";
		mStrRcvText += out;
		NativeFuncs.nativeChatText(out.getBytes(), out.getBytes().length);
		
		Message ms = AppMessage.GetMessage(mHandler, 1029);
		mHandler.sendMessage(ms);
		
		mChatInput.setText("");
	}
	
	private EditText editFile;
	//保存笔记
	private Boolean saveNote()
	{
		// An empty note shows a toast and returns false. Otherwise it returns true once the dialog
		// is shown, before anything is written; the write happens in the OK handler.
		final String text = mEditNote.getText().toString();
		if(text.equals(""))
		{
			Toast.makeText(this, mNotefilePath+getString(R.string.imm_note_empty), Toast.LENGTH_SHORT).show();
			return false;
		}
		
		editFile = new EditText(this);
		
		if(!mNotefilePath.equals(""))
			editFile.setText(mNotefilePath);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.imm_dlg_note_title));
        builder.setView(editFile);        
        builder.setPositiveButton(getString(R.string.imm_ok), new DialogInterface.OnClickListener() {
			
			public void onClick(DialogInterface dialog, int which) {
				// The typed path replaces the static path even if the write later fails.
				mNotefilePath = editFile.getText().toString();
				File file = new File(mNotefilePath);
			 	try {
					FileOutputStream fout = new FileOutputStream(file);
					if (file.exists()) {
						fout.write(text.getBytes());
						fout.flush();
						fout.close();
						Toast.makeText(ActiveMeeting7Activity.this, getString(R.string.imm_note_save_success), Toast.LENGTH_SHORT).show();
						//保存配置信息
						SharedPreferences preferences = getSharedPreferences("ACTIVEMEETING_PREF", 0);
						Editor editor = preferences.edit();    
						editor.putString("NotePath",mNotefilePath);
						editor.commit();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
        builder.setNegativeButton (getString(R.string.imm_cancel1), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {}
        } );
        builder.create().show();		
		return true;
	}
	//载入笔记
	private Boolean loadNote()
	{
		// Reads the whole file into a buffer sized by available() and decodes it with the default
		// charset. Returns true only when the text reached mEditNote; errors are logged and give
		// false.
		if(mNotefilePath.equals("")) return false;
		
		File file = new File(mNotefilePath);
		
		try {
			FileInputStream fin = new FileInputStream(file);   //获取FileInputStream对象
			if (file.exists()) {
				byte[] buffer = new byte[fin.available()];
				fin.read(buffer);
				String sData = new String(buffer);
				mEditNote.setText(sData);			
				fin.close();
				return true;
			} else
				Toast.makeText(this, getString(R.string.imm_note_not_fond), Toast.LENGTH_SHORT).show();
		} catch (Exception e) 
		{
			Log.d("ActiveMeeting", "loadNote error!");
			e.printStackTrace();
		}
		return false;
	}
	//显示笔记本
	private void showNotepad(Boolean state)
	{
		if(state)
		{
			// Shows or hides the notepad panel with matching slide animations.
			lay_Notepad.setVisibility(View.VISIBLE);
			lay_Notepad.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.imm_push_down_in));
		}
		else
		{
			lay_Notepad.setVisibility(View.GONE);
			lay_Notepad.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.imm_push_down_out));
		}
	}	

	//窗口控件
	private LinearLayout mBottomLayChat = null;
	private LinearLayout lay_Notepad = null; 
	private LinearLayout lay_chatText = null;	
	private EditText mChatInput = null;	
	private EditText mEditNote = null;		
    public ImageView m_imageViewchat;
    private TextView m_lost_pack_1,m_lost_pack_2;
	/**
	 * Its visibility decides which branch onTouch takes.
	 */
	LinearLayout layout_bottom = null;

	/**
	 * Used in place of the own-video surface when m_CanCamera2Device is set.
	 */
	public AutoFitTextureView mTextureView;
}
