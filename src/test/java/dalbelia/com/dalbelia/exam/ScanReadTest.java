/*
 * Checks the document scan flow. A picture goes to the scan screen's capture fragment. The Intent
 * that screen starts must point at the info screen, and that same Intent then starts the info
 * screen. Its read row opens the PDF reader or shows a toast. Before each test, setUp starts the
 * stub server, logs in as user 2 and grants the camera permission, all before any screen opens.
 * After each test, tearDown calls TestSupport.settle.
 */
package dalbelia.com.dalbelia.exam;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.TestSupport;
import dalbelia.com.dalbelia.constant.ConstantNotice;
import dalbelia.com.dalbelia.vm.read.ReadActivity;
import dalbelia.com.dalbelia.vm.read.ScanInfoActivity;
import dalbelia.com.dalbelia.vm.read.ScanOfficeActivity;

import com.github.barteksc.pdfviewer.PDFView;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** 阅文扫描：扫文档二维码、看文档信息、阅读 PDF。 */
@RunWith(RobolectricTestRunner.class)
public class ScanReadTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
        TestSupport.loginAs(2);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    /**
     * Starts the scan screen and hands the bitmap straight to the capture fragment's frame
     * analysis, so no camera preview is involved. It returns the Intent from TestSupport.next only
     * after checking that it targets ScanInfoActivity. A good read and a failed decode both lead
     * there, so the failure test uses this helper too.
     */
    private static Intent scan(Bitmap picture) {
        ScanOfficeActivity a = TestSupport.start(ScanOfficeActivity.class);
        ((CaptureFragment) a.getSupportFragmentManager().findFragmentById(R.id.fl_my_container)).analyzeFrame(picture);
        Intent info = TestSupport.next(a);
        assertEquals(ScanInfoActivity.class.getName(), info.getComponent().getClassName());
        return info;
    }

    @After
    public void tearDown() throws Exception {
        // Runs after every test, whether it passed or failed.
        TestSupport.settle();
    }

    @Test
    public void scanDocumentAndRead() throws Exception {
        // The payload names document 7 under data.yaoAn; the info screen then looks that document
        // up on the stub server.
        Intent found = scan(TestSupport.qr("{\"data\":{\"yaoAn\":7}}"));
        assertEquals(CodeUtils.RESULT_SUCCESS, found.getIntExtra(CodeUtils.RESULT_TYPE, 0));
        ScanInfoActivity info = TestSupport.start(ScanInfoActivity.class, found);
        // Polled because the title only arrives after the server answers.
        TestSupport.waitFor(() -> "受限空间作业指导书.swf".equals(TestSupport.text(info.findViewById(R.id.tv_read_info_title))));
        info.findViewById(R.id.rl_read).performClick();
        Intent read = TestSupport.next(info);
        assertEquals(ReadActivity.class.getName(), read.getComponent().getClassName());
        // law_path is the document's server path; the reader below is started with it, and the
        // test waits until one page has loaded.
        assertEquals("/upload/read/sxkj", read.getStringExtra("law_path"));
        ReadActivity reader = TestSupport.start(ReadActivity.class, read);
        PDFView pdf = reader.findViewById(R.id.pdfView);
        TestSupport.waitFor(() -> pdf.getPageCount() == 1);
    }

    @Test
    public void failedScanAndUnknownOrUnreadableDocument() {
        // An empty 100 by 100 bitmap holds no code, so decoding fails, yet the info screen is
        // still started, with RESULT_FAILED.
        Intent failed = scan(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));
        assertEquals(CodeUtils.RESULT_FAILED, failed.getIntExtra(CodeUtils.RESULT_TYPE, 0));
        ScanInfoActivity info = TestSupport.start(ScanInfoActivity.class, failed);
        TestSupport.waitToast(ConstantNotice.TOW_CODE_ERROW);
        // After a failed scan there is no document, so pressing read gives a toast and starts no
        // reader.
        info.findViewById(R.id.rl_read).performClick();
        TestSupport.waitToast("未扫描到文档！");

        // The scan is skipped by starting with the extras directly. Document 99 is unknown to the
        // stub, so the screen finishes itself and shows a toast.
        ScanInfoActivity unknown = TestSupport.start(ScanInfoActivity.class, CodeUtils.RESULT_TYPE, CodeUtils.RESULT_SUCCESS, CodeUtils.RESULT_STRING, "{\"data\":{\"yaoAn\":99}}");
        TestSupport.waitFor(unknown::isFinishing);
        TestSupport.waitToast("未找到该文档！");

        // Document 8 is found, but its title ends in .doc, and pressing read shows can_not_read
        // instead of opening the reader.
        ScanInfoActivity doc = TestSupport.start(ScanInfoActivity.class, CodeUtils.RESULT_TYPE, CodeUtils.RESULT_SUCCESS, CodeUtils.RESULT_STRING, "{\"data\":{\"yaoAn\":8}}");
        TestSupport.waitFor(() -> "应急预案.doc".equals(TestSupport.text(doc.findViewById(R.id.tv_read_info_title))));
        doc.findViewById(R.id.rl_read).performClick();
        TestSupport.waitToast(doc.getString(R.string.can_not_read));

        // 扫到的不是文档码（普通文字）
        TestSupport.start(ScanInfoActivity.class, CodeUtils.RESULT_TYPE, CodeUtils.RESULT_SUCCESS, CodeUtils.RESULT_STRING, "hello");
        // A text that is not a document code gives the same toast as a failed decode.
        TestSupport.waitToast(ConstantNotice.TOW_CODE_ERROW);
    }
}
