/*
 * Shows a paged exam-score table, with a fixed index column on the left and horizontally scrolling
 * columns on the right. findByid wires the two ListViews, the linked title and content scroll
 * views, and the two adapters. Pull-down, pull-up and the filter screen's result each set pager
 * and call getData, which records state and asks CensusModel for one page. When the model reports
 * back, reportData either replaces or extends gradeData. setDatas then rebuilds TableModel rows
 * from it for both adapters, which receive one shared list so their rows line up.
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
import dalbelia.com.dalbelia.adapter.GreadReportAdapter;
import dalbelia.com.dalbelia.base.BaseActivity;
import dalbelia.com.dalbelia.http.entity.GradeDetailResp;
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

/**
 * 考试成绩汇总报表
 */
public class GradeReportActivity extends BaseActivity {

    /**
     * These four fields are filled by GradeReportActivity$$ViewBinder when initBoot calls
     * ButterKnife.bind, so they are null before that call.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_more)
    TextView tvTitleMore;
    @BindView(R.id.rl_title_more)
    RelativeLayout rlTitleMore;
    @BindView(R.id.ly_title_back)
    LinearLayout lyTitleBack;

    private AbPullToRefreshView pulltorefreshview;//下拉列表
    private LinearLayout right_title_container;//标题容器
    private ListView leftListView, rightListView;
    private TextView tv_table_title_left;
    private Context mContext;
    /**
     * Keyed by resource id and filled by findTitleTextViewIds with whichever tv_table_title_N
     * views it finds.
     */
    private SparseArray<TextView> mTitleTvArray;//标题数组
    private AbsCommonAdapter<TableModel> mLeftAdapter;//左边适配器
    private AbsCommonAdapter<TableModel> mRightAdapter;//右边适配器

    /**
     * Built in initBoot; its callback is the only place where fetched rows are added to gradeData.
     */
    private CensusModel censusModel;
    /**
     * isPassed, userName and examId are the filters passed to every getGradeDetail call. Within
     * this class, isPassed and userName are set only when the filter screen returns.
     */
    private String isPassed;
    private String userName;
    private String examId;
    private GreadReportAdapter greadReportAdapter;

    /**
     * pager is 1-based: it is reset to 1 on refresh or a filter change and raised by one before
     * each load-more. Each page requests pageSize rows, here 16.
     */
    private int pager = 1;
    private int pageSize = 16;

    private boolean hasAnimation = false;

    private boolean isLoadMore = true;
    private WeakHandler mHandler = new WeakHandler();

    /**
     * Set by getData before each request and read in reportData, where it decides whether the
     * reply replaces (1) or extends (2) gradeData.
     */
    private int state = 1;//1.刷新 2.加载更多

