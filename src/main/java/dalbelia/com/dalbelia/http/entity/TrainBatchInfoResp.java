/*
 * Response wrapping one DataBean that describes a training batch, with its name and time span, a
 * join count, a title with pass and attempt rules, total period and duration values, and a list of
 * course strings. data is null until set, and the list is returned by reference.
 */
package dalbelia.com.dalbelia.http.entity;

import dalbelia.com.dalbelia.http.CommonResponse;
import java.util.List;

/**
 * 统计-培训班详情
 */
public class TrainBatchInfoResp extends CommonResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String batchName;
        private String beginTime;
        private String endTime;
        /**
         * realJoinNum is the only int field; every other number in this bean is held as a string.
         */
        private int realJoinNum;
        private String title;
        /**
         * passScorePercent, allowTimes and duration are strings here, while allowTimes and
         * duration are ints in SCResp's ExamVoBean, so values moved between the two need
         * converting, for example 3 to "3".
         */
        private String passScorePercent;
        private String allowTimes;
        private String duration;
        private String totalPeriod;
        /**
         * totalDurationStr is held apart from duration and totalPeriod; nothing here keeps the
         * three in step.
         */
        private String totalDurationStr;
        /**
         * courseList is null when absent rather than empty, so check it before iterating.
         */
        private List<String> courseList;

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

        public int getRealJoinNum() {
            return realJoinNum;
        }

        public void setRealJoinNum(int realJoinNum) {
            this.realJoinNum = realJoinNum;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPassScorePercent() {
            return passScorePercent;
        }

        public void setPassScorePercent(String passScorePercent) {
            this.passScorePercent = passScorePercent;
        }

        public String getAllowTimes() {
            return allowTimes;
        }

        public void setAllowTimes(String allowTimes) {
            this.allowTimes = allowTimes;
        }

        public String getDuration() {
            return duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public String getTotalPeriod() {
            return totalPeriod;
        }

        public void setTotalPeriod(String totalPeriod) {
            this.totalPeriod = totalPeriod;
        }

        public String getTotalDurationStr() {
            return totalDurationStr;
        }

        public void setTotalDurationStr(String totalDurationStr) {
            this.totalDurationStr = totalDurationStr;
        }

        public List<String> getCourseList() {
            return courseList;
        }

        public void setCourseList(List<String> courseList) {
            this.courseList = courseList;
        }
    }
}
