package dalbelia.com.dalbelia;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import dalbelia.com.dalbelia.utils.DataUtils;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stub.StubServer;

/** Shared by the tests: the stub server (fresh seed data for each test) and waiting on the main looper. */
public final class TestSupport {

    private TestSupport() {
    }

    public static void startServer() throws Exception {
        StubServer.ensureStarted();
        StubServer.reset();
        freshPreferences();
    }

    /**
     * AppApplication keeps its PreferenceHelper in a static field, which outlives the test's
     * application: drop it, so this test's preferences start empty.
     */
    public static void freshPreferences() throws Exception {
        Field helper = AppApplication.class.getDeclaredField("preferenceHelper");
        helper.setAccessible(true);
        helper.set(null, null);
    }

    /** Runs the main looper until the condition holds (HTTP answers arrive from other threads). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        fail("condition not met in 10 s");
    }

    /**
     * Leaves in the preferences what a successful log-in of seed user uid (stubs/data/login.json)
     * leaves: the company lookup (domain, company name) and LoginActivity.success.
     */
    public static void loginAs(int uid) throws Exception {
        if (StubServer.db() == null) {
            StubServer.reset();
        }
        JSONObject user = dbRow("users", "uid", uid);
        if (user == null) {
            throw new IllegalArgumentException("no seed user " + uid);
        }
        JSONObject company = dbRow("companies", "domain", user.getString("domain"));
        if (company != null) {
            DataUtils.saveDomain(company.getString("url"));
            DataUtils.saveDomainName(company.getString("companyName"));
        }
        DataUtils.saveNickName(user.getString("userName"));
        DataUtils.savePwd(user.getString("pwd"));
        DataUtils.saveIsManager(user.getIntValue("isManager"));
        DataUtils.saveUserName(user.getString("realname"));
        DataUtils.saveUid(uid);
        DataUtils.saveDeptName(user.getString("deptName"));
        DataUtils.saveUserPhoto(user.getString("photo"));
        DataUtils.saveTid(user.getIntValue("tid"));
        DataUtils.saveMD5(user.getString("codon"));
        DataUtils.saveSubCompanyId(user.getIntValue("subCompanyId"));
        DataUtils.saveKq(user.getIntValue("attendanceFlag"));
        DataUtils.saveXj(user.getIntValue("attendancePowerFlag"));
    }

