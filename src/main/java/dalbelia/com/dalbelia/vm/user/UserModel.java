/*
 * Fetches and updates a user's profile, QR code path and study-time statistics over HTTP, storing
 * each result in a field that callers read through getters. The three constructors each accept one
 * listener type and store only that one. The time listener is attached separately through
 * setTimeInterface. Every request shows the loading dialog in onStart and dismisses it in
 * onFinish. Results are stored before the matching listener is called, so the getter already
 * returns the new value inside the callback.
 */
package dalbelia.com.dalbelia.vm.user;

import android.content.Context;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.base.BaseModel;
import dalbelia.com.dalbelia.http.CommonResponse;
import dalbelia.com.dalbelia.http.HttpHandler;
import dalbelia.com.dalbelia.http.entity.BaseReq;
import dalbelia.com.dalbelia.http.entity.CheckUserReq;
import dalbelia.com.dalbelia.http.entity.StudyTimeResp;
import dalbelia.com.dalbelia.http.entity.UserCodeResp;
import dalbelia.com.dalbelia.http.entity.UserDetailReq;
import dalbelia.com.dalbelia.http.entity.UserDetailsResp;
import dalbelia.com.dalbelia.http.entity.UserInfoReq;
import dalbelia.com.dalbelia.utils.BaseToast;
import dalbelia.com.dalbelia.utils.DataUtils;

public class UserModel extends BaseModel {
    //用户信息
    private UserDetailsResp.DataBean userData;
    //二维码地址
    private String qRCodePath;
    //学习时长
    private StudyTimeResp.DataBean timeData;

    /**
     * Set only by the constructor that takes this type, and called after a user detail response is
     * stored.
     */
    private UserDetailsInterface userDetailsInterface;

    /**
     * Set only by the constructor that takes this type, and called after updateUserInfo succeeds.
     */
    private ChangeInterface changeInterface;

    /**
     * Set only by the constructor that takes this type, and called after the QR code path is
     * stored.
     */
    private UserCodeInterface userCodeInterface;

    /**
     * Set only through setTimeInterface, which is why getStudyTime checks it for null before
     * calling it.
     */
    private TimeInterface timeInterface;

    public void setTimeInterface(TimeInterface timeInterface) {
        this.timeInterface = timeInterface;
    }

    public StudyTimeResp.DataBean getTimeData() {
        return timeData;
    }

    public void setTimeData(StudyTimeResp.DataBean timeData) {
        this.timeData = timeData;
    }

    public UserDetailsResp.DataBean getUserData() {
        return userData;
    }

    public String getqRCodePath() {
        return qRCodePath;
    }

    public void setqRCodePath(String qRCodePath) {
        this.qRCodePath = qRCodePath;
    }

    public void setUserData(UserDetailsResp.DataBean userData) {
        this.userData = userData;
    }

    /**
     * The three constructors differ only in which listener they store, and each leaves the other
     * listeners null.
     */
    public UserModel(Context mContext, UserDetailsInterface detailsInterface) {
        super(mContext);
        this.userDetailsInterface = detailsInterface;
    }

    public UserModel(Context mContext, ChangeInterface changeInterface) {
        super(mContext);
        this.changeInterface = changeInterface;
    }

    public UserModel(Context mContext, UserCodeInterface userCodeInterface) {
        super(mContext);
        this.userCodeInterface = userCodeInterface;
    }

