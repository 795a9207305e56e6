package dalbelia.com.dalbelia.vm.main;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.constant.ConstantNotice;
import dalbelia.com.dalbelia.entity.ScanTrainInfo;
import dalbelia.com.dalbelia.http.entity.CheckStudyPlan;
import dalbelia.com.dalbelia.http.entity.CodeResultResp;
import dalbelia.com.dalbelia.utils.AppUtils;
import dalbelia.com.dalbelia.utils.BaseToast;
import dalbelia.com.dalbelia.utils.DataUtils;
import dalbelia.com.dalbelia.utils.ImageUtil;
import dalbelia.com.dalbelia.vm.login.LoginActivity;
import dalbelia.com.dalbelia.vm.main.fragment.HomeFragment;
import dalbelia.com.dalbelia.vm.main.fragment.MessageFragment;
import dalbelia.com.dalbelia.vm.main.fragment.MoreFragment;
import dalbelia.com.dalbelia.vm.main.fragment.MyFragment;
import dalbelia.com.dalbelia.vm.main.model.MainModel;
import dalbelia.com.dalbelia.vm.message.MessageModel;
import dalbelia.com.dalbelia.vm.plan.StudyPlanActivity;
import dalbelia.com.dalbelia.vm.set.SetingModel;
import dalbelia.com.dalbelia.vm.sign.SignModel;
import dalbelia.com.dalbelia.vm.study.ArchivesActivity;
import dalbelia.com.dalbelia.widget.ChickUpDateDialog;
import dalbelia.com.dalbelia.widget.DragPointView;
import dalbelia.com.dalbelia.widget.OpenStudyPlanDialog;

import cn.jpush.android.api.JPushInterface;
import cn.trinea.android.common.base.CommonFragmentActivity;

