/*
 * Shows the user's QR code beside their photo, name and department. initBoot binds the views, gets
 * the shared ImageLoader and creates a UserModel whose userCode callback loads the code image.
 * initData fills the header from DataUtils and requests the code. It relies on initBoot having
 * already created both the loader and the model.
 */
package dalbelia.com.dalbelia.vm.user;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import dalbelia.com.dalbelia.R;
import dalbelia.com.dalbelia.base.BaseActivity;
import dalbelia.com.dalbelia.utils.DataUtils;
import dalbelia.com.dalbelia.utils.ImageOptions;
import dalbelia.com.dalbelia.utils.titlebar.SysBarUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * 我的二维码
 */

public class UserCodeActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ly_title_back)
    LinearLayout lyTitleBack;
    @BindView(R.id.iv_my_code)
    ImageView ivMyCode;
    @BindView(R.id.iv_code_head)
    ImageView ivCodeHead;
    @BindView(R.id.tv_code_name)
    TextView tvCodeName;
    @BindView(R.id.tv_dpm)
    TextView tvDpm;

    private UserModel userModel;
    private ImageLoader imageLoader;

    @Override
    protected void onCreate(Bundle mBundle) {
        super.onCreate(mBundle, R.layout.activity_user_code);
    }

    @Override
    public void initBoot() {
        ButterKnife.bind(activity);
        imageLoader = ImageLoader.getInstance();
        userModel = new UserModel(activity, new UserModel.UserCodeInterface() {
            @Override
            public void userCode() {
                // The model's QR path is appended to a fixed base address, so the path must be
                // relative to it.
                imageLoader.displayImage("http://file.host.example" + userModel.getqRCodePath(), ivMyCode,
                        ImageOptions.getBannerDefaultOptions());
            }
        });
    }

    @Override
    public void initData(Bundle mBundle) {
        SysBarUtils.setSYsTemBarColor(activity, R.color.color_2282be);
        tvTitle.setText(R.string.my_my_code);
        // The photo URL uses the same base address plus the path stored in DataUtils, loaded with
        // the user icon options.
        imageLoader.displayImage("http://file.host.example" + DataUtils.getUserPhoto(), ivCodeHead, ImageOptions.getUserIconOptions());
        tvCodeName.setText(DataUtils.getUserName());
        // The department line is a label string followed directly by the department name, with no
        // separator added.
        tvDpm.setText(getString(R.string.my_fragment_work) + DataUtils.getDeptName());
        userModel.getUserQRCode();
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initEvents() {
        // Back simply finishes the screen; nothing is saved or returned.
        lyTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

}
