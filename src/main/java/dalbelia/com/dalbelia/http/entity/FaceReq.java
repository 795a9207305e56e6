/*
 * Request carrying only a baseStr string on top of BaseReq.
 */
package dalbelia.com.dalbelia.http.entity;

public class FaceReq extends BaseReq {

    private String baseStr;

    public String getBaseStr() {
        return baseStr;
    }

    public void setBaseStr(String baseStr) {
        this.baseStr = baseStr;
    }
}
