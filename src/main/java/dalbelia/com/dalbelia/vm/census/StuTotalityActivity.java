/*
 * Shows a paged student statistics list with pull-to-refresh, load-more and a name filter. Every
 * request goes through getData. getData records in state whether the reply should replace the list
 * (1) or be appended to it (2), then asks CensusModel for the current page. The model's reportData
 * callback reads that state, ends the matching pull animation and updates stuData, the list the
 * adapter shows. initBoot must run before initData, because the first request uses censusModel.
 * initViews must run before any reply, because the callback notifies the adapter.
 */
package dalbelia.com.dalbelia.vm.census;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.adapter.StuTotalityAdapter;
import dalbelia.com.dalbelia.base.BaseActivity;
import dalbelia.com.dalbelia.constant.Constant;
import dalbelia.com.dalbelia.http.entity.StuTotalityResp;
import dalbelia.com.dalbelia.utils.titlebar.SysBarUtils;
import dalbelia.com.dalbelia.widget.tab.widget.pullrefresh.AbPullToRefreshView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

/**
 * 学员统计（人员分析）：姓名、部门、岗位、获得学分、学习时长、完成课程，按姓名筛选，下拉刷新、上拉加载更多
 */
public class StuTotalityActivity extends BaseActivity {

    @BindView(R.id.ly_title_back)
    LinearLayout lyTitleBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title_more)
    RelativeLayout rlTitleMore;
    @BindView(R.id.tv_title_more)
    TextView tvTitleMore;
    @BindView(R.id.pulltorefreshview)
    AbPullToRefreshView pulltorefreshview;
    @BindView(R.id.lv_stu_totality)
    ListView lvStuTotality;

    private CensusModel censusModel;
    /**
     * Owned by this activity and shared with the adapter, so it is changed in place and never
     * replaced.
     */
    private List<StuTotalityResp.DataBean> stuData = new ArrayList<>();
    private StuTotalityAdapter stuTotalityAdapter;
    /**
     * 1-based page number. Reset to 1 on refresh or a new filter, and incremented on each footer
     * load.
     */
    private int pager = 1;
    private int pageSize = 16;
    /**
     * Mode of the latest request, set by getData and read in reportData: 1 means replace, 2 means
     * append.
     */
    private int state = 1;
    /**
     * Name filter from the filter screen. It stays null until one is chosen and is passed to the
     * model as it is.
     */
    private String name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_stu_totality);
    }

    @Override
    public void initBoot() {
        ButterKnife.bind(activity);
        censusModel = new CensusModel(activity, new CensusModel.ReportInterface() {
            @Override
            public void reportData() {
                if (state == 1) {
                    pulltorefreshview.onHeaderRefreshFinish();
                    // Cleared only when a refresh reply arrives, so the old rows stay visible
                    // while the new page loads.
                    stuData.clear();
                } else {
                    pulltorefreshview.onFooterLoadFinish();
                }
                // Appending keeps earlier pages; for example, after two footer loads the list
                // holds pages 1 to 3.
                stuData.addAll(censusModel.getStuTotalityData());
                stuTotalityAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void initViews() {
        stuTotalityAdapter = new StuTotalityAdapter(activity, stuData);
        lvStuTotality.setAdapter(stuTotalityAdapter);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        SysBarUtils.setSYsTemBarColor(activity, R.color.color_2282be);
        tvTitle.setText(R.string.trainees_statistics);
        tvTitleMore.setVisibility(View.VISIBLE);
        tvTitleMore.setText(R.string.infilter);
        // The first load uses replace mode, so reportData ends the header animation for it.
        getData(1);
    }

    @Override
    public void initEvents() {
        setBackButton(lyTitleBack);
        //打开筛选页面
        rlTitleMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The chosen filter comes back through onActivityResult under
                // REQUEST_CODE_FOR_FILTER.
                startActivityForResult(new Intent(activity, StuFilterActivity.class), Constant.REQUEST_CODE_FOR_FILTER);
            }
        });
        pulltorefreshview.setOnHeaderRefreshListener(new AbPullToRefreshView.OnHeaderRefreshListener() {
            @Override
            public void onHeaderRefresh(AbPullToRefreshView view) {
                pager = 1;
                getData(1);
            }
        });
        pulltorefreshview.setOnFooterLoadListener(new AbPullToRefreshView.OnFooterLoadListener() {
            @Override
            public void onFooterLoad(AbPullToRefreshView view) {
                // The page advances before it is requested; a later refresh or filter resets it to
                // 1.
                pager += 1;
                getData(2);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A filter screen closed without data leaves the current filter and list untouched.
        if (requestCode == Constant.REQUEST_CODE_FOR_FILTER && data != null && data.getExtras() != null) {
            // The name arrives under the class_name extra, and a new filter restarts at page 1 in
            // replace mode.
            name = data.getExtras().getString("class_name");
            pager = 1;
            getData(1);
        }
    }

    private void getData(int state) {
        // Stored before the request so that reportData handles the reply in this mode.
        this.state = state;
        censusModel.getAppStuTotalityInfoForm(pager, pageSize, name);
    }
}
