/*
 * No BaseReq parent: uid is set by the caller and the photo id is a String, passed on as given.
 */
package dalbelia.com.dalbelia.http.entity;

/**
 * 删除培训照片请求
 */
public class DeletePhotoReq {
    private int uid;
    private String id;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
