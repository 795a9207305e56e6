// Stand-in for jwenfeng pulltorefresh's header contract (com.jwenfeng.library.pulltorefresh.view.HeadView):
// what PullToRefreshLayout tells the header while the list is pulled down.
package com.jwenfeng.library.pulltorefresh.view;

import android.view.View;

public interface HeadView {
    /** The header's view, added to the layout above the content. */
    View getView();

    /** A pull has begun. */
    void begin();

    /** Pulled distance so far, and the distance that starts a refresh (both in px). */
    void progress(float progress, float all);

    /** The pull was released. */
    void finishing(float progress, float all);

    /** The refresh is running. */
    void loading();

    /** Back at rest. */
    void normal();
}
