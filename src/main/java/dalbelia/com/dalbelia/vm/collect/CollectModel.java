/*
 * Fetches the user's saved courses from the server and keeps them in one list, which callers read
 * through getDataList once the success callback fires. Each request shows the inherited loading
 * dialog when it starts and hides it when it finishes.
 */
package dalbelia.com.dalbelia.vm.collect;

import android.content.Context;

import dalbelia.com.dalbelia.base.BaseModel;
import dalbelia.com.dalbelia.http.HttpHandler;
import dalbelia.com.dalbelia.http.entity.CollectDataReq;
import dalbelia.com.dalbelia.http.entity.HomeClassResp;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述:我的收藏接口
 */

public class CollectModel extends BaseModel {
    private MyCollectInterface collectInterface;

    public interface MyCollectInterface {
        void success();
    }

    /**
     * One list instance for the model's lifetime; each fetch replaces its contents, so references
     * held elsewhere stay current.
     */
    private List<HomeClassResp.DataListBean> dataList = new ArrayList<>();

    public List<HomeClassResp.DataListBean> getDataList() {
        return dataList;
    }

    public CollectModel(Context context, MyCollectInterface collectInterface) {
        super(context);
        this.collectInterface = collectInterface;
    }

    public void collectData(int uid, int pageIndex, int pageSize) {
        CollectDataReq collectDataReq = new CollectDataReq();
        collectDataReq.setUid(uid);
        collectDataReq.setPageIndex(pageIndex);
        collectDataReq.setPageSize(pageSize);
        sendPost("https://training.example/appRes/getMyCollectCourseList.action", collectDataReq, new HttpHandler() {
            @Override
            public void onStart() {
                super.onStart();
                httpLoadingDialog.show();
            }

            @Override
            public void onSuccess(String t) {
                super.onSuccess(t);
                // An empty body neither changes the list nor calls back.
                if (!t.isEmpty()) {
                    HomeClassResp homeClassResp = parseObject(t, HomeClassResp.class);
                    // Clearing before adding makes the list hold only the latest response, not an
                    // accumulation.
                    dataList.clear();
                    dataList.addAll(homeClassResp.getDataList());
                    collectInterface.success();
                }
            }

            @Override
            public void onFailure(int errorNumber, String strErrorMsg, Throwable e) {
                // Failures only delegate: the list keeps its previous contents and no callback
                // runs.
                super.onFailure(errorNumber, strErrorMsg, e);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                httpLoadingDialog.dismiss();
            }
        });
    }


}
