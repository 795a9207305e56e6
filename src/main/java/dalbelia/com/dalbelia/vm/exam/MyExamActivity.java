/*
 * Shows the user's exams in three tabs (not started, in progress, finished), loads them a page at
 * a time, and starts an exam from the in-progress tab. initBoot binds the views and builds
 * ExamModel and TrainExamModel with their callbacks, and initEvents wires the clicks and the
 * FaceModel callbacks. initData sets the title, asks for permissions and fetches the first list,
 * so initEvents and initData need initBoot to have run first. getData sends the tab and paging
 * values to ExamModel, and its examData callback rebuilds the adapter from getDataList. Tapping an
 * in-progress row goes through TrainExamModel, through a face liveness check, or straight to
 * ExamWebActivity, with the tapped row kept in mpostion or trainPosition.
 */
package dalbelia.com.dalbelia.vm.exam;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.adapter.MyExamAdapter;
import dalbelia.com.dalbelia.base.BaseActivity;
import dalbelia.com.dalbelia.constant.Constant;
import dalbelia.com.dalbelia.constant.ConstantNotice;
import dalbelia.com.dalbelia.http.entity.MyExamResp;
import dalbelia.com.dalbelia.utils.BaseToast;
import dalbelia.com.dalbelia.utils.titlebar.SysBarUtils;
import dalbelia.com.dalbelia.vm.exam.model.ExamModel;
import dalbelia.com.dalbelia.vm.exam.model.TrainExamModel;
import dalbelia.com.dalbelia.vm.face.FaceLivenessExpActivity;
import dalbelia.com.dalbelia.vm.face.FaceModel;
import dalbelia.com.dalbelia.widget.PullToRefreshLayout;
import dalbelia.com.dalbelia.widget.PullableListView;
import dalbelia.com.dalbelia.widget.PullableScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.baidu.idl.face.platform.ui.utils.IntentUtils;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class MyExamActivity extends BaseActivity
        implements View.OnClickListener,
        PullToRefreshLayout.OnRefreshListener, EasyPermissions.PermissionCallbacks {

    /**
     * Tab codes sent as examType to ExamModel.getMyExam. onClick assigns the matching literals 0,
     * 1 and 2, and only rows on EXAM_DOING react to taps.
     */
    private static final int EXAM_NOT_START = 0;
    private static final int EXAM_DOING = 1;
    private static final int EXAM_END = 2;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ly_title_back)
    LinearLayout lyTitleBack;
    @BindView(R.id.iv_my_exam_not_start)
    ImageView ivMyExamNotStart;
    @BindView(R.id.tv_my_exam_not_start)
    TextView tvMyExamNotStart;
    @BindView(R.id.rl_my_exam_not_start)
    RelativeLayout rlMyExamNotStart;
    @BindView(R.id.iv_my_exam_doing)
    ImageView ivMyExamDoing;
    @BindView(R.id.tv_my_exam_doing)
    TextView tvMyExamDoing;
    @BindView(R.id.rl_my_exam_doing)
    RelativeLayout rlMyExamDoing;
    @BindView(R.id.iv_my_exam_finish)
    ImageView ivMyExamFinish;
    @BindView(R.id.tv_my_exam_finish)
    TextView tvMyExamFinish;
    @BindView(R.id.rl_my_exam_finish)
    RelativeLayout rlMyExamFinish;
    @BindView(R.id.pl_home_show)
    PullableListView plHomeShow;
    @BindView(R.id.sl_pull_scroll_view)
    PullableScrollView slPullScrollView;
    @BindView(R.id.rl_pull_to_layout)
    PullToRefreshLayout rlPullToLayout;

    /**
     * Current tab. It starts at 0, so the first fetch in initData asks for not-started exams.
     */
    private int examType = 0;
    /**
     * pagerIndex never moves off 1. Paging works by growing pageSize in steps of 16 and fetching
     * page 1 again, so after two load-mores the request is page 1 with size 48.
     */
    private int pagerIndex = 1;
    private int pageSize = 16;
    private MyExamAdapter myExamAdapter;
    private ExamModel examModel;
    private TrainExamModel trainExamModel;
    /**
     * Row of the last tap, read later by onCheckSuccess once the face check returns. trainPosition
     * is set only for types 1 and 2 and is read in trainData.
     */
    private int mpostion;
    private int trainPosition;
    /**
     * hasAnimation stays false until the first pull gesture, so plain tab fetches never try to
     * finish a pull animation. isLoadMore picks which animation examData ends.
     */
    private boolean hasAnimation = false, isLoadMore = true;

    private FaceModel faceModel;
    private MyExamResp examResp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_my_exam);
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initBoot() {
        // Binding must come first because the models and the later hooks use the bound fields.
        ButterKnife.bind(this);
        examModel = new ExamModel(activity, new ExamModel.MyExamInterface() {
            @Override
            public void examData() {
                // A refresh or load-more animation exists only after a pull gesture. isLoadMore,
                // set by onRefresh or onLoadMore, decides which one gets the SUCCEED finish.
                if (hasAnimation) {
                    if (isLoadMore) {
                        rlPullToLayout.loadmoreFinish(PullToRefreshLayout.SUCCEED);
                    } else {
                        rlPullToLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
                    }
                }
                // A new adapter is built on every response instead of updating the old one. After
                // a load-more it therefore shows the whole enlarged page returned for page 1.
                myExamAdapter = new MyExamAdapter(activity, examModel.getDataList());
                plHomeShow.setAdapter(myExamAdapter);
            }
        });

        trainExamModel = new TrainExamModel(activity, new TrainExamModel.TrainExamInterface() {
            @Override
            public void trainData() {
                // Compares attempts already used with the tapped row's allowed attempts. For
                // example, 2 used of 3 allowed opens the exam, while 3 of 3 shows the out-of-times
                // toast.
                if (trainExamModel.getTestTimes() < examModel.getDataList().get(trainPosition).getAllowTimes()) {
                    Bundle bundle = new Bundle();
                    bundle.putInt(Constant.ACTIVITY_TYPE, Constant.ACTIVITY_TYPE_MY_EXAM);
                    // The exam id and assign id come from TrainExamModel's response here, while
                    // the anti-cheating flag still comes from the tapped row.
                    bundle.putInt("id", trainExamModel.getExamScheduleId());
                    bundle.putInt("exam_assign_id", trainExamModel.getAssignId());
                    bundle.putInt("is_anti_cheating", examModel.getDataList().get(trainPosition).getIsAntiCheating());
                    startActivity(ExamWebActivity.class, bundle);
                } else {
                    showToast(ConstantNotice.OUT_OFF_EXAM_TIMES);
                }
            }
        });

    }

    @Override
    public void initEvents() {
        setBackButton(lyTitleBack);
        rlMyExamNotStart.setOnClickListener(this);
        rlMyExamDoing.setOnClickListener(this);
        rlMyExamFinish.setOnClickListener(this);
        rlPullToLayout.setCanPullDown(false);
        rlPullToLayout.setOnRefreshListener(this);

        plHomeShow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mpostion = position;
                // Taps act only on the in-progress tab; rows in the other tabs do nothing.
                if (examType == EXAM_DOING) {
                    // Row type picks the entry path. Types 1 and 2 ask TrainExamModel first and
                    // continue in trainData, type 3 may need a face check, type 7 opens the exam
                    // directly, and any other type is ignored.
                    switch (examModel.getDataList().get(position).getType()) {
                        case 1:
                        case 2:
                            trainPosition = position;
                            trainExamModel.goToMatchTestNew(examModel.getDataList().get(position).getId(),
                                    examModel.getDataList().get(position).getType(),
                                    examModel.getDataList().get(position).getArrangeId());
                            break;
                        case 3:

                            // An app-exam flag of 0 ends the tap with a toast and does not open
                            // the exam.
                            if (examModel.getDataList().get(position).getIsAllowAppExam() == 0) {
                                BaseToast.showToast(activity, getString(R.string.cannot_phone_exam));
                                return;
                            }

                            if (examModel.getDataList().get(position).isFaceRecogn()) {
                                examResp = examModel.getExamResp();
                                // 先做人脸活体检测，结果在 onActivityResult 中处理
                                Intent faceIntent = new Intent(MyExamActivity.this, FaceLivenessExpActivity.class);
                                faceIntent.putExtra("type", "check");
                                // Request code 14 is matched in onActivityResult, and only a
                                // RESULT_OK return goes on to the face comparison.
                                startActivityForResult(faceIntent, 14);
                            } else {
                                Bundle bundle = new Bundle();
                                bundle.putInt(Constant.ACTIVITY_TYPE, Constant.ACTIVITY_TYPE_MY_EXAM);
                                bundle.putInt("id", examModel.getDataList().get(position).getId());
                                bundle.putInt("exam_assign_id", examModel.getDataList().get(position).getExamAssignId());
                                bundle.putInt("is_anti_cheating", examModel.getDataList().get(position).getIsAntiCheating());
                                startActivity(ExamWebActivity.class, bundle);
                            }

                            break;
                        // Repeats the type-3 app-exam check but has no face step.
                        case 7:
                            if (examModel.getDataList().get(position).getIsAllowAppExam() == 0) {
                                BaseToast.showToast(activity, getString(R.string.cannot_phone_exam));
                                return;
                            }
                            Bundle bundle = new Bundle();
                            bundle.putInt(Constant.ACTIVITY_TYPE, Constant.ACTIVITY_TYPE_MY_EXAM);
                            bundle.putInt("id", examModel.getDataList().get(position).getId());
                            bundle.putInt("exam_assign_id", examModel.getDataList().get(position).getExamAssignId());
                            bundle.putInt("is_anti_cheating", examModel.getDataList().get(position).getIsAntiCheating());
                            startActivity(ExamWebActivity.class, bundle);
                            break;
                        default:
                            break;
                    }

                }
            }
        });
        faceModel = new FaceModel(this);
        // onCheckSuccess reads mpostion, which is the row tapped before the liveness screen
        // opened, and builds the same bundle as the direct path.
        faceModel.setCheckFaceInterface(new FaceModel.CheckFaceInterface() {
            @Override
            public void onCheckSuccess() {
                Bundle bundle = new Bundle();
                bundle.putInt(Constant.ACTIVITY_TYPE, Constant.ACTIVITY_TYPE_MY_EXAM);
                bundle.putInt("id", examModel.getDataList().get(mpostion).getId());
                bundle.putInt("exam_assign_id", examModel.getDataList().get(mpostion).getExamAssignId());
                bundle.putInt("is_anti_cheating", examModel.getDataList().get(mpostion).getIsAntiCheating());
                startActivity(ExamWebActivity.class, bundle);
            }

            @Override
            public void onCheckFailed(String message) {
                BaseToast.showToast(activity, message);
            }

            @Override
            public void onNoPic() {
                // Called when there is no stored face photo to compare against. The toast tells
                // the user to capture one first.
                BaseToast.showToast(activity, "请去个人中心，个人照片进行人脸采集！");
            }
        });

    }


    @Override
    public void initData(Bundle savedInstanceState) {

        SysBarUtils.setSYsTemBarColor(activity, R.color.color_2282be);
        tvTitle.setText(R.string.my_exam_title);
        // The permission request is fired without waiting for an answer, and getData runs straight
        // after it.
        checkFacePermission();
        getData();


    }


    @Override
    public void onClick(View view) {
        // Only the three tab rows use this listener, so any tab click resets paging to page 1 with
        // size 16 before the new fetch.
        backDataSet();
        switch (view.getId()) {
            case R.id.rl_my_exam_not_start:
                // changer paints all three tabs white with black text, then the chosen tab is
                // painted blue with white text, leaving one tab highlighted.
                changer();
                examType = 0;
                ivMyExamNotStart.setImageResource(R.mipmap.xxjh_btn_blue);
                tvMyExamNotStart.setTextColor(Color.parseColor("#ffffff"));
                getData();
                break;
            case R.id.rl_my_exam_doing:
                changer();
                examType = 1;
                ivMyExamDoing.setImageResource(R.mipmap.xxjh_btn_blue);
                tvMyExamDoing.setTextColor(Color.parseColor("#ffffff"));
                getData();
                break;
            case R.id.rl_my_exam_finish:
                changer();
                examType = 2;
                ivMyExamFinish.setImageResource(R.mipmap.xxjh_btn_blue);
                tvMyExamFinish.setTextColor(Color.parseColor("#ffffff"));
                getData();
                break;
        }
    }

    /**
     * 获取我的考试数据
     */
    private void getData() {
        // The list is rebuilt in the examData callback set up in initBoot.
        examModel.getMyExam(examType, pagerIndex, pageSize);
    }

    /**
     * 设置切换后数据默认值
     */
    private void backDataSet() {
        pagerIndex = 1;
        pageSize = 16;
    }

    /**
     * 改变选择后的颜色
     */
    private void changer() {
        ivMyExamNotStart.setImageResource(R.mipmap.xxjh_btn_white);
        ivMyExamDoing.setImageResource(R.mipmap.xxjh_btn_white);
        ivMyExamFinish.setImageResource(R.mipmap.xxjh_btn_white);
        tvMyExamNotStart.setTextColor(Color.parseColor("#000000"));
        tvMyExamDoing.setTextColor(Color.parseColor("#000000"));
        tvMyExamFinish.setTextColor(Color.parseColor("#000000"));


    }


    @Override
    public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
        // Marks this as a refresh so examData ends it with SUCCEED. Whatever happens, the handler
        // below calls refreshFinish with FAIL after 5000 ms.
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


    @Override
    public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
        isLoadMore = true;
        // Grows the page size rather than the page index: 16, then 32, then 48, always requesting
        // from page 1.
        pageSize = pageSize + 16;
        getData();
        hasAnimation = true;
        // After 5000 ms this calls loadmoreFinish with FAIL. A response that arrives sooner ends
        // the animation with SUCCEED in examData.
        new Handler() {
            @Override
            public void handleMessage(Message msg) {
                pullToRefreshLayout.loadmoreFinish(PullToRefreshLayout.FAIL);
            }
        }.sendEmptyMessageDelayed(0, 5000);
    }

    /**
     * Camera is requested first and the method returns at once, so storage is asked for only on a
     * call where camera is already granted. Both requests use code 111.
     */
    private void checkFacePermission() {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA) !=
                PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 111);
            return;
        }
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            }, 111);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 14 && resultCode == RESULT_OK) {
            // The liveness screen leaves its image in the IntentUtils singleton. It is read here
            // and sent to faceCheck with four empty strings, and the result arrives through the
            // CheckFaceInterface callbacks set in initEvents.
            String bitmap = IntentUtils.getInstance().getBitmap();
            faceModel.faceCheck("", "", "", "", bitmap);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the results to EasyPermissions with activity as the receiver, so they reach the
        // PermissionCallbacks methods below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, activity);
    }

    /**
     * Neither permission callback changes anything on this screen.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }
}
