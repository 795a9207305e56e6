/*
 * Load-more footer for the library's FooterView interface: a centered TextView that returns itself
 * as the footer view and changes its hint text as the library reports pull progress, loading and
 * reset, while finishing leaves the text as it is.
 */
package dalbelia.com.dalbelia.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.jwenfeng.library.pulltorefresh.view.FooterView;

/**
 * 直播列表上拉加载的底部：按拉动状态显示提示文字
 */
public class LoadLiveView extends TextView implements FooterView {

    public LoadLiveView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setPadding(0, 20, 0, 20);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void begin() {
        setText("上拉加载更多");
    }

    @Override
    public void progress(float progress, float all) {
        // Once the pulled distance reaches the full trigger distance all, the release hint is
        // shown; below it, the pull-up hint stays.
        setText(progress >= all ? "释放立即加载" : "上拉加载更多");
    }

    @Override
    public void finishing(float progress, float all) {

    }

    @Override
    public void loading() {
        setText("正在加载...");
    }

    @Override
    public void normal() {
        setText("上拉加载更多");
    }
}
