/*
 * Factory the banner calls once per page for a new holder.
 */
package com.dalbelia.bannerlibrary.holder;

/**
 * 轮播页的创建者
 */
public interface CBViewHolderCreator<Holder> {
    Holder createHolder();
}
