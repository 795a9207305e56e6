/*
 * Keeps an activity's content from being hidden by the soft keyboard by resizing it by hand.
 * assistActivity builds an instance that hooks a global-layout listener onto the first child of
 * the activity's content frame. On each layout pass possiblyResizeChildOfContent compares the
 * window's visible height with the last one seen; when it has changed, it sets that child's layout
 * height and asks for a new layout. The content frame must already hold a child when
 * assistActivity is called.
 */
package dalbelia.com.dalbelia.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * 键盘遮挡输入框的处理
 */
public class AndroidBug5497Workaround {
	private View mChildOfContent;
	private int usableHeightPrevious;
	private FrameLayout.LayoutParams frameLayoutParams;
	
	public static void  assistActivity (Activity activity) {
		new AndroidBug5497Workaround (activity);
	}

	private AndroidBug5497Workaround(Activity activity) {
		FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
		//android.R.id.content为固定写法，作用是找到这个activity最顶部的ViewGroup
		
		mChildOfContent = content.getChildAt(0); //获取该ViewGroup中的第一个view
		mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				possiblyResizeChildOfContent();}
		});
		frameLayoutParams = (FrameLayout.LayoutParams)mChildOfContent.getLayoutParams();
	}

	private void possiblyResizeChildOfContent() {
		int usableHeightNew = computeUsableHeight();// 获取View可视区域的高度
		// Acting only on a change matters because requestLayout triggers another global layout
		// pass, which would otherwise repeat the work.
		if (usableHeightNew != usableHeightPrevious) {
			int heightNew = mChildOfContent.getRootView().getHeight();//获取根视图的高度
			int heightDifference = heightNew - usableHeightNew;
			// A shrink of more than a quarter of the root height is taken as the keyboard. With
			// root 2000 and visible 1200 the difference is 800, which is over 500, so the height
			// becomes 1200. With visible 1900 the difference is 100, so the full 2000 is used.
			if (heightDifference > (heightNew / 4)) {
				frameLayoutParams.height = heightNew - heightDifference;// 键盘弹出，使用可见区域的高度
			} else {frameLayoutParams.height = heightNew;}// 键盘隐藏
			mChildOfContent.requestLayout(); //重新布局
			usableHeightPrevious = usableHeightNew; //记录当前可视高度
		}
	}

	// 获取View可视区域的高度
	private int computeUsableHeight() {
		Rect r = new Rect();
		mChildOfContent.getWindowVisibleDisplayFrame(r); // 获取View可视区域
		return (r.bottom - r.top);// 可见区域的高度
	}
}
