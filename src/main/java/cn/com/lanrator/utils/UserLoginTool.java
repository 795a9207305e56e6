/*
 * Runs a login and meeting-entry flow against a server given as "host" or "host:port". The public
 * entry points store the address, port, passwords, nickname and cid in fields and post an HTTP
 * request on an AsyncTask. When the task finishes, it reports a numeric status through
 * NativeCallback. The listener registered in the constructor handles the same status codes: 2 and
 * 1 for login, 4 and 3 for room info. It turns them into Handler messages using the what codes
 * defined below. All requests share these fields, so each new call overwrites the values of the
 * one before.
 */
package cn.com.lanrator.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import cn.com.lanrator.parser.GetRoomParser;
import cn.com.lanrator.parser.LoginUserParser;
import cn.com.lanrator.vo.LoginUserInfo;
import cn.com.lanrator.vo.MeetingInfo;
import cn.com.lanrator.vo.Request;
import cn.com.lanrator.vo.RoomVo;

import com.belrelor.android.Natives.NativeCallback;
import com.belrelor.android.Natives.NativeFuncs;
import com.belrelor.android.Natives.UserLoginStatusCls;
import com.gallelor.android.ActiveMeeting7.ActiveMeeting7Activity;
import com.gallelor.android.ActiveMeeting7.R;
import com.gallelor.android.ActiveMeeting7.UDPServer;

import java.util.TreeMap;

public class UserLoginTool {

	private UserLoginStatusCls m_UserLoginStatusCls = null;
	private NativeCallback.OnNativeCallbackListener m_OnNativeCallbackListener = null;
	private Context m_context = null;
	private Handler m_handler = null;
	public LoginUserInfo mUserLoginInfo = null;
	public RoomVo mCurRoom = null;


