/*
 * Arranges the meeting screen's video tiles, whiteboard and screen-share pane, chat panes and
 * bottom menu by giving each view FrameLayout parameters from mParamSet through
 * updateViewPosition. Slot 0 of the shared static m_MySurfaceList is the local camera, which
 * mTextureView replaces on screen when m_CanCamera2Device is set. Slots 1 to m_RcvVideoMaxCount
 * hold remote streams, so the list must have at least m_RcvVideoMaxCount + 1 entries before any
 * layout method runs. Grid layouts first park every tile at the fpm_minEncVideo position, then
 * move only the tiles that should show, using the remote count from getVideoCount. Menu visibility
 * is timed through mHandler: each show cancels the pending 1076 message and posts a new one.
 */
package com.gallelor.android.ActiveMeeting7;

import android.os.Message;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.lanrator.utils.AppMessage;
import cn.com.lanrator.utils.HttpUtil;
import cn.com.lanrator.view.AutoFitTextureView;
import com.serenegiant.common.BaseActivity1;
import com.serenegiant.usb.CameraDialog;
import com.gallelor.android.dialog.DocumentServerList_Dlg;
import com.gallelor.android.domain.ConfigEntity;
import com.gallelor.android.ewb.SurfaceEwb;
import com.gallelor.android.util.LayoutParamSet;
import com.gallelor.android.util.MySurfaceCLS;
import java.util.ArrayList;

