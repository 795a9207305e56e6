/*
 * Loads home-page course lists and runs three account checks against a course server. Each call
 * posts a request object through the inherited sendPost and handles the reply in an anonymous
 * HttpHandler. Course and banner replies are parsed into HomeClassResp and copied into two lists,
 * which the getters expose as the same live instances; a NewClassDataInterface callback then tells
 * the caller which list changed. The other calls report through CheckUserQidInterface,
 * CheckStudyPlanInterface or CheckUserInterface, and each listener must be supplied, by its
 * constructor or setter, before the call whose reply uses it.
 */
package dalbelia.com.dalbelia.vm.main.model;

import android.content.Context;
import android.os.Bundle;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.base.BaseModel;
import dalbelia.com.dalbelia.http.CommonResponse;
import dalbelia.com.dalbelia.http.HttpHandler;
import dalbelia.com.dalbelia.http.entity.BaseReq;
import dalbelia.com.dalbelia.http.entity.CheckStudyPlan;
import dalbelia.com.dalbelia.http.entity.CheckUserReq;
import dalbelia.com.dalbelia.http.entity.CheckUserResp;
import dalbelia.com.dalbelia.http.entity.ClassReq;
import dalbelia.com.dalbelia.http.entity.HomeClassResp;
import dalbelia.com.dalbelia.utils.BaseToast;
import dalbelia.com.dalbelia.utils.DataUtils;

import java.util.ArrayList;
import java.util.List;

public class MainModel extends BaseModel {

    /**
     * Holds the latest course list; it is cleared and refilled in place, so a reference taken from
     * getDataList stays valid and sees each new reply.
     */
    private List<HomeClassResp.DataListBean> dataList = new ArrayList<>();
    private List<HomeClassResp.DataListBean> bannerList = new ArrayList<>();
    /**
     * Set only by the constructor that takes this type; both course-loading methods call it from
     * their handlers without a null check.
     */
    private NewClassDataInterface newClassDataInterface;

    public List<HomeClassResp.DataListBean> getBannerList() {
        return bannerList;
    }

    public List<HomeClassResp.DataListBean> getDataList() {
        return dataList;
    }

    /**
     * Called only by checkUser, and only when the server reports the concurrent-login limit.
     */
    private CheckUserInterface checkUserInterface;

    private CheckUserQidInterface checkUserQidInterface;

    public void setCheckUserInterface(CheckUserInterface checkUserInterface) {
        this.checkUserInterface = checkUserInterface;
    }

    /**
     * Receives every parsed checkStudyPlan reply, including a null one.
     */
    private CheckStudyPlanInterface checkStudyPlanInterface;

    public void setCheckStudyPlanInterface(CheckStudyPlanInterface checkStudyPlanInterface) {
        this.checkStudyPlanInterface = checkStudyPlanInterface;
    }

    public MainModel(Context context) {
        super(context);
    }


    public MainModel(Context context, NewClassDataInterface newClassDataInterface) {
        super(context);
        this.newClassDataInterface = newClassDataInterface;
    }


    public MainModel(Context context, CheckUserQidInterface checkUserQidInterface) {
        super(context);
        this.checkUserQidInterface = checkUserQidInterface;
    }

    /**
     * Parameter order is num then type. On a non-empty reply that parses, dataList is replaced and
     * success is called; an empty reply or a transport failure calls onFailure. A reply that
     * parses to null calls nothing.
     */
    public void getClassDataNotLogin(int num, int type, boolean isLogin) {
        final ClassReq classReq = new ClassReq();
        classReq.setType(type);
        classReq.setNum(num);
        String url;
        // Logged-in requests go to the top-course endpoint and also carry the uid and tid from
        // DataUtils; the anonymous endpoint gets only type and num.
        if (isLogin) {
            url = "http://course-api.example/appRes/getTopCourse.action";
            classReq.setUid(DataUtils.getUid());
            classReq.setTid(DataUtils.getTid());
        } else {
            url = "http://course-api.example/appRes/getCourseWithoutLogin.action";
        }

        sendPost(url, classReq, new HttpHandler() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                if (!result.isEmpty()) {
                    HomeClassResp homeClassResp = parseObject(result, HomeClassResp.class);
                    if (homeClassResp != null) {
                        dataList.clear();
                        dataList.addAll(homeClassResp.getDataList());
                        newClassDataInterface.success();
                    }
                } else {
                    newClassDataInterface.onFailure();
                }
            }

            @Override
            public void onFailure(int statusCode, String errorMsg, Throwable t) {
                super.onFailure(statusCode, errorMsg, t);
                newClassDataInterface.onFailure();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * Takes type before num, the reverse of getClassDataNotLogin, but builds the same request and
     * picks the same endpoints. Only a parsed reply triggers a callback (banner); a failure or a
     * null parse leaves bannerList unchanged and reports nothing.
     */
    public void getBannerDataNotLogin(int type, int num, boolean isLogin) {
        final ClassReq classReq = new ClassReq();
        classReq.setType(type);
        classReq.setNum(num);
        String url;
        if (isLogin) {
            url = "http://course-api.example/appRes/getTopCourse.action";
            classReq.setUid(DataUtils.getUid());
            classReq.setTid(DataUtils.getTid());
        } else {
            url = "http://course-api.example/appRes/getCourseWithoutLogin.action";
        }
        sendPost(url, classReq, new HttpHandler() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                HomeClassResp homeClassResp = parseObject(result, HomeClassResp.class);
                if (homeClassResp != null) {
                    bannerList.clear();
                    bannerList.addAll(homeClassResp.getDataList());
                    newClassDataInterface.banner();
                }
            }

            @Override
            public void onFailure(int statusCode, String errorMsg, Throwable t) {
                super.onFailure(statusCode, errorMsg, t);
            }
        });
    }

