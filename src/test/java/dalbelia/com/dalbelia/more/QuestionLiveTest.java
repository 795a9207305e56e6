/*
 * Tests questionnaires, the attendance page and the live list against the server from TestSupport.
 * Web screens are checked by reading the URL each one loads and fetching that page with
 * TestSupport.page. A questionnaire is answered by submitting the page's form through
 * TestSupport.submit. The list is then reopened to confirm that the answered questionnaire opens
 * its detail page.
 */
package dalbelia.com.dalbelia.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.TestSupport;
import dalbelia.com.dalbelia.vm.more.FaceWebActivity;
import dalbelia.com.dalbelia.vm.more.LiveListActivity;
import dalbelia.com.dalbelia.vm.more.QuestionWebActivity;
import dalbelia.com.dalbelia.vm.more.QuestionnaireActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** 问卷列表（填写、查看、不在时间内）、问卷网页、考勤网页、直播列表。 */
@RunWith(RobolectricTestRunner.class)
public class QuestionLiveTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
        TestSupport.loginAs(1);
    }

    /** 问卷网页：各问卷是自己的题目；提交后页面调桥的 back() 关掉界面，详情页是本人的回答；不在时间内的不开。 */
    @Test
    public void questionnaireAnsweredThroughItsPage() throws Exception {
        QuestionnaireActivity a = TestSupport.start(QuestionnaireActivity.class);
        ListView list = a.findViewById(R.id.lv_problem_list);
        TestSupport.rows(list, 3);
        // Row 2 is outside its survey time: no activity is started and only the not_during_survey
        // toast appears.
        list.performItemClick(null, 2, 2);
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals(a.getString(R.string.not_during_survey), TestSupport.toast());
        // Row 1 is already answered, so its page shows the stored answer 现场实操.
        list.performItemClick(null, 1, 1);
        String done = TestSupport.page(TestSupport.url(open(a)));
        assertTrue(done, done.contains("您希望培训采用哪种形式？") && done.contains("现场实操"));
        list.performItemClick(null, 0, 0);
        QuestionWebActivity fill = open(a);
        String url = TestSupport.url(fill);
        assertTrue(url.contains("toEnterQuestionnaire.action?investigationId=301&domain=portal.example"));
        String page = TestSupport.page(url);
        // Questionnaire 301's page holds its own question and none of row 1's.
        assertTrue(page, page.contains("您所在班组每月开展几次安全活动？") && !page.contains("您希望培训采用哪种形式？"));
        String sent = TestSupport.submit(url, page, "a1", "基本满意", "a2", "2次及以上");
        // The submitted response calls the bridge's back() in page script, which is not run here,
        // so the test calls the registered interface itself.
        assertTrue(sent.contains("WebViewJavascriptBridge.back()"));
        ((QuestionWebActivity.WebViewJavascripBridge) shadowOf(TestSupport.web(fill)).getJavascriptInterface("WebViewJavascriptBridge")).back();
        assertTrue(fill.isFinishing());
        QuestionnaireActivity back = TestSupport.start(QuestionnaireActivity.class);
        ListView again = back.findViewById(R.id.lv_problem_list);
        TestSupport.rows(again, 3);
        // Once answered, row 0 opens the detail page, which shows the submitted answer 基本满意.
        again.performItemClick(null, 0, 0);
        QuestionWebActivity detail = open(back);
        assertTrue(TestSupport.url(detail).contains("toEnterQuestionnaireDetail.action?investigationId=301"));
        assertTrue(TestSupport.page(TestSupport.url(detail)).contains("<p>基本满意</p>"));
    }

    /** The questionnaire web screen the list started. */
    private static QuestionWebActivity open(QuestionnaireActivity a) {
        // Takes the next intent the list started and builds the web screen from it.
        return TestSupport.start(QuestionWebActivity.class, TestSupport.next(a));
    }

    @Test
    public void attendancePageListsTheCallersCompany() throws Exception {
        TestSupport.loginAs(4);   // 另一家公司的用户
        FaceWebActivity a = TestSupport.start(FaceWebActivity.class, "activity_title", "劳务考勤");
        assertEquals("劳务考勤", TestSupport.text(a.findViewById(R.id.tv_title)));
        String url = TestSupport.url(a);
        // The URL ends with the caller's uid, here 4.
        assertTrue(url, url.startsWith("http://portal.example/appFace/index.action") && url.endsWith("&uid=4"));
        String page = TestSupport.page(url);
        // Only people of user 4's company appear; 王经理 is absent.
        assertTrue(page, page.contains("赵六") && page.contains("孙七") && !page.contains("王经理"));
    }

    @Test
    public void liveListShowsStateAndRefusesNotStarted() {
        LiveListActivity a = TestSupport.start(LiveListActivity.class);
        RecyclerView rv = a.findViewById(R.id.rv_live_list);
        TestSupport.waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 3);
        // One view holder is created and rebound to rows 1 and 0, so the RecyclerView never needs
        // a layout pass.
        RecyclerView.ViewHolder holder = rv.getAdapter().createViewHolder(rv, 0);
        rv.getAdapter().bindViewHolder(holder, 1);
        assertEquals("未开始", TestSupport.text(holder.itemView.findViewById(R.id.tv_state)));
        // A row that has not started is refused with a toast when clicked.
        holder.itemView.findViewById(R.id.ly_item).performClick();
        assertEquals("直播未开始！", TestSupport.toast());
        rv.getAdapter().bindViewHolder(holder, 0);
        assertEquals("直播中", TestSupport.text(holder.itemView.findViewById(R.id.tv_state)));
    }
}
