/*
 * Base for screens that pass their layout to the two-argument onCreate, which sets the content
 * view and then runs the init hooks in a fixed order, giving initData the intent extras. It also
 * offers small helpers for typed view lookup, toasts, trimmed text checks, JSON parsing and
 * starting other screens with optional extras.
 */
package dalbelia.com.dalbelia.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.trinea.android.common.util.JsonUtils;
import cn.trinea.android.common.util.ToastUtils;

/**
 * 界面基类：onCreate(Bundle, layout) 设置布局后依次调用 initBoot、initViews、initData(intent 的 extras)、initEvents
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Activity activity;

    /**
     * Subclasses call this instead of the one-argument onCreate. The activity field is assigned
     * first so the hooks can use it, and setContentView runs before initViews so the views already
     * exist.
     */
    protected void onCreate(Bundle savedInstanceState, int layoutResID) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(layoutResID);
        initBoot();
        initViews();
        // The extras are null when the screen was started without any, so initData has to handle
        // null.
        initData(getIntent().getExtras());
        initEvents();
    }

    public void initBoot() {
    }

    public void initViews() {
    }

    public void initData(Bundle savedInstanceState) {
    }

    public void initEvents() {
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V findView(int id) {
        return (V) findViewById(id);
    }

    public void showToast(String text) {
        ToastUtils.show(this, text);
    }

    /**
     * 返回按钮：点击关闭界面
     */
    public void setBackButton(View view) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public String getText(TextView textView) {
        return textView.getText().toString().trim();
    }

    /**
     * Text made only of whitespace counts as empty, because getText trims first.
     */
    public boolean isEmpty(TextView textView) {
        return TextUtils.isEmpty(getText(textView));
    }

    public <V> V parseObject(String jsonString, Class<V> tClass) {
        return JsonUtils.parseObject(jsonString, tClass);
    }

    public void startActivity(Class<?> tClass) {
        startActivity(tClass, null);
    }

    /**
     * A null bundle starts the screen with no extras.
     */
    public void startActivity(Class<?> tClass, Bundle bundle) {
        Intent intent = new Intent(this, tClass);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }
}
