/*
 * Inherits domain, codon and uid from BaseReq and adds the old and new password as plain strings.
 */
package dalbelia.com.dalbelia.http.entity;

public class ChangePwdReq extends BaseReq {
    private String oldPwd;
    private String pwd;

    public String getOldPwd() {
        return oldPwd;
    }

    public void setOldPwd(String oldPwd) {
        this.oldPwd = oldPwd;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }
}
