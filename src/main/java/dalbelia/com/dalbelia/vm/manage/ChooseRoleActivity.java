/*
 * Lets the user pick one or more roles from a list loaded through ManageModel and returns them to
 * the calling screen. initBoot binds the views and creates the model with a postData callback.
 * initData then requests the role list, so it relies on initBoot having run first. When postData
 * fires, lvPost gets a RoleNameAdapter whose choose callback adds entries to roleList or removes
 * them. The title-bar more area joins the chosen names and ids into comma-separated strings and
 * returns them as the activity result.
 */
package dalbelia.com.dalbelia.vm.manage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.adapter.RoleNameAdapter;
import dalbelia.com.dalbelia.base.BaseActivity;
import dalbelia.com.dalbelia.http.entity.PostListResp;
import dalbelia.com.dalbelia.utils.DataUtils;
import dalbelia.com.dalbelia.utils.titlebar.SysBarUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：选择角色
 */
public class ChooseRoleActivity extends BaseActivity {
    //title_view
    @BindView(R.id.ly_title_back)
    LinearLayout lyTitleBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rl_title_more)
    RelativeLayout rlTitleMore;
    @BindView(R.id.tv_title_more)
    TextView tvTitleMore;

    //职务列表
    @BindView(R.id.lv_post)
    ListView lvPost;
    //职务适配器
    private RoleNameAdapter roleNameAdapter;
    //职务名称集合
    private String names;
    //职务id集合
    private String ids;
    //职务集合
    private List<PostListResp> roleList;
    //流程控制
    private ManageModel manageModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout id is handed to BaseActivity's onCreate rather than set here.
        super.onCreate(savedInstanceState, R.layout.activity_choose_role);
    }

    @Override
    public void initBoot() {
        ButterKnife.bind(activity);
        // roleList keeps the chosen PostListResp entries in tap order, and that order sets the
        // order of the returned names and ids.
        roleList = new ArrayList<>();
        manageModel = new ManageModel(activity, new ManageModel.PostInterface() {
            @Override
            public void postData() {
                for (int i = 0; i < manageModel.getPostList().size(); i++) {
                    // Each pass builds a new adapter over the same list and sets it on lvPost, so
                    // the last one built is the one shown. An empty list sets no adapter.
                    roleNameAdapter = new RoleNameAdapter(activity, manageModel.getPostList(), new RoleNameAdapter.ChooseInterface() {
                        @Override
                        public void choose(int position,boolean isClick) {
                            // true means the row was just selected, so its entry is appended.
                            // false removes the matching entry, which expects it to be in roleList
                            // already.
                            if (isClick==true){
                                roleList.add(manageModel.getPostList().get(position));
                            }else {
                                roleList.remove(roleList.indexOf(manageModel.getPostList().get(position)));
                            }
                        }
                    });
                    lvPost.setAdapter(roleNameAdapter);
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
        tvTitle.setText(R.string.post_title);
        tvTitleMore.setVisibility(View.VISIBLE);
        // The more text becomes the confirm label. The role request that follows passes tid,
        // sub-company id and the sub-company flag, each turned into a String by adding an empty
        // string.
        tvTitleMore.setText("完成");
        //角色列表
        manageModel.roleList(DataUtils.getTid() + "", DataUtils.getSubCompanyId() +"",DataUtils.getIsSubCompany()+"");
    }

    @Override
    public void initEvents() {
        lyTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        rlTitleMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty selection shows a toast and keeps the screen open without setting a
                // result.
                if (roleList.size()>0){
                    StringBuilder builName=new StringBuilder();
                    StringBuilder builId=new StringBuilder();
                    for (int i=0;i<roleList.size();i++){
                        // The first item is written bare and later items get a leading comma. For
                        // example, roles A (id 3) then B (id 7) give post_name "A,B" and post_id
                        // "3,7".
                        if (i==0){
                            builName.append(roleList.get(i).getName());
                            builId.append(roleList.get(i).getId());
                        }else {
                            builName.append(","+roleList.get(i).getName());
                            builId.append(","+roleList.get(i).getId());
                        }
                    }
                    Intent intent=new Intent();
                    Bundle bundle=new Bundle();
                    bundle.putString("post_name",builName.toString());
                    bundle.putString("post_id",builId.toString());
                    // activity_type 2 tells this multi-role result apart from PostListActivity's,
                    // which uses the same keys with 1.
                    bundle.putInt("activity_type",2);
                    intent.putExtras(bundle);
                    activity.setResult( RESULT_OK,intent);
                    activity.finish();
                }else {
                    showToast("请选择角色");
                }
            }
        });
    }
}
