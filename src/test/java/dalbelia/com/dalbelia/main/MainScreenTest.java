/*
 * Covers the main screen against the stub server. Logged out, it shows banner and course pictures,
 * and its tabs send the user to login. Logged in, the unread count, the message list, details and
 * deletion are checked, and the view of each is read from the screen or from the fragment manager.
 * The version check and the study-plan prompt run when the screen starts. They are set up by
 * editing the stub database before the screen opens, so start-up sees the change.
 */
package dalbelia.com.dalbelia.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.nostra13.universalimageloader.core.ImageLoader;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.TestSupport;
import dalbelia.com.dalbelia.vm.login.LoginActivity;
import dalbelia.com.dalbelia.vm.main.MainActivity;
import dalbelia.com.dalbelia.vm.main.fragment.HomeFragment;
import dalbelia.com.dalbelia.vm.message.MessageDetailsActivity;
import dalbelia.com.dalbelia.vm.plan.StudyPlanActivity;
import dalbelia.com.dalbelia.widget.ChickUpDateDialog;
import dalbelia.com.dalbelia.widget.OpenStudyPlanDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stub.StubServer;

/** The main screen: log-in rule of the tabs, unread count, message list, details and delete, version check. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
    }

    @Test
    public void homeShowsPicturesAndTabsNeedLogIn() {
        MainActivity main = TestSupport.start(MainActivity.class);
        ListView courses = main.findViewById(R.id.pl_home_show);
        // Waits for six course rows and at least one laid-out child, since getChildAt(0) below
        // needs a real view.
        TestSupport.waitFor(() -> courses.getCount() == 6 && courses.getChildCount() > 0);
        // The banner's first child is read as the pager holding one ImageView per picture.
        ViewGroup pager = (ViewGroup) ((ViewGroup) main.findViewById(R.id.home_banner)).getChildAt(0);
        ImageView cover = courses.getChildAt(0).findViewById(R.id.iv_home_item_img);
        // Waits until both the first banner page and the first course cover hold a BitmapDrawable,
        // that is, until their pictures were loaded.
        TestSupport.waitFor(() -> pager.getChildCount() > 0 && ((ImageView) pager.getChildAt(0)).getDrawable() instanceof BitmapDrawable
                && cover.getDrawable() instanceof BitmapDrawable);
        // a picture path that no row names answers 404: the app's image loader gets no picture
        assertNull(ImageLoader.getInstance().loadImageSync("http://media.example/course/99.jpg"));
        // With no user, the unread badge stays hidden, and each of the three tabs starts
        // LoginActivity.
        assertEquals(View.GONE, main.findViewById(R.id.message_num).getVisibility());
        main.findViewById(R.id.ly_message).performClick();
        assertEquals(LoginActivity.class.getName(), TestSupport.nextName(main));
        main.findViewById(R.id.ly_consult).performClick();
        assertEquals(LoginActivity.class.getName(), TestSupport.nextName(main));
        main.findViewById(R.id.ly_home_course).performClick();
        assertEquals(LoginActivity.class.getName(), TestSupport.nextName(main));
    }

    @Test
    public void recreatedMainKeepsOneHomeFragment() {
        // as TestSupport.start, but keeping the controller that recreates the screen (e.g. after a rotation)
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, TestSupport.intent(MainActivity.class)).setup();
        // Recreating builds the screen again. The fragment count below must stay at one
        // HomeFragment, so a second home fragment added on restore would fail.
        main.recreate();
        long homes = main.get().getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof HomeFragment).count();
        assertEquals(1, homes);
    }

    @Test
    public void messageListDetailsAndDelete() throws Exception {
        // User 1 has three messages, two of them unread, so the badge shows 2.
        TestSupport.loginAs(1);
        MainActivity main = TestSupport.start(MainActivity.class);
        TextView count = main.findViewById(R.id.message_num);
        TestSupport.waitFor(() -> count.getVisibility() == View.VISIBLE);
        assertEquals("2", count.getText().toString());
        main.findViewById(R.id.ly_message).performClick();
        // Idling runs the posted tab switch, so the message fragment has a view before messageList
        // reads it.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ListView list = messageList(main);
        TestSupport.rows(list, 3);

        // 最新的在前：点击打开详情，详情读后未读数减一
        list.performItemClick(null, 0, 0);
        Intent intent = TestSupport.next(main);
        // Newest first, so position 0 is message 102.
        assertEquals(102, intent.getIntExtra("message_id", 0));
        MessageDetailsActivity details = TestSupport.start(MessageDetailsActivity.class, intent);
        TextView title = details.findViewById(R.id.tv_details_title);
        TestSupport.waitFor(() -> "考试提醒".equals(title.getText().toString()));
        assertEquals("安全知识考试将于下周一开始。", TestSupport.text(details.findViewById(R.id.tv_details_content)).trim());
        // Opening the details marks the message read in the stub database; polled because the
        // update is asynchronous.
        TestSupport.waitFor(() -> TestSupport.dbRow("messages", "messageId", 102).getIntValue("isRead") == 1);

        // 长按删除两条：每次删除的都是所点的那条
        deleteItem(list, 1);
        TestSupport.waitFor(() -> list.getCount() == 2);
        assertNull(TestSupport.dbRow("messages", "messageId", 101));
        deleteItem(list, 1);
        TestSupport.waitFor(() -> list.getCount() == 1);
        assertNull(TestSupport.dbRow("messages", "messageId", 103));
        assertEquals(102, ((dalbelia.com.dalbelia.http.entity.MessageListResp.DataListBean) list.getItemAtPosition(0)).getMessageId());
    }

    @Test
    public void versionCheckOnStart() throws Exception {
        // The permissions are granted before the screen starts, so its start-up steps run with
        // them already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // Adds version code 2 with forceUpdate 1 before start-up, so the start-up check finds a
        // newer version.
        StubServer.db().getJSONArray("appVersions").add(JSONObject.parseObject(
                "{\"verCode\":2,\"verName\":\"1.1\",\"verDesc\":\"修复问题\",\"path\":\"/app/1.1.apk\",\"publishTime\":\"2024-06-01\",\"forceUpdate\":1}"));
        TestSupport.start(MainActivity.class);
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof ChickUpDateDialog);
        ChickUpDateDialog dialog = (ChickUpDateDialog) ShadowDialog.getLatestDialog();
        assertEquals("1.1", TestSupport.text(dialog.findViewById(R.id.tv_update_ver_name)));
        // A forced update hides the dialog's cancel button.
        assertEquals(View.GONE, dialog.findViewById(R.id.tv_update_cancel).getVisibility());
    }

    @Test
    public void currentVersionThenStudyPlanPrompt() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        TestSupport.loginAs(2);
        // Edits the second row of the stub users table before the screen starts, so the start-up
        // query returns a study plan.
        JSONObject user = (JSONObject) StubServer.db().getJSONArray("users").get(1);
        user.put("studyPlanType", 1);
        user.put("studyPlanTitle", "年度安全学习计划");
        MainActivity main = TestSupport.start(MainActivity.class);
        // With no newer version in the table, the study-plan dialog shows, and its go-learn button
        // opens StudyPlanActivity.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof OpenStudyPlanDialog);
        assertEquals("年度安全学习计划", TestSupport.text(ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)));
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_go_learn).performClick();
        assertEquals(StudyPlanActivity.class.getName(), TestSupport.nextName(main));
    }

    private static ListView messageList(MainActivity main) {
        // Fragment index 1 is read as the message tab's fragment; its list reuses the id
        // pl_home_show. This depends on the order in which fragments were added.
        View fragmentView = main.getSupportFragmentManager().getFragments().get(1).getView();
        return fragmentView.findViewById(R.id.pl_home_show);
    }

    private static void deleteItem(ListView list, int position) {
        // Calls the long-click listener directly, with a null view, then confirms in the delete
        // dialog that just opened.
        list.getOnItemLongClickListener().onItemLongClick(list, null, position, 0);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete_yes).performClick();
    }
}
