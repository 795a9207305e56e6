/*
 * Opens the mock exam web page in a web container and passes the user's domain, codon and uid as
 * query parameters. The back row finishes the activity.
 */
package dalbelia.com.dalbelia.vm.exam;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.base.BaseExamWebActivity;
import dalbelia.com.dalbelia.http.HttpConstant;
import dalbelia.com.dalbelia.utils.DataUtils;

/**
 * 模拟考试（网页）
 */
public class AnalogExamActivity extends BaseExamWebActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_web);
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.analog_exam_title);
        findViewById(R.id.ly_title_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Parameters are joined straight onto ANALOG_EXAM_PATH with no separator before domain.
        // Values are inserted as they are, without encoding.
        buildAgentWeb(HttpConstant.ANALOG_EXAM_PATH + "domain=" + DataUtils.getDomain() + "&codon=" + DataUtils.getMD5()
                + "&uid=" + DataUtils.getUid());
    }

    @NonNull
    @Override
    protected ViewGroup getAgentWebParent() {
        // R.id.contain exists only after setContentView has run; before that, this lookup returns
        // null.
        return (ViewGroup) findViewById(R.id.contain);
    }
}
