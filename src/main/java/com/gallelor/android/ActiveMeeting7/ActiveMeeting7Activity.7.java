/*
 * Builds and drives the meeting screen: it arranges video, EWB, chat, notepad and menu views in
 * nested frame layouts and chooses which remote video channels the native layer opens or casts.
 * initLayout rebuilds the view tree into mFrameMain, startWorkView shows that tree, and
 * Setlay_EwbScr later moves the same views. Static shared state decides what gets opened: the
 * surface slot list, the user list, the room type and the UserStatus admin flags. SetVideoShow
 * opens videos in free mode, OpenbAdminMode and CloseAdminMode switch casting when admin mode
 * changes, and SetVideoIsShowing copies slot state back into each user's capture entries. Handler
 * codes 1047 (delayed retry) and 1024 (speak state) go through the static mHandler.
 */
package com.gallelor.android.ActiveMeeting7;

import android.os.Build;
import android.os.Message;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.com.lanrator.utils.AppMessage;
import cn.com.lanrator.view.AutoFitTextureView;

import com.belrelor.android.Natives.NativeFuncs;
import com.serenegiant.common.BaseActivity1;
import com.serenegiant.usb.CameraDialog;
import com.gallelor.android.dialog.Please_quit;
import com.gallelor.android.domain.ConfigEntity;
import com.gallelor.android.domain.UpdataInfo;
import com.gallelor.android.ewb.SurfaceEwb;
import com.gallelor.android.util.LayoutParamSet;
import com.gallelor.android.util.MySurfaceCLS;
import com.gallelor.android.util.ScrollTextView;
import java.util.ArrayList;

public class ActiveMeeting7Activity extends BaseActivity1 implements View.OnTouchListener, View.OnClickListener, CameraDialog.CameraDialogParent {
    /**
     * Static handler shared across the program; SpeakOpen, SpeakClose and OpenbAdminMode post
     * message codes 1024 and 1047 to it.
     */
    public static MainHandler mHandler;

    public ConfigEntity configEntity;

    FrameLayout mFrameMain = null;
    FrameLayout mLayoutMain = null;
    FrameLayout mLayoutTop = null;
    LinearLayout layout_bottom = null;
    public FrameLayout mFrameTop = null;

    public ImageView m_imageView1;
    public ImageView m_imageView2;
    public ImageView m_imageView3;
    public LayoutParamSet mParamSet = null;

    /**
     * Layout state: Setlay_EwbScr sets it to 1, and it does a full reposition only when the state
     * was not already 1.
     */
    public int mLayoutState;

    /**
     * Video slots. Index 0 is the slot whose surface gives way to mTextureView when
     * m_CanCamera2Device is set. Indexes 1 to m_RcvVideoMaxCount are matched to remote users, so
     * the list must hold at least m_RcvVideoMaxCount + 1 entries.
     */
    public static ArrayList<MySurfaceCLS> m_MySurfaceList;

    /**
     * Mode 1 hides mBtnNormal in startWorkView; no other value is checked here.
     */
    public static int mode = 2;
    public static VidEncWindow2 vidEncWnd2 = null;

    public static SurfaceEwb surfaceEwb = null;
    public static UserList mUserList = null;
    public static boolean m_firstIsAdmin = false;
    public static boolean m_ShowMyVideoCloseBtn = true;
    public static boolean m_ShowVideoInfo = false;
    /**
     * Room type 0 enables the admin casting logic below. Type 1 makes SetVideoShow return at once,
     * and any nonzero type makes OpenbAdminMode and Setm_AdminMode_BtnShow skip their casting.
     */
    public static int m_roomtype = 0;
    /**
     * Highest received-slot index; with the default of 3, the slot loops cover indexes 0 to 3, so
     * four slots are needed.
     */
    public static int m_RcvVideoMaxCount = 3;
    /**
     * Read and cleared only in OpenbAdminMode, which stops the content stream once when the flag
     * is set.
     */
    private static boolean m_isStopVideoStream = false;
    /**
     * When true, mTextureView takes slot 0's place in every layout, and initLayout starts the
     * background thread and may open the camera.
     */
    public static boolean m_CanCamera2Device = false;
    public ImageView m_imageViewspeak;

    private static Boolean mbExpand = false;

