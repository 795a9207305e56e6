/*
 * Shows the signed-in user's saved courses in a pull-to-refresh list and offers a selection mode
 * with per-row and select-all checkboxes. initBoot binds the views and creates the model. The
 * model's success callback builds a fresh adapter over the model's list each time data arrives.
 * onResume, pull-down and pull-up all send the same request with the current page size.
 * positionList holds the checked row positions and collectTag says whether selection mode is on;
 * deleteGone resets both. Tapping a row opens either a course detail screen or a web player,
 * depending on the item's source fields.
 */
package dalbelia.com.dalbelia.vm.collect;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.adapter.CollectAdapter;
import dalbelia.com.dalbelia.base.BaseActivity;
import dalbelia.com.dalbelia.http.HttpConstant;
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

import java.util.ArrayList;
import java.util.List;

public class CollectActivity extends BaseActivity implements PullToRefreshLayout.OnRefreshListener {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_more)
    TextView tvTitleMore;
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
    @BindView(R.id.cb_pop_check_all)
    CheckBox cbPopCheckAll;
    @BindView(R.id.tv_pop_delete)
    TextView tvPopDelete;
    @BindView(R.id.rl_collect_delete)
    RelativeLayout rlCollectDelete;

    private CollectModel collectModel;
    private CollectAdapter collectAdapter;
    /**
     * Row positions currently checked; its size drives the count shown on the delete label.
     */
    private List<Integer> positionList;
    /**
     * Page size for every request; the page index is always 1, so loading more re-fetches from the
     * start with a larger size: 10, then 20, then 30.
     */
    private int classCount = 10;
    /**
     * Set on the first load-more and never cleared, so from then on every successful fetch also
     * ends the load-more animation.
     */
    private boolean hasAnimation = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_collect);
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initBoot() {
        // Binding must come first, because the callbacks created below use the bound views.
        ButterKnife.bind(activity);
        positionList = new ArrayList<>();
        collectModel = new CollectModel(activity, new CollectModel.MyCollectInterface() {
            @Override
            public void success() {
                if (hasAnimation) {
                    pullToRefreshLayout.loadmoreFinish(PullToRefreshLayout.SUCCEED);
                }
                // A new adapter is made on every success; it reads the model's list, which the
                // model refills in place rather than replacing.
                collectAdapter = new CollectAdapter(activity, collectModel.getDataList(), new CollectAdapter.CheckChangeInterface() {
                    @Override
                    public void check(int position, boolean isClick) {
                        // remove is given the index of the position value, not the value itself,
                        // because both are ints and remove(int) would otherwise treat the position
                        // as an index.
                        if (isClick) {
                            positionList.add(position);
                        } else {
                            positionList.remove(positionList.indexOf(position));
                        }
                        String string = activity.getResources().getString(R.string.study_plan_delete_no_number);
                        // The label is the base text plus the count in full-width brackets; for
                        // example, three checked rows give （3）.
                        tvPopDelete.setText(string + "（" + positionList.size() + "）");
                    }
                });
                plHomeShow.setAdapter(collectAdapter);
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        SysBarUtils.setSYsTemBarColor(activity, R.color.color_2282be);
        tvTitle.setText(R.string.my_cllect_title);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A uid of -1 means no signed-in user, so the login screen opens instead of a fetch;
        // otherwise the data reloads each time this screen resumes.
        if (DataUtils.getUid() == -1) {
            startActivity(LoginActivity.class);
        } else {
            collectModel.collectData(DataUtils.getUid(), 1, classCount);
        }
    }

    @Override
    public void initEvents() {
        pullToRefreshLayout.setOnRefreshListener(this);
        cbPopCheckAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // There is nothing to select before the first successful fetch has created the
                // adapter.
                if (collectAdapter == null) {
                    return;
                }
                collectAdapter.setCheckAll(isChecked);
                positionList.clear();
                // Checking fills positions 0 to size-1, so 4 items give [0, 1, 2, 3]; unchecking
                // leaves the list empty.
                for (int i = 0; isChecked && i < collectModel.getDataList().size(); i++) {
                    positionList.add(i);
                }
                if (isChecked) {
                    String string = activity.getResources().getString(R.string.study_plan_delete_no_number);
                    tvPopDelete.setText(string + "（" + collectModel.getDataList().size() + "）");
                } else {
                    tvPopDelete.setText(R.string.study_plan_delete);
                }
                collectAdapter.notifyDataSetChanged();
            }
        });
        tvPopDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cbPopCheckAll.isChecked();
            }
        });
        plHomeShow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Rows open only for a signed-in user.
                if (DataUtils.checkUser()) {
                    Bundle bundle = new Bundle();
                    // An item lacking either an external id or a data source opens the detail
                    // screen with its front image path and course id; an item with both opens the
                    // web player.
                    if (TextUtils.isEmpty(collectModel.getDataList().get(i).getExternalId())
                            || TextUtils.isEmpty(collectModel.getDataList().get(i).getDataSources())) {
                        bundle.putString("front_img", "http://file.training.example" + collectModel.getDataList().get(i).getFrontImg());
                        bundle.putInt("course_id", collectModel.getDataList().get(i).getCourseId());
                        startActivity(ClassDetailsActivity.class, bundle);
                    } else {
                        // The query string carries the course id, a fixed source and relation id,
                        // an empty relation name, and the domain, digest and uid from DataUtils;
                        // it is appended to the player's base address.
                        String url = "?source=1" + "&courseId=" + collectModel.getDataList().get(i).getCourseId() + "&relationId=0"
                                + "&relationName=" + "" + "&domain=" + DataUtils.getDomain()
                                + "&codon=" + DataUtils.getMD5() + "&uid=" + DataUtils.getUid();
                        bundle.putString("question_url", HttpConstant.PLAY_WEB + url);
                        startActivity(PlayWebActivity.class, bundle);
                    }
                } else {
                    startActivity(LoginActivity.class);
                }
            }
        });
    }

    @OnClick({R.id.ly_title_back, R.id.rl_title_more})
    public void click(View view) {
        switch (view.getId()) {
            case R.id.ly_title_back:
                finish();
                break;
            case R.id.rl_title_more:
                if (collectAdapter == null) {
                    break;
                }
                // collectTag is flipped inside deleteVisible or deleteGone before being passed on,
                // so the adapter receives the new mode: true shows checkboxes, false hides them.
                if (!collectTag) {
                    deleteVisible();
                    collectAdapter.setCheckBoxShow(collectTag);
                    collectAdapter.notifyDataSetChanged();
                } else {
                    deleteGone();
                    collectAdapter.setCheckBoxShow(collectTag);
                    collectAdapter.notifyDataSetChanged();
                }
                break;
        }
    }

    private boolean collectTag = false;

    private void deleteVisible() {
        tvTitleMore.setText(R.string.my_pop_dismiss);
        rlCollectDelete.setVisibility(View.VISIBLE);
        String string = activity.getResources().getString(R.string.study_plan_delete_no_number);
        tvPopDelete.setText(string + "（" + positionList.size() + "）");
        collectTag = true;
    }

    /**
     * Leaving selection mode drops every checked position, which is why refresh and load-more call
     * this before fetching.
     */
    private void deleteGone() {
        positionList.clear();
        tvTitleMore.setText(R.string.collect_title_more);
        rlCollectDelete.setVisibility(View.GONE);
        collectTag = false;
    }

    @Override
    public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
        deleteGone();
        collectModel.collectData(DataUtils.getUid(), 1, classCount);
        // The Handler posts to the creating thread's queue; the finish call comes 5000 ms later
        // whether or not the request has completed.
        new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // 千万别忘了告诉控件刷新完毕了哦！
                pullToRefreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
            }
        }.sendEmptyMessageDelayed(0, 5000);
    }

    @Override
    public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
        deleteGone();
        // Grows the page size by 10 before the request, so a first pull-up asks for 20 rows.
        classCount = classCount + 10;
        collectModel.collectData(DataUtils.getUid(), 1, classCount);
        hasAnimation = true;
        // The load-more animation ends with FAIL after 5000 ms unless a success callback has
        // already ended it with SUCCEED through hasAnimation.
        new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // 千万别忘了告诉控件刷新完毕了哦！
                pullToRefreshLayout.loadmoreFinish(PullToRefreshLayout.FAIL);
            }
        }.sendEmptyMessageDelayed(0, 5000);
    }
}
