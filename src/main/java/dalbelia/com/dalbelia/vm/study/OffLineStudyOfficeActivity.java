/*
 * Displays a course document as a PDF after checking storage permissions. initData builds fileUrl
 * from the law_path and extend_name values of its Bundle, and only when extend_name is "pdf" does
 * it store file_name and call permsReadWrite. With both permissions held it goes straight to
 * showPdf; otherwise EasyPermissions asks for them, and a grant comes back through
 * onRequestPermissionsResult and onPermissionsGranted to showPdf. showPdf shows the loading
 * dialog, gets a local file for the URL and loads it into pdfView, hiding the dialog on load or
 * when the file step throws.
 */
package dalbelia.com.dalbelia.vm.study;

import android.Manifest;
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
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.lidong.pdf.util.FileUtils;
import com.mirror.common.commondialog.httploadingdialog.HttpLoadingDialog;

import java.io.IOException;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class OffLineStudyOfficeActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ly_title_back)
    LinearLayout lyTitleBack;

    @BindView(R.id.pdfView)
    PDFView pdfView;

    /**
     * Created in initBoot, so initBoot must run before showPdf, which shows it.
     */
    private HttpLoadingDialog httpLoadingDialog;


    /**
     * 页数
     */
    private int allPage;
    /**
     * One-based number of the page last drawn, set in the onDraw callback.
     */
    private int nowPage;

    /**
     * Built in initData; showPdf may rewrite it with the host prefix.
     */
    private String fileUrl;
    private String fileName;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_off_line_study_office);
    }

    @Override
    public void initBoot() {
        ButterKnife.bind(this);
        httpLoadingDialog = new HttpLoadingDialog(activity);
        httpLoadingDialog.setDialogMessage(ConstantNotice.LODING);
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        SysBarUtils.setSYsTemBarColor(activity, R.color.color_2282be);
        tvTitle.setText(R.string.class_details_title);
        // Any exception in this block is only printed, so nothing is loaded and the dialog is
        // never shown. One example is the NullPointerException from equals when the Bundle lacks
        // extend_name.
        try {
            SysBarUtils.setSYsTemBarColor(activity, R.color.color_2282be);
            tvTitle.setText(R.string.class_details_title);
            fileUrl = AppUtils.getFileNameNoEx(savedInstanceState.getString("law_path"))
                    + "." + savedInstanceState.getString("extend_name");

            Log.e("课程详情文件地址", savedInstanceState.getString("law_path"));

            Log.e("修改后的课程详情文件地址", "http://files.example"+fileUrl);
            // Other extensions get the built URL but never reach the permission check or the
            // viewer.
            if (savedInstanceState.getString("extend_name").equals("pdf")){
                fileName = savedInstanceState.getString("file_name");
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
            // Uses request code 0; the result arrives through onRequestPermissionsResult below.
            EasyPermissions.requestPermissions(this, "必要的权限", 0, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding to EasyPermissions is what turns the system result into onPermissionsGranted
        // or onPermissionsDenied.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }


    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        showPdf();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
    }


    public void showPdf() {
        httpLoadingDialog.show();
        // A value without an http or https scheme is treated as a server path and gets the fixed
        // host prefix; a value that already has a scheme is kept as is.
        if (!fileUrl.startsWith("http://") && !fileUrl.startsWith("https://")) {
            fileUrl = "http://files.example" + fileUrl;
        }
        try {

            FileUtils.fileFromLocalStorage(fileUrl, fileName, (file) -> {

                pdfView.fromUri(Uri.fromFile(file))
                        .defaultPage(0)
                        .onPageChange((page, pageCount) -> {

                        })
                        .onLoad((pages) -> {
                            allPage = pages;
                            httpLoadingDialog.dismiss();
                        })
                        .onDraw((canvas, pageW, pageH, displayedPage) -> {
                            // displayedPage counts from zero, so page 0 on screen is stored as 1.
                            nowPage = displayedPage + 1;
                        })
                        .scrollHandle(new DefaultScrollHandle(this))
                        .enableSwipe(true) // allows to block changing pages using swipe
                        .load();
            });
        } catch (IOException e) {
            e.printStackTrace();
            // Hides the dialog opened at the top of showPdf when the file step throws.
            httpLoadingDialog.dismiss();
        }
    }
}
