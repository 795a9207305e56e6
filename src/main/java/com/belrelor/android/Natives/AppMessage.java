/*
 * Holds short constants used as message codes, plus factory helpers that build android.os.Message
 * objects from a Handler. Each GetMessage overload returns null when the handler is null, so
 * callers must check before sending. Otherwise the overload takes a pooled Message from the
 * handler and fills what, arg1, arg2, obj or a callback, depending on its parameters. The String
 * and String[] overloads store copies in obj, while the Object overloads store the reference as
 * given.
 */
package com.belrelor.android.Natives;

import android.os.Handler;
import android.os.Message;

public class AppMessage {
	/**
	 * These are range bounds. Recorder codes 1 to 3 fall in 0..255, the 1001 to 1008 codes in
	 * 1000..1999 and 2001 and 2002 in 2000..2999. The codes from 4001 upward lie outside all three
	 * ranges.
	 */
	public static final short JniMessageStart = 0;
	public static final short JniMessageEnd = (short) 255;
	public static final short AppMessageUIMessageStart = 1000;
	public static final short AppMessageUIMessageStop = 1999;
	public static final short AppMessageWorkMessageStart = 2000;
	public static final short AppMessageWorkMessageStop = 2999;
	public static final short AppMessageStartContent = 1001;
	public static final short AppMessageStopContent = 1002;
	public static final short AppMessageAppExit = 1003;
	public static final short AppMessageMouseKeyFocus = 1004;
	public static final short AppMessageExitUI = 1005;
	public static final short AppMessageCreateWaittingImage = 1006;
	public static final short AppMessageBackUp = 1007;
	public static final short AppMessageShowDshareTip = 1008;

	public static final short AppMessageExitWork = 2001;
	public static final short AppMessageStartFlyScreenLsn = 2002;

	// Recorder message
	public static final short AndroidRecorderJni_StartContent = 1;
	public static final short AndroidRecorderJni_StopContent = 2;
	public static final short AndroidRecorderJni_MouseKeyFocus = 3;

	/**
	 * The codes from here run without gaps from 4001 to 4062 across the groups below, so a new
	 * code placed after 4062 will not clash with an existing one.
	 */
	public static final short LoginSuccess = 4001; // 登录服务器成功
	public static final short ReLoginFailure = 4002; // 登录服务器失败
	public static final short NotifyKickout = 4003; // 被服务器踢出线程
	public static final short ST_BAN_PLAYVOC = 4004; // 被闭麦
	public static final short Messagejoinnewmeeting = 4005;
	public static final short StartVoice = 4006; // 语音墙
	public static final short SendCNTS_CALLLOSTPACK = 4007; // 丢包率消息
	public static final short OpenCloseVoice = 4008; // 开关音频
	public static final short StopVoice = 4009;
	public static final short NotifyWebChat = 4010;

	// D-Share
	public static final short CMD_LAYOUT = 4011;
	public static final short CMD_CLOSEEWB = 4012;
	public static final short CMD_LAYMENU = 4013;
	public static final short CMD_DECODE12LAYOUT0 = 4014;
	public static final short noEncoderCastVideo2 = 4015;// 关闭小图编码
	public static final short noDecoderCastVideo1 = 4016;// 关闭大图解码
	public static final short noDecoderCastVideo = 4017;// 关闭小图解码
	public static final short changeEncodeSizeSmall = 4018;// 码流改变为352*288
	public static final short EnableCastVideo = 4019;// 打开视频
	public static final short DisableCastVideo = 4020;// 关闭视频
	public static final short EnableAdminMode = 4021;// 打开管理员模式
	public static final short DisableAdminMode = 4022;
	public static final short EnableSpeakFreeMode = 4023;// 打开自由发言模式
	public static final short DisableSpeakFreeMode = 4024;
	public static final short NotifyRoomList = 4025;
	public static final short NotifyRoomName = 4026;
	public static final short NOTIFY_VIDEO_CAST = 4027;//通用消息 视频广播
	public static final short NOTIFY_VIDEO_CAST_MCU_START = 4028;//通用消息 打开mcu
	public static final short NOTIFY_VIDEO_CAST_MCU_STOP = 4029;//关闭mcu
	public static final short NOTIFY_USER_STATUSCHAGNE = 4030;//用户状态改变通知
	public static final short NOTIFY_USER_OTHER_STATUS = 4031;
	public static final short NOTIFY_USER_LIST = 4032;

	public static final short NOTIFY_USER_LIST1 = 4033; // 状态
	public static final short NOTIFY_USER_LOGIN = 4034; // 添加
	public static final short NOTIFY_USER_LOGOUT = 4035; // 移;

	// Jni send File to Ui
	public static final short NOTIFY_SEND_FILE = 4036; // 文件来自oucher

	// Jni Camera open status change can send the Ui
	public static final short OPEN_CLOSE_VIDEO = 4037; // 打開關閉視頻

