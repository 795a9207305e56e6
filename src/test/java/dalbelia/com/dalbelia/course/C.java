package dalbelia.com.dalbelia.course;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.AdapterView;

import dalbelia.com.dalbelia.TestSupport;

import com.alibaba.fastjson.JSONObject;


import java.util.ArrayList;
import java.util.List;

import stub.StubServer;

/** Helpers of the course-area tests. */
final class C {

    private C() {
    }

    /** Waits until the list shows n rows. */
    static void rows(AdapterView<?> list, int n) {
        TestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == n);
    }

    /** The next screen the activity started (waits for it). */
    static Intent next(Activity a) {
        Intent[] got = new Intent[1];
        TestSupport.waitFor(() -> (got[0] = shadowOf(a).getNextStartedActivity()) != null);
        return got[0];
    }

    static String cls(Intent i) {
        return i.getComponent().getClassName();
    }

    /** Rows of a table of the stub server's data matching field=value pairs. */
    static List<JSONObject> rowsOf(String table, Object... match) {
        synchronized (StubServer.class) {
            List<JSONObject> out = new ArrayList<>();
            for (Object o : StubServer.db().getJSONArray(table)) {
                JSONObject r = (JSONObject) o;
                boolean ok = true;
                for (int i = 0; i < match.length; i += 2) ok &= String.valueOf(match[i + 1]).equals(r.getString((String) match[i]));
                if (ok) out.add(r);
            }
            return out;
        }
    }
}
