/*
 * Holds a list of course comments on top of CommonResponse. Each DataListBean pairs course fields
 * (id, name, front image, external id and data source) with the comment text, its score and its
 * time. Values pass straight through setters and getters with no checking. The list is shared by
 * reference and is null until set.
 */
package dalbelia.com.dalbelia.http.entity;

import dalbelia.com.dalbelia.http.CommonResponse;
import java.util.List;

/**
 * 我的评论
 */
public class MyEvaluateResp extends CommonResponse {
    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    public static class DataListBean {
        private int courseId;
        private String courseName;
        /**
         * Named frontImg here but frontImage in MatchCourseInfoResp, so code that maps both must
         * use each class's own accessor.
         */
        private String frontImg;
        private String externalId;
        private String dataSources;
        private String comment;
        /**
         * An int, so fractional scores cannot be held; an unset score reads 0.
         */
        private int commentScore;
        /**
         * A raw string with no parsing.
         */
        private String commentTime;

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

        public String getFrontImg() {
            return frontImg;
        }

        public void setFrontImg(String frontImg) {
            this.frontImg = frontImg;
        }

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

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public int getCommentScore() {
            return commentScore;
        }

        public void setCommentScore(int commentScore) {
            this.commentScore = commentScore;
        }

        public String getCommentTime() {
            return commentTime;
        }

        public void setCommentTime(String commentTime) {
            this.commentTime = commentTime;
        }

    }
}
