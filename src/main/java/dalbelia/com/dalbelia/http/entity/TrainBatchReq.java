/*
 * Filter request for a batch report, adding company, department, sub-company and name filters, a
 * time range, a start-status filter and paging to BaseReq. Every field, including the page
 * settings, is a String, so each one is null rather than 0 when left unset.
 */
package dalbelia.com.dalbelia.http.entity;

/**
 * 统计-开班报表请求（startStatus：0-全部，1-未开始，2-进行中，3-已结束）
 */
public class TrainBatchReq extends BaseReq {

    private String companyId;
    private String deptId;
    /**
     * beginTime and endTime are passed on as given; no check here makes endTime come after
     * beginTime.
     */
    private String beginTime;
    private String endTime;
    /**
     * startStatus is text, so the codes go in as strings such as "0"; an int must be converted
     * first.
     */
    private String startStatus;
    /**
     * pageSize and page are strings here, unlike the int paging of the other requests, so page
     * number 2 is set as "2".
     */
    private String pageSize;
    private String page;
    /**
     * subCompanyId is separate from companyId; ids from SubCompanysResp are ints and must be
     * converted to text before being set here.
     */
    private String subCompanyId;
    private String trainBatchName;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getStartStatus() {
        return startStatus;
    }

    public void setStartStatus(String startStatus) {
        this.startStatus = startStatus;
    }

    public String getPageSize() {
        return pageSize;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getSubCompanyId() {
        return subCompanyId;
    }

    public void setSubCompanyId(String subCompanyId) {
        this.subCompanyId = subCompanyId;
    }

    public String getTrainBatchName() {
        return trainBatchName;
    }

    public void setTrainBatchName(String trainBatchName) {
        this.trainBatchName = trainBatchName;
    }
}
