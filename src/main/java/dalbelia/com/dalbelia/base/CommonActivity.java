/*
 * Base for screens that set their own layout and bind views in onCreate. This class only prepares
 * the loading dialog there and leaves the four init hooks to onPostCreate, so they run after the
 * subclass's onCreate has finished.
 */
package dalbelia.com.dalbelia.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import dalbelia.com.dalbelia.constant.ConstantNotice;

import cn.trinea.android.common.util.ToastUtils;

import com.mirror.common.commondialog.httploadingdialog.HttpLoadingDialog;

/**
 * 界面基类：子类在 super.onCreate(Bundle) 之后自己 setContentView 并绑定控件；onCreate 结束后依次调用 initViews、initBoot、initData(intent 的 extras)、initEvents
 */
public abstract class CommonActivity extends AppCompatActivity {

    protected Activity activity;
    /**
     * 信息加载对话框
     */
    protected HttpLoadingDialog httpLoadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        httpLoadingDialog = new HttpLoadingDialog(this);
        httpLoadingDialog.setDialogMessage(ConstantNotice.LODING);
    }

    /**
     * 子类的 onCreate（布局、ButterKnife 绑定）完成之后再初始化
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The order here is initViews before initBoot, the reverse of the other screen base, so
        // hooks that depend on each other must follow it.
        initViews();
        initBoot();
        // The extras are null when the screen was started without any.
        initData(getIntent().getExtras());
        initEvents();
    }

    public abstract void initViews();

    public abstract void initBoot();

    public abstract void initData(Bundle savedInstanceState);

    public abstract void initEvents();

    public void showToast(String text) {
        ToastUtils.show(this, text);
    }

    public void startActivity(Class<?> tClass, Bundle bundle) {
        Intent intent = new Intent(this, tClass);
        // A null bundle starts the screen without extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }
}
