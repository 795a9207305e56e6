/*
 * Holds a uid and a record id, both ints that read 0 until set; there is no BaseReq parent.
 */
package dalbelia.com.dalbelia.http.entity;

/**
 * 隐患详情 / 删除请求
 */
public class HiddDetailReq {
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
