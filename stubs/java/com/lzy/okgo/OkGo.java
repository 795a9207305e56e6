// Stand-in for OkGo 2.x (com.lzy.okgo.OkGo): the app's entry to OkGo's requests, backed by okhttp3.
package com.lzy.okgo;

import android.app.Application;

import com.lzy.okgo.request.GetRequest;

import okhttp3.OkHttpClient;

public class OkGo {

    private static OkHttpClient client = new OkHttpClient();

    public static void init(Application app) {
    }

    public static OkHttpClient getOkHttpClient() {
        return client;
    }

    public static GetRequest get(String url) {
        return new GetRequest(url);
    }
}
