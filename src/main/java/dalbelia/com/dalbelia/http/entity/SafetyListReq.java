/*
 * Paged search request adding a category id, a name filter, page and pageSize to BaseReq.
 */
package dalbelia.com.dalbelia.http.entity;

public class SafetyListReq extends BaseReq {

    private int categoryId;
    /**
     * name is null unless set, while the three int fields default to 0, so an unset categoryId
     * reads as 0.
     */
    private String name;
    private int page;
    private int pageSize;

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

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