	/**
	 * Keeps the caller's Handler as the target for every result message and caches the preferences
	 * in sp for UserLoginTask. It also initialises the natives and registers the listener, which
	 * stays in place until SetCallbackNull replaces it.
	 */
	public UserLoginTool(Context context, Handler handler) {
		m_context = context;
		m_handler = handler;
		sp = SpUtil.getSharePerference(m_context);
		
		NativeFuncs.init();

		m_UserLoginStatusCls = new UserLoginStatusCls(m_context, m_handler);
		UserLoginStatusCls.SetUserLoginStatusCls(m_UserLoginStatusCls);

		m_OnNativeCallbackListener = new NativeCallback.OnNativeCallbackListener() {
			@Override
			public void callbackiactiveStatusCallIPCallback(int nAckState) {
				Log.i("UserLoginTool", "callbackiactiveStatusCallIPCallback nAckState=" + nAckState);
			}

			@Override
			public void callbackiactiveStatusCallback(byte[] sdata, int nLen) {
				Log.i("UserLoginTool", "callbackiactiveStatusCallback nLen=" + nLen);
			}

			@Override
			public void callbackScrData(int len, int type) {

			}

			@Override
			public void callbackEWBData(byte[] data, int i, int type) {

			}

			@SuppressWarnings("unused")
			@Override
			public void callbackStatus(byte[] data, int datalen, int status) {
				Log.i("UserLoginTool", "callbackStatus status=" + status);
				try {
					// A login-failure payload starts with a 4-byte little-endian error code, which
					// is passed on as arg1 with what set to handleruserloginfaild.
					if (status == ActiveMeeting7Activity.CNTS_LoginFailed) {
						byte[] byteLen = new byte[4];
						System.arraycopy(data, 0, byteLen, 0, 4);
						int errorcode = UDPServer.toIntegerLE(byteLen);

						Message msg = new Message();
						msg.arg1 = errorcode;
						msg.what = handleruserloginfaild;
						m_handler.sendMessage(msg);
						Log.i("UserLoginTool", "callbackStatus errorcode=" + errorcode);
					} else if (status == ActiveMeeting7Activity.CNTS_RoomList) {
						Message msg = new Message();						 
						msg.what = handleruserloginsuccess;
						m_handler.sendMessage(msg);
					} else if (status == 31) {
						// skip a length-prefixed block, then read the length-prefixed DB call address
						byte[] byteLen = new byte[4];
						System.arraycopy(data, 0, byteLen, 0, 4);
						int iSDBCallCount = UDPServer.toIntegerLE(byteLen);
						// Worked offsets: if the first word reads 6, the address length is read
						// from bytes 10 to 13 and the address bytes start at offset 14.
						int iSize = 4 + iSDBCallCount;
						System.arraycopy(data, iSize, byteLen, 0, 4);
						int iCount = UDPServer.toIntegerLE(byteLen);
						byte[] strByte = new byte[iCount];
						System.arraycopy(data, iSize + 4, strByte, 0, iCount);
						// The string is decoded with the platform default charset, and the result
						// is saved to preferences for later use.
						String strDBCALLAddress = new String(strByte);
						SharedPreferences share = SpUtil.getSharePerference(m_context);
						SharedPreferences.Editor editor = share.edit();
						editor.putString("strDBCALLAddress", strDBCALLAddress);
						editor.commit();

						Log.i("UserLoginTool", "UserLoginTool strDBCALLAddress=" + strDBCALLAddress);

					} else {
						Message msg = new Message();
						msg.what = handleruserloginfaild;
						m_handler.sendMessage(msg);
					}
				} catch (Exception e) {
				}
			}

			@SuppressWarnings("unused")
			@Override
			public void callbackVideoData(int type, int iPort, int len) {
			}

			@Override
			public void callbackVocData(byte[] data, int i) {
				Log.i("UserLoginTool", "callbackVocData nLen=" + i);
			}

			@Override
			public void Callbackopengl(int i) {
			}

			@SuppressWarnings("unused")
			@Override
			public void callbackUserLoginStatus(int status) {
				try {
					// 2 and 1 are the values UserLoginTask reports for success and failure.
					if (status == 2) {
						Message msg = new Message();
						msg.what = handleruserloginsuccess;
						m_handler.sendMessage(msg);
					} else if (status == 1) {
						Message msg = new Message();
						msg.what = handleruserloginfaild;
						// requestCode is the HTTP code copied by UserLoginTask, or 0 when there
						// was no response at all.
						msg.arg1 = mUserLoginInfo.requestCode;
						m_handler.sendMessage(msg);
					}
				} catch (Exception e) {
				}
			}

			@SuppressWarnings("unused")
			@Override
			public void callbackMeetingInfoStatus(int status) {
				try {
					if (status == 4) {
						if (mCurRoom != null) {
							// The room's password must equal the one given to EnterMeeting or
							// JoinMeeting. A mismatch reports 10001, and a missing room reports
							// 10002.
							if (mCurRoom.roomPwd.equals(mRoomPass)) {
								Message msg = new Message();
								msg.what = handlerGetRoomIdsuccess;
								// The caller's cid replaces the one on the fetched room before it
								// is used or handed out.
								mCurRoom.cid = mThirdPartyCid;
								// With auto-join on, the message carries no obj and the meeting
								// starts here. With it off, the room goes out as obj so the
								// Handler can decide.
								if(getIsAutoJoinRoom()){
									m_handler.sendMessage(msg);
									startMeeting(mCurRoom);	
								}else{
									msg.obj = mCurRoom;									
									m_handler.sendMessage(msg);							
								}
							} else {
								Message msg = new Message();
								msg.what = handlerGetRoomIdfaild;
								msg.arg1 = 10001;
								m_handler.sendMessage(msg);
							}
						} else {
							Message msg = new Message();
							msg.what = handlerGetRoomIdfaild;
							msg.arg1 = 10002;
							m_handler.sendMessage(msg);
						}
					} else if (status == 3) {
						Message msg = new Message();
						msg.what = handlerGetRoomIdfaild;
						// GetRoomInfoTast sets resCode on its placeholder room: the server's code,
						// or 0 when nothing came back.
						msg.arg1 = mCurRoom.resCode;
						m_handler.sendMessage(msg);
					}
				} catch (Exception e) {
				}
			}
		};
		NativeCallback.setOnCallbackListener(m_OnNativeCallbackListener);
	}

