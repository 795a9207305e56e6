/*
 * Lists top-level departments and opens DeptListActivity for the tapped one. initBoot binds the
 * views and creates the ManageModel, whose deptData callback puts an OrganizeAdapter over the
 * loaded list. initData reads activity_type, then requests the list with an empty department id
 * and type "1". The item click builds a Bundle with the row's dept_id and an activity_type that
 * carries the training flow on to DeptListActivity.
 */
package dalbelia.com.dalbelia.vm.manage;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.adapter.OrganizeAdapter;
import dalbelia.com.dalbelia.base.BaseActivity;
import dalbelia.com.dalbelia.utils.DataUtils;
import dalbelia.com.dalbelia.utils.titlebar.SysBarUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * 功能：组织架构
 */
public class OrganizeActivity extends BaseActivity {
    //顶部栏
    @BindView(R.id.ly_title_back)
    LinearLayout lyTitleBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    //菜单列表
    @BindView(R.id.lv_organize_menu)
    ListView lvOrganizeMenu;
    //菜单适配器
    private OrganizeAdapter organizeAdapter;

    //流程控制
    private ManageModel manageModel;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_organize);
    }

    @Override
    public void initBoot() {
        ButterKnife.bind(activity);
        manageModel=new ManageModel(activity, new ManageModel.ManageInterface() {
            @Override
            public void deptData() {
                // Unlike DeptListActivity, the adapter is set even when the list is empty.
                organizeAdapter=new OrganizeAdapter(activity,manageModel.getDeptListData());
                lvOrganizeMenu.setAdapter(organizeAdapter);
            }
        });
    }

    @Override
    public void initViews() {

    }
    /**
     * Set in initData before any row can be tapped. 1 marks the training flow.
     */
    private int startType=0;
    @Override
    public void initData(Bundle savedInstanceState) {
        SysBarUtils.setSYsTemBarColor(activity, R.color.color_2282be);
        tvTitle.setText(R.string.organize_title);
        if (savedInstanceState!=null){
            String str=savedInstanceState.getString("activity_type");
            // Calling equals on the literal means a missing activity_type (null) does not throw.
            // It just leaves startType at 0.
            if ("type_train".equals(str)){
                startType=1;
            }
        }
        manageModel.userDeptList("", DataUtils.getTid()+"",DataUtils.getSubCompanyId() +"","1");
    }
    @Override
    public void initEvents() {
        lyTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        lvOrganizeMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int po, long l) {
                // Both branches pass the row's dept_id and differ only in activity_type:
                // type_train versus "2". DeptListActivity turns these into startType 1 or 0.
                if (startType==1){
                    Bundle bundle=new Bundle();
                    bundle.putString("activity_type","type_train");
                    bundle.putString("dept_id",manageModel.getDeptListData().get(po).getId());
                    startActivity(DeptListActivity.class,bundle);
                }else {
                    Bundle bundle=new Bundle();
                    bundle.putString("dept_id",manageModel.getDeptListData().get(po).getId());
                    bundle.putString("activity_type","2");
                    startActivity(DeptListActivity.class,bundle);
                }
            }
        });
    }
}
