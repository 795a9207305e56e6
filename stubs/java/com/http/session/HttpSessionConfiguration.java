/*
 * Stand-in for the com.http.session library's HttpSessionConfiguration (not served): the settings
 * BaseAsyncHttpClient is initialised with (the context and the time-outs).
 */
package com.http.session;

import android.content.Context;

public final class HttpSessionConfiguration {

    final Context context;
    final int connectTimeoutSeconds;
    final int readTimeoutSeconds;

    private HttpSessionConfiguration(Builder builder) {
        context = builder.context;
        connectTimeoutSeconds = builder.connectTimeoutSeconds;
        readTimeoutSeconds = builder.readTimeoutSeconds;
    }

    public static class Builder {
        private final Context context;
        private int connectTimeoutSeconds = 15;
        private int readTimeoutSeconds = 30;

        public Builder(Context context) {
            this.context = context.getApplicationContext();
        }

        public HttpSessionConfiguration create() {
            return new HttpSessionConfiguration(this);
        }
    }
}
