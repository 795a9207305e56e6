/*
 * Carries uid, qid, page and pageSize as ints and extends no class; it has the same fields as
 * NotesListReq plus qid. Every field reads 0 until set, so an unset page or pageSize reads 0.
 */
package dalbelia.com.dalbelia.http.entity;

/**
 * 扫码查询人员的档案请求
 */
public class NotesListForCodeReq {
    private int uid;
    private int qid;
    private int page;
    private int pageSize;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getQid() {
        return qid;
    }

    public void setQid(int qid) {
        this.qid = qid;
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
