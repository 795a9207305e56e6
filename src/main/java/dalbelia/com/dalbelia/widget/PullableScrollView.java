/*
 * ScrollView that allows a pull-down when scrolled to the top and a pull-up when scrolled to the
 * bottom of its single child.
 */
package dalbelia.com.dalbelia.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 可刷新的 ScrollView
 */
public class PullableScrollView extends ScrollView implements Pullable {

    public PullableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean canPullDown() {
        return getScrollY() <= 0;
    }

    @Override
    public boolean canPullUp() {
        // The largest scroll is child height minus view height, for example 1500 - 800 = 700; with
        // no child, pull-up is allowed.
        return getChildCount() == 0 || getScrollY() >= getChildAt(0).getHeight() - getMeasuredHeight();
    }
}