    public static boolean is_speak_open = false;

    private SurfaceView screenView;

    private LinearLayout lay_EwbScr;

    private LinearLayout lay_DefaultScr;

    private LinearLayout lay_chatText;
    private TextView m_lost_pack_1;
    private TextView m_lost_pack_2;

    private LinearLayout lay_Notepad;


    private Boolean mbNoting;

    Please_quit m_Please_quit;

    /**
     * Only one quit dialog exists at a time: a showing one is dismissed before the field is
     * replaced. The window attributes are read, given alpha 0.90 and written back before show(),
     * so the dialog appears slightly translucent.
     */
    public void Setm_Please_quitDialog(String title, String Content, int serverType) {
        if (m_Please_quit != null && m_Please_quit.isShowing()) {
            m_Please_quit.dismiss();
        }
        m_Please_quit = new Please_quit(this, R.style.imm_FullHeightDialog1, title, Content, serverType);
        m_Please_quit.setCanceledOnTouchOutside(true);
        WindowManager.LayoutParams lp = m_Please_quit.getWindow().getAttributes();
        // dialog window opacity, 0 ~ 1
        lp.alpha = 0.90f;
        m_Please_quit.setCancelable(false);
        m_Please_quit.getWindow().setAttributes(lp);
        m_Please_quit.show();

    }

    public void initLayout() {
        // Rebuilds the view tree from scratch. Each reusable view is first detached from any
        // parent other than its target container, then added only if it has no parent, because
        // Android rejects adding a view that already has a parent.
        mFrameMain.removeAllViews();
        mFrameTop.removeAllViews();
        mLayoutMain.removeAllViews();
        //主界面
        FrameLayout.LayoutParams layplayout = mParamSet.fpm_match_parent();
        //EWB操作区域
        FrameLayout.LayoutParams myewb_layout = mParamSet.fpm_match_parent();

        // 判断是否还有父控件，如果有先从父控件中移除
        if (screenView.getParent() == null || screenView.getParent().equals(lay_EwbScr)) {

        } else {
            ((ViewGroup) screenView.getParent()).removeView(screenView);
        }
        if (screenView.getParent() == null) {
            lay_EwbScr.addView(screenView, myewb_layout);
        }

        if (surfaceEwb.getParent() == null || surfaceEwb.getParent().equals(lay_EwbScr)) {

        } else {
            ((ViewGroup) surfaceEwb.getParent()).removeView(surfaceEwb);
        }
        if (surfaceEwb.getParent() == null) {
            lay_EwbScr.addView(surfaceEwb, myewb_layout);
        }

        if (lay_EwbScr.getParent() == null || lay_EwbScr.getParent().equals(mLayoutTop)) {

        } else {
            ((ViewGroup) lay_EwbScr.getParent()).removeView(lay_EwbScr);
        }

        mParamSet.fpm_moving_video();

        // Detach every video slot that sits in a foreign container, so the adds below can place it
        // in mLayoutTop.
        for (int i = 0; i < m_RcvVideoMaxCount + 1; i++) {
            if (m_MySurfaceList.get(i).m_mySurface.getParent() == null || m_MySurfaceList.get(i).m_mySurface.getParent().equals(mLayoutTop)) {
            } else {
                ((ViewGroup) m_MySurfaceList.get(i).m_mySurface.getParent()).removeView(m_MySurfaceList.get(i).m_mySurface);
            }
        }
        // The texture view is detached the same way; the null check lets this run when no texture
        // view exists.
        if (mTextureView != null && mTextureView.getParent() != null && !mTextureView.getParent().equals(mLayoutTop)) {
            ((ViewGroup) mTextureView.getParent()).removeView(mTextureView);
        }

        // Covers API 19 to 25 (above JELLY_BEAN_MR2, up to N_MR1). A FrameLayout draws later
        // children on top, so the EWB area sits at the bottom, then slot 0, then received slots
        // from the highest index down (3, 2, 1 with the default count), with the texture view
        // added last.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2 && Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
            FrameLayout.LayoutParams allVideoFP = mParamSet.fpm_minEncVideo();
            if (lay_EwbScr.getParent() == null) {
                mLayoutTop.addView(lay_EwbScr, allVideoFP);
            }
            if (!m_CanCamera2Device){
                if (m_MySurfaceList.get(0).m_mySurface.getParent() == null) {
                    mLayoutTop.addView(m_MySurfaceList.get(0).m_mySurface, allVideoFP);
                }
            }

            for (int i = m_RcvVideoMaxCount; i > 0; i--) {
                if (m_MySurfaceList.get(i).m_mySurface.getParent() == null) {
                    mLayoutTop.addView(m_MySurfaceList.get(i).m_mySurface, allVideoFP);
                }
            }
            if (m_CanCamera2Device){
                if (mTextureView.getParent() == null) {
                    mLayoutTop.addView(mTextureView, allVideoFP);
                }
            }
        } else {

            // On other API levels the stacking is reversed. The texture view goes first, then
            // received slots 1 upward, then slot 0, and the EWB area is added last so it draws
            // above the videos.
            mParamSet.fpm_right_botton_center();

            FrameLayout.LayoutParams allVideoFP = mParamSet.fpm_minEncVideo();
            if (m_CanCamera2Device){
                if (mTextureView.getParent() == null) {
                    mLayoutTop.addView(mTextureView, allVideoFP);
                }
            }
            for (int i = 1; i < m_RcvVideoMaxCount + 1; i++) {
                if (m_MySurfaceList.get(i).m_mySurface.getParent() == null) {
                    mLayoutTop.addView(m_MySurfaceList.get(i).m_mySurface, allVideoFP);
                }
            }
            if (!m_CanCamera2Device){
                if (m_MySurfaceList.get(0).m_mySurface.getParent() == null) {
                    mLayoutTop.addView(m_MySurfaceList.get(0).m_mySurface, allVideoFP);
                }
            }
            FrameLayout.LayoutParams myewb_layout1 = mParamSet.fpm_minEncVideo();
            if (lay_EwbScr.getParent() == null) {
                mLayoutTop.addView(lay_EwbScr, myewb_layout1);
            }
        }
        FrameLayout.LayoutParams myewb_layout1 = mParamSet.fpm_minEncVideo();
        // lay_DefaultScr, the lost-pack labels, each myVideoBmp and m_playclose are added without
        // a parent check, so they must be unattached whenever this method runs.
        mLayoutTop.addView(lay_DefaultScr, myewb_layout1);

