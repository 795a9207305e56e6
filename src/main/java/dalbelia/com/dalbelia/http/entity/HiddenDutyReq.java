/*
 * Four String filters with plain accessors and no BaseReq parent; any of them may stay null.
 */
package dalbelia.com.dalbelia.http.entity;

/**
 * 区域 / 问题性质 / 责任人请求
 */
public class HiddenDutyReq {
    private String areaId;
    /**
     * type is text, so an unset value reads null; its values are not defined here.
     */
    private String type;
    private String subCompanyId;
    private String parentId;

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSubCompanyId() {
        return subCompanyId;
    }

    public void setSubCompanyId(String subCompanyId) {
        this.subCompanyId = subCompanyId;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }
}
