/*
 * Holds the result of a login on top of what CommonResponse declares: user and organisation
 * fields, each with a plain getter and setter. The numeric fields are primitive int, so any that
 * are not set read as 0. The two attendance fields are Integer and read null until set, which lets
 * callers tell an absent value from zero.
 */
package dalbelia.com.dalbelia.http.entity;

import dalbelia.com.dalbelia.http.CommonResponse;

public class LoginResp extends CommonResponse {
    private int uid;
    private String name;
    /**
     * An int flag, not a boolean, so callers compare it against numbers.
     */
    private int isManager;
    private String deptName;
    private String photo;
    private int tid;
    private String codon;
    private int subCompanyId;
    /**
     * Integer rather than int. Unboxing a null here, for example in an int comparison, throws
     * NullPointerException.
     */
    private Integer attendanceFlag;
    private Integer attendancePowerFlag;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getIsManager() {
        return isManager;
    }

    public void setIsManager(int isManager) {
        this.isManager = isManager;
    }

    public String getDeptName() {
        return deptName;
    }

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public int getTid() {
        return tid;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }

    public String getCodon() {
        return codon;
    }

    public void setCodon(String codon) {
        this.codon = codon;
    }

    public int getSubCompanyId() {
        return subCompanyId;
    }

    public void setSubCompanyId(int subCompanyId) {
        this.subCompanyId = subCompanyId;
    }

    public Integer getAttendanceFlag() {
        return attendanceFlag;
    }

    public void setAttendanceFlag(Integer attendanceFlag) {
        this.attendanceFlag = attendanceFlag;
    }

    public Integer getAttendancePowerFlag() {
        return attendancePowerFlag;
    }

    public void setAttendancePowerFlag(Integer attendancePowerFlag) {
        this.attendancePowerFlag = attendancePowerFlag;
    }
}
