/*
 * Issues the error-list HTTP calls for the activity and reports results through ErrorInterface.
 * Each request carries the uid from DataUtils and goes through BaseModel.sendPost with an
 * HttpHandler that shows the loading dialog in onStart and dismisses it in onFinish. The two list
 * fetches replace testData or analogData with the parsed items and then call the matching
 * callback, which reads them back through the getters. The two deletes call deleteAnalog or
 * deleteTest only when the server result is 1, and the failure handlers only delegate to the
 * superclass, so no callback fires for a failure.
 */
package dalbelia.com.dalbelia.vm.error;

import android.content.Context;

import dalbelia.com.dalbelia.base.BaseModel;
import dalbelia.com.dalbelia.http.CommonResponse;
import dalbelia.com.dalbelia.http.HttpHandler;
import dalbelia.com.dalbelia.http.entity.DeleteWrongAnalogReq;
import dalbelia.com.dalbelia.http.entity.DeleteWrongTestReq;
import dalbelia.com.dalbelia.http.entity.ErrorListReq;
import dalbelia.com.dalbelia.http.entity.ErrorListResp;
import dalbelia.com.dalbelia.http.entity.WrongDetailReq;
import dalbelia.com.dalbelia.utils.BaseToast;
import dalbelia.com.dalbelia.utils.DataUtils;

import java.util.ArrayList;
import java.util.List;

public class ErrorListModel extends BaseModel {
    private ErrorInterface errorInterface;
    /**
     * Replaced wholesale on each successful fetch; the getters return these same list objects, so
     * a caller must copy them before the next fetch clears them.
     */
    private List<ErrorListResp.DataBean> analogData;
    private List<ErrorListResp.DataBean> testData;

    /**
     * Sets errorInterface and creates both lists; every fetch and delete success handler relies on
     * these.
     */
    public ErrorListModel(Context context, ErrorInterface errorInterface) {
        super(context);
        this.errorInterface = errorInterface;
        analogData = new ArrayList<>();
        testData = new ArrayList<>();
    }

    public List<ErrorListResp.DataBean> getAnalogData() {
        return analogData;
    }

    public List<ErrorListResp.DataBean> getTestData() {
        return testData;
    }

    /**
     * Leaves errorInterface and both lists null; the fetch and delete success handlers dereference
     * them, so those methods need the other constructor.
     */
    public ErrorListModel(Context context) {
        super(context);
    }

