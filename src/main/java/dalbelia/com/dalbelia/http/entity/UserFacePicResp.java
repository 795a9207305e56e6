/*
 * Holds a reply with a judgePhoto value and a photo string.
 */
package dalbelia.com.dalbelia.http.entity;

import dalbelia.com.dalbelia.http.CommonResponse;

public class UserFacePicResp extends CommonResponse {
    /**
     * Integer rather than int, so it may be null, and unboxing a null into an int throws
     * NullPointerException.
     */
    private Integer judgePhoto;
    private String photo;

    public Integer getJudgePhoto() {
        return judgePhoto;
    }

    public void setJudgePhoto(Integer judgePhoto) {
        this.judgePhoto = judgePhoto;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }
}
