/*
 * Request adding a single String trainBatchId to BaseReq; it is null until set.
 */
package dalbelia.com.dalbelia.http.entity;

/**
 * 统计-培训班详情请求
 */
public class TrainBatchInfoReq extends BaseReq {

    private String trainBatchId;

    public String getTrainBatchId() {
        return trainBatchId;
    }

    public void setTrainBatchId(String trainBatchId) {
        this.trainBatchId = trainBatchId;
    }
}
