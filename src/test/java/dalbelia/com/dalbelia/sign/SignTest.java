package dalbelia.com.dalbelia.sign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.TestSupport;
import dalbelia.com.dalbelia.vm.scan.ScanActivity;
import dalbelia.com.dalbelia.utils.DataUtils;
import dalbelia.com.dalbelia.vm.sign.SignActivity;
import dalbelia.com.dalbelia.vm.sign.SignModel;
import dalbelia.com.dalbelia.vm.sign.SignPhotoActivity;
import dalbelia.com.dalbelia.vm.sign.TrainListActivity;
import dalbelia.com.dalbelia.vm.sign.UpSignPhotoActivity;

import com.alibaba.fastjson.JSONObject;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.stream.Stream;

/** 培训列表、扫码签到、签到表、培训照片删除与上传。 */
@RunWith(RobolectricTestRunner.class)
public class SignTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
        TestSupport.loginAs(1);
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    /** A training batch's extras (name, value pairs), and the more given. */
    private static Object[] batch(String id, String... more) {
        return Stream.concat(Stream.of("batch_id", id, "sign_title", "新员工三级安全教育", "SIGN_end_time", "2099-12-31"), Stream.of(more)).toArray();
    }

    /** Scans the picture with ScanActivity and hands its result back to the sign-in screen. */
    private Intent scan(SignActivity sign, Bitmap picture) {
        sign.findViewById(R.id.ib_sign).performClick();
        ShadowActivity.IntentForResult forResult = shadowOf(sign).getNextStartedActivityForResult();
        assertEquals(ScanActivity.class.getName(), forResult.intent.getComponent().getClassName());
        assertEquals(111, forResult.requestCode);
        ScanActivity scan = TestSupport.start(ScanActivity.class);
        ((CaptureFragment) scan.getSupportFragmentManager().findFragmentById(R.id.fl_my_container)).analyzeFrame(picture);
        assertTrue(scan.isFinishing());
        Intent result = shadowOf(scan).getResultIntent();
        shadowOf(sign).receiveResult(forResult.intent, Activity.RESULT_OK, result);
        return result;
    }

    @Test
    public void trainListOpensSignIn() {
        TrainListActivity a = TestSupport.start(TrainListActivity.class);
        ListView list = a.findViewById(R.id.lv_train_list);
        TestSupport.rows(list, 2);
        list.performItemClick(null, 0, 0);
        Intent next = TestSupport.next(a);
        assertEquals(SignActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("701", next.getStringExtra("batch_id"));
        assertEquals("2099-12-31", next.getStringExtra("SIGN_end_time"));
    }

    @Test
    public void scanTraineeCodeSignsIn() throws Exception {
        SignActivity a = TestSupport.start(SignActivity.class, batch("701"));
        // 只有页面自己的标题栏（主题不加 action bar），透明的标题栏下是深色底
        assertNull(a.getSupportActionBar());
        assertEquals(a.getResources().getColor(R.color.color_2282be),
                ((ColorDrawable) ((View) a.findViewById(R.id.rl_title_bg).getParent()).getBackground()).getColor());
        ListView list = a.findViewById(R.id.lv_sign_list);
        TestSupport.rows(list, 1);
        Intent result = scan(a, TestSupport.qr("{\"userId\":2}"));
        assertEquals(CodeUtils.RESULT_SUCCESS, result.getIntExtra(CodeUtils.RESULT_TYPE, 0));
        assertEquals("{\"userId\":2}", result.getStringExtra(CodeUtils.RESULT_STRING));
        TestSupport.rows(list, 2);
        // 同一学员再次签到
        scan(a, TestSupport.qr("{\"userId\":2}"));
        TestSupport.waitToast("张三已签到");
        assertEquals(2, list.getAdapter().getCount());
    }

    @Test
    public void unreadableCodeIsRefused() throws Exception {
        SignActivity a = TestSupport.start(SignActivity.class, batch("701"));
        Bitmap blank = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        blank.eraseColor(Color.WHITE);
        Intent result = scan(a, blank);
        assertEquals(CodeUtils.RESULT_FAILED, result.getIntExtra(CodeUtils.RESULT_TYPE, 0));
        assertEquals(a.getString(R.string.tow_code_errow), TestSupport.toast());
        // 扫到的不是学员码（普通文字）
        int toasts = ShadowToast.shownToastCount();
        scan(a, TestSupport.qr("hello"));
        assertEquals(toasts + 1, ShadowToast.shownToastCount());
        assertEquals(a.getString(R.string.tow_code_errow), TestSupport.toast());
    }

    @Test
    public void deletePhotoOfTheTappedSlot() {
        SignPhotoActivity a = TestSupport.start(SignPhotoActivity.class, batch("701"));
        TestSupport.waitFor(() -> "现场授课".equals(TestSupport.text(a.findViewById(R.id.tv_title_three))));
        a.findViewById(R.id.ly_delete_three).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_delete_yes).performClick();
        TestSupport.waitFor(() -> TestSupport.dbRow("trainPhotos", "id", 802) == null);
        assertNotNull(TestSupport.dbRow("trainPhotos", "id", 801));
    }

    @Test
    public void uploadPhotoFromGalleryAndCameraGoesToCrop() throws Exception {
        UpSignPhotoActivity a = TestSupport.start(UpSignPhotoActivity.class, batch("701", "phone_id", "", "item_position", "1"));
        a.findViewById(R.id.btn_up_load).performClick();
        assertEquals(a.getString(R.string.edit_all), TestSupport.toast());
        // 相机返回了 Intent 时也去裁剪拍下的照片
        a.findViewById(R.id.iv_add_pic).performClick();
        shadowOf(a.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.pop_first_show).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(10, camera.requestCode);
        shadowOf(a).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
        ShadowActivity.IntentForResult crop = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(12, crop.requestCode);
        assertEquals(a.tempUri, crop.intent.getData());

        a.findViewById(R.id.iv_add_pic).performClick();
        shadowOf(a.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.pop_second_show).performClick();
        ShadowActivity.IntentForResult gallery = shadowOf(a).getNextStartedActivityForResult();
        shadowOf(a).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        crop = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Uri.parse("content://media/external/images/media/7"), crop.intent.getData());
        Bitmap cropped = Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888);
        cropped.eraseColor(Color.BLUE);
        shadowOf(a).receiveResult(crop.intent, Activity.RESULT_OK, new Intent().putExtra("data", cropped));
        ((EditText) a.findViewById(R.id.et_pic_title)).setText("分组讨论");
        a.findViewById(R.id.btn_up_load).performClick();
        TestSupport.waitFor(a::isFinishing);
        JSONObject photo = TestSupport.dbRow("trainPhotos", "aliasName", "分组讨论");
        assertEquals(1, photo.getIntValue("number"));
        assertEquals("701", photo.getString("batchId"));
    }

    @Test
    public void uploadAfterTrainingEndedIsRefused() {
        UpSignPhotoActivity a = TestSupport.start(UpSignPhotoActivity.class, batch("702", "phone_id", "", "item_position", "0"));
        Bitmap cropped = Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888);
        a.setImageToView(new Intent().putExtra("data", cropped));
        ((EditText) a.findViewById(R.id.et_pic_title)).setText("结业");
        a.findViewById(R.id.btn_up_load).performClick();
        TestSupport.waitToast("上传失败！");
        assertNull(TestSupport.dbRow("trainPhotos", "aliasName", "结业"));
    }

    @Test
    public void selfSignInFromBatchCode() throws Exception {
        TestSupport.loginAs(2);
        final int[] calls = new int[2];
        SignModel model = new SignModel(TestSupport.start(TrainListActivity.class), new SignModel.SignListInterface() {
            @Override
            public void signSuccess() {
                calls[0]++;
            }

            @Override
            public void signFailure() {
                calls[1]++;
            }

            @Override
            public void signListData() {
            }
        });
        // MainActivity 扫培训批次码（type 3）后自己签到
        model.trainSign(DataUtils.getUid(), "701");
        TestSupport.waitFor(() -> calls[0] == 1);
        model.trainSign(DataUtils.getUid(), "702");
        TestSupport.waitToast("培训已结束");
        assertEquals(0, calls[1]);
    }
}
