package dalbelia.com.dalbelia.vm.login;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.base.BaseAgentWebActivity;

public class RegisterActivity extends BaseAgentWebActivity {
    private Activity activity;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        activity=this;
        mAgentWeb.getAgentWebSettings().getWebSettings().setUserAgentString("dalbelia_android");
        mAgentWeb.getAgentWebSettings().getWebSettings().setJavaScriptEnabled(true);
        mAgentWeb.getJsInterfaceHolder().addJavaObject("WebViewJavascriptBridge", new WebViewJavascripBridge());
    }
    @NonNull
    @Override
    protected ViewGroup getAgentWebParent() {
        return (ViewGroup) findViewById(R.id.contain);
    }


    public class WebViewJavascripBridge {

        @JavascriptInterface
        public void extLogin() {


            activity.finish();

        }

    }
}
