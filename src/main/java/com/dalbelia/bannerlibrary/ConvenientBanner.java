/*
 * Shows a list of items as swipeable ViewPager pages, with a row of dot images over the bottom
 * edge. setPages stores the items and the holder factory and installs a new adapter. The adapter
 * builds each page through a Holder and passes taps to the click listener with the page position.
 * setPageIndicator makes one dot per item, so it depends on the item count set by setPages;
 * setPages rebuilds the dots itself once dot images were given. startTurning posts a
 * self-repeating runnable that moves one page per interval, and leaving the window cancels it.
 */
package com.dalbelia.bannerlibrary;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dalbelia.bannerlibrary.holder.CBViewHolderCreator;
import com.dalbelia.bannerlibrary.holder.Holder;
import com.dalbelia.bannerlibrary.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图：ViewPager 翻页，底部圆点指示，定时自动翻页
 */
public class ConvenientBanner<T> extends FrameLayout {

    private final ViewPager viewPager;
    private final LinearLayout indicatorLayout;
    private final List<ImageView> indicators = new ArrayList<>();
    private List<T> datas = new ArrayList<>();
    private CBViewHolderCreator<? extends Holder<T>> holderCreator;
    private OnItemClickListener onItemClickListener;
    /**
     * Two drawable ids: index 0 for unselected dots, index 1 for the dot of the current page.
     */
    private int[] indicatorIds;
    /**
     * Auto-turn interval in milliseconds, read again on every repost.
     */
    private long turningTime;

    /**
     * Moves one page forward and wraps; with 3 items, page 2 goes to (2 + 1) % 3 = 0. It reposts
     * itself even with one or no items, so it keeps running until it is removed.
     */
    private final Runnable turning = new Runnable() {
        @Override
        public void run() {
            if (datas.size() > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % datas.size());
            }
            postDelayed(this, turningTime);
        }
    };

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorLayout = new LinearLayout(context);
        addView(indicatorLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the dots in step with swipes and auto-turns alike.
                showIndicator(position);
            }
        });
    }

    public ConvenientBanner setPages(CBViewHolderCreator<? extends Holder<T>> holderCreator, List<T> datas) {
        this.holderCreator = holderCreator;
        this.datas = datas;
        // A new adapter on each call makes the pager show the list just given.
        viewPager.setAdapter(new BannerAdapter());
        // Rebuilds the dots for the new item count when dot images were already set.
        if (indicatorIds != null) {
            setPageIndicator(indicatorIds);
        }
        return this;
    }

    public ConvenientBanner setPageIndicator(int[] ids) {
        indicatorIds = ids;
        // Old dots are removed first, so repeated calls do not stack them.
        indicatorLayout.removeAllViews();
        indicators.clear();
        for (int i = 0; i < datas.size(); i++) {
            ImageView point = new ImageView(getContext());
            point.setPadding(5, 0, 5, 10);
            indicators.add(point);
            indicatorLayout.addView(point);
        }
        // Highlights the dot of the page now showing.
        showIndicator(viewPager.getCurrentItem());
        return this;
    }

    public ConvenientBanner startTurning(long turningTime) {
        this.turningTime = turningTime;
        // Removing first leaves a single pending post, so a second call changes the interval
        // instead of doubling the speed.
        removeCallbacks(turning);
        postDelayed(turning, turningTime);
        return this;
    }

    public ConvenientBanner setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        return this;
    }

    private void showIndicator(int position) {
        for (int i = 0; i < indicators.size(); i++) {
            // Only the dot whose index equals position gets the selected image.
            indicators.get(i).setImageResource(indicatorIds[i == position ? 1 : 0]);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the repeating post once the view leaves the window.
        removeCallbacks(turning);
        super.onDetachedFromWindow();
    }

    private class BannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return datas.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key is its own view, as instantiateItem returns it.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // A new holder and view for every instantiation; nothing is reused.
            Holder<T> holder = holderCreator.createHolder();
            View view = holder.createView(getContext());
            holder.UpdateUI(getContext(), position, datas.get(position));
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        // position is the one captured when the page was built.
                        onItemClickListener.onItemClick(position);
                    }
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
