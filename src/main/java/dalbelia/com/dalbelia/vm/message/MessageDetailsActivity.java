/*
 * Shows a single message: its title, send time and HTML content. initBoot binds the views and
 * creates a MessageModel whose callback fills the three text views. initData then asks that model
 * for the message whose id came in the bundle, so initBoot must run before initData or
 * messageModel is still null. The back row in the title bar just finishes the activity.
 */
package dalbelia.com.dalbelia.vm.message;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.base.BaseActivity;
import dalbelia.com.dalbelia.utils.titlebar.SysBarUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

public class MessageDetailsActivity extends BaseActivity{

    @BindView(R.id.ly_title_back)
    LinearLayout lyTitleBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_details_title)
    TextView tvDetailsTitle;
    @BindView(R.id.tv_details_time)
    TextView tvDetailsTime;
    @BindView(R.id.tv_details_content)
    TextView tvDetailsContent;
    private MessageModel messageModel;
    private int MessageId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_message_details);

    }

    @Override
    public void initViews() {

    }

    @Override
    public void initBoot() {
        ButterKnife.bind(activity);
        messageModel = new MessageModel(activity, new MessageModel.MessageInterface() {
           @Override
           public void messageData() {
               // The callback may arrive with no detail loaded; in that case the views keep
               // whatever they showed before.
               if (messageModel.getMessageDetail() != null) {
                   tvDetailsTitle.setText(messageModel.getMessageDetail().getTitle());
                   tvDetailsTime.setText(messageModel.getMessageDetail().getSendTime());
                   // Content is parsed as HTML so its markup shows as styled text rather than as
                   // raw tags.
                   tvDetailsContent.setText(Html.fromHtml(messageModel.getMessageDetail().getContent()));
               }
           }
        });
    }

    @Override
    public void initData(Bundle bundle) {
        SysBarUtils.setSYsTemBarColor(activity, R.color.color_2282be);
        tvTitle.setText(R.string.message_details_title);
        // Bundle.getInt yields 0 when the key is absent, so a caller that omits message_id ends up
        // requesting id 0.
        MessageId = bundle.getInt("message_id");
        messageModel.getMessageDetail(MessageId);
    }

    @Override
    public void initEvents() {
        lyTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

}
