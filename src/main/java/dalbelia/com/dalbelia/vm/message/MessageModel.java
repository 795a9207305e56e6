package dalbelia.com.dalbelia.vm.message;

import android.content.Context;

import dalbelia.com.dalbelia.base.BaseModel;
import dalbelia.com.dalbelia.http.CommonResponse;
import dalbelia.com.dalbelia.http.HttpHandler;
import dalbelia.com.dalbelia.http.entity.BaseReq;
import dalbelia.com.dalbelia.http.entity.DelateMessageReq;
import dalbelia.com.dalbelia.http.entity.MessageCountResp;
import dalbelia.com.dalbelia.http.entity.MessageDetailReq;
import dalbelia.com.dalbelia.http.entity.MessageDetailResp;
import dalbelia.com.dalbelia.http.entity.MessageListResp;
import dalbelia.com.dalbelia.http.entity.RecMessageListReq;
import dalbelia.com.dalbelia.utils.DataUtils;

import java.util.ArrayList;
import java.util.List;

public class MessageModel extends BaseModel {

    private MessageInterface messageInterface;

    public MessageModel(Context context) {
        super(context);
    }

    public MessageModel(Context context, MessageInterface messageInterface) {
        super(context);
        this.messageInterface = messageInterface;
        messageList = new ArrayList<>();
    }

    public interface MessageInterface {
        void messageData();
    }

    /**
     * 未读消息个数数据
     */
    private int isNotReadCount;

    public int getIsNotReadCount() {
        return isNotReadCount;
    }

    public void setIsNotReadCount(int isNotReadCount) {
        this.isNotReadCount = isNotReadCount;
    }

    /**
     * 获取消息列表数据
     */
    private List<MessageListResp.DataListBean> messageList;

    public List<MessageListResp.DataListBean> getMessageList() {
        return messageList;
    }

    /**
     * 获取消息详情
     */
    private MessageDetailResp messageDetail;

    public MessageDetailResp getMessageDetail() {
        return messageDetail;
    }

    public void setMessageDetail(MessageDetailResp messageDetail) {
        this.messageDetail = messageDetail;
    }

    /**
     * 获取未读消息个数
     */
    public void getMessageCountIsNotRead() {
        BaseReq baseReq = new BaseReq();
        baseReq.setUid(DataUtils.getUid());
        sendPost("http://msg-center.example/appMsg/getMessageCountIsNotRead.action", baseReq, new HttpHandler() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(String jsonObject) {
                super.onSuccess(jsonObject);
                MessageCountResp messageCountResp = parseObject(jsonObject, MessageCountResp.class);
                if (messageCountResp != null){
                    setIsNotReadCount(messageCountResp.getIsNotReadCount());
                    messageInterface.messageData();
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg, Throwable exc) {
                super.onFailure(statusCode, error_msg, exc);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * 消息列表
     */
    public void getRecMessageList(int curPage, int pageSize) {
        RecMessageListReq recMessageListReq = new RecMessageListReq();
        recMessageListReq.setUid(DataUtils.getUid());
        recMessageListReq.setPageIndex(curPage);
        recMessageListReq.setPageSize(pageSize);
        sendPost("http://msg-center.example/appMsg/getRecMessageList.action", recMessageListReq, new HttpHandler() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(String jsonObject) {
                super.onSuccess(jsonObject);
                MessageListResp messageListResp = parseObject(jsonObject, MessageListResp.class);
                if (messageListResp != null && messageListResp.getResult() == 1) {
                    messageList.clear();
                    messageList.addAll(messageListResp.getDataList());
                    messageInterface.messageData();
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg, Throwable exc) {
                super.onFailure(statusCode, error_msg, exc);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * 获取消息详情
     */
    public void getMessageDetail(int messageId) {
        MessageDetailReq messageDetailReq = new MessageDetailReq();
        messageDetailReq.setUid(DataUtils.getUid());
        messageDetailReq.setMessageId(messageId);
        sendPost("http://msg-center.example/appMsg/getMessageDetail.action", messageDetailReq, new HttpHandler() {
            @Override
            public void onStart() {
                super.onStart();
                httpLoadingDialog.show();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                httpLoadingDialog.dismiss();
            }

            @Override
            public void onSuccess(String jsonObject) {
                super.onSuccess(jsonObject);
                MessageDetailResp messageDetailResp = parseObject(jsonObject, MessageDetailResp.class);
                if (messageDetailResp != null) {
                    setMessageDetail(messageDetailResp);
                    messageInterface.messageData();
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg, Throwable exc) {
                super.onFailure(statusCode, error_msg, exc);
            }
        });
    }

    public void deleteMessage(int messageId, DeleteMessageInterface deleteMessageInterface) {
        DelateMessageReq delateMessageReq = new DelateMessageReq();
        delateMessageReq.setUid(DataUtils.getUid());
        delateMessageReq.setMessageIds(messageId);
        sendPost("http://msg-center.example/appMsg/deleteMessage.action", delateMessageReq, new HttpHandler() {
            @Override
            public void onStart() {
                super.onStart();
                httpLoadingDialog.show();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                httpLoadingDialog.dismiss();
            }

            @Override
            public void onSuccess(String jsonObject) {
                super.onSuccess(jsonObject);
                CommonResponse commonResponse = parseObject(jsonObject, CommonResponse.class);
                if (commonResponse != null) {
                    if (commonResponse.getResult() == 1) {
                        deleteMessageInterface.onSuccess();
                    } else if (commonResponse.getResult() == 0) {
                        deleteMessageInterface.onFailure();
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, String error_msg, Throwable exc) {
                super.onFailure(statusCode, error_msg, exc);
            }
        });
    }

    public interface DeleteMessageInterface {
        void onSuccess();

        void onFailure();
    }
}
