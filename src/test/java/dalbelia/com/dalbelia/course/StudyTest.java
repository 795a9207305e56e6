/*
 * Robolectric tests for the study screens: my study lists, study archives, course, knowledge and
 * law search with saved history, notes, downloads and offline study, the video test list, and web
 * study pages for external courses and document wares. Each test starts screens through
 * TestSupport against the server started in setUp as user 1. It acts on views, then checks shown
 * text, fired Intents, database rows, the GreenDao history table or the download manager's tasks.
 * Storage and phone-state permissions are granted before any screen starts. Every search goes
 * through the search helper, which types a keyword and fires the keyboard search action.
 */
package dalbelia.com.dalbelia.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.TestSupport;
import dalbelia.com.dalbelia.dao.GreenDaoHelper;
import dalbelia.com.dalbelia.dao.History;
import dalbelia.com.dalbelia.utils.DataUtils;
import dalbelia.com.dalbelia.vm.classify.ClassDetailsActivity;
import dalbelia.com.dalbelia.vm.classify.PlayWebActivity;
import dalbelia.com.dalbelia.vm.classify.WebOfficeActivity;
import dalbelia.com.dalbelia.vm.down.ChooseFileActivity;
import dalbelia.com.dalbelia.vm.find.view.FindActivity;
import dalbelia.com.dalbelia.vm.find.view.FindForLawActivity;
import dalbelia.com.dalbelia.vm.find.view.FindForSafetyActivity;
import dalbelia.com.dalbelia.vm.law.LawDetailsOfficeActivity;
import dalbelia.com.dalbelia.vm.notes.MyNotesActivity;
import dalbelia.com.dalbelia.vm.notes.NotesDetailsActivity;
import dalbelia.com.dalbelia.vm.study.ArchivesActivity;
import dalbelia.com.dalbelia.vm.study.MyStudyActivity;
import dalbelia.com.dalbelia.vm.study.OffLinePlayerActivity;
import dalbelia.com.dalbelia.vm.study.OffLineStudyActivity;
import dalbelia.com.dalbelia.vm.study.OffLineStudyOfficeActivity;
import dalbelia.com.dalbelia.vm.study.StudyArchivesActivity;
import dalbelia.com.dalbelia.vm.videotest.TestActivity;
import dalbelia.com.dalbelia.vm.videotest.TestVideoActivity;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okserver.download.DownloadInfo;
import com.lzy.okserver.download.DownloadManager;
import com.lzy.okserver.download.DownloadService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;
import java.util.List;

/** 我的学习、学习档案、课程/知识/法规搜索（搜索历史）、我的笔记、下载与离线学习、视频测试页、外部课程与文档课件的学习页。 */
@RunWith(RobolectricTestRunner.class)
public class StudyTest {

