/*
 * userId is a boxed Integer, so a payload lacking it yields null rather than 0.
 */
package dalbelia.com.dalbelia.http.entity;

/**
 * 二维码内容：学员码带 userId
 */
public class CodeResultResp {
    private Integer userId;

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }
}