	/**
	 * Defaults to true, so rooms are joined at once unless setAutoJoinRoom(false) is called first.
	 */
	private boolean isAutoJoinRoom = true;
	private SharedPreferences sp = null;
	/**
	 * Values for Message.what that the Handler receives: login fail or success, then room lookup
	 * fail or success.
	 */
	public static final int handleruserloginfaild = 1;
	public static final int handleruserloginsuccess = 2;
	public static final int handlerGetRoomIdfaild = 3;
	public static final int handlerGetRoomIdsuccess = 4;  
	public String mUserPass = "";
	public String mMcuAddress = "";
	public String mMcuPort = "";
	
	
	public String mRoomPass = "";
	public String mNickName = "";
	public String mThirdPartyCid = "";

	public void setAutoJoinRoom(boolean makeAutoJoinRoom) {
		isAutoJoinRoom = makeAutoJoinRoom;
	}
	
	public void Login(String address,String username,String pass){  
		
		if(address.indexOf(":")>0){
			String[] ss = address.split(":");
			if (ss!=null && ss.length==2) {
				mMcuAddress = ss[0];
				mMcuPort = ss[1];
			}
		}else{
			mMcuAddress = address;
			mMcuPort = "";
			
			SharedPreferences share = SpUtil.getSharePerference(m_context);
			SharedPreferences.Editor editor = share.edit();  			 
			editor.putString("join_et_server1_port", ""); 
			editor.commit();
		}
		mUserPass = pass;
		
		Request request = new Request();
		request.context = m_context;
		request.mMcuIpStr = mMcuAddress;
		if(!CommonUtil.isBlank(mMcuPort)) {
			request.mMcuPortStr = mMcuPort;
		}
		// requestUrl holds a resource id, found by using the value of one string resource as the
		// name of another.
		request.requestUrl = m_context.getResources().getIdentifier(
				m_context.getString(R.string.imm_sdk_api_method_user_login_third_party), "string", m_context.getPackageName());
		request.jsonParser = new LoginUserParser();
		TreeMap<String, String> dataMap = new TreeMap<String, String>();  
		dataMap.put("username", username);
		dataMap.put("password", pass);
		request.requestDataMap = dataMap;
		// The result comes back in UserLoginTask.onPostExecute, which reports status 2 or 1.
		UserLoginTask task = new UserLoginTask();
		task.execute(request);
		
	}
	
	/**
	 * Looks up the room by cid over HTTP and keeps the room password, nickname and cid. The
	 * listener's status-4 branch later uses them to check the password and start the meeting.
	 */
	public void EnterMeeting(String nickname,String address,String cid,String roompass){
 		if(address.indexOf(":")>0){
			String[] ss = address.split(":");
			if (ss!=null && ss.length==2) {
				mMcuAddress = ss[0];
				mMcuPort = ss[1];
			}
		}else{
			mMcuAddress = address;
			mMcuPort = "";
			
			SharedPreferences share = SpUtil.getSharePerference(m_context);
			SharedPreferences.Editor editor = share.edit();  			 
			editor.putString("join_et_server1_port", ""); 
			editor.commit();
		}
				
		mRoomPass = roompass;
		mNickName = nickname;
		mThirdPartyCid = cid;
		
		Request request = new Request();
		request.context = m_context;
		TreeMap<String, String> dataMap = new TreeMap<String, String>();
		dataMap.put("cid", cid);
		request.mMcuIpStr = mMcuAddress;
		if(!CommonUtil.isBlank(mMcuPort)) {
			request.mMcuPortStr = mMcuPort;
		}
		request.jsonParser = new GetRoomParser();
		request.requestUrl = m_context.getResources().getIdentifier(
				m_context.getString(R.string.imm_sdk_api_method_room_info_third_party), "string", m_context.getPackageName());
		request.requestDataMap = dataMap;

		GetRoomInfoTast getRoomInfoTast = new GetRoomInfoTast();
		getRoomInfoTast.execute(request);
	}
	
