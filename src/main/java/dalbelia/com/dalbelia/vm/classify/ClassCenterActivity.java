/*
 * Shows a pull-to-refresh list of courses that can be sorted by newest or hottest, and opens a
 * detail or web-play screen when a course is tapped. initBoot builds the MainModel, whose
 * callbacks rebuild the list adapter, and initViews and initData wire the views and make the first
 * request. The tab clicks and the pull gestures all go through getData, which picks the model call
 * from checkType. The flags isLoadMore and hasAnimation are shared between the pull handlers and
 * the model callbacks, so that a finished request closes the matching pull animation.
 */
package dalbelia.com.dalbelia.vm.classify;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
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
import dalbelia.com.dalbelia.vm.find.view.FindActivity;
import dalbelia.com.dalbelia.vm.login.LoginActivity;
import dalbelia.com.dalbelia.vm.main.model.MainModel;
import dalbelia.com.dalbelia.widget.PullToRefreshLayout;
import dalbelia.com.dalbelia.widget.PullableListView;
import dalbelia.com.dalbelia.widget.PullableScrollView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程中心界面
 */

public class ClassCenterActivity extends BaseActivity implements View.OnClickListener, PullToRefreshLayout.OnRefreshListener {
    /**
     * Set by the generated ClassCenterActivity$$ViewBinder; the rest of the views are found by id
     * in initViews.
     */
    @BindView(R.id.ly_tab)
    LinearLayout lyTab;
    private LinearLayout lyTitleBack;
    private TextView tvTitle;
    private RelativeLayout rlTitleMoreClass;
    private RelativeLayout rlTitleMoreFind;
    private PullToRefreshLayout pullToRefreshLayout;
    private PullableListView plHomeShow;
    private PullableScrollView slHomeView;
    private RelativeLayout rlCenterByTime;
    private RelativeLayout rlCenterByCount;
    private HomeNewClassAdapter homeNewClassAdapter;
    private TextView tvByTime;
    private TextView tvByCount;
    private View vLineTime;
    private View vLineCount;
    private List<HomeClassResp.DataListBean> newClassInfoList;
    /**
     * Item count passed to the model. It starts at 10, grows by 10 on each load-more pull and goes
     * back to 10 when a tab is clicked.
     */
    private int classCount = 10;
    private MainModel mainModel;
    private final static int CLASS_TYPE_NEW = 1;//最新课程
    private final static int CLASS_TYPE_HOT = 2;//最热课程
    /**
     * Turned on by the first pull gesture; until then the model callbacks leave the pull layout
     * alone.
     */
    private boolean hasAnimation =  false;
    //是否是加载更多
    private boolean isLoadMore = true;
    /**
     * Holds CLASS_TYPE_NEW or CLASS_TYPE_HOT once initData runs. The initial 0 matches neither
     * case in getData, so no request is made for it.
     */
    private int checkType = 0;

