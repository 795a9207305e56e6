/*
 * Exercises the staff screens against the stub server, logged in as seed user 1 unless a test
 * switches users. It covers the department staff list and its search, the person detail screen,
 * the organization tree page with its JavaScript bridge, and the company staff page fetched over
 * HTTP. It also covers the add-person flow with its post and role pickers, its validation, and the
 * ID card checker. Some tests insert users straight into the stub database under the StubServer
 * class lock before opening a screen, so that screen's request sees them.
 */
package dalbelia.com.dalbelia.census;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.TestSupport;
import dalbelia.com.dalbelia.base.BaseOrganizationActivity;
import dalbelia.com.dalbelia.http.entity.PostListResp;
import dalbelia.com.dalbelia.http.entity.UserListResp;
import dalbelia.com.dalbelia.utils.IdCardUtils;
import dalbelia.com.dalbelia.vm.census.DeptActivity;
import dalbelia.com.dalbelia.vm.main.MainActivity;
import dalbelia.com.dalbelia.vm.manage.AddPeopleActivity;
import dalbelia.com.dalbelia.vm.manage.ChooseRoleActivity;
import dalbelia.com.dalbelia.vm.manage.DeptPeopleActivity;
import dalbelia.com.dalbelia.vm.manage.PostListActivity;
import dalbelia.com.dalbelia.vm.manage.RoleActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Scanner;

import stub.StubServer;

