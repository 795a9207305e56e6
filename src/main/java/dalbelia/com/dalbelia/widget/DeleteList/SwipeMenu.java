/*
 * Holds the items of one row's swipe menu in the order they were added.
 */
package dalbelia.com.dalbelia.widget.DeleteList;

import java.util.ArrayList;
import java.util.List;

/**
 * 一行的侧滑菜单：菜单项列表
 */
public class SwipeMenu {

    private List<SwipeMenuItem> mItems = new ArrayList<>();

    public void addMenuItem(SwipeMenuItem item) {
        mItems.add(item);
    }

    public List<SwipeMenuItem> getMenuItems() {
        // Returns the live list, so changes made through it alter this menu.
        return mItems;
    }
}
