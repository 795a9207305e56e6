/*
 * Shows the paged sign-in list of one training batch and lets the user sign a person in by
 * scanning a code. initData reads the batch id, title and end time from the launch bundle and asks
 * SignModel for page 1. SignModel then calls back signListData, which copies the fetched page into
 * the activity's own signList and updates the list adapter. Pull-down and pull-up set isLoadMore
 * and page before fetching again, so the callback knows whether to replace or append. The scan
 * button checks camera permission and opens ScanActivity with request code 111; onActivityResult
 * turns the scanned text into a trainSign call whose success reloads from page 1.
 */
package dalbelia.com.dalbelia.vm.sign;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.adapter.SignListAdapter;
import dalbelia.com.dalbelia.base.BaseActivity;
import dalbelia.com.dalbelia.constant.ConstantNotice;
import dalbelia.com.dalbelia.http.entity.CodeResultResp;
import dalbelia.com.dalbelia.http.entity.TrianSignListResp;
import dalbelia.com.dalbelia.utils.BaseToast;
import dalbelia.com.dalbelia.utils.titlebar.SysBarUtils;
import dalbelia.com.dalbelia.vm.scan.ScanActivity;
import dalbelia.com.dalbelia.widget.PullToRefreshLayout;
import dalbelia.com.dalbelia.widget.PullableListView;
import dalbelia.com.dalbelia.widget.PullableScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 签到列表
 */
