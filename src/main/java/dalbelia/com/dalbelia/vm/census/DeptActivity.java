/*
 * Shows an organisation tree in a WebView that loads a local asset page. initData asks ManageModel
 * for the department list of the current tenant and sub-company. When the model's callback fires,
 * the result is stored in data and the page's showTree() JavaScript function is called. The page
 * can read that data back through getData on the bridge object exposed as "android".
 */
package dalbelia.com.dalbelia.vm.census;

import android.os.Bundle;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.base.BaseActivity;
import dalbelia.com.dalbelia.utils.DataUtils;
import dalbelia.com.dalbelia.utils.titlebar.SysBarUtils;
import dalbelia.com.dalbelia.vm.manage.ManageModel;

import butterknife.BindView;
import butterknife.ButterKnife;

public class DeptActivity extends BaseActivity {

    @BindView(R.id.ly_title_back)
    LinearLayout lyTitleBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.wv_show)
    WebView webView;

    private ManageModel manageModel;

    /**
     * Department data for the page; it stays null until the model callback runs, so getData
     * returns null before then.
     */
    String data;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        onCreate(savedInstanceState, R.layout.activity_dept);
    }

    @Override
    public void initBoot() {
        ButterKnife.bind(activity);
                // The callback first stores the result and only then calls showTree(), so the page
                // reads the new value when it calls getData.
                manageModel=new ManageModel(activity, new ManageModel.ManageInterface() {
                    @Override
                    public void deptData() {
                        data=manageModel.getDept();
                        webView.loadUrl("javascript:showTree()");
                    }
                });
    }




    @Override
    public void initViews() {
        // Looks up the same wv_show view that the binding has already assigned.
        webView=(WebView) findViewById(R.id.wv_show);
        WebSettings webSettings = webView.getSettings();

        // Drops these interface names from the page before this screen's own bridge is added.
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webView.removeJavascriptInterface("accessibility");
        webView.removeJavascriptInterface("accessibilityTraversal");


        // JavaScript is required both for showTree() and for the page to reach the "android"
        // bridge.
        webSettings.setJavaScriptEnabled(true);

        webView.getSettings().setDomStorageEnabled(true);

        // The bridge is added before loadUrl, because an added interface becomes visible to the
        // page only on its next load.
        webView.addJavascriptInterface(new JsInteration(),"android");//注入对象
        webView.loadUrl("file:///android_asset/proTree/index.html");//加载本地网页
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        SysBarUtils.setSYsTemBarColor(activity, R.color.color_2282be);
        //设置标题
        tvTitle.setText("组织机构");
        manageModel.userDeptList(DataUtils.getTid()+"",DataUtils.getSubCompanyId()+"");

    }

    @Override
    public void initEvents() {


    }

    public class JsInteration{

        @JavascriptInterface
        public String getData(){
           return data;
        }

        @JavascriptInterface
        public void back(String callbackVal){
            Log.e("到了",callbackVal);

        }

    }



}
