/*
 * Plain request, not based on BaseReq, carrying a uid, an id, a description text and an image
 * string.
 */
package dalbelia.com.dalbelia.http.entity;

/**
 * 提交整改请求
 */
public class SubmitAfterReq {
    private int uid;
    private int id;
    private String afterDes;
    /**
     * imageStr is a single String, so any number of images must be packed into that one value; it
     * is null when not set.
     */
    private String imageStr;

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

    public String getAfterDes() {
        return afterDes;
    }

    public void setAfterDes(String afterDes) {
        this.afterDes = afterDes;
    }

    public String getImageStr() {
        return imageStr;
    }

    public void setImageStr(String imageStr) {
        this.imageStr = imageStr;
    }
}
