/*
 * Result bean for a live list. rows holds one RowsBean per entry with its code, liveSer value,
 * image, name, start and end times and an int status. Unlike the other Resp classes in this
 * document it does not extend CommonResponse, so it inherits nothing from that class.
 */
package dalbelia.com.dalbelia.http.entity;

import java.util.List;

/**
 * 直播列表
 */
public class TrainLiveResp {
    /**
     * Named rows rather than data; null until setRows runs.
     */
    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    public static class RowsBean {
        private String liveCode;
        private String liveSer;
        /**
         * liveImg is kept as the string it was given; nothing here loads or checks it.
         */
        private String liveImg;
        private String liveName;
        private String startTime;
        private String endTime;
        /**
         * status is an int code that reads 0 when never set.
         */
        private int status;

        public String getLiveCode() {
            return liveCode;
        }

        public void setLiveCode(String liveCode) {
            this.liveCode = liveCode;
        }

        public String getLiveSer() {
            return liveSer;
        }

        public void setLiveSer(String liveSer) {
            this.liveSer = liveSer;
        }

        public String getLiveImg() {
            return liveImg;
        }

        public void setLiveImg(String liveImg) {
            this.liveImg = liveImg;
        }

        public String getLiveName() {
            return liveName;
        }

        public void setLiveName(String liveName) {
            this.liveName = liveName;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
