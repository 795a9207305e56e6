package dalbelia.com.dalbelia.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.TextView;

import dalbelia.com.dalbelia.AppApplication;
import dalbelia.com.dalbelia.TestSupport;

import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.listener.IInitCallback;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.lzy.okgo.OkGo;
import com.lzy.okserver.download.DownloadInfo;
import com.lzy.okserver.download.DownloadManager;
import com.lzy.okserver.download.DownloadService;
import com.lzy.okserver.listener.DownloadListener;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** The outside-SDK stand-ins' own work: downloading, QR decoding, the face SDK's licence check. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SdkTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
    }

    private DownloadListener recorder() {
        return new DownloadListener() {
            @Override
            public void onProgress(DownloadInfo info) {
            }

            @Override
            public void onFinish(DownloadInfo info) {
                events.add("finish " + info.getFileName());
            }

            @Override
            public void onError(DownloadInfo info, String errorMsg, Exception e) {
                events.add("error " + errorMsg);
            }
        };
    }

    @Test
    public void downloadManagerDownloadsIntoTargetFolder() throws Exception {
        DownloadManager manager = DownloadService.getDownloadManager();
        manager.setTargetFolder(tmp.getRoot().getAbsolutePath() + "/myDownload/");
        String url = "http://file.training.example/sdk/sample.bin";
        manager.addTask("sample.bin", url, "data", OkGo.get(url), recorder());

        TestSupport.waitFor(() -> !events.isEmpty());
        assertEquals("[finish sample.bin]", events.toString());
        DownloadInfo info = manager.getDownloadInfo(url);
        assertEquals(DownloadManager.FINISH, info.getState());
        assertEquals(40000, info.getTotalLength());
        assertEquals(1f, info.getProgress(), 0f);
        assertTrue(manager.getFinishTask().contains(info));
        byte[] bytes = Files.readAllBytes(new File(info.getTargetPath()).toPath());
        assertEquals(40000, bytes.length);
        assertEquals((byte) (39999 % 251), bytes[39999]);

        manager.removeTask(url, true);
        assertNull(manager.getDownloadInfo(url));
        assertFalse(new File(info.getTargetPath()).exists());
    }

    @Test
    public void downloadOfMissingFileEndsInError() throws Exception {
        DownloadManager manager = DownloadService.getDownloadManager();
        manager.setTargetFolder(tmp.getRoot().getAbsolutePath());
        String url = "http://file.training.example/sdk/none.bin";
        manager.addTask("none.bin", url, null, OkGo.get(url), recorder());

        TestSupport.waitFor(() -> !events.isEmpty());
        assertEquals("[error HTTP 404]", events.toString());
        assertEquals(DownloadManager.ERROR, manager.getDownloadInfo(url).getState());
        assertTrue(manager.getDownTask().contains(manager.getDownloadInfo(url)));
        manager.removeTask(url, true);
    }

    private String decodeFile(Bitmap picture) throws Exception {
        File file = File.createTempFile("code", ".png", tmp.getRoot());
        try (FileOutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        String[] result = {null};
        CodeUtils.analyzeBitmap(file.getAbsolutePath(), new CodeUtils.AnalyzeCallback() {
            @Override
            public void onAnalyzeSuccess(Bitmap mBitmap, String text) {
                result[0] = text;
            }

            @Override
            public void onAnalyzeFailed() {
                result[0] = "failed";
            }
        });
        return result[0];
    }

    @Test
    public void analyzeBitmapDecodesQrImage() throws Exception {
        BitMatrix m = new QRCodeWriter().encode("{\"type\":3,\"data\":{\"batchId\":12}}", BarcodeFormat.QR_CODE, 240, 240);
        Bitmap qr = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 240; x++) {
            for (int y = 0; y < 240; y++) {
                qr.setPixel(x, y, m.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        assertEquals("{\"type\":3,\"data\":{\"batchId\":12}}", decodeFile(qr));

        Bitmap blank = Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888);
        blank.eraseColor(Color.WHITE);
        assertEquals("failed", decodeFile(blank));
    }

    @Test
    public void faceSdkRefusesWithoutLicence() {
        // AppApplication.onCreate has handed the SDK its licence id and file name.
        assertFalse(AppApplication.mIsInitSuccess);
        String[] answer = {null};
        FaceSDKManager.getInstance().initialize(null, "dalbelia20220620-face-android", "idl-license.face-android",
                new IInitCallback() {
                    @Override
                    public void initSuccess() {
                        answer[0] = "success";
                    }

                    @Override
                    public void initFailure(int errCode, String errMsg) {
                        answer[0] = "failure " + errCode;
                    }
                });
        assertEquals("failure -1", answer[0]);
    }

    @Test
    public void playerToastShowsItsLayout() {
        com.maning.mnvideoplayerlibrary.utils.BaseToast.showToast(RuntimeEnvironment.getApplication(), "网络已断开");
        TextView text = ShadowToast.getLatestToast().getView().findViewById(dalbelia.com.dalbelia.R.id.tv_toast_msg);
        assertEquals("网络已断开", text.getText().toString());
    }
}
