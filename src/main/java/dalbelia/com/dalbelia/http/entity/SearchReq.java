/*
 * Plain paged search holder that, unlike most requests here, does not extend BaseReq and instead
 * carries uid and tid itself.
 */
package dalbelia.com.dalbelia.http.entity;

/**
 * 课程搜索请求
 */
public class SearchReq {
    private int uid;
    private int tid;
    /**
     * name stays null when not set, while cateId, pageIndex and pageSize default to 0 like the
     * other int fields.
     */
    private String name;
    private int cateId;
    private int pageIndex;
    private int pageSize;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getTid() {
        return tid;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCateId() {
        return cateId;
    }

    public void setCateId(int cateId) {
        this.cateId = cateId;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

}
