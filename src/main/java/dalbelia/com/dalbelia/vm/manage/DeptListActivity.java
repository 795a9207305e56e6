/*
 * Shows the departments under one department and opens the next screen for a tapped row. initData
 * reads dept_id and activity_type from the Bundle it receives and asks ManageModel for the list.
 * When the model calls deptData, a DeptInfoAdapter is set on lvDept if the list is non-empty. The
 * adapter's item callback sends the tapped department's id and name to TrainFilterActivity when
 * startType is 1, or to DeptPeopleActivity otherwise.
 */
package dalbelia.com.dalbelia.vm.manage;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.adapter.DeptInfoAdapter;
import dalbelia.com.dalbelia.base.BaseActivity;
import dalbelia.com.dalbelia.utils.DataUtils;
import dalbelia.com.dalbelia.utils.titlebar.SysBarUtils;
import dalbelia.com.dalbelia.vm.census.TrainFilterActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：部门列表
 */

public class DeptListActivity extends BaseActivity {
    //顶部栏
    @BindView(R.id.ly_title_back)
    LinearLayout lyTitleBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    //listView集合
    @BindView(R.id.lv_dept)
    ListView lvDept;
    //部门名称集合
    private List<String> names;
    //部门id
    private List<String> ids;
    //部门id
    private String id;
    //部门列表适配器
    private DeptInfoAdapter deptInfoAdapter;
    //流程控制
    private ManageModel manageModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_dept_list);
    }

    @Override
    public void initBoot() {
        ButterKnife.bind(activity);
        //部门名称数组
        names = new ArrayList<>();
        //部门id数组
        ids = new ArrayList<>();
        manageModel = new ManageModel(activity, new ManageModel.ManageInterface() {
            @Override
            public void deptData() {
                // An empty list leaves lvDept without a new adapter, so on a first load no rows
                // appear.
                if (manageModel.getDeptListData().size() > 0) {
                    deptInfoAdapter = new DeptInfoAdapter(activity, manageModel.getDeptListData(), new DeptInfoAdapter.TextInterface() {
                        @Override
                        public void item(int po) {
                            Bundle bundle = new Bundle();
                            bundle.putString("dept_id", manageModel.getDeptListData().get(po).getId());
                            bundle.putString("dept_name", manageModel.getDeptListData().get(po).getName());
                            // startType is read when a row is tapped, not when the adapter is
                            // built, so the value set in initData still applies.
                            if (startType==1){
                                startActivity(TrainFilterActivity.class, bundle);
                            }else {
                                startActivity(DeptPeopleActivity.class, bundle);
                            }
                        }
                    });
                    lvDept.setAdapter(deptInfoAdapter);
                }
            }
        });
    }

    @Override
    public void initViews() {

    }

    /**
     * 0 is the default flow. initData sets it to 1 only when activity_type equals type_train.
     */
    private int startType = 0;

    @Override
    public void initData(Bundle savedInstanceState) {
        SysBarUtils.setSYsTemBarColor(activity, R.color.color_2282be);
        tvTitle.setText(R.string.organize_title);
        id = savedInstanceState.getString("dept_id");
        // The fourth argument is "2" here, while OrganizeActivity asks for the top level with an
        // empty id and "1".
        manageModel.userDeptList(id, DataUtils.getTid() + "",DataUtils.getSubCompanyId() +"","2");
        if (savedInstanceState != null) {
            String str = savedInstanceState.getString("activity_type");
            // Only the exact string type_train switches rows to the training filter.
            // OrganizeActivity sends "2" otherwise, which keeps startType at 0.
            if (str.equals("type_train")) {
                startType = 1;
            }
        }
    }

    @Override
    public void initEvents() {
        lyTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
