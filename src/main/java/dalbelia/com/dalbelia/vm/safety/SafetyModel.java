/*
 * Fetches knowledge categories, per-category knowledge pages and the user's own knowledge lists
 * from the training API. It also posts collect, delete and collected/downloaded-count requests,
 * each tagged with the current user id from DataUtils. Every request goes through the inherited
 * sendPost with an anonymous HttpHandler, and a reply is parsed with parseObject; only a result
 * code of 1 counts as success. On success the matching list field is cleared and refilled, then a
 * listener is told to read it through a getter. Each constructor sets at most one listener, and
 * each request reports through one fixed listener, so the constructor chosen decides which
 * requests a caller hears back from.
 */
package dalbelia.com.dalbelia.vm.safety;

import android.content.Context;

import dalbelia.com.dalbelia.base.BaseModel;
import dalbelia.com.dalbelia.http.CommonResponse;
import dalbelia.com.dalbelia.http.HttpHandler;
import dalbelia.com.dalbelia.http.entity.ColDowCountsResp;
import dalbelia.com.dalbelia.http.entity.KnowledgeCategoryReq;
import dalbelia.com.dalbelia.http.entity.KnowledgeCategoryResp;
import dalbelia.com.dalbelia.http.entity.KnowledgeListReq;
import dalbelia.com.dalbelia.http.entity.KnowledgeListResp;
import dalbelia.com.dalbelia.http.entity.SafetyCollectReq;
import dalbelia.com.dalbelia.http.entity.SafetyListReq;
import dalbelia.com.dalbelia.http.entity.SafetyListResp;
import dalbelia.com.dalbelia.http.entity.UserDetailReq;
import dalbelia.com.dalbelia.utils.DataUtils;

import java.util.ArrayList;
import java.util.List;

public class SafetyModel extends BaseModel {
    /**
     * Shared with callers through the getter; it is cleared and refilled in place rather than
     * replaced, so a reference a caller already holds sees each new response.
     */
    private List<KnowledgeCategoryResp.DataListBean> categoryDataList = new ArrayList<>();
    /**
     * Holds only the latest page from getKnowledgeByCategory; each successful reply replaces the
     * contents instead of appending to them.
     */
    private List<SafetyListResp.DataListBean> safetyList = new ArrayList<>();
    /**
     * Latest page from getMyKnowledgeList; delKnowledgeForMyLib also removes single entries from
     * it after a confirmed delete.
     */
    private List<KnowledgeListResp.DataListBean> knowledgeList = new ArrayList<>();
    /**
     * Notified with no arguments after any of the three list fetches succeeds; the data itself is
     * read back through the getters.
     */
    private SafeInterface safeInterface;
    /**
     * Receives the outcome of addCollect and delKnowledge as a state, 1 for collect and 0 for
     * delete, together with the list position the caller passed in.
     */
    private SafeCollectInterface safeCollectInterface;
    /**
     * Receives the collected and downloaded counts from getColDowCounts.
     */
    private SafeMyLibInterface safeMyLibInterface;
    /**
     * Set only through setSafeDeleteInterface and called by delKnowledgeForMyLib once the server
     * confirms the removal.
     */
    private SafeDeleteInterface safeDeleteInterface;

    public interface SafeDeleteInterface {
        void delete();
    }

    /**
     * Sets no listener; only the collect and delete listeners can be attached later, through their
     * setters.
     */
    public SafetyModel(Context context) {
        super(context);

    }

    public SafetyModel(Context context, SafeMyLibInterface safeMyLibInterface) {
        super(context);
        this.safeMyLibInterface = safeMyLibInterface;
    }


    public interface SafeInterface {
        void data();
    }

    public SafetyModel(Context context, SafeInterface safeInterface) {
        super(context);
        this.safeInterface = safeInterface;
    }


    public interface SafeCollectInterface {
        void collect(int state, int position);

        void collectFailure(int state, int position);
    }

    public interface SafeMyLibInterface {
        void count(int colCount, int downCount);
    }

