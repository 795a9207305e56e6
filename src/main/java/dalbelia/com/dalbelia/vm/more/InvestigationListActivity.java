/*
 * Shows a paged list of investigation records that MoreModel loads, with pull-to-refresh,
 * load-more, a state filter popup and long-press delete. getData asks MoreModel for page
 * pagerIndex of pageSize rows with the current state filter. MoreModel answers through the more
 * callback, which merges getInvData into invData. invData is the list the adapter displays, so
 * each change to it is followed by notifyDataSetChanged or by creating the adapter. onResume,
 * onRefresh and a filter choice reset to page 1 with an empty list, and onLoadMore moves to the
 * next page. A delete starts with a long press on a state-0 row, is confirmed in the dialog, is
 * sent through hiddDelete, and the row is removed from the list when the delete callback arrives.
 */
package dalbelia.com.dalbelia.vm.more;

import android.animation.Animator;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.adapter.InvestigationAdapter;
import dalbelia.com.dalbelia.base.BaseActivity;
import dalbelia.com.dalbelia.http.entity.InvestigationListResp;
import dalbelia.com.dalbelia.utils.AnimUtil;
import dalbelia.com.dalbelia.utils.titlebar.SysBarUtils;
import dalbelia.com.dalbelia.widget.DelateMessageDialog;
import dalbelia.com.dalbelia.widget.PullToRefreshLayout;
import dalbelia.com.dalbelia.widget.PullableListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class InvestigationListActivity extends BaseActivity implements PullToRefreshLayout.OnRefreshListener, View.OnClickListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_title_more)
    ImageView ivTitleMore;
    @BindView(R.id.rl_title_more)
    RelativeLayout rlTitleMore;
    @BindView(R.id.ly_title_back)
    LinearLayout lyTitleBack;
    @BindView(R.id.pl_inv_show)
    PullableListView plInvShow;
    @BindView(R.id.rl_pull_to_layout)
    PullToRefreshLayout rlPullToLayout;
    @BindView(R.id.tv_filter)
    TextView tvFilter;
    /**
     * Assigned every time showPop inflates a new popup view, and null until the filter is first
     * opened.
     */
    private TextView tvNotCommit;
    private TextView tvNotChange;
    private TextView tvChange;
    private TextView tvFinishChange;
    private PopupWindow mPopupWindow;


    /**
     * Created in initBoot. It carries both callbacks, so the results of getList and hiddDelete
     * return through it.
     */
    private MoreModel moreModel;
    /**
     * One-based page number. It is reset to 1 for a fresh load, and onLoadMore increments it
     * before requesting.
     */
    private int pagerIndex = 1;
    private int pageSize = 16;
    /**
     * Starts false and is only ever set to true, in onLoadMore. Until the first load-more, more()
     * appends each result whatever isLoadMore says.
     */
    private boolean hasAnimation = false;// 是否有动画
    /**
     * When hasAnimation is true, this tells more() whether to append the page (true) or replace
     * the list with it (false).
     */
    private boolean isLoadMore = true;//上拉下拉
    private InvestigationAdapter investigationAdapter;
    /**
     * This same list instance is given to the adapter, so clearing or filling it changes what the
     * list view shows once the adapter is notified.
     */
    private List<InvestigationListResp.DataBean> invData = new ArrayList();
    private DelateMessageDialog delateMessageDialog;
    private int itemPosition;
    /**
     * The row picked by the last long press. The dialog's yes callback and the delete callback
     * both use it.
     */
    private InvestigationListResp.DataBean deleteItem;
    /**
     * Non-null only while a pull-to-refresh waits for its data. more() uses it to cancel the
     * 5-second failure timeout.
     */
    private Handler refreshTimeout;
    private AnimUtil animUtil;
    private float bgAlpha = 1f;
    /**
     * Flipped at the end of each dim animation, so it decides which way the next toggleBright call
     * moves bgAlpha.
     */
    private boolean bright = false;
    private static final long DURATION = 500;
    private static final float START_ALPHA = 0.7f;
    private static final float END_ALPHA = 1f;
    /**
     * Filter sent to getList: null until a popup entry is chosen, then one of "0" to "3".
     */
    private String state;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_investigation_list);
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initBoot() {
        // The views must be bound before initData and initEvents use the annotated fields.
        ButterKnife.bind(activity);
        mPopupWindow = new PopupWindow(this);
        animUtil = new AnimUtil();
        moreModel = new MoreModel(activity, new MoreModel.MoreInterface() {
            @Override
            public void more() {
                // A pending refresh: the timeout message is cancelled so it cannot report FAIL
                // after the data has arrived. SUCCEED is reported here only while hasAnimation is
                // still false, because the branch below handles it otherwise.
                if (refreshTimeout != null) {
                    refreshTimeout.removeMessages(0);
                    refreshTimeout = null;
                    if (!hasAnimation) {
                        rlPullToLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
                    }
                }
                // After the first load-more, isLoadMore picks the mode. A load-more appends the
                // new page, while a refresh clears the list and puts page 1 in its place.
                if (hasAnimation == true) {
                    if (isLoadMore) {
                        rlPullToLayout.loadmoreFinish(PullToRefreshLayout.SUCCEED);
                    } else {
                        invData.clear();
                        rlPullToLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
                    }
                    invData.addAll(moreModel.getInvData());
                } else {
                    invData.addAll(moreModel.getInvData());
                }
                // The adapter is created lazily from the first result that arrives. After that,
                // notifying it is enough because it holds invData itself.
                if (investigationAdapter == null) {
                    investigationAdapter = new InvestigationAdapter(activity, invData);
                    plInvShow.setAdapter(investigationAdapter);
                } else {
                    investigationAdapter.notifyDataSetChanged();
                }
            }
        }, new MoreModel.InvDeleteInterface() {
            @Override
            public void delete() {
                // List.remove(Object) removes the first element equal to deleteItem. If nothing
                // matches, the list stays as it is.
                invData.remove(deleteItem);
                if (investigationAdapter == null) {
                    investigationAdapter = new InvestigationAdapter(activity, invData);
                    plInvShow.setAdapter(investigationAdapter);
                } else {
                    investigationAdapter.notifyDataSetChanged();
                }
            }
        });
        delateMessageDialog = new DelateMessageDialog(activity, new DelateMessageDialog.DeleteInterface() {
            @Override
            public void yes() {
                delateMessageDialog.dismiss();
                // Sends the delete for the record chosen by the last long press. The row leaves
                // invData only when MoreModel calls delete().
                moreModel.hiddDelete(deleteItem.getID());
            }

            @Override
            public void no() {
                delateMessageDialog.dismiss();
            }
        }, getString(R.string.delete_danger_record));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        SysBarUtils.setSYsTemBarColor(activity, R.color.color_2282be);
        tvTitle.setText(R.string.inv_title);
        ivTitleMore.setImageResource(R.mipmap.jcxx_add);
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
                startActivity(AddInvActivity.class);
            }
        });
        tvFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPop();
            }
        });

        plInvShow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Chooses the screen from the row's flags. isSame "y" is checked first: state 0
                // opens AddInvActivity with is_same, state 3 opens details with type 4, and other
                // states do nothing.
                int stateType = invData.get(position).getSTATE();
                String isDutyUser = invData.get(position).getIsDutyUser();

                if (invData.get(position).getIsSame().equals("y")) {
                    if (stateType == 0) {
                        int invItemId = invData.get(position).getID();
                        Bundle addInvBundle = new Bundle();
                        addInvBundle.putInt("inv_item_id", invItemId);
                        addInvBundle.putString("is_same", "y");
                        startActivity(AddInvActivity.class, addInvBundle);
                    } else if (stateType == 3) {
                        int invItemId = invData.get(position).getID();
                        Bundle invDetailBundle = new Bundle();
                        invDetailBundle.putInt("type", 4);
                        invDetailBundle.putInt("inv_item_id", invItemId);
                        startActivity(InvDetailsActivity.class, invDetailBundle);
                    }
                } else if (isDutyUser.equals("n")) {
                    // When isDutyUser is "n", states 0 to 3 open add, details (type = state),
                    // ExamineActivity and details with type 4.
                    switch (stateType) {
                        case 0:
                            int invItemId = invData.get(position).getID();
                            Bundle addInvBundle = new Bundle();
                            addInvBundle.putInt("inv_item_id", invItemId);
                            startActivity(AddInvActivity.class, addInvBundle);
                            break;
                        case 1:
                            int invItemId1 = invData.get(position).getID();
                            Bundle invDetailBundle = new Bundle();
                            invDetailBundle.putInt("type", stateType);
                            invDetailBundle.putInt("inv_item_id", invItemId1);
                            startActivity(InvDetailsActivity.class, invDetailBundle);
                            break;
                        case 2:
                            int invItemId2 = invData.get(position).getID();
                            Bundle invDetailBundle2 = new Bundle();
                            invDetailBundle2.putInt("type", 4);
                            invDetailBundle2.putInt("inv_item_id", invItemId2);
                            startActivity(ExamineActivity.class, invDetailBundle2);
                            break;
                        case 3:
                            int invItemId3 = invData.get(position).getID();
                            Bundle invDetailBundle3 = new Bundle();
                            invDetailBundle3.putInt("type", 4);
                            invDetailBundle3.putInt("inv_item_id", invItemId3);
                            startActivity(InvDetailsActivity.class, invDetailBundle3);
                            break;
                    }
                } else if (isDutyUser.equals("y")) {
                    // When isDutyUser is "y", state 1 opens ChangeInvActivity, states 2 and 3 open
                    // details with type 4, and state 0 does nothing.
                    switch (stateType) {
                        case 1:
                            int invItemId1 = invData.get(position).getID();
                            Bundle changInvBundle = new Bundle();
                            changInvBundle.putInt("type", stateType);
                            changInvBundle.putInt("inv_item_id", invItemId1);
                            startActivity(ChangeInvActivity.class, changInvBundle);
                            break;
                        case 2:
                        case 3:
                            int invItemId2 = invData.get(position).getID();
                            Bundle invDetailBundle2 = new Bundle();
                            invDetailBundle2.putInt("type", 4);
                            invDetailBundle2.putInt("inv_item_id", invItemId2);
                            startActivity(InvDetailsActivity.class, invDetailBundle2);
                            break;
                    }
                }
            }
        });
        plInvShow.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Only state-0 records can be deleted. Returning true consumes the long press, so
                // no item click follows it.
                if (invData.get(position).getSTATE() == 0) {
                    itemPosition = position;
                    deleteItem = invData.get(position);
                    delateMessageDialog.show();
                } else {
                    showToast(getString(R.string.not_delete));
                }
                return true;
            }
        });
        rlPullToLayout.setOnRefreshListener(this);
    }

    @Override
    public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
        // The list is cleared and shown empty at once, and page 1 is requested with isLoadMore
        // false.
        invData.clear();
        if (investigationAdapter != null) {
            investigationAdapter.notifyDataSetChanged();
        }
        isLoadMore = false;
        pagerIndex = 1;
        getData();//下拉刷新数据
        //5秒后结束加载状态
        refreshTimeout = new android.os.Handler() {
            @Override
            public void handleMessage(Message msg) {
                refreshTimeout = null;
                pullToRefreshLayout.refreshFinish(PullToRefreshLayout.FAIL);
            }
        };
        refreshTimeout.sendEmptyMessageDelayed(0, 5000);
    }

    @Override
    public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
        isLoadMore = true;
        // The page is incremented before getData, so after page 1 the request is for page 2.
        pagerIndex++;
        getData();//上拉加载获取更多数据
        // This is set after the request has gone out, so more() still sees the new value when the
        // response arrives later.
        hasAnimation = true;
        //5秒后结束加载状态
        new android.os.Handler() {
            @Override
            public void handleMessage(Message msg) {
                pullToRefreshLayout.loadmoreFinish(PullToRefreshLayout.FAIL);
            }
        }.sendEmptyMessageDelayed(0, 5000);
    }

    public void getData() {
        // Every load goes through here, using the current values of pagerIndex, pageSize and
        // state.
        moreModel.getList(pagerIndex, pageSize, state);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from AddInvActivity, so the list is reloaded
        // from page 1 with the current filter.
        invData.clear();
        if (investigationAdapter != null) {
            investigationAdapter.notifyDataSetChanged();
        }
        isLoadMore = false;
        pagerIndex = 1;
        getData();
    }

    private void showPop() {
        // A new view is inflated on each call, so the four entries are looked up again and get
        // this activity as their click listener.
        mPopupWindow.setContentView(LayoutInflater.from(this).inflate(R.layout.pop_add, null)); // 获得页面的视图
        mPopupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT); // 设置pop的宽度
        mPopupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT); // 设置pop的高度
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000)); // 设置pop的透明背景（这里设置了背景就可以点击外部或者返回键来取消popwindow）
        mPopupWindow.setFocusable(true); // 设置pop获得焦点
        mPopupWindow.setTouchable(true); // 设置pop可点击
        mPopupWindow.setOutsideTouchable(true); // 设置点击外部可消失
        // The offset of -100 moves the popup left of tvFilter's left edge, and it drops down
        // directly below tvFilter.
        mPopupWindow.showAsDropDown(tvFilter, -100, 0); // 相对与某个控件的位置popwindow显示的位置
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            // 当poppupWindow消失的时候，切换明暗状态
            @Override
            public void onDismiss() {
                // Each dismissal starts one dim animation, and that animation flips bright when it
                // ends.
                toggleBright();
            }
        });

        tvNotCommit = (TextView) mPopupWindow.getContentView().findViewById(R.id.tv_1);
        tvNotChange = (TextView) mPopupWindow.getContentView().findViewById(R.id.tv_2);
        tvChange = (TextView) mPopupWindow.getContentView().findViewById(R.id.tv_3);
        tvFinishChange = (TextView) mPopupWindow.getContentView().findViewById(R.id.tv_4);


        tvNotCommit.setOnClickListener(this);
        tvNotChange.setOnClickListener(this);
        tvChange.setOnClickListener(this);
        tvFinishChange.setOnClickListener(this);
    }

    private void toggleBright() {
        // 三个参数分别为：起始值 结束值 时长，那么整个动画回调过来的值就是从0.7f--1f的
        animUtil.setValueAnimator(START_ALPHA, END_ALPHA, DURATION);
        // Example with progress running from 0.7 to 1. When bright is false, bgAlpha runs 1.0 to
        // 0.7 (0.7 + 1 − 0.7 = 1.0). When bright is true, bgAlpha follows progress from 0.7 to
        // 1.0.
        animUtil.addUpdateListener(new AnimUtil.UpdateListener() {
            @Override
            public void progress(float progress) {
                // 根据每次回调的值计算透明度
                bgAlpha = bright ? progress : (START_ALPHA + END_ALPHA - progress);
            }
        });
        animUtil.addEndListner(new AnimUtil.EndListener() {
            @Override
            public void endUpdate(Animator animator) {
                // 在一次动画结束的时候，翻转状态
                bright = !bright;

            }
        });
        // The listeners are attached again on every call before the animation starts.
        animUtil.startAnimator();
    }

    private void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Applies the alpha, from 0 to 1, to this activity's whole window and sets the dim-behind
        // flag.
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

    }

    @Override
    public void onClick(View v) {
        // Any click on a filter entry starts from an empty list at page 1 before the new state is
        // requested.
        invData.clear();
        if (investigationAdapter != null) {
            investigationAdapter.notifyDataSetChanged();
        }
        isLoadMore = false;
        pagerIndex = 1;
        // Each popup entry maps to one state string, for example tv_2 gives "1". The popup is
        // dismissed before the request, and that dismissal starts toggleBright.
        switch (v.getId()) {
            case R.id.tv_1:
                mPopupWindow.dismiss();
                state = "0";
                getData();
                break;
            case R.id.tv_2:
                mPopupWindow.dismiss();
                state = "1";
                getData();
                break;
            case R.id.tv_3:
                mPopupWindow.dismiss();
                state = "2";
                getData();
                break;
            case R.id.tv_4:
                mPopupWindow.dismiss();
                state = "3";
                getData();
                break;
        }
    }
}
