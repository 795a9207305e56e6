/*
 * The banner calls createView first, then UpdateUI with that page's item.
 */
package com.dalbelia.bannerlibrary.holder;

import android.content.Context;
import android.view.View;

/**
 * 轮播页：createView 建页面，UpdateUI 填数据
 */
public interface Holder<T> {
    View createView(Context context);

    void UpdateUI(Context context, int position, T data);
}
