/*
 * Shows one course's detail screen: a three-page ViewPager (section list, exams, comments), an
 * embedded Gpalyer for video courseware, and a separate viewer for document courseware.
 * DetailsListFragment drives it through PlayInterface: data() fills sectionListBeanList, then
 * play() records groupPosition/childPosition and either starts a video (optionally after a camera
 * face check) or asks VideoModel to register the document before opening it. A Handler runs the
 * timed work: a repeating three-minute progress upload, polling of remaining playback time, and
 * repeat face checks. Progress goes out through VideoModel.afterLearnWare on timer ticks, at video
 * end and on back navigation. Every report indexes sectionListBeanList with the stored positions,
 * so data() must have run before play().
 */
package dalbelia.com.dalbelia.vm.classify;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import dalbelia.com.dalbelia.AppApplication;
import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.constant.ConstantNotice;
import dalbelia.com.dalbelia.http.entity.ClassDetailsResp;
import dalbelia.com.dalbelia.utils.AppUtils;
import dalbelia.com.dalbelia.utils.BaseToast;
import dalbelia.com.dalbelia.utils.DataUtils;
import dalbelia.com.dalbelia.utils.ImageOptions;
import dalbelia.com.dalbelia.vm.classify.fragment.DetailEvaluateFragment;
import dalbelia.com.dalbelia.vm.classify.fragment.DetailsListFragment;
import dalbelia.com.dalbelia.vm.classify.fragment.DetailsTestFragment;
import dalbelia.com.dalbelia.vm.classify.model.ClassModel;
import dalbelia.com.dalbelia.vm.classify.model.VideoModel;
import dalbelia.com.dalbelia.vm.down.ChooseFileActivity;
import dalbelia.com.dalbelia.vm.evaluate.EvaluateActivity;
import dalbelia.com.dalbelia.vm.face.FaceLivenessExpActivity;
import dalbelia.com.dalbelia.vm.face.FaceModel;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.baidu.idl.face.platform.ui.utils.IntentUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.xyaokj.gvideolibrary.Gpalyer;

import io.vov.vitamio.Vitamio;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

//课程详情activity

public class ClassDetailsActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener, View.OnClickListener, DetailsListFragment.PlayInterface, EasyPermissions.PermissionCallbacks {

