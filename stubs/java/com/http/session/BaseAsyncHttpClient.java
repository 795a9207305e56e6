/*
 * Stand-in for the com.http.session library's BaseAsyncHttpClient (not served): one okhttp3
 * client built from the configuration; post(url, json, callBack) sends the JSON body on okhttp's
 * threads and reports onStart, onSuccess(body) or onFailure(status, message, error), then onFinish,
 * on the main thread.
 */
package com.http.session;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class BaseAsyncHttpClient {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static OkHttpClient client;

    public static synchronized void initialize(HttpSessionConfiguration configuration) {
        client = new OkHttpClient.Builder()
                .connectTimeout(configuration.connectTimeoutSeconds, TimeUnit.SECONDS)
                .readTimeout(configuration.readTimeoutSeconds, TimeUnit.SECONDS)
                .build();
    }

    private static synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient();
        }
        return client;
    }

    /** POSTs the JSON text to the url; the callbacks come back on the main thread. */
    public static void post(String url, String json, final HttpCallBack callBack) {
        final Handler main = new Handler(Looper.getMainLooper());
        callBack.onStart();
        Request request;
        try {
            request = new Request.Builder().url(url).post(RequestBody.create(JSON, json == null ? "" : json)).build();
        } catch (IllegalArgumentException e) {
            callBack.onFailure(0, e.getMessage(), e);
            callBack.onFinish();
            return;
        }
        client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onFailure(0, e.getMessage(), e);
                        callBack.onFinish();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) {
                final int code = response.code();
                String text;
                IOException error = null;
                try {
                    text = response.body().string();
                } catch (IOException e) {
                    text = null;
                    error = e;
                } finally {
                    response.close();
                }
                final String body = text;
                final Throwable failure = error;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (failure == null && code >= 200 && code < 300) {
                            callBack.onSuccess(body);
                        } else {
                            callBack.onFailure(code, body, failure);
                        }
                        callBack.onFinish();
                    }
                });
            }
        });
    }
}
