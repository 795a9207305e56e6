/*
 * Carries the fields of a login request as a mutable bean: five strings are set one by one through
 * setters and read back through getters. Nothing is validated, so any field left unset stays null.
 */
package dalbelia.com.dalbelia.http.entity;

public class LoginReq {
    private String userName;
    private String domain;
    private String pwd;
    /**
     * Held as an opaque string; OffLoginReq carries a field of the same name alongside its uid.
     */
    private String registrationId;
    private String type;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getDomain() {
        return domain;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public String getRegistrationId() {
        return registrationId;
    }

    public void setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
