/*
 * Settings holder for one swipe-menu button: background, width, title text, icon, title size and
 * title colour. The constructor stores nothing, so every field stays null or 0 until its setter is
 * called.
 */
package dalbelia.com.dalbelia.widget.DeleteList;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * 侧滑菜单的一项：背景、宽度、图标、文字
 */
public class SwipeMenuItem {

    private Drawable background;
    private int width;
    private String title;
    /**
     * Stored as an int, unlike background, which is a Drawable.
     */
    private int icon;
    private int titleSize;
    private int titleColor;

    public SwipeMenuItem(Context context) {
    }

    public Drawable getBackground() {
        return background;
    }

    public void setBackground(Drawable background) {
        this.background = background;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public int getTitleSize() {
        return titleSize;
    }

    public void setTitleSize(int titleSize) {
        this.titleSize = titleSize;
    }

    public int getTitleColor() {
        return titleColor;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }
}
