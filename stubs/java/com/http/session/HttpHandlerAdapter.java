/*
 * Stand-in for the com.http.session library's HttpHandlerAdapter (not served): an HttpCallBack
 * whose methods do nothing, for callers to override the ones they need.
 */
package com.http.session;

public class HttpHandlerAdapter implements HttpCallBack {

    @Override
    public void onFailure(int statusCode, String errorMessage, Throwable error) {
    }

    @Override
    public void onSuccess(String data) {
    }

    @Override
    public void onProgress(long completedCount, long totalCount) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onRetry(int retryNo) {
    }
}
