/*
 * Paged filter for the exam report, by title, type, sub-company id, page and page size.
 */
package dalbelia.com.dalbelia.http.entity;

/**
 * 统计-考试报表请求（type：空-全部，1-普通考试，6-培训考试）
 */
public class ExamReportReq extends BaseReq {

    private String title;
    /**
     * Held as a String rather than an int, so the value can be left null or empty, which an int
     * field could not express.
     */
    private String type;
    private String subCompanyId;
    /**
     * The paging ints default to 0 when not set.
     */
    private int page;
    private int pageSize;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSubCompanyId() {
        return subCompanyId;
    }

    public void setSubCompanyId(String subCompanyId) {
        this.subCompanyId = subCompanyId;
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
