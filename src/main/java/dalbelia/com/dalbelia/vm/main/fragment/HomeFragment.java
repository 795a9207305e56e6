/*
 * Shows the home screen: a banner carousel, a list of new courses with pull-to-refresh and
 * load-more, shortcut tiles and a search field. onCreateView binds views through ButterKnife, and
 * the CommonFragment hooks then create a MainModel whose callbacks fill the list and banner, wire
 * listeners and start the first requests. The flags type, pending and hasAnimation are shared
 * between the refresh gestures and the model callbacks, deciding which finish call runs and
 * whether the 5-second timeout reports failure. Every tile, list item, banner page and search tap
 * first checks login and otherwise opens LoginActivity; the scan button goes through a camera
 * permission request.
 */
package dalbelia.com.dalbelia.vm.main.fragment;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.adapter.HomeNewClassAdapter;
import dalbelia.com.dalbelia.constant.Constant;
import dalbelia.com.dalbelia.constant.ConstantNotice;
import dalbelia.com.dalbelia.http.HttpConstant;
import dalbelia.com.dalbelia.http.entity.HomeClassResp;
import dalbelia.com.dalbelia.utils.DataUtils;
import dalbelia.com.dalbelia.utils.ImageOptions;
import dalbelia.com.dalbelia.utils.titlebar.SysBarUtils;
import dalbelia.com.dalbelia.vm.classify.ClassCenterActivity;
import dalbelia.com.dalbelia.vm.classify.ClassDetailsActivity;
import dalbelia.com.dalbelia.vm.classify.PlayWebActivity;
import dalbelia.com.dalbelia.vm.exam.AnalogExamActivity;
import dalbelia.com.dalbelia.vm.exam.ExamWebActivity;
import dalbelia.com.dalbelia.vm.exam.MyExamActivity;
import dalbelia.com.dalbelia.vm.find.view.FindActivity;
import dalbelia.com.dalbelia.vm.law.LawActivity;
import dalbelia.com.dalbelia.vm.login.LoginActivity;
import dalbelia.com.dalbelia.vm.main.model.MainModel;
import dalbelia.com.dalbelia.vm.more.LiveListActivity;
import dalbelia.com.dalbelia.vm.plan.StudyPlanActivity;
import dalbelia.com.dalbelia.vm.safety.SafeMenuActivity;
import dalbelia.com.dalbelia.vm.scan.ScanActivity;
import dalbelia.com.dalbelia.vm.study.MyStudyActivity;
import dalbelia.com.dalbelia.widget.PullToRefreshLayout;
import dalbelia.com.dalbelia.widget.PullableListView;
import dalbelia.com.dalbelia.widget.PullableScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.trinea.android.common.base.CommonFragment;

import com.dalbelia.bannerlibrary.ConvenientBanner;
import com.dalbelia.bannerlibrary.holder.CBViewHolderCreator;
import com.dalbelia.bannerlibrary.holder.Holder;
import com.dalbelia.bannerlibrary.listener.OnItemClickListener;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/*
 *
 * 首页
 * */

public class HomeFragment extends CommonFragment implements View.OnClickListener, PullToRefreshLayout.OnRefreshListener, EasyPermissions.PermissionCallbacks {


