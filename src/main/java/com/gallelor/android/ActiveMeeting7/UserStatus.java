/*
 * Holds the local user's room and personal status as static flags and bit masks, and turns server
 * status packets into flag updates and handler messages for ActiveMeeting7Activity. Room packets
 * enter OnSetRoomStatus(byte[],int), which decodes two little-endian ints and hands them to the
 * int overload. User packets enter OnSetUserStatus, which for the own user id may first adjust the
 * video encoder and codec and then applies the bits in OnSetMyStatus. Local changes flow the other
 * way: the Set methods update a flag and call ChangeMyStatus, which reports to native code and the
 * user list. All flags are static, so every instance shares them, and the constructor resets most
 * of them.
 */
package com.gallelor.android.ActiveMeeting7;

import android.content.Context;
import android.os.Message;
import android.util.Log;

import com.belrelor.android.Natives.AppMessage;

import com.belrelor.android.Natives.NativeFuncs;

public class UserStatus {
	private static final String TAG_USERSTATUS = "UserStatus";
	
	/**
	 * Single-bit masks tested with &; a status word can carry several at once, and each set bit is
	 * handled on its own.
	 */
	public static int  ST_LOGINSRV     = 1;   //已登陆服务器
	public static int  ST_LOGINCLS     = 2;   //已登陆教室
	public static int  ST_VOICECAST    = 4;   //正在语音广播
	public static int  ST_VIDEOCAST    = 8;   //正在视频广播
	public static int  ST_HANDUP       = 32;  //正在举手
	public static int  ST_SPEAKER      = 0x100000;   //正在主讲
	public static int  ST_APPLAUD      = 0x2000000;  //是否被鼓掌
	public static int  ST_SMILE        = 0x4000000;
	/**
	 * TUT_ADMIN_MODE and TUT_SPEAKFREE_MODE are compared for equality with the "what" code of a
	 * room packet, not used as bit masks.
	 */
	public static int  TUT_ADMIN_MODE  = 20;	//set DocRole 用于普通讲堂 值为 (无)0 或 讲解模式 1 (展厅讲堂 值为 自由模式 0 或 控制模式 1)
	public static int  TUT_SPEAKFREE_MODE  = 39;	//(代表展厅讲堂  自由发言模式 ) 值为 0或 1 (0代表无发言(定我主讲状态)，1代表发言自由(开启摄像头))
	public static int  ST_EWBCAST = 0x00000010;  //正在展示电子白板
	public static int  ST_SCREENCAST = 0x00000040;  //正在屏幕共享
	
	public static int  ST_MOVIECAST = 0x0100;   //电影广播
	public static int  ST_WEBCAST = 0x0080;	//网页广播
	public static int  ST_ALWREC   = 0x0400;//随时录制 
	public static int  ST_LOCK    = 0x0200;   //教室锁定
	public static int  ST_WB       = 0x0800;   //是否有白板
	public static int  ST_BANTEXT = 0x400000;   //禁用文字
	public static int  ST_BAN_PLAYVOC = 0x20000000;   //禁用课件音	    
	public static int  ST_PHONE = 0x1000000;   //是电话用户
	public static int  ST_HAVE_PAN = 0x200000;   //屏幕滚动
	public static int  ST_HAVE_CAMERA = 0x800000;   //摄像头
	public static int  ST_BANP2P = 0x10000000;   //禁用申请与音视频
	public static int  ST_BANSENDFILE = 0x8000000;   //禁用文件上传
	
	/**
	 * Several masks below share values with each other (for example ST_ASSIS_CONTROL_STU and
	 * ST_GET_UHOST are both 0x10000), so the bit alone does not tell which meaning applies.
	 */
	public static int ST_ASSIS_VIDEO_CONTROL = 0x1000;   //助教视频控制
	public static int ST_ASSIS_AUDIO_CONTROL = 0x2000;   //助教音频控制
	public static int ST_ASSIS_SCREEN_CAST = 0x4000;   //助教录屏控制
	public static int ST_ASSIS_RUN_COURSE = 0x000008000;   //助教上下课控制
	public static int ST_ASSIS_CONTROL_STU = 0x00010000;   //助教控制学生
	public static int ST_RCV_STU_2_NORMAL = 0x00020000;   //接受分配到组
	
