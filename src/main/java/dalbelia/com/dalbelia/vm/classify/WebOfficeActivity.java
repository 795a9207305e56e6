/*
 * Shows a web page inside an AgentWeb container under a custom title bar, and lets the page close
 * the screen. onCreate sets the layout, binds the title views, sets a custom user agent, enables
 * JavaScript and exposes a bridge object to the page. Both the title back button and the hardware
 * back key ask the page to run backToStudyDetail. Once the page has called extLogin, which sets
 * success and finishes the activity, the back key finishes directly instead.
 */
package dalbelia.com.dalbelia.vm.classify;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.widget.LinearLayout;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.base.BaseAgentWebActivity;
import dalbelia.com.dalbelia.utils.rbar.RxBarTool;

import butterknife.BindView;
import butterknife.ButterKnife;

public class WebOfficeActivity extends BaseAgentWebActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ly_title_back)
    LinearLayout lyTitleBack;

    private Activity activity;


    /**
     * Set only by the page through extLogin; while false, the back key defers to the page script
     * instead of closing.
     */
    public boolean success = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_web_office);
        ButterKnife.bind(this);
        RxBarTool.setStatusBarColor(this, R.color.color_2282be);
        activity = this;
        mAgentWeb.getAgentWebSettings().getWebSettings().setUserAgentString("dalbelia_android");
        mAgentWeb.getAgentWebSettings().getWebSettings().setJavaScriptEnabled(true);
        // The page reaches extLogin through the name WebViewJavascriptBridge, so that name must
        // match what the script calls.
        mAgentWeb.getJsInterfaceHolder().addJavaObject("WebViewJavascriptBridge", new WebViewJavascripBridge());


        initEvent();
    }

    private void initEvent() {
        lyTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAgentWeb.getJsAccessEntrace().quickCallJs("backToStudyDetail");
            }
        });
        tvTitle.setText(R.string.class_details_title);
    }

    @NonNull
    @Override
    protected ViewGroup getAgentWebParent() {
        return (ViewGroup) findViewById(R.id.contain);
    }

    /**
     * h5与原生交互 桥对象
     */
    public class WebViewJavascripBridge {

        @JavascriptInterface
        public void extLogin() {
            success = true;
            activity.finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (success) {
                finish();
            } else {
                mAgentWeb.getJsAccessEntrace().quickCallJs("backToStudyDetail");
            }
        }


        // Returns false for every key, including a back press it has already handled above.
        return false;
    }
}