    public interface NewClassDataInterface {
        void success();

        void banner();

        void onFailure();
    }


    /**
     * Asks whether the user with this qid belongs to the same company while the loading dialog is
     * shown. An isSameCompany of 1 hands the caller's bundle back through checkData, and 0 shows a
     * toast. Any other value, a null parse or a failure only dismisses the dialog.
     */
    public void checkQueryUser(final Bundle bundle, int qid) {
        CheckUserReq req = new CheckUserReq();
        req.setQid(qid);
        sendPost("http://course-api.example/appUser/checkQueryUser.action", req, new HttpHandler() {
            @Override
            public void onStart() {
                super.onStart();
                httpLoadingDialog.show();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                CheckUserResp response = parseObject(result, CheckUserResp.class);
                if (response != null) {
                    if (response.getIsSameCompany() == 1) {
                        checkUserQidInterface.checkData(bundle);
                    } else if (response.getIsSameCompany() == 0) {
                        BaseToast.showToast(context, context.getString(R.string.not_comany_student));
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, String errorMsg, Throwable t) {
                super.onFailure(statusCode, errorMsg, t);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                httpLoadingDialog.dismiss();
            }
        });
    }

    public interface CheckUserQidInterface {
        void checkData(Bundle bundle);
    }


    /**
     * 检查用户学习计划
     */

    public void checkStudyPlan() {
        // Sends an empty BaseReq to the same business-info endpoint as checkUser, but parses the
        // reply as CheckStudyPlan.
        BaseReq req = new BaseReq();
        sendPost("http://course-api.example/appInfo/findUserBusinessInfo.action", req, new HttpHandler() {

            @Override
            public void onStart() {
                super.onStart();
                httpLoadingDialog.show();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                CheckStudyPlan response = parseObject(result, CheckStudyPlan.class);
                // Forwarded without a null check, so the receiver must handle null when parsing
                // fails; transport failures never reach it.
                checkStudyPlanInterface.result(response);
            }

            @Override
            public void onFailure(int statusCode, String errorMsg, Throwable t) {
                super.onFailure(statusCode, errorMsg, t);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                httpLoadingDialog.dismiss();
            }
        });
    }

    public interface CheckStudyPlanInterface {
        void result(CheckStudyPlan response);
    }


    /**
     * Queries the business-info endpoint without a loading dialog. It reacts only to a result of 1
     * together with the message REACH_MAX_CONCURRENT, by showing the cannot-login toast and then
     * calling the listener; every other reply is ignored.
     */
    public void checkUser() {
        BaseReq baseReq = new BaseReq();
        sendPost("http://course-api.example/appInfo/findUserBusinessInfo.action", baseReq, new HttpHandler() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                CommonResponse response = parseObject(result, CommonResponse.class);
                // The constant is on the left of equals, so a null message simply fails the match.
                if (response != null && response.getResult() == 1 && "REACH_MAX_CONCURRENT".equals(response.getMsg())) {
                    BaseToast.showToast(context, context.getString(R.string.cannot_login));
                    checkUserInterface.result();
                }
            }

            @Override
            public void onFailure(int statusCode, String errorMsg, Throwable t) {
                super.onFailure(statusCode, errorMsg, t);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    public interface CheckUserInterface {
        void result();
    }
}
