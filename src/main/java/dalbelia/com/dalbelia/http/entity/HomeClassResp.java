/*
 * Models a course list reply: a record count, a timestamp and a list of DataListBean course
 * summaries. It does not extend CommonResponse. recordCount is held apart from dataList, so it can
 * differ from the list's size, and the list is null until set. Each summary is a flat bean whose
 * accessors only read or write one field.
 */
package dalbelia.com.dalbelia.http.entity;

import java.util.List;

public class HomeClassResp {
    /**
     * Independent of dataList; nothing here keeps it equal to dataList.size().
     */
    private int recordCount;
    /**
     * A long, so values beyond the int range fit without overflow.
     */
    private long timestamp;
    private List<DataListBean> dataList;


    public int getRecordCount() {
        return recordCount;
    }

    public void setRecordCount(int recordCount) {
        this.recordCount = recordCount;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }


    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    public static class DataListBean {
        private int collectUserCount;
        private double courseCommentScore;
        private int learnUserCount;
        private int courseId;
        private int courseCommentUserCount;
        private String courseName;
        /**
         * createTime is a long here, while time fields in sibling replies are Strings, so they
         * cannot be compared without conversion.
         */
        private long createTime;
        /**
         * Typed Object instead of int, so it may hold any reference type or null; callers must
         * test its runtime type before casting.
         */
        private Object isCollect;
        private String frontImg;
        /**
         * Also typed Object, unlike the int wareCount in ClassDetailsResp; unboxing or casting it
         * without a type check can throw ClassCastException or NullPointerException.
         */
        private Object wareCount;
        /**
         * Both dataSources and externalId are Strings that are null until set; nothing in the
         * class checks them.
         */
        private String dataSources;
        private String externalId;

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

        public String getCourseName() {
            return courseName;
        }

        public void setCourseName(String courseName) {
            this.courseName = courseName;
        }

        public double getCourseCommentScore() {
            return courseCommentScore;
        }

        public void setCourseCommentScore(double courseCommentScore) {
            this.courseCommentScore = courseCommentScore;
        }

        public int getLearnUserCount() {
            return learnUserCount;
        }

        public void setLearnUserCount(int learnUserCount) {
            this.learnUserCount = learnUserCount;
        }

        public int getCollectUserCount() {
            return collectUserCount;
        }

        public void setCollectUserCount(int collectUserCount) {
            this.collectUserCount = collectUserCount;
        }

        public int getCourseId() {
            return courseId;
        }

        public void setCourseId(int courseId) {
            this.courseId = courseId;
        }

        public int getCourseCommentUserCount() {
            return courseCommentUserCount;
        }

        public void setCourseCommentUserCount(int courseCommentUserCount) {
            this.courseCommentUserCount = courseCommentUserCount;
        }


        public Object getWareCount() {
            return wareCount;
        }

        public void setWareCount(Object wareCount) {
            this.wareCount = wareCount;
        }


        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public Object getIsCollect() {
            return isCollect;
        }

        public void setIsCollect(Object isCollect) {
            this.isCollect = isCollect;
        }

        public String getFrontImg() {
            return frontImg;
        }

        public void setFrontImg(String frontImg) {
            this.frontImg = frontImg;
        }
    }
}
