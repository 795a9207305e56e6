/*
 * Paged request for one course's learners, adding page, pageSize, courseId and a learnProcess
 * filter to BaseReq.
 */
package dalbelia.com.dalbelia.http.entity;

/**
 * 统计-课程对应用户请求
 */
public class ReportDetailsReq extends BaseReq {

    private int page;
    private int pageSize;
    private int courseId;
    /**
     * learnProcess is a String here while ReportDetailsResp carries it as an int, so the value
     * must be set as text, for example 2 as "2"; it is null when not set.
     */
    private String learnProcess;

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

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public String getLearnProcess() {
        return learnProcess;
    }

    public void setLearnProcess(String learnProcess) {
        this.learnProcess = learnProcess;
    }
}
