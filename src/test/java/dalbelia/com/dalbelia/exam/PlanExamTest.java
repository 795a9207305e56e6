/*
 * Exercises study plans, entrance training, the my-exams list with its face check, face photo
 * collection and the exam web pages against the stub server. Tests click through real activities
 * and read the intents they start; exam pages are fetched and submitted through TestSupport.page
 * and TestSupport.submit, after which the app screen is resumed to show the new score. faceCheck
 * is shared by the face tests: it opens the exam that needs recognition, feeds a chosen image file
 * to the liveness activity and returns that activity's result to the exam list. Users 1 and 2
 * differ in plan progress, attempts left and whether a face photo exists.
 */
package dalbelia.com.dalbelia.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.TestSupport;
import dalbelia.com.dalbelia.constant.Constant;
import dalbelia.com.dalbelia.constant.ConstantNotice;
import dalbelia.com.dalbelia.http.entity.StudyPlanResp;
import dalbelia.com.dalbelia.vm.exam.AnalogExamActivity;
import dalbelia.com.dalbelia.vm.exam.ExamActivity;
import dalbelia.com.dalbelia.vm.exam.ExamIntroduceActivity;
import dalbelia.com.dalbelia.vm.exam.ExamWebActivity;
import dalbelia.com.dalbelia.vm.exam.MyExamActivity;
import dalbelia.com.dalbelia.vm.face.CollectionSuccessExpActivity;
import dalbelia.com.dalbelia.vm.face.FaceLivenessExpActivity;
import dalbelia.com.dalbelia.vm.face.MyFacePicActivity;
import dalbelia.com.dalbelia.vm.plan.ExamTrainActivity;
import dalbelia.com.dalbelia.vm.plan.PlanDetailsActivity;
import dalbelia.com.dalbelia.vm.plan.StudyPlanActivity;

import com.baidu.idl.face.platform.ui.FaceLivenessActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

