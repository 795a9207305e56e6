/*
 * Learning-plan course response: plan id, stage id, overall progress, a passDuration flag and a
 * course list, each entry a DataBean with id, name, frontImage, progressPercent and two display
 * strings. Everything is set and read through plain accessors, with no derived values.
 */
package dalbelia.com.dalbelia.http.entity;

import dalbelia.com.dalbelia.http.CommonResponse;
import java.util.List;

public class EduCourseResp extends CommonResponse {

    private int learnPlanId;
    private int stageId;
    /**
     * A double, while each course's progressPercent is an int; nothing here derives one from the
     * other or from the course list.
     */
    private double overallProgress;
    /**
     * A primitive boolean, so it reads false until set; its getter uses the is-prefix bean form.
     */
    private boolean passDuration;
    /**
     * Null until set; the getter hands out the stored list itself, so changes made through it
     * affect this object.
     */
    private List<DataBean> courseList;

    public int getLearnPlanId() {
        return learnPlanId;
    }

    public void setLearnPlanId(int learnPlanId) {
        this.learnPlanId = learnPlanId;
    }

    public int getStageId() {
        return stageId;
    }

    public void setStageId(int stageId) {
        this.stageId = stageId;
    }

    public double getOverallProgress() {
        return overallProgress;
    }

    public void setOverallProgress(double overallProgress) {
        this.overallProgress = overallProgress;
    }

    public boolean isPassDuration() {
        return passDuration;
    }

    public void setPassDuration(boolean passDuration) {
        this.passDuration = passDuration;
    }

    public List<DataBean> getCourseList() {
        return courseList;
    }

    public void setCourseList(List<DataBean> courseList) {
        this.courseList = courseList;
    }

    public static class DataBean {

        private int id;
        private String name;
        private String frontImage;
        /**
         * A whole-number percent; no 0 to 100 range is enforced here.
         */
        private int progressPercent;
        /**
         * durationStr and studyStr are strings stored and returned as given, not computed.
         */
        private String durationStr;
        private String studyStr;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getFrontImage() {
            return frontImage;
        }

        public void setFrontImage(String frontImage) {
            this.frontImage = frontImage;
        }

        public int getProgressPercent() {
            return progressPercent;
        }

        public void setProgressPercent(int progressPercent) {
            this.progressPercent = progressPercent;
        }

        public String getDurationStr() {
            return durationStr;
        }

        public void setDurationStr(String durationStr) {
            this.durationStr = durationStr;
        }

        public String getStudyStr() {
            return studyStr;
        }

        public void setStudyStr(String studyStr) {
            this.studyStr = studyStr;
        }
    }
}
