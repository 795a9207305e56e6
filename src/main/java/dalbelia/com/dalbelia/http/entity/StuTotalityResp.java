/*
 * Holds a reply with a list of per-person study summaries, on top of the fields CommonResponse
 * supplies. Each DataBean keeps identity fields (name, department, post) and a set of study
 * figures, with getters and setters that store and return values as they are. Every figure, counts
 * and rates included, is a String, so any arithmetic or formatting falls to the caller.
 */
package dalbelia.com.dalbelia.http.entity;

import dalbelia.com.dalbelia.http.CommonResponse;

import java.util.List;

public class StuTotalityResp extends CommonResponse {

    /**
     * Null until setData is called.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Every field is a String and defaults to null, so a missing figure reads as null rather than
     * 0. Callers must parse numbers themselves and handle a failed parse.
     */
    public static class DataBean {
        private String name;
        private String deptName;
        private String postName;
        private String finishCourse;
        /**
         * The field is named getCredit, which is why its accessors read getGetCredit and
         * setGetCredit.
         */
        private String getCredit;
        private String totalStuTime;
        /**
         * The three BySign fields pair with getCredit, totalStuTime and finishCourse but are
         * stored separately; nothing here relates or adds the two sets.
         */
        private String getCreditBySign;
        private String totalStuTimeBySign;
        private String finishCourseBySign;
        private String passExamRate;
        private String attendExamCounts;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDeptName() {
            return deptName;
        }

        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }

        public String getPostName() {
            return postName;
        }

        public void setPostName(String postName) {
            this.postName = postName;
        }

        public String getFinishCourse() {
            return finishCourse;
        }

        public void setFinishCourse(String finishCourse) {
            this.finishCourse = finishCourse;
        }

        public String getGetCredit() {
            return getCredit;
        }

        public void setGetCredit(String getCredit) {
            this.getCredit = getCredit;
        }

        public String getTotalStuTime() {
            return totalStuTime;
        }

        public void setTotalStuTime(String totalStuTime) {
            this.totalStuTime = totalStuTime;
        }

        public String getGetCreditBySign() {
            return getCreditBySign;
        }

        public void setGetCreditBySign(String getCreditBySign) {
            this.getCreditBySign = getCreditBySign;
        }

        public String getTotalStuTimeBySign() {
            return totalStuTimeBySign;
        }

        public void setTotalStuTimeBySign(String totalStuTimeBySign) {
            this.totalStuTimeBySign = totalStuTimeBySign;
        }

        public String getFinishCourseBySign() {
            return finishCourseBySign;
        }

        public void setFinishCourseBySign(String finishCourseBySign) {
            this.finishCourseBySign = finishCourseBySign;
        }

        public String getPassExamRate() {
            return passExamRate;
        }

        public void setPassExamRate(String passExamRate) {
            this.passExamRate = passExamRate;
        }

        public String getAttendExamCounts() {
            return attendExamCounts;
        }

        public void setAttendExamCounts(String attendExamCounts) {
            this.attendExamCounts = attendExamCounts;
        }
    }
}
