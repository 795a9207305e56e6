/*
 * Shows one learning plan: a banner image, a horizontal strip of stage tabs, the course list of
 * the selected stage, and an exam panel with a join button. All loading goes through the PlanModel
 * created in initBoot. The model reports back through callbacks: planDetailsTab when stages are
 * ready, planDetails when courses are ready, and result or noExam for exam info. The
 * course-finished check, answered through PlanCourseFinishInterface, decides whether the exam
 * screen opens. Every method that uses planModel or a bound view depends on initBoot having run
 * first.
 */
package dalbelia.com.dalbelia.vm.plan;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.adapter.PlanDetailsTabAdapter;
import dalbelia.com.dalbelia.adapter.PlanDetatilAdapter;
import dalbelia.com.dalbelia.base.BaseActivity;
import dalbelia.com.dalbelia.constant.Constant;
import dalbelia.com.dalbelia.http.HttpConstant;
import dalbelia.com.dalbelia.http.entity.LearnPlanExamInfoResp;
import dalbelia.com.dalbelia.utils.DataUtils;
import dalbelia.com.dalbelia.utils.ImageOptions;
import dalbelia.com.dalbelia.utils.titlebar.SysBarUtils;
import dalbelia.com.dalbelia.vm.classify.PlayWebActivity;
import dalbelia.com.dalbelia.vm.exam.ExamWebActivity;
import dalbelia.com.dalbelia.vm.login.LoginActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;

