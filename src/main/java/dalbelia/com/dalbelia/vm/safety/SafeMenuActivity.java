/*
 * Shows a navigable list of safety knowledge categories and opens the file list of a leaf
 * category. initBoot builds the SafetyModel whose data callback puts the current category list
 * into a new adapter; initData asks for either one category's children or the top level. Tapping
 * an item with children loads them, tapping a leaf starts SafetyActivity with its name and id. The
 * hasNext flag lets the back key return to the top level once before leaving.
 */
package dalbelia.com.dalbelia.vm.safety;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.adapter.SafetyMenuAdapter;
import dalbelia.com.dalbelia.base.BaseActivity;
import dalbelia.com.dalbelia.http.entity.KnowledgeCategoryResp;
import dalbelia.com.dalbelia.utils.titlebar.SysBarUtils;
import dalbelia.com.dalbelia.vm.find.view.FindForSafetyActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class SafeMenuActivity extends BaseActivity {

    @BindView(R.id.ly_title_back)
    LinearLayout lyTitleBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_title_class)
    ImageView ivTitleClass;
    @BindView(R.id.iv_title_find)
    ImageView ivTitleFind;
    @BindView(R.id.lv_lay_center_menu)
    ListView lvLayCenterMenu;
    @BindView(R.id.rl_title_more_class)
    RelativeLayout rlTitleMoreClass;
    @BindView(R.id.rl_title_more_find)
    RelativeLayout rlTitleMoreFind;

    private SafetyModel safetyModel;

    private SafetyMenuAdapter safetyMenuAdapter;

    /**
     * Compared with each item's getHasChild; an item with any other value does nothing when
     * tapped.
     */
    public static final int HAS_CHILD = 1;

    public static final int NO_CHILD = 0;

    /**
     * Set when a child level is loaded; it is one flag, not a stack, so from any depth one back
     * press returns to the top level, e.g. top, then A, then B, back shows the top list and a
     * second back finishes.
     */
    public boolean hasNext = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_safe_menu);
    }

    @Override
    public void initBoot() {
        ButterKnife.bind(this);

        safetyModel = new SafetyModel(activity, new SafetyModel.SafeInterface() {
            @Override
            public void data() {
                safetyMenuAdapter = new SafetyMenuAdapter(activity, safetyModel.getCategoryDataList());
                lvLayCenterMenu.setAdapter(safetyMenuAdapter);
            }
        });
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {

        SysBarUtils.setSYsTemBarColor(this, R.color.color_2282be);

        tvTitle.setText(R.string.safety_title);

        ivTitleClass.setImageResource(R.mipmap.aqwk_wdwk);

        // When a bundle is given, its category_Id selects whose children load first; without one
        // the top-level categories are requested.
        if (savedInstanceState != null) {
            safetyModel.getKnowledgeCategory(savedInstanceState.getInt("category_Id"));
        } else {
            safetyModel.getKnowledgeCategory();
        }

    }

    @Override
    public void initEvents() {
        lvLayCenterMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {

                if (safetyModel.getCategoryDataList().get(position).getHasChild() == HAS_CHILD) {
                    hasNext = true;
                    safetyModel.getKnowledgeCategory(safetyModel.getCategoryDataList().get(position).getCategoryId());
                } else if (safetyModel.getCategoryDataList().get(position).getHasChild() == NO_CHILD) {
                    Bundle bundle = new Bundle();
                    bundle.putString("activity_title", safetyModel.getCategoryDataList().get(position).getCategoryName());
                    bundle.putInt("category_Id", safetyModel.getCategoryDataList().get(position).getCategoryId());
                    startActivity(SafetyActivity.class, bundle);
                }
            }
        });


        // Gives the find area the same destination as the find icon handled in bufferClick.
        rlTitleMoreFind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(FindForSafetyActivity.class);
            }
        });
    }

    /**
     * Reached through the listeners set up in SafeMenuActivity$$ViewBinder for these three ids.
     */
    @OnClick({R.id.ly_title_back, R.id.iv_title_find, R.id.rl_title_more_class})
    public void bufferClick(View view) {
        switch (view.getId()) {
            case R.id.ly_title_back:
                finish();
                break;
            case R.id.iv_title_find:
                startActivity(FindForSafetyActivity.class);
                break;
            case R.id.rl_title_more_class:
                startActivity(MyLibActivity.class);
                break;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With hasNext the key reloads the top level and is consumed; otherwise finish is called
        // and the key still passes on to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (hasNext) {
                safetyModel.getKnowledgeCategory();
                hasNext = false;
                return true;
            } else {
                finish();
            }
        }

        return super.onKeyDown(keyCode, event);
    }
}
