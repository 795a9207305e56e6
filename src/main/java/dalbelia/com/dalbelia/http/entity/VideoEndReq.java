/*
 * Holds every field of VideoStartReq with the same names and types, plus progress, allprogress and
 * wareRecordId. An end request can therefore be filled by copying the start request's values and
 * adding those three. Like VideoStartReq, it does not extend BaseReq and carries uid itself.
 */
package dalbelia.com.dalbelia.http.entity;

/**
 * 课件结束学习请求
 */
public class VideoEndReq {
    private int uid;
    private int tid;
    private int courseId;
    private int wareId;
    private int wareType;
    /**
     * progress and allprogress are strings, so numeric values must be converted first; AppUtils.m2
     * is one way, turning 0.5 into "0.50".
     */
    private String progress;
    private String allprogress;
    private int sectionId;
    /**
     * source and wareType are int codes that read 0 when never set.
     */
    private int source;
    private String relationId;
    private String relationName;
    /**
     * wareRecordId is a boxed Integer, unlike the int fields, so it can stay null. Unboxing it
     * into an int while it is null throws NullPointerException.
     */
    private Integer wareRecordId;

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

    public String getProgress() {
        return progress;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public String getAllprogress() {
        return allprogress;
    }

    public void setAllprogress(String allprogress) {
        this.allprogress = allprogress;
    }

    public int getSectionId() {
        return sectionId;
    }

    public void setSectionId(int sectionId) {
        this.sectionId = sectionId;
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

    public Integer getWareRecordId() {
        return wareRecordId;
    }

    public void setWareRecordId(Integer wareRecordId) {
        this.wareRecordId = wareRecordId;
    }

}
