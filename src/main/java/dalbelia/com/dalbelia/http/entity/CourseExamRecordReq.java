/*
 * Bean of four String ids with no BaseReq parent; unlike the int userId in AddHiddReq, userId here
 * is a String, so callers convert numeric ids before setting them.
 */
package dalbelia.com.dalbelia.http.entity;

/**
 * 构建课程考试记录请求
 */
public class CourseExamRecordReq {
    /**
     * recordId may be null, in which case fastjson's default settings omit it from the JSON.
     */
    private String recordId;
    private String userId;
    private String courseId;
    private String sectionId;

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getSectionId() {
        return sectionId;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

}
