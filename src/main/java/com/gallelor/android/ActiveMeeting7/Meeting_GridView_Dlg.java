/*
 * Shows the meeting's participants in a paged list dialog and holds the admin controls for room
 * mode, invitations and user video. updateUserList rebuilds the view: SetUserlist filters and
 * sorts the activity's user map into mUserList1, one page of up to ten users is copied into
 * mUserList2 (the list the UserListAdapter shows), details are requested for that page, and the
 * mode and count labels are set. SetAdminMode handles a chosen user's video, casting it through
 * SetCastUserVideo when admin casting applies and otherwise opening or closing it directly. Room
 * mode lives in the static UserStatus flags, which the room-mode click toggles and reports to the
 * native layer.
 */
package com.gallelor.android.ActiveMeeting7;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.lanrator.adapter.UserListAdapter;
import cn.com.lanrator.adapter.VideoShowInfoAdapter;
import cn.com.lanrator.utils.CommonUtil;
import cn.com.lanrator.utils.SpUtil;

import com.belrelor.android.Natives.NativeFuncs;
import com.gallelor.android.domain.ConfigEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class Meeting_GridView_Dlg extends Dialog implements View.OnClickListener {
	ListView m_meeting_gridView;
	TextView mCountOnline;
	/**
	 * All listed users after filtering and sorting; static, so each new dialog replaces the list
	 * for every reader.
	 */
	public static List<UserList.UserInfo> mUserList1;
	/**
	 * The users on the current page; the adapter is bound to this list object, so it is refilled
	 * in place rather than replaced.
	 */
	public static List<UserList.UserInfo> mUserList2;
	Button m_addusermsm;
	Button m_adduserphone,m_adduserweixin,m_uppagebtn,m_downpagebtn;
	ActiveMeeting7Activity m_context;
	private SharedPreferences sp;
	String strWX_APP_ID = "WX_APP_ID_PLACEHOLDER"; 
	LinearLayout imm_online_please_id_layout,imm_room_info_layout,imm_room_mode_layout;
	ImageView imm_room_mode_icon;
	TextView imm_room_info;
	private static ProgressDialog progressDialog;
	PopupWindow popupWindow;
	private ConfigEntity configEntity;
	/**
	 * Read from shared preferences under "userType", defaulting to 0.
	 */
	int userType=0;
	
    /**
     * Page size; with 25 users this gives pages of 10, 10 and 5.
     */
    private int m_pageshowusersum=10;
    /**
     * One-based page number, clamped into 1..m_sumPage by updateUserList.
     */
    public int m_curPage=1;
    public int m_sumPage = 1;
    /**
     * Snapshot of the activity's user map values, taken again on each SetUserlist.
     */
    List<UserList.UserInfo> mappingList = null;
    
    private  String[] texts = null;   
    private  int[] images = null;
    Button m_room_mode =null;
    Button m_online_please_id =null;
    private Dialog mDlgVideoSelect = null;
  	private LinearLayout layVideoSelect = null;
  	private ListView mListVideoSelect = null;
  	UserListAdapter adapter =null;
	
	/**
	 * The context must be an ActiveMeeting7Activity or the cast throws; setContentView must come
	 * before init so findViewById finds the views, and init must come before updateUserList, which
	 * uses the page buttons and labels.
	 */
	public Meeting_GridView_Dlg(Context context, int theme) {
		super(context, theme);
		m_context = (ActiveMeeting7Activity) context;
		setContentView(R.layout.imm_layout_meetlist_gridview);
		mUserList1 = new ArrayList<UserList.UserInfo>();
		mUserList2=new ArrayList<UserList.UserInfo>();
		mappingList = new ArrayList<UserList.UserInfo>(ActiveMeeting7Activity.mUserList.m_usermap.values());
		
		sp = SpUtil.getSharePerference(m_context);
	    userType = sp.getInt("userType", 0);

		init();
		updateUserList();
		
	}
	/**
	 * Built lazily by SetAdminMode the first time a user with more than two capture entries is
	 * chosen, then reused for later users.
	 */
	private void initDialogVideoSelect() {
  	  mDlgVideoSelect = new Dialog(m_context, android.R.style.Theme_Panel);
  	  layVideoSelect = (LinearLayout) m_context.inflater.inflate(R.layout.imm_list_video_select, null);
  	  mListVideoSelect = (ListView)layVideoSelect.findViewById(R.id.imm_listview_videoselect);
  	  mDlgVideoSelect.setCanceledOnTouchOutside(true);	//点击外面Dialog消失  
  	  mDlgVideoSelect.setContentView(layVideoSelect);
  	}
	/**
	 * An empty user map returns at once, leaving lists and views as they were; any exception later
	 * on is caught and dropped, so a failure part-way can leave the views partly updated.
	 */
	public void updateUserList() {
		try {
			if (ActiveMeeting7Activity.mUserList.m_usermap.size() == 0) {
				return;
			}
			SetUserlist();
			mUserList2.clear();
			  // Page count is the ceiling of users over page size: 20 users gives 20%10==0, so 2
			  // pages; 25 users gives 25/10+1 = 3; 0 listed users gives 0/10+1 = 1 page.
			  if(mUserList1.size()%m_pageshowusersum==0 && mUserList1.size()>0)
			    {
				  m_sumPage=mUserList1.size()/m_pageshowusersum;
			    }else
			    {
				  m_sumPage=mUserList1.size()/m_pageshowusersum+1;
			    }
			    if(m_sumPage>1)
				{
			    	m_uppagebtn.setVisibility(View.VISIBLE);
			    	m_downpagebtn.setVisibility(View.VISIBLE);
				}
			    else
				{
			    	m_uppagebtn.setVisibility(View.GONE);
			    	m_downpagebtn.setVisibility(View.GONE);
				}
			    // Keeps the current page valid when the user list shrinks, e.g. page 3 of 3
			    // becomes page 2 once only 20 users remain.
			    if(m_curPage>m_sumPage)
			    	{
			    	 m_curPage=m_sumPage;
			     }
			     if(m_sumPage!=1)
			    {
			      mUserList2.clear();
			      int j=0;
			      // Copies up to ten users starting at (page-1)*10; on page 3 of 25 users it
			      // copies indexes 20 to 24 and stops at the end of the list.
			      for(int i=(m_curPage-1)*m_pageshowusersum;i<mUserList1.size();i++)
			    {
			      mUserList2.add(mUserList1.get(i));
			      j++;
			     if(j==m_pageshowusersum)
			    {
			      break;
			     }
			    }
              }
			  else
			    {
			     // With a single page, every user is shown and the page is reset to 1.
			     m_curPage=1;
			     for(int i=0;i<mUserList1.size();i++)
			    {
			      mUserList2.add(mUserList1.get(i));
			    }
			   }
			 GetNativeAskUserDetails();
			// The adapter is created once around mUserList2; later refreshes only notify it, which
			// works because mUserList2 is the same object refilled above.
			if (null == m_meeting_gridView.getAdapter()) {
				 adapter = new UserListAdapter(m_context, mUserList2,
						Meeting_GridView_Dlg.this);
				m_meeting_gridView.setAdapter(adapter);
			} else {
				((UserListAdapter) m_meeting_gridView.getAdapter())
						.notifyDataSetChanged();
			}
			 // Users without admin control get the invite and mode rows hidden and a read-only
			 // room label built from the admin and speak-free flags, the room name and the room
			 // id.
			 if (!UserStatus.isAdminControl()) {
					imm_online_please_id_layout.setClickable(false);
					imm_room_mode_layout.setClickable(false);
					imm_online_please_id_layout.setVisibility(View.GONE);
					imm_room_mode_layout.setVisibility(View.GONE);
					m_online_please_id.setTextColor(m_context.getResources().getColor(R.color.imm_gray_font));
					m_room_mode.setTextColor(m_context.getResources().getColor(R.color.imm_gray_font));
					
					if(UserStatus.bAdminMode && !UserStatus.bSpeakFreeMode){
						imm_room_info.setText(m_context.getString(R.string.imm_room_mode_master)+
								" "+ActiveMeeting7Activity.mRoomName+"("+ActiveMeeting7Activity.m_roomid+")");
					}else if(UserStatus.bAdminMode && UserStatus.bSpeakFreeMode){
						imm_room_info.setText(m_context.getString(R.string.imm_room_mode_master_free)+
								" "+ActiveMeeting7Activity.mRoomName+"("+ActiveMeeting7Activity.m_roomid+")");
					}else if(!UserStatus.bAdminMode && UserStatus.bSpeakFreeMode){
						imm_room_info.setText(m_context.getString(R.string.imm_room_mode_free)+
								" "+ActiveMeeting7Activity.mRoomName+"("+ActiveMeeting7Activity.m_roomid+")");
					}else{
						imm_room_info.setText(m_context.getString(R.string.imm_room_mode_free_no)+
								" "+ActiveMeeting7Activity.mRoomName+"("+ActiveMeeting7Activity.m_roomid+")");
					}
				}else{
					
					 // For admin users the invite row is hidden when CommonUtil.getResourceID
					 // returns a positive id for the name held in imm_is_hide_room_invite.
					 if(CommonUtil.getResourceID(m_context, m_context.getString(R.string.imm_is_hide_room_invite), "string", 0)>0)
					 {
						imm_online_please_id_layout.setVisibility(View.GONE);  
					 }
					
					imm_room_info_layout.setVisibility(View.GONE);
					if(UserStatus.bAdminMode){
						m_room_mode.setText(m_context.getString(R.string.imm_room_mode_close_master));
						imm_room_mode_icon.setImageResource(R.drawable.imm_room_mode_icon_master);
					}else{
						m_room_mode.setText(m_context.getString(R.string.imm_room_mode_open_master));
						imm_room_mode_icon.setImageResource(R.drawable.imm_room_mode_icon_free);
					}
				}
			 // The count shows the size of the whole filtered list, not the current page.
			 Spanned imm_count_online=Html.fromHtml(String.format((m_context.getString(R.string.imm_count_online)),mUserList1.size()));
			 mCountOnline.setText(imm_count_online);

	} catch (Exception e) {
		}
		
	}
	/**
	 * Capture entry 0 is the all-channels entry, so real channels start at index 1: more than two
	 * entries opens a picker, exactly two means one real channel at index 1, and fewer uses
	 * channel 0 as a whole-user toggle.
	 */
	public void SetAdminMode(final UserList.UserInfo user) {
	
			if(user.getCapCount()>2)
			{
				
				if(mDlgVideoSelect==null){
                     initDialogVideoSelect();	
                    }
				// The picker's rows follow the user's capture array, so a row position is also an
				// index into getCapArray.
				VideoShowInfoAdapter adp = new VideoShowInfoAdapter(m_context,user.getCapArray());
			
				mListVideoSelect.setAdapter(adp);
				mListVideoSelect.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				
				@Override
					public void onItemClick(AdapterView<?> parent, View view, int position,
							long id) {
						
						// the first entry stands for all video channels
						if(position==0)
						{
							for(int i = 1;i<user.getCapCount();i++)
							{
								// Each channel is cast on its own; when casting does not apply,
								// that channel is opened or closed directly instead.
								if(SetCastUserVideo(user, user.userID, user.getCapArray().get(i).getChannel(), true)==false)
								{
									NativeFuncs.nativeOpenCloseVideo(user.userID, user.getCapArray().get(i).getChannel());
								}
							}
						}else{
							if(SetCastUserVideo(user, user.userID, user.getCapArray().get(position).getChannel(), true)==true)
							{   mDlgVideoSelect.dismiss();
							    return;}
							int cannel = user.getCapArray().get(position).getChannel();
							NativeFuncs.nativeOpenCloseVideo(user.userID, cannel);
							Log.i("meetinggridview", "user.userID="+user.userID+"   cannel="+cannel);
						}
						mDlgVideoSelect.dismiss();
					}
				});
				mDlgVideoSelect.show();	
			}else if(user.getCapCount()==2){
				int cannel = user.getCapArray().get(1).getChannel();
				Log.i("meetinggridview", "user.userID="+user.userID+"   cannel="+cannel);
				// 2，发送命令给服务器，打开自己的摄像头(或者关闭) 
				if(SetCastUserVideo(user, user.userID, cannel, true))
				{
					return;
				}
				NativeFuncs.nativeOpenCloseVideo(user.userID,cannel);
			}else{
			
			    if(SetCastUserVideo(user, user.userID, 0, false)==true)
			    {
			    	return;
			    }
				NativeFuncs.nativeOpenCloseVideo(user.userID,0);
			}
	
	}
	
	/**
	 * Returns true only when room type is 0, admin mode is on and this user has admin control;
	 * after toggling the cast it returns true, and callers then skip nativeOpenCloseVideo. Any
	 * other case does nothing and returns false.
	 */
	public  boolean SetCastUserVideo(UserList.UserInfo user, int userid, int cannel, boolean isSelectType) {
		
		if (ActiveMeeting7Activity.m_roomtype == 0 && UserStatus.bAdminMode && UserStatus.isAdminControl()) {
			if (isSelectType) {
				// With a channel chosen, the matching capture entry's showing state decides the
				// direction: a showing channel has video and voice cast off, any other has them
				// cast on.
				for(int i=0;i<user.getCapArray().size();i++){
   		
				if (user.getCapArray().get(i).getChannel() == cannel) {
					if(user.uos.arrVidCap.get(i).isShowing()){
						NativeFuncs.nativeCastUserVideo(userid, cannel, false);
						NativeFuncs.nativeCastUserVoice(userid, false);
					} else {
						NativeFuncs.nativeCastUserVideo(userid, cannel, true);
						NativeFuncs.nativeCastUserVoice(userid, true);
					}
				}
				}
			} else {
				// Without a channel choice, the user's ST_VIDEOCAST status bit decides whether
				// casting is turned off or on.
				if ((user.status & UserStatus.ST_VIDEOCAST) != 0) {
					NativeFuncs.nativeCastUserVideo(userid, cannel, false);
					NativeFuncs.nativeCastUserVoice(userid, false);
				} else {
					NativeFuncs.nativeCastUserVideo(userid, cannel, true);
					NativeFuncs.nativeCastUserVoice(userid, true);
				}
			}

		}else{
			return false;
		}
		
		return true;
	}

	private void showPopUp(View view) {
		// 用于PopupWindow的View
		LinearLayout contentView = new LinearLayout(m_context);
		contentView.setBackgroundColor(Color.GRAY);
		 LinearLayout lay2 =(LinearLayout)(m_context.inflater.inflate(R.layout.imm_fenpingdlg, null));
		contentView.addView(lay2);
		// The popup is 120 by 120 pixels and is placed so its bottom edge meets the view's top.
		popupWindow = new PopupWindow(contentView, 120, 120);
		popupWindow.setFocusable(true);
		popupWindow.setOutsideTouchable(true);
		// 设置背景
		popupWindow.setBackgroundDrawable(new BitmapDrawable());
		int[] location = new int[2];
		view.getLocationOnScreen(location); // 获得view在Screen中的位置
		popupWindow.showAtLocation(view, Gravity.NO_GRAVITY, location[0],
				location[1] - popupWindow.getHeight()); // 新窗口出现在view的左上角
	}

	/**
	 * Assumes the list already has a UserListAdapter; with at least one row it selects the first
	 * row and moves focus into the list.
	 */
	public void SetFocusableBtn() {
		if (((UserListAdapter) m_meeting_gridView.getAdapter()).getCount() > 0) {
			m_meeting_gridView.setSelection(0);
			m_meeting_gridView.setFocusable(true);
			m_meeting_gridView.setFocusableInTouchMode(true);
			m_meeting_gridView.requestFocus();
		}

	}
	public void init() {
		 m_uppagebtn = (Button)findViewById(R.id.uppagebtn);
		 m_downpagebtn = (Button)findViewById(R.id.downpagebtn);
		 m_downpagebtn.setOnClickListener(this);
		 m_uppagebtn.setOnClickListener(this);
		// The page buttons stay hidden until updateUserList finds more than one page.
		m_downpagebtn.setVisibility(View.GONE);
		m_uppagebtn.setVisibility(View.GONE);
		m_meeting_gridView = (ListView) findViewById(R.id.imm_gridview_meetingid);
		mCountOnline = (TextView) findViewById(R.id.imm_tvCount);
		m_addusermsm = (Button) findViewById(R.id.imm_adduser);
		m_adduserphone = (Button) findViewById(R.id.imm_adduserphone);
		m_adduserweixin = (Button) findViewById(R.id.imm_adduserweixin);
		m_room_mode = (Button) findViewById(R.id.imm_room_mode);
		m_online_please_id = (Button) findViewById(R.id.imm_online_please_id);
		imm_room_info = (TextView) findViewById(R.id.imm_room_info);
		imm_room_mode_icon = (ImageView) findViewById(R.id.imm_room_mode_icon);
		imm_room_mode_layout = (LinearLayout) findViewById(R.id.imm_room_mode_layout);
		imm_online_please_id_layout = (LinearLayout) findViewById(R.id.imm_online_please_id_layout);
		imm_room_info_layout = (LinearLayout) findViewById(R.id.imm_room_info_layout);
		imm_room_info.setSelected(true);
		
		m_addusermsm.setOnClickListener(this);
		m_adduserphone.setOnClickListener(this);
		m_adduserweixin.setOnClickListener(this);
		imm_room_mode_layout.setOnClickListener(this);
		imm_online_please_id_layout.setOnClickListener(this);
			m_adduserweixin.setVisibility(View.VISIBLE);
		
		if (!UserStatus.isAdminControl()) {
			imm_online_please_id_layout.setClickable(false);
			imm_room_mode_layout.setClickable(false);
			imm_online_please_id_layout.setVisibility(View.GONE);
			imm_room_mode_layout.setVisibility(View.GONE);
			m_online_please_id.setTextColor(m_context.getResources().getColor(R.color.imm_gray_font));
			m_room_mode.setTextColor(m_context.getResources().getColor(R.color.imm_gray_font));
			
			if((UserStatus.bAdminMode)){
				imm_room_info.setText(m_context.getString(R.string.imm_room_mode_master)+
						" "+ActiveMeeting7Activity.mRoomName+"("+ActiveMeeting7Activity.m_roomid+")");
			}else{
				imm_room_info.setText(m_context.getString(R.string.imm_room_mode_free)+
						" "+ActiveMeeting7Activity.mRoomName+"("+ActiveMeeting7Activity.m_roomid+")");
			}
		}else{
			
			// The invite row is kept only when the server uses UTF-8.
			if(!ActiveMeeting7Activity.mbServerUtf8)
			 {
				imm_online_please_id_layout.setVisibility(View.GONE);  
			 }
			imm_room_info_layout.setVisibility(View.GONE);
			if(UserStatus.bAdminMode){
				m_room_mode.setText(m_context.getString(R.string.imm_room_mode_close_master));
				imm_room_mode_icon.setImageResource(R.drawable.imm_room_mode_icon_master);
			}else{
				m_room_mode.setText(m_context.getString(R.string.imm_room_mode_open_master));
				imm_room_mode_icon.setImageResource(R.drawable.imm_room_mode_icon_free);
			}
		}
		
		// The phone and WeChat invite buttons always end hidden, whatever was set above.
		m_adduserweixin.setVisibility(View.GONE);
		m_adduserphone.setVisibility(View.GONE);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.imm_online_please_id_layout) {
			m_context.goInviteActivityInputActivity();
		} else if (id == R.id.imm_adduser) {
			m_context.goInviteActivityInputActivity();
		} else if (id == R.id.imm_adduserphone) {
			m_context.goCallPhoneActivity();
		} else if (id == R.id.imm_adduserweixin) {
			// WeChat invitation does nothing here
		} else if (id == R.id.imm_room_mode_layout) {
			// Turning admin mode off also turns speak-free mode on, and turning it on turns
			// speak-free off; the local flag is flipped before the native calls are sent.
			if (UserStatus.bAdminMode) {
				UserStatus.bAdminMode = !UserStatus.bAdminMode;
				NativeFuncs.nativeChangeClassStatus(UserStatus.TUT_ADMIN_MODE, false);
				NativeFuncs.nativeChangeClassStatus(UserStatus.TUT_SPEAKFREE_MODE, true);
				m_context.CloseAdminMode();
			} else {
				UserStatus.bAdminMode = !UserStatus.bAdminMode;
				NativeFuncs.nativeChangeClassStatus(UserStatus.TUT_ADMIN_MODE, true);
				NativeFuncs.nativeChangeClassStatus(UserStatus.TUT_SPEAKFREE_MODE, false);
				// In room type 0 with admin control, switching admin mode on first clears all
				// existing casts before opening speech.
				if (ActiveMeeting7Activity.m_roomtype == 0 && UserStatus.isAdminControl()) {
					NativeFuncs.nativeCastUserVideo(0, 0, false);// 取消所有视频
					NativeFuncs.nativeCastUserVoice(0, false);// 取消所有语音
					m_context.SpeakOpen();
				}
				m_context.OpenbAdminMode(true);
			}
			// m_firstIsAdmin is set only when the room ends up in admin mode and is never cleared
			// here.
			if (UserStatus.bAdminMode) {
				ActiveMeeting7Activity.m_firstIsAdmin = true;
			}
			// Refreshes the mode label and, in admin mode, the user's own video cast.
			Setm_AdminMode_BtnShow();
		} else if (id == R.id.uppagebtn) {
			// Paging stops at either end with a toast instead of wrapping around.
			if (m_curPage > 1) {
				m_curPage = m_curPage - 1;
				updateUserList();
			} else {
				Toast.makeText(m_context, "已经到第一页", Toast.LENGTH_SHORT).show();
			}
		} else if (id == R.id.downpagebtn) {
			if (m_curPage < m_sumPage) {
				m_curPage = m_curPage + 1;
				GetNativeAskUserDetails();
				updateUserList();
			} else {
				Toast.makeText(m_context, "已经到最后一页", Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * Any open dialog is closed first, which nulls the shared field, so a fresh ProgressDialog is
	 * made for the given activity each time; exceptions are caught and dropped.
	 */
	public static void showProgressDialog(CallPhoneActivity photoActivity) {  
		try {
			closeProgressDialog();
			if (progressDialog == null) {
				progressDialog = new ProgressDialog(photoActivity,
						R.style.imm_dialog);
			}
			progressDialog.setMessage("正在拨号，请稍后");
			progressDialog.show();
		} catch (Exception e) {
		}
	}

	/**
	 * Nulls the static reference after dismissing so the next show builds a new dialog.
	 */
	public static void closeProgressDialog() {
		try {
			if (progressDialog != null && progressDialog != null) {
				progressDialog.dismiss();
				progressDialog = null;
			}
		} catch (Exception e) {
		}

	}
	/**
	 * Acts only for users with admin control.
	 */
	public void Setm_AdminMode_BtnShow(){
			if (UserStatus.isAdminControl()) {
				if (!UserStatus.bAdminMode) {
						m_room_mode.setText(m_context.getString(R.string.imm_room_mode_open_master));
						// Leaving admin mode marks speech as needing its first open again;
						// entering it clears that mark.
						m_context.m_firstSpeakOpen = true;
					
				} else {
					m_room_mode.setText(m_context.getString(R.string.imm_room_mode_close_master));
					
					// A non-assistant admin in room type 0 has their own channel-0 video cast on
					// or off according to m_ShowMyVideoCloseBtn.
					if(!UserStatus.bIsAssistant)
					{
						if (ActiveMeeting7Activity.m_roomtype == 0)
						{
				    		if(ActiveMeeting7Activity.m_ShowMyVideoCloseBtn)
							{
								NativeFuncs.nativeCastUserVideo(UserStatus.mMyUserID, 0, true);
							}else{
								NativeFuncs.nativeCastUserVideo(UserStatus.mMyUserID, 0, false);
							}	
						}
					}
					
					if (m_context.m_firstSpeakOpen) {
						m_context.m_firstSpeakOpen = false;
					}
				}
			}
	}
	
	/**
	 * Rebuilds mUserList1 from a fresh copy of the user map, leaving out users of the three
	 * excluded types.
	 */
	public void SetUserlist() {
		mUserList1.clear();
		mappingList.clear();	
		mappingList = new ArrayList<UserList.UserInfo>(
					ActiveMeeting7Activity.mUserList.m_usermap.values());

		// users of type 15, 31 and 32 are not listed
		for (int i = 0; i < mappingList.size(); i++) {
			if ((mappingList.get(i).type != 15)&&(mappingList.get(i).type != 32)&&(mappingList.get(i).type != 31))
			{
				mUserList1.add(mappingList.get(i));
			}
		}
		
		// Orders by collection ascending, then by userID ascending; e.g. (collection 0, id 7)
		// comes before (0, 9), and both come before (1, 2).
		Collections.sort(mUserList1, new Comparator<UserList.UserInfo>() {

			@Override
			public int compare(UserList.UserInfo lhs, UserList.UserInfo rhs) {
				if (lhs.collection > rhs.collection) {
					return 1;
				} else if (lhs.collection == rhs.collection) {
					if (lhs.userID > rhs.userID) {
						return 1;
					} else {
						return -1;
					}
				} else {
					return -1;
				}

			}
		});
	}

	/**
	 * Only the current page is asked for; setting m_GetUserDetail before the request keeps later
	 * refreshes from asking again for a user whose details have not yet arrived.
	 */
	public void GetNativeAskUserDetails() {
		// ask once for the details of each user on the current page that has none yet
		for (int i = 0; i < mUserList2.size(); i++) {
			if (mUserList2.get(i).bHaveGetDetailsInfo == 0
					&& !mUserList2.get(i).m_GetUserDetail) {
				mUserList2.get(i).m_GetUserDetail = true;
				NativeFuncs.nativeAskUserDetails(mUserList2.get(i).userID);
			}
		}
	}
}
