/*
 * Decodes incoming H.264 or H.265 packets with MediaCodec and renders them straight to a Surface.
 * StartMediaCodecDecoder creates and starts the codec and resets the key-frame state.
 * OnRcvMeidaData then feeds each packet, dropping packets and posting throttled key-frame requests
 * to the activity handler until a packet marked 255 arrives. StopMediaDecoder flushes, stops and
 * releases the codec. The mRunning flag gates these steps, so packets received before a successful
 * start or after a stop are rejected.
 */
package com.gallelor.android.ActiveMeeting7;

import android.annotation.SuppressLint;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Message;
import android.util.Log;
import android.view.Surface;

import com.belrelor.android.Natives.AppMessage;

import java.nio.ByteBuffer;

public class AvcDecoder {
	private final String TAG = "AvcDecoder";
	Surface m_videoDisplaySurface;
	ActiveMeeting7Activity mContext;
	private MediaCodec mMediaCodecDecoder = null;
	MediaCodec.BufferInfo mBufferInfo;
	private boolean mRunning;
	private long  mCalcTime = 0;
	private int mWidth = 0;
	private int mHeight = 0;
	private boolean mHasRcvKeyFrame;
	private long mRefTime;
	private long mLastAskKeyFrameTime;
	private int mLostDecoderPacket;
	/**
	 * Static, so all decoders share it; it is reset on start and each time an input buffer is
	 * obtained.
	 */
	public static int m_errorSum;
	public long m_curTime = 0;
	/**
	 * Minimum gap in milliseconds between key-frame requests while waiting for a key frame.
	 */
	public int m_KeyFrameTime = 3000;

	public AvcDecoder(ActiveMeeting7Activity mCx) {
		mContext = mCx;
	}

	@SuppressLint("NewApi")
	public void StartMediaCodecDecoder(Surface surface, int wid, int hei, int codetype) {

		m_videoDisplaySurface = surface;
		String mime = MediaFormat.MIMETYPE_VIDEO_AVC;
		m_errorSum = 0;
		// codetype 1 selects HEVC; any other value keeps AVC.
		if (codetype == 1) {
			mime = MediaFormat.MIMETYPE_VIDEO_HEVC;
		}
		// A repeated start returns here, after only the surface reference and the error count were
		// updated.
		if (mRunning == true) {
			return;
		}
		mWidth = wid;
		mHeight = hei;
		if (null == mMediaCodecDecoder) {
			try {
				mBufferInfo = new MediaCodec.BufferInfo();
				mMediaCodecDecoder = MediaCodec.createDecoderByType(mime);
				MediaFormat format = MediaFormat.createVideoFormat(mime, wid,
						hei);
				// 配置解码器
				mMediaCodecDecoder.configure(format, surface, null, 0);
				mMediaCodecDecoder.start();// 启动解码器
				Log.i(TAG, "StartMediaCodecDecoder StartMediaCodecDecoder!=null end");
			} catch (Exception e) {
				e.printStackTrace();
				Log.e(TAG, "StartMediaCodecDecoder start error");
				// On failure the codec is released and mRunning stays false, so OnRcvMeidaData
				// rejects every packet.
				if (null != mMediaCodecDecoder) {
					try {
						mMediaCodecDecoder.release();
					} catch (Exception re) {
						Log.i(TAG, "mMediaCodecDecoder.release  catch");
					}
					mMediaCodecDecoder = null;
				}
				return;
			}
		}
		m_KeyFrameTime = 3000;
		mHasRcvKeyFrame = false;
		mRefTime = 0;
		mLastAskKeyFrameTime = 0;
		mLostDecoderPacket = 0;
		mRunning = true;

		m_curTime = 0;
	}

	@SuppressLint("NewApi")
	public void StopMediaDecoder() {
		try {
			if (mRunning == true)  {
				mRunning = false;
				m_KeyFrameTime = 3000;
				if (null != mMediaCodecDecoder) {
					// Each teardown step has its own try, so a failure in flush or stop still
					// reaches release.
					try {
						mMediaCodecDecoder.flush();
					} catch (Exception e) {
						Log.i(TAG, "mMediaCodecDecoder.flush  catch");
					}
					try {
						mMediaCodecDecoder.stop();
					} catch (Exception e) {
						Log.i(TAG, "mMediaCodecDecoder.stop  catch");
					}
					try {
						mMediaCodecDecoder.release();
					} catch (Exception e) {
						Log.i(TAG, "mMediaCodecDecoder.release  catch");
					}
				}
				mMediaCodecDecoder = null;
				mRefTime = 0;
			}
		} catch (Exception e) {

		}
	}