	public static int ST_GET_UHOST = 0x00010000;   //UHOST发言模式
	public static int ST_GET_FRIENDLIST = 0x4000;   //获取好友列表
	public static int ST_GET_GROUPLIST = 0x2000;	//获取群组列表
	public static int ST_GET_MSG = 0x1000;	//允许获取本地消息历史保存记录
	public static int ST_GET_COLLECTION = 0x00008000;   //获取个人收藏夹
	public static int ST_GET_DEPT_INFO = 0x00020000;   //获取组织结构
	public static int ST_GET_ALL_DEPT_USER = 0x00040000;   //获取组织结构用户数据


	public static boolean bAdminMode = false; 	//管理员状态			
	public static boolean bSpeakFreeMode = true; 	//展厅讲堂 自由发言模式			
	
	public static boolean bStartVoice = false;  //是否打开语音开关
	public static boolean bCanUseWb = false; //是否可以用白板
	public static boolean bStartVideo = false;  //是否打开视频开关
	
	public static boolean bCanplayerVoice =  true; //是否可以播放VoiceCast
	public static boolean bBanText =  false; //是否禁言
	public static boolean bHaveCamera =  false; //摄像头
	public static boolean bAllowRec = false; //随时录像
	public static boolean bSpeaker = false;	//正在主讲状态
	public static boolean bHandup = false;	//被举手
	public static boolean bApplaud = false;	//被掌声
	public static boolean bIsAdmin = false;	//管理员
	public static boolean bIsAssistant = false;	//助教
	public static boolean bRun_course = false;	//上下课
	public static boolean bH265Camera = false;	//是否为265摄像头
	
	/**
	 * Compared with the user id of each incoming user status packet; while it is 0, only a packet
	 * for user 0 counts as the own user.
	 */
	public static int mMyUserID = 0;
	public static UserList.UserInfo mMyuser = null;
	
	private ActiveMeeting7Activity mContext;
	
	//判断是否为管理员或者助教
	public static boolean isAdminControl(){
		if(bIsAdmin || bIsAssistant)
			return true;
		else
			return false;
	}
	public UserStatus(Context context)//构造时重置所有状态
	{
		// The cast throws ClassCastException if the context is not an ActiveMeeting7Activity.
		this.mContext = (ActiveMeeting7Activity) context; 
	
		// These resets change the shared statics for the whole process; bCanplayerVoice is left as
		// it was.
		bStartVoice = false;  		//是否打开语音开关
		bCanUseWb = false;  		//是否有白板 
		bHaveCamera = false;  		//是否有摄像头
		bSpeaker = false;    		//是否正在主讲
		bBanText = false;			//是否禁言
		bApplaud = false;   		//掌声
		bHandup  = false;   		//是否举手
		bAllowRec  = false;   		//随时录像
		bStartVideo = false;       	//打开视频开关
		bAdminMode = false; 		//普通讲堂模式 (展厅讲堂 自由模式 0或 控制模式 1)
		bSpeakFreeMode = true; 		//自由发言模式
		mMyUserID = 0;
		mMyuser  = null;
		bIsAdmin = false;  			//管理员
		bIsAssistant = false;		//助教
		bRun_course = false;		//上下课
		bH265Camera = false;	//是否为265摄像头
	}
		
	void OnSetRoomStatus(byte[] buffer,int len){
		// Packet layout is bytes 0..3 "what" and 4..7 "subwhat", both little-endian; for example
		// 14 00 00 00 01 00 00 00 gives what 20, subwhat 1, which turns admin mode on.
		if (len < 4) {//数据不足时直接返回
			return;
		}
		byte[] bt = new byte[4];
		System.arraycopy(buffer, 0, bt, 0, 4);			
		int what = UDPServer.toIntegerLE(bt);
		int subwhat=0;
		
		if(4 >= len ) return;
		System.arraycopy(buffer, 4, bt, 0, 4);	
		subwhat = UDPServer.toIntegerLE(bt);
		System.arraycopy(buffer, 8, bt, 0, 4);	
		
		OnSetRoomStatus(what, subwhat);
	}
	
