/*
 * Request with an int courseId and an int uid. It does not extend BaseReq, and both ints read 0
 * until set.
 */
package dalbelia.com.dalbelia.http.entity;

/**
 * 取消收藏课程请求
 */
public class UnCollectReq {
    private int courseId;
    private int uid;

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
