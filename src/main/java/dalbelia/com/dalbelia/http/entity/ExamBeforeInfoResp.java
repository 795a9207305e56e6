/*
 * Extends CommonResponse with one DataBean of exam details and three int fields. All of them read
 * 0 or null until set, and the class never compares testTimes with allowTimes, so any check of how
 * many attempts remain belongs to the caller.
 */
package dalbelia.com.dalbelia.http.entity;

import dalbelia.com.dalbelia.http.CommonResponse;

public class ExamBeforeInfoResp extends CommonResponse {

    private DataBean data;
    /**
     * allowTimes and testTimes are plain ints with no bounds enforced; subtracting one from the
     * other gives a negative result if testTimes ever exceeds allowTimes.
     */
    private int allowTimes;
    private int testTimes;
    private int isAttend;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getAllowTimes() {
        return allowTimes;
    }

    public void setAllowTimes(int allowTimes) {
        this.allowTimes = allowTimes;
    }

    public int getTestTimes() {
        return testTimes;
    }

    public void setTestTimes(int testTimes) {
        this.testTimes = testTimes;
    }

    public int getIsAttend() {
        return isAttend;
    }

    public void setIsAttend(int isAttend) {
        this.isAttend = isAttend;
    }

    /**
     * Fields start with capital letters, except isAutoMarking, while the accessors use camel case,
     * so the setters assign without this. wherever the parameter differs in case from the field.
     */
    public static class DataBean {
        private int Duration;
        private int isAutoMarking;
        private String ExamRuleList;
        private String ExamTitle;
        private int RemainingTime;
        /**
         * Begin and end times are kept as Strings; nothing here parses them or checks that the
         * begin time comes before the end time.
         */
        private String ExamBegintime;
        private String ExamEndTime;

        public String getExamEndTime() {
            return ExamEndTime;
        }

        public void setExamEndTime(String examEndTime) {
            ExamEndTime = examEndTime;
        }

        /**
         * Declared after the end-time accessors, which has no effect on behaviour; like Duration
         * and RemainingTime it is a bare int whose unit this class does not fix.
         */
        private int ExamLength;

        public String getExamTitle() {
            return ExamTitle;
        }

        public void setExamTitle(String examTitle) {
            ExamTitle = examTitle;
        }

        public String getExamBegintime() {
            return ExamBegintime;
        }

        public void setExamBegintime(String examBegintime) {
            ExamBegintime = examBegintime;
        }

        public int getRemainingTime() {
            return RemainingTime;
        }

        public void setRemainingTime(int remainingTime) {
            RemainingTime = remainingTime;
        }

        public int getDuration() {
            return Duration;
        }

        public void setDuration(int duration) {
            Duration = duration;
        }

        public int getIsAutoMarking() {
            return isAutoMarking;
        }

        public void setIsAutoMarking(int isAutoMarking) {
            this.isAutoMarking = isAutoMarking;
        }

        public String getExamRuleList() {
            return ExamRuleList;
        }

        public void setExamRuleList(String examRuleList) {
            ExamRuleList = examRuleList;
        }

        public int getExamLength() {
            return ExamLength;
        }

        public void setExamLength(int examLength) {
            ExamLength = examLength;
        }
    }
}