	void OnSetRoomStatus(int what, int subwhat){

		// Only subwhat 0 or 1 is accepted here, and messages go out only when the mode actually
		// changes, so a repeated packet does nothing.
		if(what==TUT_ADMIN_MODE&&(subwhat==0||subwhat==1)){

			boolean bmode=(subwhat!=0);
			if(bAdminMode != bmode)
			{
				bAdminMode=bmode;					
				if (bAdminMode) {

					ActiveMeeting7Activity.m_firstIsAdmin = true;
					// Entering admin mode also marks m_firstIsAdmin and takes whiteboard use away
					// from this user.
					bCanUseWb = false;//是否有白板
					
					Message m =AppMessage.GetMessage(ActiveMeeting7Activity.mHandler,1047);
					ActiveMeeting7Activity.mHandler.sendMessage(m);

				}else {	

					Message m =AppMessage.GetMessage(ActiveMeeting7Activity.mHandler,1048);
					ActiveMeeting7Activity.mHandler.sendMessage(m);
				}
			}
		}

		if (what == TUT_SPEAKFREE_MODE) {
			// Any subwhat other than 1 counts as off.
			if (bSpeakFreeMode != (subwhat == 1)) {
				bSpeakFreeMode = (subwhat == 1);
				if(bSpeakFreeMode){

					Message m =AppMessage.GetMessage(ActiveMeeting7Activity.mHandler,1049);
					ActiveMeeting7Activity.mHandler.sendMessage(m);

				}else {	

					Message m =AppMessage.GetMessage(ActiveMeeting7Activity.mHandler,1050);
					ActiveMeeting7Activity.mHandler.sendMessage(m);
				}	
			}
		}
		// Runs on every call, even when neither mode changed.
		ActiveMeeting7Activity.surfaceEwb.notifyPermissionChange();

	}
	
	
	void OnSetUserStatus(byte[] buffer,int len){
		if (len < 4) {//数据不足时直接返回
			return;
		}
		
		byte[] bt = new byte[4];
		// Layout: bytes 0..3 user id, 4..7 status bits, byte 8 the on/off reason (sign-extended).
		// For the own user in room type 1 with the video cast bit, bytes 9..12 hold a count and
		// 13..16 two shorts, width then height.
		System.arraycopy(buffer, 0, bt, 0, 4);			
		int userid = UDPServer.toIntegerLE(bt);
		
		System.arraycopy(buffer, 4, bt, 0, 4);			
		int st= UDPServer.toIntegerLE(bt);
		
		if(8 >= len ) return;
		int reason = buffer[8];
		
		if(userid == UserStatus.mMyUserID)
		{
			try {
				if (ActiveMeeting7Activity.m_roomtype == 1
						&& (UserStatus.ST_VIDEOCAST & st) != 0) {

					int poolcnt = 0;
					System.arraycopy(buffer, 9, bt, 0, 4);
					poolcnt = UDPServer.toIntegerLE(bt);

					// Offset of the optional codec block: 13 without the size pair, 17 with it,
					// then one broadcast byte followed by a 4-byte codec id.
					int out = 13;
					if (13 < len) {
						System.arraycopy(buffer, 13, bt, 0, 2);
						short w = UDPServer.toShort(bt);
						System.arraycopy(buffer, 15, bt, 0, 2);
						short h = UDPServer.toShort(bt);
						out += 4;
						
						// Captured before ChangeEncode, so the earlier running state decides
						// whether compression is restarted afterwards.
						boolean running = ActiveMeeting7Activity.vidEncWnd != null
								&& ActiveMeeting7Activity.vidEncWnd.mEncoder != null
								&& ActiveMeeting7Activity.vidEncWnd.mEncoder.isRunning();
						if (ActiveMeeting7Activity.vidEncWnd != null
								&& ActiveMeeting7Activity.vidEncWnd
										.ChangeEncode(w)) {
							ActiveMeeting7Activity.vidEncWnd.StartPreview();
							if (running && ActiveMeeting7Activity.vidEncWnd.mEncoder != null)
								ActiveMeeting7Activity.vidEncWnd.mEncoder.StartVideoCompress();
						}
					}
					
					if (!ActiveMeeting7Activity.mbServerUtf8
							&& ActiveMeeting7Activity.m_isCanEncodeH265)// 服务器非UTF8且手机可硬编码时才判定编码
					{
						if (out < len) {
							byte[] bevidbrdcast = new byte[1];
							System.arraycopy(buffer, out, bevidbrdcast, 0, 1);
							int bcast = UDPServer.tobyte(bevidbrdcast);
							byte[] vidcodec = new byte[4];
							System.arraycopy(buffer, out + 1, vidcodec, 0, 4);
							int codeid = UDPServer.toIntegerLE(vidcodec);
							// The id is compared with Util.m_cmp265 (10); any other value takes
							// the H.264 branch.
							if (codeid == Util.m_cmp265) // 当前为265编码模式
							{
								if (!bH265Camera) {
									bH265Camera = true;
									if (ActiveMeeting7Activity.m_isUseEncodeH265// 配置为硬编码启用
											&& ActiveMeeting7Activity.vidEncWnd.isCompressing
											&& ActiveMeeting7Activity.m_isUseEncodeH265)// 播放过程中又来通知为265编码器
									{
										// Queues 1044 and then 1043, the codes OnSetMyStatus sends
										// for video off and video on; both are delayed 1000 ms,
										// and the handler delivers equal-time messages in the
										// order they were queued.
										Message m = AppMessage
												.GetMessage(
														ActiveMeeting7Activity.mHandler,
														1044);
										ActiveMeeting7Activity.mHandler
												.sendMessageDelayed(m, 1000);
										Message m1 = AppMessage
												.GetMessage(
														ActiveMeeting7Activity.mHandler,
														1043);
										ActiveMeeting7Activity.mHandler
												.sendMessageDelayed(m1, 1000);
									}
								}
							} else// 当前为264编码模式
							{
								if (bH265Camera) {
									bH265Camera = false;
									if (ActiveMeeting7Activity.vidEncWnd.isCompressing)// 处于播放过程中
									{
										Message m = AppMessage
												.GetMessage(
														ActiveMeeting7Activity.mHandler,
														1044);
										ActiveMeeting7Activity.mHandler
												.sendMessageDelayed(m, 1000);
										Message m1 = AppMessage
												.GetMessage(
														ActiveMeeting7Activity.mHandler,
														1043);
										ActiveMeeting7Activity.mHandler
												.sendMessageDelayed(m1, 1000);
									}
									Log
											.i("",
													"ST_VIDEOCAST 264 bcast="
															+ bcast
															+ " codeid="
															+ codeid);
								}
								bH265Camera = false;
							}
						}
					}
				}
			} catch (Exception e) {
			}
			
			OnSetMyStatus(st,reason);
		}
		
		// Sent for any user with the speaker bit, so the own user can also get 1045 a second time
		// from OnSetMyStatus.
		if((UserStatus.ST_SPEAKER & st)!=0)
		{
			Message m =AppMessage.GetMessage(ActiveMeeting7Activity.mHandler,1045);
			ActiveMeeting7Activity.mHandler.sendMessage(m);
		}
		
		// Always forwarded with the user id, status bits and reason so the UI can update that
		// user.
		Message m =AppMessage.GetMessage(ActiveMeeting7Activity.mHandler,1056,userid,st,reason);
		ActiveMeeting7Activity.mHandler.sendMessage(m);
	}
	
