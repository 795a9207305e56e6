/*
 * Shows a paged table of trainees for one training batch: a fixed left column of row numbers
 * beside a horizontally scrollable block of columns, with pull-down refresh and pull-up load-more.
 * Each pull sets page and calls getData, which records state and asks CensusModel for that page.
 * The model's reportData callback ends the pull animation, merges the result into trainStuData and
 * passes the whole list to setDatas, which fills both adapters from one TableModel list so the
 * left and right rows line up. censusModel is created in initBoot and must exist before getData
 * runs. Two image buttons open TrainDetailsActivity for the same batch.
 */
package dalbelia.com.dalbelia.widget.tab;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.base.BaseActivity;
import dalbelia.com.dalbelia.http.entity.TrainStuResp;
import dalbelia.com.dalbelia.utils.titlebar.SysBarUtils;
import dalbelia.com.dalbelia.vm.census.CensusModel;
import dalbelia.com.dalbelia.vm.census.TrainDetailsActivity;
import dalbelia.com.dalbelia.widget.tab.base.adapter.AbsCommonAdapter;
import dalbelia.com.dalbelia.widget.tab.base.adapter.AbsViewHolder;
import dalbelia.com.dalbelia.widget.tab.bean.TableModel;
import dalbelia.com.dalbelia.widget.tab.utils.WeakHandler;
import dalbelia.com.dalbelia.widget.tab.widget.SyncHorizontalScrollView;
import dalbelia.com.dalbelia.widget.tab.widget.pullrefresh.AbPullToRefreshView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

public class TableActivity extends BaseActivity {

    private ListView leftListView;
    private ListView rightListView;

    private SyncHorizontalScrollView titleHorScv;//标题栏
    private SyncHorizontalScrollView contentHorScv;//内容栏
    private LinearLayout right_title_container;//右侧的标题栏
    private TextView tv_table_title_left;
    private WeakHandler mHandler = new WeakHandler();
    /**
     * Filled by findTitleTextViewIds and keyed by resource id, not by column index.
     */
    private SparseArray<TextView> mTitleTvArray;//title
    private AbsCommonAdapter<TableModel> mLeftAdapter;//左边布局

    private AbsCommonAdapter<TableModel> mRightAdapter;//右侧布局
    private AbPullToRefreshView pulltorefreshview;

