/*
 * Paged list request adding pageIndex and pageSize to BaseReq; both are ints and read as 0 until
 * set.
 */
package dalbelia.com.dalbelia.http.entity;

public class RecMessageListReq extends BaseReq {
    private int pageIndex;
    private int pageSize;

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
