/*
 * Carries uid and a category id, both ints set by the caller since it does not extend BaseReq.
 */
package dalbelia.com.dalbelia.http.entity;

/**
 * 子分类请求
 */
public class CourseDetailReq {
    private int uid;
    private int id;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

}
