/*
 * Sends the inspection-report, duty-person, review and live-list requests for a screen and hands
 * the results back through small callback interfaces. Each request method fills a request bean and
 * posts it with BaseModel.sendPost. Its HttpHandler shows httpLoadingDialog in onStart and
 * dismisses it in onFinish, and parses the JSON reply with parseObject. On success it refills a
 * cached list or field and then fires the matching callback; otherwise it shows a toast or does
 * nothing. Which callbacks and lists exist depends on the constructor, so a screen must build the
 * model with the constructor that matches the requests it makes, and then read results through the
 * getters after its callback fires.
 */
package dalbelia.com.dalbelia.vm.more;

import android.content.Context;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.base.BaseModel;
import dalbelia.com.dalbelia.http.CommonResponse;
import dalbelia.com.dalbelia.http.HttpHandler;
import dalbelia.com.dalbelia.http.entity.AddHiddNewReq;
import dalbelia.com.dalbelia.http.entity.AddHiddReq;
import dalbelia.com.dalbelia.http.entity.HiddDetailReq;
import dalbelia.com.dalbelia.http.entity.HiddDetailResp;
import dalbelia.com.dalbelia.http.entity.HiddenDutyReq;
import dalbelia.com.dalbelia.http.entity.HiddenDutyResp;
import dalbelia.com.dalbelia.http.entity.InvestigationListReq;
import dalbelia.com.dalbelia.http.entity.InvestigationListResp;
import dalbelia.com.dalbelia.http.entity.RejectReq;
import dalbelia.com.dalbelia.http.entity.SubmitAfterReq;
import dalbelia.com.dalbelia.http.entity.TrainLiveReq;
import dalbelia.com.dalbelia.http.entity.TrainLiveResp;
import dalbelia.com.dalbelia.utils.BaseToast;
import dalbelia.com.dalbelia.utils.DataUtils;

import java.util.ArrayList;
import java.util.List;

public class MoreModel extends BaseModel {
    /**
     * Fired by addHidd and addHiddNew with the state they were given; set only by the constructors
     * that take an AddInvInterface.
     */
    private AddInvInterface addInvInterface;
    /**
     * Fired by hiddDetail once hiddDetailsData and hiddDetailResp hold the new reply; set by every
     * constructor that takes an InvDetailsInterface.
     */
    private InvDetailsInterface invDetailsInterface;
    /**
     * Fired by submitAfter on result 1; only the constructor taking InvDetailsInterface and
     * SubmitInterface sets it.
     */
    private SubmitInterface submitInterface;
    /**
     * Filled by getList. It is created only by the two constructors that take a MoreInterface, so
     * getList needs one of those.
     */
    private List<InvestigationListResp.DataBean> invData;
    /**
     * Data part of the last detail reply, replaced on every successful hiddDetail call or through
     * its setter.
     */
    private HiddDetailResp.DataBean hiddDetailsData;
    /**
     * Whole last detail reply, kept beside hiddDetailsData so the screen can read fields outside
     * the data part.
     */
    private HiddDetailResp hiddDetailResp;
    /**
     * Fired by getList after invData has been refilled.
     */
    private MoreInterface moreInterface;
    private InvDeleteInterface invDeleteInterface;
    private RejectInterface rejectInterface;
    /**
     * Fired by getHiddenDutydata after hiddenData has been refilled; set only by the four-argument
     * constructor.
     */
    private HiddentInterface hiddentInterface;
    /**
     * Filled by getHiddenDutydata. Only the four-argument constructor creates it, so that request
     * needs that constructor.
     */
    private List<HiddenDutyResp.DataBean> hiddenData;
    private LiveListInterface liveListInterface;
    /**
     * Created at field initialisation so it exists whatever constructor ran; slectTrainLiveList
     * clears and refills this same list in place.
     */
    private List<TrainLiveResp.RowsBean> liveRows = new ArrayList<>();

    /**
     * Lets a model built with another constructor still receive slectTrainLiveList results.
     */
    public void setLiveListInterface(LiveListInterface liveListInterface) {
        this.liveListInterface = liveListInterface;
    }

    /**
     * Returns the list object itself, so a holder of it sees each refill without calling the
     * getter again.
     */
    public List<TrainLiveResp.RowsBean> getLiveRows() {
        return liveRows;
    }

    public HiddDetailResp getHiddDetailResp() {
        return hiddDetailResp;
    }

