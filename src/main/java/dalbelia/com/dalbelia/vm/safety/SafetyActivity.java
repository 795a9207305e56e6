/*
 * Lists the knowledge-base documents of one category in a pull-to-refresh list, and opens a tapped
 * entry as a PDF in LawDetailsOfficeActivity. initData reads a title and category id from its
 * bundle and calls getData, which asks SafetyModel for a page of results. The model's data
 * callback ends any running pull animation and rebuilds the adapter over the model's list. A
 * pull-up grows pageSize by 16 and requests again. Each pull also starts a five-second timer that
 * reports a failure to the layout. The flags hasAnimation and isLoadMore, set by the pull
 * handlers, tell the callback which animation to finish.
 */
package dalbelia.com.dalbelia.vm.safety;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.adapter.SafetyAdapter;
import dalbelia.com.dalbelia.base.BaseActivity;
import dalbelia.com.dalbelia.http.entity.SafetyListResp;
import dalbelia.com.dalbelia.utils.titlebar.SysBarUtils;
import dalbelia.com.dalbelia.vm.law.LawDetailsOfficeActivity;
import dalbelia.com.dalbelia.widget.PullToRefreshLayout;
import dalbelia.com.dalbelia.widget.PullableListView;
import dalbelia.com.dalbelia.widget.PullableScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * 知识库
 */
public class SafetyActivity extends BaseActivity implements View.OnClickListener, PullToRefreshLayout.OnRefreshListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_title_more)
    ImageView ivTitleMore;
    @BindView(R.id.rl_title_more)
    RelativeLayout rlTitleMore;
    @BindView(R.id.ly_title_back)
    LinearLayout lyTitleBack;
    @BindView(R.id.pl_home_show)
    PullableListView plHomeShow;
    @BindView(R.id.sl_home_view)
    PullableScrollView slHomeView;
    @BindView(R.id.rl_menu_home)
    PullToRefreshLayout pullToRefreshLayout;

    private int categoryid; //传进来的id
    private int pagerIndex = 1;
    /**
     * pagerIndex stays at 1, so each load-more asks for the first page with a larger size: 16,
     * then 32, then 48.
     */
    private int pageSize = 16;
    /**
     * Stays false until the first pull, so the callback for the initial load finishes no
     * animation.
     */
    private boolean hasAnimation = false;
    /**
     * In the data callback, true selects loadmoreFinish and false selects refreshFinish.
     */
    private boolean isLoadMore = true;
    private SafetyModel safetyModel;
    private SafetyAdapter safetyAdapter;
    private int operateType = 1;
    private int itemPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_safety);
    }

    @Override
    public void initBoot() {
        ButterKnife.bind(this);
        safetyModel = new SafetyModel(activity, new SafetyModel.SafeInterface() {
            @Override
            public void data() {
                if (hasAnimation) {
                    if (isLoadMore) {
                        pullToRefreshLayout.loadmoreFinish(PullToRefreshLayout.SUCCEED);
                    } else {
                        pullToRefreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
                    }
                }
                // Every response builds a fresh adapter over the model's current list and sets it
                // on the list view, replacing the previous adapter and its interface.
                safetyAdapter = new SafetyAdapter(activity, safetyModel.getSafetyList());

                //点击条目打开文件
                safetyAdapter.setSafetyAdapterInterface(new SafetyAdapter.SafetyAdapterInterface() {
                    @Override
                    public void onDown(int position) {
                        Intent lawDetailsOfficeActivity = new Intent(SafetyActivity.this, LawDetailsOfficeActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("activity_type", 4);

                        // position indexes safetyModel.getSafetyList(), the same list this adapter
                        // was built on.
                        bundle.putString("file_name", safetyModel.getSafetyList().get(position).getFileName());
                        bundle.putString("extend_name", "pdf");//Open PDF
                        bundle.putString("law_path", safetyModel.getSafetyList().get(position).getFilePath());
                        lawDetailsOfficeActivity.putExtras(bundle);
                        startActivity(lawDetailsOfficeActivity);
                    }

                    @Override
                    public void failure() {
                        // failure only asks the list to redraw from the adapter's current data.
                        safetyAdapter.notifyDataSetChanged();
                    }
                });
                plHomeShow.setAdapter(safetyAdapter);
            }
        });
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        SysBarUtils.setSYsTemBarColor(this, R.color.color_2282be);
        // The title and category_Id (with a capital I) are read from the bundle passed to
        // initData.
        String title = savedInstanceState.getString("activity_title");
        categoryid = savedInstanceState.getInt("category_Id");
        tvTitle.setText(title);
        getData();
    }

    @Override
    public void initEvents() {
        lyTitleBack.setOnClickListener(this);
        // Only pull-up load-more stays enabled here; pull-down refresh is switched off.
        pullToRefreshLayout.setCanPullDown(false);
        pullToRefreshLayout.setOnRefreshListener(this);

    }

    /**
     * The binder also routes rl_title_more here, but the switch handles only the back area, so a
     * tap on more has no effect.
     */
    @OnClick({R.id.ly_title_back, R.id.rl_title_more})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ly_title_back:
                finish();
                break;
        }
    }

    /**
     * 请求数据
     */
    private void getData() {
        safetyModel.getKnowledgeByCategory(categoryid, pagerIndex, pageSize);
    }

    @Override
    public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
        // Refresh keeps the current pageSize, so after two load-mores it reloads 48 rows.
        isLoadMore = false;
        hasAnimation = true;

        getData();
        // After five seconds this Handler marks the refresh failed, whether or not the data
        // callback has already finished it.
        new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // 5秒后结束控件的加载状态
                pullToRefreshLayout.refreshFinish(PullToRefreshLayout.FAIL);
            }
        }.sendEmptyMessageDelayed(0, 5000);
    }

    @Override
    public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
        isLoadMore = true;
        // pageSize is raised before getData, so the request already uses the new size; the first
        // load-more turns 16 into 32.
        pageSize = pageSize + 16;
        getData();
        hasAnimation = true;
        // Like the refresh timer, this marks the load-more failed after five seconds whatever the
        // reply was.
        new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // 千万别忘了告诉控件加载完毕了哦！
                pullToRefreshLayout.loadmoreFinish(PullToRefreshLayout.FAIL);
            }
        }.sendEmptyMessageDelayed(0, 5000);
    }
}
