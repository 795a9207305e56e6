/*
 * Lists the user's downloaded or starred knowledge files, opens one for reading and deletes one
 * through a swipe menu. initBoot creates the SafetyModel whose data callback rebuilds the list
 * adapter on each reply; initData picks the list kind from operate_type and makes the first
 * request; initEvents wires pull-to-refresh and the delete callback and so relies on safetyModel
 * already existing. Refresh and load-more only change paging fields and flags, then send the same
 * getData request.
 */
package dalbelia.com.dalbelia.vm.safety;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.adapter.MyDownLoadAdapter;
import dalbelia.com.dalbelia.base.BaseActivity;
import dalbelia.com.dalbelia.http.entity.KnowledgeListResp;
import dalbelia.com.dalbelia.utils.AppUtils;
import dalbelia.com.dalbelia.utils.titlebar.SysBarUtils;
import dalbelia.com.dalbelia.vm.law.LawDetailsActivity;
import dalbelia.com.dalbelia.widget.DeleteList.SwipeMenu;
import dalbelia.com.dalbelia.widget.DeleteList.SwipeMenuCreator;
import dalbelia.com.dalbelia.widget.DeleteList.SwipeMenuItem;
import dalbelia.com.dalbelia.widget.DeleteList.SwipeMenuListView;
import dalbelia.com.dalbelia.widget.PullToRefreshLayout;
import dalbelia.com.dalbelia.widget.PullableScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