        // The three corner image views are re-added on every rebuild and start hidden;
        // Setlay_EwbScr hides them again.
        if (m_imageView1.getParent() == null) {
        } else {
            ((FrameLayout) m_imageView1.getParent()).removeView(m_imageView1);
        }
        FrameLayout.LayoutParams layout_left_botton = mParamSet.fpm_left_botton_left_video();
        mLayoutTop.addView(m_imageView1, layout_left_botton);
        m_imageView1.setVisibility(View.GONE);

        if (m_imageView2.getParent() == null) {
        } else {
            ((FrameLayout) m_imageView2.getParent()).removeView(m_imageView2);
        }
        if (m_imageView3.getParent() == null) {
        } else {
            ((FrameLayout) m_imageView3.getParent()).removeView(m_imageView3);
        }

        FrameLayout.LayoutParams layout_center_botton = mParamSet.fpm_left_botton_center();
        mLayoutTop.addView(m_imageView2, layout_center_botton);

        FrameLayout.LayoutParams layout_right_botton = mParamSet.fpm_left_botton_right();
        mLayoutTop.addView(m_imageView3, layout_right_botton);

        m_imageView2.setVisibility(View.GONE);
        m_imageView3.setVisibility(View.GONE);

        LinearLayout.LayoutParams myviewframlayout2 = mParamSet.lpm_match_parent();

        // Both views were added to lay_EwbScr with FrameLayout parameters. Since that parent is a
        // LinearLayout, the parameters are replaced with LinearLayout ones.
        screenView.setLayoutParams(myviewframlayout2);

        surfaceEwb.setLayoutParams(myviewframlayout2);

        if (paomadeng_id.getParent() == null || paomadeng_id.getParent().equals(mLayoutTop)) {

        } else {
            ((ViewGroup) paomadeng_id.getParent()).removeView(paomadeng_id);
        }
        // The scrolling text view is positioned from m_startx.
        if (paomadeng_id.getParent() == null) {
            mLayoutTop.addView(paomadeng_id, mParamSet.fpm_text_paomadeng(m_startx));
        }


