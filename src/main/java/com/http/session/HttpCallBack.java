/*
 * Receives lifecycle events for one HTTP request: start, progress counts, retries, success with
 * response text, failure and finish.
 */
package com.http.session;

/**
 * @Description 回调接口
 */
public interface HttpCallBack {
	public void onFailure(int statusCode, String errorMessage, Throwable error);
	public void onSuccess(String data);
	public void onProgress(long completedCount, long totalCount);
	public void onStart();
	public void onFinish();
	public void onRetry(int retryNo);
}
