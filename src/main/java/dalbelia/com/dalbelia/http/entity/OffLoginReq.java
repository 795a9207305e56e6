/*
 * Pairs an int uid with a string registrationId, a field LoginReq also carries. It has no base
 * class and no validation.
 */
package dalbelia.com.dalbelia.http.entity;

public class OffLoginReq {
    private int uid;
    private String registrationId;

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getRegistrationId() {
        return registrationId;
    }

    public void setRegistrationId(String registrationId) {
        this.registrationId = registrationId;
    }
}
