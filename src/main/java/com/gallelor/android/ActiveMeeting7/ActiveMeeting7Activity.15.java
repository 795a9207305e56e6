package com.gallelor.android.ActiveMeeting7;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.lanrator.utils.AppMessage;
import cn.com.lanrator.utils.CommonUtil;
import cn.com.lanrator.utils.SpUtil;

import com.belrelor.android.Natives.NativeFuncs;
import com.serenegiant.common.BaseActivity1;
import com.serenegiant.usb.CameraDialog;
import com.serenegiant.video.Encoder;
import com.gallelor.android.dialog.DocumentServerList_Dlg;
import com.gallelor.android.dialog.Stream_Set_Dlg;
import com.gallelor.android.domain.ConfigEntity;
import com.gallelor.android.ewb.SurfaceEwb;
import com.gallelor.android.util.LayoutParamSet;
import com.gallelor.android.util.MySurfaceCLS;
import com.gallelor.android.util.ScrollTextView;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

public class ActiveMeeting7Activity extends BaseActivity1 implements View.OnTouchListener,View.OnClickListener,CameraDialog.CameraDialogParent{
	static AudioRecPlay audio;
	public static boolean m_ShowMyVideoCloseBtn = true;
	public static boolean m_ShowVideoInfo =false;
	public static int m_roomtype = 0;
	public static int m_ShowIndex0 = 0;
	public static int m_RcvVideoMaxCount = 3;
	public static String m_strCNT_LiveUpdateUrl = "";
	private static String docUpoadFilePath = "";//选择的文件路径
	public static boolean m_isUsbCamera = false;//是不是usb摄像头
	public static boolean m_CanCamera2Device = false;
	public static boolean m_isCanEncodeH265 = false;
	public static boolean m_isUseEncodeH265 = false;
	public static boolean m_isExit = true;
	private static Boolean mbExpand = false;			//是否展开
	public static int m_GetLOSTPACK = 0;
	
	public static SharedPreferences sp;
	private static boolean m_isStopVideoStream=false;
	public static boolean isLogined;
	public  LayoutParamSet mParamSet = null; 		// layout param set
	
	TextView imm_all_menu_voicetospeak_text;
	public static boolean m_sticCanSpeak = true;
	//是否开启说话
	public static boolean is_speak_open = false;
	
	public static Stream_Set_Dlg m_Stream_Set_Dlg = null;
	
	private static String sendFileName;
	public static Boolean mFlagAboveGingerbread2 = false;
	public static boolean m_UpLoadFile = false;
	private static String rcvText = null;
	public static String mRoomName = null;
	private static String strRoomID = "";
	private static String strSrvIP = "";
	
	public LinearLayout imm_all_menu_document_layout;
	public LinearLayout imm_all_menu_video_model_layout;
	private Encoder mEncoder;
	public DocumentServerList_Dlg m_DocumentServerList_Dlg;
	SettingDialog m_settingDialog;
	LinearLayout layout_bottom = null;
	public int mLayoutState;
	public ImageView m_playclose;
	int m_displayWidth;
	private SurfaceView screenView;
	private TextView m_lost_pack_1;
	private TextView m_lost_pack_2;
	private TextView mTvMeetingName;
	private TextView mTvlost_pack;
	private TextView mTvChat;
	private ProgressBar mPbVolumeIn;
	private ProgressBar mPbVolumeOut;
	
