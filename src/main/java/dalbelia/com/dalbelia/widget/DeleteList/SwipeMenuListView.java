/*
 * Shows a list in which each row can slide open a menu built by a SwipeMenuCreator. setAdapter
 * wraps the caller's adapter so each row view becomes a SwipeRow, which holds the adapter's own
 * view plus a hidden menu strip. Both touch handlers go through swipe(), which records the row
 * under ACTION_DOWN and opens that row's menu once a leftward drag passes the touch slop. Only one
 * row is tracked as open in mOpenRow, and pressing on another row closes it first. Menu items are
 * rebuilt on each open, and a click goes to OnMenuItemClickListener, which decides whether the row
 * stays open.
 */
package dalbelia.com.dalbelia.widget.DeleteList;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 可侧滑删除的列表：每行右侧放 SwipeMenuCreator 建的菜单，向左滑一行时显示，点菜单项回调 OnMenuItemClickListener
 */
public class SwipeMenuListView extends ListView {

    /**
     * When null, qualifying swipes are still consumed but no menu opens.
     */
    private SwipeMenuCreator mMenuCreator;
    private OnMenuItemClickListener mOnMenuItemClickListener;
    private float mDownX;
    private float mDownY;
    /**
     * Adapter position under the last ACTION_DOWN, or INVALID_POSITION when the press landed
     * outside any row; MOVE events are ignored in that case.
     */
    private int mTouchPosition = INVALID_POSITION;
    /**
     * Row whose menu is currently shown; cleared when a new adapter is set and when a press lands
     * on another row.
     */
    private SwipeRow mOpenRow;
    /**
     * Minimum leftward travel in pixels before a drag counts as a swipe, scaled to the screen
     * density.
     */
    private final int mTouchSlop;

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        mMenuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener onMenuItemClickListener) {
        mOnMenuItemClickListener = onMenuItemClickListener;
    }

    @Override
    public void setAdapter(final ListAdapter adapter) {
        // Forget the open row, because its views belong to the previous adapter.
        mOpenRow = null;
        // A null adapter is passed straight through; otherwise the wrapper delegates counts,
        // items, ids and view types to the given adapter and only wraps the row views.
        super.setAdapter(adapter == null ? null : new BaseAdapter() {
            {
                // Forwards onChanged from the inner adapter so the ListView refreshes when the
                // caller's data changes; onInvalidated is not forwarded.
                adapter.registerDataSetObserver(new DataSetObserver() {
                    @Override
                    public void onChanged() {
                        notifyDataSetChanged();
                    }
                });
            }

            @Override
            public int getCount() {
                return adapter.getCount();
            }

            @Override
            public Object getItem(int position) {
                return adapter.getItem(position);
            }

            @Override
            public long getItemId(int position) {
                return adapter.getItemId(position);
            }

            @Override
            public int getViewTypeCount() {
                return adapter.getViewTypeCount();
            }

            @Override
            public int getItemViewType(int position) {
                return adapter.getItemViewType(position);
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // A recycled SwipeRow is reused, and its content view is handed back to the inner
                // adapter as convertView, so the inner adapter can recycle its own view too.
                SwipeRow row = convertView instanceof SwipeRow ? (SwipeRow) convertView : new SwipeRow(getContext());
                row.bind(position, adapter.getView(position, row.content, row));
                return row;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Once swipe returns true here, the list takes the gesture from its children, so a drag
        // that starts on a clickable child can still open the menu.
        return swipe(ev) || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return swipe(ev) || super.onTouchEvent(ev);
    }

    /**
     * 按下时记下行；向左滑过阈值时打开该行菜单并接管这次触摸
     */
    private boolean swipe(MotionEvent ev) {
        // The down position is saved for measuring later moves and for finding which row is being
        // swiped.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = ev.getX();
            mDownY = ev.getY();
            mTouchPosition = pointToPosition((int) ev.getX(), (int) ev.getY());
            // Pressing a different row, or outside any row, closes the open menu; pressing the
            // same row leaves it open so its menu items can be tapped.
            if (mOpenRow != null && mOpenRow.position != mTouchPosition) {
                mOpenRow.close();
                mOpenRow = null;
            }
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && mTouchPosition != INVALID_POSITION) {
            // dx is positive for a leftward drag. Example with slop 16: moving from x=200 to x=180
            // with 5 px vertical drift gives dx=20, and 20 > 16 and 20 > 5, so the swipe is taken.
            float dx = mDownX - ev.getX();
            if (dx > mTouchSlop && dx > Math.abs(ev.getY() - mDownY)) {
                // Child indexes start at the first visible position, so it is subtracted to reach
                // the pressed row.
                View child = getChildAt(mTouchPosition - getFirstVisiblePosition());
                if (child instanceof SwipeRow && mMenuCreator != null && child != mOpenRow) {
                    mOpenRow = (SwipeRow) child;
                    mOpenRow.open();
                }
                // True for every qualifying leftward drag, even when no menu opens, so the list
                // neither scrolls nor clicks for it.
                return true;
            }
        }
        return false;
    }

    /**
     * 一行：内容 + 菜单（默认隐藏）
     */
    private class SwipeRow extends LinearLayout {

        /**
         * View from the inner adapter; it takes all the width the menu leaves.
         */
        View content;
        /**
         * Adapter position this row is currently bound to; the menu click callback reads it when
         * clicked.
         */
        int position;
        /**
         * Holds the menu item views; GONE until open() fills it.
         */
        private final LinearLayout menuLayout;

        SwipeRow(Context context) {
            super(context);
            setOrientation(HORIZONTAL);
            menuLayout = new LinearLayout(context);
            menuLayout.setVisibility(GONE);
        }

        /**
         * Children are rebuilt only when the content view changed; the menu is then closed, so a
         * recycled row never shows the previous row's menu.
         */
        void bind(int position, View view) {
            this.position = position;
            if (view != content) {
                removeAllViews();
                content = view;
                // Zero width with weight 1 lets the content take the remaining row width beside
                // the menu.
                addView(content, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
                addView(menuLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            }
            close();
        }

        /**
         * The menu is recreated from mMenuCreator on each open, with one TextView per item at the
         * item's width; mMenuCreator must be non-null, which swipe checks before calling.
         */
        void open() {
            menuLayout.removeAllViews();
            final SwipeMenu menu = new SwipeMenu();
            mMenuCreator.create(menu);
            for (int i = 0; i < menu.getMenuItems().size(); i++) {
                SwipeMenuItem item = menu.getMenuItems().get(i);
                TextView tv = new TextView(getContext());
                tv.setGravity(Gravity.CENTER);
                tv.setText(item.getTitle());
                tv.setTextColor(item.getTitleColor());
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.getTitleSize());
                tv.setBackground(item.getBackground());
                // An icon id of 0 means no icon; otherwise the icon sits above the title.
                if (item.getIcon() != 0) {
                    tv.setCompoundDrawablesWithIntrinsicBounds(0, item.getIcon(), 0, 0);
                }
                // The loop index is copied into a final local so the click callback can use it.
                final int index = i;
                tv.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener returning true keeps the menu open; no listener, or false,
                        // closes it.
                        if (mOnMenuItemClickListener == null || !mOnMenuItemClickListener.onMenuItemClick(position, menu, index)) {
                            close();
                        }
                    }
                });
                menuLayout.addView(tv, new LayoutParams(item.getWidth(), LayoutParams.MATCH_PARENT));
            }
            menuLayout.setVisibility(VISIBLE);
        }

        void close() {
            menuLayout.setVisibility(GONE);
        }
    }

    /**
     * Receives the row position, the menu that was shown and the index of the clicked item;
     * returning true keeps the menu open.
     */
    public interface OnMenuItemClickListener {
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }
}
