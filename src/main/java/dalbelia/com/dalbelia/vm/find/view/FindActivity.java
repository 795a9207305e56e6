/*
 * Search screen with a keyword box, a list of recent keywords stored in the local database, and a
 * pull-to-refresh list of course results. The keyboard's search action or a tap on a history row
 * calls getData, which asks FindModel for results. FindModel's success callback hides the history,
 * shows the results with a new adapter over the model's list, and records the keyword. Pull-down
 * and pull-up both rerun the same search, pull-up with a larger page size. Tapping a result opens
 * course details or a web player, or the login screen when DataUtils.checkUser fails.
 */
package dalbelia.com.dalbelia.vm.find.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.adapter.HistoryAdapter;
import dalbelia.com.dalbelia.adapter.SearchResultAdapter;
import dalbelia.com.dalbelia.base.BaseActivity;
import dalbelia.com.dalbelia.constant.ConstantNotice;
import dalbelia.com.dalbelia.dao.GreenDaoHelper;
import dalbelia.com.dalbelia.dao.History;
import dalbelia.com.dalbelia.dao.HistoryDao;
import dalbelia.com.dalbelia.http.HttpConstant;
import dalbelia.com.dalbelia.utils.BaseToast;
import dalbelia.com.dalbelia.utils.DataUtils;
import dalbelia.com.dalbelia.utils.titlebar.SysBarUtils;
import dalbelia.com.dalbelia.vm.classify.ClassDetailsActivity;
import dalbelia.com.dalbelia.vm.classify.PlayWebActivity;
import dalbelia.com.dalbelia.vm.find.model.FindModel;
import dalbelia.com.dalbelia.vm.login.LoginActivity;
import dalbelia.com.dalbelia.widget.PullToRefreshLayout;
import dalbelia.com.dalbelia.widget.PullableListView;
import dalbelia.com.dalbelia.widget.PullableScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

public class FindActivity extends BaseActivity implements PullToRefreshLayout.OnRefreshListener {

    @BindView(R.id.et_find_input)
    EditText etFindInput;
    @BindView(R.id.lv_find_history)
    ListView lvFindHistory;
    @BindView(R.id.v_bar)
    View vBar;
    @BindView(R.id.sl_pull_scroll_view)
    PullableScrollView slPullScrollView;
    @BindView(R.id.pl_home_show)
    PullableListView plHomeShow;
    @BindView(R.id.rl_pull_to_layout)
    PullToRefreshLayout rlPullToLayout;

