/*
 * Screen for searching live sessions by keyword and showing the matches in a two-column grid with
 * pull-to-refresh and load-more. Search, refresh and load-more all set the shared page and
 * keyWords fields and then call getData, which asks MoreModel for one page. MoreModel later calls
 * back result(), which either replaces the list (page 1) or appends to it, and then builds or
 * refreshes the adapter. Tapping an item opens the meeting for that row. The class also holds
 * runtime permission helpers that track still-missing permissions in missingPermission and
 * isEnoughPermissions.
 */
package dalbelia.com.dalbelia.vm.find.view;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.PermissionChecker;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.adapter.LiveListAdapter;
import dalbelia.com.dalbelia.base.BaseActivity;
import dalbelia.com.dalbelia.constant.ConstantNotice;
import dalbelia.com.dalbelia.http.entity.TrainLiveResp;
import dalbelia.com.dalbelia.utils.AppUtils;
import dalbelia.com.dalbelia.utils.BaseToast;
import dalbelia.com.dalbelia.utils.DataUtils;
import dalbelia.com.dalbelia.utils.titlebar.SysBarUtils;
import dalbelia.com.dalbelia.vm.more.MoreModel;
import dalbelia.com.dalbelia.widget.HeadLiveView;
import dalbelia.com.dalbelia.widget.LoadLiveView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class FindLiveActivity extends BaseActivity {

    @BindView(R.id.v_bar)
    View vBar;
    @BindView(R.id.et_find_input)
    EditText etFindInput;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.rv_live_list)
    RecyclerView rvLiveList;
    @BindView(R.id.rl_heard)
    RelativeLayout rlHeard;
    @BindView(R.id.pull_to_layout)
    PullToRefreshLayout pullToLayout;
    /**
     * This same list instance is handed to the adapter, so changes made here in result() show up
     * once notifyDataSetChanged runs.
     */
    List<TrainLiveResp.RowsBean> liveDataList = new ArrayList<>();
    private LiveListAdapter liveListAdapter;
    /**
     * Two columns per row. It is attached to the RecyclerView only when the first result arrives.
     */
    public GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
    private MoreModel moreModel;
    /**
     * One-based page index sent with each query. Setting it back to 1 makes the next result
     * replace the list instead of appending to it.
     */
    private int page = 1;
    private int pageSize = 10;
    public int clickPosition = 0;
    /**
     * Starts empty, so a pull-to-refresh before any search queries with an empty keyword.
     */
    private String keyWords = "";

    @Override
    public void initViews() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_find_live);
    }

    @Override
    public void initBoot() {
        ButterKnife.bind(activity);
        SysBarUtils.setSYsTemBarColor(activity, vBar);
        // The callback runs after each list query returns, and reads the newly fetched rows from
        // moreModel.getLiveRows().
        moreModel = new MoreModel(this, new MoreModel.LiveListInterface() {
            @Override
            public void result() {
                // The first page replaces the old rows, while later pages are appended. For
                // example, page 2 with 10 rows added to 10 existing rows gives 20.
                if (page == 1) {
                    liveDataList.clear();
                }
                liveDataList.addAll(moreModel.getLiveRows());
                // The adapter and layout manager are set up once, on the first result. Later
                // results only notify the existing adapter.
                if (liveListAdapter == null) {
                    liveListAdapter = new LiveListAdapter(FindLiveActivity.this, liveDataList);
                    liveListAdapter.setOnItemListener(new LiveListAdapter.ItemClickListener() {
                        @Override
                        public void onItemClick(int role) {

                            // The position is kept in clickPosition, and that row's live code and
                            // serial are passed to AppUtils.goMeeting. Integer.valueOf throws
                            // NumberFormatException if the live code is not numeric. The display
                            // name is built as user name followed by the nickname in parentheses,
                            // for example "user(nick)".
                            clickPosition = role;
                            AppUtils.goMeeting(FindLiveActivity.this, Integer.valueOf(liveDataList.get(clickPosition).getLiveCode()), liveDataList.get(clickPosition).getLiveSer(), DataUtils.getUserName() + "(" + DataUtils.getNickName() + ")");
                        }
                    });
                    rvLiveList.setLayoutManager(gridLayoutManager);
                    rvLiveList.setAdapter(liveListAdapter);
                } else {
                    liveListAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        SysBarUtils.setSYsTemBarColor(activity, vBar);
        // Installs custom header and footer views for the pull and load-more gestures.
        pullToLayout.setHeaderView(new HeadLiveView(activity));
        pullToLayout.setFooterView(new LoadLiveView(activity));

    }

    @Override
    public void initEvents() {
        etFindInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action triggers a query, and other editor actions are
                // ignored.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Input that is blank after trimming shows a notice and leaves page and
                    // keyWords unchanged.
                    if (etFindInput.getText().toString().trim().equals("")) {
                        BaseToast.showToast(activity, ConstantNotice.FIND_INPUT_KEYWORDS);
                    } else {
                        page = 1;
                        keyWords = etFindInput.getText().toString().trim();
                        getData();
                    }
                }
                // Returning false lets the system go on with its default handling of the action.
                return false;
            }
        });


        pullToLayout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                page = 1;
                getData();
                // The refresh indicator is closed after a fixed 2000 ms, whether or not the
                // response has arrived by then.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pullToLayout.finishRefresh();

                    }
                }, 2000);
            }

            @Override
            public void loadMore() {
                // Moves to the next page and keeps the current keywords. The result callback
                // appends rows because page is no longer 1.
                page++;
                getData();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        pullToLayout.finishLoadMore();

                    }
                }, 2000);
            }
        });



        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void getData() {
        // page and pageSize go to the model as strings. For example, page 2 with size 10 sends "2"
        // and "10".
        moreModel.slectTrainLiveList(page + "", pageSize + "", keyWords);
    }



    private static final int REQUEST_PERMISSION = 1;

    /**
     * 要申请的权限(需要申请的权限均在这里配置)
     */
    private static final String[] REQUIRED_PERMISSION_LIST = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_PHONE_STATE,
    };

    boolean isEnoughPermissions = false;
    private List<String> missingPermission = new ArrayList<>();
    private static final int REQUEST_PERMISSION_CODE = 12345;

    /**
     * 获取app的targetSdk版本
     *
     */
    private static int getTargetSdkVersion(Context context) {
        // Stays 0 if the package info lookup throws NameNotFoundException.
        int targetSdkVersion = 0;
        try {
            final PackageInfo info = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            targetSdkVersion = info.applicationInfo.targetSdkVersion;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return targetSdkVersion;
    }

    /**
     * usage: 检查权限并申请权限
     */
    private void checkAndRequestPermissions() {
        // Android 6.0 以上检查并申请权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 区分版本，target sdk小于23时，用PermissionChecker的方法检查权限
            boolean isNewPermissionModel = getTargetSdkVersion(this) >= 23;
            // When targetSdk is at least 23, the activity's own checkSelfPermission is used. Below
            // that, PermissionChecker is used to check the permission.
            if (isNewPermissionModel) {
                // 检查权限
                for (String permission : REQUIRED_PERMISSION_LIST) {
                    // targetSdk >= 23 : checkSelfPermission
                    int checkResult = checkSelfPermission(permission);
                    if (checkResult != PackageManager.PERMISSION_GRANTED) {
                        missingPermission.add(permission);
                    }
                }
            } else {
                for (String permission : REQUIRED_PERMISSION_LIST) {
                    // targetSdk < 23 : PermissionChecker
                    int checkResult = PermissionChecker.checkSelfPermission(activity, permission);
                    if (checkResult != PackageManager.PERMISSION_GRANTED) {
                        missingPermission.add(permission);
                    }
                }
            }
        }

        // Below Android M neither loop runs. Whether permissions count as enough then depends only
        // on what missingPermission already holds.
        if (missingPermission.isEmpty()) {
            isEnoughPermissions = true;
        } else {
            isEnoughPermissions = false;
            // 请求权限
            ActivityCompat.requestPermissions(this,
                    missingPermission.toArray(new String[missingPermission.size()]),
                    REQUEST_PERMISSION_CODE);
        }
    }

    /**
     * 系统请求权限回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSION_CODE) {
            // Each permission the user granted is removed from the missing list. The index i pairs
            // permissions[i] with grantResults[i].
            for (int i = grantResults.length - 1; i >= 0; i--) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    missingPermission.remove(permissions[i]);
                }
            }
        }
        // This check runs after every permission result, whatever its request code, and shows a
        // long toast while any permission is still missing.
        if (missingPermission.isEmpty()) {
            isEnoughPermissions = true;
        } else {
            isEnoughPermissions = false;
            Toast.makeText(
                    this,
                    "Missing permissions! Will not be able to attend the meeting",
                    Toast.LENGTH_LONG).show();
        }

    }

    /**
     * 获取app版本
     */
    private String getAppVersionName() {
        PackageManager pm = getPackageManager();
        PackageInfo packageInfo = null;
        // Falls back to an empty string if the package lookup fails.
        String appVersionName = "";
        try {
            packageInfo = pm.getPackageInfo(getPackageName(), 0);
            appVersionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return appVersionName;
    }
}