	//接收消息结构
	public static class MainHandler extends Handler {
		WeakReference<Activity> mActivityReference;
		@Override
		public void handleMessage(Message msg) {
			try {
				Activity activity = mActivityReference.get();
				if (activity == null || !m_isExit) return;
				super.handleMessage(msg);
				Bundle data = msg.getData();
				switch (msg.what) {
				case 1001://输入音量
					int voice = msg.arg1;
					if (voice > 100) {
						voice = 100;
					}
					m_ActiveMeeting7Activity.mPbVolumeIn.setProgress(voice);
					break;
				case 1002://打开或关闭视频
					int videoID = msg.arg1;
					int openOrClose = msg.arg2;
					if(videoID==-1 && openOrClose==-1){
						break;
					}
					NativeFuncs.nativeOpenCloseVideo(videoID, openOrClose);
					break;
				case 1003://本地音量
					int msgVoiceValue = msg.arg1;
					if (msgVoiceValue > 100) {
						msgVoiceValue = 100;
					}
					m_ActiveMeeting7Activity.mPbVolumeOut.setProgress(msgVoiceValue);	
					m_ActiveMeeting7Activity.RecorderTimerVolume(msgVoiceValue);
					break;
				case 1004:
					m_ActiveMeeting7Activity.SetattendeesImage();
					break;
				case 1005://粘贴文件
					try {
						ContentResolver resolver = m_ActiveMeeting7Activity.getContentResolver();
						Intent intent = (Intent) msg.obj;
						Uri uri = intent.getData();
						surfaceEwb.mbDraw = true;
						BitmapFactory.Options op = new BitmapFactory.Options();
				        op.inJustDecodeBounds = true;
				        op.inPreferredConfig = Bitmap.Config.RGB_565;
				        Rect rc1 = new Rect(-1, -1, -1, -1);
				        InputStream is = resolver.openInputStream(uri);
				        Bitmap bmp = BitmapFactory.decodeStream(is, rc1, op);
				        op.inSampleSize = calculateInSampleSize(op, 480, 480);
				        op.inJustDecodeBounds = false;
				        is = resolver.openInputStream(uri);
				        bmp = BitmapFactory.decodeStream(is, rc1, op);

						surfaceEwb.pasteBmp(bmp);
					} catch (Exception e) {
						e.printStackTrace();
					} 
					break;
				case 1006://白板数据
					try {
						int Index = msg.arg1;
						byte[] bytes = (byte[]) msg.obj;
						NativeFuncs.nativeEWBData(bytes, Index);
					} catch (Exception e) {
						e.printStackTrace();
					}
					break;
				case 1007:
					int msgindex = msg.arg1;
					int nCategory = msg.arg2;
					byte[] bmp = (byte[]) msg.obj;
					NativeFuncs.nativeShowBitmap(bmp, msgindex, nCategory);
					break;
				case 1008:
					//通过callback来开启视频线程
					int videoParam = (Integer) msg.obj;
					int msgopen = msg.arg1;
					int usopen = msg.arg2;
					m_ActiveMeeting7Activity.SetcallbackVideoData(videoParam, msgopen, usopen);
					break;
				case 1009:
					//通过callback来开启桌面共享线程
					int msgopen1 = msg.arg1;
					int usopen1 = msg.arg2;	
					m_ActiveMeeting7Activity.SetcallbackScrData(msgopen1,usopen1);
					break;
				case 1010:
					int nKeyFrameType = msg.arg1; 
					int nSrcID = msg.arg2;
					NativeFuncs.nativeRequestKeyFrame(nSrcID, nKeyFrameType);
					break;
				case 1011:
					int select = msg.getData().getInt("nChannel");
					boolean  bCovertHW = data.getBoolean("bStart");
					int nSrcID1 = data.getInt("nSrcID");
					int display_index = data.getInt("nVidDecodeIndex");
					m_ActiveMeeting7Activity.SetCNTS_VideoCast2(select,bCovertHW,nSrcID1,display_index);
					break;	
				case 1012:
					if(m_roomtype == 1  && m_ActiveMeeting7Activity.video_open_status)
					{
						m_ActiveMeeting7Activity.imm_all_menu_video_model_layout.setVisibility(View.VISIBLE);
					}
					if(m_Stream_Set_Dlg != null)
					{
						m_Stream_Set_Dlg.SetData1();
					}
					m_ActiveMeeting7Activity.SetCurStreamItem();
					break;	
				case 1013:
					//保存升级地址
					sp = SpUtil.getSharePerference(m_ActiveMeeting7Activity);
					SharedPreferences.Editor editor = sp.edit();
					
					String server1 = sp.getString("join_et_server","mcu.example");
					m_strCNT_LiveUpdateUrl = m_strCNT_LiveUpdateUrl.replace("CONST_SERVER", server1);
					int nPos = m_strCNT_LiveUpdateUrl.indexOf("oem=");
					if(nPos>=0)
					{
						m_strCNT_LiveUpdateUrl = m_strCNT_LiveUpdateUrl.substring(0, nPos+4);
						m_strCNT_LiveUpdateUrl+="IA-ANDROID-PHONE_ent";
					}							
					editor.putString("CNT_LiveUpdateUrl", m_strCNT_LiveUpdateUrl);	
					Log.e("ActiveMeeting","strCNT_LiveUpdateUrl1= " + m_strCNT_LiveUpdateUrl);
					editor.commit();
					break;
				case 1014:
				break;
				case 1015:
					int CurStreamID = msg.arg1;	
					Log.e("ActiveMeeting","ActiveMeetingStream  CurStreamID="+CurStreamID);
					
					Stream_Set_Dlg.m_nCurStreamID = CurStreamID;
					if(m_Stream_Set_Dlg!=null)
					{
						m_Stream_Set_Dlg.SetCurStream(CurStreamID);
					}		
					break;	
				case 1016://登录成功
					if(!isLogined)
					{
						isLogined = true;
						m_ActiveMeeting7Activity.startWorkView();
					}
					try {
						if(Login1Activity.m_MeetingListBack!=null)
						{
							Login1Activity.m_MeetingListBack.finishMeetingsuccessBack();
						}
						Boolean tempisClosing = false;
						if(m_CanCamera2Device)
						{
							tempisClosing = vidEncWnd2.isCompressing;
						}
						else
						{
							tempisClosing = vidEncWnd.isCompressing;
						}
						Boolean toughing= false;
						if(is_speak_open) {
							m_ActiveMeeting7Activity.SetVoiceSpeak();
							toughing= true;
						}
						if(audio!=null)
							audio.end();
						try {
							if(m_ActiveMeeting7Activity.audioThread!=null) {
								m_ActiveMeeting7Activity.audioThread.stop();
								m_ActiveMeeting7Activity.audioThread = null;
							}
						} catch (Exception e) {
						}
						m_ActiveMeeting7Activity.audioThread = new Thread(new MyThread1());
						m_ActiveMeeting7Activity.audioThread.start();//重启声音
						
						//根据所有设置,重启
						if(m_CanCamera2Device)
						{
							if(m_ShowMyVideoCloseBtn && tempisClosing)
							{								
								vidEncWnd2.stopCodec();
								vidEncWnd2.openCamera(vidEncWnd2.m_textrueviewwidth, vidEncWnd2.m_textrueviewheight);
								vidEncWnd2.StartVideoCompress();//启动摄像头
								m_ShowMyVideoCloseBtn = true;
							}
							mUserStatus.SetHaveCamera(1);						
						}
						else
						{
							if(vidEncWnd.mCamera != null && vidEncWnd.mEncoder != null)
							{
								vidEncWnd.mEncoder.StopVideoCompress();
							}
							if(vidEncWnd.mCamera != null)
								mUserStatus.SetHaveCamera(1);	
							vidEncWnd.isCompressing = tempisClosing;	
							if(m_ShowMyVideoCloseBtn && tempisClosing)
							{
								vidEncWnd.StartPreview();//启动摄像头
								m_ShowMyVideoCloseBtn = true;
							}
						}
						if(toughing)
							m_ActiveMeeting7Activity.SetVoiceSpeak();
					} catch (Exception e) {
					}
					
						//根据设置来
						NativeFuncs.nativeSetSmartNetBWCtrl(m_ActiveMeeting7Activity.configEntity.isupnet,m_ActiveMeeting7Activity.configEntity.isdownnet);
						if(mbServerUtf8 && m_roomtype != 1){
							break;
						}
						m_ActiveMeeting7Activity.imm_all_menu_document_layout.setVisibility(View.GONE);
						break;
				case 1017://网络中断
					isLogined = false;
					CommonUtil.showInfoDialog(m_ActiveMeeting7Activity, "网络中断！请检查网络并重新登录",
						R.string.imm_comm_dialog_title, R.string.imm_comm_dialog_positive,
						null);	
					break;
				case 1018:	
					String title = m_ActiveMeeting7Activity.getString(R.string.imm_please_quit);
					String mPleaseQuit = m_ActiveMeeting7Activity.getString(R.string.imm_please_quit1);						
					m_ActiveMeeting7Activity.Setm_Please_quitDialog(title,mPleaseQuit,5);	
					break;
				case 1019:
					m_ActiveMeeting7Activity.exit();
					break;							
				case 1020:		
					Toast.makeText(m_ActiveMeeting7Activity, "拨号失败", Toast.LENGTH_SHORT).show();
					break;
				case 1021:
					Toast.makeText(m_ActiveMeeting7Activity, "拨号成功", Toast.LENGTH_SHORT).show();
					break;
				case 1022:
					m_sticCanSpeak = true;
					is_speak_open = true;
					m_ActiveMeeting7Activity.speakStateChanged(false);
					m_ActiveMeeting7Activity.m_imageViewspeak.setImageResource(R.drawable.imm_btn_click_menu9);
					m_ActiveMeeting7Activity.imm_all_menu_voicetospeak_text.setText(R.string.imm_all_menu_voicetospeak_close);
					break;
				case 1023://统计丢包和视频信息
					try {
						if(m_GetLOSTPACK<5)
						{					
							nUpLostRateSum += nUpRealLostRate;
							nDownLostRateSum += nDownRealLostRate;				
							m_GetLOSTPACK ++;
							//视频统计
							if(m_roomtype==1)
							{
								for (int i = 1; i < m_RcvVideoMaxCount+1; i++) {
									if(!m_ActiveMeeting7Activity.isDshare(m_MySurfaceList.get(i).getnChannel()))
									{
										m_MySurfaceList.get(i).m_ShowVideoInfo.setText(m_MySurfaceList.get(i).m_h265+"接收带宽:"+ (m_MySurfaceList.get(i).m_videoData.nGetDataLength==0?0:(m_MySurfaceList.get(i).m_videoData.nGetDataLength*8/1024)<1?1:(m_MySurfaceList.get(i).m_videoData.nGetDataLength*8/1024)) +"kbps 帧率:"+m_MySurfaceList.get(i).m_videoData.m_frame_rate+"  fps 分辨率:"+m_MySurfaceList.get(i).m_videoData.nWidth+"*"+m_MySurfaceList.get(i).m_videoData.nHeight+"\n"
												+m_MySurfaceList.get(0).m_h265+"发送带宽:"+ (m_MySurfaceList.get(0).m_videoData.nGetDataLength==0?0:(m_MySurfaceList.get(0).m_videoData.nGetDataLength*8/1024)<1?1:(m_MySurfaceList.get(0).m_videoData.nGetDataLength*8/1024)) +"kbps 帧率:"+vidEncWnd.cameraParamsOrg.fps+"  fps 分辨率:"+m_ActiveMeeting7Activity.configEntity.previewSize);												
									}
								}
							}							
						}
						else
						{
							m_GetLOSTPACK = 0;
							int nLostRateReal = nUpLostRateSum;
							m_ActiveMeeting7Activity.m_lost_pack_1.setText("发送丢包:" + (nUpLostRateSum/5)+"%");
							m_ActiveMeeting7Activity.m_lost_pack_2.setText("接收丢包:" + (nDownLostRateSum/5)+ "%");
							if (nDownLostRateSum > nUpLostRateSum) nLostRateReal = nDownLostRateSum;
							if (nLostRateReal  == 0) {
								//很好
								m_ActiveMeeting7Activity.mTvlost_pack.setText("网络状态:很好");
							} else if (nLostRateReal  < 5){
								//较好
								m_ActiveMeeting7Activity.mTvlost_pack.setText("网络状态:较好");
							} else if (nLostRateReal  < 15) {
								//一般
								m_ActiveMeeting7Activity.mTvlost_pack.setText("网络状态:一般");
							} else if (nLostRateReal  < 25) {
								//较差
								m_ActiveMeeting7Activity.mTvlost_pack.setText("网络状态:较差");
							} else if (nLostRateReal >= 25) {
								//很差
								m_ActiveMeeting7Activity.mTvlost_pack.setText("网络状态:很差");
							}
							nUpLostRateSum = 0;
							nDownLostRateSum = 0;
						}	
					} catch (Exception e) {
					}
					
					//统计完清0
					for(int i=0;i<m_RcvVideoMaxCount+1;i++)
					{
						if(i==0)
							m_MySurfaceList.get(i).m_videoData.nGetDataLength = 0;	
						else
						{
							m_MySurfaceList.get(i).m_videoData.nGetDataLength = 0;
							m_MySurfaceList.get(i).m_videoData.m_frame_rate = 0;
						}
					}
					break;
				case 1024:
					m_ActiveMeeting7Activity.speakStateChanged(true);
					break;
				case 1025:
					is_speak_open = false;
					m_ActiveMeeting7Activity.speakStateChanged(false);
					m_ActiveMeeting7Activity.m_imageViewspeak.setImageResource(R.drawable.imm_btn_click_menu1);
					if(UserStatus.bAdminMode && !UserStatus.isAdminControl() && !UserStatus.bSpeaker
							)
					{
						m_sticCanSpeak = false;
						m_ActiveMeeting7Activity.imm_all_menu_voicetospeak_text.setText(R.string.imm_tv_electronic_hands);
					}
					else
					m_ActiveMeeting7Activity.imm_all_menu_voicetospeak_text.setText(R.string.imm_all_menu_voicetospeak_open);
					break;
				case 1027:
					break;
				case 1028://切换桌面共享与白板
					if(msg.arg1 == 1)
					{
						screenDecWnd.setOpen(true);
						m_ActiveMeeting7Activity.screenView.setVisibility(View.VISIBLE);
						surfaceEwb.setVisibility(View.GONE);
						mCurScreenMode = SCR_MODE_SCR;
					}
					else
					{
						screenDecWnd.setOpen(false);
						m_ActiveMeeting7Activity.screenView.setVisibility(View.GONE);
						surfaceEwb.setVisibility(View.VISIBLE);
						mCurScreenMode = SCR_MODE_WEB;
					}
					break;
				case 1029://更新聊天框
					if(!mbExpand && rcvText!=null)
					{
						String sender = new String();
						String content = new String();
						try {							
					    	int f = rcvText.indexOf("</a>");	//名字结束
					    	//截取名字
					    	int start = rcvText.substring(0,f).lastIndexOf(">");
					    	sender = rcvText.substring(start+1, f);
					    	sender = sender.replace(":","");				    	
					    	int end = rcvText.indexOf("</Font>");
					    	content = new String();
					    	if(f!=-1 && end!=-1)
					    	{				    		
						    	//截取内容
						    	content = rcvText.substring(f+"</a>".length(),end);
						    	content  = content.replaceAll("&nbsp;", "");				    	
						    	content  = content.replaceAll("<br>","");
						    	content  = content.replaceAll("</i>","");	
						    	content = content.replace(":","");
					    	}				    	
						} catch (Exception e) {
							e.printStackTrace();
						}
				    	String strchat = sender+"说:"+content;
				    	m_ActiveMeeting7Activity.mTvChat.setText(strchat);	
				    	rcvText = null;
					}					
					try {
						m_ActiveMeeting7Activity.web_chat.loadDataWithBaseURL(null,mStrRcvText.replaceAll("\0"," "),"text/html", "utf-8", null);
					} catch (Exception e) {
						e.printStackTrace();
					}				
					break;
				case 1030:
					if (!isLogined) break;
					m_ActiveMeeting7Activity.refreshUI();
					break;
				case 1031:
					if(m_ShowLay_EwbScr){
						m_ActiveMeeting7Activity.mLayoutState = 1;
						m_ShowLay_EwbScr = false;
					}
					m_ActiveMeeting7Activity.SetSurfaceIndex();
					break;
				case 1040://切换为软解码
					VidDecWindow m_VidDecWindow = null;
					int m_nSrcID1 = -1;
					int m_nChannel1 = -1;
					for(int i=1;i<m_RcvVideoMaxCount+1;i++)
					{
						m_nSrcID1 = m_MySurfaceList.get(i).getM_nSrcID();
						m_nChannel1 = m_MySurfaceList.get(i).getnChannel();		
						if(m_nSrcID1 == msg.arg1 && m_nChannel1 == msg.arg2){
							if(mFlagAboveGingerbread2)
							{
								m_MySurfaceList.get(i).m_GLRenderer.setSoftDecode(m_nSrcID1,m_nChannel1);
							}
							else
							{
								m_VidDecWindow = m_MySurfaceList.get(i).getM_VidDecWindow();
							}
							break;
						}
					}
					if(m_VidDecWindow != null && m_VidDecWindow.m_isDecorderVideo)
					{
						m_VidDecWindow.m_isDecorderVideo = false;	
						m_VidDecWindow.setSoftDecode();
					}
					for(int i=1;i<m_RcvVideoMaxCount+1;i++)
					{
						m_ActiveMeeting7Activity.updateViewPosition(m_MySurfaceList.get(i).m_mySurface, m_ActiveMeeting7Activity.mParamSet.fpm_minEncVideo());
					}
					SetMessageSurfaceIndex();
					break;
				case 1041://设置编码宽高
					if(m_CanCamera2Device)
					{
						vidEncWnd2.SetEncWH();
						break;
					}
					if(vidEncWnd != null)
						vidEncWnd.encodeSizeSmall();
					break;
				case 1042:
					if(m_isStopVideoStream){
						m_isStopVideoStream = false;
						NativeFuncs.nativeStopContentStream();
					}			
					SetMessageSurfaceIndex();
					m_ActiveMeeting7Activity.updateUserList();
					break;
				case 1043://开始视频压缩
					if(m_CanCamera2Device)
					{
						if(m_isUsbCamera)
						{
							m_ActiveMeeting7Activity.startCapture();
							break;
						}
						vidEncWnd2.StartVideoCompress();
						break;
					}
					if(vidEncWnd != null)
					{
						if(m_isUsbCamera)
						{
							m_ActiveMeeting7Activity.startCapture();
							break;
						}
						if(vidEncWnd.mEncoder == null)
							vidEncWnd.StartPreview();
						if(vidEncWnd.mEncoder != null)
							vidEncWnd.mEncoder.StartVideoCompress();
					}
					break;
				case 1044://停止视频压缩
					if(m_CanCamera2Device)
					{
						vidEncWnd2.CloseEncCamera();
						vidEncWnd2.isCompressing = false;
					}
					else if(vidEncWnd != null && vidEncWnd.mEncoder != null)
					{
						vidEncWnd.mEncoder.StopVideoCompress();
					}
					if(m_isUsbCamera)
						m_ActiveMeeting7Activity.stopCapture();
					break;
				case 1045:
					surfaceEwb.updateToolView();
					if(m_ActiveMeeting7Activity.m_DocumentServerList_Dlg != null)
						m_ActiveMeeting7Activity.m_DocumentServerList_Dlg.updateStatus();
					break;
				case 1046:
					surfaceEwb.updateToolView();
					if(m_isStopVideoStream){
						m_isStopVideoStream = false;
						NativeFuncs.nativeStopContentStream();
					}
					SetMessageSurfaceIndex();
					if(m_ActiveMeeting7Activity.m_DocumentServerList_Dlg != null)
						m_ActiveMeeting7Activity.m_DocumentServerList_Dlg.updateStatus();
					break;
				case 1047:
					m_ActiveMeeting7Activity.OpenbAdminMode(false);
					break;
				case 1048:
					m_ActiveMeeting7Activity.CloseAdminMode();
					break;
				case 1049:
					Log.d("ActiveMeeting7", "EnableSpeakFreeMode");
					m_sticCanSpeak = true;
					m_ActiveMeeting7Activity.m_imageViewspeak.setEnabled(true);
					m_ActiveMeeting7Activity.updateUserList();
					break;
				case 1050:
					if(!UserStatus.isAdminControl() && !UserStatus.bSpeaker){
						m_sticCanSpeak = false;
						m_ActiveMeeting7Activity.SpeakClose();	
					}
					m_ActiveMeeting7Activity.updateUserList();
					break;
				case 1051:
					Message msgLogout =
							AppMessage.GetMessage(
									Login1Activity.myHandler,
									1069);
					Login1Activity.myHandler.sendMessage(msgLogout);
					break;
				case 1052:
					//callback返回房间名
					m_ActiveMeeting7Activity.mTvMeetingName.setText(mRoomName);
					SpUtil.SaveRoomName();
					break;
				case 1053:
					//callback返回show视频的userid
					int msgValue = msg.arg1;
					m_ActiveMeeting7Activity.notifyVideoCast(msgValue);
					m_ActiveMeeting7Activity.updateUserList();
					break;
				case 1054:
					m_ShowIndex0 = Integer.valueOf(msg.arg1);
					m_ActiveMeeting7Activity.notifyVideoCast(m_ShowIndex0);
					m_ActiveMeeting7Activity.updateUserList();
					break;
				case 1055:
					int msgValue1 = msg.arg1;
					m_ActiveMeeting7Activity.notifyVideoCast(msgValue1);
					m_ActiveMeeting7Activity.updateUserList();
					m_ActiveMeeting7Activity.layoutNormal(true);
				break;
				case 1056:				
					int userID1 = (Integer) msg.obj;
					int StatusMLor = Integer.valueOf(msg.arg1);
					int StatusValue = Integer.valueOf(msg.arg2);				
					mUserList.onSetStatus(userID1,StatusMLor,StatusValue);
					m_ActiveMeeting7Activity.updateUserList();
					break;	
				case 1057:	
					UserList.UserOtherStatus userOherStatus = (UserList.UserOtherStatus) msg.obj;
					mUserList.setUserOtherStatus(userOherStatus);
					m_ActiveMeeting7Activity.SetVideoIsShowing();
					break;
				case 1058:
					m_ActiveMeeting7Activity.SetHaveSpeak1();
					break;	
				case 1059:
				case 1064:
					break;
				case 1060:		
					mUserList.addUser((UserList.UserInfo) msg.obj);
					m_ActiveMeeting7Activity.updateUserList();
					m_ActiveMeeting7Activity.SetVideoShow();
					m_ActiveMeeting7Activity.SetHaveSpeak((UserList.UserInfo) msg.obj);
					break;
				case 1061:	
					int userID = Integer.valueOf(msg.arg1);
				mUserList.removeUserById(userID);
					if(userID == m_speakid)
					{
						m_haveSpeak = false;
						m_ActiveMeeting7Activity.SetHaveSpeak1();
					}	
					m_ActiveMeeting7Activity.updateUserList();
					break;		
				case 1062:
					m_ActiveMeeting7Activity.showRcvFileDialog();
					break;
				case 1063:
					Toast.makeText(m_ActiveMeeting7Activity.getApplicationContext(), m_ActiveMeeting7Activity.getString(R.string.imm_filesavepath) + mLocalFilePath+sendFileName,
							1).show();
					break;					
				case 1065:
					if(audio!=null)
						audio.setParams();						
					break;					
				case 1066://设置改变
					ConfigEntity configEntity = (ConfigEntity) msg.obj;
					m_ActiveMeeting7Activity.configEntity = configEntity;	
					audio.setParams();
					if(m_CanCamera2Device)
					{
						vidEncWnd2.setVideoParams();
					}
					else
					{
						vidEncWnd.setVideoParams();
						if(m_isCanEncodeH265 && m_ActiveMeeting7Activity.m_settingDialog != null)
						{
							if(m_isUseEncodeH265 != SettingDialog.m_setisUseEncodeH265)
							{
								m_isUseEncodeH265 = SettingDialog.m_setisUseEncodeH265;
								if(UserStatus.bH265Camera)
								{
									vidEncWnd.StartPreview();		
									if(m_isUseEncodeH265)
									{
										m_MySurfaceList.get(0).m_h265 = "H.265 ";
									}else
									{
										m_MySurfaceList.get(0).m_h265 = "H.264 ";
									}
								}
								
							}
						}
					}
					NativeFuncs.nativeChangeProtocol(configEntity.protocol, configEntity.protocolsend);
					//根据设置来
					NativeFuncs.nativeSetSmartNetBWCtrl(configEntity.isupnet,configEntity.isdownnet);
					m_ShowVideoInfo = configEntity.isShowVideoInfo ;
					if(m_ShowVideoInfo){
						for (int i = 0; i < m_RcvVideoMaxCount+1; i++) {
							m_MySurfaceList.get(i).m_ShowVideoInfo.setVisibility(View.VISIBLE);
						}
						m_ActiveMeeting7Activity.m_lost_pack_1.setVisibility(View.VISIBLE);
						m_ActiveMeeting7Activity.m_lost_pack_2.setVisibility(View.VISIBLE);
					}else
					{
						for (int i = 0; i < m_RcvVideoMaxCount+1; i++) {
							m_MySurfaceList.get(i).m_ShowVideoInfo.setVisibility(View.GONE);
						}
						m_ActiveMeeting7Activity.m_lost_pack_1.setVisibility(View.GONE);
						m_ActiveMeeting7Activity.m_lost_pack_2.setVisibility(View.GONE);
					}
					SetMessageSurfaceIndex();
					break;		
				case 1067:
					m_ActiveMeeting7Activity.SetVideoShow();
					break;
				case 1073:
					String mFileName = (String) msg.obj;
					surfaceEwb.m_movesuofang = false;
					surfaceEwb.ViewJpgFile(mFileName,true);
					Log.i("ActiveMeeting","AppMessageViewJpgFile dev1 filename：+"+mFileName);
					break;	
				case 1074:				
					byte[] buf = (byte[]) msg.obj;
					int RawLength = msg.arg1;
					if(surfaceEwb != null)
					{
						try {
							surfaceEwb.onRcvRawData(buf, RawLength);
						} catch (Exception e) {
							e.printStackTrace();
						}				 				
					}
					break;
				case 1075:
					break;
				case 1076:
					if(m_ActiveMeeting7Activity.layout_bottom.getVisibility() == View.VISIBLE){
					m_ActiveMeeting7Activity.layout_bottom.setVisibility(View.GONE);
					m_ActiveMeeting7Activity.SetInfoShow();
					SetMessageSurfaceIndex();
					}
					break;
				case 1078:
					//上传文件
					if(m_UpLoadFile)
					{
						mMainHandler.sendEmptyMessageDelayed(1078,1000);
						NativeFuncs.nativeCGlobal_UploadFile_GetStatus(0xFF);
					}
					else
						mMainHandler.removeMessages(1078);
					break;
				case 1079:
					int status = data.getInt("status");
					int percentage = data.getInt("percentage");
					int ncurpage = data.getInt("ncurpage");
					m_ActiveMeeting7Activity.updateStatus(status, ncurpage, percentage,docUpoadFilePath);
					break;
				case 1080:
					int userDataLength = msg.arg1;
					int userDataType = msg.arg2;
					NativeFuncs.nativeEWBDataToUser((byte[]) msg.obj, userDataLength, userDataType, 0);
					break;
				case 2000:
					m_ActiveMeeting7Activity.SetEWb_layout_change();
					break;
				case 2001:		//显示滚动文本
					String TextObjectData = (String) msg.obj;						
					if (TextObjectData != null && !TextObjectData.equals("")) m_ActiveMeeting7Activity.JsonParser(TextObjectData);
					break;
				case 2002:			//显示滚动文本定时器
					m_Show = data.getInt("Show");
					if(m_Show == 0){
						m_ActiveMeeting7Activity.m_startx = 0;
						m_ActiveMeeting7Activity.paomadeng_id.setText("");				
						m_ActiveMeeting7Activity.paomadeng_id.setVisibility(View.GONE);
						mMainHandler.removeCallbacks(_vcR);
						m_ActiveMeeting7Activity.SetSurfaceIndex();
						break;
					}
					m_ActiveMeeting7Activity.m_startx = m_ActiveMeeting7Activity.m_displayWidth;				
					m_ActiveMeeting7Activity.paomadeng_id.setVisibility(View.VISIBLE);
					
					//滚动字体相关属性
					int FontColor = data.getInt("FontColor");
					int FontSize = data.getInt("FontSize");
					m_AutoClose = data.getInt("AutoClose");
					if(m_AutoClose == 0  && m_ActiveMeeting7Activity.timerpaomadeng_id != null){
						m_ActiveMeeting7Activity.timerpaomadeng_id.cancel();			
					}
					m_ShowTime = data.getInt("ShowTime");
					int Roll = data.getInt("Roll");
					m_ActiveMeeting7Activity.m_RollRate = data.getInt("RollRate");
					m_strText = data.getString("strTextData");
					
					m_ActiveMeeting7Activity.paomadeng_id.setText(m_strText);
					m_ActiveMeeting7Activity.m_textLength = m_ActiveMeeting7Activity.paomadeng_id.calculateScrollingLen();
					m_ActiveMeeting7Activity.paomadeng_id.setTextColor(Color.rgb(((FontColor & 0x00ff0000 )>> 16),((FontColor & 0x0000ff00 ) >> 8), FontColor & 0x000000ff ));	
					
					m_ActiveMeeting7Activity.paomadeng_id.setTextSize(FontSize);		
					
					m_ActiveMeeting7Activity.SetSurfaceIndex();
					m_ActiveMeeting7Activity.paomadeng_id.setRndDuration(0);
						if(Roll == 0){
							m_ActiveMeeting7Activity.m_startx = 0;
							m_ActiveMeeting7Activity.updateViewPosition(m_ActiveMeeting7Activity.paomadeng_id, m_ActiveMeeting7Activity.mParamSet.fpm_text_paomadeng(m_ActiveMeeting7Activity.m_startx));
							mMainHandler.removeCallbacks(_vcR);
						}else{
						mMainHandler.removeCallbacks(_vcR);
						mMainHandler.postDelayed(_vcR, 0);				
						}
						m_ActiveMeeting7Activity.showpaomadeng();
					break;
				case 2003:		//自动关闭滚动文本时
					if(m_AutoClose == 1){
						m_ActiveMeeting7Activity.paomadeng_id.setText("");
						m_ActiveMeeting7Activity.paomadeng_id.setVisibility(View.GONE);
						mMainHandler.removeCallbacks(_vcR);
						m_ActiveMeeting7Activity.m_startx = 0;
						if(m_ActiveMeeting7Activity.timerpaomadeng_id != null){
							m_ActiveMeeting7Activity.timerpaomadeng_id.cancel();
							m_ActiveMeeting7Activity.timerpaomadeng_id = null;					
						}
						m_ActiveMeeting7Activity.SetSurfaceIndex();
					}
					break;
				case 2004:				//滚动文本
					m_ActiveMeeting7Activity.SetcomputeScroll();
					mMainHandler.postDelayed(_vcR, 300);		
					break;
				case 2005:
					if(UserStatus.bCanplayerVoice)
					{
						m_ActiveMeeting7Activity.m_playclose.setVisibility(View.GONE);
					}
					else
					{
						m_ActiveMeeting7Activity.m_playclose.setVisibility(View.VISIBLE);
					}
					break;
				case 2006:
					m_ActiveMeeting7Activity.QuitMeeting();
					break;
				case 2007:
					if(m_ActiveMeeting7Activity.m_Meeting_GridView_Dlg != null && m_ActiveMeeting7Activity.m_Meeting_GridView_Dlg.isShowing())
					{
						m_ActiveMeeting7Activity.m_Meeting_GridView_Dlg.updateUserList();
					}
					break;
					
				case 2008:
					m_ActiveMeeting7Activity.SetVoiceSpeak();	
					break;
				case 2009:
					String nickName= null;
					if(m_ActiveMeeting7Activity.configEntity.m_nickName.equals(""))
					{
						nickName = mUserName;
					}
					else
					{
						nickName = m_ActiveMeeting7Activity.configEntity.m_nickName;
					}
					Log.i("ActiveMeeting","nativeSetOsdText m_nickName="+nickName);
					NativeFuncs.nativeSetOsdText(nickName);
					m_ActiveMeeting7Activity.SetSurfaceIndex();
					break;
				case 2010:
					NativeFuncs.nativeSelectCombineStream(Stream_Set_Dlg.m_nCurStreamID);
					break;
				case 2012://进入新会议
				{
					sp = m_ActiveMeeting7Activity.getSharedPreferences("loginInfo",0);
					SharedPreferences.Editor editor1 = sp.edit();
					if(strRoomID != null && !"".equals(strRoomID))
					{
						editor1.putString("join_et_roomId1", "" + strRoomID);
					}
					else
					{
						editor1.putString("join_et_roomId1", "");
					}
					editor1.putString("strfrom", "" + strfrom);
					editor1.putString("join_et_server1", "" + strSrvIP);
					editor1.putString("mcu_ip", "" + strSrvIP);
					editor1.putString("newmeeting", "1");
					editor1.commit();
					try {
						Login1Activity.m_LoginActivity.finish();
					} catch (Exception e) {
					}
					m_ActiveMeeting7Activity.exit();
				}
					break;
				default:
					break;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	private static class MyThread1 implements Runnable {		
		@Override
		public void run() {					
				audio = new AudioRecPlay(m_ActiveMeeting7Activity);			
		}	
	}
	public static ArrayList<MySurfaceCLS> m_MySurfaceList;
	private static String mStrRcvText;
	public ConfigEntity configEntity;	
	
	public static String mLocalFilePath = Environment.getExternalStorageDirectory()
			+ "/ActiveMeeting7/";
	
	/* 当前屏幕显示模式 */
	static int SCR_MODE_WEB = 0;
	
	static int SCR_MODE_SCR = 1;
	
	static int mCurScreenMode = SCR_MODE_WEB;
	
	public static UserStatus mUserStatus = null;
	
	/* 与会者列表 */
	public static UserList mUserList = null;
	
	Meeting_GridView_Dlg m_Meeting_GridView_Dlg;
	public boolean video_open_status;
	public class ViewSize{
		int height;
		int width;
	}
	public class Video{
		List<ViewSize> arr_size;
		
		int bandwidth;
		int channel;
		int height;
		String name;
		int width;
	}
	
	public class Playaudio{
		String guid;
		String name;
	}
	public class Recordaudio{
		String guid;
		String name;
	}
	public class JsonBody{
		List<Video> arr_video;
		int echo_suppression;
		String devname = "";
	}
	
	protected static String mUserName = null;
	
	/* 服务器发送的数据编码是否为UTF8 */
	public static boolean mbServerUtf8 = false;
	
	public class videoData{
		public int nIndex = 0;
		public int nWidth = 0;
		public int nHeight = 0;
		public int nGetDataLength = 0;
		public int m_frame_rate = 0;
	}
	
	static String m_strText = "";
	static int m_Show = -1;
	static int m_AutoClose = -1;
	static int m_ShowTime = 0;
	int m_RollRate;
	
	int m_textLength;
	
	Timer timerpaomadeng_id = null;
	// 发送滚动文本刷新消息
	static Runnable _vcR = new Runnable() {
		@Override
		public void run() {
			Message message = AppMessage.GetMessage(
					mMainHandler,
					2004);
				mMainHandler.sendMessage(message);
		}
	};
	
	Thread audioThread ;
	public static class StreamIDCls
	{
		public int m_StreamID = 0;
		public int m_StreamWidth = 0;
		public int m_StreamHeight = 0;	
		public int m_StreamnBandwidth = 0;
		public String m_h265 = "H.264 ";	
		public boolean m_ish265 = false;
	}
	public class PixelVideoCls
	{
		byte[] PixelVideo;
		ByteBuffer bmpBufferVideo;
	}
	public static boolean m_haveSpeak = false;
	public static int m_speakid = -1;
	private static int nUpRealLostRate = -1;
	private static int nDownRealLostRate = -1;
	private static int nUpLostRateSum = 0;
	private static int nDownLostRateSum = 0;
	
	private WebView web_chat;
	public static boolean m_ShowLay_EwbScr = false;
	
	public static VidEncWindow vidEncWnd = null;
	public static VidEncWindow2 vidEncWnd2 = null;
	public static SurfaceEwb surfaceEwb = null;
	
	static VidDecWindow1 screenDecWnd = null;
	
	public static ActiveMeeting7Activity m_ActiveMeeting7Activity;
	static MainHandler mMainHandler;

	private ScrollTextView paomadeng_id;	
	
	public ImageView m_imageViewspeak;
	public int m_startx;
	
	public static String strfrom = "";
}
