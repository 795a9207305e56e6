/*
 * Collects filter criteria for a training list: a name, start and end dates, a department and a
 * status, and returns them as the activity result. Date taps set timeType before opening the
 * shared date dialog, and positiveListener uses that value to decide which field receives the
 * picked date. The spinner listener records the selected status index in clickPosition. The
 * department comes from OrganizeActivity through the extras read in onNewIntent. The filter button
 * packs every value into a Bundle, sets RESULT_OK and finishes.
 */
package dalbelia.com.dalbelia.vm.census;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.base.BaseActivity;
import dalbelia.com.dalbelia.utils.titlebar.SysBarUtils;
import dalbelia.com.dalbelia.vm.manage.OrganizeActivity;
import dalbelia.com.dalbelia.widget.TimePickerDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

/**
 * 培训筛选
 */
public class TrainFilterActivity extends BaseActivity implements TimePickerDialog.TimePickerDialogInterface {

    @BindView(R.id.ly_title_back)
    LinearLayout lyTitleBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.btn_filter)
    Button btnFilter;
    @BindView(R.id.tv_dept)
    TextView tvDept;
    @BindView(R.id.sp_list)
    Spinner spList;
    /**
     * The order of the entries in this list fixes the status codes: the spinner index is sent as
     * train_stay.
     */
    private List<String> list = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    /**
     * The default of 0 matches the spinner's first entry, so a filter with no selection sends "0".
     */
    private int clickPosition = 0;//培训状态所选位置

    private TimePickerDialog timePickerDialog;
    /**
     * A value of 1 targets tvStartTime and 2 targets tvEndTime; any other value makes
     * positiveListener do nothing.
     */
    private int timeType = 1;//日期显示

    /**
     * It stays empty until a department is returned, and the empty string is sent as is.
     */
    private String trainDeptId = "";

    public void setTrainDeptId(String trainDeptId) {
        this.trainDeptId = trainDeptId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_train_filter);
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initBoot() {
        // Views must be bound here before initData and initEvents call methods on them.
        ButterKnife.bind(activity);

        //弹出日期对话框
        timePickerDialog = new TimePickerDialog(activity);
    }

    @Override
    public void initData(Bundle bundle) {
        //设置状态栏颜色
        SysBarUtils.setSYsTemBarColor(activity, R.color.color_2282be);
        tvTitle.setText("筛选");

        // These statuses map to indexes 0 to 3: all, not started, in progress and ended.
        list.add("全部");
        list.add("未开始");
        list.add("进行中");
        list.add("已结束");
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, list);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spList.setAdapter(adapter);
    }

    /**
     * 接听传递过来的数据
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Missing keys make getString return null, so tvDept is cleared and trainDeptId becomes
        // null.
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            tvDept.setText(bundle.getString("dept_name"));
            setTrainDeptId(bundle.getString("dept_id"));
        }
    }

    @Override
    public void initEvents() {
        spList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                clickPosition = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        //筛选-跳转至列表
        btnFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The "type" key is added only for index 0; other statuses leave it out of the
                // result.
                if (clickPosition == 0) {//全部
                    bundle.putString("type", "");
                }
                bundle.putString("train_dept_id", trainDeptId);
                bundle.putString("train_name", getText(etName));
                // The dates are sent as the text currently shown, so a date that was never picked
                // sends whatever that view displays.
                bundle.putString("train_end_time", tvEndTime.getText().toString());
                bundle.putString("train_start_time", tvStartTime.getText().toString());
                // For example, selecting "in progress" at index 2 sends the string "2".
                bundle.putString("train_stay", clickPosition + "");
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @OnClick({R.id.ly_title_back, R.id.tv_start_time, R.id.tv_end_time, R.id.tv_dept})
    public void onClick(View view) {
        // Only the four ids bound in the ViewBinder reach this method; any other id falls through
        // with no effect.
        switch (view.getId()) {
            case R.id.ly_title_back:
                finish();
                break;
            case R.id.tv_start_time://开始时间
                // timeType must be set before the dialog opens, because positiveListener reads it
                // when the date is confirmed.
                timeType = 1;
                timePickerDialog.showDatePickerDialog();
                break;
            case R.id.tv_end_time://结束时间
                timeType = 2;
                timePickerDialog.showDatePickerDialog();
                break;
            case R.id.tv_dept://所属部门
                Bundle bundle = new Bundle();
                // This extra lets OrganizeActivity know the request comes from the training
                // filter.
                bundle.putString("activity_type", "type_train");
                startActivity(OrganizeActivity.class, bundle);
                break;
        }
    }

    @Override
    public void positiveListener() {
        switch (timeType) {
            case 1:
                // The year, month and day are joined with "-" without zero padding, so
                // single-digit values stay single digits.
                tvStartTime.setText(timePickerDialog.getYear() + "-" + timePickerDialog.getMonth() + "-" + timePickerDialog.getDay());
                break;
            case 2:
                tvEndTime.setText(timePickerDialog.getYear() + "-" + timePickerDialog.getMonth() + "-" + timePickerDialog.getDay());
                break;
        }
    }

    @Override
    public void negativeListener() {

    }
}
