/*
 * Shows the user's own course evaluations in a pull-to-refresh list and opens the matching course
 * when an item is tapped. initBoot binds the views and creates an EvaluateModel whose callback
 * ends any running refresh or load animation and installs a new adapter over the model's list.
 * initData sets the title and requests the first page. Pulling down re-requests the same page,
 * while pulling up enlarges the page size and re-requests; the shared flags hasAnimation and
 * isLoadMore tell the callback which animation to finish. The title's more area toggles a
 * check-box mode on the adapter.
 */
package dalbelia.com.dalbelia.vm.evaluate;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.adapter.MyEvaluateAdapter;
import dalbelia.com.dalbelia.base.BaseActivity;
import dalbelia.com.dalbelia.http.HttpConstant;
import dalbelia.com.dalbelia.http.entity.MyEvaluateResp;
import dalbelia.com.dalbelia.utils.DataUtils;
import dalbelia.com.dalbelia.utils.titlebar.SysBarUtils;
import dalbelia.com.dalbelia.vm.classify.ClassDetailsActivity;
import dalbelia.com.dalbelia.vm.classify.PlayWebActivity;
import dalbelia.com.dalbelia.vm.login.LoginActivity;
import dalbelia.com.dalbelia.widget.PullToRefreshLayout;
import dalbelia.com.dalbelia.widget.PullableListView;
import dalbelia.com.dalbelia.widget.PullableScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class MyEvaluateActivity extends BaseActivity implements PullToRefreshLayout.OnRefreshListener {

    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.tv_title_more) TextView tvTitleMore;
    @BindView(R.id.rl_title_more) RelativeLayout rlTitleMore;
    @BindView(R.id.ly_title_back) LinearLayout lyTitleBack;
    @BindView(R.id.pl_home_show) PullableListView plHomeShow;
    @BindView(R.id.sl_home_view) PullableScrollView slHomeView;
    @BindView(R.id.rl_menu_home) PullToRefreshLayout rlPullToLayout;
    @BindView(R.id.cb_pop_check_all) CheckBox cbPopCheckAll;
    @BindView(R.id.tv_pop_delete) TextView tvPopDelete;
    @BindView(R.id.rl_collect_delete) RelativeLayout rlCollectDelete;

    /**
     * Never changed here, so every request asks for page 1.
     */
    private int pagerIndex = 1;
    /**
     * Grows by 16 on each load-more, so the list widens instead of paging: 16, then 32, then 48
     * items requested from page 1.
     */
    private int pageSize = 16;
    /**
     * False until the first pull, so a callback that arrives before any pull finishes no
     * animation.
     */
    private boolean hasAnimation = false;
    /**
     * Chooses which animation the callback ends: load-more when true, refresh when false.
     */
    private boolean isLoadMore = true;
    /**
     * True while the check-box mode is on; each tap on the more area flips it.
     */
    private boolean collectTag = false;
    private MyEvaluateAdapter myEvaluateAdapter;
    private EvaluateModel evaluateModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_my_evaluate);
    }

    @Override public void initBoot() {
        ButterKnife.bind(activity);
        evaluateModel = new EvaluateModel(activity, new EvaluateModel.MyEvaluateInterface() {
            @Override public void getEvaluate() {
                if (hasAnimation) {
                    if (isLoadMore) {
                        rlPullToLayout.loadmoreFinish(PullToRefreshLayout.SUCCEED);
                    } else {
                        rlPullToLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
                    }
                }
                // A new adapter over the same live list is set on every response.
                myEvaluateAdapter = new MyEvaluateAdapter(activity, evaluateModel.getMyEvaluateList());
                plHomeShow.setAdapter(myEvaluateAdapter);
            }
        });
    }

    @Override public void initViews() {

    }

    @Override public void initData(Bundle savedInstanceState) {
        SysBarUtils.setSYsTemBarColor(activity, R.color.color_2282be);
        tvTitle.setText(R.string.my_evaluate_title);
        tvTitleMore.setText(R.string.collect_title_more);
        tvTitleMore.setVisibility(View.GONE);
        getData();
    }

    @Override public void initEvents() {
        rlPullToLayout.setOnRefreshListener(this);
        plHomeShow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Users who fail DataUtils.checkUser go to the login screen instead of the course.
                if (DataUtils.checkUser()) {
                    Bundle bundle = new Bundle();
                    MyEvaluateResp.DataListBean dataListBean = evaluateModel.getMyEvaluateList().get(position);
                    // Items with both an external id and a data source open in the web player; all
                    // others open the course detail screen.
                    if (!TextUtils.isEmpty(dataListBean.getExternalId()) && !TextUtils.isEmpty(
                            dataListBean.getDataSources())) {
                        String source = "?source=" + 1;
                        String courseId = "&courseId=" + dataListBean.getCourseId();
                        String relationId = "&relationId=" + 0;
                        String relationName = "&relationName=";
                        String domain = "&domain=" + DataUtils.getDomain();
                        String codon = "&codon=" + DataUtils.getMD5();
                        String uid = "&uid=" + DataUtils.getUid();
                        // For course 12 this reads
                        // ?source=1&courseId=12&relationId=0&relationName= followed by the domain,
                        // codon and uid pairs; relationName is sent with no value.
                        String finalRequest = source + courseId + relationId + relationName + domain + codon + uid;
                        bundle.putString("question_url", HttpConstant.PLAY_WEB + finalRequest);
                        startActivity(PlayWebActivity.class, bundle);
                    } else {
                        // The front image path is prefixed with a fixed file host, and course_id
                        // plus fragment type 2 go to the detail screen.
                        bundle.putString("front_img", "http://file.training.example" + evaluateModel.getMyEvaluateList()
                                .get(position)
                                .getFrontImg());
                        bundle.putInt("course_id", evaluateModel.getMyEvaluateList().get(position).getCourseId());
                        bundle.putInt("class_details_fragment_type", 2);
                        startActivity(ClassDetailsActivity.class, bundle);
                    }
                } else {
                    startActivity(LoginActivity.class);
                }
            }
        });
    }

    @OnClick({ R.id.rl_title_more, R.id.ly_title_back })
    public void click(View view) {
        switch (view.getId()) {
            case R.id.rl_title_more:
                // Before any list has loaded, the adapter is null, so only the label and
                // collectTag change and the delete bar stays as it was.
                if (!collectTag) {
                    tvTitleMore.setText(R.string.evaluate_title_back);
                    collectTag = true;
                    if (myEvaluateAdapter != null) {
                        myEvaluateAdapter.setCheckBoxShow(true);
                        myEvaluateAdapter.notifyDataSetChanged();
                        rlCollectDelete.setVisibility(View.VISIBLE);
                    }
                } else {
                    tvTitleMore.setText(R.string.collect_title_more);
                    collectTag = false;
                    if (myEvaluateAdapter != null) {
                        myEvaluateAdapter.setCheckBoxShow(false);
                        myEvaluateAdapter.notifyDataSetChanged();
                        rlCollectDelete.setVisibility(View.GONE);
                    }
                }
                break;
            case R.id.ly_title_back:
                finish();
                break;
        }
    }

    /**
     * Single entry point for requests, always using the current pagerIndex and pageSize.
     */
    private void getData() {
        evaluateModel.getMyEvaluate(pagerIndex, pageSize);
    }

    /**
     * Refresh requests the same page again. The Handler, bound to the calling thread's looper,
     * marks the refresh failed after 5000 ms whether or not the response has arrived.
     */
    @Override public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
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

    @Override public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
        isLoadMore = true;
        // Widening the page instead of advancing pagerIndex means the response replaces the whole
        // list with the first pageSize items.
        pageSize += 16;
        getData();
        hasAnimation = true;
        // As with refresh, this timer marks the load failed after 5000 ms regardless of the
        // response.
        new Handler() {
            @Override
            public void handleMessage(Message msg) {
                pullToRefreshLayout.loadmoreFinish(PullToRefreshLayout.FAIL);
            }
        }.sendEmptyMessageDelayed(0, 5000);
    }
}