        if (lay_Notepad.getParent() == null || lay_Notepad.getParent().equals(mLayoutTop)) {
        } else {
            ((ViewGroup) lay_Notepad.getParent()).removeView(lay_Notepad);
        }
        if (lay_Notepad.getParent() == null) {
            mLayoutTop.addView(lay_Notepad, mParamSet.fpm_lay_chatText());
        }

        // lay_chatText is only detached here. It is added after the video bitmaps and raised with
        // bringToFront, so only m_playclose, added afterwards, ends up above it.
        if (lay_chatText.getParent() == null || lay_chatText.getParent().equals(mLayoutTop)) {
        } else {
            ((ViewGroup) lay_chatText.getParent()).removeView(lay_chatText);
        }

        mLayoutTop.addView(m_lost_pack_1, mParamSet.fpm_lay_lock_pack());
        mLayoutTop.addView(m_lost_pack_2, mParamSet.fpm_lay_lock_pack1());
        // Both lost-pack labels get white text on a colored background whose alpha is set to 150
        // of 255.
        m_lost_pack_1.setTextColor(getResources().getColor(R.color.imm_white));
        m_lost_pack_1.setBackgroundColor(getResources().getColor(R.color.imm_time_color));
        m_lost_pack_1.getBackground().setAlpha(150);

        m_lost_pack_2.setTextColor(getResources().getColor(R.color.imm_white));
        m_lost_pack_2.setBackgroundColor(getResources().getColor(R.color.imm_time_color));
        m_lost_pack_2.getBackground().setAlpha(150);

        if (mBottomLayChat.getParent() == null || mBottomLayChat.getParent().equals(mLayoutTop)) {
        } else {
            ((ViewGroup) mBottomLayChat.getParent()).removeView(mBottomLayChat);
        }
        if (mBottomLayChat.getParent() == null) {
            mLayoutTop.addView(mBottomLayChat, mParamSet.fpm_minEncVideo());
        }

        FrameLayout.LayoutParams top_layout = mParamSet.fpm_top();
        // mLayoutTop goes into mLayoutMain before the bottom menu, so the menu draws over the
        // video area.
        mLayoutMain.addView(mLayoutTop, top_layout);
        mParamSet.fpm_callquit();
        mParamSet.fpm_OrientationBtn();
        mParamSet.fpm_adminmode();

        FrameLayout.LayoutParams menu_layout = mParamSet.fpm_menu_layout();
        mLayoutMain.addView(layout_bottom, menu_layout);
        // Each slot's video info overlay goes into mLayoutMain. When the configuration turns video
        // info off, every overlay and both lost-pack labels are hidden.
        for (int i = 0; i < m_RcvVideoMaxCount + 1; i++) {
            mLayoutMain.addView(m_MySurfaceList.get(i).m_ShowVideoInfo, mParamSet.fpm_minEncVideo());
            if (!configEntity.isShowVideoInfo) {
                m_MySurfaceList.get(i).m_ShowVideoInfo.setVisibility(View.GONE);
                m_lost_pack_1.setVisibility(View.GONE);
                m_lost_pack_2.setVisibility(View.GONE);
            }
        }
        if (lay_Menu_Btn.getParent() == null) {
        } else {
            ((ViewGroup) lay_Menu_Btn.getParent()).removeView(lay_Menu_Btn);
        }

        // The menu buttons are placed in menulayoutidLayout, not in mLayoutTop.
        if (lay_Menu_Btn.getParent() == null) {
            FrameLayout.LayoutParams menuhengping_layout = mParamSet.fpm_menuhengping();
            menulayoutidLayout.addView(lay_Menu_Btn, menuhengping_layout);
        }

        // myVideoBmp is added for every list entry, bounded by the list size rather than
        // m_RcvVideoMaxCount.
        for (int i = 0; i < m_MySurfaceList.size(); i++)
            mLayoutTop.addView(m_MySurfaceList.get(i).myVideoBmp);

        if (lay_chatText.getParent() == null) {
            mLayoutTop.addView(lay_chatText, mParamSet.fpm_lay_chatText());
        }
        lay_chatText.bringToFront();

