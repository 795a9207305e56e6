/*
 * Stand-in for the com.http.session library's HttpSessionConfiguration (not served): the settings
 * BaseAsyncHttpClient is initialised with (the time-outs).
 */
package com.http.session;

import android.content.Context;

public final class HttpSessionConfiguration {

    final int connectTimeoutSeconds;
    final int readTimeoutSeconds;

    private HttpSessionConfiguration(Builder builder) {
        connectTimeoutSeconds = builder.connectTimeoutSeconds;
        readTimeoutSeconds = builder.readTimeoutSeconds;
    }

    public static class Builder {
        private int connectTimeoutSeconds = 15;
        private int readTimeoutSeconds = 30;

        public Builder(Context context) {
        }

        public HttpSessionConfiguration create() {
            return new HttpSessionConfiguration(this);
        }
    }
}
