/*
 * Lays out the meeting screen's video views and side panels for the current display and meeting
 * state. SetSurfaceIndex reads the display size, builds a fresh LayoutParamSet, parks every
 * surface and caption at the fpm_minEncVideo params, then chooses one arrangement from
 * video_open_status, mLayoutState, m_roomtype, m_RcvVideoMaxCount and the count from
 * getVideoCount. Index 0 of m_MySurfaceList is treated as the local slot, drawn in mTextureView
 * when m_CanCamera2Device is set, and indices from 1 hold the other streams. SetOtherVideoFpm and
 * SetOtherVideoFpmShare move one stream into an entry of the fpm_GetLayoutLeft array and its
 * caption into the matching text params. Static fields carry the state that the other branches
 * read.
 */
package com.gallelor.android.ActiveMeeting7;

import android.os.Message;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.com.lanrator.utils.AppMessage;
import cn.com.lanrator.view.AutoFitTextureView;
import com.serenegiant.common.BaseActivity1;
import com.serenegiant.usb.CameraDialog;
import com.gallelor.android.domain.UpdataInfo;
import com.gallelor.android.util.LayoutParamSet;
import com.gallelor.android.util.MySurfaceCLS;
import com.gallelor.android.util.ScrollTextView;
import java.util.ArrayList;

