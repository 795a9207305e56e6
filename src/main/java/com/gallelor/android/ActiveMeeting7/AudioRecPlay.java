/*
 * Captures microphone audio on a background thread and passes it to native code, and plays
 * received PCM through an AudioTrack; both directions use 16 kHz mono 16-bit audio. The
 * constructor sets up audio routing and starts the output track. startVoice creates a Saudioclient
 * capture thread, marks recording as on, and then loads the echo-cancellation and algorithm
 * settings from the "setting" preferences into native code. stopVoice and end tear this down, and
 * end also releases the track. The track and its buffer size are static, so every instance shares
 * them.
 */
package com.gallelor.android.ActiveMeeting7;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Process;
import android.util.Log;

import com.belrelor.android.Natives.NativeFuncs;

public class AudioRecPlay extends Thread {
	private static final String TAG = "AudioRecPlay";
	private static int SAMPLE_RATE_IN_HZ = 16000;// 采集设置
	private static int SAMPLE_RATE_OUT_HZ = 16000;// 播放设置

	private static int SAMPLE_RATE_OUT_HZ1 = 16000;
	ActiveMeeting7Activity mContext;

	static int m_out_buf_size;
	static AudioTrack m_out_trk;
	Saudioclient mAudioRec = null;
	boolean m_bPlaying = false;
	boolean m_bRecording = false;
	boolean m_bSQEInitOK = false;

	public static final Object xlock = new Object();
	/**
	 * Echo tail passed to native echo cancellation. setParams loads it from preferences, but
	 * setAECEnable replaces it with 256 or 512 before each enable call.
	 */
	private static int echoTime = 80;
	private static int echoTimeChange = 0;

	// 回音
	private int isEACEnable = 1;
	public int m_playCalcCount = 0;
	public int m_capCalcCount = 0;

	public AudioRecPlay(Context context) {
		// Runs first because it also nulls mContext; reversing the order would leave the activity
		// reference null.
		ClearAudioData();
		mContext = (ActiveMeeting7Activity) context;
		// When the activity's device flag is clear and the phone option is on without Bluetooth,
		// audio goes to the speaker in communication mode.
		if(!ActiveMeeting7Activity.isHisenseZ1) {
			AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
			if(mContext.GetPohoneOpen()) {
				if(!mContext.GetBluetooth()) {
					audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
					audioManager.setSpeakerphoneOn(true);
				}
			}
		}

		// 设置播放参数
		m_out_buf_size = AudioTrack.getMinBufferSize(SAMPLE_RATE_OUT_HZ,
				AudioFormat.CHANNEL_CONFIGURATION_MONO,
				AudioFormat.ENCODING_PCM_16BIT);
		// Flagged devices play on the music stream, and all others on the voice-call stream.
		if(!ActiveMeeting7Activity.isHisenseZ1) {
			m_out_trk = new AudioTrack(AudioManager.STREAM_VOICE_CALL,
					SAMPLE_RATE_OUT_HZ, AudioFormat.CHANNEL_CONFIGURATION_MONO,
					AudioFormat.ENCODING_PCM_16BIT, m_out_buf_size,
					AudioTrack.MODE_STREAM);
		} else{
			m_out_trk = new AudioTrack(AudioManager.STREAM_MUSIC,
					SAMPLE_RATE_OUT_HZ, AudioFormat.CHANNEL_CONFIGURATION_MONO,
					AudioFormat.ENCODING_PCM_16BIT, m_out_buf_size,
					AudioTrack.MODE_STREAM);
		}

		// Latency in ms is bytes*1000/(rate*2 bytes per sample); a 1280-byte minimum buffer gives
		// 1280000/32000 = 40 ms.
		Log.d("ActiveMeeting7", "AudioTrack----getMinBufferSize= "
				+ m_out_buf_size + ", Latency=" + m_out_buf_size * 1000
				/ (SAMPLE_RATE_OUT_HZ * 2));
		// Playback is enabled only when the track initialized, so playBuffer drops data for a
		// failed track.
		if (m_out_trk.getState() == AudioTrack.STATE_INITIALIZED) {
			m_bPlaying = true;
			m_out_trk.play();
		}
	}

