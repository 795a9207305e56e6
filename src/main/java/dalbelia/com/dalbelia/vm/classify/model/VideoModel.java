/*
 * Tells the server when the user starts and finishes learning one courseware item. beforeLearnWare
 * sends the course, section, ware and relation details together with the stored uid and tid, keeps
 * the wareRecordId from the reply, and reports the result through VideoDataInterface.
 * afterLearnWare sends progress values with a record id supplied by the caller, which
 * getWareRecordId exposes from the last start reply, so the start call has to succeed before a
 * matching end call can carry a record id. Both callbacks receive BEFORELEARNWARE or
 * AFTERLEARNWARE, so one listener can tell the two calls apart.
 */
package dalbelia.com.dalbelia.vm.classify.model;

import android.content.Context;

import dalbelia.com.dalbelia.base.BaseModel;
import dalbelia.com.dalbelia.http.CommonResponse;
import dalbelia.com.dalbelia.http.HttpHandler;
import dalbelia.com.dalbelia.http.entity.BeforeLearnWareResp;
import dalbelia.com.dalbelia.http.entity.VideoEndReq;
import dalbelia.com.dalbelia.http.entity.VideoStartReq;
import dalbelia.com.dalbelia.utils.DataUtils;

/**
 * 描述：课件开始和结束
 */

public class VideoModel extends BaseModel {
    private VideoDataInterface videoDataInterface;
    /**
     * Integer rather than int, so it stays null until a start reply with a record id arrives.
     */
    private Integer wareRecordId;//课件学习记录ID

    public Integer getWareRecordId() {
        return wareRecordId;
    }

    /**
     * The hex literals equal 1 and 2; they are passed to VideoDataInterface to name the call that
     * finished.
     */
    public static final int BEFORELEARNWARE = 0X000000001;//课件开始接口
    public static final int AFTERLEARNWARE = 0X000000002;//课件结束接口

    public VideoModel(Context ctx, VideoDataInterface videoDataInterface) {
        super(ctx);
        this.videoDataInterface = videoDataInterface;
    }

    /**
     * 课件开始学习接口
     */
    public void beforeLearnWare(int courseId, int sectionId, int wareId, int wareType, int
            source, String relationId, String relationName) {
        VideoStartReq startReq = new VideoStartReq();
        startReq.setUid(DataUtils.getUid());
        startReq.setTid(DataUtils.getTid());
        startReq.setCourseId(courseId);
        startReq.setSectionId(sectionId);
        startReq.setWareId(wareId);
        startReq.setWareType(wareType);
        startReq.setSource(source);
        startReq.setRelationId(relationId);
        startReq.setRelationName(relationName);

        sendPost("http://learning.example/appRes/beforeLearnWare.action", startReq, new HttpHandler() {
            @Override
            public void onStart() {
                super.onStart();
                httpLoadingDialog.show();
            }

            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                BeforeLearnWareResp resp = parseObject(content, BeforeLearnWareResp.class);

                // A reply that does not parse calls neither onSuccess nor onFailure.
                if (resp != null) {
                    if (resp.getResult() == 1) {

                        // Result 1 without a record id counts as a failure and shows a toast,
                        // because the end call would have no record to update.
                        if (resp.getWareRecordId() != null) {
                            wareRecordId = resp.getWareRecordId();
                            videoDataInterface.onSuccess(BEFORELEARNWARE);
                        } else {
                            showToast("wareRecordId是空");
                            videoDataInterface.onFailure(BEFORELEARNWARE);
                        }

                    } else {
                        videoDataInterface.onFailure(BEFORELEARNWARE);
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                httpLoadingDialog.dismiss();
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
                // An HTTP failure is reported to the listener as a start failure as well.
                videoDataInterface.onFailure(BEFORELEARNWARE);
            }
        });
    }

    /**
     * 课件结束学习接口
     */
    public void afterLearnWare(int courseId, int wareId, int wareType, String progress, String
            allprogress, int sectionId, int source, String relationId, String relationName,
                               Integer wareRecordId, final boolean isTimer) {
        VideoEndReq endReq = new VideoEndReq();
        endReq.setUid(DataUtils.getUid());
        endReq.setTid(DataUtils.getTid());
        endReq.setCourseId(courseId);
        endReq.setWareId(wareId);
        endReq.setWareType(wareType);
        endReq.setProgress(progress);
        endReq.setAllprogress(allprogress);
        endReq.setSectionId(sectionId);
        endReq.setSource(source);
        endReq.setRelationId(relationId);
        endReq.setRelationName(relationName);
        // The record id passed in is sent as given; the wareRecordId field is not read here.
        endReq.setWareRecordId(wareRecordId);

        sendPost("http://learning.example/appRes/afterLearnWare.action", endReq, new HttpHandler() {
            @Override
            public void onStart() {
                super.onStart();
                // When isTimer is true no loading dialog is shown, and onFinish skips the dismiss
                // to match.
                if(!isTimer){
                    httpLoadingDialog.show();
                }
            }

            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                CommonResponse resp = parseObject(content, CommonResponse.class);

                if (resp != null) {
                    if (resp.getResult() == 1) {
                        videoDataInterface.onSuccess(AFTERLEARNWARE);
                    } else {
                        // A result other than 1 shows the raw reply text in a toast before
                        // reporting the failure.
                        showToast(content);
                        videoDataInterface.onFailure(AFTERLEARNWARE);
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
                // Unlike beforeLearnWare, an HTTP failure here only shows a toast of the status
                // code, reply text and error message; the listener is not called.
                showToast(statusCode + content + error.getMessage());
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if(!isTimer) {
                    httpLoadingDialog.dismiss();
                }
            }
        });
    }

    public interface VideoDataInterface {
        /**
         * type is BEFORELEARNWARE or AFTERLEARNWARE, naming the call that finished.
         */
        void onSuccess(int type);
        void onFailure(int type);
    }
}
