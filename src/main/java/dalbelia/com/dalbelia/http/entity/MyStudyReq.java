/*
 * Carries uid and learnStatus as ints and extends no class. Both read 0 until set, so an unset
 * learnStatus equals an explicit 0.
 */
package dalbelia.com.dalbelia.http.entity;

/**
 * 我的学习请求
 */
public class MyStudyReq {
    private int uid;
    private int learnStatus;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public int getLearnStatus() {
        return learnStatus;
    }

    public void setLearnStatus(int learnStatus) {
        this.learnStatus = learnStatus;
    }

}
