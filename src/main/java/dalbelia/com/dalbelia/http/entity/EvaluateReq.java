/*
 * Course comment submission holding a course id, uid and tid values, a score and the comment text;
 * unlike many requests here it does not extend BaseReq.
 */
package dalbelia.com.dalbelia.http.entity;

/**
 * 课程评论请求
 */
public class EvaluateReq {
    private int courseId;
    private int uid;
    private int tid;
    /**
     * A plain int with no range check, so any value, including 0 or a negative, is kept.
     */
    private int score;
    private String comment;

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

    public int getTid() {
        return tid;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

}
