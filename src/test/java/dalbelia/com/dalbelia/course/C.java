package dalbelia.com.dalbelia.course;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.AdapterView;

import dalbelia.com.dalbelia.TestSupport;

import com.alibaba.fastjson.JSONObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import stub.StubServer;

/** Helpers of the course-area tests. */
final class C {

    private C() {
    }

    static <T extends Activity> T start(Class<T> c, Object... extras) {
        Bundle b = new Bundle();
        for (int i = 0; i < extras.length; i += 2) {
            if (extras[i + 1] instanceof Integer) b.putInt((String) extras[i], (Integer) extras[i + 1]);
            else b.putString((String) extras[i], (String) extras[i + 1]);
        }
        return Robolectric.buildActivity(c, new Intent(RuntimeEnvironment.getApplication(), c).putExtras(b)).setup().get();
    }

    static <T extends Activity> T start(Class<T> c, Intent intent) {
        return Robolectric.buildActivity(c, intent).setup().get();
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
