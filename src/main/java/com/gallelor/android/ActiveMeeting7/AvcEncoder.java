/*
 * Wraps an Android MediaCodec video encoder that takes camera frames as byte arrays and returns
 * one compressed access unit per call. The constructor picks H.264 or H.265 from static flags on
 * ActiveMeeting7Activity, finds an encoder and a YUV420 colour format, then configures and starts
 * the codec. offerEncoder is then called once per frame, and close releases the codec. The first
 * codec output is kept in m_info as the stream header and copied in front of every keyframe. Later
 * outputs are trimmed by getH264ImageData and queued in mEncoderBufferList, and offerEncoder
 * removes one of them per call.
 */
package com.gallelor.android.ActiveMeeting7;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;
import android.os.Build;
import android.util.Log;

import com.belrelor.android.Natives.NativeFuncs;

import java.nio.ByteBuffer;
import java.util.ArrayList;

@SuppressLint("NewApi")
public class AvcEncoder {
	private final String TAG = "AvcEncoder";
	private byte[] yuv420 = null;	
	private MediaCodec mediaCodec = null;
	private int mbitrate=125*1000;
	private int mframe_rate=30;
	private String mMimeType = "video/avc";
	private int mState = 0;
	private long mframecnt=0;
	private MediaCodec.BufferInfo mBufferInfo;
	ActiveMeeting7Activity mContext;
	/**
	 * Cleared by setCustomParsByHandware for four hardware names, which stops swapYV12toI420 from
	 * converting semi-planar frames.
	 */
	public boolean m_bNeedConvertNV21 = true;
	/**
	 * The source size as given, and the same size rounded up to multiples of 16; the rounded size
	 * sets how many frame bytes are copied into the codec.
	 */
	int m_srcWidth, m_srcHeight, m_width, m_height;
	private double m_fBitrateScale = 1;
	/**
	 * The colour format chosen in the constructor; swapYV12toI420 picks its conversion from it.
	 */
	int mColorFormat = MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar;
	/**
	 * Counts consecutive offerEncoder calls whose first output dequeue came back empty; at 20 the
	 * codec is flushed and the count restarts.
	 */
	public int m_BufferIndex = 0;
	public int m_EncoderSuccess = 0;

	public static final String KEY_STRIDE = "stride";
	private class H264EncoderBuffer {
		public byte[] mBuffer;
		public int mBufferSize;
		public int mPosOff;
		
	}
	/**
	 * FIFO of trimmed outputs. offerEncoder appends every output it drains but removes only one
	 * per call, so when one call drains several, the extras wait for later calls.
	 */
	public ArrayList<H264EncoderBuffer> mEncoderBufferList = new ArrayList<H264EncoderBuffer>();
	
	// 3 = H.264, 10 = H.265
	public int m_cmpmode = 3;

	@SuppressLint("NewApi")
	public AvcEncoder(Context context, final int width, final int height, int frame_rate, int bitrate) {		
		mContext = (ActiveMeeting7Activity)context;
		m_srcWidth = width;
		m_srcHeight = height;
		// align the encoder size to multiples of 16
		m_width = width;
		// Example: width 350 leaves remainder 14, so 2 is added and m_width becomes 352; a width
		// already divisible by 16 is kept as is.
		if (width % 16 != 0){
			m_width += ((16 - (width % 16)));
		}
		m_height = height;
		if(height % 16 != 0){
			m_height += ((16 - (height % 16)));
		}
		m_info = null;
		m_BufferIndex = 0;
		setCustomParsByHandware();
		
		// H.265 is used only when all three static flags allow it, one of them being room type 1.
		// The chosen label is written onto the first entry of m_MySurfaceList, so that list must
		// hold an entry before construction.
		if (ActiveMeeting7Activity.m_isCanEncodeH265 && 
			ActiveMeeting7Activity.m_roomtype == 1 &&
			ActiveMeeting7Activity.m_isUseEncodeH265) {
			m_cmpmode = 10;
			mMimeType = "video/hevc";
			ActiveMeeting7Activity.m_MySurfaceList.get(0).m_h265 = "H.265 ";
		} else {
			m_cmpmode = 3;
			mMimeType = "video/avc";
			ActiveMeeting7Activity.m_MySurfaceList.get(0).m_h265 = "H.264 ";
		}
		
		try {
			MediaCodecInfo mediaCodecInfo = selectCodec(mMimeType);
			if (mediaCodecInfo == null) {
				Util.logE("Unable to find an appropriate codec for " + mMimeType);
				// With no encoder for the MIME type the constructor returns with mediaCodec still
				// null, and a later offerEncoder call then fails inside its try block.
				return;
			}
			int colorFormat=MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar;
			// Semi-planar is preferred and planar is the fallback; if neither is listed the
			// constructor returns without creating a codec.
			if (matchColorFormat(mediaCodecInfo, mMimeType, colorFormat)) {
			}
			else if (matchColorFormat(mediaCodecInfo, mMimeType, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar))
				colorFormat = MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar;
			else {
				return;
			}
			Util.logD("find colorFormat: " + colorFormat);
			
			mColorFormat = colorFormat;
			mframe_rate=frame_rate;
			MediaFormat mediaFormat = MediaFormat.createVideoFormat(mMimeType, m_srcWidth, m_height);
			mediaFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, colorFormat);

			// The bitrate argument is multiplied by 1024, so 500 becomes 512000 bits per second.
			int bitRate = bitrate * 1024;
			mediaFormat.setInteger(MediaFormat.KEY_BIT_RATE, bitRate);
			int iframe_interval = 5;
			mediaFormat.setInteger(MediaFormat.KEY_FRAME_RATE, mframe_rate);					
			mediaFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, iframe_interval);
			// Stride and slice height use the 16-aligned size, matching the m_width by m_height
			// frame that offerEncoder copies in.
			mediaFormat.setInteger(KEY_STRIDE, m_width);
			mediaFormat.setInteger("slice-height", m_height);
			