	public void ClearAudioData() {
		m_out_trk = null;
		m_out_buf_size = 0;
		mAudioRec = null;
		mContext = null;
		m_bPlaying = false;
		m_bRecording = false;
		m_bSQEInitOK = false;

		isEACEnable = 1;
		m_playCalcCount = 0;
		m_capCalcCount = 0;
	}

	public void setAudioAlgorithm(int algorithm){
		// Native calls are made only after login, and while recording the voice-cast status is
		// reported again as 1.
		if (ActiveMeeting7Activity.isLogined) {
			NativeFuncs.nativeSetAudioAlgorithm(algorithm);
			if (m_bRecording)
				NativeFuncs.nativeChangeStatus(UserStatus.ST_VOICECAST, 1);
		}
	}

	public void setParams() {
		SharedPreferences pref = mContext.getSharedPreferences("setting", 0);

		// 回音
		isEACEnable = pref.getInt("isAECEnable1", 0);
		int algoVal = pref.getInt("audioAlgorithm1", 2);
		echoTime = pref.getInt("echoTime", 80);
		setAECEnable(isEACEnable);
		setAudioAlgorithm(algoVal);
	}

	public void setParams1() {
		SharedPreferences pref = mContext.getSharedPreferences("setting", 0);
		isEACEnable = pref.getInt("isAECEnable1", 0);
		echoTime = pref.getInt("echoTime", 80);
		setAECEnable(isEACEnable);
	}

	public void setAECEnable(int isEACEnable) {
		// Does nothing unless capture is running. AEC is first disabled with the old echo time.
		// Mode 0 then enables it with 256, mode 1 enables it with 256 (512 on one device brand),
		// and any other value leaves it disabled.
		if (m_bRecording == true) {
			NativeFuncs.nativeEnableAEC(0, SAMPLE_RATE_IN_HZ, echoTime);
			if (isEACEnable == 0) {
				echoTime = 256;
				NativeFuncs.nativeEnableAEC(1, SAMPLE_RATE_IN_HZ, echoTime);
			} else if (isEACEnable == 1) {
				echoTime = 256;
				if("Xiaomi".equals(android.os.Build.BRAND))
					echoTime = 512;
				NativeFuncs.nativeEnableAEC(1, SAMPLE_RATE_IN_HZ, echoTime);
			} else {
				echoTime = 256;
				if("Xiaomi".equals(android.os.Build.BRAND))
					echoTime = 512;
				NativeFuncs.nativeEnableAEC(0, SAMPLE_RATE_IN_HZ, echoTime);
			}
		}
	}

	public void startVoice() {
		// A second call while a capture thread exists is ignored.
		if (mAudioRec != null)
			return;

		mAudioRec = new Saudioclient();
		mAudioRec.init();
		mAudioRec.start();
		// Recording must be flagged before setParams, because setAECEnable and the status update
		// in setAudioAlgorithm act only while m_bRecording is true.
		m_bRecording = true;
		setParams();
	}

	public void stopVoice() {
		if (mAudioRec != null) {
			mAudioRec.free();
			mAudioRec = null;
		}
		m_bRecording = false;
	}

	public boolean isRecording() {
		return m_bRecording;
	}

	public void setPlaying(boolean b) {
		m_bPlaying = b;

	}

	public boolean isPlaying() {
		return m_bPlaying;
	}

	public void end() {
		stopVoice();
		// Clearing m_bPlaying before the release makes later playBuffer calls return instead of
		// writing to the released track.
		m_bPlaying = false;
		m_out_trk.release();
	}

	public void playBuffer(byte[] bytess, int nLen) {
		if (m_bPlaying == false)
			return;
		m_playCalcCount++;
		int   icnt      = m_out_trk.write(bytess, 0, nLen);
		// A short write (fewer bytes accepted than nLen) skips volume sampling and leaves the
		// counter unreset.
		if( icnt < nLen)
			return;
		// Volume is sampled on every 15th full write; the counter then restarts at 0.
		if(m_playCalcCount%15 == 0) {
			CalcVolumeAndNotify(bytess, icnt, 0, true);
			m_playCalcCount = 0;
		}
	}
	public void PlaySilenceData()
	{
		// Writes 20 zero-filled buffers of the track's minimum size; with a 1280-byte buffer that
		// is 20 × 40 ms = 800 ms of silence.
		byte[] dgemptyboots= new byte[m_out_buf_size];
		for (int i = 0; i < 20; i++) {
			m_out_trk.write(dgemptyboots, 0, m_out_buf_size);
		}
	}

