/*
 * Turns an OkHttp result into main-thread callbacks. OkhttpUtil calls onSeccess or onError from
 * its network thread, and onSeccess parses the response there. Both then post onResponse or
 * onFailure through one main-looper Handler.
 */
package dalbelia.com.dalbelia.http.ok;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

/**
 * okhttp 回调：结果在主线程交给 onFailure / onResponse
 */
public abstract class CallBackUtil<T> {

    /**
     * Bound to the main looper, so every posted callback runs on the UI thread, whichever thread
     * created this object.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public abstract T onParseResponse(Call call, Response response) throws IOException;

    public abstract void onFailure(Call call, Exception e);

    public abstract void onResponse(T response);

    void onError(final Call call, final Exception e) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                onFailure(call, e);
            }
        });
    }

    void onSeccess(Call call, Response response) {
        final T obj;
        try {
            // Parsing runs on the calling network thread before anything is posted, so the body is
            // read while the response is still open.
            obj = onParseResponse(call, response);
        } catch (IOException e) {
            // A parse IOException is routed to onFailure instead, so onResponse is reached only
            // after parsing has returned.
            onError(call, e);
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                onResponse(obj);
            }
        });
    }

    /**
     * 返回字符串
     */
    public abstract static class CallBackString extends CallBackUtil<String> {
        @Override
        public String onParseResponse(Call call, Response response) throws IOException {
            // string() reads the whole body into memory, and a body can be read only once.
            return response.body().string();
        }
    }
}
