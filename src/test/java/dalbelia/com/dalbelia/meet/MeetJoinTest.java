/*
 * Drives joining a meeting end to end under Robolectric and checks what the room and its screens
 * show. joinIntent clicks TestLiveActivity's join button and captures the intent StartMeeting
 * produces. joinedScreen starts ActiveMeeting7Activity with that intent, login builds the
 * Login1Activity the meeting screen asked for, and the login's result is handed back to the
 * meeting screen by hand. The tests then read room data from ActiveMeeting7Activity's static
 * fields and the commands ShadowNativeFuncs collected. They also check the port placed in a
 * meeting URI, the wrong-password dialog, and the invite screen's contact groups.
 */
package dalbelia.com.dalbelia.meet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.gallelor.android.ActiveMeeting7.ActiveMeeting7Activity;
import com.gallelor.android.ActiveMeeting7.InviteActivityInput;
import com.gallelor.android.ActiveMeeting7.Login1Activity;
import com.gallelor.android.ActiveMeeting7.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import cn.com.lanrator.utils.StartMeeting;
import cn.com.lanrator.vo.MeetingInfo;
import cn.com.lanrator.vo.TelPhoneGroup;
import dalbelia.com.dalbelia.TestSupport;
import dalbelia.com.dalbelia.utils.AppUtils;
import dalbelia.com.dalbelia.vm.TestLiveActivity;
import stub.ShadowNativeFuncs;