    /**
     * Fetches one page of exercise wrong answers; the activity always passes page 1, with a
     * pageSize that grows by 16 on each load-more.
     */
    public void getExerciseWrongCard(int pagerIndex, int pageSize) {
        final ErrorListReq errorListReq = new ErrorListReq();
        errorListReq.setUid(DataUtils.getUid());
        errorListReq.setPage(pagerIndex);
        errorListReq.setPageSize(pageSize);
        sendPost("https://training.example/appExercise/getExerciseWrongCard.action", errorListReq, new HttpHandler() {
            @Override
            public void onStart() {
                super.onStart();
                httpLoadingDialog.show();
            }

            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                // A null parse result skips the whole block, leaving the lists and the activity
                // unchanged; an empty data list still shows the toast and then clears the old
                // items.
                ErrorListResp errorListResp = parseObject(json, ErrorListResp.class);
                if (errorListResp != null) {
                    if (errorListResp.getData().size() == 0) {
                        BaseToast.showToast(context, "没有错题！");
                    }
                    testData.clear();
                    testData.addAll(errorListResp.getData());
                    // Called only after testData holds the new items, because the callback reads
                    // them through getTestData.
                    errorInterface.getTestData();
                }
            }

            @Override
            public void onFailure(int failureType, String solution, Throwable e) {
                super.onFailure(failureType, solution, e);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                httpLoadingDialog.dismiss();
            }
        });
    }

    /**
     * Same flow as the exercise fetch, but against the simulated-exam endpoint, filling analogData
     * before calling getAnalogData.
     */
    public void getSimulateWrongCard(int pagerIndex, int pageSize) {
        final ErrorListReq errorListReq = new ErrorListReq();
        errorListReq.setUid(DataUtils.getUid());
        errorListReq.setPage(pagerIndex);
        errorListReq.setPageSize(pageSize);
        sendPost("https://training.example/appExercise/getSimulateWrongCard.action", errorListReq, new HttpHandler() {
            @Override
            public void onStart() {
                super.onStart();
                httpLoadingDialog.show();
            }

            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                ErrorListResp errorListResp = parseObject(json, ErrorListResp.class);
                if (errorListResp != null) {
                    if (errorListResp.getData().size() == 0) {
                        BaseToast.showToast(context, "没有错题！");
                    }
                    analogData.clear();
                    analogData.addAll(errorListResp.getData());
                    errorInterface.getAnalogData();
                }
            }

            @Override
            public void onFailure(int failureType, String solution, Throwable e) {
                super.onFailure(failureType, solution, e);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                httpLoadingDialog.dismiss();
            }
        });
    }

    public void getExerciseWrongDetail(int wrongId) {
        final WrongDetailReq wrongDetailReq = new WrongDetailReq();
        wrongDetailReq.setUid(DataUtils.getUid());
        wrongDetailReq.setWrongId(wrongId);
        sendPost("https://training.example/appExercise/getExerciseWrongDetail.action", wrongDetailReq, new HttpHandler() {
            @Override
            public void onStart() {
                super.onStart();
                httpLoadingDialog.show();
            }

            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);

            }

            @Override
            public void onFailure(int failureType, String solution, Throwable e) {
                super.onFailure(failureType, solution, e);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                httpLoadingDialog.dismiss();
            }
        });
    }

    /**
     * Deletes a simulated-exam wrong answer identified by both wrongId and answerId.
     */
    public void deleteWrongCard(int wrongId, int answerId) {
        final DeleteWrongAnalogReq deleteWrongReq = new DeleteWrongAnalogReq();
        deleteWrongReq.setUid(DataUtils.getUid());
        deleteWrongReq.setWrongId(wrongId);
        deleteWrongReq.setAnswerId(answerId);
        sendPost("https://training.example/appExercise/deleteWrongCard.action", deleteWrongReq, new HttpHandler() {
            @Override
            public void onStart() {
                super.onStart();
                httpLoadingDialog.show();
            }

            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                CommonResponse commonResponse = parseObject(json, CommonResponse.class);
                if (commonResponse != null) {
                    // Only result 1 counts as removed; any other value shows a removal-failed
                    // toast and leaves the activity's list alone, and a null parse does nothing.
                    if (commonResponse.getResult() == 1) {
                        errorInterface.deleteAnalog();

                    } else {
                        BaseToast.showToast(context, "移除失败！");
                    }
                }
            }

            @Override
            public void onFailure(int failureType, String solution, Throwable e) {
                super.onFailure(failureType, solution, e);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                httpLoadingDialog.dismiss();
            }
        });
    }

    /**
     * Exercise deletes post only wrongId, to a different endpoint from deleteWrongCard.
     */
    public void deleteWrongTest(int wrongId) {
        final DeleteWrongTestReq deleteWrongReq = new DeleteWrongTestReq();
        deleteWrongReq.setUid(DataUtils.getUid());
        deleteWrongReq.setWrongId(wrongId);
        sendPost("https://training.example/appExercise/deleteWrongCard2.action", deleteWrongReq, new HttpHandler() {
            @Override
            public void onStart() {
                super.onStart();
                httpLoadingDialog.show();
            }

            @Override
            public void onSuccess(String json) {
                super.onSuccess(json);
                CommonResponse commonResponse= parseObject(json,CommonResponse.class);
                if(commonResponse!=null){
                    if(commonResponse.getResult()==1){
                        // The activity then removes the row at its stored checkPosition; this
                        // model's testData is not changed.
                        errorInterface.deleteTest();

                    }else{
                        BaseToast.showToast(context,"移除失败！");
                    }
                }
            }

            @Override
            public void onFailure(int failureType, String solution, Throwable e) {
                super.onFailure(failureType, solution, e);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                httpLoadingDialog.dismiss();
            }
        });
    }

    /**
     * Callbacks from the model to the activity: the two get methods signal that fresh lists are
     * ready through the getters, and the two delete methods signal a removal the server confirmed.
     */
    public interface ErrorInterface {
        void getAnalogData();

        void getTestData();

        void deleteAnalog();

        void deleteTest();
    }
}