    private Context mContext;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ly_title_back)
    LinearLayout lyTitleBack;

    /**
     * One-based page number sent to the model; onHeaderRefresh resets it to 1 and onFooterLoad
     * increments it before fetching.
     */
    private int page = 1;
    private int pageSize = 16;
    /**
     * 1 means refresh and 2 means load more; reportData reads it to decide whether earlier rows
     * are dropped or kept.
     */
    private int state = 1;

    private CensusModel censusModel;
    /**
     * Holds every row loaded since the last refresh, so setDatas always receives all pages rather
     * than only the newest one.
     */
    private List<TrainStuResp.DataBean> trainStuData = new ArrayList<>();
    private String trainBatchId;
    @BindView(R.id.iv_content)
    ImageView ivContent;
    @BindView(R.id.iv_information)
    ImageView ivInformation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base class receives the layout id here, so no setContentView call is made in this
        // class.
        super.onCreate(savedInstanceState, R.layout.table_layout);
    }

    @Override
    public void initBoot() {
        ButterKnife.bind(activity);
        // The callback runs after each trainStudent request, using the state saved by the getData
        // call that started it.
        censusModel = new CensusModel(activity, new CensusModel.ReportInterface() {
            @Override
            public void reportData() {

                // A refresh result replaces the old rows, so the list is cleared only in this
                // branch; a load-more result is appended to what is already there.
                if (state == 1) {
                    pulltorefreshview.onHeaderRefreshFinish();
                    trainStuData.clear();
                } else {
                    pulltorefreshview.onFooterLoadFinish();
                }

                // An empty page adds nothing, but setDatas still runs so the table matches the
                // current list.
                if (censusModel.getTrainStuData().size() > 0) {

                    trainStuData.addAll(censusModel.getTrainStuData());
                }
                setDatas(trainStuData, state);
            }
        });
    }

    @Override
    public void initViews() {
        mContext = getApplicationContext();
        findByid();
        setListener();
    }

    @Override
    public void initData(Bundle bundle) {
        SysBarUtils.setSYsTemBarColor(activity, R.color.color_2282be);
        tvTitle.setText("培训活动");
        // The batch id from the launching bundle is reused by every page request and by both
        // detail buttons.
        trainBatchId = bundle.getString("id");
        // The first fetch counts as a refresh, so reportData clears the list and ends the header
        // animation.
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
    }

    @OnClick({R.id.iv_content, R.id.iv_information})
    public void onClick(View view) {
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.iv_content:
                bundle.putString("activity_type", "2");
                bundle.putString("batch_id", trainBatchId);
                startActivity(TrainDetailsActivity.class, bundle);
                break;
            case R.id.iv_information:
                bundle.putString("activity_type", "1");
                bundle.putString("batch_id", trainBatchId);
                startActivity(TrainDetailsActivity.class, bundle);
                break;
        }
    }

    private void getData(int state) {
        // state is saved before the request so the asynchronous callback knows which pull started
        // it.
        this.state = state;
        censusModel.trainStudent(trainBatchId, page + "", pageSize + "");
    }


    /**
     * The title row must be inflated into right_title_container before findTitleTextViewIds runs,
     * because that method looks up the title views by id from the activity.
     */
    public void findByid() {
        pulltorefreshview = (AbPullToRefreshView) findViewById(R.id.pulltorefreshview);
        tv_table_title_left = (TextView) findViewById(R.id.tv_table_title_left);
        tv_table_title_left.setText("序号");
        leftListView = (ListView) findViewById(R.id.left_container_listview);
        rightListView = (ListView) findViewById(R.id.right_container_listview);
        right_title_container = (LinearLayout) findViewById(R.id.right_title_container);
        // With a parent given, inflate attaches the title row to right_title_container and returns
        // that container, so initTitle searches inside it.
        View titleLayout = getLayoutInflater().inflate(R.layout.table_right_title, right_title_container);
        titleHorScv = (SyncHorizontalScrollView) findViewById(R.id.title_horsv);
        contentHorScv = (SyncHorizontalScrollView) findViewById(R.id.content_horsv);
        //设置两个水平控件的联动
        titleHorScv.setScrollView(contentHorScv);
        contentHorScv.setScrollView(titleHorScv);

        findTitleTextViewIds();

        initTableView();

        initTitle(titleLayout);
    }

    private void initTitle(View titleLayout) {

        // Columns 0 to 7 get headers that match, in order, the text0 to text7 values that setDatas
        // fills.
        TextView textView0 = (TextView) titleLayout.findViewById(R.id.tv_table_title_0);
        textView0.setText("用户名");

        TextView textView1 = (TextView) titleLayout.findViewById(R.id.tv_table_title_1);
        textView1.setText("姓名");

        TextView textView2 = (TextView) titleLayout.findViewById(R.id.tv_table_title_2);
        textView2.setText("部门");

        TextView textView3 = (TextView) titleLayout.findViewById(R.id.tv_table_title_3);
        textView3.setText("岗位");

        TextView textView4 = (TextView) titleLayout.findViewById(R.id.tv_table_title_4);
        textView4.setText("身份证");

        TextView textView5 = (TextView) titleLayout.findViewById(R.id.tv_table_title_5);
        textView5.setText("签到时间");

        TextView textView6 = (TextView) titleLayout.findViewById(R.id.tv_table_title_6);
        textView6.setText("是否通过");

        TextView textView7 = (TextView) titleLayout.findViewById(R.id.tv_table_title_7);
        textView7.setText("成绩");

        // Headers 8 to 14 are hidden because setDatas fills only eight data columns.
        TextView textView8 = (TextView) titleLayout.findViewById(R.id.tv_table_title_8);
        textView8.setVisibility(View.GONE);
        TextView textView9 = (TextView) titleLayout.findViewById(R.id.tv_table_title_9);
        textView9.setVisibility(View.GONE);
        TextView textView10 = (TextView) titleLayout.findViewById(R.id.tv_table_title_10);
        textView10.setVisibility(View.GONE);
        TextView textView11 = (TextView) titleLayout.findViewById(R.id.tv_table_title_11);
        textView11.setVisibility(View.GONE);
        TextView textView12 = (TextView) titleLayout.findViewById(R.id.tv_table_title_12);
        textView12.setVisibility(View.GONE);
        TextView textView13 = (TextView) titleLayout.findViewById(R.id.tv_table_title_13);
        textView13.setVisibility(View.GONE);
        TextView textView14 = (TextView) titleLayout.findViewById(R.id.tv_table_title_14);
        textView14.setVisibility(View.GONE);
    }

    private void findTitleTextViewIds() {
        mTitleTvArray = new SparseArray<>();
        //不确定具体的列数，最多查找到tv_table_title_20
        for (int i = 0; i <= 20; i++) {
            try {
                // getField throws for a name that does not exist in R.id; the catch logs it and
                // moves to the next index. An id that exists in R.id but is not in the layout
                // stores a null view.
                int id = R.id.class.getField("tv_table_title_" + i).getInt(new R.id());
                TextView tv = (TextView) findViewById(id);
                mTitleTvArray.put(id, tv);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 初始化
     */
    public void initTableView() {
        mLeftAdapter = new AbsCommonAdapter<TableModel>(mContext, R.layout.table_left_item) {
            @Override
            public void convert(AbsViewHolder holder, TableModel model, int position) {
                TextView textView = holder.getView(R.id.tv_table_content_item_left);
                textView.setTextColor(Color.parseColor("#7a81ab"));
                if (position == 0) {
                    textView.setBackgroundColor(Color.parseColor("#dbe9e3"));
                } else {
                    if (position % 2 == 1) {//1,3,5,7...
                        textView.setBackgroundColor(Color.parseColor("#f6faf8"));
                    } else {//2,4,6,8
                        textView.setBackgroundColor(Color.parseColor("#dbe9e3"));
                    }
                }
                // Shows the one-based row number that setDatas stored in leftTitle.
                textView.setText(model.getLeftTitle());
            }
        };

        mRightAdapter = new AbsCommonAdapter<TableModel>(mContext, R.layout.table_right_item) {
            @Override
            public void convert(AbsViewHolder holder, TableModel model, int position) {
                LinearLayout layout = holder.getView(R.id.ly_right_bg);
                if (position == 0) {
                    layout.setBackgroundColor(Color.parseColor("#ffffff"));
                } else {
                    if (position % 2 == 1) {//1,3,5,7...
                        layout.setBackgroundColor(Color.parseColor("#eef7fd"));
                    } else {//2,4,6,8
                        layout.setBackgroundColor(Color.parseColor("#ffffff"));
                    }
                }
                TextView text0 = holder.getView(R.id.tv_table_content_right_item0);
                TextView text1 = holder.getView(R.id.tv_table_content_right_item1);
                TextView text2 = holder.getView(R.id.tv_table_content_right_item2);
                TextView text3 = holder.getView(R.id.tv_table_content_right_item3);
                TextView text4 = holder.getView(R.id.tv_table_content_right_item4);
                TextView text5 = holder.getView(R.id.tv_table_content_right_item5);
                TextView text6 = holder.getView(R.id.tv_table_content_right_item6);
                TextView text7 = holder.getView(R.id.tv_table_content_right_item7);
                TextView text8 = holder.getView(R.id.tv_table_content_right_item8);
                text0.setText(model.getText0());
                text1.setText(model.getText1());
                text2.setText(model.getText2());
                text3.setText(model.getText3());
                text4.setText(model.getText4());
                text5.setText(model.getText5());
                text6.setText(model.getText6());
                text7.setText(model.getText7());
                text8.setText(model.getText8());
                text0.setTextColor(Color.parseColor("#7a81ab"));
                text1.setTextColor(Color.parseColor("#7a81ab"));
                text2.setTextColor(Color.parseColor("#7a81ab"));
                text3.setTextColor(Color.parseColor("#7a81ab"));
                text4.setTextColor(Color.parseColor("#7a81ab"));
                text5.setTextColor(Color.parseColor("#7a81ab"));
                text6.setTextColor(Color.parseColor("#7a81ab"));
                text7.setTextColor(Color.parseColor("#7a81ab"));
                text8.setTextColor(Color.parseColor("#7a81ab"));
                LinearLayout linearLayout = (LinearLayout) holder.getConvertView();
                // Makes the first eight children of the row visible each time the row is bound.
                for (int n = 0; n < 8; n++) {
                    linearLayout.getChildAt(n).setVisibility(View.VISIBLE);
                }
            }
        };

        // Both lists read parallel copies of the same TableModel list from setDatas, so position n
        // refers to the same trainee on each side.
        leftListView.setAdapter(mLeftAdapter);
        rightListView.setAdapter(mRightAdapter);
    }

    public void setListener() {
        pulltorefreshview.setOnHeaderRefreshListener(new AbPullToRefreshView.OnHeaderRefreshListener() {
            @Override
            public void onHeaderRefresh(AbPullToRefreshView view) {
                page = 1;
                // Resetting page before getData makes a refresh always request the first page,
                // whatever page load-more had reached.
                getData(1);//参数填1代表是刷新，填2代表是加载更多
            }
        });
        pulltorefreshview.setOnFooterLoadListener(new AbPullToRefreshView.OnFooterLoadListener() {
            @Override
            public void onFooterLoad(AbPullToRefreshView view) {
                // page rises before the request, so after the first page the next pull-up asks for
                // page 2.
                page++;
                getData(2);
            }
        });

        rightListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
    }

    private static String cellText(Object value) {
        // Turns null into an empty cell and anything else into its string form, so a score of 85
        // becomes "85".
        return value == null ? "" : value + "";
    }

    /**
     * Set table data
     */
    private void setDatas(List<TrainStuResp.DataBean> list, int state) {

        if (list.size() > 0) {
            List<TableModel> dataLeft = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                TrainStuResp.DataBean dataBean = list.get(i);
                TableModel tableModel = new TableModel();
                tableModel.setLeftTitle(i + 1 + "");
                tableModel.setText0(cellText(dataBean.getUserName()));
                tableModel.setText1(cellText(dataBean.getName()));
                tableModel.setText2(cellText(dataBean.getDeptName()));
                tableModel.setText3(cellText(dataBean.getPostName()));
                tableModel.setText4(cellText(dataBean.getIdcard()));
                tableModel.setText5(cellText(dataBean.getSignTime()));
                // Only the exact string "1" gives the passed label; null or any other value gives
                // the not-passed label.
                if (dataBean.getIsPass() != null) {
                    if (dataBean.getIsPass().equals("1")) {
                        tableModel.setText6("已通过");
                    } else {
                        tableModel.setText6("未通过");
                    }
                } else {
                    tableModel.setText6("未通过");
                }

                tableModel.setText7(cellText(dataBean.getScore()));
                dataLeft.add(tableModel);
            }
            boolean isLoadMore = false;
            // Only state 2 marks the data as load-more; every other state is treated as a refresh.
            switch (state) {
                case 2://加载
                    isLoadMore = true;
                    break;
            }
            // Because list already holds every loaded page, both adapters are cleared and refilled
            // with the whole set each time.
            mLeftAdapter.clearData(true);
            mRightAdapter.clearData(true);
            mLeftAdapter.addData(dataLeft, isLoadMore);
            mRightAdapter.addData(dataLeft, isLoadMore);
            dataLeft.clear();
        } else {
            // With no rows, a refresh empties the table, while a load-more leaves what is shown
            // unchanged.
            if (state == 1) {
                mLeftAdapter.clearData(true);
                mRightAdapter.clearData(true);
            }
        }
    }
}
