/*
 * Holds one process-wide fixed-size thread pool, created eagerly, and queues submitted tasks on
 * it.
 */
package cn.com.lanrator.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * desc :线程池管理类
 */
public class ThreadPoolManager {
    private static final ThreadPoolManager manager = new ThreadPoolManager();
    private ExecutorService service;

    private ThreadPoolManager() {
        // Twice the processor count, e.g. 4 cores give 8 threads; further tasks wait in the queue.
        service = Executors.newFixedThreadPool((Runtime.getRuntime()
                .availableProcessors()) * 2);
    }

    public static ThreadPoolManager getInstance() {
        return manager;
    }

    public void addTask(Runnable task) {
        service.execute(task);
    }
}
