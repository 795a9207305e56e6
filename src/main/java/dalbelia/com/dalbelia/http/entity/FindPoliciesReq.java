/*
 * Paged name search for laws and regulations that stands alone, without a BaseReq parent.
 */
package dalbelia.com.dalbelia.http.entity;

/**
 * 法律法规搜索请求
 */
public class FindPoliciesReq {
    /**
     * Null when unset, which differs from an empty string; the page ints default to 0.
     */
    private String name;
    private int page;
    private int pageSize;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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
