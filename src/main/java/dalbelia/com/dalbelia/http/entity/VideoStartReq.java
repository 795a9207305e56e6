/*
 * Request holding the ids of one study session: uid, tid, courseId, sectionId, wareId, wareType
 * and source as ints, and relationId and relationName as strings. It does not extend BaseReq, and
 * VideoEndReq repeats all of these fields.
 */
package dalbelia.com.dalbelia.http.entity;

/**
 * 课件开始学习请求
 */
public class VideoStartReq {
    private int uid;
    private int tid;
    /**
     * The int ids default to 0, so a forgotten setter reads 0 instead of failing.
     */
    private int courseId;
    private int sectionId;
    private int wareId;
    private int wareType;
    private int source;
    /**
     * relationId is a string while the other ids are ints; relationId and relationName stay null
     * when unset.
     */
    private String relationId;
    private String relationName;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getTid() {
        return tid;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public int getSectionId() {
        return sectionId;
    }

    public void setSectionId(int sectionId) {
        this.sectionId = sectionId;
    }

    public int getWareId() {
        return wareId;
    }

    public void setWareId(int wareId) {
        this.wareId = wareId;
    }

    public int getWareType() {
        return wareType;
    }

    public void setWareType(int wareType) {
        this.wareType = wareType;
    }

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

    public String getRelationName() {
        return relationName;
    }

    public void setRelationName(String relationName) {
        this.relationName = relationName;
    }

}