	public static final short AudioParamsChanged = 4038;

	// Jni native algorithm type change can send the Ui
	public static final short Notify_ChangeAudioAlgorithm = 4039; // 更新麦克风

	// Jni Play Volum Date can send the Ui
	public static final short PlayVolumeData = 4040; // 音量数据

	// Jni Json Cmd can send the Ui
	public static final short JsonParser = 4041; // Json消息

	public static final short SetnativeOpenCloseVideo = 4042;
	public static final short SetcallbackScrData = 4043;
	public static final short SetRequestKeyFrame = 4044;
	public static final short MessageSETPAOMADENG = 4045;

	public static final short SetcallbackVideoData = 4046;
	public static final short SETCNTS_BandwidthChangedisUpStream = 4047;//上传带宽改变
	public static final short SETCNTS_BandwidthChanged = 4048;
	public static final short ST_HANDUP_MSG = 4049;// 举手
	public static final short SETCNTS_CombineStreamInfo = 4050; // 合成流改变通知
	public static final short bIsAdmin = 4051;
	public static final short GetnativeRequestKeyFrame = 4052;
	public static final short CNTS_VideoCast11 = 4053;
	public static final short NOTIFY_USER_LIST2 = 4054; // 用于广播用户id
	public static final short MessageCMD_CNTS_PRO_MASTER_LIST = 4055; // 用于广播用户id
	public static final short MessageUpdateUserList = 4056; // 更新用户列表
	public static final short MessageEnableRec = 4057;
	public static final short MessageDisableRec = 4058;
	public static final short MessageSetOpenRecorder = 4059;

	public static final short MessageOSD = 4060;//关闭打开OSD水印

	public static final short AppMessagem_strCNT_LiveUpdateUrl = 4061;
	public static final short AppMessagem_notpowermeeting = 4062;
	
	
	/**
	 * Sets only what and arg1; arg2 and obj keep the defaults of an obtained Message.
	 */
	public static Message GetMessage(Handler handler, int nMsgID, int nParam1) {
		if (handler == null) {
			return null;
		}
		// obtainMessage reuses a pooled Message whose target is this handler, so the result can be
		// sent with sendToTarget.
		Message message = handler.obtainMessage();
		message.what = nMsgID;
		message.arg1 = nParam1;
		return message;
	}

	public static Message GetMessage(Handler handler, int nMsgID, int nParam1,
			int nParam2) {
		if (handler == null) {
			return null;
		}
		Message message = handler.obtainMessage();
		message.what = nMsgID;
		message.arg1 = nParam1;
		message.arg2 = nParam2;
		return message;
	}

	public static Message GetMessage(Handler handler, int nMsgID,
			String[] strParam) {
		if (handler == null) {
			return null;
		}
		Message message = handler.obtainMessage();
		// Copies the array so the receiver sees the values as they were at call time. A null
		// strParam throws NullPointerException on .length, and an empty array yields an empty
		// copy. The String elements themselves are shared, which is harmless because strings are
		// immutable.
		String[] tmpStrParam = new String[strParam.length];
		System.arraycopy(strParam, 0, tmpStrParam, 0, strParam.length);
		message.what = nMsgID;
		message.obj = tmpStrParam;
		return message;
	}

	public static Message GetMessage(Handler handler, int nMsgID,
			String strParam) {
		if (handler == null) {
			return null;
		}
		Message message = handler.obtainMessage();
		// new String makes a distinct String with equal contents, and a null argument passes
		// through as a null obj.
		String tmpstrParam = strParam != null ? new String(strParam) : null;
		message.what = nMsgID;
		message.obj = tmpstrParam;
		return message;
	}

	public static Message GetMessage(Handler handler, int nMsgID) {
		if (handler == null) {
			return null;
		}
		Message message = handler.obtainMessage();
		message.what = nMsgID;
		return message;
	}

	/**
	 * Fills all four fields, and obj is stored by reference without a copy.
	 */
	public static Message GetMessage(Handler handler, int msg, Object obj,
			int arg1, int arg2) {
		if (null == handler) {
			return null;
		}
		Message message = handler.obtainMessage();
		message.what = msg;
		message.arg1 = arg1;
		message.arg2 = arg2;
		message.obj = obj;
		return message;
	}

	/**
	 * Unlike the String overloads, obj is stored by reference, so later changes to it are visible
	 * to the receiver.
	 */
	public static Message GetMessage(Handler handler, int nMsgID, Object obj) {
		if (handler == null) {
			return null;
		}
		Message message = handler.obtainMessage();
		message.what = nMsgID;
		message.obj = obj;
		return message;
	}

	/**
	 * Message.obtain(handler, callback) sets the callback, so when the message is dispatched the
	 * handler runs the Runnable instead of handleMessage.
	 */
	public static Message GetMessage(Handler handler, Runnable callback) {
		if (handler == null) {
			return null;
		}
		return Message.obtain(handler, callback);
	}

}
