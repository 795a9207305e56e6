/*
 * BaseReq subclass with birthday, phone and email strings; any field left unset stays null.
 */
package dalbelia.com.dalbelia.http.entity;

/**
 * 修改用户信息：生日、电话、邮箱，只填所改的一项
 */
public class UserInfoReq extends BaseReq {
    private String birthday;
    /**
     * AppUtils.checkPhone and checkEmail can validate these values before they are set; both
     * reject null.
     */
    private String phone;
    private String email;

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
