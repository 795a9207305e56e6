package com.gallelor.android.ActiveMeeting7;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.View;

import cn.com.lanrator.utils.AppMessage;
import com.serenegiant.common.BaseActivity1;
import com.serenegiant.usb.CameraDialog;
import com.gallelor.android.dialog.Stream_Set_Dlg;
import com.gallelor.android.domain.UpdataInfo;
import com.gallelor.android.ewb.SurfaceEwb;
import com.gallelor.android.util.MySurfaceCLS;
import java.util.ArrayList;

public class ActiveMeeting7Activity extends BaseActivity1 implements
		View.OnTouchListener, View.OnClickListener,
		CameraDialog.CameraDialogParent {

	public static LocalHelper localHelper;

	public static boolean isLogined=false;

	public static SurfaceEwb surfaceEwb = null;
	public static MainHandler mHandler;
	public static UserStatus mUserStatus = null;
	public static ClassList mClassList = null;
	public static UserList mUserList = null;
	public static ArrayList<MySurfaceCLS> m_MySurfaceList;

	public static int m_MaxBandWidth = 64;
	public static int m_roomtype = 0;
	public static int m_nShowMyVideoImg = -1;
	public static int nMouldWidth = 0, nMouldHeight = 0;
	public static int m_cx = 0, m_cy = 0;
	public static int m_cw = 0, m_ch = 0;
	public static String m_strCNT_LiveUpdateUrl = "";
	public static boolean m_isExit = true;

	public static int m_ShowVideoIndex = 0;

	private static String rcvText = null;
	private static String mStrRcvText = null;//累计接收的文本内容

	public static String mRoomName = null;

	private static int nUpLostRate = -1, nUpRealLostRate = -1, nUpRestoreLostRate = -1;
	private static int nDownLostRate = -1, nDownRealLostRate = -1, nDownRestoreLostRate = -1;
	private static int fileType;
	private static int sendFileSrcID;
	private static String sendFileName = null;
	private static int sendFileSize;
	public static boolean isInput = false;
	public static boolean m_isonPauseLogin = false;


	public static int m_osd_color = -1;
	public static int m_osd_size = -1;
	public static int m_osd_pos = -1;
	public static int m_osd_left = -1;
	public static int m_osd_top = -1;

	public static int CNTS_ScreenCast = 17; //屏幕共享消息

	public static int CNTS_LoginFailed = 1; //登录失败
	public static int CNTS_LoginInit = 2;
	public static int CNTS_UserLogin = 3; //房间内用户登录进来的消息
	public static int CNTS_UserLogout = 4; //房间内用户退出去的消息
	public static int CNTS_UserStatus = 5; //房间内用户状态信息
	public static int CNTS_StartVoice = 6;
	public static int CNTS_StopVoice = 7;
	public static int CNTS_EWBPage = 8; //EWB课件翻页同步消息
	public static int CNTS_EWBFileDown = 9;
	public static int CNTS_ClassStatus = 10;
	public static int CNTS_HtmlText = 11;
	public static int CNTS_RoomList = 12; //返回房间列表
	public static int CNTS_VideoCast = 13; //视频广播信息
	public static int CNTS_USERLIST = 14;
	public static int CNTS_USER_OTHER_STATUS = 15;
	public static int CNTS_RoomName = 16;
	public static int CNTS_KICKOUT = 18;
	public static int CNTS_CALLPHONE = 19;
	public static int CNTS_CALLPHONETIMEOUT = 20;
	public static int CNTS_CALLPHONEDOWNGKFAILURE = 21;
	public static int CNTS_CALLPHONEGETGKFAILURE = 23;
	public static int CNT_SEND_FILE = 22;
	public static int CNTS_CALLLOSTPACK = 24;
	public static int CNTS_CALLLOSTPACK_INDEX = 25;
	public static int CNTS_CALLMYVIDEOLENGTH = 26;
	public static int CNTS_CALLCALCVOLUME = 27;
	public static int CNTS_CNT_PopWinShow = 28;
	public static int CNTS_JsonCmd = 40;    // Json消息

	public static int CNTS_CNT_UploadCallbackstatus = 161; //上传文件状态信息
	public static int CNTS_CNT_RequestEWbDataAll = 60;//请求全部EWB数据

	public static int CNTS_CombineStreamInfo = 36; //多码流信息
	public static int CNTS_BandwidthChanged = 35;  //码流带宽变化
	public static Boolean mFlagAboveGingerbread2 = false;
	public static ArrayList<StreamIDCls> m_StreamIDclsList = null;
	UpdataInfo info;

	public static class StreamIDCls {
		public int m_StreamID = 0;
		public int m_StreamWidth = 0;
		public int m_StreamHeight = 0;
		public int m_StreamnBandwidth = 0;
		public String m_h265 = "H.264 ";
		public boolean m_ish265 = false;
	}

	public static void callbackStatus(byte[] rcvByteData, int rcvDataLen, int cmd) {
		int nValue = 0;
		byte[] temp = null;
		if(!m_isExit) return;
		if (cmd == CNTS_LoginInit) {
			Message m = AppMessage.GetMessage(mHandler, 1016);
			mHandler.sendMessage(m);
			temp = new byte[4];
			System.arraycopy(rcvByteData, 0, temp, 0, 4);
			UserStatus.mMyUserID = UDPServer.toIntegerLE(temp);
			int k = 4;
			isInput = true;

			byte[] mtemp = new byte[4];
			System.arraycopy(rcvByteData, k, mtemp, 0, 4);
			k += 4;
			m_roomtype = UDPServer.toIntegerLE(mtemp);

			System.arraycopy(rcvByteData, k, mtemp, 0, 4);
			m_MaxBandWidth = UDPServer.toIntegerLE(mtemp);
			m = AppMessage.GetMessage(Login1Activity.myHandler, 1070);
			Login1Activity.myHandler.sendMessage(m);
		}
		 else if (cmd==CNTS_CNT_UploadCallbackstatus){
			try{
				byte[] tempNum = new byte[4];
	//		nLength	int	文件名长度
			System.arraycopy(rcvByteData, 0, tempNum, 0, 4);
			int mLength = UDPServer.toIntegerLE(tempNum);
			int n=0 ;
			n+=4;
	//		strFilename	char[]	文件名
			byte[] tempStr=new byte[mLength];
			System.arraycopy(rcvByteData, n, tempStr, 0, mLength);
			String strFilename=new String(tempStr);
			n+=mLength;
		////上传id:
			byte[] nuTemp=new byte[4];
			System.arraycopy(rcvByteData, n, nuTemp, 0, 4);
			n+=4;
			int uploadId=UDPServer.toIntegerLE(nuTemp);
	//		nCurPage	int	当前页
			byte[] nCurTemp=new byte[4];
			System.arraycopy(rcvByteData, n, nCurTemp, 0, 4);
			n+=4;
			int nCurPage=UDPServer.toIntegerLE(nCurTemp);
	//		nTotalPage	int	总页数
			byte[] nTotalPageTemp=new byte[4];
			System.arraycopy(rcvByteData, n, nTotalPageTemp, 0, 4);
			n+=4;
			int nTotalPage=UDPServer.toIntegerLE(nTotalPageTemp);
	//		nConvertRes	int	转换结果
			byte[] nConvertResTemp=new byte[4];
			System.arraycopy(rcvByteData, n, nConvertResTemp, 0, 4);
			n+=4;
			int nConvertRes=UDPServer.toIntegerLE(nConvertResTemp);
	//		nConvertStatus	int	转换状态
			byte[] nConvertStatusTemp=new byte[4];
			System.arraycopy(rcvByteData, n, nConvertStatusTemp, 0, 4);
			n+=4;
			int nConvertStatus=UDPServer.toIntegerLE(nConvertStatusTemp);
	//		nStatus	int
			byte[] nStatusTemp=new byte[4];
			System.arraycopy(rcvByteData, n, nStatusTemp, 0, 4);
			int nStatus=UDPServer.toIntegerLE(nStatusTemp);
			if(nStatus == 2 || nStatus == 5){
				Message msg = AppMessage.GetMessage(mHandler, 1079);
				Bundle bundle=new Bundle();
				bundle.putInt("status",nStatus);
				bundle.putInt("percentage",nTotalPage);
				bundle.putInt("ncurpage",nCurPage);
				msg.setData(bundle);
				mHandler.sendMessage(msg);
			}
				Log.i("ActiveMeeting", "callbackEWBData 60 CNTS_CNT_UploadCallbackstatus nCurPage:"+nCurPage + " nTotalPage:"+nTotalPage
							+" nConvertRes:"+nConvertRes + " nConvertStatus:"+nConvertStatus+" nStatus:"+nStatus);

		}catch (Exception eex){
			Log.i("ActiveMeeting", "callbackEWBData 60 CNTS_CNT_UploadCallbackstatus Exception");
			}
		}
		else if(cmd == 31)
		{
			try{
				byte szNameTemp[] = new byte[4];
				System.arraycopy(rcvByteData, 0, szNameTemp,0,4);
				int nLength = UDPServer.toIntegerLE(szNameTemp);

				byte[] szUrlTemp = new byte[nLength];
				System.arraycopy(rcvByteData,4,szUrlTemp,0,nLength);
				String strUrl = new String(szUrlTemp);

				m_strCNT_LiveUpdateUrl = strUrl;
				SetLiveUpdateUrl();
				Message msg = AppMessage.GetMessage(mHandler, 1013);
				mHandler.sendMessage(msg);
			}
			catch(Exception exception){}
			return;
		}
		else if (cmd == 149) { //视频数据
			if (m_isonPauseLogin)
				return;
			if (rcvByteData == null || rcvByteData.length < 30)
				return;
			int nVideoSrcIndex = UDPServer.toIntegerLE2(rcvByteData, 4);
			int nSrcID = UDPServer.toIntegerLE2(rcvByteData, 8);
			long lTimeStamp = UDPServer.toIntegerLE2(rcvByteData, 12);
			int nFrameInfo = UDPServer.toIntegerLE2(rcvByteData, 16);
			int nDataLength = UDPServer.toIntegerLE2(rcvByteData, 20);
			byte bFrameType = rcvByteData[24];
			short wVideoWidth = UDPServer.toShort2(rcvByteData, 25);
			short wVideoHeight = UDPServer.toShort2(rcvByteData, 27);
			int nCodecType = 0xff & rcvByteData[29];

			if (nVideoSrcIndex < -1 || nVideoSrcIndex + 1 >= m_MySurfaceList.size())
				return;
			if (nDataLength < 6 || nDataLength - 6 > rcvByteData.length - 30)
				return;
			MySurfaceCLS mySurface = m_MySurfaceList.get(nVideoSrcIndex + 1);
			if (mFlagAboveGingerbread2 && mySurface.m_GLRenderer != null) {
				mySurface.m_GLRenderer.onRcvH264Data(lTimeStamp, nFrameInfo, nCodecType, nSrcID, wVideoWidth, wVideoHeight, rcvByteData, 30, nDataLength - 6);
			} else if (mySurface.m_VidDecWindow != null) {
				mySurface.m_VidDecWindow.onRcvH264Data(lTimeStamp, nFrameInfo, nCodecType, nSrcID, wVideoWidth, wVideoHeight, rcvByteData, 30, nDataLength - 6);
			}
		}
		else if (cmd == CNTS_LoginFailed) {
			Message msg = null;
			if (!isLogined) {
				temp = new byte[4];
				System.arraycopy(rcvByteData, 0, temp, 0, 4);
				nValue = UDPServer.toIntegerLE(temp);
				msg = AppMessage.GetMessage(Login1Activity.myHandler, 1071, nValue);
				Login1Activity.myHandler.sendMessage(msg);
			} else {
				msg = AppMessage.GetMessage(mHandler, 1017);
				mHandler.sendMessage(msg);
			}
		} else if (cmd == CNTS_KICKOUT) {
			Message msg = AppMessage.GetMessage(mHandler, 1018);
			mHandler.sendMessage(msg);
		} else if (cmd == CNTS_CALLLOSTPACK) {
			try {
				temp = new byte[4];
				System.arraycopy(rcvByteData, 0, temp, 0, 4);
				nUpLostRate = UDPServer.toIntegerLE(temp);

				System.arraycopy(rcvByteData, 4, temp, 0, 4);
				nUpRealLostRate = UDPServer.toIntegerLE(temp);

				System.arraycopy(rcvByteData, 8, temp, 0, 4);
				nUpRestoreLostRate = UDPServer.toIntegerLE(temp);

				System.arraycopy(rcvByteData, 12, temp, 0, 4);
				nDownLostRate = UDPServer.toIntegerLE(temp);

				System.arraycopy(rcvByteData, 16, temp, 0, 4);
				nDownRealLostRate = UDPServer.toIntegerLE(temp);

				System.arraycopy(rcvByteData, 20, temp, 0, 4);
				nDownRestoreLostRate = UDPServer.toIntegerLE(temp);
			} catch (Exception e) {
				Log.d("ActiveMeeting", "catch Exception");
			}
			Message msg = AppMessage.GetMessage(mHandler, 1023);
			mHandler.sendMessage(msg);
		} else if (cmd == CNTS_CALLMYVIDEOLENGTH) {
			try {
				temp = new byte[4];
				System.arraycopy(rcvByteData, 0, temp, 0, 4);
				int nLength = UDPServer.toIntegerLE(temp);
				MySurfaceCLS mysFace = m_MySurfaceList.get(0);
				mysFace.m_videoData.nGetDataLength += nLength;
			} catch (Exception exception) {
			}
		} else if (cmd == CNTS_CombineStreamInfo) {
			try {
				int idx = 0;
				m_StreamIDclsList.clear();
				byte szIntTemp[] = new byte[4];

				System.arraycopy(rcvByteData, idx, szIntTemp, 0, 4);
				idx += 4;
				Stream_Set_Dlg.m_nCurStreamID = UDPServer.toIntegerLE(szIntTemp);

				System.arraycopy(rcvByteData, idx, szIntTemp, 0, 4);
				idx += 4;
				int nStreamCount = UDPServer.toIntegerLE(szIntTemp);

				for (int i = 0; i < nStreamCount; i++) {
					StreamIDCls stStreamIDCls = new StreamIDCls();

					System.arraycopy(rcvByteData, idx, szIntTemp, 0, 4);
					idx += 4;
					stStreamIDCls.m_StreamID = UDPServer.toIntegerLE(szIntTemp);
					System.arraycopy(rcvByteData, idx, szIntTemp, 0, 4);
					idx += 4;
					stStreamIDCls.m_StreamWidth = UDPServer.toIntegerLE(szIntTemp);
					System.arraycopy(rcvByteData, idx, szIntTemp, 0, 4);
					idx += 4;
					stStreamIDCls.m_StreamHeight = UDPServer.toIntegerLE(szIntTemp);
					System.arraycopy(rcvByteData, idx, szIntTemp, 0, 4);
					idx += 4;
					stStreamIDCls.m_StreamnBandwidth = UDPServer.toIntegerLE(szIntTemp);

					System.arraycopy(rcvByteData, idx, szIntTemp, 0, 4);
					idx += 4;
					int iH265 = UDPServer.toIntegerLE(szIntTemp);
					if (iH265 == 0x0a) {
						stStreamIDCls.m_h265 = "H.265 ";
						stStreamIDCls.m_ish265 = true;
					}
					m_StreamIDclsList.add(stStreamIDCls);
				}
				Message msg = AppMessage.GetMessage(mHandler, 1012);
				mHandler.sendMessage(msg);
			} catch (Exception exception) {
				Log.e("ActiveMeeting", "CNTS_CombineStreamInfo error");
			}
		} else if (cmd == CNTS_BandwidthChanged)
		{
			try{
			int idx = 0;
			int sizeByte = 1;
			byte byteTemp[] = new byte[sizeByte];
			System.arraycopy(rcvByteData, idx, byteTemp, 0, sizeByte);
			idx += sizeByte;

			if ( UDPServer.tobyte(byteTemp)==1 )
			{
				sizeByte = 1;
				byteTemp = new byte[sizeByte];
				System.arraycopy(rcvByteData, idx, byteTemp, 0, sizeByte);

				UDPServer.tobyte(byteTemp);
			}
			else
			{
				sizeByte = 4;
				byteTemp = new byte[sizeByte];
				System.arraycopy(rcvByteData, idx, byteTemp, 0, sizeByte);
				int nBandwidth = UDPServer.toIntegerLE(byteTemp);
				Message msg = AppMessage.GetMessage(mHandler, 1015, nBandwidth);
				mHandler.sendMessage(msg);
			}
		} catch (Exception exception) {
			Log.e("ActiveMeeting", "CNTS_BandwidthChanged error");
		}


		}
		else if (cmd == CNTS_CNT_PopWinShow)
		{
				//4	CombineID 组合ID
				//1 这个组合拥有的子通道的个数：M
				//                    M个以下的信息：
				//    4	ChannelID	拥有的通道ID或者自身ID

				try {
					byte[] szIntTemp = new byte[4];
					byte[] szunsignedTemp=new byte[1];
					int pos = 0;

					System.arraycopy(rcvByteData, pos, szIntTemp, 0, 4);
					pos += 4;
					int CombineID = UDPServer.toIntegerLE(szIntTemp);

					System.arraycopy(rcvByteData, pos, szunsignedTemp, 0, 1);
					pos += 1;
					int uiCount = UDPServer.tobyte(szunsignedTemp);


					for (int i = 0; i < uiCount; i++) {

						//4	ChannelID	拥有的通道ID或者自身ID
						System.arraycopy(rcvByteData, pos, szIntTemp, 0, 4);
						pos+=4;

						if( UDPServer.toIntegerLE(szIntTemp)==(byte)1) {//自己的面板信息
									if(CombineID == 0){
										short nM = 0, nH = 0, pcx = 0, pcy = 0, wcw = 0, wch = 0;
										nM = UDPServer.toShort2(rcvByteData, pos);
										pos += 2;
										nH = UDPServer.toShort2(rcvByteData, pos);
										pos += 2;

										//2	cx
										//2	cy
										//2	cw
										//2	ch
										pcx = UDPServer.toShort2(rcvByteData, pos);
										pos += 2;
										pcy = UDPServer.toShort2(rcvByteData, pos);
										pos += 2;
										wcw = UDPServer.toShort2(rcvByteData, pos);
										pos += 2;
										wch = UDPServer.toShort2(rcvByteData, pos);
										pos += 2;
										if (!((nM == nMouldWidth) && (nH == nMouldHeight) && m_cx == pcx && m_cy == pcy && m_cw == wcw && m_ch == wch)) {
											nMouldWidth = nM;
											nMouldHeight = nH;
											m_cx = pcx;
											m_cy = pcy;
											m_cw = wcw;
											m_ch = wch;
											SetMessageSurfaceIndex();
										}
									}

							}else //别人的面板，读取后跳过
							{
								//4 + 1 + 4个2字节字段
								System.arraycopy(rcvByteData, pos, szIntTemp, 0, 4);
								UDPServer.toIntegerLE(szIntTemp);
								pos+=4;

								System.arraycopy(rcvByteData, pos, szunsignedTemp, 0, 1);
								UDPServer.tobyte(szunsignedTemp);
								pos+=1;

								UDPServer.toShort2(rcvByteData, pos);
								pos+=2;
								UDPServer.toShort2(rcvByteData, pos);
								pos+=2;
								UDPServer.toShort2(rcvByteData, pos);
								pos+=2;
								UDPServer.toShort2(rcvByteData, pos);
								pos+=2;
								}

							}

					if (CombineID != m_nShowMyVideoImg) {
						m_nShowMyVideoImg = CombineID;
						m_ShowVideoIndex = 0;
						SetMessageSurfaceIndex();
					}

				} catch (Exception exception) {
				}
			}
		else if (cmd == CNTS_CALLCALCVOLUME) {
			try {
				byte[] tempVolume = new byte[4];
				System.arraycopy(rcvByteData, 0, tempVolume, 0, 4);
				UDPServer.toIntegerLE(tempVolume);
				System.arraycopy(rcvByteData, 4, tempVolume, 0, 4);
			} catch (Exception exception) {
			}
		} else if (cmd == CNTS_CALLLOSTPACK_INDEX) {
			try {
				byte[] tempLostPack = new byte[4];
				System.arraycopy(rcvByteData, 0, tempLostPack, 0, 4);
				int nVidIndex = UDPServer.toIntegerLE(tempLostPack);
				System.arraycopy(rcvByteData, 4, tempLostPack, 0, 4);
				int nWidth = UDPServer.toIntegerLE(tempLostPack);
				System.arraycopy(rcvByteData, 8, tempLostPack, 0, 4);
				int nHeight = UDPServer.toIntegerLE(tempLostPack);
				System.arraycopy(rcvByteData, 12, tempLostPack, 0, 4);
				int nBytes = UDPServer.toIntegerLE(tempLostPack);
				System.arraycopy(rcvByteData, 16, tempLostPack, 0, 4);
				int nFourCC = UDPServer.toIntegerLE(tempLostPack);
				System.arraycopy(rcvByteData, 20, tempLostPack, 0, 4);
				int channel = UDPServer.toIntegerLE(tempLostPack);
				System.arraycopy(rcvByteData, 24, tempLostPack, 0, 4);
				int nSrcID = UDPServer.toIntegerLE(tempLostPack);
				if (channel != 110) {
					for (int i = 0; i < m_MySurfaceList.size(); i++) {
						if ((m_MySurfaceList.get(i).getM_nSrcID() == nSrcID) && (m_MySurfaceList.get(i).getnChannel() == channel) && m_MySurfaceList.get(i).m_VidDecWindow != null) {
							if (nFourCC == 10) {
								// H.265 码流，必要时切换解码器
								m_MySurfaceList.get(i).m_h265 = "H.265 ";
								if (m_MySurfaceList.get(i).m_VidDecWindow.m_decodetype == 0) {
									m_MySurfaceList.get(i).m_VidDecWindow.m_decodetype = 1;
									m_MySurfaceList.get(i).m_VidDecWindow.ChangeDecodeH265Orh264(m_MySurfaceList.get(i).m_mySurface.getHolder().getSurface());
								}
							}
							else {
								if (m_MySurfaceList.get(i).m_VidDecWindow.m_decodetype == 1) {
									m_MySurfaceList.get(i).m_VidDecWindow.m_decodetype = 0;
									m_MySurfaceList.get(i).m_VidDecWindow.ChangeDecodeH265Orh264(m_MySurfaceList.get(i).m_mySurface.getHolder().getSurface());
								}
								m_MySurfaceList.get(i).m_h265 = "H.264 ";
							}
						}


					}
				}
				m_MySurfaceList.get(nVidIndex + 1).m_videoData.nWidth = nWidth;
				m_MySurfaceList.get(nVidIndex + 1).m_videoData.nGetDataLength += nBytes;
				m_MySurfaceList.get(nVidIndex + 1).m_videoData.nHeight = nHeight;
 				m_MySurfaceList.get(nVidIndex + 1).m_videoData.m_frame_rate++;
			} catch (Exception exception) {
				Log.d("ActiveMeeting", "catch Exception");
			}
		} else if (cmd == CNTS_CALLPHONE) {
			Meeting_GridView_Dlg.closeProgressDialog();
			temp = new byte[4];
			System.arraycopy(rcvByteData, 0, temp, 0, 4);
			nValue = UDPServer.toIntegerLE(temp);
			if (nValue == 0) {
				Message msg = AppMessage.GetMessage(mHandler, 1021);
				mHandler.sendMessage(msg);
			} else {
				Message msg = AppMessage.GetMessage(mHandler, 1020);
				mHandler.sendMessage(msg);
			}
			return;
		} else if (cmd == CNTS_CALLPHONEDOWNGKFAILURE) {
			Meeting_GridView_Dlg.closeProgressDialog();
			Message msg = AppMessage.GetMessage(mHandler, 1020);
			mHandler.sendMessage(msg);
			return;
		} else if (cmd == CNTS_CALLPHONEGETGKFAILURE) {
			Meeting_GridView_Dlg.closeProgressDialog();
			Message msg = AppMessage.GetMessage(mHandler, 1020);
			mHandler.sendMessage(msg);
			return;
		} else if (cmd == CNTS_CALLPHONETIMEOUT) {
			Meeting_GridView_Dlg.closeProgressDialog();
			Message msg = AppMessage.GetMessage(mHandler, 1020);
			mHandler.sendMessage(msg);
			return;
		} else if (cmd == CNTS_StartVoice) {
			Message msg = AppMessage.GetMessage(mHandler, 1022);
			mHandler.sendMessage(msg);
		} else if (cmd == CNTS_StopVoice) {
			Message msg = AppMessage.GetMessage(mHandler, 1025);
			mHandler.sendMessage(msg);
		} else if (cmd == CNTS_EWBPage) {
			Message msg = AppMessage.GetMessage(mHandler, 1074, rcvDataLen);
			msg.obj = rcvByteData;
			mHandler.sendMessage(msg);
		} else if (cmd == CNTS_ScreenCast) {
			temp = new byte[4];
			System.arraycopy(rcvByteData, 0, temp, 0, 4);
			nValue = UDPServer.toIntegerLE(temp);
			Message msg = AppMessage.GetMessage(mHandler, 1028, nValue);
			mHandler.sendMessage(msg);
		} else if (cmd == CNTS_EWBFileDown) {
			if (rcvByteData == null || rcvByteData.length < 5)
				return;
			temp = new byte[4];
			System.arraycopy(rcvByteData, 0, temp, 0, 4);
			nValue = UDPServer.toIntegerLE(temp);
			if (nValue < 0 || nValue > rcvByteData.length - 5)
				return;

			byte[] tempfilename = new byte[nValue];
			System.arraycopy(rcvByteData, 4, tempfilename, 0, nValue);
			String filename = new String(tempfilename);
			byte DocType = rcvByteData[nValue + 4];
			Log.d("ActiveMeeting", "file download finish, file:" + filename + ", type:" + DocType);
			if (DocType == 0) {
				sendFileName = filename;
				Message msg = AppMessage.GetMessage(mHandler, 1063);
				mHandler.sendMessage(msg);
			} else if(DocType == 4){
				Message msg = AppMessage.GetMessage(mHandler,1073,filename);
				mHandler.sendMessage(msg);
			}
		}
		 else if (cmd == CNTS_UserStatus) {
			Log.d("CNTS_VideoCast","CNTS_UserStatus:"+CNTS_UserStatus);
			if (mUserStatus != null)
				mUserStatus.OnSetUserStatus(rcvByteData, rcvDataLen);
		} else if (cmd == CNTS_ClassStatus) {
			if (mUserStatus != null)
				mUserStatus.OnSetRoomStatus(rcvByteData, rcvDataLen);
		} else if (cmd == CNTS_HtmlText) {
			rcvText = new String(rcvByteData);
			mStrRcvText+=rcvText;
			Message msg = AppMessage.GetMessage(mHandler, 1029);
			mHandler.sendMessage(msg);
		} else if (cmd == CNTS_RoomList) {
			mClassList.OnGetRoomListData(rcvByteData, rcvDataLen);
			Message msg = AppMessage.GetMessage(mHandler, 1051);
			mHandler.sendMessage(msg);
		} else if (cmd == CNTS_RoomName) {
			if (rcvByteData == null || rcvDataLen < 4 || rcvByteData.length < 4)
				return;
			temp = new byte[rcvDataLen];
			System.arraycopy(rcvByteData, 0, temp, 0, 4);
			int nStrLen = UDPServer.toIntegerLE(temp);
			if (nStrLen > 0 && nStrLen <= rcvByteData.length - 4 && nStrLen <= temp.length) {
				System.arraycopy(rcvByteData, 4, temp, 0, nStrLen);
				try {
					mRoomName=localHelper.getStringFromeServerString(temp,0,nStrLen);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			Message msg = AppMessage.GetMessage(mHandler, 1052);
			mHandler.sendMessage(msg);
		} else if (cmd == CNTS_VideoCast) {
			Log.d("CNTS_VideoCast","CNTS_VideoCast:"+CNTS_VideoCast);
			int i = 0;
			boolean bStart;
			temp = new byte[4];
			System.arraycopy(rcvByteData, i, temp, 0, 4);
			i += 4;
			int nVidDecodeIndex = UDPServer.toIntegerLE(temp);

			System.arraycopy(rcvByteData, i, temp, 0, 4);
			i += 4;
			if (UDPServer.toIntegerLE(temp) == 1)
				bStart = true;
			else
				bStart = false;

			System.arraycopy(rcvByteData, i, temp, 0, 4);
			i += 4;
			int nSrcID = UDPServer.toIntegerLE(temp);

			System.arraycopy(rcvByteData, i, temp, 0, 4);
			int nChannel = UDPServer.toIntegerLE(temp);

			Message msg = AppMessage.GetMessage(mHandler, 1011);
			Bundle b = new Bundle();
			b.putInt("nChannel", nChannel);
			b.putBoolean("bStart", bStart);
			b.putInt("nSrcID", nSrcID);
			b.putInt("nVidDecodeIndex", nVidDecodeIndex);
			msg.setData(b);
			mHandler.sendMessage(msg);

			if (nSrcID == -16) {
				if (bStart) {
					msg = AppMessage.GetMessage(mHandler, 1054, nVidDecodeIndex);
					mHandler.sendMessage(msg);
				} else {
					msg = AppMessage.GetMessage(mHandler, 1055, nVidDecodeIndex);
					mHandler.sendMessage(msg);
				}
			} else {
				msg = AppMessage.GetMessage(mHandler, 1053, nVidDecodeIndex);
				mHandler.sendMessage(msg);
			}
		} else if (cmd == CNTS_USER_OTHER_STATUS) {
			UserList.UserOtherStatus status = mUserList.onUserOtherStatus(rcvByteData, rcvDataLen);
			if (status != null) {
				Message msg = AppMessage.GetMessage(mHandler, 1057, status);
				mHandler.sendMessage(msg);
			}
		} else if (cmd == CNTS_USERLIST) {
			Message msg = AppMessage.GetMessage(mHandler, 1058);
			mHandler.sendMessage(msg);
		} else if (cmd == CNTS_UserLogin) {
			UserList.UserInfo info = mUserList.onUserLogin(rcvByteData, rcvDataLen);
			if (info != null) {
				Message msg = AppMessage.GetMessage(mHandler, 1060, info);
				mHandler.sendMessage(msg);
			}
		} else if (cmd == CNTS_UserLogout) {
			int userID = mUserList.onUserLogout(rcvByteData, rcvDataLen);
			if (userID != -1) {
				Message msg = AppMessage.GetMessage(mHandler, 1061, userID);
				mHandler.sendMessage(msg);
			}
		} else if (cmd == CNT_SEND_FILE) {
			try {
			temp = new byte[4];
			System.arraycopy(rcvByteData, 0, temp, 0, 4);
		    sendFileSrcID = UDPServer.toIntegerLE(temp);

			int nFileNO;
			int i = 4;

			System.arraycopy(rcvByteData, i, temp, 0, 4);
			i += 4;
			nFileNO = UDPServer.toIntegerLE(temp);

			System.arraycopy(rcvByteData, i, temp, 0, 4);
			i += 4;
			int nLen = UDPServer.toIntegerLE(temp);

			byte[] tmp = new byte[nLen];
			System.arraycopy(rcvByteData, i, tmp, 0, nLen);
			i += nLen;
			sendFileName = new String(tmp);

			System.arraycopy(rcvByteData, i, temp, 0, 4);
			i += 4;
			sendFileSize = UDPServer.toIntegerLE(temp);

			fileType = rcvByteData[i];
			if (fileType == 0) {
				Message msg = AppMessage.GetMessage(mHandler, 1062);
				mHandler.sendMessage(msg);
			}}catch (Exception exception){
            }

		} else if(cmd == CNTS_CNT_RequestEWbDataAll){
			try{
			// uid int, nSCmd byte
			temp = new byte[4];
			System.arraycopy(rcvByteData, 0, temp, 0, 4);
			int uid=UDPServer.toIntegerLE(temp);
			byte[] tagTemp=new byte[1];
			System.arraycopy(rcvByteData, 4, tagTemp, 0, 1);
			int nSCmd= UDPServer.tobyte(tagTemp);
			Log.i("ActiveMeeting", "CNTS_CNT_RequestEWbDataAll: uid"+uid+" nsCmd+"+nSCmd);
			if(nSCmd==3){
				surfaceEwb.snapToDestination(uid);
				surfaceEwb.sentAllDataEwb(uid);
			}
		}catch (Exception ec){
			Log.i("ActiveMeeting", "CNTS_CNT_RequestEWbDataAllError: uid"+ec.getMessage());
		}
		}else if(cmd == CNTS_JsonCmd){
			try{
			int nLength = rcvDataLen-4;
			byte szzTemp[] = new byte[nLength];
			System.arraycopy(rcvByteData,4,szzTemp,0,nLength);
			String strTemp = new String(szzTemp);

			Message msg = AppMessage.GetMessage(mHandler, 2001, strTemp);
			mHandler.sendMessage(msg);}
			catch (Exception ec)
			{
			}

		}
		else if(cmd == 64){//CNT_VIDEOOSDINFO
			try {
			Log.i("ActiveMeeting", "CNT_VIDEOOSDINFO start");
			byte intHeader[] = new byte[4];
			System.arraycopy(rcvByteData,0,intHeader,0,4);
			m_osd_color = UDPServer.toIntegerLE(intHeader);

			byte intSize[] = new byte[2];
			System.arraycopy(rcvByteData,4,intSize,0,2);
			m_osd_size = UDPServer.toIntegerLE2(intSize);

			byte intPos[] = new byte[1];
			System.arraycopy(rcvByteData,6,intPos,0,1);
			m_osd_pos = UDPServer.tobyte(intPos);

			Message msg = Message.obtain();
			msg.what = 2009;
			Bundle b = new Bundle();
			if(m_osd_pos==0)//自定义
			{
				byte leftTem[] = new byte[2];
				System.arraycopy(rcvByteData,7,leftTem,0,2);
				m_osd_left = UDPServer.toIntegerLE2(leftTem);

				byte topTem[] = new byte[2];
				System.arraycopy(rcvByteData,9,topTem,0,2);
				m_osd_top = UDPServer.toIntegerLE2(topTem);

				b.putInt("m_osd_left",m_osd_left);
				b.putInt("m_osd_top",m_osd_top);

			}
			b.putInt("m_osd_color",m_osd_color);
			b.putInt("m_osd_size",m_osd_size);
			b.putInt("m_osd_pos",m_osd_pos);
			msg.setData(b);
			mHandler.sendMessage(msg);
			Log.i("ActiveMeeting", "CNT_VIDEOOSDINFO end");
			} catch (Exception ec) {
			}
		}
		else if(cmd == 33) { //CNT_SHOWTEXT
			try {
			Message msg = AppMessage.GetMessage(mHandler, 2002);
			int idex=0;
			byte showBuff[] = new byte[1];
			System.arraycopy(rcvByteData,idex,showBuff,0,1);
			idex+=1;
			int nShow = UDPServer.tobyte(showBuff);

			Bundle b = new Bundle();
			b.putInt("Show",nShow);

			if(nShow==0)//0 表示关
			{
				msg.setData(b);
				mHandler.sendMessage(msg);
			}
			else {

				byte FontColorBuff[] = new byte[4];
				System.arraycopy(rcvByteData,idex,FontColorBuff,0,4);
				idex+=4;
				int nFontColor = UDPServer.toIntegerLE(FontColorBuff);

				byte FontSizeBuff[] = new byte[4];
				System.arraycopy(rcvByteData,idex,FontSizeBuff,0,4);
				idex+=4;
				int nFontSize = UDPServer.toIntegerLE(FontSizeBuff);

				byte AutoCloseBuff[] = new byte[1];
				System.arraycopy(rcvByteData,idex,AutoCloseBuff,0,1);
				idex+=1;
				int nAutoClose = UDPServer.tobyte(AutoCloseBuff);

				byte ShowTimeBuff[] = new byte[4];
				System.arraycopy(rcvByteData,idex,ShowTimeBuff,0,4);
				idex+=4;
				int nShowTime = UDPServer.toIntegerLE(ShowTimeBuff);

				byte RollBuff[] = new byte[1];
				System.arraycopy(rcvByteData,idex,RollBuff,0,1);
				idex+=1;
				int nRoll= UDPServer.tobyte(RollBuff);

				byte RollRateBuff[] = new byte[4];
				System.arraycopy(rcvByteData,idex,RollRateBuff,0,4);
				idex+=4;
				int nRollRate = UDPServer.toIntegerLE(RollRateBuff);

				byte TextLenBuff[] = new byte[4];
				System.arraycopy(rcvByteData,idex,TextLenBuff,0,4);
				idex+=4;
				int nTextLen= UDPServer.toIntegerLE(TextLenBuff);

				byte TextDataBuff[] = new byte[nTextLen];
				System.arraycopy(rcvByteData,idex,TextDataBuff,0,nTextLen);
				//文字按GBK编码
				String strTextData=new String(TextDataBuff, 0,nTextLen,"GBK");
				Log.d("ActiveMeeting7","Show="+nShow+" FontColor="+nFontColor+"FontSize="+nFontSize+
						"  AutoClose="+nAutoClose+"  ShowTime="+nShowTime+"  Roll="+nRoll+"  RollRate="+nRollRate+
						"  TextLen="+nTextLen+"  strTextData="+strTextData);

				b.putInt("Show",nShow);
				b.putInt("FontColor",nFontColor);
				b.putInt("FontSize",nFontSize);
				b.putInt("AutoClose",nAutoClose);
				b.putInt("ShowTime",nShowTime);
				b.putInt("Roll",nRoll);
				b.putInt("RollRate",nRollRate);
				b.putString("strTextData",strTextData);

				msg.setData(b);
				mHandler.sendMessage(msg);
			}
			} catch (Exception ec) {
			}
		}
	}


}
