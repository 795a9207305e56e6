package com.gallelor.android.util;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.Scroller;
import android.widget.TextView;

/**
 * 跑马灯文字: a one-line TextView whose text scrolls from the right edge to the left.
 * calculateScrollingLen gives the distance of one pass; setRndDuration sets the time of a pass in
 * milliseconds (0: 20 ms a pixel).
 */
public class ScrollTextView extends TextView {

	private Scroller mSlr;
	private int mRndDuration = 0;

	public ScrollTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setSingleLine();
		setEllipsize(null);
	}

	/** Width of the text plus the width of the view: the distance the text travels in one pass. */
	public int calculateScrollingLen() {
		Paint tp = getPaint();
		Rect rect = new Rect();
		String strTxt = getText().toString();
		tp.getTextBounds(strTxt, 0, strTxt.length(), rect);
		return rect.width() + getWidth();
	}

	public void setRndDuration(int duration) {
		mRndDuration = duration;
		startScroll();
	}

	private void startScroll() {
		mSlr = new Scroller(getContext(), new LinearInterpolator());
		setScroller(mSlr);
		int scrollingLen = calculateScrollingLen();
		int duration = mRndDuration > 0 ? mRndDuration : scrollingLen * 20;
		setVisibility(VISIBLE);
		mSlr.startScroll(-getWidth(), 0, scrollingLen, 0, duration);
		invalidate();
	}
}
