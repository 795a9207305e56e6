/*
 * Adds a per-position swipe switch to BaseAdapter. By default every row can be swiped, and
 * subclasses override getSwipEnableByPosition to lock chosen rows.
 */
package dalbelia.com.dalbelia.widget.DeleteList;

import android.widget.BaseAdapter;

/**
 * Base class for adapters whose items can be swiped
 * 
 */
public abstract class BaseSwipListAdapter extends BaseAdapter {

    /**
     * Return true or false to enable swipe action. Handy method if you want to
     * set swipe only for few items
     * 
     * @param position
     * @return Return true or false to enable swipe action
     */
    public boolean getSwipEnableByPosition(int position) {
        return true;
    }
}
