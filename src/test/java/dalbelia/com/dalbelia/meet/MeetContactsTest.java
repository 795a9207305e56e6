package dalbelia.com.dalbelia.meet;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ExpandableListView;

import com.gallelor.android.ActiveMeeting7.ActiveMeeting7Activity;
import com.gallelor.android.ActiveMeeting7.InviteActivityInput;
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

import cn.com.lanrator.vo.TelPhoneGroup;
import dalbelia.com.dalbelia.TestSupport;
import dalbelia.com.dalbelia.utils.AppUtils;
import stub.ShadowNativeFuncs;

/** The invite dialog lists the contacts of the caller: those of the account that holds its room. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowNativeFuncs.class)
public class MeetContactsTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
    }

    @Test
    public void inviteListsTheCallersContacts() {
        // the live list joins room 880001 (held by the trainer's account) through goMeeting
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        AppUtils.goMeeting(list, 880001, "S880001", "张三");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        final Intent[] started = new Intent[1];
        TestSupport.waitFor(() -> (started[0] = shadowOf(list).getNextStartedActivity()) != null);
        ActiveMeeting7Activity meeting = Robolectric.buildActivity(ActiveMeeting7Activity.class, started[0]).setup().get();
        ActivityController<Login1Activity> login = MeetJoinTest.login(meeting);
        TestSupport.waitFor(() -> login.get().isFinishing());
        shadowOf(meeting).receiveResult(login.get().getIntent(), shadowOf(login.get()).getResultCode(),
                shadowOf(login.get()).getResultIntent());

        meeting.findViewById(R.id.imm_all_menu_attendees_layout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.imm_adduser).performClick();
        Intent start = shadowOf(meeting).getNextStartedActivityForResult().intent;
        InviteActivityInput invite = Robolectric.buildActivity(InviteActivityInput.class, start).setup().get();
        ExpandableListView groups = invite.findViewById(R.id.imm_lv_myroom_myroom);
        TestSupport.waitFor(() -> groups.getExpandableListAdapter() != null);
        assertEquals(1, groups.getExpandableListAdapter().getGroupCount());
        assertEquals("培训部", ((TelPhoneGroup) groups.getExpandableListAdapter().getGroup(0)).cls_name);
        meeting.QuitMeeting();
    }
}
