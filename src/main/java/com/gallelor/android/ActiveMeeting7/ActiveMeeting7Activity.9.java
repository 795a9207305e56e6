/*
 * Runs the in-meeting screen: onAllMenuClick turns each menu tap into an action such as speaking,
 * raising a hand, changing the split-screen layout, switching the camera, sharing a document or
 * opening a side dialog. Most state is static, including the user status, the surface list, layout
 * flags and the two handlers, so other classes and the native layer can reach it through
 * m_ActiveMeeting7Activity. Actions that affect the meeting are sent through NativeFuncs calls
 * such as nativeUserStatus, nativeDownloadFile and nativeCGlobal_UploadFile_UploadOneFile. View
 * changes are made by setting mLayoutState and then calling SetSurfaceIndex or
 * SetMessageSurfaceIndex. Side panels are built on first use, sized from the display, and reused
 * on later taps.
 */
package com.gallelor.android.ActiveMeeting7;
import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.lanrator.utils.AppMessage;

import com.belrelor.android.Natives.NativeFuncs;
import com.serenegiant.common.BaseActivity1;
import com.serenegiant.usb.CameraDialog;
import com.serenegiant.usb.UVCCamera;
import com.serenegiant.video.Encoder;
import com.gallelor.android.dialog.DocumentSearchDialog;
import com.gallelor.android.dialog.DocumentServerList_Dlg;
import com.gallelor.android.dialog.Stream_Set_Dlg;
import com.gallelor.android.domain.UpdataInfo;
import com.gallelor.android.ewb.SurfaceEwb;
import com.gallelor.android.util.MySurfaceCLS;
import java.util.ArrayList;

/**
 * Activity that receives menu taps and camera-dialog callbacks for a meeting and keeps the layout,
 * speaking and camera state they change.
 */
