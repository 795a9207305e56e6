/*
 * Response bean for a batch report. data holds one DataBean per row, and each row is a plain
 * mutable record read and written only through its getters and setters. Times, period and duration
 * stay as unparsed strings, while realJoinNum and startStatus are ints.
 */
package dalbelia.com.dalbelia.http.entity;

import dalbelia.com.dalbelia.http.CommonResponse;
import java.util.List;

/**
 * 统计-开班报表
 */
public class TrainBatchResp extends CommonResponse {

    /**
     * Null until setData runs, so callers must check it before iterating; a null list and an empty
     * list are different cases.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so rows can be built without an enclosing response instance.
     */
    public static class DataBean {

        private String trainBatchId;
        private String batchName;
        /**
         * beginTime and endTime are raw strings; AppUtils.getTimeJustData can cut either one down
         * to its date part.
         */
        private String beginTime;
        private String endTime;
        private String totalPeriod;
        private String companyName;
        private String totalDuration;
        /**
         * Int fields default to 0 when never set, so a row with no count reads the same as a row
         * with zero joins.
         */
        private int realJoinNum;
        private String createUserName;
        /**
         * Kept as the raw int code; this class has no mapping of its values.
         */
        private int startStatus;

        public String getTrainBatchId() {
            return trainBatchId;
        }

        public void setTrainBatchId(String trainBatchId) {
            this.trainBatchId = trainBatchId;
        }

        public String getBatchName() {
            return batchName;
        }

        public void setBatchName(String batchName) {
            this.batchName = batchName;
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

        public String getTotalPeriod() {
            return totalPeriod;
        }

        public void setTotalPeriod(String totalPeriod) {
            this.totalPeriod = totalPeriod;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }

        public String getTotalDuration() {
            return totalDuration;
        }

        public void setTotalDuration(String totalDuration) {
            this.totalDuration = totalDuration;
        }

        public int getRealJoinNum() {
            return realJoinNum;
        }

        public void setRealJoinNum(int realJoinNum) {
            this.realJoinNum = realJoinNum;
        }

        public String getCreateUserName() {
            return createUserName;
        }

        public void setCreateUserName(String createUserName) {
            this.createUserName = createUserName;
        }

        public int getStartStatus() {
            return startStatus;
        }

        public void setStartStatus(int startStatus) {
            this.startStatus = startStatus;
        }
    }
}
