/*
 * Response holding a dataList of DataListBean entries, each only a name string and a time string.
 */
package dalbelia.com.dalbelia.http.entity;

import dalbelia.com.dalbelia.http.CommonResponse;
import java.util.List;

/**
 * 培训档案
 */
public class TrainRecordResp extends CommonResponse {
    /**
     * The list field is dataList, not data as in several sibling responses, and stays null until
     * setDataList runs.
     */
    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    public static class DataListBean {
        private String trainName;
        /**
         * trainTime is an unparsed string.
         */
        private String trainTime;

        public String getTrainName() {
            return trainName;
        }

        public void setTrainName(String trainName) {
            this.trainName = trainName;
        }

        public String getTrainTime() {
            return trainTime;
        }

        public void setTrainTime(String trainTime) {
            this.trainTime = trainTime;
        }

    }
}
