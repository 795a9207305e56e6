/*
 * Picks an exam web page and title from the activity type in the launch extras, builds its query
 * string from further int extras, then appends the user's domain, codon and uid and loads the
 * result in the web container. Each branch reads its own extra keys, and any absent key reads as
 * 0.
 */
package dalbelia.com.dalbelia.vm.exam;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.base.BaseExamWebActivity;
import dalbelia.com.dalbelia.constant.Constant;
import dalbelia.com.dalbelia.http.HttpConstant;
import dalbelia.com.dalbelia.utils.DataUtils;

/**
 * 考试、练习、错题的网页界面，按 activity_type 打开对应页面：
 * 4 错题解析，5 我的考试，7 练习（有分类时为题库练习），8 章节测试，11 学习计划考试，12 竞赛考试，14 入场培训考试
 */
public class ExamWebActivity extends BaseExamWebActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_web);
        findViewById(R.id.ly_title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // With no extras an empty Bundle is used, so every getInt below returns 0 instead of
        // failing on null.
        Bundle b = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
        String url;
        // Default title, replaced only in the wrong-question list and practice branches.
        int title = R.string.exam_web_title;
        switch (b.getInt(Constant.ACTIVITY_TYPE)) {
            case Constant.ACTIVITY_TYPE_ERROR_LIST:
                title = R.string.exam_web_wrong_title;
                url = HttpConstant.GO_TO_ERROR_LIST + "wrongId=" + b.getInt("wrong_id") + "&wrongType=" + b.getInt("wrong_type");
                break;
            case Constant.ACTIVITY_TYPE_MY_EXAM:
                url = HttpConstant.MY_EXAM_PATH + "id=" + b.getInt("id") + "&examAssignId=" + b.getInt("exam_assign_id")
                        + "&isAntiCheating=" + b.getInt("is_anti_cheating");
                break;
            case Constant.ACTIVITY_TYPE_MY_TEST:
                title = R.string.exam_web_test_title;
                // The key is checked with the case as written, category_Id. With it, category
                // practice opens; without it, the MY_TEXT_PATH page opens with source=2.
                if (b.containsKey("category_Id")) {
                    url = HttpConstant.MY_TEST + "categoryId=" + b.getInt("category_Id") + "&parentCategoryId=" + b.getInt("parent_category_id")
                            + "&companyId=" + b.getInt("company_id") + "&subCompanyId=" + b.getInt("sub_company_id");
                } else {
                    url = HttpConstant.MY_TEXT_PATH + "source=2";
                }
                break;
            case Constant.ACTIVITY_TYPE_CLASS_DETAILS_TEXT:
                url = HttpConstant.GO_TO_SECTION_TEST + "?examRecordId=" + b.getInt("exam_recordId") + "&examAssignId=" + b.getInt("exam_assign_id");
                break;
            case Constant.ACTIVITY_TYPE_CLASS_JS:
                url = HttpConstant.GO_TO_EXAM_TEST + "examAssignId=" + b.getInt("exam_assign_id");
                break;
            case Constant.ACTIVITY_TYPE_CLASS_EDU_EXAM:
                url = HttpConstant.GOTO_EDU_EXAM + "examAssignId=" + b.getInt("exam_assign_id");
                break;
            default:
                // Any type not matched above lands here and is keyed by examAssignId, which is 0
                // if absent.
                url = HttpConstant.GOTO_EXAM_TEST + "examAssignId=" + b.getInt("exam_assign_id");
                break;
        }
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        // Every branch URL already ends with a parameter, so the common ones are joined with &.
        // For example, source=2 becomes source=2&domain=... .
        buildAgentWeb(url + "&domain=" + DataUtils.getDomain() + "&codon=" + DataUtils.getMD5() + "&uid=" + DataUtils.getUid());
    }

    @NonNull
    @Override
    protected ViewGroup getAgentWebParent() {
        // R.id.contain is looked up in the layout set in onCreate and returns null if that layout
        // has not been set yet.
        return (ViewGroup) findViewById(R.id.contain);
    }
}
