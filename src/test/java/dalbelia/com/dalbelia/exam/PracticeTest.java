/*
 * Covers the practice question bank and the wrong-question book against the stub server. Answers
 * submitted through the practice page feed the wrong-question list, so the first test ends on an
 * error list one row longer than the one the second test starts with. The other tests remove wrong
 * questions, including one already deleted from the server database, and switch tabs to reach an
 * empty list.
 */
package dalbelia.com.dalbelia.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ExpandableListView;
import android.widget.ListView;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.TestSupport;
import dalbelia.com.dalbelia.constant.ConstantNotice;
import dalbelia.com.dalbelia.http.entity.ErrorListResp;
import dalbelia.com.dalbelia.vm.error.ErrorListActivity;
import dalbelia.com.dalbelia.vm.exam.ExamWebActivity;
import dalbelia.com.dalbelia.vm.test.MyTestActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.StubServer;

/** 练习题库与错题本。 */
@RunWith(RobolectricTestRunner.class)
public class PracticeTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
        TestSupport.loginAs(1);
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.settle();
    }

    /** 题库分类；分类练习页是该分类的题；答错的题进错题本，错题页是那道题和正确答案。 */
    @Test
    public void questionBankPracticeAndWrongQuestionPage() throws Exception {
        MyTestActivity a = TestSupport.start(MyTestActivity.class);
        ExpandableListView list = a.findViewById(R.id.elv_my_test);
        TestSupport.waitFor(() -> list.getExpandableListAdapter() != null && list.getExpandableListAdapter().getGroupCount() == 2);
        // With group 0 expanded, flat position 0 is its header, so positions 1 to 3 are its
        // children.
        list.expandGroup(0);
        list.performItemClick(null, 1, 0);
        String url = TestSupport.url(TestSupport.start(ExamWebActivity.class, TestSupport.next(a)));
        String page = TestSupport.page(url);
        // The practice page holds only this category's questions, not those of other categories.
        assertTrue(page, page.contains("安全生产法自何时起施行？") && !page.contains("发现火灾应首先拨打哪个电话？"));
        // One of the two answers is wrong, giving a score of 50 and adding a wrong question.
        assertTrue(TestSupport.submit(url, page, "q1", "A", "q2", "B").contains("得分：50"));
        // The second child has no questions, so it only shows a toast.
        list.performItemClick(null, 2, 0);
        TestSupport.waitToast(ConstantNotice.MY_TEST_NO_TEST);
        list.performItemClick(null, 3, 0);
        // The third child starts its screen with category id 2.
        assertEquals(2, TestSupport.next(a).getIntExtra("category_Id", 0));
        a.findViewById(R.id.tv_jttk).performClick();
        // The group-wide tab replaces the groups, and its first group is the general bank.
        TestSupport.waitFor(() -> "集团通用题库".equals(((dalbelia.com.dalbelia.http.entity.MyTestResp.CategoryListBean)
                list.getExpandableListAdapter().getGroup(0)).getCategoryName()));
        a.findViewById(R.id.rl_title_more).performClick();
        ErrorListActivity errors = TestSupport.start(ErrorListActivity.class, TestSupport.next(a));
        ListView rows = errors.findViewById(R.id.pl_home_show);
        // Three rows: the two already stored plus the one missed in this test, found at position
        // 2.
        TestSupport.rows(rows, 3);
        TestSupport.row(rows, 2).findViewById(R.id.tv_item_error_look).performClick();
        String wrong = TestSupport.page(TestSupport.url(TestSupport.start(ExamWebActivity.class, TestSupport.next(errors))));
        assertTrue(wrong, wrong.contains("生产经营单位的主要负责人对本单位的安全生产工作负什么责任？") && wrong.contains("正确答案：A"));
    }

    @Test
    public void wrongQuestionsRemoveAndReview() {
        ErrorListActivity a = TestSupport.start(ErrorListActivity.class);
        ListView list = a.findViewById(R.id.pl_home_show);
        TestSupport.rows(list, 2);
        TestSupport.row(list, 0).findViewById(R.id.tv_item_error_move).performClick();
        TestSupport.rows(list, 1);
        // Removal deletes the stored row on the server, not just the list item.
        assertNull(TestSupport.dbRow("wrongQuestions", "wrongId", 1));
        TestSupport.row(list, 0).findViewById(R.id.tv_item_error_look).performClick();
        Intent look = TestSupport.next(a);
        assertEquals(4, look.getIntExtra("activity_type", 0));
        assertEquals(2, look.getIntExtra("wrong_id", 0));
        // Review opens with type 4 and carries the wrong question's id and type.
        assertEquals(2, look.getIntExtra("wrong_type", 0));
        // 服务器上已不存在的错题：移除失败，列表不变
        synchronized (StubServer.class) {
            StubServer.db().getJSONArray("wrongQuestions").remove(TestSupport.dbRow("wrongQuestions", "wrongId", 2));
        }
        TestSupport.row(list, 0).findViewById(R.id.tv_item_error_move).performClick();
        TestSupport.waitToast("移除失败！");
        // The failed removal leaves the adapter with its one row.
        assertEquals(1, list.getAdapter().getCount());

        a.findViewById(R.id.rl_analog_exam).performClick();
        // The other tab lists wrong question 3; removing it empties both the list and the
        // database.
        TestSupport.waitFor(() -> ((ErrorListResp.DataBean) list.getAdapter().getItem(0)).getWrongId() == 3);
        TestSupport.row(list, 0).findViewById(R.id.tv_item_error_move).performClick();
        TestSupport.rows(list, 0);
        assertNull(TestSupport.dbRow("wrongQuestions", "wrongId", 3));
    }

    @Test
    public void noWrongQuestionsSaysSo() throws Exception {
        TestSupport.loginAs(2);
        ErrorListActivity a = TestSupport.start(ErrorListActivity.class);
        ListView list = a.findViewById(R.id.pl_home_show);
        // User 2 has one wrong question in the default tab and none in the other, where the empty
        // list brings a toast.
        TestSupport.rows(list, 1);
        a.findViewById(R.id.rl_analog_exam).performClick();
        TestSupport.rows(list, 0);
        TestSupport.waitToast("没有错题！");
    }
}