        FrameLayout.LayoutParams m_playclose_layout = mParamSet.fpm_m_playclose_layout();
        mLayoutTop.addView(m_playclose, m_playclose_layout);
        m_playclose.setVisibility(View.GONE);


        FrameLayout.LayoutParams layplayout1 = mParamSet.fpm_match_parent();
        // mFrameMain was emptied at the start, so mLayoutMain lands at index 0 and mFrameTop at
        // index 1, above it.
        mFrameMain.addView(mLayoutMain, layplayout1);
        // mFrameTop is layered above mLayoutMain
        mFrameMain.addView(mFrameTop,1,layplayout1);
        mFrameTop.bringToFront();
        // With Camera2, the background thread is started before any camera open. The camera is
        // opened here only if the texture view already has its surface, using the size stored in
        // vidEncWnd2.
        if (m_CanCamera2Device){
            startBackgroundThread();
            if (mTextureView.isAvailable()) {
                vidEncWnd2.openCamera(vidEncWnd2.m_textrueviewwidth, vidEncWnd2.m_textrueviewheight);
            }
        }


    }

    public ImageView m_playclose;
    public AutoFitTextureView mTextureView;

    private Button mBtnNormal = null;

    private LinearLayout mBottomLayChat;
    private LinearLayout menulayoutidLayout;

    public LinearLayout lay_Menu_Btn;
    private ScrollTextView paomadeng_id;
    UpdataInfo info;
    private void startWorkView() {
        // Setting mFrameMain as content view shows the tree built by initLayout; the chat and
        // notepad states are then reapplied from mbExpand and mbNoting.
        if (mode == 1) {
            mBtnNormal.setVisibility(View.GONE);
        }

        setContentView(mFrameMain);
        refreshUI();
        expandChatView(mbExpand);
        showNotepad(mbNoting);
    }

    public int m_startx;

    public void SetVideoIsShowing() {
        // Copies each received slot's open state into matching users' capture entries. For slot i,
        // every user whose ID equals the slot's source ID has each entry j >= 1 with the same
        // channel marked showing or not; entry 0 is never touched. Any exception is printed and
        // ends the pass.
        try {
            for (int i = 1; i < m_MySurfaceList.size(); i++) {
                int UserID = m_MySurfaceList.get(i).getM_nSrcID();
                for (UserList.UserInfo ulist : mUserList.m_usermap.values()) {
                    if (ulist != null && (UserID == ulist.userID)) {
                        if (ulist.getCapArray() != null)
                            if (ulist.getCapArray().size() > 1) {

                                for (int j = 1; j < ulist.getCapArray().size(); j++)
                                    if (((UserList.VideoShowInfo) ulist.getCapArray().get(j)).getChannel() == m_MySurfaceList.get(i).getnChannel()) {
                                        ((UserList.VideoShowInfo) ulist.getCapArray().get(j)).setShowing(m_MySurfaceList.get(i).isOpen());
                                    }
                            }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void CloseAdminMode() {
        Log.d("ActiveMeeting7", "DisableAdminMode");
        // Casting of video and voice is switched off, and speaking closed, only in room type 0
        // under admin control. SetVideoShow and updateUserList run in every room type.
        if (m_roomtype == 0)
            if (UserStatus.isAdminControl()) {
                NativeFuncs.nativeCastUserVideo(0, 0, false);
                NativeFuncs.nativeCastUserVoice(0, false);
                SpeakClose();
            }
        SetVideoShow();
        updateUserList();
    }

    public void OpenbAdminMode(boolean flag) {
        // user list not ready yet: retry later
        if (mUserList.m_usermap == null || mUserList.m_usermap.size() == 0) {
            // Code 1047 is posted with a 2000 ms delay. Once a call finds users, removeMessages
            // drops any retry still pending.
            Message mes = AppMessage.GetMessage(mHandler, 1047);
            mHandler.sendMessageDelayed(mes, 2000);
            return;
        }
        mHandler.removeMessages(1047);


        // A non-admin has speaking closed when admin mode opens.
        if (!UserStatus.bIsAdmin)
            SpeakClose();
        for (UserList.UserInfo ulist : mUserList.m_usermap.values()) {

            // In any room type other than 0, the loop ends on its first user, so no casting
            // changes are made.
            if (m_roomtype != 0)
                break;
            // Users are skipped unless admin mode is on and their status has the camera bit.
            if (UserStatus.bAdminMode == false || (ulist.status & UserStatus.ST_HAVE_CAMERA) == 0) {
                continue;
            }
            if (ulist.userID != UserStatus.mMyUserID) {
                // For another user with more than two capture entries, each showing entry from
                // index 1 on has its channel opened, unless the user is already video-casting.
                // That user's voice casting is turned off alongside.
                if (ulist.getCapCount() > 2 && m_roomtype == 0) {

                    for (int j = 1; j < ulist.getCapArray().size(); j++) {
                        if (((UserList.VideoShowInfo) ulist.getCapArray().get(j)).isShowing()) {
                            if ((ulist.status & UserStatus.ST_VIDEOCAST) == 0) {
                                NativeFuncs.nativeOpenCloseVideo(ulist.userID, ((UserList.VideoShowInfo) ulist.getCapArray().get(j)).getChannel());
                                NativeFuncs.nativeCastUserVoice(ulist.userID, false);
                            }
                        }

                    }
                }
                // The user's channel 0 gets the same treatment when isShowing is set.
                if (ulist.isShowing && m_roomtype == 0) {
                    if ((ulist.status & UserStatus.ST_VIDEOCAST) == 0) {
                        NativeFuncs.nativeOpenCloseVideo(ulist.userID, 0);
                        NativeFuncs.nativeCastUserVoice(ulist.userID, false);
                    }
                }

            }
            // One's own entry, when of type 1, casts own video and voice, but only when flag is
            // true.
            if (ulist.type == 1 && ulist.userID == UserStatus.mMyUserID) {
                if (flag) {
                    NativeFuncs.nativeCastUserVideo(ulist.userID, 0, true);
                    NativeFuncs.nativeCastUserVoice(ulist.userID, true);
                }
            }

        }
        // The flag is cleared before the native call, so the content stream is stopped once per
        // setting.
        if (m_isStopVideoStream) {
            m_isStopVideoStream = false;
            NativeFuncs.nativeStopContentStream();
        }

        Setm_AdminMode_BtnShow();
        updateUserList();
    }

    public void Setm_AdminMode_BtnShow() {

        // Casting is reached only in room type 0 with admin rights, admin mode on and speak-free
        // mode off. m_ShowMyVideoCloseBtn picks whether own video and voice are cast on or off,
        // and SpeakOpen runs in both cases.
        if (m_roomtype != 0)
            return;
        if (UserStatus.bIsAdmin && UserStatus.bAdminMode && !UserStatus.bSpeakFreeMode) {
            if (UserStatus.bIsAdmin) {
                if (m_ShowMyVideoCloseBtn) {
                    NativeFuncs.nativeCastUserVideo(UserStatus.mMyUserID, 0, true);
                    NativeFuncs.nativeCastUserVoice(UserStatus.mMyUserID, true);
                } else {
                    NativeFuncs.nativeCastUserVideo(UserStatus.mMyUserID, 0, false);
                    NativeFuncs.nativeCastUserVoice(UserStatus.mMyUserID, false);
                }
                SpeakOpen();
            }
        }
    }

    public int GetOpenUserVideoCount() {
        // Counts open slots from index 1, so slot 0 is never counted; with slots 1 and 3 open the
        // result is 2.
        int Opencount = 0;
        for (int i = 1; i < m_MySurfaceList.size(); i++)
            if (m_MySurfaceList.get(i).isOpen())
                Opencount++;
        return Opencount;
    }

    public void SetVideoShow() {
        if (mUserList.m_usermap == null)
            return;
        if (m_roomtype == 1)
            return;
        // Opens remote videos only outside admin mode and while at most two received slots are
        // open; this count is taken once, before the loop, not per user.
        if (UserStatus.bAdminMode == false && GetOpenUserVideoCount() <= 2)
            for (UserList.UserInfo ulist : mUserList.m_usermap.values()) {


                if (ulist.userID != UserStatus.mMyUserID) {

                    // A user without details is only asked for them on this pass. It can be opened
                    // on a later call once bHaveGetDetailsInfo reads 1.
                    if (m_roomtype == 0 && ulist.bHaveGetDetailsInfo == 0) {
                        NativeFuncs.nativeAskUserDetails(ulist.userID);
                    }

                    if ((ulist.bHaveGetDetailsInfo == 1) && !UserStatus.bAdminMode && (ulist.status & UserStatus.ST_HAVE_CAMERA) != 0) {

                        // Users of type 9 are never opened here.
                        if (ulist.type == 9) {
                            continue;
                        }
                        // The start channel is the channel of capture entry 1 when there are at
                        // least two entries, else 0. For example, entries whose second has channel
                        // 5 give 5.
                        int videoStartID = 0;
                        if (ulist.getCapCount() >= 2)
                            videoStartID = ((UserList.VideoShowInfo) ulist.getCapArray().get(1)).getChannel();

                        // isShowing1 marks a user as already opened, so repeat calls skip it.
                        // While m_firstIsAdmin is set, nobody is opened and no mark is set.
                        if (!ulist.isShowing1 && m_roomtype == 0) {
                            if (m_firstIsAdmin) {
                                continue;
                            }

                            ulist.isShowing1 = true;
                            NativeFuncs.nativeOpenCloseVideo(ulist.userID, videoStartID);
                        }
                    }
                }
            }
    }

    public void SpeakOpen() {
        // Icon and static flag change together. The same code 1024 goes to mHandler for both open
        // and close, with the new state held only in is_speak_open.
        m_imageViewspeak.setImageResource(R.drawable.imm_btn_click_menu9);
        is_speak_open = true;

        Message msg = AppMessage.GetMessage(mHandler, 1024);
        mHandler.sendMessage(msg);
    }


    public void SpeakClose() {

        m_imageViewspeak.setImageResource(R.drawable.imm_btn_click_menu1);
        is_speak_open = false;

        Message msg = AppMessage.GetMessage(mHandler, 1024);
        mHandler.sendMessage(msg);
    }


    public void Setlay_EwbScr() {
        // Always resets the EWB layout and hides the three corner images. From any state other
        // than 1, it switches to 1, repositions every slot, overlay, text and chat view, restores
        // the top window and paints mLayoutTop black. A repeat call in state 1 only repositions
        // the video slots and the EWB area.
        SetEWb_layout_Normal();
        m_imageView1.setVisibility(View.GONE);
        m_imageView2.setVisibility(View.GONE);
        m_imageView3.setVisibility(View.GONE);
        FrameLayout.LayoutParams videoParams = mParamSet.fpm_minEncVideo();

        if (mLayoutState != 1) {
            mLayoutState = 1;
            for (int i = 0; i < m_RcvVideoMaxCount + 1; i++) {

                // Slot 0 moves as mTextureView when Camera2 is in use, otherwise as its own
                // surface.
                if (m_CanCamera2Device && i == 0){
                    updateViewPosition(mTextureView, videoParams);
                }else{
                    updateViewPosition(m_MySurfaceList.get(i).m_mySurface, videoParams);
                }
                updateViewPosition(m_MySurfaceList.get(i).m_ShowVideoInfo, videoParams);
            }

            updateViewPosition(paomadeng_id, mParamSet.fpm_text_paomadeng(m_startx));
            updateViewPosition(lay_EwbScr, mParamSet.fpm_myvideo());


            initTopWindow();

            updateViewPosition(m_imageView1, videoParams);
            updateViewPosition(m_imageView2, videoParams);
            updateViewPosition(m_imageView3, videoParams);
            updateViewPosition(lay_Notepad, videoParams);
            updateViewPosition(lay_chatText, mParamSet.fpm_lay_chatText());
            updateViewPosition(mBottomLayChat, mParamSet.fpm_left_botton_left());
            mLayoutTop.setBackgroundColor(getResources().getColor(R.color.imm_black));
            showReturnMenuBtn(false);
        } else {
            for (int i = 0; i < m_RcvVideoMaxCount + 1; i++) {
                if (m_CanCamera2Device && i == 0){
                    updateViewPosition(mTextureView, videoParams);
                }else{
                    updateViewPosition(m_MySurfaceList.get(i).m_mySurface, videoParams);
                }
                updateViewPosition(m_MySurfaceList.get(i).m_ShowVideoInfo, videoParams);
            }
            updateViewPosition(lay_EwbScr, mParamSet.fpm_myvideo());
        }
    }
}
