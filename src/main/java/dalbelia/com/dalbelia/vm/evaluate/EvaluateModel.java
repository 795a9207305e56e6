/*
 * Sends course evaluations to the server and fetches the current user's list of evaluations,
 * reporting results through one of two callback interfaces. Each constructor suits one path. The
 * EvaluateInterface constructor serves addEvaluate, while the MyEvaluateInterface constructor also
 * creates the list that getMyEvaluate fills. Calling a path whose callback or list was not set
 * leaves a null field in use. Both requests go through sendPost, showing httpLoadingDialog when
 * they start and dismissing it when they finish.
 */
package dalbelia.com.dalbelia.vm.evaluate;

import android.content.Context;

import dalbelia.com.dalbelia.base.BaseModel;
import dalbelia.com.dalbelia.http.CommonResponse;
import dalbelia.com.dalbelia.http.HttpHandler;
import dalbelia.com.dalbelia.http.entity.EvaluateReq;
import dalbelia.com.dalbelia.http.entity.MyEvaluateResp;
import dalbelia.com.dalbelia.http.entity.NotesListReq;
import dalbelia.com.dalbelia.utils.DataUtils;

import java.util.ArrayList;
import java.util.List;

public class EvaluateModel extends BaseModel {

    private EvaluateInterface evaluateInterface;
    private MyEvaluateInterface myEvaluateInterface;
    private List<MyEvaluateResp.DataListBean> myEvaluateList;

    /**
     * Returns the live list itself; getMyEvaluate refills this same instance, so an adapter
     * holding it sees later results.
     */
    public List<MyEvaluateResp.DataListBean> getMyEvaluateList() {
        return myEvaluateList;
    }

    public EvaluateModel(Context context, EvaluateInterface evaluateInterface) {
        super(context);
        this.evaluateInterface = evaluateInterface;
    }

    public EvaluateModel(Context context, MyEvaluateInterface myEvaluateInterface) {
        super(context);
        this.myEvaluateList = new ArrayList<>();
        this.myEvaluateInterface = myEvaluateInterface;
    }

    public void addEvaluate(int courseId, int uid, int tid, int score, String comment) {
        EvaluateReq evaluateReq = new EvaluateReq();
        evaluateReq.setCourseId(courseId);
        evaluateReq.setUid(uid);
        evaluateReq.setTid(tid);
        evaluateReq.setScore(score);
        evaluateReq.setComment(comment);
        sendPost("https://training.example/appRes/addCourseComment.action", evaluateReq, new HttpHandler() {
            @Override public void onStart() {
                super.onStart();
                httpLoadingDialog.show();
            }

            @Override public void onSuccess(String content) {
                super.onSuccess(content);
                CommonResponse resp = parseObject(content, CommonResponse.class);
                // Result 1 reports success and 0 reports failure; any other value, or a network
                // failure reaching onFailure, triggers neither callback.
                switch (resp.getResult()) {
                    case 1:
                        evaluateInterface.addSuccess();
                        break;
                    case 0:
                        evaluateInterface.addFailure();
                        break;
                }
            }

            @Override public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
            }

            @Override public void onFinish() {
                super.onFinish();
                httpLoadingDialog.dismiss();
            }
        });
    }

    /**
     * The user id comes from DataUtils rather than from a parameter, so callers choose only the
     * page and its size.
     */
    public void getMyEvaluate(int pagerIndex, int pageSize) {
        NotesListReq notesListReq = new NotesListReq();
        notesListReq.setUid(DataUtils.getUid());
        notesListReq.setPage(pagerIndex);
        notesListReq.setPageSize(pageSize);
        sendPost("https://training.example/appRes/getMyEvaluate.action", notesListReq, new HttpHandler() {
            @Override public void onStart() {
                super.onStart();
                httpLoadingDialog.show();
            }

            @Override public void onSuccess(String content) {
                super.onSuccess(content);
                MyEvaluateResp myEvaluateResp = parseObject(content, MyEvaluateResp.class);
                // A null parse result keeps the previous list and skips the callback. Otherwise
                // the list is replaced rather than appended, so it holds only the items from the
                // latest request.
                if (myEvaluateResp != null) {
                    myEvaluateList.clear();
                    myEvaluateList.addAll(myEvaluateResp.getDataList());
                    myEvaluateInterface.getEvaluate();
                }
            }

            @Override public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
            }

            @Override public void onFinish() {
                super.onFinish();
                httpLoadingDialog.dismiss();
            }
        });
    }

    /**
     * Outcome of addEvaluate, chosen from the parsed result code.
     */
    public interface EvaluateInterface {
        void addSuccess();

        void addFailure();
    }

    /**
     * Called once the list returned by getMyEvaluateList has been refilled.
     */
    public interface MyEvaluateInterface {
        void getEvaluate();
    }
}
