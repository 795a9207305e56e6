/*
 * Detail screen that shows a document as a PDF after making sure storage permissions are held.
 * initData reads the type, path, extension and file name from the given bundle. It then sets the
 * title and, for pdf files only, starts the permission check. Once permissions are granted, either
 * at once or through the EasyPermissions callback, showPdf fetches the file to local storage and
 * loads it into the PDFView. A loading dialog stays up until the PDF finishes loading or the fetch
 * throws.
 */
package dalbelia.com.dalbelia.vm.law;

import android.Manifest;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.base.BaseActivity;
import dalbelia.com.dalbelia.constant.ConstantNotice;
import dalbelia.com.dalbelia.utils.AppUtils;
import dalbelia.com.dalbelia.utils.titlebar.SysBarUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnDrawListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.lidong.pdf.util.FileUtils;
import com.mirror.common.commondialog.httploadingdialog.HttpLoadingDialog;

import java.io.File;
import java.io.IOException;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class LawDetailsOfficeActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.ly_title_back)
    LinearLayout lyTitleBack;

    @BindView(R.id.pdfView)
    PDFView pdfView;

    /**
     * Chooses the title: 4 and 3 each have their own text, and any other value keeps the layout's
     * title.
     */
    private int activityType;
    /**
     * Built in initData, and showPdf may prefix it with the file server base when it is not
     * already an absolute http or https address.
     */
    private String fileUrl;
    private String fileName;
    private HttpLoadingDialog httpLoadingDialog;

    @Override
    public void initViews() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_law_details_office);
    }

    @Override
    public void initBoot() {
        ButterKnife.bind(this);
        httpLoadingDialog = new HttpLoadingDialog(activity);
        httpLoadingDialog.setDialogMessage(ConstantNotice.LODING);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // Any exception here is printed and swallowed, including a null bundle or a missing
        // extend_name key. The screen then stays without a PDF.
        try {
            SysBarUtils.setSYsTemBarColor(activity, R.color.color_2282be);
            activityType = savedInstanceState.getInt("activity_type");
            if (activityType == 4) {
                tvTitle.setText("安全文库");
            } else if (activityType == 3) {
                tvTitle.setText("政策法规");
            }

            // The path comes from AppUtils.getFileNameNoEx applied to law_path, followed by a dot
            // and the extend_name value.
            fileUrl = AppUtils.getFileNameNoEx(savedInstanceState.getString("law_path")) + "." + savedInstanceState.getString("extend_name");

            Log.e("课程详情文件地址", savedInstanceState.getString("law_path"));
            Log.e("修改后的课程详情文件地址", "http://file.training.example" + fileUrl);

            // Only pdf files go on to the permission check and viewer. Any other extension shows
            // only the title.
            if (savedInstanceState.getString("extend_name").equals("pdf")) {
                fileName = savedInstanceState.getString("file_name");
                //检测读写权限
                permsReadWrite();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void initEvents() {
        lyTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void permsReadWrite() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (EasyPermissions.hasPermissions(this, perms)) {
            showPdf();
        } else {
            // Request code 0 is passed, and the outcome comes back through
            // onRequestPermissionsResult to the EasyPermissions callbacks below.
            EasyPermissions.requestPermissions(this, "必要的权限", 0, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the raw result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {
        showPdf();
    }

    /**
     * If permission is denied, nothing is shown and the screen stays empty.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {

    }


    public void showPdf() {
        // The dialog is shown before the fetch, and is dismissed in loadComplete or in the
        // IOException handler.
        httpLoadingDialog.show();

        // A relative fileUrl gets the file server base prepended, while absolute http or https
        // URLs are used as they are.
        if (!fileUrl.startsWith("http://") && !fileUrl.startsWith("https://"))
            fileUrl = "http://file.training.example" + fileUrl;


        //先将其下载至本地 再从本地加载文件
        try {
            // Once the file is available locally, the PDF is opened from its file Uri at page 0,
            // with a scroll handle and swiping enabled.
            FileUtils.fileFromLocalStorage(fileUrl, fileName, (File file) -> {
                pdfView.fromUri(Uri.fromFile(file))
                        .defaultPage(0)
                        .onPageChange(new OnPageChangeListener() {
                            @Override
                            public void onPageChanged(int page, int total) {
                            }
                        })
                        .onLoad(new OnLoadCompleteListener() {
                            @Override
                            public void loadComplete(int nbPages) {
                                // Loading is complete here, so the dialog that showPdf opened is
                                // closed.
                                httpLoadingDialog.dismiss();
                            }
                        }).onDraw(new OnDrawListener() {
                    @Override
                    public void onLayerDrawn(Canvas canvas, float pageWidth, float pageHeight, int displayedPage) {
                    }
                }).scrollHandle(new DefaultScrollHandle(LawDetailsOfficeActivity.this))
                        .enableSwipe(true)
                        .load();
            });
        } catch (IOException e) {
            e.printStackTrace();
            // If the fetch fails, the dialog is still closed so it does not stay on screen.
            httpLoadingDialog.dismiss();
        }
    }
}
