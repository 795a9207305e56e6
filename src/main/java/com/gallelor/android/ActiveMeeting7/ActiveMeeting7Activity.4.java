/*
 * An Android meeting screen that turns toolbar and in-call button clicks into dialogs, layout
 * changes, native calls and messages posted to the shared MainHandler. onClick hides the toolbar
 * and then either opens a dialog, posts a numbered message, or passes a source ID and channel from
 * m_MySurfaceList to NativeFuncs. Activities started here report back through onActivityResult,
 * which branches on the request code. SetBitmap draws the display name into an ARGB bitmap, and
 * Bitmap2Bytes flattens it for native code. updateViewPosition lays a view out again and redraws
 * its name overlay. Most state is static and shared, so m_MySurfaceList, mHandler and mUserList
 * must be set before these paths run.
 */
package com.gallelor.android.ActiveMeeting7;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.lanrator.utils.AppMessage;
import cn.com.lanrator.utils.CommonUtil;
import cn.com.lanrator.utils.SpUtil;
import cn.com.lanrator.view.AutoFitTextureView;

import com.belrelor.android.Natives.NativeFuncs;
import com.serenegiant.common.BaseActivity1;
import com.serenegiant.usb.CameraDialog;
import com.gallelor.android.dialog.DocumentServerList_Dlg;
import com.gallelor.android.domain.ConfigEntity;
import com.gallelor.android.domain.UpdataInfo;
import com.gallelor.android.util.LayoutParamSet;
import com.gallelor.android.util.MySurfaceCLS;
import java.nio.ByteBuffer;
import java.util.ArrayList;

