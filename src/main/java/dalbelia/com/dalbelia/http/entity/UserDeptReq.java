/*
 * Department list request that adds id, companyId, subCompanyId and level, all strings, to the
 * fields inherited from BaseReq.
 */
package dalbelia.com.dalbelia.http.entity;

/**
 * 人员管理-部门列表请求（level：1-一级部门，2-下级部门）
 */
public class UserDeptReq extends BaseReq {

    private String id;
    private String companyId;
    private String subCompanyId;
    /**
     * level is a string, so pass "1" or "2", not an int; any field left unset stays null.
     */
    private String level;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }
}
