/*
 * Carries uid and qid as ints and extends no class, so the object holds only these two values,
 * both 0 until set.
 */
package dalbelia.com.dalbelia.http.entity;

/**
 * 扫码查询人员的学习请求
 */
public class MyStudyForCodeReq {
    private int uid;
    private int qid;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getQid() {
        return qid;
    }

    public void setQid(int qid) {
        this.qid = qid;
    }

}
