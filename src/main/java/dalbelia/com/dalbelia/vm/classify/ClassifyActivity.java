/*
 * Shows course categories in a list and lets the user walk down into subcategories. initBoot
 * builds the ClassifyModel, whose courseCategorys callback replaces the list adapter with the
 * model's current categories each time data arrives. Tapping a category with children loads them
 * into the same list. Tapping one without children opens ClassSystemActivity with its id. The back
 * key either returns to the top level or finishes the activity, depending on the hasNext flag.
 */
package dalbelia.com.dalbelia.vm.classify;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.adapter.ClassMenuAdapter;
import dalbelia.com.dalbelia.adapter.ClassifyMenuAdapter;
import dalbelia.com.dalbelia.base.BaseActivity;
import dalbelia.com.dalbelia.utils.titlebar.SysBarUtils;
import dalbelia.com.dalbelia.vm.classify.model.ClassifyModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 课程分类
 */
public class ClassifyActivity extends BaseActivity {

    private LinearLayout lyBack;
    private TextView tvTitle;
    private ListView lvClassifyMenu;
    /**
     * Holds the category list that is currently shown; both the adapter and the click handler read
     * it, so list positions and data indexes stay in step.
     */
    private ClassifyModel classifyModel;

    private List<String> list;
    /**
     * A single flag, not a depth: after any number of levels down, one back press reloads the top
     * level.
     */
    public boolean hasNext = false;
    private ClassifyMenuAdapter classifyMenuAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_classify);

    }

    @Override
    public void initViews() {
        lyBack = (LinearLayout) findView(R.id.ly_title_back);
        tvTitle = (TextView) findView(R.id.tv_title);
        lvClassifyMenu = (ListView) findView(R.id.lv_classify_menu);
    }

    @Override
    public void initBoot() {
        list = new ArrayList<>();
        // Every load, whether top level or subcategory, builds a fresh adapter from the model's
        // list and replaces the old one.
        classifyModel = new ClassifyModel(activity, new ClassifyModel.ClassifyInterface() {
            @Override
            public void courseCategorys() {
                ClassMenuAdapter classMenuAdapter = new ClassMenuAdapter(activity, classifyModel.getClassifyDataList());
                lvClassifyMenu.setAdapter(classMenuAdapter);
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        SysBarUtils.setSYsTemBarColor(activity, R.color.color_2282be);
        tvTitle.setText(R.string.classify_title);
        // The call with no argument loads the top level; the result arrives through the callback
        // above.
        classifyModel.getCourseCategorys();
    }

    @Override
    public void initEvents() {
        lyBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        lvClassifyMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A hasChild value of 1 reloads the list with the children of the tapped
                // category's id; 0 opens the course screen; any other value does nothing.
                if (classifyModel.getClassifyDataList().get(position).getHasChild() == 1) {//还有子分类
                    hasNext = true;
                    classifyModel.getCourseCategorys(classifyModel.getClassifyDataList().get(position).getId());
                } else if (classifyModel.getClassifyDataList().get(position).getHasChild() == 0) {//没有下一级菜单
                    Bundle bundle = new Bundle();
                    // The chosen category id is passed under "classify_id", the key the next
                    // screen is given.
                    bundle.putInt("classify_id", classifyModel.getClassifyDataList().get(position).getId());
                    startActivity(ClassSystemActivity.class, bundle);
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // While inside a subcategory, back reloads the top level and clears the flag instead
            // of leaving the screen.
            if (hasNext) {//还有子分类
                classifyModel.getCourseCategorys();
                hasNext = false;
                return true;
            } else {//没有下一级菜单
                finish();
            }
        }
        // Only the top-level branch passes the event on to the superclass.
        return super.onKeyDown(keyCode, event);
    }
}
