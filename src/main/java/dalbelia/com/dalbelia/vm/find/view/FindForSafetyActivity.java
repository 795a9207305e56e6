/*
 * Runs a safety-knowledge search screen built the same way as the law search. A keyword from the
 * input or the history list is sent to FindModel.getKnowledgeByCategory. On success the callback
 * ends any pull animation, swaps the history list for the results and stores the keyword. Results
 * use a SafetyAdapter whose callbacks open LawDetailsOfficeActivity for a row or redraw the list
 * on failure. History lives in a greenDAO table capped at historyCount entries. Pull-down and
 * pull-up both repeat the query, and hasAnimation and isLoadMore select the finish call.
 */
package dalbelia.com.dalbelia.vm.find.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.adapter.SafetyAdapter;
import dalbelia.com.dalbelia.base.BaseActivity;
import dalbelia.com.dalbelia.constant.ConstantNotice;
import dalbelia.com.dalbelia.dao.GreenDaoHelper;
import dalbelia.com.dalbelia.dao.HistoryForSafety;
import dalbelia.com.dalbelia.dao.HistoryForSafetyDao;
import dalbelia.com.dalbelia.utils.BaseToast;
import dalbelia.com.dalbelia.utils.titlebar.SysBarUtils;
import dalbelia.com.dalbelia.vm.find.model.FindModel;
import dalbelia.com.dalbelia.vm.law.LawDetailsOfficeActivity;
import dalbelia.com.dalbelia.widget.PullToRefreshLayout;
import dalbelia.com.dalbelia.widget.PullableListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

/**
 * @Describe: 查找安全知识页面
 */
