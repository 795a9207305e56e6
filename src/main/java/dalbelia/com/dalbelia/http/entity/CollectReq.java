/*
 * Bean of three ints with no BaseReq parent: the caller sets uid along with courseId and tid, and
 * any left unset serializes as 0.
 */
package dalbelia.com.dalbelia.http.entity;

/**
 * 收藏课程请求
 */
public class CollectReq {
    private int courseId;
    private int uid;
    private int tid;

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

}