	   @SuppressWarnings("unused")
	public void UserLogin(String address,String username,String pass,String terminalId){		
		if(address.indexOf(":")>0){
			String[] ss = address.split(":");
			if (ss!=null && ss.length==2) {
				mMcuAddress = ss[0];
				mMcuPort = ss[1];
			}
		}else{
			mMcuAddress = address;
			mMcuPort = "";
			
			SharedPreferences share = SpUtil.getSharePerference(m_context);
			SharedPreferences.Editor editor = share.edit();  			 
			editor.putString("join_et_server1_port", ""); 
			editor.commit();
		}
		mUserPass = pass;
		
		Request request = new Request();
		request.context = m_context;
		request.mMcuIpStr = mMcuAddress;
		if(!CommonUtil.isBlank(mMcuPort)) {
			request.mMcuPortStr = mMcuPort;
		}
		request.requestUrl = m_context.getResources().getIdentifier(
				m_context.getString(R.string.imm_sdk_api_method_user_login_third_party), "string", m_context.getPackageName());
		request.jsonParser = new LoginUserParser();
		TreeMap<String, String> dataMap = new TreeMap<String, String>();  
		String clientId = "";
		if(!CommonUtil.isBlank(terminalId)) {
			clientId = terminalId;
		}
		int index = username.indexOf("@");
		if(mMcuAddress.equals("master.meetserver.example") && index > 0){
			username = username.substring(0, username.indexOf("@")) + "|" + username.substring(index+1, username.length());
			if(!CommonUtil.isBlank(clientId)) {
				dataMap.put("clientId", terminalId);
			}
		}
		dataMap.put("username", username);
		dataMap.put("password", pass);
		
		request.requestDataMap = dataMap;
		UserLoginTask task = new UserLoginTask();
		task.execute(request);		
	}
	
	
	/**
	 * Skips the HTTP lookup and builds the room locally with resCode 200, using the cid as roomId.
	 * Integer.parseInt throws NumberFormatException for a non-numeric cid. Because roomPwd is set
	 * from the same roompass, the status-4 password comparison compares the value with itself.
	 */
	public void JoinMeeting(String nickname,String address,String cid,String roompass){
		if(address.indexOf(":")>0){
			String[] ss = address.split(":");
			if (ss!=null && ss.length==2) {
				mMcuAddress = ss[0];
				mMcuPort = ss[1];
			}
		}else{
			mMcuAddress = address;
			mMcuPort = "";
			
			SharedPreferences share = SpUtil.getSharePerference(m_context);
			SharedPreferences.Editor editor = share.edit();  			 
			editor.putString("join_et_server1_port", ""); 
			editor.commit();
		}
				
		mRoomPass = roompass;
		mNickName = nickname;
		mThirdPartyCid = cid;
		
		mCurRoom = new RoomVo();
		mCurRoom.resCode = 200;
		mCurRoom.cid = mThirdPartyCid;
		mCurRoom.roomId = Integer.parseInt(mCurRoom.cid);
		mCurRoom.roomPwd = mRoomPass;
		
		NativeCallback.callbackMeetingInfoStatus(4);

	}
 
	public boolean getIsAutoJoinRoom(){
		return isAutoJoinRoom;
	}


	/**
	 * Runs the login POST off the main thread. It then reports 2 when requestCode is 200, and 1
	 * otherwise or when no response arrives.
	 */
	class UserLoginTask extends AsyncTask<Request, Void, LoginUserInfo> {
		// 可变长的输入参数，与AsyncTask.exucute()对应
		@Override
		protected LoginUserInfo doInBackground(Request... params) {
			LoginUserInfo returnVo = (LoginUserInfo) HttpUtil.submitPostData(params[0], "utf-8");
			return returnVo;
		}
		 
