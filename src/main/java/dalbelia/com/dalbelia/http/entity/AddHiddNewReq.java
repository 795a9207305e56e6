/*
 * Request bean with the thirteen AddHiddReq fields under the same names and types plus
 * afterImageStr, afterDes and score. It does not extend BaseReq, so domain and codon are not part
 * of it and uid must be set by the caller.
 */
package dalbelia.com.dalbelia.http.entity;

/**
 * 上报隐患并当场整改的请求
 */
public class AddHiddNewReq {
    /**
     * Unset int fields such as userId, state and uid serialize as 0, while unset String fields
     * stay null, which fastjson leaves out of the JSON by default.
     */
    private int userId;
    private String address;
    /**
     * findDate and deadline are plain strings; no date format is checked here.
     */
    private String findDate;
    private String descr;
    private int state;
    private String imageStr;
    /**
     * uid and userId are separate fields and neither is derived from the other.
     */
    private int uid;
    private String id;
    private String areaId;
    private String propertyId;
    private String dutyUserId;
    private String dutyUserName;
    private String deadline;
    /**
     * afterImageStr and afterDes parallel imageStr and descr.
     */
    private String afterImageStr;
    private String afterDes;
    /**
     * score is a String, so any numeric check is left to whoever sets it.
     */
    private String score;

    /**
     * fastjson builds JSON keys from getter names, so renaming a getter below changes the key
     * sent.
     */
    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getFindDate() {
        return findDate;
    }

    public void setFindDate(String findDate) {
        this.findDate = findDate;
    }

    public String getDescr() {
        return descr;
    }

    public void setDescr(String descr) {
        this.descr = descr;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getImageStr() {
        return imageStr;
    }

    public void setImageStr(String imageStr) {
        this.imageStr = imageStr;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getPropertyId() {
        return propertyId;
    }

    public void setPropertyId(String propertyId) {
        this.propertyId = propertyId;
    }

    public String getDutyUserId() {
        return dutyUserId;
    }

    public void setDutyUserId(String dutyUserId) {
        this.dutyUserId = dutyUserId;
    }

    public String getDutyUserName() {
        return dutyUserName;
    }

    public void setDutyUserName(String dutyUserName) {
        this.dutyUserName = dutyUserName;
    }

    public String getDeadline() {
        return deadline;
    }

    public void setDeadline(String deadline) {
        this.deadline = deadline;
    }

    public String getAfterImageStr() {
        return afterImageStr;
    }

    public void setAfterImageStr(String afterImageStr) {
        this.afterImageStr = afterImageStr;
    }

    public String getAfterDes() {
        return afterDes;
    }

    public void setAfterDes(String afterDes) {
        this.afterDes = afterDes;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }
}
