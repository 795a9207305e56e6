/*
 * Sends the search requests behind the find screens and holds their latest results. Each of the
 * four request methods fills a request object and posts it with sendPost. The shared loading
 * dialog is shown in onStart and dismissed in onFinish. On a response with data, the method
 * replaces one of three lists and then calls the SearchInterface given at construction. Callers
 * read the results through the getters, which return the live lists, so the contents change under
 * them on the next successful response. Responses without data leave the list untouched and do not
 * call the listener.
 */
package dalbelia.com.dalbelia.vm.find.model;

import android.content.Context;

import dalbelia.com.dalbelia.base.BaseModel;
import dalbelia.com.dalbelia.constant.ConstantNotice;
import dalbelia.com.dalbelia.http.HttpHandler;
import dalbelia.com.dalbelia.http.entity.FindPoliciesReq;
import dalbelia.com.dalbelia.http.entity.HomeClassResp;
import dalbelia.com.dalbelia.http.entity.RulesListResp;
import dalbelia.com.dalbelia.http.entity.SafetyListReq;
import dalbelia.com.dalbelia.http.entity.SafetyListResp;
import dalbelia.com.dalbelia.http.entity.SearchReq;
import dalbelia.com.dalbelia.http.entity.SearchResp;
import dalbelia.com.dalbelia.utils.BaseToast;
import dalbelia.com.dalbelia.utils.DataUtils;

import java.util.ArrayList;
import java.util.List;

public class FindModel extends BaseModel{

    /**
     * Course results; both search and searchForClass write here, so whichever returned last wins.
     */
    private List<HomeClassResp.DataListBean> listBeen =new ArrayList<>();
    /**
     * Results of getKnowledgeByCategory.
     */
    private List<SafetyListResp.DataListBean> safeDataList = new ArrayList<>();
    /**
     * Results of getPoliciesCategorys.
     */
    private List<RulesListResp.DataListBean> policiesDataList = new ArrayList<>();
    /**
     * Called with no arguments, and only after one of the lists has been replaced; the listener
     * must know which getter to read.
     */
    private SearchInterface searchInterface;

    public FindModel(Context context, SearchInterface searchInterface) {
        super(context);
        this.searchInterface=searchInterface;
    }

    public List<HomeClassResp.DataListBean> getListBeen() {
        return listBeen;
    }
    public List<SafetyListResp.DataListBean> getSafeDataList() {
        return safeDataList;
    }

    public List<RulesListResp.DataListBean> getPoliciesDataList() {
        return policiesDataList;
    }

