package dalbelia.com.dalbelia.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;

import dalbelia.com.dalbelia.TestSupport;
import dalbelia.com.dalbelia.base.BaseModel;
import dalbelia.com.dalbelia.http.entity.CompanyReq;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HttpLayerTest {

    private Activity activity;
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** A model posting the way the app's models do: the dialog shows on start and closes on finish. */
    private class Model extends BaseModel {
        Model() {
            super(activity);
        }

        boolean dialogShowing() {
            return httpLoadingDialog.isShowing();
        }

        void post(String url) {
            CompanyReq req = new CompanyReq();
            req.setUrl("portal.example");
            sendPost(url, req, new HttpHandler() {
                @Override
                public void onStart() {
                    calls.add("start");
                    httpLoadingDialog.show();
                }

                @Override
                public void onSuccess(String s) {
                    calls.add("success:" + parseObject(s, CommonResponse.class).getResult());
                }

                @Override
                public void onFailure(int status, String msg, Throwable error) {
                    assertTrue(Looper.myLooper() == Looper.getMainLooper());
                    calls.add("failure:" + status);
                }

                @Override
                public void onFinish() {
                    calls.add("finish");
                    httpLoadingDialog.dismiss();
                }
            });
        }
    }

    @Test
    public void answerReachesOnSuccess() {
        Model model = new Model();
        model.post("http://portal.example/appLogin/getCompanyByUrl.action");
        assertTrue(model.dialogShowing());
        TestSupport.waitFor(() -> calls.contains("finish"));
        assertEquals("[start, success:1, finish]", calls.toString());
        assertFalse(model.dialogShowing());
    }

    @Test
    public void serverClosingWithoutAnswerReachesOnFailure() throws Exception {
        try (ServerSocket silent = new ServerSocket(0, 5, InetAddress.getLoopbackAddress())) {
            // reads each request and hangs up without a word
            new Thread(() -> {
                while (!silent.isClosed()) {
                    try (Socket s = silent.accept()) {
                        s.getInputStream().read(new byte[4096]);
                    } catch (Exception ignored) {
                    }
                }
            }).start();
            Model model = new Model();
            model.post("http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + silent.getLocalPort() + "/x.action");
            TestSupport.waitFor(() -> calls.contains("finish"));
            assertEquals("[start, failure:0, finish]", calls.toString());
            assertFalse(model.dialogShowing());
        }
    }

    @Test
    public void errorStatusReachesOnFailure() {
        Model model = new Model();
        model.post("http://portal.example/no/such/path.action");
        TestSupport.waitFor(() -> calls.contains("finish"));
        assertEquals("[start, failure:404, finish]", calls.toString());
        assertFalse(model.dialogShowing());
    }
}