	class vocData {
		byte[] arrData;
		int nLen;
	}

	/**
	 * Capture thread. init must run before start so that run finds an AudioRecord, and free ends
	 * the loop and releases the recorder.
	 */
	public class Saudioclient extends Thread {
		protected AudioRecord m_in_rec = null;
		protected int m_in_buf_size;
		protected boolean m_keep_running = false;
		protected byte[] m_in_bytes = null;
		byte[] play_bytes = new byte[320];
		byte[] out_bytes = new byte[320];
		byte[] bufferNear8k= new byte[160];
		byte[] bufferFar8k= new byte[160];
		byte[] bufferOut8k= new byte[160];

		public void run() {
			try {
				// If init failed, m_in_rec is null and the thread exits at once.
				if (m_in_rec == null
						|| m_in_rec.getState() != AudioRecord.STATE_INITIALIZED) {

				} else {
					m_in_rec.startRecording();

					if (m_in_rec.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
						m_keep_running = true;
					} else {
						m_keep_running = false;
					}
					Process.setThreadPriority(Process.THREAD_PRIORITY_URGENT_AUDIO);
					// Loops only while running and while the activity's m_isExit flag is true;
					// while the pause flag is set, it skips reading.
					while (m_keep_running && ActiveMeeting7Activity.m_isExit) {
						if (ActiveMeeting7Activity.m_isonPauseLogin)
							continue;

						// 10 ms of 16-bit mono samples
						int iret = m_in_rec.read(m_in_bytes, 0, SAMPLE_RATE_IN_HZ * 2 / 100);
						m_capCalcCount++;

						// Captured data, with the byte count the read returned, is forwarded only
						// while the outer instance still holds an activity.
						if (mContext!=null) {
							NativeFuncs.nativeRawVoiceCaptured(m_in_bytes, iret);
						}
					}
				}
				m_in_bytes = null;

			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		public void init() {

			m_in_buf_size = AudioRecord.getMinBufferSize(SAMPLE_RATE_IN_HZ,
					AudioFormat.CHANNEL_CONFIGURATION_MONO,
					AudioFormat.ENCODING_PCM_16BIT);
			try {
				// The recorder buffer and the read array are both ten times the minimum size; if
				// the constructor rejects the arguments, m_in_rec stays null.
				m_in_rec = new AudioRecord(MediaRecorder.AudioSource.VOICE_COMMUNICATION,
						SAMPLE_RATE_IN_HZ, AudioFormat.CHANNEL_CONFIGURATION_MONO,
								AudioFormat.ENCODING_PCM_16BIT, m_in_buf_size * 10);
				m_in_bytes = new byte[m_in_buf_size * 10];
				m_keep_running = true;
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			}
			Log.d("ActiveMeeting7", "AudioRecord---getMinBufferSize= "
					+ m_in_buf_size + ", Latency=" + m_in_buf_size * 1000
					/ (SAMPLE_RATE_IN_HZ * 2));
		}

		public void free() {
			m_keep_running = false;
			try {
				// Waits one second so run can see the cleared flag and leave its read loop before
				// the recorder is stopped and released.
				Thread.sleep(1000);
			} catch (Exception e) {
			}
			if (m_in_rec != null) {
				if (m_in_rec.getState() == AudioRecord.STATE_INITIALIZED) {
					m_in_rec.stop();
				}
				m_in_rec.release();
				m_in_rec = null;
			}
		}
	};
	/**
	 * Always returns 0 and reads none of its arguments.
	 */
	int CalcVolumeAndNotify(byte[] data, int size, int nRtrackerID,  boolean ownvoc) {
		int volume = 0;
		return volume;
	}
}
