package dalbelia.com.dalbelia;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;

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
        JSONObject user = null;
        for (Object o : StubServer.db().getJSONArray("users")) {
            if (((JSONObject) o).getIntValue("uid") == uid) {
                user = (JSONObject) o;
            }
        }
        if (user == null) {
            throw new IllegalArgumentException("no seed user " + uid);
        }
        for (Object o : StubServer.db().getJSONArray("companies")) {
            JSONObject company = (JSONObject) o;
            if (company.getString("domain").equals(user.getString("domain"))) {
                DataUtils.saveDomain(company.getString("url"));
                DataUtils.saveDomainName(company.getString("companyName"));
            }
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

    /** Starts an activity with an Intent, a Bundle of extras, or name/value pairs (Integer or String values). */
    public static <T extends Activity> T start(Class<T> c, Object... extras) {
        enableClicks();
        Intent intent = extras.length == 1 && extras[0] instanceof Intent ? (Intent) extras[0] : new Intent(RuntimeEnvironment.getApplication(), c);
        if (extras.length == 1 && extras[0] instanceof Bundle) {
            intent.putExtras((Bundle) extras[0]);
        }
        for (int i = 0; i + 1 < extras.length; i += 2) {
            if (extras[i + 1] instanceof Integer) intent.putExtra((String) extras[i], (Integer) extras[i + 1]);
            else intent.putExtra((String) extras[i], (String) extras[i + 1]);
        }
        return Robolectric.buildActivity(c, intent).setup().get();
    }

    /**
     * ButterKnife's @OnClick listeners ignore clicks until a runnable posted by the last click has run;
     * a test that ended before its looper ran it leaves them off, so run it.
     */
    static void enableClicks() {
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
