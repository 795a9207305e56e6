/*
 * Bridges Java and two native libraries: init loads them once, the static native methods call into
 * them, and the public static callback methods hand incoming events on. The voice, screen, video,
 * whiteboard, OpenGL and callbackStatus events go to ActiveMeeting7Activity while its static
 * instance is set and to NativeCallback otherwise. The login and iactiveStatus events always go to
 * NativeCallback. The integer constants name result codes, response command ids and status type
 * numbers. initActivity must run before getVersionName or getVersionInfo can report an app
 * version.
 */
package com.belrelor.android.Natives;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.Surface;

import com.gallelor.android.ActiveMeeting7.ActiveMeeting7Activity;

public class NativeFuncs {

    /**
     * Distinct bits, so the two values can also be told apart when combined.
     */
    public static final int CONTENTPROTOCOL_DSHARE = 0x01;
    public static final int CONTENTPROTOCOL_LOCALCAPTURE = 0x02;

    /**
     * 0 means success, 1 through 25 and 255 are server or call results, and the 1000s and 1100s
     * are client-side states; the trailing comments give each meaning.
     */
    public static final int ERR_TimeOut = 255;
    public static final int ERR_SUCCESS = 0; //成功
    public static final int ERR_INVALIDUSER = 1;  //会议号不存在
    public static final int ERR_USERLOGINED = 2;  //用户已经上线
    public static final int ERR_V_ERROR = 3;   //密码错误
    public static final int ERR_USR_NOT_EXIST = 4; //登陆名错误
    public static final int ERR_HID_ERROR = 5; //其他地方登陆
    public static final int ERR_USR_MAXED = 6; //VOD超过限额
    public static final int ERR_TIME_IVALID = 7; //要求观看的VOD录像不存在
    public static final int ERR_NO_SLAVER = 8; //没有中继服务器
    public static final int ERR_PASS_ERROR = 9; //该用户的密码被修改
    public static final int ERR_BEEN_KICKOUT = 10; //该用户被踢
    public static final int ERR_INVALID_CLASS = 11; //课堂已经结束
    public static final int ERR_NEED_UPGRADE = 12; //需要更新
    public static final int ERR_READ_DB_ERROR = 13; //读取数据库错误
    public static final int ERR_CLASS_EXIST = 14; //课堂已经存在
    public static final int ERR_ANONYMOUS_EXIST = 15; //匿名登陆冲突
    public static final int ERR_APP_ERROR = 16; //app游戏错误
    public static final int ERR_NO_MONEY = 17; //余额不足
    public static final int ERR_INVALID_CMD = 18; //无效命令
    public static final int ERR_CAST_USER_MAX = 19; //可播放的视频用户数达到上限
    public static final int ERR_ROOM_MAX = 20; //房间数达到上限
    public static final int ERR_Connect_Failed = 21; //连接失败
    public static final int ERR_BUSY = 22; //目标方忙
    public static final int ERR_RING = 23; //目标方振铃
    public static final int ERR_REJECT = 24; //对方拒绝接听
    public static final int ERR_CONFLICT = 25; //与目标方音视频编码端口相同

    public static final int ERR_INVITING = 1101; //对方超时未应答
    public static final int ERR_NOHARDWARE = 1102; //不存在硬件设备
    public static final int ERR_HANGUP = 1103; //目标方挂机
    public static final int ERR_HANGWAITING = 1104;
    public static final int ERR_HANGNOJOIN = 1105;
    public static final int ERR_LOGINROOMFAILED = 1106; //loginroom失败

    public static final int ERR_FAIL_CONNECT = 1000; //连接服务器失败
    public static final int ERR_UPDATA = 1001; //需要更新
    public static final int ERR_MEETING_IN = 1002; //会议中
    public static final int ERR_INIT_IN = 1003;     //正在初始化

    public static final int ERR_NO_RESPONSE = 1100; //网络无响应

    //ActiveNode模块
    private static final int Cmd_Res_Start = 1000;
    /**
     * Response ids lie strictly between Cmd_Res_Start 1000 and Cmd_Res_End 2000, so a range check
     * on those bounds tells a response from a request such as Cmd_StartExe 3, whose response is
     * Cmd_StartExe_Res 1004.
     */
    private static final int Cmd_IAShell_Res = 1001;
    private static final int Cmd_DowndloadFile_Res = 1002;
    private static final int Cmd_UnZipFile_Res = 1003;
    private static final int Cmd_StartExe = 3;
    public static final int Cmd_StartExe_Res = 1004;
    private static final int Cmd_GetFileVer_Res = 1005;
    private static final int Cmd_GetFile_Res = 1006;
    private static final int Cmd_DeleteFile_Res = 1007;
    private static final int Cmd_FindWndSendData_Res = 1008;
    private static final int Cmd_UploadFile_Res = 1009;
    private static final int Cmd_GetSnapshot_Res = 1010;
    private static final int Cmd_ScreenShare_Res = 1011;
    private static final int Cmd_KillExe_Res = 1012;
    /**
     * The command id NativeCallback.callbackiactiveStatusIPCallback sends with its "IP=" payload.
     */
    public static final int Cmd_GetInfo_Res = 1013;
    private static final int Cmd_Res_End = 2000;


