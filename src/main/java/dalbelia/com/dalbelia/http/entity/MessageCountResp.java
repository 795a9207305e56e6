/*
 * Adds one unread-message count to the CommonResponse fields; it is an int that reads 0 until set.
 */
package dalbelia.com.dalbelia.http.entity;

import dalbelia.com.dalbelia.http.CommonResponse;

public class MessageCountResp extends CommonResponse {
    private int isNotReadCount;

    public int getIsNotReadCount() {
        return isNotReadCount;
    }

    public void setIsNotReadCount(int isNotReadCount) {
        this.isNotReadCount = isNotReadCount;
    }
}
