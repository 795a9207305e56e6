/*
 * Paged request built without BaseReq, so uid comes from the caller; pageIndex and pageSize are
 * passed through unchecked, and nothing here fixes whether pages count from 0 or 1.
 */
package dalbelia.com.dalbelia.http.entity;

/**
 * 我的收藏请求
 */
public class CollectDataReq {
    private int uid;
    private int pageIndex;
    private int pageSize;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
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
