/*
 * Shows a paged, filterable table of training batches: a numbered column on the left and a
 * horizontally scrolling block of detail columns on the right. getData records whether a request
 * is a refresh (1) or a load-more (2) and asks CensusModel for one page. CensusModel's reportData
 * callback adds that page to batchData, and setDatas rebuilds the rows of both list adapters from
 * all of batchData. The first load, a pull-down and new filters reset pager to 1, while a pull-up
 * increments it. Tapping a right-hand row opens TableActivity with that batch's id.
 */
package dalbelia.com.dalbelia.vm.census;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.adapter.TrainReportAdapter;
import dalbelia.com.dalbelia.base.BaseActivity;
import dalbelia.com.dalbelia.http.entity.TrainBatchResp;
import dalbelia.com.dalbelia.utils.DataUtils;
import dalbelia.com.dalbelia.utils.titlebar.SysBarUtils;
import dalbelia.com.dalbelia.widget.tab.TableActivity;
import dalbelia.com.dalbelia.widget.tab.base.adapter.AbsCommonAdapter;
import dalbelia.com.dalbelia.widget.tab.base.adapter.AbsViewHolder;
import dalbelia.com.dalbelia.widget.tab.bean.TableModel;
import dalbelia.com.dalbelia.widget.tab.utils.WeakHandler;
import dalbelia.com.dalbelia.widget.tab.widget.SyncHorizontalScrollView;
import dalbelia.com.dalbelia.widget.tab.widget.pullrefresh.AbPullToRefreshView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class TrainReportActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_more)
    TextView tvTitleMore;
    @BindView(R.id.rl_title_more)
    RelativeLayout rlTitleMore;
    @BindView(R.id.ly_title_back)
    LinearLayout lyTitleBack;
    /**
     * Created in initBoot and used by getData, so initBoot must run before initData sends the
     * first request.
     */
    private CensusModel censusModel;
    /**
     * Filled by findTitleTextViewIds and keyed by resource id, not by column index.
     */
    private SparseArray<TextView> mTitleTvArray;
    private AbPullToRefreshView pulltorefreshview;
    private SyncHorizontalScrollView titleHorScv;
    private SyncHorizontalScrollView contentHorScv;
    private AbsCommonAdapter<TableModel> mLeftAdapter;
    private AbsCommonAdapter<TableModel> mRightAdapter;
    private ListView leftListView;
    private ListView rightListView;
    private LinearLayout right_title_container;
    private TextView tv_table_title_left;
    /**
     * Holds every page loaded since the last refresh, in display order, and onItemClick indexes it
     * by list position.
     */
    private List<TrainBatchResp.DataBean> batchData = new ArrayList<TrainBatchResp.DataBean>();
    private TrainReportAdapter trainReportAdapter;
    private String trainBatchId;
    /**
     * Page number sent with each request: it starts at 1, returns to 1 on a refresh or new
     * filters, and is raised before each load-more.
     */
    private int pager = 1;       //当前页
    /**
     * Rows asked for per request; it is sent as the string "16".
     */
    private int pageSize = 16;    //当前页数显示几条数据

    private boolean hasAnimation = false;

    private boolean isLoadMore = true;
    private Context mContext;
    /**
     * These filter values go out with every request; onActivityResult replaces them through the
     * setters below with the filter screen's results.
     */
    private String deptId = "";
    private String beginTime = "";
    private String endTime = "";
    private String startStatus = "";
    private String name = "";

    public void setName(String name) {
        this.name = name;
    }

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setStartStatus(String startStatus) {
        this.startStatus = startStatus;
    }

    private WeakHandler mHandler = new WeakHandler();


    /**
     * 1 means the pending request is a refresh and 2 a load-more; getData sets it and reportData
     * reads it to pick which pull animation to end and whether to drop old rows.
     */
    private int state = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_train_report);
    }

    @Override
    public void initBoot() {
        // Binds the @BindView fields before initData and initEvents read tvTitle and the other
        // title views.
        ButterKnife.bind(activity);
        censusModel = new CensusModel(activity, new CensusModel.ReportInterface() {
            @Override
            public void reportData() {
                // Ends the header spinner after a refresh and the footer spinner after a
                // load-more, whether or not the page had rows.
                if (state == 1) pulltorefreshview.onHeaderRefreshFinish();
                else pulltorefreshview.onFooterLoadFinish();
                // A refresh replaces everything, so old rows are dropped before the new page is
                // added.
                if (state == 1) batchData.clear();
                // Example: after a 16-row first page, a load-more that returns 5 rows leaves 21
                // entries, and setDatas redraws all 21 rows numbered 1 to 21. An empty load-more
                // page leaves the table as it was.
                if (censusModel.getTrainBatchData().size() > 0) {
                    batchData.addAll(censusModel.getTrainBatchData());
                    setDatas(batchData, state);
                } else if (state == 1) {
                    // 刷新无数据时清空表格
                    setDatas(batchData, state);
                }
            }
        });
    }


    @Override
    public void initViews() {
        // Both table adapters are built with this application context in initTableView, so it is
        // set before findByid runs.
        mContext = getApplicationContext();
        findByid();
        setListener();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        SysBarUtils.setSYsTemBarColor(activity, R.color.color_2282be);
        // Relies on initBoot (bound views, censusModel) and initViews (the pull view that
        // reportData uses) having already run.
        tvTitle.setText(R.string.train_statistics_new);
        tvTitleMore.setVisibility(View.VISIBLE);
        tvTitleMore.setText(R.string.infilter);
        //获取table采集数据
        getData(1);
    }

    @Override
    public void initEvents() {
        lyTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rlTitleMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, TrainFilterActivity.class);
                // Request code 222 is what onActivityResult checks to recognise the filter
                // screen's reply.
                startActivityForResult(intent, 222);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any reply with data under code 222 starts a new query; a reply with no data or no extras
        // leaves the filters and the table unchanged.
        if (requestCode == 222 && data != null) {
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            // Bundle.getString gives null for any key the filter screen did not put, and that null
            // is stored as the filter value.
            String trainDeptId = bundle.getString("train_dept_id");
            String trainName = bundle.getString("train_name");
            String trainEndTime = bundle.getString("train_end_time");
            String trainStartTime = bundle.getString("train_start_time");
            String trainStartStatus = bundle.getString("train_stay");
            setDeptId(trainDeptId);
            setName(trainName);
            setBeginTime(trainStartTime);
            setEndTime(trainEndTime);
            setStartStatus(trainStartStatus);
            // New filters restart from the first page as a refresh, so reportData clears the old
            // rows.
            pager = 1;
            getData(1);
        }
    }


    //异步获取数据
    private void getData(int state) {
        // Stored before the call so that the asynchronous reportData callback knows how to treat
        // the page it receives.
        this.state = state;
        // Every argument is sent as a string; for example, the second pull-up after a refresh
        // sends pageSize "16" and pager "3".
        censusModel.trainBatch(DataUtils.getTid() + "",  deptId, beginTime, endTime, startStatus,
                pageSize + "", pager + "", DataUtils.getSubCompanyId() + "", name);
    }


    /**
     * Finds the table's views, links the header and body scroll views, and then builds the
     * adapters and header labels. The pull view it finds must exist before any reply reaches
     * reportData.
     */
    public void findByid() {
        pulltorefreshview = (AbPullToRefreshView) findViewById(R.id.pulltorefreshview);
        tv_table_title_left = (TextView) findViewById(R.id.tv_table_title_left);
        tv_table_title_left.setText(R.string.order_number);
        leftListView = (ListView) findViewById(R.id.left_container_listview);
        rightListView = (ListView) findViewById(R.id.right_container_listview);
        right_title_container = (LinearLayout) findViewById(R.id.right_title_container);
        // With a parent given, inflate attaches the header layout to right_title_container and
        // returns that container, so initTitle searches the container for the header cells.
        View viewtitle = getLayoutInflater().inflate(R.layout.table_right_title, right_title_container);
        titleHorScv = (SyncHorizontalScrollView) findViewById(R.id.title_horsv);
        contentHorScv = (SyncHorizontalScrollView) findViewById(R.id.content_horsv);
        // Each scroll view is given the other, which pairs the header row with the body.
        titleHorScv.setScrollView(contentHorScv);
        contentHorScv.setScrollView(titleHorScv);
        findTitleTextViewIds();
        initTableView();
        //初始化标题
        initTitle(viewtitle);
    }

    /**
     * Labels header columns 0 to 7 for the eight batch fields and hides columns 8 to 14, which
     * this table leaves empty.
     */
    private void initTitle(View viewtitle) {
        ((TextView)viewtitle.findViewById(R.id.tv_table_title_0)).setText(R.string.train_name);
        ((TextView)viewtitle.findViewById(R.id.tv_table_title_1)).setText(R.string.train_time);
        ((TextView)viewtitle.findViewById(R.id.tv_table_title_2)).setText(R.string.train_hour);
        ((TextView)viewtitle.findViewById(R.id.tv_table_title_3)).setText(R.string.company);
        ((TextView)viewtitle.findViewById(R.id.tv_table_title_4)).setText(R.string.course_total_time);
        ((TextView)viewtitle.findViewById(R.id.tv_table_title_5)).setText(R.string.real_number);
        ((TextView)viewtitle.findViewById(R.id.tv_table_title_6)).setText(R.string.creater);
        ((TextView)viewtitle.findViewById(R.id.tv_table_title_7)).setText(R.string.status);
        ((TextView)viewtitle.findViewById(R.id.tv_table_title_8)).setVisibility(View.GONE);
        ((TextView)viewtitle.findViewById(R.id.tv_table_title_9)).setVisibility(View.GONE);
        ((TextView)viewtitle.findViewById(R.id.tv_table_title_10)).setVisibility(View.GONE);
        ((TextView)viewtitle.findViewById(R.id.tv_table_title_11)).setVisibility(View.GONE);
        ((TextView)viewtitle.findViewById(R.id.tv_table_title_12)).setVisibility(View.GONE);
        ((TextView)viewtitle.findViewById(R.id.tv_table_title_13)).setVisibility(View.GONE);
        ((TextView)viewtitle.findViewById(R.id.tv_table_title_14)).setVisibility(View.GONE);
    }

    private void findTitleTextViewIds() {
        mTitleTvArray = new SparseArray<TextView>();
        // Looks up tv_table_title_0 to tv_table_title_20 by reflection on R.id. A name with no
        // matching field throws, is logged and is skipped, so the array holds only the ids that
        // exist.
        for (int i = 0; i <= 20; i++) {
            try {
                // getInt reads the static id constant; the R.id instance passed to it plays no
                // part for a static field.
                int resId = R.id.class.getField("tv_table_title_" + i).getInt(new R.id());
                TextView titleTv = (TextView) findViewById(resId);
                mTitleTvArray.put(resId, titleTv);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    public void initTableView() {

        // Draws the numbered left column. Row 0 and the even rows share one background and odd
        // rows get the other, which gives alternating stripes.
        mLeftAdapter = new AbsCommonAdapter<TableModel>(mContext, R.layout.table_left_item) {
            @Override
            public void convert(AbsViewHolder holder, TableModel item, int position) {
                TextView tv_table_content_item_left = holder.getView(R.id.tv_table_content_item_left);  //item左
                tv_table_content_item_left.setTextColor(Color.parseColor("#7a81ab"));
                if (position == 0) {
                    tv_table_content_item_left.setBackgroundColor(Color.parseColor("#a4dafc"));
                } else {
                    if (position % 2 == 1) {
                        tv_table_content_item_left.setBackgroundColor(Color.parseColor("#eef7fd"));
                    } else {
                        tv_table_content_item_left.setBackgroundColor(Color.parseColor("#a4dafc"));
                    }
                }
                tv_table_content_item_left.setText(item.getLeftTitle());  //左侧边上序号
            }
        };

        // Draws the right-hand cells with the same stripe rule as the left column, row 0 and even
        // rows one colour and odd rows another, so that a row on both sides reads as one line.
        mRightAdapter = new AbsCommonAdapter<TableModel>(mContext, R.layout.table_right_item) {
            @Override
            public void convert(AbsViewHolder holder, TableModel item, int position) {
                LinearLayout ly_right_bg = holder.getView(R.id.ly_right_bg);//item右   右边文件展示
                if (position == 0) {
                    ly_right_bg.setBackgroundColor(Color.parseColor("#ffffff"));
                } else {
                    if (position % 2 == 1) {
                        ly_right_bg.setBackgroundColor(Color.parseColor("#eef7fd"));
                    } else {
                        ly_right_bg.setBackgroundColor(Color.parseColor("#ffffff"));
                    }
                }
                TextView tv_table_content_item0 = holder.getView(R.id.tv_table_content_right_item0);
                TextView tv_table_content_item1 = holder.getView(R.id.tv_table_content_right_item1);
                TextView tv_table_content_item2 = holder.getView(R.id.tv_table_content_right_item2);
                TextView tv_table_content_item3 = holder.getView(R.id.tv_table_content_right_item3);
                TextView tv_table_content_item4 = holder.getView(R.id.tv_table_content_right_item4);
                TextView tv_table_content_item5 = holder.getView(R.id.tv_table_content_right_item5);
                TextView tv_table_content_item6 = holder.getView(R.id.tv_table_content_right_item6);
                TextView tv_table_content_item7 = holder.getView(R.id.tv_table_content_right_item7);
                TextView tv_table_content_item8 = holder.getView(R.id.tv_table_content_right_item8);
                tv_table_content_item0.setText(item.getText0());
                tv_table_content_item1.setText(item.getText1());  //时间
                // The date cell holds a begin-to-end range and is fixed at 20 pixels, independent
                // of screen density.
                tv_table_content_item1.setTextSize(TypedValue.COMPLEX_UNIT_PX, 20);
                tv_table_content_item2.setText(item.getText2());
                tv_table_content_item3.setText(item.getText3());
                tv_table_content_item4.setText(item.getText4());
                tv_table_content_item5.setText(item.getText5());
                tv_table_content_item6.setText(item.getText6());
                tv_table_content_item7.setText(item.getText7());
                tv_table_content_item8.setText(item.getText8());
                tv_table_content_item0.setTextColor(Color.parseColor("#7a81ab"));
                tv_table_content_item1.setTextColor(Color.parseColor("#7a81ab"));
                tv_table_content_item2.setTextColor(Color.parseColor("#7a81ab"));
                tv_table_content_item3.setTextColor(Color.parseColor("#7a81ab"));
                tv_table_content_item4.setTextColor(Color.parseColor("#7a81ab"));
                tv_table_content_item5.setTextColor(Color.parseColor("#7a81ab"));
                tv_table_content_item6.setTextColor(Color.parseColor("#7a81ab"));
                tv_table_content_item7.setTextColor(Color.parseColor("#7a81ab"));
                tv_table_content_item8.setTextColor(Color.parseColor("#7a81ab"));

                // The row's root is treated as a LinearLayout, and the loop makes its children 0
                // to 7 visible on every bind.
                LinearLayout viewGroup = (LinearLayout) holder.getConvertView();

                for (int i = 0; i < 8; i++) {
                    viewGroup.getChildAt(i).setVisibility(View.VISIBLE);
                }
            }
        };
        // setDatas gives both lists the same row models, so row i on the left and row i on the
        // right describe the same batch.
        leftListView.setAdapter(mLeftAdapter);
        rightListView.setAdapter(mRightAdapter);
    }


    public void setListener() {
        pulltorefreshview.setOnHeaderRefreshListener(new AbPullToRefreshView.OnHeaderRefreshListener() {

            @Override
            public void onHeaderRefresh(AbPullToRefreshView view) {
                // Pull-down restarts from page 1 as a refresh.
                pager = 1;
                getData(1);
            }


        });

        pulltorefreshview.setOnFooterLoadListener(new AbPullToRefreshView.OnFooterLoadListener() {

            @Override
            public void onFooterLoad(AbPullToRefreshView view) {
                // Pull-up raises pager first and then requests that page as a load-more, which
                // reportData appends.
                pager += 1;
                getData(2);
            }
        });

        //监听点击事件
        rightListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // The list position is also the index into batchData, because setDatas builds the
                // rows from batchData in the same order. The batch id is passed under the key
                // "id".
                Bundle bundle = new Bundle();
                bundle.putString("id",
                        batchData.get(position).getTrainBatchId());
                startActivity(TableActivity.class, bundle);
            }
        });

    }

    /**
     * Rebuilds the whole table from infos. Each batch becomes a TableModel whose left title is its
     * 1-based row number and whose text0 to text7 hold name, date range, period, company, total
     * duration, attendance, creator and start status.
     */
    private void setDatas(List<TrainBatchResp.DataBean> infos, int type) {
        if (infos.size() > 0) {
            List<TableModel> mList = new ArrayList<TableModel>();
            boolean bo = false;
            for (int i = 0; i < infos.size(); i++) {
                int n = i + 1;
                TrainBatchResp.DataBean hroffice = infos.get(i);
                TableModel tm = new TableModel();
                tm.setLeftTitle(n + "");
                tm.setText0(hroffice.getBatchName() + "");   //培训名称
                // Begin and end time are joined with 至 ("to") into one date-range cell.
                tm.setText1(hroffice.getBeginTime() + "至" + hroffice.getEndTime());   //培训日期
                tm.setText2(hroffice.getTotalPeriod() + "");  //培训时长
                tm.setText3(hroffice.getCompanyName() + "");   //所在公司
                tm.setText4(hroffice.getTotalDuration() + "");   //培训课程总时长
                tm.setText5(hroffice.getRealJoinNum() + "");   //实到人数
                tm.setText6(hroffice.getCreateUserName() + "");   //创建者
                // Status codes 1, 2 and 3 become "not started", "in progress" and "ended"; any
                // other code leaves text7 unset.
                if (hroffice.getStartStatus() == 1)
                    tm.setText7("未开始");
                else if (hroffice.getStartStatus() == 2)
                    tm.setText7("进行中");
                else if (hroffice.getStartStatus() == 3)
                    tm.setText7("已结束");
                mList.add(tm);
            }
            // bo is true only for a load-more (type 2) and is passed to addData after
            // clearData(true) has been called on both adapters.
            if (type == 2) {
                bo = true;
            }
            mLeftAdapter.clearData(true);
            mRightAdapter.clearData(true);
            mLeftAdapter.addData(mList, bo);
            mRightAdapter.addData(mList, bo);
            mList.clear();
        } else {
            // With no rows, only a refresh empties the table; reportData reaches this branch only
            // for an empty refresh.
            if (type == 1) {
                mLeftAdapter.clearData(true);
                mRightAdapter.clearData(true);
            }
        }
    }
}
