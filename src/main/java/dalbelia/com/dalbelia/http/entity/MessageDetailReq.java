/*
 * Adds the messageId of one message to the fields inherited from BaseReq.
 */
package dalbelia.com.dalbelia.http.entity;

public class MessageDetailReq extends BaseReq {
    private int messageId;

    public int getMessageId() {
        return messageId;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }
}
