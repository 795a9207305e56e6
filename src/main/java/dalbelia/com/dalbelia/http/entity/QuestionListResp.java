/*
 * Holds a list of questionnaire entries under data and does not extend CommonResponse. Each
 * DataBean has an id, a title, begin and end times as raw strings, and two int codes, status and
 * isPeriod. The list is stored by reference and is null until set.
 */
package dalbelia.com.dalbelia.http.entity;

import java.util.List;

/**
 * 问卷列表
 */
public class QuestionListResp {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private int id;
        private String title;
        /**
         * Both times are unparsed strings, so any ordering or range check needs parsing first.
         */
        private String beginTime;
        private String endTime;
        /**
         * Neither status nor isPeriod is checked by this class, and each reads 0 when unset.
         */
        private int status;
        private int isPeriod;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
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

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getIsPeriod() {
            return isPeriod;
        }

        public void setIsPeriod(int isPeriod) {
            this.isPeriod = isPeriod;
        }
    }
}
