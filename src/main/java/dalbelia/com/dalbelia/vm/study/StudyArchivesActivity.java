/*
 * Shows a user's study archive: profile text, photo and study times from UserModel, plus a list of
 * exam or training records from StudyModel. Both models report back through callbacks set in
 * initBoot, and initData starts the three requests after the views are bound. The studyData
 * callback reads the shared fields type, pageSize, hasAnimation and isLoadMore, so these must be
 * set before the matching getData call. Paging always asks for page 1 and grows pageSize by 16 for
 * each load-more. The tab buttons reset paging and switch type.
 */
package dalbelia.com.dalbelia.vm.study;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.adapter.ArchivesAdapter;
import dalbelia.com.dalbelia.adapter.TrainRecordAdapter;
import dalbelia.com.dalbelia.base.BaseActivity;
import dalbelia.com.dalbelia.utils.DataUtils;
import dalbelia.com.dalbelia.utils.titlebar.SysBarUtils;
import dalbelia.com.dalbelia.vm.user.UserModel;
import dalbelia.com.dalbelia.widget.PullToRefreshLayout;
import dalbelia.com.dalbelia.widget.PullableListView;
import dalbelia.com.dalbelia.widget.PullableScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;

public class StudyArchivesActivity extends BaseActivity implements View.OnClickListener,
        PullToRefreshLayout.OnRefreshListener{

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ly_title_back)
    LinearLayout lyTitleBack;

    @BindView(R.id.iv_user_pic)
    ImageView ivUserPic;
    @BindView(R.id.tv_archives_name)
    TextView tvArchivesName;
    @BindView(R.id.tv_archives_work)
    TextView tvArchivesWork;
    @BindView(R.id.tv_archives_id_card)
    TextView tvArchivesIdCard;
    @BindView(R.id.tv_archives_time)
    TextView tvArchivesTime;
    @BindView(R.id.tv_study_time)
    TextView tvStudyTime;

    @BindView(R.id.btn_archives_exam)
    Button btnArchivesExam;
    @BindView(R.id.btn_archives_training)
    Button btnArchivesTraining;

    @BindView(R.id.ly_tab)
    LinearLayout lyTab;


    @BindView(R.id.pl_home_show)
    PullableListView plHomeShow;

    @BindView(R.id.sl_pull_scroll_view)
    PullableScrollView slPullScrollView;
    @BindView(R.id.rl_pull_to_layout)
    PullToRefreshLayout rlPullToLayout;


    private ArchivesAdapter archivesAdapter;
    private TrainRecordAdapter trainRecordAdapter;

    private ImageLoader imageLoader;
    private UserModel userModel;
    private StudyModel studyModel;

    private static final int ARCHIVES_EXAM = 1;
    private static final int ARCHIVES_TRAINING = 2;

    /**
     * Selects both the request issued in getData and the adapter built when the data arrives.
     */
    private int type = ARCHIVES_EXAM;
    private int pagerIndex = 1;
    /**
     * Starts at 16, grows by 16 per load-more and returns to 16 in backDataSet; after two
     * load-mores it is 48.
     */
    private int pageSize = 16;

    //是否开启动画
    private boolean hasAnimation = false;
    //是否开启加载更多
    private boolean isLoadMore = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_study_archives);

    }

    @Override
    public void initBoot() {
        ButterKnife.bind(this);
        imageLoader = ImageLoader.getInstance();
        userModel = new UserModel(activity, new UserModel.UserDetailsInterface() {
            @Override
            public void getUserData() {
                tvArchivesName.setText(getString(R.string.archives_name)+userModel.getUserData().getRealname());
                tvArchivesWork.setText(getString(R.string.archives_work)+userModel.getUserData().getPostName());
                tvArchivesIdCard.setText(getString(R.string.archives_id_card)+userModel.getUserData().getIdCard());
                // The photo value is appended to a fixed host prefix to form the image URL.
                imageLoader.displayImage("http://files.example" + userModel.getUserData().getPhoto(),
                        ivUserPic);
            }
        });

        userModel.setTimeInterface(new UserModel.TimeInterface() {
            @Override
            public void studyTime() {
                tvArchivesTime.setText("自学总时长:"+userModel.getTimeData().getIndependent());
                tvStudyTime.setText("学习计划总时长:"+userModel.getTimeData().getStudyPlan());
            }
        });

        studyModel = new StudyModel(activity, new StudyModel.StudyListInterface() {
            @Override
            public void studyData() {

                // This runs only after a pull gesture, and isLoadMore picks whether the load-more
                // or the refresh animation is ended with SUCCEED.
                if (hasAnimation){
                    if (isLoadMore){
                        rlPullToLayout.loadmoreFinish(PullToRefreshLayout.SUCCEED);
                    }else {
                        rlPullToLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
                    }
                }

                // The scroll position is captured before setAdapter, which puts the list back at
                // its top; with no visible child the offset is 0.
                int position = plHomeShow.getFirstVisiblePosition();
                View firstChild = plHomeShow.getChildAt(0);
                int top = firstChild == null ? 0 : firstChild.getTop();

                switch (type){
                    case ARCHIVES_EXAM:
                        // A new adapter is built from the model's current list on every response
                        // instead of updating the old one.
                        archivesAdapter = new ArchivesAdapter(activity,studyModel.getArchivesDataList());
                        plHomeShow.setAdapter(archivesAdapter);

                        break;
                    case ARCHIVES_TRAINING:
                        trainRecordAdapter = new TrainRecordAdapter(activity,studyModel.getTrainRecordList());
                        plHomeShow.setAdapter(trainRecordAdapter);
                        break;
                    default:
                        break;
                }

                // Restores the old position only after a load-more; at 16 (the first page, or
                // after a tab switch) the list stays at the top. For example, one load-more gives
                // 32, so the rows seen before stay in place.
                if (pageSize > 16){
                    plHomeShow.setSelectionFromTop(position, top);
                }

            }
        });

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        SysBarUtils.setSYsTemBarColor(activity, R.color.color_2282be);
        tvTitle.setText(R.string.study_archives_title);

        // User details and study time report through separate callbacks, so their views may fill
        // in any order relative to the list.
        userModel.getUserDetail(DataUtils.getUid());
        userModel.getStudyTime();

        getData();
    }

    @Override
    public void initEvents() {
        lyTitleBack.setOnClickListener(this);
        btnArchivesExam.setOnClickListener(this);
        btnArchivesTraining.setOnClickListener(this);

        rlPullToLayout.setCanPullDown(false);
        rlPullToLayout.setOnRefreshListener(this);//设置上下拉监听
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_archives_exam:
                // Paging is reset before type changes and getData runs, so the new tab starts from
                // page 1 with 16 rows and studyData will not restore the old scroll position.
                backDataSet();
                type = ARCHIVES_EXAM;
                getData();
                lyTab.setBackgroundResource(R.mipmap.xxda_btn_left);
                btnArchivesExam.setTextColor(Color.WHITE);
                // The selected tab text turns white and the other grey, matching the tab
                // background image set just above.
                btnArchivesTraining.setTextColor(Color.parseColor("#606060"));

                break;
            case R.id.btn_archives_training:
                backDataSet();
                type = ARCHIVES_TRAINING;
                getData();
                lyTab.setBackgroundResource(R.mipmap.xxda_btn_right);
                btnArchivesTraining.setTextColor(Color.WHITE);
                btnArchivesExam.setTextColor(Color.parseColor("#606060"));

                break;
            case R.id.ly_title_back:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Only issues the request for the current type with the stored page values and user id; the
     * rows come back later through the studyData callback.
     */
    private void getData(){
        switch (type){
            case ARCHIVES_EXAM:
                studyModel.getMyExamRecord(pagerIndex,pageSize, DataUtils.getUid());
                break;
            case ARCHIVES_TRAINING:
                studyModel.getMyTrainRecord(pagerIndex,pageSize, DataUtils.getUid());
                break;
            default:
                break;
        }
    }

    private void backDataSet(){
        pagerIndex = 1;
        pageSize = 16;
    }

    //刷新最新数据
    @Override
    public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
        // Both flags are set before getData, so the response ends the refresh animation rather
        // than the load-more one.
        isLoadMore = false;
        hasAnimation = true;
        getData();

        // This Handler fires after 5000 ms whether or not data has arrived and is never cancelled,
        // then ends the refresh with FAIL.
        new Handler(){
            @Override
            public void handleMessage(Message msg) {
                pullToRefreshLayout.refreshFinish(PullToRefreshLayout.FAIL);
            }
        }.sendEmptyMessageDelayed(0, 5000);//延迟取消刷新状态
    }

    //加载更多数据
    @Override
    public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
        //加载更多
        isLoadMore = true;
        // pagerIndex stays 1, so each load-more asks again for the first page with room for all
        // rows shown so far: 16, then 32, then 48.
        pageSize += 16;
        getData();
        hasAnimation = true;

        new Handler(){
            @Override
            public void handleMessage(Message msg) {
                // Same 5000 ms fallback as in onRefresh, this time ending the load-more with FAIL.
                pullToRefreshLayout.loadmoreFinish(PullToRefreshLayout.FAIL);
            }
        }.sendEmptyMessageDelayed(0, 5000);//延迟取消刷新状态
    }
}
