/*
 * Horizontal scroll view that copies each of its horizontal scroll changes onto one other view,
 * keeping that view's vertical offset.
 */
package dalbelia.com.dalbelia.widget.tab.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;

/**
 * 联动的水平滚动控件：自身滚动时带动另一个一起滚动（表格标题与内容）
 */
public class SyncHorizontalScrollView extends HorizontalScrollView {

    /**
     * The linked view; null means scrolling affects only this view.
     */
    private View mView;

    public SyncHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollView(View view) {
        mView = view;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Skipped when the other view is already at l, which stops an endless loop when two of
        // these views are linked to each other.
        if (mView != null && mView.getScrollX() != l) {
            mView.scrollTo(l, mView.getScrollY());
        }
    }
}