    /**
     * Views below are injected by ButterKnife.bind in onCreate and stay null until then, so every
     * method touching them relies on onCreate having run first.
     */
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.ly_title_back)
    LinearLayout lyTitleBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_more)
    TextView tvTitleMore;
    @BindView(R.id.ly_details_tab_list)
    LinearLayout lyDetailsTabList;
    @BindView(R.id.ly_details_tab_test)
    LinearLayout lyDetailsTabTest;
    @BindView(R.id.ly_details_tab_evaluate)
    LinearLayout lyDetailsTabEvaluate;
    @BindView(R.id.tv_details_tab_list)
    TextView tvDetailsTabList;
    @BindView(R.id.tv_details_tab_test)
    TextView tvDetailsTabTest;
    @BindView(R.id.tv_details_tab_evaluate)
    TextView tvDetailsTabEvaluate;
    @BindView(R.id.ly_details_collect)
    LinearLayout lyDetailsCollect;
    @BindView(R.id.ly_details_share)
    LinearLayout lyDetailsShare;
    @BindView(R.id.ly_details_down)
    LinearLayout lyDetailsDown;
    @BindView(R.id.vp_details)
    ViewPager vpDetails;
    @BindView(R.id.iv_details_collect)
    ImageView ivDetailsCollect;
    @BindView(R.id.ly_activity_title)
    LinearLayout lyActivityTitle;
    @BindView(R.id.v_bar)
    View vBar;
    @BindView(R.id.rl_title_more)
    RelativeLayout rlTitleMore;
    /**
     * Player for video courseware; onDestroy releases it and sets this field to null.
     */
    @BindView(R.id.g_palyer)
    Gpalyer mGPalyer;

    /**
     * Pager pages in fixed order list, exams, comments, matching D_LIST, D_LJKS and D_EVALUATE;
     * the adapter reads this list by position.
     */
    private List<Fragment> fragmentList;
    private Unbinder unbinder;

    // 列表
    private DetailsListFragment detailsListFragment;
    // 考试列表
    private DetailsTestFragment detailsTestFragment;
    // 评论
    private DetailEvaluateFragment detailEvaluateFragment;

    // 切换样式(0 正常  1考试)
    private static final int D_LJKS = 1;
    // 列表
    private static final int D_LIST = 0;
    // 评论
    private static final int D_EVALUATE = 2;
    // 收藏
    private boolean isCheck = false;
    // 列表
    private List<ClassDetailsResp.CourseBean.SectionListBean> sectionListBeanList = new ArrayList<>();
    /**
     * Assigned in onCreate before initBoot, so the models built there and every toast get a
     * non-null context.
     */
    private Activity activity;
    // 收藏
    private ClassModel classModel;
    /**
     * Course object delivered through data(); handed to AppApplication together with the section
     * list when the download screen opens.
     */
    private ClassDetailsResp.CourseBean courseBean;

    /*=====================视频播放=======================*/
    private VideoModel videoModel;

    // 选择的课件的组(父类)
    private int groupPosition = -1;

    // 选择的课件的类(子类)
    private int childPosition = -1;
    // 上传进度handler  3分钟上传一次
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Message codes: 1 uploads progress and reposts itself 180000 ms (three minutes)
            // later, so uploads repeat until messages are removed; 2 polls remaining playback
            // time; 3 marks the check as a repeat and starts the camera flow.
            switch (msg.what) {
                case 1:
                    taskUpLoadProgress();
                    handler.sendEmptyMessageDelayed(1, 180000);
                    break;
                case 2:
                    // 要人脸
                    Log.e("TAG", "视频剩余时长:" + (mGPalyer.getVideoTotalDuration() - mGPalyer.getVideoCurrentPosition()));
                    // Remaining time is total minus current position, in ms. With total 1200000
                    // and position 600000, 600000 is above 300000, so message 3 is queued; with
                    // 200000 left, message 2 is reposted and polling continues every 2 s.
                    if (mGPalyer.getVideoTotalDuration() - mGPalyer.getVideoCurrentPosition() > 300000) {
                        // 剩余时长大于5分钟时再次检测人脸
                        handler.sendEmptyMessageDelayed(3, 2000);
                    } else {
                        handler.sendEmptyMessageDelayed(2, 2000);
                    }
                    break;
                case 3:
                    // A true againCheck makes a successful check resume the paused player and
                    // report progress, instead of restarting the video from its saved point.
                    againCheck = true;
                    cameraTask();
                    break;
            }
        }
    };

    // 是来来自webOffice
    private boolean isFinishSuccess = false;

    // 是否回退
    private boolean isBack = false;
    //非当前动态视频接口
    private String url;
    /**
     * One-entry map passed on every setVideoDataSource call; filled in initBoot with a user-agent
     * line.
     */
    private Map<String, String> headers;
    private String title;
    /**
     * Set when playback reaches its end and cleared when it starts; while true, backUpLoad
     * finishes without another upload.
     */
    private boolean isEnd = false;
    //课件来源--课程列表
    private int videoType = 2;
    private String videoPath;
    /**
     * True only after a face check succeeds; checkPermissions clears it when it opens the camera
     * screen, and backUpLoad uploads only while it is true.
     */
    private boolean faceSure;
    private FaceModel faceModel;
    /**
     * False for the first check of a video, whose success starts playback; true for checks during
     * playback, whose success resumes it.
     */
    private boolean againCheck;
    private String videoTitle;
    /**
     * article_state from play(); the value 1 enables speed control and suppresses both
     * beforeLearnWare and the three-minute upload loop.
     */
    private int isFinish = 0;
    /**
     * Saved progress from play(), kept so a face check that succeeds later can still start the
     * video at that point.
     */
    private int myProgress;
    private Timer timer;
    private TimerTask timerTask;
    // 学习记录id
    private Integer wareRecordId;
    // 课程列表和关联区别依据
    private String relationName;

    /*==================================================*/

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /*****vitamio******/
        Vitamio.isInitialized(getApplicationContext());

        setContentView(R.layout.activity_class_details);
        // Views must be bound before initBoot, because the callbacks it registers and the later
        // init steps touch them.
        ButterKnife.bind(this);

        activity = this;

        // Order matters: initBoot creates fragmentList and the models; initData then builds the
        // pager from that list; initEvents wires listeners onto the bound views and player.
        initBoot();
        initViews();
        // initData reads the extras without a null check, so the launching intent has to carry a
        // bundle.
        initData(getIntent().getExtras());
        initEvents();
    }

    /**
     * 初始化
     */
    public void initBoot() {
        unbinder = ButterKnife.bind(this);

        fragmentList = new ArrayList<>();
        headers = new HashMap<>();
        // The single entry packs a User-agent line with the OS release and device model,
        // terminated by CRLF, for the player to send.
        headers.put("headers", "User-agent: Mozilla/5.0 (Linux; U;" + "Android " +
                Build.VERSION.RELEASE + ";" + "zh-cn;" + Build.MODEL + ";" + "PulianApp)" + "\r\n");

        classModel = new ClassModel(activity, new ClassModel.CollectInterface() {
            @Override
            public void collect(int status) {
                // Status 1 shows the filled icon and sets isCheck, 0 shows the empty icon and
                // clears it; any other status leaves both unchanged.
                if (status == 1) {
                    ivDetailsCollect.setImageResource(R.mipmap.kcxq_btn_collect_s);
                    isCheck = true;
                } else if (status == 0) {
                    ivDetailsCollect.setImageResource(R.mipmap.kcxq_btn_collect_n);
                    isCheck = false;
                }
            }
        });

        /*video*/
        videoModel = new VideoModel(activity, new VideoModel.VideoDataInterface() {
            @Override
            public void onSuccess(int type) {
                // Type 1 stores the new record id and, for documents, opens the viewer; type 2
                // switches back to the list page and refreshes it.
                switch (type) {
                    case 1:
                        // Kept so later afterLearnWare calls for this courseware can pass the same
                        // record id.
                        wareRecordId = videoModel.getWareRecordId();
                        // videoType is set by play(); any value other than 3 is a document, so the
                        // viewer opens, while for video only the flag is reset.
                        if (videoType != 3) {
                            // 查看文档
                            Intent detailIntent = new Intent(ClassDetailsActivity.this, WebOfficeActivity.class);
                            Bundle bundle = new Bundle();
                            // Relies on groupPosition/childPosition saved by play(), which must
                            // still point inside the list supplied by data().
                            ClassDetailsResp.CourseBean.SectionListBean.CourseWareListBean wareListBean = sectionListBeanList.get(groupPosition).getCourseWareList().get(childPosition);
                            // 参数,拼接动态问题
                            String param = "&domain=" + DataUtils.getDomain() + "&codon=" + DataUtils.getMD5()
                                    + "&uid=" + DataUtils.getUid();
                            // Query for the document page: tid, ware id and type, course and
                            // section, saved page from progress, file path, source class type,
                            // relation id and name, record id, then domain, codon and uid from
                            // param. Only relationName is URI-encoded; other values are inserted
                            // as they are.
                            String data = "tid=" + DataUtils.getTid() +
                                    "&wareId=" + wareListBean.getWareId() +
                                    "&wareType=" + wareListBean.getType() +
                                    "&courseId=" + DataUtils.getCourseId() +
                                    "&sectionId=" + wareListBean.getSectionId() +
                                    "&page=" + wareListBean.getProgress() +
                                    "&filePath=" + wareListBean.getPath() +
                                    "&source=" + DataUtils.getClassType() +
                                    "&relationId=" + DataUtils.getRelationId() +
                                    "&relationName=" + Uri.encode(relationName) +
                                    "&wareRecordId=" + wareRecordId + param;
                            Log.e("pdf地址--->", wareListBean.getPath());
                            // The viewer reads the full address from the question_url extra.
                            bundle.putString("question_url", "http://learn.example/appRes/appStudyForPdf.action?" + data);
                            detailIntent.putExtras(bundle);
                            startActivity(detailIntent);
                        } else {
                            // 视频
                            isFinishSuccess = false;
                        }
                        break;
                    case 2:
                        // 开启线程轮训
                        isFinishSuccess = true;
                        // Switches the tabs to the list page without animation and reloads its
                        // data so the new progress shows.
                        setBottomColor(D_LIST);
                        vpDetails.setCurrentItem(D_LIST, false);
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("open_tree", true);
                        bundle.putInt("group_position", groupPosition);
                        if (timer != null) {
                            bundle.putBoolean("isTimer", true);
                        }
                        detailsListFragment.refreshData();
                        // isBack is true only after the title back button, so an upload started
                        // from there closes the screen once the answer arrives.
                        if (isBack) {
                            finish();
                        }
                        break;
                }
            }

            @Override
            public void onFailure(int type) {
                switch (type) {
                    case 1:
                        // When type 1 fails, the screen still closes if the user left through the
                        // title back button.
                        if (isBack) {
                            finish();
                        }
                        break;
                }
            }
        });

        faceModel = new FaceModel(this);

        faceModel.setCheckFaceInterface(new FaceModel.CheckFaceInterface() {
            @Override
            public void onCheckSuccess() {
                // Success sets faceSure, which lets backUpLoad report progress later.
                faceSure = true;
                // A repeat check during playback resumes and reports at once; a first check starts
                // the video with the title, state, positions and progress saved by play().
                if (againCheck) {
                    mGPalyer.resume();
                    taskUpLoadProgress();
                } else {
                    startMyVideo(videoTitle, isFinish, groupPosition, childPosition, myProgress);
                }
            }

            @Override
            public void onCheckFailed(String response) {
                // Failure clears faceSure, so a later back press finishes without uploading, and
                // pauses the player.
                faceSure = false;
                mGPalyer.pause();
                BaseToast.showToast(activity, response);
            }

            @Override
            public void onNoPic() {
                BaseToast.showToast(activity, "请去个人中心，个人照片进行人脸采集！");
            }
        });
    }

    /**
     * 初始化数据方法
     */
    public void initData(Bundle bundle) {

        tvTitle.setText(R.string.class_details_title);

        // The type extra selects the source: absent means course list (class type 1, relation 0,
        // default name); 2 (unit relation) and 5 (project learning) take relation id and name from
        // the extras; any other value leaves DataUtils and relationName as they were.
        String classType = bundle.getString("type");
        // 课程列表
        if (classType == null) {
            DataUtils.saveClassType("1");
            DataUtils.saveRelationId("0");
            relationName = getString(R.string.auto_learn);
            //单位关联
        } else if (classType.equals("2")) {
            DataUtils.saveClassType("2");
            DataUtils.saveRelationId(bundle.getString("relationId"));
            relationName = bundle.getString("class_name");
            // 项目学习
        } else if (classType.equals("5")) {
            DataUtils.saveClassType("5");
            DataUtils.saveRelationId(bundle.getString("relationId"));
            relationName = bundle.getString("class_name");
        }

        // The list fragment has to exist before initMainViewPager adds it to fragmentList as page
        // 0.
        detailsListFragment = new DetailsListFragment();

        initMainViewPager();

        // 评论列表
        if (bundle.getInt("class_details_fragment_type") == 2) {
            // Only 2 (comments) is honoured; getInt returns 0 for a missing key, so other callers
            // land on the list page.
            setBottomColor(bundle.getInt("class_details_fragment_type"));
            vpDetails.setCurrentItem(bundle.getInt("class_details_fragment_type"), false);
        } else {
            setBottomColor(D_LIST);
        }

        // 图片地址
        String pic = bundle.getString("front_img");
        //课程Id
        DataUtils.saveCourseId(bundle.getInt("course_id"));

        // The cover image fills ivIcon until a video starts, when play() and startMyVideo hide it.
        ImageLoader.getInstance().displayImage(pic, ivIcon, ImageOptions.getHomeIconOptions());
    }

    /**
     * 初始化视图
     */
    public void initViews() {

    }

    /**
     * 注册点击
     */
    public void initEvents() {

        // All seven views share onClick, which dispatches by view id.
        lyTitleBack.setOnClickListener(this);
        lyDetailsTabList.setOnClickListener(this);
        lyDetailsTabTest.setOnClickListener(this);
        lyDetailsTabEvaluate.setOnClickListener(this);
        lyDetailsCollect.setOnClickListener(this);
        lyDetailsShare.setOnClickListener(this);
        lyDetailsDown.setOnClickListener(this);

        mGPalyer.setVideoEndInterface(new Gpalyer.VideoEndInterface() {
            @Override
            public void end() {
                // isEnd makes a later back press finish without another upload.
                isEnd = true;
                // Clearing all messages stops the three-minute upload loop and any pending
                // face-check polling before the final report.
                handler.removeCallbacksAndMessages(null);
                // Passes the total duration in both the position and the length arguments, and
                // false as the last argument, whereas taskUpLoadProgress passes true.
                videoModel.afterLearnWare(DataUtils.getCourseId(),
                        sectionListBeanList.get(groupPosition).getCourseWareList().get(childPosition).getWareId(),
                        sectionListBeanList.get(groupPosition).getCourseWareList().get(childPosition).getType(),
                        String.valueOf(mGPalyer.getVideoTotalDuration()),
                        String.valueOf(mGPalyer.getVideoTotalDuration()),
                        sectionListBeanList.get(groupPosition).getCourseWareList().get(childPosition).getSectionId(),
                        Integer.valueOf(DataUtils.getClassType()),
                        DataUtils.getRelationId(),
                        relationName,
                        wareRecordId,
                        false);
                // Reloads the same video from position 0 so it can be replayed; the delayed pause
                // stops it two seconds after the reload.
                mGPalyer.setStartPosition((float) 0);
                mGPalyer.setVideoDataSource(Uri.parse(videoPath), videoTitle, headers);
                //延时暂停
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mGPalyer.pause();
                    }
                }, 2000);
            }
        });

        mGPalyer.setMyVideoStartInterface(new Gpalyer.MyVideoStartInterface() {
            @Override
            public void videoStart() {
                isEnd = false;
                Log.e("TAG", "开始播放");
                // Each start schedules one upload three minutes out, which then reposts itself;
                // courseware in state 1 gets none, and the end callback clears the queue.
                if (isFinish != 1) {
                    handler.sendEmptyMessageDelayed(1, 180000);
                }

            }
        });

        mGPalyer.setScreenInterface(new Gpalyer.ScreenInterface() {
            @Override
            public void landscape() {
                // Landscape is the full-screen mode, so the activity title bar is hidden there and
                // shown again in portrait.
                lyActivityTitle.setVisibility(View.GONE);
            }

            @Override
            public void protrait() {
                lyActivityTitle.setVisibility(View.VISIBLE);
            }
        });

        mGPalyer.setVideoCantSpeedInterface(new Gpalyer.VideoCantSpeedInterface() {
            @Override
            public void cant() {
                BaseToast.showToast(activity, getString(R.string.not_fast_play));
            }
        });

        tvTitleMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (groupPosition == -1 || childPosition == -1) {
                    BaseToast.showToast(activity, getString(R.string.click_video));
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 收藏
            case R.id.ly_details_collect:
                // isCheck mirrors the state set by data() and the collect callback, so a click
                // toggles between uncollect and collect.
                if (isCheck) {
                    classModel.unCollectCourse(Integer.valueOf(DataUtils.getCourseId()), Integer.valueOf(DataUtils.getUid()));
                } else {
                    classModel.collectCourse(Integer.valueOf(DataUtils.getCourseId()),
                            Integer.valueOf(DataUtils.getUid()),
                            Integer.valueOf(DataUtils.getTid()));
                }
                break;
            // 下载
            case R.id.ly_details_down:
                // The download screen reads the section list and course from AppApplication, so
                // both are set right before it starts.
                AppApplication.setSectionListBeanList(sectionListBeanList);
                AppApplication.setCourseBeen(courseBean);
                startActivity(new Intent(ClassDetailsActivity.this, ChooseFileActivity.class));
                break;
            // 列表
            case R.id.ly_details_tab_list:
                vpDetails.setCurrentItem(D_LIST, false);
                break;

            // 考试列表
            case R.id.ly_details_tab_test:
                // checkId runs here and again in onPageSelected whenever the pager actually lands
                // on page 1.
                detailsTestFragment.checkId();
                vpDetails.setCurrentItem(D_LJKS, false);
                break;

            // 评论
            case R.id.ly_details_tab_evaluate:
                vpDetails.setCurrentItem(D_EVALUATE, false);
                break;
            // 分享
            case R.id.ly_details_share:
                // Opens EvaluateActivity with the stored course id.
                Intent courseIntent = new Intent(ClassDetailsActivity.this, EvaluateActivity.class);
                courseIntent.putExtra("course_id", DataUtils.getCourseId());
                startActivity(courseIntent);
                break;
            case R.id.ly_title_back:
                // isBack lets the VideoModel callbacks close the screen once the upload answers.
                // For video (videoType 3) backUpLoad decides, for the initial value 2 the screen
                // closes at once, and other types do nothing here.
                isBack = true;
                if (videoType == 3) {
                    backUpLoad();
                }
                if (videoType == 2) {
                    finish();
                }
                break;
        }

    }

    /**
     * 返回上传进度
     */
    private void backUpLoad() {
        // Finishes directly when nothing was chosen or the video already ended. Otherwise, after a
        // passed face check, it uploads the current position and leaves closing to the VideoModel
        // callbacks; without a passed check it just finishes.
        if (groupPosition == -1 && childPosition == -1) {
            finish();
        } else if (isEnd) {
            finish();
        } else {
            if (faceSure) {
                videoModel.afterLearnWare(DataUtils.getCourseId(),
                        sectionListBeanList.get(groupPosition).getCourseWareList().get(childPosition).getWareId(),
                        sectionListBeanList.get(groupPosition).getCourseWareList().get(childPosition).getType(),
                        String.valueOf(mGPalyer.getVideoCurrentPosition()),
                        String.valueOf(mGPalyer.getVideoTotalDuration()),
                        sectionListBeanList.get(groupPosition).getCourseWareList().get(childPosition).getSectionId(),
                        Integer.valueOf(DataUtils.getClassType()),
                        DataUtils.getRelationId(),
                        relationName,
                        wareRecordId,
                        false);
            } else {
                finish();
            }
        }
    }


    /**
     * viewpager监听
     *
     * @param position
     */
    @Override
    public void onPageSelected(int position) {
        setBottomColor(position);
        // Page 1 is the exam list, asked to check its id each time it becomes current.
        if (position == 1) {
            detailsTestFragment.checkId();
        }
        if (position == 0) {
            detailsListFragment.onHiddenChanged(true);
        } else {
            detailsListFragment.onHiddenChanged(false);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }


    /**
     * 设置底部切换颜色
     */
    private void setBottomColor(int position) {
        // Resets all three tabs to grey text and the plain background, then highlights only the
        // one matching position; a value outside 0..2 leaves all three unselected.
        tvDetailsTabList.setTextColor(Color.parseColor("#606060"));
        tvDetailsTabTest.setTextColor(Color.parseColor("#606060"));
        tvDetailsTabEvaluate.setTextColor(Color.parseColor("#606060"));
        lyDetailsTabList.setBackgroundResource(R.drawable.bg_shape);
        lyDetailsTabTest.setBackgroundResource(R.drawable.bg_shape);
        lyDetailsTabEvaluate.setBackgroundResource(R.drawable.bg_shape);
        switch (position) {
            // 列表
            case D_LIST:
                tvDetailsTabList.setTextColor(Color.WHITE);
                lyDetailsTabList.setBackgroundResource(R.drawable.bg_button_shape);
                break;
            // 考试
            case D_LJKS:
                tvDetailsTabTest.setTextColor(Color.WHITE);
                lyDetailsTabTest.setBackgroundResource(R.drawable.bg_button_shape);
                break;
            // 评论
            case D_EVALUATE:
                tvDetailsTabEvaluate.setTextColor(Color.WHITE);
                lyDetailsTabEvaluate.setBackgroundResource(R.drawable.bg_button_shape);
                break;
        }
    }

    /**
     * 初始化ViewPager
     */
    private void initMainViewPager() {
        detailsTestFragment = new DetailsTestFragment();
        detailEvaluateFragment = new DetailEvaluateFragment();
        // Insertion order fixes the page indices: 0 list, 1 exams, 2 comments.
        fragmentList.add(detailsListFragment);
        fragmentList.add(detailsTestFragment);
        fragmentList.add(detailEvaluateFragment);
        FragmentPagerAdapter fpaperAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragmentList.get(position);
            }

            @Override
            public int getCount() {
                return fragmentList.size();
            }
        };
        vpDetails.setAdapter(fpaperAdapter);
        // With only three pages, a limit of 3 keeps every page alive, so switching tabs does not
        // rebuild fragments.
        vpDetails.setOffscreenPageLimit(3);
        vpDetails.setOnPageChangeListener(this);
    }

    /**
     * 点击视频播放
     *
     * @param filePath
     * @param articleName
     * @param article_state 0 :准备学习  1：测试   2：答案  3(彩蛋  (0:准备学习，1：测试pdf，2:答案pdf)) 4  成功   3--123
     * @param groupPosition
     * @param childPosition
     */
    @Override
    public void play(int type, String filePath, String articleName, int article_state, int groupPosition, int childPosition, int myProgress) {
        // Stores the choice first, so callbacks that arrive later (face check, VideoModel) act on
        // this courseware. Type 3 is video; anything else goes through beforeLearnWare and opens
        // in the viewer from onSuccess type 1.
        videoType = type;
        videoTitle = articleName;
        isFinish = article_state;
        this.myProgress = myProgress;
        if (type == 3) {
            // 视频
            ivIcon.setVisibility(View.GONE);
            this.groupPosition = groupPosition;
            this.childPosition = childPosition;
            // The address is the fixed file host, then the result of AppUtils.getFileNameNoEx for
            // filePath, then .mp4.
            videoPath = "http://file.learn.example" + AppUtils.getFileNameNoEx(filePath) + ".mp4";
            // 判断是否需要人脸验证
            if (sectionListBeanList.get(groupPosition).getCourseWareList().get(childPosition).isShowFace()) {
                // Marks this as a first check, so its success starts the video rather than
                // resuming it.
                againCheck = false;
                cameraTask();
                // Polling of remaining time starts 120000 ms (two minutes) from now and leads to a
                // repeat check while more than five minutes remain.
                handler.sendEmptyMessageDelayed(2, 2 * 60 * 1000);
            } else {
                startMyVideo(videoTitle, isFinish, groupPosition, childPosition, myProgress);
            }
        } else {
            // PDF等
            title = articleName;
            url = filePath;
            this.groupPosition = groupPosition;
            this.childPosition = childPosition;
            videoModel.beforeLearnWare(
                    DataUtils.getCourseId(),
                    sectionListBeanList.get(groupPosition).getCourseWareList().get(childPosition).getSectionId(),
                    sectionListBeanList.get(groupPosition).getCourseWareList().get(childPosition).getWareId(),
                    sectionListBeanList.get(groupPosition).getCourseWareList().get(childPosition).getType(),
                    Integer.valueOf(DataUtils.getClassType()),
                    DataUtils.getRelationId(),
                    relationName);
        }
    }

    /**
     * 加载视频课件
     *
     * @param videoName
     * @param finishState
     * @param groupIndex
     * @param childIndex
     */
    private void startMyVideo(String videoName, int finishState, int groupIndex, int childIndex, float progress) {
        ivIcon.setVisibility(View.GONE);
        // Speed control is enabled only when finishState is 1 and disabled for every other state.
        if (finishState == 1) {
            mGPalyer.setCanSpeed(true);
        } else {
            mGPalyer.setCanSpeed(false);
        }
        // Locale.US fixes the decimal separator as a point, so Float.valueOf can parse the
        // formatted text on devices whose locale uses a comma.
        DecimalFormat df = new DecimalFormat("0.00", DecimalFormatSymbols.getInstance(Locale.US));
        // 保留两位小数
        float playProgress = Float.valueOf(df.format(progress / 100));
        // progress is divided by 100: 42 becomes 0.42, which goes to setStartPosition; 100 or more
        // gives 1.00 or above and restarts from 0.
        if (playProgress >= 1) {
            playProgress = 0;
        }
        mGPalyer.setStartPosition(playProgress);
        mGPalyer.setVideoDataSource(Uri.parse(videoPath), videoName, headers);
        // 学习状态改变
        if (isFinish != 1) {
            // Runs only when isFinish is not 1; its type 1 success stores wareRecordId, and
            // because videoType is 3 no viewer opens.
            videoModel.beforeLearnWare(
                    DataUtils.getCourseId(),
                    sectionListBeanList.get(groupIndex).getCourseWareList().get(childIndex).getSectionId(),
                    sectionListBeanList.get(groupIndex).getCourseWareList().get(childIndex).getWareId(),
                    sectionListBeanList.get(groupIndex).getCourseWareList().get(childIndex).getType(),
                    Integer.valueOf(DataUtils.getClassType()),
                    DataUtils.getRelationId(),
                    relationName);
        }
    }

    @Override
    public void data(int isCollection, List<ClassDetailsResp.CourseBean.SectionListBean> list, ClassDetailsResp.CourseBean courseBean) {
        // Any isCollection above 0 counts as collected. The list is copied into the existing
        // sectionListBeanList instead of replacing it, so every index lookup keeps using the same
        // object.
        if (isCollection > 0) {
            ivDetailsCollect.setImageResource(R.mipmap.kcxq_btn_collect_s);
            isCheck = true;
        } else {
            ivDetailsCollect.setImageResource(R.mipmap.kcxq_btn_collect_n);
            isCheck = false;
        }
        sectionListBeanList.clear();
        sectionListBeanList.addAll(list);
        this.courseBean = courseBean;
    }

    @Override
    protected void onDestroy() {
        // Releases and nulls the player, then drops pending messages so no upload or face check
        // runs on the finished activity.
        if (mGPalyer != null) {
            mGPalyer.destroyVideo();
            mGPalyer = null;
        }
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The player follows the activity lifecycle: resumed here, paused in onPause.
        mGPalyer.resume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mGPalyer.pause();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //全屏下返回事件
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // In landscape, back only returns the player to portrait and the event is consumed.
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                mGPalyer.setProtrait();
                return true;
            }
            // 竖屏
            else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                // isBack false keeps the VideoModel callbacks from calling finish, since this
                // branch finishes right after starting any upload.
                isBack = false;
                //进度上传
                if (videoType == 3) {
                    backUpLoad();
                }
                //退出
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /*上传进度*/
    public void taskUpLoadProgress() {
        // Sends the current position and total duration with true as the last argument. It needs
        // positions set by play() and a loaded player, which the handler guarantees only once
        // playback has started.
        videoModel.afterLearnWare(DataUtils.getCourseId(),
                sectionListBeanList.get(groupPosition).getCourseWareList().get(childPosition).getWareId(),
                sectionListBeanList.get(groupPosition).getCourseWareList().get(childPosition).getType(),
                String.valueOf(mGPalyer.getVideoCurrentPosition()),
                String.valueOf(mGPalyer.getVideoTotalDuration()),
                sectionListBeanList.get(groupPosition).getCourseWareList().get(childPosition).getSectionId(),
                Integer.valueOf(DataUtils.getClassType()),
                DataUtils.getRelationId(),
                relationName,
                wareRecordId,
                true);
    }

    /**
     * 打开人脸识别
     */
    public void cameraTask() {
        // Goes through checkPermissions, so the face screen opens only once the camera permission
        // is held.
        checkPermissions();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 14 matches startActivityForResult in checkPermissions. On RESULT_OK the
        // image string from IntentUtils goes to faceCheck with relation, ware, course and class
        // type, and the outcome arrives in the CheckFaceInterface callbacks; a cancelled capture
        // does nothing.
        if (requestCode == 14 && resultCode == RESULT_OK) {
            String bmp = IntentUtils.getInstance().getBitmap();
            faceModel.faceCheck(DataUtils.getRelationId(),
                    sectionListBeanList.get(groupPosition).getCourseWareList().get(childPosition).getWareId() + "",
                    DataUtils.getCourseId() + "", DataUtils.getClassType(), bmp);
        }
    }

    //相机权限
    private static final int CAMERA = 110;

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Forwarding lets EasyPermissions call onPermissionsGranted or onPermissionsDenied and
        // rerun the method annotated with this request code.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, activity);
    }

    /**
     * Annotated with CAMERA, so EasyPermissions calls it again after the grant, and that call
     * takes the else branch.
     */
    @AfterPermissionGranted(CAMERA)
    public void checkPermissions() {
        String[] parms = {Manifest.permission.CAMERA};
        if (!EasyPermissions.hasPermissions(activity, parms)) {
            EasyPermissions.requestPermissions(this,
                    ConstantNotice.PREMISS_REQ,
                    CAMERA, parms);
        } else {
            Intent intent = new Intent(this, FaceLivenessExpActivity.class);
            intent.putExtra("type", "check");
            startActivityForResult(intent, 14);
            // Cleared as soon as a check begins, so a back press during the check finishes without
            // uploading.
            faceSure = false;
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only a permanent denial shows the settings dialog. A plain denial does nothing, so a
        // video waiting on its first check stays unstarted.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this, ConstantNotice.PREMISS_QUESSION)
                    .setTitle(ConstantNotice.PREMISS_REQ)
                    .setPositiveButton(ConstantNotice.PRESSMISS_OK)
                    .setNegativeButton(ConstantNotice.PRESSMISS_NO, null)
                    .setRequestCode(101)
                    .build()
                    .show();
        }
    }
}
