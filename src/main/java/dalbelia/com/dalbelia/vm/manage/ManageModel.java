/*
 * Issues the management screens' HTTP requests and keeps their results for the screen that asked.
 * Each request method builds a request entity stamped with the user id from DataUtils and posts it
 * through BaseModel.sendPost, showing httpLoadingDialog on start and dismissing it on finish. On
 * success it parses the reply into one of the model's lists or fields and fires a single-method
 * callback, and the screen then reads the data through a getter. Each constructor stores one
 * callback and creates only the collections that its requests fill. A screen may therefore call
 * only the request methods that match its constructor; the others would hit a null callback or
 * list.
 */
package dalbelia.com.dalbelia.vm.manage;

import android.content.Context;
import android.util.Log;

import dalbelia.com.dalbelia.base.BaseModel;
import dalbelia.com.dalbelia.http.CommonResponse;
import dalbelia.com.dalbelia.http.HttpHandler;
import dalbelia.com.dalbelia.http.entity.DeptReq;
import dalbelia.com.dalbelia.http.entity.DeptResp;
import dalbelia.com.dalbelia.http.entity.InsertReq;
import dalbelia.com.dalbelia.http.entity.PostListReq;
import dalbelia.com.dalbelia.http.entity.PostListResp;
import dalbelia.com.dalbelia.http.entity.RoleInfoReq;
import dalbelia.com.dalbelia.http.entity.RoleInfoResp;
import dalbelia.com.dalbelia.http.entity.UserDeptReq;
import dalbelia.com.dalbelia.http.entity.UserDeptResp;
import dalbelia.com.dalbelia.http.entity.UserListReq;
import dalbelia.com.dalbelia.http.entity.UserListResp;
import dalbelia.com.dalbelia.utils.BaseToast;
import dalbelia.com.dalbelia.utils.DataUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ManageModel extends BaseModel {
    private ManageInterface manageInterface;
    private DeptPeopleInterface deptPeopleInterface;
    private PostInterface postInterface;
    private RoleInfoInterface roleInfoInterface;
    private AddPeopleInterface addPeopleInterface;

    /**
     * Holds the node tree's data array as JSON text, filled by the two-argument userDeptList.
     */
    private String dept;
    private RoleInfoResp.DataBean roleData;

    private List<UserDeptResp.DataBean> deptListData;      // 左侧树形列表
    private List<DeptResp.DataBean> deptData;      // 左侧树形列表
    private List<UserListResp.RowsBean> deptPeopleRows;     // 部门人员列表
    private List<PostListResp> postList;    // 岗位列表

    public void setDept(String dept) {
        this.dept = dept;
    }

    public String getDept() {
        return dept;
    }

    /**
     * Sets no callback and creates no lists, so none of the request methods below can deliver a
     * result through an instance made this way.
     */
    public ManageModel(Context context) {
        super(context);
    }

    public ManageModel(Context context, ManageInterface manageInterface) {
        super(context);
        this.manageInterface = manageInterface;
        deptListData = new ArrayList<>();
        deptData = new ArrayList<>();
    }

    /**
     * Used by the department people screen: only userList may be called on such an instance.
     */
    public ManageModel(Context context, DeptPeopleInterface deptPeopleInterface) {
        super(context);
        this.deptPeopleInterface = deptPeopleInterface;
        deptPeopleRows = new ArrayList<>();
    }

    /**
     * Serves both postList and roleList, which share postList and this callback.
     */
    public ManageModel(Context context, PostInterface postInterface) {
        super(context);
        this.postInterface = postInterface;
        postList = new ArrayList<>();
    }

    public ManageModel(Context context, RoleInfoInterface roleInfoInterface) {
        super(context);
        this.roleInfoInterface = roleInfoInterface;
    }

    public ManageModel(Context context, AddPeopleInterface addPeopleInterface) {
        super(context);
        this.addPeopleInterface = addPeopleInterface;
    }

    public List<UserDeptResp.DataBean> getDeptListData() {
        return deptListData;
    }

    public List<DeptResp.DataBean> getDeptData() {return deptData; }

    public List<UserListResp.RowsBean> getDeptPeopleRows() {
        return deptPeopleRows;
    }

    public List<PostListResp> getPostList() {
        return postList;
    }

    public RoleInfoResp.DataBean getRoleData() {
        return roleData;
    }

    public void setRoleData(RoleInfoResp.DataBean roleData) {
        this.roleData = roleData;
    }

    /**
     * 获取左侧树形列表
     */
    public void userDeptList(String id, String companyId, String subCompanyId, String level) {
        UserDeptReq userDeptReq = new UserDeptReq();
        userDeptReq.setUid(DataUtils.getUid());
        userDeptReq.setId(id);
        userDeptReq.setCompanyId(companyId);
        userDeptReq.setSubCompanyId(subCompanyId);
        userDeptReq.setLevel(level);
        sendPost("https://service.example/appUser/userDeptList.action", userDeptReq, new HttpHandler() {
            @Override
            public void onStart() {
                super.onStart();
                httpLoadingDialog.show();
            }

            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);

                // A null parse leaves deptListData unchanged and fires no callback; otherwise the
                // old tree is replaced in full before manageInterface is told.
                UserDeptResp userDeptResp = parseObject(content, UserDeptResp.class);
                if (userDeptResp != null) {
                    deptListData.clear();
                    deptListData.addAll(userDeptResp.getData());
                    manageInterface.deptData();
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
     * Unlike the four-argument overload, this posts to the node tree action and hands back its
     * result as text via getDept, not through getDeptData.
     */
    public void userDeptList(String companyId, String subCompanyId) {
        DeptReq deptReq = new DeptReq();
        deptReq.setUid(DataUtils.getUid());
        deptReq.setCompanyId(companyId);
        deptReq.setSubCompanyId(subCompanyId);
        sendPost("https://service.example/clientCommon/nodeTree.action", deptReq, new HttpHandler() {
            @Override
            public void onStart() {
                super.onStart();
                httpLoadingDialog.show();
            }

            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                Log.e("数据", content);
                // deptData is emptied here and not refilled, so getDeptData returns an empty list
                // after this reply.
                deptData.clear();
                try {
                    JSONObject jsonObject = new JSONObject(content);
                    // Re-parsing the data value as a JSONArray requires it to be array text; a
                    // missing key or non-array value throws JSONException, and dept then keeps its
                    // previous value.
                    JSONArray jsonArray = new JSONArray(jsonObject.get("data").toString());
                    String str = jsonArray.toString();
                    Log.e("数据", str);
                    setDept(str);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Fires whether or not parsing succeeded, so the screen must cope with a stale or
                // null dept.
                manageInterface.deptData();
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
     * 获取部门人员
     */
    public void userList(int companyId, int subCompanyId, int isSubCompany, int deptIds, int page, int rows, String name) {
        UserListReq userListReq = new UserListReq();
        userListReq.setUid(DataUtils.getUid());
        userListReq.setCompanyId(companyId);
        userListReq.setSubCompanyId(subCompanyId);
        userListReq.setIsSubCompany(isSubCompany);
        userListReq.setDeptIds(deptIds);
        userListReq.setPage(page);
        userListReq.setRows(rows);
        userListReq.setName(name);
        sendPost("https://service.example/appUser/userList.action", userListReq, new HttpHandler() {
            @Override
            public void onStart() {
                super.onStart();
                httpLoadingDialog.show();
            }

            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                UserListResp userListResp = parseObject(content, UserListResp.class);
                if (userListResp != null) {
                    // Only the latest page is kept here; for example, a page-2 reply replaces the
                    // page-1 rows, and DeptPeopleActivity does the accumulating in its own list.
                    deptPeopleRows.clear();
                    deptPeopleRows.addAll(userListResp.getRows());
                    deptPeopleInterface.deptPeople();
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
     * 获取岗位列表
     */
    public void postList(String companyId, String subCompanyId, String isSubCompany) {
        PostListReq postListReq = new PostListReq();
        postListReq.setUid(DataUtils.getUid());
        postListReq.setCompanyId(companyId);
        postListReq.setSubCompanyId(subCompanyId);
        postListReq.setIsSubCompany(isSubCompany);
        sendPost("https://service.example/clientCommon/postList.action", postListReq, new HttpHandler() {
            @Override
            public void onStart() {
                super.onStart();
                httpLoadingDialog.show();
            }

            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                try {
                    postList.clear();
                    // The reply body must be a top-level JSON array; each element is re-serialized
                    // and parsed on its own into a PostListResp.
                    JSONArray jsonArray = new JSONArray(content);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        PostListResp postListResp = parseObject(jsonObject.toString(), PostListResp.class);
                        postList.add(postListResp);
                    }
                    postInterface.postData();
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Also fires on a JSON error, with postList holding whatever elements were
                    // parsed before the failure, possibly none, since it was cleared first.
                    postInterface.postData();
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
     * 获取角色列表
     */
    public void roleList(String companyId, String subCompanyId, String isSubCompany) {
        PostListReq postListReq = new PostListReq();
        postListReq.setUid(DataUtils.getUid());
        postListReq.setCompanyId(companyId);
        postListReq.setSubCompanyId(subCompanyId);
        postListReq.setIsSubCompany(isSubCompany);
        sendPost("https://service.example/clientCommon/roleList.action", postListReq, new HttpHandler() {
            @Override
            public void onStart() {
                super.onStart();
                httpLoadingDialog.show();
            }

            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                try {
                    postList.clear();
                    JSONArray jsonArray = new JSONArray(content);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        PostListResp postListResp = parseObject(jsonObject.toString(), PostListResp.class);
                        postList.add(postListResp);
                    }
                    postInterface.postData();
                } catch (JSONException e) {
                    e.printStackTrace();
                    postInterface.postData();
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
     * 添加人员
     */
    public void insertStudent(String companyId, String userName, String name, String idCard, String sex,
                              String birthDay, String deptId, String postId, String isManager, String roleIds) {
        InsertReq insertReq = new InsertReq();
        insertReq.setCompanyId(companyId);
        insertReq.setUid(DataUtils.getUid());
        insertReq.setUserName(userName);
        insertReq.setName(name);
        insertReq.setIdCard(idCard);
        insertReq.setSex(sex);
        insertReq.setBirthDay(birthDay);
        insertReq.setDeptId(deptId);
        insertReq.setPostId(postId);
        insertReq.setIsManager(isManager);
        insertReq.setRoleIds(roleIds);
        sendPost("https://service.example/appUser/insertUser.action", insertReq, new HttpHandler() {
            @Override
            public void onStart() {
                super.onStart();
                httpLoadingDialog.show();
            }

            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                CommonResponse commonResponse = parseObject(content, CommonResponse.class);
                if (commonResponse != null) {
                    // result 1 reports success through addResult, while 0 shows the server message
                    // as a toast; any other value, or a null parse, does nothing visible.
                    if (commonResponse.getResult() == 1) {
                        // Requires the AddPeopleInterface constructor, because addPeopleInterface
                        // is null on other instances.
                        addPeopleInterface.addResult();
                    } else if (commonResponse.getResult() == 0) {
                        BaseToast.showToast(context, commonResponse.getMsg());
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
     * 获取用户信息
     */
    public void getUserInfo(int companyId, String userName) {
        RoleInfoReq roleInfoReq = new RoleInfoReq();
        roleInfoReq.setUid(DataUtils.getUid());
        roleInfoReq.setCompanyId(companyId);
        roleInfoReq.setUserName(userName);
        sendPost("https://service.example/appUser/getUserInfo.action", roleInfoReq, new HttpHandler() {
            @Override
            public void onStart() {
                super.onStart();
                httpLoadingDialog.show();
            }

            @Override
            public void onSuccess(String content) {
                super.onSuccess(content);
                RoleInfoResp roleInfoResp = parseObject(content, RoleInfoResp.class);
                if (roleInfoResp != null) {
                    // roleData is set before roleInfo fires, so getRoleData inside the callback
                    // returns this reply's data.
                    setRoleData(roleInfoResp.getData());
                    roleInfoInterface.roleInfo();
                }
            }

            @Override
            public void onFailure(int statusCode, String content, Throwable error) {
                // The failure path only delegates to HttpHandler and fires no callback here, so
                // screens hear nothing of a failed request apart from the dialog being dismissed
                // in onFinish.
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
     * The five callbacks below carry no data; each one signals that the matching getter now holds
     * fresh results.
     */
    public interface ManageInterface{
        void deptData();
    }

    public interface DeptPeopleInterface{
        void deptPeople();
    }

    public interface PostInterface{
        void postData();
    }

    public interface RoleInfoInterface{
        void roleInfo();
    }

    public interface AddPeopleInterface{
        void addResult();
    }
}
