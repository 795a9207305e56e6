// Stand-in for OkServer 1.x's download thread pool (com.lzy.okserver.download.DownloadThreadPool):
// the executor the download tasks run on, with a settable number of parallel downloads.
package com.lzy.okserver.download;

import com.lzy.okserver.task.ExecutorWithListener;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public class DownloadThreadPool {

    private final ExecutorWithListener executor =
            new ExecutorWithListener(3, 3, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());

    public ExecutorWithListener getExecutor() {
        return executor;
    }

    public void setCorePoolSize(int corePoolSize) {
        if (corePoolSize <= 0) return;
        if (corePoolSize > executor.getMaximumPoolSize()) {
            executor.setMaximumPoolSize(corePoolSize);
            executor.setCorePoolSize(corePoolSize);
        } else {
            executor.setCorePoolSize(corePoolSize);
            executor.setMaximumPoolSize(corePoolSize);
        }
    }

    void execute(Runnable task) {
        executor.execute(task);
    }
}
