// Stand-in for jwenfeng pulltorefresh's footer contract (com.jwenfeng.library.pulltorefresh.view.FooterView):
// what PullToRefreshLayout tells the footer while the list is pulled up.
package com.jwenfeng.library.pulltorefresh.view;

import android.view.View;

public interface FooterView {
    /** The footer's view, added to the layout below the content. */
    View getView();

    /** A pull has begun. */
    void begin();

    /** Pulled distance so far, and the distance that starts loading more (both in px). */
    void progress(float progress, float all);

    /** The pull was released. */
    void finishing(float progress, float all);

    /** Loading more is running. */
    void loading();

    /** Back at rest. */
    void normal();
}
