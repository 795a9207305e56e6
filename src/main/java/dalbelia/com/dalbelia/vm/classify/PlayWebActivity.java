/*
 * Plays an external course page inside the agent web view that the base class provides. onCreate
 * sets the layout, binds the title views, colors the status bar, sets the title, makes the back
 * area finish the activity, and turns on plugin support in the web settings. getAgentWebParent
 * tells the base class which container holds the web view.
 */
package dalbelia.com.dalbelia.vm.classify;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.base.BaseAgentWebActivity;
import dalbelia.com.dalbelia.utils.rbar.RxBarTool;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * 播放外部链接
 */
public class PlayWebActivity extends BaseAgentWebActivity {
    @BindView(R.id.ly_title_back)
    LinearLayout lyTitleBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_web);
        // Binding must come after setContentView, because the bound views only exist once that
        // layout is set.
        ButterKnife.bind(this);
        RxBarTool.setStatusBarColor(this, R.color.color_2282be);
        tvTitle.setText("课程详情");
        lyTitleBack.setOnClickListener(view -> finish());
        // mAgentWeb comes from the base class and is used here, so it must already exist after
        // super.onCreate returns.
        mAgentWeb.getAgentWebSettings().getWebSettings().setPluginState(WebSettings.PluginState.ON);
        /**
         * 是否允许通过此应用加载的网页进行调试
         * true可允许调试 false不允许
         */
        WebView.setWebContentsDebuggingEnabled(true);

    }

    @Override
    @NonNull
    protected ViewGroup getAgentWebParent() {
        // The layout must contain a ViewGroup with this id, because the base class places the web
        // view inside it.
        return (ViewGroup) findViewById(R.id.contain);
    }
}
