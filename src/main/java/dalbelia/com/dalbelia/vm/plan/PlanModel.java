/*
 * Wraps the study-plan HTTP requests and keeps their results in lists that the screens read back
 * through getters. Each request method builds a request entity carrying the user id from DataUtils
 * and posts it with sendPost. Its handler shows the inherited loading dialog on start and
 * dismisses it on finish. On success it parses the reply, refills the matching list or reads a
 * flag, and then calls the listener interface for that screen. The stage-list request goes on to
 * fetch the courses of the first stage, so one call to getPlanStateList drives both planDetailsTab
 * and planDetails.
 */
package dalbelia.com.dalbelia.vm.plan;

import android.content.Context;

import dalbelia.com.dalbelia.base.BaseModel;
import dalbelia.com.dalbelia.http.HttpHandler;
import dalbelia.com.dalbelia.http.entity.IfCourseFinishedReq;
import dalbelia.com.dalbelia.http.entity.LearnPlanExamInfoReq;
import dalbelia.com.dalbelia.http.entity.LearnPlanExamInfoResp;
import dalbelia.com.dalbelia.http.entity.PlanReq;
import dalbelia.com.dalbelia.http.entity.PlanStageCoursesReq;
import dalbelia.com.dalbelia.http.entity.PlanStageCoursesResp;
import dalbelia.com.dalbelia.http.entity.PlanStateReq;
import dalbelia.com.dalbelia.http.entity.PlanStateResp;
import dalbelia.com.dalbelia.http.entity.StudyPlanResp;
import dalbelia.com.dalbelia.utils.DataUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PlanModel extends BaseModel {

    /**
     * Only one of these two listeners is set, depending on which constructor ran; the other stays
     * null, so each model serves either the plan list or the plan details.
     */
    private PlanInterface planInterface;
    private PlanDetailsInterface planDetailsInterface;
    /**
     * These two listeners are set only through their setters, and the success handlers call them
     * without a null check.
     */
    private PlanExamInfoInterface planExamInfoInterface;
    private PlanCourseFinishInterface planCourseFinishInterface;
    /**
     * Each list is created only by the constructor that serves it. A model built with
     * PlanInterface has null detail lists, and one built with PlanDetailsInterface has a null
     * dataList. Responses clear and refill the same instance, so a caller that keeps the reference
     * sees the new contents.
     */
    private List<StudyPlanResp.DataListBean> dataList;
    private List<PlanStateResp.DataListBean> planDatalisDataList;
    private List<PlanStageCoursesResp.DataListBean> coursesDataList;

    /**
     * Must be set before ifCourseFinished completes, because its success handler passes the result
     * straight to this listener.
     */
    public void setPlanCourseFinishInterface(PlanCourseFinishInterface planCourseFinishInterface) {
        this.planCourseFinishInterface = planCourseFinishInterface;
    }

    /**
     * Must be set before getLearnPlanExamInfo completes, because its success handler calls result
     * or noExam on this listener.
     */
    public void setPlanExamInfoInterface(PlanExamInfoInterface planExamInfoInterface) {
        this.planExamInfoInterface = planExamInfoInterface;
    }

    public List<StudyPlanResp.DataListBean> getDataList() {
        return dataList;
    }

    public List<PlanStateResp.DataListBean> getPlanDatalisDataList() {
        return planDatalisDataList;
    }

    public List<PlanStageCoursesResp.DataListBean> getCoursesDataList() {
        return coursesDataList;
    }

    /**
     * Used by the plan list screen; only dataList is allocated, so getStudyPlanList is the
     * matching request.
     */
    public PlanModel(Context context, PlanInterface planInterface) {
        super(context);
        this.planInterface = planInterface;
        dataList = new ArrayList<>();
    }

    /**
     * Used by the plan details screen; it allocates the stage and course lists that
     * getPlanStateList and getLearnPlanStageCourses fill.
     */
    public PlanModel(Context context, PlanDetailsInterface planDetailsInterface) {
        super(context);
        this.planDetailsInterface = planDetailsInterface;
        planDatalisDataList = new ArrayList<>();
        coursesDataList = new ArrayList<>();
    }

    public interface PlanInterface {
        void planData();
    }

    public interface PlanDetailsInterface {
        void planDetailsTab();

        void planDetails();
    }

    public interface PlanExamInfoInterface {
        void result(LearnPlanExamInfoResp.DataBean dataBean);

        void noExam();
    }

    public interface PlanCourseFinishInterface {
        void result(int result);
    }

    /**
     * Fetches one page of plans of the given type and replaces dataList with it. It does not
     * append, so a caller wanting more rows must ask for a larger page.
     */
    public void getStudyPlanList(final int type, int pagerIndex, int pageSize) {
        PlanReq planReq = new PlanReq();
        planReq.setUid(DataUtils.getUid());
        planReq.setType(type);
        planReq.setPageIndex(pagerIndex);
        planReq.setPageSize(pageSize);
        sendPost("http://study-portal.example/appRes/getLearnPlanList.action", planReq, new HttpHandler() {

            @Override
            public void onStart() {
                super.onStart();
                httpLoadingDialog.show();
            }

            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                // If parsing yields null, dataList keeps its old rows and planData is not called.
                StudyPlanResp studyPlanResp = parseObject(content, StudyPlanResp.class);
                if (studyPlanResp != null) {
                    dataList.clear();
                    dataList.addAll(studyPlanResp.getDataList());
                    planInterface.planData();
                }
            }

            // On failure no list changes and no listener is called; onFinish still dismisses the
            // dialog.
            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                httpLoadingDialog.dismiss();
            }
        });
    }

    /**
     * Replaces the stage list for the plan, then loads the courses of the first stage. Each of
     * these two requests shows and dismisses the dialog on its own.
     */
    public void getPlanStateList(int planId) {
        PlanStateReq planStateReq = new PlanStateReq();
        planStateReq.setUid(DataUtils.getUid());
        planStateReq.setPlanId(planId);
        sendPost("http://study-portal.example/appRes/getLearnPlanStageList.action", planStateReq, new HttpHandler() {
            @Override
            public void onStart() {
                super.onStart();
                httpLoadingDialog.show();
            }

            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                PlanStateResp planStateResp = parseObject(content, PlanStateResp.class);
                if (planStateResp != null) {
                    planDatalisDataList.clear();
                    planDatalisDataList.addAll(planStateResp.getDataList());
                    // The tab callback fires before the course request is sent, so at that moment
                    // coursesDataList still holds the previous stage's courses.
                    planDetailsInterface.planDetailsTab();
                    // load the courses of the first stage right away
                    if (planDatalisDataList.size() > 0) {
                        getLearnPlanStageCourses(planDatalisDataList.get(0).getId());
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                httpLoadingDialog.dismiss();
            }
        });
    }

    /**
     * Replaces coursesDataList with the courses of one stage and then calls planDetails. It is
     * also called directly when another stage is chosen.
     */
    public void getLearnPlanStageCourses(int stageId) {
        PlanStageCoursesReq planStageCoursesReq = new PlanStageCoursesReq();
        planStageCoursesReq.setUid(DataUtils.getUid());
        planStageCoursesReq.setStageId(stageId);
        sendPost("http://study-portal.example/appRes/getLearnPlanStageCourses.action", planStageCoursesReq, new HttpHandler() {

            @Override
            public void onStart() {
                super.onStart();
                httpLoadingDialog.show();
            }

            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                PlanStageCoursesResp planStageCoursesResp = parseObject(content, PlanStageCoursesResp.class);
                if (planStageCoursesResp != null) {
                    coursesDataList.clear();
                    coursesDataList.addAll(planStageCoursesResp.getDataList());
                    planDetailsInterface.planDetails();
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                httpLoadingDialog.dismiss();
            }
        });
    }

    public void getLearnPlanExamInfo(int planId) {
        LearnPlanExamInfoReq learnPlanExamInfoReq = new LearnPlanExamInfoReq();
        learnPlanExamInfoReq.setPlanId(planId);
        // Unlike the list requests, this one and ifCourseFinished send the uid as a String userId
        // field.
        learnPlanExamInfoReq.setUserId(String.valueOf(DataUtils.getUid()));
        sendPost("http://study-portal.example/appRes/getLearnPlanExamInfo.action", learnPlanExamInfoReq, new HttpHandler() {

            @Override
            public void onStart() {
                super.onStart();
                httpLoadingDialog.show();
            }

            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                try {
                    JSONObject obj = new JSONObject(content);
                    // getJSONObject throws if "data" is missing; the catch below only prints the
                    // error, so no listener is called.
                    JSONObject data = obj.getJSONObject("data");
                    // optInt returns 0 when the key is missing, so a reply without isHaveExam goes
                    // to noExam. Any value other than 0 or 1 calls neither method.
                    int isHaveExam = data.optInt("isHaveExam");
                    if (isHaveExam == 1) {
                        // The whole reply is parsed a second time into the typed response, and
                        // only its data part is passed on.
                        LearnPlanExamInfoResp learnPlanExamInfoResp = parseObject(content, LearnPlanExamInfoResp.class);
                        planExamInfoInterface.result(learnPlanExamInfoResp.getData());
                    } else if (isHaveExam == 0) {
                        planExamInfoInterface.noExam();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                httpLoadingDialog.dismiss();
            }
        });
    }

    public void ifCourseFinished(int planId) {
        IfCourseFinishedReq ifCourseFinished = new IfCourseFinishedReq();
        ifCourseFinished.setPlanId(planId);
        ifCourseFinished.setUserId(String.valueOf(DataUtils.getUid()));
        sendPost("http://study-portal.example/appRes/ifCanExam.action", ifCourseFinished, new HttpHandler() {

            @Override
            public void onStart() {
                super.onStart();
                httpLoadingDialog.show();
            }

            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                try {
                    JSONObject obj = new JSONObject(content);
                    // The top-level "result" is passed through unchanged. optInt turns a missing
                    // key into 0, so the listener cannot tell a missing field from an actual 0.
                    int result = obj.optInt("result");
                    planCourseFinishInterface.result(result);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                httpLoadingDialog.dismiss();
            }
        });
    }
}
