/*
 * Adds qid to the inherited BaseReq fields; left unset, it serializes as 0.
 */
package dalbelia.com.dalbelia.http.entity;

/**
 * 扫码查询用户：qid 被查询的用户
 */
public class CheckUserReq extends BaseReq {
    private int qid;

    public int getQid() {
        return qid;
    }

    public void setQid(int qid) {
        this.qid = qid;
    }
}
