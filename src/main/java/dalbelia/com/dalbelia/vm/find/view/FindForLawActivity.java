/*
 * Runs a law search screen. A keyword typed into the input, or tapped in the history list, goes to
 * FindModel. On success the model's callback hides the history list, shows the pull-to-refresh
 * results with a new LawChooseAdapter and records the keyword. History is kept in a greenDAO table
 * capped at historyCount entries, and keywords already stored are skipped. Pull-down and pull-up
 * re-run the same query, and hasAnimation and isLoadMore tell the callback which animation to end.
 * Tapping a result opens LawDetailsOfficeActivity for that file.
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
import dalbelia.com.dalbelia.adapter.LawChooseAdapter;
import dalbelia.com.dalbelia.base.BaseActivity;
import dalbelia.com.dalbelia.constant.ConstantNotice;
import dalbelia.com.dalbelia.dao.GreenDaoHelper;
import dalbelia.com.dalbelia.dao.HistoryForLaw;
import dalbelia.com.dalbelia.dao.HistoryForLawDao;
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
 * @Describe: 查找法律页面
 */
public class FindForLawActivity extends BaseActivity implements PullToRefreshLayout.OnRefreshListener{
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
    private LawChooseAdapter lawChooseAdapter;

    private HistoryForLaw historyForLaw;
    private List<HistoryForLaw> historyForLaws;
    /**
     * Cap on stored keywords; addHistory deletes one entry once this many exist.
     */
    private int historyCount = 5;

    private HistoryForLawDao historyForLawDao;

    /**
     * pagerIndex never changes, so every request asks for page 1; load-more grows pageSize
     * instead.
     */
    private int pagerIndex = 1;
    private int pageSize = 16;

    /**
     * hasAnimation stays false until the first pull gesture, so keyboard and history searches
     * never call the layout's finish methods, and nothing clears it again. isLoadMore chooses
     * loadmoreFinish over refreshFinish.
     */
    private boolean hasAnimation = false;
    private boolean isLoadMore = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_find_for_law);
    }

    @Override
    public void initBoot() {
        ButterKnife.bind(activity);
        findModel = new FindModel(activity, new FindModel.SearchInterface() {
            @Override
            public void success() {
                if (hasAnimation) {
                    if (isLoadMore)
                        rlPullToLayout.loadmoreFinish(PullToRefreshLayout.SUCCEED);
                    else
                        rlPullToLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
                }
                lvFindHistory.setVisibility(View.GONE);
                rlPullToLayout.setVisibility(View.VISIBLE);
                // The adapter is rebuilt on every success over getPoliciesDataList, the same list
                // the result click handler indexes by position.
                lawChooseAdapter = new LawChooseAdapter(activity, findModel.getPoliciesDataList());

                plHomeShow.setAdapter(lawChooseAdapter);

                // addHistory must run before showHistory so the redrawn list, and historyForLaws,
                // include the keyword just inserted.
                addHistory(getText(etFindInput));
                showHistory();
            }
        });

        GreenDaoHelper.initDatabase();
        historyForLaw = new HistoryForLaw();


        historyForLawDao = GreenDaoHelper.getDaoSession().getHistoryForLawDao();

        historyForLaws = new ArrayList<>();



    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Uses views bound in initBoot, so initBoot has to run first; the stored history is shown
        // before any search.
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
                // Only the search action is handled; blank or whitespace-only input gets a toast
                // instead of a query. Returning false leaves the event unconsumed.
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
        plHomeShow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(FindForLawActivity.this, LawDetailsOfficeActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("activity_type", 3);
                // Position i indexes the model's result list directly; activity_type 3 and the pdf
                // extension are fixed values.
                bundle.putString("file_name", findModel.getPoliciesDataList().get(i).getFileName());
                bundle.putString("extend_name", "pdf");
                bundle.putString("law_path", findModel.getPoliciesDataList().get(i).getFilePath());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        lvFindHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The text is set first because getData reads the query from the input. Positions
                // match historyForLaws because showHistory built the adapter from that list.
                etFindInput.setText(historyForLaws.get(position).getHistoryLawName());
                getData();
            }
        });
    }

    /**
     * 添加搜索历史
     * @param text
     */
    private void addHistory(final String text) {
        historyForLaw = new HistoryForLaw();
        historyForLaw.setHistoryLawName(text);
        historyForLaws = historyForLawDao.loadAll();

        // A keyword already stored is neither re-added nor moved. Otherwise, with a to e stored
        // and f searched, the first row from loadAll (a) is deleted and f inserted, which keeps
        // five entries.
        if (checkKeyWord(text))
            return;

        if (historyForLaws.size() >= historyCount) {
            historyForLawDao.deleteByKey(historyForLaws.get(0).getId());
        }
        historyForLawDao.insert(historyForLaw);
    }

    /**
     * 检查搜索历史中是否已存在该关键词
     * @param historyKeywords
     * @return
     */
    private boolean checkKeyWord(String historyKeywords) {
        historyForLaws = historyForLawDao.loadAll();
        boolean isIncludeWord = false;
        for (int i = 0; i < historyForLaws.size(); i++) {
            // Exact, case-sensitive match; the loop scans the whole list rather than stopping at
            // the first hit.
            if (historyKeywords.equals(historyForLaws.get(i).getHistoryLawName())) {
                isIncludeWord = true;
            }
        }
        return isIncludeWord;
    }

    /**
     * 显示搜索历史
     */
    private void showHistory() {
        // Reloads from the database and replaces the adapter, keeping rows aligned with
        // historyForLaws.
        historyForLaws = historyForLawDao.loadAll();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < historyForLaws.size(); i++) {
            names.add(historyForLaws.get(i).getHistoryLawName());
        }
        lvFindHistory.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, names));
    }

    private void getData() {
        findModel.getPoliciesCategorys(getText(etFindInput), pagerIndex, pageSize);
    }

    @Override
    public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
        isLoadMore = false;
        hasAnimation = true;
        getData();
        // Posts a message that calls refreshFinish with FAIL 5000 ms after the request starts.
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
        // Load-more re-fetches from page 1 with a bigger page. The first asks for 32 rows, the
        // next for 48.
        pageSize += 16;
        getData();

        hasAnimation = true;
        new Handler() {
            @Override
            public void handleMessage(Message msg) {
                pullToRefreshLayout.loadmoreFinish(PullToRefreshLayout.FAIL);
            }
        }.sendEmptyMessageDelayed(0, 5000);
    }
}
