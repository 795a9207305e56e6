/*
 * Builds a login URL from a MeetingInfo, parses it back into login fields, and hands a composed
 * parameter string to the native connect call. StartMeetingStatus stores the info, getURL renders
 * it as "head:key=value&...", and getParameterByIntent splits that query into instance fields and
 * static flags on ActiveMeeting7Activity, then calls loginMeeting. loginMeeting picks one of four
 * layouts (LiveUC or not, anonymous or named), stores the result in m_params, and calls
 * SetCOnnectServer, which encodes it as GBK or default-charset bytes depending on mbServerUtf8.
 * The hid value comes from the last three MAC octets of the first non-loopback IPv4 interface.
 */
package com.belrelor.android.Natives;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import cn.com.lanrator.vo.MeetingInfo;

import com.gallelor.android.ActiveMeeting7.ActiveMeeting7Activity;
import com.gallelor.android.ActiveMeeting7.R;
import com.gallelor.android.ActiveMeeting7.UDPServer;
import com.gallelor.android.domain.ConfigEntity;
import com.gallelor.android.domain.ConfigService;

import java.io.File;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.List;

public class UserLoginStatusCls 
{
	/**
	 * Static and set from the "speakopen" key; a non-numeric value leaves the previous value in
	 * place.
	 */
	public static int m_speakopen;
	private Context m_context = null;
	private int mHID = 0;
	MeetingInfo m_info;
	
	private String TAG = "UserLoginStatusCls";
	/**
	 * First chosen by the URL head, then overridden by the ServerUTF8 key if that key is present.
	 */
	private boolean m_isLiveUC = false;
	/**
	 * Replaced by the parsed server IP whenever ServerUTF8 is nonzero.
	 */
	public String LIVEUC_SERVER = "master.meetinghost.example";
	private String txtRoomID = "";
	private String txtServerIP = "";


	private String txtEnterpriseName = "";
	/**
	 * Used only when the URL carries no srvtcpport value.
	 */
	private String txtServerPort = "11010";
	private String txtUserName = "";
	private String txtPasswordUser = "";
	private String txtPasswordMeeting = "";
	private String m_classpwd = "";
	private String loginGUID = "";
	private String loginAreaID = "";
	private String mRoomName = "";
	public int applyType = 0;
	public String m_params = "";
	//------------------------------------------
	public static Handler m_handlerStatus = null;
	public static void SetUserLoginStatusCls(UserLoginStatusCls handller)
	{
	}
	
	/**
	 * Computed once at class load and passed to native code before each connect.
	 */
	public static String mLocalFilePath = Environment.getExternalStorageDirectory().getPath()
			+ File.separator + "ActiveMeeting7/doc_download/";
	public UserLoginStatusCls(Context context, Handler hand)
	{
		m_context = context;
		// Kept in a static, so the handler from the most recently constructed instance is the one
		// shared.
		m_handlerStatus = hand;
	}
	
	/**
	 * 按会议信息连接服务
	 * @param info
	 */
	public void StartMeetingStatus(MeetingInfo info)
	{
		// getURL reads m_info, so it must be set first.
		m_info = info;
		String url = getURL();
		getParameterByIntent(url);
	}
	 
