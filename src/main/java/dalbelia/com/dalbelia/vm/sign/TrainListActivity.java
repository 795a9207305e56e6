/*
 * Shows a list of training batches and opens the signing screen for the one tapped. initBoot binds
 * the views and creates a SignModel whose callback builds the adapter from the model's batch list.
 * initData sets the bar color and title and asks the model to load the batches. initEvents wires
 * the back area and the row taps. Because initData and initEvents use signModel and the bound
 * fields, initBoot must run before both of them.
 */
package dalbelia.com.dalbelia.vm.sign;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.adapter.TrainListAdapter;
import dalbelia.com.dalbelia.base.BaseActivity;
import dalbelia.com.dalbelia.utils.AppUtils;
import dalbelia.com.dalbelia.utils.titlebar.SysBarUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * description :  培训列表
 */
public class TrainListActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ly_title_back)
    LinearLayout lyTitleBack;
    @BindView(R.id.lv_train_list)
    ListView lvTrainList;
    private TrainListAdapter trainListAdapter;
    private SignModel signModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_train_list);
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initBoot() {
        // Fills the @BindView fields. It must come before any use of tvTitle, lyTitleBack or
        // lvTrainList.
        ButterKnife.bind(activity);
        signModel = new SignModel(activity, new SignModel.SiginInterface() {
            @Override
            public void siginData() {
                // A new adapter is built on every callback over the model's current batch list, so
                // a later load replaces what the list shows.
                trainListAdapter = new TrainListAdapter(activity, signModel.getTrainBatchList());
                lvTrainList.setAdapter(trainListAdapter);
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        SysBarUtils.setSYsTemBarColor(activity, R.color.color_2282be);
        tvTitle.setText(R.string.train_list_title);
        // Starts the load. The list stays empty until siginData fires.
        signModel.getTrainBatchListBySelf();
    }

    @Override
    public void initEvents() {
        lyTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        lvTrainList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // position indexes the same list the adapter was built from, so row n maps to
                // batch n. The receiving screen has to look up these exact key strings, including
                // the mixed-case SIGN_end_time.
                bundle.putString("batch_id", signModel.getTrainBatchList().get(position).getTrainBatchId());
                bundle.putString("sign_title", signModel.getTrainBatchList().get(position).getName());
                bundle.putString("SIGN_end_time", AppUtils.getTimeJustData(signModel.getTrainBatchList().get(position).getEndTime()));
                startActivity(SignActivity.class,bundle);
            }
        });
    }


}
