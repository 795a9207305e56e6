package dalbelia.com.dalbelia.utils;

/**
 * 缓存清理类
 */
public class ClearCacheUtils {
}
