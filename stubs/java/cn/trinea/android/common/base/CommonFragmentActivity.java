/*
 * Stand-in for trinea android-common's CommonFragmentActivity (not served): a support-library
 * FragmentActivity whose onCreate(Bundle, layout) sets the content view and runs initBoot,
 * initViews, initData (with the intent's extras) and initEvents.
 */
package cn.trinea.android.common.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import cn.trinea.android.common.util.JsonUtils;
import cn.trinea.android.common.util.ToastUtils;

public abstract class CommonFragmentActivity extends FragmentActivity {

    protected Activity activity;

    protected void onCreate(Bundle savedInstanceState, int layoutResID) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(layoutResID);
        initBoot();
        initViews();
        initData(getIntent().getExtras());
        initEvents();
    }

    public abstract void initBoot();

    public abstract void initViews();

    public abstract void initData(Bundle savedInstanceState);

    public abstract void initEvents();

    @SuppressWarnings("unchecked")
    public <V extends View> V findView(int id) {
        return (V) findViewById(id);
    }

    public void showToast(String text) {
        ToastUtils.show(this, text);
    }

    public <V> V parseObject(String jsonString, Class<V> tClass) {
        return JsonUtils.parseObject(jsonString, tClass);
    }

    public void startActivity(Class<?> tClass) {
        startActivity(tClass, null);
    }

    public void startActivity(Class<?> tClass, Bundle bundle) {
        Intent intent = new Intent(this, tClass);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }
}
