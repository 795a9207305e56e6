/*
 * Sends a password change and a version update check to the training API and reports each outcome
 * through the listener given to the matching constructor. The password request shows the server's
 * message as a toast whatever the result, then picks the success or failure callback. The version
 * check stores the returned data in this model before notifying, so the listener reads it back
 * through getData.
 */
package dalbelia.com.dalbelia.vm.set;

import android.content.Context;

import dalbelia.com.dalbelia.base.BaseModel;
import dalbelia.com.dalbelia.http.CommonResponse;
import dalbelia.com.dalbelia.http.HttpHandler;
import dalbelia.com.dalbelia.http.entity.ChangePwdReq;
import dalbelia.com.dalbelia.http.entity.UpDateResp;
import dalbelia.com.dalbelia.utils.BaseToast;
import dalbelia.com.dalbelia.utils.DataUtils;

public class SetingModel extends BaseModel {
    private ChangeInterface changeInterface;

    private UpDateInterface upDateInterface;
    /**
     * Latest version data from versionUpdate; null until a check succeeds or setData is called.
     */
    private UpDateResp.DataBean data;

    public interface ChangeInterface {
        void changeSuccess();

        void changeFailure();
    }

    public interface UpDateInterface {
        void upDate();
    }

    public SetingModel(Context context, ChangeInterface changeInterface) {
        super(context);
        this.changeInterface = changeInterface;
    }

    public SetingModel(Context context, UpDateInterface upDateInterface) {
        super(context);
        this.upDateInterface = upDateInterface;
    }

    public UpDateResp.DataBean getData() {
        return data;
    }

    public void setData(UpDateResp.DataBean data) {
        this.data = data;
    }

    /**
     * Posts the current user id with the old and new password; the loading dialog stays up from
     * onStart until onFinish.
     */
    public void changePwd(String oldPwd, String newPwd) {
        ChangePwdReq req = new ChangePwdReq();
        req.setUid(DataUtils.getUid());
        req.setOldPwd(oldPwd);
        req.setPwd(newPwd);
        sendPost("http://training-api.example/appUser/uploadUserPwd.action", req, new HttpHandler() {
            @Override
            public void onStart() {
                super.onStart();
                httpLoadingDialog.show();
            }

            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                CommonResponse resp = parseObject(content, CommonResponse.class);
                // An unparseable reply gives no toast and no callback; a parsed one always shows
                // its message before the result picks changeSuccess or changeFailure.
                if (resp != null) {
                    BaseToast.showToast(context, resp.getMsg());
                    if (resp.getResult() == 1) {
                        changeInterface.changeSuccess();
                    } else {
                        changeInterface.changeFailure();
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
            }
        });
    }

    /**
     * Posts with no request object; only a result of 1 updates data, so a failed check keeps the
     * previous value.
     */
    public void versionUpdate() {
        sendPost("http://training-api.example/appVersion/versionUpdate.action", new HttpHandler() {
            @Override
            public void onStart() {
                super.onStart();
                httpLoadingDialog.show();
            }

            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                UpDateResp resp = parseObject(content, UpDateResp.class);
                if (resp != null && resp.getResult() == 1) {
                    // Stored first so the upDate callback finds the new data through getData.
                    setData(resp.getData());
                    upDateInterface.upDate();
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

}