    /**
     * Keyword search. The user and tenant ids come from DataUtils rather than from the caller.
     */
    public void search(String name, int pageIndex, int pageSize) {
        SearchReq searchReq=new SearchReq();
        searchReq.setUid(DataUtils.getUid());
        searchReq.setTid(DataUtils.getTid());
        searchReq.setName(name);
        searchReq.setPageIndex(pageIndex);
        searchReq.setPageSize(pageSize);
        sendPost("http://learnhub.example/appRes/getSearchList.action", searchReq, new HttpHandler() {
            @Override
            public void onStart() {
                super.onStart();
                httpLoadingDialog.show();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                SearchResp searchResp =parseObject(result, SearchResp.class);
                // A missing parse, a missing course list or an empty one all show the same toast.
                // The previous results stay in listBeen, so a search with zero hits leaves the
                // last results shown.
                if (searchResp == null || searchResp.getCourse() == null || searchResp.getCourse().size() <= 0) {
                    BaseToast.showToast(context, ConstantNotice.SEARCH_NO_FIND);
                } else {
                    // Clearing and refilling keeps the same list object, so anyone holding the
                    // getter's reference sees the new rows.
                    listBeen.clear();
                    listBeen.addAll(searchResp.getCourse());
                    searchInterface.success();
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg, Throwable t) {
                super.onFailure(errorNo, strMsg, t);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                httpLoadingDialog.dismiss();
            }
        });
    }

    /**
     * Same endpoint as search, but it filters by category id instead of a name, and the caller
     * supplies uid and tid.
     */
    public void searchForClass(int cateId, int UID, int TID, int pageIndex, int pageSize) {
        SearchReq searchReq=new SearchReq();
        searchReq.setUid(UID);
        searchReq.setTid(TID);
        searchReq.setCateId(cateId);
        searchReq.setPageIndex(pageIndex);
        searchReq.setPageSize(pageSize);
        // Writes into the same listBeen as search.
        sendPost("http://learnhub.example/appRes/getSearchList.action", searchReq, new HttpHandler() {
            @Override
            public void onStart() {
                super.onStart();
                httpLoadingDialog.show();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                SearchResp searchResp =parseObject(result, SearchResp.class);
                if (searchResp == null || searchResp.getCourse() == null || searchResp.getCourse().size() <= 0) {
                    BaseToast.showToast(context, ConstantNotice.SEARCH_NO_FIND);
                } else {
                    listBeen.clear();
                    listBeen.addAll(searchResp.getCourse());
                    searchInterface.success();
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg, Throwable t) {
                super.onFailure(errorNo, strMsg, t);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                httpLoadingDialog.dismiss();
            }
        });
    }

    /**
     * Knowledge search. It sends the user id and keyword but no tenant id, and its page field is
     * named page, not pageIndex.
     */
    public void getKnowledgeByCategory(String name, int page, int pageSize) {
        SafetyListReq safetyListReq=new SafetyListReq();
        safetyListReq.setUid(DataUtils.getUid());
        safetyListReq.setName(name);
        safetyListReq.setPage(page);
        safetyListReq.setPageSize(pageSize);
        sendPost("http://learnhub.example/appRes/getKnowledgeByCategory.action", safetyListReq, new HttpHandler() {
            @Override
            public void onStart() {
                super.onStart();
                httpLoadingDialog.show();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                SafetyListResp safetyListResp =parseObject(result, SafetyListResp.class);
                // A response that cannot be parsed is dropped with no toast, unlike in search.
                if(safetyListResp!=null){
                    // Only result 1 counts as success; any other value shows NOT_SEARCH.
                    if(safetyListResp.getResult()==1){
                        // A successful response with zero rows also shows NOT_SEARCH and keeps the
                        // old list.
                        if(safetyListResp.getDataList().size()>0){
                            safeDataList.clear();
                            safeDataList.addAll(safetyListResp.getDataList());
                            searchInterface.success();
                        }else {
                            BaseToast.showToast(context,ConstantNotice.NOT_SEARCH);
                        }
                    } else {
                        BaseToast.showToast(context,ConstantNotice.NOT_SEARCH);
                    }
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg, Throwable t) {
                super.onFailure(errorNo, strMsg, t);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                httpLoadingDialog.dismiss();
            }
        });
    }

    /**
     * Policies search. It sends only the keyword and paging, with no user or tenant id.
     */
    public void getPoliciesCategorys(String name, int page, int pageSize) {
        FindPoliciesReq findPoliciesReq=new FindPoliciesReq();
        findPoliciesReq.setName(name);
        findPoliciesReq.setPage(page);
        findPoliciesReq.setPageSize(pageSize);
        sendPost("http://learnhub.example/appRes/getPoliciesRulesList.action", findPoliciesReq, new HttpHandler() {
            @Override
            public void onStart() {
                super.onStart();
                httpLoadingDialog.show();
            }

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                RulesListResp rulesListResp =parseObject(result, RulesListResp.class);
                if(rulesListResp!=null){
                    // The same result == 1 and non-empty checks as in getKnowledgeByCategory
                    // decide whether policiesDataList is replaced.
                    if(rulesListResp.getResult()==1){
                        if(rulesListResp.getDataList().size()>0){
                            policiesDataList.clear();
                            policiesDataList.addAll(rulesListResp.getDataList());
                            searchInterface.success();
                        }else {
                            BaseToast.showToast(context,ConstantNotice.NOT_SEARCH);
                        }
                    }else {
                        BaseToast.showToast(context,ConstantNotice.NOT_SEARCH);
                    }
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg, Throwable t) {
                super.onFailure(errorNo, strMsg, t);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                httpLoadingDialog.dismiss();
            }
        });
    }


    /**
     * A single callback shared by all four requests, so one FindModel instance is normally used
     * for one kind of search.
     */
    public interface SearchInterface {
        void success();
    }
}
