/*
 * Builds a scheme-style meeting URI from MeetingInfo and launches ActiveMeeting7Activity with it,
 * with the launch run as a task on the shared thread pool. start shows a progress dialog and
 * schedules the launch two seconds later through the handler, startByService launches at once, and
 * init only stores the data for getIntent. Each launch task posts START_OK back to the handler,
 * which dismisses the dialog. m_info and m_context are set by start, startByService or init and
 * must be set before getURL or getIntent runs. The no-argument Handler binds to the constructing
 * thread's looper, so instances must be created on a thread that has one.
 */
package cn.com.lanrator.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import cn.com.lanrator.vo.MeetingInfo;

import com.belrelor.android.Natives.NativeFuncs;
import com.belrelor.android.Natives.UserLoginStatusCls;
import com.gallelor.android.ActiveMeeting7.ActiveMeeting7Activity;
import com.gallelor.android.ActiveMeeting7.R;

import java.net.URLEncoder;

public class StartMeeting {

    protected final String TAG = "StartMeeting";

    MeetingInfo m_info;

    Context m_context;

    /**
     * Fixed UDP port written into every generated URI.
     */
    private final String serverudpport = "8000";

    private ThreadPoolManager threadPoolManager;

    private static final int START_OK = 1;
    private ProgressDialog progressDialog = null;

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case START_OK:
                    try {
                        if (progressDialog != null) {
                            // Nulling the field makes the next showProgressDialog build a fresh
                            // dialog instead of reusing a dismissed one.
                            progressDialog.dismiss();
                            progressDialog = null;
                        }
                    } catch (Exception e) {

                    }
                    break;
                case handler_slowlyStartMeeting:
                    // Drops any still-queued delayed runnable so one message leads to one launch.
                    handler.removeCallbacks(slowlyStartMeetingStatusRunnable);
                    SetStartMeeting();
                    break;
            }
        }
    };

    public final int handler_slowlyStartMeeting = 0x23;

    /**
     * Runs on the handler's thread after the delay set in start and only posts a message; the
     * launch itself happens in handleMessage.
     */
    public Runnable slowlyStartMeetingStatusRunnable = new Runnable() {
        @Override
        public void run() {
            Message message = new Message();
            message.what = handler_slowlyStartMeeting;
            handler.sendMessage(message);
        }
    };

    /**
     * The URI is built on the calling thread, while startActivity runs on a pool thread.
     */
    public void SetStartMeeting() {
        String point = getURL();
        StartTask task = new StartTask(m_context, point.toString());
        threadPoolManager.addTask(task);
    }

    class StartTask implements Runnable {
        private Context context;
        private String meetingUrl;

        public StartTask(Context context, String meetingUrl) {
            this.context = context;
            this.meetingUrl = meetingUrl;
        }

        @Override
        public void run() {
            Message msg = new Message();

            Intent intent = new Intent();
            // NEW_TASK lets the launch work when the context is not an activity, such as a
            // service.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setClass(context, ActiveMeeting7Activity.class);
            intent.setData(Uri.parse(meetingUrl));

            try {
                context.startActivity(intent);
            } catch (Exception e) {
                // A failed launch is only logged; the finally block still reports START_OK so the
                // dialog is dismissed either way.
                Log.e(TAG, e.getLocalizedMessage());
            } finally {
                msg.what = START_OK;
                // Sent from the pool thread to the handler's looper, so the dialog is dismissed on
                // that thread.
                StartMeeting.this.handler.sendMessage(msg);
            }

        }

    }

    /**
     * Builds the same launch intent as StartTask without starting it, leaving the launch to the
     * caller; requires init or a start call first.
     */
    public Intent getIntent() {
        Intent i = new Intent();
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.setClass(m_context, ActiveMeeting7Activity.class);
        i.setData(Uri.parse(getURL()));
        return i;
    }

    private String getURL() {
        String SrvIP = this.m_info.srvIP;
        // Changes m_info as a side effect: for any other host the enterprise name is cleared and
        // serverUTF8 forced to 0.
        if (SrvIP.contains("master.liveuc.net")) {
            this.m_info.head = "liveuc";
        } else {
            this.m_info.head = "activemeeting";
            this.m_info.enterprisename = "";
            this.m_info.serverUTF8 = 0;
        }
        String head = this.m_info.head;
        String enterprisename = UserLoginStatusCls.encodeValue(this.m_info.enterprisename);
        String nickName = this.m_info.nickname;
        String userName = this.m_info.username;
        String userPass = UserLoginStatusCls.encodeValue(this.m_info.userpass);
        String roomPass = UserLoginStatusCls.encodeValue(this.m_info.roompass);
        try {
            // Nickname and user name are URL-encoded as UTF-8, e.g. "a b" becomes "a+b"; an empty
            // user name falls back to the encoded nickname, and if encoding throws, the raw values
            // are kept.
            nickName = URLEncoder.encode(this.m_info.nickname, "utf-8");
            userName = !"".equals(userName) ? URLEncoder.encode(
                    this.m_info.username, "utf-8") : nickName;
        } catch (Exception e) {
        }

        // Result has the form head:key=value&key=value, e.g.
        // "activemeeting:SrvIP=<server>&SrvUDPPort=8000&SrvTCPPort=<port>&...".
        StringBuilder point = new StringBuilder(head + ":");
        point.append("SrvIP=" + SrvIP + "&SrvUDPPort=" + this.serverudpport
                + "&SrvTCPPort=" + this.m_info.servertcpport);
        point.append("&Password=" + userPass + "&RoomID="
                + this.m_info.roomId + "&UserType=" + this.m_info.userType);
        point.append("&AnonymousUser=" + this.m_info.isAnonymous);
        point.append("&ClassPwd=" + roomPass + "&ServerUTF8="
                + this.m_info.serverUTF8 + "&NameUTF8=" + 2);
        point.append("&nickname=" + nickName);
        // EnterpriseName, and below the three master_ip values, appear only under the liveuc head;
        // LiveUCSrvIP is always the server address.
        if (head.equals("liveuc")) {
            point.append("&EnterpriseName=" + enterprisename);
        }
        point.append("&LiveUCSrvIP=" + SrvIP);
        point.append("&AppVer=" + 2);
        point.append("&UserName=" + userName);
        if (head.equals("liveuc")) {
            point.append("&master_ip0=" + this.m_info.master_ip0);
            point.append("&master_ip1=" + this.m_info.master_ip1);
            point.append("&master_ip2=" + this.m_info.master_ip2);
        }
        return point.toString();
    }

    public StartMeeting() {
        NativeFuncs.init();
        threadPoolManager = ThreadPoolManager.getInstance();
    }

    public void start(Context context, MeetingInfo meetingInfo) {
        // Without network the call returns silently: no dialog, no launch and m_info is not
        // updated.
        if (!HttpUtil.hasNetwork(context)) {
            return;
        }
        m_info = meetingInfo;
        m_context = context;
        // Clearing first means repeated start calls within two seconds still give a single launch,
        // two seconds after the last call.
        handler.removeCallbacks(slowlyStartMeetingStatusRunnable);
        handler.postDelayed(slowlyStartMeetingStatusRunnable, 2000);
        showProgressDialog(m_context);
    }

    public void startByService(Context context, MeetingInfo meetingInfo) {
        if (!HttpUtil.hasNetwork(context)) {
            return;
        }

        m_info = meetingInfo;
        m_context = context;

        // Launches immediately with no dialog and no delay.
        SetStartMeeting();
    }

    public void init(Context context, MeetingInfo meetingInfo) {
        m_info = meetingInfo;
        m_context = context;
    }

    protected void showProgressDialog(Context context) {
        // An undismissed dialog is reused and shown again with the same message.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(context);
        }
        progressDialog.setMessage(context
                .getString(R.string.imm_meeting_is_starting));
        Window window = progressDialog.getWindow();// 对话框的窗口
        WindowManager.LayoutParams lp = window.getAttributes();// 对话框的窗口的属性
        // Alpha 0.6 makes the dialog window partly see-through.
        lp.alpha = 0.6f;// 设置透明度
        window.setAttributes(lp);// 设置到窗口中
        progressDialog.show();
    }


}