    public void setIsPassed(String isPassed) {
        this.isPassed = isPassed;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setExamId(String examId) {
        this.examId = examId;
    }

    private SyncHorizontalScrollView titleHorScv;
    private SyncHorizontalScrollView contentHorScv;

    /**
     * Holds every row fetched since the last refresh. setDatas rebuilds the whole table from it,
     * so row numbers keep counting across pages.
     */
    private List<GradeDetailResp.DataBean> gradeData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_grade_report);
    }

    @Override
    public void initBoot() {
        // initData dereferences tvTitle and the other bound views, so this bind has to happen
        // first.
        ButterKnife.bind(activity);
        censusModel = new CensusModel(activity, new CensusModel.ReportInterface() {
            @Override
            public void reportData() {
                greadReportAdapter = new GreadReportAdapter(activity, censusModel.getGradeData());
                // A refresh (state 1) drops earlier pages before adding this reply; a load-more
                // keeps them. Example: after page 1 and page 2 of 16 rows each, gradeData holds 32
                // rows and the left column reads 1 to 32.
                if (state == 1) {
                    pulltorefreshview.onHeaderRefreshFinish();//刷新完成
                    gradeData.clear();
                } else {
                    pulltorefreshview.onFooterLoadFinish();//加载完成
                }
                // An empty reply adds nothing. On a refresh that leaves gradeData empty, and
                // setDatas clears both adapters; on a load-more the table keeps its rows.
                if (censusModel.getGradeData().size() > 0) {
                    gradeData.addAll(censusModel.getGradeData());
                }
                setDatas(gradeData, state);//设置数据

            }
        });

    }

    @Override
    public void initViews() {
        mContext = getApplicationContext();
        findByid();//获取ID
        setListener();
    }

    @Override
    public void initData(Bundle bundle) {
        SysBarUtils.setSYsTemBarColor(activity, R.color.color_2282be);
        tvTitle.setText(R.string.exam_report_title);//报表
        tvTitleMore.setVisibility(View.VISIBLE);
        tvTitleMore.setText(R.string.infilter);
        // Expects a non-null bundle carrying the exam id under "id"; the first page is then
        // fetched as a refresh.
        examId = bundle.getString("id");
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
                Intent intent = new Intent(activity, GradeFilterActivity.class);
                // Request code 222 is matched in onActivityResult to apply the chosen filters.
                startActivityForResult(intent, 222);
            }
        });

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 222:
                // If the filter screen returns no intent or no extras, the filters and the table
                // stay unchanged.
                if (data == null) return;
                Bundle bundle = data.getExtras();
                if (bundle == null) return;
                // "type" becomes isPassed and "user_name" becomes userName. Either one is null
                // when its extra is absent and is passed on as-is.
                String type = bundle.getString("type");
                setUserName(bundle.getString("user_name"));
                setIsPassed(type);
                // Paging restarts from page 1 and the load runs as a refresh, so rows from the old
                // filter are discarded.
                pager = 1;
                getData(1);
                break;
        }
    }

    /**
     * 获取数据
     *
     * @param state
     */
    private void getData(int state) {
        // reportData reads state when the reply comes in, to decide between replacing and
        // appending.
        this.state = state;
        censusModel.getGradeDetail(isPassed, userName, examId, pager, pageSize);
    }

    public void findByid() {
        //AbPullToRefreshView 下拉刷新对象
        pulltorefreshview = (AbPullToRefreshView) findViewById(R.id.pulltorefreshview);
        //表格标题 左边
        tv_table_title_left = (TextView) findViewById(R.id.tv_table_title_left);
        tv_table_title_left.setText("序号");
        leftListView = (ListView) findViewById(R.id.left_container_listview);
        //表格内容 右边
        rightListView = (ListView) findViewById(R.id.right_container_listview);
        //表格标题 右边
        right_title_container = (LinearLayout) findViewById(R.id.right_title_container);
        //加载 右边标题View
        View view = getLayoutInflater().inflate(R.layout.table_right_title, right_title_container);//右边标题
        titleHorScv = (SyncHorizontalScrollView) findViewById(R.id.title_horsv);
        contentHorScv = (SyncHorizontalScrollView) findViewById(R.id.content_horsv);
        // Each scroll view is given the other, linking the title row and the content area in both
        // directions.
        titleHorScv.setScrollView(contentHorScv);//滚动事件
        contentHorScv.setScrollView(titleHorScv);//滚动事件
        // Runs after the inflate above, because the tv_table_title_N views exist only once
        // table_right_title is attached.
        findTitleTextViewIds();
        initTableView();
        // view is right_title_container itself, because inflate with a non-null root attaches the
        // layout and returns the root.
        initTitle(view);// 初始化标题
    }

    /**
     * 初始化标题
     *
     * @param view
     */
    private void initTitle(View view) {
        ((TextView) view.findViewById(R.id.tv_table_title_0)).setText("姓名");
        ((TextView) view.findViewById(R.id.tv_table_title_1)).setText("部门");
        ((TextView) view.findViewById(R.id.tv_table_title_2)).setText("是否参与考试");
        ((TextView) view.findViewById(R.id.tv_table_title_3)).setText("成绩");
        ((TextView) view.findViewById(R.id.tv_table_title_4)).setText("是否通过");

        ((TextView) view.findViewById(R.id.tv_table_title_5)).setVisibility(View.GONE);
        ((TextView) view.findViewById(R.id.tv_table_title_6)).setVisibility(View.GONE);
        ((TextView) view.findViewById(R.id.tv_table_title_7)).setVisibility(View.GONE);
        ((TextView) view.findViewById(R.id.tv_table_title_8)).setVisibility(View.GONE);
        ((TextView) view.findViewById(R.id.tv_table_title_9)).setVisibility(View.GONE);
        ((TextView) view.findViewById(R.id.tv_table_title_10)).setVisibility(View.GONE);
        ((TextView) view.findViewById(R.id.tv_table_title_11)).setVisibility(View.GONE);
        ((TextView) view.findViewById(R.id.tv_table_title_12)).setVisibility(View.GONE);
        ((TextView) view.findViewById(R.id.tv_table_title_13)).setVisibility(View.GONE);
        ((TextView) view.findViewById(R.id.tv_table_title_14)).setVisibility(View.GONE);

    }

    /**
     * method desc：初始化标题列的布局文件ID
     */
    private void findTitleTextViewIds() {
        // Looks up the R.id fields tv_table_title_0 through tv_table_title_20 by reflection. For
        // an index with no such field, getField throws, the catch prints the trace and the loop
        // continues.
        mTitleTvArray = new SparseArray<>();
        int j = 20;
        for (int i = 0; i <= j; i++) {
            try {
                Field fTitle = R.id.class.getField("tv_table_title_" + i);
                // Resource id fields are static, so the instance passed to getInt is ignored.
                int resourceId = fTitle.getInt(new R.id());
                //获取到相应的控件，并存储在数组中
                TextView textView = (TextView) findViewById(resourceId);
                //把获取到的textview放在数组。以id为key，方便后面调用
                mTitleTvArray.put(resourceId, textView);


            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * method desc：初始化列表内容View
     */
    public void initTableView() {
        mLeftAdapter = new AbsCommonAdapter<TableModel>(mContext, R.layout.table_left_item) {
            @Override//Item中控件对象获取在此方法里进行
            public void convert(AbsViewHolder holder, TableModel item, int position) {
                TextView tv_content_left = holder.getView(R.id.tv_table_content_item_left);
                tv_content_left.setTextColor(Color.parseColor("#7a81ab"));
                // Position 0 and every even position get the darker fill, and odd positions the
                // lighter one. Example: rows 0, 1 and 2 get #a4dafc, #eef7fd and #a4dafc.
                if (position == 0) {
                    tv_content_left.setBackgroundColor(Color.parseColor("#a4dafc"));
                } else {
                    if (position % 2 == 1) {
                        tv_content_left.setBackgroundColor(Color.parseColor("#eef7fd"));
                    } else {
                        tv_content_left.setBackgroundColor(Color.parseColor("#a4dafc"));
                    }
                }

                tv_content_left.setText(item.getLeftTitle());

            }

        };

        mRightAdapter = new AbsCommonAdapter<TableModel>(mContext, R.layout.table_right_item) {
            @Override//Item中控件对象获取在此方法里进行
            public void convert(AbsViewHolder holder, TableModel item, int position) {

                LinearLayout ly_bg = (LinearLayout) holder.getView(R.id.ly_right_bg);
                // Uses the same odd/even rule as the left column, but even rows here are white.
                if (position == 0) {
                    ly_bg.setBackgroundColor(Color.parseColor("#ffffff"));
                } else {
                    if (position % 2 == 1) {
                        ly_bg.setBackgroundColor(Color.parseColor("#eef7fd"));
                    } else {
                        ly_bg.setBackgroundColor(Color.parseColor("#ffffff"));
                    }
                }

                TextView tv_content_0 = holder.getView(R.id.tv_table_content_right_item0);
                TextView tv_content_1 = holder.getView(R.id.tv_table_content_right_item1);
                TextView tv_content_2 = holder.getView(R.id.tv_table_content_right_item2);
                TextView tv_content_3 = holder.getView(R.id.tv_table_content_right_item3);
                TextView tv_content_4 = holder.getView(R.id.tv_table_content_right_item4);
                TextView tv_content_5 = holder.getView(R.id.tv_table_content_right_item5);
                TextView tv_content_6 = holder.getView(R.id.tv_table_content_right_item6);
                TextView tv_content_7 = holder.getView(R.id.tv_table_content_right_item7);
                TextView tv_content_8 = holder.getView(R.id.tv_table_content_right_item8);

                tv_content_0.setText(item.getText0());
                tv_content_1.setText(item.getText1());
                tv_content_2.setText(item.getText2());
                tv_content_3.setText(item.getText3());
                tv_content_4.setText(item.getText4());

                // Columns 5 to 8 are filled but hidden, matching titles 5 to 14 hidden in
                // initTitle, so five data columns show.
                tv_content_5.setText(item.getText5());
                tv_content_5.setVisibility(View.GONE);

                tv_content_6.setText(item.getText6());
                tv_content_6.setVisibility(View.GONE);

                tv_content_7.setText(item.getText7());
                tv_content_7.setVisibility(View.GONE);

                tv_content_8.setText(item.getText8());
                tv_content_8.setVisibility(View.GONE);


                tv_content_0.setTextColor(Color.parseColor("#7a81ab"));
                tv_content_1.setTextColor(Color.parseColor("#7a81ab"));
                tv_content_2.setTextColor(Color.parseColor("#7a81ab"));
                tv_content_3.setTextColor(Color.parseColor("#7a81ab"));
                tv_content_4.setTextColor(Color.parseColor("#7a81ab"));


                // The first five children of the row layout are made visible each time a row is
                // bound.
                for (int i = 0; i < 5; i++) {
                    ((LinearLayout) holder.getConvertView()).getChildAt(i).setVisibility(View.VISIBLE);
                }

            }

        };

        // Both lists get their adapter before any data arrives. setDatas later feeds them the same
        // TableModel list, so left and right rows correspond one to one.
        leftListView.setAdapter(mLeftAdapter);
        rightListView.setAdapter(mRightAdapter);

    }

    /**
     * 监听事件
     */
    public void setListener() {
        pulltorefreshview.setOnHeaderRefreshListener(new AbPullToRefreshView.OnHeaderRefreshListener() {
            @Override
            public void onHeaderRefresh(AbPullToRefreshView view) {
                // Pull-down restarts at page 1 and marks the load as a refresh, so reportData
                // discards earlier pages.
                pager = 1;
                getData(1);//下拉刷新
            }
        });

        pulltorefreshview.setOnFooterLoadListener(new AbPullToRefreshView.OnFooterLoadListener() {
            @Override
            public void onFooterLoad(AbPullToRefreshView abPullToRefreshView) {
                // pager is raised before the request; for example, after pages 1 and 2, a pull-up
                // asks for page 3.
                pager = pager + 1;
                getData(2);//加载更多
            }

        });
        rightListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

            }
        });

    }

    /**
     * 设置列表数据
     *
     * @param beans
     */
    private void setDatas(List<GradeDetailResp.DataBean> beans, int state) {
        // beans is the full accumulated gradeData, not only the last page, so all rows are rebuilt
        // each time.
        if (beans.size() > 0) {
            List<TableModel> dataList = new ArrayList<TableModel>();
            TableModel item;

            //添加 数据
            for (int i = 0; i < beans.size(); i++) {
                GradeDetailResp.DataBean bean = beans.get(i);
                item = new TableModel();
                // Gives a 1-based running number; for example, the bean at index 16 is labelled
                // 17. Prefixing "" turns a null getter result into the text null.
                item.setLeftTitle("" + (i + 1));
                item.setText0("" + bean.getName());
                item.setText1("" + bean.getDeptName());//部门
                item.setText2("" + bean.getIsAttend());
                item.setText3("" + bean.getScore());
                item.setText4("" + bean.getIsPassed());
                dataList.add(i, item);
            }

            // Both adapters are cleared and then each is given the same dataList, so the two
            // columns stay in step. state == 2 is passed through to addData.
            mLeftAdapter.clearData(true);
            mRightAdapter.clearData(true);
            mLeftAdapter.addData(dataList, state == 2);
            mRightAdapter.addData(dataList, state == 2);
            dataList.clear();
        } else {//无数据
            // With no rows, only a refresh empties the table; an empty load-more leaves the shown
            // rows in place.
            if (state == 1) {
                mLeftAdapter.clearData(true);
                mRightAdapter.clearData(true);
            }
        }

    }


}
