/*
 * Paged request for one batch that adds page, pageSize and trainBatchId, all strings, to the
 * fields inherited from BaseReq.
 */
package dalbelia.com.dalbelia.http.entity;

/**
 * 统计-培训班学员请求
 */
public class TrainStuReq extends BaseReq {

    /**
     * page and pageSize are strings, unlike the int paging fields in UserListReq, so callers
     * convert numbers before setting.
     */
    private String page;
    private String pageSize;
    private String trainBatchId;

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

    public String getTrainBatchId() {
        return trainBatchId;
    }

    public void setTrainBatchId(String trainBatchId) {
        this.trainBatchId = trainBatchId;
    }
}
