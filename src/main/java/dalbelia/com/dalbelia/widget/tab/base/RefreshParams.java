package dalbelia.com.dalbelia.widget.tab.base;

/**
 * 刷新数据常量
 */
public class RefreshParams {

    /**
     * 刷新数据
     */
    public static final int REFRESH_DATA = 1;
    /**
     * 加载更多数据
     */
    public static final int LOAD_DATA = 2;
}
