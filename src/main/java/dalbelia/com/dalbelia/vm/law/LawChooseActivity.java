/*
 * Lists the rule documents of one leaf category and opens the one the user picks. The category id
 * arrives in the extras under category. The model fetches that list, and its callback installs an
 * adapter over the model's rules list. A row tap sends the row's file name and path to
 * LawDetailsOfficeActivity, with type 3 and extension pdf. The search icon opens
 * FindForLawActivity.
 */
package dalbelia.com.dalbelia.vm.law;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.adapter.LawChooseAdapter;
import dalbelia.com.dalbelia.base.BaseActivity;
import dalbelia.com.dalbelia.http.entity.RulesListResp;
import dalbelia.com.dalbelia.utils.titlebar.SysBarUtils;
import dalbelia.com.dalbelia.vm.find.view.FindForLawActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class LawChooseActivity extends BaseActivity {

    @BindView(R.id.iv_title_more)
    ImageView ivTitleMore;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title_more)
    RelativeLayout rlTitleMore;
    @BindView(R.id.ly_title_back)
    LinearLayout lyTitleBack;
    @BindView(R.id.lv_law_choose)
    ListView lvLawChoose;
    private LawChooseAdapter lawChooseAdapter;
    private List<String> list;
    private LawModel lawModel;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_law_choose);
    }

    @Override
    public void initBoot() {
        ButterKnife.bind(this);
        // The adapter is rebuilt on every data callback, so the list matches the most recent
        // fetch.
        lawModel = new LawModel(activity, new LawModel.LawInterface() {
            @Override
            public void data() {
                lawChooseAdapter = new LawChooseAdapter(activity, lawModel.getRulesListDataList());
                lvLawChoose.setAdapter(lawChooseAdapter);
            }
        });
    }

    @Override
    public void initData(Bundle parmas) {
        //设置状态栏颜色
        SysBarUtils.setSYsTemBarColor(activity, R.color.color_2282be);
        tvTitle.setText(R.string.tv_law_title);
        ivTitleMore.setVisibility(View.VISIBLE);
        ivTitleMore.setImageResource(R.mipmap.kczx_btn_search);
        // Without extras nothing is fetched and the list stays empty; a missing category key reads
        // as 0.
        if (parmas != null) {
            lawModel.getPoliciesRulesList(parmas.getInt("category"));
        }
    }


    @Override
    public void initViews() {

    }

    @Override
    public void initEvents() {
        //返回上一页
        setBackButton(lyTitleBack);
        lvLawChoose.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();

                Intent intent = new Intent(LawChooseActivity.this, LawDetailsOfficeActivity.class);
                Bundle bundle1 = new Bundle();
                // Every entry is sent as type 3 with the pdf extension, whatever its own path ends
                // in.
                bundle1.putInt("activity_type", 3);
                // Name and path are read by position from the model's rules list, so that list
                // must still match the adapter's rows.
                bundle1.putString("file_name", lawModel.getRulesListDataList().get(position).getFileName());
                bundle1.putString("extend_name", "pdf");
                bundle1.putString("law_path", lawModel.getRulesListDataList().get(position).getFilePath());
                intent.putExtras(bundle1);
                startActivity(intent);
            }
        });
        //搜索点击事件
        ivTitleMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(FindForLawActivity.class);
            }
        });
    }
}
