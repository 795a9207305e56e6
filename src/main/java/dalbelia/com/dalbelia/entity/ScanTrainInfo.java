/*
 * Bean for the training QR payload: getData is null when the payload has no data object, so check
 * it before reading batchId, and an absent type reads as 0.
 */
package dalbelia.com.dalbelia.entity;

/**
 * 现场培训二维码内容：{"type":3,"data":{"batchId":培训批次}}
 */
public class ScanTrainInfo {
    private int type;
    private DataBean data;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String batchId;

        public String getBatchId() {
            return batchId;
        }

        public void setBatchId(String batchId) {
            this.batchId = batchId;
        }
    }
}