public class SignActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks,
        PullToRefreshLayout.OnRefreshListener{
    @BindView(R.id.iv_title_more)
    ImageView ivTitleMore;
    @BindView(R.id.ib_sign)
    ImageButton ibSign;
    @BindView(R.id.rl_sign)
    PullToRefreshLayout rlSign;
    /**
     * page counts from 1. onRefresh resets it to 1 and onLoadMore adds 1 before each fetch, so
     * after two pull-ups the request asks for page 3 of 20 rows.
     */
    private int page = 1;
    private int pageSize = 20;
    private SignModel signModel;
    @BindView(R.id.sl_sign)
    PullableScrollView slSign;
    @BindView(R.id.tv_sign_title)
    TextView tvSignTitle;
    @BindView(R.id.ly_title_back)
    LinearLayout lyTitleBack;
    @BindView(R.id.rl_title_more)
    RelativeLayout rlTitleMore;
    @BindView(R.id.lv_sign_list)
    PullableListView lvSignList;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.rl_title_bg)
    RelativeLayout rlTitleBg;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    private String batchId;
    /**
     * hasAnimation stays false until the first pull gesture, so the initial load from initData
     * adds rows without finishing any refresh or load-more animation.
     */
    private boolean hasAnimation = false;
    /**
     * signListData reads this flag to choose between appending a page (true) and replacing the
     * rows (false). It starts as true, so callbacks before any pull-down append.
     */
    private boolean isLoadMore = true;
    private SignListAdapter signListAdapter;
    /**
     * These are the rows the adapter shows, gathered across pages, while the model's getSignList
     * holds only the latest page.
     */
    private List<TrianSignListResp.DataListBean> signList = new ArrayList<>();
    private String endTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_sign);
    }



    @Override
    public void initBoot() {
        // Binding must come first, because the callbacks below and initData use the bound views
        // such as rlSign and lvSignList.
        ButterKnife.bind(activity);
        // This constructor is the one that creates the model's signList. getTrianSignList and
        // trainSign both report back through this callback.
        signModel = new SignModel(activity, new SignModel.SignListInterface() {
            @Override
            public void signSuccess() {
                //更新签到列表
                page = 1;
                pageSize = 20;
                signList.clear();
                signModel.getTrianSignList(batchId, page, pageSize);
            }

            @Override
            public void signFailure() {
                showToast(getString(R.string.sign_fail));
            }

            @Override
            public void signListData() {
                // The refresh or load-more animation only needs ending after a pull gesture. After
                // onLoadMore, isLoadMore is true, so the footer finishes with SUCCEED and the page
                // is appended. After onRefresh, the old rows are cleared first so that page 1
                // replaces them.
                if (hasAnimation) {
                    if (isLoadMore) {
                        rlSign.loadmoreFinish(PullToRefreshLayout.SUCCEED);
                    } else {
                        signList.clear();
                        rlSign.refreshFinish(PullToRefreshLayout.SUCCEED);
                    }
                }
                signList.addAll(signModel.getSignList());
                // The adapter is created once around signList itself, so later additions only need
                // notifyDataSetChanged.
                if (signListAdapter == null) {
                    signListAdapter = new SignListAdapter(activity, signList);
                    lvSignList.setAdapter(signListAdapter);
                } else {
                    signListAdapter.notifyDataSetChanged();
                }



            }
        });
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData(Bundle bundle) {
        SysBarUtils.setSYsTemBarColor(activity, R.color.color_2282be);
        tvTitle.setText(R.string.sign_title);
        rlTitleBg.setBackgroundColor(getResources().getColor(R.color.color_00ffffff));
        ivTitleMore.setVisibility(View.VISIBLE);
        ivTitleMore.setImageResource(R.mipmap.upload_camera);

        // The same bundle keys are passed on to SignPhotoActivity below. If the end-time key is
        // absent, string concatenation shows "null" after the label prefix.
        endTime = bundle.getString("SIGN_end_time");
        tvEndTime.setText(getString(R.string.exam_end_time) + endTime);
        tvSignTitle.setText(bundle.getString("sign_title"));
        batchId = bundle.getString("batch_id");
        // No request is sent when the batch id is null or empty, which leaves the list blank. The
        // call relies on signModel already being built in initBoot.
        if (batchId != null && !batchId.equals("")) {
            signModel.getTrianSignList(batchId, page, pageSize);
        }
    }

    /**
     * getData sends no paging of its own. onRefresh and onLoadMore set page before calling it.
     */
    private void getData() {
        signModel.getTrianSignList(batchId, page, pageSize);
    }

    @Override
    public void initEvents() {
        lyTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ibSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // cameraTask opens the scanner only when it receives this id, so the scan button
                // passes rl_title_more rather than its own id.
                cameraTask(R.id.rl_title_more);
            }
        });

        // The title-bar camera icon opens SignPhotoActivity with the batch id and end time, under
        // the same keys this activity read at start.
        rlTitleMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("batch_id", batchId);
                bundle.putString("SIGN_end_time",endTime);
                startActivity(SignPhotoActivity.class, bundle);

            }
        });

        rlSign.setOnRefreshListener(this);
    }

    /**
     * 扫码反馈
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 111 is the request code cameraTask uses when starting ScanActivity; results with any
        // other code are ignored.
        if (requestCode == 111) {
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                //扫码成功
                if (bundle.getInt("result_type") == 1) {
                    String contentStr = bundle.getString("result_string");
                    CodeResultResp codeResultResp = null;
                    try {
                        codeResultResp = parseObject(contentStr.toString(), CodeResultResp.class);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (codeResultResp != null && codeResultResp.getUserId() != null) {
                        // The scanned user id becomes the sid of the sign-in request, paired with
                        // this screen's batch id.
                        signModel.trainSign(codeResultResp.getUserId(), batchId);
                    } else {
                        BaseToast.showToast(activity, ConstantNotice.TOW_CODE_ERROW);
                    }
                    //扫码失败
                } else if (bundle.getInt("result_type") == 2) {
                    BaseToast.showToast(activity, ConstantNotice.TOW_CODE_ERROW);
                }
            }
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwarding the result to EasyPermissions is what leads to onPermissionsGranted or
        // onPermissionsDenied being called on this activity.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, activity);
    }

    /**
     * 摄像头权限检测
     *
     * @param viewId
     */
    public void cameraTask(int viewId) {
        // With camera permission already granted, the scanner opens at once. Otherwise permission
        // is requested with code 101, and this tap opens nothing.
        if (EasyPermissions.hasPermissions(activity, Manifest.permission.CAMERA)) {
            if (viewId == R.id.rl_title_more) {
                startActivityForResult(new Intent(activity, ScanActivity.class), 111);
            }
        } else {
            EasyPermissions.requestPermissions(this, ConstantNotice.CAMERA_PRESSMISS, 101, Manifest.permission.CAMERA);
        }
    }

    /**
     * 摄像头权限被拒绝处理
     *
     * @param requestCode
     * @param perms
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        //拒绝授予权限
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            //当用户选择拒绝并且勾选了不再提醒时
            new AppSettingsDialog.Builder(this, ConstantNotice
                    .CAMERA_PRESSMISS_QUESSION)
                    .setTitle(ConstantNotice.PREMISS_REQ)
                    .setPositiveButton(ConstantNotice.PRESSMISS_OK)
                    .setNegativeButton(ConstantNotice.PRESSMISS_NO,
                            null)
                    .setRequestCode(101)
                    .build().show();
        }
    }

    /**
     * On pull-down, isLoadMore becomes false and page becomes 1, so signListData clears and
     * replaces the rows. A handler posted for 5000 ms later calls refreshFinish with FAIL. That
     * handler is the only path here that ends the spinner when the request fails or returns a
     * result other than 1.
     */
    @Override
    public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
        // 下拉刷新操作
        isLoadMore = false;
        hasAnimation = true;
        page = 1;
        getData();
        new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // 千万别忘了告诉控件刷新完毕了哦！
                pullToRefreshLayout.refreshFinish(PullToRefreshLayout.FAIL);
            }
        }.sendEmptyMessageDelayed(0, 5000);

    }

    /**
     * On pull-up, page advances by one before the fetch, for example from 1 to 2, and isLoadMore
     * true makes signListData append. The same kind of 5000 ms handler closes the footer with
     * FAIL.
     */
    @Override
    public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
        // 加载操作
        isLoadMore = true;
        page = page + 1;
        getData();

        hasAnimation = true;
        // 千万别忘了告诉控件加载完毕了哦！
        new Handler() {
            @Override
            public void handleMessage(Message msg) {
                pullToRefreshLayout.loadmoreFinish(PullToRefreshLayout.FAIL);
            }
        }.sendEmptyMessageDelayed(0, 5000);

    }
}
