/*
 * Course report result: a list of DataBean rows, one per course, each with id, name, a total
 * count, totalTime as text, and learning and completed counts. Values are stored as given, and
 * nothing here checks that the counts agree with one another.
 */
package dalbelia.com.dalbelia.http.entity;

import dalbelia.com.dalbelia.http.CommonResponse;
import java.util.List;

/**
 * 统计-课程报表
 */
public class DetailReportResp extends CommonResponse {

    /**
     * Null until set, which is a different case from a list with no rows, so readers should handle
     * both; the getter returns the stored list itself, not a copy.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private int courseId;
        private String courseName;
        private int totalNum;
        /**
         * Kept as text rather than a number, so any unit or format comes through as set.
         */
        private String totalTime;
        private int learningNum;
        /**
         * A plain int like the other counts; no relation to totalNum or learningNum is enforced.
         */
        private int completeNum;

        public int getCourseId() {
            return courseId;
        }

        public void setCourseId(int courseId) {
            this.courseId = courseId;
        }

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public int getTotalNum() {
            return totalNum;
        }

        public void setTotalNum(int totalNum) {
            this.totalNum = totalNum;
        }

        public String getTotalTime() {
            return totalTime;
        }

        public void setTotalTime(String totalTime) {
            this.totalTime = totalTime;
        }

        public int getLearningNum() {
            return learningNum;
        }

        public void setLearningNum(int learningNum) {
            this.learningNum = learningNum;
        }

        public int getCompleteNum() {
            return completeNum;
        }

        public void setCompleteNum(int completeNum) {
            this.completeNum = completeNum;
        }
    }
}