    /** Text of the latest toast: plain, or in BaseToast's own view. */
    public static String toast() {
        Toast t = ShadowToast.getLatestToast();
        TextView tv = t == null || t.getView() == null ? null : t.getView().findViewById(R.id.tv_toast_msg);
        return tv != null ? tv.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** Lets the requests still running end inside this test (their answers would reach the next one). */
    public static void settle() throws Exception {
        Method m = com.http.session.BaseAsyncHttpClient.class.getDeclaredMethod("client");
        m.setAccessible(true);
        okhttp3.Dispatcher d = ((okhttp3.OkHttpClient) m.invoke(null)).dispatcher();
        for (int i = 0; i < 3; i++) {
            waitFor(() -> d.runningCallsCount() + d.queuedCallsCount() == 0);
        }
    }

    /** An Intent for the screen with name/value extras (Integer or String values). */
    public static Intent intent(Class<?> c, Object... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), c);
        for (int i = 0; i + 1 < extras.length; i += 2) {
            if (extras[i + 1] instanceof Integer) intent.putExtra((String) extras[i], (Integer) extras[i + 1]);
            else intent.putExtra((String) extras[i], (String) extras[i + 1]);
        }
        return intent;
    }

    /** Starts an activity with an Intent, or with name/value extras as intent() takes them. */
    public static <T extends Activity> T start(Class<T> c, Object... extras) {
        enableClicks();
        Intent intent = extras.length == 1 && extras[0] instanceof Intent ? (Intent) extras[0] : intent(c, extras);
        return Robolectric.buildActivity(c, intent).setup().get();
    }

    /** The next screen of the app the activity started (waiting for it; permission requests skipped). */
    public static Intent next(Activity a) {
        Intent[] got = new Intent[1];
        waitFor(() -> {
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

    /** The class name of the next screen the activity started. */
    public static String nextName(Activity a) {
        return next(a).getComponent().getClassName();
    }

    /** Waits until the list shows n rows. */
    public static void rows(AdapterView<?> list, int n) {
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == n);
    }

    /** The view of the list's row at position. */
    public static View row(AdapterView<?> list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    public static String text(View textView) {
        return ((TextView) textView).getText().toString();
    }

    public static void waitToast(String text) {
        waitFor(() -> text.equals(toast()));
    }

    /** The web view that a web screen put into its container. */
    public static WebView web(Activity a) {
        return (WebView) ((ViewGroup) a.findViewById(R.id.contain)).getChildAt(0);
    }

    /** The page that a web screen's web view loaded. */
    public static String url(Activity a) {
        return shadowOf(web(a)).getLastLoadedUrl();
    }

    /** Rows of a table of the stub server's data matching field=value pairs (read under the server's lock). */
    public static List<JSONObject> dbRows(String table, Object... match) {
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

    /** The first of those rows, or null. */
    public static JSONObject dbRow(String table, Object... match) {
        List<JSONObject> rows = dbRows(table, match);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** The More tab's menu, opened on the main screen and laid out on a phone-sized screen. */
    public static RecyclerView moreMenu(Activity main) {
        main.findViewById(R.id.ly_consult).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView menu = main.findViewById(R.id.rv_more_menu);
        menu.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        menu.layout(0, 0, 1080, 1920);
        return menu;
    }

    /** A QR code of the text, as a camera would see it. */
    public static Bitmap qr(String text) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        Bitmap bitmap = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 200; y++) {
                bitmap.setPixel(x, y, m.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        return bitmap;
    }

    /** A one-finger drag on the view from fromY to toY (a pull down when toY is larger). */
    public static void drag(View v, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, fromY, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 10, toY, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 10, toY, 0));
    }

    /**
     * ButterKnife's @OnClick listeners ignore clicks until a runnable posted by the last click has run;
     * a test that ended before its looper ran it leaves them off, so run it.
     */
    public static void enableClicks() {
        try {
            Field f = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("ENABLE_AGAIN");
            f.setAccessible(true);
            ((Runnable) f.get(null)).run();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A web page of the stub server as a screen's web view would get it (Robolectric's WebView loads
     * nothing): GET the url, or with form (name, value pairs) POST that form to it, as the page's form does.
     */
    public static String page(String url, String... form) throws Exception {
        // a web view sends the address's non-ASCII characters (e.g. relationName) percent-encoded
        HttpURLConnection c = (HttpURLConnection) new URL(new URI(url).toASCIIString()).openConnection();
        if (form.length > 0) {
            StringBuilder body = new StringBuilder();
            for (int i = 0; i + 1 < form.length; i += 2) {
                body.append(i == 0 ? "" : "&").append(URLEncoder.encode(form[i], "UTF-8")).append('=').append(URLEncoder.encode(form[i + 1], "UTF-8"));
            }
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes("UTF-8"));
            }
        }
        try (Scanner in = new Scanner(c.getInputStream(), "UTF-8")) {
            return in.useDelimiter("\\A").next();
        }
    }

    /**
     * Posts the page's form as the page would: its hidden fields plus the chosen controls (name, value, ...),
     * to its action (or back to the page's own URL); returns the page that answers.
     */
    public static String submit(String pageUrl, String page, String... chosen) throws Exception {
        List<String> form = new ArrayList<>(Arrays.asList(chosen));
        Matcher hidden = Pattern.compile("<input type='hidden' name='([^']*)' value='([^']*)'/>").matcher(page);
        while (hidden.find()) {
            form.add(hidden.group(1));
            form.add(hidden.group(2));
        }
        Matcher action = Pattern.compile("<form [^>]*action='([^']*)'").matcher(page);
        return page(action.find() ? new URL(new URL(pageUrl), action.group(1)).toString() : pageUrl, form.toArray(new String[0]));
    }
}
