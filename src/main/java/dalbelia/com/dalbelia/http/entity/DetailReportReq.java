/*
 * Paged filter for the course report, holding page, page size, a course-name filter and a
 * sub-company id on top of BaseReq; setters only store values and check nothing.
 */
package dalbelia.com.dalbelia.http.entity;

/**
 * 统计-课程报表请求
 */
public class DetailReportReq extends BaseReq {

    /**
     * A primitive int, so it reads 0 until set; no range is enforced here.
     */
    private int page;
    private int pageSize;
    private String courseName;
    private String subCompanyId;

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

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public String getSubCompanyId() {
        return subCompanyId;
    }

    public void setSubCompanyId(String subCompanyId) {
        this.subCompanyId = subCompanyId;
    }
}
