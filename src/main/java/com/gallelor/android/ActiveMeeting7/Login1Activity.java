package com.gallelor.android.ActiveMeeting7;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.com.lanrator.utils.CommonUtil;
import cn.com.lanrator.utils.SpUtil;

import com.belrelor.android.Natives.NativeFuncs;
import com.belrelor.android.Natives.UserLoginStatusCls;

/**
 * 登录会议: started by ActiveMeeting7Activity for result 10 with the meeting URI. It connects to the
 * meeting server through UserLoginStatusCls (NativeFuncs.nativeConnectServer) and waits for the
 * server's answer, which ActiveMeeting7Activity.callbackStatus hands on to myHandler: 1070 (login
 * success) keeps the server as the web-API host (join_et_server1) and returns RESULT_OK with
 * the room name; 1071 (login failed, arg1 = NativeFuncs.ERR_*)
 * shows why and returns RESULT_CANCELED once the dialog is closed.
 */
public class Login1Activity extends Activity {

	/** Told when a meeting ends or a new meeting is asked for; set by the host that embeds the module. */
	public interface MeetingListBack {
		void MeetingExit();

		void finishMeetingsuccessBack();

		void finishMeetingwaittingBack(int status);
	}

	public static Login1Activity m_LoginActivity;
	public static MeetingListBack m_MeetingListBack;
	/** The meeting server of the last login (the URI's SrvIP). */
	public static String txtServerIP = "";

	public static Handler myHandler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			if (m_LoginActivity == null) {
				return;
			}
			switch (msg.what) {
			case 1070:
				m_LoginActivity.loginResult(true, 0);
				break;
			case 1071:
				m_LoginActivity.loginResult(false, msg.arg1);
				break;
			default:
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.imm_login);
		setFinishOnTouchOutside(false);
		m_LoginActivity = this;
		String uri = getIntent().getDataString();
		if (uri == null) {
			setResult(RESULT_CANCELED);
			finish();
			return;
		}
		for (String s : uri.substring(uri.indexOf(':') + 1).split("&")) {
			if (s.toLowerCase().startsWith("srvip=")) {
				txtServerIP = s.substring(6);
			}
		}
		new UserLoginStatusCls(this, myHandler).getParameterByIntent(uri);
	}

	void loginResult(boolean success, int errorCode) {
		if (success) {
			// the meeting server also serves the web API (HttpUtil) and the live-update address
			SpUtil.getSharePerference(this).edit().putString("join_et_server1", txtServerIP)
					.putString("join_et_server", txtServerIP).commit();
			Intent data = new Intent();
			data.putExtra("roomName", ActiveMeeting7Activity.mRoomName);
			setResult(RESULT_OK, data);
			finish();
			return;
		}
		CommonUtil.showInfoDialog(this, getString(errorText(errorCode)),
				R.string.imm_comm_dialog_title, R.string.imm_comm_dialog_positive,
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						setResult(RESULT_CANCELED);
						finish();
					}
				}, false);
	}

	static int errorText(int errorCode) {
		switch (errorCode) {
		case NativeFuncs.ERR_INVALIDUSER:
			return R.string.imm_no_login_room;
		case NativeFuncs.ERR_USERLOGINED:
		case NativeFuncs.ERR_ANONYMOUS_EXIST:
			return R.string.imm_login_error_userlogined;
		case NativeFuncs.ERR_V_ERROR:
		case NativeFuncs.ERR_USR_NOT_EXIST:
		case NativeFuncs.ERR_PASS_ERROR:
			return R.string.imm_login_error_userwrong;
		case NativeFuncs.ERR_NO_SLAVER:
			return R.string.imm_login_error_noslaver;
		case NativeFuncs.ERR_USR_MAXED:
		case NativeFuncs.ERR_CAST_USER_MAX:
		case NativeFuncs.ERR_ROOM_MAX:
			return R.string.imm_login_error_countlimit;
		case NativeFuncs.ERR_TimeOut:
		case NativeFuncs.ERR_Connect_Failed:
		case NativeFuncs.ERR_FAIL_CONNECT:
			return R.string.imm_login_error_internet;
		default:
			return R.string.imm_login_error_nopower;
		}
	}

	@Override
	protected void onDestroy() {
		if (m_LoginActivity == this) {
			m_LoginActivity = null;
		}
		super.onDestroy();
	}
}
