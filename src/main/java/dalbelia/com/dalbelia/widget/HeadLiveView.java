/*
 * Pull-to-refresh header for the library's HeadView interface: a centered TextView that returns
 * itself as the header view and changes its hint text as the library reports pull progress,
 * loading and reset, while finishing leaves the text as it is.
 */
package dalbelia.com.dalbelia.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.jwenfeng.library.pulltorefresh.view.HeadView;

/**
 * 直播列表下拉刷新的头部：按拉动状态显示提示文字
 */
public class HeadLiveView extends TextView implements HeadView {

    public HeadLiveView(Context context) {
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
        setText("下拉刷新");
    }

    @Override
    public void progress(float progress, float all) {
        // Once the pulled distance reaches the full trigger distance all, the release hint is
        // shown; below it, the pull hint stays.
        setText(progress >= all ? "释放立即刷新" : "下拉刷新");
    }

    @Override
    public void finishing(float progress, float all) {

    }

    @Override
    public void loading() {
        setText("正在刷新...");
    }

    @Override
    public void normal() {
        setText("下拉刷新");
    }
}