    /**
     * 获取用户信息
     */
    public void getUserDetail(int uid) {
        // The uid comes from the caller rather than from DataUtils.
        UserDetailReq userDetailReq = new UserDetailReq();
        userDetailReq.setUid(uid);
        sendPost("http://api.training.example/appUser/getUserDetail.action", userDetailReq, new HttpHandler() {
            @Override
            public void onStart() {
                super.onStart();
                httpLoadingDialog.show();
            }

            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                UserDetailsResp userDetailsResp = parseObject(content, UserDetailsResp.class);
                // Only a null parse is rejected here, not a non-success result code. The data is
                // stored before the listener is notified, so the model's getUserData returns it
                // inside the callback.
                if (userDetailsResp != null) {
                    setUserData(userDetailsResp.getData());
                    userDetailsInterface.getUserData();
                }
            }

            @Override
            public void onFailure(int statusCode, String errorMsg, Throwable error) {
                super.onFailure(statusCode, errorMsg, error);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                httpLoadingDialog.dismiss();
            }
        });
    }

    /**
     * 获取用户信息
     */
    public void getUserDetail(int uid, int qid) {
        // Same endpoint and handling as the one-argument version, but it also sends qid through
        // CheckUserReq.
        CheckUserReq userDetailReq = new CheckUserReq();
        userDetailReq.setUid(uid);
        userDetailReq.setQid(qid);
        sendPost("http://api.training.example/appUser/getUserDetail.action", userDetailReq, new HttpHandler() {
            @Override
            public void onStart() {
                super.onStart();
                httpLoadingDialog.show();
            }

            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                UserDetailsResp userDetailsResp = parseObject(content, UserDetailsResp.class);
                if (userDetailsResp != null) {
                    setUserData(userDetailsResp.getData());
                    userDetailsInterface.getUserData();
                }
            }

            @Override
            public void onFailure(int statusCode, String errorMsg, Throwable error) {
                super.onFailure(statusCode, errorMsg, error);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                httpLoadingDialog.dismiss();
            }
        });
    }


    /**
     * 更新用户信息
     *
     * @param value    新的值
     * @param type     修改类型0生日1电话号码2邮箱
     */
    public void updateUserInfo(String value, int type) {
        UserInfoReq userInfoReq = new UserInfoReq();
        userInfoReq.setUid(DataUtils.getUid());
        // type chooses which single field is filled: 0 for birthday, 1 for phone, 2 for email. Any
        // other value still posts a request, with none of those three fields set.
        switch (type) {
            case 0:
                userInfoReq.setBirthday(value);
                break;
            case 1:
                userInfoReq.setPhone(value);
                break;
            case 2:
                userInfoReq.setEmail(value);
                break;
            default:
                break;
        }
        sendPost("http://api.training.example/appUser/updateUserInfo.action", userInfoReq, new HttpHandler() {
            @Override
            public void onStart() {
                super.onStart();
                httpLoadingDialog.show();
            }

            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                CommonResponse userResp = parseObject(content, CommonResponse.class);
                // Success needs both a parsed object and result 1. A null parse or any other
                // result shows the failure toast and does not call changeSuccess.
                if (userResp != null && userResp.getResult() == 1) {
                    BaseToast.showToast(context, context.getString(R.string.change_success));
                    changeInterface.changeSuccess();
                } else {
                    BaseToast.showToast(context, context.getString(R.string.change_failure));
                }
            }

            @Override
            public void onFailure(int statusCode, String errorMsg, Throwable error) {
                super.onFailure(statusCode, errorMsg, error);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                httpLoadingDialog.dismiss();
            }
        });
    }

    /**
     * 获取用户二维码
     */
    public void getUserQRCode() {
        // Uses the stored uid rather than a parameter.
        BaseReq req = new BaseReq();
        req.setUid(DataUtils.getUid());
        sendPost("http://api.training.example/appUser/getUserQRCode.action", req, new HttpHandler() {
            @Override
            public void onStart() {
                super.onStart();
                httpLoadingDialog.show();
            }

            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                UserCodeResp resp = parseObject(content, UserCodeResp.class);
                // The path is stored only on result 1. Otherwise the previous path stays and
                // userCode is not called.
                if (resp != null && resp.getResult() == 1) {
                    setqRCodePath(resp.getqRCodePath());
                    userCodeInterface.userCode();
                }

            }

            @Override
            public void onFailure(int statusCode, String errorMsg, Throwable error) {
                super.onFailure(statusCode, errorMsg, error);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                httpLoadingDialog.dismiss();
            }
        });
    }


    /**
     * 用户已经学习内容时长统计
     */
    public void getStudyTime() {
        // Posts only the stored uid. The response's data bean is kept as a whole in timeData.
        BaseReq req = new BaseReq();
        req.setUid(DataUtils.getUid());
        sendPost("http://api.training.example/appTrain/getStudyedContent.action", req, new HttpHandler() {
            @Override
            public void onStart() {
                super.onStart();
                httpLoadingDialog.show();
            }

            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                StudyTimeResp timeResp = parseObject(content, StudyTimeResp.class);
                // Requires both a parsed object and result 1 before anything is stored.
                if (timeResp != null && timeResp.getResult() == 1) {
                    StudyTimeResp.DataBean data = timeResp.getData();
                    setTimeData(data);
                    // This is the only listener checked for null, because it comes from a setter
                    // rather than from a constructor.
                    if (timeInterface != null) {
                        timeInterface.studyTime();
                    }

                }
            }

            @Override
            public void onFailure(int statusCode, String errorMsg, Throwable error) {
                super.onFailure(statusCode, errorMsg, error);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                httpLoadingDialog.dismiss();
            }
        });
    }

    /**
     * Tells the caller that timeData has been refreshed.
     */
    public interface TimeInterface {

        void studyTime();
    }

    /**
     * Called only after the server reports result 1 for an update, and after the success toast is
     * shown.
     */
    public interface ChangeInterface {

        void changeSuccess();
    }

    /**
     * Notification that userData has been stored. The value itself is read from the model's
     * getUserData.
     */
    public interface UserDetailsInterface {

        void getUserData();

    }

    /**
     * Notification that qRCodePath has been stored and can be read with getqRCodePath.
     */
    public interface UserCodeInterface {

        void userCode();

    }


}
