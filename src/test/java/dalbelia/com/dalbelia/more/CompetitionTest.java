/*
 * Tests the knowledge-competition screens against the server from TestSupport, logged in as user 1
 * unless a test switches users. Each test starts one screen and checks its rows, popups and
 * dialogs, and the activity it launches. Sign-up is also checked in the megagames rows read
 * through TestSupport.dbRow, so the screen label and the stored signedUids must agree.
 */
package dalbelia.com.dalbelia.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.TestSupport;
import dalbelia.com.dalbelia.vm.classify.ClassDetailsActivity;
import dalbelia.com.dalbelia.vm.exam.ExamWebActivity;
import dalbelia.com.dalbelia.vm.more.competition.CompetitionListActivity;
import dalbelia.com.dalbelia.vm.more.competition.ScActivity;
import dalbelia.com.dalbelia.vm.more.competition.ScClassActivity;
import dalbelia.com.dalbelia.widget.ScExamDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** 知识竞赛：列表与搜索、报名与取消、赛程进入考试、赛程课程。 */
@RunWith(RobolectricTestRunner.class)
public class CompetitionTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
        // Each test starts as user 1; unfinishedCoursesOfferNoExam switches to user 2 on top of
        // this.
        TestSupport.loginAs(1);
    }

    @Test
    public void listSearchAndOpen() {
        CompetitionListActivity a = TestSupport.start(CompetitionListActivity.class);
        ListView list = a.findViewById(R.id.lv_competition);
        // Two competitions are listed before the search and one after searching for 消防.
        TestSupport.rows(list, 2);
        EditText search = a.findViewById(R.id.et_search);
        search.setText("消防");
        // The search runs on the keyboard's search action, not on the text change alone.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        TestSupport.rows(list, 1);
        list.performItemClick(null, 0, 0);
        Intent next = TestSupport.next(a);
        assertEquals(ScActivity.class.getName(), next.getComponent().getClassName());
        // The one remaining row is competition 402, whose id travels as a string extra.
        assertEquals("402", next.getStringExtra("id"));
    }

    @Test
    public void signUpToggleAndEnterExam() {
        ScActivity a = TestSupport.start(ScActivity.class, "id", "401");
        TextView bm = a.findViewById(R.id.tv_bm);
        // The label is loaded from the server; 我要报名 means user 1 is not yet signed up.
        TestSupport.waitFor(() -> "我要报名".equals(bm.getText().toString()));
        // 未报名不能进入考试
        a.findViewById(R.id.rl_scap).performClick();
        ListView scap = a.findViewById(R.id.lv_scap);
        TestSupport.rows(scap, 2);
        scap.performItemClick(null, 0, 0);
        // The stage row opens a popup; its enter view is kept and clicked again after signing up.
        TextView enter = shadowOf(a.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_enter);
        enter.performClick();
        TestSupport.waitToast("请先报名");

        bm.performClick();
        TestSupport.waitFor(() -> "取消报名".equals(bm.getText().toString()));
        // Signing up both flips the label to 取消报名 and adds uid 1 to competition 401's signedUids.
        assertTrue(TestSupport.dbRow("megagames", "id", 401).getJSONArray("signedUids").contains(1));
        enter.performClick();
        Intent exam = TestSupport.next(a);
        assertEquals(ExamWebActivity.class.getName(), exam.getComponent().getClassName());
        // getIntExtra defaults to 0 here, so a missing assignment id or activity type fails these
        // checks.
        assertEquals(9001, exam.getIntExtra("exam_assign_id", 0));
        assertEquals(12, exam.getIntExtra("activity_type", 0));

        // A second click on the same view cancels the sign-up and removes uid 1 again.
        bm.performClick();
        TestSupport.waitFor(() -> "我要报名".equals(bm.getText().toString()));
        assertFalse(TestSupport.dbRow("megagames", "id", 401).getJSONArray("signedUids").contains(1));
    }

    @Test
    public void stageCoursesAndExamDialog() {
        ScClassActivity a = TestSupport.start(ScClassActivity.class, "id", "502");
        ListView kc = a.findViewById(R.id.lv_kc);
        TestSupport.rows(kc, 2);
        // For user 1 the ScExamDialog is already showing once the two courses are listed; user 2
        // gets no such dialog in the next test.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ScExamDialog && ShadowDialog.getLatestDialog().isShowing());
        TestSupport.row(kc, 0).findViewById(R.id.tv_start_study).performClick();
        Intent course = TestSupport.next(a);
        assertEquals(ClassDetailsActivity.class.getName(), course.getComponent().getClassName());
        assertEquals(601, course.getIntExtra("course_id", 0));
        // The second course takes a different path: its launch carries a question_url with
        // courseId=602 instead of a course_id.
        TestSupport.row(kc, 1).findViewById(R.id.tv_start_study).performClick();
        assertTrue(TestSupport.next(a).getStringExtra("question_url").contains("courseId=602"));
    }

    @Test
    public void unfinishedCoursesOfferNoExam() throws Exception {
        TestSupport.loginAs(2);
        ScClassActivity a = TestSupport.start(ScClassActivity.class, "id", "502");
        ListView kc = a.findViewById(R.id.lv_kc);
        TestSupport.waitFor(() -> kc.getAdapter() != null);
        // getShownDialogs covers every dialog shown, not only the latest, so no exam dialog can
        // slip past.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            assertFalse(d instanceof ScExamDialog);
        }
        assertEquals("40%", TestSupport.text(TestSupport.row(kc, 0).findViewById(R.id.tv_progress)));
    }
}
