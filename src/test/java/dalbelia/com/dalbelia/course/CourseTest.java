/*
 * Robolectric tests that drive the course screens end to end. Each test starts an activity through
 * TestSupport against the server started in setUp, clicks its views and waits for asynchronous
 * results. It then checks the shown text, the Intent the screen fired next, or database rows read
 * back with TestSupport.dbRows (favourites, ware records, study records, exam records, comments).
 * setUp logs in as user 1 and stores permission to use mobile data before any screen opens; some
 * tests switch to user 2 first. The private helpers details and list wait until the details
 * screen's chapter list, or a given tab fragment's list, is ready before a test uses it.
 */
package dalbelia.com.dalbelia.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.TestSupport;
import dalbelia.com.dalbelia.adapter.MyEvaluateAdapter;
import dalbelia.com.dalbelia.http.entity.GetCourseCommentResp;
import dalbelia.com.dalbelia.http.entity.MyEvaluateResp;
import dalbelia.com.dalbelia.utils.DataUtils;
import dalbelia.com.dalbelia.vm.classify.ClassCenterActivity;
import dalbelia.com.dalbelia.vm.classify.ClassDetailsActivity;
import dalbelia.com.dalbelia.vm.classify.ClassDetailsOfficeActivity;
import dalbelia.com.dalbelia.vm.classify.ClassSystemActivity;
import dalbelia.com.dalbelia.vm.classify.ClassifyActivity;
import dalbelia.com.dalbelia.vm.classify.fragment.DetailEvaluateFragment;
import dalbelia.com.dalbelia.vm.classify.fragment.DetailsTestFragment;
import dalbelia.com.dalbelia.vm.classify.model.VideoModel;
import dalbelia.com.dalbelia.vm.collect.CollectActivity;
import dalbelia.com.dalbelia.vm.evaluate.EvaluateActivity;
import dalbelia.com.dalbelia.vm.evaluate.MyEvaluateActivity;
import dalbelia.com.dalbelia.vm.exam.ExamWebActivity;
import dalbelia.com.dalbelia.widget.StarBar;

import com.alibaba.fastjson.JSONObject;
import com.xyaokj.gvideolibrary.Gpalyer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;

/** 课程分类、课程中心、课程体系、课程详情（章节、收藏、学习记录、章节考试、评论）、我的收藏、我的评论。 */
@RunWith(RobolectricTestRunner.class)
public class CourseTest {