    //通知被叫连接状态
    public static final int UserOnlineStatuserror = 5001;
    public static final int UserOnlineStatusok = 5002;
    public static final int UserOnlineCancelCall = 5003;

    /**
     * The status type numbers are not contiguous (29–31, 38, 41–44, 50–52, 54–55, 62–63), so a new
     * one must be checked against the whole list to avoid a clash.
     */
    public static final int CNTS_PRO_ST_P2P_CALL_STATUS = 41;

    public static final int CNRS_PRO_ST_P2P_HANGUP = 42;

    public static final int CNRS_PRO_ST_P2P_ESTABLISHED = 43;

    public static final int CNTS_PRO_ST_P2P_CREATE_DECODER = 44;

    public static final int CNTS_PRO_ST_P2P_INFO = 63;

    public static final int CNTS_PRO_ST_P2P_MESSAGE = 62;

    public static final int CNTS_UsbPlayChange = 29;
    public static final int CNTS_UsbCapChange = 30;
    public static final int CNT_LiveUpdateUrl = 31;
    public static final int CNTS_CameraOpenStatusChange = 38;

    public static final int CNTS_PRO_MASTER_LIST = 50;

    public static final int CNTS_PRO_ST_ONLY_AUDIO_CONF = 51;

    public static final int CNTS_PRO_ST_REGIEST_GK_RES = 52;

    public static final int CNT_USER_DEVICE_CTRL_CMD = 54;

    public static final int CNT_ONVIF_STATUS = 55;

    /**
     * Plain integers 1 to 8, with no meaning attached here.
     */
    public static final int handler_value1 = 1;
    public static final int handler_value2 = 2;
    public static final int handler_value3 = 3;
    public static final int handler_value4 = 4;
    public static final int handler_value5 = 5;
    public static final int handler_value6 = 6;
    public static final int handler_value7 = 7;
    public static final int handler_value8 = 8;

    //IP     amOnline
    public static void callbackiactiveStatusIPCallback() {
        // Takes no arguments because NativeCallback builds the message itself from its m_StrIP.
        NativeCallback.callbackiactiveStatusIPCallback();
    }
    //取消呼叫 amOnline
    public static void callbackiactiveStatusCallIPCallback(int Message, int aaa) {
        // The second argument is dropped; only Message reaches NativeCallback.
        NativeCallback.callbackiactiveStatusCallIPCallback(Message);
    }
     //ActivityNode 通知
    public static void callbackiactiveStatusCallback(byte[] Message, int MsgId) {
        // Passed straight on; NativeCallback forwards it only when a listener is set and
        // m_static_isExit is true.
        NativeCallback.callbackiactiveStatusCallback(Message,MsgId);
    }

    public static void init() {
        // Loads amProtocolJni_2.2 before amonline_Jni, at most once per process; the native
        // methods below work only after this. The flag is set before loading, so if a load throws,
        // later calls do not try again.
        if (!m_initloadSo) {
            m_initloadSo = true;
                System.loadLibrary("amProtocolJni_2.2");
                System.loadLibrary("amonline_Jni");
        }
    }
    public static void initActivity(Context context)
    {
        // Until this runs, getVersionName returns null.
        m_context=context;
    }

    public static String getVersionName()
    {
        // This null also shows up in getVersionInfo.
        if(m_context == null)
            return null;

        PackageManager packageManager=m_context.getPackageManager();
        String versionName=null;
        try
        {
            PackageInfo packInfo=packageManager.getPackageInfo(m_context.getPackageName(), 0);
            versionName=packInfo.versionName;
        }
        catch (Exception e)
        {
            // A failed lookup is printed and the method returns null.
            e.printStackTrace();
        }
        return versionName;
    }

    public static String getVersionInfo() {
        // Joins the device model and app version with a space, e.g. "X1 2.0"; before initActivity
        // the version part reads "null", because string concatenation prints a null reference that
        // way.
        return Build.MODEL + " " + getVersionName();
    }

    /**
     * Static state shared by every caller: initActivity sets m_context, and m_initloadSo guards
     * init.
     */
    private static Context m_context;
    private static boolean m_initloadSo = false;