/** 部门人员、搜索、添加人员（岗位、角色、身份证校验）、人员信息（https://service.example）。 */
@RunWith(RobolectricTestRunner.class)
public class StaffTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
        TestSupport.loginAs(1);
    }

    private static DeptPeopleActivity staff(String deptId, String deptName) {
        // The department id and name travel as string extras to the list screen.
        return TestSupport.start(DeptPeopleActivity.class, "dept_id", deptId, "dept_name", deptName);
    }

    private static ListView rows(Activity a) {
        return a.findViewById(R.id.pv_dept_people);
    }

    private static void waitRows(Activity a, int n) {
        TestSupport.rows(rows(a), n);
    }

    private static String name(Activity a, int i) {
        return ((UserListResp.RowsBean) rows(a).getAdapter().getItem(i)).getName();
    }

    private static void set(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Opens the add screen from the staff list (title "+") with user name, name and ID card typed in. */
    private static AddPeopleActivity addScreen(DeptPeopleActivity list, String user, String name, String idCard) {
        // The title bar's action button opens the add screen, which starts from the recorded
        // intent so it receives the department extras.
        list.findViewById(R.id.rl_title_more).performClick();
        AddPeopleActivity add = TestSupport.start(AddPeopleActivity.class, TestSupport.next(list));
        set(add, R.id.et_user_name, user);
        set(add, R.id.et_name, name);
        set(add, R.id.et_id_card, idCard);
        return add;
    }

    /** Picks post (PostListActivity) and role (ChooseRoleActivity) the way the add screen asks for them. */
    private static void pickPostAndRole(AddPeopleActivity add, int post, int role) {
        // Each picker starts from the intent the add screen recorded, so receiveResult can match
        // it to that request and hand back the picker's result.
        add.findViewById(R.id.rl_station).performClick();
        Intent postIntent = TestSupport.next(add);
        PostListActivity posts = TestSupport.start(PostListActivity.class, postIntent);
        ListView lv = posts.findViewById(R.id.lv_post);
        TestSupport.rows(lv, 3);
        lv.performItemClick(null, post, post);
        shadowOf(add).receiveResult(postIntent, Activity.RESULT_OK, shadowOf(posts).getResultIntent());

        add.findViewById(R.id.rl_role).performClick();
        Intent roleIntent = TestSupport.next(add);
        ChooseRoleActivity roles = TestSupport.start(ChooseRoleActivity.class, roleIntent);
        ListView rl = roles.findViewById(R.id.lv_post);
        TestSupport.rows(rl, 3);
        // The role is ticked on a row view built by the adapter, so the checkbox's click handler
        // runs without a laid-out list. The title button then confirms the choice.
        TestSupport.row(rl, role).findViewById(R.id.cb_role).performClick();
        roles.findViewById(R.id.rl_title_more).performClick();
        shadowOf(add).receiveResult(roleIntent, Activity.RESULT_OK, shadowOf(roles).getResultIntent());
    }

    @Test
    public void staffSearchAndDetails() {
        DeptPeopleActivity list = staff("12", "生产一车间");
        waitRows(list, 1);
        assertEquals("张三", name(list, 0));
        EditText search = list.findViewById(R.id.et_dept_people_input);
        search.setText("李");
        // Firing the search action runs the query. A single Han character empties the list, while
        // a Latin query finds the one person again.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitRows(list, 0);
        search.setText("zhang");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitRows(list, 1);

        rows(list).performItemClick(null, 0, 0);
        // A row click opens the person's detail. The post there arrives by request, so the check
        // waits for it before reading the ID card and the no option.
        RoleActivity role = TestSupport.start(RoleActivity.class, TestSupport.next(list));
        TextView post = role.findViewById(R.id.tv_post);
        TestSupport.waitFor(() -> "操作工".equals(post.getText().toString()));
        assertEquals("110101199002020022", TestSupport.text(role.findViewById(R.id.tv_id_card)));
        assertTrue(((RadioButton) role.findViewById(R.id.rb_item_no)).isChecked());
    }

    @Test
    public void departmentOfThreeShowsThreeRows() {
        synchronized (StubServer.class) {
            for (String user : new String[]{"zhaoliu", "sunqi"}) {
                StubServer.db().getJSONArray("users").add(JSONObject.parseObject(
                        "{\"userName\":\"" + user + "\",\"realname\":\"" + user + "\",\"deptName\":\"生产一车间\",\"tid\":1}"));
            }
        }
        DeptPeopleActivity list = staff("12", "生产一车间");
        waitRows(list, 3);
        // Counting child views after idling checks that all three rows are actually shown, not
        // just held by the adapter.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, rows(list).getChildCount());
    }

    @Test
    public void orgTreePageGetsTheTree() throws Exception {
        // Only create() is run, and the asset page must already be the first URL loaded.
        DeptActivity dept = Robolectric.buildActivity(DeptActivity.class).create().get();
        WebView web = dept.findViewById(R.id.wv_show);
        assertEquals("file:///android_asset/proTree/index.html", shadowOf(web).getLastLoadedUrl());
        // The bundled page is read from assets to confirm it defines showTree and calls the
        // bridge's getData and back.
        try (Scanner page = new Scanner(dept.getAssets().open("proTree/index.html"), "UTF-8").useDelimiter("\\A")) {
            String html = page.next();
            assertTrue(html.contains("function showTree()") && html.contains("android.getData()") && html.contains("android.back("));
        }
        // The screen loads a javascript: URL calling showTree later, so this polls for it.
        TestSupport.waitFor(() -> "javascript:showTree()".equals(shadowOf(web).getLastLoadedUrl()));
        DeptActivity.JsInteration android = (DeptActivity.JsInteration) shadowOf(web).getJavascriptInterface("android");
        JSONArray tree = JSON.parseArray(android.getData());
        assertEquals("安全生产部", tree.getJSONObject(0).getString("name"));
        assertEquals("生产二车间", tree.getJSONObject(1).getJSONArray("children").getJSONObject(1).getString("name"));
        // back(id) only writes the id to the log under its tag, which is what gets checked.
        android.back("13");
        assertEquals("13", ShadowLog.getLogsForTag("到了").get(0).msg);
    }

    @Test
    public void staffPageListsCompanyAndAddedStaffShows() throws Exception {
        synchronized (StubServer.class) { // 另一公司的同名部门人员不列
            StubServer.db().getJSONArray("users").add(JSONObject.parseObject(
                    "{\"userName\":\"other\",\"realname\":\"外司\",\"deptName\":\"生产一车间\",\"tid\":2}"));
        }
        MainActivity main = TestSupport.start(MainActivity.class);
        // The fourth More entry opens a web screen. Its loaded URL is fetched directly because
        // Robolectric's WebView loads nothing.
        TestSupport.moreMenu(main).findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.ly_menu).performClick(); // 员工管理
        String url = TestSupport.url(TestSupport.start(BaseOrganizationActivity.class, TestSupport.next(main)));
        String page = TestSupport.page(url);
        // The page nests bold department names over lists of display names, each followed by the
        // account name in full-width brackets.
        assertTrue(page, page.contains("<b>生产中心</b><ul><li><b>生产一车间</b><ul><li>张三（zhangsan）</li></ul></li>"));
        assertTrue(page.contains("<b>安全管理部</b><ul><li>王经理（admin）</li>") && !page.contains("王五") && !page.contains("外司"));

        DeptPeopleActivity list = staff("13", "生产二车间");
        waitRows(list, 1);
        AddPeopleActivity add = addScreen(list, "wangwu", "王五", "11010519491231002X");
        assertEquals("生产二车间", TestSupport.text(add.findViewById(R.id.tv_dept)));
        // Post position 2, role position 1 and the yes option chosen here all show up again on the
        // detail screen below.
        pickPostAndRole(add, 2, 1);
        assertEquals("班组长", TestSupport.text(add.findViewById(R.id.tv_post)));
        ((RadioButton) add.findViewById(R.id.rb_item_yes)).setChecked(true);
        add.findViewById(R.id.btn_save).performClick();
        // The add screen finishes only after the save answer is handled, so the next page fetch
        // already lists the new person.
        TestSupport.waitFor(add::isFinishing);
        assertTrue(TestSupport.page(url).contains("<b>生产二车间</b><ul><li>李四（lisi）</li><li>王五（wangwu）</li></ul>"));

        DeptPeopleActivity again = staff("13", "生产二车间");
        waitRows(again, 2);
        assertEquals("王五", name(again, 1));
        // Opening the detail by user name alone shows the saved role and the yes option.
        RoleActivity role = TestSupport.start(RoleActivity.class, "user_name", "wangwu");
        TextView roles = role.findViewById(R.id.tv_role);
        TestSupport.waitFor(() -> "讲师".equals(roles.getText().toString()));
        assertTrue(((RadioButton) role.findViewById(R.id.rb_item_yes)).isChecked());
    }

    @Test
    public void postsAndRolesOfTheManagersCompany() throws Exception {
        // A second log-in overwrites user 1's preferences, so the pickers list the posts and roles
        // of this user's company: two posts and one role.
        TestSupport.loginAs(4);
        AddPeopleActivity add = TestSupport.start(AddPeopleActivity.class, "dept_id", "30", "dept_name", "采掘一队");
        add.findViewById(R.id.rl_station).performClick();
        ListView posts = TestSupport.start(PostListActivity.class, TestSupport.next(add)).findViewById(R.id.lv_post);
        TestSupport.rows(posts, 2);
        assertEquals("采掘队长", ((PostListResp) posts.getAdapter().getItem(0)).getName());
        add.findViewById(R.id.rl_role).performClick();
        ListView roles = TestSupport.start(ChooseRoleActivity.class, TestSupport.next(add)).findViewById(R.id.lv_post);
        TestSupport.rows(roles, 1);
        assertEquals("安全员", ((PostListResp) roles.getAdapter().getItem(0)).getName());
    }

    @Test
    public void addRefusesBadIdCardAndTakenUserName() {
        DeptPeopleActivity list = staff("12", "生产一车间");
        waitRows(list, 1);
        AddPeopleActivity add = addScreen(list, "zhangsan", "张三", "110101199003071234");
        add.findViewById(R.id.btn_save).performClick();
        // The notices here are read without waiting, so the missing post is caught on the screen
        // itself.
        assertEquals("请选择岗位", TestSupport.toast());
        pickPostAndRole(add, 1, 0);
        add.findViewById(R.id.btn_save).performClick();
        // The ID card differs from the number accepted below only in its last character, and the
        // screen refuses it without waiting.
        assertEquals("请输入正确身份证号！", TestSupport.toast());
        set(add, R.id.et_id_card, "110101199003071233");
        add.findViewById(R.id.btn_save).performClick();
        // With a valid card, the taken user name is refused by the server answer, so this waits
        // for the notice and the screen stays open.
        TestSupport.waitToast("用户名已存在");
        assertFalse(add.isFinishing());
    }

    @Test
    public void idCardRules() {
        for (String ok : new String[]{"11010519491231002X", "11010519491231002x", "110101200002290018", "44030419851010234X"}) {
            // isCorrect returns 0 for a final X in either case and for 29 February 2000, a leap
            // year.
            assertEquals(ok, 0, new IdCardUtils(ok).isCorrect());
        }
        IdCardUtils li = new IdCardUtils("110101199003071233");
        // The date parts come back as strings joined here to 1990-03-07, and getSexValue gives 1
        // and 2 for these two numbers.
        assertEquals("1990-03-07", li.getYear() + "-" + li.getMonth() + "-" + li.getDay());
        assertEquals("1", li.getSexValue());
        assertEquals("2", new IdCardUtils("11010519491231002X").getSexValue());
        // Code 1 covers a wrong length, a letter among the digits and empty input. Code 2 covers
        // impossible or out-of-range dates such as 29 February 1900, month 13 or year 2100. Code 3
        // covers a number that differs from a valid one only in its last character.
        String[][] bad = {{"1101011990030712", "1"}, {"11010119900307123A", "1"}, {"", "1"},
                {"110101190002290011", "2"}, {"110101199013010012", "2"}, {"11010121000101001X", "2"},
                {"110101199003071234", "3"}};
        for (String[] b : bad) {
            assertEquals(b[0], Integer.parseInt(b[1]), new IdCardUtils(b[0]).isCorrect());
        }
    }
}
