/*
 * The "more" tab shows a fixed grid of feature entries and routes each tap, by the entry's type
 * code, to a native screen, a web page carrying session query parameters, or a camera-gated scan
 * screen. onCreateView binds the @BindView fields through ButterKnife and onDestroyView unbinds
 * them. initData relies on those bound views to style the title and build the menu. Camera access
 * goes through EasyPermissions with request code 101, and the @AfterPermissionGranted method runs
 * again once the permission is granted.
 */
package dalbelia.com.dalbelia.vm.main.fragment;

import android.Manifest;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.adapter.MoreMenuAdapter;
import dalbelia.com.dalbelia.base.BaseOrganizationActivity;
import dalbelia.com.dalbelia.base.WebActivity;
import dalbelia.com.dalbelia.constant.Constant;
import dalbelia.com.dalbelia.constant.ConstantNotice;
import dalbelia.com.dalbelia.entity.MenuEntity;
import dalbelia.com.dalbelia.utils.AppUtils;
import dalbelia.com.dalbelia.utils.BaseToast;
import dalbelia.com.dalbelia.utils.DataUtils;
import dalbelia.com.dalbelia.utils.titlebar.SysBarUtils;
import dalbelia.com.dalbelia.vm.census.CensusListActivity;
import dalbelia.com.dalbelia.vm.more.FaceWebActivity;
import dalbelia.com.dalbelia.vm.more.InvestigationListActivity;
import dalbelia.com.dalbelia.vm.more.QuestionnaireActivity;
import dalbelia.com.dalbelia.vm.more.competition.CompetitionListActivity;
import dalbelia.com.dalbelia.vm.read.ScanOfficeActivity;
import dalbelia.com.dalbelia.vm.sign.TrainListActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.trinea.android.common.base.CommonFragment;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 更多
 */
public class MoreFragment extends CommonFragment implements EasyPermissions.PermissionCallbacks {