    /**
     * Native methods bind to the libraries loaded by init. Text is mostly passed as byte arrays,
     * so the caller picks the encoding; only nativeSetOsdText and nativeIAOW_GetUserId take a Java
     * String.
     */
    public static native void nativeSetNickNameBitmap(byte[] buf, int width, int height);

    public static native void nativeShowBitmap(byte[] buf, int width, int height);

    public static native void nativeFrame(int type);

    public static native void nativeSelectCombineStream(int index);

    public static native void nativeStopContentStream();

    public static native int nativeSendCmpVideo(int user, int type, byte[] imgbuf,int width, int height);


    public static native void nativeInit(int talktype);

    /**
     * The long returned here is the handle that nativeCompressBuffer, nativeRequestKeyFrame and
     * nativeCompressEnd take, so this call must come first.
     */
    public static native long nativeCompressBegin(int width, int height,
                                                  int fps, int bps, int csd, int outfps, byte[] talksrv, boolean asynchronous);

    public static native int nativeCompressBuffer(long inst, int index,
                                                  int timeout, int start_timeout, boolean forceKey);

    public static native int nativeCompressEnd(long inst);

    public static native void nativeencodedatacopy(byte[] outbuf, byte[] buf, int len);

    public static native void nativeSetVideoSurface(Surface sf, boolean remote, int index);

    public static native void nativeSetChangeSurfaceIndex(int index, int newIndex);

    public static native void nativeSetVideoBuffer(byte[] buf, int width, int height, int rotate );

    public static native void nativeEnableAEC(int aecMode, int ns, int agc);

    public static native void nativeUserStatus(int userid, int oldstatus, boolean bMCU);

    public static native void nativeIsSendVoice(boolean inside);//nativeIsSendVoice

    public static native void nativeCastVoice(int user, int up);//nativeCastVoice

    public static native void nativeNv21ToNv12(byte[] bt, int width, int height);

    public static native void nativeNv21ToNv12NG(byte[] yuvAddr, byte[] outData, int width, int height, int format, int rotate, int mirror);

    public static native void nativeNv21ToYv12(byte[] yuvAddr, int width, int height);

    public static native int nativeEWBData(byte[] ewb, int flag);

    public static native int nativeEWBDataToUser(byte[] ewb, int flag, int userid, int param);

    public static native int nativeEWBRestoreLastData(byte[] ewb, int flag, int param);

    public static native void nativeChatText(byte[] text, int length);

    public static native void nativeClearVideoItem(int vid);

    public static native int nativeOpenCloseVideo(int userid,int index);

    public static native void nativeRawVoiceCaptured(byte[] data, int length);

    /**
     * The nickname goes in as bytes, so its encoding is chosen by the caller.
     */
    public static native int nativeLoginRoom(int RoomNo, byte[] nickname,
                                             int ClientStatus);

    public static native void nativeLogoutServer();

    public static native void nativeDisconnectServer();

    public static native void nativeConnectServer(byte[] str, int status, int mode);

    public static native int nativeSetFileDir(byte[] fileAddr, byte[] vFileAddr);

    public static native void nativeCreateVidBitmap(Bitmap videobitmap, int window);

    public static native void nativeDestroyVidBitmap(int window);

    public static native void nativeSetDrawMode(int DrawMode);

    public static native void nativeSetChangeorientation(boolean changeorientation);

    public static native void nativeAndroidSDKINT(boolean changesdkint);

    public static native void nativeRequestKeyFrame(long inst, int num);

    public static native void nativeMaxVideo(int max);

    public static native void nativeSetAudioAlgorithm(int algorithm);

    public static native void nativeAskUserDetails(int route);

    public static native void nativeSetStopVideoCast(int index, int broadcast_id);

    public static native void nativeSetOsdText(String utf8);

    public static native void nativeSetSmartNetBWCtrl(boolean enable, boolean param);


    public static native void nativeSetSurpportMediaCodecDecoder(int encoder, int decoder, int mdecoder);

    
    public static native void nativeCastUserVoice(int useID, boolean isCastVoice);//nativeCastUserVoice

    public static native void nativeCastUserVideo(int useID, int usergrid_index,
                                                  boolean isCastVideo);//nativeCastUserVideo
    
    public static native void nativeChangeClassStatus(int pUsr, boolean start);//nativeChangeClassStatus

    
    public static native void nativeSendMtctrlJsonAck(byte[] pBuf);

    public static native void nativeSetVoiceAgcRatio(float ratio);   //amOnline 录音

    public static native void nativeChange(int type, int Level, int Status);   //amOnline 人脸美白

    public static native void nativeSetCGlobal_InitAssPower();  //amOnline

    public static native boolean nativeSetCGlobal_IsAssHavePower(int userId, int power);

    public static native void nativeSetCGlobal_RecallAllPower();

    public static native void nativeSetCGlobal_RecallPower(int userId);

