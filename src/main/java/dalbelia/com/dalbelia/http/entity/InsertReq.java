/*
 * Add-person request gathering company id, user name and name, id card, sex, birthday, department,
 * post, manager flag and role ids. Every field is a String stored as given; there is no format,
 * length or required-field check.
 */
package dalbelia.com.dalbelia.http.entity;

/**
 * 人员管理-添加人员请求（isManager：1-是，2-否；roleIds 逗号分隔）
 */
public class InsertReq extends BaseReq {

    private String companyId;
    private String userName;
    private String name;
    private String idCard;
    private String sex;
    /**
     * The birthday is text, so its date format is whatever the caller writes.
     */
    private String birthDay;
    private String deptId;
    private String postId;
    /**
     * Kept as text, so the codes are passed as strings rather than ints.
     */
    private String isManager;
    /**
     * One string for all roles; for example, roles 4, 7 and 9 would be set as "4,7,9". The class
     * does not split or validate it.
     */
    private String roleIds;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getBirthDay() {
        return birthDay;
    }

    public void setBirthDay(String birthDay) {
        this.birthDay = birthDay;
    }

    public String getDeptId() {
        return deptId;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public String getPostId() {
        return postId;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public String getIsManager() {
        return isManager;
    }

    public void setIsManager(String isManager) {
        this.isManager = isManager;
    }

    public String getRoleIds() {
        return roleIds;
    }

    public void setRoleIds(String roleIds) {
        this.roleIds = roleIds;
    }
}
