/*
 * Sends a form-encoded POST on one shared OkHttpClient and routes the outcome to a CallBackUtil.
 * Network failures and non-2xx codes go to onError, 2xx responses go to onSeccess, and the
 * response is closed afterwards.
 */
package dalbelia.com.dalbelia.http.ok;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * okhttp 请求：表单 POST
 */
public class OkhttpUtil {

    /**
     * One client serves every call, so connections and threads are shared instead of created per
     * request.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();

    public static void okHttpPost(String url, Map<String, String> paramsMap, final CallBackUtil callBack) {
        FormBody.Builder form = new FormBody.Builder();
        if (paramsMap != null) {
            for (Map.Entry<String, String> entry : paramsMap.entrySet()) {
                // Entries with a null value are left out of the form; a null map sends an empty
                // form.
                if (entry.getValue() != null) {
                    form.add(entry.getKey(), entry.getValue());
                }
            }
        }
        Request request = new Request.Builder().url(url).post(form.build()).build();
        CLIENT.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callBack.onError(call, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (response.isSuccessful()) {
                    callBack.onSeccess(call, response);
                } else {
                    // A 404, for example, reaches onFailure as an IOException with the message
                    // "HTTP 404".
                    callBack.onError(call, new IOException("HTTP " + response.code()));
                }
                // Closing here works because onSeccess reads the body synchronously before it
                // posts.
                response.close();
            }
        });
    }
}
