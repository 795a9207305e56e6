/*
 * Profile screen showing name, department, post, birthday, phone and email. Each time the screen
 * resumes, it asks UserModel for the current user's details and fills the labels in the callback.
 * The birthday, phone and email rows open InfoChangeActivity with a type code for the chosen
 * field. Because the details reload on resume, edits made on that screen appear when the user
 * comes back.
 */
package dalbelia.com.dalbelia.vm.user;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.base.BaseActivity;
import dalbelia.com.dalbelia.constant.Constant;
import dalbelia.com.dalbelia.utils.DataUtils;
import dalbelia.com.dalbelia.utils.titlebar.SysBarUtils;

/**
 * 我的信息：姓名、部门、岗位，生日、电话、邮箱点击进入修改
 */
public class UserInfoActivity extends BaseActivity implements View.OnClickListener {

    private TextView tvTitle, tvName, tvDept, tvPost, tvBirthday, tvPhone, tvEmail;
    private UserModel userModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_user_info);
    }

    @Override
    public void initBoot() {
        userModel = new UserModel(activity, new UserModel.UserDetailsInterface() {
            @Override
            public void getUserData() {
                // When the model holds no data, the labels keep whatever they showed before.
                if (userModel.getUserData() != null) {
                    tvName.setText(userModel.getUserData().getRealname());
                    tvDept.setText(userModel.getUserData().getDeptName());
                    tvPost.setText(userModel.getUserData().getPostName());
                    tvBirthday.setText(userModel.getUserData().getBirthday());
                    tvPhone.setText(userModel.getUserData().getPhone());
                    tvEmail.setText(userModel.getUserData().getEmail());
                }
            }
        });
    }

    @Override
    public void initViews() {
        tvTitle = findView(R.id.tv_title);
        tvName = findView(R.id.tv_info_name);
        tvDept = findView(R.id.tv_info_dept);
        tvPost = findView(R.id.tv_info_post);
        tvBirthday = findView(R.id.tv_info_birthday);
        tvPhone = findView(R.id.tv_info_phone);
        tvEmail = findView(R.id.tv_info_email);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        SysBarUtils.setSYsTemBarColor(activity, R.color.color_2282be);
        tvTitle.setText(R.string.my_info_change);
    }

    @Override
    public void initEvents() {
        setBackButton(findView(R.id.ly_title_back));
        findView(R.id.rl_info_birthday).setOnClickListener(this);
        findView(R.id.rl_info_phone).setOnClickListener(this);
        findView(R.id.rl_info_email).setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so returning from the edit screen reloads the
        // details.
        userModel.getUserDetail(DataUtils.getUid());
    }

    @Override
    public void onClick(View v) {
        // Only the three rows registered in initEvents reach this handler, so the switch always
        // sets ACTIVITY_TYPE before the launch.
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.rl_info_birthday:
                bundle.putInt(Constant.ACTIVITY_TYPE, Constant.ACTIVITY_BIRDTHDAY);
                break;
            case R.id.rl_info_phone:
                bundle.putInt(Constant.ACTIVITY_TYPE, Constant.ACTIVITY_PHONE);
                break;
            case R.id.rl_info_email:
                bundle.putInt(Constant.ACTIVITY_TYPE, Constant.ACTIVITY_EMAIL);
                break;
        }
        // The bundle carries the chosen type code to InfoChangeActivity.
        startActivity(InfoChangeActivity.class, bundle);
    }
}
