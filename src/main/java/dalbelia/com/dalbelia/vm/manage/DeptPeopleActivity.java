/*
 * Shows the people of one department page by page, with keyword search, and opens screens to add a
 * person or to view one person's role. initBoot binds the views and creates a ManageModel whose
 * callback merges each fetched page into deptPeopleList. initData reads the department from the
 * bundle and loads page 1, and initEvents wires up search, paging and navigation. Every load goes
 * through getData; the isSearch, isLoadMore and hasAnimation flags are set before a request and
 * tell the callback whether to replace or append rows and which pull animation to end.
 */
package dalbelia.com.dalbelia.vm.manage;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.adapter.DeptPeopleAdapter;
import dalbelia.com.dalbelia.base.BaseActivity;
import dalbelia.com.dalbelia.http.entity.UserListResp;
import dalbelia.com.dalbelia.utils.DataUtils;
import dalbelia.com.dalbelia.utils.titlebar.SysBarUtils;
import dalbelia.com.dalbelia.widget.PullToRefreshLayout;
import dalbelia.com.dalbelia.widget.PullableListView;
import dalbelia.com.dalbelia.widget.PullableScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class DeptPeopleActivity extends BaseActivity implements PullToRefreshLayout.OnRefreshListener{
    @BindView(R.id.v_bar)
    View vBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_title_more)
    ImageView ivTitleMore;
    @BindView(R.id.rl_title_more)
    RelativeLayout rlTitleMore;
    @BindView(R.id.ly_title_back)
    LinearLayout lyTitleBack;
    @BindView(R.id.et_dept_people_input)
    EditText etDeptPeopleInput;
    @BindView(R.id.pv_dept_people)
    PullableListView pvDeptPeople;
    @BindView(R.id.sl_dept_people)
    PullableScrollView slDeptPeople;
    @BindView(R.id.rl_dept_people)
    PullToRefreshLayout rlDeptPeople;

    private int page = 1;   // 分页，开始
    private int pageSize = 16;  // 分页，每页16条数据
    private ManageModel manageModel;
    private List<UserListResp.RowsBean> deptPeopleList;
    private DeptPeopleAdapter deptPeopleAdapter;
    /**
     * Becomes true on the first load-more and then stays true, so the initial load and searches
     * made before it end no animation.
     */
    private boolean hasAnimation = false;
    private boolean isLoadMore = true;
    private String keyWords="";
    /**
     * Set by a search so that the next callback clears the accumulated rows before adding the new
     * page; the callback resets it.
     */
    private boolean isSearch = false;

    private int deptId;
    private String deptName;

    public void setDeptName(String deptName) {
        this.deptName = deptName;
    }

    public void setKeyWords(String keyWords) {
        this.keyWords = keyWords;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_dept_people);
    }

    @Override
    public void initBoot() {
        ButterKnife.bind(activity);
        deptPeopleList = new ArrayList<>();
        manageModel = new ManageModel(activity, new ManageModel.DeptPeopleInterface() {
            @Override
            public void deptPeople() {
                // The pull animation ends before the rows are merged, and isLoadMore chooses
                // between ending a load-more and ending a refresh.
                if (hasAnimation){
                    if (isLoadMore){
                        rlDeptPeople.loadmoreFinish(PullToRefreshLayout.SUCCEED);
                    }else {
                        rlDeptPeople.refreshFinish(PullToRefreshLayout.SUCCEED);
                    }
                }
                // Search results replace the list: for example, after two pages (32 rows) a search
                // clears them and shows only page 1 of the matches. Other pages are appended,
                // because the model holds only the latest page.
                if (isSearch){
                    deptPeopleList.clear();
                    isSearch = false;
                }
                deptPeopleList.addAll(manageModel.getDeptPeopleRows());
                // The adapter is built once, over deptPeopleList itself, so later changes to that
                // list need only notifyDataSetChanged.
                if (deptPeopleAdapter == null) {
                    deptPeopleAdapter = new DeptPeopleAdapter(activity,deptPeopleList);
                    pvDeptPeople.setAdapter(deptPeopleAdapter);
                } else {
                    deptPeopleAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        SysBarUtils.setSYsTemBarColor(activity, vBar);
        tvTitle.setText(savedInstanceState.getString("dept_name"));
        setDeptName(savedInstanceState.getString("dept_name"));
        ivTitleMore.setVisibility(View.VISIBLE);
        ivTitleMore.setImageResource(R.mipmap.rygl_add);

        // dept_id arrives as a string; Integer.valueOf throws NumberFormatException if it is
        // missing or not numeric.
        deptId = Integer.valueOf(savedInstanceState.getString("dept_id"));
        getData();
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initEvents() {
        // Pull-down is turned off, so pull-up load-more, handled in onLoadMore, is the paging
        // path.
        rlDeptPeople.setCanPullDown(false);
        rlDeptPeople.setOnRefreshListener(this);
        // 搜索
        etDeptPeopleInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A search restarts at page 1 with the trimmed text as keyWords; returning false
                // leaves the editor's default handling of the action in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    isSearch = true;
                    setKeyWords(etDeptPeopleInput.getText().toString().trim());
                    page = 1;
                    getData();
                }
                return false;
            }
        });

        lyTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rlTitleMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("dept_name", deptName);
                // AddPeopleActivity receives the department id as a string, in the same form
                // initData read it.
                bundle.putString("dept_id", deptId+"");
                startActivity(AddPeopleActivity.class, bundle);
            }
        });
        // 跳转到角色详情
        pvDeptPeople.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // position indexes deptPeopleList directly, which lines up with the adapter
                // because both use the same list.
                bundle.putString("user_name", deptPeopleList.get(position).getUserName());
                startActivity(RoleActivity.class, bundle);
            }
        });
    }

    @Override
    public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
        // Sets isLoadMore to false, so a callback arriving after load-more has started would end a
        // refresh animation; no data is requested here.
        isLoadMore = false;
        pullToRefreshLayout.loadmoreFinish(PullToRefreshLayout.SUCCEED);
        new Handler() {
            @Override
            public void handleMessage(Message msg) {
                pullToRefreshLayout.loadmoreFinish(PullToRefreshLayout.FAIL);
            }
        }.sendEmptyMessageDelayed(0, 5000);
    }

    // 加载更多
    @Override
    public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
        isLoadMore = true;
        // Asks for the next page: for example, after page 1 (rows 1 to 16) this requests page 2,
        // and the callback appends rows 17 to 32.
        page = page + 1;
        getData();
        hasAnimation =true;
        // A delayed message ends the load-more with FAIL after 5000 ms.
        new Handler() {
            @Override
            public void handleMessage(Message msg) {
                pullToRefreshLayout.loadmoreFinish(PullToRefreshLayout.FAIL);
            }
        }.sendEmptyMessageDelayed(0, 5000);
    }

    // 网络请求
    public void getData(){
        // Tenant and sub-company values come from DataUtils; deptId, page, pageSize and keyWords
        // are read from the activity's current state, so callers must set them before calling.
        manageModel.userList(DataUtils.getTid(), DataUtils.getSubCompanyId(), DataUtils.getIsSubCompany(),
                deptId, page, pageSize, keyWords);
    }
}
