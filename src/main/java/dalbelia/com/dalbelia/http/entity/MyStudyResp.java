/*
 * Holds one reply that lists courses tied to the user's study, on top of the fields CommonResponse
 * supplies. The reply keeps a list of DataListBean entries. Each entry is a flat record of course
 * figures and learning times, reached only through getters and setters that store and return
 * values unchanged. Nothing here checks, converts or orders the entries.
 */
package dalbelia.com.dalbelia.http.entity;

import dalbelia.com.dalbelia.http.CommonResponse;

import java.util.List;

public class MyStudyResp extends CommonResponse {

    /**
     * Stays null until setDataList is called, so callers should allow for null as well as an empty
     * list.
     */
    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    /**
     * One course entry. Counts and ids are int, so an absent value reads as 0 rather than null,
     * while text fields read as null.
     */
    public static class DataListBean {

        private int CollectUserCount;
        private float CourseCommentScore;
        private int CourseCommentUserCount;
        private int CourseId;
        private String CourseName;
        private String FrontImg;
        /**
         * Declared as Object, so it holds whatever value was set, with no typing or conversion.
         * Callers must check its runtime type before using it.
         */
        private Object IsCollect;
        private int LearnUserCount;
        private int WareCount;
        private String externalId;
        private String dataSources;
        /**
         * The three learning times are kept as raw strings; nothing here parses them or checks
         * their format.
         */
        private String startLearnTime;
        private String endLearnTime;
        private String lastLearnTime;
        /**
         * An int that stays at 0 until set; this class does not define which values mean a
         * finished course.
         */
        private int isFinished;

        public String getExternalId() {
            return externalId;
        }

        public void setExternalId(String externalId) {
            this.externalId = externalId;
        }

        public String getDataSources() {
            return dataSources;
        }

        public void setDataSources(String dataSources) {
            this.dataSources = dataSources;
        }

        public String getStartLearnTime() {
            return startLearnTime;
        }

        public void setStartLearnTime(String startLearnTime) {
            this.startLearnTime = startLearnTime;
        }

        public String getEndLearnTime() {
            return endLearnTime;
        }

        public void setEndLearnTime(String endLearnTime) {
            this.endLearnTime = endLearnTime;
        }

        public String getLastLearnTime() {
            return lastLearnTime;
        }

        public void setLastLearnTime(String lastLearnTime) {
            this.lastLearnTime = lastLearnTime;
        }

        public int getIsFinished() {
            return isFinished;
        }

        public void setIsFinished(int isFinished) {
            this.isFinished = isFinished;
        }

        public String getCourseName() {
            return CourseName;
        }

        public void setCourseName(String courseName) {
            CourseName = courseName;
        }

        /**
         * Returns the float field widened to double, so float rounding can show: 4.5f reads back
         * as 4.5, but 4.1f reads back as 4.099999904632568. The setter still takes a float.
         */
        public double getCourseCommentScore() {
            return CourseCommentScore;
        }

        public void setCourseCommentScore(float courseCommentScore) {
            CourseCommentScore = courseCommentScore;
        }

        public int getLearnUserCount() {
            return LearnUserCount;
        }

        public void setLearnUserCount(int learnUserCount) {
            LearnUserCount = learnUserCount;
        }

        public int getCollectUserCount() {
            return CollectUserCount;
        }

        public void setCollectUserCount(int collectUserCount) {
            CollectUserCount = collectUserCount;
        }

        public int getCourseCommentUserCount() {
            return CourseCommentUserCount;
        }

        public void setCourseCommentUserCount(int courseCommentUserCount) {
            CourseCommentUserCount = courseCommentUserCount;
        }

        public int getWareCount() {
            return WareCount;
        }

        public void setWareCount(int wareCount) {
            WareCount = wareCount;
        }

        public int getCourseId() {
            return CourseId;
        }

        public void setCourseId(int courseId) {
            CourseId = courseId;
        }

        public Object getIsCollect() {
            return IsCollect;
        }

        public void setIsCollect(Object isCollect) {
            IsCollect = isCollect;
        }

        public String getFrontImg() {
            return FrontImg;
        }

        public void setFrontImg(String frontImg) {
            FrontImg = frontImg;
        }
    }
}