public class PlanDetailsActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ly_title_back)
    LinearLayout lyTitleBack;
    @BindView(R.id.iv_plan_details_icon)
    ImageView ivPlanDetailsIcon;
    @BindView(R.id.lv_plan_details)
    ListView lvPlanDetails;
    @BindView(R.id.rv_plan_details_tab)
    RecyclerView rvPlanDetailsTab;
    @BindView(R.id.iv_title_more)
    ImageView ivTitleMore;
    @BindView(R.id.tv_title_more)
    TextView tvTitleMore;
    @BindView(R.id.rl_title_more)
    RelativeLayout rlTitleMore;
    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.rl_title_bg)
    RelativeLayout rlTitleBg;
    @BindView(R.id.ly_activity_title)
    LinearLayout lyActivityTitle;
    @BindView(R.id.tv_exam_title)
    TextView tvExamTitle;
    @BindView(R.id.tv_zf)
    TextView tvZf;
    @BindView(R.id.tv_jgf)
    TextView tvJgf;
    @BindView(R.id.tv_df)
    TextView tvDf;
    @BindView(R.id.ly_exam_details)
    LinearLayout lyExamDetails;
    @BindView(R.id.tv_join_exam)
    TextView tvJoinExam;
    @BindView(R.id.ly_pull_down)
    LinearLayout lyPullDown;
    @BindView(R.id.ly_join_exam_bottom)
    LinearLayout lyJoinExamBottom;

    private ImageLoader imageLoader;
    private String planName;
    private PlanModel planModel;
    private int planId;
    private PlanDetailsTabAdapter detailsTabAdapter;
    private PlanDetatilAdapter detatilAdapter;
    /**
     * Index of the selected stage tab, used to pick the relationId when a course is opened. It
     * starts at 0, so before any tab is tapped the first stage is assumed.
     */
    private int clickTapPosition = 0;
    /**
     * Tracks whether the exam details panel is shown; lyPullDown flips it.
     */
    private boolean isShow = true;
    /**
     * These counters stay at 0 until exam info arrives. isAllowedAppExam is also 0 until then, so
     * an early tap on the join button shows the go_pc toast.
     */
    private int allowTimes = 0;
    private int testTimes = 0;
    private int isAllowedAppExam;
    private int assignInfoId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_plan_details);
    }

    @Override
    public void initBoot() {
        // Must run before anything touches the view fields; the planDetailsTab callback below uses
        // rvPlanDetailsTab.
        ButterKnife.bind(this);
        imageLoader = ImageLoader.getInstance();
        planModel = new PlanModel(activity, new PlanModel.PlanDetailsInterface() {
            @Override
            public void planDetailsTab() {
                // Runs when the model has loaded the stage list. Each call builds a fresh adapter
                // over the model's current list.
                detailsTabAdapter = new PlanDetailsTabAdapter(activity, planModel.getPlanDatalisDataList());
                detailsTabAdapter.setOnItemListener(new PlanDetailsTabAdapter.ItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // The position is stored before the courses are requested, so later course
                        // taps use this stage's id and name. The course list arrives through
                        // planDetails.
                        clickTapPosition = position;
                        planModel.getLearnPlanStageCourses(planModel.getPlanDatalisDataList().get(position).getId());
                    }
                });
                rvPlanDetailsTab.setAdapter(detailsTabAdapter);
            }

            @Override
            public void planDetails() {
                // Each course-list load replaces the list adapter with a new one over the model's
                // list.
                detatilAdapter = new PlanDetatilAdapter(activity, planModel.getCoursesDataList());
                lvPlanDetails.setAdapter(detatilAdapter);
            }

        });
    }

    @Override
    public void initData(Bundle bundle) {
        SysBarUtils.setSYsTemBarColor(activity, R.color.color_2282be);
        tvTitle.setText(R.string.plan_details_title);
        planName = bundle.getString("plan_name");
        planId = bundle.getInt("plan_id");
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        // Horizontal, so the stages appear as a single row of tabs.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvPlanDetailsTab.setLayoutManager(manager);
        // Loads the stage list at start-up; onResume requests it again by planId.
        planModel.getPlanStateList(bundle.getInt("plan_id"));
        if (bundle.getString("front_img").startsWith("http://") || bundle.getString("front_img").startsWith("https://")) {
            imageLoader.displayImage(bundle.getString("front_img"), ivPlanDetailsIcon,
                    ImageOptions.getBannerDefaultOptions());
        } else {
            imageLoader.displayImage("http://files.learning.example" + bundle.getString("front_img"), ivPlanDetailsIcon,
                    ImageOptions.getBannerDefaultOptions());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Stage and exam info are requested again on every resume, so the scores and attempt
        // counts are refreshed after returning from another screen.
        planModel.getPlanStateList(planId);
        planModel.getLearnPlanExamInfo(planId);
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initEvents() {
        lyTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        /**
         * 学习计划课程列表点击事件
         */
        lvPlanDetails.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // If DataUtils.checkUser is false, the tap opens LoginActivity instead of the
                // course.
                if (DataUtils.checkUser()) {
                    // A course whose timeLimit is 0 is not opened; a toast is shown instead.
                    if (planModel.getCoursesDataList().get(position).getTimeLimit() == 0) {
                        showToast(getString(R.string.not_plan_study));
                    } else {
                        Bundle bundle = new Bundle();
                        // The query carries source 2, the course id, and the selected stage's id
                        // and name. It also adds domain, codon and uid from DataUtils. The stage
                        // name goes through Uri.encode so spaces or & in it cannot break the
                        // query.
                        String params = "?source=" + 2
                                + "&courseId=" + planModel.getCoursesDataList().get(position).getId()
                                + "&relationId=" + planModel.getPlanDatalisDataList().get(clickTapPosition).getId()
                                + "&relationName=" + Uri.encode(planModel.getPlanDatalisDataList().get(clickTapPosition).getName())
                                + "&domain=" + DataUtils.getDomain()
                                + "&codon=" + DataUtils.getMD5() + "&uid=" + DataUtils.getUid();
                        bundle.putString("question_url", HttpConstant.PLAY_WEB + params);
                        startActivity(PlayWebActivity.class, bundle);
                    }
                } else {
                    startActivity(LoginActivity.class);
                }
            }
        });

        /**
         * 收齐的点击事件
         */
        lyPullDown.setOnClickListener(v -> {
            // Each tap flips the panel between GONE and VISIBLE and keeps isShow in step with it.
            if (isShow == true) {
                lyExamDetails.setVisibility(View.GONE);
                isShow = false;
            } else {
                lyExamDetails.setVisibility(View.VISIBLE);
                isShow = true;
            }
        });
        /**
         * 考试详情结果
         */
        planModel.setPlanExamInfoInterface(new PlanModel.PlanExamInfoInterface() {
            @Override
            public void result(LearnPlanExamInfoResp.DataBean bean) {
                // Fills the exam panel and caches the attempt counts, the app-exam flag and the
                // assign id that the join button and the course-finished callback read later.
                tvExamTitle.setText(bean.getPaperName());
                tvZf.setText(getString(R.string.total_score) + bean.getTotalScore());
                tvJgf.setText(getString(R.string.pass_score) + bean.getPassScore());
                tvDf.setText(getString(R.string.score) + bean.getScore());
                allowTimes = bean.getAllowTimes();
                isAllowedAppExam = bean.getIsAllowedAppExam();
                testTimes = bean.getTestTimes();
                assignInfoId = bean.getAssignInfoId();
            }

            @Override
            public void noExam() {
                // With no exam for the plan, the whole join bar is hidden.
                lyJoinExamBottom.setVisibility(View.GONE);
            }
        });
        /**
         * 判断是否满足考试的条件
         */
        planModel.setPlanCourseFinishInterface(new PlanModel.PlanCourseFinishInterface() {
            @Override
            public void result(int isFinish) {
                // 1 opens the exam screen with the cached assignInfoId, and 0 shows a toast. Any
                // other value does nothing.
                if (isFinish == 1) {
                    Bundle bundle = new Bundle();
                    bundle.putInt(Constant.ACTIVITY_TYPE, Constant.ACTIVITY_TYPE_CLASS_PLAN_EXAM);
                    bundle.putInt("exam_assign_id", assignInfoId);
                    startActivity(ExamWebActivity.class, bundle);
                } else if (isFinish == 0) {
                    showToast(getString(R.string.not_complete_course));
                }
            }
        });
        /**
         * 开始考试
         */
        tvJoinExam.setOnClickListener(v -> {
            // The checks run in order: app-exam permission first, then attempts. For example,
            // allowTimes 3 with testTimes 3 gives no_chance, while testTimes 2 asks the model
            // whether the courses are finished; the answer comes back through the course-finished
            // callback.
            if (isAllowedAppExam == 0) {
                showToast(getString(R.string.go_pc));
            } else if (allowTimes <= testTimes) {
                showToast(getString(R.string.no_chance));
            } else {
                planModel.ifCourseFinished(planId);
            }
        });
    }
}