    public static native void nativeSetCGlobal_RecallSpeaker(int userId);

    public static native void nativeSetCGlobal_SetAssPower(int userId, int power, boolean enable);

    public static native int nativeCallUserPhone(byte[] numberStr, byte[] agwbuf);  //amOnline

    public static native void nativeCGlobal_SendExpandJsonData(byte[] jsonAddr, int event, boolean bGroup);  //amOnline

    public static native void nativeCGlobal_UploadFile_GetStatus(int progress);  //amOnline

    public static native void nativeCGlobal_UploadFile_UploadOneFile(byte[] fileAddr, int fileType, byte[] extInfo);  //amOnline

    //amOnline 初始化会议
    public static native void nativeOnlineIAOW_Create(byte[] AmServerStr);
    //amOnline 停止
    public static native void nativeIAOW_Logout();
    //amOnline 对方挂机
    public static native void nativeIAOW_CancelCall(int id);
    //amOnline 根据会议号获取id
    public static native int nativeIAOW_GetUserId(String conferenceNo);
    //amOnline 数据传输方法
    public static native void nativeOnlineIAOW_SendTutorData1(int a ,int b, byte[] str,int c);
    /**
     * The length is passed apart from the array; NativeCallback passes the full byte length of its
     * payload.
     */
    public static native void nativeOnlineIAOW_SendTutorData(int Cmd_ID ,byte[] str,int length);
    //amOnline 改变协议
    public static native  void nativeChangeProtocol(int userId,int protocol);
    public static native  void nativeChangeStatus(int userId,int newStatus);
    //amOnline办公软件
    public static native void nativeDownloadFile(byte[] savePath,int mode);

    public static native void nativeSetCGlobal_SetCanH265(boolean mode);

    public static native void nativeSetIPVersion(byte[] ipVersionPath,byte[] ipNamePath);

    /**
     * Declared without static, unlike every other native here, so it must be called on a
     * NativeFuncs instance.
     */
    public native void nativeSetDisplayPos(int index, int x, int y, int width, int height);

    /**
     * Only one receiver gets each event: ActiveMeeting7Activity's static handler while
     * m_ActiveMeeting7Activity is non-null, otherwise NativeCallback and its listener, which still
     * applies its own listener and exit-flag checks.
     */
    public static void callbackVocData(byte[] vocVoice, int arg1) {
        if(ActiveMeeting7Activity.m_ActiveMeeting7Activity != null) {
            ActiveMeeting7Activity.callbackVocData(vocVoice,arg1);
        } else {
            NativeCallback.callbackVocData(vocVoice,arg1);
        }
    }
    /**
     * Same routing rule as callbackVocData.
     */
    public static void callbackScrData(int ScrId, int Caller) {
        if(ActiveMeeting7Activity.m_ActiveMeeting7Activity != null) {
            ActiveMeeting7Activity.callbackScrData(ScrId,Caller);
        } else {
            NativeCallback.callbackScrData(ScrId,Caller);
        }
    }
    /**
     * Same routing; index, width and height pass through unchanged.
     */
    public static void callbackVideoData(int index, int width, int height) {
        if(ActiveMeeting7Activity.m_ActiveMeeting7Activity != null) {
            ActiveMeeting7Activity.callbackVideoData(index,width,height);
        } else {
            NativeCallback.callbackVideoData(index,width,height);
        }
    }
    /**
     * Same routing; the whiteboard bytes, page and flag pass through unchanged.
     */
    public static void callbackEWBData(byte[] e,int Page,int flag) {
        if(ActiveMeeting7Activity.m_ActiveMeeting7Activity != null) {
            ActiveMeeting7Activity.callbackEWBData(e,Page,flag);
        } else {
            NativeCallback.callbackEWBData(e,Page,flag);
        }
    }
    /**
     * Same routing rule as the other media callbacks.
     */
    public static void Callbackopengl(int index) {
        if(ActiveMeeting7Activity.m_ActiveMeeting7Activity != null) {
            ActiveMeeting7Activity.Callbackopengl(index);
        } else {
            NativeCallback.Callbackopengl(index);
        }
    }

    /**
     * Routed like the media callbacks, unlike the other status-type callbacks, which always go to
     * NativeCallback.
     */
    public static void callbackStatus(byte[] data, int datatpye, int param) {
        if(ActiveMeeting7Activity.m_ActiveMeeting7Activity != null)
        {
            ActiveMeeting7Activity.callbackStatus(data,datatpye,param);
        }
        else
        {
            NativeCallback.callbackStatus(data,datatpye,param);
        }
    }

    /**
     * Always goes to NativeCallback, even while ActiveMeeting7Activity has a live instance.
     */
    public	static void callbackUserLoginStatus(int code){
        NativeCallback.callbackUserLoginStatus(code);
    }
}
