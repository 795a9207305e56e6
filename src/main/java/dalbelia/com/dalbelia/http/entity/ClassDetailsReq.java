/*
 * Not a BaseReq subclass, so uid has to be set by hand and no domain or codon is included.
 */
package dalbelia.com.dalbelia.http.entity;

/**
 * 课程详情请求
 */
public class ClassDetailsReq {
    private int source;
    /**
     * relationId is a String while courseId is an int, so the two ids are not interchangeable
     * without conversion.
     */
    private String relationId;
    private int courseId;
    private int uid;

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public String getRelationId() {
        return relationId;
    }

    public void setRelationId(String relationId) {
        this.relationId = relationId;
    }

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

}
