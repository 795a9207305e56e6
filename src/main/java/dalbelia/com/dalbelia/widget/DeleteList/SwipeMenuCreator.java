/*
 * Callback that fills a given SwipeMenu with its items.
 */
package dalbelia.com.dalbelia.widget.DeleteList;

public interface SwipeMenuCreator {

	void create(SwipeMenu menu);
}
