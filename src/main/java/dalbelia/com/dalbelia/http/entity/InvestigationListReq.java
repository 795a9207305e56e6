/*
 * Paged list query with userId, uid and a state filter; every int defaults to 0 and state to null
 * when not set.
 */
package dalbelia.com.dalbelia.http.entity;

/**
 * 隐患排查列表请求
 */
public class InvestigationListReq {
    /**
     * Both userId and uid are ints; nothing in the class links or compares the two.
     */
    private int userId;
    private int page;
    private int pageSize;
    private int uid;
    /**
     * A text state filter whose values are not defined in this class.
     */
    private String state;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