    public SafetyModel(Context context, SafeCollectInterface safeCollectInterface) {
        super(context);
        this.safeCollectInterface = safeCollectInterface;
    }

    public List<KnowledgeCategoryResp.DataListBean> getCategoryDataList() {
        return categoryDataList;
    }

    public List<SafetyListResp.DataListBean> getSafetyList() {
        return safetyList;
    }

    public List<KnowledgeListResp.DataListBean> getKnowledgeList() {
        return knowledgeList;
    }

    public void setSafeCollectInterface(SafeCollectInterface safeCollectInterface) {
        this.safeCollectInterface = safeCollectInterface;
    }

    public void setSafeDeleteInterface(SafeDeleteInterface safeDeleteInterface) {
        this.safeDeleteInterface = safeDeleteInterface;
    }

    /**
     * Posts the category id and user id; when the reply has result 1, categoryDataList is replaced
     * with the returned categories and safeInterface is notified. Other results and transport
     * failures change nothing here and notify no listener.
     */
    public void getKnowledgeCategory(int categoryId) {
        KnowledgeCategoryReq req = new KnowledgeCategoryReq();
        req.setCategoryId(categoryId);
        req.setUid(DataUtils.getUid());
        sendPost("http://training-api.example/appRes/getKnowledgeCategory.action", req, new HttpHandler() {
            @Override
            public void onStart() {
                super.onStart();

            }

            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                KnowledgeCategoryResp resp = parseObject(content, KnowledgeCategoryResp.class);
                if (resp != null && resp.getResult() == 1) {
                    categoryDataList.clear();
                    categoryDataList.addAll(resp.getDataList());
                    safeInterface.data();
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
     * Same endpoint and reply handling as the overload above, but the category id is left unset on
     * the request.
     */
    public void getKnowledgeCategory() {
        KnowledgeCategoryReq req = new KnowledgeCategoryReq();
        req.setUid(DataUtils.getUid());
        sendPost("http://training-api.example/appRes/getKnowledgeCategory.action", req, new HttpHandler() {
            @Override
            public void onStart() {
                super.onStart();

            }

            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                KnowledgeCategoryResp resp = parseObject(content, KnowledgeCategoryResp.class);
                if (resp != null && resp.getResult() == 1) {
                    categoryDataList.clear();
                    categoryDataList.addAll(resp.getDataList());
                    safeInterface.data();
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
     * Requests one page of entries in the given category; page and pageSize go to the server
     * unchanged, and a successful reply replaces safetyList, so loading page 2 discards page 1
     * from the list.
     */
    public void getKnowledgeByCategory(int categoryId, final int page, final int pageSize) {
        SafetyListReq req = new SafetyListReq();
        req.setUid(DataUtils.getUid());
        req.setCategoryId(categoryId);
        req.setPage(page);
        req.setPageSize(pageSize);
        sendPost("http://training-api.example/appRes/getKnowledgeByCategory.action", req, new HttpHandler() {
            @Override
            public void onStart() {
                super.onStart();
                // Shown here and dismissed in onFinish, so the dialog covers the whole request
                // whether it succeeds or fails.
                httpLoadingDialog.show();
            }

            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                SafetyListResp resp = parseObject(content, SafetyListResp.class);
                if (resp != null && resp.getResult() == 1) {
                    safetyList.clear();
                    safetyList.addAll(resp.getDataList());
                    safeInterface.data();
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
     * operateType is forwarded so the server decides which of the user's lists comes back; a
     * successful reply replaces knowledgeList and notifies safeInterface.
     */
    public void getMyKnowledgeList(int operateType, int page, final int pageSize) {
        KnowledgeListReq req = new KnowledgeListReq();
        req.setUid(DataUtils.getUid());
        req.setOperateType(operateType);
        req.setPage(page);
        req.setPageSize(pageSize);
        sendPost("http://training-api.example/appRes/getMyKnowledgeList.action", req, new HttpHandler() {
            @Override
            public void onStart() {
                super.onStart();
                httpLoadingDialog.show();
            }

            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                KnowledgeListResp resp = parseObject(content, KnowledgeListResp.class);
                if (resp != null && resp.getResult() == 1) {
                    knowledgeList.clear();
                    knowledgeList.addAll(resp.getDataList());
                    safeInterface.data();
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
     * Sends knowledgeId and operateType to the collect-and-download endpoint; position is not sent
     * and only travels back to the listener so the caller can update the matching row.
     */
    public void addCollect(int knowledgeId, int operateType, final int position) {
        SafetyCollectReq req = new SafetyCollectReq();
        req.setUid(DataUtils.getUid());
        req.setKnowledgeId(knowledgeId);
        req.setOperateType(operateType);
        sendPost("http://training-api.example/appRes/addCollectAndDownload.action", req, new HttpHandler() {
            @Override
            public void onStart() {
                super.onStart();

            }

            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                CommonResponse resp = parseObject(content, CommonResponse.class);
                // A reply that cannot be parsed reports neither success nor failure; only a parsed
                // reply whose result is not 1 reaches collectFailure.
                if (resp != null) {
                    if (resp.getResult() == 1) {
                        safeCollectInterface.collect(1, position);
                    } else {
                        safeCollectInterface.collectFailure(1, position);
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
     * Deletes through delKnowledge.action and reports to the same listener as addCollect, using
     * state 0 so one callback can tell a delete from a collect.
     */
    public void delKnowledge(int knowledgeId, int operateType, final int position) {
        SafetyCollectReq req = new SafetyCollectReq();
        req.setUid(DataUtils.getUid());
        req.setKnowledgeId(knowledgeId);
        req.setOperateType(operateType);
        sendPost("http://training-api.example/appRes/delKnowledge.action", req, new HttpHandler() {
            @Override
            public void onStart() {
                super.onStart();

            }

            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                CommonResponse resp = parseObject(content, CommonResponse.class);
                if (resp != null) {
                    if (resp.getResult() == 1) {
                        safeCollectInterface.collect(0, position);
                    } else {
                        safeCollectInterface.collectFailure(0, position);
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
     * Asks for the user's collected and downloaded counts and passes both numbers straight to
     * safeMyLibInterface on result 1; nothing is stored in this model.
     */
    public void getColDowCounts() {
        UserDetailReq req = new UserDetailReq();
        req.setUid(DataUtils.getUid());
        sendPost("http://training-api.example/appRes/getColDowCounts.action", req, new HttpHandler() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                ColDowCountsResp resp = parseObject(content, ColDowCountsResp.class);
                if (resp != null && resp.getResult() == 1) {
                    safeMyLibInterface.count(resp.getColCount(), resp.getDownCount());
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
     * Deletes an entry shown from knowledgeList and removes it locally only after the server
     * answers with result 1; any other reply leaves the list and listener untouched.
     */
    public void delKnowledgeForMyLib(int knowledgeId, int operateType, final int position) {
        // The element is taken before the request, while the index still points at it; removing by
        // element later means rows that shift during the request do not change which one goes. For
        // a list of 5, position 2 gives knowledgeList.get(2), while position 5 or -1 gives null.
        final KnowledgeListResp.DataListBean item = position >= 0 && position < knowledgeList.size() ? knowledgeList.get(position) : null;
        SafetyCollectReq req = new SafetyCollectReq();
        req.setUid(DataUtils.getUid());
        req.setKnowledgeId(knowledgeId);
        req.setOperateType(operateType);
        sendPost("http://training-api.example/appRes/delKnowledge.action", req, new HttpHandler() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                CommonResponse resp = parseObject(content, CommonResponse.class);
                if (resp != null) {
                    if (resp.getResult() == 1) {
                        // remove(Object) drops the first equal element; with a null item only a
                        // null entry could match, and the delete listener is still called.
                        knowledgeList.remove(item);
                        safeDeleteInterface.delete();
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
}
