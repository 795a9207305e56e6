/*
 * Reply bean whose data object holds a type and two text fields; getData is null when the reply
 * carries no data.
 */
package dalbelia.com.dalbelia.http.entity;

import dalbelia.com.dalbelia.http.CommonResponse;

/**
 * 学习计划提醒：type 1 时弹出开通学习计划提示
 */
public class CheckStudyPlan extends CommonResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * A missing type becomes 0, so only an explicit 1 matches the case described above.
         */
        private int type;
        /**
         * contentTitle and contentTips are only stored text; nothing here formats them.
         */
        private String contentTitle;
        private String contentTips;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getContentTitle() {
            return contentTitle;
        }

        public void setContentTitle(String contentTitle) {
            this.contentTitle = contentTitle;
        }

        public String getContentTips() {
            return contentTips;
        }

        public void setContentTips(String contentTips) {
            this.contentTips = contentTips;
        }
    }
}
