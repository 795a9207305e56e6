/*
 * Loads exercise question categories for the stored user and a given source, keeps them in one
 * list and tells the listener once it has been refilled. getExerciseQuestionCategory posts the
 * request and shows the loading dialog while it runs. On a parsed response it replaces the list
 * contents before calling data, so the getter already returns the new categories inside the
 * callback.
 */
package dalbelia.com.dalbelia.vm.test.model;

import android.content.Context;

import dalbelia.com.dalbelia.base.BaseModel;
import dalbelia.com.dalbelia.http.HttpHandler;
import dalbelia.com.dalbelia.http.entity.MyTestReq;
import dalbelia.com.dalbelia.http.entity.MyTestResp;
import dalbelia.com.dalbelia.utils.DataUtils;

import java.util.ArrayList;
import java.util.List;

public class MyTestModel extends BaseModel {
    private MyTestInterface myTestInterface;
    private List<MyTestResp.CategoryListBean> myTestCategoryList;

    public MyTestModel(Context mContext, MyTestInterface testInterface) {
        super(mContext);
        this.myTestInterface = testInterface;
        // Created once and only ever refilled, so getMyTestCategoryList can be bound to a view
        // before the first response.
        myTestCategoryList = new ArrayList<>();
    }

    public List<MyTestResp.CategoryListBean> getMyTestCategoryList() {
        return myTestCategoryList;
    }

    /**
     * 获取练习题分类
     */
    public void getExerciseQuestionCategory(int source) {
        MyTestReq testReq = new MyTestReq();
        testReq.setUid(DataUtils.getUid());
        // The uid comes from DataUtils, and source is passed through unchanged.
        testReq.setSource(source);
        sendPost("http://api.training.example/appExercise/getExerciseQuestionCategory.action", testReq, new HttpHandler() {
            @Override
            public void onStart() {
                super.onStart();
                httpLoadingDialog.show();
            }

            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                MyTestResp testResp = parseObject(content, MyTestResp.class);
                // Checks only that parsing produced an object, not a result code. A null parse
                // keeps the old categories and skips the callback.
                if (testResp != null) {
                    myTestCategoryList.clear();
                    myTestCategoryList.addAll(testResp.getCategoryList());
                    myTestInterface.data();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                httpLoadingDialog.dismiss();
            }

            @Override
            public void onFailure(int statusCode, String errorMsg, Throwable error) {
                super.onFailure(statusCode, errorMsg, error);
            }
        });
    }

    /**
     * Notification that myTestCategoryList has just been refilled. It is not called on failure.
     */
    public interface MyTestInterface {

        void data();
    }

}
