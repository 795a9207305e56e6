/*
 * Shows a PDF whose location arrives in the launching bundle under "law_path", with a display name
 * under "file_name". initBoot binds the views and creates the loading dialog. initData uses both,
 * so it depends on initBoot having run first. initData rewrites the path to a ".pdf" address and
 * prefixes the file host when it is not already absolute. It then hands the address to
 * FileUtils.fileFromLocalStorage, whose callback loads the resulting File into the PDFView. The
 * dialog is dismissed when the PDF finishes loading or when setup throws.
 */
package dalbelia.com.dalbelia.vm.read;

import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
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

import java.io.IOException;

/**
 * 阅读
 *
 */
public class ReadActivity extends BaseActivity {
    @BindView(R.id.ly_title_back)
    LinearLayout lyTitleBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.pdfView)
    PDFView pdfView;
    /**
     * Created in initBoot, shown in initData, and dismissed by the load-complete listener or by
     * either catch block.
     */
    private HttpLoadingDialog httpLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        this.onCreate(savedInstanceState, R.layout.activity_read);
    }

    @Override
    public void initBoot() {
        // Fills the @BindView fields; initData and initEvents dereference tvTitle, pdfView and
        // lyTitleBack, so binding must come first.
        ButterKnife.bind(this);
        httpLoadingDialog = new HttpLoadingDialog(this.activity);
        httpLoadingDialog.setDialogMessage(ConstantNotice.LODING);
    }

    @Override
    public void initData(Bundle bundle) {
        try {
            SysBarUtils.setSYsTemBarColor(activity,R.color.color_2282be);
            tvTitle.setText(R.string.scan_read);
            // Shown before any file work starts; every later path, success or exception, is meant
            // to dismiss it.
            httpLoadingDialog.show();
            String name = bundle.getString("law_path");
            String fileName;
            //替换文件后缀名
            fileName = AppUtils.getFileNameNoEx(name) + ".pdf";

            Log.e("课程详情文件地址", bundle.getString("law_path"));
            Log.e("修改后的课程详情文件地址", "http://files.example" + fileName);
            if (!fileName.startsWith("http://") && !fileName.startsWith("https://")) {
                fileName = "http://files.example" + fileName;
            }

            // Passed to FileUtils together with the URL.
            String pdfName = bundle.getString("file_name");//pdf文件名
            try {
                // The lambda receives the File that FileUtils yields and does all PDF rendering.
                // The dialog stays up until the load listener inside it fires.
                FileUtils.fileFromLocalStorage(fileName, pdfName,file -> {
                    // Opens at page 0 with swiping and a draggable scroll handle. The page-change
                    // and draw listeners are empty, so only the load listener has any effect.
                    pdfView.fromUri(Uri.fromFile(file))
                            .defaultPage(0)
                            .onPageChange(new OnPageChangeListener() {
                                @Override
                                public void onPageChanged(int page, int pageCount) {

                                }
                            })
                            .onLoad(new OnLoadCompleteListener() {
                                @Override
                                public void loadComplete(int nbPages) {
                                    // Fires once the document's pages are loaded; the page count
                                    // itself is not used.
                                    httpLoadingDialog.dismiss();
                                }
                            })
                            .onDraw(new OnDrawListener() {
                                @Override
                                public void onLayerDrawn(Canvas canvas, float pageWidth, float pageHeight, int displayedPage) {
                                }
                            })
                            .scrollHandle(new DefaultScrollHandle(this))
                            .enableSwipe(true)
                            .load();
                });


            } catch (IOException e) {
                // IOException from fileFromLocalStorage; the dialog is hidden so the screen is not
                // left blocked.
                e.printStackTrace();
                httpLoadingDialog.dismiss();
            }

        } catch (Exception e) {
            // Catches any other failure in setup, such as a bad bundle value, and likewise hides
            // the dialog.
            e.printStackTrace();
            httpLoadingDialog.dismiss();
        }
    }

    @Override
    public void initViews() {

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

}
