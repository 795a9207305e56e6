/*
 * Shows the post list from ManageModel and returns the single tapped post to the caller. initBoot
 * creates the model with a postData callback that resets names and ids and sets a PostAdapter on
 * lvPost. initData then requests the list, so it relies on initBoot having created manageModel. A
 * row tap puts the post's name, id and activity_type 1 into the result Intent and finishes the
 * screen.
 */
package dalbelia.com.dalbelia.vm.manage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.adapter.PostAdapter;
import dalbelia.com.dalbelia.base.BaseActivity;
import dalbelia.com.dalbelia.utils.DataUtils;
import dalbelia.com.dalbelia.utils.titlebar.SysBarUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：职务列表
 */

public class PostListActivity extends BaseActivity {

    @BindView(R.id.ly_title_back)
    LinearLayout lyTitleBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    //职务列表
    @BindView(R.id.lv_post)
    ListView lvPost;
    //职务适配器
    private PostAdapter postAdapter;
    //职务名称集合
    private List<String> names;
    //职务id集合
    private List<String> ids;
    private String id;

    //流程控制
    private ManageModel manageModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_post_list);
    }

    @Override
    public void initBoot() {
        ButterKnife.bind(activity);
        names = new ArrayList<>();
        ids = new ArrayList<>();
        manageModel = new ManageModel(activity, new ManageModel.PostInterface() {
            @Override
            public void postData() {
                names.clear();
                ids.clear();
                // One adapter per item is created and set, so lvPost keeps the last one. An empty
                // list sets no adapter.
                for (int i = 0; i < manageModel.getPostList().size(); i++) {
                    postAdapter = new PostAdapter(activity, manageModel.getPostList());
                    lvPost.setAdapter(postAdapter);
                }
            }
        });
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        SysBarUtils.setSYsTemBarColor(activity, R.color.color_2282be);
        // The request that follows passes tid, sub-company id and the sub-company flag, each made
        // a String by adding an empty string.
        tvTitle.setText(R.string.post_title);

//职务列表
        manageModel.postList(DataUtils.getTid()+"",DataUtils.getSubCompanyId() +"",DataUtils.getIsSubCompany()+"");
    }

    @Override
    public void initEvents() {
        lyTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        lvPost.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int po, long l) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("post_name", manageModel.getPostList().get(po).getName());
                // Appending to an empty string lets putString store post_id whatever type getId
                // returns.
                bundle.putString("post_id", manageModel.getPostList().get(po).getId()+"");
                // activity_type 1 marks a single post chosen here. ChooseRoleActivity returns the
                // same keys with 2.
                bundle.putInt("activity_type",1);
                intent.putExtras(bundle);
                // setResult comes before finish so the result reaches the screen that started this
                // one for a result.
                activity.setResult(RESULT_OK, intent);
                activity.finish();
            }
        });
    }
}
