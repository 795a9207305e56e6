/*
 * Holds process-wide settings and session state as public static fields, next to a set of int
 * codes. Most fields are mutable and shared by every caller, so any part of the program can read
 * or overwrite them, and nothing here coordinates concurrent access. Constructing an instance
 * stores its Context in the static mContext and calls init, which, like SetInitData, has an empty
 * body. Several values appear in parallel fields with near-identical names, and those fields start
 * out independent of each other.
 */
package com.belrelor.android.Natives;

import android.content.Context;
import android.os.Environment;

import java.nio.ByteBuffer;

public class ConfigInfo {

	public static boolean isReleased;

	public static final int CNT_CNTS_Title = 33;

	public static final int CNRS_PRO_ST_P2P_CALL_STATUS = 41; // 呼叫成功

	public static final int CNTS_CombineStreamInfo = 36;

	public static final int CNTS_HtmlText = 11;

	// 文件来自other
	public static final int CNT_SEND_FILE = 22;
	// Json解析
	public static final int CNTS_JsonCmd = 40;

	// Jni Camera Display Pos Change can send the Ui
	public static final int CNTS_CameraDisplayPosChange = 37; // 显隐视频窗口
	// Jni Camera open status change can send the Ui
	public static final int CNTS_CameraOpenStatusChange = 38; // 打開關閉視頻
	public static final int CNT_nLocalContentState = 39;
	public static final int CNTS_EWBFileDown = 9;// 文件下载完成

	// SDK状态及响应消息定义
	public static final int CNTS_LoginFailed = 1; // 无返回值
	public static final int CNTS_LoginInit = 2; // 无返回值
	public static final int CNTS_UserLogin = 3; // "name*moderatorname":第一个字符 D小
	// 1 多媒体 2小于关连
	public static final int CNTS_UserLogout = 4; // "name"无返回值
	public static final int CNTS_UserStatus = 5; // "name*status*bMyself":不排序
	public static final int CNTS_StartVoice = 6; // "name*timelen" 整数秒为单位
	public static final int CNTS_StopVoice = 7; // "name*timelen" 整数秒为单位
	public static final int CNTS_CALLPHONEGETGKFAILURE = 23;
	public static final int CNTS_EWBPage = 8; // "file*page"
	public static final int CNTS_ClassStatus = 10; // "0:文件上传中 1:正常"
	public static final int CNTS_RoomList = 12; // 房间列表
	public static final int CNTS_VideoCast = 13; // 位置 头像 房间名
	public static final int CNTS_USERLIST = 14; // 用户列表
	public static final int CNTS_USER_OTHER_STATUS = 15;
	public static final int CNTS_RoomName = 16;
	/**
	 * Codes in this class are not unique: ALBUM_OK and CNTS_USER_OTHER_STATUS are both 15,
	 * REQ_LOGIN and CNTS_ClassStatus are both 10, and REQ_CALLPHONE and CNTS_USERLIST are both 14.
	 * Two such constants cannot serve as labels in the same switch, and a received value alone
	 * does not say which one was meant.
	 */
	public static final int ALBUM_OK = 15;

	public static final int CNT_nAuthority = 32;
	/* 联系人电话视频会议 */
	public static final int CNTS_CALLPHONE = 19;
	public static final int CNTS_CALLPHONETIMEOUT = 20;// 联系人电话进人视频会议失败(超时等)
	public static final int CNTS_CALLPHONEDOWNGKFAILURE = 21;// 联系人电话进人视频会议失败(向GK申请失败)

	// P2p Start Hang Up
	public static final int CNRS_PRO_ST_P2P_HANGUP = 42;
	public static final int CNTS_PRO_ST_ONLY_AUDIO_CONF = 51;

	public static final int CNTS_CALLMYVIDEOLENGTH = 26;
	public static final int CNT_LiveUpdateUrl = 31;
	public static final int CNTS_BandwidthChanged = 35;
	public static final int CNTS_ScreenCast = 17;// 屏幕投影
	public static final int NOTIFY_LoginSuccess = 103; // 登录服务器成功
	public static final int CNTS_KICKOUT = 18; // 被踢出
	// PRO_MASTER_LIST
	public static final int CNTS_PRO_MASTER_LIST = 50;
	// P2p Process
	public static final int CNRS_PRO_ST_P2P_ESTABLISHED = 43;
	public static final int CNTS_RPO_AVCDECODER = 149;
	public static final int CNT_P2PCHAT = 48;

