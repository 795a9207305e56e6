/*
 * Stand-in for trinea android-common's JsonUtils (not served): JSON through fastjson.
 */
package cn.trinea.android.common.util;

import com.alibaba.fastjson.JSON;

public class JsonUtils {

    public static <T> T parseObject(String text, Class<T> clazz) {
        return JSON.parseObject(text, clazz);
    }

    public static String toJSONString(Object object) {
        return JSON.toJSONString(object);
    }
}
