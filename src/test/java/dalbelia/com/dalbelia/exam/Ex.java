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

import dalbelia.com.dalbelia.TestSupport;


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

    /** Waits until the list shows n rows. */
    static void rows(ListView list, int n) {
        TestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == n);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static void waitToast(String text) {
        TestSupport.waitFor(() -> text.equals(TestSupport.toast()));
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