    @Override
    public void initViews() {
        lyTitleBack = (LinearLayout) findView(R.id.ly_title_back);
        tvTitle = (TextView) findView(R.id.tv_title);
        rlTitleMoreClass = (RelativeLayout) findView(R.id.rl_title_more_class);
        rlTitleMoreFind = (RelativeLayout) findView(R.id.rl_title_more_find);
        rlCenterByTime = (RelativeLayout) findView(R.id.rl_center_by_time);
        rlCenterByCount = (RelativeLayout) findView(R.id.rl_center_by_count);
        tvByTime = (TextView) findView(R.id.tv_by_time);
        tvByCount = (TextView) findView(R.id.tv_by_count);
        vLineTime = findView(R.id.v_line_time);
        vLineCount = findView(R.id.v_line_count);
        rlCenterByTime.setOnClickListener(this);
        rlCenterByCount.setOnClickListener(this);
        plHomeShow = (PullableListView) findView(R.id.pl_home_show);
        pullToRefreshLayout = ((PullToRefreshLayout) findView(R.id.rl_menu_home));
        pullToRefreshLayout.setOnRefreshListener(this);
        slHomeView = (PullableScrollView) findView(R.id.sl_home_view);

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText(R.string.class_center_title);
        SysBarUtils.setSYsTemBarColor(activity, R.color.color_2282be);
        tvByTime.setSelected(true);
        // The newest tab starts selected, so the first request loads the newest courses.
        checkType = CLASS_TYPE_NEW;
        getData();
        plHomeShow.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
           public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
               if (DataUtils.checkUser()){
                   Bundle bundle = new Bundle();
                   // Picks the banner list on the hot tab and the data list otherwise; these are
                   // the two lists the banner() and success() callbacks hand to the adapter.
                   HomeClassResp.DataListBean  dataListBean = (checkType == CLASS_TYPE_HOT ? mainModel.getBannerList() : mainModel.getDataList()).get(position);
                   // Courses with no external id or no data source open the native detail screen
                   // with a host-prefixed cover image and the course id; all others open
                   // PlayWebActivity.
                   if (TextUtils.isEmpty(dataListBean.getExternalId())||TextUtils.isEmpty(dataListBean.getDataSources())){
                       bundle.putString("front_img", "http://static.course-host.example" + dataListBean.getFrontImg());
                       bundle.putInt("course_id", dataListBean.getCourseId());
                       startActivity(ClassDetailsActivity.class, bundle);
                   }else {
                       // For course id 42 this yields
                       // "?source=1&courseId=42&relationId=0&relationName=&domain=" followed by
                       // the domain, then the MD5 value as codon and the uid, and it is appended
                       // to PLAY_WEB.
                       String str = "?source=1" +
                               "&courseId=" + dataListBean.getCourseId() +
                               "&relationId=0&relationName=&domain=" + DataUtils.getDomain() +
                               "&codon="+ DataUtils.getMD5()+
                               "&uid=" + DataUtils.getUid();
                       bundle.putString("question_url", HttpConstant.PLAY_WEB+str);
                       startActivity(PlayWebActivity.class, bundle);
                   }
               }else {
                   // Users who fail the check are sent to login instead of any course screen.
                   startActivity(LoginActivity.class);
               }


            }
        });
    }
    /**
     * Sends the request for the current tab with the current classCount. Results arrive later
     * through the MainModel callbacks set up in initBoot.
     */
    private  void  getData(){
        switch (checkType) {
            case CLASS_TYPE_NEW:
                mainModel.getClassDataNotLogin(classCount, 1, DataUtils.checkUser());
                break;
            case CLASS_TYPE_HOT:
                mainModel.getBannerDataNotLogin(2,classCount,DataUtils.checkUser());
                break;
        }
    }
    @Override
    public void initEvents() {
        lyTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClassCenterActivity.this.finish();
            }
        });

        rlTitleMoreFind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(FindActivity.class);
            }
        });

        rlTitleMoreClass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(ClassifyActivity.class);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_class_center);
    }

    @Override
    public void onClick(View v) {
        // Clears both tabs first so that only the clicked one ends up selected and underlined.
        setTextColorSelecter();
        switch (v.getId()) {
            case R.id.rl_center_by_time:
                tvByTime.setSelected(true);
                vLineTime.setVisibility(View.VISIBLE);
                checkType = CLASS_TYPE_NEW;
                // Switching tabs starts over at 10 items rather than keeping the count grown by
                // earlier load-more pulls.
                classCount = 10;
                getData();
                break;
            case R.id.rl_center_by_count:
                tvByCount.setSelected(true);
                vLineCount.setVisibility(View.VISIBLE);
                checkType = CLASS_TYPE_HOT;
                classCount = 10;
                getData();
                break;
        }
    }

    private void setTextColorSelecter() {
        tvByTime.setSelected(false);
        tvByCount.setSelected(false);
        vLineTime.setVisibility(View.INVISIBLE);
        vLineCount.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
        // Marks this as a refresh, so finishPull closes the refresh header and not the load-more
        // footer.
        isLoadMore = false;
        hasAnimation = true;
        getData();
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                pullToRefreshLayout.refreshFinish(PullToRefreshLayout.FAIL);
            }
        };
        // 5000 ms later the handler calls refreshFinish with FAIL, whether or not a model callback
        // has already ended the refresh with SUCCEED.
        handler.sendEmptyMessageDelayed(0, 5000);
    }

    @Override
    public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
        isLoadMore = true;
        // Asks for 10 more items than last time, e.g. 10 becomes 20, then 30.
        classCount +=10;
        getData();
        hasAnimation = true;
        Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                pullToRefreshLayout.loadmoreFinish(PullToRefreshLayout.FAIL);
            }
        };
        // Same 5-second timer as onRefresh, but it ends the load-more footer with FAIL.
        handler.sendEmptyMessageDelayed(0, 5000);
    }

    /** 按当前是下拉刷新还是上拉加载，结束对应的那一个 */
    private void finishPull(int result) {
        if (isLoadMore) {
            pullToRefreshLayout.loadmoreFinish(result);
        } else {
            pullToRefreshLayout.refreshFinish(result);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (data != null) {
            data.getIntExtra("classify_id", -1);
        }

    }

    /**
     * Creates the MainModel that getData and the item click handler use, so this must run before
     * initData makes the first request.
     */
    @Override
    public void initBoot() {newClassInfoList = new ArrayList<>();
            mainModel = new MainModel(activity,new MainModel.NewClassDataInterface(){

                @Override
                public void success() {
                    // Only closes a pull animation once a pull gesture has started one; the first
                    // automatic load skips this.
                    if (hasAnimation){
                        finishPull(PullToRefreshLayout.SUCCEED);
                    }
                    // A new adapter is built and set on every success, so the list shows whatever
                    // data list the model now holds.
                    homeNewClassAdapter = new HomeNewClassAdapter(activity, mainModel.getDataList());
                    plHomeShow.setAdapter(homeNewClassAdapter);

                }

                @Override
                public void banner() {
                    if (hasAnimation){
                        finishPull(PullToRefreshLayout.SUCCEED);
                    }
                    // Same as success, but the adapter gets the banner list used for the hot tab.
                    homeNewClassAdapter = new HomeNewClassAdapter(activity, mainModel.getBannerList());
                    plHomeShow.setAdapter(homeNewClassAdapter);

                }

                @Override
                public void onFailure() {
                    // A failed request only ends the pull animation; the list keeps its current
                    // adapter.
                    if (hasAnimation){
                    finishPull(PullToRefreshLayout.FAIL);
                }

                }
            });
    }
}
