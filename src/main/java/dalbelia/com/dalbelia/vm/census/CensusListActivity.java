/*
 * Shows a fixed menu of four statistics screens. initData builds one CensusInfo per localized
 * name, pairing names[i] with the icon id[i] at the same index, and gives the list to
 * CensusAdapter. A tap routes by list position to the matching activity, so the menu order, the
 * icon order and the switch cases must stay in step.
 */
package dalbelia.com.dalbelia.vm.census;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.adapter.CensusAdapter;
import dalbelia.com.dalbelia.base.BaseActivity;
import dalbelia.com.dalbelia.entity.CensusInfo;
import dalbelia.com.dalbelia.utils.titlebar.SysBarUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

/**
 * 班级统计数据  (统计列表)
 */

public class CensusListActivity extends BaseActivity {

    @BindView(R.id.ly_title_back)
    LinearLayout lyTitleBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lv_census_list)
    ListView lvCensusList;

    private CensusAdapter censusAdapter;
    private List<CensusInfo> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        onCreate(savedInstanceState, R.layout.activity_census_list);
    }

    @Override
    public void initBoot() {
        ButterKnife.bind(activity);
        list = new ArrayList<>();
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        SysBarUtils.setSYsTemBarColor(activity, R.color.color_2282be);
        //设置标题
        tvTitle.setText(getString(R.string.list_statistics));
        // The loop below runs over names.length and reads id[i], so id must have at least as many
        // entries as names, in the same order.
        names = new String[]{getString(R.string.course_study_statistics),
                getString(R.string.trainees_statistics),
                getString(R.string.exam_statistics),
                getString(R.string.train_statistics_new)};


        for (int i = 0; i < names.length; i++) {
            CensusInfo censusInfo = new CensusInfo();
            censusInfo.setName(names[i]);
            censusInfo.setId(id[i]);
            list.add(censusInfo);
        }
        censusAdapter = new CensusAdapter(activity, list);
        lvCensusList.setAdapter(censusAdapter);
    }

    @Override
    public void initEvents() {
        setBackButton(lyTitleBack);

        lvCensusList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The cases follow the order of names: 0 course study, 1 trainees, 2 exams, 3
                // training; any other position does nothing.
                switch (position) {
                    case 0:
                        startActivity(CensusActivity.class);
                        break;
                    case 1:
                        startActivity(StuTotalityActivity.class);
                        break;
                    case 2:
                        startActivity(ExamReportActivity.class);
                        break;
                    case 3:
                        startActivity(TrainReportActivity.class);
                        break;
                    default:
                        break;
                }
            }
        });
    }


    private String[] names;

    /**
     * Icons are paired with names by index, and the fourth entry uses statistics_icon5.
     */
    private int[] id = {R.mipmap.statistics_icon1,
            R.mipmap.statistics_icon2,
            R.mipmap.statistics_icon3,
            R.mipmap.statistics_icon5,};


}