	//更新我自己的状态，收到USV_SETUSERSTATUS时
	void OnSetMyStatus(int st , int on)
	{
		// "on" is the packet's reason byte. For example, st = ST_VIDEOCAST | ST_SPEAKER (0x100008)
		// with on = 1 sets bStartVideo and bSpeaker and sends 1043 and then 1045.
		if((st & UserStatus.ST_VOICECAST)!=0)
		{
			if(on==1){
				Message m =AppMessage.GetMessage(ActiveMeeting7Activity.mHandler,1022);
				ActiveMeeting7Activity.mHandler.sendMessage(m);
			}else{
				Message m =AppMessage.GetMessage(ActiveMeeting7Activity.mHandler,1025);	
				ActiveMeeting7Activity.mHandler.sendMessage(m);
			}
		}
		
		//课件音
		if((st & UserStatus.ST_BAN_PLAYVOC)!=0)
		{
			// The bit means a ban, so playback is allowed only when on is 0.
			bCanplayerVoice = (on == 0);
			Message m =AppMessage.GetMessage(ActiveMeeting7Activity.mHandler,2005);	
			ActiveMeeting7Activity.mHandler.sendMessage(m);
		}
		
		if((st & UserStatus.ST_WB)!=0)
			bCanUseWb=(on==1);		

		if((st & UserStatus.ST_ALWREC)!=0)
			bAllowRec=(on==1);
		
		if((st & UserStatus.ST_BANTEXT)!=0)
		{
			bBanText = (on==1);
			Log.d(TAG_USERSTATUS, "On Set My Status bBanText = "+bBanText);
		}

		if((st & UserStatus.ST_VIDEOCAST)!=0)
		{
			bStartVideo = (on==1);
			Log.d(TAG_USERSTATUS, "On Set My Status bStartVideo = "+bStartVideo);
			
			if(bStartVideo)
			{
				Message m =AppMessage.GetMessage(ActiveMeeting7Activity.mHandler,1043);
				ActiveMeeting7Activity.mHandler.sendMessage(m);

			}else{
				Message m =AppMessage.GetMessage(ActiveMeeting7Activity.mHandler,1044);
				ActiveMeeting7Activity.mHandler.sendMessage(m);

			}
		}
		
		if((st & UserStatus.ST_SPEAKER)!=0)
		{
			bSpeaker = (on==1);		
			if(bSpeaker){
				Message m =AppMessage.GetMessage(ActiveMeeting7Activity.mHandler,1045);
				ActiveMeeting7Activity.mHandler.sendMessage(m);
			}else{
				Message m =AppMessage.GetMessage(ActiveMeeting7Activity.mHandler,1046);
				ActiveMeeting7Activity.mHandler.sendMessage(m);
			}
						 
		}		
		
		if((st & UserStatus.ST_ASSIS_RUN_COURSE)!=0)
		{
			bRun_course = (on==1);
		}

		ActiveMeeting7Activity.surfaceEwb.notifyPermissionChange();
		 
	}
		