	public static final int REQ_INVITE = 13; // 请求邀请他人
	public static final int REQ_LOGIN = 10; // 请求登陆
	public static final int RESULT_LoginSuccess = 21; // 大厅登录成功
	public static final int ID_EWB = 1002;
	public static final int NOTIFY_LoginOutClear = 110; // 退出登录
	public static final int NOTIFY_LoginFailed = 102; // 登录服务器失败
	public static final int NOTIFY_SHOWROOMLIST = 101; // 显示房间列表

	public static final int CNTS_CNT_PopWinShow = 28;
	/* 设备切换变化 */
	public static final int CNTS_UsbPlayChange = 29;
	public static final int CNTS_UsbCapChange = 30;
	public static final int PRO_ST_MAINVIDEO_LAYOUT_INFO = 45;
	public static final int CNRS_PRO_ST_P2P_CREATE_DECODER = 44;
	public static final int CNTS_PRO_ST_REGIEST_GK_RES = 52;

	/**
	 * 0x17 is 23, the same value as CNTS_CALLPHONEGETGKFAILURE.
	 */
	public static final int IACTIVESIPPHONE = 0x17; // 联系人电话
	public static final int MODE_P2P = 1;
	public static final int CNTS_CALLCALCVOLUME = 27;

	// Join Meeting
	public static final int MODE_MEETING = 2;
	public static final int CNTS_CALLLOSTPACK = 24;
	public static final int CNTS_CALLLOSTPACK_INDEX = 25;
	public static final int REQ_SETTING = 12; // 设置
	public static final int LS_NORMAL = 0;// 默认布局
	public static final int LS_TWOSCREENS = 1;// 两个画面

	public static final int REQ_SNAPSHOT = 11; // 截屏

	public static final int REQ_CALLPHONE = 14; // 用户发起呼叫

	public static final int LS_EWBFULL = 2;
	public static final int ID_ENCODE = 1003; // 编码
	
	public static int fileType = 0;

	public static String mStrRcvText;
	/**
	 * This is separate from m_sendFileName, m_sendFileSrcID and m_sendFileSize further down, and
	 * the same holds for fileType and m_fileType. Writing one set leaves the other unchanged.
	 */
	public static String sendFileName = null;
	public static int sendFileSize;
	public static int sendFileSrcID;

	/**
	 * Evaluated once, when the class loads, from Environment.getExternalStorageDirectory(), with
	 * /ActiveMeeting7/ appended to whatever root that call returns.
	 */
	public static String m_ConfigLocalFilePath = Environment
			.getExternalStorageDirectory() + "/ActiveMeeting7/";
	/**
	 * Starts with the same path as mNotefilePath, but the two are separate fields and do not track
	 * each other.
	 */
	public static String m_ConfigNotefilePath = "/mnt/sdcard/note.txt";
	public static final String PREF = "ACTIVEMEETING_PREF";
	public static final String PREF_NOTEPATH = "NotePath";
	public static String mNotefilePath = "/mnt/sdcard/note.txt";
	public static String m_Configlogin_serverip_default = "www.meeting-server.example";
	public static String m_ConfigStrIP = "";
	public static String m_ConfigenterpriseName = "demo";
	public static String m_ConfigversionName = "";

	public static int m_ConfigversionCode = 0;

	public static int m_ConfigdisplayWidth = 0;
	public static int m_ConfigdisplayHeight = 0;

	public static boolean m_ConfigShowMyVideoOpen = true;
	public static boolean m_isCanAvcEncoder = true;
	public static boolean m_isExit = true;

	public static boolean m_ConfigisLiveUC = true;
	public static boolean m_ConfigisGetIpOK = false;
	public static boolean m_ConfigisHaveHandup = false;
	public static boolean m_firstIsAdmin = false; // 第一次登录没有管理员
	public static boolean m_firstSpeakOpen = true; // 第一次获得自由发言
	public static boolean m_sticCanSpeak = true;
	public static boolean all_menu_voicetospeak = true;// 默认开音频（Android）
	public static boolean is_speak_open = false;// 登录时默认关gk麦序
	public static boolean all_menu_electronic_hands = true;// 电子举手
	/**
	 * Separate from m_isCanAvcEncoder above, which starts true while this one starts false.
	 */
	public static boolean isCanAvcEncoder = false;

	public static boolean m_isDecoder = true; // 默认互交视频，关闭解码
	public static boolean m_ShowVideoInfo = false;

	public static String mRoomName = "";

