/*
 * Shows a filter screen with a name field and a button. The back area just closes the screen. The
 * filter button puts the typed name under "class_name" in a result Intent, sets RESULT_OK and
 * finishes, so the caller receives the name in onActivityResult.
 */
package dalbelia.com.dalbelia.vm.census;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.base.BaseActivity;
import dalbelia.com.dalbelia.utils.titlebar.SysBarUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

public class StuFilterActivity extends BaseActivity {

    @BindView(R.id.btn_filter)
    Button btnFilter;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.ly_title_back)
    LinearLayout lyTitleBack;
    @BindView(R.id.rl_title_more)
    RelativeLayout rlTitleMore;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_title_more)
    TextView tvTitleMore;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_stu_filter);
    }

    @Override
    public void initBoot() {
        // The @BindView fields stay null until this bind runs, so initData and initEvents need it
        // to have happened first.
        ButterKnife.bind(activity);
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData(Bundle bundle) {
        SysBarUtils.setSYsTemBarColor(activity, R.color.color_2282be);
        tvTitle.setText("筛选");
    }

    @Override
    public void initEvents() {
        lyTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing without setResult hands the caller RESULT_CANCELED and no data Intent.
                finish();
            }
        });

        btnFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The caller must read this same "class_name" key from the returned extras.
                bundle.putString("class_name", getText(etName));
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }
}
