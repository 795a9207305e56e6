/*
 * Holds a course list with three top-level fields (status, exam name and duration) plus a list of
 * AppMatchCourseListBean entries, one per course. It does not extend CommonResponse, so it carries
 * only its own fields. Setters store references as given and the list is not copied, so later
 * changes to the caller's list show through getAppMatchCourseList.
 */
package dalbelia.com.dalbelia.http.entity;

import java.util.List;

/**
 * 赛程的课程；courseStudiedStatus 2 为课程已学完
 */
public class MatchCourseInfoResp {
    /**
     * A primitive int, so an instance built without setting it reads 0, not 2.
     */
    private int courseStudiedStatus;
    private String examName;
    private int duration;
    /**
     * Null until set, so callers iterating it must guard against null as well as an empty list.
     */
    private List<AppMatchCourseListBean> appMatchCourseList;

    public int getCourseStudiedStatus() {
        return courseStudiedStatus;
    }

    public void setCourseStudiedStatus(int courseStudiedStatus) {
        this.courseStudiedStatus = courseStudiedStatus;
    }

    public String getExamName() {
        return examName;
    }

    public void setExamName(String examName) {
        this.examName = examName;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public List<AppMatchCourseListBean> getAppMatchCourseList() {
        return appMatchCourseList;
    }

    public void setAppMatchCourseList(List<AppMatchCourseListBean> appMatchCourseList) {
        this.appMatchCourseList = appMatchCourseList;
    }

    /**
     * Static nested class, so an entry can be created without an outer MatchCourseInfoResp
     * instance.
     */
    public static class AppMatchCourseListBean {
        private int courseId;
        private String courseName;
        private String frontImage;
        /**
         * Held as a String while courseId is an int, so comparing it with numeric ids needs an
         * explicit conversion.
         */
        private String relationId;
        private String externalId;
        private String dataSources;
        /**
         * An int, so fractional values cannot be stored; it reads 0 when unset.
         */
        private int process;
        /**
         * Kept as a raw string; no date parsing or format check happens in this class.
         */
        private String createTime;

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

        public String getFrontImage() {
            return frontImage;
        }

        public void setFrontImage(String frontImage) {
            this.frontImage = frontImage;
        }

        public String getRelationId() {
            return relationId;
        }

        public void setRelationId(String relationId) {
            this.relationId = relationId;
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

        public int getProcess() {
            return process;
        }

        public void setProcess(int process) {
            this.process = process;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
