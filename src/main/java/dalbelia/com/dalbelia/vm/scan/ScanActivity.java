/*
 * Hosts a zxing CaptureFragment that scans a code and hands the outcome back to the activity that
 * launched this screen. initBoot builds the fragment with a custom camera layout, attaches
 * analyzeCallback and places the fragment in the container. The scan callback calls backResult,
 * which packs the result type and text into an Intent and finishes the screen. The torch button
 * toggles a shared on/off flag that drives both the camera light and the button label.
 */
package dalbelia.com.dalbelia.vm.scan;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.utils.titlebar.SysBarUtils;

import cn.trinea.android.common.base.CommonFragmentActivity;

import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

/**
 * 扫一扫：扫描结果交回调用方（result_type 1 成功 / 2 失败，result_string 二维码内容）
 */
public class ScanActivity extends CommonFragmentActivity {
    private LinearLayout lyTitleBack;
    private TextView tvTitle;
    private TextView tvOpenLight;
    private CaptureFragment captureFragment;
    /**
     * Torch state. It starts off and is flipped on each tap of the light button.
     */
    private boolean isOpen = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Passes the layout to the base class's two-argument onCreate, which inflates it.
        this.onCreate(savedInstanceState, R.layout.activity_scan);
    }

    @Override
    public void initBoot() {
        lyTitleBack = findView(R.id.ly_title_back);
        tvTitle = findView(R.id.tv_title);
        tvOpenLight = findView(R.id.tv_open_light);
        captureFragment = new CaptureFragment();
        // The custom camera layout goes into the fragment arguments before the transaction below
        // attaches the fragment.
        CodeUtils.setFragmentArgs(captureFragment, R.layout.my_camera);
        // Registered before the commit, so the fragment has its callback from the moment it is
        // added.
        captureFragment.setAnalyzeCallback(analyzeCallback);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_my_container, captureFragment).commit();
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        SysBarUtils.setSYsTemBarColor(this, R.color.color_2282be);
        tvTitle.setText(R.string.scan_title);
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
                // Flips the flag first, then applies it, so the light and the label follow the
                // same new value. From off, one tap turns the light on and shows the close text.
                isOpen = !isOpen;
                CodeUtils.isLightEnable(isOpen);
                tvOpenLight.setText(isOpen ? R.string.close_night : R.string.open_night);
            }
        });
    }

    CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            backResult(CodeUtils.RESULT_SUCCESS, result);
        }

        @Override
        public void onAnalyzeFailed() {
            // A failure sends an empty string rather than null, so callers reading result_string
            // get a non-null value.
            backResult(CodeUtils.RESULT_FAILED, "");
        }
    };

    /**
     * The result code is RESULT_OK for both success and failure, so callers must read RESULT_TYPE
     * to tell them apart. Finishing here closes the scanner after a single result.
     */
    private void backResult(int type, String result) {
        Bundle bundle = new Bundle();
        bundle.putInt(CodeUtils.RESULT_TYPE, type);
        bundle.putString(CodeUtils.RESULT_STRING, result);
        Intent resultIntent = new Intent();
        resultIntent.putExtras(bundle);
        setResult(RESULT_OK, resultIntent);
        finish();
    }
}
