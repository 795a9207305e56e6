/*
 * Base for data classes. It creates a loading dialog with the standard loading message for
 * subclasses to show, and sends POST requests through the application's shared HTTP client with a
 * handler for the reply. It also offers JSON parsing and toasts.
 */
package dalbelia.com.dalbelia.base;

import android.content.Context;

import dalbelia.com.dalbelia.AppApplication;
import dalbelia.com.dalbelia.constant.ConstantNotice;
import dalbelia.com.dalbelia.http.HttpHandler;

import cn.trinea.android.common.util.JsonUtils;
import cn.trinea.android.common.util.ToastUtils;

import com.mirror.common.commondialog.httploadingdialog.HttpLoadingDialog;

/**
 * 数据层基类：发送请求（请求实体以 JSON 提交），解析返回
 */
public class BaseModel {

    protected Context context;
    /**
     * 信息加载对话框
     */
    protected HttpLoadingDialog httpLoadingDialog;

    public BaseModel(Context context) {
        this.context = context;
        httpLoadingDialog = new HttpLoadingDialog(context);
        httpLoadingDialog.setDialogMessage(ConstantNotice.LODING);
    }

    public void sendPost(String url, Object req, HttpHandler httpHandler) {
        // req is the request entity passed to the shared client together with the handler that
        // receives the reply.
        AppApplication.getHttpClient().post(url, req, httpHandler);
    }

    public void sendPost(String url, HttpHandler httpHandler) {
        // The variant without a body passes null as the request object to the same client call.
        AppApplication.getHttpClient().post(url, null, httpHandler);
    }

    public <V> V parseObject(String jsonString, Class<V> tClass) {
        return JsonUtils.parseObject(jsonString, tClass);
    }

    public void showToast(String text) {
        ToastUtils.show(context, text);
    }
}
