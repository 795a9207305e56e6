/*
 * Shows a questionnaire page in the AgentWeb view that BaseAgentWebActivity sets up, under a title
 * bar whose back area closes the screen. JavaScript is enabled, and a WebViewJavascripBridge
 * instance is registered under the name WebViewJavascriptBridge, so the page can call back() to
 * close the activity as well. getAgentWebParent tells the base class which container holds the web
 * view.
 */
package dalbelia.com.dalbelia.vm.more;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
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

import io.vov.vitamio.utils.Log;

public class QuestionWebActivity extends BaseAgentWebActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ly_title_back)
    LinearLayout lyTitleBack;
    private Activity activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_web);
        // Must follow setContentView, because the bound views are looked up in the layout it
        // inflates.
        ButterKnife.bind(this);
        // Kept so the bridge object can close this activity from its back() method.
        activity = this;
        RxBarTool.setStatusBarColor(this, R.color.color_2282be);
        tvTitle.setText(getString(R.string.questionnaire_investigation));
        mAgentWeb.getAgentWebSettings().getWebSettings().setJavaScriptEnabled(true);
        // The page must call the registered name WebViewJavascriptBridge, which is spelled
        // differently from the class name.
        mAgentWeb.getJsInterfaceHolder().addJavaObject("WebViewJavascriptBridge", new WebViewJavascripBridge());
        initEvent();
    }

    private void initEvent() {
        lyTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @NonNull
    @Override
    protected ViewGroup getAgentWebParent() {
        // The base class places its web view inside the contain view of activity_question_web.
        return (ViewGroup) findViewById(R.id.contain);
    }


    /**
     * Exposed to page scripts; the only method it offers them is back().
     */
    public class WebViewJavascripBridge {
        @JavascriptInterface
        public void back() {
            Log.e("方法调用", "=========================");
            activity.finish();
        }

    }
}
