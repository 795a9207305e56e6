/*
 * Lets the user narrow a class list by a typed class name and an optional sub-company, then
 * returns both to the caller as a result Intent. initBoot binds the views and creates a
 * CensusModel. initViews inflates the popup content, including the company list view and its "all"
 * row. initData asks the model for sub-companies, and the model's callback fills the popup list
 * when they arrive. The index of the chosen company is kept in clickPosition, which the list, the
 * "all" row and the filter button all read or write, with -1 meaning no company chosen.
 */
package dalbelia.com.dalbelia.vm.census;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.adapter.ClassFilterAdapter;
import dalbelia.com.dalbelia.base.BaseActivity;
import dalbelia.com.dalbelia.http.entity.SubCompanysResp;
import dalbelia.com.dalbelia.utils.titlebar.SysBarUtils;
import dalbelia.com.dalbelia.widget.PopShowUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class FilterActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.ly_title_back)
    LinearLayout lyTitleBack;

    @BindView(R.id.et_class_name)
    EditText etClassName;

    @BindView(R.id.rl_sp_list)
    RelativeLayout rlSpList;

    @BindView(R.id.btn_filter)
    Button btnFilter;

    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;


    private List<String> list;

    /**
     * Root of the popup content, inflated once in initPopWindow and handed to PopShowUtils every
     * time the selector is tapped.
     */
    private View view;

    /**
     * Assigned only when rlSpList is tapped; the list-item and "all" handlers dismiss it, and they
     * run only from inside the shown popup.
     */
    private PopupWindow popupWindow;
    private ClassFilterAdapter classFilterAdapter;
    private TextView tvAll;
    private ListView lvClassShow;
    private CensusModel censusModel;

    /**
     * Index into censusModel.getCompanyData() of the chosen company; -1 is both the start value
     * and the "all" choice.
     */
    private int clickPosition = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_fliter);
    }

    @Override
    public void initBoot() {
        ButterKnife.bind(activity);
        list = new ArrayList<>();
        // The callback builds a fresh adapter each time company data arrives and uses lvClassShow,
        // so initPopWindow must already have set that field by then.
        censusModel = new CensusModel(activity, new CensusModel.ReportInterface() {
            @Override
            public void reportData() {
                classFilterAdapter = new ClassFilterAdapter(activity, censusModel.getCompanyData());
                lvClassShow.setAdapter(classFilterAdapter);
            }
        });
    }

    @Override
    public void initViews() {
        initPopWindow();

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        SysBarUtils.setSYsTemBarColor(activity, R.color.color_2282be);
        tvTitle.setText(R.string.infilter);

        // Starts the fetch; the popup list stays empty until reportData runs.
        censusModel.getSubCompanys();
    }

    @Override
    public void initEvents() {
        rlSpList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //点击时显示
                popupWindow = PopShowUtils.showPopwindow(FilterActivity.this.view, activity.getWindow());
            }
        });

        //班级列表点击
        lvClassShow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // i indexes the same list the adapter was built from, so the filter button can
                // later use it to look up the company id.
                clickPosition = i;
                tvCompanyName.setText(censusModel.getCompanyData().get(i).getName());
                popupWindow.dismiss();
            }
        });
        //筛选按钮
        btnFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("class_name", getText(etClassName));
                // For example, if nothing was picked or "all" was tapped, company_id is ""; if
                // position 2 was picked, it is the third company's id as a string.
                if (clickPosition == -1) {
                    bundle.putString("company_id", "");
                } else {
                    bundle.putString("company_id", censusModel.getCompanyData().get(clickPosition).getId() + "");
                }
                intent.putExtras(bundle);
                // The caller receives extras class_name and company_id only through this OK
                // result; the back button finishes without setting one.
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        //点击全部
        tvAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resets the choice so the filter button sends an empty company_id.
                clickPosition = -1;
                tvCompanyName.setText(R.string.all);
                popupWindow.dismiss();
            }
        });
        //返回
        lyTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }


    //初始化window
    private void initPopWindow() {
        // Inflated without a parent because the view becomes popup content rather than part of
        // this layout.
        view = LayoutInflater.from(activity).inflate(R.layout.pop_show_select_list, null);
        tvAll = view.findViewById(R.id.tv_all);
        lvClassShow = view.findViewById(R.id.lv_class_show);

    }
}
