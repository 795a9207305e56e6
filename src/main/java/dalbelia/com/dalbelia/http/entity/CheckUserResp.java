/*
 * Holds one int flag with a plain getter and setter; it does not extend CommonResponse, and the
 * flag reads 0 until set.
 */
package dalbelia.com.dalbelia.http.entity;

public class CheckUserResp {
    private int isSameCompany;

    public int getIsSameCompany() {
        return isSameCompany;
    }

    public void setIsSameCompany(int isSameCompany) {
        this.isSameCompany = isSameCompany;
    }
}
