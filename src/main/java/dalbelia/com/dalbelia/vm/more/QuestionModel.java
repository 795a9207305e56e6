/*
 * Loads the question list for the current user. getQuestionList posts a BaseReq carrying
 * DataUtils.getUid() and shows httpLoadingDialog while the request runs. When the reply parses to
 * an object, it replaces questionData with the reply's data and then calls
 * QuestionInterface.questionList so the screen can read it through getQuestionData. A reply that
 * parses to null shows a fixed failure toast instead.
 */
package dalbelia.com.dalbelia.vm.more;

import android.content.Context;

import dalbelia.com.dalbelia.base.BaseModel;
import dalbelia.com.dalbelia.http.HttpHandler;
import dalbelia.com.dalbelia.http.entity.BaseReq;
import dalbelia.com.dalbelia.http.entity.QuestionListResp;
import dalbelia.com.dalbelia.utils.BaseToast;
import dalbelia.com.dalbelia.utils.DataUtils;

import java.util.ArrayList;
import java.util.List;

public class QuestionModel extends BaseModel {
    /**
     * Created only by the two-argument constructor, so getQuestionList needs that constructor.
     */
    private List<QuestionListResp.DataBean> questionData;
    private QuestionInterface questionInterface;

    /**
     * Leaves questionData and questionInterface null; getQuestionList cannot refill or notify
     * through a model built here.
     */
    public QuestionModel(Context context) {
        super(context);
    }

    public QuestionModel(Context context, QuestionInterface questionInterface) {
        super(context);
        this.questionInterface = questionInterface;
        this.questionData = new ArrayList<>();
    }

    /**
     * Returns the list object itself, which each successful request clears and refills in place.
     */
    public List<QuestionListResp.DataBean> getQuestionData() {
        return questionData;
    }

    public interface QuestionInterface {
        void questionList();
    }

    public void getQuestionList() {
        BaseReq baseReq = new BaseReq();
        baseReq.setUid(DataUtils.getUid());
        sendPost("https://training.example/appQuestion/qustionList.action", baseReq, new HttpHandler() {
            @Override
            public void onStart() {
                super.onStart();
                httpLoadingDialog.show();
            }

            @Override
            public void onSuccess(String httpResult) {
                super.onSuccess(httpResult);
                QuestionListResp questionListResp = parseObject(httpResult, QuestionListResp.class);
                // Only a null parse counts as failure; the result code is not checked, and an
                // empty data list still replaces the old entries before the callback fires.
                if (questionListResp != null) {
                    questionData.clear();
                    questionData.addAll(questionListResp.getData());
                    questionInterface.questionList();
                } else {
                    BaseToast.showToast(context, "请求失败！");
                }
            }

            @Override
            public void onFailure(int httpCode, String errorMessage, Throwable t) {
                super.onFailure(httpCode, errorMessage, t);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                httpLoadingDialog.dismiss();
            }
        });
    }
}
