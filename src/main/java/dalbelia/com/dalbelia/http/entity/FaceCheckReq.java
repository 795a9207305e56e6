/*
 * Face check request carrying relation, ware and course ids, a source and a baseStr payload, all
 * as strings; it inherits from BaseReq and does no checks.
 */
package dalbelia.com.dalbelia.http.entity;

public class FaceCheckReq extends BaseReq {

    private String relationId;
    private String wareId;
    /**
     * The course id is a String here, while EvaluateReq and GetCourseCommentReq hold courseId as
     * an int, so values may need converting between them.
     */
    private String courseId;
    private String source;
    /**
     * Stored exactly as given, with no length or format check.
     */
    private String baseStr;

    public String getRelationId() {
        return relationId;
    }

    public void setRelationId(String relationId) {
        this.relationId = relationId;
    }

    public String getWareId() {
        return wareId;
    }

    public void setWareId(String wareId) {
        this.wareId = wareId;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getBaseStr() {
        return baseStr;
    }

    public void setBaseStr(String baseStr) {
        this.baseStr = baseStr;
    }
}
