/*
 * Lets the user pick courseware from a sectioned, expandable list, queues the chosen items for
 * download, and then opens the offline study screen. The section data comes from AppApplication's
 * shared list. Per-row checkbox callbacks and the check-all box keep courseWareList in step with
 * the selection and refresh the count on the download label. Tapping the label first applies the
 * mobile-data policy, then downLoadCheck turns each selected item into a download URL and hands it
 * to the shared DownloadManager set up in initBoot. Storage permissions are requested through
 * EasyPermissions once the list is shown.
 */
package dalbelia.com.dalbelia.vm.down;

import android.Manifest;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import dalbelia.com.dalbelia.AppApplication;
import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.adapter.ChooseFileTreeAdapter;
import dalbelia.com.dalbelia.base.BaseActivity;
import dalbelia.com.dalbelia.constant.ConstantNotice;
import dalbelia.com.dalbelia.http.entity.ClassDetailsResp;
import dalbelia.com.dalbelia.utils.AppUtils;
import dalbelia.com.dalbelia.utils.DataUtils;
import dalbelia.com.dalbelia.utils.titlebar.SysBarUtils;
import dalbelia.com.dalbelia.vm.study.OffLineStudyActivity;
import dalbelia.com.dalbelia.widget.OpenNetDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okserver.download.DownloadManager;
import com.lzy.okserver.download.DownloadService;
import com.maning.mnvideoplayerlibrary.utils.PlayerUtils;