		@Override
		protected void onPostExecute(LoginUserInfo returnVo) {
			// 任务完成，通过result参数把结果传过来
			super.onPostExecute(returnVo);
			int userloginstatus = 0;  
			if (returnVo != null) {
				if (returnVo.requestCode == 200) {
					userloginstatus = 2;
					mUserLoginInfo = returnVo;
					UserLoginTool.this.mUserLoginInfo = mUserLoginInfo;
					// Saves the server, port and user details for later sessions. The typed
					// password goes under "password" and the server's password field under
					// "password_md5".
					SharedPreferences.Editor editor = sp.edit();
					editor.putString("join_et_server1", mMcuAddress);
					editor.putString("join_et_server1_port", mMcuPort);
					editor.putInt("userId", mUserLoginInfo.userId);
					editor.putString("loginname", mUserLoginInfo.username);
					editor.putString("password", mUserPass);
					editor.putString("password_md5", mUserLoginInfo.password);
					editor.putString("nickname", mUserLoginInfo.nickname);
					editor.putString("username", mUserLoginInfo.username);
					editor.putString("orgnumber", mUserLoginInfo.orgnumber);
					editor.putString("usernumber", mUserLoginInfo.usernumber);
					editor.putString("email", mUserLoginInfo.mailaddr);
					editor.putString("mphone", mUserLoginInfo.mphone);
					editor.putInt("userType", 1);
					editor.commit();
				}else{
					userloginstatus = 1;
					// On failure only requestCode is set, so the listener can pass it on as arg1.
					mUserLoginInfo = new LoginUserInfo();
					mUserLoginInfo.requestCode = returnVo.requestCode;
				}
			} else {
				userloginstatus = 1;
				mUserLoginInfo = new LoginUserInfo();
				mUserLoginInfo.requestCode = 0;
			}
			NativeCallback.callbackUserLoginStatus(userloginstatus);
		}
	}

	/**
	 * Fetches room info and reports 4 when resCode is 200, and 3 otherwise. On failure it replaces
	 * mCurRoom with a placeholder holding just the code, 0 when no response came.
	 */
	class GetRoomInfoTast extends AsyncTask<Request, Void, RoomVo> {
		// 可变长的输入参数，与AsyncTask.exucute()对应
		@SuppressWarnings("unchecked")
		@Override
		protected RoomVo doInBackground(Request... params) {
			RoomVo returnVo = (RoomVo) HttpUtil.submitPostData(params[0], "utf-8");
			return returnVo;
		}

		@Override
		protected void onPostExecute(RoomVo returnVo) {
			super.onPostExecute(returnVo);
			int meetinginfostatus = 0;
			if (returnVo != null) {
				if (returnVo.resCode == 200) {
					meetinginfostatus = 4;
					mCurRoom = returnVo;
				} else {
					mCurRoom = new RoomVo();
					mCurRoom.resCode = returnVo.resCode;
					meetinginfostatus = 3;
				}
			} else {
				mCurRoom = new RoomVo();
				mCurRoom.resCode = 0;
				meetinginfostatus = 3;
			}
			NativeCallback.callbackMeetingInfoStatus(meetinginfostatus);
		}
	}
	
	/**
	 * Builds the MeetingInfo from the stored address, port and nickname and starts the meeting. It
	 * shows a toast and returns if the host is blank. roomId comes from the parameter, while cid
	 * and roomPwd are read from the field; the listener passes the field itself, so both refer to
	 * the same room.
	 */
	private void startMeeting(RoomVo mCurRoom)
	{
		StartMeeting startMeeting = new StartMeeting();  		
		MeetingInfo meetinginfo = new MeetingInfo();
		meetinginfo.srvIP = mMcuAddress;
		if(!CommonUtil.isBlank(mMcuPort)) {
			meetinginfo.servertcpport = mMcuPort;
		}
		if(CommonUtil.isBlank(meetinginfo.srvIP)){
			CommonUtil.showToast(m_context, R.string.imm_join_room_mcuip_isnull, Toast.LENGTH_SHORT);
			return;
		}
		meetinginfo.roomId = mCurRoom.roomId;
		meetinginfo.meetingSerial = UserLoginTool.this.mCurRoom.cid;
		meetinginfo.roompass = UserLoginTool.this.mCurRoom.roomPwd;
		meetinginfo.isAnonymous = 1; // 0:非匿名登录；1：匿名登录
		meetinginfo.nickname = mNickName;
		startMeeting.start(m_context, meetinginfo); // 启动视频-进入会议
		
	}
	
	
	/**
	 * Passes null to NativeCallback.setOnCallbackListener in place of the listener set in the
	 * constructor.
	 */
	public void SetCallbackNull(){
		NativeCallback.setOnCallbackListener(null);
	}

}
