/*
 * Holds uid with page and pageSize as plain ints and, unlike the BaseReq requests, extends no
 * class. Each reads 0 until its setter runs.
 */
package dalbelia.com.dalbelia.http.entity;

/**
 * 分页请求（笔记、评论、档案）
 */
public class NotesListReq {
    private int uid;
    private int page;
    private int pageSize;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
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

}
