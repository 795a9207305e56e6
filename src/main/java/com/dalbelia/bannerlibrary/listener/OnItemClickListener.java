/*
 * Receives the zero-based position of a tapped banner page.
 */
package com.dalbelia.bannerlibrary.listener;

/**
 * 轮播页点击
 */
public interface OnItemClickListener {
    void onItemClick(int position);
}