public class MyDownLoadActivity extends BaseActivity implements View.OnClickListener, PullToRefreshLayout.OnRefreshListener {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_more)
    TextView tvTitleMore;
    @BindView(R.id.rl_title_more)
    RelativeLayout rlTitleMore;
    @BindView(R.id.ly_title_back)
    LinearLayout lyTitleBack;

    @BindView(R.id.listview)
    SwipeMenuListView listview;
    @BindView(R.id.sl_home_view)
    PullableScrollView slHomeView;
    @BindView(R.id.rl_menu_home)
    PullToRefreshLayout rlMenuHome;
    @BindView(R.id.cb_pop_check_all)
    CheckBox cbPopCheckAll;
    @BindView(R.id.tv_pop_delete)
    TextView tvPopDelete;

    @BindView(R.id.rl_my_down_load_delete)
    RelativeLayout rlMyDownLoadDelete;

    /**
     * From the operate_type extra: 1 shows the starred title, 2 or any other value keeps the
     * download title; the same value goes to both the list request and the delete request.
     */
    private int operateType;

    /**
     * pagerIndex is never changed in this class, so every request asks for page 1; load-more grows
     * pageSize instead.
     */
    private int pagerIndex = 1;
    private int pageSize = 16;

    /**
     * hasAnimation stays false for the first load, so the data callback finishes no pull indicator
     * until refresh or load-more has started one; isLoadMore then picks which indicator to finish.
     */
    private boolean hasAnimation = false;
    //是否是加载更多
    private boolean isLoadMore = true;

    private MyDownLoadAdapter downLoadAdapter;

    private SafetyModel safetyModel;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_my_down_load);

    }

    @Override
    public void initBoot() {
        ButterKnife.bind(activity);

        safetyModel = new SafetyModel(activity, new SafetyModel.SafeInterface() {
            @Override
            public void data() {
                if (hasAnimation) {
                    if (isLoadMore) {
                        rlMenuHome.loadmoreFinish(PullToRefreshLayout.SUCCEED);
                    } else {
                        rlMenuHome.refreshFinish(PullToRefreshLayout.SUCCEED);
                    }
                }

                // A new adapter is built on every reply instead of updating the old one, so the
                // list shows exactly the model's current knowledge list.
                downLoadAdapter = new MyDownLoadAdapter(activity, safetyModel.getKnowledgeList());

                downLoadAdapter.setOnBtnReadInterface(new MyDownLoadAdapter.OnBtnReadInterface() {
                    @Override
                    public void read(int position) {
                        // activity_type 4 together with the tapped row's file name, extension and
                        // path is what LawDetailsActivity receives to open the file.
                        Bundle bundle = new Bundle();
                        bundle.putInt("activity_type", 4);
                        bundle.putString("file_name", safetyModel.getKnowledgeList().get(position).getFileName());
                        bundle.putString("extend_name", safetyModel.getKnowledgeList().get(position).getExtendName());
                        bundle.putString("law_path", safetyModel.getKnowledgeList().get(position).getFilePath());
                        startActivity(LawDetailsActivity.class, bundle);
                    }
                });

                listview.setAdapter(downLoadAdapter);
            }
        });

    }


    @Override
    public void initViews() {

        SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                SwipeMenuItem item = new SwipeMenuItem(getApplicationContext());
                item.setBackground(new ColorDrawable(Color.rgb(244, 16, 16)));
                item.setWidth(AppUtils.dp2px(activity, 90));
                item.setTitle(getString(R.string.my_down_delete));
                item.setIcon(R.mipmap.ic_delete);
                item.setTitleSize(18);
                item.setTitleColor(Color.parseColor("#ffffff"));
                menu.addMenuItem(item);
            }
        };

        listview.setMenuCreator(swipeMenuCreator);
        listview.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                switch (index) {
                    case 0:
                        // Only index 0 exists, the single delete item built above; the row's
                        // knowledgeId, the list kind and the row position go to the model, which
                        // reports back through SafeDeleteInterface.
                        safetyModel.delKnowledgeForMyLib(safetyModel.getKnowledgeList().get(position).getKnowledgeId(),operateType,position);
                        break;
                }
                return false;
            }
        });

    }


    @Override
    public void initData(Bundle bundle) {

        SysBarUtils.setSYsTemBarColor(activity, R.color.color_2282be);

        tvTitle.setText(R.string.my_lib_down_load);

        operateType = bundle.getInt("operate_type");

        if (operateType == 2){
            tvTitle.setText(R.string.my_lib_down_load);
        }else if (operateType == 1){
            tvTitle.setText(R.string.my_lib_star);
        }

        getData();
    }


    @Override
    public void initEvents() {

        setBackButton(lyTitleBack);

        rlMenuHome.setCanPullDown(false);

        rlMenuHome.setOnRefreshListener(this);

        safetyModel.setSafeDeleteInterface(new SafetyModel.SafeDeleteInterface() {
            @Override
            public void delete() {
                // downLoadAdapter is set only once the first list reply has arrived, and a delete
                // can start only from a row of that list.
                downLoadAdapter.notifyDataSetChanged();
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    private void getData() {
        safetyModel.getMyKnowledgeList(operateType, pagerIndex,pageSize);
    }

    /**
     * Marks the next reply as a refresh and requests again with the current pageSize; a Handler on
     * this thread closes the refresh indicator as FAIL after 5000 ms, while the data callback
     * closes it as SUCCEED if a reply comes first.
     */
    @Override
    public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
        isLoadMore = false;
        hasAnimation = true;
        getData();

        new Handler() {
            @Override
            public void handleMessage(Message msg) {
                pullToRefreshLayout.refreshFinish(PullToRefreshLayout.FAIL);
            }
        }.sendEmptyMessageDelayed(0, 5000);

    }

    /**
     * Requests page 1 again with 16 more rows each time: 16 at start, 32 after the first
     * load-more, 48 after the second; the whole list comes back and replaces the adapter.
     */
    @Override
    public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
        isLoadMore = true;
        // 上拉加载操作
        pageSize += 16;
        getData();

        hasAnimation = true;
        new Handler() {
            @Override
            public void handleMessage(Message msg) {
                pullToRefreshLayout.loadmoreFinish(PullToRefreshLayout.FAIL);
            }
        }.sendEmptyMessageDelayed(0, 5000);

    }
}