    /**
     * The server is started before loginAs, and saveCanUse3GNet(true) is stored before any
     * activity starts, so every test here begins with mobile data allowed.
     */
    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
        TestSupport.loginAs(1);
        DataUtils.saveCanUse3GNet(true);
    }

    /**
     * TestSupport.settle runs after every test as well; it is the same call tests make between
     * steps that must complete before the next click.
     */
    @After
    public void tearDown() throws Exception {
        TestSupport.settle();
    }

    /**
     * Position 2 is a category with children, so clicking it swaps the list to its subcategories
     * instead of opening a screen. Back then restores the top level without finishing the
     * activity. Position 1 has no children, so clicking it starts ClassSystemActivity with that
     * category's id, which is 2.
     */
    @Test
    public void categoriesDrillDownBackAndOpenCourseSystem() throws Exception {
        ClassifyActivity a = TestSupport.start(ClassifyActivity.class);
        ListView list = a.findViewById(R.id.lv_classify_menu);
        TestSupport.rows(list, 3);
        list.performItemClick(null, 2, 0);            // 特种作业：有子分类
        // The first row's name changing is the signal that the subcategory list has loaded; the
        // test keeps reading the same ListView reference throughout.
        TestSupport.waitFor(() -> "有限空间".equals(TestSupport.text(TestSupport.row(list, 0).findViewById(R.id.tv_class_menu_name))));
        // Both the down and the up event are sent, as a real key press would send them, so the
        // back handling sees a complete press.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));   // 回到顶级，不关界面
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(a.isFinishing());
        TestSupport.waitFor(() -> "安全生产".equals(TestSupport.text(TestSupport.row(list, 0).findViewById(R.id.tv_class_menu_name))));
        list.performItemClick(null, 1, 0);            // 职业健康：没有下级
        Intent sys = TestSupport.next(a);
        assertEquals(ClassSystemActivity.class.getName(), sys.getComponent().getClassName());
        assertEquals(2, sys.getIntExtra("classify_id", 0));

        // 课程体系：分类 3 含其子分类下的 3 门课
        ClassSystemActivity s = TestSupport.start(ClassSystemActivity.class, "classify_id", 3);
        ListView courses = s.findViewById(R.id.pl_home_show);
        // The course system screen is started directly with classify_id 3, and its first row opens
        // course 3.
        TestSupport.rows(courses, 3);
        courses.performItemClick(null, 0, 0);
        Intent details = TestSupport.next(s);
        assertEquals(ClassDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(3, details.getIntExtra("course_id", 0));
    }

    @Test
    public void courseCenterHotTabOpensTheCourseItShows() throws Exception {
        ClassCenterActivity a = TestSupport.start(ClassCenterActivity.class);
        ListView list = a.findViewById(R.id.pl_home_show);
        TestSupport.rows(list, 6);
        a.findViewById(R.id.rl_center_by_count).performClick();
        // The wait needs a new first title as well as a count of six, because the count alone
        // already holds before the reload; after the reload, row 0 is course 4.
        TestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 6
                && "危险化学品管理".equals(TestSupport.text(TestSupport.row(list, 0).findViewById(R.id.tv_home_item_title))));
        list.performItemClick(null, 0, 0);
        assertEquals(4, TestSupport.next(a).getIntExtra("course_id", 0));
    }

    @Test
    public void courseCenterPullsEndAsTheirAnswersDo() {
        ClassCenterActivity a = TestSupport.start(ClassCenterActivity.class);
        ListView list = a.findViewById(R.id.pl_home_show);
        TestSupport.rows(list, 6);
        ViewGroup pull = a.findViewById(R.id.rl_menu_home);
        // The header and footer are taken as the first and last children of the pull layout, and
        // only their label text is checked.
        View head = pull.getChildAt(0), foot = pull.getChildAt(pull.getChildCount() - 1);
        // Dragging from y 100 down to y 600 pulls for a refresh.
        TestSupport.drag(pull, 100, 600);
        TestSupport.waitFor(() -> "刷新成功".equals(TestSupport.text(head)));
        // Selecting row 5, the last of six, and idling the main looper two seconds puts the list
        // at its end. The upward drag from 600 to 100 then pulls for loading more.
        list.setSelection(5);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        TestSupport.drag(pull, 600, 100);
        TestSupport.waitFor(() -> "加载成功".equals(TestSupport.text(foot)));
        // 5 秒的兜底计时到点：已成功的刷新、加载不再标成失败
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        // Six idle seconds pass the 5-second timer, so these asserts prove both labels survived
        // it.
        assertEquals("刷新成功", TestSupport.text(head));
        assertEquals("加载成功", TestSupport.text(foot));
    }

    /** The list of one of the course-details fragments. */
    private static ListView list(ClassDetailsActivity a, Class<?> fragment) {
        // A one-element array holds the match because the lambda can capture only effectively
        // final locals. The loop keeps scanning, so if several fragments of the class have a view,
        // the last one wins. A fragment counts only once its view exists, since the list is found
        // inside that view.
        Fragment[] f = new Fragment[1];
        TestSupport.waitFor(() -> {
            for (Fragment x : a.getSupportFragmentManager().getFragments()) {
                if (fragment.isInstance(x) && x.getView() != null) f[0] = x;
            }
            return f[0] != null;
        });
        // Both tab fragments used with this helper, DetailsTestFragment and
        // DetailEvaluateFragment, are searched for the same id lv_details_test.
        return f[0].getView().findViewById(R.id.lv_details_test);
    }

    /**
     * Starts the details screen with a course id and a front image URL. It then waits until the
     * chapter ExpandableListView exists, has an adapter and shows exactly groups groups. In these
     * tests course 1 has 2 groups and courses 2, 3 and 4 have 1.
     */
    private ClassDetailsActivity details(int courseId, int groups) {
        ClassDetailsActivity a = TestSupport.start(ClassDetailsActivity.class, "course_id", courseId, "front_img", "http://file.example/c.jpg");
        TestSupport.waitFor(() -> a.findViewById(R.id.elv_details_list) != null
                && ((ExpandableListView) a.findViewById(R.id.elv_details_list)).getExpandableListAdapter() != null
                && ((ExpandableListView) a.findViewById(R.id.elv_details_list)).getExpandableListAdapter().getGroupCount() == groups);
        return a;
    }

    @Test
    public void detailsFavouriteToggles() throws Exception {
        ClassDetailsActivity a = details(1, 2);
        // The test starts from no favourite row for user 1 and course 1, so the first click adds
        // one and the second click removes it.
        assertTrue(TestSupport.dbRows("courseFavourites", "uid", 1, "courseId", 1).isEmpty());
        a.findViewById(R.id.ly_details_collect).performClick();
        TestSupport.waitFor(() -> TestSupport.dbRows("courseFavourites", "uid", 1, "courseId", 1).size() == 1);
        // settle between the two clicks lets the add complete before the toggle back is sent.
        TestSupport.settle();
        a.findViewById(R.id.ly_details_collect).performClick();
        TestSupport.waitFor(() -> TestSupport.dbRows("courseFavourites", "uid", 1, "courseId", 1).isEmpty());

        // 我的收藏：种子里的两门课
        CollectActivity c = TestSupport.start(CollectActivity.class);
        ListView list = c.findViewById(R.id.pl_home_show);
        TestSupport.rows(list, 2);
        // Row index 1 of my favourites is course 4.
        list.performItemClick(null, 1, 0);
        assertEquals(4, TestSupport.next(c).getIntExtra("course_id", 0));
        // 编辑：全选、取消第一行、取消全选，删除按钮跟着计数
        c.findViewById(R.id.rl_title_more).performClick();
        CheckBox all = c.findViewById(R.id.cb_pop_check_all);
        all.performClick();
        // The wait also needs two laid-out children, because row checkboxes are read from the
        // list's child views.
        TestSupport.waitFor(() -> list.getChildCount() == 2 && ((CheckBox) list.getChildAt(0).findViewById(R.id.cb_item_collect)).isChecked());
        assertEquals("删除（2）", TestSupport.text(c.findViewById(R.id.tv_pop_delete)));
        // Unchecking one row moves the label from 2 to 1 at once, with no wait.
        list.getChildAt(0).findViewById(R.id.cb_item_collect).performClick();
        assertEquals("删除（1）", TestSupport.text(c.findViewById(R.id.tv_pop_delete)));
        all.performClick();
        // After the second select-all click every row is unchecked, and with a count of zero the
        // label drops the number.
        TestSupport.waitFor(() -> !((CheckBox) list.getChildAt(1).findViewById(R.id.cb_item_collect)).isChecked());
        assertEquals("删除", TestSupport.text(c.findViewById(R.id.tv_pop_delete)));
    }

    @Test
    public void videoStudyRecordStartsAndEndsFinishingTheCourse() throws Exception {
        // User 2 owns the records for course 4, whose wares are 4001 and 4002.
        TestSupport.loginAs(2);
        ClassDetailsActivity a = details(4, 1);
        ExpandableListView elv = a.findViewById(R.id.elv_details_list);
        elv.expandGroup(0);
        // In an expanded ExpandableListView, flat position 0 is the group header, so position 2 is
        // the group's second child.
        elv.performItemClick(null, 2, 0);               // 第二个课件：视频
        TestSupport.waitFor(() -> TestSupport.dbRows("wareRecords", "uid", 2, "wareId", 4002).size() == 1);
        // Opening the video creates one ware record for ware 4002 and one study record for course
        // 4.
        assertEquals(1, TestSupport.dbRows("studyRecords", "uid", 2, "courseId", 4).size());
        TestSupport.settle();
        Gpalyer player = a.findViewById(R.id.g_palyer);
        // The total duration is set before playToEnd, so the saved progress should equal it,
        // stored as the string 240000.
        player.setVideoTotalDuration(240000);
        player.playToEnd();
        TestSupport.waitFor(() -> "240000".equals(TestSupport.dbRows("wareRecords", "uid", 2, "wareId", 4002).get(0).getString("progress")));
        TestSupport.settle();
        // Finishing the video alone leaves the course's isFinished at 0.
        assertEquals(0, TestSupport.dbRows("studyRecords", "uid", 2, "courseId", 4).get(0).getIntValue("isFinished"));

        // 文档课件学完（页数），课程记为完成
        int[] ok = new int[1];
        // The callback stores the call type on success and its negative on failure, so each wait
        // can tell which call ended and whether it worked.
        VideoModel m = new VideoModel(a, new VideoModel.VideoDataInterface() {
            public void onSuccess(int type) { ok[0] = type; }
            public void onFailure(int type) { ok[0] = -type; }
        });
        // beforeLearnWare must run first, because afterLearnWare takes m.getWareRecordId(), the
        // record that call opened.
        m.beforeLearnWare(4, 401, 4001, 2, 1, "0", "自主学习");
        TestSupport.waitFor(() -> ok[0] == VideoModel.BEFORELEARNWARE);
        // Reporting progress 5 of 5 for document ware 4001, after the video, flips the course's
        // study record to finished.
        m.afterLearnWare(4, 4001, 2, "5", "5", 401, 1, "0", "自主学习", m.getWareRecordId(), false);
        TestSupport.waitFor(() -> ok[0] == VideoModel.AFTERLEARNWARE);
        assertEquals(1, TestSupport.dbRows("studyRecords", "uid", 2, "courseId", 4).get(0).getIntValue("isFinished"));
        // 不是本人的学习记录：失败
        m.afterLearnWare(4, 4001, 2, "1", "5", 401, 1, "0", "", 8001, false);
        TestSupport.waitFor(() -> ok[0] == -VideoModel.AFTERLEARNWARE);
    }

    /**
     * The de qualifier runs the activity under a German locale, where decimals use a comma. The
     * test only requires that the ware record for 4002 still gets created.
     */
    @Test
    @Config(qualifiers = "de")
    public void videoStartsUnderACommaDecimalLocale() throws Exception {
        TestSupport.loginAs(2);
        ClassDetailsActivity a = details(4, 1);
        ExpandableListView elv = a.findViewById(R.id.elv_details_list);
        elv.expandGroup(0);
        elv.performItemClick(null, 2, 0);               // 视频课件：进度按德语写作 "0,00"
        TestSupport.waitFor(() -> TestSupport.dbRows("wareRecords", "uid", 2, "wareId", 4002).size() == 1);
    }

    @Test
    public void documentSectionOpensTheWebPageAndThePdfRecordsPages() throws Exception {
        ClassDetailsActivity a = details(3, 1);
        ExpandableListView elv = a.findViewById(R.id.elv_details_list);
        elv.expandGroup(0);
        // Position 1 is the first child of the expanded group.
        elv.performItemClick(null, 1, 0);               // 文档课件：网页学习页（StudyTest）开出一条学习记录
        TestSupport.next(a);
        // Index 1, the second record for user 1 and ware 3001, is taken as the record this click
        // opened, and its id is passed to the PDF screen.
        int id = TestSupport.dbRows("wareRecords", "uid", 1, "wareId", 3001).get(1).getIntValue("wareRecordId");

        // Storage permissions are granted before the office screen starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ClassDetailsOfficeActivity o = TestSupport.start(ClassDetailsOfficeActivity.class, "ware_id", 3001, "ware_record_id", id, "type", 2,
                "section_id", 301, "law_path", "/upload/course/3/3001.pdf", "extend_name", "pdf", "file_name", "3001.pdf");
        TestSupport.settle();
        // The callback draws the PDF view once into a 10 by 10 bitmap and returns true
        // immediately, forcing a draw pass with no real screen.
        TestSupport.waitFor(() -> {
            o.findViewById(R.id.pdfView).draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(10, 10, android.graphics.Bitmap.Config.ARGB_8888)));
            return true;
        });
        // Leaving through the back button is followed by the record reading progress 1 and
        // allprogress 1.
        o.findViewById(R.id.ly_title_back).performClick();
        TestSupport.waitFor(o::isFinishing);
        JSONObject r = TestSupport.dbRows("wareRecords", "wareRecordId", id).get(0);
        assertEquals("1", r.getString("allprogress"));
        assertEquals("1", r.getString("progress"));
    }

    @Test
    public void sectionExamBuiltFromTheStudyRecord() throws Exception {
        TestSupport.loginAs(2);
        ClassDetailsActivity a = details(2, 1);
        // Opening course 2 as user 2 stores record id 9003, the study record that the exam record
        // is built from.
        assertEquals("9003", DataUtils.getRecordId());
        a.findViewById(R.id.ly_details_tab_test).performClick();
        ListView list = list(a, DetailsTestFragment.class);
        TestSupport.rows(list, 1);
        list.performItemClick(null, 0, 0);
        Intent exam = TestSupport.next(a);
        assertEquals(ExamWebActivity.class.getName(), exam.getComponent().getClassName());
        // The exam record is found by record 9003 and section 201, and its id must be the
        // exam_recordId the exam screen received.
        int id = TestSupport.dbRows("courseExamRecords", "recordId", 9003, "sectionId", 201).get(0).getIntValue("courseExamRecordId");
        assertEquals(id, exam.getIntExtra("exam_recordId", 0));
    }

    @Test
    public void commentShowsInMyCommentsAndTheCourseComments() throws Exception {
        EvaluateActivity e = TestSupport.start(EvaluateActivity.class, "course_id", 6);
        e.findViewById(R.id.btn_evaluate_commit).performClick();         // 没写内容：不提交
        TestSupport.settle();
        // The empty commit leaves course 6 with no comment rows.
        assertTrue(TestSupport.dbRows("courseComments", "courseId", 6).isEmpty());
        ((StarBar) e.findViewById(R.id.sb_evaluate_start)).setStarMark(4);
        ((EditText) e.findViewById(R.id.et_evaluate_content)).setText("讲得好");
        // With a four-star mark and some text, the commit succeeds and the activity finishes.
        e.findViewById(R.id.btn_evaluate_commit).performClick();
        TestSupport.waitFor(e::isFinishing);
        // The stored score equals the star mark, 4.
        assertEquals(4, TestSupport.dbRows("courseComments", "courseId", 6, "uid", 1).get(0).getIntValue("score"));

        MyEvaluateActivity my = TestSupport.start(MyEvaluateActivity.class);
        ListView list = my.findViewById(R.id.pl_home_show);
        TestSupport.rows(list, 3);
        // The new comment is row 0 among the three.
        MyEvaluateResp.DataListBean first = ((MyEvaluateAdapter) list.getAdapter()).getItem(0);
        assertEquals("讲得好", first.getComment());
        list.performItemClick(null, 0, 0);
        Intent open = TestSupport.next(my);
        assertEquals(6, open.getIntExtra("course_id", 0));
        // class_details_fragment_type is 2 in the Intent, and the details screen started from that
        // Intent then shows DetailEvaluateFragment.
        assertEquals(2, open.getIntExtra("class_details_fragment_type", 0));

        // The Intent fired by my comments is reused as-is to start the details screen.
        ClassDetailsActivity d = TestSupport.start(ClassDetailsActivity.class, open);
        ListView comments = list(d, DetailEvaluateFragment.class);
        TestSupport.rows(comments, 1);
        // Course 6 shows one comment, and its author's real name is checked.
        assertEquals("王经理", ((GetCourseCommentResp.DataListBean) comments.getAdapter().getItem(0)).getRealname());
    }
}
