/*
 * Request naming a batch by a string batchId and a user by the int uid; uid reads 0 until set.
 */
package dalbelia.com.dalbelia.http.entity;

/**
 * 培训照片列表请求
 */
public class TrainPhotoListReq {
    private String batchId;
    private int uid;

    public String getBatchId() {
        return batchId;
    }

    public void setBatchId(String batchId) {
        this.batchId = batchId;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
