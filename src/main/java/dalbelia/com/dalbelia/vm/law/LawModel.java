/*
 * Fetches policy categories and rule lists over HTTP and keeps the latest results in two lists
 * that the caller reads through getters. Each request shows the inherited loading dialog when it
 * starts and dismisses it when it finishes. On a parsed response, the matching list is replaced
 * and the single LawInterface.data callback fires. Because both lists share that one callback, the
 * caller must know which request it issued in order to read the right list.
 */
package dalbelia.com.dalbelia.vm.law;

import android.content.Context;

import dalbelia.com.dalbelia.base.BaseModel;
import dalbelia.com.dalbelia.http.HttpHandler;
import dalbelia.com.dalbelia.http.entity.CommonReq;
import dalbelia.com.dalbelia.http.entity.PoliciesReq;
import dalbelia.com.dalbelia.http.entity.PoliciesResp;
import dalbelia.com.dalbelia.http.entity.RulesListReq;
import dalbelia.com.dalbelia.http.entity.RulesListResp;
import dalbelia.com.dalbelia.utils.DataUtils;

import java.util.ArrayList;
import java.util.List;

public class LawModel extends BaseModel {
    /**
     * Holds policy categories. Each successful category response clears it and refills it, so it
     * never holds results from two calls at once.
     */
    private List<PoliciesResp.DataListBean> dataList = new ArrayList<>();
    private LawInterface lawInterface;

    public LawModel(Context mContext, LawInterface lawInterface) {
        super(mContext);
        this.lawInterface = lawInterface;
    }

    /**
     * Returns the live list instance, which is refilled in place by the next getPoliciesRulesList
     * response.
     */
    public List<RulesListResp.DataListBean> getRulesListDataList() {
        return rulesListDataList;
    }

    private List<RulesListResp.DataListBean> rulesListDataList = new ArrayList<>();

    public List<PoliciesResp.DataListBean> getDataList() {
        return dataList;
    }

    /**
     * Requests categories for the given id. Both overloads parse the same response type and update
     * dataList the same way.
     */
    public void getPoliciesCategorys(int id) {

        PoliciesReq request = new PoliciesReq();
        request.setId(id);
        sendPost("https://training.example/appRes/getPoliciesCategorys.action", request, new HttpHandler() {


            @Override
            public void onStart() {
                super.onStart();
                httpLoadingDialog.show();
            }

            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                // If parsing yields null, the list keeps its old contents and the callback is not
                // called.
                PoliciesResp req = parseObject(content, PoliciesResp.class);
                if (req != null) {
                    dataList.clear();
                    dataList.addAll(req.getDataList());
                    lawInterface.data();
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                super.onFailure(statusCode, content, error);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Dismissed in onFinish, so the dialog is closed after both success and failure.
                httpLoadingDialog.dismiss();
            }
        });

    }


    /**
     * Same endpoint as the overload above, but the request carries the current user's uid from
     * DataUtils instead of a category id.
     */
    public void getPoliciesCategorys() {

        CommonReq request = new CommonReq();
        request.setUid(DataUtils.getUid());
        sendPost("https://training.example/appRes/getPoliciesCategorys.action", request, new HttpHandler() {


            @Override
            public void onStart() {
                super.onStart();
                httpLoadingDialog.show();
            }

            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                PoliciesResp req = parseObject(content, PoliciesResp.class);
                if (req != null) {
                    dataList.clear();
                    dataList.addAll(req.getDataList());
                    lawInterface.data();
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
     * Requests the rule list for one category and fills rulesListDataList.
     */
    public void getPoliciesRulesList(int type) {

        RulesListReq req = new RulesListReq();
        req.setCategory(type);
        sendPost("https://training.example/appRes/getPoliciesRulesList.action", req, new HttpHandler() {


            @Override
            public void onStart() {
                super.onStart();
                httpLoadingDialog.show();
            }

            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                RulesListResp rulesListResp = parseObject(content, RulesListResp.class);
                if (rulesListResp != null) {
                    // Only a result code of 1 replaces the list and notifies the callback. Any
                    // other code leaves the previous rules in place.
                    if (rulesListResp.getResult() == 1) {
                        rulesListDataList.clear();
                        rulesListDataList.addAll(rulesListResp.getDataList());
                        lawInterface.data();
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
                httpLoadingDialog.dismiss();
            }
        });

    }


    /**
     * Single callback for all three requests, called on the success path after the relevant list
     * has been refilled.
     */
    public interface LawInterface {
        void data();
    }
}