    @BindView(R.id.v_bar)
    View vBar;
    @BindView(R.id.ly_title_back)
    LinearLayout lyTitleBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_title_more)
    ImageView ivTitleMore;
    @BindView(R.id.iv_title_back)
    ImageView ivTitleBack;
    @BindView(R.id.rv_more_menu)
    RecyclerView rvMoreMenu;

    /**
     * Tap handling reads an entry's type by adapter position from this list; initMenu only appends
     * and nothing clears it, so each call adds nine more entries.
     */
    public List<MenuEntity>  menus = new ArrayList<>();   // 更多菜单

    private MoreMenuAdapter moreMenuAdapter;
    private GridLayoutManager mgr;


    @Override
    public View bootView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // Inflated without a parent; the fragment's view fields are bound to it in onCreateView.
        return inflater.inflate(R.layout.fragment_consult, null, false);
    }

    @Override
    public void initBoot() {
        ButterKnife.bind(activity);
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The status bar color is set through the vBar view, which must already be bound.
        SysBarUtils.setSYsTemBarColor(activity, vBar);
        tvTitle.setText(R.string.more_title);
        // INVISIBLE keeps the back icon's space in the title bar, while GONE removes the more
        // icon's space entirely.
        ivTitleBack.setVisibility(View.INVISIBLE);
        ivTitleMore.setVisibility(View.GONE);

        initMenu();
    }

    @Override
    public void initEvents() {

    }

    private void initMenu() {
        // The third argument is the type code the click switch uses, not the position; no entry
        // has code 6, so the seventh entry (position 6) has type 7 and opens the health report.
        menus.add(new MenuEntity(R.mipmap.more_signin, getString(R.string.train_list_title), 0));
        menus.add(new MenuEntity(R.mipmap.more_read, getString(R.string.scan_read), 1));
        menus.add(new MenuEntity(R.mipmap.more_analyse, getString(R.string.more_census), 2));
        menus.add(new MenuEntity(R.mipmap.more_staff, getString(R.string.organize_title), 3));
        menus.add(new MenuEntity(R.mipmap.more_danger, getString(R.string.inv_title), 4));
        menus.add(new MenuEntity(R.mipmap.icon_lwkq, getString(R.string.labor_attendance), 5));
        menus.add(new MenuEntity(R.mipmap.icon_jksb, getString(R.string.health_report), 7));
        menus.add(new MenuEntity(R.mipmap.more_zsjs, getString(R.string.knowledge_competition), 8));
        menus.add(new MenuEntity(R.mipmap.more_dcwj, getString(R.string.questionnaire_investigation), 9));

        // Four columns put the nine entries into three rows of 4, 4 and 1.
        mgr = new GridLayoutManager(activity, 4);
        rvMoreMenu.setLayoutManager(mgr);
        moreMenuAdapter = new MoreMenuAdapter(activity, menus);
        moreMenuAdapter.setMenuItemClickListener(new MoreMenuAdapter.MenuItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Dispatch uses the entry's type, so the order of entries in the list can change
                // without breaking the routing.
                switch (menus.get(position).getType()) {
                    case 0: // 培训签到
                        startActivity(TrainListActivity.class);
                        break;
                    case 1: // 阅文扫描
                        cameraTask();
                        break;
                    case 2: // 普查情况
                        // Only a stored manager value of 1 opens the census list; any other value
                        // shows the not-admin toast.
                        if (DataUtils.getIsManager() == 1) {
                            startActivity(CensusListActivity.class);
                        } else {
                            BaseToast.showToast(activity, getString(R.string.not_admin_cannot_view));
                        }

                        break;
                    case 3: // 员工管理
                        if (DataUtils.getIsManager() == 1) {
                            Bundle bundle = new Bundle();
                            // The session query carries the saved domain, the MD5 value stored
                            // from the login response's codon, and the uid.
                            String url = "?domain=" + DataUtils.getDomain() + "&codon=" +
                                    DataUtils.getMD5() + "&uid=" + DataUtils.getUid();
                            bundle.putString("question_url", "http://portal.example/appManage/appDeptTree.action" + url);
                            startActivity(BaseOrganizationActivity.class, bundle);
                        } else {
                            BaseToast.showToast(activity, getString(R.string.not_admin_cannot_view));
                        }
                        break;
                    case 4: // 隐患排查
                        startActivity(InvestigationListActivity.class);
                        break;
                    case 5: // 劳务考勤
                        if (DataUtils.getIsManager() == 1) {
                            // Labor attendance needs both the manager value 1 and a nonzero Kq
                            // flag, which login saves from the response's attendance flag; a flag
                            // of 0 gives the no-permission toast.
                            if (DataUtils.getKq() == 0) {
                                BaseToast.showToast(activity, getString(R.string.no_permission));
                            } else {
                                String questionUrl = "domain=" + DataUtils.getDomain() + "&codon=" + DataUtils.getMD5() + "&uid=" + DataUtils.getUid();
                                String url = Constant.LOAD_URL + "?" + questionUrl;
                                Bundle bundle = new Bundle();
                                bundle.putString("activity_title", getString(R.string.labor_attendance));
                                bundle.putString("question_url", url);
                                startActivity(FaceWebActivity.class, bundle);
                            }

                        } else {
                            BaseToast.showToast(activity, getString(R.string.not_admin_cannot_view));
                        }
                        break;
                    case 6: // 安全巡检
                        if (DataUtils.getIsManager() == 1) {
                            if (DataUtils.getXj() == 0) {
                                BaseToast.showToast(activity, getString(R.string.no_permission));
                            } else {
                                String questionUrl = "domain=" + DataUtils.getDomain() + "&codon=" + DataUtils.getMD5() + "&uid=" + DataUtils.getUid();
                                String url = Constant.LOAD_URL_AQXJ + "?" + questionUrl;
                                Bundle bundle = new Bundle();
                                bundle.putString("activity_title", getString(R.string.safety_inspection));
                                bundle.putString("question_url", url);
                                startActivity(FaceWebActivity.class, bundle);
                            }
                        } else {
                            BaseToast.showToast(activity, getString(R.string.not_admin_cannot_view));
                        }
                        break;
                    case 7: // 健康上报
                        // The health page gets the uid twice, once as userId and once inside the
                        // shared session query, plus the current language as its locale.
                        Bundle bundle = new Bundle();

                        String query = "domain=" + DataUtils.getDomain()
                                + "&codon=" + DataUtils.getMD5()
                                + "&uid=" + DataUtils.getUid();

                        bundle.putString("question_url", "http://portal.example/appHealth/healthFill.action?userId=" + DataUtils.getUid() + "&" + query + "&locale=" + AppUtils.getCurLanguage());
                        startActivity(WebActivity.class, bundle);
                        break;
                    case 8: // 知识竞答
                        startActivity(CompetitionListActivity.class);
                        break;
                    case 9: // 调查问卷
                        startActivity(QuestionnaireActivity.class);
                        break;
                    default:
                        break;
                }
            }
        });
        rvMoreMenu.setAdapter(moreMenuAdapter);

    }

    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding happens after super returns, so the view to search already exists; the returned
        // unbinder is kept for onDestroyView.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is set only in onCreateView, and unbinding it a second time throws.
        unbinder.unbind();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets EasyPermissions call the granted and denied callbacks and
        // rerun the method annotated with request code 101.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * 101 matches the request code passed to requestPermissions and to the settings dialog, so a
     * grant reruns this method, which then finds the permission and opens the scan screen.
     */
    @AfterPermissionGranted(101)
    public void cameraTask() {

        if (EasyPermissions.hasPermissions(activity, Manifest.permission.CAMERA)) {
            startActivity(ScanOfficeActivity.class);
        } else {
            EasyPermissions.requestPermissions(this, ConstantNotice.CAMERA_PRESSMISS, 101, Manifest.permission.CAMERA);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {
        // (Optional) Check whether the user denied any permissions and checked "NEVER ASK AGAIN."。用户拒绝了关闭权限时候，弹出框提示
        // This will display a dialog directing them to enable the permission in app settings.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, list)) {
            // The dialog appears only for a permanent denial; an ordinary denial does nothing, and
            // the next tap asks again.
            new AppSettingsDialog.Builder(this, ConstantNotice.CAMERA_PRESSMISS_QUESSION)
                    .setTitle(ConstantNotice.PREMISS_REQ)
                    .setPositiveButton(ConstantNotice.PRESSMISS_OK)
                    .setNegativeButton(ConstantNotice.PRESSMISS_NO, null /* click listener */)
                    .setRequestCode(101)
                    .build()
                    .show();
        }
    }
}
