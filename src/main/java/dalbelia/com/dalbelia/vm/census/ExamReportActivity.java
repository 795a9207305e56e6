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
import dalbelia.com.dalbelia.adapter.ExamReportAdapter;
import dalbelia.com.dalbelia.base.BaseActivity;
import dalbelia.com.dalbelia.http.entity.ExamReportResp;
import dalbelia.com.dalbelia.utils.titlebar.SysBarUtils;
import dalbelia.com.dalbelia.widget.tab.base.adapter.AbsCommonAdapter;
import dalbelia.com.dalbelia.widget.tab.base.adapter.AbsViewHolder;
import dalbelia.com.dalbelia.widget.tab.bean.TableModel;
import dalbelia.com.dalbelia.widget.tab.utils.WeakHandler;
import dalbelia.com.dalbelia.widget.tab.widget.SyncHorizontalScrollView;
import dalbelia.com.dalbelia.widget.tab.widget.pullrefresh.AbPullToRefreshView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class ExamReportActivity extends BaseActivity {

    @BindView(R.id.ly_title_back)
    LinearLayout lyTitleBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_more)
    TextView tvTitleMore;
    @BindView(R.id.rl_title_more)
    RelativeLayout rlTitleMore;
    /**
     * Looked up in findByid rather than bound, so it stays null until initViews has run.
     */
    private AbPullToRefreshView pulltorefreshview;

    private Context mContext;

    private SparseArray<TextView> mTitleTvArray;

    private AbsCommonAdapter<TableModel> mLeftAdapter;

    private AbsCommonAdapter<TableModel> mRightAdapter;

    private TextView tv_table_title_left;

    private ListView leftListView;

    private ListView rightListView;

    private LinearLayout right_title_container;

    private SyncHorizontalScrollView titleHorScv;

    private SyncHorizontalScrollView contentHorScv;

    /**
     * Page number sent with each request. A refresh or a new filter resets it to 1, and each
     * load-more adds one.
     */
    private int pager = 1;
    /**
     * Rows requested per page.
     */
    private int pageSize = 16;

    private boolean hasAnimation = false;

    private boolean isLoadMore = true;

    private WeakHandler mHandler = new WeakHandler();

    /**
     * Kind of request in flight: 1 for a first load or refresh, 2 for load-more. getData sets it,
     * and the model callback and setDatas read it.
     */
    private int state = 1;
    /**
     * title, type and subCompanyId are the filter values passed with every request. All three
     * start as null; title and type are replaced by the filter screen's result.
     */
    private String title;

    private String type;
    private String subCompanyId;
    private String trainBatchId;

    private CensusModel censusModel;

    /**
     * Every row fetched since the last refresh, in order. The table rebuild and the row-click
     * lookup both index into it.
     */
    private List<ExamReportResp.DataBean> examReportData;
    private ExamReportAdapter examReportAdapter;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setSubCompanyId(String subCompanyId) {
        this.subCompanyId = subCompanyId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_exam_report);
    }

    @Override
    public void initBoot() {
        ButterKnife.bind(activity);
        examReportData = new ArrayList<>();
        // The callback runs once the model holds a response, and it relies on getData having set
        // state before the request went out.
        censusModel = new CensusModel(activity, new CensusModel.ReportInterface() {
            @Override
            public void reportData() {
                // A refresh replaces earlier rows, so the list is emptied first; load-more keeps
                // them and appends.
                if (state == 1) {
                    pulltorefreshview.onHeaderRefreshFinish();
                    examReportData.clear();
                } else {
                    pulltorefreshview.onFooterLoadFinish();
                }
                // When the page is empty, setDatas is not called, so the table keeps its current
                // rows.
                if (censusModel.getExamReportData().size() > 0) {
                    examReportData.addAll(censusModel.getExamReportData());
                    setDatas(examReportData, state);
                }
            }
        });

    }

    @Override
    public void initViews() {
        // Must be set before findByid, because initTableView hands mContext to both adapters.
        mContext = getApplicationContext();
        findByid();
        setListener();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        SysBarUtils.setSYsTemBarColor(activity, R.color.color_2282be);
        tvTitle.setText(R.string.exam_report_title);
        tvTitleMore.setVisibility(View.VISIBLE);
        tvTitleMore.setText(R.string.infilter);
        // Needs censusModel from initBoot, and the callback needs the pull view found in
        // initViews.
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
        rlTitleMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request code 222 ties this launch to the check in onActivityResult.
                Intent intent = new Intent(activity, ExamFilterActivity.class);
                startActivityForResult(intent, 222);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked. The filter screen only attaches data through its filter
        // button, so backing out gives null data and nothing changes.
        if (requestCode == 222 && data != null) {
            Bundle bd = data.getExtras();
            if (bd == null) {
                return;
            }
            // An absent key makes getString return null, and that null replaces the old filter
            // value.
            String type = bd.getString("type");
            String title = bd.getString("exam_title");
            setType(type);
            setTitle(title);
            // Paging restarts. setDatas with an empty list and state 1 clears both adapters, so
            // old rows disappear before the new request returns.
            pager = 1;
            examReportData.clear();
            setDatas(examReportData, 1);
            getData(1);
        }
    }

    private void getData(int state) {
        // Stored before the call so the callback can tell a refresh from a load-more.
        this.state = state;
        censusModel.getAppExamList(title, type, subCompanyId, pager, pageSize);
    }

    public void findByid() {
        pulltorefreshview = (AbPullToRefreshView) findViewById(R.id.pulltorefreshview);
        tv_table_title_left = (TextView) findViewById(R.id.tv_table_title_left);
        tv_table_title_left.setText(getString(R.string.order_number));
        leftListView = (ListView) findViewById(R.id.left_container_listview);
        rightListView = (ListView) findViewById(R.id.right_container_listview);
        right_title_container = (LinearLayout) findViewById(R.id.right_title_container);
        //初始化右边表格标题
        View rightTitleView = getLayoutInflater().inflate(R.layout.table_right_title, right_title_container);
        titleHorScv = (SyncHorizontalScrollView) findViewById(R.id.title_horsv);
        contentHorScv = (SyncHorizontalScrollView) findViewById(R.id.content_horsv);
        // Each scroll view is given the other, pairing the header row with the table body.
        titleHorScv.setScrollView(contentHorScv);
        contentHorScv.setScrollView(titleHorScv);
        findTitleTextViewIds();
        initTableView();
        // rightTitleView is right_title_container itself, because inflate with a root attaches the
        // header and returns that root.
        initTitle(rightTitleView);
    }

    private void initTitle(View view) {
        TextView title_0, title_1, title_2, title_3, title_4, title_5, title_6, title_7, title_8, title_9, title_10, tilte_11, title_12, title_13, title_14;
        // Headers 0 to 4 get titles and 5 to 14 are hidden, matching the five fields the right
        // adapter shows per row.
        title_0 = (TextView) view.findViewById(R.id.tv_table_title_0);
        title_0.setText(R.string.exam_title_tips);

        title_1 = (TextView) view.findViewById(R.id.tv_table_title_1);
        title_1.setText(R.string.exam_type);

        title_2 = (TextView) view.findViewById(R.id.tv_table_title_2);
        title_2.setText(R.string.exam_time);

        title_3 = (TextView) view.findViewById(R.id.tv_table_title_3);
        title_3.setText(R.string.exam_in);

        title_4 = (TextView) view.findViewById(R.id.tv_table_title_4);
        title_4.setText(R.string.exam_pass_in);

        title_5 = (TextView) view.findViewById(R.id.tv_table_title_5);
        title_5.setVisibility(View.GONE);

        title_6 = (TextView) view.findViewById(R.id.tv_table_title_6);
        title_6.setVisibility(View.GONE);

        title_7 = (TextView) view.findViewById(R.id.tv_table_title_7);
        title_7.setVisibility(View.GONE);

        title_8 = (TextView) view.findViewById(R.id.tv_table_title_8);
        title_8.setVisibility(View.GONE);

        title_9 = (TextView) view.findViewById(R.id.tv_table_title_9);
        title_9.setVisibility(View.GONE);

        title_10 = (TextView) view.findViewById(R.id.tv_table_title_10);
        title_10.setVisibility(View.GONE);

        tilte_11 = (TextView) view.findViewById(R.id.tv_table_title_11);
        tilte_11.setVisibility(View.GONE);

        title_12 = (TextView) view.findViewById(R.id.tv_table_title_12);
        title_12.setVisibility(View.GONE);

        title_13 = (TextView) view.findViewById(R.id.tv_table_title_13);
        title_13.setVisibility(View.GONE);

        title_14 = (TextView) view.findViewById(R.id.tv_table_title_14);
        title_14.setVisibility(View.GONE);
    }

    /**
     * 通过反射读取右边标题的TextView
     */
    private void findTitleTextViewIds() {
        mTitleTvArray = new SparseArray<>();

        for (int i = 0; i <= 20; i++) {
            try {
                Field field = R.id.class.getField("tv_table_title_0");

                int id = field.getInt(new R.id());

                TextView textView = (TextView) findViewById(id);

                mTitleTvArray.put(id, textView);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    public void initTableView() {

        // Left column of serial numbers. Row 0 and every even row get #a4dafc and odd rows get
        // #eef7fd, so rows 0, 1 and 2 are colored a4dafc, eef7fd, a4dafc.
        mLeftAdapter = new AbsCommonAdapter<TableModel>(mContext,
                R.layout.table_left_item) {

            @Override
            public void convert(AbsViewHolder holder, TableModel item,
                                int position) {
                TextView tv = (TextView) holder.getView(R.id.tv_table_content_item_left);
                tv.setTextColor(Color.parseColor("#7a81ab"));
                if (position == 0) {
                    tv.setBackgroundColor(Color.parseColor("#a4dafc"));
                } else if (position % 2 == 1) {
                    tv.setBackgroundColor(Color.parseColor("#eef7fd"));
                } else {
                    tv.setBackgroundColor(Color.parseColor("#a4dafc"));
                }

                tv.setText(item.getLeftTitle());
            }
        };

        mRightAdapter = new AbsCommonAdapter<TableModel>(mContext,
                R.layout.table_right_item) {

            @Override
            public void convert(AbsViewHolder holder, TableModel item,
                                int position) {
                LinearLayout ly = (LinearLayout) holder.getView(R.id.ly_right_bg);
                // Right rows alternate the same way, with white in place of #a4dafc: rows 0, 1 and
                // 2 are white, #eef7fd, white.
                if (position == 0) {
                    ly.setBackgroundColor(Color.parseColor("#ffffff"));
                } else if (position % 2 == 1) {
                    ly.setBackgroundColor(Color.parseColor("#eef7fd"));
                } else {
                    ly.setBackgroundColor(Color.parseColor("#ffffff"));
                }

                TextView tv_table_content_right_item0 = (TextView) holder.getView(R.id.tv_table_content_right_item0);
                TextView tv_table_content_right_item1 = (TextView) holder.getView(R.id.tv_table_content_right_item1);
                TextView tv_table_content_right_item2 = (TextView) holder.getView(R.id.tv_table_content_right_item2);
                TextView tv_table_content_right_item3 = (TextView) holder.getView(R.id.tv_table_content_right_item3);
                TextView tv_table_content_right_item4 = (TextView) holder.getView(R.id.tv_table_content_right_item4);
                TextView tv_table_content_right_item5 = (TextView) holder.getView(R.id.tv_table_content_right_item5);
                TextView tv_table_content_right_item6 = (TextView) holder.getView(R.id.tv_table_content_right_item6);
                TextView tv_table_content_right_item7 = (TextView) holder.getView(R.id.tv_table_content_right_item7);
                TextView tv_table_content_right_item8 = (TextView) holder.getView(R.id.tv_table_content_right_item8);

                tv_table_content_right_item0.setText(item.getText0());
                tv_table_content_right_item1.setText(item.getText1());
                tv_table_content_right_item2.setText(item.getText2());
                tv_table_content_right_item3.setText(item.getText3());
                tv_table_content_right_item4.setText(item.getText4());
                tv_table_content_right_item5.setText(item.getText5());
                // Fields 5 to 8 are set but hidden, in step with the hidden headers in initTitle.
                tv_table_content_right_item5.setVisibility(View.GONE);
                tv_table_content_right_item6.setText(item.getText6());
                tv_table_content_right_item6.setVisibility(View.GONE);
                tv_table_content_right_item7.setText(item.getText7());
                tv_table_content_right_item7.setVisibility(View.GONE);
                tv_table_content_right_item8.setText(item.getText8());
                tv_table_content_right_item8.setVisibility(View.GONE);

                tv_table_content_right_item0.setTextColor(Color.parseColor("#7a81ab"));
                tv_table_content_right_item1.setTextColor(Color.parseColor("#7a81ab"));
                tv_table_content_right_item2.setTextColor(Color.parseColor("#7a81ab"));
                tv_table_content_right_item3.setTextColor(Color.parseColor("#7a81ab"));
                tv_table_content_right_item4.setTextColor(Color.parseColor("#7a81ab"));

                //利用layout控制显示的列数，要用那几列就使其显示，不想要的列可以不显示
                for (int i = 0; i < 5; i++) {
                    // This runs on every bind, so the first five children of the row view are made
                    // visible again each time the row is reused.
                    LinearLayout view = (LinearLayout) holder.getConvertView();
                    View childAt = view.getChildAt(i);
                    childAt.setVisibility(View.VISIBLE);
                }
            }

        };

        // Both lists receive the same TableModel list in setDatas, so left row i lines up with
        // right row i.
        leftListView.setAdapter(mLeftAdapter);

        rightListView.setAdapter(mRightAdapter);

    }

    public void setListener() {
        pulltorefreshview.setOnHeaderRefreshListener(new AbPullToRefreshView.OnHeaderRefreshListener() {
            @Override
            public void onHeaderRefresh(AbPullToRefreshView abPullToRefreshView) {
                // Pulling down restarts at page 1, and the callback then replaces the table.
                pager = 1;
                getData(1);
            }
        });
        pulltorefreshview.setOnFooterLoadListener(new AbPullToRefreshView.OnFooterLoadListener() {
            @Override
            public void onFooterLoad(AbPullToRefreshView abPullToRefreshView) {
                // Pulling up requests the next page, which is appended. After a first page of 16
                // rows, pager becomes 2 and the reply is added after those 16.
                pager += 1;
                getData(2);
            }
        });
        rightListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle=new Bundle();
                // position indexes examReportData directly, since the right adapter holds the same
                // rows in the same order. The exam id goes to GradeReportActivity under "id".
                bundle.putString("id",examReportData.get(position).getExamId()+"");
                startActivity(GradeReportActivity.class,bundle);
            }
        });
    }

    /**
     * Rebuilds the whole table from datas rather than only the new page. Each entry becomes a
     * TableModel with a serial number and five display fields. With 16 rows from page 1 and 10
     * from page 2, the rebuild numbers rows 1 to 26.
     */
    private void setDatas(List<ExamReportResp.DataBean> datas, int state) {
        if (datas.size() > 0) {
            List<TableModel> dataList = new ArrayList<TableModel>();
            boolean isLoadMore;
            // This local hides the field of the same name and is forwarded to addData; it is true
            // only for state 2.
            if (state == 2) {
                isLoadMore = true;
            } else {
                isLoadMore = false;
            }
            for (int i = 0; i < datas.size(); i++) {
                ExamReportResp.DataBean dataBean = datas.get(i);
                TableModel model = new TableModel();
                // The serial number is the 1-based index in the accumulated list.
                model.setLeftTitle(i + 1 + "");
                // Prefixing "" turns every value into text, so a null getter result shows as
                // "null".
                model.setText0("" + dataBean.getTitle());
                model.setText1("" + dataBean.getTypeStr());
                model.setText2("" + dataBean.getExamDate());
                model.setText3("" + dataBean.getPartRate());
                model.setText4("" + dataBean.getPassgate());
                dataList.add(model);
            }
            // Both adapters are emptied first, so addData always receives the full list.
            mLeftAdapter.clearData(true);
            mRightAdapter.clearData(true);
            mLeftAdapter.addData(dataList, isLoadMore);
            mRightAdapter.addData(dataList, isLoadMore);
            dataList.clear();
        } else {
            // With no rows, a refresh empties the table while a load-more leaves it as it is.
            if (state == 1) {
                mLeftAdapter.clearData(true);
                mRightAdapter.clearData(true);
            }
        }

    }


}