	public void GetRequestKeyFrame(int nLoginId, int nECTV) {

		// Posts message 1010 carrying nECTV and the login id to the activity's handler.
		Message msg = AppMessage.GetMessage(ActiveMeeting7Activity.mHandler, 1010, nECTV, nLoginId);
		ActiveMeeting7Activity.mHandler.sendMessage(msg);
	}


	@SuppressLint("NewApi")
	public boolean OnRcvMeidaData(long mediaId, int resLen, int nECTV,
	                              int extend, int wid, int hei, byte[] data, int offset,
	                              int length) {

		if (mRunning == true && mMediaCodecDecoder != null) {

			// The first packet sets the size when start was given 0x0. A later size change flushes
			// the codec and waits for a new key frame.
			if (mWidth == 0 && mHeight == 0) {
				mWidth = wid;
				mHeight = hei;
			} else {
				if (wid != mWidth || hei != mHeight) {
					try {
						mHasRcvKeyFrame = false;
						mMediaCodecDecoder.flush();
					} catch (Exception e) {
						e.printStackTrace();
					}
					mHasRcvKeyFrame = false;
					mWidth = wid;
					mHeight = hei;
					Log.i(TAG, "[OnRcvMeidaData] width or height change,Flush Buffer!!");
				}
			}

			// Until a 255-marked packet arrives, other packets are dropped and a key frame is
			// requested at most once per m_KeyFrameTime. With the last request at 10000 ms, a
			// packet at 12000 sends nothing and one at 13500 asks again.
			if (nECTV != 255 && mHasRcvKeyFrame == false) {
				long curAskKeyFrameTime = System.currentTimeMillis();
				if (mLastAskKeyFrameTime == 0 || (curAskKeyFrameTime - mLastAskKeyFrameTime) > m_KeyFrameTime) {
					GetRequestKeyFrame((int) mediaId, nECTV);
					mLastAskKeyFrameTime = System.currentTimeMillis();
				}
				return false;
			} else if (nECTV == 255 && mHasRcvKeyFrame == false) {
				mHasRcvKeyFrame = true;
				GetRequestKeyFrame((int) mediaId, nECTV);
			}


			try {
				int dequeueIndex;
				ByteBuffer[] inputBuffers = mMediaCodecDecoder.getInputBuffers();
				// Each pass waits up to 10 ms for an input slot. A failed wait clears the
				// key-frame flag, and the loop retries until the packet is queued. Ready output
				// buffers are rendered to the surface on every pass.
				do {
					dequeueIndex = mMediaCodecDecoder.dequeueInputBuffer(10000);
					if (dequeueIndex >= 0) {
						m_errorSum = 0;
						ByteBuffer mInBuffer = inputBuffers[dequeueIndex];
						mInBuffer.clear();
						mInBuffer.put(data, offset, length);
						mLostDecoderPacket = 0;
						long pts = computePresentationTime(mRefTime);
						mMediaCodecDecoder.queueInputBuffer(dequeueIndex, 0, length, pts, 0);
						mRefTime++;
					} else {
						mHasRcvKeyFrame = false;
					}

					int outDequeueIndex = mMediaCodecDecoder.dequeueOutputBuffer(mBufferInfo, 10000);
					while (outDequeueIndex >= 0) {
						mMediaCodecDecoder.releaseOutputBuffer(outDequeueIndex, true /* doRender */);
						outDequeueIndex = mMediaCodecDecoder.dequeueOutputBuffer(mBufferInfo, 10000);
					}
					if (outDequeueIndex == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
						Log.i(TAG, "----------- INFO_OUTPUT_BUFFERS_CHANGED");
					}

				} while (dequeueIndex < 0);
			} catch (Exception e) {
				Log.i(TAG, "[OnRcvMeidaData] Exception No Input Buffer Index!!");
				e.printStackTrace();
			}

			// Returns true once decoding was attempted, even if an exception was logged.
			return true;
		} else {
			Log.i(TAG, "[OnRcvMeidaData] No Decoder Index:" + nECTV);
		}

		return false;
	}

	private long computePresentationTime(long frameIndex) {

		{
			// Microsecond timestamps step by 1000000/30 per frame from a fixed offset of 132;
			// frame 3 gives 132 + 100000 = 100132.
			return 132 + frameIndex * 1000000 / 30;
		}
	}
}
