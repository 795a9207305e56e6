/*
 * Paging and name filter for a live list query, all held as strings; any field left unset stays
 * null.
 */
package dalbelia.com.dalbelia.http.entity;

/**
 * 直播列表请求
 */
public class TrainLiveReq {
    /**
     * page and pageSize are strings, so numbers must be converted, for example with
     * String.valueOf, before setting.
     */
    private String page;
    private String pageSize;
    private String liveName;

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getLiveName() {
        return liveName;
    }

    public void setLiveName(String liveName) {
        this.liveName = liveName;
    }
}
