/*
 * Screen showing how many items the user has saved and downloaded, with two rows that open
 * MyDownLoadActivity in one of two modes. initBoot binds the views and builds a SafetyModel whose
 * callback writes both counts into their TextViews. initData sets the title and asks the model for
 * the counts, and onResume asks again. Clicks on the back area and both rows all go through
 * onClick.
 */
package dalbelia.com.dalbelia.vm.safety;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.base.BaseActivity;
import dalbelia.com.dalbelia.utils.titlebar.SysBarUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * 我的安培知识库
 */

public class MyLibActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.ly_title_back)
    LinearLayout lyTitleBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_my_lib_down_load)
    RelativeLayout rlMyLibDownLoad;
    @BindView(R.id.rl_my_lib_my_save)
    RelativeLayout rlMyLibMySave;
    @BindView(R.id.tv_my_lib_down_count)
    TextView tvMyLibDownCount;
    @BindView(R.id.my_lib_save_count)
    TextView myLibSaveCount;
    /**
     * Created in initBoot; initData and onResume call it, so initBoot must run before either of
     * them.
     */
    private SafetyModel safetyModel;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_my_lib);

    }


    @Override
    public void initViews() {

    }

    @Override
    public void initBoot() {
        ButterKnife.bind(activity);
        safetyModel = new SafetyModel(activity, new SafetyModel.SafeMyLibInterface() {
            @Override
            public void count(int saveCount, int downCount) {
                // Appending an empty string turns the int into its decimal text, since setText
                // with a bare int would treat it as a string resource id.
                myLibSaveCount.setText(saveCount+"");
                tvMyLibDownCount.setText(downCount+"");
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        SysBarUtils.setSYsTemBarColor(activity, R.color.color_2282be);
        tvTitle.setText(R.string.my_lib_title);
        safetyModel.getColDowCounts();

    }

    @Override
    public void initEvents() {
        lyTitleBack.setOnClickListener(this);
        rlMyLibDownLoad.setOnClickListener(this);
        rlMyLibMySave.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ly_title_back:
                finish();
                break;
            case R.id.rl_my_lib_down_load:
                Bundle bundle1 = new Bundle();
                // Both rows start the same activity; operate_type is the only difference, 2 for
                // downloads and 1 for saves.
                bundle1.putInt("operate_type",2);
                startActivity(MyDownLoadActivity.class,bundle1);
                break;
            case R.id.rl_my_lib_my_save:
                Bundle bundle2 = new Bundle();
                bundle2.putInt("operate_type",1);
                startActivity(MyDownLoadActivity.class,bundle2);
                break;

        }


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Asking again here refreshes the counts each time the screen comes back to the front, for
        // example after returning from MyDownLoadActivity.
        safetyModel.getColDowCounts();
    }
}
