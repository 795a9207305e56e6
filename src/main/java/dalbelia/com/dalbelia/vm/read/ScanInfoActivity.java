/*
 * Shows details of a document identified by a scanned QR code and lets the user open it. The
 * bundle carries "result_type" (1 for a decoded code with its text in "result_string", 2 for a
 * failed scan) as set by ScanOfficeActivity. A decoded code is parsed into CodeInfo, and its
 * getYaoAn value goes to ReadModel.getResCoursewareInfo. The ReadModel callback then fills the
 * title, time, description and icon, or closes the screen when nothing was found. Tapping the read
 * row starts ReadActivity only for files whose path extension is "swf".
 */
package dalbelia.com.dalbelia.vm.read;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.base.BaseActivity;
import dalbelia.com.dalbelia.constant.ConstantNotice;
import dalbelia.com.dalbelia.entity.CodeInfo;
import dalbelia.com.dalbelia.utils.AppUtils;
import dalbelia.com.dalbelia.utils.BaseToast;
import dalbelia.com.dalbelia.utils.ImageOptions;
import dalbelia.com.dalbelia.utils.titlebar.SysBarUtils;
import dalbelia.com.dalbelia.vm.read.modle.ReadModel;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 扫描二维码后的页面
 *
 */
public class ScanInfoActivity extends BaseActivity {

    @BindView(R.id.ly_title_back)
    LinearLayout lyTitleBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_read_info_title)
    TextView tvReadInfoTitle;
    @BindView(R.id.tv_read_info_time)
    TextView tvReadInfoTime;
    @BindView(R.id.tv_read_info_content)
    TextView tvReadInfoContent;
    @BindView(R.id.rl_read)
    RelativeLayout rlRead;
    @BindView(R.id.iv_read_icon)
    ImageView ivReadIcon;
    /**
     * Holds the last fetched document through getData(). The readData callback and the read-row
     * click both read it, and getData() is null until a fetch succeeds.
     */
    private ReadModel readModel;
    private ImageLoader imageLoader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        this.onCreate(savedInstanceState, R.layout.activity_scan_info);
    }

    @Override
    public void initBoot() {
        ButterKnife.bind(activity);
        imageLoader = ImageLoader.getInstance();//IamgeLoader实例
        readModel = new ReadModel(activity, new ReadModel.ReadInterface() {
            @Override
            public void readData() {
                // A null result means the lookup found no document, so the user is told and the
                // screen closes.
                if (readModel.getData() == null) {
                    showToast("未找到该文档！");
                    finish();
                } else {
                    tvReadInfoTitle.setText(readModel.getData().getFileName());
                    tvReadInfoTime.setText(readModel.getData().getCreateTime());
                    tvReadInfoContent.setText("文件简介：" + readModel.getData().getDescr());
                    imageLoader.displayImage("http://files.example" + readModel.getData().getImagePath(), ivReadIcon, ImageOptions.getHomeIconOptions());
                }
            }
        });
    }

    @Override
    public void initData(Bundle bundle) {
        SysBarUtils.setSYsTemBarColor(activity, R.color.color_2282be);
        tvTitle.setText(R.string.scan_read);
        // Values come from ScanOfficeActivity; a missing key yields 0, which matches neither
        // branch and leaves the screen blank without a toast.
        if (bundle.getInt("result_type") == 1) {//2维码
            CodeInfo codeInfo = null;
            try {
                // A null "result_string" throws on toString() and is caught here, so it is handled
                // like unparseable text.
                codeInfo = parseObject(bundle.getString("result_string").toString(), CodeInfo.class);
            } catch (Exception e) {
                codeInfo = null;
            }
            // Both an unparseable code and one without data show the same error toast, and the
            // screen stays open with empty fields.
            if (codeInfo == null || codeInfo.getData() == null) {
                BaseToast.showToast(activity, ConstantNotice.TOW_CODE_ERROW);
            } else {
                readModel.getResCoursewareInfo(codeInfo.getData().getYaoAn());//获取文档的数据
            }
        } else if (bundle.getInt("result_type") == 2) {//错误异常信息
            BaseToast.showToast(activity, ConstantNotice.TOW_CODE_ERROW);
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
        rlRead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blocks the tap when nothing has been fetched yet, the lookup failed, or the
                // document has no file path.
                if (readModel.getData() == null || readModel.getData().getFilePath() == null || readModel.getData().getFilePath().equals("")) {
                    showToast("未扫描到文档！");
                } else {
                    Log.e("数据", readModel.getData().getFileName());
                    Log.e("文件地址", readModel.getData().getFilePath());
                    Bundle bundle = new Bundle();
                    //由文件名得到后缀名
                    if(AppUtils.ext(readModel.getData().getFilePath()) !=null){
                        //查看PDF
                        if(AppUtils.ext(readModel.getData().getFilePath()).equals("swf")){
                            // Both name and path pass through getFileNameNoEx. ReadActivity calls
                            // it again on "law_path" and appends ".pdf" before downloading.
                            bundle.putString("file_name",AppUtils.getFileNameNoEx(readModel.getData().getFileName()));//pdf文件名
                            bundle.putString("law_path", AppUtils.getFileNameNoEx(readModel.getData().getFilePath()));
                            startActivity(ReadActivity.class, bundle);
                        }else {
                            // Any extension other than "swf" only shows the can_not_read message.
                            BaseToast.showToast(activity,getString(R.string.can_not_read));
                        }
                    }


                }
            }
        });

    }

}
