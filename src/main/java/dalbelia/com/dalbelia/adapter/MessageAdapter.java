/*
 * Lists messages with their title and send time, and marks unread ones with a dot view.
 */
package dalbelia.com.dalbelia.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.http.entity.MessageListResp;

import cn.trinea.android.common.adapter.CommonAdapter;

import java.util.List;

/**
 * 消息列表：标题、时间，未读的显示圆点
 */
public class MessageAdapter extends CommonAdapter<MessageListResp.DataListBean> {

    public MessageAdapter(Activity activity, List<MessageListResp.DataListBean> list) {
        super(activity, list);
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.item_message, viewGroup, false);
        }
        // The child views are looked up through the base class's findView helper on each bind.
        TextView tvTitle = findView(convertView, R.id.tv_message_title);
        TextView tvTime = findView(convertView, R.id.tv_message_time);
        View vPoint = findView(convertView, R.id.v_message_point);
        tvTitle.setText(getItem(i).getTitle());
        tvTime.setText(getItem(i).getSendTime());
        // Only an isRead value of 0 shows the dot; any other value hides it with INVISIBLE, so
        // read and unread rows keep the same layout.
        vPoint.setVisibility(getItem(i).getIsRead() == 0 ? View.VISIBLE : View.INVISIBLE);
        return convertView;
    }
}