			// Constant-bitrate mode is requested only from API level 22 on.
			if (Build.VERSION.SDK_INT > 21){
				mediaFormat.setInteger(MediaFormat.KEY_BITRATE_MODE, MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_CBR);
			}
			
			mediaCodec = MediaCodec.createByCodecName(mediaCodecInfo.getName());
			
			Log.i(TAG,
					"[AvcEncoder] bitRate:" + bitRate + " frameRate:" + mframe_rate + " Frame Interval:"
							+ iframe_interval);
			mediaCodec.configure(mediaFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);

			mediaCodec.start();
		} catch (Exception e) {
			Log.d("AvcEncoder", "AvcEncoder error" + e.toString());  
			e.printStackTrace();
		}
		
	}
	
	void setCustomParsByHandware(){
		// For these four hardware names m_bNeedConvertNV21 is cleared, so semi-planar input
		// reaches the codec unconverted.
		if (Build.HARDWARE.compareToIgnoreCase("Amlogic") == 0 ||
			Build.HARDWARE.compareToIgnoreCase("sun8i") == 0 ||
			Build.HARDWARE.compareToIgnoreCase("hws10101u") == 0
			|| Build.HARDWARE.compareToIgnoreCase("k3v2oem1") == 0) {
			m_bNeedConvertNV21 = false;
		}
	}

	@SuppressLint("NewApi")
	public static MediaCodecInfo selectCodec(String mimeType) {
		final int numCodecs = MediaCodecList.getCodecCount();
		for (int i = 0; i < numCodecs; i++) {
			final MediaCodecInfo codecInfo = MediaCodecList.getCodecInfoAt(i);
			if (!codecInfo.isEncoder()) {
				continue;
			}
			final String[] types = codecInfo.getSupportedTypes();
			for (int j = 0; j < types.length; j++) {
				if (types[j].equalsIgnoreCase(mimeType)) {
					return codecInfo;
				}
			}
		}
		return null;
	}

	@SuppressLint("NewApi")
	private static boolean matchColorFormat(MediaCodecInfo mediaCodecInfo, String mimeType, int colorFormat) {
		try
		{
			MediaCodecInfo.CodecCapabilities capabilities = mediaCodecInfo.getCapabilitiesForType(mimeType);
			for (int i = 0; i < capabilities.colorFormats.length; i++) {
				if (capabilities.colorFormats[i] == colorFormat) {
					return true;
				}
			}
			return false;
		} catch (Exception e) {
			Log.d("AvcEncoder", "AvcEncoder error" + e.toString());  
			e.printStackTrace();
		}		
		return true;
	}
	
	byte[] m_info = null;

	@SuppressLint("NewApi")
	public void close() {
		try {
			if (mediaCodec == null) {
				return;
			}
			mediaCodec.stop();
			mediaCodec.release();
			m_info = null;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Byte 4 is the NAL header after a four-byte start code. If it marks a unit to skip, the scan
	 * starts at offset 4 and stops at the next 00 00 00 01. If none is found, the offset goes back
	 * to 0 and the whole buffer is kept. mBufferSize is the length from that offset to the end.
	 */
	public void getH264ImageData(byte[] outData) {
		H264EncoderBuffer encBuffer = new H264EncoderBuffer();
		encBuffer.mPosOff = 0;
		// skip SEI / access unit delimiter NAL units up to the next start code
		if((m_cmpmode == 3 && (outData[4] == 0x06 || outData[4] == 0x09)) || 
				(m_cmpmode == 10 && outData[4] == 0x4E)){
			
			encBuffer.mPosOff += 4;
			while(encBuffer.mPosOff + 3 < outData.length){
				if(outData[encBuffer.mPosOff] == 0 && outData[encBuffer.mPosOff + 1] == 0 &&
						outData[encBuffer.mPosOff + 2] == 0 && outData[encBuffer.mPosOff + 3] == 1){
					break;
				}
				encBuffer.mPosOff++;
			}
			if (encBuffer.mPosOff + 3 >= outData.length) {
				encBuffer.mPosOff = 0;
			}
		}	
		encBuffer.mBuffer = outData;
		encBuffer.mBufferSize = outData.length - encBuffer.mPosOff;
		mEncoderBufferList.add(encBuffer);
	}

	@SuppressLint("NewApi")
	public int offerEncoder(byte[] input, byte[] h264Data) {
		// Conversion has to act on input itself, because this same array is copied into the codec
		// below.
		swapYV12toI420(input, null, m_width, m_height);

		try {
			ByteBuffer[] inputBuffers = mediaCodec.getInputBuffers();
			ByteBuffer[] outputBuffers = mediaCodec.getOutputBuffers();
			// Waits up to 10000 microseconds for a free input buffer; if none comes, this frame is
			// dropped but ready output is still drained.
			int inputBufferIndex = mediaCodec.dequeueInputBuffer(10000);
			int outputBufferIndex;

			if (inputBufferIndex >= 0) {
				ByteBuffer inputBuffer = inputBuffers[inputBufferIndex];
				inputBuffer.clear();

				int qFrame = m_width * m_height / 4;
				// A YUV420 frame is width*height luma bytes plus half that for chroma; for 352x288
				// this copies 152064 bytes, so input must be at least that long.
				int length = m_width * m_height * 3 / 2;

				inputBuffer.put(input, 0, length);

				m_nPacksPutIn ++;
				// The counter is incremented first, so the first frame gets index 1.
				long pts = computePresentationTime(m_nPacksPutIn);
				mediaCodec.queueInputBuffer(inputBufferIndex, 0, length, pts, 0);
			}
			
			MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
			outputBufferIndex = mediaCodec.dequeueOutputBuffer(bufferInfo, 10000);
			if (outputBufferIndex < 0) {
				this.m_BufferIndex ++;
			}
			// too many empty dequeues in a row: flush the codec
			if (m_BufferIndex == 20) {
				m_BufferIndex = 0;
				try {
					mediaCodec.flush();
				} catch (Exception e) {
				}
			}
			// Drains every ready output. Each one is copied out, its buffer is released and the
			// next is dequeued before the copy is used, so bufferInfo already describes the next
			// output by then.
			while (outputBufferIndex >= 0) {
				this.m_BufferIndex = 0;
				ByteBuffer outputBuffer = outputBuffers[outputBufferIndex];

				byte[] _outData = new byte[bufferInfo.size];
				outputBuffer.get(_outData);
				
				mediaCodec.releaseOutputBuffer(outputBufferIndex, false);
				outputBufferIndex = mediaCodec.dequeueOutputBuffer(bufferInfo, 10000);
				this.m_EncoderSuccess = 0;
				// Once the header is stored, every later output goes through getH264ImageData into
				// the queue.
				if(m_info != null){
					getH264ImageData(_outData);
					continue;
				}
				// the first output holds the codec config (SPS/PPS)
				ByteBuffer spsPpsBuffer = ByteBuffer.wrap(_outData);
				// The header is accepted only if its first four bytes read big-endian as 1, that
				// is a 00 00 00 01 start code.
				if (spsPpsBuffer.getInt() == 0x00000001) {
					m_info = new byte[_outData.length];
					System.arraycopy(_outData, 0, m_info, 0, _outData.length);
				} else {
					Log.i(TAG, "AvcEncoder  -1-1-1");
					return -1;
				}
			}
		} catch (Throwable t) {
			t.printStackTrace();
		}

		if(mEncoderBufferList.size() == 0){
			return 0;
		}
		H264EncoderBuffer encBuffer = mEncoderBufferList.remove(0);
		byte hearder = 0;
		int totalLen = encBuffer.mBufferSize;

		boolean is_sflag = false;
		// is_sflag tests the start of the whole buffer, not mPosOff; when it is set, the NAL
		// header byte sits four bytes past mPosOff.
		if (encBuffer.mBuffer[0] == 0 && encBuffer.mBuffer[1] == 0 && encBuffer.mBuffer[2] == 0 &&
				encBuffer.mBuffer[3] == 1) {
			is_sflag = true;
		} else {
			is_sflag = false;
		}

		if(is_sflag){
			hearder = encBuffer.mBuffer[encBuffer.mPosOff + 4];
		}else{
			hearder = encBuffer.mBuffer[encBuffer.mPosOff];
		}
		
		
		// For H.264 the low five bits give NAL type 5 (IDR slice); for H.265 bits 1 to 6 give the
		// type, and 16 to 23 is the random-access range. Example: header 0x26 gives (0x26 & 0x7e)
		// >> 1 = 19, a keyframe.
		boolean is_IFrame = (m_cmpmode == 3 && ((hearder & 0x1f) == 5)) || 
				(m_cmpmode == 10 && ((((hearder & 0x7e) >> 1) >= 16)  && (((hearder & 0x7e) >> 1) <= 23)));
		
		if (is_IFrame == true) {
			// A keyframe is written as the stored header followed by the frame.
			System.arraycopy(m_info, 0, h264Data, m_npack_head, m_info.length);

			// Output without its own start code gets 00 00 00 01 written before it, and those four
			// bytes count in the length. Example: a 1000-byte keyframe with a 30-byte header
			// returns 1034.
			if (!is_sflag) {
				h264Data[m_npack_head + m_info.length] = 0;
				h264Data[m_npack_head + m_info.length + 1] = 0;
				h264Data[m_npack_head + m_info.length + 2] = 0;
				h264Data[m_npack_head + m_info.length + 3] = 1;

				System.arraycopy(encBuffer.mBuffer, encBuffer.mPosOff, h264Data, 
						m_npack_head + m_info.length + 4, encBuffer.mBufferSize);
				totalLen = encBuffer.mBufferSize + 4 + m_info.length;

			} else {
				System.arraycopy(encBuffer.mBuffer, encBuffer.mPosOff, h264Data, 
						m_npack_head + m_info.length, encBuffer.mBufferSize);

				totalLen = encBuffer.mBufferSize + m_info.length;
			}

		} else {
			if (!is_sflag) {
				h264Data[m_npack_head] = 0;
				h264Data[m_npack_head + 1] = 0;
				h264Data[m_npack_head + 2] = 0;
				h264Data[m_npack_head + 3] = 1;

				System.arraycopy(encBuffer.mBuffer, encBuffer.mPosOff, h264Data, 
						m_npack_head + 4, encBuffer.mBufferSize);

				totalLen = encBuffer.mBufferSize + 4;

			} else {
				System.arraycopy(encBuffer.mBuffer, encBuffer.mPosOff, h264Data, 
						m_npack_head, encBuffer.mBufferSize);
				totalLen = encBuffer.mBufferSize;
			}
		}
		
		return totalLen;
	}

	/**
	 * Output starts at this offset, so the first 26 bytes of h264Data are left for the caller.
	 */
	int m_npack_head = 26;
	int m_nPacksPutIn = 0;
	
	/**
	 * Planar format uses nativeNv21ToYv12. Otherwise nativeNv21ToNv12 runs only while
	 * m_bNeedConvertNV21 is set, and the frame is left untouched if it is not. Both calls get the
	 * aligned width and height.
	 */
	private void swapYV12toI420(byte[] input, byte[] output, int width, int height) {
		if (mColorFormat == MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Planar) {
			NativeFuncs.nativeNv21ToYv12(input, width, height);
		} else if (m_bNeedConvertNV21){
			NativeFuncs.nativeNv21ToNv12(input, width, height);
		}
		
	}

	/**
	 * Microsecond timestamps at a fixed 30 frames per second plus 132, whatever mframe_rate holds;
	 * frame 3 gives 3*1000000/30+132 = 100132.
	 */
	private long computePresentationTime(long frameIndex) {
		return frameIndex * 1000000 / 30+132;
	}
	
}
