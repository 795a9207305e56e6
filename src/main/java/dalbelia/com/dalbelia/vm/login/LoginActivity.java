/*
 * Login screen that collects a company address, a user name and a password, and submits them
 * through LoginModel, which reports back via the LoginInterface callbacks success, failure, info
 * and infoFailure. Leaving the address field asks LoginModel to look up the company. On info the
 * entered address is saved as the domain, and the field then shows the company name. A login click
 * sends the saved domain, not the field text, along with the push registration id. On success the
 * returned profile is persisted and the screen closes.
 */
package dalbelia.com.dalbelia.vm.login;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.base.BaseActivity;
import dalbelia.com.dalbelia.constant.ConstantNotice;
import dalbelia.com.dalbelia.http.entity.LoginResp;
import dalbelia.com.dalbelia.utils.AppUtils;
import dalbelia.com.dalbelia.utils.DataUtils;
import dalbelia.com.dalbelia.utils.titlebar.SysBarUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;

/**
 * 登录界面
 */
public class LoginActivity extends BaseActivity implements LoginModel.LoginInterface {

    /**
     * Set by LoginActivity$$ViewBinder and reset to null by its unbind; initEvents dereferences
     * it, so binding must have happened first.
     */
    @BindView(R.id.ly_title_back)
    LinearLayout lyTitleBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_login);
    }

    private EditText etLoginNet;            // 公司网址
    private EditText etLoginUserName;       // 用户姓名
    private EditText etLoginPassWord;       // 用户密码
    private Button btnLogin;                // 登录按钮
    @BindView(R.id.tv_register)
    TextView tvRegister;

    private LoginModel loginModel;

    @Override
    public void initBoot() {
        // Fills the @BindView fields lyTitleBack and tvRegister, which the listeners in initEvents
        // need.
        ButterKnife.bind(activity);

        // Shared by the login click and the address focus listener, so it must exist before either
        // fires.
        loginModel = new LoginModel(activity);
    }

    @Override
    public void initViews() {
        etLoginNet = findView(R.id.et_login_net);
        etLoginUserName = findView(R.id.et_login_username);
        etLoginPassWord = findView(R.id.et_login_password);
        btnLogin = findView(R.id.btn_login);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        SysBarUtils.setSYsTemBarColor(LoginActivity.this, R.color.color_2282be);

        // The field is prefilled with the stored company name, not the raw domain, matching what
        // info() leaves in the field after a lookup; an empty stored name leaves the field blank.
        if (!DataUtils.getDomainName().equals("")) {
            etLoginNet.setText(DataUtils.getDomainName());
        }

        if (!DataUtils.getNickName().equals("")) {
            etLoginUserName.setText(DataUtils.getNickName());
        }
        //察看JpushId 是否为空
        if (DataUtils.getJpushRegId().equals("") && JPushInterface.getRegistrationID(getApplicationContext()) == null) {
            JPushInterface.resumePush(getApplicationContext());  //设置开始极光推送

        }
    }

    @Override
    public void initEvents() {
        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order, address, then name, then password; the first empty
                // field shows its own prompt and stops the login.
                if (getText(etLoginNet).equals("")) {
                    showToast(ConstantNotice.PLACE_INPUT_NET);
                    return;
                }

                if (getText(etLoginUserName).equals("")) {
                    showToast(ConstantNotice.PLACE_INPUT_NAME);
                    return;
                }

                if (getText(etLoginPassWord).equals("")) {
                    showToast(ConstantNotice.PLACE_INPUT_PASSWORD);
                    return;
                }

                // Text in the address field is not enough, because a domain exists only after a
                // successful company lookup has run info(); without one, the address prompt is
                // shown again.
                if (DataUtils.getDomain().equals("")) {
                    showToast(ConstantNotice.PLACE_INPUT_NET);
                    return;
                }
                //判断JpushId值是否为空，重新赋值
                if (JPushInterface.getRegistrationID(getApplicationContext()) == null || JPushInterface.getRegistrationID(getApplicationContext()).equals("")) {
                    JPushInterface.init(getApplicationContext());
                }

                // The domain comes from DataUtils because after a lookup the field holds the
                // company name rather than the address.
                loginModel.login(DataUtils.getDomain(), getText(etLoginUserName), getText(etLoginPassWord), JPushInterface.getRegistrationID(getApplicationContext()), "1");

            }
        });

        etLoginNet.setOnFocusChangeListener((v, hasFocus) -> {
            // When the field still equals the stored company name, as info() left it, no lookup
            // runs, so leaving the field again does not resend the name as an address.
            if (!hasFocus && !getText(etLoginNet).equals(DataUtils.getDomainName())) {
                loginModel.getCompanyByUrl(getText(etLoginNet));
            }
        });
        //返回
        lyTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        //用户注册
        tvRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
              Bundle  bundle = new Bundle();

           // The register page URL carries the current app language as its locale parameter.
           bundle.putString("question_url", "http://portal.example/appRegisterUser/index.action?locale=" + AppUtils.getCurLanguage());
              startActivity(RegisterActivity.class,bundle);
            }
        });
    }

    @Override
    public void success(LoginResp resp) {
        // The typed name and password are saved together with the profile and flags from the
        // response, which MoreFragment later reads, for example the attendance flag through getKq.
        DataUtils.saveNickName(getText(etLoginUserName));
        DataUtils.savePwd(getText(etLoginPassWord));
        DataUtils.saveIsManager(resp.getIsManager());
        DataUtils.saveUserName(resp.getName());
        DataUtils.saveUid(resp.getUid());
        DataUtils.saveDeptName(resp.getDeptName());
        DataUtils.saveUserPhoto(resp.getPhoto());
        DataUtils.saveTid(resp.getTid());
        DataUtils.saveMD5(resp.getCodon());
        DataUtils.saveSubCompanyId(resp.getSubCompanyId());
        DataUtils.saveIsManager(resp.getIsManager());
        DataUtils.saveKq(resp.getAttendanceFlag());
        DataUtils.saveXj(resp.getAttendancePowerFlag());
        finish();
    }

    @Override
    public void failure(String error) {
        showToast(error);
    }

    @Override
    public void info() {
        // The domain must be saved before setText, because afterwards the field holds the company
        // name instead of the address.
        DataUtils.saveDomain(getText(etLoginNet));
        DataUtils.saveDomainName(loginModel.getCompanyResp().getCompanyName());
        etLoginNet.setText(loginModel.getCompanyResp().getCompanyName());
    }

    @Override
    public void infoFailure() {
        showToast(ConstantNotice.DOMAIN_ERROW);
        // Clearing the field leaves no unresolved address on screen; any previously saved domain
        // is not changed here.
        etLoginNet.setText("");
    }
}
