/*
 * Drives a joined meeting screen with NativeFuncs shadowed by ShadowNativeFuncs. Each string in
 * that shadow's sent list is read as a command the app passed to the engine. Every test starts
 * from MeetJoinTest.joined or joinedScreen. Engine events are faked by calling the NativeFuncs
 * callbacks directly. Afterwards the main looper is idled so that the UI work they post runs. Most
 * presses go through press, which touches the root view at the target's centre, so a hidden or
 * unlaid view fails instead of being clicked.
 */
package dalbelia.com.dalbelia.meet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.belrelor.android.Natives.ConfigInfo;
import com.belrelor.android.Natives.NativeFuncs;
import com.gallelor.android.ActiveMeeting7.ActiveMeeting7Activity;
import com.gallelor.android.ActiveMeeting7.CallPhoneActivity;
import com.gallelor.android.ActiveMeeting7.InviteActivityInput;
import com.gallelor.android.ActiveMeeting7.R;
import com.gallelor.android.ActiveMeeting7.UserStatus;
import com.gallelor.android.domain.ConfigService;
import com.gallelor.android.ewb.SurfaceEwb;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import dalbelia.com.dalbelia.TestSupport;
import stub.ShadowNativeFuncs;
import stub.StubServer;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowNativeFuncs.class)
public class MeetInMeetingTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
    }

    @Test
    public void attendeeListThenInviteContactsAndTypedNumber() {
        ActiveMeeting7Activity meeting = MeetJoinTest.joined();
        pressMenuItem(meeting, R.id.imm_all_menu_attendees_layout);
        Dialog attendees = ShadowDialog.getLatestDialog();
        ListView users = attendees.findViewById(R.id.imm_gridview_meetingid);
        // The attendee dialog lists two users and shows the online count to match.
        assertEquals(2, users.getAdapter().getCount());
        assertEquals("在线人数：2", TestSupport.text(attendees.findViewById(R.id.imm_tvCount)));

        press(attendees.findViewById(R.id.imm_adduser));
        // The invite screen is started for a result, so it is read with
        // getNextStartedActivityForResult.
        Intent start = shadowOf(meeting).getNextStartedActivityForResult().intent;
        InviteActivityInput invite = TestSupport.start(InviteActivityInput.class, start);
        ExpandableListView groups = invite.findViewById(R.id.imm_lv_myroom_myroom);
        // The adapter is set once the contacts load, so the test waits before counting groups.
        TestSupport.waitFor(() -> groups.getExpandableListAdapter() != null);
        assertEquals(2, groups.getExpandableListAdapter().getGroupCount());
        // pick 张三 (first contact of the first group) and type another number
        groups.performItemClick(null, 1, 0);
        ((EditText) invite.findViewById(R.id.imm_login_et_username_input)).setText("13900000099");
        invite.findViewById(R.id.imm_add_phone_id).performClick();
        invite.findViewById(R.id.imm_but_join_join_input).performClick();
        TestSupport.waitFor(() -> invite.isFinishing());
        JSONObject sent = (JSONObject) StubServer.db().getJSONArray("meetInvites").get(0);
        assertEquals(172077, sent.getIntValue("roomId"));
        assertTrue(sent.getString("attendees").contains("13800000011"));
        // The stored invite carries the room id, and an attendees string holding both the picked
        // contact's number and the typed one.
        assertTrue(sent.getString("attendees").contains("13900000099"));
        meeting.QuitMeeting();
    }

    @Test
    public void settingsSaveTheShowVideoInfoChoice() {
        ActiveMeeting7Activity meeting = MeetJoinTest.joined();
        shadowOf(Looper.getMainLooper()).idle();   // the engine's late callbacks first
        // Reads the saved value before the toggle, so the check works whichever way the value
        // starts.
        boolean before = ConfigService.LoadConfig(meeting).isShowVideoInfo;
        pressMenuItem(meeting, R.id.imm_all_menu_setting_layout);
        Dialog settings = ShadowDialog.getLatestDialog();
        ViewGroup row = settings.findViewById(R.id.imm_linearLayoutsetshowvideo);
        assertEquals("显示视频信息", ((TextView) row.getChildAt(0)).getText().toString());
        press(row);
        press(settings.findViewById(R.id.imm_set_layout1_ok));
        // Pressing the row toggles the choice and OK saves it, so the loaded value must be the
        // opposite.
        assertEquals(!before, ConfigService.LoadConfig(meeting).isShowVideoInfo);
        meeting.QuitMeeting();
    }

    @Test
    public void chooseAnotherReceivedStream() {
        ActiveMeeting7Activity meeting = MeetJoinTest.joined();
        // Waits until two received streams are listed before opening the dialog.
        TestSupport.waitFor(() -> ActiveMeeting7Activity.m_StreamIDclsList.size() == 2);
        shadowOf(Looper.getMainLooper()).idle();
        pressMenuItem(meeting, R.id.imm_all_menu_video_model_layout);
        Dialog streams = ShadowDialog.getLatestDialog();
        ListView list = streams.findViewById(R.id.lv_stream_listview);
        assertEquals(2, list.getAdapter().getCount());
        press(list.getChildAt(1).findViewById(R.id.rb_light));
        press(streams.findViewById(R.id.imm_but_join_ok));
        shadowOf(Looper.getMainLooper()).idle();
        // Picking the second row's radio button and pressing OK sends the command for stream 2.
        assertTrue(ShadowNativeFuncs.sent.contains("stream 2"));
        meeting.QuitMeeting();
    }

    @Test
    public void onlyTheSpeakerDrawsOnTheWhiteboard() {
        ActiveMeeting7Activity meeting = MeetJoinTest.joined();
        shadowOf(Looper.getMainLooper()).idle();
        pressMenuItem(meeting, R.id.imm_all_menu_electronic_whiteboard);
        SurfaceEwb board = ActiveMeeting7Activity.surfaceEwb;
        // Counts the commands sent so far; only later ones are compared.
        int before = ShadowNativeFuncs.sent.size();
        // open the tools (bottom-left button), then draw a stroke: an attendee sends nothing
        touch(board, MotionEvent.ACTION_DOWN, 5, board.getHeight() - 5);
        // A tap near the bottom-left corner opens the drawing tools.
        touch(board, MotionEvent.ACTION_UP, 5, board.getHeight() - 5);
        stroke(board);
        assertEquals(before, ShadowNativeFuncs.sent.size());

        // the teacher makes this user the speaker (user status 5: id, ST_SPEAKER, on)
        int me = UserStatus.mMyUserID;
        // The first four bytes hold this user's id, low byte first, from the shifts of me; the
        // rest is as the comment above says.
        byte[] status = {(byte) me, (byte) (me >> 8), (byte) (me >> 16), (byte) (me >> 24), 0, 0, 0x10, 0, 1};
        NativeFuncs.callbackStatus(status, status.length, ConfigInfo.CNTS_UserStatus);
        shadowOf(Looper.getMainLooper()).idle();
        stroke(board);
        // Exactly one command is sent for the stroke, and it begins with ewb.
        assertEquals(before + 1, ShadowNativeFuncs.sent.size());
        assertTrue(ShadowNativeFuncs.sent.get(before).startsWith("ewb "));

        // the same stroke drawn by the teacher (user 9001) comes in and is added to the board
        int shapes = board.getmListGraph().size();
        // Four leading bytes come before a copy of the last sent stroke. in[8] and in[9] are
        // therefore its bytes 4 and 5, set to 9001 low byte first: 41 and 35.
        byte[] in = new byte[4 + ShadowNativeFuncs.lastEwb.length];
        System.arraycopy(ShadowNativeFuncs.lastEwb, 0, in, 4, ShadowNativeFuncs.lastEwb.length);
        in[8] = (byte) 9001;
        in[9] = (byte) (9001 >> 8);
        NativeFuncs.callbackEWBData(in, in.length, 8);
        shadowOf(Looper.getMainLooper()).idle();
        // The incoming stroke adds one shape to the board's list.
        assertEquals(shapes + 1, board.getmListGraph().size());
        meeting.QuitMeeting();
    }

    /**
     * A stroke from (200,100) through (250,150) to (300,200), then an idle so the board's posted
     * work runs.
     */
    private static void stroke(View board) {
        touch(board, MotionEvent.ACTION_DOWN, 200, 100);
        touch(board, MotionEvent.ACTION_MOVE, 250, 150);
        touch(board, MotionEvent.ACTION_UP, 300, 200);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void touch(View v, int action, float x, float y) {
        // Down time and event time are the same, and the meta state is 0.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }

    /** As a user does: a tap on the video brings up the menu bar, then the item is pressed where it shows. */
    static void pressMenuItem(ActiveMeeting7Activity meeting, int id) {
        View screen = meeting.getWindow().getDecorView();
        if (!meeting.findViewById(id).isShown()) {
            touch(screen, MotionEvent.ACTION_DOWN, screen.getWidth() / 2f, screen.getHeight() * 3 / 4f);
            touch(screen, MotionEvent.ACTION_UP, screen.getWidth() / 2f, screen.getHeight() * 3 / 4f);
        }
        press(meeting.findViewById(id));
    }

    /** The view must show, with a size; a touch at its centre goes through its window as a finger's would. */
    static void press(View v) {
        // Idles first so layout and posted work are done; the idle at the end runs the work the
        // click posts.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(v.isShown());
        assertTrue(v.getWidth() > 0 && v.getHeight() > 0);
        int[] at = new int[2];
        // Window coordinates are used because the touch goes to the root view.
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f;
        float y = at[1] + v.getHeight() / 2f;
        touch(v.getRootView(), MotionEvent.ACTION_DOWN, x, y);
        touch(v.getRootView(), MotionEvent.ACTION_UP, x, y);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void backShowsTheExitDialogThatStaysOrLeaves() {
        ActiveMeeting7Activity meeting = MeetJoinTest.joined();
        shadowOf(Looper.getMainLooper()).idle();
        // Only a key-down is sent, and it opens the exit dialog.
        meeting.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Dialog exit = ShadowDialog.getLatestDialog();
        TextView leave = exit.findViewById(R.id.exitok);
        TextView stay = exit.findViewById(R.id.exitcancel);
        assertEquals("退出", leave.getText().toString());
        assertEquals("取消", stay.getText().toString());
        press(stay);
        // Cancel closes the dialog and keeps the meeting screen.
        assertFalse(exit.isShowing());
        assertFalse(meeting.isFinishing());

        meeting.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        press(ShadowDialog.getLatestDialog().findViewById(R.id.exitok));
        // Allows 500 ms for the delayed logout and finish after exit is pressed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(ShadowNativeFuncs.sent.contains("logout"));
        assertTrue(meeting.isFinishing());
    }

    @Test
    public void destroyedBySystemInTheMeetingLogsOut() {
        ActivityController<ActiveMeeting7Activity> screen = MeetJoinTest.joinedScreen(MeetJoinTest.joinIntent());
        shadowOf(Looper.getMainLooper()).idle();
        int before = ShadowNativeFuncs.sent.size();
        // the system ends the screen in the meeting; the user never pressed exit
        screen.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Only commands sent after the count above are searched, so a logout sent earlier cannot
        // pass the check.
        assertTrue(ShadowNativeFuncs.sent.subList(before, ShadowNativeFuncs.sent.size()).contains("logout"));
    }

    @Test
    public void headsetPlugTurnsTheSpeakerphoneOffAndUnplugOn() {
        ActiveMeeting7Activity meeting = MeetJoinTest.joined();
        AudioManager audio = (AudioManager) meeting.getSystemService(Context.AUDIO_SERVICE);
        meeting.sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 1));
        shadowOf(Looper.getMainLooper()).idle();
        // A headset plug with state 1 turns the speakerphone off; state 0 turns it back on.
        assertFalse(audio.isSpeakerphoneOn());
        meeting.sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(audio.isSpeakerphoneOn());
        meeting.QuitMeeting();
    }

    @Test
    public void callPhoneIntoTheMeeting() {
        ActiveMeeting7Activity meeting = MeetJoinTest.joined();
        CallPhoneActivity call = TestSupport.start(CallPhoneActivity.class);
        ((EditText) call.findViewById(R.id.imm_call_phone_editid)).setText("13900000088");
        call.findViewById(R.id.imm_call_phone_id).performClick();
        assertTrue(call.isFinishing());
        // The typed number is sent with a leading 0, and the call screen finishes itself at once.
        assertTrue(ShadowNativeFuncs.sent.contains("call 013900000088"));
        TestSupport.waitToast("拨号成功");
        meeting.QuitMeeting();
    }

    @Test
    public void kickedOutCountsDownAndLeaves() {
        ActiveMeeting7Activity meeting = MeetJoinTest.joined();
        // the meeting server puts this user out of the room
        NativeFuncs.callbackStatus(new byte[4], 4, ConfigInfo.CNTS_KICKOUT);
        shadowOf(Looper.getMainLooper()).idle();
        TextView text = ShadowDialog.getLatestDialog().findViewById(R.id.imm_please_quit_id);
        assertTrue(text.getText().toString().startsWith(meeting.getString(R.string.imm_please_quit)));
        assertTrue(ShadowNativeFuncs.sent.contains("logout"));
        // Allows six seconds for the countdown, after which the screen finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertTrue(meeting.isFinishing());
    }
}
