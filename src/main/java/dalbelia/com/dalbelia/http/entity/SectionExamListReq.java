/*
 * Plain holder, not based on BaseReq, with a courseId, a uid and a recordId.
 */
package dalbelia.com.dalbelia.http.entity;

/**
 * 章节考试列表请求
 */
public class SectionExamListReq {
    private int courseId;
    private int uid;
    /**
     * recordId is a String while courseId and uid are ints, so it is null rather than 0 when
     * unset.
     */
    private String recordId;

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

}
