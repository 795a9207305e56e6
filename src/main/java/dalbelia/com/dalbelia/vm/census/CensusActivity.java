/*
 * Shows a paged course-statistics table: a fixed left column of row numbers and a right block of
 * five columns, whose header and content scroll views are linked to each other. getData records
 * the request mode in state (1 reloads from the first page, 2 appends the next page) and asks
 * CensusModel for a page. The model's callback reads that mode to end the matching pull-to-refresh
 * gesture, to clear or extend reportData, and to rebuild the table through setDatas. Pull-down
 * resets pager to 1 and pull-up increments it. The filter screen (request code 222) returns a
 * course name and company id, which reset paging and reload the table.
 */
package dalbelia.com.dalbelia.vm.census;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.adapter.ReportListAdapter;
import dalbelia.com.dalbelia.base.BaseActivity;
import dalbelia.com.dalbelia.http.entity.DetailReportResp;
import dalbelia.com.dalbelia.utils.titlebar.SysBarUtils;
import dalbelia.com.dalbelia.widget.tab.base.adapter.AbsCommonAdapter;
import dalbelia.com.dalbelia.widget.tab.base.adapter.AbsViewHolder;
import dalbelia.com.dalbelia.widget.tab.bean.TableModel;
import dalbelia.com.dalbelia.widget.tab.utils.WeakHandler;
import dalbelia.com.dalbelia.widget.tab.widget.SyncHorizontalScrollView;
import dalbelia.com.dalbelia.widget.tab.widget.pullrefresh.AbPullToRefreshView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.trinea.android.common.util.LogUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 班级统计数据  (课程统计)
 */

public class CensusActivity extends BaseActivity {

