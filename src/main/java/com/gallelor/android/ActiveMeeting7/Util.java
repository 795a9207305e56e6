/*
 * Shared constants for audio and video capture and encoding, including buffer counts and sizes,
 * defaults, result codes and the codec ids matched against user status packets, plus logging
 * helpers that write under the tag "VOIP".
 */
package com.gallelor.android.ActiveMeeting7;

import android.media.AudioFormat;
import android.media.MediaFormat;
import android.media.MediaRecorder;
import android.util.Log;

public class Util {

	public static final int STATE_IDLE = 0;
	public static final int STATE_STARTED = 2;
	/**
	 * PAUSED is 1 and STARTED is 2, so the numeric order differs from the declaration order.
	 */
	public static final int STATE_PAUSED = 1;


	public static final int RAW_VID_BUF_CNT = 10;
	public static final int ENCODED_VID_BUF_CNT = 10;
	public static final int ENCODED_AUD_BUF_CNT = 50;
	/**
	 * 20 * 1024 = 20480 bytes per encoded video buffer, and 10240 for audio.
	 */
	public static final int ENCODED_VID_BUF_SIZE = 20 * 1024;
	public static final int ENCODED_AUD_BUF_SIZE = 10 * 1024;
	
	public static final int SUCCESS = 0;
	public static final int ERROR_INVALID_PARAM = -1;
	public static final int ERROR_INVALID_STATE = -2;

	public static final int DEF_FRAME_RATE = 30; //帧率
	/**
	 * 128 * 1024 = 131072, while the video default uses a decimal 125 * 1000 = 125000.
	 */
	public static final int DEF_AUD_BITRATE = 128*1024; //码率
	public static final int DEF_BITRATE = 125*1000;
	public static final int DEF_WIDTH = 1280;
	public static final int DEF_HEIGHT = 720;
	
	public static final int DEF_AUD_SAMPLE_RATE = 48000;
	public static final int DEF_AUD_CHA_CONFIG = 2; //单声道
	public static final int DEF_AUD_FORMAT = AudioFormat.ENCODING_PCM_16BIT;
	public static final int DEF_AUD_SOURCE = MediaRecorder.AudioSource.VOICE_COMMUNICATION;
	
	public static final String DEF_AUD_MIME_TYPE = "audio/mp4a-latm";
	public static final String DEF_MIME_TYPE = MediaFormat.MIMETYPE_VIDEO_AVC;
	public static final String DEF_MIME_TYPE1 = MediaFormat.MIMETYPE_VIDEO_HEVC;
	
	/**
	 * UserStatus compares a packet's codec id against m_cmp265.
	 */
	public static final int m_cmp264 = 3;
	public static final int m_cmp265 = 10;
	
	private static String TAG = "VOIP";
	private static final boolean gDebug = true;
	private static final boolean gDebugDetail = false;

	public static void logV(String msg) {
		// Verbose output needs both flags, and gDebugDetail is false.
		if (gDebug && gDebugDetail) {
			Log.v(TAG, msg);
		}
	}

	public static void logD(String msg) {
		if (gDebug) {
			Log.d(TAG, msg);
		}
	}

	public static void logE(String msg) {
		// Logs through Log.d, the same level as logD.
		if (gDebug) {
			Log.d(TAG, msg);
		}
	}

}
