/*
 * Paged knowledge list request with an operateType code.
 */
package dalbelia.com.dalbelia.http.entity;

public class KnowledgeListReq extends BaseReq {

    /**
     * An int whose values are not defined here; it and the paging fields default to 0 when unset.
     */
    private int operateType;
    private int page;
    private int pageSize;

    public int getOperateType() {
        return operateType;
    }

    public void setOperateType(int operateType) {
        this.operateType = operateType;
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