    public void setHiddDetailResp(HiddDetailResp hiddDetailResp) {
        this.hiddDetailResp = hiddDetailResp;
    }

    /**
     * Leaves every callback null and creates only liveRows, so only slectTrainLiveList is usable
     * here, and only after setLiveListInterface.
     */
    public MoreModel(Context context) {
        super(context);
    }

    /**
     * List screen setup: creates invData so getList has a list to refill.
     */
    public MoreModel(Context context, MoreInterface moreInterface) {
        super(context);
        this.moreInterface = moreInterface;
        this.invData = new ArrayList<>();
    }

    /**
     * Add screen setup for addHidd and addHiddNew; no lists are created.
     */
    public MoreModel(Context context, AddInvInterface addInvInterface) {
        super(context);
        this.addInvInterface = addInvInterface;
    }

    /**
     * Detail screen that can also send submitAfter.
     */
    public MoreModel(Context context, InvDetailsInterface invDetailsInterface, SubmitInterface submitInterface) {
        super(context);
        this.invDetailsInterface = invDetailsInterface;
        this.submitInterface = submitInterface;
    }

    /**
     * List screen that can also send hiddDelete; creates invData like the two-argument list
     * constructor.
     */
    public MoreModel(Context context, MoreInterface moreInterface, InvDeleteInterface invDeleteInterface) {
        super(context);
        this.invDeleteInterface = invDeleteInterface;
        this.moreInterface = moreInterface;
        this.invData = new ArrayList<>();
    }

    public MoreModel(Context context, InvDetailsInterface invDetailsInterface) {
        super(context);
        this.invDetailsInterface = invDetailsInterface;
    }

    /**
     * Detail screen that can also send reject.
     */
    public MoreModel(Context context, InvDetailsInterface invDetailsInterface, RejectInterface rejectInterface) {
        super(context);
        this.invDetailsInterface = invDetailsInterface;
        this.rejectInterface = rejectInterface;
    }

    /**
     * Replaces the field-initialised liveRows with a fresh empty list.
     */
    public MoreModel(Context context, LiveListInterface liveListInterface) {
        super(context);
        this.liveListInterface = liveListInterface;
        this.liveRows = new ArrayList<>();
    }

    /**
     * Returns the list that getList clears and refills in place.
     */
    public List<InvestigationListResp.DataBean> getInvData() {
        return invData;
    }

    public HiddDetailResp.DataBean getHiddDetailsData() {
        return hiddDetailsData;
    }

    public void setHiddDetailsData(HiddDetailResp.DataBean hiddDetailsData) {
        this.hiddDetailsData = hiddDetailsData;
    }

    /**
     * Stays null unless the four-argument constructor was used.
     */
    public List<HiddenDutyResp.DataBean> getHiddenData() {
        return hiddenData;
    }

    public MoreModel(Context context, AddInvInterface addInvInterface, InvDetailsInterface invDetailsInterface) {
        super(context);
        this.addInvInterface = addInvInterface;
        this.invDetailsInterface = invDetailsInterface;
    }

    /**
     * The only constructor that creates hiddenData, so only models built here can call
     * getHiddenDutydata.
     */
    public MoreModel(Context context, AddInvInterface addInvInterface, InvDetailsInterface invDetailsInterface, HiddentInterface hiddentInterface) {
        super(context);
        this.hiddenData = new ArrayList<>();
        this.addInvInterface = addInvInterface;
        this.invDetailsInterface = invDetailsInterface;
        this.hiddentInterface = hiddentInterface;
    }

