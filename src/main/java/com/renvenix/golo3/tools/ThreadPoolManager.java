/*
 * Gives one cached thread pool per name. Callers submit tasks to the pool for their name, can
 * cancel that pool, which replaces it with a fresh one, or release every pool at once.
 */
package com.renvenix.golo3.tools;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 按名称区分的后台线程池
 */
public class ThreadPoolManager {
    /**
     * Registry of managers by name, guarded by the static synchronized methods.
     */
    private static final Map<String, ThreadPoolManager> managers = new HashMap<>();

    /**
     * A cached pool runs each task on an idle or new thread at once instead of queueing it.
     */
    private ExecutorService executor = Executors.newCachedThreadPool();

    public static synchronized ThreadPoolManager getInstance(String name) {
        ThreadPoolManager manager = managers.get(name);
        if (manager == null) {
            manager = new ThreadPoolManager();
            managers.put(name, manager);
        }
        return manager;
    }

    public synchronized void startTaskThread(Runnable task) {
        executor.execute(task);
    }

    /**
     * 取消该名称下未执行的任务; mayInterrupt 为 true 时中断正在执行的任务
     */
    public synchronized void cancelTaskThreads(String name, boolean mayInterrupt) {
        // shutdownNow interrupts running tasks, while shutdown lets submitted tasks finish; in
        // both cases the old pool refuses new work.
        if (mayInterrupt) {
            executor.shutdownNow();
        } else {
            executor.shutdown();
        }
        // Replacing the pool lets startTaskThread keep working on this manager after a cancel.
        executor = Executors.newCachedThreadPool();
    }

    /**
     * 停止所有线程池
     */
    public static synchronized void release() {
        for (ThreadPoolManager manager : managers.values()) {
            manager.executor.shutdownNow();
        }
        // Clearing the map makes a later getInstance create a new manager, since the old pools are
        // shut down.
        managers.clear();
    }
}
