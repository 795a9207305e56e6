/*
 * Holds a list of training batches in dataList; unlike most responses here it does not extend
 * CommonResponse.
 */
package dalbelia.com.dalbelia.http.entity;

import java.util.List;

/**
 * 我的培训批次
 */
public class TrainBatchListResp {
    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    public static class DataListBean {
        /**
         * trainBatchId is a String and can be set directly on SignListReq or TrainBatchInfoReq,
         * which also take it as a String.
         */
        private String trainBatchId;
        private String name;
        /**
         * endTime is text, so comparing it with the current time needs parsing outside this class.
         */
        private String endTime;

        public String getTrainBatchId() {
            return trainBatchId;
        }

        public void setTrainBatchId(String trainBatchId) {
            this.trainBatchId = trainBatchId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }
    }
}
