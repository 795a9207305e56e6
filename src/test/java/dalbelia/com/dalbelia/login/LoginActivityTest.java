/*
 * Drives the login screen against the stub server. First a company is looked up from the URL field
 * when that field loses focus. Then the user logs in with name and password, and the results are
 * read back from DataUtils and the stub database. The lookup must come first: logIn waits until a
 * domain name is stored before it fills the other fields and presses login. The empty-fields test
 * shows that a press with no looked-up company is refused with the domain toast. Each test gets a
 * fresh server and a fresh login screen from setUp.
 */
package dalbelia.com.dalbelia.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.TestSupport;
import dalbelia.com.dalbelia.utils.DataUtils;
import dalbelia.com.dalbelia.vm.login.LoginActivity;
import dalbelia.com.dalbelia.vm.login.RegisterActivity;
import dalbelia.com.dalbelia.vm.set.SetActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * The screen under test, made again by setUp for each test, so field() always reads the
     * current one.
     */
    private LoginActivity activity;

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
        activity = TestSupport.start(LoginActivity.class);
    }

    private EditText field(int id) {
        return activity.findViewById(id);
    }

    /** Types the company URL and leaves the field, as the screen's focus listener expects. */
    private void lookUpCompany(String url) {
        EditText net = field(R.id.et_login_net);
        net.setText(url);
        // Calls the listener directly with hasFocus false, because setting the text does not fire
        // it. If the screen set no listener, this line would throw NullPointerException.
        net.getOnFocusChangeListener().onFocusChange(net, false);
    }

    private void logIn(String user, String pwd) {
        lookUpCompany("portal.example");
        // Waits on getDomainName, which is filled once the lookup answer is stored; pressing login
        // earlier would be refused.
        TestSupport.waitFor(() -> !DataUtils.getDomainName().isEmpty());
        field(R.id.et_login_username).setText(user);
        field(R.id.et_login_password).setText(pwd);
        activity.findViewById(R.id.btn_login).performClick();
    }

    @Test
    public void unknownCompanyClearsField() {
        lookUpCompany("nowhere.example");
        TestSupport.waitToast("域名错误，请检查录入！");
        // A failed lookup clears both the typed field and the stored domain.
        assertEquals("", field(R.id.et_login_net).getText().toString());
        assertEquals("", DataUtils.getDomain());
    }

    @Test
    public void loginStoresWhatTheServerAnswered() {
        logIn("admin", "123456");
        TestSupport.waitFor(() -> activity.isFinishing());
        assertEquals("portal.example", DataUtils.getDomain());
        // After login, the URL field shows the company name the server answered in place of the
        // typed address.
        assertEquals("安培示范公司", field(R.id.et_login_net).getText().toString());
        assertEquals(1, DataUtils.getUid());
        assertEquals("王经理", DataUtils.getUserName());
        assertEquals("admin", DataUtils.getNickName());
        assertEquals("c4ca4238a0b923820dcc509a6f75849b", DataUtils.getMD5());
        assertEquals(1, DataUtils.getIsManager());
        assertEquals(1, (int) DataUtils.getKq());
        assertTrue(DataUtils.checkUser());
        // The stored password must not hold the typed text in plain form.
        assertFalse(DataUtils.getPwd().contains("123456"));
    }

    @Test
    public void wrongPasswordShowsServerMessage() {
        logIn("zhangsan", "wrong");
        TestSupport.waitToast("用户名或密码错误");
        assertFalse(activity.isFinishing());
        // A uid of -1 means that no user was stored after the refusal.
        assertEquals(-1, DataUtils.getUid());
    }

    @Test
    public void userAtConcurrentLimitIsRefused() {
        logIn("lisi", "lisi123");
        TestSupport.waitToast("在线数量已达上限，无法登录");
        assertFalse(activity.isFinishing());
        assertEquals(-1, DataUtils.getUid());
    }

    @Test
    public void emptyFieldsAreCheckedInOrder() {
        activity.findViewById(R.id.btn_login).performClick();
        // Each press reports only the first empty field, in the order domain, user name, password.
        // The toast is read at once, with no waiting, because these checks end before any server
        // call.
        assertEquals("域名不能为空", TestSupport.toast());
        field(R.id.et_login_net).setText("portal.example");
        activity.findViewById(R.id.btn_login).performClick();
        assertEquals("用户名不能为空", TestSupport.toast());
        field(R.id.et_login_username).setText("admin");
        activity.findViewById(R.id.btn_login).performClick();
        assertEquals("密码不能为空", TestSupport.toast());
        field(R.id.et_login_password).setText("123456");
        activity.findViewById(R.id.btn_login).performClick();
        // the company was never looked up, so no domain is stored
        assertEquals("域名不能为空", TestSupport.toast());
    }

    @Test
    public void registerThroughThePageThenLogIn() throws Exception {
        activity.findViewById(R.id.tv_register).performClick();
        // The register screen starts from the Intent that the register link on the login screen
        // launched.
        RegisterActivity register = TestSupport.start(RegisterActivity.class, TestSupport.next(activity));
        String url = TestSupport.url(register);
        assertTrue(url.startsWith("http://portal.example/appRegisterUser/index.action?locale="));
        // The page is fetched with TestSupport.page, outside the WebView; this checks that the
        // form has a user name input.
        assertTrue(TestSupport.page(url).contains("<input name=\"userName\">"));
        // a taken user name is refused on the page, which then does not close the screen
        String taken = TestSupport.page(url, "url", "portal.example", "userName", "zhangsan", "pwd", "zs123", "realname", "张三",
                "deptName", "生产一车间", "postName", "操作工", "idCard", "110101199505050055");
        // A refusal must carry the error text and must not call the bridge, so the screen stays
        // open.
        assertTrue(taken.contains("用户名已存在") && !taken.contains("extLogin"));
        // the page posts its form; the answer's script calls the bridge, whose extLogin closes the screen
        assertTrue(TestSupport.page(url, "url", "portal.example", "userName", "wangwu", "pwd", "ww123", "realname", "王五",
                "deptName", "生产一车间", "postName", "操作工", "idCard", "110101199505050055").contains("WebViewJavascriptBridge.extLogin();"));
        ((RegisterActivity.WebViewJavascripBridge) shadowOf(TestSupport.web(register)).getJavascriptInterface("WebViewJavascriptBridge")).extLogin();
        assertTrue(register.isFinishing());

        logIn("wangwu", "ww123");
        TestSupport.waitFor(() -> activity.isFinishing());
        // The new account gets uid 6 from the stub, and its real name is stored on login.
        assertEquals(6, DataUtils.getUid());
        assertEquals("王五", DataUtils.getUserName());
    }

    @Test
    public void logoutFromSettingsEndsTheServerSession() {
        logIn("zhangsan", "abc123");
        TestSupport.waitFor(() -> activity.isFinishing());
        // Logging in raises the sessions counter of the stub's users row for uid 2 to 1.
        assertEquals(1, TestSupport.dbRow("users", "uid", 2).getIntValue("sessions"));

        SetActivity set = TestSupport.start(SetActivity.class);
        set.findViewById(R.id.btn_set_login_out).performClick();
        TestSupport.waitFor(set::isFinishing);
        // Logging out from settings brings that counter back to 0, and the local user is cleared
        // as well.
        assertEquals(0, TestSupport.dbRow("users", "uid", 2).getIntValue("sessions"));
        assertEquals("退出成功", TestSupport.toast());
        assertFalse(DataUtils.checkUser());
    }
}
