/*
 * Paged request adding page, pageSize and a name filter to BaseReq.
 */
package dalbelia.com.dalbelia.http.entity;

/**
 * 统计-人员分析请求
 */
public class TotalityInfoReq extends BaseReq {

    private int page;
    private int pageSize;
    /**
     * name stays null when unset, while page and pageSize read as 0.
     */
    private String name;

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
