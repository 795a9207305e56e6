/*
 * Keeps one process-wide listener and forwards callbacks to it through static methods, so callers
 * need no instance. Every forwarder does nothing unless a listener is set and m_static_isExit is
 * true. setOnCallbackListener replaces any earlier listener, and setting null silences all
 * callbacks.
 */
package com.belrelor.android.Natives;

public class NativeCallback {
	private static String TAG = "NativeCallback";
	/**
	 * Left empty, the IP callback sends just "IP="; set to null, it sends nothing.
	 */
	public static String m_StrIP = "";

	/**
	 * Must stay true for any callback to reach the listener; false mutes them while the listener
	 * stays registered.
	 */
	public static boolean m_static_isExit = true;
	private static OnNativeCallbackListener onCallbackListener;

	public static OnNativeCallbackListener getOnCallbackListener() {
		return onCallbackListener;
	}

	public static void setOnCallbackListener(OnNativeCallbackListener onCallbackListener) {
		NativeCallback.onCallbackListener = onCallbackListener;
	}

	public interface OnNativeCallbackListener {
		public void callbackiactiveStatusCallback(byte[] Message, int MsgId);
		public void callbackiactiveStatusCallIPCallback(int i);
		public void callbackVocData(byte[] vocVoice, int arg1);
		public void callbackScrData(int ScrId, int Caller);
		public void callbackVideoData(int index, int width, int height);
		public void callbackEWBData(byte[] e, int Page, int flag);
		public void Callbackopengl(int index);
		public void callbackStatus(byte[] data, int datatpye, int param);
		public void callbackUserLoginStatus(int code);
		public void callbackMeetingInfoStatus(int code);
	}

	public static void callbackiactiveStatusCallback(byte[] Message, int MsgId) {
		if(onCallbackListener != null) {
			if (m_static_isExit == true) {
				onCallbackListener.callbackiactiveStatusCallback(Message,MsgId);
			}
		}
	}

	public static void callbackiactiveStatusIPCallback() {
		if(onCallbackListener != null){
			if (m_static_isExit == true && m_StrIP != null) {
				String str = "IP=" + m_StrIP;
				NativeFuncs.nativeOnlineIAOW_SendTutorData(1013,str.getBytes(), str.getBytes().length);

			}
		}
	}

	public static void callbackiactiveStatusCallIPCallback(int Message) {
		if(onCallbackListener != null) {
			if (m_static_isExit == true) {
				onCallbackListener.callbackiactiveStatusCallIPCallback(Message);
			}
		}
	}

	public static void callbackVocData(byte[] vocVoice, int arg1) {
		if(onCallbackListener != null) {
			if (m_static_isExit == true) {
				onCallbackListener.callbackVocData(vocVoice,arg1);
			}
		}
	}

	public static void callbackScrData(int ScrId, int Caller) {
		if(onCallbackListener != null) {
			if (m_static_isExit == true) {
				onCallbackListener.callbackScrData(ScrId,Caller);
			}
		}
	}

	public static void callbackVideoData(int index, int width, int height) {
		if(onCallbackListener != null) {
			if (m_static_isExit == true) {
				onCallbackListener.callbackVideoData(index,width,height);
			}
		}
	}

	public static void callbackEWBData(byte[] e,int Page,int flag) {
		if(onCallbackListener != null) {
			if (m_static_isExit == true) {
				onCallbackListener.callbackEWBData(e,Page,flag);
			}
		}
	}

	public static void Callbackopengl(int index) {
		if(onCallbackListener != null) {
			if (m_static_isExit == true) {
				onCallbackListener.Callbackopengl(index);
			}
		}
	}

	public static void callbackStatus(byte[] data, int datatpye, int param) {
		if(onCallbackListener != null) {
			if (m_static_isExit == true) {
				onCallbackListener.callbackStatus(data,datatpye,param);
			}
		}
	}
	public static void callbackUserLoginStatus(int code) {
		if(onCallbackListener != null) {
			if (m_static_isExit == true) {
				onCallbackListener.callbackUserLoginStatus(code);
			}
		}
	}
	public static void callbackMeetingInfoStatus(int code) {
		if(onCallbackListener != null) {
			if (m_static_isExit == true) {
				onCallbackListener.callbackMeetingInfoStatus(code);
			}
		}
	}
}
