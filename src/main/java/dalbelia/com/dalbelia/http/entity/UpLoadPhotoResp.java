/*
 * Response that adds one string field, photo, to CommonResponse; photo stays null until setPhoto
 * runs.
 */
package dalbelia.com.dalbelia.http.entity;

import dalbelia.com.dalbelia.http.CommonResponse;

public class UpLoadPhotoResp extends CommonResponse {
    private String photo;

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }
}
