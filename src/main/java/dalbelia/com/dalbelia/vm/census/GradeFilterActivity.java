/*
 * Lets the user filter a grade list by a typed user name and a three-way spinner choice, then
 * returns both to the caller as a result Intent. initData fills the spinner from a fixed list. The
 * selection listener stores the chosen index in clickPosition, and the filter button turns that
 * index into the "type" extra. The back control finishes without setting a result.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class GradeFilterActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.ly_title_back)
    LinearLayout lyTitleBack;

    @BindView(R.id.et_name)
    EditText etName;

    @BindView(R.id.sp_list)
    Spinner spList;

    @BindView(R.id.btn_filter)
    Button btnFilter;

    /**
     * The order is fixed and matters: index 0 is "所有" (all), 1 is "是" and 2 is "否", and the filter
     * button sends these indexes as the type.
     */
    private List<String> list = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    /**
     * Starts at 0, the "all" entry, matching the spinner's first item.
     */
    private int clickPosition = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_grade_filter);
    }

    @Override
    public void initBoot() {
        ButterKnife.bind(activity);
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        SysBarUtils.setSYsTemBarColor(activity, R.color.color_2282be);
        tvTitle.setText("筛选");

        list.add("所有");
        list.add("是");
        list.add("否");

        // Uses the platform's stock spinner layouts for the closed view and for the drop-down
        // rows.
        adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, list);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spList.setAdapter(adapter);
    }

    @Override
    public void initEvents() {
        lyTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        spList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Only the index is kept; the text of the chosen item is never read.
                clickPosition = i;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        btnFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // Index 0 sends an empty type; any other index is sent as its number, so "是" gives
                // "1" and "否" gives "2".
                if (clickPosition == 0) {
                    bundle.putString("type", "");
                } else {
                    bundle.putString("type", clickPosition + "");
                }
                // The name is sent as typed, together with type, under the key user_name.
                bundle.putString("user_name", getText(etName));
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }
}
