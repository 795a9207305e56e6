/*
 * Response carrying a list of past exam records in dataList, each with the exam name, score and
 * time.
 */
package dalbelia.com.dalbelia.http.entity;

import dalbelia.com.dalbelia.http.CommonResponse;
import java.util.List;

/**
 * 考试档案
 */
public class StudyArchivesResp extends CommonResponse {
    /**
     * dataList is null when absent rather than empty.
     */
    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    public static class DataListBean {
        private String examName;
        /**
         * score and examTime are strings, so sorting or summing scores, or comparing times, needs
         * parsing outside this class.
         */
        private String score;
        private String examTime;

        public String getExamName() {
            return examName;
        }

        public void setExamName(String examName) {
            this.examName = examName;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getExamTime() {
            return examTime;
        }

        public void setExamTime(String examTime) {
            this.examTime = examTime;
        }

    }
}
