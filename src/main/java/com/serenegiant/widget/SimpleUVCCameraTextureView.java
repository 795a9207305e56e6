/*
 * A TextureView that records a requested aspect ratio and asks for a new layout when the ratio
 * changes. Measuring is left to TextureView, and the pause and resume callbacks do nothing.
 */
package com.serenegiant.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

public class SimpleUVCCameraTextureView extends TextureView
		implements com.serenegiant.widget.AspectRatioViewInterface {

	private double mRequestedAspect = -1.0;

	public SimpleUVCCameraTextureView(final Context context) {
		this(context, null, 0);
	}

	public SimpleUVCCameraTextureView(final Context context, final AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public SimpleUVCCameraTextureView(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void setAspectRatio(final double aspectRatio) {
		// Negative ratios are rejected; the initial -1.0 marks that no ratio was set.
		if (aspectRatio < 0) {
			throw new IllegalArgumentException();
		}
		// Setting the same value again skips the layout pass.
		if (mRequestedAspect != aspectRatio) {
			mRequestedAspect = aspectRatio;
			requestLayout();
		}
	}

	@Override
	protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	public void onPause() {
		// 今は何もしない
	}

	@Override
	public void onResume() {
		// 今は何もしない
	}
}
