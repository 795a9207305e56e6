/*
 * Entry point that configures the shared HTTP client. The Context overload builds a default
 * configuration, and both overloads hand the configuration to BaseAsyncHttpClient.
 */
package com.http.session;

import android.content.Context;

public final class HttpSession {

    /**
     * 初始化http配置
     */
    public static void initialize(final Context context) {
        initialize(new HttpSessionConfiguration.Builder(context).create());
    }

    public static void initialize(final HttpSessionConfiguration configuration) {
        BaseAsyncHttpClient.initialize(configuration);
    }

}
