/*
 * Shows a two-level list of test categories loaded through MyTestModel, and opens ExamWebActivity
 * for a chosen category that has questions. initBoot binds the views and creates the model, whose
 * data callback builds a fresh adapter from the model's category list. initData sets up the title
 * bar and requests categories for the current source, and initEvents attaches the list and
 * title-bar listeners. The two tab labels switch source between 2 and 1, restyle themselves and
 * request the categories again. Both list listeners look entries up by position in the model's
 * current list, so that list must be the one the adapter is showing.
 */
package dalbelia.com.dalbelia.vm.test;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.adapter.MyTestAdapter;
import dalbelia.com.dalbelia.base.BaseActivity;
import dalbelia.com.dalbelia.constant.Constant;
import dalbelia.com.dalbelia.constant.ConstantNotice;
import dalbelia.com.dalbelia.http.entity.MyTestResp;
import dalbelia.com.dalbelia.utils.titlebar.SysBarUtils;
import dalbelia.com.dalbelia.vm.error.ErrorListActivity;
import dalbelia.com.dalbelia.vm.exam.ExamWebActivity;
import dalbelia.com.dalbelia.vm.test.model.MyTestModel;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * 我的测试（测试题）
 */

public class MyTestActivity extends BaseActivity {
    @BindView(R.id.ly_title_back)
    LinearLayout lyTitleBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.elv_my_test)
    ExpandableListView elvMyTest;
    @BindView(R.id.tv_title_more)
    TextView tvTitleMore;
    @BindView(R.id.rl_title_more)
    RelativeLayout rlTitleMore;
    private MyTestModel myTestModel;
    private MyTestAdapter myTestAdapter;
    @BindView(R.id.tv_wdtk)
    TextView tvWdtk;
    @BindView(R.id.tv_jttk)
    TextView tvJttk;
    /**
     * Value passed to getExerciseQuestionCategory. It starts at 2, the same value the tv_wdtk tab
     * sets; tapping tv_jttk sets it to 1.
     */
    private int source = 2;

    @Override
    protected void onCreate(Bundle mBundle) {
        super.onCreate(mBundle, R.layout.activity_my_test);
    }

    @Override
    public void initBoot() {
        ButterKnife.bind(this);
        myTestModel = new MyTestModel(activity, new MyTestModel.MyTestInterface() {
            @Override
            public void data() {
                // A new adapter is built on every callback, so switching tabs replaces the whole
                // list instead of updating it in place.
                myTestAdapter = new MyTestAdapter(myTestModel.getMyTestCategoryList(), activity);
                elvMyTest.setAdapter(myTestAdapter);
            }
        });
    }

    @Override
    public void initData(Bundle mBundle) {
        SysBarUtils.setSYsTemBarColor(activity, R.color.color_2282be);
        tvTitle.setText(R.string.my_test_title);
        tvTitleMore.setVisibility(View.VISIBLE);
        tvTitleMore.setText(R.string.my_test_error_list);
        // Depends on initBoot having already created myTestModel; otherwise this call fails on a
        // null model.
        myTestModel.getExerciseQuestionCategory(source);
    }

    @Override
    public void initEvents() {
        setBackButton(lyTitleBack);
        elvMyTest.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView expandableListView, View view,
                                        int groupPosition, int childPosition, long id) {
                // Only a child whose getIsHaveQuestion() is 1 opens the exam; any other value
                // shows a toast. The bundle takes the child's own id as category_Id, but
                // parent_category_id comes from the group.
                if (myTestModel.getMyTestCategoryList().get(groupPosition).getSubCategory().
                        get(childPosition).getIsHaveQuestion() == 1) { // 有题目才可以点击
                    Bundle bundle = new Bundle();
                    bundle.putInt("category_Id", myTestModel.getMyTestCategoryList().get(groupPosition).getSubCategory()
                            .get(childPosition).getId());
                    bundle.putInt("parent_category_id", myTestModel.getMyTestCategoryList().get(groupPosition).getParentCategoryId());
                    bundle.putInt(Constant.ACTIVITY_TYPE, Constant.ACTIVITY_TYPE_MY_TEST);
                    bundle.putInt("company_id", myTestModel.getMyTestCategoryList().get(groupPosition).getSubCategory()
                            .get(childPosition).getCompanyId());
                    bundle.putInt("sub_company_id", myTestModel.getMyTestCategoryList().get(groupPosition).getSubCategory()
                            .get(childPosition).getSubCompanyId());
                    startActivity(ExamWebActivity.class, bundle);
                } else {
                    showToast(ConstantNotice.MY_TEST_NO_TEST);
                }
                // Returning false on both branches leaves the click unconsumed, so the list's
                // default child-click handling still runs.
                return false;
            }
        });

        elvMyTest.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view,
                                        int groupPosition, long id) {
                // Decides by isHaveChild. With 1 it returns false so the list expands or collapses
                // as usual. With 0 the group acts as a leaf: it opens the exam or shows a toast,
                // then returns true so nothing expands. Any other value returns false. Example:
                // isHaveChild 0 and isHaveQuestion 0 gives a toast and true.
                if (myTestModel.getMyTestCategoryList().get(groupPosition).getIsHaveChild() == 1) { // 有下级的不容许点
                    return false;
                } else {
                    if (myTestModel.getMyTestCategoryList().get(groupPosition).getIsHaveChild() == 0) {
                        if (myTestModel.getMyTestCategoryList().get(groupPosition).getIsHaveQuestion() == 1) {
                            Bundle bundle = new Bundle();
                            // For a leaf group, the group's own categoryId is sent in place of a
                            // child id.
                            bundle.putInt("category_Id", myTestModel.getMyTestCategoryList().get(groupPosition).getCategoryId());
                            bundle.putInt("parent_category_id", myTestModel.getMyTestCategoryList().get(groupPosition).getParentCategoryId());
                            bundle.putInt(Constant.ACTIVITY_TYPE, Constant.ACTIVITY_TYPE_MY_TEST);
                            bundle.putInt("company_id", myTestModel.getMyTestCategoryList().get(groupPosition).getCompanyId());
                            bundle.putInt("sub_company_id", myTestModel.getMyTestCategoryList().get(groupPosition).getSubCompanyId());
                            startActivity(ExamWebActivity.class, bundle);
                        } else {
                            showToast(ConstantNotice.MY_TEST_NO_TEST);
                        }
                        return true;
                    } else {
                        return false;
                    }
                }
            }
        });

        // The title bar's extra button opens the error list screen.
        rlTitleMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(ErrorListActivity.class);
            }
        });
    }

    @Override
    public void initViews() {

    }

    /**
     * The two labels act as a toggle. setNomal resets both, then the tapped one gets the highlight
     * colors, source changes and the categories reload. Example: tapping tv_jttk sets source to 1
     * and reloads with 1.
     */
    @OnClick({R.id.tv_wdtk, R.id.tv_jttk})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_wdtk:
                setNomal();
                tvWdtk.setBackgroundColor(Color.parseColor("#579DE1"));
                tvWdtk.setTextColor(Color.parseColor("#ffffff"));
                source = 2;
                myTestModel.getExerciseQuestionCategory(source);
                break;
            case R.id.tv_jttk:
                setNomal();
                tvJttk.setBackgroundColor(Color.parseColor("#579DE1"));
                tvJttk.setTextColor(Color.parseColor("#ffffff"));
                source = 1;
                myTestModel.getExerciseQuestionCategory(source);
                break;
        }
    }

    /**
     * Puts both tabs back in the plain gray-on-white style. It runs before one tab is highlighted,
     * so only one ever looks selected.
     */
    public void setNomal() {
        tvJttk.setTextColor(Color.parseColor("#606060"));
        tvWdtk.setTextColor(Color.parseColor("#606060"));
        tvJttk.setBackgroundColor(Color.parseColor("#ffffff"));
        tvWdtk.setBackgroundColor(Color.parseColor("#ffffff"));
    }

    private void setContentMenu(int position) {

    }
}
