/*
 * Request adding a companyId and a userName to BaseReq; companyId reads as 0 and userName as null
 * when not set.
 */
package dalbelia.com.dalbelia.http.entity;

/**
 * 人员管理-人员信息请求
 */
public class RoleInfoReq extends BaseReq {

    private int companyId;
    private String userName;

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