    /*获取排查列表*/
    public void getList(int page, int pageSize, String state) {
        InvestigationListReq investigationListReq = new InvestigationListReq();
        // userId and uid are both set from the same DataUtils.getUid() value.
        investigationListReq.setUserId(DataUtils.getUid());
        investigationListReq.setPage(page);
        investigationListReq.setPageSize(pageSize);
        investigationListReq.setUid(DataUtils.getUid());
        // state is passed to the server as given, with no check here.
        investigationListReq.setState(state);
        sendPost("https://training.example/appHidd/getList.action", investigationListReq, new HttpHandler() {
            @Override
            public void onStart() {
                super.onStart();
                httpLoadingDialog.show();
            }

            @Override
            public void onSuccess(String httpResult) {
                super.onSuccess(httpResult);
                InvestigationListResp investigationListResp = parseObject(httpResult.toString(), InvestigationListResp.class);
                // Only result 1 is acted on; any other result code leaves invData untouched and
                // shows no toast.
                if (investigationListResp.getResult() == 1) {
                    // A non-empty page replaces the whole list rather than appending. For example,
                    // if invData held 10 rows and the reply has 3, it ends with 3. An empty page
                    // keeps the old rows and only shows search_no_find.
                    if (investigationListResp.getData().size() > 0) {
                        invData.clear();
                        invData.addAll(investigationListResp.getData());
                        // Fired after the refill so the screen reads the new rows through
                        // getInvData.
                        moreInterface.more();
                    } else {
                        BaseToast.showToast(context, context.getString(R.string.search_no_find));
                    }
                }
            }

            @Override
            public void onFailure(int httpCode, String errorMessage, Throwable t) {
                // Defers entirely to HttpHandler's default; neither a callback nor a toast from
                // this class follows a failed request.
                super.onFailure(httpCode, errorMessage, t);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Dismissing in onFinish closes the dialog that onStart opened.
                httpLoadingDialog.dismiss();
            }
        });
    }

