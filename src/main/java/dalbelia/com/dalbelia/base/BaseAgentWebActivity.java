/*
 * Base for web screens that build an AgentWeb page as a side effect of setContentView. The page
 * fills the subclass's container, loads getUrl, and is destroyed along with the activity.
 */
package dalbelia.com.dalbelia.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.just.agentweb.AgentWeb;

/**
 * 网页界面基类：setContentView 之后在 getAgentWebParent() 里建网页，加载 getUrl()（默认取 extra "question_url"）
 */
public abstract class BaseAgentWebActivity extends AppCompatActivity {

    protected AgentWeb mAgentWeb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // The page is built right after inflation, so getAgentWebParent must be able to find its
        // container at this point.
        buildAgentWeb();
    }

    protected void buildAgentWeb() {
        // -1 is MATCH_PARENT for both width and height, so the page fills the container.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(getAgentWebParent(), new LinearLayout.LayoutParams(-1, -1))
                .createAgentWeb()
                .ready()
                .go(getUrl());
    }

    @NonNull
    protected abstract ViewGroup getAgentWebParent();

    @Nullable
    protected String getUrl() {
        // Returns null when the intent has no such extra.
        return getIntent().getStringExtra("question_url");
    }

    @Override
    protected void onDestroy() {
        if (mAgentWeb != null) {
            mAgentWeb.destroy();
        }
        super.onDestroy();
    }
}
