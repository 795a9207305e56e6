/*
 * Shows one person's account details and manager flag, read-only, under a fixed title. initBoot
 * binds the views and creates a ManageModel whose callback copies the model's role data into the
 * views. initData colours the system bar, sets the title, takes the user name from the bundle and
 * asks the model for that user's info, and initEvents makes the back row finish the screen.
 * initData relies on initBoot having run first, since it uses both the bound title view and the
 * model.
 */
package dalbelia.com.dalbelia.vm.manage;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.base.BaseActivity;
import dalbelia.com.dalbelia.utils.DataUtils;
import dalbelia.com.dalbelia.utils.titlebar.SysBarUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

public class RoleActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ly_title_back)
    LinearLayout lyTitleBack;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_id_card)
    TextView tvIdCard;
    @BindView(R.id.tv_dept)
    TextView tvDept;
    @BindView(R.id.tv_post)
    TextView tvPost;
    @BindView(R.id.tv_role)
    TextView tvRole;
    @BindView(R.id.rb_item_yes)
    RadioButton rbItemYes;
    @BindView(R.id.rb_item_no)
    RadioButton rbItemNo;
    private ManageModel manageModel;

    private String userName;

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_role);
    }

    @Override
    public void initBoot() {
        ButterKnife.bind(activity);
        manageModel = new ManageModel(activity, new ManageModel.RoleInfoInterface() {
            @Override
            public void roleInfo() {
                // getRoleData is read afresh for each view, so the values shown are whatever the
                // model holds when it invokes this callback.
                tvUsername.setText(manageModel.getRoleData().getUserName());
                tvName.setText(manageModel.getRoleData().getName());
                tvIdCard.setText(manageModel.getRoleData().getIdCard());
                tvDept.setText(manageModel.getRoleData().getDeptName());
                tvPost.setText(manageModel.getRoleData().getPostName());
                // Exactly one radio button is left visible and checked: 1 shows Yes and hides No,
                // while any other value, such as 0, shows No and hides Yes.
                if (manageModel.getRoleData().getIsManager() == 1) {
                    rbItemYes.setChecked(true);
                    rbItemNo.setVisibility(View.GONE);
                } else {
                    rbItemNo.setChecked(true);
                    rbItemYes.setVisibility(View.GONE);
                }
                tvRole.setText(manageModel.getRoleData().getRoles());
            }
        });
    }

    @Override
    public void initData(Bundle bundle) {
        SysBarUtils.setSYsTemBarColor(activity, R.color.color_2282be);
        tvTitle.setText("人员信息");
        // Bundle.getString gives null when the key is absent, and that null is then passed to
        // getUserInfo as the user name.
        setUserName(bundle.getString("user_name"));
        manageModel.getUserInfo(DataUtils.getTid(), userName);
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initEvents() {
        lyTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
