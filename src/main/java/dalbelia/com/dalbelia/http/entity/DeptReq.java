/*
 * Adds companyId and subCompanyId as strings to the BaseReq fields; either may be null, and
 * fastjson then omits it by default.
 */
package dalbelia.com.dalbelia.http.entity;

/**
 * 人员管理-组织树请求
 */
public class DeptReq extends BaseReq {

    private String companyId;
    private String subCompanyId;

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
}
