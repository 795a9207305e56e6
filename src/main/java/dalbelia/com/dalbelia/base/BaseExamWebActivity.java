/*
 * Base for exam and document web screens. Nothing loads until the subclass sets its layout and
 * then calls buildAgentWeb with a URL, and the page is destroyed in onDestroy.
 */
package dalbelia.com.dalbelia.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.just.agentweb.AgentWeb;

/**
 * 考试/文档网页界面基类：子类设好布局后调用 buildAgentWeb(url) 在 getAgentWebParent() 里加载网页
 */
public abstract class BaseExamWebActivity extends AppCompatActivity {

    protected Activity activity;
    protected AgentWeb mAgentWeb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
    }

    protected void buildAgentWeb(String url) {
        // getAgentWebParent is read here, so the layout must already be set; the -1 sizes make the
        // page fill that parent.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(getAgentWebParent(), new LinearLayout.LayoutParams(-1, -1))
                .createAgentWeb()
                .ready()
                .go(url);
    }

    @NonNull
    protected abstract ViewGroup getAgentWebParent();

    @Override
    protected void onDestroy() {
        // This is null when buildAgentWeb was never called.
        if (mAgentWeb != null) {
            mAgentWeb.destroy();
        }
        super.onDestroy();
    }
}
