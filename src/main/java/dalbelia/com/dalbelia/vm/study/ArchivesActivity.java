/*
 * Shows one user's archive screen: a profile header plus a pull-to-load list that switches among
 * exam, training and study records. initBoot binds the views and creates two models whose
 * callbacks fill the header and rebuild the list adapter. initData then requests the user detail
 * and the first page, using the user id from the CodeResultResp read from the saved-state bundle.
 * Tab clicks reset paging, change type and request again, while pull gestures go through onRefresh
 * and onLoadMore. Those set the flags the list callback reads to pick a finish call; type,
 * pagerIndex, pageSize, isLoadMore and hasAnimation are the state shared among these paths.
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
import dalbelia.com.dalbelia.adapter.StudyRecordAdapter;
import dalbelia.com.dalbelia.adapter.TrainRecordAdapter;
import dalbelia.com.dalbelia.base.BaseActivity;
import dalbelia.com.dalbelia.http.entity.CodeResultResp;
import dalbelia.com.dalbelia.utils.DataUtils;
import dalbelia.com.dalbelia.utils.titlebar.SysBarUtils;
import dalbelia.com.dalbelia.vm.user.UserModel;
import dalbelia.com.dalbelia.widget.PullToRefreshLayout;
import dalbelia.com.dalbelia.widget.PullableListView;
import dalbelia.com.dalbelia.widget.PullableScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 安培档案Activity
 */
