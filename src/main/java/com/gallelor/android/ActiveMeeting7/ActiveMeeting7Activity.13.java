/*
 * Keeps the meeting screen's video slots, user flags and device settings in step with the native
 * layer, and exchanges JSON control messages with it. Slot changes from SetCNTS_VideoCast and
 * SetCNTS_VideoCast2 update the shared static m_MySurfaceList and mUserList, then post message
 * 1031 to mHandler so the UI redraws. JsonParser dispatches incoming JSON strings on "cmd": 106
 * applies settings to configEntity, 104 builds a media-info reply, and 110 asks the user to
 * confirm a sign-in. configEntity, vidEncWnd, mHandler and mMainHandler must be set before these
 * methods run, or they fail on null.
 */
package com.gallelor.android.ActiveMeeting7;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.hardware.Camera;
import android.media.AudioManager;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.com.lanrator.utils.AppMessage;

import com.belrelor.android.Natives.NativeFuncs;
import com.serenegiant.common.BaseActivity1;
import com.serenegiant.usb.CameraDialog;
import com.gallelor.android.dialog.Stream_Set_Dlg;
import com.gallelor.android.domain.ConfigEntity;
import com.gallelor.android.domain.ConfigService;
import com.gallelor.android.domain.UpdataInfo;
import com.gallelor.android.util.LayoutParamSet;
import com.gallelor.android.util.MySurfaceCLS;
import com.gallelor.android.util.ScrollTextView;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ActiveMeeting7Activity extends BaseActivity1 implements View.OnTouchListener, View.OnClickListener, CameraDialog.CameraDialogParent {

    /**
     * Built by SetJson and read by SetJSON_GetMediaInfo right after, so it only reflects the
     * settings as of the latest reply.
     */
    JsonBody jsonbody;

    /**
     * These four statics describe the file on offer; showRcvFileDialog reads them to fill the
     * dialog and to request the download.
     */
    private static String sendFileName;
    private static int sendFileSize;
    private static int sendFileSrcID;
    private static int fileType;
    /**
     * Together with mFlagAboveGingerbread2, picks which renderer a slot toggles: the GL renderer
     * first, then m_videoRender, then m_VidDecWindow.
     */
    public static Boolean mFlagAboveGingerbread = false;

    public static Boolean mFlagAboveGingerbread2 = false;

    public static VidEncWindow vidEncWnd = null;
    public static UserList mUserList = null;

    protected static String mUserName = null;

    /**
     * Upper bound, exclusive, for slot indices in SetCNTS_VideoCast; SetCNTS_VideoCast2 uses a
     * literal 3 instead.
     */
    public static int m_RcvVideoMaxCount = 3;
    /**
     * Both stream flags are written only by SetCNTS_VideoCast2 when a dshare channel opens or
     * closes.
     */
    private static boolean m_isStopVideoDoubleStream = false;
    private static boolean m_isStopVideoStream = false;

    /**
     * Set from the "showlayout" setting in SetconfigEntity, and reset to 0 whenever a dshare
     * channel opens or closes.
     */
    public static int m_ShowVideoIndex = 0;
    public static Stream_Set_Dlg m_Stream_Set_Dlg = null;


    /**
     * Every entry's m_StreamID is reported in the "arr_stream" array of the media-info reply.
     */
    public static ArrayList<StreamIDCls> m_StreamIDclsList;

    /**
     * Indexed by slot index plus one, so entry 0 is never touched by the slot methods here.
     */
    public static ArrayList<MySurfaceCLS> m_MySurfaceList;

    /**
     * Receives message 2004 through _vcR; mHandler receives 1031, 1066 and 2010.
     */
    static MainHandler mMainHandler;

    /** Posts message 2004 to the main handler. */
    static Runnable _vcR = new Runnable() {
        @Override
        public void run() {
            Message msg = AppMessage.GetMessage(mMainHandler, 2004);
            mMainHandler.sendMessage(msg);
        }
    };

    private String[] listrecording_equipment;
    private String[] listSize;


    /**
     * SetcomputeScroll moves the marquee m_RollRate + 3 pixels per call.
     */
    int m_RollRate;
    SettingDialog m_settingDialog;


    LayoutInflater inflater = null;
    public static MainHandler mHandler;

    public LayoutParamSet mParamSet = null;
    public int mLayoutState;

    UpdataInfo info;


    /**
     * One supported capture size, sent as a width/height pair inside a video's "arr_size" list.
     */
    public class ViewSize {
        int width;
        int height;
    }


    /**
     * Describes one capture channel for the media-info reply; SetJson fills only channel 0.
     */
    public class Video {
        int channel;
        String name;
        int width;
        int height;
        int bandwidth;
        List<ViewSize> arr_size;
    }

    /**
     * In-memory model of the media-info body; SetJSON_GetMediaInfo turns it into JSON.
     */
    public class JsonBody {

        String devname = "";
        int echo_suppression;
        List<Video> arr_video;
    }


    /**
     * When closing, the native item is cleared first. A slot in range is then updated at entry
     * nIndex + 1, for example nIndex 2 updates entry 3. An index out of range, such as 3 when the
     * maximum is 3, skips the slot update but still updates user flags and posts 1031.
     */
    public void SetCNTS_VideoCast(int nChannel, boolean open, int viewID, int nIndex) {
        if (!open) {
            NativeFuncs.nativeClearVideoItem(nIndex);

        }

        if (nIndex >= 0 && nIndex < m_RcvVideoMaxCount) {

            m_MySurfaceList.get(nIndex + 1).setnIndex(nIndex);
            m_MySurfaceList.get(nIndex + 1).setOpen(open);
            m_MySurfaceList.get(nIndex + 1).setM_nSrcID(viewID);
            m_MySurfaceList.get(nIndex + 1).setnChannel(nChannel);
            if (mFlagAboveGingerbread2 && m_MySurfaceList.get(nIndex + 1).getM_GLRenderer() != null) {
                m_MySurfaceList.get(nIndex + 1).getM_GLRenderer().setOpen(open);
            } else if (mFlagAboveGingerbread && m_MySurfaceList.get(nIndex + 1).m_videoRender != null) {
                m_MySurfaceList.get(nIndex + 1).getM_videoRender().setOpen(open);
            } else if (m_MySurfaceList.get(nIndex + 1).m_VidDecWindow != null) {
                m_MySurfaceList.get(nIndex + 1).getM_VidDecWindow().setOpen(open);
            }
        }
        // Every user whose userID equals viewID is marked; if the user has no entry for nChannel,
        // only the user-level isShowing changes.
        for (UserList.UserInfo info : mUserList.m_usermap.values()) {
            if (info.userID == viewID && info != null) {
                UserList.VideoShowInfo videoinfo = info.findByChannel(nChannel);
                if (videoinfo != null) {
                    videoinfo.setShowing(open);
                    info.isShowing = open;
                    Log.d("ActiveMeeting", "show " + info.isShowing);
                } else {
                    info.isShowing = open;
                }
            }
        }
        SetMessageSurfaceIndex();
    }

    /**
     * Static, so any caller can ask for a slot redraw, but it needs mHandler to be non-null.
     */
    public static void SetMessageSurfaceIndex() {
        Message msg = AppMessage.GetMessage(mHandler, 1031);
        mHandler.sendMessage(msg);
    }

    /**
     * Like SetCNTS_VideoCast, but with extra handling when nChannel is a dshare channel as judged
     * by isDshare. It also bounds the slot index by a fixed 3.
     */
    public void SetCNTS_VideoCast2(int nChannel, boolean open, int viewID, int nIndex) {
        // Closing a shared stream returns the layout to state 0. If no user has type 3, 1 or 15,
        // speaker status for viewID is cleared once for each other user who lacks ST_SPEAKER.
        if (!open && isDshare(nChannel)) {
            mLayoutState = 0;
            int nNum = 0;
            for (UserList.UserInfo info : mUserList.m_usermap.values()) {
                if (info.type == 3
                        || info.type == 1
                        || info.type == 15) {
                    nNum = 1;
                }
            }
            if (nNum == 0) {
                for (UserList.UserInfo info : mUserList.m_usermap.values()) {
                    if (!(info.type == 3 || info.type == 1)) {
                        // This test is true only when every bit of ST_SPEAKER is set in status, so
                        // a partial match still counts as lacking it.
                        if ((info.status & UserStatus.ST_SPEAKER) != UserStatus.ST_SPEAKER) {
                            NativeFuncs.nativeUserStatus(viewID,
                                    UserStatus.ST_SPEAKER, false);
                        }
                    }
                }
            }
        }

        if (!open) {
            NativeFuncs.nativeClearVideoItem(nIndex);
        }
        if (nIndex >= 0 && nIndex < 3) {

            m_MySurfaceList.get(nIndex + 1).setnIndex(nIndex);
            m_MySurfaceList.get(nIndex + 1).setOpen(open);
            m_MySurfaceList.get(nIndex + 1).setM_nSrcID(viewID);
            m_MySurfaceList.get(nIndex + 1).setnChannel(nChannel);
            // The renderer kind is chosen by looking at entry 1's objects. The renderer of that
            // kind at entry nIndex + 1 is then opened or closed.
            if (mFlagAboveGingerbread2 && m_MySurfaceList.get(1).getM_GLRenderer() != null) {
                m_MySurfaceList.get(nIndex + 1).getM_GLRenderer()
                        .setOpen(open);
            } else if (mFlagAboveGingerbread && m_MySurfaceList.get(1).m_videoRender != null) {
                m_MySurfaceList.get(nIndex + 1).getM_videoRender()
                        .setOpen(open);
            } else if (m_MySurfaceList.get(1).m_VidDecWindow != null) {
                m_MySurfaceList.get(nIndex + 1).getM_VidDecWindow()
                        .setOpen(open);
            }

        }
        for (UserList.UserInfo info : mUserList.m_usermap.values()) {
            if (info != null) {
                if (info.userID == viewID) {
                    UserList.VideoShowInfo videoinfo = info
                            .findByChannel(nChannel);
                    if (videoinfo != null) {
                        videoinfo.setShowing(open);
                        info.isShowing = open;
                    } else {
                        info.isShowing = open;
                    }
                }
            }
        }
        // For a shared stream, m_isStopVideoStream becomes true only when our own share opens.
        // m_isStopVideoDoubleStream mirrors open. Opening also switches to layout state 1 and asks
        // for a key frame, so decoding can start without waiting for the next one.
        if (isDshare(nChannel)) {
            m_ShowVideoIndex = 0;

            if (viewID == UserStatus.mMyUserID && open) {
                m_isStopVideoStream = true;

            } else
                m_isStopVideoStream = false;
            m_isStopVideoDoubleStream = open;

            if (open) {
                mLayoutState = 1;
                NativeFuncs.nativeRequestKeyFrame(viewID, nChannel);
            }
        }
        SetMessageSurfaceIndex();
    }

    public void SetToast(String hintStr) {
        Toast.makeText(this, hintStr, Toast.LENGTH_SHORT).show();

    }

    public ConfigEntity configEntity;

    /**
     * Parse errors, a missing "cmd" and unknown commands are all dropped without notice. For 110,
     * the acknowledgement (cmd 111) is sent only when the user presses OK.
     */
    public void JsonParser(String strResult) {
        try {
            JSONObject jsonObject = new JSONObject(strResult);

            String cmd = jsonObject.getString("cmd");
            if (cmd.equals("106")) {
                SetconfigEntity(jsonObject, cmd);
            } else if (cmd.equals("104")) {
                SetJSON_GetMediaInfo();
            } else if (cmd.equals("110")) {
                new AlertDialog.Builder(ActiveMeeting7Activity.this)
                        .setTitle(getString(R.string.imm_prompt))
                        .setMessage(
                                getString(R.string.imm_meeting_sign_ack))
                        .setPositiveButton(getString(R.string.imm_ok),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dlg,
                                                        int which) {
                                        SetsigninUser();
                                        dlg.dismiss();
                                    }
                                }).show();
            }

        } catch (Exception e) {

        }

    }

    /**
     * The incoming body must hold an integer "cmd"; if it doesn't, getInt throws and nothing is
     * sent. The reply {"method":110,"userid":dstID,"body":{"cmd":2}} goes to dstID as bytes in the
     * platform default charset.
     */
    public void SetJSON_Meeting_sign(JSONObject jsonObject, int dstID) {


        try {
            Log.i("ActiveMeeting", "SetconfigEntity start");
            JSONObject jsonObject3 = jsonObject.getJSONObject("body");
            jsonObject3.getInt("cmd");
            JSONObject json = new JSONObject();
            json.put("method", 110);
            json.put("userid", dstID);
            JSONObject json1 = new JSONObject();
            json1.put("cmd", 2);
            json.put("body", json1);
            String jsonresult = json.toString();
            NativeFuncs.nativeCGlobal_SendExpandJsonData(jsonresult.getBytes(), dstID, true);
            Log.i("ActiveMeeting", "SetJSON_Meeting_sign jsonresult="
                    + jsonresult);
        } catch (Exception e) {
        }


    }

    /**
     * Sends {"cmd":111} to acknowledge the sign-in the user confirmed in JsonParser's dialog.
     */
    public void SetsigninUser() {
        Log.i("ActiveMeeting", "JsonParser JSON_Meeting_sign");
        try {
            JSONObject json = new JSONObject();
            json.put("cmd", 111);
            String jsonresult = json.toString();
            NativeFuncs.nativeSendMtctrlJsonAck(jsonresult.getBytes());
        } catch (Exception e) {
        }
    }

    /**
     * Each setting is read in its own try block, so a missing or mistyped field keeps the current
     * configEntity value and doesn't stop the rest. The body is required, and so is "media"
     * further down.
     */
    public void SetconfigEntity(JSONObject jsonObject, String cmd) {
        try {
            Log.i("ActiveMeeting", "SetconfigEntity start");
            JSONObject jsonObject3 = jsonObject.getJSONObject("body");

            // The new nickname is saved at once, before any other field, and SetBitmap then
            // refreshes what depends on it.
            try {
                String devname = jsonObject3.getString("devname");
                configEntity.m_nickName = devname;
                ConfigService.SaveConfig(this, configEntity);
                SetBitmap();
            } catch (Exception e) {
            }

            try {
                // The stream id is stored statically in Stream_Set_Dlg and announced with message
                // 2010. An open stream dialog is moved to it too.
                Stream_Set_Dlg.m_nCurStreamID = jsonObject3.getInt("streamid");
                mHandler.sendEmptyMessage(2010);
                if (m_Stream_Set_Dlg != null
                        && m_Stream_Set_Dlg.isShowing()) {
                    m_Stream_Set_Dlg.SetCurStream(Stream_Set_Dlg.m_nCurStreamID);
                }
            } catch (Exception e) {
            }

            // The native call always receives both protocols; an absent field sends the stored
            // value. Example: only rcv_trans_protocol=1 gives nativeChangeProtocol(1,
            // configEntity.protocolsend).
            int rcv_trans_protocol = configEntity.protocol;
            int send_trans_protocol = configEntity.protocolsend;
            boolean bChangeProtocol = false;
            try {
                rcv_trans_protocol = jsonObject3
                        .getInt("rcv_trans_protocol");
                configEntity.protocol = rcv_trans_protocol;
                bChangeProtocol = true;
            } catch (Exception e) {
            }
            try {
                send_trans_protocol = jsonObject3
                        .getInt("send_trans_protocol");
                configEntity.protocolsend = send_trans_protocol;
                bChangeProtocol = true;
            } catch (Exception e) {
            }
            if (bChangeProtocol)
                NativeFuncs.nativeChangeProtocol(rcv_trans_protocol, send_trans_protocol);

            boolean isupnet = configEntity.isupnet;
            boolean isdownnet = configEntity.isdownnet;
            boolean bSmartBandwidth = false;
            // Any nonzero value turns smart bandwidth on; the native call runs if either direction
            // was given, and passes both stored flags.
            try {
                isupnet = jsonObject3
                        .getInt("up_smart_bandwidth") == 0 ? false : true;
                configEntity.isupnet = isupnet;
                bSmartBandwidth = true;
            } catch (Exception e) {
            }
            try {
                isdownnet = jsonObject3
                        .getInt("down_smart_bandwidth") == 0 ? false : true;
                configEntity.isdownnet = isdownnet;
                bSmartBandwidth = true;
            } catch (Exception e) {
            }

            if (bSmartBandwidth)
                NativeFuncs.nativeSetSmartNetBWCtrl(configEntity.isupnet, configEntity.isdownnet);

            // "media" is required: if it is missing, getJSONObject throws to the outer catch. The
            // video sizes, the save and message 1066 are then skipped, although the earlier
            // protocol and bandwidth changes have already reached configEntity and the native
            // layer.
            JSONObject media = jsonObject3.getJSONObject("media");
            try {
                // The mapping is inverted: a nonzero echo_suppression stores isAECEnable 0, and
                // zero stores 1; SetJson reverses it when reporting.
                configEntity.isAECEnable = media
                        .getInt("echo_suppression") != 0 ? 0 : 1;
            } catch (Exception e) {
            }

            try {
                m_ShowVideoIndex = media.getInt("showlayout");
            } catch (Exception e) {
            }

            try {
                // A percentage is scaled to the music stream's range with integer division; 50
                // percent of a maximum of 15 gives 750 / 100 = 7.
                int playvolume = media
                        .getInt("play_audio_volume");
                AudioManager audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                audio.setStreamVolume(AudioManager.STREAM_MUSIC,
                        playvolume * audio.getStreamMaxVolume(3) / 100,
                        0);
            } catch (Exception e) {
            }

            try {
                media.getInt("record_audio_volume");
            } catch (Exception e) {
            }

            try {
                media.getString("recordaudio_guid");

            } catch (Exception e) {
            }

            try {
                media.getString("playaudio_guid");

            } catch (Exception e) {
            }

            // Only channel 0 entries change the stored preview size, as "W*H", and the flow. Other
            // channels are read but ignored.
            try {
                JSONArray arr_video = jsonObject3
                        .getJSONArray("arr_video");

                for (int i = 0; i < arr_video.length(); i++) {
                    JSONObject arr_video_json = arr_video.getJSONObject(i);
                    int channel = arr_video_json.getInt("channel");

                    try {
                        String calcul = arr_video_json
                                .getInt("width") + "*"
                                + arr_video_json.getInt("height");
                        if (channel == 0)
                            configEntity.previewSize = calcul;
                    } catch (Exception e) {
                    }

                    try {
                        int bandwidth = arr_video_json
                                .getInt("bandwidth");
                        if (channel == 0)
                            configEntity.flow = bandwidth;
                    } catch (Exception e1) {
                    }

                }
            } catch (Exception e) {
            }
            // The settings are saved first, then posted with message 1066, and an open settings
            // dialog reloads from configEntity.
            ConfigService.SaveConfig(this, configEntity);
            Message msg = AppMessage.GetMessage(mHandler, 1066, configEntity);
            mHandler.sendMessage(msg);
            if (m_settingDialog != null && m_settingDialog.isShowing())
                m_settingDialog.setData();
            Log.i("ActiveMeeting", "SetconfigEntity end");
        } catch (Exception e) {
        }
    }

    /**
     * SetJson runs first so jsonbody reflects the current settings. An empty nickname falls back
     * to mUserName. The layout is always reported as 11 and the recording volume as 100.
     */
    public void SetJSON_GetMediaInfo() {
        JSONObject json = new JSONObject();
        try {
            String jsonresult;
            SetJson();
            json.put("cmd", 105);
            JSONObject json1 = new JSONObject();
            if (configEntity.m_nickName.equals(""))
                configEntity.m_nickName = mUserName;
            json1.put("devname", configEntity.m_nickName);

            json1.put("showlayout", 11);
            AudioManager audio = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
            int maxVolume = audio.getStreamMaxVolume(3);
            int currentVolume = audio.getStreamVolume(3);
            // The current music volume is reported as a percentage with integer division; 7 of a
            // maximum of 15 gives 46.
            json1.put("play_audio_volume", currentVolume * 100 / maxVolume);
            json1.put("record_audio_volume", 100);
            json1.put("echo_suppression", jsonbody.echo_suppression);
            String[] arr_bandwidth = this.getResources().getStringArray(
                    R.array.imm_camara_setting_flow_array);
            JSONArray arr_video = new JSONArray();

            for (int i = 0; i < jsonbody.arr_video.size(); i++) {
                JSONObject arr_video_json = new JSONObject();
                arr_video_json
                        .put("channel", jsonbody.arr_video.get(i).channel);
                arr_video_json.put("name", jsonbody.arr_video.get(i).name);
                arr_video_json.put("width", jsonbody.arr_video.get(i).width);
                arr_video_json.put("height", jsonbody.arr_video.get(i).height);
                arr_video_json.put("bandwidth",
                        jsonbody.arr_video.get(i).bandwidth);
                JSONArray arr_size = new JSONArray();
                for (int j = 0; j < jsonbody.arr_video.get(i).arr_size.size(); j++) {
                    JSONObject arr_size_json = new JSONObject();
                    arr_size_json.put("width",
                            jsonbody.arr_video.get(i).arr_size.get(j).width);
                    arr_size_json
                            .put("height",
                                    jsonbody.arr_video.get(i).arr_size.get(j).height);
                    arr_size.put(arr_size_json);
                }
                arr_video_json.put("arr_size", arr_size);
                JSONArray arrbandwidth = new JSONArray();
                // Each bandwidth label is cut at its first space, for example "512 kbps" becomes
                // "512", so every label must contain a space. The cut rewrites arr_bandwidth in
                // place, which works because SetJson adds exactly one video, so this outer loop
                // runs once.
                for (int k = 0; k < arr_bandwidth.length; k++)
                    arr_bandwidth[k] = arr_bandwidth[k].substring(0,
                            arr_bandwidth[k].indexOf(' '));
                for (int k = 0; k < arr_bandwidth.length; k++) {
                    JSONObject arr_bandwidth_json = new JSONObject();
                    arr_bandwidth_json.put("size", arr_bandwidth[k]);
                    arrbandwidth.put(arr_bandwidth_json);
                }
                arr_video_json.put("arr_bandwidth", arrbandwidth);
                arr_video.put(arr_video_json);
            }
            json1.put("arr_video", arr_video);
            JSONArray arr_stream = new JSONArray();

            // Lists every known stream id, so the receiver can offer them for selection.
            for (int i = 0; i < m_StreamIDclsList.size(); i++) {
                JSONObject arr_stream_json = new JSONObject();
                arr_stream_json.put("id", m_StreamIDclsList.get(i).m_StreamID);
                arr_stream.put(arr_stream_json);
            }
            json1.put("arr_stream", arr_stream);
            json.put("body", json1);
            jsonresult = json.toString();
            Log.i("ActiveMeeting", "jsonresult=" + jsonresult);
            NativeFuncs.nativeSendMtctrlJsonAck(jsonresult.getBytes());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Formats sizes as "W*H", for example 640*480, the same format as the size resource array, so
     * filterUnsupported can compare strings directly.
     */
    private static List<String> sizeListToStringList(
            List<Camera.Size> sizes) {
        List<String> stringList = new ArrayList<String>();
        for (Camera.Size s : sizes) {
            stringList.add(String.format("%d*%d", s.width, s.height));
        }
        return stringList;
    }

    /**
     * Keeps only the listSize entries that appear in strings, in listSize's order. A null or empty
     * list leaves listSize unchanged, so every size stays offered.
     */
    public void filterUnsupported(List<String> strings) {
        if (strings == null || strings.size() <= 0)
            return;
        List<String> list = new ArrayList<String>();
        for (String s : listSize) {
            if (strings.indexOf(s) >= 0)
                list.add(s);
        }
        listSize = list.toArray(new String[list.size()]);
    }

    /**
     * Rebuilds jsonbody from scratch on each call: resource sizes, narrowed to what the camera
     * supports when VidEncWindow.mParameters is available. configEntity.previewSize must be "W*H"
     * with two integers, and vidEncWnd must be non-null.
     */
    public void SetJson() {
        listSize = this.getResources().getStringArray(
                R.array.imm_camara_setting_size_array);
        listrecording_equipment = new String[]{"100"};
        jsonbody = new JsonBody();
        jsonbody.arr_video = new ArrayList<Video>();
        jsonbody.echo_suppression = configEntity.isAECEnable == 0 ? 1 : 0;
        Video video = new Video();
        video.channel = 0;
        video.name = getString(R.string.imm_usbname);
        // For example "1280*720" splits into "1280" and "720".
        String[] wh = getNode(configEntity.previewSize, "*");
        video.width = Integer.parseInt(wh[0]);
        video.height = Integer.parseInt(wh[1]);
        video.bandwidth = vidEncWnd.cameraParamsOrg.flow;
        video.arr_size = new ArrayList<ViewSize>();
        // A failure while reading camera sizes is ignored, and the full resource list is then
        // offered.
        try {
            if (VidEncWindow.mParameters != null) {
                filterUnsupported(sizeListToStringList(VidEncWindow.mParameters
                        .getSupportedPreviewSizes()));
            }
        } catch (Exception e) {
        }
        for (int i = 0; i < listSize.length; i++) {
            ViewSize view = new ViewSize();
            String[] strings = getNode(listSize[i], "*");
            // A resource entry needs a width and a height; an entry without a "*" gives a
            // one-element array, and reading strings[1] then throws.
            if (strings != null) {
                view.width = Integer.parseInt(strings[0]);
                view.height = Integer.parseInt(strings[1]);
                video.arr_size.add(view);
            }
        }
        jsonbody.arr_video.add(video);
    }

    /**
     * Splits s on split and returns null for a null s. Only a match after position 0 counts, so
     * "*5" stays whole. A trailing separator adds no empty part ("a*" gives ["a"]), while adjacent
     * separators do ("a**b" gives "a", "", "b"). An empty s gives an empty array.
     */
    public static String[] getNode(String s, String split) {
        if (s == null) {
            return null;
        }
        Vector<String> values = new Vector<String>();
        int lengOfSplit = split.length();
        int iLoc = 0;
        int iBegin = 0;
        int iEnd = 0;
        while ((iLoc = s.indexOf(split, iBegin)) > 0) {
            iEnd = iLoc;
            String tempString = s.substring(iBegin, iEnd);
            values.addElement(tempString);
            iBegin = iEnd + lengOfSplit;
        }
        if (iBegin < s.length()) {
            iEnd = s.length();
            String tempString = s.substring(iBegin, iEnd);
            values.addElement(tempString);
        }
        String[] strArray = new String[values.size()];
        for (int i = 0; i < values.size(); i++) {
            strArray[i] = values.elementAt(i);
        }
        return strArray;
    }

    /**
     * The sender's nickname is looked up by sendFileSrcID and stays empty if no user matches.
     * Receive asks the native layer to download the file by name and type; refuse only closes the
     * dialog. inflater must be set first.
     */
    public void showRcvFileDialog() {
        final Dialog dlg = new Dialog(ActiveMeeting7Activity.this,
                android.R.style.Theme_Dialog);
        LinearLayout layout = (LinearLayout) inflater.inflate(
                R.layout.imm_sendfile, null);
        String strSender = new String();
        for (UserList.UserInfo info : mUserList.m_usermap.values()) {
            if (info.userID == sendFileSrcID) {
                strSender = info.nickName;
                break;
            }
        }
        ((TextView) layout.findViewById(R.id.imm_sender)).setText(strSender);
        ((TextView) layout.findViewById(R.id.imm_filename))
                .setText(sendFileName);
        ((TextView) layout.findViewById(R.id.imm_filesize)).setText(""
                + sendFileSize + " bytes");
        ((Button) layout.findViewById(R.id.imm_button_receive))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        NativeFuncs.nativeDownloadFile(sendFileName.getBytes(),
                                fileType);
                        dlg.dismiss();
                    }
                });
        ((Button) layout.findViewById(R.id.imm_button_refuse))
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dlg.dismiss();
                    }
                });
        dlg.setContentView(layout);
        dlg.setTitle(R.string.imm_sendfile_title);
        dlg.show();
    }

    /**
     * The scrolling text view that SetcomputeScroll moves.
     */
    private ScrollTextView paomadeng_id;

    public int m_startx;
    int m_textLength;
    int m_displayWidth;

    /**
     * Each call moves the text left by m_RollRate + 3 pixels. Once m_startx reaches -m_textLength,
     * the text is fully off screen, and the call restarts it at m_displayWidth without moving it
     * further. Example: rate 2, width 720, text 300 gives 720, 715, 710 and so on, until the value
     * is at or below -300, then 720 again.
     */
    public void SetcomputeScroll() {
        if (m_startx <= -m_textLength)
            m_startx = m_displayWidth;
        else
            m_startx -= (m_RollRate + 3);

        updateViewPosition(paomadeng_id,
                mParamSet.fpm_text_paomadeng(m_startx));

    }

    /**
     * Posting with no delay defers message 2004 to the handler's thread instead of sending it from
     * the caller's stack; mMainHandler must be non-null.
     */
    public void SetVcR() {
        mMainHandler.postDelayed(_vcR, 0);
    }

}
