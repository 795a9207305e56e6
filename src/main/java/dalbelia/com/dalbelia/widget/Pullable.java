package dalbelia.com.dalbelia.widget;

/**
 * 可下拉刷新、上拉加载的内容视图
 */
public interface Pullable {
    /**
     * 已到顶部，可以下拉
     */
    boolean canPullDown();

    /**
     * 已到底部，可以上拉
     */
    boolean canPullUp();
}
