/*
 * Sends three face-related requests, each reporting through its own optional listener.
 * upLoadFacePic posts a base64 photo and calls the upload listener. faceCheck posts a photo with
 * exam context fields and routes the reply code to success, no-photo or failure. userFacePic
 * fetches the user's stored photo. The listeners are set independently, so a caller wires up only
 * the ones it needs. Every callback fires only on result 1 with a listener present, and the shared
 * loading dialog wraps each request.
 */
package dalbelia.com.dalbelia.vm.face;

import android.content.Context;

import dalbelia.com.dalbelia.base.BaseModel;
import dalbelia.com.dalbelia.http.CommonResponse;
import dalbelia.com.dalbelia.http.HttpHandler;
import dalbelia.com.dalbelia.http.entity.BaseReq;
import dalbelia.com.dalbelia.http.entity.FaceCheckReq;
import dalbelia.com.dalbelia.http.entity.FaceCheckResp;
import dalbelia.com.dalbelia.http.entity.FaceReq;
import dalbelia.com.dalbelia.http.entity.UserFacePicResp;

public class FaceModel extends BaseModel {
    /**
     * Each listener may stay null. Every handler checks its own listener before calling it, and
     * FaceLivenessExpActivity sets only the upload one.
     */
    private UpLoadPicInterface upLoadPicInterface;
    private CheckFaceInterface checkFaceInterface;
    private UserFacePicInterface userFacePicInterface;

    public FaceModel(Context mContext) {
        super(mContext);
    }

    public void setUpLoadPicInterface(UpLoadPicInterface upLoadPicInterface) {
        this.upLoadPicInterface = upLoadPicInterface;
    }

    public void setCheckFaceInterface(CheckFaceInterface checkFaceInterface) {
        this.checkFaceInterface = checkFaceInterface;
    }

    public void setUserFacePicInterface(UserFacePicInterface userFacePicInterface) {
        this.userFacePicInterface = userFacePicInterface;
    }

    /**
     * 上传人脸
     *
     * @param base64img 照片的base64串
     */
    public void upLoadFacePic(String base64img) {
        FaceReq faceReq = new FaceReq();
        faceReq.setBaseStr(base64img);
        // Uses the same loading-dialog bracket as the other requests in this class.
        sendPost("http://exam-portal.example/appFaceMatch/uploadPhoto.action", faceReq, new HttpHandler() {
            @Override
            public void onStart() {
                super.onStart();
                httpLoadingDialog.show();
            }

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                CommonResponse commonResponse = parseObject(response, CommonResponse.class);
                // On result 1 the listener gets a signal with no data. Any other result stays
                // silent.
                if (commonResponse.getResult() == 1 && upLoadPicInterface != null) {
                    upLoadPicInterface.result();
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

    /**
     * 用户考试或者培训时候使用的人脸检测
     *
     * @param base64img 照片的base64串
     */
    public void faceCheck(String arrangeId, String examId, String testTimes, String workId, String base64img) {
        // The parameters go out under different request field names: arrangeId as relationId,
        // examId as wareId, testTimes as courseId and workId as source. base64img is sent as
        // baseStr.
        FaceCheckReq faceCheckReq = new FaceCheckReq();
        faceCheckReq.setRelationId(arrangeId);
        faceCheckReq.setBaseStr(base64img);
        faceCheckReq.setWareId(examId);
        faceCheckReq.setCourseId(testTimes);
        faceCheckReq.setSource(workId);
        sendPost("http://exam-portal.example/appFaceMatch/matchCode.action", faceCheckReq, new HttpHandler() {
            @Override
            public void onStart() {
                super.onStart();
                httpLoadingDialog.show();
            }

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                FaceCheckResp faceCheckResp = parseObject(response, FaceCheckResp.class);
                if (faceCheckResp.getResult() == 1 && checkFaceInterface != null) {
                    // The code is compared as a string. "1" reports success, "0" reports that no
                    // photo exists, and any other value passes the server msg to onCheckFailed.
                    if (faceCheckResp.getCode().equals("1")) {
                        checkFaceInterface.onCheckSuccess();
                    } else if (faceCheckResp.getCode().equals("0")) {
                        checkFaceInterface.onNoPic();
                    } else {
                        checkFaceInterface.onCheckFailed(faceCheckResp.getMsg());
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

    /**
     * 获取用户证件照
     */
    public void userFacePic() {
        BaseReq baseReq = new BaseReq();
        // The dialog is shown here and again in onStart. Both calls act on the same dialog, which
        // onFinish dismisses.
        httpLoadingDialog.show();
        sendPost("http://exam-portal.example/appFaceMatch/getPhoto.action", baseReq, new HttpHandler() {
            @Override
            public void onStart() {
                super.onStart();
                httpLoadingDialog.show();
            }

            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                UserFacePicResp userFacePicResp = parseObject(response, UserFacePicResp.class);
                if (userFacePicResp.getResult() == 1 && userFacePicInterface != null) {
                    // judgePhoto 0 reports an empty photo string and 1 passes the server's photo.
                    // Any other value sends no callback.
                    if (userFacePicResp.getJudgePhoto() == 0) {
                        userFacePicInterface.result(userFacePicResp.getJudgePhoto(), "");
                    } else if (userFacePicResp.getJudgePhoto() == 1) {
                        userFacePicInterface.result(userFacePicResp.getJudgePhoto(), userFacePicResp.getPhoto());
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

    /**
     * Receives the three possible outcomes of faceCheck. Only one method is called per successful
     * reply.
     */
    public interface CheckFaceInterface {
        /**
         * 检测成功
         */
        void onCheckSuccess();

        /**
         * 没有人脸照片
         */
        void onNoPic();

        /**
         * 检测失败
         *
         * @param msg 失败信息
         */
        void onCheckFailed(String msg);
    }

    /**
     * Notified only after a successful upload. A failed or rejected upload is not reported through
     * it.
     */
    public interface UpLoadPicInterface {
        /**
         * 上传人脸后数据处理.
         */
        void result();
    }

    /**
     * judgePhoto is 0 or 1 when called. photo is empty exactly when judgePhoto is 0.
     */
    public interface UserFacePicInterface {
        /**
         * 获取用户证件照回调.
         */
        void result(int judgePhoto, String photo);
    }
}