public class ArchivesActivity extends BaseActivity implements View.OnClickListener, PullToRefreshLayout.OnRefreshListener {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ly_title_back)
    LinearLayout lyTitleBack;
    @BindView(R.id.tv_archives_name)
    TextView tvArchivesName;
    @BindView(R.id.tv_archives_work)
    TextView tvArchivesWork;
    @BindView(R.id.tv_archives_id_card)
    TextView tvArchivesIdCard;
    @BindView(R.id.btn_archives_exam)
    Button btnArchivesExam;
    @BindView(R.id.btn_archives_training)
    Button btnArchivesTraining;
    @BindView(R.id.btn_archives_study)
    Button btnArchivesStudy;
    @BindView(R.id.pl_home_show)
    PullableListView plHomeShow;
    @BindView(R.id.sl_pull_scroll_view)
    PullableScrollView slPullScrollView;
    @BindView(R.id.rl_pull_to_layout)
    PullToRefreshLayout rlPullToLayout;
    @BindView(R.id.iv_user_pic)
    ImageView ivUserPic;
    @BindView(R.id.ly_tab)
    LinearLayout lyTab;

    private StudyModel studyModel;
    private CodeResultResp codeResultResp;
    private UserModel userModel;
    private ImageLoader imageLoader;

    private ArchivesAdapter archivesAdapter;
    private TrainRecordAdapter trainRecordAdapter;
    private StudyRecordAdapter studyRecordAdapter;

    /**
     * Selects which record list getData requests and which adapter studyData builds. It starts at
     * 1, the exam tab, and is only ever set to one of the three constants below.
     */
    private int type = 1;
    /**
     * pagerIndex is never advanced in this class; loading more grows pageSize instead, so every
     * paged request starts again from page 1.
     */
    private int pagerIndex = 1;
    //每页显示数量
    private int pageSize = 16;

    private static final int ARCHIVES_EXAM = 1;
    //请求我的培训
    private static final int ARCHIVES_TRAINING = 2;
    //请求我的学习
    private static final int ARCHIVES_STUDY = 3;

    /**
     * hasAnimation stays false until the first pull gesture, so the initial load and earlier tab
     * switches call no finish method on the pull layout. Once set it is never cleared, and from
     * then on isLoadMore alone decides between loadmoreFinish and refreshFinish on every response,
     * tab switches included.
     */
    private boolean hasAnimation = false;
    private boolean isLoadMore = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_archives);
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initBoot() {
        ButterKnife.bind(this);
        imageLoader = ImageLoader.getInstance();
        // Fires when user detail arrives and fills the header labels from userModel.getUserData();
        // the photo path is appended to a fixed file host to form the image address.
        userModel = new UserModel(activity, new UserModel.UserDetailsInterface() {
            @Override
            public void getUserData() {
                tvArchivesName.setText(getString(R.string.archives_name) + userModel.getUserData().getRealname());
                tvArchivesWork.setText(getString(R.string.archives_work) + userModel.getUserData().getPostName());
                tvArchivesIdCard.setText(getString(R.string.archives_id_card) + userModel.getUserData().getIdCard());
                imageLoader.displayImage("http://file.example" + userModel.getUserData().getPhoto(), ivUserPic);
            }
        });

        // Shared by all three tabs: each response builds a fresh adapter over the list that
        // matches the current type and swaps it into plHomeShow, replacing whatever the previous
        // tab showed.
        studyModel = new StudyModel(activity, new StudyModel.StudyListInterface() {
            @Override
            public void studyData() {
                if (hasAnimation) {
                    if (isLoadMore) {
                        rlPullToLayout.loadmoreFinish(PullToRefreshLayout.SUCCEED);
                    } else {
                        rlPullToLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
                    }
                }
                switch (type) {
                    case ARCHIVES_EXAM:
                        archivesAdapter = new ArchivesAdapter(activity, studyModel.getArchivesDataList());
                        plHomeShow.setAdapter(archivesAdapter);
                        break;
                    case ARCHIVES_TRAINING:
                        trainRecordAdapter = new TrainRecordAdapter(activity, studyModel.getTrainRecordList());
                        plHomeShow.setAdapter(trainRecordAdapter);
                        break;
                    case ARCHIVES_STUDY:
                        studyRecordAdapter = new StudyRecordAdapter(activity, studyModel.getMyStudyDataList());
                        plHomeShow.setAdapter(studyRecordAdapter);
                        break;
                }

            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        SysBarUtils.setSYsTemBarColor(activity, R.color.color_2282be);
        tvTitle.setText(R.string.study_archives_title);
        // codeResultResp is set only here, from the JSON under result_string in the saved-state
        // bundle; its user id is passed to getUserDetail and to every getData request.
        if (savedInstanceState != null) {
            codeResultResp = parseObject(savedInstanceState.getString("result_string").toString(), CodeResultResp.class);
        }
        // Relies on userModel and studyModel having been created in initBoot before this method
        // runs.
        userModel.getUserDetail(DataUtils.getUid(), codeResultResp.getUserId());
        getData();
    }

    @Override
    public void initEvents() {
        lyTitleBack.setOnClickListener(this);
        btnArchivesExam.setOnClickListener(this);
        btnArchivesTraining.setOnClickListener(this);
        btnArchivesStudy.setOnClickListener(this);

        rlPullToLayout.setCanPullDown(false);
        rlPullToLayout.setOnRefreshListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //标题后退键
            case R.id.ly_title_back:
                finish();
                break;
            //考试档案
            case R.id.btn_archives_exam:
                // Each tab case resets paging first so the new type starts at page 1 with 16 rows,
                // and sets type before getData because both getData and the studyData callback
                // switch on it. The lyTab background image and the text colors then mark the
                // chosen tab.
                backDataSet();
                type = ARCHIVES_EXAM;
                getData();
                lyTab.setBackgroundResource(R.mipmap.kcxq_btn_cata);
                btnArchivesExam.setTextColor(Color.WHITE);
                btnArchivesStudy.setTextColor(Color.parseColor("#606060"));
                btnArchivesTraining.setTextColor(Color.parseColor("#606060"));
                break;
            //培训档案
            case R.id.btn_archives_training:
                backDataSet();
                type = ARCHIVES_TRAINING;
                getData();
                lyTab.setBackgroundResource(R.mipmap.kcxq_btn_exer);
                btnArchivesTraining.setTextColor(Color.WHITE);
                btnArchivesExam.setTextColor(Color.parseColor("#606060"));
                btnArchivesStudy.setTextColor(Color.parseColor("#606060"));
                break;
            //学习档案
            case R.id.btn_archives_study:
                backDataSet();
                type = ARCHIVES_STUDY;
                getData();
                lyTab.setBackgroundResource(R.mipmap.kcxq_btn_evalu);
                btnArchivesTraining.setTextColor(Color.WHITE);
                btnArchivesStudy.setTextColor(Color.WHITE);
                btnArchivesTraining.setTextColor(Color.parseColor("#606060"));
                btnArchivesExam.setTextColor(Color.parseColor("#606060"));
                break;

        }
    }



    /**
     * Exam and training requests are paged with pagerIndex and pageSize. The study request takes
     * no paging values, so growing pageSize does not change what the study tab receives.
     */
    private void getData() {
        switch (type) {
            case ARCHIVES_EXAM:
                studyModel.getMyExamRecord(pagerIndex, pageSize, DataUtils.getUid(), codeResultResp.getUserId());
                break;
            case ARCHIVES_TRAINING:
                studyModel.getMyTrainRecord(pagerIndex, pageSize, DataUtils.getUid(), codeResultResp.getUserId());
                break;
            case ARCHIVES_STUDY:
                studyModel.getMyStudyList(DataUtils.getUid(), codeResultResp.getUserId());
                break;
        }
    }

    /**
     * 变量还原设置
     */
    private void backDataSet() {
        // Undoes the growth from onLoadMore: after two load-mores pageSize is 48, and here it
        // returns to 16.
        pagerIndex = 1;
        pageSize = 16;
    }

    /**
     * 下来刷新
     */
    @Override
    public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
        // The flags are set before getData so the callback reports through refreshFinish. The
        // Handler then posts a FAIL result to the layout 5000 ms later, whatever the request
        // returns.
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
     * 上拉加载
     */
    @Override
    public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
        // Widens the single page instead of moving to the next one. Starting from 16, the first
        // load-more asks for page 1 with 32 rows and the second for page 1 with 48. As in
        // onRefresh, a Handler posts a FAIL load-more result to the layout 5000 ms later.
        isLoadMore = true;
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