public class ActiveMeeting7Activity extends BaseActivity1
        implements View.OnTouchListener, View.OnClickListener, CameraDialog.CameraDialogParent {
    /**
     * Starts null. ShowStream_Set_Dlg passes it as the dialog context and the USB-camera switch
     * calls it, so it must be assigned before those menu actions run.
     */
    public static ActiveMeeting7Activity m_ActiveMeeting7Activity = null;

    public LinearLayout imm_all_menu_video_model_layout;
    public LinearLayout imm_all_menu_video_controll_layout;

    public LinearLayout imm_all_menu_voicetospeak_layout;
    public LinearLayout imm_all_menu_attendees_layout;
    public LinearLayout imm_all_menu_fenping_layout;
    public LinearLayout imm_all_menu_camara_change_layout;
    public LinearLayout imm_all_menu_setting_layout;
    public LinearLayout imm_all_menu_hangup_layout;
    public LinearLayout imm_all_menu_document_layout;



    /**
     * Two static handlers: updateUserList and SetVoiceSpeak post to mHandler, while
     * SetYunDuanZhuanHuan posts to mMainHandler.
     */
    public static MainHandler mHandler;
    static MainHandler mMainHandler;
    /**
     * Setall_menu_fenping skips index 0 when scanning and reads indexes 1 and 2 directly when
     * m_roomtype is not 0, so in that case the list must hold at least three entries.
     */
    public static ArrayList<MySurfaceCLS> m_MySurfaceList;
    public static VidEncWindow vidEncWnd = null;
    public static VidEncWindow2 vidEncWnd2 = null;

    public static SurfaceEwb surfaceEwb = null;
    /**
     * Ends with a slash, so ShareFile appends the file id directly to build the local path.
     */
    public static String mLocalFilePath = Environment.getExternalStorageDirectory() + "/ActiveMeeting7/";

    public static UserStatus mUserStatus = null;
    public static UserList mUserList = null;
    public static boolean m_UpLoadFile = false;
    public static boolean m_NeedShare = true;
    /**
     * Toggled by the whiteboard menu only while mLayoutState is not 1.
     */
    public static boolean m_ShowLay_EwbScr = false;
    public static int m_roomtype = 0;
    /**
     * Starts at -1. A value of 0 stops Setall_menu_fenping from cycling the layout when exactly
     * one of surfaces 1 and 2 is open.
     */
    public static int m_nShowMyVideoImg = -1;
    /**
     * When this is 6 or 9, Setall_menu_fenping shows a toast and leaves the layout unchanged.
     */
    public static int m_RcvVideoMaxCount = 3;

    private static String docUpoadFilePath = "";

    private UVCCamera mUVCCamera;
    private Encoder mEncoder;

    LayoutInflater inflater = null;
    public static boolean m_isUsbCamera = false;
    public static boolean m_HaveUsbCamera = false;
    public static boolean m_CanCamera2Device = false;

    /**
     * Layout codes set in this class are 0, 1 and 5. ShareFile and the split-screen cycle both
     * write it before asking for the surfaces to be rearranged.
     */
    public int mLayoutState;

    /**
     * Reset to 0 when the USB camera is destroyed during a camera switch.
     */
    private int mCaptureState;

    private LinearLayout lay_chatText;

    /**
     * Holds the chat panel's expanded state. The chat menu passes its negation to expandChatView.
     */
    private static Boolean mbExpand = false;


    public static boolean is_speak_open = false;
    /**
     * Cycles through 0, 1 and 2 in Setall_menu_fenping when m_roomtype is not 0.
     */
    public static int m_ShowVideoIndex = 0;

    public static Stream_Set_Dlg m_Stream_Set_Dlg = null;

    /**
     * A nonzero value is taken as a live native compressor handle and passed to nativeCompressEnd
     * before the USB camera is destroyed.
     */
    long m_encoder;

    /**
     * Split-screen step counter. It wraps modulo 3 when a remote video is open and modulo 2
     * otherwise.
     */
    public static int g_fenping = 0;

    /**
     * Time in milliseconds of the last attendee-list refresh, used by updateUserList to throttle
     * refreshes.
     */
    long m_vtime;


    public ImageView m_imageViewspeak;
    TextView imm_all_menu_voicetospeak_text;

    /**
     * Set true when SetVoiceSpeak raises the hand and false when it lowers it. The hand-raise menu
     * entry flips it after each SetHandup call.
     */
    public boolean all_menu_electronic_hands;

    Dialog fenpingdlg;

    Meeting_GridView_Dlg m_Meeting_GridView_Dlg;

    public DocumentSearchDialog m_DocumentSearchDialog;
    public DocumentServerList_Dlg m_DocumentServerList_Dlg;


    UpdataInfo info;


    /**
     * Acts only under admin control. It scans every user for someone other than this user whose
     * type is 1 or 3. If none is found, it sets ST_ASSIS_RUN_COURSE on this user's own entry,
     * provided that entry has type 1 or 3. Example: if this user is type 3 and the only other user
     * is type 2, the flag is set on this user; if the other user is type 1, nothing is sent.
     */
    public void SetuserRUN_COURSE() {
        if (!UserStatus.isAdminControl()) {
            return;
        }

        boolean haveYanSHuoRen = false;

        for (UserList.UserInfo userInfo : mUserList.m_usermap.values()) {
            if ((userInfo.status & UserStatus.ST_SPEAKER) == UserStatus.ST_SPEAKER
                    && userInfo.type != 1) {
                int a = 1231;
                if (userInfo.type == 3) {
                    a = 1231;
                }
            }

            // Users of type 1 or 3 count here, but this user's own entry is excluded so that this
            // user does not block itself.
            if ((userInfo.type == 3 || userInfo.type == 1) && userInfo.userID != UserStatus.mMyUserID) {
                haveYanSHuoRen = true;
            }

        }


        if (!haveYanSHuoRen) {
            for (UserList.UserInfo userInfo : mUserList.m_usermap.values()) {
                // The break stops after the first matching entry, so at most one status call is
                // made.
                if ((userInfo.userID == UserStatus.mMyUserID) && (userInfo.type == 1 || userInfo.type == 3)) {
                    NativeFuncs.nativeUserStatus(userInfo.userID, UserStatus.ST_ASSIS_RUN_COURSE, true);
                    break;
                }
            }
        }


    }


    /**
     * Refreshes only while the attendee dialog is showing, and at most once per second. If more
     * than 1000 ms have passed, it cancels any pending 2007 message and refreshes now; otherwise
     * it replaces any pending 2007 with one due in 1000 ms. Example: calls at t=0, 300 and 600 ms
     * refresh at 0, then leave a single 2007 message due at 1600 ms.
     */
    private void updateUserList() {
        if (m_Meeting_GridView_Dlg != null && m_Meeting_GridView_Dlg.isShowing()) {
            if (System.currentTimeMillis() - m_vtime > 1000) {
                mHandler.removeMessages(2007);
                m_vtime = System.currentTimeMillis();
                m_Meeting_GridView_Dlg.updateUserList();
            } else {
                mHandler.removeMessages(2007);
                mHandler.sendEmptyMessageDelayed(2007, 1000);
            }
        }
    }


    /**
     * Records the path and marks an upload in progress, then posts message 1078 to mMainHandler
     * after 500 ms whatever the path is. If the path is non-empty, it sends the path and guid
     * bytes, in the platform default charset, to the native uploader with the 0xFF argument.
     * fileguid must be non-null whenever filepath is non-empty.
     */
    public void SetYunDuanZhuanHuan(String filepath, String fileguid) {

        docUpoadFilePath = filepath;
        m_UpLoadFile = true;
        mMainHandler.sendEmptyMessageDelayed(1078, 500);
        // A null or empty path skips only the native upload. The flags, the stored path and the
        // delayed message are still set.
        if (filepath != null && !filepath.equals("")) {
            m_UpLoadFile = true;
            byte[] fileid = filepath.getBytes();
            byte[] localfileid = fileguid.getBytes();
            NativeFuncs.nativeCGlobal_UploadFile_UploadOneFile(fileid, 0xFF, localfileid);

        }

        // Cleared unconditionally, even when no upload was started.
        m_NeedShare = false;

    }


    /**
     * Requires surfaceEwb to be set, because it starts null. The method closes the web view, marks
     * a JPEG share and, outside admin mode, claims speaker status when nobody holds speaker or
     * admin. It then shows the local copy if one exists or asks the native layer to download it.
     * It finishes on page 0 in layout 1.
     */
    public void ShareFile(String fileid) {


        surfaceEwb.closeWeb(false);
        surfaceEwb.mShareEwbJpg = true;
        if (!UserStatus.bAdminMode && !mUserList.HaveSpeakerOrAdmin()) {
            NativeFuncs.nativeUserStatus(UserStatus.mMyUserID, UserStatus.ST_SPEAKER, true);
        }
        surfaceEwb.m_movesuofang = false;

        Log.i("ActiveMeeting", "ShareFile: file1:" + mLocalFilePath + fileid);

        // Example: a fileid of "a.jpg" is looked up as mLocalFilePath followed by "a.jpg". When
        // that file is missing, the raw fileid bytes are passed to nativeDownloadFile with mode 4.
        if (surfaceEwb.fileIsExists(mLocalFilePath + fileid)) {
            Log.i("ActiveMeeting", "ShareFile: file:" + mLocalFilePath + fileid);
            surfaceEwb.ViewJpgFile(mLocalFilePath + fileid, true);
        } else {
            NativeFuncs.nativeDownloadFile(fileid.getBytes(), 4);
        }
        surfaceEwb.snapToDestination(0);

        // Layout 1 is applied through SetSurfaceIndex so that the shared document is brought into
        // view.
        mLayoutState = 1;
        SetSurfaceIndex();
    }


    /**
     * Dispatches on the tapped view's id. Most branches call showToolbar first, with false before
     * opening a full dialog or activity and true otherwise.
     */
    public void onAllMenuClick(View view) {


        int id = view.getId();
        // 参会人员
        if (id == R.id.imm_all_menu_attendees_layout) {
            showToolbar(false);
            showPopUpList();
        } else if (id == R.id.imm_all_menu_electronic_hands) {

            // The flag is flipped only when mUserStatus exists, so it stays unchanged when no
            // SetHandup call was made.
            if (all_menu_electronic_hands) {
                if (mUserStatus != null) {
                    mUserStatus.SetHandup(1);
                    all_menu_electronic_hands = !all_menu_electronic_hands;
                }
            } else {
                if (mUserStatus != null) {
                    mUserStatus.SetHandup(0);
                    all_menu_electronic_hands = !all_menu_electronic_hands;
                }
            }
        }
        // 电子白板
        else if (id == R.id.imm_all_menu_electronic_whiteboard) {

            // In layout 1 the whiteboard flag is left as it is, but the surfaces are still
            // rearranged.
            if (mLayoutState != 1) {
                m_ShowLay_EwbScr = !m_ShowLay_EwbScr;
            }
            SetMessageSurfaceIndex();
        }
        // 语音发言
        else if (id == R.id.imm_all_menu_voicetospeak_layout) {
            showToolbar(true);
            SetVoiceSpeak();

        }
        // 文字交流
        else if (id == R.id.imm_all_menu_written_communication) {
            // When the chat panel has not been set up, the tap is ignored.
            if (lay_chatText == null) {

                return;
            }

            expandChatView(!mbExpand);
        }
        // 设置
        else if (id == R.id.imm_all_menu_setting_layout) {
            showToolbar(false);
            goSettingActivity();
        }
        // 分屏
        else if (id == R.id.imm_all_menu_fenping_layout) {
            showToolbar(true);
            Setall_menu_fenping();
        }
        // 挂断
        else if (id == R.id.imm_all_menu_hangup_layout) {

            exit();
        }
        // 摄像头切换
        else if (id == R.id.imm_all_menu_camara_change_layout) {

            // With a USB camera attached, the tap either tears down the UVC camera and returns to
            // the built-in camera or opens CameraDialog to choose a USB device. If m_isUsbCamera
            // is true but mUVCCamera is null, the inner check fails and nothing happens.
            if (m_HaveUsbCamera) { // 有外部USB摄像头
                if (m_isUsbCamera || mUVCCamera != null) { // 要切换到本地摄像头
                    if (mUVCCamera != null) {
                        // Native compression and the recorder are stopped before the camera is
                        // destroyed. Each handle is then nulled so that a later switch does not
                        // reuse it.
                        if (m_encoder != 0) {
                            NativeFuncs.nativeCompressEnd(m_encoder);
                        }
                        if (mEncoder != null) {
                            mEncoder.stopRecording();
                            mEncoder = null;
                        }

                        mUVCCamera.destroy();
                        mUVCCamera = null;
                        mCaptureState = 0;
                        m_isUsbCamera = false;

                        // The built-in camera is reopened through the Camera2 window at its stored
                        // texture size when m_CanCamera2Device is set, and through the older
                        // preview otherwise.
                        if (m_CanCamera2Device) {
                            vidEncWnd2.closeCamera();
                            Log.e("ActiveMeeting", "vidEncWnd2.m_textrueviewwidth:" + vidEncWnd2.m_textrueviewwidth);
                            vidEncWnd2.openCamera(vidEncWnd2.m_textrueviewwidth, vidEncWnd2.m_textrueviewheight);
                        } else {
                            vidEncWnd.StartPreview();
                        }

                        m_ActiveMeeting7Activity.OnCheckCameraStatus(true);
                    }
                } else {
                    CameraDialog.showDialog(ActiveMeeting7Activity.this);
                }
            } else { // 没有USB摄像头
                showToolbar(true);
                // isCompressing is read before closeCamera and written back after openCamera, so
                // it has the same value after the switch as before.
                if (m_CanCamera2Device) {
                    vidEncWnd2.ChangeCameraIndex();
                    boolean camerastate = vidEncWnd2.isCompressing;
                    vidEncWnd2.closeCamera();
                    vidEncWnd2.openCamera(vidEncWnd2.m_textrueviewwidth, vidEncWnd2.m_textrueviewheight);
                    vidEncWnd2.isCompressing = camerastate;
                } else {
                    vidEncWnd.changeCamera();
                }

            }

        }
        // 音视频控制
        else if (id == R.id.imm_all_menu_video_controll_layout) {
            showToolbar(true);
            OpenCloseAllVideo();
        }
        // 流控设置
        else if (id == R.id.imm_all_menu_video_model_layout) {
            ShowStream_Set_Dlg();
        } else if (id == R.id.imm_all_menu_document_layout) {
            showDocumentDialog();
        }

    }


    /**
     * Always builds a new dialog, dismissing any one still showing. The dialog is centred, 90%
     * opaque, two thirds of the display wide and three quarters high; for example, a 1920x1080
     * display gives a 1280x810 dialog. SetData1 is called only after show.
     */
    private void ShowStream_Set_Dlg() {
        if (m_Stream_Set_Dlg != null && m_Stream_Set_Dlg.isShowing()) {
            m_Stream_Set_Dlg.dismiss();
        }
        m_Stream_Set_Dlg = new Stream_Set_Dlg(
                m_ActiveMeeting7Activity, R.style.imm_FullHeightDialog1);
        m_Stream_Set_Dlg.setCanceledOnTouchOutside(true);

        android.view.WindowManager.LayoutParams params = m_Stream_Set_Dlg.getWindow().getAttributes();
        params.alpha = 0.9f; // 设置透明度
        params.width = getWindowManager().getDefaultDisplay().getWidth() * 2 / 3;
        params.height = getWindowManager().getDefaultDisplay().getHeight() * 3 / 4;
        params.gravity = Gravity.CENTER;
        m_Stream_Set_Dlg.getWindow().setAttributes(params);
        m_Stream_Set_Dlg.getWindow().setBackgroundDrawable(new BitmapDrawable());

        m_Stream_Set_Dlg.show();

        m_Stream_Set_Dlg.SetData1();
    }

    /**
     * Returns false only when trying to open the microphone without a wired headset; closing is
     * always allowed. Outside free-speak mode, without admin control and when not the speaker, a
     * tap toggles the raised hand instead of the microphone. Otherwise it flips is_speak_open,
     * sets the label and icon, and posts message 1024 to mHandler.
     */
    public boolean SetVoiceSpeak() {
        if (!is_speak_open && !isWiredHeadsetOn()) {
            return false;
        }
        if (!UserStatus.bSpeakFreeMode && !UserStatus.isAdminControl()
                && !is_speak_open && !UserStatus.bSpeaker) {

            // No hand raised yet: show the wait toast, switch the button to its cancel state and
            // send ST_HANDUP true. If a hand is already raised, the button is restored and
            // ST_HANDUP false is sent.
            if (!UserStatus.bHandup) {

                Toast.makeText(
                        ActiveMeeting7Activity.this,
                        this.getString(R.string.imm_admin_allow_speak_wait),
                        Toast.LENGTH_SHORT).show();
                m_imageViewspeak.setImageDrawable(getResources().getDrawable(R.drawable.imm_btn_click_menu11));
                imm_all_menu_voicetospeak_text.setText(R.string.imm_tv_electronic_hands_cancle);
                all_menu_electronic_hands = true;

                is_speak_open = false;
                NativeFuncs.nativeUserStatus(UserStatus.mMyUserID,
                        UserStatus.ST_HANDUP, true);
                return true;
            } else {
                m_imageViewspeak.setImageDrawable(getResources().getDrawable(R.drawable.imm_btn_click_menu1));
                imm_all_menu_voicetospeak_text.setText(R.string.imm_tv_electronic_hands);
                all_menu_electronic_hands = false;
                is_speak_open = false;
                NativeFuncs.nativeUserStatus(UserStatus.mMyUserID,
                        UserStatus.ST_HANDUP, false);
                return true;
            }
        }
        if (is_speak_open) {
            imm_all_menu_voicetospeak_text.setText(R.string.imm_all_menu_voicetospeak_open);
            is_speak_open = false;
            m_imageViewspeak.setImageResource(R.drawable.imm_btn_click_menu1);

        } else {
            if (!UserStatus.bAdminMode) {
                imm_all_menu_voicetospeak_text.setText(R.string.imm_all_menu_voicetospeak_open);

                m_imageViewspeak.setImageDrawable(getResources().getDrawable(R.drawable.imm_btn_click_menu1));
            } else if (UserStatus.bSpeakFreeMode) {
                imm_all_menu_voicetospeak_text.setText(R.string.imm_all_menu_voicetospeak_open);

                m_imageViewspeak.setImageDrawable(getResources().getDrawable(R.drawable.imm_btn_click_menu1));
            } else if (!UserStatus.isAdminControl()) {
                imm_all_menu_voicetospeak_text.setText(R.string.imm_tv_electronic_hands);


                m_imageViewspeak.setImageDrawable(getResources().getDrawable(R.drawable.imm_btn_click_menu11));
            } else {
                imm_all_menu_voicetospeak_text.setText(R.string.imm_all_menu_voicetospeak_open);

                m_imageViewspeak.setImageDrawable(getResources().getDrawable(R.drawable.imm_btn_click_menu1));
            }
            // These three lines run after every branch of the mode check above, so opening always
            // ends with the close label, the open state and icon 9.
            imm_all_menu_voicetospeak_text.setText(R.string.imm_all_menu_voicetospeak_close);
            is_speak_open = true;
            m_imageViewspeak.setImageResource(R.drawable.imm_btn_click_menu9);
        }
        // Posted only on the microphone-toggle path. The hand-raise path and the headset refusal
        // return before reaching it.
        Message msg = AppMessage.GetMessage(mHandler, 1024);
        mHandler.sendMessage(msg);
        return true;
    }

    /**
     * Cycles the video layout. In room type 0 it steps g_fenping and maps it to a layout: 0, 5 or
     * 1 when a remote video is open, and 0 or 1 otherwise. Example: with no remote video and
     * g_fenping at 2, (2+1)%2 gives 1, which selects layout 1. In other room types it rotates
     * m_ShowVideoIndex or leaves layout 1.
     */
    public void Setall_menu_fenping() {
        if (m_RcvVideoMaxCount == 6 || m_RcvVideoMaxCount == 9) {
            Toast.makeText(m_ActiveMeeting7Activity, "当前模式，无法切换布局", Toast.LENGTH_SHORT).show();
            return;
        }

        boolean HaveVideoOpen = false;


        // Index 0 is skipped, and channels for which isDshare is true do not count as open video.
        for (int i = 1; i < m_MySurfaceList.size(); i++) {
            if (m_MySurfaceList.get(i).isOpen() && !isDshare(m_MySurfaceList.get(i).getnChannel())) {
                HaveVideoOpen = true;
                break;
            }
        }
        showToolbar(true);
        if (m_roomtype == 0) {
            if (HaveVideoOpen) {
                g_fenping = (g_fenping + 1) % 3;

                switch (g_fenping) {
                    case 0:
                        mLayoutState = 0;
                        SetMessageSurfaceIndex();
                        break;
                    case 1:
                        mLayoutState = 5;
                        SetMessageSurfaceIndex();
                        break;
                    case 2:
                        mLayoutState = 1;
                        SetMessageSurfaceIndex();
                        break;

                }
            } else {
                g_fenping = (g_fenping + 1) % 2;

                switch (g_fenping) {
                    case 0:
                        mLayoutState = 0;
                        SetMessageSurfaceIndex();
                        break;
                    case 1:
                        mLayoutState = 1;
                        SetMessageSurfaceIndex();
                        break;
                }
            }
            return;
        }

        // Both surfaces 1 and 2 open: rotate the shown index, so 0 becomes 1, then 2, then 0, and
        // keep layout 0.
        if (m_MySurfaceList.get(1).isOpen() && m_MySurfaceList.get(2).isOpen()) {
            m_ShowVideoIndex = (++m_ShowVideoIndex) % 3;
            mLayoutState = 0;
            SetMessageSurfaceIndex();
        } else if (m_MySurfaceList.get(1).isOpen() || m_MySurfaceList.get(2).isOpen()) {

            if (m_nShowMyVideoImg == 0) {
                return;
            }
            // When exactly one surface is open, leaving layout 1 takes priority over rotating the
            // shown index.
            if (mLayoutState == 1) {
                mLayoutState = 0;
                SetMessageSurfaceIndex();

            } else if (m_nShowMyVideoImg != 0) {
                mLayoutState = 0;
                ++m_ShowVideoIndex;
                m_ShowVideoIndex = m_ShowVideoIndex % 3;
                SetMessageSurfaceIndex();

            }
        }


    }

    /**
     * Creates a new dialog on every call and replaces the stored reference. inflater must be set
     * before this is called.
     */
    private void ShowFenpingDialog() {
        fenpingdlg = new Dialog(this, android.R.style.Theme_Dialog);
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.imm_fenpingdlg, null);
        fenpingdlg.setContentView(layout);
        fenpingdlg.setTitle("分屏选择");
        fenpingdlg.show();


    }

    /**
     * The first call builds a right-aligned panel 45% of the display wide and full height, with
     * the slide animation; a 1920-pixel-wide display gives an 864-pixel panel. Later calls show
     * the same dialog again, then call init and updateUserList.
     */
    private void showPopUpList() {
        if (m_Meeting_GridView_Dlg == null) {
            m_Meeting_GridView_Dlg = new Meeting_GridView_Dlg(
                    this, R.style.imm_FullHeightDialogCenter);
            m_Meeting_GridView_Dlg.setCanceledOnTouchOutside(true);


            android.view.WindowManager.LayoutParams params = m_Meeting_GridView_Dlg.getWindow().getAttributes();
            params.alpha = 1.0f; // 设置透明度
            params.width = (int) (getWindowManager().getDefaultDisplay().getWidth() * 0.45);
            params.height = getWindowManager().getDefaultDisplay().getHeight();
            params.gravity = Gravity.RIGHT;
            m_Meeting_GridView_Dlg.getWindow().setAttributes(params);
            Window dialogWindow = m_Meeting_GridView_Dlg.getWindow();
            dialogWindow.setBackgroundDrawable(new BitmapDrawable());

            dialogWindow.setWindowAnimations(R.style.imm_mSlide_meet_dlg);
            m_Meeting_GridView_Dlg.show();
        } else {
            m_Meeting_GridView_Dlg.show();
            m_Meeting_GridView_Dlg.init();
            m_Meeting_GridView_Dlg.updateUserList();
        }
    }


    /**
     * Uses the same right-side panel layout as the attendee list, applied to DocumentSearchDialog.
     * Any exception while building or showing it is caught and the method returns without showing
     * anything.
     */
    public void showDocumentDialog1() {

        try {
            if (m_DocumentSearchDialog == null) {
                m_DocumentSearchDialog = new DocumentSearchDialog(this, R.style.imm_FullHeightDialogCenter);
                m_DocumentSearchDialog.setCanceledOnTouchOutside(true);


                android.view.WindowManager.LayoutParams params = m_DocumentSearchDialog.getWindow().getAttributes();
                params.alpha = 1.0f; // 设置透明度
                params.width = (int) (getWindowManager().getDefaultDisplay().getWidth() * 0.45);
                params.height = getWindowManager().getDefaultDisplay().getHeight();
                params.gravity = Gravity.RIGHT;
                m_DocumentSearchDialog.getWindow().setAttributes(params);
                Window dialogWindow = m_DocumentSearchDialog.getWindow();
                dialogWindow.setBackgroundDrawable(new BitmapDrawable());

                dialogWindow.setWindowAnimations(R.style.imm_mSlide_meet_dlg);
                m_DocumentSearchDialog.show();
            } else {
                m_DocumentSearchDialog.show();

            }
        } catch (Exception e) {
            return;
        }
    }

    /**
     * Builds the document server panel once and reuses it. When reused, updateList runs before
     * show, and any exception ends the call silently.
     */
    private void showDocumentDialog() {
        try {
            if (m_DocumentServerList_Dlg == null) {
                m_DocumentServerList_Dlg = new DocumentServerList_Dlg(this, R.style.imm_FullHeightDialogCenter);
                m_DocumentServerList_Dlg.setCanceledOnTouchOutside(true);
                android.view.WindowManager.LayoutParams params = m_DocumentServerList_Dlg.getWindow().getAttributes();
                params.alpha = 1.0f; // 设置透明度
                params.width = (int) (getWindowManager().getDefaultDisplay().getWidth() * 0.45);
                params.height = getWindowManager().getDefaultDisplay().getHeight();
                params.gravity = Gravity.RIGHT;
                m_DocumentServerList_Dlg.getWindow().setAttributes(params);
                Window dialogWindow = m_DocumentServerList_Dlg.getWindow();
                dialogWindow.setBackgroundDrawable(new BitmapDrawable());

                dialogWindow.setWindowAnimations(R.style.imm_mSlide_meet_dlg);
                m_DocumentServerList_Dlg.show();
            } else {
                m_DocumentServerList_Dlg.updateList();
                m_DocumentServerList_Dlg.show();
            }
        } catch (Exception e) {
            return;
        }
    }

}
