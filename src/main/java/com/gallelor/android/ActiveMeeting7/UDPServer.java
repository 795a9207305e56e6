/*
 * Receives UDP datagrams on a background thread at audio priority and hands each one to the
 * meeting activity by command type. create() must run before start() because it binds the socket
 * that run() reads. Each datagram begins with a 4-byte big-endian command type, and
 * callbackParseCmd() reads the fields after it and calls the matching static callback on
 * ActiveMeeting7Activity. The loop runs while mActive is true and ActiveMeeting7Activity.m_isExit
 * is true.
 */
package com.gallelor.android.ActiveMeeting7;

import android.content.Context;
import android.os.Process;

import java.net.DatagramPacket;
import java.net.DatagramSocket;

public class UDPServer extends Thread {
	private DatagramSocket dataSocket;
	private DatagramPacket dataPacket;
	private byte[] receiveByte;
	volatile boolean mActive = true;
	private static int mPackIndex = -1;
	static boolean isRcvVideo = false;
	/**
	 * Starting port for create(), which raises it until a bind succeeds, so it ends up holding the
	 * bound port.
	 */
	public static int PORT = 8000; // UDP receive port
	static int TUT_EWB = 1; // Electronic whiteboard (EWB)
	static int TUT_VID = 2; // video
	static int TUT_VOC = 3;
	static int TUT_SCR = 5;
	static int TUT_H264 = 6;
	private final String TAG = "UDPServer";
	ActiveMeeting7Activity mContext;

	public UDPServer(Context context) {
		mContext=(ActiveMeeting7Activity)context;
	}
	
	/**
	 * Closing the socket makes a receive() blocked in run() throw, which ends the loop; mActive is
	 * set back to true.
	 */
	public void ClearUDPServerData(){
		if(dataSocket!=null)
			dataSocket.close();
		dataSocket = null;
		dataPacket = null;
		receiveByte = null;
		mContext = null;
		mActive = true;
	}
	
	// bind the receive socket, trying successive ports until one is free
	public int create(){
		// On each failed bind, PORT is incremented and tried again, so 8000 in use leads to 8001,
		// and so on.
		while (true) {
			try {
				dataSocket = new DatagramSocket(PORT);
				if(null != dataSocket) break;
			} catch (Exception e) {
				PORT++;
				e.printStackTrace();
			}
		}
		
		return PORT;
	}
	
	public int getPort(){
		return dataSocket.getLocalPort();
	}

	/**
	 * receive() blocks, so the flag is only seen after the next datagram arrives.
	 */
	public void end() {
		mActive = false;
	}

	// Convert the byte array to short type
	public static short toShort(byte[] b) {
		short b0, b1;
		b1 = b[1];
		b1 = (short) (b1 << 8);
		b0 = b[0];
		b0 = (short) (b1 | (b0 & 0xff));
		return b0;
	}

	public static short toShort2(byte[] b, int start) {
		short b0, b1;
		b1 = b[start + 1];
		b1 = (short) (b1 << 8);
		b0 = b[start + 0];
		b0 = (short) (b1 | (b0 & 0xff));
		return b0;
	}