public class ActiveMeeting7Activity extends BaseActivity1  implements
		View.OnTouchListener, View.OnClickListener, CameraDialog.CameraDialogParent {

	/**
	 * Static and possibly null; speakStateChanged checks it before starting or stopping voice.
	 */
	static AudioRecPlay audio;

	/**
	 * Index 0 is compared with the own preview in updateViewPosition, and indices 1 to 3 are used
	 * by click ids 1021 to 1023, so those paths need at least four entries.
	 */
	public static ArrayList<MySurfaceCLS> m_MySurfaceList;
	public static UserStatus mUserStatus = null;
	public static UserList mUserList = null;
	public LayoutParamSet mParamSet = null;
	public static MainHandler mHandler;
	protected static String mUserName = null;

	public static boolean m_ShowLay_EwbScr = false;
	public static int m_roomtype = 0;

	public static boolean m_isUsbCamera = false;
	public static boolean m_CanCamera2Device = false;
	public static boolean m_isUseEncodeH265 = false;

	public static String mRoomName = null;
	/**
	 * Left at -1, SetBitmap renders the name as a bitmap; any other value sends the plain text to
	 * nativeSetOsdText instead.
	 */
	public static int m_osd_pos = -1;
	public int mLayoutState;

	/**
	 * Static, so the chat-expanded state is shared by every instance; onClick passes its negation
	 * to expandChatView.
	 */
	private static Boolean mbExpand = false;
	private Boolean mbNoting;

	private LinearLayout lay_EwbScr;
	private LinearLayout lay_chatText;

	private TextView mTvMeetingName;
	int userType;

	public static boolean is_speak_open = false;

	// 设置
	public ConfigEntity configEntity;
	public AutoFitTextureView mTextureView;
	public DocumentServerList_Dlg m_DocumentServerList_Dlg;
	Meeting_GridView_Dlg m_Meeting_GridView_Dlg;
	UpdataInfo info;

	/**
	 * Dispatches on the view id, matching both layout resource ids and literal ids such as 1260,
	 * 1201 and 1262. Several branches do nothing, and the method holds the activity lock while
	 * running.
	 */
	@Override
	public synchronized void onClick(View v) {
		int id = v.getId();
		
		if (id == R.id.imm_button_userlist) {// 成员列表--用户列表
		} else if (id == R.id.imm_button_sound) {// 语音
			showToolbar(false);
		} else if (id == R.id.imm_button_handup) {// 举手
			showToolbar(false);
		} else if (id == R.id.imm_button_layout) {// 布局
			//隐藏工具条
			showToolbar(false);
		} else if (id == R.id.imm_button_setting || id == 1260) {// 设置
			showToolbar(false);
			goSettingActivity();
		} else if (id == R.id.imm_button_chat) {// 聊天
			// Returns early, so the toolbar stays visible when there is no chat layout.
			if (lay_chatText == null) {
				return;
			}
			expandChatView(!mbExpand);
			showToolbar(false);
		}else if (id == R.id.imm_button_notepad) {// 笔记
			
			mbNoting=!mbNoting;
			showNotepad(mbNoting);
			//隐藏工具条
			showToolbar(false);
		} else if (id == R.id.imm_button_snapshot) {// 快照
		} else if (id == R.id.imm_button_exit) {// 退出
			showToolbar(false);
			backListener(1);
		}
		
		else if (id == R.id.imm_tv_chat) {
			expandChatView(true);
		}
		
		else if (id == 1201) {// 设置布局
			mLayoutState = 0;
			refreshUI();
		} else if (id == R.id.imm_checkVideo) {// 打开关闭视频
			showToolbar(false);
			Message mMsgSend = AppMessage.GetMessage(mHandler, 1064);
			mHandler.sendMessage(mMsgSend);
		}else if (id == R.id.imm_checkSpeak) {// 打开关闭麦克
		}else if (id == R.id.imm_checkUserList) {// 打开用户列表list
			
			showToolbar(false);
		} else if (id == R.id.imm_checkHand) {// 打开举手
			showToolbar(false);
		} else if (id == R.id.imm_all_menu_hangup) {// 挂断
			exit();
		} else if (id == 1262) {// 横竖屏切换
			// Toggles only between landscape and portrait; any other requested orientation is left
			// unchanged.
			if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			} else if (getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			}
		} else if (id == 1021) {
			// Toggles remote video for the user and channel held in surface slot 1; ids 1022 and
			// 1023 do the same for slots 2 and 3.
			int userid = m_MySurfaceList.get(1).getM_nSrcID();
			int channel = m_MySurfaceList.get(1).getnChannel();
			NativeFuncs.nativeOpenCloseVideo(userid, channel);
		} 
		else if (id == 1022) {
			int userid = m_MySurfaceList.get(2).getM_nSrcID();
			int channel = m_MySurfaceList.get(2).getnChannel();
			NativeFuncs.nativeOpenCloseVideo(userid, channel);
		}else if (id == 1023) {
			int userid = m_MySurfaceList.get(3).getM_nSrcID();
			int channel = m_MySurfaceList.get(3).getnChannel();
			NativeFuncs.nativeOpenCloseVideo(userid, channel);
		}
		
		else if (id == 1031) {// 全屏白板按钮
			OpenCloseEwbScrBtn();
		}

		else if (String.valueOf(id).startsWith("1003")) {
		}
	}

	/**
	 * Shows a two-button dialog. The positive choice calls SetMessageSurfaceIndex; the negative
	 * one moves the whiteboard layout to the fpm_minEncVideo params and clears m_ShowLay_EwbScr.
	 */
	public void OpenCloseEwbScrBtn() {
		new AlertDialog.Builder(this).setTitle("请选择").setPositiveButton("全屏白板", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int i) {
				SetMessageSurfaceIndex();
				dialog.dismiss();
			}
		}).setNegativeButton("关闭白板", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int i) {
				updateViewPosition(lay_EwbScr, mParamSet.fpm_minEncVideo());
				m_ShowLay_EwbScr = false;
				dialog.dismiss();
			}
		}).show();
	}

	/**
	 * Starts the named upper-interface component when both the package name and the configured
	 * class name are non-blank. Otherwise, when userType is above 0, it starts the contact
	 * component, switching to a second class name under one specific package. Failing that, it
	 * starts InviteActivityInput with request code 13. Any exception is only logged, and the grid
	 * dialog is dismissed in every case.
	 */
	public void goInviteActivityInputActivity() {
		try {
			String packageName = CommonUtil.getApkPackageName(this);
			String ClsNameStr = this
					.getResources()
					.getString(
							R.string.imm_sdk_call_upper_interface_clsname);
			if (CommonUtil.isBlank(packageName)
					|| CommonUtil.isBlank(ClsNameStr)) {
				if (userType > 0) {
					ClsNameStr = this
							.getResources()
							.getString(
									R.string.imm_sdk_call_org_constact_interface_clsname);
					if ((!ClsNameStr.startsWith(packageName))
							&& packageName
									.equals("com.wdliveucorg.android.ActiveMeeting7")) {
						ClsNameStr = this
								.getResources()
								.getString(
										R.string.imm_sdk_call_constact_interface_clsname);
					}
					ComponentName cn = new ComponentName(packageName,
							ClsNameStr);
					Intent intent = new Intent();
					intent.setComponent(cn);
					startActivity(intent);
				} else {
					Intent intent = new Intent(this,
							InviteActivityInput.class);
					startActivityForResult(intent,
							13);
				}
			} else {
				ComponentName cn = new ComponentName(packageName, ClsNameStr);
				Intent intent = new Intent();
				intent.setComponent(cn);
				startActivity(intent);
			}
		} catch (Exception e) {
			Log.e("call_upper", "sdk_call_upper_interface_error");
		}
		m_Meeting_GridView_Dlg.dismiss();
	}

	/**呼叫电话**/
	public void goCallPhoneActivity() {
		Intent intent = new Intent(this, CallPhoneActivity.class);
		startActivityForResult(intent, 14);
	}

	/** 侧边设置界面 **/
	
	SettingDialog m_settingDialog;
	private void goSettingActivity() {
		ShowSettingDialog();
	}
	
	/**
	 * The first call builds and styles the dialog: right-aligned, full height and 45% of the
	 * display width, so a 1920-pixel display gives 864. Later calls copy m_isUseEncodeH265 into
	 * SettingDialog before showing it and calling setData.
	 */
	private void ShowSettingDialog()
	{
		if (m_settingDialog == null)
		{
			m_settingDialog=new SettingDialog(this,R.style.imm_FullHeightDialog1);
			
			m_settingDialog.setCanceledOnTouchOutside(true);// 设置点击Dialog外部任意区域关闭Dialog
			WindowManager.LayoutParams lp = m_settingDialog.getWindow().getAttributes();
			lp.alpha =1.0f;// 透明度
			lp.width = (int)(getWindowManager().getDefaultDisplay().getWidth()*0.45); // 宽度屏幕的45%
			lp.height =WindowManager.LayoutParams.MATCH_PARENT;
			lp.gravity =Gravity.RIGHT;
			m_settingDialog.getWindow().setAttributes(lp);
	
			Window window = m_settingDialog.getWindow();  
			window.setBackgroundDrawable(new BitmapDrawable());
			window.setWindowAnimations(R.style.imm_mSlide_meet_dlg);  //设置窗口弹出动画
			m_settingDialog.show();
		}
		else
		{
			SettingDialog.m_setisUseEncodeH265=m_isUseEncodeH265 ;
			m_settingDialog.show();
			m_settingDialog.setData();
		}
		
	}

	/**
	 * Request 10 carries the room name: RESULT_OK shows and saves it, and RESULT_CANCELED leaves
	 * the meeting. Request 15 forwards the returned Intent to the handler as the obj of message
	 * 1005. Request 40 refreshes the document server list.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 10) {
			if (resultCode == Activity.RESULT_OK) {
				mRoomName = data.getStringExtra("roomName");
				if (mTvMeetingName != null) {
					mTvMeetingName.setText(mRoomName);
				}
				SpUtil.SaveRoomName();
			} else if (resultCode == 21) {
			} else if (resultCode == Activity.RESULT_CANCELED) {
				exit();
			}
		} else if (requestCode == 12
				|| (resultCode == Activity.RESULT_OK && requestCode == 11)) {

		} else if (15 == requestCode) {
			Message mMsgSend = AppMessage.GetMessage(mHandler, 1005);
			mMsgSend.obj = data;
			mHandler.sendMessage(mMsgSend);
		} else if (requestCode == 40) {
			m_DocumentServerList_Dlg.updateList();
		}
	}

	/**
	 * Counts characters below 0x80 as 1 and all others as 2, so "ab" followed by one CJK character
	 * gives 4, and null gives 0. SetBitmap uses this to pick a smaller font for names longer than
	 * 20.
	 */
	public static int getStrlength(String value) {
		if (value == null) {
			return 0;
		}
		int n = 0;
		char[] chars = value.toCharArray();
		for (char c : chars) {
			n += 1;
			if (!isLetter(c))
				// 非ASCII字符按两个长度计算
				n += 1;
		}
		return n;
	}

	public static boolean isLetter(char c) {
		int k = 0x80;
		// Integer division by 0x80 is zero only for code points 0 to 127.
		return c / k == 0 ? true : false;
	}

	public void SetBitmap() {
		// 设置里的昵称为空时使用用户名
		String userStr = mUserName;
		// Falls back to mUserName when the configured nickname is empty; m_nickName must not be
		// null here.
		if(configEntity.m_nickName.equals("")) {
			userStr = mUserName;
		} else {
			userStr = configEntity.m_nickName;
		}
		if (m_osd_pos != -1) {
			NativeFuncs.nativeSetOsdText(userStr);
			return;
		}
		try {
			Log.i("ActiveMeeting", "[SetBitmap] mUserName=" + mUserName);
			Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
			textPaint.setColor(Color.WHITE);

			textPaint.setAntiAlias(true);
			textPaint.setFilterBitmap(true);
			textPaint.setTextSize(getStrlength(userStr) > 20 ? 64 : 96);
			textPaint.setTypeface(Typeface.DEFAULT_BOLD);
			Matrix matrix = new Matrix();
			Rect br = new Rect();
			textPaint.getTextBounds(userStr, 0, userStr.length(), br);

			// Adding 15 and then flooring to a multiple of 16 rounds up to the next multiple of
			// 16. For example, a width of 200 with left 3 gives 218, which floors to 208, covering
			// the 203 pixels needed.
			int dWidth = (br.width() + br.left + 15);
			dWidth = (dWidth / 16) * 16;
			int dHeight = (br.height() + br.bottom + 15);
			dHeight = (dHeight / 16) * 16;
			Bitmap image = Bitmap.createBitmap(dWidth, dHeight, Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(image);
			canvas.setMatrix(matrix);
			// Drawing at y = br.height() puts the text baseline low enough for ascenders to fit
			// inside the bitmap.
			canvas.drawText(userStr, 0, br.height(), textPaint);
			canvas.save();
			canvas.restore();

			// Any failure while measuring or drawing is swallowed, so native code then keeps
			// whatever name bitmap it had before.
			NativeFuncs.nativeSetNickNameBitmap(Bitmap2Bytes(image, dWidth, dHeight), dWidth, dHeight);
		} catch (Exception e) {

		}
	}

	/**
	 * Four bytes per pixel matches ARGB_8888. If the copy fails, the returned array is zero-filled
	 * or only partly written, and array() returns the same array that was wrapped.
	 */
	public byte[] Bitmap2Bytes(Bitmap bm, int dWidth, int dHeight) {
		byte[] rgbBuf = new byte[dWidth * dHeight * 4];
		ByteBuffer buffer = ByteBuffer.wrap(rgbBuf);
		try {
			bm.copyPixelsToBuffer(buffer);
		} catch (Exception e) {
			e.printStackTrace();
		}
		rgbBuf = buffer.array();
		return rgbBuf;
	}

	/**
	 * Voice status is set before audio starts, and audio is stopped before the status is cleared.
	 * The hand-up state is cleared in both cases.
	 */
	private void speakStateChanged(boolean isSpeaking) {
		if (is_speak_open) {
			if (mUserStatus != null) {
				mUserStatus.SetStartVoice(1, isSpeaking);
				if (audio != null)
					audio.startVoice();
			}
		} else {
			if (mUserStatus != null) {
				if (audio != null)
					audio.stopVoice();
				mUserStatus.SetStartVoice(0, isSpeaking);
			}
		}
		NativeFuncs.nativeUserStatus(UserStatus.mMyUserID, UserStatus.ST_HANDUP, false);
	}

	public synchronized void startDragView() {

	}

	public synchronized void updateViewPosition(View view,
												FrameLayout.LayoutParams layoutParams) {
		// 重新设置包含这个view的layoutParams
		FrameLayout.LayoutParams params = layoutParams;
		// Compares the exact class name, so the new params apply only when the parent is a plain
		// FrameLayout and not a subclass.
		if (view.getParent().getClass().getName()
				.equals("android.widget.FrameLayout")) {
			((FrameLayout) view.getParent()).updateViewLayout(view, params);
		}

		int right = params.rightMargin;
		int bottom = params.bottomMargin;

		int left = params.leftMargin;
		int top = params.topMargin;
		int width = params.width;
		int height = params.height;

		int gravity = params.gravity;
		// The own preview is the texture view on the Camera2 path and surface slot 0 otherwise.
		// Its name overlay is redrawn only when the camera is not a USB camera.
		if (m_CanCamera2Device) {
			if (view == mTextureView) {
				if (m_isUsbCamera == false) {
					SetBitmapMyVideo(mUserName, left, top, bottom, width, height, true, 0, gravity);
					
				}
			}
		} else {
			if (view == m_MySurfaceList.get(0).m_mySurface) {
				if (m_isUsbCamera == false) {
					SetBitmapMyVideo(mUserName, left, top, bottom, width, height, true, 0, gravity);
				}
			}
		}
		// Only room type 0 handles remote slots. After the first slot whose surface is the view,
		// the loop stops. A closed slot or channel 110 clears the overlay; otherwise the overlay
		// shows the owner's nickname.
		for (int i = 1; i < m_MySurfaceList.size(); i++) {
			if (ActiveMeeting7Activity.m_roomtype == 0
					&& view == m_MySurfaceList.get(i).m_mySurface) {
				m_MySurfaceList.get(i).myVideoBmp.bringToFront();
				if (!m_MySurfaceList.get(i).isOpen()
						|| m_MySurfaceList.get(i).getnChannel() == 110) {
					SetBitmapMyVideo("", 0, 0, 0, 0, 0, true, i, gravity);
					break;
				}
				MySurfaceCLS mysurface = m_MySurfaceList.get(i);
				int nChannel = mysurface.getnChannel();
				int nSrcID = mysurface.getM_nSrcID();
				String name = "";

				for (UserList.UserInfo user : mUserList.m_usermap.values()) {
					if (user.userID == nSrcID) {
						name = user.nickName;
					} else {
						continue;
					}

					// The name is drawn only for utpEx values 53, 55 or 59; for any other value
					// the overlay is left as it was.
					if (user.utpEx == 53 || user.utpEx == 59
							|| user.utpEx == 55) {
						SetBitmapMyVideo(name, left, top, bottom, width, height, true, i, gravity);
						break;
					}
				}
				break;
			}
		}
	}
}
