/*
 * Hosts a QR scanner screen with a flashlight toggle. initBoot builds a CaptureFragment with the
 * my_camera layout, attaches analyzeCallback and places the fragment in fl_my_container. Every
 * scan outcome, success or failure, starts ScanInfoActivity with "result_type" 1 plus the decoded
 * text, or 2 plus an empty string. The light state lives in the static isOpen, which onCreate
 * resets.
 */
package dalbelia.com.dalbelia.vm.read;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.utils.titlebar.SysBarUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.trinea.android.common.base.CommonFragmentActivity;

import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

/**
 * 微办公--扫描二维码
 *
 */
public class ScanOfficeActivity extends CommonFragmentActivity {
    @BindView(R.id.ly_title_back)
    LinearLayout lyTitleBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_open_light)
    TextView tvOpenLight;
    private CaptureFragment captureFragment;
    /**
     * Static, so the value is shared by every instance of this screen; the click handler flips it
     * along with the light and the label.
     */
    public static boolean isOpen = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Reset before the screen is built, so a new scanner starts with the light treated as off.
        isOpen = false;
        this.onCreate(savedInstanceState, R.layout.activity_scan);
    }

    @Override
    public void initBoot() {
        ButterKnife.bind(activity);
        captureFragment = new CaptureFragment();
        CodeUtils.setFragmentArgs(captureFragment, R.layout.my_camera);
        // analyzeCallback is a field initializer, so it is already set when initBoot runs.
        captureFragment.setAnalyzeCallback(analyzeCallback);
        // replace swaps out anything already in the container, so only one CaptureFragment is
        // shown.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_my_container, captureFragment).commit();

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        SysBarUtils.setSYsTemBarColor(this, R.color.color_2282be);
        tvTitle.setText(R.string.scan_title);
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
        tvOpenLight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap switches the light and the label together, keeping isOpen in step with
                // the last call to CodeUtils.isLightEnable.
                if (!isOpen) {
                    CodeUtils.isLightEnable(true);
                    isOpen = true;
                    tvOpenLight.setText(R.string.close_night);
                } else {
                    CodeUtils.isLightEnable(false);
                    isOpen = false;
                    tvOpenLight.setText(R.string.open_night);

                }
            }
        });

    }

    CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            //扫描成功的回调
            Bundle bundle = new Bundle();
            // Type 1 tells ScanInfoActivity to parse "result_string" into a CodeInfo.
            bundle.putInt("result_type", 1);
            bundle.putString("result_string", result);
            startActivity(ScanInfoActivity.class, bundle);
        }

        @Override
        public void onAnalyzeFailed() {
            //扫描失败的回调
            Bundle bundle = new Bundle();
            // Type 2 makes ScanInfoActivity show its code-error toast; the empty string is never
            // parsed.
            bundle.putInt("result_type", 2);
            bundle.putString("result_string", "");
            startActivity(ScanInfoActivity.class, bundle);
        }
    };

}
