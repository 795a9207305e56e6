/*
 * Shows the entrance-training screen with three tabs: all courses, studied courses, and exam info.
 * initBoot binds the views and creates the adapter and the EntraceEduModel. The model's course
 * callback fills the list, the progress bar and the tab visibility, and stores planId and stageId.
 * initEvents registers the item-click, exam-info and course-finished callbacks, and it uses
 * objects that initBoot creates, so initBoot has to run first. onResume and each tab click refetch
 * data, and the join-exam click checks the limits saved from the last exam-info reply before
 * opening ExamWebActivity.
 */
package dalbelia.com.dalbelia.vm.plan;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.adapter.EduCourseAdapter;
import dalbelia.com.dalbelia.base.BaseActivity;
import dalbelia.com.dalbelia.constant.Constant;
import dalbelia.com.dalbelia.http.entity.EduCourseResp;
import dalbelia.com.dalbelia.http.entity.LearnPlanExamInfoResp;
import dalbelia.com.dalbelia.utils.titlebar.SysBarUtils;
import dalbelia.com.dalbelia.vm.classify.ClassDetailsActivity;
import dalbelia.com.dalbelia.vm.exam.ExamWebActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

/** 入场培训：课程、已学习、考试三个标签页 */
public class ExamTrainActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ly_title_back)
    LinearLayout lyTitleBack;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_entrance_train);
    }

    @Override
    public void initViews() {
        SysBarUtils.setSYsTemBarColor(activity, R.color.color_2282be);
        tvTitle.setText(R.string.entrance_train);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On the studied tab (type 2) this requests learn progress 1; otherwise it sends null.
        // Returning from a course page therefore refreshes the tab that was showing, and since
        // type starts at 0, the first resume loads the unfiltered list.
        eduModel.getCourse(type == 2 ? 1 : null);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void initEvents() {
        lyTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view1) {
                finish();
            }
        });

        // Opens the course detail page with a fixed host prefixed to the relative frontImage path,
        // plus the course id, name, type "2", and the current stageId as relationId; stageId stays
        // 0 until a course reply arrives.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            EduCourseResp.DataBean courseBean = mAdapter.getItem(position);
            Bundle b = new Bundle();
            String imgUrl = "http://file.training.example"+courseBean.getFrontImage();
            b.putString("front_img",imgUrl);
            b.putInt("course_id",courseBean.getId());
            b.putString("class_name",courseBean.getName());
            b.putString("type","2");
            b.putString("relationId",stageId+"");
            startActivity(ClassDetailsActivity.class,b);
        });

        // A result of 1 opens the plan exam page for the saved assignInfoId, 0 shows a toast, and
        // any other value does nothing.
        eduModel.setPlanCourseFinishInterface(i -> {
            if(i==1){
                Bundle b = new Bundle();
                b.putInt(Constant.ACTIVITY_TYPE, Constant.ACTIVITY_TYPE_CLASS_PLAN_EXAM);
                b.putInt("exam_assign_id",assignInfoId);
                startActivity(ExamWebActivity.class,b);
            }else if(i== 0){
                showToast(getString(R.string.not_complete_course));
            }
        });

        eduModel.setPlanExamInfoInterface(new EntraceEduModel.PlanExamInfoInterface() {
            @Override
            public void result(LearnPlanExamInfoResp.DataBean examResp) {
                // Saves the exam settings that the join-exam click checks later; all of them start
                // at 0 and keep their old values until a reply arrives.
                llExam.setVisibility(View.VISIBLE);
                tvTotal.setText(getString(R.string.total_score2)+examResp.getTotalScore());
                tvPass.setText(getString(R.string.pass_grade)+examResp.getPassScore());
                tvGet.setText(getString(R.string.score2)+examResp.getScore());
                assignInfoId = examResp.getAssignInfoId();
                allowTimes = examResp.getAllowTimes();
                isAllowedAppExam = examResp.getIsAllowedAppExam();
                testTimes = examResp.getTestTimes();
            }

            @Override
            public void noExam() {
                llExam.setVisibility(View.GONE);
            }
        });

    }


    @Override
    public void initBoot() {
        ButterKnife.bind(this);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new EduCourseAdapter();
        // Runs for every getCourse reply, whichever tab or resume triggered it.
        eduModel = new EntraceEduModel(this,resp -> {
            if(resp!=null){
                planId = resp.getLearnPlanId();
                stageId = resp.getStageId();
                List<EduCourseResp.DataBean> courseList = resp.getCourseList();
                // The cast truncates toward zero, so a progress of 66.7 shows as 66.
                pb.setProgress((int) resp.getOverallProgress());
                // The studied panel is shown only on tab 2 with a non-empty list. On any other tab
                // with a non-empty list, its visibility is left as the tab click set it.
                if(courseList!=null&&courseList.size()!=0){
                    if(type==2) {
                        llStudy.setVisibility(View.VISIBLE);
                    }
                }else{
                    llStudy.setVisibility(View.GONE);
                }
                mAdapter.setNewData(resp.getCourseList());
                // The exam tab is only ever made visible here; nothing in this class hides it
                // again.
                if(resp.isPassDuration())
                    llTabExam.setVisibility(View.VISIBLE);

            }
        });
        rvList.setAdapter(mAdapter);
    }

    /** 当前学习计划id */
    private int planId;

    /** 学习阶段id */
    private int stageId;

    /**
     * Both the adapter and the model are created in initBoot and are null until then.
     */
    private EduCourseAdapter mAdapter;

    private EntraceEduModel eduModel;

    //标签栏1:课程 2：已学习
    private int type = 0;

    /** 考试配置的考试信息 */
    private int assignInfoId = 0;

    /** 允许的考试次数 */
    private int allowTimes = 0;

    /** 是否允许App考试（0：不允许） */
    private int isAllowedAppExam = 0;

    /** 已考试次数 */
    private int testTimes = 0 ;

    @BindView(R.id.ll_study)
    LinearLayout llStudy;
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.v1)
    View v1;
    @BindView(R.id.v2)
    View v2;
    @BindView(R.id.v3)
    View v3;
    @BindView(R.id.ll_course)
    RelativeLayout llCourse;
    @BindView(R.id.ll_tab_exam)
    LinearLayout llTabExam;
    @BindView(R.id.ll_exam)
    LinearLayout llExam;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_pass)
    TextView tvPass;
    @BindView(R.id.tv_get)
    TextView tvGet;


    @OnClick({R.id.ll_tab_course, R.id.ll_tab_studyed, R.id.ll_tab_exam,R.id.tv_join_exam})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_tab_course:
                type = 1;/** 标签栏1:课程 2：已学习 */
                v1.setVisibility(View.VISIBLE);
                v2.setVisibility(View.GONE);
                v3.setVisibility(View.GONE);
                llCourse.setVisibility(View.VISIBLE);
                llStudy.setVisibility(View.GONE);
                llExam.setVisibility(View.GONE);
                // The course tab sends no progress filter, while the studied tab below asks for
                // progress 1.
                eduModel.getCourse(null);
                break;
            case R.id.ll_tab_studyed:
                type = 2;
                v1.setVisibility(View.GONE);
                v2.setVisibility(View.VISIBLE);
                v3.setVisibility(View.GONE);
                llCourse.setVisibility(View.VISIBLE);
                llExam.setVisibility(View.GONE);
                eduModel.getCourse(1);
                break;
            case R.id.ll_tab_exam:
                v1.setVisibility(View.GONE);
                v2.setVisibility(View.GONE);
                v3.setVisibility(View.VISIBLE);
                llCourse.setVisibility(View.GONE);
                llExam.setVisibility(View.VISIBLE);
                // planId comes from the last course reply and is 0 if no reply has arrived yet.
                eduModel.getExamInfo(planId);
                break;
            case  R.id.tv_join_exam:
                // The app-exam check comes first, so when it is 0 the attempt count is never
                // looked at.
                if(isAllowedAppExam ==0){
                    showToast(getString(R.string.go_pc));
                    return;
                }
                // For example, with allowTimes 3 and testTimes 3 this shows no_chance, while with
                // testTimes 2 it opens the exam page for assignInfoId.
                if(allowTimes<=testTimes){
                    showToast(getString(R.string.no_chance));
                }else {
                    Bundle b = new Bundle();
                    b.putInt(Constant.ACTIVITY_TYPE, Constant.ACTIVITY_TYPE_CLASS_EDU_EXAM);
                    b.putInt("exam_assign_id",assignInfoId);
                    startActivity(ExamWebActivity.class,b);
                }
                break;
        }
    }

}