/**
 * ShadowNativeFuncs is installed for every test here; the hang-up test looks for "logout" in its
 * sent collection.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowNativeFuncs.class)
public class MeetJoinTest {

    @Before
    public void setUp() throws Exception {
        // The server is started before each test, ahead of any activity that contacts it.
        TestSupport.startServer();
    }

    /** Joins room 172077 through TestLiveActivity and the engine: the meeting screen after login. */
    static ActiveMeeting7Activity joined() {
        return joined(joinIntent());
    }

    /** The meeting screen that the intent starts, after its login through the engine. */
    static ActiveMeeting7Activity joined(Intent join) {
        return joinedScreen(join).get();
    }

    /** As joined, keeping the meeting screen's controller (to take it through the system's stop). */
    static ActivityController<ActiveMeeting7Activity> joinedScreen(Intent join) {
        TestSupport.enableClicks();
        // setup() runs the screen through create, start and resume, so it has already asked for
        // the login by the time login() reads its next started activity.
        ActivityController<ActiveMeeting7Activity> screen = Robolectric.buildActivity(ActiveMeeting7Activity.class, join).setup();
        ActiveMeeting7Activity meeting = screen.get();
        ActivityController<Login1Activity> login = login(meeting);
        // The result code and intent are read only after the login screen is finishing, so they
        // hold its final answer.
        TestSupport.waitFor(() -> login.get().isFinishing());
        // Robolectric does not pass results between activities by itself, so the login's request
        // intent, result code and result intent are delivered to the meeting screen here.
        shadowOf(meeting).receiveResult(login.get().getIntent(), shadowOf(login.get()).getResultCode(),
                shadowOf(login.get()).getResultIntent());
        // The controller is returned rather than the activity, so a caller can still drive later
        // lifecycle steps.
        return screen;
    }

    /** TestLiveActivity's join button: StartMeeting starts the meeting screen with the room's URI. */
    static Intent joinIntent() {
        TestLiveActivity test = TestSupport.start(TestLiveActivity.class);
        test.findViewById(dalbelia.com.dalbelia.R.id.btn_join).performClick();
        // Two seconds of main-looper idle let the work posted after the click run before the
        // started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent started = TestSupport.next(test);
        // A wrong target or room here would make every test built on joinIntent join the wrong
        // room, so both are checked at the source.
        assertEquals(ActiveMeeting7Activity.class.getName(), started.getComponent().getClassName());
        assertTrue(started.getDataString().contains("RoomID=172077"));
        return started;
    }

    /** The meeting screen asks Login1Activity (result 10), which logs in through the engine. */
    static ActivityController<Login1Activity> login(ActiveMeeting7Activity meeting) {
        // getNextStartedActivityForResult removes the entry it returns, so each requested login
        // can be read once.
        Intent loginIntent = shadowOf(meeting).getNextStartedActivityForResult().intent;
        assertEquals(Login1Activity.class.getName(), loginIntent.getComponent().getClassName());
        return Robolectric.buildActivity(Login1Activity.class, loginIntent).setup();
    }

    @Test
    public void joinWithRoomPasswordShowsTheRoom() {
        ActiveMeeting7Activity meeting = joined();
        assertEquals("安全生产直播课堂", ActiveMeeting7Activity.mRoomName);
        // The user list fills in after the join, so the test waits for user 9001 before reading
        // its nickname.
        TestSupport.waitFor(() -> ActiveMeeting7Activity.mUserList.getUserById(9001) != null);
        assertEquals("主讲老师", ActiveMeeting7Activity.mUserList.getUserById(9001).nickName);
        // leaving by the menu's hang-up: the engine logs out and the meeting screen closes
        MeetInMeetingTest.pressMenuItem(meeting, R.id.imm_all_menu_hangup_layout);
        // Half a second of idle lets the hang-up's posted work reach the engine and finish the
        // screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(ShadowNativeFuncs.sent.contains("logout"));
        assertTrue(meeting.isFinishing());
    }

    /** A meeting server on its own TCP port: the meeting URI carries that port, not the default one. */
    @Test
    public void serverPortOfTheMeetingGoesIntoItsUri() {
        MeetingInfo info = new MeetingInfo();
        // Only the port is set. The surrounding ampersands in the check make 12010 a parameter of
        // its own; "120100" or a trailing value would not match.
        info.servertcpport = "12010";
        StartMeeting start = new StartMeeting();
        start.init(RuntimeEnvironment.getApplication(), info);
        assertTrue(start.getIntent().getDataString().contains("&SrvTCPPort=12010&"));
    }

    @Test
    public void wrongRoomPasswordShowsTheFailureAndLeaves() {
        Intent join = joinIntent();
        // Only the room password is replaced. If the URI stopped containing
        // ClassPwd=ROOM_PASSWORD, replace would change nothing and the test would join with the
        // right password.
        join.setData(android.net.Uri.parse(join.getDataString().replace("ClassPwd=ROOM_PASSWORD", "ClassPwd=wrong")));
        // No login result is fed back here; the test watches the login screen itself.
        ActiveMeeting7Activity meeting = TestSupport.start(ActiveMeeting7Activity.class, join);
        ActivityController<Login1Activity> login = login(meeting);
        // the failure's dialog, not an earlier one
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).length() > 0);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The text is compared with the login screen's own imm_login_error_userwrong string, so
        // any other failure message fails the test.
        assertEquals(login.get().getString(R.string.imm_login_error_userwrong),
                TestSupport.text(dialog.findViewById(android.R.id.message)));
        // Confirming the dialog ends the login: the screen finishes with RESULT_CANCELED as its
        // result code.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(login.get()).getResultCode());
        assertTrue(login.get().isFinishing());
    }

    /** The live list joins room 880001 (held by the trainer's account) through goMeeting; the invite lists that account's contacts. */
    @Test
    public void liveListJoinGoesThroughGoMeetingAndInvitesTheCallersContacts() {
        // A bare Activity serves only as the caller of goMeeting; the intent it starts is what
        // joined() takes through the login.
        Activity list = TestSupport.start(Activity.class);
        AppUtils.goMeeting(list, 880001, "S880001", "张三(管理员)");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        ActiveMeeting7Activity meeting = joined(TestSupport.next(list));
        assertEquals("安全生产月直播讲座", ActiveMeeting7Activity.mRoomName);
        // The attendees dialog's add-user button starts InviteActivityInput for a result, and that
        // request intent is built into the invite screen directly.
        meeting.findViewById(R.id.imm_all_menu_attendees_layout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.imm_adduser).performClick();
        InviteActivityInput invite = Robolectric.buildActivity(InviteActivityInput.class, shadowOf(meeting).getNextStartedActivityForResult().intent).setup().get();
        ExpandableListView groups = invite.findViewById(R.id.imm_lv_myroom_myroom);
        // The adapter appears only once the contacts are loaded, so the group count is read after
        // it is set.
        TestSupport.waitFor(() -> groups.getExpandableListAdapter() != null);
        assertEquals(1, groups.getExpandableListAdapter().getGroupCount());
        assertEquals("培训部", ((TelPhoneGroup) groups.getExpandableListAdapter().getGroup(0)).cls_name);
        meeting.QuitMeeting();
    }
}
