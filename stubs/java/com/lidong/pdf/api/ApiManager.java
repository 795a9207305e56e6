// Stand-in for the lidong pdf helper's downloader (com.lidong.pdf.api.ApiManager): fetches a URL
// with okhttp3 and emits the whole body, read into memory, so the subscriber may read it on any thread.
package com.lidong.pdf.api;

import java.io.IOException;
import java.util.concurrent.Callable;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import rx.Observable;

public class ApiManager {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static Observable<ResponseBody> downloadPicFromNet(final String url) {
        return Observable.fromCallable(new Callable<ResponseBody>() {
            @Override
            public ResponseBody call() throws IOException {
                try (Response response = CLIENT.newCall(new Request.Builder().url(url).get().build()).execute()) {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " for " + url);
                    }
                    ResponseBody body = response.body();
                    return ResponseBody.create(body.contentType(), body.bytes());
                }
            }
        });
    }
}