    @BindView(R.id.ly_title_back)
    LinearLayout lyTitleBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title_more)
    RelativeLayout rlTitleMore;

    private AbPullToRefreshView pulltorefreshview;
    private TextView tv_table_title_left;
    private ListView leftListView, rightListView;
    private LinearLayout right_title_container;
    private SyncHorizontalScrollView titleHorScv;
    private SyncHorizontalScrollView contentHorScv;
    /**
     * Keyed by each title view's resource id, not by column index.
     */
    private SparseArray<TextView> mTitleTvArray;
    private Context mContext;
    private AbsCommonAdapter<TableModel> mLeftAdapter;
    private AbsCommonAdapter<TableModel> mRightAdapter;
    @BindView(R.id.tv_title_more)
    TextView tvTitleMore;
    private CensusModel censusModel;
    /**
     * Holds the rows of every page loaded so far; row taps index into it by list position, so its
     * order must match the adapters' rows.
     */
    private List<DetailReportResp.DataBean> reportData = new ArrayList<>();
    /**
     * Page number sent with each request, starting at 1; reset to 1 on refresh or filter change
     * and incremented on load-more.
     */
    private int pager = 1;
    /**
     * Number of rows requested per page.
     */
    private int pageSize = 16;
    private boolean hasAnimation = false;
    private ReportListAdapter reportListAdapter;
    private boolean isLoadMore = true;
    private WeakHandler mHandler = new WeakHandler();
    /**
     * Mode of the latest request, read by the model callback: 1 replaces the rows, and any other
     * value appends them.
     */
    private int state = 1;
    /**
     * Filter values sent with every report request; they stay null until the filter screen returns
     * them.
     */
    private String courseName;
    private String subCompanyId;



    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setSubCompanyId(String subCompanyId) {
        this.subCompanyId = subCompanyId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        onCreate(savedInstanceState, R.layout.activity_census);
    }

    @Override
    public void initBoot() {
        ButterKnife.bind(activity);
        reportData = new ArrayList<>();
        // The callback runs after CensusModel has a page; getReportData holds only that latest
        // page, which is merged into reportData here.
        censusModel = new CensusModel(activity, new CensusModel.ReportInterface() {
            @Override
            public void reportData() {
                // state was set by getData before the request, so a reload ends the header spinner
                // and drops old rows, while a load-more ends the footer spinner and keeps them.
                if (state == 1) {
                    pulltorefreshview.onHeaderRefreshFinish();
                    reportData.clear();
                } else {
                    pulltorefreshview.onFooterLoadFinish();
                }
                // An empty page adds nothing, but the table is still rebuilt so that an empty
                // reload can clear it.
                if (censusModel.getReportData().size() > 0) {
                    reportData.addAll(censusModel.getReportData());
                }
                setDatas(reportData, state);

            }
        });
    }

    @Override
    public void initViews() {
        mContext = getApplicationContext();
        // Views must be found before setListener runs, because the listeners attach to
        // pulltorefreshview and rightListView.
        findByid();
        setListener();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        SysBarUtils.setSYsTemBarColor(activity, R.color.color_2282be);
        //设置标题
        tvTitle.setText(R.string.report_title);
        //设置筛选按钮
        tvTitleMore.setVisibility(View.VISIBLE);
        tvTitleMore.setText(R.string.infilter);

        // The first load uses mode 1 with pager still at its initial value of 1.
        getData(1);
    }

    @Override
    public void initEvents() {
        lyTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        //打开筛选页面
        rlTitleMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, FilterActivity.class);
                // The request code 222 is matched in onActivityResult to pick up the chosen
                // filter.
                startActivityForResult(intent, 222);
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 222) {
            // With no result intent or no extras, the filter and the table stay as they are; a
            // missing key still yields a null value that is stored.
            if (data != null) {
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                String className = bundle.getString("class_name");
                String companyId = bundle.getString("company_id");
                LogUtils.error(CensusActivity.class, "课程名称" + className + "公司id" + companyId);
                setCourseName(className);
                setSubCompanyId(companyId);
                // A new filter restarts from page 1 in mode 1, so the old rows are replaced rather
                // than appended to.
                pager = 1;
                getData(1);

            }
        }
    }

    private void getData(int state) {
        // state is stored before the request is sent, because the callback reads it to decide
        // between replacing and appending.
        this.state = state;
        censusModel.getCourseDetailReport(pager, pageSize, courseName, subCompanyId);
    }


    public void findByid() {
        pulltorefreshview = (AbPullToRefreshView) findViewById(R.id.pulltorefreshview);
        tv_table_title_left = (TextView) findViewById(R.id.tv_table_title_left);
        tv_table_title_left.setText(getString(R.string.order_number));

        leftListView = (ListView) findViewById(R.id.left_container_listview);
        rightListView = (ListView) findViewById(R.id.right_container_listview);
        right_title_container = (LinearLayout) findViewById(R.id.right_title_container);
        // Passing the container as root attaches the header to it and returns the container
        // itself, so later lookups through titleView search the whole right header.
        View titleView = getLayoutInflater().inflate(R.layout.table_right_title,
                right_title_container);
        titleHorScv = (SyncHorizontalScrollView) findViewById(R.id.title_horsv);
        contentHorScv = (SyncHorizontalScrollView) findViewById(R.id.content_horsv);

        // Each scroll view is given the other as its partner, which keeps the header columns and
        // the content columns lined up horizontally.
        titleHorScv.setScrollView(contentHorScv);
        contentHorScv.setScrollView(titleHorScv);

        // Runs after the header is inflated, so the tv_table_title_N ids resolve to real views.
        findTitleTextViewIds();
        initTableView();
        initTitle(titleView);
    }

    /**
     * Five headers are labelled, and columns 5 to 14 are hidden to match the five visible cells
     * per row in the right adapter.
     */
    private void initTitle(View titleView) {
        ((TextView) titleView.findViewById(R.id.tv_table_title_0))
                .setText(getString(R.string.report_class_name));
        ((TextView) titleView.findViewById(R.id.tv_table_title_1))
                .setText(getString(R.string.total_learn_num));
        ((TextView) titleView.findViewById(R.id.tv_table_title_2))
                .setText(getString(R.string.total_learn_duartion));
        ((TextView) titleView.findViewById(R.id.tv_table_title_3))
                .setText(getString(R.string.learning_num));
        ((TextView) titleView.findViewById(R.id.tv_table_title_4))
                .setText(getString(R.string.learned_num));

        ((TextView) titleView.findViewById(R.id.tv_table_title_5)).setVisibility(View.GONE);
        ((TextView) titleView.findViewById(R.id.tv_table_title_6)).setVisibility(View.GONE);
        ((TextView) titleView.findViewById(R.id.tv_table_title_7)).setVisibility(View.GONE);
        ((TextView) titleView.findViewById(R.id.tv_table_title_8)).setVisibility(View.GONE);
        ((TextView) titleView.findViewById(R.id.tv_table_title_9)).setVisibility(View.GONE);
        ((TextView) titleView.findViewById(R.id.tv_table_title_10)).setVisibility(View.GONE);
        ((TextView) titleView.findViewById(R.id.tv_table_title_11)).setVisibility(View.GONE);
        ((TextView) titleView.findViewById(R.id.tv_table_title_12)).setVisibility(View.GONE);
        ((TextView) titleView.findViewById(R.id.tv_table_title_13)).setVisibility(View.GONE);
        ((TextView) titleView.findViewById(R.id.tv_table_title_14)).setVisibility(View.GONE);

    }

    private void findTitleTextViewIds() {
        mTitleTvArray = new SparseArray<>();
        // Tries tv_table_title_0 through tv_table_title_20 (21 names). A name with no R.id field
        // throws, and that error is printed and skipped; a field whose view is absent stores null.
        for (int i = 0; i <= 20; i++) {
            try {
                Field res = R.id.class.getField("tv_table_title_" + i);
                // The field is static, so the instance passed to getInt is ignored and only the
                // field's value is read.
                int resId = res.getInt(new R.id());
                TextView tv = (TextView) findViewById(resId);
                mTitleTvArray.put(resId, tv);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void initTableView() {
        //设置左右两侧表格适配器

        mLeftAdapter = new AbsCommonAdapter<TableModel>(mContext, R.layout.table_left_item) {
            @Override
            public void convert(AbsViewHolder holder, TableModel tableModel, int pos) {
                TextView tv = holder.getView(R.id.tv_table_content_item_left);

                tv.setTextColor(Color.parseColor("#7a81ab"));

                // Position 0 and every even row get the darker blue, while odd rows get the light
                // blue; for example, rows 0, 1 and 2 give #a4dafc, #eef7fd and #a4dafc.
                if (pos == 0) {
                    tv.setBackgroundColor(Color.parseColor("#a4dafc"));
                } else {
                    if (pos % 2 == 1) {
                        tv.setBackgroundColor(Color.parseColor("#eef7fd"));
                    } else {
                        tv.setBackgroundColor(Color.parseColor("#a4dafc"));
                    }
                }
                tv.setText(tableModel.getLeftTitle());

            }
        };

        mRightAdapter = new AbsCommonAdapter<TableModel>(mContext, R.layout.table_right_item) {
            @Override
            public void convert(AbsViewHolder holder, TableModel tableModel, int pos) {
                LinearLayout lyRightBg = holder.getView(R.id.ly_right_bg);
                // Even rows are white and odd rows are #eef7fd, the same shade as the left
                // column's odd rows, so each odd row reads as one band across both lists.
                if (pos == 0) {
                    lyRightBg.setBackgroundColor(Color.parseColor("#ffffff"));
                } else {
                    if (pos % 2 == 1) {
                        lyRightBg.setBackgroundColor(Color.parseColor("#eef7fd"));
                    } else {
                        lyRightBg.setBackgroundColor(Color.parseColor("#ffffff"));
                    }
                }
                TextView tv0 = holder.getView(R.id.tv_table_content_right_item0);
                TextView tv1 = holder.getView(R.id.tv_table_content_right_item1);
                TextView tv2 = holder.getView(R.id.tv_table_content_right_item2);
                TextView tv3 = holder.getView(R.id.tv_table_content_right_item3);
                TextView tv4 = holder.getView(R.id.tv_table_content_right_item4);
                TextView tv5 = holder.getView(R.id.tv_table_content_right_item5);
                TextView tv6 = holder.getView(R.id.tv_table_content_right_item6);
                TextView tv7 = holder.getView(R.id.tv_table_content_right_item7);
                TextView tv8 = holder.getView(R.id.tv_table_content_right_item8);

                tv0.setText(tableModel.getText0());
                tv1.setText(tableModel.getText1());
                tv2.setText(tableModel.getText2());
                tv3.setText(tableModel.getText3());
                tv4.setText(tableModel.getText4());
                tv5.setText(tableModel.getText5());
                // Only text0 to text4 are shown; columns 5 to 8 are filled but hidden, matching
                // the hidden headers.
                tv5.setVisibility(View.GONE);
                tv6.setText(tableModel.getText6());
                tv6.setVisibility(View.GONE);
                tv7.setText(tableModel.getText7());
                tv7.setVisibility(View.GONE);
                tv8.setText(tableModel.getText8());
                tv8.setVisibility(View.GONE);

                tv0.setTextColor(Color.parseColor("#7a81ab"));
                tv1.setTextColor(Color.parseColor("#7a81ab"));
                tv2.setTextColor(Color.parseColor("#7a81ab"));
                tv3.setTextColor(Color.parseColor("#7a81ab"));
                tv4.setTextColor(Color.parseColor("#7a81ab"));
                // Recycled row views are reset so that the first five children are visible again;
                // this needs a LinearLayout row root with at least five children.
                for (int i = 0; i < 5; i++) {
                    ((LinearLayout) holder.getConvertView()).getChildAt(i).setVisibility(View.VISIBLE);
                }

            }
        };

        // Both lists receive the same TableModel rows in setDatas, so row i on the left lines up
        // with row i on the right.
        leftListView.setAdapter(mLeftAdapter);
        rightListView.setAdapter(mRightAdapter);

    }

    public void setListener() {


        pulltorefreshview.setOnHeaderRefreshListener(new AbPullToRefreshView.OnHeaderRefreshListener() {
            @Override
            public void onHeaderRefresh(AbPullToRefreshView view) {
                pager = 1;
                getData(1);
            }
        });
        pulltorefreshview.setOnFooterLoadListener(new AbPullToRefreshView.OnFooterLoadListener() {
            @Override
            public void onFooterLoad(AbPullToRefreshView view) {
                // The page number advances before the request in mode 2, so the next page is
                // appended to the rows already shown.
                pager += 1;
                getData(2);
            }
        });

        rightListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Bundle bundle = new Bundle();
                // position indexes reportData directly, which works because the right list is
                // built from reportData in the same order.
                bundle.putInt("course_id", reportData.get(position).getCourseId());
                startActivity(ReportDetailsActivity.class, bundle);

            }
        });

    }




    /**
     * Because dataBeen already holds every page loaded so far, both adapters are cleared and
     * refilled from the whole list each time; the flag passed to addData is true only for mode 2.
     */
    private void setDatas(List<DetailReportResp.DataBean> dataBeen, int state) {

        if (dataBeen.size() > 0) {
            List<TableModel> datas = new ArrayList<>();
            boolean isLoadMore = false;
            for (int i = 0; i < dataBeen.size(); i++) {
                DetailReportResp.DataBean dataBean = dataBeen.get(i);
                TableModel model = new TableModel();
                // Row numbers run over the whole merged list, starting at 1; with 16 rows per
                // page, the first row of page 2 reads "17".
                model.setLeftTitle(i + 1 + "");
                // String concatenation turns a null value into the text "null".
                model.setText0("" + dataBean.getCourseName());
                model.setText1("" + dataBean.getTotalNum());
                model.setText2("" + dataBean.getTotalTime());
                model.setText3("" + dataBean.getLearningNum());
                model.setText4("" + dataBean.getCompleteNum());
                datas.add(model);

            }
            if (state == 2) {
                isLoadMore = true;
            }

            mLeftAdapter.clearData(true);
            mRightAdapter.clearData(true);

            mLeftAdapter.addData(datas, isLoadMore);
            mRightAdapter.addData(datas, isLoadMore);

            datas.clear();

        } else {
            // An empty result clears the table only on a reload; an empty load-more leaves the
            // current rows in place.
            if (state == 1) {
                mLeftAdapter.clearData(true);
                mRightAdapter.clearData(true);
            }
        }


    }


}
