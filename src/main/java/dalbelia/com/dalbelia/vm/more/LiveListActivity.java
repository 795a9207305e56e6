/*
 * Shows a paged two-column grid of live sessions with pull-to-refresh and load-more, and opens a
 * meeting for a tapped item. onCreate binds the views and checks permissions, then builds a
 * MoreModel whose callback merges each loaded page into liveDataList. It then sets the title and
 * header/footer and requests the first page. The refresh and load-more listeners change page
 * before calling getData, and the callback reads page to decide whether to clear the list, so page
 * and liveDataList are shared between requests and results. Runtime permissions missing at startup
 * are requested, and the grants are tracked in missingPermission.
 */
package dalbelia.com.dalbelia.vm.more;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.PermissionChecker;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.adapter.LiveListAdapter;
import dalbelia.com.dalbelia.http.entity.TrainLiveResp;
import dalbelia.com.dalbelia.utils.AppUtils;
import dalbelia.com.dalbelia.utils.DataUtils;
import dalbelia.com.dalbelia.utils.titlebar.SysBarUtils;
import dalbelia.com.dalbelia.vm.find.view.FindLiveActivity;
import dalbelia.com.dalbelia.widget.HeadLiveView;
import dalbelia.com.dalbelia.widget.LoadLiveView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class LiveListActivity extends AppCompatActivity {
    @BindView(R.id.v_bar)
    View vBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_title_more)
    ImageView ivTitleMore;
    @BindView(R.id.rl_title_more)
    RelativeLayout rlTitleMore;
    @BindView(R.id.ly_title_back)
    LinearLayout lyTitleBack;
    @BindView(R.id.rv_live_list)
    RecyclerView rvLiveList;
    @BindView(R.id.pull_to_layout)
    PullToRefreshLayout pullToLayout;

    private Context mContext;
    private Activity activity;
    private MoreModel moreModel;
    private LiveListAdapter liveListAdapter;
    /**
     * Index into liveDataList of the last tapped item, set by the item listener just before it
     * opens the meeting.
     */
    public int clickPosition = 0;
    List<TrainLiveResp.RowsBean> liveDataList = new ArrayList<>();
    public GridLayoutManager gridLayoutManager = new GridLayoutManager(this,2);
    /**
     * One-based page number sent with each request. refresh resets it to 1 and loadMore adds 1,
     * and each page asks for pageSize (10) rows.
     */
    private int page = 1;
    private int pageSize = 10;

    /**
     * 权限判断相关的东西
     */
    private static final int REQUEST_PERMISSION = 1;

    private static final int REQUEST_PERMISSION_CODE = 12345;
    /**
     * The permissions checked at startup. requestPermission asks for the same five, but under
     * REQUEST_PERMISSION instead of REQUEST_PERMISSION_CODE.
     */
    private static final String[] REQUIRED_PERMISSION_LIST = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.CAMERA,
            Manifest.permission.READ_PHONE_STATE
    };
    boolean isEnoughPermissions = false;
    /**
     * Filled only by checkAndRequestPermissions and pruned by onRequestPermissionsResult;
     * isEnoughPermissions mirrors whether it is empty.
     */
    private List<String> missingPermission = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_list);
        ButterKnife.bind(this);
        activity = this;
        mContext = this;
        // initBoot must run before initData, because getData calls moreModel, which initBoot
        // creates.
        initBoot();
        initViews();
        initData();
        initEvents();
    }

    public void initBoot() {
        checkAndRequestPermissions();
        ButterKnife.bind(activity);
        SysBarUtils.setSYsTemBarColor(activity, vBar);
        // The callback runs when the model has rows. Page 1 replaces the list and later pages
        // append. For example, a refresh sets page to 1, clears the list and adds up to 10 rows,
        // while a loadMore with page 2 adds the next rows after them. page is read when the
        // callback fires, not when the request was sent.
        moreModel = new MoreModel(this,(MoreModel.LiveListInterface)()->{
            if(page==1)liveDataList.clear();
            liveDataList.addAll(moreModel.getLiveRows());
            // The adapter is created and attached, with the grid layout manager, only on the first
            // result. Later results just notify it, since it holds the same liveDataList object.
            if(liveListAdapter==null){
                liveListAdapter = new LiveListAdapter(activity,liveDataList);
                liveListAdapter.setOnItemListener(new LiveListAdapter.ItemClickListener(){
                    @Override
                    public void onItemClick(int position) {
                        clickPosition = position;
                        // The meeting is opened with the item's live code parsed by
                        // Integer.valueOf, which throws on non-numeric text, its getLiveSer value,
                        // and a display name built as user name followed by nickname in
                        // parentheses.
                        AppUtils.goMeeting( activity,Integer.valueOf(liveDataList.get(clickPosition).getLiveCode()), liveDataList.get(clickPosition).getLiveSer(), DataUtils.getUserName()+"("+DataUtils.getNickName()+")" );
                    }
                });
                rvLiveList.setLayoutManager(gridLayoutManager);
                rvLiveList.setAdapter(liveListAdapter);
            }else liveListAdapter.notifyDataSetChanged();
        });
    }

    public void initViews() {

    }

    public void initData() {
        tvTitle.setText(getString(R.string.select_live));
        ivTitleMore.setImageResource(R.mipmap.icon_top_find);
        pullToLayout.setHeaderView(new HeadLiveView(mContext));
        pullToLayout.setFooterView(new LoadLiveView(mContext));
        // Loads page 1 on startup through the model callback set up in initBoot.
        getData();
    }

    public void initEvents() {
        lyTitleBack.setOnClickListener((v)->finish());//点击返回
        rlTitleMore.setOnClickListener((v)->startActivity(new Intent(mContext,FindLiveActivity.class)));//点击查找
        pullToLayout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                page = 1;
                getData();
                // The refresh indicator is closed after a fixed 2000 ms, whether or not the
                // getData result has arrived.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 千万别忘了告诉控件刷新完毕了哦！
                        pullToLayout.finishRefresh();
                    }
                }, 2000);
            }

            @Override
            public void loadMore() {
                // Advances to the next page, for example from 1 to 2, before fetching, so the
                // callback appends instead of clearing.
                page+=1;
                getData();
                // As with refresh, the load-more indicator closes on a fixed 2000 ms timer.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 千万别忘了告诉控件加载完毕了哦！
                        pullToLayout.finishLoadMore();
                    }
                }, 2000);
            }
        });//下拉刷新和上拉刷新
    }
    public void getData(){
        // page and pageSize are passed as decimal strings, for example "2" and "10", along with an
        // empty third argument.
        moreModel.slectTrainLiveList(page+"",pageSize+"","");
    }

    /**
     * 未授予录音权限时先申请权限，否则进入该位置的直播会议。
     */
    public void reqAuto(int position){
            // Reads the RECORD_AUDIO grant through the package manager. On API 23 and up without
            // it, all five permissions are requested and no meeting opens. Otherwise the meeting
            // for the item at position opens directly.
            int audio = getPackageManager().checkPermission(Manifest.permission.RECORD_AUDIO, getPackageName());//录音
            if (Build.VERSION.SDK_INT >= 23 && audio != (PackageManager.PERMISSION_GRANTED)) {
                requestPermission();
            } else {
                AppUtils.goMeeting(this, Integer.valueOf(liveDataList.get(position).getLiveCode()), liveDataList.get(position).getLiveSer(), DataUtils.getUserName()+"("+DataUtils.getNickName()+")");
            }
    }
    private void requestPermission() {
        // Results for this request code skip the pruning loop in onRequestPermissionsResult, which
        // removes entries only for REQUEST_PERMISSION_CODE.
        ActivityCompat.requestPermissions(this,
                new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_PHONE_STATE
                },
                REQUEST_PERMISSION
        );
    }

    /**
     * Returns the app's targetSdkVersion, or 0 when the package lookup throws.
     */
    private static int getTargetSdkVersion(Context ctx) {
        int targetSdkVersion = 0;
        try {
            final PackageInfo info = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
            targetSdkVersion = info.applicationInfo.targetSdkVersion;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return targetSdkVersion;
    }

    private void checkAndRequestPermissions() {
        // check permission
        if (Build.VERSION.SDK_INT >= 23) {
            // With a target of 23 or higher, Context.checkSelfPermission is used. Otherwise each
            // permission goes through PermissionChecker.
            if (getTargetSdkVersion(this) >= 23) {// api 23 以上，使用安全的判断方法
                for (String permission : REQUIRED_PERMISSION_LIST) {
                    if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                        missingPermission.add(permission);
                    }
                }
            } else {
                for (String permission : REQUIRED_PERMISSION_LIST) {
                    if (PermissionChecker.checkSelfPermission(activity, permission) != PermissionChecker.PERMISSION_GRANTED) {
                        missingPermission.add(permission);
                    }
                }
            }
        }
        // check permission result
        if (missingPermission.isEmpty()) {
            isEnoughPermissions = true;
        } else {
            isEnoughPermissions = false;
            // Only the permissions still missing are requested, and their result returns with
            // REQUEST_PERMISSION_CODE.
            ActivityCompat.requestPermissions(this,
                    missingPermission.toArray(new String[missingPermission.size()]),
                    REQUEST_PERMISSION_CODE);
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_PERMISSION_CODE) {
            // permissions and grantResults are parallel arrays, and each granted name is removed
            // from the missing list. For example, if CAMERA and RECORD_AUDIO were missing and only
            // CAMERA is granted, RECORD_AUDIO stays, the flag is false, and the toast is shown.
            for (int i = grantResults.length - 1; i >= 0; i--) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    missingPermission.remove(permissions[i]);
                }
            }
        }
        // The emptiness check runs for every request code, not only REQUEST_PERMISSION_CODE.
        if (missingPermission.isEmpty()) {
            isEnoughPermissions = true;
        } else {
            isEnoughPermissions = false;
            Toast.makeText(this,"Missing permissions! Will not be able to attend the meeting", Toast.LENGTH_LONG).show();
        }
    }
    /**
     * Returns the package's versionName; if the lookup throws, the initial value is returned.
     */
    private String getAppVersionName() {
        String versionName = "";
        PackageManager pm = getPackageManager();
        try {
            PackageInfo pkgInfo = pm.getPackageInfo(getPackageName(), 0);
            versionName = pkgInfo.versionName;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }
}
