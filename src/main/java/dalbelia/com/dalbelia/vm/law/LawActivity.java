/*
 * Shows a drill-down list of policy categories that is loaded one level at a time. The model's
 * callback rebuilds the list adapter from the model's data list. Tapping a category with children
 * pushes the current id onto a stack and loads the child level. Tapping a leaf opens
 * LawChooseActivity with that category id. The back key pops the stack to reload the parent level,
 * and it finishes the screen only when no deeper level is open; the search icon opens
 * FindForLawActivity.
 */
package dalbelia.com.dalbelia.vm.law;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.adapter.LawCenterMenuAdapter;
import dalbelia.com.dalbelia.base.BaseActivity;
import dalbelia.com.dalbelia.http.entity.PoliciesResp;
import dalbelia.com.dalbelia.utils.titlebar.SysBarUtils;
import dalbelia.com.dalbelia.vm.find.view.FindForLawActivity;

import java.util.LinkedList;

import butterknife.BindView;
import butterknife.ButterKnife;

public class LawActivity extends BaseActivity {
    /**
     * True while at least one parent level is on the stack, so back returns one level instead of
     * closing the screen.
     */
    public boolean hasNext = false;
    //当前分类ID（null 表示根分类）及上级分类ID栈
    private Integer currentId = null;
    /**
     * LinkedList accepts the null pushed for the root level, so popping it back gives null and
     * triggers the root load.
     */
    private final LinkedList<Integer> parentIds = new LinkedList<>();

    //无子项
    public static final int NO_CHILD = 0;
    //有子项
    public static final int HAS_CHILD = 1;

    @BindView(R.id.ly_title_back)
    LinearLayout lyTitleBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_title_more)
    ImageView ivTitleMore;
    @BindView(R.id.rl_title_more)
    RelativeLayout rlTitleMore;

    @BindView(R.id.rl_law_tab)
    RecyclerView rlLawTab;
    @BindView(R.id.lv_lay_center_menu)
    ListView lvLayCenterMenu;

    private LawModel lawModel;
    private LawCenterMenuAdapter lawCenterMenuAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_law);
    }

    @Override
    public void initBoot() {
        ButterKnife.bind(this);
        // Every data callback builds a fresh adapter over the model's current list, so the list
        // view shows the level that was loaded last.
        lawModel = new LawModel(activity, new LawModel.LawInterface() {
            @Override
            public void data() {
                lawCenterMenuAdapter = new LawCenterMenuAdapter(activity, lawModel.getDataList());
                lvLayCenterMenu.setAdapter(lawCenterMenuAdapter);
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
        // With extras, the starting level comes from the ID key, or -1024 when that key is
        // missing; without extras, the root categories are loaded.
        if (parmas != null) {
            currentId = parmas.getInt("ID", -1024);
            lawModel.getPoliciesCategorys(currentId);
        } else {
            lawModel.getPoliciesCategorys();
        }
    }



    @Override
    public void initViews() {

    }

    @Override
    public void initEvents() {
        //返回上一页
        setBackButton(lyTitleBack);
        lvLayCenterMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override

            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row is read by position from the model's list, so that list must still match
                // what the adapter shows.
                PoliciesResp.DataListBean dataListBean = lawModel.getDataList().get(position);
                if (dataListBean.getHasChild() == HAS_CHILD) {
                    hasNext = true;
                    // The current id is pushed before it is overwritten. For example, going from
                    // root to 7 to 12 leaves the stack as [7, null] with currentId 12.
                    parentIds.push(currentId);
                    currentId = lawModel.getDataList().get(position).getId();
                    lawModel.getPoliciesCategorys(currentId);
                } else if (dataListBean.getHasChild() == NO_CHILD) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("category", lawModel.getDataList().get(position).getId());
                    startActivity(LawChooseActivity.class, bundle);
                }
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

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (hasNext) {
                // Continuing the example: back from 12 pops 7 and reloads it, leaving [null], so
                // hasNext stays true. Back again pops null, reloads the root and sets hasNext to
                // false.
                currentId = parentIds.pop();
                if (currentId == null) {
                    lawModel.getPoliciesCategorys();
                } else {
                    lawModel.getPoliciesCategorys(currentId);
                }
                hasNext = !parentIds.isEmpty();
                // Consuming the event keeps the superclass from handling back as well.
                return true;
            } else {
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);

    }
}