	public static String mUserName = "";

	public static boolean m_isAnonymous = false;

	/**
	 * Computed the same way as m_ConfigLocalFilePath but held in its own field, so reassigning one
	 * leaves the other as it was.
	 */
	public static String mLocalFilePath = Environment
			.getExternalStorageDirectory() + "/ActiveMeeting7/";

	public static int mouldWidth = 0;
	public static int mouldHeight = 0;

	public static int nMouldWidth = 0;
	public static int nMouldHeight = 0;
	/* for comm draw pic */
	public static int m_cx = 0;

	public static int m_cy = 0;
	public static int m_cw = 0;

	public static int m_ch = 0;
	public static int m_sticImageBorder = 0;
	/**
	 * Separate from m_isAnonymous; likewise m_StrIP is separate from m_ConfigStrIP, and rcvText,
	 * m_StrRcvText, m_rcvText and mStrRcvText are four independent fields.
	 */
	public static boolean isAnonymous = false;
	public static String m_StrIP = "";

	public static boolean isLogined = false;
	public static String rcvText = null;
	public static String m_StrRcvText = null;
	public static String m_rcvText = null;

	public static int m_curStreamIDIndex = 0;
	public static boolean m_isonPauseLogin = false;
	// 数据流大图或大图
	public static int SCR_MODE_WEB = 0;// 默认

	/**
	 * SCR_MODE_WEB (0) and SCR_MODE_SCR (1) are not final and can be reassigned. mCurScreenMode
	 * copies SCR_MODE_WEB's value, 0, at class load and does not follow later changes to it.
	 */
	public static int SCR_MODE_SCR = 1;// 屏幕
	// 0:默认 1:屏幕

	public static int mCurScreenMode = ConfigInfo.SCR_MODE_WEB;
	public static int m_max_video_id = 0;//最大流

	public static boolean m_ShowMyVideoCloseBtn = true;

	public static boolean m_ShowVideoInfobool = false;
	// m_roomid
	public static String m_roomid = "";// 0登陆成功返回房间号1webchat时房间号

	public static int m_GetLOSTPACK = 0;// 获取丢包率

	public static boolean m_ShowLay_EwbScr = true; // 有效区域点击退出全屏

	public static int m_nCurStreamID = -1;//当前的ID

	public static int mLayoutState = 0;

	public static int nUpLostRate = -1;
	public static int nUpRestoreLostRate = -1;	//恢复
	public static int nDownRestoreLostRate = -1;	//恢复
	public static int nDownLostRate = -1;
	public static int nDownLostRateSum = 0;
	public static int nUpLostRateSum = 0;
	public static int m_RcvVideoMaxCount = 3;
	
	
	public static int nUpRealLostRate = -1;		//真实丢包范围
	public static int nDownRealLostRate = -1;	//真实丢包范围

	public static String m_sendFileName = null;
	public static int m_sendFileSrcID = 0;
	public static int m_sendFileSize = 0;
	public static int m_fileType = 0;

	public static boolean m_isStopVideoStream = false; // 停止播放自己小图

	public static boolean m_isStopVideoDoubleStream = false; // 停止播放对方小图

	public static int m_nShowMyVideoImg = -1;

	public static int m_nLocalContentState = 0; // 自己状态

	/**
	 * Starts as MODE_MEETING, 2; the other mode, MODE_P2P, is 1.
	 */
	public static int mode = MODE_MEETING;

	public static byte[] mPixelScreen = null;

	public static boolean mbServerUtf8 = false;
	// false不是安卓平板 true不是安卓手机
	public static Boolean mFlagAboveGingerbread = false;

	/**
	 * These flags are boxed Boolean and can be set to null, and unboxing a null one in a condition
	 * throws NullPointerException.
	 */
	public static Boolean mFlagAboveGingerbread2 = false;

	public static Boolean mFlagAboveGingerbread3 = false;

	public static String m_RoomName = null;
	public static int m_MaxRate = 64;
	public static int m_roomtype = 0;

	public static int RectCount = -1;
	public static ByteBuffer m_bmpBufferScreen = null;

	public static int m_ShowIndex0 = 0;

	public static int m_ShowVideoScreen = -1;

	public static String strVersion = "";

	/**
	 * Writes the static mContext, so all instances share whichever context was passed last.
	 */
	public ConfigInfo(Context context) {
		mContext = context;
		init();
	}

	public static Context mContext;

	public static void SetInitData() {

	}

	public void init() {}

}