    /*上报隐患*/
    public void addHidd(String id, String address, String findDate, String descr, int state, String imageStr, String areaId, String propertyId, String dutyUserId, String dutyUserName, String deadline) {
        AddHiddReq req = new AddHiddReq();
        // userId and uid carry the same DataUtils.getUid() value; every other field is copied from
        // the arguments unchanged.
        req.setUserId(DataUtils.getUid());
        req.setAddress(address);
        req.setFindDate(findDate);
        req.setDescr(descr);
        req.setState(state);
        req.setImageStr(imageStr);
        req.setUid(DataUtils.getUid());
        req.setId(id);
        req.setAreaId(areaId);
        req.setPropertyId(propertyId);
        req.setDutyUserId(dutyUserId);
        req.setDutyUserName(dutyUserName);
        req.setDeadline(deadline);
        sendPost("https://training.example/appHidd/add.action", req, new HttpHandler() {
            @Override
            public void onStart() {
                super.onStart();
                httpLoadingDialog.show();
            }

            @Override
            public void onSuccess(String httpResult) {
                super.onSuccess(httpResult);
                CommonResponse commonResponse = parseObject(httpResult.toString(), CommonResponse.class);
                // On result 1 the callback receives the same state that was sent, so the screen
                // can tell which action succeeded.
                if (commonResponse.getResult() == 1) {
                    addInvInterface.inv(state);
                } else {
                    // On failure the toast depends on state: 0 shows save_fail, 1 shows
                    // submit_fail, and any other value shows nothing.
                    if (state == 0) {
                        BaseToast.showToast(context, context.getString(R.string.save_fail));
                    } else if (state == 1) {
                        BaseToast.showToast(context, context.getString(R.string.submit_fail));
                    }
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

    /*新增上报隐患*/
    public void addHiddNew(String id, String address, String findDate, String descr, int state, String imageStr, String areaId, String propertyId, String dutyUserId, String dutyUserName, String afterImageStr, String afterDes, String score, String deadline) {
        // Carries the same fields as addHidd plus afterImageStr, afterDes and score; score travels
        // as a string.
        AddHiddNewReq addHiddNewReq = new AddHiddNewReq();
        addHiddNewReq.setUserId(DataUtils.getUid());
        addHiddNewReq.setAddress(address);
        addHiddNewReq.setFindDate(findDate);
        addHiddNewReq.setDescr(descr);
        addHiddNewReq.setState(state);
        addHiddNewReq.setImageStr(imageStr);
        addHiddNewReq.setUid(DataUtils.getUid());
        addHiddNewReq.setId(id);
        addHiddNewReq.setAreaId(areaId);
        addHiddNewReq.setPropertyId(propertyId);
        addHiddNewReq.setDutyUserId(dutyUserId);
        addHiddNewReq.setDutyUserName(dutyUserName);
        addHiddNewReq.setAfterImageStr(afterImageStr);
        addHiddNewReq.setAfterDes(afterDes);
        addHiddNewReq.setScore(score);
        addHiddNewReq.setDeadline(deadline);
        // Posted to its own endpoint, but the reply is handled exactly as in addHidd, with the
        // same state-based toasts.
        sendPost("https://training.example/appHidd/addNew.action", addHiddNewReq, new HttpHandler() {
            @Override
            public void onStart() {
                super.onStart();
                httpLoadingDialog.show();
            }

            @Override
            public void onSuccess(String httpResult) {
                super.onSuccess(httpResult);
                CommonResponse commonResponse = parseObject(httpResult.toString(), CommonResponse.class);
                if (commonResponse.getResult() == 1) {
                    addInvInterface.inv(state);
                } else {
                    if (state == 0) {
                        BaseToast.showToast(context, context.getString(R.string.save_fail));
                    } else if (state == 1) {
                        BaseToast.showToast(context, context.getString(R.string.submit_fail));
                    }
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

    /*获取详情*/
    public void hiddDetail(int id) {
        HiddDetailReq hiddDetailReq = new HiddDetailReq();
        hiddDetailReq.setUid(DataUtils.getUid());
        hiddDetailReq.setId(id);
        sendPost("https://training.example/appHidd/detail.action", hiddDetailReq, new HttpHandler() {
            @Override
            public void onStart() {
                super.onStart();
                httpLoadingDialog.show();
            }

            @Override
            public void onSuccess(String httpResult) {
                super.onSuccess(httpResult);
                // The result code is not checked here; any parsed reply is stored and the callback
                // fires.
                HiddDetailResp hiddDetailResp = parseObject(httpResult, HiddDetailResp.class);
                setHiddDetailsData(hiddDetailResp.getData());
                // MoreModel.this is needed because the local variable shadows the field of the
                // same name.
                MoreModel.this.hiddDetailResp = hiddDetailResp;
                // Both fields are set before this call, so the callback always reads the reply
                // that just arrived.
                invDetailsInterface.details();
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

    /*删除上报*/
    public void hiddDelete(int id) {
        // Reuses HiddDetailReq, since a delete needs the same uid and id pair as a detail lookup.
        HiddDetailReq hiddDetailReq = new HiddDetailReq();
        hiddDetailReq.setUid(DataUtils.getUid());
        hiddDetailReq.setId(id);
        sendPost("https://training.example/appHidd/delete.action", hiddDetailReq, new HttpHandler() {
            @Override
            public void onStart() {
                super.onStart();
                httpLoadingDialog.show();
            }

            @Override
            public void onSuccess(String httpResult) {
                super.onSuccess(httpResult);
                CommonResponse commonResponse = parseObject(httpResult, CommonResponse.class);
                if (commonResponse.getResult() == 1) {
                    // invDeleteInterface is set only by the constructor taking MoreInterface and
                    // InvDeleteInterface.
                    invDeleteInterface.delete();
                } else {
                    BaseToast.showToast(context, context.getString(R.string.delete_failure));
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


    /*提交整改*/
    public void submitAfter(int id, String afterDes, String imageStr) {
        // Only uid, id, afterDes and imageStr are sent; the other report fields are left as the
        // request bean defaults them.
        SubmitAfterReq submitAfterReq = new SubmitAfterReq();
        submitAfterReq.setUid(DataUtils.getUid());
        submitAfterReq.setId(id);
        submitAfterReq.setAfterDes(afterDes);
        submitAfterReq.setImageStr(imageStr);
        sendPost("https://training.example/appHidd/submitAfter.action", submitAfterReq, new HttpHandler() {
            @Override
            public void onStart() {
                super.onStart();
                httpLoadingDialog.show();
            }

            @Override
            public void onSuccess(String httpResult) {
                super.onSuccess(httpResult);
                CommonResponse commonResponse = parseObject(httpResult, CommonResponse.class);
                if (commonResponse.getResult() == 1) {
                    // submitInterface is set only by the constructor taking InvDetailsInterface
                    // and SubmitInterface.
                    submitInterface.submitSuccess();
                } else {
                    BaseToast.showToast(context, context.getString(R.string.submit_fail));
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

    /*获取责任人*/
    public void getHiddenDutydata(String areaId, String type, String parentId) {
        // No user id is sent here; the sub-company id is sent instead.
        HiddenDutyReq hiddenDutyReq = new HiddenDutyReq();
        hiddenDutyReq.setAreaId(areaId);
        hiddenDutyReq.setType(type);
        // Appending "" turns the value into its string form, for example 12 becomes "12".
        hiddenDutyReq.setSubCompanyId(DataUtils.getSubCompanyId() + "");
        hiddenDutyReq.setParentId(parentId);
        sendPost("https://training.example/appHidd/getHiddenDutyData.action", hiddenDutyReq, new HttpHandler() {
            @Override
            public void onStart() {
                super.onStart();
                httpLoadingDialog.show();
            }

            @Override
            public void onSuccess(String httpResult) {
                super.onSuccess(httpResult);
                HiddenDutyResp hiddenDutyResp = parseObject(httpResult, HiddenDutyResp.class);
                if (hiddenDutyResp.getResult() == 1) {
                    // As in getList, a non-empty reply replaces hiddenData wholesale; an empty one
                    // keeps the old entries and shows no_person_responsible through
                    // BaseModel.showToast.
                    if (hiddenDutyResp.getData().size() > 0) {
                        hiddenData.clear();
                        hiddenData.addAll(hiddenDutyResp.getData());
                        hiddentInterface.hiddent();
                    } else {
                        showToast(context.getString(R.string.no_person_responsible));
                    }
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

    /*排查结果-审核*/
    public void reject(String id, String state, String score, String rejectNote) {
        // Sends only id, state, score and rejectNote, all as strings; no user id is attached.
        RejectReq req = new RejectReq();
        req.setId(id);
        req.setState(state);
        req.setScore(score);
        req.setRejectNote(rejectNote);
        sendPost("https://training.example/appHidd/reject.action", req, new HttpHandler() {
            @Override
            public void onStart() {
                super.onStart();
                httpLoadingDialog.show();
            }

            @Override
            public void onSuccess(String httpResult) {
                super.onSuccess(httpResult);
                CommonResponse response = parseObject(httpResult, CommonResponse.class);
                // Result 1 fires reject() whatever state was sent.
                if (response.getResult() == 1) {
                    rejectInterface.reject();
                } else if (response.getResult() == 0) {
                    if (state.equals("1")) {
                        showToast(context.getString(R.string.reject_fail));
                    } else if (state.equals("3")) {
                        showToast(context.getString(R.string.pass_fail));
                    }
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

    /*直播列表查找*/
    public void slectTrainLiveList(String page, String pageSize, String liveName) {
        // page and pageSize are strings here, unlike the ints getList takes.
        TrainLiveReq req = new TrainLiveReq();
        req.setPage(page);
        req.setPageSize(pageSize);
        req.setLiveName(liveName);
        sendPost("https://training.example/appLive/selectTrainLiveList.action", req, new HttpHandler() {
            @Override
            public void onStart() {
                super.onStart();
                httpLoadingDialog.show();
            }

            @Override
            public void onSuccess(String httpResult) {
                super.onSuccess(httpResult);
                TrainLiveResp trainLiveResp = parseObject(httpResult, TrainLiveResp.class);
                // A null parse is skipped silently. Otherwise non-empty rows replace liveRows in
                // place, and empty rows keep the old list and show search_no_find.
                if (trainLiveResp != null) {
                    if (trainLiveResp.getRows().size() > 0) {
                        liveRows.clear();
                        liveRows.addAll(trainLiveResp.getRows());
                        // Needs liveListInterface from constructor 98 or setLiveListInterface, or
                        // this call has nothing to notify.
                        liveListInterface.result();
                    } else {
                        showToast(context.getString(R.string.search_no_find));
                    }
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


    /**
     * Notified by getList once invData holds the new page.
     */
    public interface MoreInterface {
        void more();
    }

    /**
     * Notified by addHidd and addHiddNew; state is the value the caller passed in.
     */
    public interface AddInvInterface {
        void inv(int state);
    }

    /**
     * Notified by hiddDetail once the detail getters return the new reply.
     */
    public interface InvDetailsInterface {
        void details();
    }

    /**
     * Notified by submitAfter on result 1.
     */
    public interface SubmitInterface {
        void submitSuccess();
    }

    /**
     * Notified by hiddDelete on result 1.
     */
    public interface InvDeleteInterface {
        void delete();
    }

    /**
     * Notified by getHiddenDutydata once hiddenData is refilled.
     */
    public interface HiddentInterface {
        void hiddent();
    }

    /**
     * Notified by reject on result 1, for every state.
     */
    public interface RejectInterface {
        void reject();
    }

    /**
     * Notified by slectTrainLiveList once liveRows is refilled.
     */
    public interface LiveListInterface {
        void result();
    }
}