import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class MainActivity extends CommonFragmentActivity implements View.OnClickListener
        , DragPointView.OnDragListencer, EasyPermissions.PermissionCallbacks {
    private TextView tvMainHome, tvMainMessage, tvMainConsult, tvMainMy;
    private ImageView ivMainHome, ivMainMessage, ivMainConsult, ivMainMy;
    private LinearLayout lyHome, lyMessage, lyConsult, lyMy;
    private DragPointView mUnreadNumView;

    private static final int MY_INDEX = 3;
    private static final int CONSULT_INDEX = 2;
    private static final int MESSAGE_INDEX = 1;
    private static final int HOME_INDEX = 0;

    private HomeFragment homeFragment;
    private MessageFragment messageFragment;
    private MoreFragment moreFragment;
    private MyFragment myFragment;
    private long exitTime;
    private static final int RD_AND_WRITE = 123;
    private SetingModel setingModel;
    private ChickUpDateDialog chickUpDateDialog;
    private MainModel mainModel;
    private SignModel signModel;
    private MessageModel messageModel;
    private OpenStudyPlanDialog openStudyPlanDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_main);
    }

    @Override
    public void initEvents() {


    }

    @Override
    public void initBoot() {

        setingModel = new SetingModel(activity, new SetingModel.UpDateInterface() {
            @Override
            public void upDate() {
                if (AppUtils.getVersionCode(activity) < setingModel.getData().getVerCode()) {
                    int forceUpdate = setingModel.getData().getForceUpdate();
                    if (forceUpdate == 1) {
                        chickUpDateDialog = new ChickUpDateDialog(activity, setingModel.getData().getPublishTime(), ("http://file.portal.example" + setingModel.getData().getPath()), setingModel.getData().getVerDesc(), setingModel.getData().getVerName(), forceUpdate);

                    } else if (forceUpdate == 0) {
                        chickUpDateDialog = new ChickUpDateDialog(activity, setingModel.getData().getPublishTime(), ("http://file.portal.example" + setingModel.getData().getPath()), setingModel.getData().getVerDesc(), setingModel.getData().getVerName(), forceUpdate);

                    }
                    chickUpDateDialog.setCanceledOnTouchOutside(false);
                    chickUpDateDialog.show();
                } else {
                    mainModel.checkStudyPlan();
                }
            }
        });


        mainModel = new MainModel(activity, new MainModel.CheckUserQidInterface() {
            @Override
            public void checkData(Bundle bundle) {
                bundle.putInt("activity_type", 9);
                startActivity(ArchivesActivity.class, bundle);
            }
        });

        messageModel = new MessageModel(activity, new MessageModel.MessageInterface() {
            @Override
            public void messageData() {
                if (messageModel.getIsNotReadCount() > 0) {
                    if (messageModel.getIsNotReadCount() > 99) {
                        mUnreadNumView.setVisibility(View.VISIBLE);
                        mUnreadNumView.setText("99+");
                    } else {
                        mUnreadNumView.setVisibility(View.VISIBLE);
                        mUnreadNumView.setText(messageModel.getIsNotReadCount() + "");
                    }
                } else if (messageModel.getIsNotReadCount() == 0) {
                    mUnreadNumView.setVisibility(View.GONE);
                }
            }
        });

        signModel = new SignModel(activity, new SignModel.SignListInterface() {
            @Override
            public void signListData() {

            }

            @Override
            public void signSuccess() {
                showToast(getString(R.string.sign_success));
            }

            @Override
            public void signFailure() {
                showToast(getString(R.string.sign_fail));
            }
        });

        mainModel.setCheckStudyPlanInterface(new MainModel.CheckStudyPlanInterface() {
            @Override
            public void result(CheckStudyPlan checkStudyPlan) {
                if (checkStudyPlan.getData().getType() == 1) {
                    openStudyPlanDialog = new OpenStudyPlanDialog(MainActivity.this, checkStudyPlan.getData().getContentTitle(), checkStudyPlan.getData().getContentTips());
                    openStudyPlanDialog.setOpenGoInterface(new OpenStudyPlanDialog.OpenGoInterface() {
                        @Override
                        public void go() {
                            startActivity(StudyPlanActivity.class);
                        }
                    });
                    openStudyPlanDialog.show();
                }
            }
        });
    }

    @Override
    public void initViews() {
        ivMainHome = (ImageView) findView(R.id.iv_main_home);
        ivMainMessage = (ImageView) findView(R.id.iv_main_message);
        ivMainConsult = (ImageView) findView(R.id.iv_main_consult);
        ivMainMy = (ImageView) findView(R.id.iv_main_my);
        tvMainHome = (TextView) findView(R.id.tv_main_home);
        tvMainMessage = (TextView) findView(R.id.tv_main_message);
        tvMainConsult = (TextView) findView(R.id.tv_main_consult);
        tvMainMy = (TextView) findView(R.id.tv_main_my);
        lyHome = (LinearLayout) findView(R.id.ly_home); //主页
        lyMessage = (LinearLayout) findView(R.id.ly_message);
        lyConsult = (LinearLayout) findView(R.id.ly_consult);
        lyMy = (LinearLayout) findView(R.id.ly_my);
        mUnreadNumView = (DragPointView) findView(R.id.message_num);

        mUnreadNumView.setOnClickListener(this);
        mUnreadNumView.setDragListencer(this);
        lyHome.setOnClickListener(this);
        lyMessage.setOnClickListener(this);
        lyConsult.setOnClickListener(this);
        lyMy.setOnClickListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        List<Fragment> restoredFragments = getSupportFragmentManager().getFragments();
        if (restoredFragments != null) {
            for (Fragment fragment : restoredFragments) {
                if (fragment instanceof HomeFragment) {
                    homeFragment = (HomeFragment) fragment;
                } else if (fragment instanceof MessageFragment) {
                    messageFragment = (MessageFragment) fragment;
                } else if (fragment instanceof MoreFragment) {
                    moreFragment = (MoreFragment) fragment;
                } else if (fragment instanceof MyFragment) {
                    myFragment = (MyFragment) fragment;
                }
            }
        }
        //默认显示 首页
        if (savedInstanceState == null) {
            setBottomColor(HOME_INDEX);
            initFragment(HOME_INDEX);
        } else {
            int messagetype = savedInstanceState.getInt("message_type");
            switch (messagetype) {
                case 2:
                    setBottomColor(MESSAGE_INDEX);
                    initFragment(MESSAGE_INDEX);
                    break;
                default:
                    setBottomColor(HOME_INDEX);
                    initFragment(HOME_INDEX);
                    break;

            }

        }
        checkPermissions();
        if (DataUtils.checkUser()) {
            messageModel.getMessageCountIsNotRead();
        } else {
            mUnreadNumView.setVisibility(View.GONE);
        }


        if (JPushInterface.getRegistrationID(getApplicationContext()) == null || JPushInterface.getRegistrationID(getApplicationContext()).equals("")) {
            JPushInterface.init(getApplicationContext());
        }

        if (!AppUtils.isNotificationEnabled(activity)) {
            BaseToast.showToast(activity, getString(R.string.open_set));
        }


    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ly_home:
                initFragment(HOME_INDEX);
                break;
            case R.id.ly_message:
                //如果没有登录，跳转登录
                if (DataUtils.checkUser()) {
                    initFragment(MESSAGE_INDEX);
                } else {
                    startActivity(LoginActivity.class);
                }

                break;
            case R.id.ly_consult:
                if (DataUtils.checkUser()) {
                    initFragment(CONSULT_INDEX);
                } else {
                    startActivity(LoginActivity.class);
                }

                break;


            case R.id.ly_my:
                initFragment(MY_INDEX);
                break;
        }
    }

    private void setBottomColor(int index) {
        tvMainHome.setSelected(false);
        tvMainMessage.setSelected(false);
        tvMainConsult.setSelected(false);
        tvMainMy.setSelected(false);
        ivMainHome.setImageResource(R.mipmap.home_tab_sy_n);
        ivMainMessage.setImageResource(R.mipmap.home_tab_xx_n);
        ivMainConsult.setImageResource(R.mipmap.more_n);
        ivMainMy.setImageResource(R.mipmap.home_tab_wd_n);
        switch (index) {
            case HOME_INDEX:
                tvMainHome.setSelected(true);
                ivMainHome.setImageResource(R.mipmap.home_tab_sy_s);
                break;
            case MESSAGE_INDEX:
                tvMainMessage.setSelected(true);
                ivMainMessage.setImageResource(R.mipmap.home_tab_xx_s);
                break;

            case CONSULT_INDEX:
                tvMainConsult.setSelected(true);
                ivMainConsult.setImageResource(R.mipmap.more_s);
                break;
            case MY_INDEX:
                tvMainMy.setSelected(true);
                ivMainMy.setImageResource(R.mipmap.home_tab_wd_s);
                break;
        }
    }

    public void initFragment(int index) {
        FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
        hideFragment(trans);
        setBottomColor(index);
        switch (index) {

            case HOME_INDEX:
                if (homeFragment == null) {
                    homeFragment = new HomeFragment();
                    trans.add(R.id.fg_content, homeFragment);
                } else {
                    // 如果Fragment已经创建过，则执行show操作
                    // 显示
                    trans.show(homeFragment);
                }
                break;
            case MESSAGE_INDEX:
                if (messageFragment == null) {
                    messageFragment = new MessageFragment();
                    trans.add(R.id.fg_content, messageFragment);
                } else {
                    // 如果Fragment已经创建过，则执行show操作
                    // 显示
                    trans.show(messageFragment);
                }
                break;

            case CONSULT_INDEX:
                if (moreFragment == null) {
                    moreFragment = new MoreFragment();
                    trans.add(R.id.fg_content, moreFragment);
                } else {
                    // 如果Fragment已经创建过，则执行show操作
                    // 显示
                    trans.show(moreFragment);
                }
                break;
            case MY_INDEX:
                if (myFragment == null) {
                    myFragment = new MyFragment();
                    trans.add(R.id.fg_content, myFragment);
                } else {
                    // 如果Fragment已经创建过，则执行show操作
                    // 显示
                    trans.show(myFragment);
                }
                break;
        }
        trans.commit();
    }

    private void hideFragment(FragmentTransaction trans) {
        if (homeFragment != null) {
            trans.hide(homeFragment);
        }
        if (messageFragment != null) {
            trans.hide(messageFragment);
        }
        if (moreFragment != null) {
            trans.hide(moreFragment);
        }
        if (myFragment != null) {
            trans.hide(myFragment);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                BaseToast.showToast(activity, ConstantNotice.QUIT_PRESS_AGAIN);
                exitTime = System.currentTimeMillis();
                return true;
            }

        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 111: //扫一扫

                if (data != null) {
                    Bundle bundle = data.getExtras();
                    if (bundle == null) {
                        return;
                    }
                    if (bundle.getInt(CodeUtils.RESULT_TYPE) == CodeUtils.RESULT_SUCCESS) {

                        String result = bundle.getString(CodeUtils.RESULT_STRING);

                        CodeResultResp codeResultResp = null;
                        try {
                            codeResultResp = parseObject(result.toString(), CodeResultResp.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (codeResultResp == null) {
                            BaseToast.showToast(activity, ConstantNotice.TOW_CODE_ERROW);
                            return;
                        }

                        if (codeResultResp.getUserId() != null) {

                            mainModel.checkQueryUser(bundle, codeResultResp.getUserId());

                        } else {//现场培训接口

                            ScanTrainInfo scanTrainInfo = null;
                            try {
                                scanTrainInfo = parseObject(result.toString(), ScanTrainInfo.class);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            if (scanTrainInfo != null) {

                                if (scanTrainInfo.getType() == 3) {

                                    signModel.trainSign(DataUtils.getUid(),scanTrainInfo.getData().getBatchId());
                                }
                            }

                        }

                    } else if (bundle.getInt(CodeUtils.RESULT_TYPE) == CodeUtils.RESULT_FAILED) {
                        BaseToast.showToast(activity, ConstantNotice.TOW_CODE_ERROW);
                    }
                }

                break;

            case 101:

                break;
            case 10:
                myFragment.onActivityResult(requestCode, resultCode, data);
                break;


            case 12:

                myFragment.onActivityResult(requestCode, resultCode, data);

                break;
            case 112: //处理扫描结果

                if (data != null) {
                    Uri uri = data.getData();
                    try {
                        CodeUtils.analyzeBitmap(ImageUtil.getImageAbsolutePath(activity, uri), new CodeUtils.AnalyzeCallback() {
                            @Override
                            public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
                            }

                            @Override
                            public void onAnalyzeFailed() {
                                BaseToast.showToast(activity, ConstantNotice.TOW_CODE_ERROW);


                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                        BaseToast.showToast(activity, ConstantNotice.TOW_CODE_ERROW);
                    }
                }
                break;
            case 11:
                if (data != null) {
                    Uri uri = data.getData();
                    myFragment.startPhotoZoom(uri);
                }

                break;
            default:
                break;
        }


    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("========MainActivity", "onResume");
        if (DataUtils.checkUser()) {
            messageModel.getMessageCountIsNotRead();
        } else {
            mUnreadNumView.setVisibility(View.GONE);
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, activity);
    }


    @AfterPermissionGranted(RD_AND_WRITE)
    public void checkPermissions() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
        if (EasyPermissions.hasPermissions(activity, perms)) {
            // 已经同意过权限

            setingModel.versionUpdate();
        } else {
            // 尚未同意过权限
            EasyPermissions.requestPermissions(this, ConstantNotice.READ_PREMISS, RD_AND_WRITE, perms);
        }
    }


    @Override
    public void onDragOut() {
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this, ConstantNotice.PREMISS_QUESSION)
                    .setTitle(ConstantNotice.PREMISS_REQ)
                    .setPositiveButton(ConstantNotice.PRESSMISS_OK)
                    .setNegativeButton(ConstantNotice.PRESSMISS_NO, null /* click listener */)
                    .setRequestCode(102)
                    .build()
                    .show();
        }
    }
}
