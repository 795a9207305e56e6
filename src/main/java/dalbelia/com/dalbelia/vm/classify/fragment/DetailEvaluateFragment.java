/*
 * Lists course comments with pull-to-refresh and load-more. A ClassModel built in initBoot fetches
 * comments for the stored course and user, and its callback rebuilds the adapter from the model's
 * list on each reply. Refresh and load-more set the shared hasAnimation and isRefresh flags, so
 * the callback can close the matching animation as succeeded. A five-second Handler closes it as
 * failed if no reply has cleared hasAnimation by then. Comments are also fetched on every onStart.
 */
package dalbelia.com.dalbelia.vm.classify.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.adapter.DetailsEvaluateAdapter;
import dalbelia.com.dalbelia.utils.DataUtils;
import dalbelia.com.dalbelia.vm.classify.model.ClassModel;
import dalbelia.com.dalbelia.widget.PullToRefreshLayout;
import dalbelia.com.dalbelia.widget.PullableListView;
import dalbelia.com.dalbelia.widget.PullableScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.trinea.android.common.base.CommonFragment;

public class DetailEvaluateFragment extends CommonFragment implements PullToRefreshLayout.OnRefreshListener {
    @BindView(R.id.lv_details_test)
    PullableListView lvDetailsTest;
    Unbinder unbinder;
    @BindView(R.id.sl_home_view)
    PullableScrollView slHomeView;
    @BindView(R.id.rl_menu_home)
    PullToRefreshLayout pullToRefreshLayout;
    private DetailsEvaluateAdapter detailsEvaluateAdapter;
    private ClassModel classModel;
    /**
     * Never changed here; load-more grows pageSize instead, so every request asks for page 1.
     */
    private int pageIndex = 1;
    private int pageSize = 10;
    /**
     * True while an animation is open; whichever of the data callback or the timeout handler runs
     * first closes it and resets the flag, so the other does nothing.
     */
    private boolean hasAnimation = false;
    /**
     * Tells which animation is open: true for pull-to-refresh, false for load-more.
     */
    private boolean isRefresh = false;

    @Override
    public View bootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_details_evaluate, null, false);
    }

    @Override
    public void initBoot() {
        classModel = new ClassModel(activity, new ClassModel.DetailsInterface() {
            @Override
            public void getClassList() {
                // A reply can arrive after onDestroyView has unbound the views, so it stops when
                // the list is gone.
                if (lvDetailsTest == null) return;
                if (hasAnimation) {
                    if (isRefresh) pullToRefreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
                    else pullToRefreshLayout.loadmoreFinish(PullToRefreshLayout.SUCCEED);
                    hasAnimation = false;
                }
                // A new adapter is built on every reply rather than updating the old one, so the
                // list is replaced whole.
                detailsEvaluateAdapter = new DetailsEvaluateAdapter(activity, classModel.getDataListBeen());
                lvDetailsTest.setAdapter(detailsEvaluateAdapter);
            }
        });
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        classModel.getCourseComment(DataUtils.getCourseId(), Integer.valueOf(DataUtils.getUid()), pageIndex, pageSize);
    }

    @Override
    public void initEvents() {
        pullToRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
        hasAnimation = true;
        isRefresh = true;
        classModel.getCourseComment(DataUtils.getCourseId(), Integer.valueOf(DataUtils.getUid()), pageIndex, pageSize);
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (hasAnimation && isRefresh) {
                    pullToRefreshLayout.refreshFinish(PullToRefreshLayout.FAIL);
                    hasAnimation = false;
                }
            }
        };
        handler.sendEmptyMessageDelayed(0, 5000);
    }

    @Override
    public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
        // Load-more refetches page 1 with ten more rows each time, for example 10, then 20, then
        // 30, so the reply holds everything shown plus the next ten.
        pageSize = pageSize + 10;
        hasAnimation = true;
        isRefresh = false;
        classModel.getCourseComment(DataUtils.getCourseId(), Integer.valueOf(DataUtils.getUid()), pageIndex, pageSize);
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (hasAnimation && !isRefresh) {
                    pullToRefreshLayout.loadmoreFinish(PullToRefreshLayout.FAIL);
                    hasAnimation = false;
                }
            }
        };
        handler.sendEmptyMessageDelayed(0, 5000);
    }

    @Override
    public void onStart() {
        super.onStart();
        classModel.getCourseComment(DataUtils.getCourseId(), Integer.valueOf(DataUtils.getUid()), pageIndex, pageSize);
    }
}
