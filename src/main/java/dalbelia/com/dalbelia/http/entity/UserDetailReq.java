/*
 * BaseReq subclass adding one int, qid, which has only a getter.
 */
package dalbelia.com.dalbelia.http.entity;

public class UserDetailReq extends BaseReq {

    private int qid;

    public int getQid() {
        return qid;
    }
}
