/*
 * Shows a paged, pull-to-refresh table of people's learning progress for one course, optionally
 * filtered by learn process. initData reads course_id and requests page 1 through CensusModel. The
 * callback set up in initBoot replaces or extends reportDetailsData, depending on the state that
 * getData recorded. setDatas then turns the whole accumulated list into TableModel rows for two
 * adapters: a left column of row numbers and a right block with four visible columns. The
 * title-bar action opens WebFilterActivity, and its learn_process reply resets paging and reloads.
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
import dalbelia.com.dalbelia.adapter.ReportDetailsAdapter;
import dalbelia.com.dalbelia.base.BaseActivity;
import dalbelia.com.dalbelia.http.entity.ReportDetailsResp;
import dalbelia.com.dalbelia.utils.titlebar.SysBarUtils;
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

public class ReportDetailsActivity extends BaseActivity {
    /**
     * Application context used to build both adapters; it must be set before initTableView runs.
     */
    private Context mContext;

    private ListView leftListView;
    private ListView rightListView;
    private SyncHorizontalScrollView titleHorScv;
    private SyncHorizontalScrollView contentHorScv;

    private AbsCommonAdapter<TableModel> mLeftAdapter;
    private AbsCommonAdapter<TableModel> mRightAdapter;
    /**
     * Header text views keyed by view id, filled by findTitleTextViewIds.
     */
    private SparseArray<TextView> mTitleTvArray;

    @BindView(R.id.rl_title_more)
    RelativeLayout rlTitleMore;
    @BindView(R.id.ly_title_back)
    LinearLayout lyTitleBack;


    /**
     * Filter value sent with every request; it stays null until the filter screen returns one.
     */
    private String learnProcess;

    private AbPullToRefreshView pulltorefreshview;

    private TextView tv_table_title_left;
    @BindView(R.id.tv_title_more)
    TextView tvTitleMore;
    private LinearLayout right_title_container;

    private ReportDetailsAdapter reportDetailsAdapter;
    /**
     * Rows accumulated across pages: a page-1 response clears it first, later pages append to it,
     * and setDatas rebuilds the table from all of it.
     */
    private List<ReportDetailsResp.DataBean> reportDetailsData = new ArrayList<>();
    private int courseId;
    private CensusModel censusModel;

    /**
     * Page number sent with each request, starting at 1. Header refresh and a filter result reset
     * it to 1, and a footer load increments it; each request asks for pageSize (16) rows.
     */
    private int pager = 1;
    private int pageSize = 16;

    private boolean hasAnimation = false;
    private boolean isLoadMore = true;
    private WeakHandler mHandler = new WeakHandler();
    /**
     * 1 means a fresh load that replaces rows, 2 means a next-page load that appends. getData
     * writes it before each request and the callback reads it when the response arrives, so it
     * reflects the latest call.
     */
    private int state = 1;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Only onActivityResult calls this; the new value is used from the next getData onward.
     */
    public void setLearnProcess(String learnProcess) {
        this.learnProcess = learnProcess;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_report_details);
    }

    @Override
    public void initBoot() {
        ButterKnife.bind(activity);
        // The model calls reportData when a detail request completes, and its results are read
        // back through getReportDetailsData.
        censusModel = new CensusModel(activity, new CensusModel.ReportInterface() {
            @Override
            public void reportData() {
                // A fresh load stops the header spinner and drops the old rows; a page load stops
                // the footer spinner and keeps them. Example: page 1 brings 16 rows, page 2 brings
                // 5, and the list then holds 21.
                if (state == 1) {
                    pulltorefreshview.onHeaderRefreshFinish();
                    reportDetailsData.clear();
                } else {
                    pulltorefreshview.onFooterLoadFinish();
                }

                // An empty response adds nothing, but setDatas still runs, so an empty refresh
                // empties the table while an empty next page leaves it unchanged.
                if (censusModel.getReportDetailsData().size() > 0) {
                    reportDetailsData.addAll(censusModel.getReportDetailsData());
                }
                setDatas(reportDetailsData, state);
            }
        });
    }

    @Override
    public void initViews() {
        // Set before findByid, because initTableView builds its adapters with this context.
        mContext = getApplicationContext();
        findByid();
        setListener();
    }

    @Override
    public void initData(Bundle bundle) {
        SysBarUtils.setSYsTemBarColor(activity, R.color.color_2282be);
        tvTitle.setText(R.string.report_title);
        tvTitleMore.setVisibility(View.VISIBLE);
        tvTitleMore.setText(R.string.infilter);
        // Bundle.getInt returns 0 when course_id is absent, and that 0 is then sent as the course
        // id. getData also relies on censusModel, which initBoot creates.
        courseId=bundle.getInt("course_id");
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
                Intent intent = new Intent(activity, WebFilterActivity.class);
                // The request code 222 is matched in onActivityResult to recognize the filter
                // screen's reply.
                startActivityForResult(intent, 222);
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 222:
                // When the filter screen finishes without setting a result Intent, the current
                // rows and page are kept.
                if (data == null) return;
                Bundle bundle =data.getExtras();
                if (bundle == null) return;
                setLearnProcess(bundle.getString("learn_process"));
                // A new filter starts again from the first page, and state 1 makes the callback
                // replace the old rows rather than append to them.
                pager = 1;
                getData(1);
                break;
            default:
                break;
        }
    }

    /**
     * Records the mode before sending the request so the callback can choose between replacing and
     * appending. pager and learnProcess are read at the moment of the call.
     */
    private void getData(int state) {
        this.state = state;
        censusModel.getCourseDetailByCourse(pager, pageSize, courseId, learnProcess);
    }


    public void findByid() {
        pulltorefreshview = (AbPullToRefreshView) findViewById(R.id.pulltorefreshview);

        tv_table_title_left = (TextView) findViewById(R.id.tv_table_title_left);
        tv_table_title_left.setText("序号");

        leftListView = (ListView) findViewById(R.id.left_container_listview);
        rightListView = (ListView) findViewById(R.id.right_container_listview);

        right_title_container = (LinearLayout) findViewById(R.id.right_title_container);
        //填充右侧头布局
        View rightTitleView = getLayoutInflater().inflate(R.layout.table_right_title, right_title_container);

        titleHorScv = (SyncHorizontalScrollView) findViewById(R.id.title_horsv);
        contentHorScv = (SyncHorizontalScrollView) findViewById(R.id.content_horsv);
        // Each scroll view is given the other, so horizontal scrolling of the header row and of
        // the table body stays aligned.
        titleHorScv.setScrollView(contentHorScv);
        contentHorScv.setScrollView(titleHorScv);

        findTitleTextViewIds();
        //初始化表格控件
        initTableView();
        initTitle(rightTitleView);
    }

    //初始化表头标题
    private void initTitle(View rightTitleView) {
        ((TextView) rightTitleView.findViewById(R.id.tv_table_title_0)).setText("部门");
        ((TextView) rightTitleView.findViewById(R.id.tv_table_title_1)).setText("姓名");
        ((TextView) rightTitleView.findViewById(R.id.tv_table_title_2)).setText("最近学习时间");
        ((TextView) rightTitleView.findViewById(R.id.tv_table_title_3)).setText("学习进度");

        ((TextView) rightTitleView.findViewById(R.id.tv_table_title_4)).setVisibility(View.GONE);
        ((TextView) rightTitleView.findViewById(R.id.tv_table_title_5)).setVisibility(View.GONE);
        ((TextView) rightTitleView.findViewById(R.id.tv_table_title_6)).setVisibility(View.GONE);
        ((TextView) rightTitleView.findViewById(R.id.tv_table_title_7)).setVisibility(View.GONE);
        ((TextView) rightTitleView.findViewById(R.id.tv_table_title_8)).setVisibility(View.GONE);
        ((TextView) rightTitleView.findViewById(R.id.tv_table_title_9)).setVisibility(View.GONE);
        ((TextView) rightTitleView.findViewById(R.id.tv_table_title_10)).setVisibility(View.GONE);
        ((TextView) rightTitleView.findViewById(R.id.tv_table_title_11)).setVisibility(View.GONE);
        ((TextView) rightTitleView.findViewById(R.id.tv_table_title_12)).setVisibility(View.GONE);
        ((TextView) rightTitleView.findViewById(R.id.tv_table_title_13)).setVisibility(View.GONE);
        ((TextView) rightTitleView.findViewById(R.id.tv_table_title_14)).setVisibility(View.GONE);
    }

    /**
     * The id is read by reflection on R.id. A failed lookup is caught and only printed, so the
     * loop continues. A put with an id already present replaces the earlier entry.
     */
    private void findTitleTextViewIds() {
        mTitleTvArray = new SparseArray<TextView>();
        for (int i = 0; i <= 20; i++) {
            try {
                int tv_table_title_id = R.id.class.getField("tv_table_title_0").getInt(new R.id());
                TextView tv = (TextView) this.findViewById(tv_table_title_id);
                mTitleTvArray.put(tv_table_title_id, tv);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //初始化表格控件
    public void initTableView() {
        // Left column adapter that shows each row's number.
        mLeftAdapter = new AbsCommonAdapter<TableModel>(mContext, R.layout.table_left_item) {
            @Override
            public void convert(AbsViewHolder holder, TableModel model, int position) {
                TextView tv = (TextView) holder.getView(R.id.tv_table_content_item_left);
                tv.setTextColor(Color.parseColor("#7a81ab"));
                // Odd positions get #eef7fd and even positions, including 0, get #a4dafc. For
                // example, position 3 is odd, so it gets the lighter colour.
                if (position == 0) {
                    tv.setBackgroundColor(Color.parseColor("#a4dafc"));
                } else {
                    if (position % 2 == 1) {
                        tv.setBackgroundColor(Color.parseColor("#eef7fd"));
                    } else {
                        tv.setBackgroundColor(Color.parseColor("#a4dafc"));
                    }

                }
                tv.setText(model.getLeftTitle());
            }
        };

        // Right block adapter: four text columns match the four headers that initTitle labels, and
        // the other five are filled but hidden.
        mRightAdapter = new AbsCommonAdapter<TableModel>(mContext, R.layout.table_right_item) {
            @Override
            public void convert(AbsViewHolder holder, TableModel model, int position) {
                LinearLayout ly = (LinearLayout) holder.getView(R.id.ly_right_bg);
                // Same striping as the left column, except even rows are white: position 4 is
                // white and position 5 is #eef7fd.
                if (position == 0) {
                    ly.setBackgroundColor(Color.parseColor("#ffffff"));
                } else {
                    if (position % 2 == 1) {
                        ly.setBackgroundColor(Color.parseColor("#eef7fd"));
                    } else {
                        ly.setBackgroundColor(Color.parseColor("#ffffff"));
                    }
                }

                TextView TextView1 = (TextView) holder.getView(R.id.tv_table_content_right_item0);
                TextView TextView2 = (TextView) holder.getView(R.id.tv_table_content_right_item1);
                TextView TextView3 = (TextView) holder.getView(R.id.tv_table_content_right_item2);
                TextView TextView4 = (TextView) holder.getView(R.id.tv_table_content_right_item3);
                TextView TextView5 = (TextView) holder.getView(R.id.tv_table_content_right_item4);
                TextView TextView6 = (TextView) holder.getView(R.id.tv_table_content_right_item5);
                TextView TextView7 = (TextView) holder.getView(R.id.tv_table_content_right_item6);
                TextView TextView8 = (TextView) holder.getView(R.id.tv_table_content_right_item7);
                TextView TextView9 = (TextView) holder.getView(R.id.tv_table_content_right_item8);


                TextView1.setText(model.getText0());
                TextView2.setText(model.getText1());
                TextView3.setText(model.getText2());
                TextView4.setText(model.getText3());
                TextView5.setText(model.getText4());
                // Columns from text4 onward stay hidden, matching header titles 4 and up, which
                // initTitle hides.
                TextView5.setVisibility(View.GONE);
                TextView6.setText(model.getText5());
                TextView6.setVisibility(View.GONE);
                TextView7.setText(model.getText6());
                TextView7.setVisibility(View.GONE);
                TextView8.setText(model.getText7());
                TextView8.setVisibility(View.GONE);
                TextView9.setText(model.getText8());
                TextView9.setVisibility(View.GONE);

                TextView1.setTextColor(Color.parseColor("#7a81ab"));
                TextView2.setTextColor(Color.parseColor("#7a81ab"));
                TextView3.setTextColor(Color.parseColor("#7a81ab"));
                TextView4.setTextColor(Color.parseColor("#7a81ab"));


                // ListView reuses convert views, so the first four children of the row's
                // LinearLayout root are set visible again on every bind.
                for (int i = 0; i < 4; i++) {
                    LinearLayout tr = (LinearLayout) holder.getConvertView();
                    tr.getChildAt(i).setVisibility(View.VISIBLE);
                }
            }
        };
        // setDatas feeds both adapters the same model list, so row i on the left lines up with row
        // i on the right.
        leftListView.setAdapter(mLeftAdapter);
        rightListView.setAdapter(mRightAdapter);
    }

    public void setListener() {
        // 设置监听器
        pulltorefreshview.setOnHeaderRefreshListener(new AbPullToRefreshView.OnHeaderRefreshListener() {
            @Override
            public void onHeaderRefresh(AbPullToRefreshView view) {
                // Pull-down restarts at page 1 in replace mode.
                pager = 1;
                getData(1);
            }
        });
        pulltorefreshview.setOnFooterLoadListener(new AbPullToRefreshView.OnFooterLoadListener() {
            @Override
            public void onFooterLoad(AbPullToRefreshView view) {
                // Pull-up moves pager forward before the request and asks for that page in append
                // mode.
                pager++;
                getData(2);
            }
        });

        rightListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
    }

    /**
     * Rebuilds every table row from the full accumulated list on each response, clears both
     * adapters, and then adds the rows. The parameters shadow the fields of the same names.
     */
    private void setDatas(List<ReportDetailsResp.DataBean> reportDetailsData, int state) {
        if (reportDetailsData.size() > 0) {
            List<TableModel> modelList = new ArrayList<TableModel>();
            TableModel model;
            boolean hasData = false;
            ReportDetailsResp.DataBean reportData;
            for (int i = 0; i < reportDetailsData.size(); i++) {
                reportData = reportDetailsData.get(i);
                model = new TableModel();
                // Row numbers are 1-based, so index 0 shows "1".
                model.setLeftTitle(i + 1 + "");


                // Concatenating with "" turns a null value into the text "null" instead of
                // throwing.
                model.setText0(reportData.getDepartment() + "");
                model.setText1(reportData.getName() + "");
                model.setText2(reportData.getThisLearnTime() + "");

                //学习过程（1-进行中，2-已完成）
                 if(reportData.getLearnProcess()==1 ){
                     model.setText3("进行中");
                 }else if(reportData.getLearnProcess()==2 ){
                     model.setText3("已完成");
                 }

                modelList.add(model);
            }
            // hasData is true only in next-page mode; what it changes is decided inside
            // AbsCommonAdapter.addData.
            if (state == 2) hasData = true;

            mLeftAdapter.clearData(true);
            mRightAdapter.clearData(true);
            mLeftAdapter.addData(modelList, hasData);
            mRightAdapter.addData(modelList, hasData);
            modelList.clear();
        } else if (state == 1) {
            mLeftAdapter.clearData(true);
            mRightAdapter.clearData(true);
        }
    }

}
