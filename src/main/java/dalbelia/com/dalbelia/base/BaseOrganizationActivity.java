/*
 * Web screen for staff management. It sets the shared web layout, whose setContentView builds the
 * page and loads it from the question_url extra, then sets the title and makes the back area
 * finish the screen.
 */
package dalbelia.com.dalbelia.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;

/**
 * 网页界面：加载 extra "question_url"（员工管理）
 */
public class BaseOrganizationActivity extends BaseAgentWebActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.web_organization_title);
        findViewById(R.id.ly_title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @NonNull
    @Override
    protected ViewGroup getAgentWebParent() {
        // The container with id contain must exist in activity_web, because the page is built
        // inside it during setContentView.
        return (ViewGroup) findViewById(R.id.contain);
    }
}
