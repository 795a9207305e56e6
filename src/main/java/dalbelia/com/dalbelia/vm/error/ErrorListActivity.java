/*
 * Shows a user's wrong answers in two tabs, exercise (TEST) and simulated exam (ANALOG), in a
 * pull-to-load list. initBoot builds an ErrorListModel whose callbacks copy fetched results or
 * deletions into the activity's own per-tab lists and rebuild the adapter through setData;
 * initData then fetches the TEST tab. Tab clicks reset paging, switch type and refetch, and
 * load-more widens pageSize and refetches page 1. An item's move action deletes it on the server
 * and, once confirmed, removes it locally by checkPosition, while its look action opens
 * ExamWebActivity. Delayed handlers end a pull animation as failed after five seconds and are
 * cancelled in onDestroy.
 */
package dalbelia.com.dalbelia.vm.error;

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
import dalbelia.com.dalbelia.adapter.ErrorListAdapter;
import dalbelia.com.dalbelia.base.BaseActivity;
import dalbelia.com.dalbelia.constant.Constant;
import dalbelia.com.dalbelia.http.entity.ErrorListResp;
import dalbelia.com.dalbelia.utils.titlebar.SysBarUtils;
import dalbelia.com.dalbelia.vm.exam.ExamWebActivity;
import dalbelia.com.dalbelia.widget.PullToRefreshLayout;
import dalbelia.com.dalbelia.widget.PullableListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

