/*
 * Shows the user's study plans in two tabs, in progress and finished, and pages through them with
 * the pull-to-refresh layout. initBoot binds the views and creates a PlanModel whose planData
 * callback rebuilds the list adapter over the model's dataList. initData and the tab clicks call
 * getData, which requests the current type with the current paging values. Tapping a row opens
 * PlanDetailsActivity with that plan's id, name and cover image. initBoot must run before
 * initData, because initData uses tvTitle and planModel.
 */
package dalbelia.com.dalbelia.vm.plan;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.adapter.StudyPlanAdapter;
import dalbelia.com.dalbelia.base.BaseActivity;
import dalbelia.com.dalbelia.http.entity.StudyPlanResp;
import dalbelia.com.dalbelia.utils.titlebar.SysBarUtils;
import dalbelia.com.dalbelia.widget.PullToRefreshLayout;
import dalbelia.com.dalbelia.widget.PullableListView;
import dalbelia.com.dalbelia.widget.PullableScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/*
学习计划
 */
public class StudyPlanActivity extends BaseActivity implements PullToRefreshLayout.OnRefreshListener {

    @BindView(R.id.ly_title_back)
    LinearLayout lyTitleBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_plan_not_finish)
    ImageView ivPlanNotFinish;
    @BindView(R.id.tv_plan_not_finish)
    TextView tvPlanNotFinish;
    @BindView(R.id.rl_plan_not_finish)
    RelativeLayout rlPlanNotFinish;
    @BindView(R.id.iv_plan_finish)
    ImageView ivPlanFinish;
    @BindView(R.id.tv_plan_finish)
    TextView tvPlanFinish;
    @BindView(R.id.rl_plan_finish)
    RelativeLayout rlPlanFinish;
    @BindView(R.id.pl_home_show)
    PullableListView plHomeShow;
    @BindView(R.id.sl_pull_scroll_view)
    PullableScrollView slPullScrollView;
    @BindView(R.id.rl_pull_to_layout)
    PullToRefreshLayout rlPullToLayout;

    private PlanModel planModel;
    private StudyPlanAdapter studyPlanAdapter;
    /**
     * Server-side plan type sent in the request; tabType separately tells the adapter which tab it
     * draws, 0 for in progress and 1 for finished.
     */
    private static final int STUDY_DOING = 1;
    private static final int FINISH_STUDY = 2;
    private int type = STUDY_DOING;
    private int pagerIndex = 1;
    /**
     * Grows by 16 on each load-more while pagerIndex stays 1. For example, after two load-mores
     * the request asks for page 1 with size 48, and a tab click resets it to 16.
     */
    private int pageSize = 16;
    /**
     * Stays false until the first pull gesture, so the first load and tab-switch loads before any
     * pull never call refreshFinish or loadmoreFinish.
     */
    private boolean hasAnimation = false;
    private boolean isLoadMore = true;
    private int tabType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_study_plan);
    }

    @Override
    public void initBoot() {
        ButterKnife.bind(activity);

        planModel = new PlanModel(activity, new PlanModel.PlanInterface() {
            @Override
            public void planData() {
                if (hasAnimation) {
                    if (isLoadMore) {
                        rlPullToLayout.loadmoreFinish(PullToRefreshLayout.SUCCEED);
                    } else {
                        rlPullToLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
                    }
                }

                // A new adapter is created on every response. It receives the model's own list,
                // which the model refills in place.
                studyPlanAdapter = new StudyPlanAdapter(activity, planModel.getDataList(), tabType);
                studyPlanAdapter.setBtnItemClickListener(new StudyPlanAdapter.BtnItemClickListener() {
                    @Override
                    public void item(int position) {
                        Bundle bundle = new Bundle();
                        // The position indexes the same model list the adapter shows, so the row
                        // and the bundle values refer to the same plan.
                        bundle.putInt("plan_id", planModel.getDataList().get(position).getId());
                        bundle.putString("plan_name", planModel.getDataList().get(position).getName());
                        bundle.putString("front_img", planModel.getDataList().get(position).getCoverImage());
                        startActivity(PlanDetailsActivity.class, bundle);
                    }
                });
                plHomeShow.setAdapter(studyPlanAdapter);
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        SysBarUtils.setSYsTemBarColor(activity, R.color.color_2282be);
        tvTitle.setText(R.string.study_plan_title);
        getData();
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initEvents() {
        // Passes false to setCanPullDown on the layout; the listener is still registered for both
        // callbacks.
        rlPullToLayout.setCanPullDown(false);
        rlPullToLayout.setOnRefreshListener(this);
    }

    @OnClick({R.id.ly_title_back, R.id.rl_plan_not_finish, R.id.rl_plan_finish})
    public void onClick(View view) {
        // The paging reset runs before the switch, so a tab change starts again from page 1 with
        // 16 rows; for the back button the reset has no effect.
        backDataSet();
        switch (view.getId()) {
            case R.id.rl_plan_not_finish:
                tabType = 0;
                type = STUDY_DOING;
                ivPlanNotFinish.setImageResource(R.mipmap.xxjh_btn_blue);
                ivPlanFinish.setImageResource(R.mipmap.xxjh_btn_white);
                tvPlanNotFinish.setTextColor(Color.parseColor("#ffffff"));
                tvPlanFinish.setTextColor(Color.parseColor("#000000"));
                getData();
                break;
            case R.id.rl_plan_finish:
                tabType = 1;
                type = FINISH_STUDY;
                ivPlanFinish.setImageResource(R.mipmap.xxjh_btn_blue);
                ivPlanNotFinish.setImageResource(R.mipmap.xxjh_btn_white);
                tvPlanFinish.setTextColor(Color.parseColor("#ffffff"));
                tvPlanNotFinish.setTextColor(Color.parseColor("#000000"));
                getData();
                break;
            case R.id.ly_title_back:
                finish();
                break;
        }
    }

    private void getData() {
        planModel.getStudyPlanList(type, pagerIndex, pageSize);
    }

    private void backDataSet() {
        pagerIndex = 1;
        pageSize = 16;
    }

    @Override
    public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
        isLoadMore = false;
        hasAnimation = true;
        getData();
        // This Handler is bound to the looper of the calling thread. 5000 ms later it reports FAIL
        // to the layout whether or not the data arrived in time.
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
        // The next request asks for one larger first page instead of the next page, because the
        // model replaces its list rather than appending.
        pageSize = pageSize + 16;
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
