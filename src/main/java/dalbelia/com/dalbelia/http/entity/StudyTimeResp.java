/*
 * Response wrapping one DataBean with two study-time values; data is null until set.
 */
package dalbelia.com.dalbelia.http.entity;

import dalbelia.com.dalbelia.http.CommonResponse;

/**
 * 已学习时长：independent 自学，studyPlan 学习计划
 */
public class StudyTimeResp extends CommonResponse {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Both times are strings, so adding them together needs parsing first; their unit and
         * format are not fixed by this class.
         */
        private String independent;
        private String studyPlan;

        public String getIndependent() {
            return independent;
        }

        public void setIndependent(String independent) {
            this.independent = independent;
        }

        public String getStudyPlan() {
            return studyPlan;
        }

        public void setStudyPlan(String studyPlan) {
            this.studyPlan = studyPlan;
        }
    }
}
