/*
 * A null request sends the literal body "{}"; any other object is serialized by fastjson before
 * the POST.
 */
package dalbelia.com.dalbelia.http;

import com.alibaba.fastjson.JSON;
import com.http.session.BaseAsyncHttpClient;
import com.http.session.HttpCallBack;

/**
 * 网络请求：请求实体转成 JSON 以 POST 发送，回调在主线程
 */
public class HttpClient {

    public void post(String url, Object req, HttpCallBack callBack) {
        BaseAsyncHttpClient.post(url, req == null ? "{}" : JSON.toJSONString(req), callBack);
    }
}
