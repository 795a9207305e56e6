/*
 * Drives the statistics screens against the stub server while logged in as seed user 1. It covers
 * the menu, the course report with its learner detail, trainee totals, exam and grade reports, and
 * training batches with their trainees and details. Each report is checked by waiting for an
 * expected row count and then reading cells. Filters go through one helper that clicks the title
 * bar, starts the filter screen with the intent the report launched, and delivers its result back,
 * so each filter check covers both screens and the request that follows.
 */
package dalbelia.com.dalbelia.census;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.DataSetObserver;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.TestSupport;
import dalbelia.com.dalbelia.constant.Constant;
import dalbelia.com.dalbelia.constant.ConstantNotice;
import dalbelia.com.dalbelia.http.entity.StuTotalityResp;
import dalbelia.com.dalbelia.vm.census.CensusActivity;
import dalbelia.com.dalbelia.vm.census.CensusListActivity;
import dalbelia.com.dalbelia.vm.census.ExamFilterActivity;
import dalbelia.com.dalbelia.vm.census.ExamReportActivity;
import dalbelia.com.dalbelia.vm.census.FilterActivity;
import dalbelia.com.dalbelia.vm.census.GradeFilterActivity;
import dalbelia.com.dalbelia.vm.census.GradeReportActivity;
import dalbelia.com.dalbelia.vm.census.ReportDetailsActivity;
import dalbelia.com.dalbelia.vm.census.StuFilterActivity;
import dalbelia.com.dalbelia.vm.census.StuTotalityActivity;
import dalbelia.com.dalbelia.vm.census.TrainDetailsActivity;
import dalbelia.com.dalbelia.vm.census.TrainFilterActivity;
import dalbelia.com.dalbelia.vm.census.TrainReportActivity;
import dalbelia.com.dalbelia.vm.census.WebFilterActivity;
import dalbelia.com.dalbelia.vm.manage.DeptListActivity;
import dalbelia.com.dalbelia.vm.manage.OrganizeActivity;
import dalbelia.com.dalbelia.widget.tab.TableActivity;
import dalbelia.com.dalbelia.widget.tab.bean.TableModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.atomic.AtomicInteger;

