/*
 * Tests the hazard-report screens against the server from TestSupport, checking each outcome on
 * screen and in the hidds row read through hidd. The tests move rows through STATE values. A new
 * report is stored at 1 and a draft rectified on the spot at 3. A rejection returns a row to 1,
 * rectification feedback sets 2, and a passing review sets 3. reviewRejectsThenPasses switches
 * between users 1 and 2 to take hazard 103 through review, feedback and a second review. choose
 * picks items from the alert dialogs that the form's selector rows open.
 */
package dalbelia.com.dalbelia.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.widget.EditText;
import android.widget.ListView;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.TestSupport;
import dalbelia.com.dalbelia.vm.more.AddInvActivity;
import dalbelia.com.dalbelia.vm.more.ChangeInvActivity;
import dalbelia.com.dalbelia.vm.more.ExamineActivity;
import dalbelia.com.dalbelia.vm.more.InvestigationListActivity;
import dalbelia.com.dalbelia.widget.StarBar;

import com.alibaba.fastjson.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

/** 隐患排查：列表与筛选、删除草稿、上报、审核、整改反馈、详情。 */
@RunWith(RobolectricTestRunner.class)
public class HazardTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
        TestSupport.loginAs(1);
    }

    /**
     * Looks up a hazard by its ID column; listFiltersAndDeletesDraft expects null once the row is
     * deleted.
     */
    private static JSONObject hidd(int id) {
        return TestSupport.dbRow("hidds", "ID", id);
    }

    @Test
    public void listFiltersAndDeletesDraft() {
        InvestigationListActivity a = TestSupport.start(InvestigationListActivity.class);
        ListView list = a.findViewById(R.id.pl_inv_show);
        TestSupport.rows(list, 4);
        // Row 1 is already reported, so a long press is refused with the not_delete toast instead
        // of opening the delete dialog.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 1, 0);      // 已上报的不能删
        assertEquals(a.getString(R.string.not_delete), TestSupport.toast());
        a.findViewById(R.id.tv_filter).performClick();
        // The filter popup's tv_1 entry leaves one row, a draft, whose long press opens the delete
        // confirmation.
        shadowOf(a.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_1).performClick();
        TestSupport.rows(list, 1);
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_delete_yes).performClick();
        TestSupport.rows(list, 0);
        assertNull(hidd(101));
    }

    @Test
    public void reportNewHazardToDutyUser() {
        AddInvActivity a = TestSupport.start(AddInvActivity.class);
        ((EditText) a.findViewById(R.id.et_problem_please)).setText("二号门");
        ((EditText) a.findViewById(R.id.et_problem_desc)).setText("地面油污");
        // Committing before location, property and duty user are chosen is refused with
        // choose_all_please.
        a.findViewById(R.id.btn_commit).performClick();
        assertEquals(a.getString(R.string.choose_all_please), TestSupport.toast());
        choose(a, R.id.rl_chick_please, 0);
        // Item 1 of the property list is stored as propertyId 22, and item 0 of the duty list
        // shows 张三 and is stored as dutyUserId 2.
        choose(a, R.id.rl_problem_pro, 1);
        choose(a, R.id.rl_person_liable, 0);
        // 相册选一张现场照片
        Uri picked = Uri.parse("content://media/external/images/media/9");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A real 60x60 PNG is registered under the media URI, so reading the picked image through
        // the content resolver returns image bytes.
        Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        shadowOf(a.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(png.toByteArray()));
        a.findViewById(R.id.iv_pic_one).performClick();
        // pop_second_show starts an activity for a result, which is answered with the picked URI
        // as its data.
        shadowOf(a.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.pop_second_show).performClick();
        ShadowActivity.IntentForResult gallery = shadowOf(a).getNextStartedActivityForResult();
        shadowOf(a).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals("张三", TestSupport.text(a.findViewById(R.id.tv_person_liable)));
        a.findViewById(R.id.btn_commit).performClick();
        TestSupport.waitFor(a::isFinishing);
        // The new report gets ID 105, and its first scene photo is stored as
        // /upload/hidd/105_0.png.
        JSONObject h = hidd(105);
        assertEquals(1, h.getIntValue("STATE"));
        assertEquals("2", h.getString("dutyUserId"));
        assertEquals("22", h.getString("propertyId"));
        assertEquals("地面油污", h.getString("DESCR"));
        assertEquals("/upload/hidd/105_0.png", h.getJSONArray("sceneList").getJSONObject(0).getString("path"));
        ListView list = TestSupport.start(InvestigationListActivity.class).findViewById(R.id.pl_inv_show);
        // The list now has five rows, with the new report in row 0.
        TestSupport.rows(list, 5);
        assertEquals("地面油污", TestSupport.text(TestSupport.row(list, 0).findViewById(R.id.tv_title)));
    }

    private void choose(Activity a, int row, int item) {
        // The latest alert dialog may still be one from an earlier choice. Comparing against it
        // tells when the clicked row's own dialog has opened.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        a.findViewById(row).performClick();
        TestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
        // clickOnItem selects the item at that index of the dialog's list.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
    }

    @Test
    public void draftRectifiedOnTheSpotEndsDone() {
        AddInvActivity a = TestSupport.start(AddInvActivity.class, "inv_item_id", 101, "type", 0, "is_same", "y");
        // Draft 101 is loaded with its location 一号厂房 before the description and stars are filled
        // in.
        TestSupport.waitFor(() -> "一号厂房".equals(TestSupport.text(a.findViewById(R.id.tv_chick_please))));
        ((EditText) a.findViewById(R.id.et_problem_desc_after)).setText("已更换灭火器");
        ((StarBar) a.findViewById(R.id.sb_evaluate_start)).setStarMark(5);
        a.findViewById(R.id.btn_commit).performClick();
        TestSupport.waitFor(a::isFinishing);
        // A draft rectified on the spot goes straight to state 3, keeping isSame "y" and the
        // five-star score.
        assertEquals(3, hidd(101).getIntValue("STATE"));
        assertEquals("y", hidd(101).getString("isSame"));
        assertEquals(5, hidd(101).getIntValue("score"));
    }

    @Test
    public void reviewRejectsThenPasses() throws Exception {
        ExamineActivity a = TestSupport.start(ExamineActivity.class, "inv_item_id", 103, "type", 4);
        // Type 4 opens the review screen; the test waits until the rectification text has loaded.
        TestSupport.waitFor(() -> "杂物已清理".equals(TestSupport.text(a.findViewById(R.id.tv_problem_desc_after))));
        a.findViewById(R.id.btn_no_pass).performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_opinion)).setText("还有纸箱未清");
        input.findViewById(R.id.btn_commit).performClick();
        TestSupport.waitFor(a::isFinishing);
        // A rejection returns the hazard to state 1 and stores the opinion as the first entry in
        // rejects.
        assertEquals(1, hidd(103).getIntValue("STATE"));
        assertEquals("还有纸箱未清", hidd(103).getJSONArray("rejects").getJSONObject(0).getString("rejectNote"));

        // The feedback is entered as user 2; the reject list's adapter shows the loaded
        // rejections.
        TestSupport.loginAs(2);
        ChangeInvActivity c = TestSupport.start(ChangeInvActivity.class, "inv_item_id", 103, "type", 1);
        TestSupport.waitFor(() -> ((ListView) c.findViewById(R.id.lvReJect)).getAdapter() != null);
        ((EditText) c.findViewById(R.id.et_problem_desc_after)).setText("纸箱也已清走");
        // 拍一张整改后照片
        shadowOf(c.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        c.findViewById(R.id.iv_pic_one_after).performClick();
        shadowOf(c.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.pop_first_show).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(c).getNextStartedActivityForResult();
        // The camera result carries the bitmap in the "data" extra, and it is stored as the one
        // entry of afterSceneList.
        shadowOf(c).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888)));
        c.findViewById(R.id.btn_commit).performClick();
        TestSupport.waitFor(c::isFinishing);
        // Feedback moves the hazard to state 2, waiting for review.
        assertEquals(2, hidd(103).getIntValue("STATE"));
        assertEquals(1, hidd(103).getJSONArray("afterSceneList").size());

        // Back as user 1, the second review sees the new text; passing with four stars ends at
        // state 3 with score 4.
        TestSupport.loginAs(1);
        ExamineActivity e = TestSupport.start(ExamineActivity.class, "inv_item_id", 103, "type", 4);
        TestSupport.waitFor(() -> "纸箱也已清走".equals(TestSupport.text(e.findViewById(R.id.tv_problem_desc_after))));
        e.findViewById(R.id.btn_pass).performClick();
        Dialog star = ShadowDialog.getLatestDialog();
        ((StarBar) star.findViewById(R.id.sb_evaluate_start)).setStarMark(4);
        star.findViewById(R.id.btn_commit).performClick();
        TestSupport.waitFor(e::isFinishing);
        assertEquals(3, hidd(103).getIntValue("STATE"));
        assertEquals(4, hidd(103).getIntValue("score"));
    }
}
