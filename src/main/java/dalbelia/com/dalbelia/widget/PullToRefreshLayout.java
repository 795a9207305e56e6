/*
 * Vertical layout that puts a header tip above and a footer tip below its content view and
 * implements pull-to-refresh and pull-to-load by watching touches in dispatchTouchEvent. A
 * downward drag allowed by canPullDown grows the header, and an upward drag allowed by canPullUp
 * grows the footer. Releasing past a 60dp threshold moves state to REFRESHING or LOADING and calls
 * the listener; a shorter pull just collapses. Outside INIT, new pulls are ignored until the
 * caller reports the result with refreshFinish or loadmoreFinish, which shows the result for one
 * second and then resets to INIT.
 */
package dalbelia.com.dalbelia.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 下拉刷新、上拉加载布局：包住一个 Pullable 视图（ListView / ScrollView），自己加上头部和底部提示。
 * 下拉超过阈值松手调 onRefresh，上拉超过阈值松手调 onLoadMore；完成后调用 refreshFinish / loadmoreFinish。
 */
public class PullToRefreshLayout extends LinearLayout {

    /**
     * Result codes for refreshFinish and loadmoreFinish; any value other than SUCCEED is shown as
     * a failure.
     */
    public static final int SUCCEED = 0;
    public static final int FAIL = 1;

    /**
     * INIT accepts new pulls; REFRESHING and LOADING wait for the matching finish call.
     */
    private static final int INIT = 0;
    private static final int REFRESHING = 1;
    private static final int LOADING = 2;

    private int state = INIT;
    private boolean canPullDown = true;
    private OnRefreshListener mListener;
    private TextView headView;
    private TextView footView;
    private View pullableView;
    /**
     * Y of the last ACTION_DOWN; pull distances are measured from it.
     */
    private float downY;
    /**
     * Current header height from pulling (half the finger travel); nonzero means a pull-down is
     * under way.
     */
    private float pullDownY;
    private float pullUpY;
    /**
     * Release distance in pixels, 60dp, for example 180 px at density 3.
     */
    private final float threshold;
    /**
     * Main-thread handler used for the delayed hide after a finish call.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public PullToRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        threshold = 60 * context.getResources().getDisplayMetrics().density;
        setOrientation(VERTICAL);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mListener = listener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The first child that implements Pullable becomes the content; without one the first
        // child is used, and pulls then depend only on the canPullDown flag.
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof Pullable) {
                pullableView = getChildAt(i);
                break;
            }
        }
        if (pullableView == null && getChildCount() > 0) {
            pullableView = getChildAt(0);
        }
        // Both tips start with zero height so they take no space until show sets one; the header
        // goes at index 0 and the footer last.
        headView = tip();
        footView = tip();
        addView(headView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        addView(footView, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        if (pullableView != null) {
            // Zero height with weight 1 makes the content fill whatever the two tips leave.
            LayoutParams params = (LayoutParams) pullableView.getLayoutParams();
            params.height = 0;
            params.weight = 1;
            pullableView.setLayoutParams(params);
        }
    }

    private TextView tip() {
        TextView tv = new TextView(getContext());
        tv.setGravity(Gravity.CENTER);
        tv.setVisibility(GONE);
        return tv;
    }

    /**
     * 是否允许下拉刷新
     */
    public void setCanPullDown(boolean canPullDown) {
        this.canPullDown = canPullDown;
    }

    private boolean canPullDown() {
        // Both the caller's flag and the content's own top check must allow a pull-down.
        return canPullDown && (!(pullableView instanceof Pullable) || ((Pullable) pullableView).canPullDown());
    }