	@Override
	public void run() {
		
		try {
			// 256 KB buffer is reused for every datagram, so callbacks get copies of the data, not
			// the buffer.
			receiveByte = new byte[256 * 1024];
			dataPacket = new DatagramPacket(receiveByte, receiveByte.length);
			Process.setThreadPriority(Process.THREAD_PRIORITY_AUDIO);
			
			while (mActive) {

				if(ActiveMeeting7Activity.m_isExit == false) {
					mActive = false;
					break;
				}

				// receive() shrinks the packet length to the last datagram's size, so the length
				// is reset to the full buffer each time to avoid truncating a later, larger
				// datagram.
				dataPacket.setLength(receiveByte.length);
				dataSocket.receive(dataPacket);
				int revSize = dataPacket.getLength();
				if (revSize > 0) {
					callbackParseCmd(receiveByte, revSize);
				}else{
					Thread.sleep(10);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (null != dataSocket) {
			dataSocket.close();
		}
	}

	/**
	 * Big-endian: {0, 0, 0, 2} gives 2.
	 */
	public static int toInteger(byte bRefArr[]) {
		int iOutcome = 0;
		byte bLoop;

		for (int i = 0; i < 4; i++) {
			bLoop = bRefArr[i];
			iOutcome = (iOutcome << 8) | (bLoop & 0xff);
		}

		return iOutcome;
	}

	public static int toIntegerLE(byte bRefArr[]) {
		int iOutcome = 0;
		iOutcome |= bRefArr[3] & 0xFF;
		iOutcome <<= 8;
		iOutcome |= bRefArr[2] & 0xFF;
		iOutcome <<= 8;
		iOutcome |= bRefArr[1] & 0xFF;
		iOutcome <<= 8;
		iOutcome |= bRefArr[0] & 0xFF;

		return iOutcome;
	}

	public static int toIntegerLE2(byte bRefArr[]) {
		int iOutcome = 0;
		iOutcome |= bRefArr[1] & 0xFF;
		iOutcome <<= 8;
		iOutcome |= bRefArr[0] & 0xFF;

		return iOutcome;
	}

	/**
	 * Reads four bytes from start, least significant first.
	 */
	public static int toIntegerLE2(byte bRefArr[], int start) {
		int iOutcome = 0;
		iOutcome |= bRefArr[start + 3] & 0xFF;
		iOutcome <<= 8;
		iOutcome |= bRefArr[start + 2] & 0xFF;
		iOutcome <<= 8;
		iOutcome |= bRefArr[start + 1] & 0xFF;
		iOutcome <<= 8;
		iOutcome |= bRefArr[start + 0] & 0xFF;

		return iOutcome;
	}

	/**
	 * Unsigned value of the first byte, 0 to 255.
	 */
	public static int tobyte(byte bRefArr[]) {
		int iOutcome = 0;
		iOutcome |= bRefArr[0] & 0xFF;
		return iOutcome;
	}

	public void callbackParseCmd(byte[] data, int revSize) {
		
		if(ActiveMeeting7Activity.m_isExit == false)
			return;

		int nOffs = 0;

		int nCmdType = toInteger(data);

		if (nCmdType == TUT_VID) {
			byte[] sTemp = new byte[revSize];

			nOffs += 4;
			// Video layout is thread id, user id and list value at offsets 4, 8 and 12, each
			// big-endian.
			System.arraycopy(data, nOffs, sTemp, 0, 4); // slice array
			int video_threadID = toInteger(sTemp);
			nOffs += 4;

			System.arraycopy(data, nOffs, sTemp, 0, 4);
			int userid = toInteger(sTemp);
			nOffs += 4;

			System.arraycopy(data, nOffs, sTemp, 0, 4);
			int bList = toInteger(sTemp);

			ActiveMeeting7Activity.callbackVideoData(video_threadID, userid, bList);
		} else if (nCmdType == TUT_VOC) { // audio

			byte[] sTemp = new byte[4];
			nOffs += 4;
			System.arraycopy(data, nOffs, sTemp, 0, 4);// copy actual size to sTemp
			int voc_threadID = toInteger(sTemp);
			
			nOffs += 4;
			// Length at offset 4 must fit in the received bytes after offset 8: with revSize 108,
			// a length of 100 passes and 101 returns.
			if (voc_threadID < 0 || voc_threadID > revSize - nOffs)
				return;

			byte[] sTemp_new = new byte[voc_threadID];
			
			System.arraycopy(data, nOffs, sTemp_new, 0, voc_threadID);// copy
																// from data
																// to sTemp_new
			ActiveMeeting7Activity.callbackVocData(sTemp_new, voc_threadID);
		} else if (nCmdType == TUT_SCR) { // Screen transmission
			byte[] sTemp = new byte[revSize];

			nOffs += 4;
			System.arraycopy(data, nOffs, sTemp, 0, 4);
			int scr_threadID = toInteger(sTemp);
			nOffs += 4;
			System.arraycopy(data, nOffs, sTemp, 0, 4);
			int scr_userId = toInteger(sTemp);

			ActiveMeeting7Activity.callbackScrData(scr_threadID, scr_userId);
		} else if (nCmdType == TUT_EWB) {
			// whiteboard packets are ignored here
		} else if (nCmdType == 40) { // status packet
			// Status packets need the type and sub-type words: 8 bytes minimum.
			if (revSize < 8)
				return;
			byte[] sTemp = new byte[revSize];

			nOffs += 4;
			System.arraycopy(data, nOffs, sTemp, 0, 4); // slice array
			int receivedCmdType = toInteger(sTemp);
			nOffs += 4;

			// The rest after offset 8 goes to the start of sTemp: revSize 20 gives 12 payload
			// bytes.
			System.arraycopy(data, nOffs, sTemp, 0, revSize-8); // slice array

			ActiveMeeting7Activity.callbackStatus(sTemp, revSize-8, receivedCmdType);

		}
	}

}
