/*
 * Drives the safety library and law screens under Robolectric against a local stub server, logged
 * in as user 1, and checks both the screens and the server's database. Each test starts an
 * activity, waits for list rows, clicks or swipes, then inspects the intent the activity started
 * next; for favourites it also reads the knowledgeRecords table through record. Category screens
 * are checked for drilling into a subcategory and returning with the back key without finishing.
 * Opened documents are followed into the viewer activities, whose title and PDF page count depend
 * on the intent that launched them.
 */
package dalbelia.com.dalbelia.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.TestSupport;
import dalbelia.com.dalbelia.http.entity.SafetyListResp;
import dalbelia.com.dalbelia.vm.law.LawActivity;
import dalbelia.com.dalbelia.vm.law.LawChooseActivity;
import dalbelia.com.dalbelia.vm.law.LawDetailsActivity;
import dalbelia.com.dalbelia.vm.law.LawDetailsOfficeActivity;
import dalbelia.com.dalbelia.vm.safety.MyDownLoadActivity;
import dalbelia.com.dalbelia.vm.safety.MyLibActivity;
import dalbelia.com.dalbelia.vm.safety.SafeMenuActivity;
import dalbelia.com.dalbelia.vm.safety.SafetyActivity;

import com.github.barteksc.pdfviewer.PDFView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** 安全文库（分类、文档、收藏、我的文库）、政策法规、文档查看。 */
@RunWith(RobolectricTestRunner.class)
public class LibraryTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
        TestSupport.loginAs(1);
        // Both storage permissions are granted before any screen starts, so the library screens
        // run with storage access already allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * True when the stub database holds a knowledgeRecords row for user 1 with this knowledge id
     * and operate type; the tests pass operate type 1, the value the favourites screen is opened
     * with.
     */
    private static boolean record(int k, int op) {
        return TestSupport.dbRow("knowledgeRecords", "uid", 1, "knowledgeId", k, "operateType", op) != null;
    }

    private static void back(android.app.Activity a) {
        // Sends only a key-down back event straight to the activity, so its own onKeyDown decides
        // what back means; on the category screens it returns to the parent level.
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.settle();
    }

    @Test
    public void knowledgeCategoriesDrillAndBack() {
        SafeMenuActivity a = TestSupport.start(SafeMenuActivity.class);
        ListView list = a.findViewById(R.id.lv_lay_center_menu);
        // The top level lists three categories; position 1 has two children, while position 0 is a
        // leaf that opens its documents instead of a sublist.
        TestSupport.rows(list, 3);
        list.performItemClick(null, 1, 0);
        TestSupport.rows(list, 2);
        back(a);
        TestSupport.rows(list, 3);
        // Back from a sublist restores the three top rows and must not finish the activity.
        assertFalse(a.isFinishing());
        list.performItemClick(null, 0, 0);
        Intent docs = TestSupport.next(a);
        assertEquals(SafetyActivity.class.getName(), docs.getComponent().getClassName());
        // The leaf at position 0 carries category id 1, the same id documentsFavouriteAndOpen
        // starts SafetyActivity with.
        assertEquals(1, docs.getIntExtra("category_Id", 0));
    }

    @Test
    public void documentsFavouriteAndOpen() throws Exception {
        SafetyActivity a = TestSupport.start(SafetyActivity.class, "activity_title", "法律法规", "category_Id", 1);
        ListView list = a.findViewById(R.id.pl_home_show);
        TestSupport.rows(list, 2);
        // Document 2 starts unfavourited and document 1 favourited, so one click on each row
        // toggles it in opposite directions: row 1 gets the success toast and a record, row 0 the
        // removal toast and loses its record.
        assertFalse(record(2, 1));
        TestSupport.row(list, 1).findViewById(R.id.ly_safety_collect).performClick();
        TestSupport.waitToast(a.getString(R.string.collect_success));
        assertTrue(record(2, 1));
        TestSupport.row(list, 0).findViewById(R.id.ly_safety_collect).performClick();
        TestSupport.waitToast(a.getString(R.string.not_collect_success));
        assertFalse(record(1, 1));
        // 两行先后点收藏、回复未到：各自的回复写回各自那一行
        TestSupport.row(list, 1).findViewById(R.id.ly_safety_collect).performClick();
        TestSupport.row(list, 0).findViewById(R.id.ly_safety_collect).performClick();
        // Waits on the database rather than on toasts because two replies are in flight; the
        // expected end state is both rows toggled back, document 2 unfavourited and document 1
        // favourited.
        TestSupport.waitFor(() -> !record(2, 1) && record(1, 1));
        TestSupport.settle();
        // isCollect is 1 on the favourited row 0 and 2 on the unfavourited row 1, so a reply
        // written into the wrong row would swap these values.
        assertEquals(1, ((SafetyListResp.DataListBean) list.getAdapter().getItem(0)).getIsCollect());
        assertEquals(2, ((SafetyListResp.DataListBean) list.getAdapter().getItem(1)).getIsCollect());
        // The download button opens the office-style viewer with the server-relative file path,
        // and that viewer is titled for the safety library.
        TestSupport.row(list, 0).findViewById(R.id.ly_safety_down).performClick();
        Intent open = TestSupport.next(a);
        assertEquals(LawDetailsOfficeActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("/upload/knowledge/aqscf.pdf", open.getStringExtra("law_path"));
        assertEquals("安全文库", TestSupport.text(TestSupport.start(LawDetailsOfficeActivity.class, open).findViewById(R.id.tv_title)));
    }

    @Test
    public void myLibraryCountsAndSwipeDelete() {
        MyLibActivity lib = TestSupport.start(MyLibActivity.class);
        // Both counters must reach 2 before clicking, since they are filled from the server after
        // the activity starts.
        TestSupport.waitFor(() -> "2".equals(TestSupport.text(lib.findViewById(R.id.my_lib_save_count))) && "2".equals(TestSupport.text(lib.findViewById(R.id.tv_my_lib_down_count))));
        lib.findViewById(R.id.rl_my_lib_my_save).performClick();
        Intent favs = TestSupport.next(lib);
        // The favourites entry passes operate type 1, matching the records that record checks.
        assertEquals(1, favs.getIntExtra("operate_type", 0));

        MyDownLoadActivity a = TestSupport.start(MyDownLoadActivity.class, favs);
        ListView list = a.findViewById(R.id.listview);
        TestSupport.rows(list, 2);
        // The adapter can report two rows before layout creates their child views, and getChildAt
        // needs the laid-out children.
        TestSupport.waitFor(() -> list.getChildCount() == 2);
        View row = list.getChildAt(0);
        // A left swipe through the row's vertical centre, from x 300 to x 100 within 80 ms,
        // reveals the row's delete action.
        float y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 80, MotionEvent.ACTION_UP, 100, y, 0));
        ArrayList<View> delete = new ArrayList<>();
        row.findViewsWithText(delete, a.getString(R.string.my_down_delete), View.FIND_VIEWS_WITH_TEXT);
        // Exactly one view in the swiped row carries the delete text, so the search found the
        // revealed button and not a duplicate.
        assertEquals(1, delete.size());
        delete.get(0).performClick();
        TestSupport.rows(list, 1);
        // The deleted row was document 1, so its favourite record is gone from the server as well.
        assertFalse(record(1, 1));

        // The remaining row's read button opens the PDF viewer, which must load the one-page
        // document from its path.
        TestSupport.row(list, 0).findViewById(R.id.btn_item_down_read).performClick();
        Intent read = TestSupport.next(a);
        assertEquals(LawDetailsActivity.class.getName(), read.getComponent().getClassName());
        assertEquals("/upload/knowledge/gczy.pdf", read.getStringExtra("law_path"));
        LawDetailsActivity viewer = TestSupport.start(LawDetailsActivity.class, read);
        PDFView pdf = viewer.findViewById(R.id.pdfView);
        TestSupport.waitFor(() -> pdf.getPageCount() == 1);
    }

    @Test
    public void officeFileOpensInOnlineViewer() {
        // Activity type 4 with a docx extension routes the file to the online office viewer, whose
        // src parameter is the file server base joined with law_path.
        LawDetailsActivity a = TestSupport.start(LawDetailsActivity.class,
                "activity_type", 4, "file_name", "x", "extend_name", "docx", "law_path", "/upload/knowledge/dqaq.docx");
        assertEquals("https://view.officeapps.live.com/op/view.aspx?src=http://files.example/upload/knowledge/dqaq.docx",
                TestSupport.url(a));
    }

    @Test
    public void lawCategoriesAndRules() {
        // Same drill-down and back behaviour as the knowledge categories, but the leaf passes its
        // id under the extra named category.
        LawActivity a = TestSupport.start(LawActivity.class);
        ListView list = a.findViewById(R.id.lv_lay_center_menu);
        TestSupport.rows(list, 3);
        list.performItemClick(null, 1, 0);
        TestSupport.rows(list, 2);
        back(a);
        TestSupport.rows(list, 3);
        list.performItemClick(null, 0, 0);
        Intent rules = TestSupport.next(a);
        assertEquals(1, rules.getIntExtra("category", 0));

        LawChooseActivity c = TestSupport.start(LawChooseActivity.class, rules);
        ListView laws = c.findViewById(R.id.lv_law_choose);
        TestSupport.rows(laws, 2);
        laws.performItemClick(null, 1, 0);
        // A rule picked from the law list opens the same viewer as library documents, this time
        // titled for policies and showing the PDF.
        LawDetailsOfficeActivity law = TestSupport.start(LawDetailsOfficeActivity.class, TestSupport.next(c));
        assertEquals("政策法规", TestSupport.text(law.findViewById(R.id.tv_title)));
        PDFView pdf = law.findViewById(R.id.pdfView);
        TestSupport.waitFor(() -> pdf.getPageCount() == 1);
    }
}
