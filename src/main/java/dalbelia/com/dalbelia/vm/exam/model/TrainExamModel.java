/*
 * Starts a match test for an exam and keeps the ids the server hands back. goToMatchTestNew posts
 * the user id, exam id, type and arrange id. A reply with result 1 stores assignId, examScheduleId
 * and testTimes and then calls trainData on the listener. Result 0 shows the server message as a
 * toast instead. The shared loading dialog wraps the request.
 */
package dalbelia.com.dalbelia.vm.exam.model;

import android.content.Context;

import dalbelia.com.dalbelia.base.BaseModel;
import dalbelia.com.dalbelia.http.HttpHandler;
import dalbelia.com.dalbelia.http.entity.MatchTestReq;
import dalbelia.com.dalbelia.http.entity.MatchTestResp;
import dalbelia.com.dalbelia.utils.BaseToast;
import dalbelia.com.dalbelia.utils.DataUtils;

public class TrainExamModel extends BaseModel {
    private TrainExamInterface trainExamInterface;
    /**
     * Public, and also reachable through a getter and setter. It is written by goToMatchTestNew on
     * success.
     */
    public int examScheduleId;
    public int assignId;
    /**
     * Filled from the server reply. It stays 0 until a successful goToMatchTestNew.
     */
    private int testTimes;

    public int getTestTimes() {
        return testTimes;
    }

    public void setTestTimes(int testTimes) {
        this.testTimes = testTimes;
    }

    public int getExamScheduleId() {
        return examScheduleId;
    }

    public void setExamScheduleId(int examScheduleId) {
        this.examScheduleId = examScheduleId;
    }

    public int getAssignId() {
        return assignId;
    }

    public void setAssignId(int assignId) {
        this.assignId = assignId;
    }

    public TrainExamModel(Context context, TrainExamInterface trainExamInterface) {
        super(context);
        this.trainExamInterface = trainExamInterface;

    }

    /**
     * Leaves trainExamInterface null. trainData is invoked without a null check, so
     * goToMatchTestNew expects the listener from the two-argument constructor.
     */
    public TrainExamModel(Context context) {
        super(context);
    }

    public void goToMatchTestNew(int examId, int type, String arrangeId) {
        MatchTestReq matchTestReq = new MatchTestReq();
        matchTestReq.setUid(DataUtils.getUid());
        matchTestReq.setExamId(examId);
        matchTestReq.setType(type);
        matchTestReq.setArrangeId(arrangeId);
        sendPost("http://exam-portal.example/appExam/gotoMatchTestNew.action", matchTestReq, new HttpHandler() {
            @Override
            public void onStart() {
                super.onStart();
                httpLoadingDialog.show();
            }

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                MatchTestResp matchTestResp = parseObject(response, MatchTestResp.class);
                if (matchTestResp != null) {
                    // Result 1 stores all three values before notifying. Result 0 shows the
                    // server's msg using the context kept by BaseModel. Any other result, or a
                    // null parse, does nothing.
                    if (matchTestResp.getResult() == 1) {
                        setAssignId(matchTestResp.getAssignId());
                        setExamScheduleId(matchTestResp.getExamScheduleId());
                        setTestTimes(matchTestResp.getTestTimes());
                        trainExamInterface.trainData();
                    } else if (matchTestResp.getResult() == 0) {
                        BaseToast.showToast(context, matchTestResp.getMsg());
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg, Throwable t) {
                super.onFailure(statusCode, error_msg, t);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                httpLoadingDialog.dismiss();
            }
        });
    }

    public interface TrainExamInterface {
        void trainData();
    }


}