public class ErrorListActivity extends BaseActivity implements PullToRefreshLayout.OnRefreshListener {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ly_title_back)
    LinearLayout lyTitleBack;
    @BindView(R.id.iv_my_test)
    ImageView ivMyTest;
    @BindView(R.id.tv_my_test)
    TextView tvMyTest;
    @BindView(R.id.rl_my_test)
    RelativeLayout rlMyTest;
    @BindView(R.id.iv_analog_exam)
    ImageView ivAnalogExam;
    @BindView(R.id.tv_analog_exam)
    TextView tvAnalogExam;
    @BindView(R.id.rl_analog_exam)
    RelativeLayout rlAnalogExam;
    @BindView(R.id.pl_home_show)
    PullableListView plErrorShow;
    @BindView(R.id.rl_pull_to_layout)
    PullToRefreshLayout rlPullToLayout;
    /**
     * Tab codes stored in type; setData, getData and the adapter callbacks switch on them, and a
     * value other than 1 or 2 matches no case.
     */
    private static final int TEST = 1;
    private static final int ANALOG = 2;
    private int type = 1;
    private ErrorListAdapter errorListAdapter;
    /**
     * Load-more keeps pagerIndex at 1 and widens pageSize by 16 instead, so the second load asks
     * for page 1 with 32 items and the third for 48; backDataSet restores 1 and 16.
     */
    private int pagerIndex = 1;
    private int pageSize = 16;
    private ErrorListModel errorListModel;
    /**
     * Activity-side copies of the model's lists; the adapter is built over these, and deletes
     * remove from them by index without refetching.
     */
    private List<ErrorListResp.DataBean> analogActivityData;
    private List<ErrorListResp.DataBean> testActivityData;
    /**
     * Index of the item last acted on; the delete callbacks read it later, after the server
     * replies.
     */
    private int checkPosition;
    /**
     * hasAnimation is set by the first pull and tells the data callbacks to finish the pull
     * animation; isLoadMore picks whether that is a load-more or a refresh finish.
     */
    private boolean hasAnimation = false;
    private boolean isLoadMore = true;
    /**
     * Every timeout handler created by a pull, kept so onDestroy can cancel their pending
     * messages.
     */
    private final List<Handler> finishHandlers = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Passes the layout to BaseActivity's two-argument onCreate rather than setting the
        // content view here.
        super.onCreate(savedInstanceState, R.layout.activity_error_list);
    }

    @Override
    public void initBoot() {
        // Views must be bound before any callback below touches rlPullToLayout or plErrorShow.
        ButterKnife.bind(activity);
        analogActivityData = new ArrayList<>();
        testActivityData = new ArrayList<>();
        // errorListModel is created here and getData depends on it, so this must run before
        // initData and before any click or pull.
        errorListModel = new ErrorListModel(activity, new ErrorListModel.ErrorInterface() {
            @Override
            public void getAnalogData() {
                // Only a pull sets hasAnimation, so the first load and tab switches before any
                // pull skip finishing an animation.
                if (hasAnimation) {
                    if (isLoadMore) {
                        rlPullToLayout.loadmoreFinish(PullToRefreshLayout.SUCCEED);
                    } else {
                        rlPullToLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
                    }
                }
                // The list is cleared and refilled from the model, so a load-more response with a
                // larger pageSize replaces the shown items rather than appending to them.
                analogActivityData.clear();
                analogActivityData.addAll(errorListModel.getAnalogData());
                // setData shows the list for the current type, which may not be the tab this
                // response was for if the user switched tabs meanwhile.
                setData();
            }

            @Override
            public void getTestData() {
                if (hasAnimation) {
                    if (isLoadMore) {
                        rlPullToLayout.loadmoreFinish(PullToRefreshLayout.SUCCEED);
                    } else {
                        rlPullToLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
                    }
                }
                testActivityData.clear();
                testActivityData.addAll(errorListModel.getTestData());
                setData();
            }

            @Override
            public void deleteAnalog() {
                // Removes by the index stored when onMove fired; the model's own list is left
                // unchanged.
                analogActivityData.remove(checkPosition);
                setData();
            }

            @Override
            public void deleteTest() {
                testActivityData.remove(checkPosition);
                setData();
            }
        });
    }

    /**
     * Builds a fresh adapter on each call over the list for the current tab, attaches the item
     * callbacks and sets it on the list view, so every data change rebuilds the adapter.
     */
    private void setData() {
        switch (type) {
            case TEST:
                errorListAdapter = new ErrorListAdapter(activity, testActivityData);
                break;
            case ANALOG:
                errorListAdapter = new ErrorListAdapter(activity, analogActivityData);
                break;
        }
        errorListAdapter.setOnErrorListInterface(new ErrorListAdapter.OnErrorListInterface() {
            @Override
            public void onMove(int position) {
                // Stored before the request because the delete callback, not this method, removes
                // the row once the server confirms.
                checkPosition = position;
                switch (type) {
                    case TEST:
                        errorListModel.deleteWrongTest(testActivityData.get(position).getWrongId());
                        break;
                    case ANALOG:
                        // Simulated-exam deletes also send the answer id; exercise deletes send
                        // only the wrong id.
                        errorListModel.deleteWrongCard(analogActivityData.get(position).getWrongId(), analogActivityData.get(position).getAnswerId());
                        break;
                }
            }

            @Override
            public void onLook(int position) {
                checkPosition = position;
                Bundle bundle = new Bundle();
                switch (type) {
                    case TEST:
                        bundle.putInt(Constant.ACTIVITY_TYPE, Constant.ACTIVITY_TYPE_ERROR_LIST);
                        // checkPosition was just set to position, so both lookups read the same
                        // item.
                        bundle.putInt("wrong_id", testActivityData.get(checkPosition).getWrongId());
                        bundle.putInt("wrong_type", testActivityData.get(position).getWrongType());
                        break;
                    case ANALOG:
                        bundle.putInt(Constant.ACTIVITY_TYPE, Constant.ACTIVITY_TYPE_ERROR_LIST);
                        bundle.putInt("wrong_id", analogActivityData.get(checkPosition).getWrongId());
                        bundle.putInt("wrong_type", analogActivityData.get(position).getWrongType());
                        break;
                }
                startActivity(ExamWebActivity.class, bundle);
            }
        });
        plErrorShow.setAdapter(errorListAdapter);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        SysBarUtils.setSYsTemBarColor(activity, R.color.color_2282be);
        tvTitle.setText(R.string.my_test_error_list);
        // The screen opens on the exercise tab with page 1 and 16 items.
        getData(TEST);
    }

    @Override
    public void initEvents() {
        // Turns off pulling down on the layout before registering this activity for its refresh
        // and load-more events.
        rlPullToLayout.setCanPullDown(false);
        rlPullToLayout.setOnRefreshListener(this);
    }

    @Override
    public void initViews() {

    }

    /**
     * Dispatches to the model's exercise or simulated fetch with the current paging; results
     * arrive later through the ErrorInterface callbacks set in initBoot.
     */
    private void getData(int dataType) {
        switch (dataType) {
            case TEST:
                errorListModel.getExerciseWrongCard(pagerIndex, pageSize);
                break;
            case ANALOG:
                errorListModel.getSimulateWrongCard(pagerIndex, pageSize);
                break;
        }
    }

    @OnClick({R.id.ly_title_back, R.id.rl_my_test, R.id.rl_analog_exam})
    public void onClick(View view) {
        // Paging resets on every click, back included, so a tab switch starts again from page 1
        // with 16 items.
        backDataSet();
        switch (view.getId()) {
            case R.id.ly_title_back:
                finish();
                break;
            case R.id.rl_my_test:
                // type changes before getData so the response callback's setData shows the newly
                // chosen tab.
                type = TEST;
                ivMyTest.setImageResource(R.mipmap.xxjh_btn_blue);
                ivAnalogExam.setImageResource(R.mipmap.xxjh_btn_white);
                tvMyTest.setTextColor(Color.parseColor("#ffffff"));
                tvAnalogExam.setTextColor(Color.parseColor("#000000"));
                getData(TEST);
                break;
            case R.id.rl_analog_exam:
                type = ANALOG;
                ivAnalogExam.setImageResource(R.mipmap.xxjh_btn_blue);
                ivMyTest.setImageResource(R.mipmap.xxjh_btn_white);
                tvAnalogExam.setTextColor(Color.parseColor("#ffffff"));
                tvMyTest.setTextColor(Color.parseColor("#000000"));
                getData(ANALOG);
                break;
        }
    }

    private void backDataSet() {
        pagerIndex = 1;
        pageSize = 16;
    }

    @Override
    public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
        // isLoadMore false makes the data callback call refreshFinish instead of loadmoreFinish.
        isLoadMore = false;
        hasAnimation = true;
        getData(type);
        // Bound to the current thread's looper; after 5000 ms it reports the refresh as FAIL on
        // the layout that raised the event.
        Handler l_handler = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                pullToRefreshLayout.refreshFinish(PullToRefreshLayout.FAIL);
            }
        };
        finishHandlers.add(l_handler);
        l_handler.sendEmptyMessageDelayed(0, 5000);
    }

    @Override
    public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
        isLoadMore = true;
        // pageSize grows before getData so this request already carries the larger size.
        pageSize += 16;
        getData(type);
        hasAnimation = true;
        Handler l_handler = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                pullToRefreshLayout.loadmoreFinish(PullToRefreshLayout.FAIL);
            }
        };
        finishHandlers.add(l_handler);
        l_handler.sendEmptyMessageDelayed(0, 5000);
    }

    @Override
    protected void onDestroy() {
        // Removing pending messages stops a timeout from calling finish on the layout after the
        // activity is destroyed.
        for (Handler handler : finishHandlers) {
            handler.removeCallbacksAndMessages(null);
        }
        finishHandlers.clear();
        super.onDestroy();
    }
}