import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class ChooseFileActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title_more)
    RelativeLayout rlTitleMore;
    @BindView(R.id.ly_title_back)
    LinearLayout lyTitleBack;
    @BindView(R.id.elv_choose_file)
    ExpandableListView elvChooseFile;
    @BindView(R.id.cb_pop_check_all)
    CheckBox cbPopCheckAll;
    @BindView(R.id.tv_pop_down)
    TextView tvPopDown;
    @BindView(R.id.rl_choose_down)
    RelativeLayout rlChooseDown;
    private ChooseFileTreeAdapter chooseFileTreeAdapter;
    /**
     * Holds the current selection in the order items were checked. Its size is the count shown on
     * the download label.
     */
    private List<ClassDetailsResp.CourseBean.SectionListBean.CourseWareListBean> courseWareList;
    /**
     * Holds the base label text. For example, with three items selected the label shows this text
     * followed by "（3）".
     */
    private String down;
    private OpenNetDialog openNetDialog;
    private DownloadManager downloadManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // BaseActivity's onCreate takes the layout resource to inflate.
        super.onCreate(savedInstanceState, R.layout.activity_down_load);
    }

    @Override
    public void initBoot() {
        ButterKnife.bind(activity);
        courseWareList = new ArrayList<>();
        downloadManager = DownloadService.getDownloadManager();
        // Every task is saved under myDownload at the root of external storage.
        downloadManager.setTargetFolder(Environment.getExternalStorageDirectory().getAbsolutePath() + "/myDownload/");
        // Sets the download thread pool's core size to three.
        downloadManager.getThreadPool().setCorePoolSize(3);

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        SysBarUtils.setSYsTemBarColor(activity, R.color.color_2282be);
        tvTitle.setText(R.string.down_load_title);
        down = activity.getResources().getString(R.string.down_load_title);
        // With no sections, no adapter is created and checkPermissions is skipped, which is why
        // the check-all listener guards against a null adapter.
        if (AppApplication.getSectionListBeanList().size() == 0) {
            return;
        }
        chooseFileTreeAdapter = new ChooseFileTreeAdapter(AppApplication.getSectionListBeanList(), activity);
        chooseFileTreeAdapter.setCheckBoxOnCheckInterface(new ChooseFileTreeAdapter.CheckBoxOnCheckInterface() {
            @Override
            public void checkBoxCheck(int parentPosition, int childPosition, boolean isChecked) {
                // The adapter reports group and child positions, and these index AppApplication's
                // list directly, so that list must match what the adapter displays.
                if (isChecked) {
                    courseWareList.add(AppApplication.getSectionListBeanList().get(parentPosition).getCourseWareList().get(childPosition));
                } else {
                    // Unchecking removes the entry that indexOf finds, which matches by equals.
                    courseWareList.remove(courseWareList.indexOf(AppApplication.getSectionListBeanList().get(parentPosition).getCourseWareList().get(childPosition)));
                }
                tvPopDown.setText(down + "（" + courseWareList.size() + "）");
            }
        });
        elvChooseFile.setAdapter(chooseFileTreeAdapter);
        checkPermissions();
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initEvents() {
        cbPopCheckAll.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Rebuilds the selection from scratch by adding the courseware of every section,
                // so checking the box selects every item.
                courseWareList.clear();
                for (int i = 0; i < AppApplication.getSectionListBeanList().size(); i++) {
                    courseWareList.addAll(AppApplication.getSectionListBeanList().get(i).getCourseWareList());
                }
                // Captures the group count for the collapse-and-expand loop below.
                int firstParentCount = AppApplication.getSectionListBeanList().size();
                if (chooseFileTreeAdapter == null) {
                    return;
                }
                if (b) {
                    chooseFileTreeAdapter.setAllChoose(true);
                    // Setting the adapter again makes the list rebuild its rows with the new check
                    // state.
                    elvChooseFile.setAdapter(chooseFileTreeAdapter);
                    tvPopDown.setText(down + "（" + courseWareList.size() + "）");
                } else {
                    // When the box is unchecked, the selection is emptied again and the label
                    // shows "（0）".
                    courseWareList.clear();
                    chooseFileTreeAdapter.setAllChoose(false);
                    elvChooseFile.setAdapter(chooseFileTreeAdapter);
                    tvPopDown.setText(down + "（" + courseWareList.size() + "）");
                }
                // Collapse and re-expand every group so the new check state is redrawn
                for (int i = 0; i < firstParentCount; i++) {
                    elvChooseFile.collapseGroup(i);
                    elvChooseFile.expandGroup(i);
                }
            }
        });
    }

    @OnClick({R.id.ly_title_back, R.id.tv_pop_down})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ly_title_back:
                finish();
                break;
            case R.id.tv_pop_down:
                // On mobile data, the download goes ahead at once only if the stored setting
                // allows it; otherwise a dialog asks the user. On any other connection, the
                // download goes ahead directly.
                if (PlayerUtils.isMobileConnected(activity)) {
                    if (DataUtils.getCanUse3GNet()) {
                        downLoadCheck();
                    } else {
                        openNetDialog = new OpenNetDialog(activity, new OpenNetDialog.ThreeNetInterface() {
                            @Override
                            public void canUse() {
                                // The download starts first, and the dialog is dismissed
                                // afterwards.
                                downLoadCheck();
                                openNetDialog.dismiss();
                            }

                            @Override
                            public void notUse() {
                                openNetDialog.dismiss();
                            }
                        });
                        openNetDialog.show();
                    }
                } else {
                    downLoadCheck();
                }
                break;
        }
    }

    private void downLoadCheck() {
        int downLoadCount = courseWareList.size();
        if (downLoadCount > 0) {
            for (int i = 0; i < downLoadCount; i++) {
                // The download URL is the task key. For type 3 it is getFileNameNoEx of the path
                // with ".mp4" appended, and other types use the path unchanged. If an existing
                // task has that URL, a toast is shown and nothing new is queued for the item.
                if (downloadManager.getDownloadInfo("http://file.training.example" + (courseWareList.get(i).getType() == 3 ? AppUtils.getFileNameNoEx(courseWareList.get(i).getPath()) + ".mp4" : courseWareList.get(i).getPath())) != null) {
                    Toast.makeText(getApplicationContext(), ConstantNotice.IN_TASK, Toast.LENGTH_SHORT).show();
                } else {
                    // Type 2 items are saved as getFileNameNoEx of the file name plus ".pdf", and
                    // type 3 items as the same plus ".mp4". Items of any other type are neither
                    // queued nor reported.
                    if (courseWareList.get(i).getType() == 2) {
                        GetRequest request = OkGo.get("http://file.training.example" + courseWareList.get(i).getPath());
                        downloadManager.addTask(AppUtils.getFileNameNoEx(courseWareList.get(i).getFileName()) + ".pdf",
                                "http://file.training.example" + courseWareList.get(i).getPath(), courseWareList.get(i), request, null);
                    } else {
                        if (courseWareList.get(i).getType() == 3) {
                            GetRequest request = OkGo.get("http://file.training.example" + AppUtils.getFileNameNoEx(courseWareList.get(i).getPath()) + ".mp4");
                            // Sets the target folder again to the same path as in initBoot before
                            // each video task.
                            downloadManager.setTargetFolder(Environment.getExternalStorageDirectory().getAbsolutePath() + "/myDownload/");
                            downloadManager.addTask(AppUtils.getFileNameNoEx(courseWareList.get(i).getFileName()) + ".mp4",
                                    "http://file.training.example" + AppUtils.getFileNameNoEx(courseWareList.get(i).getPath()) + ".mp4", courseWareList.get(i), request, null);
                        }
                    }
                }
            }
            // Runs after the loop whenever at least one item is selected, even if every item was
            // already queued.
            startActivity(OffLineStudyActivity.class);
        } else {
            // With an empty selection, the user is asked to choose something and no screen change
            // happens.
            showToast(ConstantNotice.PLACE_CHOOSE_DOWNLOAD_VIEW);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Forwarding the result lets EasyPermissions call onPermissionsGranted or
        // onPermissionsDenied and re-run the method annotated with this request code.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, activity);
    }

    private static final int RD_AND_WRITE = 123;
    private boolean needDown = false;

    /**
     * EasyPermissions calls this method again once all permissions are granted. By then
     * hasPermissions is true, so nothing is requested.
     */
    @AfterPermissionGranted(RD_AND_WRITE)
    public void checkPermissions() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (!EasyPermissions.hasPermissions(activity, perms)) {
            // The request is made only when a permission is missing, and its result arrives
            // through onRequestPermissionsResult.
            EasyPermissions.requestPermissions(this, ConstantNotice.READ_PREMISS, RD_AND_WRITE, perms);
        }
    }

    /**
     * Granting needs no extra work here, because the re-run of checkPermissions covers it.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only a permanent denial shows the settings dialog. After an ordinary denial the screen
        // stays as it is, and the request is made again only the next time checkPermissions runs.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            // The dialog's positive button leads the user to the app's system settings, and 102
            // identifies the return from that screen.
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