    private HistoryAdapter historyAdapter;
    private SearchResultAdapter resultAdapter;
    private History history;
    private HistoryDao historyDao;
    private List<History> histories;
    /**
     * Upper bound on stored keywords that addHistory keeps.
     */
    private int historyCount = 5;
    /**
     * Never changes, so every request asks for page 1.
     */
    private int pagerIndex = 1;
    /**
     * Load-more grows this instead of the page index, so each request fetches all rows so far from
     * the first page: 16, then 32, then 48.
     */
    private int pageSize = 16;
    private FindModel findModel;
    /**
     * False until the first pull, so a plain keyword search does not call a finish method on the
     * layout.
     */
    private boolean hasAnimation = false;
    /**
     * Chooses which gesture the success callback ends: load-more or refresh.
     */
    private boolean isLoadMore = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_find);
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initBoot() {
        // Views are bound here, so they stay null until initBoot has run.
        ButterKnife.bind(activity);
        findModel = new FindModel(activity, new FindModel.SearchInterface() {
            @Override
            public void success() {
                // Ends the pull gesture that triggered this search with SUCCEED; the 5-second
                // handlers end it with FAIL otherwise.
                if (hasAnimation) {
                    if (isLoadMore)
                        rlPullToLayout.loadmoreFinish(PullToRefreshLayout.SUCCEED);
                    else
                        rlPullToLayout.refreshFinish(PullToRefreshLayout.SUCCEED);
                }
                lvFindHistory.setVisibility(View.GONE);
                rlPullToLayout.setVisibility(View.VISIBLE);
                // A new adapter over the same model list is created on each success.
                resultAdapter = new SearchResultAdapter(activity, findModel.getListBeen());
                plHomeShow.setAdapter(resultAdapter);

                // Records the text in the box when the response arrives, which is the keyword that
                // was sent unless the user edited it meanwhile.
                addHistory(getText(etFindInput));
            }
        });


        // The database must be initialised before getDaoSession is asked for the DAO.
        GreenDaoHelper.initDatabase();
        history = new History();
        historyDao = GreenDaoHelper.getDaoSession().getHistoryDao();
        histories = new ArrayList<>();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        SysBarUtils.setSYsTemBarColor(activity, vBar);
        histories = historyDao.loadAll();
        // With no stored rows no adapter is set, and the history list stays empty.
        if (histories.size() > 0) {
            historyAdapter = new HistoryAdapter(activity, histories);
            historyAdapter.setHistoryDeleteInterface(new HistoryAdapter.HistoryDeleteInterface() {
                @Override
                public void delete(long id, int position) {
                    historyDao.deleteByKey(id);
                    // Reloads and reassigns histories so that item clicks index the same rows the
                    // new adapter shows.
                    historyAdapter = new HistoryAdapter(activity, histories = historyDao.loadAll());
                    lvFindHistory.setAdapter(historyAdapter);
                }
            });
            lvFindHistory.setAdapter(historyAdapter);
        }
    }

    @OnClick(R.id.tv_cancle)
    public void click(View view) {
        if (view.getId() == R.id.tv_cancle) {
            finish();
        }
    }

    @Override
    public void initEvents() {
        rlPullToLayout.setOnRefreshListener(this);

        etFindInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Blank or whitespace-only input shows a toast and sends nothing.
                    if (etFindInput.getText().toString().trim().equals("")) {
                        BaseToast.showToast(activity, ConstantNotice.FIND_INPUT_KEYWORDS);
                    } else {
                        getData();
                    }
                }
                // Returning false leaves the editor's default handling of the action in place.
                return false;
            }
        });

        lvFindHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Setting the text first makes getData send this stored keyword.
                etFindInput.setText(histories.get(position).getHistoryName());
                getData();
            }
        });

        plHomeShow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (DataUtils.checkUser()) {
                    Bundle bundle = new Bundle();
                    // A missing externalId or dataSources opens the native details screen; only a
                    // course with both opens the web player.
                    if (TextUtils.isEmpty(findModel.getListBeen().get(position).getExternalId()) || TextUtils.isEmpty(findModel.getListBeen().get(position).getDataSources())) {
                        bundle.putString("front_img", "http://file.learnhub.example" + findModel.getListBeen().get(position).getFrontImg());
                        bundle.putInt("course_id", findModel.getListBeen().get(position).getCourseId());
                        startActivity(ClassDetailsActivity.class,bundle);
                    } else {
                        // The query carries source 1, the course id, relationId 0, an empty
                        // relationName, and the domain, codon and uid from DataUtils; for course
                        // 12 it starts "?source=1&courseId=12&relationId=0&relationName=&domain=".
                        String params ="?source=1&courseId=" + findModel.getListBeen().get(position).getCourseId() + "&relationId=0&relationName=&domain=" + DataUtils.getDomain() + "&codon=" + DataUtils.getMD5() + "&uid=" + DataUtils.getUid();
                        bundle.putString("question_url", HttpConstant.PLAY_WEB + params);
                        startActivity(PlayWebActivity.class,bundle);
                    }
                } else {
                    startActivity(LoginActivity.class);
                }
            }
        });
    }

    /**
     * Skips keywords already stored. When five or more are stored, it deletes the first row
     * loadAll returned before inserting; for example, five stored plus a new keyword still leaves
     * five.
     */
    private void addHistory(String keyWord) {
        history = new History();
        history.setHistoryName(keyWord);

        histories = historyDao.loadAll();

        if (checkKeyWord(keyWord))
            return;

        if (histories.size() >= historyCount) {
            historyDao.deleteByKey(histories.get(0).getId());
        }
        historyDao.insert(history);
    }

    /**
     * Exact, case-sensitive match against every stored name. The loop does not stop early, but the
     * result is the same.
     */
    private boolean checkKeyWord(String keyWord) {
        histories = historyDao.loadAll();
        boolean isTrue = false;
        for (int i = 0; i < histories.size(); i++) {
            if (keyWord.equals(histories.get(i).getHistoryName())) {
                isTrue = true;
            }
        }
        return isTrue;
    }

    /**
     * Always requests page 1 with the current, possibly grown, page size.
     */
    private void getData() {
        findModel.search(etFindInput.getText().toString().trim(), pagerIndex, pageSize);
    }

    @Override
    public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
        isLoadMore = false;
        hasAnimation = true;
        getData();
        // A fallback that ends the refresh with FAIL after 5 seconds; it fires whether or not the
        // search has already returned.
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
        // Grows the request from, for example, 16 to 32 rows rather than fetching a next page.
        pageSize += 16;
        getData();
        hasAnimation = true;
        // The same 5-second fallback as in onRefresh, ending the load-more gesture with FAIL.
        new Handler() {
            @Override
            public void handleMessage(Message msg) {
                pullToRefreshLayout.loadmoreFinish(PullToRefreshLayout.FAIL);
            }
        }.sendEmptyMessageDelayed(0, 5000);

    }
}
