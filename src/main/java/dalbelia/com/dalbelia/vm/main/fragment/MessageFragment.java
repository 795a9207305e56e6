/*
 * Shows a pull-to-refresh list of messages. A tap on an item opens that message's details, a long
 * press offers deletion after a confirmation dialog, and the title-bar button opens a QR scanner
 * once camera permission is held. Every fetch goes through getData to MessageModel, whose
 * messageData callback replaces the whole list and installs a new adapter. The gesture handlers
 * share isLoadMore and hasAnimation with that callback so it knows which pull animation to finish.
 * The long-press handler passes the chosen row to the dialog through itemPosition. getData needs
 * initBoot to have created messageModel first.
 */
package dalbelia.com.dalbelia.vm.main.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.adapter.MessageAdapter;
import dalbelia.com.dalbelia.constant.ConstantNotice;
import dalbelia.com.dalbelia.http.entity.MessageListResp;
import dalbelia.com.dalbelia.utils.titlebar.SysBarUtils;
import dalbelia.com.dalbelia.vm.message.MessageDetailsActivity;
import dalbelia.com.dalbelia.vm.message.MessageModel;
import dalbelia.com.dalbelia.vm.scan.ScanActivity;
import dalbelia.com.dalbelia.widget.DelateMessageDialog;
import dalbelia.com.dalbelia.widget.PullToRefreshLayout;
import dalbelia.com.dalbelia.widget.PullableListView;
import dalbelia.com.dalbelia.widget.PullableScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.trinea.android.common.base.CommonFragment;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class MessageFragment extends CommonFragment implements View.OnClickListener, EasyPermissions.PermissionCallbacks, PullToRefreshLayout.OnRefreshListener {

    /**
     * Set in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;

    @BindView(R.id.v_bar)
    View vBar;

    @BindView(R.id.ly_title_back)
    LinearLayout lyTitleBack;
    @BindView(R.id.iv_title_more)
    ImageView ivTitleMore;
    @BindView(R.id.rl_title_more)
    RelativeLayout rlTitleMore;

    @BindView(R.id.pl_home_show)
    PullableListView plHomeShow;

    @BindView(R.id.sl_pull_scroll_view)
    PullableScrollView slPullScrollView;
    @BindView(R.id.rl_pull_to_layout)
    PullToRefreshLayout rlPullToLayout;


    /**
     * Nothing here changes pagerIndex. Load-more widens pageSize instead, so every request asks
     * for page 1 with more rows.
     */
    private int pagerIndex = 1;
    private int pageSize = 16;
    /**
     * hasAnimation becomes true once a pull gesture has started, and from then on messageData ends
     * a pull animation. isLoadMore chooses whether that is the load-more or the refresh animation.
     */
    private boolean hasAnimation = false;
    private boolean isLoadMore = true;

    private MessageModel messageModel;
    private List<MessageListResp.DataListBean> messageList;
    private MessageAdapter messageAdapter;
    private DelateMessageDialog delateMessageDialog;
    /**
     * -1 means no row has been picked. The long-press handler sets it, and the dialog's yes reads
     * it.
     */
    private int itemPosition = -1;

    @Override
    public View bootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_message, null, false);
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initBoot() {
        ButterKnife.bind(activity);
        messageList = new ArrayList<>();
        messageModel = new MessageModel(activity, new MessageModel.MessageInterface() {
            @Override
            public void messageData() {
                // Example: after a pull-down, hasAnimation is true and isLoadMore is false, so the
                // refresh animation ends as SUCCEED.
                if (hasAnimation) {
                    if (isLoadMore) {
                        rlPullToLayout.loadmoreFinish(PullToRefreshLayout.SUCCEED);
                    } else {
                        rlPullToLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
                    }
                }
                // Clearing before addAll makes the list mirror the model's latest result exactly.
                // An empty result therefore empties the list.
                messageList.clear();
                messageList.addAll(messageModel.getMessageList());
                messageAdapter = new MessageAdapter(activity, messageList);
                plHomeShow.setAdapter(messageAdapter);
            }
        });

        delateMessageDialog = new DelateMessageDialog(activity, new DelateMessageDialog.DeleteInterface() {
            @Override
            public void yes() {
                delateMessageDialog.dismiss();
                // Guards against confirming before any row has been long-pressed.
                if (itemPosition != -1) {
                    // The server-side delete runs first. The row is removed locally only in
                    // onSuccess, so a failed delete leaves the list untouched.
                    messageModel.deleteMessage(messageList.get(itemPosition).getMessageId(), new MessageModel.DeleteMessageInterface() {
                        @Override
                        public void onSuccess() {
                            // itemPosition is an int, so this removes by index, not by element.
                            messageList.remove(itemPosition);
                            messageAdapter = new MessageAdapter(activity, messageList);
                            plHomeShow.setAdapter(messageAdapter);
                        }

                        @Override
                        public void onFailure() {
                            showToast(R.string.delete_failure);
                        }
                    });
                }
            }

            @Override
            public void no() {
                delateMessageDialog.dismiss();
            }
        }, getResources().getString(R.string.delete_content_message));

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        SysBarUtils.setSYsTemBarColor(activity, vBar);
        tvTitle.setText(R.string.main_message);
        // INVISIBLE keeps the back icon's space in the title layout while hiding it.
        ivTitleBack.setVisibility(View.INVISIBLE);
        // This is the first fetch. Its result arrives later through messageData.
        getData();
    }

    @Override
    public void initEvents() {
        rlTitleMore.setOnClickListener(this);
        rlPullToLayout.setOnRefreshListener(this);
        plHomeShow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // The row position indexes messageList directly, and only the message id is passed
                // to the details screen.
                bundle.putInt("message_id", messageList.get(position).getMessageId());
                startActivity(MessageDetailsActivity.class, bundle);
            }
        });

        plHomeShow.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                itemPosition = position;
                delateMessageDialog.show();
                // Returning true consumes the long press, so no item click fires after it.
                return true;
            }
        });
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.rl_title_more:
                cameraTask(R.id.rl_title_more);
                break;
        }
    }

    private void getData() {
        messageModel.getRecMessageList(pagerIndex, pageSize);
    }


    @Override
    public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
        // Marks this fetch as a refresh, so messageData calls refreshFinish rather than
        // loadmoreFinish.
        isLoadMore = false;
        hasAnimation = true;
        getData();
        //下拉刷新操作
        new Handler() {
            @Override
            public void handleMessage(Message msg) {
                pullToRefreshLayout.refreshFinish(PullToRefreshLayout.FAIL);
            }
        }.sendEmptyMessageDelayed(0, 5000);
    }

    @Override
    public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
        isLoadMore = true;
        // Example: the first load-more requests 32 rows of page 1, and the second requests 48.
        pageSize = pageSize + 16;
        getData();
        hasAnimation = true;
        // 加载操作
        new Handler() {
            @Override
            public void handleMessage(Message msg) {
                pullToRefreshLayout.loadmoreFinish(PullToRefreshLayout.FAIL);
            }
        }.sendEmptyMessageDelayed(0, 5000);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The view comes from the base class, and ButterKnife fills the @BindView fields from it.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields once the view is destroyed. Calling it a second time would
        // throw.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches on every resume, using the current pageSize, so rows loaded by load-more stay
        // loaded.
        getData();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied on this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }


    public void cameraTask(int id) {
        if (EasyPermissions.hasPermissions(activity, android.Manifest.permission.CAMERA)) {
            switch (id) {
                //扫描二维码
                case R.id.rl_title_more:
                    Intent intent = new Intent(activity, ScanActivity.class);
                    // The scan is started from the host activity, so result code 111 is delivered
                    // to the activity's onActivityResult, not to this fragment.
                    getActivity().startActivityForResult(intent, 111);
                    break;
            }
        } else {
            // Ask for one permission
            EasyPermissions.requestPermissions(this, ConstantNotice.CAMERA_PRESSMISS, 101, android.Manifest.permission.CAMERA);
        }
    }


    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Re-entering cameraTask now passes the permission check and opens the scanner.
        cameraTask(R.id.rl_title_more);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // A plain denial does nothing. Only a permanent denial shows the dialog that sends the
        // user to the app settings.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this, ConstantNotice.CAMERA_PRESSMISS_QUESSION)
                    .setTitle(ConstantNotice.PREMISS_REQ)
                    .setPositiveButton(ConstantNotice.PRESSMISS_OK)
                    .setNegativeButton(ConstantNotice.PRESSMISS_NO, null /* click listener */)
                    .setRequestCode(101)
                    .build()
                    .show();
        }
    }


}