/** 统计菜单、课程/学员/考试/成绩/培训报表及其筛选（learning.example/appReport）。 */
@RunWith(RobolectricTestRunner.class)
public class ReportTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
        TestSupport.loginAs(1);
    }

    private static ListView table(Activity a) {
        // Report screens put their data rows in this right-hand list, and cell() reads the first
        // text field of a row's model.
        return a.findViewById(R.id.right_container_listview);
    }

    private static String cell(Activity a, int row) {
        return ((TableModel) table(a).getAdapter().getItem(row)).getText0();
    }

    private static void waitRows(Activity a, int n) {
        // The adapter is read on every poll, so it must already be set when the wait begins.
        TestSupport.waitFor(() -> table(a).getAdapter().getCount() == n);
    }

    /** Opens the screen's filter (title "筛选"), lets fill() set it up, presses the button and hands the result back. */
    private static <F extends Activity> void filter(Activity report, Class<F> cls, java.util.function.Consumer<F> fill) {
        // Starting the filter from the recorded intent rather than a new one keeps it identical to
        // what receiveResult matches when handing the result back.
        report.findViewById(R.id.rl_title_more).performClick();
        Intent started = TestSupport.next(report);
        assertEquals(cls.getName(), started.getComponent().getClassName());
        F f = TestSupport.start(cls, started);
        fill.accept(f);
        f.findViewById(R.id.btn_filter).performClick();
        // This passes the filter's result intent to the report as if the filter screen had
        // finished with RESULT_OK.
        shadowOf(report).receiveResult(started, Activity.RESULT_OK, shadowOf(f).getResultIntent());
    }

    private static void pick(Activity f, int position) {
        Spinner sp = f.findViewById(R.id.sp_list);
        // The spinner's listener is called directly with a null view, so the screen reacts at once
        // without a real selection or layout pass.
        sp.getOnItemSelectedListener().onItemSelected(sp, null, position, position);
    }

    @Test
    public void menuOpensEachReport() {
        CensusListActivity menu = TestSupport.start(CensusListActivity.class);
        ListView lv = menu.findViewById(R.id.lv_census_list);
        // The menu has exactly four entries, and positions 0 to 3 open the course, trainee, exam
        // and training reports in that order.
        assertEquals(4, lv.getAdapter().getCount());
        Class<?>[] opens = {CensusActivity.class, StuTotalityActivity.class, ExamReportActivity.class, TrainReportActivity.class};
        for (int i = 0; i < 4; i++) {
            lv.performItemClick(null, i, i);
            assertEquals(opens[i].getName(), TestSupport.next(menu).getComponent().getClassName());
        }
    }

    @Test
    public void courseReportFiltersAndOpensLearners() {
        CensusActivity report = TestSupport.start(CensusActivity.class);
        waitRows(report, 3);
        assertEquals("安全生产法解读", cell(report, 0));
        assertEquals("135分钟", ((TableModel) table(report).getAdapter().getItem(0)).getText2());
        // A row click carries the course's id to the learner detail as an int extra.
        table(report).performItemClick(null, 0, 0);
        Intent detail = TestSupport.next(report);
        assertEquals(ReportDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(501, detail.getIntExtra("course_id", 0));

        ReportDetailsActivity learners = TestSupport.start(ReportDetailsActivity.class, detail);
        waitRows(learners, 3);
        // Spinner position 2 narrows the learners from three rows to two, and the first remaining
        // row shows the completed status in its fourth column.
        filter(learners, WebFilterActivity.class, f -> pick(f, 2));
        waitRows(learners, 2);
        assertEquals("已完成", ((TableModel) table(learners).getAdapter().getItem(0)).getText3());

        // 课程统计按课程名、下级公司筛选
        filter(report, FilterActivity.class, f -> ((EditText) f.findViewById(R.id.et_class_name)).setText("消防"));
        // Typing part of a course name leaves a single matching course.
        waitRows(report, 1);
        assertEquals("消防安全基础", cell(report, 0));
        // 下级公司从弹出列表选：二分公司只有一门课
        filter(report, FilterActivity.class, f -> {
            f.findViewById(R.id.rl_sp_list).performClick();
            PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            ListView companies = pop.getContentView().findViewById(R.id.lv_class_show);
            // The company popup lists two entries. Position 1 is picked, and its name must appear
            // on the filter screen before the button is pressed.
            TestSupport.rows(companies, 2);
            companies.performItemClick(null, 1, 1);
            assertEquals("二分公司", TestSupport.text(f.findViewById(R.id.tv_company_name)));
        });
        // This waits on the first cell's text rather than a row count, so it passes only once the
        // company answer has replaced the previous one-row result.
        TestSupport.waitFor(() -> "有限空间作业安全".equals(cell(report, 0)));
    }

    @Test
    public void refreshThenLoadMoreKeepsOnePage() {
        CensusActivity report = TestSupport.start(CensusActivity.class);
        waitRows(report, 3);
        AtomicInteger changes = new AtomicInteger();
        // The observer is registered after the first load, so only the refresh and the load-more
        // can bump the counter.
        table(report).getAdapter().registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                changes.incrementAndGet();
            }
        });
        View pull = report.findViewById(R.id.pulltorefreshview);
        // This 500 px pull down from the top must exceed three times the touch slop for the
        // release to start a header refresh.
        TestSupport.drag(pull, 100, 600);
        TestSupport.waitFor(() -> changes.get() > 0);
        // 刷新取第 1 页，上拉取第 2 页：没有更多，表格仍是 3 行
        TestSupport.drag(pull, 600, 100);
        // Waiting for the notice first ensures the load-more answer has been handled before the
        // row count is checked.
        TestSupport.waitToast(ConstantNotice.SEARCH_NO_FIND);
        assertEquals(3, table(report).getAdapter().getCount());
    }

    @Test
    public void traineeStatisticsWithNameFilter() {
        StuTotalityActivity stu = TestSupport.start(StuTotalityActivity.class);
        ListView lv = stu.findViewById(R.id.lv_stu_totality);
        TestSupport.rows(lv, 3);
        filter(stu, StuFilterActivity.class, f -> ((EditText) f.findViewById(R.id.et_name)).setText("李四"));
        TestSupport.rows(lv, 1);
        StuTotalityResp.DataBean li = (StuTotalityResp.DataBean) lv.getAdapter().getItem(0);
        assertEquals("生产二车间", li.getDeptName());
        assertEquals("70分钟", li.getTotalStuTime());
        assertEquals("1", li.getFinishCourse());
    }

    @Test
    public void examReportAndGrades() {
        ExamReportActivity exams = TestSupport.start(ExamReportActivity.class);
        // There are two exams, and the first row's fourth and fifth columns show whole
        // percentages.
        waitRows(exams, 2);
        TableModel first = (TableModel) table(exams).getAdapter().getItem(0);
        assertEquals("67%", first.getText3());
        assertEquals("50%", first.getText4());
        // Spinner position 2 keeps one exam, whose row passes its id on as a string extra, not an
        // int.
        filter(exams, ExamFilterActivity.class, f -> pick(f, 2));
        waitRows(exams, 1);
        assertEquals("培训考试", ((TableModel) table(exams).getAdapter().getItem(0)).getText1());
        table(exams).performItemClick(null, 0, 0);
        Intent grade = TestSupport.next(exams);
        assertEquals("602", grade.getStringExtra("id"));
        // 筛选无结果：表格清空，不留旧行
        filter(exams, ExamFilterActivity.class, f -> ((EditText) f.findViewById(R.id.et_name)).setText("无此考试"));
        waitRows(exams, 0);

        // The grade report is started directly with the string id an exam row would pass.
        GradeReportActivity grades = TestSupport.start(GradeReportActivity.class, "id", "601");
        waitRows(grades, 3);
        // Spinner position 1 leaves one graded person, whose row shows 92 in the fourth column.
        filter(grades, GradeFilterActivity.class, f -> pick(f, 1));
        waitRows(grades, 1);
        assertEquals("王经理", cell(grades, 0));
        assertEquals("92", ((TableModel) table(grades).getAdapter().getItem(0)).getText3());
    }

    @Test
    public void trainingBatchesTraineesAndInfo() {
        TrainReportActivity batches = TestSupport.start(TrainReportActivity.class);
        waitRows(batches, 3);
        ListView numbers = batches.findViewById(R.id.left_container_listview);
        // The left list numbers the rows starting at 1. Its row view is built through the adapter,
        // so no layout pass is needed.
        assertEquals("1", TestSupport.text(TestSupport.row(numbers, 0).findViewById(R.id.tv_table_content_item_left)));
        // 状态“已结束”，部门经组织机构 → 下级部门选出，由 onNewIntent 带回筛选页
        batches.findViewById(R.id.rl_title_more).performClick();
        Intent started = TestSupport.next(batches);
        // The filter is built through a controller kept in fc, so the department pick can later
        // reach this same instance through newIntent.
        ActivityController<TrainFilterActivity> fc = Robolectric.buildActivity(TrainFilterActivity.class, started).setup();
        TrainFilterActivity f = fc.get();
        pick(f, 3);
        // The department field opens the organization tree. Top entry 1 leads to its
        // sub-department list, where the first row's name view makes the choice.
        f.findViewById(R.id.tv_dept).performClick();
        OrganizeActivity top = TestSupport.start(OrganizeActivity.class, TestSupport.next(f));
        ListView topList = top.findViewById(R.id.lv_organize_menu);
        TestSupport.rows(topList, 2);
        topList.performItemClick(null, 1, 1);
        DeptListActivity sub = TestSupport.start(DeptListActivity.class, TestSupport.next(top));
        ListView subList = sub.findViewById(R.id.lv_dept);
        TestSupport.waitFor(() -> subList.getAdapter() != null);
        TestSupport.row(subList, 0).findViewById(R.id.tv_one).performClick();
        // The sub-department list's next intent targets the filter screen, and delivering it
        // through newIntent is what fills the department field checked below.
        fc.newIntent(TestSupport.next(sub));
        assertEquals("生产一车间", TestSupport.text(f.findViewById(R.id.tv_dept)));
        f.findViewById(R.id.btn_filter).performClick();
        // 部门页以同一组件再启动过筛选页，Robolectric 据此把请求码记成 -1：直接交回筛选页的结果
        batches.onActivityResult(Constant.REQUEST_CODE_FOR_FILTER, Activity.RESULT_OK, shadowOf(f).getResultIntent());
        waitRows(batches, 1);
        assertEquals("特种作业复训", cell(batches, 0));
        // A batch row opens the trainee table, which shows the account name in the first column
        // and the passed status in the seventh.
        table(batches).performItemClick(null, 0, 0);
        Intent trainees = TestSupport.next(batches);
        assertEquals(TableActivity.class.getName(), trainees.getComponent().getClassName());

        TableActivity table = TestSupport.start(TableActivity.class, trainees);
        waitRows(table, 1);
        TableModel zhang = (TableModel) table(table).getAdapter().getItem(0);
        assertEquals("zhangsan", zhang.getText0());
        assertEquals("已通过", zhang.getText6());
        // The info icon opens the batch details, whose course text arrives by request, so the
        // check waits for it.
        table.findViewById(R.id.iv_information).performClick();
        TrainDetailsActivity info = TestSupport.start(TrainDetailsActivity.class, TestSupport.next(table));
        TextView courses = info.findViewById(R.id.tv_five_content);
        TestSupport.waitFor(() -> courses.getText().toString().contains("有限空间作业安全"));
    }
}
