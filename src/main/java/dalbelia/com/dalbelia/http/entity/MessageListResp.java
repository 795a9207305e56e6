/*
 * Holds a list of message summaries on top of CommonResponse. Each DataListBean carries an int
 * messageId, the same field MessageDetailReq holds, plus a title, a send time and a read flag. The
 * list reference is stored as given and is null until set.
 */
package dalbelia.com.dalbelia.http.entity;

import dalbelia.com.dalbelia.http.CommonResponse;
import java.util.List;

public class MessageListResp extends CommonResponse {
    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    public static class DataListBean {
        private int messageId;
        private String title;
        private String sendTime;
        /**
         * An int, not a boolean, so an entry built without it reads 0.
         */
        private int isRead;

        public int getMessageId() {
            return messageId;
        }

        public void setMessageId(int messageId) {
            this.messageId = messageId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSendTime() {
            return sendTime;
        }

        public void setSendTime(String sendTime) {
            this.sendTime = sendTime;
        }

        public int getIsRead() {
            return isRead;
        }

        public void setIsRead(int isRead) {
            this.isRead = isRead;
        }
    }
}
