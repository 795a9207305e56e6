package dalbelia.com.dalbelia.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.TestSupport;
import dalbelia.com.dalbelia.utils.DataUtils;
import dalbelia.com.dalbelia.vm.login.LoginActivity;
import dalbelia.com.dalbelia.vm.login.RegisterActivity;
import dalbelia.com.dalbelia.vm.set.SetActivity;

import com.alibaba.fastjson.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stub.StubServer;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private LoginActivity activity;

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private EditText field(int id) {
        return activity.findViewById(id);
    }

    /** Types the company URL and leaves the field, as the screen's focus listener expects. */
    private void lookUpCompany(String url) {
        EditText net = field(R.id.et_login_net);
        net.setText(url);
        net.getOnFocusChangeListener().onFocusChange(net, false);
    }

    private void logIn(String user, String pwd) {
        lookUpCompany("portal.example");
        TestSupport.waitFor(() -> !DataUtils.getDomainName().isEmpty());
        field(R.id.et_login_username).setText(user);
        field(R.id.et_login_password).setText(pwd);
        activity.findViewById(R.id.btn_login).performClick();
    }

    @Test
    public void companyLookupStoresDomainAndShowsName() {
        lookUpCompany("portal.example");
        TestSupport.waitFor(() -> "安培示范公司".equals(DataUtils.getDomainName()));
        assertEquals("portal.example", DataUtils.getDomain());
        assertEquals("安培示范公司", field(R.id.et_login_net).getText().toString());
    }

    @Test
    public void unknownCompanyClearsField() {
        lookUpCompany("nowhere.example");
        TestSupport.waitFor(() -> "域名错误，请检查录入！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", field(R.id.et_login_net).getText().toString());
        assertEquals("", DataUtils.getDomain());
    }

    @Test
    public void loginStoresWhatTheServerAnswered() {
        logIn("admin", "123456");
        TestSupport.waitFor(() -> activity.isFinishing());
        assertEquals(1, DataUtils.getUid());
        assertEquals("王经理", DataUtils.getUserName());
        assertEquals("admin", DataUtils.getNickName());
        assertEquals("c4ca4238a0b923820dcc509a6f75849b", DataUtils.getMD5());
        assertEquals(1, DataUtils.getIsManager());
        assertEquals(1, (int) DataUtils.getKq());
        assertTrue(DataUtils.checkUser());
    }

    @Test
    public void wrongPasswordShowsServerMessage() {
        logIn("zhangsan", "wrong");
        TestSupport.waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        assertEquals(-1, DataUtils.getUid());
    }

    @Test
    public void userAtConcurrentLimitIsRefused() {
        logIn("lisi", "lisi123");
        TestSupport.waitFor(() -> ShadowToast.getLatestToast() != null && "在线数量已达上限，无法登录".equals(
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast_msg)).getText().toString()));
        assertFalse(activity.isFinishing());
        assertEquals(-1, DataUtils.getUid());
    }

    @Test
    public void emptyFieldsAreCheckedInOrder() {
        activity.findViewById(R.id.btn_login).performClick();
        assertEquals("域名不能为空", ShadowToast.getTextOfLatestToast());
        field(R.id.et_login_net).setText("portal.example");
        activity.findViewById(R.id.btn_login).performClick();
        assertEquals("用户名不能为空", ShadowToast.getTextOfLatestToast());
        field(R.id.et_login_username).setText("admin");
        activity.findViewById(R.id.btn_login).performClick();
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        field(R.id.et_login_password).setText("123456");
        activity.findViewById(R.id.btn_login).performClick();
        // the company was never looked up, so no domain is stored
        assertEquals("域名不能为空", ShadowToast.getTextOfLatestToast());
    }

    /** 「用户注册」 opens the registration screen, whose web view loads the registration page. */
    private RegisterActivity openRegister() {
        activity.findViewById(R.id.tv_register).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(RegisterActivity.class, next).setup().get();
    }

    private static WebView web(RegisterActivity register) {
        return (WebView) ((ViewGroup) register.findViewById(R.id.contain)).getChildAt(0);
    }

    /** The registration form's fields as the page posts them. */
    private static String[] form(String userName, String realname) {
        return new String[]{"url", "portal.example", "userName", userName, "pwd", "ww123", "realname", realname,
                "deptName", "生产一车间", "postName", "操作工", "idCard", "110101199505050055"};
    }

    @Test
    public void registerThroughThePageThenLogIn() throws Exception {
        RegisterActivity register = openRegister();
        String url = shadowOf(web(register)).getLastLoadedUrl();
        assertTrue(url.startsWith("http://portal.example/appRegisterUser/index.action?locale="));
        assertTrue(TestSupport.page(url).contains("<input name=\"userName\">"));
        // the page posts its form; the answer's script calls the bridge, whose extLogin closes the screen
        assertTrue(TestSupport.page(url, form("wangwu", "王五")).contains("WebViewJavascriptBridge.extLogin();"));
        ((RegisterActivity.WebViewJavascripBridge) shadowOf(web(register)).getJavascriptInterface("WebViewJavascriptBridge")).extLogin();
        assertTrue(register.isFinishing());

        logIn("wangwu", "ww123");
        TestSupport.waitFor(() -> activity.isFinishing());
        assertEquals(6, DataUtils.getUid());
        assertEquals("王五", DataUtils.getUserName());
    }

    @Test
    public void registrationRefusesATakenNameOrAnEmptyField() throws Exception {
        String url = shadowOf(web(openRegister())).getLastLoadedUrl();
        String taken = TestSupport.page(url, form("zhangsan", "张三"));
        assertTrue(taken.contains("用户名已存在") && !taken.contains("extLogin"));
        assertTrue(TestSupport.page(url, form("wangwu", "")).contains("姓名不能为空"));
        synchronized (StubServer.class) {
            assertEquals(5, StubServer.db().getJSONArray("users").size());
        }
    }

    @Test
    public void logoutFromSettingsEndsTheServerSession() {
        logIn("zhangsan", "abc123");
        TestSupport.waitFor(() -> activity.isFinishing());
        assertEquals(1, sessions(2));

        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
        set.findViewById(R.id.btn_set_login_out).performClick();
        TestSupport.waitFor(set::isFinishing);
        assertEquals(0, sessions(2));
        assertEquals("退出成功", ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast_msg)).getText().toString());
        assertFalse(DataUtils.checkUser());
    }

    /** The seed user's current log-ins as the server holds them. */
    private static int sessions(int uid) {
        synchronized (StubServer.class) {
            for (Object o : StubServer.db().getJSONArray("users")) {
                JSONObject row = (JSONObject) o;
                if (row.getIntValue("uid") == uid) {
                    return row.getIntValue("sessions");
                }
            }
            throw new AssertionError("no user " + uid);
        }
    }
}
