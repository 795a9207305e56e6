/*
 * Exercises the jobs reached from the main screen's tabs, each against a fresh stub server and
 * most as a logged-in user. Scan and crop results are fed by calling onActivityResult directly
 * with hand-built Intents, so no camera or cropper runs. Role and ownership checks are steered by
 * editing local DataUtils values or adding rows to the stub database between two actions on the
 * same screen.
 */
package dalbelia.com.dalbelia.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.TestSupport;
import dalbelia.com.dalbelia.constant.Constant;
import dalbelia.com.dalbelia.utils.DataUtils;
import dalbelia.com.dalbelia.vm.census.CensusListActivity;
import dalbelia.com.dalbelia.vm.classify.ClassDetailsActivity;
import dalbelia.com.dalbelia.vm.classify.PlayWebActivity;
import dalbelia.com.dalbelia.vm.main.MainActivity;
import dalbelia.com.dalbelia.vm.main.MainPagerActivity;
import dalbelia.com.dalbelia.vm.study.ArchivesActivity;
import dalbelia.com.dalbelia.vm.user.UserCodeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.StubServer;

/** Jobs of the tabs: home course list, scanned-user check, More menu by role, My photo upload, QR code. */
@RunWith(RobolectricTestRunner.class)
public class TabJobsTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
    }

    @Test
    public void homeListOpensCourse() throws Exception {
        TestSupport.loginAs(2);
        MainActivity main = TestSupport.start(MainActivity.class);
        ListView list = main.findViewById(R.id.pl_home_show);
        // Waits for the stub's six courses.
        TestSupport.waitFor(() -> list.getCount() == 6);
        list.performItemClick(null, 0, 0); // 最新：外部课程 5
        Intent web = TestSupport.next(main);
        assertEquals(PlayWebActivity.class.getName(), web.getComponent().getClassName());
        // An external course opens the web player. The trailing & in courseId=5& keeps an id such
        // as 50 from matching.
        assertTrue(web.getStringExtra("question_url").contains("courseId=5&"));
        // The second row is course 4, an in-app course, so ClassDetailsActivity is started with
        // course_id 4.
        list.performItemClick(null, 1, 1);
        Intent details = TestSupport.next(main);
        assertEquals(ClassDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(4, details.getIntExtra("course_id", 0));
    }

    @Test
    public void scannedUserCheck() throws Exception {
        TestSupport.loginAs(1);
        MainActivity main = TestSupport.start(MainActivity.class);
        // The Intent from scan() is what the scanner returns on success. User 2 belongs to the
        // same company, so ArchivesActivity opens.
        main.onActivityResult(Constant.REQUEST_CODE, Activity.RESULT_OK, scan("{\"userId\":2}"));
        assertEquals(ArchivesActivity.class.getName(), TestSupport.nextName(main));

        JSONObject other = JSONObject.parseObject("{\"uid\":9,\"domain\":\"other.example\"}");
        // Adds user 9 under another domain; the same scan path then refuses them with a toast.
        StubServer.db().getJSONArray("users").add(other);
        main.onActivityResult(Constant.REQUEST_CODE, Activity.RESULT_OK, scan("{\"userId\":9}"));
        TestSupport.waitToast("该学员不是本公司人员");
    }

    @Test
    public void moreMenuByRole() throws Exception {
        TestSupport.loginAs(2);
        MainActivity main = TestSupport.start(MainActivity.class);
        RecyclerView menu = TestSupport.moreMenu(main);
        // Position 2 of the More menu. The role is read when the item is clicked, so after
        // saveIsManager(1) the same holder opens the census list.
        menu.findViewHolderForAdapterPosition(2).itemView.performClick(); // 普查情况
        assertEquals("非管理员无权查看", TestSupport.toast());
        DataUtils.saveIsManager(1);
        menu.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(CensusListActivity.class.getName(), TestSupport.nextName(main));
    }

    @Test
    public void myPhotoUpload() throws Exception {
        TestSupport.loginAs(2);
        MainActivity main = TestSupport.start(MainActivity.class);
        main.findViewById(R.id.ly_my).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The cropped picture comes back in the data extra, as a crop result would carry it.
        Intent crop = new Intent().putExtra("data", Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888));
        main.onActivityResult(Constant.CROP_SMALL_PICTURE, Activity.RESULT_OK, crop);
        // The uploaded path starts with /upload/photo/2_ for uid 2. It must also match the photo
        // in the stub's users row.
        TestSupport.waitFor(() -> DataUtils.getUserPhoto().startsWith("/upload/photo/2_"));
        assertEquals(DataUtils.getUserPhoto(), TestSupport.dbRow("users", "uid", 2).getString("photo"));

        // 取消裁剪：不上传
        String photo = DataUtils.getUserPhoto();
        // A cancelled crop with a null Intent must leave the stored photo unchanged. Idling first
        // runs any posted work before the check.
        main.onActivityResult(Constant.CROP_SMALL_PICTURE, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(photo, DataUtils.getUserPhoto());
    }

    @Test
    public void pagerVariantSwitchesTabs() {
        MainPagerActivity pager = TestSupport.start(MainPagerActivity.class);
        pager.findViewById(R.id.ly_my).performClick();
        // The My tab is pager page 3, and pressing it also sets the title text.
        assertEquals(3, ((ViewPager) pager.findViewById(R.id.main_viewpager)).getCurrentItem());
        assertEquals("我的", TestSupport.text(pager.findViewById(R.id.tv_title)));
    }

    @Test
    public void qrCodeShows() throws Exception {
        TestSupport.loginAs(2);
        ImageView code = TestSupport.start(UserCodeActivity.class).findViewById(R.id.iv_my_code);
        // The code is drawn as a BitmapDrawable, and the wait ends only once that bitmap has a
        // width above zero.
        TestSupport.waitFor(() -> code.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) code.getDrawable()).getBitmap().getWidth() > 0);
    }

    private static Intent scan(String result) {
        // Builds the success result with the given payload, so tests can skip the camera.
        return new Intent().putExtra(CodeUtils.RESULT_TYPE, CodeUtils.RESULT_SUCCESS).putExtra(CodeUtils.RESULT_STRING, result);
    }
}