    private boolean canPullUp() {
        return !(pullableView instanceof Pullable) || ((Pullable) pullableView).canPullUp();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Handled here rather than in onInterceptTouchEvent, so the layout sees every event even
        // while the child is scrolling.
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                // Distances are reset for each gesture so a new pull starts from zero.
                pullDownY = 0;
                pullUpY = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                // Moves are ignored while refreshing or loading, so the tip stays at its fixed
                // height.
                if (state != INIT) {
                    break;
                }
                // Finger travel is halved as resistance: a 240 px drag gives dy = 120, which
                // passes the threshold of 90 px at density 1.5.
                float dy = (ev.getY() - downY) / 2;
                // Once a pull-down has started it goes on even if the content no longer reports
                // being at the top; the check only gates the start.
                if (dy > 0 && (pullDownY > 0 || canPullDown())) {
                    // On the first pulling move the child gets ACTION_CANCEL so it drops its press
                    // or scroll, and the pulling moves after it are consumed here.
                    if (pullDownY == 0 && pullUpY == 0) {
                        cancelChild(ev);
                    }
                    pullDownY = dy;
                    show(headView, (int) pullDownY, pullDownY >= threshold ? "释放立即刷新" : "下拉刷新");
                    return true;
                } else if (dy < 0 && (pullUpY > 0 || canPullUp())) {
                    if (pullDownY == 0 && pullUpY == 0) {
                        cancelChild(ev);
                    }
                    // pullUpY stores the upward drag as a positive distance.
                    pullUpY = -dy;
                    show(footView, (int) pullUpY, pullUpY >= threshold ? "释放立即加载" : "上拉加载更多");
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A release past the threshold holds the header at threshold height and calls the
                // listener once; returning true keeps the release from the child, which was
                // already cancelled.
                if (state == INIT && pullDownY >= threshold) {
                    state = REFRESHING;
                    show(headView, (int) threshold, "正在刷新...");
                    if (mListener != null) {
                        mListener.onRefresh(this);
                    }
                    return true;
                } else if (state == INIT && pullUpY >= threshold) {
                    state = LOADING;
                    show(footView, (int) threshold, "正在加载...");
                    if (mListener != null) {
                        mListener.onLoadMore(this);
                    }
                    return true;
                } else if (state == INIT && (pullDownY > 0 || pullUpY > 0)) {
                    hide();
                    return true;
                }
                break;
        }
        // Events not consumed above reach the child as usual.
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Sends a copy of the event with action CANCEL through the normal dispatch, then recycles the
     * copy because obtain returned a pooled instance.
     */
    private void cancelChild(MotionEvent ev) {
        MotionEvent cancel = MotionEvent.obtain(ev);
        cancel.setAction(MotionEvent.ACTION_CANCEL);
        super.dispatchTouchEvent(cancel);
        cancel.recycle();
    }

    /**
     * The height goes through the layout params, so the vertical layout pushes the content down or
     * up by that much.
     */
    private void show(TextView view, int height, String text) {
        view.setText(text);
        view.setVisibility(VISIBLE);
        LayoutParams params = (LayoutParams) view.getLayoutParams();
        params.height = height;
        view.setLayoutParams(params);
    }

    /**
     * Collapses both tips and returns to INIT so the next gesture can pull again.
     */
    private void hide() {
        headView.setVisibility(GONE);
        footView.setVisibility(GONE);
        pullDownY = 0;
        pullUpY = 0;
        state = INIT;
    }

    /**
     * 刷新完成
     *
     * @param refreshResult SUCCEED 成功，FAIL 失败
     */
    public void refreshFinish(int refreshResult) {
        finish(headView, refreshResult == SUCCEED ? "刷新成功" : "刷新失败");
    }

    /**
     * 加载完成
     *
     * @param loadmoreResult SUCCEED 成功，FAIL 失败
     */
    public void loadmoreFinish(int loadmoreResult) {
        finish(footView, loadmoreResult == SUCCEED ? "加载成功" : "加载失败");
    }

    /**
     * Shows the result text and hides the tip after 1000 ms; state stays REFRESHING or LOADING
     * until then, so pulls during that second are ignored.
     */
    private void finish(TextView view, String text) {
        // A null tip means onFinishInflate has not run yet, so only the state is reset.
        if (view == null) {
            state = INIT;
            return;
        }
        if (state == INIT) {
            // 已经完成（或没有在刷新、加载）：迟到的完成调用不再改提示
            return;
        }
        view.setText(text);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                hide();
            }
        }, 1000);
    }

    /**
     * Each callback has to be followed by the matching finish call, or the layout stays in
     * REFRESHING or LOADING and ignores pulls.
     */
    public interface OnRefreshListener {
        /**
         * 刷新
         */
        void onRefresh(PullToRefreshLayout pullToRefreshLayout);

        /**
         * 加载更多
         */
        void onLoadMore(PullToRefreshLayout pullToRefreshLayout);
    }
}
