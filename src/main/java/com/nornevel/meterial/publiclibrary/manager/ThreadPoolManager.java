/*
 * Lazily builds one shared executor the first time getThreadPoll is called, taking a class-level
 * lock and re-checking the field so that concurrent first callers end up with the same pool.
 */
package com.nornevel.meterial.publiclibrary.manager;

import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Description: 线程池管理
 */
public class ThreadPoolManager {

    private static ThreadPoolExecutor threadPool = null;

    public static ThreadPoolExecutor getThreadPoll() {
        if (threadPool == null) {
            synchronized (ThreadPoolManager.class) {
                if (threadPool == null) {
                    //1.核心线程数
                    //2.最大线程池数量，当核心线程池都在被使用的时候使用
                    //3.最大线程池存活时间
                    //4.存货的时间额单位
                    //5.任务队列
                    threadPool = new ThreadPoolExecutor(5, 5, 5000L, TimeUnit.MILLISECONDS, new LinkedBlockingDeque<Runnable>(10));
                }
            }
        }
        return threadPool;
    }
}
