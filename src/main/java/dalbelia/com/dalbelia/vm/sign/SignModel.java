/*
 * Wraps the training sign-in server calls. Each request method builds a request object carrying
 * the user id from DataUtils, posts it with sendPost, parses the JSON reply and, on the expected
 * result code, refills one of its lists and notifies a callback. The constructor chosen decides
 * which callback and which list are set, and the rest stay null. An instance therefore serves only
 * the methods matching its constructor: SignActivity's SignListInterface form covers
 * getTrianSignList and trainSign, while the photo and delete methods need the photo constructors.
 * Most requests show httpLoadingDialog from onStart until onFinish.
 */
package dalbelia.com.dalbelia.vm.sign;

import android.content.Context;

import dalbelia.com.dalbelia.base.BaseModel;
import dalbelia.com.dalbelia.http.CommonResponse;
import dalbelia.com.dalbelia.http.HttpHandler;
import dalbelia.com.dalbelia.http.entity.BaseReq;
import dalbelia.com.dalbelia.http.entity.DeletePhotoReq;
import dalbelia.com.dalbelia.http.entity.SignListReq;
import dalbelia.com.dalbelia.http.entity.TrainBatchListResp;
import dalbelia.com.dalbelia.http.entity.TrainPhotoListReq;
import dalbelia.com.dalbelia.http.entity.TrainPhotoListResp;
import dalbelia.com.dalbelia.http.entity.TrainSignReq;
import dalbelia.com.dalbelia.http.entity.TrianSignListResp;
import dalbelia.com.dalbelia.http.entity.UpTrainPhotoReq;
import dalbelia.com.dalbelia.utils.BaseToast;
import dalbelia.com.dalbelia.utils.DataUtils;

import java.util.ArrayList;
import java.util.List;

public class SignModel extends BaseModel {

    /**
     * Each callback field is set only by the constructors that take it and is null otherwise.
     */
    private SiginInterface siginInterface;
    private SignListInterface signListInterface;
    private SignPhotoInterface signPhotoInterface;
    private DeletePhotoInterface deletePhotoInterface;
    /**
     * Holds only the latest fetched page, replaced on each successful getTrianSignList. Only the
     * SignListInterface constructor creates it.
     */
    private List<TrianSignListResp.DataListBean> signList;

    private List<TrainBatchListResp.DataListBean> trainBatchList;

    private List<TrainPhotoListResp.DataBean> trainPhotoList ;
    /**
     * Creates only trainBatchList; every callback field and the other two lists stay null.
     */
    public SignModel(Context context) {
        super(context);
        trainBatchList = new ArrayList<>();

    }

    public SignModel(Context context, SiginInterface siginInterface) {
        super(context);
        this.siginInterface = siginInterface;
        trainBatchList = new ArrayList<>();
    }

    /**
     * SignActivity uses this form. It sets only signList and signListInterface, which is what
     * getTrianSignList and trainSign touch.
     */
    public SignModel(Context context, SignListInterface signListInterface) {
        super(context);
        this.signListInterface = signListInterface;
        signList=new ArrayList<>();
    }

    public SignModel(Context context, SignPhotoInterface signPhotoInterface) {
        super(context);
        this.signPhotoInterface = signPhotoInterface;
        trainPhotoList = new ArrayList<>();
    }

    /**
     * Sets both photo callbacks so that getTrainPhotoList, uploadTrainPhoto and
     * deleteTrainPhotoById can all report through one instance.
     */
    public SignModel(Context context, SignPhotoInterface signPhotoInterface,DeletePhotoInterface deletePhotoInterface) {
        super(context);
        this.signPhotoInterface = signPhotoInterface;
        this.deletePhotoInterface = deletePhotoInterface;
        trainPhotoList = new ArrayList<>();
    }

