// Stand-in for the UVC camera library's base activity (com.serenegiant.common.BaseActivity1): runs
// queued camera tasks one after another on a worker thread of the activity.
package com.serenegiant.common;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;

public class BaseActivity1 extends Activity {

    private HandlerThread workerThread;
    private Handler workerHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        workerThread = new HandlerThread(getClass().getSimpleName());
        workerThread.start();
        workerHandler = new Handler(workerThread.getLooper());
    }

    /** Runs task on the worker thread after delayMillis. */
    protected final synchronized void queueEvent(Runnable task, long delayMillis) {
        if (workerHandler == null || task == null) return;
        workerHandler.removeCallbacks(task);
        if (delayMillis > 0) {
            workerHandler.postDelayed(task, delayMillis);
        } else {
            workerHandler.post(task);
        }
    }

    @Override
    protected void onDestroy() {
        synchronized (this) {
            if (workerThread != null) {
                workerThread.quitSafely();
                workerThread = null;
                workerHandler = null;
            }
        }
        super.onDestroy();
    }
}