	private String getURL(){
		String loginURL = m_info.head;
		String serverip = m_info.srvIP;
		String entername = m_info.enterprisename;
		String nickname = m_info.nickname;
		String user = m_info.username;
		// If encoding throws, nickname and user keep their raw values; an empty username is
		// replaced by the encoded nickname.
		try {
			nickname =  URLEncoder.encode(m_info.nickname,"utf-8");
			if(!"".equals(user))
				user =  URLEncoder.encode(m_info.username,"utf-8");
			else
				user = nickname;
			}catch (Exception e) {
			}
		// Example: head "activemeeting" gives "activemeeting:SrvIP=...&..."; the parser takes
		// everything after the first colon.
		StringBuilder builder = new StringBuilder(loginURL + ":");
		builder.append("SrvIP=" + serverip + "&SrvUDPPort=8000&SrvTCPPort=" + m_info.servertcpport);
		builder.append("&Password=" + encodeValue(m_info.userpass) + "&RoomID=" + m_info.roomId + "&UserType=" + m_info.userType);
		builder.append("&AnonymousUser=" + m_info.isAnonymous);
		builder.append("&ClassPwd=" + encodeValue(m_info.roompass) + "&ServerUTF8=" + m_info.serverUTF8 + "&NameUTF8=2");
		builder.append("&nickname=" + nickname);
		builder.append("&EnterpriseName=" + encodeValue(entername));
		builder.append("&LiveUCSrvIP=" + serverip);
		builder.append("&AppVer=2");
		builder.append("&UserName=" + user);
		builder.append("&sdk_mode=" + m_info.sdk_mode);
		builder.append("&speakopen=" + m_info.m_speakopen);
		// The parser below has no branch for the master_ip keys, so they are dropped there.
		if(loginURL.equals("liveuc"))
		{
			builder.append("&master_ip0=" + m_info.master_ip0);
			builder.append("&master_ip1=" + m_info.master_ip1);
			builder.append("&master_ip2=" + m_info.master_ip2);
		}
		return builder.toString();
	}
	/**
	 * Returns null for null input, and the input unchanged if encoding fails.
	 */
	public static String encodeValue(String value) {
		try {
			return value == null ? null : URLEncoder.encode(value, "utf-8");
		} catch (Exception e) {
			return value;
		}
	}
	public void getParameterByIntent(String strURL)
	{
		try {
			// Runs before the null check, so mHID is refreshed even when no URL is given.
			mHID = LocalMacAddressToInt(getLocalMacAddress());
			if(strURL == null)return;

			// Masks password and classpwd values case-insensitively, e.g. "Password=abc&RoomID=5"
			// is logged as "Password=***&RoomID=5".
			Log.d(TAG, strURL.replaceAll("(?i)(password|classpwd)=[^&]*", "$1=***"));

			// "activemeeting" is tested first; a URL containing neither head is ignored and no
			// login happens.
			if(strURL.contains("activemeeting"))
			{
				m_isLiveUC = false;
			}
			else if(strURL.contains("liveuc"))
			{
				m_isLiveUC = true;
			}
			else
			{
				return;
			}
			String query = (String) strURL.subSequence(strURL.indexOf(':') + 1, strURL.length());

			// 默认房间号为0
			txtRoomID = "0";

			Log.d(TAG, query.replaceAll("(?i)(password|classpwd)=[^&]*", "$1=***"));
			String p[] = query.split("&");
			for(String s : p)
			{
				// Pairs with an empty value split to length 1 and are skipped, so e.g. "Password="
				// keeps the earlier password; URL-encoded values carry no raw '='.
				String keyvalue[] = s.split("=");
				if(keyvalue.length <= 1)
					continue;

				if(keyvalue[0].compareToIgnoreCase("srvip") == 0)// 取连接的服务器
				{
					txtServerIP = keyvalue[1];
				}
				else if(keyvalue[0].compareToIgnoreCase("sdk_mode") == 0)//选择音视频(接受视频或不发视频)
				{
					try {
						ActiveMeeting7Activity.m_userisRcvvideoOrSendVideo = Integer.valueOf(keyvalue[1]);
					} catch (Exception e) {
						ActiveMeeting7Activity.m_userisRcvvideoOrSendVideo = 0;
					}
				}
				else if(keyvalue[0].compareToIgnoreCase("enterprisename") == 0)// 取企业名称
				{
					txtEnterpriseName = URLDecoder.decode(keyvalue[1], "UTF-8");
				}else if(keyvalue[0].compareToIgnoreCase("srvtcpport") == 0) //取服务端口号
				{
					txtServerPort = keyvalue[1];
				}else if(keyvalue[0].compareToIgnoreCase("username") == 0)// 取用户帐号
				{
					// getURL emits AnonymousUser and nickname before UserName, so isAnonymous is
					// already updated and nickname has filled an empty txtUserName; a named user's
					// UserName then overwrites it.
					if(!ActiveMeeting7Activity.isAnonymous) //非匿名时才取真实姓名
						txtUserName = URLDecoder.decode(keyvalue[1], "UTF-8");
				}else if(keyvalue[0].compareToIgnoreCase("nickname") == 0) //取中文名
				{
					if((txtUserName == null || txtUserName.equals("")))
					{
						txtUserName = URLDecoder.decode(keyvalue[1], "UTF-8");
					}
				} else if (keyvalue[0].compareToIgnoreCase("password") == 0)
				{
					txtPasswordUser = URLDecoder.decode(keyvalue[1], "UTF-8");
					ConfigEntity.USERPASSWORD = txtPasswordUser;
				} else if (keyvalue[0].compareToIgnoreCase("roomid") == 0)
				{
					txtRoomID = keyvalue[1];
				} else if (keyvalue[0].compareToIgnoreCase("classpwd") == 0)
				{
					txtPasswordMeeting = URLDecoder.decode(keyvalue[1], "UTF-8");
					m_classpwd = txtPasswordMeeting;
				} else if (keyvalue[0].compareToIgnoreCase("speakopen") == 0){ // 取发言开关

					try {
						m_speakopen = Integer.parseInt(keyvalue[1]);
					} catch (Exception e) {
					}

				} else if (keyvalue[0].compareToIgnoreCase("anonymoususer") == 0){
					// Unlike sdk_mode and speakopen, this and the AppVer, mode and ServerUTF8
					// parses are unguarded, so a non-numeric value jumps to the outer catch and
					// loginMeeting is never called.
					ActiveMeeting7Activity.isAnonymous = Integer
							.parseInt(keyvalue[1]) == 1;
				} else if (keyvalue[0].compareToIgnoreCase("guid") == 0) {
					this.loginGUID = keyvalue[1];
				} else if (keyvalue[0].compareToIgnoreCase("areaid") == 0) {
					this.loginAreaID = keyvalue[1];
				} else if (keyvalue[0].compareToIgnoreCase("AppVer") == 0) {
					// getURL always sends AppVer=2, so applyType becomes 2 here.
					applyType = Integer.parseInt(keyvalue[1]);
				} else if (keyvalue[0].compareToIgnoreCase("roomname") == 0) {
					mRoomName = keyvalue[1];
				} else if (keyvalue[0].compareToIgnoreCase("mode") == 0) {
					ActiveMeeting7Activity.mode = Integer
							.parseInt(keyvalue[1]);
				} else if(keyvalue[0].compareToIgnoreCase("userid") == 0)// 用户id 不处理
				{
				}
				else if(keyvalue[0].compareToIgnoreCase("ServerUTF8") == 0)// 设置服务的编码
				{
					// SrvIP precedes ServerUTF8 in the query built by getURL, so txtServerIP is
					// already set when it is copied into LIVEUC_SERVER.
					int isServerUTF8 = Integer.parseInt(keyvalue[1]);
					if(isServerUTF8 == 0)
					{
						m_isLiveUC = false;
					}
					else
					{
						m_isLiveUC = true;
						LIVEUC_SERVER = txtServerIP;
					}
				}
			}
			// 连接服务
			loginMeeting();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	void loginMeeting()
	{
		String params;
		if (m_isLiveUC) {
			if (ActiveMeeting7Activity.isAnonymous)// 匿名参会（参会者/会议密码模式)
			{
				// Only this anonymous LiveUC path checks the room id; it shows a toast and returns
				// without connecting.
				if (txtRoomID == null || "".equals(txtRoomID)) {
					Toast.makeText(m_context, m_context.getString(R.string.imm_tip_inputRoomID), Toast.LENGTH_SHORT).show();
					return;
				}

				params = "";
				params += "&srvip=" + LIVEUC_SERVER;
				params += "&username=";
				params += txtUserName;
				params += "&classpwd=";
				params += txtPasswordMeeting;
				params += "&usertype=0";  //参会者角色id
				params += "&anonymoususer=1";
				params += "&roomid=";
				params += txtRoomID;
			}
			else// 实名参会
			{
				params = "";
				params += "&srvip=";
				params += LIVEUC_SERVER;
				params += "&username=";

				// A name already carrying a "|" prefix is sent as is; otherwise it becomes
				// "enterprise|name".
				if(txtUserName.indexOf("|") >= 0)   // 用户名已含企业前缀时直接使用
				{
					params += txtUserName;
				}
				else
				{
					params += txtEnterpriseName;
					params += "|";
					params += txtUserName;
				}

				params += "&roomid=";
				params += txtRoomID;
				params += "&password=";
				params += txtPasswordUser;
			}

			// With applyType 2 (the value getURL sends) this LiveUC branch appends no appver key,
			// unlike the non-LiveUC branch.
			if(applyType == 0)
			{
				params += "&appver=2";

			}
			else if(applyType == 1)
			{
				params += "&appver=1";
			}

			// SetCOnnectServer reads this flag to choose UTF-8 over GBK bytes.
			ActiveMeeting7Activity.mbServerUtf8 = true;
			params += "&serverutf8=1";
		} else {
			if (ActiveMeeting7Activity.isAnonymous)// 匿名参会（参会者/会议密码模式)
			{
				params = "";
				params += "&srvip=";    //服务IP
				params += txtServerIP;
				params += "&username=";
				params += txtUserName;
				params += "&classpwd=";
				params += txtPasswordMeeting;
				params += "&usertype=0";   //匿名参数默认参会者角色id
				params += "&anonymoususer=1";
				params += "&roomid=";
				params += txtRoomID;
			}
			else// 实名参会
			{
				params = "";
				params += "&srvip=";
				params += txtServerIP;
				params += "&username=";
				params += txtUserName;
				params += "&roomid=";
				params += txtRoomID;
				params += "&password=";
				params += txtPasswordUser;
				params += "&classpwd=";
				params += txtPasswordMeeting;
			}

			if(applyType == 0)
			{
				params += "&appver=2";
			}
			else if(applyType == 1)// 应用版本
			{
				params += "&appver=1";
			}
			else
			{
				params += "&appver=2";
			}
			// Exact string match against the default host; any other address sends GBK bytes.
			if(txtServerIP.equals("master.meetinghost.example"))
			{
				ActiveMeeting7Activity.mbServerUtf8 = true;
				params += "&serverutf8=1";
			}else
				ActiveMeeting7Activity.mbServerUtf8 = false;

			// Room id "0" is the parser's default when no RoomID value is given, so the room name
			// is sent instead.
			if("0".equals(txtRoomID) && mRoomName != null){
				params += "&roomname=" + mRoomName;
			}
		}
		params += "&srvtcpport=";
		params += txtServerPort;
		params += "&rcvprotocol=";
		// Config is reloaded on every login; its receive and send protocol values are appended
		// as-is.
		ConfigEntity config = ConfigService.LoadConfig(m_context);
		params += ""+config.protocol;
		params += "&sendprotocol=";
		params += config.protocolsend;
		// loginGUID is never null, so guid= is always appended, empty when no guid key was parsed.
		if (loginGUID != null) {
			params += "&guid=" + loginGUID;
		}
		params += "&hid=" + mHID;
		if (loginAreaID != null) {
			params += "&areaid=" + loginAreaID;
		}
		Log.d(TAG, params.replaceAll("(?i)(password|classpwd)=[^&]*", "$1=***"));

		// Published statically before connecting so the activity can read the room id.
		ActiveMeeting7Activity.m_roomid = txtRoomID;

		m_params = params;
		// 设置录制本地路径
		NativeFuncs.nativeSetFileDir(mLocalFilePath.getBytes(), m_context.getApplicationContext().getFilesDir().getAbsolutePath().getBytes());
		SetCOnnectServer();
	}
	
	public void SetCOnnectServer()
	{
		// If GBK encoding throws, the exception is printed and no connect call is made for this
		// attempt.
		if(!ActiveMeeting7Activity.mbServerUtf8)
		{

			try {
				byte[] send = m_params.getBytes("GBK");
				NativeFuncs.nativeConnectServer(send, 3, UDPServer.PORT);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}else
		{
			byte[] send = m_params.getBytes();
			NativeFuncs.nativeConnectServer(send, 3, UDPServer.PORT);
		}

        if(!ActiveMeeting7Activity.mbServerUtf8)
		{
			NativeFuncs.nativeSetIPVersion(ActiveMeeting7Activity.m_StrIP.getBytes(), ActiveMeeting7Activity.strVersion.getBytes());
		}
		else
		{
			NativeFuncs.nativeSetIPVersion(ActiveMeeting7Activity.m_StrIP.getBytes(), ActiveMeeting7Activity.strVersion.getBytes());
		}
	}


	// 将MAC地址后三段转换为int型
	public static int LocalMacAddressToInt(String mac) {
		if (mac == null) {
			return 0;
		}
		String[] strMac = mac.split(":");
		if (strMac.length == 6) {
			String macStr = strMac[3] + strMac[4] + strMac[5];
			return Integer.parseInt(macStr, 16);
		}
		return 0;
	}
	/**
	 * Any failure along the way, such as a missing interface or hardware address, leaves "" and so
	 * yields hid 0.
	 */
	public String getLocalMacAddress() {
		String mac = "";
		try {
			NetworkInterface ne = NetworkInterface.getByInetAddress(InetAddress.getByName(UserLoginStatusCls.getLocalIpAddress()));
			mac = byte2hex(ne.getHardwareAddress());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mac;
	}
	/*
	 * 对Byte进行16进制转换
	 */
	public static String byte2hex(byte[] b) {
		// Masking with 0xFF stops negative bytes from sign-extending, e.g. -1 becomes "ff"; single
		// digits get a leading zero, so {0x0A, 0xFF} becomes "0a:ff".
		StringBuffer sb = new StringBuffer(b.length);
		String tmp = "";
		for (int i = 0, length = b.length; i < length; i++) {
			tmp = Integer.toHexString(b[i] & 0XFF);
			if (tmp.length() == 1) {
				sb.append("0").append(tmp);
			} else {
				sb.append(tmp);
			}
			if (i < length - 1) {
				sb.append(":");
			}
		}
		return String.valueOf(sb);
	}

	/**
	 * Returns the first non-loopback IPv4 address in enumeration order, or null if none exists or
	 * enumeration fails.
	 */
	public static String getLocalIpAddress() {
		try {
			List<NetworkInterface> interfaces = Collections
					.list(NetworkInterface.getNetworkInterfaces());
			for (int i = 0; i < interfaces.size(); i++) {
				List<InetAddress> addrs = Collections
						.list(interfaces.get(i).getInetAddresses());
				for (int j = 0; j < addrs.size(); j++) {
					InetAddress addr = addrs.get(j);
					if (!addr.isLoopbackAddress()) {
						if (addr instanceof Inet4Address) {
							return addr.getHostAddress();
						}
					}
				}
			}
		} catch (SocketException e) {
		}
		return null;
	}
}