    @BindView(R.id.v_bar)
    View vBar;
    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.ly_title_back)
    LinearLayout lyTitleBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_title_more)
    ImageView ivTitleMore;
    @BindView(R.id.rl_title_more)
    RelativeLayout rlTitleMore;
    @BindView(R.id.ly_home_course)
    LinearLayout lyHomeCourse;
    @BindView(R.id.ly_home_study)
    LinearLayout lyHomeStudy;
    @BindView(R.id.ly_home_mn_exam)
    LinearLayout lyHomeMnExam;
    @BindView(R.id.ly_home_my_text)
    LinearLayout lyHomeMyTest;
    @BindView(R.id.ly_home_my_plan)
    LinearLayout lyHomeMyPlan;
    @BindView(R.id.ly_home_my_exam)
    LinearLayout lyHomeMyExam;
    @BindView(R.id.ly_home_code)
    LinearLayout lyHomeCode;
    @BindView(R.id.ly_home_library)
    LinearLayout lyHomeLibrary;
    @BindView(R.id.et_home_search)
    EditText etHomeSearch;
    @BindView(R.id.rl_home_search)
    RelativeLayout rlHomeSearch;
    @BindView(R.id.pl_home_show)
    PullableListView plHomeShow;
    @BindView(R.id.sl_home_view)
    PullableScrollView slHomeView;
    @BindView(R.id.rl_menu_home)
    PullToRefreshLayout pullToRefreshLayout;
    @BindView(R.id.iv_live_video)
    ImageView ivLiveVideo;
    /**
     * Not a ButterKnife field; it is looked up by hand in initViews and must exist before initData
     * touches it.
     */
    private ConvenientBanner homeBanner;   //轮播图
    private HomeNewClassAdapter homeNewClassAdapter;   //数据加载
    /**
     * Shared image loader instance used by LocalImageHolderView to fill banner pages.
     */
    private ImageLoader imageLoader = ImageLoader.getInstance();
    private List<String> imgUrls;   //图片url
    private MainModel mainModel;    //数据交互
    /**
     * Type code sent with banner requests, which ask for 5 items.
     */
    private static final int CLASS_TYPE_HOT = 2;  //热门
    private static final int CLASS_TYPE_NEW = 1;  //最新
    /**
     * Total count passed to every course request; load-more raises it by 10, so after two
     * load-mores it is 30, and refresh and onResume reuse the current value.
     */
    private int classCount = 10;    //加载数
    Unbinder unbinder;
    /**
     * Stays false until the first pull gesture, so callbacks from the initial and onResume loads
     * never call a finish method on the refresh layout.
     */
    private boolean hasAnimation = false;   //加载动画
    /**
     * True after load-more and false after refresh; success uses it to pick loadmoreFinish or
     * refreshFinish.
     */
    private boolean type = false;  //listview的加载
    /**
     * Set when a gesture starts and cleared only by the success callback; if still true when the
     * 5-second timer fires, the gesture is reported as failed.
     */
    private boolean pending = false;   //请求未完成

    @Override
    public View bootView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, null, false);
    }

    @Override
    public void initBoot() {
        imgUrls = new ArrayList<>();
        // The callbacks run when MainModel's requests finish; they read results back through
        // getDataList and getBannerList.
        mainModel = new MainModel(activity, new MainModel.NewClassDataInterface() {
            @Override
            public void success() {
                pending = false;
                if (type) {
                    if (hasAnimation) {
                        pullToRefreshLayout.loadmoreFinish(PullToRefreshLayout.SUCCEED);
                    }
                } else {
                    if (hasAnimation) {
                        pullToRefreshLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
                    }
                }

                // A fresh adapter is built on each success, so the list always shows the model's
                // current data list, including after onResume reloads.
                homeNewClassAdapter = new HomeNewClassAdapter(activity, mainModel.getDataList());
                plHomeShow.setAdapter(homeNewClassAdapter);
            }

            @Override
            public void banner() {
                //轮播图  获取完成后启动轮播图展示
                imgUrls.clear();
                for (int i = 0; i < mainModel.getBannerList().size(); i++) {
                    // Banner image paths are appended to a fixed host prefix to form full URLs,
                    // kept in the same order as the banner list so page positions map back to it.
                    imgUrls.add("http://files.training.example" + mainModel.getBannerList().get(i).getFrontImg());
                }
                intoConventBanner(imgUrls);   //进入轮播图
            }

            @Override
            public void onFailure() {
                if (hasAnimation) {
                    pullToRefreshLayout.loadmoreFinish(PullToRefreshLayout.FAIL);
                }
            }
        });
        // Runs when MainModel's session check fails: clears the stored login and sends the user to
        // the login screen.
        mainModel.setCheckUserInterface(() -> {
            DataUtils.clearLogin();
            HomeFragment.this.startActivity(LoginActivity.class);
        });
    }

    @Override
    public void initViews() {
        lyHomeCourse.setOnClickListener(this);
        lyHomeStudy.setOnClickListener(this);
        lyHomeMnExam.setOnClickListener(this);
        lyHomeMyTest.setOnClickListener(this);
        lyHomeMyPlan.setOnClickListener(this);
        lyHomeMyExam.setOnClickListener(this);
        lyHomeCode.setOnClickListener(this);
        lyHomeLibrary.setOnClickListener(this);
        rlTitleMore.setOnClickListener(this);
        // homeBanner is only found here; the other findView calls reassign views ButterKnife
        // already bound from the same ids.
        homeBanner = findView(R.id.home_banner);
        rlHomeSearch = findView(R.id.rl_home_search);
        etHomeSearch = findView(R.id.et_home_search);
        plHomeShow = findView(R.id.pl_home_show);
        pullToRefreshLayout = findView(R.id.rl_menu_home);
        pullToRefreshLayout.setOnRefreshListener(this);
        slHomeView = findView(R.id.sl_home_view);
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        SysBarUtils.setSYsTemBarColor(activity, vBar);
        tvTitle.setText(R.string.main_home);
        ivTitleBack.setVisibility(View.INVISIBLE);
        //获取焦点
        homeBanner.setFocusable(true);
        homeBanner.setFocusableInTouchMode(true);
        homeBanner.requestFocus();
        // Both first loads pass the current login state, which MainModel receives with each
        // request.
        mainModel.getBannerDataNotLogin(CLASS_TYPE_HOT, 5, DataUtils.checkUser());
        mainModel.getClassDataNotLogin(classCount, CLASS_TYPE_NEW, DataUtils.checkUser());
    }

    @Override
    public void initEvents() {
        plHomeShow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position indexes the model's data list directly, which matches the list shown
                // because the adapter is built from that same list.
                if (DataUtils.checkUser()) {
                    Bundle bundle = new Bundle();
                    HomeClassResp.DataListBean dataListBean = mainModel.getDataList().get(position);
                    // Items with both an external id and a data source open the web player; e.g.
                    // course 42 gives
                    // "?source=1&courseId=42&relationId=0&relationName=&domain=…&codon=…&uid=…"
                    // appended to PLAY_WEB.
                    if (!TextUtils.isEmpty(dataListBean.getExternalId()) && !TextUtils.isEmpty(dataListBean.getDataSources())) {
                        String url = "?source=1" + "&courseId=" + dataListBean.getCourseId() + "&relationId=" + 0 + "&relationName=" + "" + "&domain=" + DataUtils.getDomain() + "&codon=" + DataUtils.getMD5() + "&uid=" + DataUtils.getUid();
                        bundle.putString("question_url", HttpConstant.PLAY_WEB + url);
                        startActivity(PlayWebActivity.class, bundle);
                        return;
                    }
                    // Other items open the details screen with the full cover image URL and course
                    // id.
                    bundle.putString("front_img", "http://files.training.example" + mainModel.getDataList().get(position).getFrontImg());
                    bundle.putInt("course_id", mainModel.getDataList().get(position).getCourseId());
                    startActivity(ClassDetailsActivity.class, bundle);
                } else {
                    startActivity(LoginActivity.class);

                }
            }

        });
        etHomeSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (DataUtils.checkUser()) {
                    startActivity(FindActivity.class);
                } else {
                    startActivity(LoginActivity.class);
                }

            }
        });
        ivLiveVideo.setOnClickListener(view -> {
            if (DataUtils.checkUser()) {
                startActivity(LiveListActivity.class);
            } else {
                startActivity(LoginActivity.class);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Every tile is gated by login; without it any tap opens the login screen instead.
        if (DataUtils.checkUser()) {
            switch (v.getId()) {
                case R.id.ly_home_course:
                    startActivity(ClassCenterActivity.class);
                    break;
                case R.id.ly_home_study:
                    startActivity(MyStudyActivity.class);
                    break;
                case R.id.ly_home_mn_exam:
                    startActivity(AnalogExamActivity.class);
                    break;
                case R.id.ly_home_my_text:
                    Bundle bundle = new Bundle();
                    bundle.putInt(Constant.ACTIVITY_TYPE, Constant.ACTIVITY_TYPE_MY_TEST);
                    startActivity(ExamWebActivity.class, bundle);
                    break;
                case R.id.ly_home_my_plan:
                    startActivity(StudyPlanActivity.class);
                    break;
                case R.id.ly_home_my_exam:
                    startActivity(MyExamActivity.class);
                    break;
                case R.id.ly_home_code:
                    startActivity(LawActivity.class);
                    break;
                case R.id.ly_home_library:
                    startActivity(SafeMenuActivity.class);
                    break;
                case R.id.rl_title_more:
                    // The scan entry goes through the camera permission check rather than opening
                    // the scanner directly.
                    cameraTask(R.id.rl_title_more);
                    break;
                default:
                    break;
            }
        } else {
            startActivity(LoginActivity.class);
        }
    }

    /*设置轮播图配置*/

    private void intoConventBanner(List<String> url) {
        /*设置banner*/
        homeBanner.setPages(
                new CBViewHolderCreator<LocalImageHolderView>() {
                    // Called by the banner for each page, giving it its own holder and ImageView.
                    @Override
                    public LocalImageHolderView createHolder() {
                        return new LocalImageHolderView();
                    }
                }, url)
                .setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused})
                .startTurning(2000);

        //设置轮播控件的监听事件
        homeBanner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Same branching as list item clicks, but indexing the banner list, which has the
                // same order as the URLs given to setPages.
                if (DataUtils.checkUser()) {
                    Bundle bundle = new Bundle();
                    HomeClassResp.DataListBean dataListBean = mainModel.getBannerList().get(position);
                    if (!TextUtils.isEmpty(dataListBean.getExternalId()) && !TextUtils.isEmpty(dataListBean.getDataSources())) {
                        String url = "?source=1" + "&courseId=" + dataListBean.getCourseId() + "&relationId=" + 0 + "&relationName=" + "" + "&domain=" + DataUtils.getDomain() + "&codon=" + DataUtils.getMD5() + "&uid=" + DataUtils.getUid();
                        bundle.putString("question_url", HttpConstant.PLAY_WEB + url);
                        startActivity(PlayWebActivity.class, bundle);
                        return;
                    }
                    bundle.putString("front_img", "http://files.training.example" + mainModel.getBannerList().get(position).getFrontImg());
                    bundle.putInt("course_id", mainModel.getBannerList().get(position).getCourseId());
                    startActivity(ClassDetailsActivity.class, bundle);
                } else {
                    startActivity(LoginActivity.class);

                }
            }
        });
    }

    @Override
    public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
        // Marks this gesture as a refresh so success calls refreshFinish, and enables the finish
        // calls through hasAnimation.
        type = false;
        pending = true;
        hasAnimation = true;
        mainModel.getClassDataNotLogin(classCount, CLASS_TYPE_NEW, DataUtils.checkUser());
        mainModel.getBannerDataNotLogin(CLASS_TYPE_HOT, 5, DataUtils.checkUser());
        // 下拉刷新操作
        new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // 千万别忘了告诉控件刷新完毕了哦！
                if (pending) {
                    pullToRefreshLayout.refreshFinish(PullToRefreshLayout.FAIL);
                }
            }
        }.sendEmptyMessageDelayed(0, 5000);

    }

    @Override
    public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
        type = true;
        pending = true;
        // Asks for 10 more items by raising the total, e.g. 10 to 20; the banner is not reloaded
        // here.
        classCount += 10;
        mainModel.getClassDataNotLogin(classCount, CLASS_TYPE_NEW, DataUtils.checkUser());
        hasAnimation = true;
        // 加载操作
        new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // 千万别忘了告诉控件加载完毕了哦！
                if (pending) {
                    pullToRefreshLayout.loadmoreFinish(PullToRefreshLayout.FAIL);
                }
            }
        }.sendEmptyMessageDelayed(0, 5000);

    }

    //加载Banner
    public class LocalImageHolderView implements Holder<String> {
        /**
         * One ImageView per holder, created in createView and reused by UpdateUI for whichever
         * page the holder shows.
         */
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            // FIT_XY stretches the image to fill the page regardless of aspect ratio.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, final int position, String data) {
            // data is a full URL built in the banner callback; the loader fills the view with the
            // banner default options.
            imageLoader.displayImage(data, imageView, ImageOptions.getBannerDefaultOptions());
        }
    }

    /*
    * ButterKnife 绑定
    * */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must run on the view super returns, before any hook reads the bound fields.
        View bootView = super.onCreateView(inflater, container, savedInstanceState);
        // Kept so onDestroyView can release the bindings.
        unbinder = ButterKnife.bind(this, bootView);
        return bootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; a second unbind on the same Unbinder throws.
        unbinder.unbind();
    }

    /*
    *
    * 扫一扫申请权限
    * */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which calls back onPermissionsGranted or
        // onPermissionsDenied on this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Only rl_title_more has an action; any other id does nothing, even with the permission
     * granted.
     */
    public void cameraTask(int resID) {
        if (EasyPermissions.hasPermissions(activity, Manifest.permission.CAMERA)) {
            switch (resID) {
                case R.id.rl_title_more:
                    Intent intent = new Intent(activity, ScanActivity.class);
                    // Started from the host activity with request code 111, so the scan result
                    // goes to the activity's onActivityResult rather than this fragment's.
                    getActivity().startActivityForResult(intent, 111);
                    break;
                default:
                    break;
            }
        } else {
            // Request code 101 matches the one given to the settings dialog below.
            EasyPermissions.requestPermissions(
                    this,
                    ConstantNotice.CAMERA_PRESSMISS,
                    101,
                    Manifest.permission.CAMERA);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Runs cameraTask again, which now finds the permission and opens the scanner.
        cameraTask(R.id.rl_title_more);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only a permanent denial shows the settings dialog; an ordinary denial does nothing, and
        // the next tap asks again.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this, ConstantNotice.CAMERA_PRESSMISS_QUESSION)
                    .setTitle(ConstantNotice.PREMISS_REQ)
                    .setPositiveButton(ConstantNotice.PRESSMISS_OK)
                    .setNegativeButton(ConstantNotice.PRESSMISS_NO, null)
                    .setRequestCode(101)
                    .build()
                    .show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads course list and banner on every resume, keeping the current classCount.
        mainModel.getClassDataNotLogin(classCount, CLASS_TYPE_NEW, DataUtils.checkUser());
        mainModel.getBannerDataNotLogin(CLASS_TYPE_HOT, 5, DataUtils.checkUser());
        /*login 状态*/
        if (DataUtils.checkUser()) {
            mainModel.checkUser();
        }
    }


}
