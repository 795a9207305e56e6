// Stand-in for OkGo 2.x's GET request (com.lzy.okgo.request.GetRequest): holds the URL and
// the okhttp3 client the download manager runs it with.
package com.lzy.okgo.request;

import com.lzy.okgo.OkGo;

import okhttp3.OkHttpClient;

public class GetRequest {

    private final String url;

    public GetRequest(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public OkHttpClient getClient() {
        return OkGo.getOkHttpClient();
    }
}
