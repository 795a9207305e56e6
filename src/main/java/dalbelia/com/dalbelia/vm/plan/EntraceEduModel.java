/*
 * Sends three POST requests for the entrance-training screen and hands each parsed reply to a
 * callback that the caller supplies. The course-list callback is fixed in the constructor. The
 * exam-info and course-finished callbacks are set later through setters, so they must be in place
 * before getExamInfo or ifCourseFinished gets a reply. Every request shows the shared
 * httpLoadingDialog in onStart and dismisses it in onFinish. Failures only go to the base handler,
 * so on failure no callback fires.
 */
package dalbelia.com.dalbelia.vm.plan;

import android.content.Context;

import dalbelia.com.dalbelia.base.BaseModel;
import dalbelia.com.dalbelia.http.HttpHandler;
import dalbelia.com.dalbelia.http.entity.EduCourseReq;
import dalbelia.com.dalbelia.http.entity.EduCourseResp;
import dalbelia.com.dalbelia.http.entity.EduExamInfoReq;
import dalbelia.com.dalbelia.http.entity.IfCourseFinishedReq;
import dalbelia.com.dalbelia.http.entity.LearnPlanExamInfoResp;
import dalbelia.com.dalbelia.utils.DataUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class EntraceEduModel extends BaseModel {
    /**
     * Receives each course reply that parses to a non-null object; it is set once in the
     * constructor and never replaced.
     */
    private EduInterface eduInterface;

    private PlanExamInfoInterface planExamInfoInterface;

    private PlanCourseFinishInterface planCourseFinishInterface;

    public interface EduInterface{
        void getCourseList(EduCourseResp resp);
    }

    public void setPlanCourseFinishInterface(PlanCourseFinishInterface planCourseFinishInterface) {
        this.planCourseFinishInterface = planCourseFinishInterface;
    }

    public void setPlanExamInfoInterface(PlanExamInfoInterface planExamInfoInterface) {
        this.planExamInfoInterface = planExamInfoInterface;
    }

    /**
     * For each successful exam reply, exactly one of these runs, and only when the data object's
     * isHaveExam is 1 or 0. Any other value, or a missing data object, calls neither.
     */
    public interface PlanExamInfoInterface{
        void result(LearnPlanExamInfoResp.DataBean examResp);
        void noExam();
    }

    /**
     * Receives the integer "result" field of the reply as it is; this is 0 when the field is
     * absent, because optInt defaults to 0.
     */
    public interface PlanCourseFinishInterface{
        void result(int code);
    }


    public EntraceEduModel(Context context,EduInterface eduInterface) {
        super(context);
        this.eduInterface = eduInterface;
    }

    /** 获取进行中安全教育课程 （传递学习进度，可为null）*/
    public void getCourse(Integer status){
        EduCourseReq eduCourseReq = new EduCourseReq();
        // status is passed through unchanged, including null; ExamTrainActivity passes 1 for its
        // studied tab and null otherwise.
        eduCourseReq.setLearnProcess(status);
        sendPost("https://training.example/appRes/getGoingSecurityStageCourses.action", eduCourseReq, new HttpHandler() {

            @Override
            public void onStart() {
                super.onStart();
                httpLoadingDialog.show();
            }

            @Override
            public void onSuccess(String result1) {
                super.onSuccess(result1);
                EduCourseResp eduCourseResp = parseObject(result1,EduCourseResp.class);
                // When parseObject returns null, no callback runs and the screen keeps whatever it
                // showed before.
                if(eduCourseResp!=null) {
                    eduInterface.getCourseList(eduCourseResp);
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg, Throwable t) {
                super.onFailure(errorNo, strMsg, t);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // The dismiss sits in onFinish so the dialog opened in onStart is closed after
                // both success and failure.
                httpLoadingDialog.dismiss();
            }
        });
    }


    /** 获取考试信息 如果存在考试，返回对应考试信息，反之，返回展示无考试*/
    public void getExamInfo(int planId){
        EduExamInfoReq req = new EduExamInfoReq();
        req.setLearnPlanId(planId);
        // The user id is read from DataUtils each time and sent as a string.
        req.setUserId(String.valueOf(DataUtils.getUid()));
        sendPost("https://training.example/appRes/getPlanExamInfo.action", req, new HttpHandler() {
            @Override
            public void onStart() {
                super.onStart();
                httpLoadingDialog.show();
            }

            @Override
            public void onSuccess(String result1) {
                super.onSuccess(result1);
                try {
                    JSONObject object = new JSONObject(result1);
                    // optJSONObject gives null when "data" is missing or is not an object; the
                    // method then returns without calling either callback.
                    JSONObject data = object.optJSONObject("data");
                    if (data == null) {
                        return;
                    }
                    // The flag is read from the raw JSON first, so the full typed parse only
                    // happens when an exam exists; for example, {"data":{"isHaveExam":0}} goes
                    // straight to noExam.
                    int isHaveExam = data.optInt("isHaveExam");
                    if(isHaveExam==1){
                        LearnPlanExamInfoResp resp = parseObject(result1,LearnPlanExamInfoResp.class);
                        planExamInfoInterface.result(resp.getData());
                    }else if(isHaveExam==0){
                        planExamInfoInterface.noExam();
                    }


                } catch (JSONException e) {
                    // A body that is not valid JSON is only logged, and no callback fires.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg, Throwable t) {
                super.onFailure(errorNo, strMsg, t);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                httpLoadingDialog.dismiss();
            }
        });
    }

    /** 判断是否完成所有课件*/
    public void ifCourseFinished(int planId){
        IfCourseFinishedReq ifCourseFinishedReq = new IfCourseFinishedReq();
        ifCourseFinishedReq.setPlanId(planId);
        ifCourseFinishedReq.setUserId(String.valueOf(DataUtils.getUid()));
        sendPost("https://training.example/appRes/ifCanExam.action", ifCourseFinishedReq, new HttpHandler() {

            @Override
            public void onStart() {
                super.onStart();
                httpLoadingDialog.show();
            }

            @Override
            public void onSuccess(String result1) {
                super.onSuccess(result1);
                try {
                    JSONObject object = new JSONObject(result1);
                    int result = object.optInt("result");
                    // The code checks no other field, and the result is handed over as is;
                    // ExamTrainActivity opens the exam on 1 and shows a toast on 0.
                    planCourseFinishInterface.result(result);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg, Throwable t) {
                super.onFailure(errorNo, strMsg, t);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                httpLoadingDialog.dismiss();
            }
        });
    }

}
