/*
 * Screen for adding a person to a department. It shows the department passed in by the caller and
 * collects user name, name, ID-card number, post, role and a manager yes/no choice, then submits
 * them through ManageModel.insertStudent. Post and role are picked in PostListActivity and
 * ChooseRoleActivity; both return through onActivityResult under request code 111 and are told
 * apart by an activity_type extra. Save validates the fields in a fixed order and stops at the
 * first problem with a toast; when the model reports addResult, the screen finishes.
 */
package dalbelia.com.dalbelia.vm.manage;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.base.BaseActivity;
import dalbelia.com.dalbelia.utils.DataUtils;
import dalbelia.com.dalbelia.utils.IdCardUtils;
import dalbelia.com.dalbelia.utils.titlebar.SysBarUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

public class AddPeopleActivity extends BaseActivity {
    @BindView(R.id.v_bar)
    View vBar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ly_title_back)
    LinearLayout lyTitleBack;
    @BindView(R.id.et_user_name)
    EditText etUserName;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_id_card)
    EditText etIdCard;
    @BindView(R.id.tv_dept)
    TextView tvDept;
    @BindView(R.id.rl_station)
    RelativeLayout rlStation;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.rg_group)
    RadioGroup rgGroup;
    @BindView(R.id.tv_post)
    TextView tvPost;
    @BindView(R.id.tv_role)
    TextView tvRole;
    @BindView(R.id.rl_role)
    RelativeLayout rlRole;

    /**
     * Created in initBoot; its addResult callback closes this screen after an insert.
     */
    private ManageModel manageModel;

    /**
     * An empty string means nothing has been picked yet; the save handler compares postId and
     * roleId against it, so they must stay non-null.
     */
    private String deptId = "";
    private String postId = "";
    private String roleId = "";
    /**
     * Values expected in the activity_type extra of a picker's result. Any other value is ignored,
     * including the 0 that Bundle.getInt returns when the key is absent.
     */
    public static final int TYPE_POST = 1;
    public static final int TYPE_ROLE = 2;

    public void setDeptId(String deptId) {
        this.deptId = deptId;
    }

    public void setPostId(String postId) {
        this.postId = postId;
    }

    public void setRoleId(String roleId) {
        this.roleId = roleId;
    }

    private IdCardUtils idCardUtils;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_add_people);
    }

    @Override
    public void initBoot() {
        ButterKnife.bind(activity);
        manageModel = new ManageModel(activity, new ManageModel.AddPeopleInterface() {
            @Override
            public void addResult() {
                finish();
            }
        });
    }

    @Override
    public void initData(Bundle bundle) {
        SysBarUtils.setSYsTemBarColor(activity, vBar);
        tvTitle.setText(R.string.add_people_title);
        // The caller must supply dept_name and dept_id in the launch bundle; deptId is sent with
        // the insert without a check.
        tvDept.setText(bundle.getString("dept_name"));
        setDeptId(bundle.getString("dept_id"));
    }

    /**
     * Sent as the manager flag: 1 when rb_item_yes is checked, and 2 for rb_item_no or before any
     * choice is made.
     */
    private int isManage = 2;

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

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in the order user name, name, ID card, post, role, then ID-card
                // validity, and only the first failing one is reported.
                if (isEmpty(etUserName)) {
                    showToast("请输入用户名");
                    return;
                }
                if (isEmpty(etName)) {
                    showToast("请输入姓名");
                    return;
                }
                if (isEmpty(etIdCard)) {
                    showToast("请输入身份证号");
                    return;
                }
                if (postId.equals("")) {
                    showToast("请选择岗位");
                    return;
                }
                if (roleId.equals("")) {
                    showToast("请选择角色");
                    return;
                }
                idCardUtils = new IdCardUtils(getText(etIdCard));
                // Only a result of 0 from isCorrect is accepted here.
                if (idCardUtils.isCorrect() != 0) {
                    showToast("请输入正确身份证号！");
                    return;
                }
                Log.e("出生日期年：", idCardUtils.getYear());
                Log.e("出生日期月：", idCardUtils.getMonth());
                Log.e("出生日期日：", idCardUtils.getDay());
                // The tid becomes a string through the empty-string prefix. The birth date is
                // joined from the ID card's parts, so year 1990, month 05 and day 12 give
                // 1990-05-12, and isManage goes as "1" or "2".
                manageModel.insertStudent("" + DataUtils.getTid(), getText(etUserName), getText(etName), getText(etIdCard), idCardUtils.getSexValue(),
                        idCardUtils.getYear() + "-" + idCardUtils.getMonth() + "-" + idCardUtils.getDay(), deptId, postId, isManage + "", roleId);
            }
        });
        // Both pickers use request code 111 and an empty extras bundle; the result's
        // activity_type, not the request code, decides which field is filled.
        rlStation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AddPeopleActivity.this, PostListActivity.class);
                Bundle bundle = new Bundle();
                intent.putExtras(bundle);
                startActivityForResult(intent, 111);
            }
        });
        rlRole.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AddPeopleActivity.this, ChooseRoleActivity.class);
                Bundle bundle = new Bundle();
                intent.putExtras(bundle);
                startActivityForResult(intent, 111);
            }
        });
        rgGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_item_yes:
                        isManage = 1;
                        break;
                    case R.id.rb_item_no:
                        isManage = 2;
                        break;

                }
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode is not checked; a missing intent or missing extras leaves the current choices
        // in place.
        if (requestCode == 111) {
            if (data == null) {
                return;
            }
            Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            String name = "";
            switch (bundle.getInt("activity_type")) {
                // The role result is also read from the post_name and post_id keys, so both cases
                // read the same keys.
                case TYPE_ROLE:
                    name = bundle.getString("post_name");
                    tvRole.setText(name);
                    setRoleId(bundle.getString("post_id"));
                    break;
                case TYPE_POST:
                    name = bundle.getString("post_name");
                    tvPost.setText(name);
                    setPostId(bundle.getString("post_id"));
                    break;
            }
        }
    }
}
