/*
 * ListView that tells PullToRefreshLayout whether it is at its very top or bottom by comparing the
 * first or last visible row's edge with the list's bounds; an empty list allows both directions.
 */
package dalbelia.com.dalbelia.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 可刷新的 ListView
 */
public class PullableListView extends ListView implements Pullable {

    public PullableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean canPullDown() {
        if (getCount() == 0) {
            return true;
        }
        // The first row must be position 0 and not scrolled partly above the top edge.
        return getFirstVisiblePosition() == 0 && getChildAt(0) != null && getChildAt(0).getTop() >= 0;
    }

    @Override
    public boolean canPullUp() {
        if (getCount() == 0) {
            return true;
        }
        // Only when the last item is visible can its bottom be compared; its child index is its
        // offset from the first visible position, for example 7 when positions 12 to 19 are
        // visible.
        if (getLastVisiblePosition() == getCount() - 1) {
            int last = getLastVisiblePosition() - getFirstVisiblePosition();
            return getChildAt(last) != null && getChildAt(last).getBottom() <= getMeasuredHeight();
        }
        return false;
    }
}
