package dalbelia.com.dalbelia.meet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.TextView;

import com.gallelor.android.ActiveMeeting7.ActiveMeeting7Activity;
import com.gallelor.android.ActiveMeeting7.Login1Activity;
import com.gallelor.android.ActiveMeeting7.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import cn.com.lanrator.utils.UserLoginTool;
import cn.com.lanrator.vo.RoomVo;
import dalbelia.com.dalbelia.TestSupport;
import dalbelia.com.dalbelia.utils.AppUtils;
import dalbelia.com.dalbelia.vm.TestLiveActivity;
import stub.ShadowNativeFuncs;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowNativeFuncs.class)
public class MeetJoinTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
    }

    /** Joins room 172077 through TestLiveActivity and the engine: the meeting screen after login. */
    static ActiveMeeting7Activity joined() {
        ActivityController<ActiveMeeting7Activity> c = Robolectric.buildActivity(ActiveMeeting7Activity.class, joinIntent());
        ActiveMeeting7Activity meeting = c.setup().get();
        ActivityController<Login1Activity> login = login(meeting);
        TestSupport.waitFor(() -> login.get().isFinishing());
        shadowOf(meeting).receiveResult(login.get().getIntent(), shadowOf(login.get()).getResultCode(),
                shadowOf(login.get()).getResultIntent());
        return meeting;
    }

    /** TestLiveActivity's join button: StartMeeting starts the meeting screen with the room's URI. */
    static Intent joinIntent() {
        TestLiveActivity test = Robolectric.buildActivity(TestLiveActivity.class).setup().get();
        test.findViewById(dalbelia.com.dalbelia.R.id.btn_join).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        final Intent[] started = new Intent[1];
        TestSupport.waitFor(() -> (started[0] = shadowOf(test).getNextStartedActivity()) != null);
        assertEquals(ActiveMeeting7Activity.class.getName(), started[0].getComponent().getClassName());
        assertTrue(started[0].getDataString().contains("RoomID=172077"));
        return started[0];
    }

    /** The meeting screen asks Login1Activity (result 10), which logs in through the engine. */
    static ActivityController<Login1Activity> login(ActiveMeeting7Activity meeting) {
        Intent loginIntent = shadowOf(meeting).getNextStartedActivityForResult().intent;
        assertEquals(Login1Activity.class.getName(), loginIntent.getComponent().getClassName());
        return Robolectric.buildActivity(Login1Activity.class, loginIntent).setup();
    }

    @Test
    public void joinWithRoomPasswordShowsTheRoom() {
        ActiveMeeting7Activity meeting = Robolectric.buildActivity(ActiveMeeting7Activity.class, joinIntent()).setup().get();
        ActivityController<Login1Activity> login = login(meeting);
        TestSupport.waitFor(() -> login.get().isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(login.get()).getResultCode());
        Intent result = shadowOf(login.get()).getResultIntent();
        assertEquals("安全生产直播课堂", result.getStringExtra("roomName"));
        shadowOf(meeting).receiveResult(login.get().getIntent(), Activity.RESULT_OK, result);
        assertEquals("安全生产直播课堂", ActiveMeeting7Activity.mRoomName);
        assertNotNull(ActiveMeeting7Activity.mUserList);
        TestSupport.waitFor(() -> ActiveMeeting7Activity.mUserList.getUserById(9001) != null);
        assertEquals("主讲老师", ActiveMeeting7Activity.mUserList.getUserById(9001).nickName);
        // leaving by the menu's hang-up: the engine logs out and the meeting screen closes
        MeetInMeetingTest.pressMenuItem(meeting, R.id.imm_all_menu_hangup_layout);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(ShadowNativeFuncs.sent.contains("logout"));
        assertTrue(meeting.isFinishing());
    }

    @Test
    public void wrongRoomPasswordShowsTheFailureAndLeaves() {
        Intent join = joinIntent();
        join.setData(android.net.Uri.parse(join.getDataString().replace("ClassPwd=ROOM_PASSWORD", "ClassPwd=wrong")));
        ActiveMeeting7Activity meeting = Robolectric.buildActivity(ActiveMeeting7Activity.class, join).setup().get();
        ActivityController<Login1Activity> login = login(meeting);
        // the failure's dialog, not an earlier one
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).length() > 0);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(login.get().getString(R.string.imm_login_error_userwrong),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(login.get()).getResultCode());
        assertTrue(login.get().isFinishing());
    }

    @Test
    public void liveListJoinGoesThroughGoMeeting() {
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        AppUtils.goMeeting(list, 880001, "S880001", "张三(管理员)");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        final Intent[] started = new Intent[1];
        TestSupport.waitFor(() -> (started[0] = shadowOf(list).getNextStartedActivity()) != null);
        ActiveMeeting7Activity meeting = Robolectric.buildActivity(ActiveMeeting7Activity.class, started[0]).setup().get();
        ActivityController<Login1Activity> login = login(meeting);
        TestSupport.waitFor(() -> login.get().isFinishing());
        assertEquals("安全生产月直播讲座", shadowOf(login.get()).getResultIntent().getStringExtra("roomName"));
        meeting.QuitMeeting();
    }

    @Test
    public void webRoomLookupFindsTheRoomByCid() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        final Message[] got = new Message[1];
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                got[0] = Message.obtain(msg);
            }
        };
        UserLoginTool tool = new UserLoginTool(host, handler);
        tool.setAutoJoinRoom(false);
        tool.EnterMeeting("访客", "master.meetserver.example", "live-172077", "ROOM_PASSWORD");
        TestSupport.waitFor(() -> got[0] != null);
        assertEquals(UserLoginTool.handlerGetRoomIdsuccess, got[0].what);
        assertEquals(172077, ((RoomVo) got[0].obj).roomId);
    }
}
