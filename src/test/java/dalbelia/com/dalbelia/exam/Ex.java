package dalbelia.com.dalbelia.exam;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.TestSupport;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import stub.StubServer;

/** Helpers of the exam-area tests. */
final class Ex {

    private Ex() {
    }

    static Bundle extras(Object... pairs) {
        Bundle b = new Bundle();
        for (int i = 0; i < pairs.length; i += 2) {
            if (pairs[i + 1] instanceof Integer) {
                b.putInt((String) pairs[i], (Integer) pairs[i + 1]);
            } else {
                b.putString((String) pairs[i], (String) pairs[i + 1]);
            }
        }
        return b;
    }

    static <T extends Activity> T start(Class<T> c) {
        return start(c, (Bundle) null);
    }

    static <T extends Activity> T start(Class<T> c, Bundle extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), c);
        if (extras != null) {
            intent.putExtras(extras);
        }
        return start(c, intent);
    }

    static <T extends Activity> T start(Class<T> c, Intent intent) {
        return Robolectric.buildActivity(c, intent).setup().get();
    }

    /** Waits until the list shows n rows. */
    static void rows(ListView list, int n) {
        TestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == n);
    }

    /** Lets the requests still running end inside this test (their answers would reach the next one). */
    static void settle() throws Exception {
        java.lang.reflect.Method m = com.http.session.BaseAsyncHttpClient.class.getDeclaredMethod("client");
        m.setAccessible(true);
        okhttp3.Dispatcher d = ((okhttp3.OkHttpClient) m.invoke(null)).dispatcher();
        for (int i = 0; i < 3; i++) {
            TestSupport.waitFor(() -> d.runningCallsCount() + d.queuedCallsCount() == 0);
        }
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Text of the latest toast (plain, or BaseToast's own view). */
    static String toast() {
        Toast t = ShadowToast.getLatestToast();
        View v = t == null || t.getView() == null ? null : t.getView().findViewById(R.id.tv_toast_msg);
        return v != null ? ((TextView) v).getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    static void waitToast(String text) {
        TestSupport.waitFor(() -> text.equals(toast()));
    }

    /** The next screen of the app the given one started (waiting for it; permission requests skipped). */
    static Intent next(Activity a) {
        Intent[] got = new Intent[1];
        TestSupport.waitFor(() -> {
            for (Intent i; (i = shadowOf(a).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null) {
                    got[0] = i;
                    return true;
                }
            }
            return false;
        });
        return got[0];
    }

    static String url(Activity a, int containId) {
        return shadowOf((WebView) ((ViewGroup) a.findViewById(containId)).getChildAt(0)).getLastLoadedUrl();
    }

    static View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    static File dataFile(String name) {
        return new File(new File(System.getProperty("jdk.net.hosts.file")).getParentFile(), "data/files/" + name);
    }

    static StubServer.Req db() {
        StubServer.Req r = new StubServer.Req();
        r.db = StubServer.db();
        return r;
    }
}
