/*
 * Settings screen with three actions: clear the cache, check for a newer version, and log out.
 * Each click goes through the switch in onClick. The version check and the logout complete through
 * the model callbacks set up in initBoot. The cache size label is filled when the screen starts
 * and recomputed right after clearing.
 */
package dalbelia.com.dalbelia.vm.set;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.base.BaseActivity;
import dalbelia.com.dalbelia.utils.AppUtils;
import dalbelia.com.dalbelia.utils.ClearCacheUtils;
import dalbelia.com.dalbelia.utils.DataUtils;
import dalbelia.com.dalbelia.utils.titlebar.SysBarUtils;
import dalbelia.com.dalbelia.vm.login.LoginModel;
import dalbelia.com.dalbelia.widget.ChickUpDateDialog;

/**
 * 系统设置：清除缓存、检查更新、退出登录
 */
public class SetActivity extends BaseActivity implements View.OnClickListener {

    private TextView tvTitle, tvCache;
    private SetingModel setingModel;
    private LoginModel loginModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_set);
    }

    @Override
    public void initBoot() {
        // The model fetches version info and then calls upDate, where getData holds the latest
        // published release.
        setingModel = new SetingModel(activity, new SetingModel.UpDateInterface() {
            @Override
            public void upDate() {
                // An update is offered only when the installed version code is strictly lower.
                // Installed 5 against server 6 shows the dialog; 6 against 6 shows the up-to-date
                // toast.
                if (AppUtils.getVersionCode(activity) < setingModel.getData().getVerCode()) {
                    // The download URL is a fixed host joined with the server's relative path.
                    // forceUpdate is passed on so the dialog can block cancelling.
                    new ChickUpDateDialog(activity, setingModel.getData().getPublishTime(), ("http://file.portal.example" + setingModel.getData().getPath()), setingModel.getData().getVerDesc(), setingModel.getData().getVerName(), setingModel.getData().getForceUpdate()).show();
                } else {
                    showToast(getString(R.string.set_new_version));
                }
            }
        });
        loginModel = new LoginModel(activity, new LoginModel.OutOffLoginInterface() {
            @Override
            public void success() {
                // Local login data is cleared only after the model reports a successful logout;
                // then the settings screen closes.
                DataUtils.clearLogin();
                finish();
            }

            @Override
            public void failure() {
            }
        });
    }

    @Override
    public void initViews() {
        tvTitle = findView(R.id.tv_title);
        tvCache = findView(R.id.tv_set_cache);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        SysBarUtils.setSYsTemBarColor(activity, R.color.color_2282be);
        tvTitle.setText(R.string.my_sys_set);
        tvCache.setText(ClearCacheUtils.getTotalCacheSize(activity));
    }

    @Override
    public void initEvents() {
        setBackButton(findView(R.id.ly_title_back));
        findView(R.id.rl_set_clear_cache).setOnClickListener(this);
        findView(R.id.rl_set_version).setOnClickListener(this);
        findView(R.id.btn_set_login_out).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_set_clear_cache:
                ClearCacheUtils.clearAllCache(activity);
                // Recomputed after clearing so the label shows the remaining size instead of the
                // old one.
                tvCache.setText(ClearCacheUtils.getTotalCacheSize(activity));
                showToast(getString(R.string.set_clear_success));
                break;
            case R.id.rl_set_version:
                setingModel.versionUpdate();
                break;
            case R.id.btn_set_login_out:
                loginModel.loginOut();
                break;
        }
    }
}