public class FindForSafetyActivity extends BaseActivity implements PullToRefreshLayout.OnRefreshListener{
    @BindView(R.id.et_find_input)
    EditText etFindInput;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.lv_find_history)
    ListView lvFindHistory;
    @BindView(R.id.pl_home_show)
    PullableListView plHomeShow;
    @BindView(R.id.rl_pull_to_layout)
    PullToRefreshLayout rlPullToLayout;
    @BindView(R.id.v_bar)
    View vBar;

    private FindModel findModel;
    private SafetyAdapter safetyAdapter;

    private HistoryForSafety historyForSafety;
    private List<HistoryForSafety> historyForSafetyList;

    private HistoryForSafetyDao historyForSafetyDao;
    /**
     * Cap on stored keywords; addHistory removes one row when this many are stored.
     */
    private int historyCount = 5;

    /**
     * pagerIndex stays 1 for every request; only pageSize grows on load-more.
     */
    private int pagerIndex = 1;
    private int pageSize = 16;

    /**
     * hasAnimation turns true at the first pull and is never reset, so before that no finish
     * animation is ended. isLoadMore tells the callback which animation is running.
     */
    private boolean hasAnimation = false;
    private boolean isLoadMore = true;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_find_for_safety);

    }

    @Override
    public void initBoot() {
        ButterKnife.bind(activity);

        findModel = new FindModel(activity, new FindModel.SearchInterface() {
            @Override
            public void success() {
                // The else pairs with the inner if, so when hasAnimation is false neither finish
                // call runs.
                if (hasAnimation)
                    if (isLoadMore)
                        rlPullToLayout.loadmoreFinish(PullToRefreshLayout.SUCCEED);
                    else
                        rlPullToLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
                lvFindHistory.setVisibility(View.GONE);
                rlPullToLayout.setVisibility(View.VISIBLE);
                // A fresh adapter over getSafeDataList is built on every success, and its
                // callbacks index that same list.
                safetyAdapter = new SafetyAdapter(activity, findModel.getSafeDataList());
                safetyAdapter.setSafetyAdapterInterface(new SafetyAdapter.SafetyAdapterInterface() {


                    @Override
                    public void onDown(int postion) {
                        Intent intent = new Intent(FindForSafetyActivity.this, LawDetailsOfficeActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("activity_type", 3);
                        bundle.putString("file_name", findModel.getSafeDataList().get(postion).getFileName());
                        bundle.putString("extend_name", "pdf");
                        bundle.putString("law_path", findModel.getSafeDataList().get(postion).getFilePath());
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }

                    @Override
                    public void failure() {
                        safetyAdapter.notifyDataSetChanged();
                    }
                });
                plHomeShow.setAdapter(safetyAdapter);

                // The keyword is stored before showHistory so the redrawn list and
                // historySafetyList include it.
                addHistory(getText(etFindInput));
                showHistory();
            }
        });

        GreenDaoHelper.initDatabase();
        historyForSafety = new HistoryForSafety();

        historyForSafetyDao = GreenDaoHelper.getDaoSession().getHistoryForSafetyDao();
        historyForSafetyList = new ArrayList<>();
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Relies on views bound in initBoot and shows saved history before the first search.
        SysBarUtils.setSYsTemBarColor(activity, vBar);
        showHistory();
    }

    @Override
    public void initEvents() {

        rlPullToLayout.setOnRefreshListener(this);
        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        etFindInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only the search action triggers a query; input that trims to empty shows a
                // toast. Returning false leaves the event unconsumed.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    if (etFindInput.getText().toString().trim().equals("")) {
                        BaseToast.showToast(activity, ConstantNotice.FIND_INPUT_KEYWORDS);
                    } else {
                        getData();
                    }
                }
                return false;
            }
        });

        lvFindHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // getData reads the query from the input, so the text is set first. position lines
                // up with historySafetyList because showHistory built the adapter from it.
                etFindInput.setText(historyForSafetyList.get(position).getHistorySafetyName());
                getData();
            }
        });
    }

    private void addHistory(final String text) {
        historyForSafety = new HistoryForSafety();
        historyForSafety.setHistorySafetyName(text);
        historyForSafetyList = historyForSafetyDao.loadAll();

        // A keyword already stored is skipped. Otherwise, if five are stored, the first row
        // loadAll returned is deleted before the insert, so the count stays at five.
        if (checkKeyWord(text))
            return;

        if (historyForSafetyList.size() >= historyCount) {
            historyForSafetyDao.deleteByKey(historyForSafetyList.get(0).getId());
        }
        historyForSafetyDao.insert(historyForSafety);
    }

    private boolean checkKeyWord(String historyKeywords) {
        historyForSafetyList = historyForSafetyDao.loadAll();
        boolean isIncludeWord = false;
        for (int i = 0; i < historyForSafetyList.size(); i++) {
            // Exact, case-sensitive comparison; every row is checked even after a match.
            if (historyKeywords.equals(historyForSafetyList.get(i).getHistorySafetyName())) {
                isIncludeWord = true;
            }
        }
        return isIncludeWord;
    }

    /**
     * 显示搜索历史
     */
    private void showHistory() {
        // Reloads from the database and replaces the adapter, keeping positions aligned with
        // historySafetyList.
        historyForSafetyList = historyForSafetyDao.loadAll();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < historyForSafetyList.size(); i++) {
            names.add(historyForSafetyList.get(i).getHistorySafetyName());
        }
        lvFindHistory.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, names));
    }

    private void getData() {
        findModel.getKnowledgeByCategory(getText(etFindInput),pagerIndex,pageSize);
    }

    @Override
    public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
        isLoadMore = false;
        hasAnimation = true;
        getData();
        // 5000 ms after the request starts, a delayed message calls refreshFinish with FAIL.
        new Handler() {
            @Override
            public void handleMessage(Message msg) {
                pullToRefreshLayout.refreshFinish(PullToRefreshLayout.FAIL);
            }
        }.sendEmptyMessageDelayed(0, 5000);
    }

    @Override
    public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
        isLoadMore = true;
        // Adds 16 rows per load-more from page 1, so the requests ask for 32, then 48 rows.
        pageSize += 16;
        getData();

        hasAnimation = true;
        // Same delayed 5000 ms message, ending the load-more animation with FAIL.
        new Handler() {
            @Override
            public void handleMessage(Message msg) {
                pullToRefreshLayout.loadmoreFinish(PullToRefreshLayout.FAIL);
            }
        }.sendEmptyMessageDelayed(0, 5000);
    }
}
