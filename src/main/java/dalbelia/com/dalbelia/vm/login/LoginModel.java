package dalbelia.com.dalbelia.vm.login;

import android.content.Context;

import dalbelia.com.dalbelia.base.BaseModel;
import dalbelia.com.dalbelia.http.CommonResponse;
import dalbelia.com.dalbelia.http.HttpHandler;
import dalbelia.com.dalbelia.http.entity.CompanyReq;
import dalbelia.com.dalbelia.http.entity.CompanyResp;
import dalbelia.com.dalbelia.http.entity.LoginReq;
import dalbelia.com.dalbelia.http.entity.LoginResp;
import dalbelia.com.dalbelia.http.entity.OffLoginReq;
import dalbelia.com.dalbelia.utils.BaseToast;
import dalbelia.com.dalbelia.utils.DataUtils;

public class LoginModel extends BaseModel {

    private LoginInterface loginInterface;
    private CompanyResp companyResp;
    private OutOffLoginInterface outOffLoginInterface;

    public CompanyResp getCompanyResp() {
        return companyResp;
    }

    public void setCompanyResp(CompanyResp companyResp) {
        this.companyResp = companyResp;
    }

    public LoginModel(Context context) {
        super(context);
        loginInterface = (LoginInterface) context;
    }


    public LoginModel(Context context, OutOffLoginInterface outOffLoginInterface) {
        super(context);
        this.outOffLoginInterface = outOffLoginInterface;
    }

    public void login(String domain,String userName, String pwd, final String registrationId, String type) {


        LoginReq loginReq = new LoginReq();
        loginReq.setUserName(userName);
        loginReq.setDomain(domain);
        loginReq.setPwd(pwd);
        loginReq.setRegistrationId(registrationId);
        loginReq.setType(type);
        String url="http://"+domain+"/appLogin/login.action";

        sendPost("http://portal.example/appLogin/login.action", loginReq, new HttpHandler() {

            @Override
            public void onStart() {
                super.onStart();
                httpLoadingDialog.show();
            }

            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);

                LoginResp loginResp = parseObject(s, LoginResp.class);
                if (loginResp.getResult() == 1) {
                    if (loginResp.getMsg().equals("REACH_MAX_CONCURRENT")) {
                        BaseToast.showToast(context, "在线数量已达上限，无法登录");
                    } else {
                        loginInterface.success(loginResp);

                    }

                } else {

                    loginInterface.failure(loginResp.getMsg());
                }

            }

            @Override
            public void onFailure(int i, String s, Throwable throwable) {
                super.onFailure(i, s, throwable);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                httpLoadingDialog.dismiss();
            }
        });

    }

    public void getCompanyByUrl(String url) {

        CompanyReq companyReq = new CompanyReq();
        companyReq.setUrl(url);
        sendPost("http://portal.example/appLogin/getCompanyByUrl.action", companyReq, new HttpHandler() {
            @Override
            public void onStart() {
                super.onStart();
                httpLoadingDialog.show();
            }

            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);

                CompanyResp companyResp = parseObject(s, CompanyResp.class);

                if (companyResp.getResult() == 1) {

                    setCompanyResp(companyResp);


                    loginInterface.info();
                } else {

                    loginInterface.infoFailure();
                }

            }

            @Override
            public void onFailure(int i, String s, Throwable throwable) {
                super.onFailure(i, s, throwable);
                loginInterface.infoFailure();

            }

            @Override
            public void onFinish() {
                super.onFinish();
                httpLoadingDialog.dismiss();
            }
        });
    }

    public void loginOut(){
        OffLoginReq offLoginReq =new OffLoginReq();
        offLoginReq.setUid(DataUtils.getUid());
        offLoginReq.setRegistrationId(DataUtils.getJpushRegId());
        sendPost("http://portal.example/appLogin/loginout.action", offLoginReq, new HttpHandler() {
            @Override
            public void onStart() {
                super.onStart();
                httpLoadingDialog.show();
            }

            @Override
            public void onSuccess(String s) {
                super.onSuccess(s);

                CommonResponse commonResponse = parseObject(s, CommonResponse.class);

                if (commonResponse.getResult() == 1) {
                    //退出登录

                    outOffLoginInterface.success();
                } else if (commonResponse.getResult() == 0) {

                    outOffLoginInterface.failure();
                }

                BaseToast.showToast(context, commonResponse.getMsg());


            }

            @Override
            public void onFailure(int i, String s, Throwable throwable) {
                super.onFailure(i, s, throwable);

            }

            @Override
            public void onFinish() {
                super.onFinish();
                httpLoadingDialog.dismiss();
            }
        });

    }
    public interface LoginInterface {

        void info();

        void infoFailure();

        void success(LoginResp loginResp);

        void failure(String message);
    }

    public interface OutOffLoginInterface {

        void success();

        void failure();
    }
}