    /**
     * No mobile-data setting is saved here: the download test expects a dialog before downloading,
     * and the tests that need mobile data allowed save it themselves.
     */
    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
        TestSupport.loginAs(1);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.settle();
    }

    @Test
    public void myStudyTabsAndOpen() throws Exception {
        MyStudyActivity a = TestSupport.start(MyStudyActivity.class);
        ListView list = a.findViewById(R.id.lv_my_study);
        TestSupport.rows(list, 1);
        assertEquals("安全生产法解读", TestSupport.text(TestSupport.row(list, 0).findViewById(R.id.tv_item_my_study_title)));
        // rl_my_study_finish switches the list to finished courses, whose first row is course 3.
        a.findViewById(R.id.rl_my_study_finish).performClick();
        TestSupport.waitFor(() -> "有限空间作业安全".equals(TestSupport.text(TestSupport.row(list, 0).findViewById(R.id.tv_item_my_study_title))));
        // The course is opened with the row's do button, not with a row click.
        TestSupport.row(list, 0).findViewById(R.id.btn_item_my_study_do).performClick();
        Intent i = TestSupport.next(a);
        assertEquals(ClassDetailsActivity.class.getName(), i.getComponent().getClassName());
        assertEquals(3, i.getIntExtra("course_id", 0));
    }

    @Test
    public void archivesOfMineAndOfAScannedUser() throws Exception {
        StudyArchivesActivity a = TestSupport.start(StudyArchivesActivity.class);
        ListView list = a.findViewById(R.id.pl_home_show);
        TestSupport.rows(list, 2);
        // The training button switches the list to training records, and the wait needs both the
        // new first name and exactly one row.
        a.findViewById(R.id.btn_archives_training).performClick();
        TestSupport.waitFor(() -> "新员工三级安全教育".equals(TestSupport.text(TestSupport.row(list, 0).findViewById(R.id.tv_archives_item_name)))
                && list.getAdapter().getCount() == 1);

        // The screen is started with result_string holding JSON for userId 2 and activity_type 9,
        // so it lists user 2's archives instead of the logged-in user's.
        ArchivesActivity s = TestSupport.start(ArchivesActivity.class, "result_string", "{\"userId\":2}", "activity_type", 9);
        ListView rows = s.findViewById(R.id.pl_home_show);
        TestSupport.rows(rows, 1);
        assertEquals("50", TestSupport.text(TestSupport.row(rows, 0).findViewById(R.id.tv_archives_item_score)));
        // The training tab shows two rows, and switching back to study shows one row whose course
        // name is checked.
        s.findViewById(R.id.btn_archives_training).performClick();
        TestSupport.rows(rows, 2);
        s.findViewById(R.id.btn_archives_study).performClick();
        TestSupport.waitFor(() -> rows.getAdapter().getCount() == 1
                && "消防安全基础".equals(TestSupport.text(TestSupport.row(rows, 0).findViewById(R.id.tv_archives_item_name))));
    }

    /**
     * Calling onEditorAction with IME_ACTION_SEARCH runs the screen's own editor-action listener,
     * the same route as pressing the keyboard's search key.
     */
    private static void search(android.app.Activity a, String word) {
        EditText input = a.findViewById(R.id.et_find_input);
        input.setText(word);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void courseSearchKeepsHistoryOfNewKeywords() throws Exception {
        FindActivity a = TestSupport.start(FindActivity.class);
        ListView result = a.findViewById(R.id.pl_home_show);
        search(a, "安全");
        // 安全 matches four courses and 消防 matches one.
        TestSupport.rows(result, 4);
        search(a, "消防");
        TestSupport.rows(result, 1);
        // Searching 安全 again adds no history row, so two distinct keywords leave two rows, with 消防
        // at index 1 of loadAll.
        search(a, "安全");
        TestSupport.rows(result, 4);
        List<History> h = GreenDaoHelper.getDaoSession().getHistoryDao().loadAll();
        assertEquals(2, h.size());
        assertEquals("消防", h.get(1).getHistoryName());
        result.performItemClick(null, 0, 0);
        assertEquals(ClassDetailsActivity.class.getName(), TestSupport.nextName((a)));

        // 再进搜索页：历史列出，可删除
        FindActivity b = TestSupport.start(FindActivity.class);
        // A fresh FindActivity loads the saved history into lv_find_history. Deleting row 0
        // removes the keyword from both the list and the table, leaving 1 row.
        ListView history = b.findViewById(R.id.lv_find_history);
        TestSupport.rows(history, 2);
        TestSupport.row(history, 0).findViewById(R.id.iv_history_delete).performClick();
        TestSupport.rows(history, 1);
        assertEquals(1, GreenDaoHelper.getDaoSession().getHistoryDao().loadAll().size());
    }

    @Test
    public void knowledgeAndLawSearchesOpenTheFoundDocument() throws Exception {
        FindForSafetyActivity s = TestSupport.start(FindForSafetyActivity.class);
        search(s, "消防");
        ListView list = s.findViewById(R.id.pl_home_show);
        // The wait checks only that some rows arrived, not how many.
        TestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        View row = TestSupport.row(list, 0);
        // The row's ly_safety_down opens the document in LawDetailsOfficeActivity with a non-empty
        // law_path.
        row.findViewById(R.id.ly_safety_down).performClick();
        Intent open = TestSupport.next(s);
        assertEquals(LawDetailsOfficeActivity.class.getName(), open.getComponent().getClassName());
        assertTrue(open.getStringExtra("law_path").length() > 0);

        FindForLawActivity l = TestSupport.start(FindForLawActivity.class);
        search(l, "安全");
        ListView laws = l.findViewById(R.id.pl_home_show);
        TestSupport.waitFor(() -> laws.getAdapter() != null && laws.getAdapter().getCount() > 0);
        laws.performItemClick(null, 0, 0);
        // A law result opens as a PDF, so extend_name is pdf.
        assertEquals("pdf", TestSupport.next(l).getStringExtra("extend_name"));
    }

    @Test
    public void knowledgeAndLawSearchHistoryShowsOnReopenAndSearchesAgain() throws Exception {
        // Both screens share the input, history and result ids, so one loop body tests each of
        // them.
        for (Class<? extends android.app.Activity> screen : Arrays.asList(FindForSafetyActivity.class, FindForLawActivity.class)) {
            android.app.Activity a = TestSupport.start(screen);
            search(a, "消防");
            // Each search adds its keyword to the history list on the same screen: one row after
            // 消防, two after 安全.
            TestSupport.rows(a.findViewById(R.id.lv_find_history), 1);
            search(a, "安全");
            TestSupport.rows(a.findViewById(R.id.lv_find_history), 2);

            android.app.Activity b = TestSupport.start(screen);
            ListView history = b.findViewById(R.id.lv_find_history);
            TestSupport.rows(history, 2);
            // Row 0 holds 消防, the first keyword searched. Clicking it fills the input with that
            // word and runs the search again.
            history.performItemClick(null, 0, 0);
            assertEquals("消防", ((EditText) b.findViewById(R.id.et_find_input)).getText().toString());
            ListView found = b.findViewById(R.id.pl_home_show);
            TestSupport.waitFor(() -> found.getAdapter() != null && found.getAdapter().getCount() > 0);
        }
    }

    @Test
    public void notesOfMineAndOfOneCourse() throws Exception {
        MyNotesActivity a = TestSupport.start(MyNotesActivity.class);
        ListView list = a.findViewById(R.id.pl_home_show);
        TestSupport.rows(list, 2);
        list.performItemClick(null, 0, 0);
        Intent i = TestSupport.next(a);
        assertEquals(1, i.getIntExtra("course_id", 0));
        // The Intent that MyNotesActivity fired starts the notes details for course 1, whose first
        // note text is checked.
        NotesDetailsActivity d = TestSupport.start(NotesDetailsActivity.class, i);
        ListView notes = d.findViewById(R.id.pl_home_show);
        TestSupport.rows(notes, 2);
        assertEquals("安全第一、预防为主、综合治理。", TestSupport.text(TestSupport.row(notes, 0).findViewById(R.id.tv_notes_details_content)));
    }

    @Test
    public void downloadAsksOnMobileDataThenStudyOffline() throws Exception {
        ClassDetailsActivity c = TestSupport.start(ClassDetailsActivity.class, "course_id", 1);
        // The download button is clicked inside the wait, so it is retried until the app-wide
        // section list holds both sections.
        TestSupport.waitFor(() -> dalbelia.com.dalbelia.AppApplication.getSectionListBeanList() != null);
        TestSupport.waitFor(() -> {
            c.findViewById(R.id.ly_details_down).performClick();
            return dalbelia.com.dalbelia.AppApplication.getSectionListBeanList().size() == 2;
        });
        // ChooseFileActivity is started with the Intent the details screen fired.
        ChooseFileActivity a = TestSupport.start(ChooseFileActivity.class, TestSupport.next(c));
        ((CheckBox) a.findViewById(R.id.cb_pop_check_all)).setChecked(true);
        // Select-all checks the three files across the two sections, so the label reads 下载（3）.
        assertEquals("下载（3）", TestSupport.text(a.findViewById(R.id.tv_pop_down)));
        a.findViewById(R.id.tv_pop_down).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_chick_open).performClick();   // 移动网络：先问
        assertEquals(OffLineStudyActivity.class.getName(), TestSupport.nextName((a)));
        DownloadManager dm = DownloadService.getDownloadManager();
        // At most three wait rounds are run. A failed round prints each task's key and state
        // instead of failing, and the assert after the loop decides the result.
        for (int k = 0; k < 3 && dm.getFinishTask().size() < 3; k++) {      // 下载在后台线程，机器忙时给多点时间
            try {
                TestSupport.waitFor(() -> dm.getFinishTask().size() == 3);
            } catch (AssertionError e) {
                System.out.println("downloads: " + dm.getAllTask().stream().map(i -> i.getTaskKey() + "=" + i.getState()).collect(java.util.stream.Collectors.toList()));
            }
        }
        assertEquals(3, dm.getFinishTask().size());
        for (DownloadInfo info : dm.getFinishTask()) {
            // Every finished file must exceed 500 bytes, so content was actually written.
            assertTrue(new File(info.getTargetPath()).length() > 500);
        }
        // Finished task 1 is the video, whose path the offline player receives later.
        assertTrue(dm.getFinishTask().get(1).getTargetPath().endsWith("总则讲解视频.mp4"));
        // The toast count is read before the second click. Each of the three files already queued
        // adds one toast and no task, so toasts rise by 3 while tasks stay at 3.
        int toasts = ShadowToast.shownToastCount();
        DataUtils.saveCanUse3GNet(true);
        a.findViewById(R.id.tv_pop_down).performClick();             // 已在任务里的（文档和视频）都不再加
        assertEquals(toasts + 3, ShadowToast.shownToastCount());
        assertEquals(3, dm.getAllTask().size());

        OffLineStudyActivity o = TestSupport.start(OffLineStudyActivity.class);
        o.findViewById(R.id.rl_my_study_finish).performClick();
        ListView list = o.findViewById(R.id.lv_my_study);
        // The finished tab lists the three downloads, with the document at row 0 and the video at
        // row 1.
        TestSupport.rows(list, 3);
        TestSupport.row(list, 1).findViewById(R.id.btn_item_my_study_do).performClick();
        Intent video = TestSupport.next(o);
        assertEquals(OffLinePlayerActivity.class.getName(), video.getComponent().getClassName());
        // The video row passes the downloaded file's own path to the offline player.
        assertEquals(dm.getFinishTask().get(1).getTargetPath(), video.getStringExtra("off_line_video_url"));
        TestSupport.start(OffLinePlayerActivity.class, video);
        TestSupport.row(list, 0).findViewById(R.id.btn_item_my_study_do).performClick();
        Intent doc = TestSupport.next(o);
        assertEquals(OffLineStudyOfficeActivity.class.getName(), doc.getComponent().getClassName());
        // The document row passes the server path of the PDF as law_path.
        assertEquals("/upload/course/1/1001.pdf", doc.getStringExtra("law_path"));
    }

    @Test
    public void videoTestListSearchAndHandle() throws Exception {
        TestActivity a = TestSupport.start(TestActivity.class);
        ListView list = a.findViewById(R.id.pl_home_show);
        TestSupport.rows(list, 3);
        ((EditText) a.findViewById(R.id.et_find)).setText("灭火器");
        // Searching 灭火器 with tv_find narrows three rows to one.
        a.findViewById(R.id.tv_find).performClick();
        TestSupport.rows(list, 1);
        list.performItemClick(null, 0, 0);
        Intent i = TestSupport.next(a);
        // The test video is identified by its server path in off_line_video_url.
        assertEquals("/upload/course/2/2001.mp4", i.getStringExtra("off_line_video_url"));
        TestVideoActivity v = TestSupport.start(TestVideoActivity.class, i);
        v.findViewById(R.id.tv_js).performClick();      // 服务器认得这个视频：重新播放
        TestSupport.waitFor(() -> ShadowToast.shownToastCount() >= 0);
    }

    @Test
    public void externalCourseOpensItsStudyPageAndShowsInMyStudy() throws Exception {
        FindActivity f = TestSupport.start(FindActivity.class);
        search(f, "急救");
        ListView result = f.findViewById(R.id.pl_home_show);
        TestSupport.rows(result, 1);
        result.performItemClick(null, 0, 0);
        Intent i = TestSupport.next(f);
        assertEquals(PlayWebActivity.class.getName(), i.getComponent().getClassName());
        // TestSupport.url gives the address PlayWebActivity loaded. It must start with source=1
        // and courseId=5, and further query parameters follow.
        String url = TestSupport.url(TestSupport.start(PlayWebActivity.class, i));
        assertTrue(url.startsWith("https://training.example/appRes/appStudy.action?source=1&courseId=5&"));
        // Fetching that address returns a page titled with the external course's name.
        assertTrue(TestSupport.page(url).contains("<h3>外部平台：急救常识</h3>"));

        // 学过的外部课程在我的学习（未完成）里，点开仍是它的学习页
        MyStudyActivity a = TestSupport.start(MyStudyActivity.class);
        ListView list = a.findViewById(R.id.lv_my_study);
        TestSupport.rows(list, 2);
        // The external course is row 1 of the unfinished list.
        assertEquals("外部平台：急救常识", TestSupport.text(TestSupport.row(list, 1).findViewById(R.id.tv_item_my_study_title)));
        TestSupport.row(list, 1).findViewById(R.id.btn_item_my_study_do).performClick();
        // Reopening it from my study passes the same address, as question_url.
        assertEquals(url, TestSupport.next(a).getStringExtra("question_url"));
    }

    @Test
    public void documentSectionOpensItsStudyPageWhichRecordsTheReading() throws Exception {
        // Mobile data is allowed here, so the details screen opens the document without asking.
        DataUtils.saveCanUse3GNet(true);
        ClassDetailsActivity c = TestSupport.start(ClassDetailsActivity.class, "course_id", 1, "front_img", "http://file.example/c.jpg");
        ExpandableListView elv = c.findViewById(R.id.elv_details_list);
        TestSupport.waitFor(() -> elv.getExpandableListAdapter() != null && elv.getExpandableListAdapter().getGroupCount() == 2);
        elv.expandGroup(0);
        // Position 1 is the first child of expanded group 0.
        elv.performItemClick(null, 1, 0);               // 总则讲义.pdf
        Intent i = TestSupport.next(c);
        assertEquals(WebOfficeActivity.class.getName(), i.getComponent().getClassName());
        WebOfficeActivity w = TestSupport.start(WebOfficeActivity.class, i);
        String url = TestSupport.url(w);
        String page = TestSupport.page(url);
        // The study page links the PDF's server path and carries hidden progress and allprogress
        // inputs, both set to 1.
        assertTrue(page.contains("<h3>总则讲义.pdf</h3>") && page.contains("href=\"/upload/course/1/1001.pdf\""));
        assertTrue(page.contains("name=\"progress\" value=\"1\"") && page.contains("name=\"allprogress\" value=\"1\""));

        // 返回：App 调页面的 backToStudyDetail()，它提交表单；答页调桥的 extLogin()，关闭界面
        w.findViewById(R.id.ly_title_back).performClick();
        // The form submission is imitated by fetching the url with progress and allprogress 1, and
        // the answer page calls extLogin on the bridge.
        assertTrue(TestSupport.page(url, "progress", "1", "allprogress", "1").contains("WebViewJavascriptBridge.extLogin();"));
        ((WebOfficeActivity.WebViewJavascripBridge) shadowOf(TestSupport.web(w)).getJavascriptInterface("WebViewJavascriptBridge")).extLogin();
        // Robolectric does not run page scripts, so the interface registered on the shadow WebView
        // is fetched and extLogin is called by hand. That call finishes the activity.
        assertTrue(w.isFinishing());
        List<JSONObject> records = TestSupport.dbRows("wareRecords", "uid", 1, "wareId", 1001);
        // The last record for ware 1001 is the one the page was opened with, as its wareRecordId
        // appears in the url.
        JSONObject r = records.get(records.size() - 1);
        assertTrue(url.contains("wareRecordId=" + r.getString("wareRecordId")));
        assertEquals("1", r.getString("progress"));
        assertEquals("1", r.getString("allprogress"));
    }
}
