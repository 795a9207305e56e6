/*
 * Displays a course material file as a PDF and reports reading progress when the user leaves.
 * initBoot binds the views and creates the loading dialog and the VideoModel. initData reads the
 * material's ids and path from the bundle and, for pdf files, starts the permission check. showPdf
 * loads the file into the PDFView while recording the page count and the current page. backUpLoad
 * sends those page numbers and the ids through the VideoModel, whose callbacks store the returned
 * record id or close the screen.
 */
package dalbelia.com.dalbelia.vm.classify;

import android.Manifest;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.base.BaseActivity;
import dalbelia.com.dalbelia.constant.ConstantNotice;
import dalbelia.com.dalbelia.utils.AppUtils;
import dalbelia.com.dalbelia.utils.DataUtils;
import dalbelia.com.dalbelia.utils.titlebar.SysBarUtils;
import dalbelia.com.dalbelia.vm.classify.model.VideoModel;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.lidong.pdf.util.FileUtils;
import com.mirror.common.commondialog.httploadingdialog.HttpLoadingDialog;

import java.io.File;
import java.io.IOException;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class ClassDetailsOfficeActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

    @BindView(R.id.ly_title_back)
    LinearLayout lyTitleBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.pdfView)
    PDFView pdfView;

    private String fileUrl;//文件路径
    private int allPage;//文件总页数
    private int nowPage;//文件当前页数
    private String fileName;//文件名称
    private int wareId;//资料ID
    /**
     * Boxed so it can be passed as the record id to afterLearnWare; it is replaced by the model's
     * id after a type 1 success.
     */
    private Integer wareRecordId;//资料保存历史记录ID
    private int type;//资料类型
    private int sectionId;//资料所属章节ID
    private String relationName;//资料关联名称
    private HttpLoadingDialog httpLoadingDialog;
    private VideoModel videoModel;

    @Override
    public void initViews() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Any exception while reading the bundle, such as a missing extend_name making equals
        // throw, is printed and the rest of the setup is skipped.
        try {
            SysBarUtils.setSYsTemBarColor(activity, R.color.color_2282be);
            tvTitle.setText(R.string.class_details_title);

            wareId = savedInstanceState.getInt("ware_id");
            wareRecordId = savedInstanceState.getInt("ware_record_id");
            type = savedInstanceState.getInt("type");
            sectionId = savedInstanceState.getInt("section_id");
            relationName = savedInstanceState.getString("class_name");

            //这个路径用于获取文件名称（包括扩展名）
           fileUrl  = AppUtils.getFileNameNoEx(savedInstanceState.getString("law_path"))+"."+savedInstanceState.getString("extend_name");

            Log.e("课程详情文件地址",savedInstanceState.getString("law_path"));
            Log.e("修改后的课程详情文件地址","http://static.course-host.example"+fileUrl);
            // Only pdf files reach the permission check; other extensions never call showPdf.
            if (savedInstanceState.getString("extend_name").equals("pdf")){
                //这个路径用于获取显示文件的名称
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
                backUpLoad();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_class_details_web);
    }

    @Override
    public void initBoot() {
        // Fills lyTitleBack, tvTitle and pdfView through the generated binder; initData and
        // initEvents use those fields.
        ButterKnife.bind(this);
        httpLoadingDialog = new HttpLoadingDialog(activity);
        httpLoadingDialog.setDialogMessage(ConstantNotice.LODING);

        videoModel=new VideoModel(activity, new VideoModel.VideoDataInterface() {
            @Override
            public void onSuccess(int type) {
                // A type 1 success stores the record id the model returned; a type 2 success
                // closes the screen.
                switch (type) {
                    case 1:
                        wareRecordId=videoModel.getWareRecordId();
                        break;
                    case 2:
                        finish();
                        break;
                }
            }

            @Override
            public void onFailure(int type) {
                // Only a type 1 failure closes the screen; other failure types are ignored.
                switch (type) {
                    case 1:
                        finish();
                        break;
                }
            }
        });
    }

    //监听返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back uploads the progress and finishes before the default key handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backUpLoad();
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 返回时执行记录上传
     */
    private void backUpLoad() {
        // nowPage and allPage are sent as strings; both stay 0 if the PDF never loaded or drew a
        // page.
        videoModel.afterLearnWare(DataUtils.getCourseId(),wareId,type,nowPage+"",allPage+"",sectionId,Integer.valueOf(DataUtils.getClassType()),DataUtils.getRelationId(),relationName,wareRecordId,false);
    }

    /**
     * 获取文件操作权限
     */
    public void permsReadWrite() {
        String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        // If both storage permissions are held, the PDF loads at once; otherwise the result comes
        // back through onRequestPermissionsResult with request code 0.
        if (EasyPermissions.hasPermissions(this, perms)) {
            showPdf();
        } else {
            EasyPermissions.requestPermissions(this, "必要的权限", 0, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        showPdf();
    }

    /**
     * Nothing happens on denial, so the PDF is not loaded.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
    }

    /**
     * 显示文件
     */
    public void  showPdf() {
        httpLoadingDialog.show();
        // Relative paths get the static host prefix; full http or https URLs are used as they are.
        if (!fileUrl.startsWith("http://") && !fileUrl.startsWith("https://")) {
            fileUrl = "http://static.course-host.example" + fileUrl;
        }
        try {
            // The lambda loads the File from FileUtils into the PDFView from page 0. onLoad
            // records the page count, and onDraw stores the 0-based displayedPage plus one as
            // nowPage, e.g. index 0 becomes page 1.
            FileUtils.fileFromLocalStorage(fileUrl, fileName,(File file)->pdfView.fromUri(Uri.fromFile(file))
                    .defaultPage(0)
                    .onPageChange((page1, pageCount) -> {

                    })
                    .onLoad(pageCount -> {
                        // The loading dialog stays up until the page count is known.
                        allPage=pageCount;
                        httpLoadingDialog.dismiss();
                    })
                    .onDraw((canvas, pageWidth, pageHeight, displayedPage) -> nowPage=displayedPage+1)
                    .scrollHandle(new DefaultScrollHandle(this))
                    .enableSwipe(true)
                    .load());

        } catch (IOException e) {
            // A read failure closes the dialog and shows a toast instead of the PDF.
            e.printStackTrace();
            httpLoadingDialog.dismiss();
            Toast.makeText(activity, "文件加载失败", Toast.LENGTH_SHORT).show();
        }
    }
}
