/*
 * Paged filter for one exam's grade detail, by pass state, name and exam id.
 */
package dalbelia.com.dalbelia.http.entity;

/**
 * 统计-成绩报表详情请求（isPassed：空-全部，1-是，2-否）
 */
public class GradeDetailReq extends BaseReq {

    /**
     * A String rather than an int, so the all case can be left unset; the codes are passed as
     * text.
     */
    private String isPassed;
    private String name;
    /**
     * The exam id is text here, while ExamReportResp rows give examId as an int, so that value
     * must be converted to a String before it is set.
     */
    private String examId;
    private int page;
    private int pageSize;

    public String getIsPassed() {
        return isPassed;
    }

    public void setIsPassed(String isPassed) {
        this.isPassed = isPassed;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getExamId() {
        return examId;
    }

    public void setExamId(String examId) {
        this.examId = examId;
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