/** 学习计划、入场培训、我的考试（含人脸核验）、人脸采集、考试网页。 */
@RunWith(RobolectricTestRunner.class)
public class PlanExamTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
        TestSupport.loginAs(1);
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.settle();
    }

    @Test
    public void studyPlansByProgressAndOpenOne() {
        StudyPlanActivity a = TestSupport.start(StudyPlanActivity.class);
        ListView list = a.findViewById(R.id.pl_home_show);
        TestSupport.rows(list, 1);
        // The default tab shows in-progress plans; the finished tab then shows a different plan
        // first, whose do button opens its details with plan_id 1.
        assertEquals("特种作业年度复训", ((StudyPlanResp.DataListBean) list.getAdapter().getItem(0)).getName());
        a.findViewById(R.id.rl_plan_finish).performClick();
        TestSupport.waitFor(() -> "新员工安全教育计划".equals(((StudyPlanResp.DataListBean) list.getAdapter().getItem(0)).getName()));
        TestSupport.row(list, 0).findViewById(R.id.btn_item_plan_do).performClick();
        Intent next = TestSupport.next(a);
        assertEquals(PlanDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("plan_id", 0));
    }

    /** 计划的阶段与课程；计划考试在网页上作答交卷，回到计划页，考试栏显示新的得分。 */
    @Test
    public void planStagesCoursesAndExamAnsweredThroughItsPage() throws Exception {
        // Built through a controller rather than TestSupport.start so the test can pause and
        // resume this same activity later.
        ActivityController<PlanDetailsActivity> plan = Robolectric.buildActivity(PlanDetailsActivity.class,
                TestSupport.intent(PlanDetailsActivity.class, "plan_id", 1, "plan_name", "x", "front_img", "/upload/plan/1.jpg")).setup();
        PlanDetailsActivity a = plan.get();
        RecyclerView tabs = a.findViewById(R.id.rv_plan_details_tab);
        // Plan 1 has two stage tabs and two courses, and its exam bar shows total 100 and user 1's
        // current score 85.
        TestSupport.waitFor(() -> tabs.getAdapter() != null && tabs.getAdapter().getItemCount() == 2);
        ListView courses = a.findViewById(R.id.lv_plan_details);
        TestSupport.rows(courses, 2);
        TestSupport.waitFor(() -> "总分：100".equals(TestSupport.text(a.findViewById(R.id.tv_zf))) && "得分：85".equals(TestSupport.text(a.findViewById(R.id.tv_df))));
        courses.performItemClick(null, 1, 0);
        // A course click carries its course id and relation id in the question URL.
        assertTrue(TestSupport.next(a).getStringExtra("question_url").contains("courseId=102&relationId=11"));
        a.findViewById(R.id.tv_join_exam).performClick();
        // Join exam opens the web page; the test downloads it and checks that it is this plan's
        // exam with the protective-equipment question.
        String url = TestSupport.url(TestSupport.start(ExamWebActivity.class, TestSupport.next(a)));
        String page = TestSupport.page(url);
        assertTrue(page, page.contains("新员工安全教育考试") && page.contains("以下哪些属于劳动防护用品？"));
        // Answers are posted as field-value pairs; q5 is answered with three separate fields, one
        // per chosen option.
        TestSupport.submit(url, page, "q1", "A", "q3", "B", "q4", "B", "q5A", "A", "q5B", "B", "q5D", "D");
        // Pausing and resuming makes the plan page reload from the server, so the score only
        // changes to 100 after this step.
        plan.pause().resume();
        TestSupport.waitFor(() -> "得分：100".equals(TestSupport.text(a.findViewById(R.id.tv_df))));
    }

    @Test
    public void planExamNeedsFinishedCourses() throws Exception {
        // User 2 has score 0 on plan 1 and has not finished its courses, so join exam is refused
        // with a toast.
        TestSupport.loginAs(2);
        PlanDetailsActivity a = TestSupport.start(PlanDetailsActivity.class, "plan_id", 1, "plan_name", "x", "front_img", "http://x/1.jpg");
        TestSupport.waitFor(() -> "得分：0".equals(TestSupport.text(a.findViewById(R.id.tv_df))));
        a.findViewById(R.id.tv_join_exam).performClick();
        TestSupport.waitToast(a.getString(R.string.not_complete_course));
        // 没有考试的计划不显示考试栏
        PlanDetailsActivity b = TestSupport.start(PlanDetailsActivity.class, "plan_id", 3, "plan_name", "x", "front_img", "http://x/3.jpg");
        // Plan 3 has no exam, so the whole bottom exam bar is gone rather than disabled.
        TestSupport.waitFor(() -> b.findViewById(R.id.ly_join_exam_bottom).getVisibility() == View.GONE);
    }

    @Test
    public void entranceTrainingExam() {
        ExamTrainActivity a = TestSupport.start(ExamTrainActivity.class);
        RecyclerView list = a.findViewById(R.id.rv_list);
        // The exam tab only becomes visible after the list loads, so both are waited on before
        // clicking it.
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 2 && a.findViewById(R.id.ll_tab_exam).getVisibility() == View.VISIBLE);
        a.findViewById(R.id.ll_tab_exam).performClick();
        TestSupport.waitFor(() -> "总分：100".equals(TestSupport.text(a.findViewById(R.id.tv_total))));
        a.findViewById(R.id.tv_join_exam).performClick();
        Intent exam = TestSupport.next(a);
        // Entrance training exams open as class education exams with assignment 504.
        assertEquals(Constant.ACTIVITY_TYPE_CLASS_EDU_EXAM, exam.getIntExtra(Constant.ACTIVITY_TYPE, 0));
        assertEquals(504, exam.getIntExtra("exam_assign_id", 0));
    }

    @Test
    public void myExamsByDateAndEnter() {
        MyExamActivity a = TestSupport.start(MyExamActivity.class);
        ListView list = a.findViewById(R.id.pl_home_show);
        // The default tab has one exam and the doing tab four; position 0 needs face recognition
        // and is covered by faceCheck.
        TestSupport.rows(list, 1);
        a.findViewById(R.id.rl_my_exam_doing).performClick();
        TestSupport.rows(list, 4);
        list.performItemClick(null, 1, 0);
        Intent plain = TestSupport.next(a);
        assertEquals(Constant.ACTIVITY_TYPE_MY_EXAM, plain.getIntExtra(Constant.ACTIVITY_TYPE, 0));
        // Position 1 is a plain exam, position 2 a match exam that also passes its id, and
        // position 3 cannot be taken on a phone.
        assertEquals(603, plain.getIntExtra("exam_assign_id", 0));
        list.performItemClick(null, 2, 0);
        Intent match = TestSupport.next(a);
        assertEquals(4, match.getIntExtra("id", 0));
        assertEquals(604, match.getIntExtra("exam_assign_id", 0));
        list.performItemClick(null, 3, 0);
        TestSupport.waitToast(a.getString(R.string.cannot_phone_exam));
        a.findViewById(R.id.rl_my_exam_finish).performClick();
        // Switching back to the finished tab restores its single row.
        TestSupport.rows(list, 1);
    }

    @Test
    public void matchExamOutOfTimes() throws Exception {
        TestSupport.loginAs(2);
        MyExamActivity a = TestSupport.start(MyExamActivity.class);
        ListView list = a.findViewById(R.id.pl_home_show);
        a.findViewById(R.id.rl_my_exam_doing).performClick();
        // User 2 sees three running exams; the match exam at position 2 has no attempts left, so
        // only a toast appears.
        TestSupport.rows(list, 3);
        list.performItemClick(null, 2, 0);
        TestSupport.waitToast(ConstantNotice.OUT_OFF_EXAM_TIMES);
    }

    private static File dataFile(String name) {
        // Test files sit in data/files beside the hosts file named by the jdk.net.hosts.file
        // property; if that property is unset, new File(null) throws.
        return new File(new File(System.getProperty("jdk.net.hosts.file")).getParentFile(), "data/files/" + name);
    }

    /** 进入要人脸识别的考试：活体页拿到照片后交给我的考试页核验。 */
    private MyExamActivity faceCheck(String picture) {
        MyExamActivity a = TestSupport.start(MyExamActivity.class);
        ListView list = a.findViewById(R.id.pl_home_show);
        a.findViewById(R.id.rl_my_exam_doing).performClick();
        // Waits for more than one row because the default tab already shows one before the doing
        // list arrives.
        TestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 1);
        list.performItemClick(null, 0, 0);
        // The face exam is started for a result; that intent is kept so the result can be
        // delivered back against it.
        ShadowActivity.IntentForResult face = shadowOf(a).getNextStartedActivityForResult();
        // Drains any other started intents so that the next one read after the result is the exam
        // the check lets through.
        while (shadowOf(a).getNextStartedActivity() != null) {
            continue;
        }
        // The liveness activity is given an existing file path instead of a camera capture, and
        // that file decides whether the comparison passes.
        Intent give = new Intent(face.intent).putExtra(FaceLivenessActivity.EXTRA_IMAGE_PATH, dataFile(picture).getPath());
        FaceLivenessExpActivity live = TestSupport.start(FaceLivenessExpActivity.class, give);
        // The liveness page finishes with RESULT_OK even for the PDF used in
        // faceMismatchOrNoPhotoKeepsOut; the pass or fail shows only in the my-exams page
        // afterwards.
        assertEquals(Activity.RESULT_OK, shadowOf(live).getResultCode());
        // The result is delivered without a data intent.
        shadowOf(a).receiveResult(face.intent, Activity.RESULT_OK, null);
        return a;
    }

    @Test
    public void faceCheckedExam() {
        Intent exam = TestSupport.next(faceCheck("face1.png"));
        // A matching face opens exam 602, the same assignment whose introduction says face
        // recognition is required.
        assertEquals(602, exam.getIntExtra("exam_assign_id", 0));
    }

    @Test
    public void faceMismatchOrNoPhotoKeepsOut() throws Exception {
        MyExamActivity a = faceCheck("sample.pdf");
        TestSupport.waitToast("人脸比对不一致，请重试");
        Intent none = shadowOf(a).getNextStartedActivity();
        // Either nothing was started or only an intent without a component, never an exam screen.
        assertTrue(none == null || none.getComponent() == null);
        // User 2 has no collected photo, so even a matching image is answered with a request to
        // collect one first.
        TestSupport.loginAs(2);
        faceCheck("face1.png");
        TestSupport.waitToast("请去个人中心，个人照片进行人脸采集！");
    }

    @Test
    public void collectFacePhoto() throws Exception {
        TestSupport.loginAs(2);
        MyFacePicActivity a = TestSupport.start(MyFacePicActivity.class);
        TestSupport.waitFor(() -> "还未采集，请立即采集照片".equals(TestSupport.text(a.findViewById(R.id.tv_pic_message))));
        a.findViewById(R.id.tv_cj).performClick();
        Intent cj = TestSupport.next(a);
        // Collection reuses the liveness activity, told by type cj to save the photo and then show
        // the success screen.
        assertEquals("cj", cj.getStringExtra("type"));
        FaceLivenessExpActivity live = TestSupport.start(FaceLivenessExpActivity.class,
                cj.putExtra(FaceLivenessActivity.EXTRA_IMAGE_PATH, dataFile("face1.png").getPath()));
        assertEquals(CollectionSuccessExpActivity.class.getName(), TestSupport.next(live).getComponent().getClassName());
        // The saved photo lands in facePhotos for user 2, and a freshly started page then reports
        // a historical photo.
        assertNotNull(TestSupport.dbRow("facePhotos", "uid", 2));
        MyFacePicActivity again = TestSupport.start(MyFacePicActivity.class);
        TestSupport.waitFor(() -> "历史采集照片".equals(TestSupport.text(again.findViewById(R.id.tv_pic_message))));
    }

    @Test
    public void examPagesByType() {
        // Each activity type maps to its own exam URL; the class education exam goes through a
        // signature page for its assignment.
        assertTrue(TestSupport.url(TestSupport.start(ExamWebActivity.class, Constant.ACTIVITY_TYPE, Constant.ACTIVITY_TYPE_MY_TEST)).contains("/clientExam/gotoGenerateExercise.action?"));
        assertTrue(TestSupport.url(TestSupport.start(ExamWebActivity.class, Constant.ACTIVITY_TYPE, Constant.ACTIVITY_TYPE_CLASS_EDU_EXAM, "exam_assign_id", 504))
                .contains("/appRes/signPadPage.action?examAssignId=504&"));
        // The analog exam URL ends with the domain, the codon value and the logged-in uid 1.
        assertTrue(TestSupport.url(TestSupport.start(AnalogExamActivity.class)).endsWith("gotoExamTest.action?domain=portal.example&codon=c4ca4238a0b923820dcc509a6f75849b&uid=1"));
    }

    @Test
    public void examIntroduceAndPaging() {
        ExamIntroduceActivity a = TestSupport.start(ExamIntroduceActivity.class, "exam_assign_id", 602);
        // Exam 602 lasts 45 minutes and its notice mentions face recognition.
        TestSupport.waitFor(() -> "45分钟".equals(TestSupport.text(a.findViewById(R.id.tv_exam_long))));
        assertEquals("进入考试前须通过人脸识别。", TestSupport.text(a.findViewById(R.id.tv_tell_people)));
        // Started with no extras; the content area holds one question view at a time.
        ExamActivity e = TestSupport.start(ExamActivity.class);
        android.view.ViewGroup content = e.findViewById(R.id.ly_exam_content);
        View first = content.getChildAt(0);
        e.findViewById(R.id.btn_exam_next).performClick();
        // Next replaces the question view, and back brings the very same view object back, so
        // pages are kept rather than rebuilt.
        assertTrue(content.getChildAt(0) != first);
        e.findViewById(R.id.btn_exam_back).performClick();
        assertEquals(first, content.getChildAt(0));
    }
}
