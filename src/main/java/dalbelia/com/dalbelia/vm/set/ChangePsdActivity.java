/*
 * Change-password screen that reads the old password, the new one and the new one repeated, checks
 * them locally, and sends the old and new values through SetingModel. On the model's success
 * callback the new password is saved locally and the screen closes. On failure nothing happens
 * here, and the user stays on the form.
 */
package dalbelia.com.dalbelia.vm.set;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.base.BaseActivity;
import dalbelia.com.dalbelia.utils.DataUtils;
import dalbelia.com.dalbelia.utils.titlebar.SysBarUtils;

/**
 * 修改密码：原密码、新密码、确认新密码
 */
public class ChangePsdActivity extends BaseActivity {

    private TextView tvTitle;
    private EditText etOldPsd, etNewPsd, etNewPsdAgain;
    private SetingModel setingModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState, R.layout.activity_change_psd);
    }

    @Override
    public void initBoot() {
        setingModel = new SetingModel(activity, new SetingModel.ChangeInterface() {
            @Override
            public void changeSuccess() {
                // Reads the field again when the callback fires, so the saved value is whatever
                // the field holds when the model reports success.
                DataUtils.savePwd(getText(etNewPsd));
                finish();
            }

            @Override
            public void changeFailure() {
            }
        });
    }

    @Override
    public void initViews() {
        tvTitle = findView(R.id.tv_title);
        etOldPsd = findView(R.id.et_old_psd);
        etNewPsd = findView(R.id.et_new_psd);
        etNewPsdAgain = findView(R.id.et_new_psd_again);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        SysBarUtils.setSYsTemBarColor(activity, R.color.color_2282be);
        tvTitle.setText(R.string.my_change_psd);
    }

    @Override
    public void initEvents() {
        setBackButton(findView(R.id.ly_title_back));
        findView(R.id.btn_change_psd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the old and the new fields must be filled. The repeat field is not checked
                // on its own, but an empty repeat fails the equality check below whenever the new
                // field is not empty.
                if (isEmpty(etOldPsd) || isEmpty(etNewPsd)) {
                    showToast(getString(R.string.input_content_no_null));
                } else if (!getText(etNewPsd).equals(getText(etNewPsdAgain))) {
                    showToast(getString(R.string.psd_not_same));
                } else {
                    // Only the old and new values are sent; the repeat exists just for the local
                    // check above.
                    setingModel.changePwd(getText(etOldPsd), getText(etNewPsd));
                }
            }
        });
    }
}
