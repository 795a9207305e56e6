/*
 * Paged member query that adds company, sub-company, department and paging ints, plus a name
 * filter string, to BaseReq.
 */
package dalbelia.com.dalbelia.http.entity;

/**
 * 人员管理-部门人员请求
 */
public class UserListReq extends BaseReq {

    private int companyId;
    private int subCompanyId;
    /**
     * isSubCompany is an int, not a boolean. Every int here defaults to 0 when never set, so an
     * unset field reads the same as an explicit 0.
     */
    private int isSubCompany;
    /**
     * deptIds holds a single int despite its plural name.
     */
    private int deptIds;
    private int page;
    /**
     * rows here is an int paging value, separate from the rows list in UserListResp.
     */
    private int rows;
    private String name;

    public int getCompanyId() {
        return companyId;
    }

    public void setCompanyId(int companyId) {
        this.companyId = companyId;
    }

    public int getSubCompanyId() {
        return subCompanyId;
    }

    public void setSubCompanyId(int subCompanyId) {
        this.subCompanyId = subCompanyId;
    }

    public int getIsSubCompany() {
        return isSubCompany;
    }

    public void setIsSubCompany(int isSubCompany) {
        this.isSubCompany = isSubCompany;
    }

    public int getDeptIds() {
        return deptIds;
    }

    public void setDeptIds(int deptIds) {
        this.deptIds = deptIds;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getRows() {
        return rows;
    }

    public void setRows(int rows) {
        this.rows = rows;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
