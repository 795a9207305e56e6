/*
 * Adds a single int, messageIds, to the inherited BaseReq fields; left unset it is 0.
 */
package dalbelia.com.dalbelia.http.entity;

public class DelateMessageReq extends BaseReq {
    private int messageIds;

    public int getMessageIds() {
        return messageIds;
    }

    public void setMessageIds(int messageIds) {
        this.messageIds = messageIds;
    }
}