public class ActiveMeeting7Activity extends com.serenegiant.common.BaseActivity1 implements View.OnTouchListener,
		View.OnClickListener, CameraDialog.CameraDialogParent {

	/**
	 * Static reference to the running activity; IsHasNetwork passes it as the context for the
	 * network check.
	 */
	public static ActiveMeeting7Activity m_ActiveMeeting7Activity;

	public ConfigEntity configEntity;

	/**
	 * Chooses which renderer notifyVideoCast refreshes: m_videoRender when true, m_VidDecWindow
	 * when false.
	 */
	public static Boolean mFlagAboveGingerbread = false; // 新SDK

	/**
	 * When true, notifyVideoCast refreshes nothing.
	 */
	public static Boolean mFlagAboveGingerbread2 = false; // 远端新SDK

	/**
	 * Shared by every layout method. Index 0 is the local video, and with the default count the
	 * loops over m_RcvVideoMaxCount + 1 entries read indexes 0 to 3.
	 */
	public static ArrayList<MySurfaceCLS> m_MySurfaceList = null;

	public static boolean m_ShowLay_EwbScr = false; // 是否显示笔记和白板

	public static SurfaceEwb surfaceEwb = null; // 电子白板和屏幕分享

	public static boolean m_ShowMyVideoCloseBtn = true; // 是否显示关闭按钮

	public static boolean m_ShowVideoInfo = false; // 是否显示视频质量

	public static int m_roomtype = 0;

	/**
	 * Loops add one to this count for the local slot, so with 3 they touch four entries.
	 */
	public static int m_RcvVideoMaxCount = 3; // 可接收三个远端摄像头

	public static boolean m_isUsbCamera = false; // 是否使用了USB摄像头
	/**
	 * When true, mTextureView is positioned instead of the slot 0 surface.
	 */
	public static boolean m_CanCamera2Device = false; // Camera2 设备是否打开成功

	// =====menu=====
	public ImageView m_imageViewspeak;

	public ImageView m_imageViewwb;

	public ImageView m_imageView1;
	public ImageView m_imageView2;
	public ImageView m_imageView3;

	/**
	 * 当前布局状态（5：多方格显示）
	 */
	public int mLayoutState;
	/**
	 * SetThreeScreens compares mCurScreenMode with this value to decide whether the whiteboard
	 * pane takes half the screen beside a single remote video.
	 */
	static int SCR_MODE_SCR = 1;
	static int mCurScreenMode = 0;

	public LayoutParamSet mParamSet = null;

	public AutoFitTextureView mTextureView;

	FrameLayout mLayoutMain = null;

	FrameLayout mLayoutTop = null; // 接收视频+屏幕分享+电子白板全屏

	LinearLayout layout_bottom = null; // 菜单按钮组

	public FrameLayout mFrameTop = null; // 文档分享全屏

	private LinearLayout lay_EwbScr, lay_chatText, lay_Notepad, mBottomLayChat;

	private TextView m_lost_pack_1, m_lost_pack_2;

	private TextView mTvlost_pack;

	/**
	 * Static handler that receives the 1076 menu-hide message and the 1017 no-network message.
	 */
	public static MainHandler mHandler;

	public DocumentServerList_Dlg m_DocumentServerList_Dlg;

	/**
	 * Flipped by layoutViewlay_EwbScr, which keeps the menu icon in step with it.
	 */
	public boolean isShowEwbScr;

	/**
	 * Forwards to the document server dialog, so m_DocumentServerList_Dlg must be set before this
	 * is called.
	 */
	public void updateStatus(int index, int width, int height, String fileName) {
		m_DocumentServerList_Dlg.updateStatus(index, width, height, fileName);
	}

	/**
	 * Maps a status value to a remote slot by adding one, so status 0 refreshes slot 1 and status
	 * 2 refreshes slot 3; the local slot 0 is never reached.
	 */
	private void notifyVideoCast(int status) {
		if (!ActiveMeeting7Activity.mFlagAboveGingerbread2) {

			if (ActiveMeeting7Activity.mFlagAboveGingerbread) {
				m_MySurfaceList.get(status + 1).m_videoRender.refresh();
			} else {
				m_MySurfaceList.get(status + 1).m_VidDecWindow.refresh();
			}
		}

	}

	/**
	 * Copies the configuration's video-quality flag into the static field, then applies it to the
	 * quality label of every local and remote slot and to both packet-loss labels.
	 */
	public void SetInfoShow() {
		ActiveMeeting7Activity.m_ShowVideoInfo = configEntity.isShowVideoInfo;
		if (ActiveMeeting7Activity.m_ShowVideoInfo) { // 是否显示视频质量
			for (int i = 0; i < ActiveMeeting7Activity.m_RcvVideoMaxCount + 1; i++) {
				m_MySurfaceList.get(i).m_ShowVideoInfo.setVisibility(View.VISIBLE);
			}
			m_lost_pack_1.setVisibility(View.VISIBLE);
			m_lost_pack_2.setVisibility(View.VISIBLE);
		} else {
			for (int i = 0; i < ActiveMeeting7Activity.m_RcvVideoMaxCount + 1; i++) {
				m_MySurfaceList.get(i).m_ShowVideoInfo.setVisibility(View.GONE);
			}
			m_lost_pack_1.setVisibility(View.GONE);
			m_lost_pack_2.setVisibility(View.GONE);
		}

	}

	/**
	 * Toggles the bottom menu. When it is hidden, showReturnMenuBtn shows it and starts the hide
	 * timer; when it is visible, it is hidden and the quality labels are restored from the
	 * configuration.
	 */
	private void refreshUI() {

		SetattendeesImage();

		if (layout_bottom.getVisibility() == View.GONE) { // 菜单是GONE
			showReturnMenuBtn(false);
		} else {
			SetInfoShow();
			layout_bottom.setVisibility(View.GONE);
			SetInfoShow();
		}
		// Only layout states 0 and 1 swap the message and video windows again; every other state
		// leaves them as they are.
		switch (mLayoutState) {
			case 0:
				SetMessageSurfaceIndex();// 多方格界面中消息和视频的交换
				break;
			case 1:
				SetMessageSurfaceIndex();
				break;
			case 2:
				break;
			case 3:
				break;
			case 4:
				break;
			case 5:
				break;
			case 6:
				break;
			case 7:
				break;
			case 8:
				break;
			default:
				break;
		}

	}

	/**
	 * Resets to the default layout. The whiteboard pane and every video tile and quality label go
	 * to the minEncVideo position, and each tile's rect marker is reset to -1. After that the top
	 * bar, menu, main frames and chat panes each get their own position.
	 */
	public void layoutNormal(boolean flag) {
		FrameLayout.LayoutParams fpm = mParamSet.fpm_minEncVideo();
		updateViewPosition(lay_EwbScr, fpm); // 白板和笔记列表
		for (int i = 0; i < ActiveMeeting7Activity.m_RcvVideoMaxCount + 1; i++) { // ==update接收视频界面的摆位
			if (ActiveMeeting7Activity.m_CanCamera2Device && i == 0) {
				updateViewPosition(mTextureView, fpm);
			} else {
				updateViewPosition(m_MySurfaceList.get(i).m_mySurface, fpm);
			}

			updateViewPosition(m_MySurfaceList.get(i).m_ShowVideoInfo, fpm);
			m_MySurfaceList.get(i).setM_mySurfaceRect(-1);
		}
		updateViewPosition(mBottomLayChat, mParamSet.fpm_left_botton_left());

		fpm = mParamSet.fpm_top(); // 顶部栏的摆位
		updateViewPosition(mLayoutTop, fpm);
		fpm = mParamSet.fpm_menu_layout(); // 工具栏的摆位
		updateViewPosition(layout_bottom, fpm);

		fpm = fpm = mParamSet.fpm_match_parent();
		updateViewPosition(mLayoutMain, fpm);
		updateViewPosition(mFrameTop, fpm);

		updateViewPosition(lay_Notepad, mParamSet.fpm_lay_chatText()); // 消息列表和信息发送局部
		updateViewPosition(lay_chatText, mParamSet.fpm_lay_chatText());

		FrameLayout.LayoutParams fpm2 = mParamSet.fpm_left_botton_left_video();
		updateViewPosition(m_imageView1, fpm2);
		FrameLayout.LayoutParams fpm1 = mParamSet.fpm_left_botton_center();
		updateViewPosition(m_imageView2, fpm1);
		FrameLayout.LayoutParams fpm3 = mParamSet.fpm_left_botton_right();
		updateViewPosition(m_imageView3, fpm3);
		fpm2 = mParamSet.fpm_left_botton_left();
		fpm = mParamSet.fpm_moving_video();

		// The three small corner image views are hidden after they are positioned.
		m_imageView1.setVisibility(View.GONE);
		m_imageView2.setVisibility(View.GONE);
		m_imageView3.setVisibility(View.GONE);

		// Passing true also shows the menu and starts its hide timer.
		if (flag)
			showReturnMenuBtn(false);
		mLayoutTop.setBackgroundColor(this.getResources().getColor(R.color.imm_black));
	}

	/**
	 * Each call removes any pending 1076 message before posting a new one. Repeated calls
	 * therefore push the hide back by another 8000 ms instead of stacking several hides. Quality
	 * and packet-loss labels stay hidden while the menu is up.
	 */
	public void showReturnMenuBtn(boolean flag) { // 显示菜单栏，8秒后自动隐藏
		IsHasNetwork();
		mHandler.removeMessages(1076);

		int state = layout_bottom.getVisibility();
		if (state == View.GONE) {
			layout_bottom.setVisibility(View.VISIBLE);
		}
		for (int i = 0; i < ActiveMeeting7Activity.m_RcvVideoMaxCount + 1; i++) {
			m_MySurfaceList.get(i).m_ShowVideoInfo.setVisibility(View.GONE);
		}
		m_lost_pack_1.setVisibility(View.GONE);
		m_lost_pack_2.setVisibility(View.GONE);
		// In layout states 5 and 1 the swap is skipped.
		if (mLayoutState != 5 && mLayoutState != 1) {
			SetMessageSurfaceIndex(); // 视频和消息列表互换（左上角用于多方格的消息）
		}
		mHandler.sendEmptyMessageDelayed(1076, 8000); // 8秒后开始隐藏
	}

	/**
	 * Works as a toggle. A hidden menu is shown, focus moves to the speak button and the 8000 ms
	 * timer starts. A visible menu with flag false is hidden by posting 1076 after 100 ms, and the
	 * method returns without the long timer. A visible menu with flag true only has its timer
	 * restarted.
	 */
	public void showReturnMenuBtn1(boolean flag) {
		IsHasNetwork();
		mHandler.removeMessages(1076);
		if (layout_bottom.getVisibility() == View.GONE) {
			layout_bottom.setVisibility(View.VISIBLE);
			for (int i = 0; i < ActiveMeeting7Activity.m_RcvVideoMaxCount + 1; i++) {
				m_MySurfaceList.get(i).m_ShowVideoInfo.setVisibility(View.GONE);
			}
			m_lost_pack_1.setVisibility(View.GONE);
			m_lost_pack_2.setVisibility(View.GONE);
			if (mLayoutState != 5 && mLayoutState != 1) {
				SetMessageSurfaceIndex(); // 视频和消息列表互换（左上角用于多方格的消息）
			}
			// Making the button focusable in touch mode lets requestFocus succeed on a touch
			// screen.
			m_imageViewspeak.setFocusable(true);
			m_imageViewspeak.setFocusableInTouchMode(true);
			m_imageViewspeak.requestFocus();
		} else {
			if (!flag) {
				mHandler.sendEmptyMessageDelayed(1076, 100); // 立即隐藏
				return;
			}
		}
		mHandler.sendEmptyMessageDelayed(1076, 8000); // 8秒后开始隐藏
	}

	/**
	 * Runs before every menu show. When no network is found, it writes a no-network text on the
	 * packet-loss label and posts message 1017 to mHandler.
	 */
	public void IsHasNetwork() {
		if (!HttpUtil.hasNetwork(m_ActiveMeeting7Activity)) {
			mTvlost_pack.setText("无网络");
			Message msg = AppMessage.GetMessage(mHandler, 1017);
			mHandler.sendMessage(msg);
		}
	}

	/**
	 * Toggles isShowEwbScr and swaps the menu icon to match, then recomputes which grid windows
	 * hold video and which hold messages.
	 */
	public void layoutViewlay_EwbScr() {

		if (!isShowEwbScr) {
			m_imageViewwb.setImageResource(R.drawable.imm_btn_click_menu8);
			isShowEwbScr = true;

		} else {
			m_imageViewwb.setImageResource(R.drawable.imm_btn_click_menu3);
			isShowEwbScr = false;

		}
		SetMessageSurfaceIndex(); // 重新获取多方格布局下的视频和消息窗口序列

	}

	/**
	 * Walks from slot 1 to the end of the list, so the local slot is never counted. An open slot
	 * whose channel isDshare reports is added and then taken away again. Example: slots 1 and 2
	 * open, with slot 2 sharing, gives 1.
	 */
	public int getVideoCount() { // 统计已打开的远端视频数（不含屏幕分享）
		int conunt = 0;
		for (int i = 1; i < ActiveMeeting7Activity.m_MySurfaceList.size(); i++) {
			if (m_MySurfaceList.get(i).isOpen()) {
				conunt++;
				if (isDshare(m_MySurfaceList.get(i).getnChannel()))
					conunt--;
			}
		}
		return conunt;
	}

	/**
	 * Builds the multi-tile layout. The count is taken before any view moves, and every slot is
	 * parked at minEncVideo so tiles not chosen below stay out of the way. mLayoutState becomes 5
	 * at the end on every path.
	 */
	public void layoutFenpingScreens() { // 接收多方格显示
		int closeCount = this.getVideoCount();
		for (int i = 0; i < m_MySurfaceList.size(); i++) {

			if (ActiveMeeting7Activity.m_CanCamera2Device && i == 0) {
				updateViewPosition(mTextureView, mParamSet.fpm_minEncVideo());
			} else {
				updateViewPosition(m_MySurfaceList.get(i).m_mySurface, mParamSet.fpm_minEncVideo());
			}

			updateViewPosition(m_MySurfaceList.get(i).m_ShowVideoInfo, mParamSet.fpm_minEncVideo());
			m_MySurfaceList.get(i).setM_mySurfaceRect(-1);
		}
		// ==================lay_EwbScr========================================
		updateViewPosition(lay_EwbScr, mParamSet.fpm_minEncVideo());

		// Room type 1 places remote tiles only and never moves the local slot out of its parked
		// position.
		if (ActiveMeeting7Activity.m_roomtype == 1) {
			// With one remote video, every open remote slot gets the full-size position, including
			// a sharing slot that is open.
			if (closeCount == 1) {
				for (int j = 1; j < ActiveMeeting7Activity.m_RcvVideoMaxCount + 1; j++) {
					if (m_MySurfaceList.get(j).isOpen()) {
						updateViewPosition(m_MySurfaceList.get(j).m_ShowVideoInfo, mParamSet.fpm_VideoText1());
						updateViewPosition(m_MySurfaceList.get(j).m_mySurface, mParamSet.fpm_myvideo());
					}
				}
			} else if (closeCount == 2) {
				// With two, slots 1 and 2 are placed left and right directly, which assumes those
				// two slots are the open ones.
				updateViewPosition(m_MySurfaceList.get(1).m_mySurface, mParamSet.fpm_twolay_left());
				updateViewPosition(m_MySurfaceList.get(2).m_mySurface, mParamSet.fpm_twolay_right());
				updateViewPosition(m_MySurfaceList.get(1).m_ShowVideoInfo, mParamSet.fpm_VideoText2_1());
				updateViewPosition(m_MySurfaceList.get(2).m_ShowVideoInfo, mParamSet.fpm_VideoText2_2());
			} else {
				// With no remote video or more than two, the whiteboard pane fills the area.
				updateViewPosition(lay_EwbScr, mParamSet.fpm_myvideo());
			}
		} else {
			SetThreeScreens(closeCount);
		}

		mLayoutState = 5;
		initTopWindow(); // 修改顶部横栏界面的摆放效果
		updateViewPosition(m_imageView1, mParamSet.fpm_minEncVideo());
		updateViewPosition(m_imageView2, mParamSet.fpm_minEncVideo());
		updateViewPosition(m_imageView3, mParamSet.fpm_minEncVideo());

		updateViewPosition(lay_Notepad, mParamSet.fpm_minEncVideo());
		updateViewPosition(lay_chatText, mParamSet.fpm_lay_chatText());
		updateViewPosition(mBottomLayChat, mParamSet.fpm_left_botton_left());

		mLayoutTop.setBackgroundColor(this.getResources().getColor(R.color.imm_black));
	}

	/**
	 * Picks a tile arrangement from the remote count. When m_ShowMyVideoCloseBtn is true, the
	 * local video joins the grid as one tile; otherwise it stays parked and only remote tiles and
	 * the whiteboard pane are arranged. Most branches take remote tiles in slot order and skip
	 * closed slots and sharing channels.
	 */
	public void SetThreeScreens(int closeCount) {
		if (ActiveMeeting7Activity.m_ShowMyVideoCloseBtn) {
			if (closeCount == 1) { // 1人的时候
				updateViewPosition(m_MySurfaceList.get(0).m_ShowVideoInfo, mParamSet.fpm_VideoText2_1());
				// With a USB camera, the local surface stays where layoutFenpingScreens parked it
				// and only its label moves.
				if (ActiveMeeting7Activity.m_isUsbCamera) {
				} else {
					if (ActiveMeeting7Activity.m_CanCamera2Device) {
						updateViewPosition(mTextureView, mParamSet.fpm_twolay_left());
					} else {
						updateViewPosition(m_MySurfaceList.get(0).m_mySurface , mParamSet.fpm_twolay_left());
					}
				}
				for (int j = 1; j < ActiveMeeting7Activity.m_RcvVideoMaxCount + 1; j++) {
					if (m_MySurfaceList.get(j).isOpen() && !isDshare(m_MySurfaceList.get(j).getnChannel()) ) {
						updateViewPosition(m_MySurfaceList.get(j).m_ShowVideoInfo, mParamSet.fpm_VideoText2_2());
						updateViewPosition(m_MySurfaceList.get(j).m_mySurface, mParamSet.fpm_twolay_right());
						return;
					}
				}
			} else if (closeCount == 2) { // 2人的时候
				// SetF records that the top-right tile is filled, so the next remote video goes to
				// the bottom tile and the method returns.
				boolean SetF = false;
				if (ActiveMeeting7Activity.m_isUsbCamera) {
				} else {
					if (ActiveMeeting7Activity.m_CanCamera2Device) {
						updateViewPosition(mTextureView, mParamSet.fpm_threelay_top_left());
					} else {
						updateViewPosition(m_MySurfaceList.get(0).m_mySurface, mParamSet.fpm_threelay_top_left());
					}
				}
				updateViewPosition(m_MySurfaceList.get(0).m_ShowVideoInfo, mParamSet.fpm_VideoText3_1());
				for (int j = 1; j < ActiveMeeting7Activity.m_RcvVideoMaxCount + 1; j++) {
					if (m_MySurfaceList.get(j).isOpen() && !isDshare(m_MySurfaceList.get(j).getnChannel())) {
						if (SetF) {
							updateViewPosition(m_MySurfaceList.get(j).m_mySurface, mParamSet.fpm_threelay_bottom());
							updateViewPosition(m_MySurfaceList.get(j).m_ShowVideoInfo, mParamSet.fpm_VideoText3_3());
							return;
						} else {
							updateViewPosition(m_MySurfaceList.get(j).m_mySurface, mParamSet.fpm_threelay_top_right());
							updateViewPosition(m_MySurfaceList.get(j).m_ShowVideoInfo, mParamSet.fpm_VideoText3_2());
							SetF = true;
						}
					}
				}
			} else if (closeCount == 3) { // 3人的时候
				// The four-tile layout walks the slots by index without checking isOpen and steps
				// over a sharing slot. Example with no sharing: slots 0, 1, 2 and 3 go to tiles 1,
				// 2, 3 and 4 in turn.
				int iCount = 0;
				if (isDshare(m_MySurfaceList.get(iCount).getnChannel())) {
					iCount++;
				}
				if (ActiveMeeting7Activity.m_isUsbCamera && iCount == 0) {
				} else {
					if (ActiveMeeting7Activity.m_CanCamera2Device && iCount == 0) {
						updateViewPosition(mTextureView, mParamSet.fpm_Four_surfaceEwbclose1());
					} else {
						updateViewPosition(m_MySurfaceList.get(iCount).m_mySurface, mParamSet.fpm_Four_surfaceEwbclose1());
					}
				}
				updateViewPosition(m_MySurfaceList.get(iCount).m_ShowVideoInfo, mParamSet.fpm_VideoText4_1_1());

				if (isDshare(m_MySurfaceList.get(iCount + 1).getnChannel())) {
					iCount++;
				}
				iCount++;

				updateViewPosition(m_MySurfaceList.get(iCount).m_mySurface, mParamSet.fpm_Four_surfaceEwbclose2());
				updateViewPosition(m_MySurfaceList.get(iCount).m_ShowVideoInfo, mParamSet.fpm_VideoText4_1_2());
				if (isDshare(m_MySurfaceList.get(iCount + 1).getnChannel())) {
					iCount++;
				}
				iCount++;
				// An index of 4 is past the four slots that exist with the default count, so no
				// further tile is filled.
				if (iCount == 4) {
					return;
				}
				updateViewPosition(m_MySurfaceList.get(iCount).m_mySurface, mParamSet.fpm_Four_surfaceEwbclose3());
				updateViewPosition(m_MySurfaceList.get(iCount).m_ShowVideoInfo, mParamSet.fpm_VideoText4_1_3());
				if (isDshare(m_MySurfaceList.get(iCount + 1).getnChannel())) {
					iCount++;
				}
				iCount++;
				if (iCount == 4) {
					return;
				}
				updateViewPosition(m_MySurfaceList.get(iCount).m_mySurface, mParamSet.fpm_Four_surfaceEwbclose4());
				updateViewPosition(m_MySurfaceList.get(iCount).m_ShowVideoInfo, mParamSet.fpm_VideoText4_1_4());
			} else if (closeCount == 0) { // 0人的时候
				// With no remote video, the local tile fills the area unless a USB camera is in
				// use.
				if (ActiveMeeting7Activity.m_isUsbCamera) {
				} else {
					if (ActiveMeeting7Activity.m_CanCamera2Device) {
						updateViewPosition(mTextureView, mParamSet.fpm_myvideo());
					} else {
						updateViewPosition(m_MySurfaceList.get(0).m_mySurface, mParamSet.fpm_myvideo());
					}
				}
				updateViewPosition(m_MySurfaceList.get(0).m_ShowVideoInfo, mParamSet.fpm_VideoText1());
			}

		} else {
			// Without the close button, the local video stays parked in every case below.
			if (ActiveMeeting7Activity.m_CanCamera2Device) {
				updateViewPosition(mTextureView, mParamSet.fpm_minEncVideo());
			} else {
				updateViewPosition(m_MySurfaceList.get(0).m_mySurface, mParamSet.fpm_minEncVideo());
			}
			if (closeCount == 1) {
				// The whiteboard pane takes the right half only when it is shown and either
				// surfaceEwb grants permission or the screen mode equals SCR_MODE_SCR. Otherwise
				// the single remote video fills the area.
				if (m_ShowLay_EwbScr && (surfaceEwb.GetmPermission() || mCurScreenMode == SCR_MODE_SCR)) {
					for (int j = 1; j < ActiveMeeting7Activity.m_RcvVideoMaxCount + 1; j++) { // 远端1
						if (m_MySurfaceList.get(j).isOpen()) {
							updateViewPosition(m_MySurfaceList.get(j).m_mySurface, mParamSet.fpm_twolay_left());
							updateViewPosition(m_MySurfaceList.get(j).m_ShowVideoInfo, mParamSet.fpm_VideoText2_1());
							break;
						}
					}
					updateViewPosition(lay_EwbScr, mParamSet.fpm_twolay_right());
					return;
				} else {
					for (int j = 1; j < ActiveMeeting7Activity.m_RcvVideoMaxCount + 1; j++) { // 远端1
						if (m_MySurfaceList.get(j).isOpen()) {
							updateViewPosition(m_MySurfaceList.get(j).m_ShowVideoInfo, mParamSet.fpm_VideoText1());
							updateViewPosition(m_MySurfaceList.get(j).m_mySurface, mParamSet.fpm_myvideo());
							return;
						}
					}
				}
			} else if (closeCount == 2) {
				boolean SetF = false;
				for (int j = 1; j < ActiveMeeting7Activity.m_RcvVideoMaxCount + 1; j++) {
					if (m_MySurfaceList.get(j).isOpen() && !isDshare(m_MySurfaceList.get(j).getnChannel())) {
						if (SetF) {
							updateViewPosition(m_MySurfaceList.get(j).m_mySurface, mParamSet.fpm_twolay_right());
							updateViewPosition(m_MySurfaceList.get(j).m_ShowVideoInfo, mParamSet.fpm_VideoText2_2());
							return;
						} else {
							updateViewPosition(m_MySurfaceList.get(j).m_mySurface, mParamSet.fpm_twolay_left());
							updateViewPosition(m_MySurfaceList.get(j).m_ShowVideoInfo, mParamSet.fpm_VideoText2_1());
							SetF = true;
						}
					}
				}

			}

			else if (closeCount == 3) {
				// iCount counts the remote tiles placed so far: the first goes left-top, the
				// second left-bottom and the third right, after which the method returns.
				int iCount = 0;
				for (int j = 1; j < ActiveMeeting7Activity.m_RcvVideoMaxCount + 1; j++) {
					if (m_MySurfaceList.get(j).isOpen() && !isDshare(m_MySurfaceList.get(j).getnChannel())) {
						if (iCount == 2) {
							updateViewPosition(m_MySurfaceList.get(j).m_mySurface, mParamSet.fpm_threelay_right());
							updateViewPosition(m_MySurfaceList.get(j).m_ShowVideoInfo, mParamSet.fpm_VideoText3_3());
							return;
						} else if (iCount == 0) {
							updateViewPosition(m_MySurfaceList.get(j).m_mySurface, mParamSet.fpm_threelay_left_top());
							updateViewPosition(m_MySurfaceList.get(j).m_ShowVideoInfo, mParamSet.fpm_VideoText3_1());
							iCount = 1;
						} else {
							updateViewPosition(m_MySurfaceList.get(j).m_mySurface, mParamSet.fpm_threelay_left_bottom());
							updateViewPosition(m_MySurfaceList.get(j).m_ShowVideoInfo, mParamSet.fpm_VideoText3_2());
							iCount = 2;

						}
					}
				}
			} else if (closeCount == 0) {
				// With no remote video, the whiteboard pane fills the area.
				updateViewPosition(lay_EwbScr, mParamSet.fpm_myvideo());
			}
		}

	}

	/**
	 * The close button gets match-parent parameters before floatingView is called with the given
	 * view.
	 */
	public void layoutInScreen(View v, View closeButton) {
		updateViewPosition(closeButton, mParamSet.fpm_match_parent());
		floatingView(v);
	}

}
