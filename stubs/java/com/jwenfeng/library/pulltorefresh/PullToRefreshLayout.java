// Stand-in for jwenfeng pulltorefresh's layout (com.jwenfeng.library.pulltorefresh.PullToRefreshLayout):
// wraps one content view (its first child). Pulling the content down while it is at its top shows
// the header and, released past the header's height, calls refresh(); pulling up at its bottom
// shows the footer and calls loadMore(). finishRefresh/finishLoadMore put it back at rest.
package com.jwenfeng.library.pulltorefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.jwenfeng.library.pulltorefresh.view.FooterView;
import com.jwenfeng.library.pulltorefresh.view.HeadView;

public class PullToRefreshLayout extends FrameLayout {

    private static final int IDLE = 0;
    private static final int PULL_DOWN = 1;
    private static final int PULL_UP = 2;
    private static final int REFRESHING = 3;
    private static final int LOADING = 4;

    private final int touchSlop;
    private final int defaultDistance;
    private View content;
    private HeadView headView;
    private FooterView footerView;
    private BaseRefreshListener refreshListener;
    private boolean canRefresh = true;
    private boolean canLoadMore = true;
    private int state = IDLE;
    private float downY;
    private float offset;

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        defaultDistance = (int) (60 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only the content view is picked up here, so in this stub nothing shows above or below
        // the content until setHeaderView or setFooterView is called; the library's layout adds
        // its own default header and footer views.
        if (getChildCount() > 0) content = getChildAt(0);
    }

    public void setRefreshListener(BaseRefreshListener refreshListener) {
        this.refreshListener = refreshListener;
    }

    public void setHeaderView(HeadView headView) {
        if (this.headView != null) removeView(this.headView.getView());
        this.headView = headView;
        View view = headView.getView();
        view.setVisibility(INVISIBLE);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    public void setFooterView(FooterView footerView) {
        if (this.footerView != null) removeView(this.footerView.getView());
        this.footerView = footerView;
        View view = footerView.getView();
        view.setVisibility(INVISIBLE);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public void setCanRefresh(boolean canRefresh) {
        this.canRefresh = canRefresh;
    }

    public void setCanLoadMore(boolean canLoadMore) {
        this.canLoadMore = canLoadMore;
    }

    public void finishRefresh() {
        if (state != REFRESHING) return;
        if (headView != null) {
            headView.normal();
            headView.getView().setVisibility(INVISIBLE);
        }
        reset();
    }

    public void finishLoadMore() {
        if (state != LOADING) return;
        if (footerView != null) {
            footerView.normal();
            footerView.getView().setVisibility(INVISIBLE);
        }
        reset();
    }

    private void reset() {
        state = IDLE;
        offset = 0;
        // In this stub the content jumps straight back to rest, while the library animates it
        // back.
        if (content != null) content.setTranslationY(0);
    }

    private float headDistance() {
        int h = headView == null ? 0 : headView.getView().getHeight();
        return h > 0 ? h : defaultDistance;
    }

    private float footDistance() {
        int h = footerView == null ? 0 : footerView.getView().getHeight();
        return h > 0 ? h : defaultDistance;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (content == null || state == REFRESHING || state == LOADING) return super.onInterceptTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                state = IDLE;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (dy > touchSlop && canRefresh && !content.canScrollVertically(-1)) {
                    beginPull(PULL_DOWN);
                    return true;
                }
                if (dy < -touchSlop && canLoadMore && !content.canScrollVertically(1)) {
                    beginPull(PULL_UP);
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    private void beginPull(int direction) {
        state = direction;
        if (direction == PULL_DOWN && headView != null) {
            headView.getView().setVisibility(VISIBLE);
            headView.begin();
        } else if (direction == PULL_UP && footerView != null) {
            footerView.getView().setVisibility(VISIBLE);
            footerView.begin();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (state != PULL_DOWN && state != PULL_UP) return state == REFRESHING || state == LOADING || super.onTouchEvent(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                float dy = (ev.getY() - downY) / 2;
                if (state == PULL_DOWN) {
                    offset = Math.max(0, Math.min(dy, headDistance() * 2));
                    if (headView != null) headView.progress(offset, headDistance());
                } else {
                    offset = Math.min(0, Math.max(dy, -footDistance() * 2));
                    if (footerView != null) footerView.progress(-offset, footDistance());
                }
                content.setTranslationY(offset);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                release(ev.getActionMasked() == MotionEvent.ACTION_UP);
                return true;
        }
        return true;
    }

    private void release(boolean up) {
        if (state == PULL_DOWN) {
            if (headView != null) headView.finishing(offset, headDistance());
            if (up && offset >= headDistance()) {
                state = REFRESHING;
                content.setTranslationY(headDistance());
                if (headView != null) headView.loading();
                if (refreshListener != null) refreshListener.refresh();
                return;
            }
            if (headView != null) {
                headView.normal();
                headView.getView().setVisibility(INVISIBLE);
            }
        } else {
            if (footerView != null) footerView.finishing(-offset, footDistance());
            if (up && -offset >= footDistance()) {
                state = LOADING;
                content.setTranslationY(-footDistance());
                if (footerView != null) footerView.loading();
                if (refreshListener != null) refreshListener.loadMore();
                return;
            }
            if (footerView != null) {
                footerView.normal();
                footerView.getView().setVisibility(INVISIBLE);
            }
        }
        reset();
    }
}