public class ActiveMeeting7Activity extends BaseActivity1 implements View.OnTouchListener, View.OnClickListener,
        CameraDialog.CameraDialogParent {
    /**
     * Static handle to the activity; the one-video branch of SetSurfaceIndex reaches m_lost_pack_1
     * and m_lost_pack_2 through it.
     */
    public static ActiveMeeting7Activity m_ActiveMeeting7Activity;
    /**
     * Index 0 is the local slot and indices 1 and up are other streams. Setlay_DShare reads
     * indices 0 to 3 and the non-zero room-type branch reads 1 and 2, so the list must hold at
     * least four entries before layout runs.
     */
    public static ArrayList<MySurfaceCLS> m_MySurfaceList;
    /**
     * Also decides whether the local view gets a layout slot: when false, the other streams fill
     * slots from 0 and the whiteboard screen takes the empty layout.
     */
    public static boolean m_ShowMyVideoCloseBtn = true;//是否显示关闭摄像头按钮
    /**
     * When true, the layout code leaves the local surface or texture view where it is, but it
     * still sets the local rect index and caption.
     */
    public static boolean m_isUsbCamera = false;//是否切换到usb摄像头了
    /**
     * When true, the index-0 picture is positioned through mTextureView instead of the list
     * entry's m_mySurface.
     */
    public static boolean m_CanCamera2Device = false;
    /**
     * SetSetnativeOpenCloseVideo and SetSurfaceIndex both return at once while this is false.
     */
    public static boolean m_isExit = true;

    /**
     * 0 selects the grid arrangement keyed by video count; any other value selects the arrangement
     * keyed by m_ShowVideoIndex.
     */
    public static int m_roomtype = 0;
    /**
     * SetMyVideoLayout positions the local view only when this is 0, so with the initial -1 it
     * does nothing.
     */
    public static int m_nShowMyVideoImg = -1;

    /**
     * Together with mLayoutState == 1, sends SetSurfaceIndex to Setlay_DShare before any room-type
     * check.
     */
    private static boolean m_isStopVideoDoubleStream = false;
    /**
     * SetSurfaceIndex reads the values 1 (share or whiteboard) and 5 (split screen).
     */
    public int mLayoutState;

    LinearLayout layout_bottom = null;

    /**
     * Used only when m_roomtype is not 0. 0 shows the shared stream full, 1 shows a remote stream
     * full with the local view over it, and any other value puts two views side by side.
     */
    public static int m_ShowVideoIndex = 0;
    public ImageView m_imageView1;
    public ImageView m_imageView2;
    public ImageView m_imageView3;
    public AutoFitTextureView mTextureView;

    /**
     * These four crop values go with the target size and offset into GetRelative_position2 when
     * SetMyVideoLayout places the local view.
     */
    public static int m_cx = 0;//开始裁剪的x
    public static int m_cy = 0;//开始裁剪的y
    public static int m_cw = 0;//需要裁剪的宽
    public static int m_ch = 0;//需要裁剪的高

    private LinearLayout lay_EwbScr;
    private LinearLayout lay_DefaultScr;
    private LinearLayout lay_chatText;//聊天区域
    public LinearLayout m_imageViewwb_layout;
    private LinearLayout lay_Notepad;//记事本
    private ScrollTextView paomadeng_id;//公告
    /**
     * Starts null, but SetSurfaceIndex reads it before replacing it, so it must be set before the
     * first layout call.
     */
    public LayoutParamSet mParamSet = null;
    /**
     * Start x passed to fpm_text_paomadeng for the notice bar.
     */
    public int m_startx;

    /**
     * 保存用户列表
     */
    public static UserList mUserList = null;

    //全局的handle
    public static MainHandler mHandler;

    /**
     * Read once in the zero-video layout, which clears it and posts message 1031 a second later.
     */
    public boolean m_isFirstLogin;

    /**
     * 接受视频的最大个数
     */
    public static int m_RcvVideoMaxCount = 3;

    UpdataInfo info;

    /**
     * Counts users in mUserList whose isShowing flag is set, skipping the entry matching
     * UserStatus.mMyUserID. It returns 0 when the map is null. Example: the own user showing plus
     * two others, one of them showing, gives 1. mUserList itself must be non-null.
     */
    public int GetIsShowIng() {
        int cur_showing_len = 0;
        if (mUserList.m_usermap == null)
            return cur_showing_len;

        for (UserList.UserInfo l : (ActiveMeeting7Activity.mUserList.m_usermap.values())) {
            if (l.userID == UserStatus.mMyUserID) {
                continue;
            }
            if (l.isShowing) {
                ++cur_showing_len;
            }
        }
        return cur_showing_len;
    }

    /**
     * When false, SetSurfaceIndex only lays out the closed-video screen and returns.
     */
    public boolean video_open_status;

    /**
     * Builds a message with code 1002 from isClose and msgWhat through AppMessage.GetMessage and
     * posts it to mHandler, so the handler, not the caller, acts on it. Nothing is sent while
     * m_isExit is false.
     */
    private static void SetSetnativeOpenCloseVideo(int isClose, int msgWhat) {
        if (!m_isExit)
            return;
        Message msgIsClose = AppMessage.GetMessage(ActiveMeeting7Activity.mHandler, 1002, isClose, msgWhat);
        ActiveMeeting7Activity.mHandler.sendMessage(msgIsClose);
    }

    /**
     * 按当前房间类型和视频个数重新布局各个视频窗口
     */
    private synchronized void SetSurfaceIndex() {
        if (!m_isExit)
            return;

        // Uses the previous mParamSet, which is why it must already exist here.
        updateViewPosition(lay_EwbScr, mParamSet.fpm_minEncVideo());

        // The current display size feeds the new LayoutParamSet below, so each pass follows the
        // screen as it is now, for example after rotation.
        Display display = getWindowManager().getDefaultDisplay();
        int nWidth = display.getWidth();
        int nHeight = display.getHeight();
        // Taken before the early returns; only the grid and room-type branches use it.
        int nVideoViewNum = getVideoCount();

        if (!video_open_status) {
            layoutVideoCliseScreen();//视频关闭的状态
            lay_chatText.bringToFront();
            return;
        }


        // These two moves still use the old param set; the new one is built just after.
        updateViewPosition(lay_DefaultScr, mParamSet.fpm_minEncVideo());
        updateViewPosition(paomadeng_id, mParamSet.fpm_text_paomadeng(m_startx));

        mParamSet = new LayoutParamSet(nWidth, nHeight, this);

        // Called on the fresh instance before any fpm_ params are taken from it.
        mParamSet.SetHeightTop();
        updateViewPosition(layout_bottom, mParamSet.fpm_menu_layout());// 设置底部菜单的位置

        // Parks every stream and caption at the minimal params and resets the rect index to -1.
        // Branches below then move only the views they use, so a stream left over from the last
        // pass does not stay in a slot.
        for (int i = 0; i < m_MySurfaceList.size(); i++) {
            if (m_CanCamera2Device && i == 0) {
                updateViewPosition(mTextureView, mParamSet.fpm_minEncVideo());
            } else {
                updateViewPosition(m_MySurfaceList.get(i).m_mySurface, mParamSet.fpm_minEncVideo());
            }
            updateViewPosition(m_MySurfaceList.get(i).getM_ShowVideoInfo(), mParamSet.fpm_minEncVideo());
            m_MySurfaceList.get(i).setM_mySurfaceRect(-1);
        }
        updateViewPosition(lay_EwbScr, mParamSet.fpm_minEncVideo());

        // Checked before the room-type test, so this case takes the share layout even in room type
        // 0.
        if (mLayoutState == 1 && m_isStopVideoDoubleStream) {//从视频的状态切换到共享的状态
            Setlay_DShare();
            lay_chatText.bringToFront();
            return;
        }

        if (mLayoutState == 1 && m_roomtype == 0) {
            Setlay_EwbScr();
            lay_chatText.bringToFront();
            return;
        }

        // Split-screen mode, or a receive limit of 6 or 9, always uses the split-screen layout.
        if (mLayoutState == 5 || m_RcvVideoMaxCount == 6 || m_RcvVideoMaxCount == 9) {	//分屏
            layoutFenpingScreens();
            lay_chatText.bringToFront();
            return;
        }

        layoutNormal(false);

        // Slot params used below; entries 0 to 4 are read, with index 4 read in the last branch,
        // so the array must have at least five.
        FrameLayout.LayoutParams layouts[] = mParamSet.fpm_GetLayoutLeft();

        if (m_roomtype == 0) {
            // No other video: the local view takes slot 0 with the first caption, or the
            // whiteboard screen takes slot 0 when the local view is hidden.
            if (nVideoViewNum == 0) {
                if (m_ShowMyVideoCloseBtn) {
                    if (!m_isUsbCamera) {
                        if (m_CanCamera2Device) {
                            updateViewPosition(mTextureView, layouts[0]);
                        } else {
                            updateViewPosition(m_MySurfaceList.get(0).m_mySurface, layouts[0]);
                        }
                    }
                    m_MySurfaceList.get(0).setM_mySurfaceRect(0);
                    updateViewPosition(m_MySurfaceList.get(0).m_ShowVideoInfo, mParamSet.fpm_VideoText1());
                    if (m_isFirstLogin) {
                        m_isFirstLogin = false;
                        mHandler.sendEmptyMessageDelayed(1031, 1000);
                    }
                } else {
                    updateViewPosition(lay_EwbScr, layouts[0]);
                }
            } else if (nVideoViewNum == 1) {
                int index = 0;

                int i = 1;
                for (; i < m_MySurfaceList.size(); i++) {
                    if (!m_MySurfaceList.get(i).isOpen()) {
                        continue;
                    } else {
                        if (isDshare(m_MySurfaceList.get(i).getnChannel())) {
                            SetOtherVideoFpmShare(i, index, index, layouts);
                        } else {
                            SetOtherVideoFpm(i, index, index, layouts);
                        }
                        break;
                    }
                }

                if (m_ShowMyVideoCloseBtn) {
                    m_imageView1.setVisibility(View.VISIBLE);
                    Log.i("ActiveMeeting", "SetMyVideoRightBottom");
                    SetMyVideoRightBottom();
                    lay_chatText.bringToFront();
                    return;
                } else {
                    lay_chatText.bringToFront();
                    return;
                }
            } else if (nVideoViewNum == 2) {
                int index = 0;

                if (m_ShowMyVideoCloseBtn) {
                    m_imageView1.setVisibility(View.VISIBLE);
                    m_imageView2.setVisibility(View.VISIBLE);

                    SetMyVideoRightBottom();
                    int index2 = 1;
                    boolean first = false;
                    boolean second = false;

                    for (; index2 < m_MySurfaceList.size(); index2++) {
                        if (!m_MySurfaceList.get(index2).isOpen()) {
                            continue;
                        } else {
                            if (isDshare(m_MySurfaceList.get(index2).getnChannel())) {
                                second = true;
                            }

                            if (!second) {
                                if (first) {
                                    SetOtherVideoFpm(index2, 2, 2, layouts);
                                    break;
                                } else {
                                    SetOtherVideoFpm(index2, index, index, layouts);
                                    first = true;
                                }
                            } else {
                                if (first) {
                                    SetOtherVideoFpmShare(index2, 2, 2, layouts);
                                    break;
                                } else {
                                    SetOtherVideoFpmShare(index2, index, index, layouts);
                                    first = true;
                                }
                            }
                        }
                    }

                } else {
                    m_imageView1.setVisibility(View.VISIBLE);
                    index = 0;

                    int index2 = 1;
                    boolean first = false;
                    boolean second = false;

                    for (; index2 < m_MySurfaceList.size(); index2++) {
                        if (!m_MySurfaceList.get(index2).isOpen()) {
                            continue;
                        } else {
                            if (isDshare(m_MySurfaceList.get(index2).getnChannel())) {
                                second = true;
                            }

                            if (!second) {
                                if (first) {
                                    this.SetOtherVideoFpm(index2, 1, 2, layouts);
                                    break;
                                } else {
                                    this.SetOtherVideoFpm(index2, index, index, layouts);
                                    first = true;
                                }
                            } else {
                                if (first) {
                                    this.SetOtherVideoFpmShare(index2, 1, 2, layouts);
                                    break;
                                } else {
                                    this.SetOtherVideoFpmShare(index2, 0, 0, layouts);
                                    first = true;
                                }
                            }
                        }
                    }
                }
            } else if (nVideoViewNum == 3) {
                m_imageView1.setVisibility(View.VISIBLE);
                m_imageView2.setVisibility(View.VISIBLE);
                if (m_ShowMyVideoCloseBtn) {
                    m_imageView3.setVisibility(View.VISIBLE);
                    int index = 0;
                    int index2 = 1;
                    boolean second = false;
                    boolean first = false;
                    boolean third = false;

                    for (; index2 < m_MySurfaceList.size(); index2++) {
                        if (!m_MySurfaceList.get(index2).isOpen()) {
                            continue;
                        } else {
                            if (isDshare(m_MySurfaceList.get(index2).getnChannel())) {
                                second = true;
                            }

                            if (!second) {
                                if (third) {
                                    SetOtherVideoFpm(index2, 3, 3, layouts);
                                    break;
                                }
                                if (first) {
                                    SetOtherVideoFpm(index2, 2, 2, layouts);
                                    third = true;
                                } else {
                                    SetOtherVideoFpm(index2, index, index, layouts);
                                    first = true;
                                }
                            } else {
                                if (third) {
                                    SetOtherVideoFpmShare(index2, 3, 3, layouts);
                                    break;
                                }
                                if (first) {
                                    SetOtherVideoFpmShare(index2, 2, 2, layouts);
                                    third = true;
                                } else {
                                    SetOtherVideoFpmShare(index2, index, index, layouts);

                                    first = true;
                                }
                            }
                        }
                    }
                    SetMyVideoRightBottom();

                } else {
                    int index2 = 1;
                    boolean second = false;
                    boolean first = false;
                    boolean third = false;
                    for (; index2 < m_MySurfaceList.size(); index2++) {
                        if (!m_MySurfaceList.get(index2).isOpen()) {
                            continue;
                        } else {
                            if (isDshare(m_MySurfaceList.get(index2).getnChannel())) {
                                second = true;
                            }

                            if (!second) {
                                if (third) {
                                    SetOtherVideoFpm(index2, 2, 2, layouts);
                                    break;
                                }
                                if (first) {
                                    SetOtherVideoFpm(index2, 1, 1, layouts);
                                    third = true;
                                } else {
                                    SetOtherVideoFpm(index2, 0, 0, layouts);
                                    first = true;
                                }
                            } else {
                                if (third) {
                                    SetOtherVideoFpmShare(index2, 2, 2, layouts);
                                    break;
                                }
                                if (first) {
                                    SetOtherVideoFpmShare(index2, 1, 1, layouts);
                                    third = true;
                                } else {
                                    SetOtherVideoFpmShare(index2, 0, 0, layouts);
                                    first = true;
                                }
                            }
                        }
                    }
                }
            }
            lay_chatText.bringToFront();
        } else {
            m_imageViewwb_layout.setVisibility(View.GONE);

            if (m_MySurfaceList.get(1).isOpen() || m_MySurfaceList.get(2).isOpen()) {
                updateViewPosition(paomadeng_id, mParamSet.fpm_text_paomadeng(m_startx));
                // Finds the first open stream whose channel isDshare reports as a share, scanning
                // from index 1.
                boolean isExistShareVideo = false;
                int ShareVideoIndex = -1;
                int i = 1;
                for (; i < m_MySurfaceList.size(); i++) {
                    if (m_MySurfaceList.get(i).isOpen()) {
                        if (isDshare(m_MySurfaceList.get(i).getnChannel())) {
                            isExistShareVideo = true;
                            ShareVideoIndex = i;
                            break;
                        }
                    }
                }
                if (isExistShareVideo) {
                    // The shared stream fills slot 0 and its caption is hidden.
                    if (m_ShowVideoIndex == 0) {
                        SetOtherVideoFpm(ShareVideoIndex, 0, 0, layouts);
                        m_MySurfaceList.get(ShareVideoIndex).m_ShowVideoInfo.setVisibility(View.GONE);
                    } else if (m_ShowVideoIndex == 1) {
                        int j = 1;
                        for (; j < m_MySurfaceList.size(); j++) {
                            if (!m_MySurfaceList.get(j).isOpen()) {
                                continue;
                            }
                            if (isDshare(m_MySurfaceList.get(j).getnChannel())) {
                                continue;
                            }
                            SetOtherVideoFpm(j, 0, 0, layouts);
                            break;
                        }
                        SetMyVideoLayout(mParamSet.width, mParamSet.height, 0, 0);
                    } else {
                        updateViewPosition(m_MySurfaceList.get(1).m_ShowVideoInfo, mParamSet.fpm_VideoText2_1());
                        updateViewPosition(m_MySurfaceList.get(1).m_mySurface, mParamSet.fpm_twolay_left());
                        updateViewPosition(m_MySurfaceList.get(ShareVideoIndex).m_mySurface, mParamSet.fpm_twolay_right());
                        updateViewPosition(m_MySurfaceList.get(ShareVideoIndex).m_ShowVideoInfo, mParamSet.fpm_VideoText2_2());
                    }
                } else if (nVideoViewNum == 1) {
                    i = 1;
                    if (m_ShowVideoIndex == 0) {
                        m_MySurfaceList.get(0).setM_mySurfaceRect(0);
                        for (; i < m_MySurfaceList.size(); i++) {
                            if (!m_MySurfaceList.get(i).isOpen()) {
                                continue;
                            }
                            if (isDshare(m_MySurfaceList.get(i).getnChannel())) {
                                continue;
                            }
                            m_MySurfaceList.get(i).setM_mySurfaceRect(0);
                            SetOtherVideoFpm(i, 0, 0, layouts);
                            break;
                        }
                        SetMyVideoLayout(mParamSet.width, mParamSet.height, 0, 0);
                        // bringToFront reorders siblings, and the last call ends on top, so the
                        // local bitmap and both lost-pack views are drawn over the local video.
                        m_MySurfaceList.get(0).myVideoBmp.bringToFront();
                        m_ActiveMeeting7Activity.m_lost_pack_1.bringToFront();
                        m_ActiveMeeting7Activity.m_lost_pack_2.bringToFront();
                    } else if (m_ShowVideoIndex == 1) {
                        m_MySurfaceList.get(0).setM_mySurfaceRect(0);
                        for (; i < m_MySurfaceList.size(); i++) {
                            if (!m_MySurfaceList.get(i).isOpen()) {
                                continue;
                            }
                            if (isDshare(m_MySurfaceList.get(i).getnChannel())) {
                                continue;
                            }
                            m_MySurfaceList.get(i).setM_mySurfaceRect(0);
                            SetOtherVideoFpm(i, 0, 0, layouts);
                            break;
                        }
                        m_imageView1.setVisibility(View.VISIBLE);
                        if (!m_isUsbCamera) {
                            if (m_CanCamera2Device) {
                                updateViewPosition(mTextureView, mParamSet.fpm_zhuliuLayout());
                                mTextureView.bringToFront();
                                m_MySurfaceList.get(0).myVideoBmp.bringToFront();
                            } else {
                                updateViewPosition(m_MySurfaceList.get(0).m_mySurface, mParamSet.fpm_zhuliuLayout());
                            }
                        }
                        updateViewPosition(m_imageView1, mParamSet.fpm_zhuliuLayout());
                    } else {
                        int j = 1;
                        for (; j < m_MySurfaceList.size(); j++) {
                            if (!m_MySurfaceList.get(j).isOpen()) {
                                continue;
                            }
                            if (isDshare(m_MySurfaceList.get(j).getnChannel())) {
                                continue;
                            }
                            updateViewPosition(m_MySurfaceList.get(j).m_mySurface, mParamSet.fpm_twolay_right());
                            updateViewPosition(m_MySurfaceList.get(j).m_ShowVideoInfo, mParamSet.fpm_VideoText2_2());
                            break;
                        }
                        if (!m_isUsbCamera) {
                            if (m_CanCamera2Device) {
                                updateViewPosition(mTextureView, mParamSet.fpm_twolay_left());
                            } else {
                                updateViewPosition(m_MySurfaceList.get(0).m_mySurface, mParamSet.fpm_twolay_left());
                            }
                        }
                    }
                }
            } else if (m_ShowMyVideoCloseBtn) {
                if (!m_isUsbCamera) {
                    if (m_CanCamera2Device) {
                        updateViewPosition(mTextureView, layouts[0]);
                    } else {
                        updateViewPosition(m_MySurfaceList.get(0).m_mySurface, layouts[0]);
                    }
                }
                updateViewPosition(lay_EwbScr, layouts[4]);
                updateViewPosition(m_MySurfaceList.get(0).m_ShowVideoInfo, mParamSet.fpm_VideoText1());
            } else {
                updateViewPosition(lay_EwbScr, layouts[0]);
            }
            lay_chatText.bringToFront();
        }
    }

    /**
     * 设置自己的视频展示在对方视频旁边的布局
     */
    public void SetMyVideoLayout(int width, int height, final int x, final int y) {
        if (m_nShowMyVideoImg == 0) {
            if (!m_isUsbCamera) {
                if (m_CanCamera2Device) {
                    updateViewPosition(mTextureView, mParamSet.GetRelative_position2(m_cx, m_cy, m_cw, m_ch, width, height, x, y));
                    mTextureView.bringToFront();
                } else {
                    updateViewPosition(m_MySurfaceList.get(0).m_mySurface, mParamSet.GetRelative_position2(m_cx, m_cy, m_cw, m_ch, width, height, x, y));
                    m_MySurfaceList.get(0).m_mySurface.bringToFront();
                }
            }
        }
    }

    /**
     * Shows m_imageView1, moves the local view to the fpm_left_botton_left_video params, and gives
     * it rect 1 and the second caption. With a USB camera the view stays put, but the rect and
     * caption still change.
     */
    public void SetMyVideoRightBottom() {
        m_imageView1.setVisibility(View.VISIBLE);
        if (!m_isUsbCamera) {
            if (m_CanCamera2Device) {
                updateViewPosition(mTextureView, mParamSet.fpm_left_botton_left_video());
            } else {
                updateViewPosition(m_MySurfaceList.get(0).m_mySurface, mParamSet.fpm_left_botton_left_video());
            }
        }
        m_MySurfaceList.get(0).setM_mySurfaceRect(1);
        updateViewPosition(m_MySurfaceList.get(0).m_ShowVideoInfo, mParamSet.fpm_VideoText2());

    }

    /**
     * p picks the view params from layouts and r picks both the rect index and the caption: 0 to 3
     * map to VideoText1 to VideoText4, and other values leave the caption alone. Exceptions are
     * caught and dropped, so a bad index stops the moves partway without telling the caller.
     */
    public void SetOtherVideoFpm(int i, int p, int r,
                                 FrameLayout.LayoutParams layouts[]) {
        try {
            updateViewPosition(m_MySurfaceList.get(i).m_mySurface, layouts[p]);
            m_MySurfaceList.get(i).setM_mySurfaceRect(r);
            switch (r) {
                case 0:
                    updateViewPosition(m_MySurfaceList.get(i).m_ShowVideoInfo, mParamSet.fpm_VideoText1());
                    break;
                case 1:
                    updateViewPosition(m_MySurfaceList.get(i).m_ShowVideoInfo, mParamSet.fpm_VideoText2());
                    break;
                case 2:
                    updateViewPosition(m_MySurfaceList.get(i).m_ShowVideoInfo, mParamSet.fpm_VideoText3());
                    break;
                case 3:
                    updateViewPosition(m_MySurfaceList.get(i).m_ShowVideoInfo, mParamSet.fpm_VideoText4());
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
        }
    }

    /**
     * Returns for i of 3 or more. Otherwise it moves the surface of entry i + 1 to layouts[p] but
     * sets the rect and caption of entry i; for example, i = 2 moves surface 3 and caption 2.
     */
    public void SetOtherVideoFpmShare(int i, int p, int r,
                                      FrameLayout.LayoutParams layouts[]) {
        if (i >= 3) {
            return;
        }
        updateViewPosition(m_MySurfaceList.get(i + 1).m_mySurface, layouts[p]);
        m_MySurfaceList.get(i).setM_mySurfaceRect( r);
        switch (r) {
            case 0:
                updateViewPosition(m_MySurfaceList.get(i).m_ShowVideoInfo, mParamSet.fpm_VideoText1());
                break;
            case 1:
                updateViewPosition(m_MySurfaceList.get(i).m_ShowVideoInfo, mParamSet.fpm_VideoText2());
                break;
            case 2:
                updateViewPosition(m_MySurfaceList.get(i).m_ShowVideoInfo, mParamSet.fpm_VideoText3());
                break;
            case 3:
                updateViewPosition(m_MySurfaceList.get(i).m_ShowVideoInfo, mParamSet.fpm_VideoText4());
                break;
            default:
                break;
        }
    }

    /**
     * Hides the three image views, parks the whiteboard screen and places the notice bar. If no
     * open share stream is found from index 1, it returns with the other views untouched.
     * Otherwise it parks entries 0 to 3, gives the shared stream the fpm_myvideo params, parks the
     * notepad, and places the chat panel.
     */
    public void Setlay_DShare() {

        // Computed once and reused for every view parked below.
        FrameLayout.LayoutParams layout = mParamSet.fpm_minEncVideo();
        m_imageView1.setVisibility(View.GONE);
        m_imageView2.setVisibility(View.GONE);
        m_imageView3.setVisibility(View.GONE);

        int i = 1;
        boolean isExistShareVideo = false;
        int ShareVideoIndex = -1;
        updateViewPosition(lay_EwbScr, mParamSet.fpm_minEncVideo());
        updateViewPosition(paomadeng_id, mParamSet.fpm_text_paomadeng(m_startx));
        //找到共享视频是哪一个
        for (; i < m_MySurfaceList.size(); i++) {
            if (!m_MySurfaceList.get(i).isOpen()) {
                continue;
            }
            if (isDshare(m_MySurfaceList.get(i).getnChannel())) {
                ShareVideoIndex = i;
                isExistShareVideo = true;
                break;
            }
        }

        if (!isExistShareVideo) {
            return;
        }
        int i1 = 0;
        // Fixed at four entries, so the list must hold at least indices 0 to 3.
        for (; i1 < 4; i1++) {
            if (m_CanCamera2Device && i1 == 0) {
                updateViewPosition(mTextureView, layout);
            } else {
                updateViewPosition(m_MySurfaceList.get(i1).m_mySurface, layout);
            }
            updateViewPosition(m_MySurfaceList.get(i1).m_ShowVideoInfo, layout);
        }


        updateViewPosition(m_MySurfaceList.get(ShareVideoIndex).m_mySurface, mParamSet.fpm_myvideo());
        updateViewPosition(lay_Notepad, mParamSet.fpm_minEncVideo());
        updateViewPosition(lay_chatText, mParamSet.fpm_lay_chatText());

    }

}
