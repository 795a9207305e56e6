/*
 * Displays a law document either as a PDF or in a web view, chosen by the extension passed in the
 * extras. PDFs map to a file in a pdf folder on external storage. If that file exists it is opened
 * directly; otherwise it is downloaded and written on an IO thread, then handed to the PDF view on
 * the main thread. Other extensions except txt are wrapped in an online document viewer URL and
 * loaded by the web agent into the contain layout. onCreate runs the setup itself: content view,
 * binding, boot, views, data, then events.
 */
package dalbelia.com.dalbelia.vm.law;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.OpenableColumns;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.base.BaseExamWebActivity;
import dalbelia.com.dalbelia.constant.ConstantNotice;
import dalbelia.com.dalbelia.utils.AppUtils;
import dalbelia.com.dalbelia.utils.titlebar.SysBarUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.lidong.pdf.api.ApiManager;
import com.lidong.pdf.listener.OnFileListener;
import com.mirror.common.commondialog.httploadingdialog.HttpLoadingDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class LawDetailsActivity extends BaseExamWebActivity {


    @BindView(R.id.ly_title_back)
    LinearLayout lyTitleBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.pdfView)
    PDFView pdfView;
    @BindView(R.id.contain)
    LinearLayout contain;
    /**
     * 信息加载对话框
     */
    public HttpLoadingDialog httpLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view and bindings must exist before initData sets the title and toggles the
        // two content views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_law_details);
        ButterKnife.bind(activity);
        initBoot();
        initViews();
        initData(getIntent().getExtras());
        initEvents();
    }

    @NonNull
    @Override
    protected ViewGroup getAgentWebParent() {
        // The web agent builds its view inside this container, the same view that is hidden when a
        // PDF is shown.
        return contain;
    }

    public void initBoot() {
        ButterKnife.bind(this);
        // The dialog is created here; on the PDF path it is dismissed once the document has
        // loaded.
        httpLoadingDialog = new HttpLoadingDialog(activity);
        httpLoadingDialog.setDialogMessage(ConstantNotice.LODING);
    }

    public void initData(Bundle parmas) {
        // Any failure while reading extras, including null extras or a missing extend_name, is
        // caught and only printed, leaving the default title and views.
        try {
            //设置状态栏颜色
            SysBarUtils.setSYsTemBarColor(activity, R.color.color_2282be);
            //获取bundle数据
            if (parmas.getInt("activity_type") == 3) {
                tvTitle.setText(R.string.tv_law_title);
            } else if (parmas.getInt("activity_type") == 4) {
                tvTitle.setText(R.string.safety_title);
            } else if (parmas.getInt("activity_type") == 5) {
                tvTitle.setText(R.string.class_details_title);
            }

            // The name from AppUtils.getFileNameNoEx on the path is joined to the passed
            // extension, and this combined name, not the raw path, decides the download URL.
            String name = AppUtils.getFileNameNoEx(parmas.getString("law_path")) + "." + parmas.getString("extend_name");
            Log.e("文件地址", parmas.getString("law_path"));
            Log.e("修改后的文件地址", "http://files.example" + name);
            if (parmas.getString("extend_name").equals("pdf")) {
                contain.setVisibility(View.GONE);
                pdfView.setVisibility(View.VISIBLE);
                String fileName = parmas.getString("file_name");
                String url;
                // A name that is already an http or https address is used as is; any other name is
                // appended to the fixed file host prefix.
                if (name.startsWith("http://") || name.startsWith("https://")) {
                    url = name;
                } else {
                    url = "http://files.example" + name;
                }
                try {
                    // The cached file is keyed by the separate file_name extra, so documents
                    // sharing a file_name share one stored file. The PDF view is set up only when
                    // the callback supplies a file, so a failed download never reaches it.
                    fileFromLocalStorage(url, fileName, (file) -> pdfView.fromUri(Uri.fromFile(file))
                            .defaultPage(0)
                            .onPageChange((page, pageCount) -> {

                            })
                            .onLoad((nbPages) -> httpLoadingDialog.dismiss())
                            .onDraw((canvas, pageWidth, pageHeight, displayedPage) -> {

                            })
                            .scrollHandle(new DefaultScrollHandle(LawDetailsActivity.this))
                            .enableSwipe(true).load());
                } catch (IOException e) {
                    e.printStackTrace();
                }

            } else if (!parmas.getString("extend_name").equals("txt")) {
                String url = "https://view.officeapps.live.com/op/view.aspx?src=http://files.example" + name;
                Log.e("考试地址", url);
                buildAgentWeb(url);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void initEvents() {
        //返回上一页
        lyTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public String getFileName(Uri uri) {

        String result = null;

        // Only content URIs are queried for a display name. Any other scheme, or a query with no
        // rows, falls back to the last path segment.
        if (uri.getScheme().equals("content")) {

            Cursor cursor = getContentResolver().query(uri, null, null, null, null);

            try {

                if (cursor != null && cursor.moveToFirst()) {

                    result = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));

                }

            } finally {

                // The cursor is closed in finally so that a failed read does not leak it.
                if (cursor != null)
                    cursor.close();

            }

        }

        if (result == null) {

            result = uri.getLastPathSegment();

        }

        return result;
    }

    /**
     * 获取本地存储中的文件，不存在时先下载到本地
     *
     * @param url 下载地址
     */
    public static void fileFromLocalStorage(String url, String fileName, OnFileListener listener) throws IOException {
        // Files are cached by name in a pdf folder at the root of external storage.
        String SDPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/pdf/";
        // The name is checked first, so a name containing .. or separators cannot point outside
        // the pdf folder.
        File file = fileInDirectory(SDPath, fileName);
        if (file.exists()) {

            listener.setFile(file);

        } else {

            // The download and the write both run on IO threads, so this method returns before the
            // file exists.
            ApiManager
                    .downloadPicFromNet(url)
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .subscribe(new Action1<ResponseBody>() {
                        @Override
                        public void call(ResponseBody response) {
                            InputStream inputStream = null;
                            byte[] buf = new byte[2048];
                            int len = 0;
                            FileOutputStream fos = null;
                            try {

                                inputStream = response.byteStream();
                                long total = response.contentLength();//总长度
                                long current = 0;//现在长度
                                File dirs = new File(SDPath);
                                if (!dirs.exists()) {
                                    dirs.mkdirs();
                                }

                                // This local shadows the outer file and is rebuilt from the same
                                // name that fileInDirectory has already checked.
                                File file = new File(SDPath, fileName);
                                if (!file.exists()) {
                                    boolean mkdir = file.createNewFile();

                                    Log.d("mkdir", "call: " + mkdir);
                                }
                                fos = new FileOutputStream(file);
                                while ((len = inputStream.read(buf)) != -1) {
                                    fos.write(buf, 0, len);
                                    current += len;
                                    // Progress is only logged; for example, 4096 of 8192 bytes
                                    // gives 50.
                                    int progress = (int) ((current * 1.0f) / (total * 1.0f) * 100);
                                    Log.d("h_bl", "progress=" + progress);
                                }
                                fos.flush();
                                Log.d("h_bl", "文件下载成功");
                                // The listener is called on the main thread because it drives the
                                // PDF view.
                                AndroidSchedulers.mainThread().createWorker().schedule(() -> listener.setFile(file));

                            } catch (Exception e) {
                                // A partial file is deleted on failure, so the next call does not
                                // treat it as a cached copy.
                                new File(SDPath, fileName).delete();
                                Log.d("h_bl", "文件下载失败");
                            } finally {
                                try {
                                    if (inputStream != null) {
                                        inputStream.close();
                                    }
                                } catch (IOException e) {
                                }
                                try {
                                    if (fos != null) {
                                        fos.close();
                                    }
                                } catch (IOException e) {
                                }
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            // A failed request is only logged, and the listener is not called.
                            Log.d("h_bl", "文件下载失败");
                        }
                    });
        }
    }

    /**
     * Canonical paths resolve .. segments and symlinks before the check. For example, dir /sd/pdf
     * with name ../x.pdf resolves to /sd/x.pdf and is rejected. The trailing separator stops a
     * sibling folder such as pdf2 from passing the prefix test.
     */
    private static File fileInDirectory(String dir, String fileName) throws IOException {
        File file = new File(dir, fileName);
        String basePath = new File(dir).getCanonicalPath() + File.separator;
        if (!file.getCanonicalPath().startsWith(basePath)) {
            throw new IOException("Invalid file name: " + fileName);
        }
        return file;
    }

    public void initViews() {

    }
}
