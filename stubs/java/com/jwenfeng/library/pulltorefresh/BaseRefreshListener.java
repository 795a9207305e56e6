// Stand-in for jwenfeng pulltorefresh's callback (com.jwenfeng.library.pulltorefresh.BaseRefreshListener).
package com.jwenfeng.library.pulltorefresh;

public interface BaseRefreshListener {
    void refresh();

    void loadMore();
}
