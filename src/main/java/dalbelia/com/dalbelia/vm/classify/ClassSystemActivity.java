/*
 * Shows the course list for one category taken from the start bundle, loading it through FindModel
 * and rebuilding the list adapter each time the model reports success. Pull-to-refresh and
 * load-more both repeat the same request and arm a five-second timer that marks the gesture as
 * failed unless the success callback cancels it first. Tapping a course opens the web player or
 * the detail screen for signed-in users, and the login screen otherwise.
 */
package dalbelia.com.dalbelia.vm.classify;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.adapter.HomeNewClassAdapter;
import dalbelia.com.dalbelia.base.BaseActivity;
import dalbelia.com.dalbelia.http.HttpConstant;
import dalbelia.com.dalbelia.http.entity.HomeClassResp;
import dalbelia.com.dalbelia.utils.DataUtils;
import dalbelia.com.dalbelia.utils.titlebar.SysBarUtils;
import dalbelia.com.dalbelia.vm.find.model.FindModel;
import dalbelia.com.dalbelia.vm.find.view.FindActivity;
import dalbelia.com.dalbelia.vm.login.LoginActivity;
import dalbelia.com.dalbelia.widget.PullToRefreshLayout;
import dalbelia.com.dalbelia.widget.PullableListView;
import dalbelia.com.dalbelia.widget.PullableScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程中心列表
 */

public class ClassSystemActivity extends BaseActivity implements PullToRefreshLayout.OnRefreshListener {
    private LinearLayout lyTitleBack;
    private TextView tvTitle;
    @BindView(R.id.iv_title_more)
    ImageView ivTitleMore;
    @BindView(R.id.rl_title_more)
    RelativeLayout rlTitleMore;
    private PullableListView plHomeShow;
    private PullableScrollView slHomeView;
    private PullToRefreshLayout rlPullToLayout;
    private HomeNewClassAdapter homeNewClassAdapter;
    private FindModel findModel;
    /**
     * Page number sent with each request; nothing here changes it, so every request asks for page
     * 1.
     */
    private int pagerIndex = 1;
    /**
     * Row count per request; load-more grows it by 16, so the list is fetched again from the start
     * with more rows each time.
     */
    private int pageSize = 16;
    private int cateId;
    /**
     * Set once a pull gesture starts, so the success callback knows a refresh or load-more
     * animation must be finished.
     */
    private boolean hasAnimation = false;
    /**
     * Chooses which animation success closes: true for load-more, false for refresh.
     */
    private boolean isLoadMore = true;
    /**
     * Holds the timeout of the latest gesture; success removes its pending message so the failure
     * finish does not fire later.
     */
    private Handler finishHandler;
    private List<HomeClassResp.DataListBean> newClassInfoList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_class_system);
    }

    @Override
    public void initBoot() {
        // Fills ivTitleMore and rlTitleMore through the view binder; initData relies on both being
        // set.
        ButterKnife.bind(activity);
        newClassInfoList = new ArrayList<>();
        findModel = new FindModel(activity, new FindModel.SearchInterface() {
            @Override
            public void success() {
                if (finishHandler != null) {
                    // Cancels the five-second failure timer so a late FAIL does not override this
                    // successful finish.
                    finishHandler.removeMessages(0);
                }
                // The first load at startup has no gesture in progress, so no animation is
                // finished then.
                if (hasAnimation) {
                    if (isLoadMore) {
                        rlPullToLayout.loadmoreFinish(PullToRefreshLayout.SUCCEED);
                    } else
                        rlPullToLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
                }
                // A new adapter is built on every success over the model's current list, replacing
                // the rows shown before.
                homeNewClassAdapter = new HomeNewClassAdapter(activity, findModel.getListBeen());
                plHomeShow.setAdapter(homeNewClassAdapter);
            }
        });
    }

    @Override
    public void initViews() {
        lyTitleBack = (LinearLayout) findView(R.id.ly_title_back);
        tvTitle = (TextView) findView(R.id.tv_title);
        plHomeShow = (PullableListView) findView(R.id.pl_home_show);
        rlPullToLayout = (PullToRefreshLayout) findView(R.id.rl_menu_home);
        rlPullToLayout.setOnRefreshListener(this);
        slHomeView = (PullableScrollView) findView(R.id.sl_home_view);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText(R.string.class_center_title);
        SysBarUtils.setSYsTemBarColor(activity, R.color.color_2282be);
        ivTitleMore.setVisibility(View.VISIBLE);
        ivTitleMore.setImageResource(R.mipmap.kczx_btn_search);
        // The category id arrives under classify_id and is sent with every request.
        cateId = savedInstanceState.getInt("classify_id");
        getData();
        plHomeShow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (DataUtils.checkUser()) {
                    Bundle bundle = new Bundle();
                    HomeClassResp.DataListBean dataListBean = findModel.getListBeen().get(position);
                    // Courses with both an external id and a data source open in the web player;
                    // any other course opens the detail screen.
                    if (!TextUtils.isEmpty(dataListBean.getExternalId()) && !TextUtils.isEmpty(dataListBean.getDataSources())) {
                        // For example, course 7 gives
                        // ?source=1&courseId=7&relationId=0&relationName=&domain= followed by the
                        // domain, the MD5 value and the user id, appended to the player base
                        // address.
                        String recordUrl = "?source=1&courseId=" + dataListBean.getCourseId()
                                + "&relationId=" + 0 + "&relationName="
                                + "&domain=" + DataUtils.getDomain()
                                + "&codon=" + DataUtils.getMD5()
                                + "&uid=" + DataUtils.getUid();
                        bundle.putString("question_url", HttpConstant.PLAY_WEB + recordUrl);
                        startActivity(PlayWebActivity.class, bundle);
                    } else {
                        bundle.putString("front_img", "http://file.example" + findModel.getListBeen().get(position).getFrontImg());
                        bundle.putInt("course_id", findModel.getListBeen().get(position).getCourseId());
                        startActivity(ClassDetailsActivity.class, bundle);
                    }
                } else {
                    startActivity(LoginActivity.class);
                }
            }
        });
    }

    /**
     * 获取数据
     */
    private void getData() {
        findModel.searchForClass(cateId, DataUtils.getUid(),
                DataUtils.getTid(),
                pagerIndex, pageSize);
    }

    @Override
    public void initEvents() {
        lyTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rlTitleMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(FindActivity.class);
            }
        });
    }

    @Override
    public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
        isLoadMore = false;
        hasAnimation = true;
        getData();
        // The timer is armed after the request is sent; if no success clears message 0 within 5000
        // ms, the refresh is closed as failed.
        finishHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                pullToRefreshLayout.refreshFinish(PullToRefreshLayout.FAIL);
            }
        };
        finishHandler.sendEmptyMessageDelayed(0, 5000);
    }

    @Override
    public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
        isLoadMore = true;
        // Example: 16 rows at first, 32 after one load-more, 48 after two, with pagerIndex still
        // 1.
        pageSize = pageSize + 16;
        getData();
        hasAnimation = true;
        finishHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                pullToRefreshLayout.loadmoreFinish(PullToRefreshLayout.FAIL);
            }
        };
        finishHandler.sendEmptyMessageDelayed(0, 5000);
    }
}