    /**
     * 获取签到列表
     * @return
     */
    public List<TrainBatchListResp.DataListBean> getTrainBatchList() {
        // Returns the field itself, so the caller sees it cleared and refilled by the next
        // getTrainBatchListBySelf.
        return trainBatchList;
    }

    /**
     * 获取签到信息
     * @return
     */
    public List<TrianSignListResp.DataListBean> getSignList() {
        return signList;
    }

    public List<TrainPhotoListResp.DataBean> getTrainPhotoList() {
        return trainPhotoList;
    }

    /**
     * 获取考试/培训列表
     */
    public void getTrainBatchListBySelf(){
        BaseReq baseReq = new BaseReq();
        // The user id is read at call time, so each request carries whichever id DataUtils holds
        // at that moment.
        int uid = DataUtils.getUid();

        baseReq.setUid(uid);

        sendPost("https://training.example/appTrain/getTrainBatchListBySelf.action", baseReq, new HttpHandler() {
            @Override
            public void onStart() {
                super.onStart();
                httpLoadingDialog.show();
            }

            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                TrainBatchListResp trainBatchListResp = parseObject(content, TrainBatchListResp.class);
                // When parsing yields an object, the whole list is replaced by the server's
                // dataList before siginData fires. A null parse keeps the old list and sends no
                // callback.
                if (null != trainBatchListResp) {
                    trainBatchList.clear();
                    trainBatchList.addAll(trainBatchListResp.getDataList());
                    siginInterface.siginData();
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
     * 考生培训签到
     *
     * @param sid             扫描方返回
     * @param batchId         培训列表返回
     */
    public void trainSign(int sid, String batchId) {
        TrainSignReq trainSignReq = new TrainSignReq();
        final int uid = DataUtils.getUid();
        trainSignReq.setUid(uid);
        trainSignReq.setSid(sid);
        trainSignReq.setTrainBatchId(batchId);

        sendPost("https://training.example/appTrain/trainSign.action.action", trainSignReq, new HttpHandler() {
            @Override
            public void onStart() {
                super.onStart();
                httpLoadingDialog.show();
            }

            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                CommonResponse commonResponse = parseObject(content, CommonResponse.class);
                // Result 1 reports success and 0 reports failure. Result 2 shows the server's own
                // message as a toast. Any other code does nothing beyond closing the loading
                // dialog in onFinish.
                if (commonResponse.getResult() == 1) {
                    signListInterface.signSuccess();
                } else if (commonResponse.getResult() == 0) {
                    signListInterface.signFailure();
                }else if (commonResponse.getResult() == 2) {
                    BaseToast.showToast(context,commonResponse.getMsg());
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
     * 获取考生培训签到表
     *
     * @param batchId     培训列表返回batchId
     * @param page        起始页
     * @param pageSize    分页条数
     */
    public void getTrianSignList(String batchId, int page, int pageSize) {
        SignListReq signListReq = new SignListReq();
        int uid = DataUtils.getUid();
        signListReq.setUid(uid);
        signListReq.setTrainBatchId(batchId);
        signListReq.setPage(page);
        signListReq.setPageSize(pageSize);
        // Unlike the other requests, this one shows no loading dialog in onStart or onFinish.
        sendPost("https://training.example/appTrain/getTrianSignList.action", signListReq, new HttpHandler() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                TrianSignListResp trianSignListResp = parseObject(content, TrianSignListResp.class);
                if (trianSignListResp != null) {
                    // Only result 1 is used: the model list is replaced by this page, and
                    // signListData tells the activity to copy it. Any other result, or an HTTP
                    // failure, sends no callback.
                    if (trianSignListResp.getResult() == 1) {
                        signList.clear();
                        signList.addAll(trianSignListResp.getDataList());
                        signListInterface.signListData();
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
            }
        });

    }

    /**
     * 签到图片反馈接口
     * @param batchId
     */
    public void getTrainPhotoList(String batchId){
        TrainPhotoListReq photoListReq = new TrainPhotoListReq();
        final int uid = DataUtils.getUid();
        photoListReq.setBatchId(batchId);
        photoListReq.setUid(uid);
        sendPost("https://training.example/appTrain/getTrainPhotoList.action", photoListReq, new HttpHandler() {
            @Override
            public void onStart() {
                super.onStart();
                httpLoadingDialog.show();
            }

            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                TrainPhotoListResp trainPhotoListResp = parseObject(content, TrainPhotoListResp.class);
                // Only result 1 replaces trainPhotoList with the reply's data and calls
                // signPhotoSuccess; other results leave the list as it was.
                if (trainPhotoListResp.getResult() ==1) {
                    trainPhotoList.clear();
                    trainPhotoList.addAll(trainPhotoListResp.getData());
                    signPhotoInterface.signPhotoSuccess();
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

    public void uploadTrainPhoto(String aliasName,String number, String imageBase64, String endModifyTime,String photoId,String batchId){
        UpTrainPhotoReq upTrainPhotoReq = new UpTrainPhotoReq();
        int uid = DataUtils.getUid();
        upTrainPhotoReq.setUid(uid);

        upTrainPhotoReq.setAliasName(aliasName);
        upTrainPhotoReq.setNumber(number);
        // Prefixes the standard data-URI header, so the raw base64 PNG is sent as a complete image
        // data URI.
        upTrainPhotoReq.setImageStr("data:image/png;base64,"+imageBase64);
        upTrainPhotoReq.setEndModyfitime(endModifyTime);

        upTrainPhotoReq.setPhotoId(photoId);
        upTrainPhotoReq.setBatchId(batchId);
        sendPost("https://training.example/appTrain/uploadTrainPhoto.action", upTrainPhotoReq, new HttpHandler() {
            @Override
            public void onStart() {
                super.onStart();
                httpLoadingDialog.show();
            }

            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                CommonResponse commonResponse = parseObject(content, CommonResponse.class);
                // Success reuses signPhotoSuccess, the same callback that getTrainPhotoList fires.
                // Result 0 shows an "upload failed" toast, and other results are silent.
                if (commonResponse.getResult() == 1) {
                    signPhotoInterface.signPhotoSuccess();
                } else if (commonResponse.getResult() == 0) {
                    BaseToast.showToast(context, "上传失败！");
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
     * 删除图片
     * @param id
     */
    public void deleteTrainPhotoById(String id){
        DeletePhotoReq deletePhotoReq = new DeletePhotoReq();
        int uid = DataUtils.getUid();
        deletePhotoReq.setUid(uid);
        deletePhotoReq.setId(id);
        sendPost("https://training.example/appTrain/deleteTrainPhotoById.action", deletePhotoReq, new HttpHandler() {
            @Override
            public void onStart() {
                super.onStart();
                httpLoadingDialog.show();
            }

            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                CommonResponse response=parseObject(content,CommonResponse.class);
                // Result 1 calls deleteSuccess, which only the two-callback constructor sets.
                // Result 0 shows a "delete failed" toast.
                if (response.getResult()==1){
                    deletePhotoInterface.deleteSuccess();
                }else if (response.getResult() ==0){
                    BaseToast.showToast(context, "删除失败！");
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
     * 签到列表回调接口
     */
    public interface SiginInterface {
        /**
         * Fired after getTrainBatchListBySelf has refilled the list returned by getTrainBatchList.
         */
        void siginData();
    }

    /**
     * signSuccess and signFailure answer trainSign results 1 and 0. signListData fires once
     * getTrianSignList has put a new page into getSignList.
     */
    public interface SignListInterface {
        void signSuccess();

        void signFailure();

        void signListData();
    }

    /**
     * Fired both after the photo list is reloaded and after an upload succeeds, so one handler
     * covers both cases.
     */
    public interface SignPhotoInterface {
        void signPhotoSuccess();
    }

    public interface DeletePhotoInterface {
        void deleteSuccess();
    }
}
