/*
 * Shows a paged, searchable list of competitions. Refresh, load-more and search all change the
 * shared `page` and `megagameName` fields and then call `getMegaList`. That method posts the page
 * number and name filter to the server. A successful page 1 replaces `dataList`, and later pages
 * append to it. The adapter is created once over `dataList` and only notified after that, and an
 * item tap opens ScActivity with the tapped entry's id.
 */
package dalbelia.com.dalbelia.vm.more.competition;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.adapter.CompetitionListAdapter;
import dalbelia.com.dalbelia.base.CommonActivity;
import dalbelia.com.dalbelia.http.entity.MegaListResp;
import dalbelia.com.dalbelia.http.ok.CallBackUtil;
import dalbelia.com.dalbelia.http.ok.OkhttpUtil;
import dalbelia.com.dalbelia.utils.DataUtils;
import dalbelia.com.dalbelia.utils.rbar.RxBarTool;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.trinea.android.common.util.JsonUtils;

import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;

import io.vov.vitamio.utils.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class CompetitionListActivity extends CommonActivity {

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.lv_competition)
    ListView lvCompetition;
    @BindView(R.id.pull_to_layout)
    PullToRefreshLayout pullToLayout;
    private CompetitionListAdapter competitionListAdapter;
    /**
     * The adapter holds this same list instance, so it is only cleared and appended, never
     * reassigned, which keeps `notifyDataSetChanged` and the item click in step.
     */
    private List<MegaListResp.DataBean> dataList = new ArrayList<>();//所有数据的集合。

    /**
     * An empty string is sent when no search term is active.
     */
    String megagameName = "";//模糊查询传入的比赛名
    /**
     * The 1-based number of the last page requested. load-more raises it before asking for that
     * page.
     */
    int page = 1;//请求服务器用的

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_competition_list);
        // Binding must follow `setContentView`, because the views are looked up in the content
        // just set.
        ButterKnife.bind(this);
        RxBarTool.highApiEffects(activity);
    }

    @Override
    public void initBoot() {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The first load asks for page 1 with an empty name filter.
        getMegaList(page, megagameName);
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initEvents() {

        pullToLayout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                page = 1;//初始页
                getMegaList(page, megagameName);
                // The refresh indicator closes after a fixed 2 seconds, independent of when or
                // whether the response arrives.
                new Handler().postDelayed(() -> pullToLayout.finishRefresh(), 2000);
            }

            @Override
            public void loadMore() {
                // The page is raised before the request, and `onFailure` rolls it back if this is
                // still the current page.
                page++;//加载页码
                getMegaList(page, megagameName);
                new Handler().postDelayed(() -> pullToLayout.finishLoadMore(), 2000);
            }
        });

        lvCompetition.setOnItemClickListener((adapterView, view, i, l) -> {
            //比赛详情界面
            Bundle bundle = new Bundle();
            // The numeric id is turned into a string by concatenation before being passed on.
            bundle.putString("id", "" + dataList.get(i).getId());
            startActivity(ScActivity.class, bundle);
        });

        tvCancel.setOnClickListener(view -> finish());

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the keyboard's search action starts a query. Both branches restart from
                // page 1, so `onResponse` clears the old results.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //输入法的搜索键被按下时进行搜索
                    //点击搜索按钮后，数据重新置空，页码为1
                    if (etSearch.getText().toString().trim().equals("")) {
                        page = 1;
                        megagameName = "";
                        getMegaList(page, megagameName);
                    } else {
                        page = 1;
                        megagameName = etSearch.getText().toString();
                        getMegaList(page, megagameName);
                    }
                }

                // Returning false leaves the editor's default handling of the action in place.
                return false;
            }
        });
    }

    /**
     * 比赛列表获取
     */
    public void getMegaList(int page, String megagameName) {
        // The form fields sent are domain, codon, uid, name filter and page. The page size is
        // fixed at 6.
        Map<String, String> map = new HashMap<>();
        map.put("domain", DataUtils.getDomain());
        map.put("codon", DataUtils.getMD5());
        map.put("uid", "" + DataUtils.getUid());
        map.put("megagameName", megagameName);
        map.put("page", "" + page);
        map.put("pageSize", "6");
        // The loading dialog is shown for each request and dismissed at the start of both
        // callbacks.
        httpLoadingDialog.show();
        OkhttpUtil.okHttpPost("http://training-platform.example/appMega/getMegaList.action", map, new CallBackUtil.CallBackString() {
            @Override
            public void onFailure(Call call, Exception e) {
                httpLoadingDialog.dismiss();
                showToast("网络请求失败，请稍后重试");
                // The parameter `page` shadows the field, hence the qualified name. Example:
                // load-more sets the field to 3, the request for 3 fails, and the field drops back
                // to 2. If a refresh has meanwhile set it to 1, the values differ and it is left
                // alone.
                if (page > 1 && CompetitionListActivity.this.page == page) {
                    CompetitionListActivity.this.page = page - 1;
                }
            }

            @Override
            public void onResponse(String response) {
                Log.e("知识竞赛------>", response);
                httpLoadingDialog.dismiss();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    String msg = jsonObject.optString("msg");
                    // Only `result` 1 is treated as success. Any other value shows the server's
                    // `msg` and leaves the list unchanged.
                    if (jsonObject.optInt("result") == 1) {
                        MegaListResp megaListResp = JsonUtils.parseObject(response, MegaListResp.class);

                        // This tests the requested page, not the field, so a late reply for page 1
                        // still replaces the list.
                        if (page == 1) {
                            dataList.clear();
                        }
                        dataList.addAll(megaListResp.getData());

                        // The adapter is created lazily on the first successful response and
                        // reused after that.
                        if (competitionListAdapter == null) {
                            competitionListAdapter = new CompetitionListAdapter(activity, dataList);
                            lvCompetition.setAdapter(competitionListAdapter);
                        } else {
                            competitionListAdapter.notifyDataSetChanged();
                        }

                    } else {
                        showToast(msg);
                    }
                } catch (JSONException e) {
                    // A parse error is only printed. The dialog was already dismissed, and the
                    // list stays as it was.
                    e.printStackTrace();
                }
            }
        });

    }
}
