/*
 * Turns vertical drags over its first child into refresh and load-more requests.
 * onInterceptTouchEvent takes over a gesture once it moves past the touch slop toward an edge the
 * content can no longer scroll past. onTouchEvent then judges the release against three times the
 * slop and calls the matching listener. mRefreshing and mLoading block a second request of the
 * same kind until the owner calls onHeaderRefreshFinish or onFooterLoadFinish.
 */
package dalbelia.com.dalbelia.widget.tab.widget.pullrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

/**
 * 下拉刷新、上拉加载的容器：内容（第一个子控件）到顶时下拉松开即刷新，到底时上拉松开即加载更多
 */
public class AbPullToRefreshView extends LinearLayout {

    private OnHeaderRefreshListener mOnHeaderRefreshListener;
    private OnFooterLoadListener mOnFooterLoadListener;
    /**
     * This is the platform's minimum drag distance in pixels for this display. Intercepting uses
     * it as is; firing a request uses it tripled.
     */
    private final int mTouchSlop;
    private float mDownY;
    private boolean mRefreshing;
    private boolean mLoading;

    public AbPullToRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnHeaderRefreshListener(OnHeaderRefreshListener listener) {
        mOnHeaderRefreshListener = listener;
    }

    public void setOnFooterLoadListener(OnFooterLoadListener listener) {
        mOnFooterLoadListener = listener;
    }

    /**
     * 刷新完成
     */
    public void onHeaderRefreshFinish() {
        mRefreshing = false;
    }

    /**
     * 加载完成
     */
    public void onFooterLoadFinish() {
        mLoading = false;
    }

    private View content() {
        // Only child 0 is tested for scrolling, and with no child both edge tests report true.
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    private boolean atTop() {
        View v = content();
        return v == null || !v.canScrollVertically(-1);
    }

    private boolean atBottom() {
        View v = content();
        return v == null || !v.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The start point is recorded here because a child usually consumes DOWN, so
                // onTouchEvent only sees the moves that follow a take-over.
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if ((dy > mTouchSlop && atTop()) || (dy < -mTouchSlop && atBottom())) {
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                // Claiming DOWN keeps the rest of the gesture coming here when no child consumed
                // it.
                return true;
            case MotionEvent.ACTION_UP:
                float dy = ev.getY() - mDownY;
                // With a slop of 8 px, a release more than 24 px below the start fires a refresh
                // if the content is at its top. The pull-down branch is tested first, so when the
                // content sits at both edges the sign of dy decides which request fires.
                if (dy > mTouchSlop * 3 && atTop() && !mRefreshing && mOnHeaderRefreshListener != null) {
                    mRefreshing = true;
                    mOnHeaderRefreshListener.onHeaderRefresh(this);
                } else if (dy < -mTouchSlop * 3 && atBottom() && !mLoading && mOnFooterLoadListener != null) {
                    mLoading = true;
                    mOnFooterLoadListener.onFooterLoad(this);
                }
                return true;
            default:
                return true;
        }
    }

    public interface OnHeaderRefreshListener {
        void onHeaderRefresh(AbPullToRefreshView view);
    }

    public interface OnFooterLoadListener {
        void onFooterLoad(AbPullToRefreshView view);
    }
}
