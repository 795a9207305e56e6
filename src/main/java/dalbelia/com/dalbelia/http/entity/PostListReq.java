/*
 * Adds companyId, subCompanyId and isSubCompany to BaseReq's fields. All three are strings, unlike
 * the int company ids in MyTestResp, so numbers must be turned into text before setting them, and
 * unset fields read null, not 0.
 */
package dalbelia.com.dalbelia.http.entity;

/**
 * 人员管理-岗位/角色列表请求
 */
public class PostListReq extends BaseReq {

    private String companyId;
    private String subCompanyId;
    private String isSubCompany;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getSubCompanyId() {
        return subCompanyId;
    }

    public void setSubCompanyId(String subCompanyId) {
        this.subCompanyId = subCompanyId;
    }

    public String getIsSubCompany() {
        return isSubCompany;
    }

    public void setIsSubCompany(String isSubCompany) {
        this.isSubCompany = isSubCompany;
    }
}
