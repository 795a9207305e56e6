package com.gallelor.android.ActiveMeeting7;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import cn.com.lanrator.utils.HttpUtil;
import cn.com.lanrator.vo.Request;

/**
 * Base of the module's web-API screens: onCreate runs loadViewLayout, findViewById, setListener
 * and processLogic in that order; getDataFromServer posts a request to the meeting web API on a
 * worker thread and hands the parsed answer to the callback on the main thread.
 */
public abstract class BaseActivity extends Activity {

	public interface DataCallback<T> {
		void processData(T data, boolean success);
	}

	protected Context context;
	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		context = this;
		loadViewLayout();
		findViewById();
		setListener();
		processLogic();
	}

	protected abstract void loadViewLayout();

	protected abstract void findViewById();

	protected abstract void setListener();

	protected abstract void processLogic();

	@SuppressWarnings("unchecked")
	protected <T> void getDataFromServer(final Request request, final DataCallback<T> callback) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				final Object result = HttpUtil.submitPostData(request, "UTF-8");
				mainHandler.post(new Runnable() {
					@Override
					public void run() {
						callback.processData((T) result, result != null);
					}
				});
			}
		}).start();
	}
}
