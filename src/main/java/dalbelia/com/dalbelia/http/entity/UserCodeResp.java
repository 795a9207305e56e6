/*
 * Holds a reply carrying a single qRCodePath string. The getter is spelled getqRCodePath and the
 * setter setQRCodePath.
 */
package dalbelia.com.dalbelia.http.entity;

import dalbelia.com.dalbelia.http.CommonResponse;

public class UserCodeResp extends CommonResponse {
    private String qRCodePath;

    public String getqRCodePath() {
        return qRCodePath;
    }

    public void setQRCodePath(String qRCodePath) {
        this.qRCodePath = qRCodePath;
    }
}
