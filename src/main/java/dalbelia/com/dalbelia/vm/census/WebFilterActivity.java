/*
 * Lets the user pick a learning-progress filter from a three-entry spinner and hands the choice
 * back to the screen that started it. initData fills the spinner with all, in progress and
 * completed. The selection listener records the chosen position, and the filter button returns it
 * under "learn_process" with RESULT_OK before closing.
 */
package dalbelia.com.dalbelia.vm.census;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.base.BaseActivity;
import dalbelia.com.dalbelia.utils.titlebar.SysBarUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

/**
 * 筛选学习进度
 */
public class WebFilterActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ly_title_back)
    LinearLayout lyTitleBack;
    @BindView(R.id.sp_list)
    Spinner spList;
    @BindView(R.id.btn_filter)
    Button btnFilter;


    private List<String> list = new ArrayList<>();
    private ArrayAdapter<String> adapter;


    /**
     * Position of the spinner's current choice; it stays 0 (all) until the listener reports
     * another.
     */
    private int clickPosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_web_filter);
    }

    @Override
    public void initBoot() {
        // Binds the @BindView fields that initData and initEvents use.
        ButterKnife.bind(activity);
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        SysBarUtils.setSYsTemBarColor(activity, R.color.color_2282be);
        tvTitle.setText("筛选");

        // The order matters, because positions 0, 1 and 2 are what the filter button sends back.
        list.add("全部");
        list.add("进行中");
        list.add("已完成");

        adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, list);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spList.setAdapter(adapter);
    }

    @Override
    public void initEvents() {
        lyTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        spList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                clickPosition = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        btnFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // Position 0 sends an empty string, and the others send the position as text, so
                // "in progress" returns "1" and "completed" returns "2".
                if (clickPosition == 0) {
                    bundle.putString("learn_process", "");
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    bundle.putString("learn_process", clickPosition + "");
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                    finish();
                }


            }
        });
    }
}