	// 更新自己的状态并通知界面
	void ChangeMyStatus(int st, int on) {

		// The native layer is told first; message 1059 goes out only when the user list reports
		// that the own entry changed.
		NativeFuncs.nativeChangeStatus(st, on);
		if(ActiveMeeting7Activity.mUserList.onSetStatus(mMyUserID, st, on)){
			// 设置用户状态通知
			Message m = AppMessage.GetMessage(ActiveMeeting7Activity.mHandler,
					1059);
			ActiveMeeting7Activity.mHandler.sendMessage(m);
		}
	}
	
	void SetStartVoice(int on , boolean bjs) {
		// Returns early if the flag already matches, so repeated calls send nothing; any value
		// other than 1 counts as off.
		if (bStartVoice == (on == 1))
			return;

		bStartVoice = (on == 1);
		// With bjs the change goes through ChangeMyStatus; otherwise nativeCastVoice is called and
		// the user list is updated the same way.
		if (bjs) {
			ChangeMyStatus(UserStatus.ST_VOICECAST, on);
		} else {
			NativeFuncs.nativeCastVoice(UserStatus.ST_VOICECAST, on);// 设置收听开关
			if(ActiveMeeting7Activity.mUserList.onSetStatus(mMyUserID, UserStatus.ST_VOICECAST, on)){
				// 设置用户状态通知
				Message m = AppMessage.GetMessage(ActiveMeeting7Activity.mHandler,
						1059);
				ActiveMeeting7Activity.mHandler.sendMessage(m);
			}
		}
	}
	
	void SetHaveCamera(int on) {
		// Unlike SetStartVoice, these setters do not check for a change and always forward.
		bHaveCamera = (on == 1);
		ChangeMyStatus(UserStatus.ST_HAVE_CAMERA, on);	
	}
	
	void SetHandup(int on) {
		bHandup = (on == 1);
		ChangeMyStatus(UserStatus.ST_HANDUP, on);	
	}

	void setApplaud(int on) {
		bApplaud = (on == 1);
		ChangeMyStatus(UserStatus.ST_APPLAUD, on);
	}
	
}
