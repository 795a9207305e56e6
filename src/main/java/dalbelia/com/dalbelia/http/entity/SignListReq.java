/*
 * Plain paged request, not based on BaseReq, carrying a uid, a trainBatchId and page settings.
 */
package dalbelia.com.dalbelia.http.entity;

/**
 * 培训签到表请求
 */
public class SignListReq {
    private int uid;
    /**
     * trainBatchId is a String, matching the String trainBatchId in TrainBatchListResp entries, so
     * that value can be copied across without conversion.
     */
    private String trainBatchId;
    private int page;
    private int pageSize;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getTrainBatchId() {
        return trainBatchId;
    }

    public void setTrainBatchId(String trainBatchId) {
        this.trainBatchId = trainBatchId;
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
