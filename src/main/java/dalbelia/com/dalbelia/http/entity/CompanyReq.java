/*
 * Holds only a url string, with no BaseReq fields added.
 */
package dalbelia.com.dalbelia.http.entity;

public class CompanyReq {
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
