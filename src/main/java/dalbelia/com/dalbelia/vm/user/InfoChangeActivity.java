/*
 * Edits one user field, chosen by Constant.ACTIVITY_TYPE in the start bundle, and saves it through
 * UserModel. initBoot binds the views and creates the date picker and a model whose success
 * callback closes the screen. initData sets the titles and, for a phone number, a phone input
 * type. initEvents hooks up the input, back and save clicks. Save rejects empty text, checks the
 * phone and email format, then passes the text and a type code to updateUserInfo. For a birthday,
 * tapping the input opens the date picker, and positiveListener writes the picked date into the
 * input.
 */
package dalbelia.com.dalbelia.vm.user;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.base.BaseActivity;
import dalbelia.com.dalbelia.constant.Constant;
import dalbelia.com.dalbelia.utils.AppUtils;
import dalbelia.com.dalbelia.utils.titlebar.SysBarUtils;
import dalbelia.com.dalbelia.widget.TimePickerDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * 带编辑的信息修改界面
 */

public class InfoChangeActivity extends BaseActivity implements TimePickerDialog.TimePickerDialogInterface {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_more)
    TextView tvTitleMore;
    @BindView(R.id.rl_title_more)
    RelativeLayout rlTitleMore;
    @BindView(R.id.ly_title_back)
    LinearLayout lyTitleBack;
    @BindView(R.id.et_input)
    EditText etInput;
    @BindView(R.id.tv_title_text)
    TextView tvTitleText;

    /**
     * The save switch tests this directly against 0, 1 and 2, so any other value saves nothing.
     */
    private int activityType;
    private UserModel userModel;
    private TimePickerDialog timePickerDialog;


    @Override
    protected void onCreate(Bundle mBundle) {
        super.onCreate(mBundle, R.layout.activity_info_change);
    }

    @Override
    public void initBoot() {
        ButterKnife.bind(activity);
        timePickerDialog = new TimePickerDialog(activity);
        userModel = new UserModel(activity, new UserModel.ChangeInterface() {
            @Override
            public void changeSuccess() {
                InfoChangeActivity.this.finish();
            }
        });
    }

    @Override
    public void initData(Bundle mBundle) {
        SysBarUtils.setSYsTemBarColor(activity, R.color.color_2282be);
        tvTitleMore.setVisibility(View.VISIBLE);
        tvTitleMore.setText(R.string.change_save);
        // Bundle.getInt returns 0 when the key is absent. A value that matches no case keeps the
        // layout's default titles and input type.
        activityType = mBundle.getInt(Constant.ACTIVITY_TYPE);
        switch (activityType) {
            case Constant.ACTIVITY_BIRDTHDAY: // 生日
                tvTitleText.setText(R.string.place_input_birthday);
                tvTitle.setText(R.string.change_birthday);
                break;
            case Constant.ACTIVITY_PHONE: // 手机号
                tvTitleText.setText(R.string.place_input_phone);
                tvTitle.setText(R.string.change_phone);
                etInput.setInputType(InputType.TYPE_CLASS_PHONE);
                break;
            case Constant.ACTIVITY_EMAIL: // 邮箱
                tvTitleText.setText(R.string.place_input_email);
                tvTitle.setText(R.string.change_email);
                break;
        }
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initEvents() {
        etInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //弹出时间选择器
                if (activityType == Constant.ACTIVITY_BIRDTHDAY) {
                    // For other types the tap adds nothing, so the field is edited by typing.
                    timePickerDialog.showDatePickerDialog();
                }
            }
        });
        lyTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        rlTitleMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 保存
                if (getText(etInput).equals("")) {
                    // Empty text stops here with a toast, before any type-specific check.
                    showToast(getString(R.string.input_content_no_null));
                    return;
                } else {
                    switch (activityType) {
                        case 0:
                            // Type 0 is saved without a format check; the text is whatever typing
                            // or positiveListener left in the field.
                            userModel.updateUserInfo(getText(etInput), 0);
                            break;
                        case 1:
                            // An invalid phone shows a toast and returns without calling the
                            // model, so the screen stays open.
                            if (AppUtils.checkPhone(getText(etInput))) {
                                userModel.updateUserInfo(getText(etInput), 1);
                            } else {
                                showToast(getString(R.string.place_input_true_phone));
                                return;
                            }
                            break;
                        case 2:
                            // Same rule as the phone branch: an email that fails checkEmail is
                            // never sent.
                            if (AppUtils.checkEmail(getText(etInput))) {
                                userModel.updateUserInfo(getText(etInput), 2);
                            } else {
                                showToast(getString(R.string.place_input_true_email));
                                return;
                            }
                            break;
                    }
                }
            }
        });
    }

    @Override
    public void positiveListener() {
        // Joins the picker's values with hyphens and no padding. If the getters return 1990, 5 and
        // 3, the text becomes "1990-5-3".
        etInput.setText(timePickerDialog.getYear() + "-" + timePickerDialog.getMonth() + "-" + timePickerDialog.getDay());
    }

    /**
     * Cancelling the picker leaves the input unchanged.
     */
    @Override
    public void negativeListener() {

    }
}
