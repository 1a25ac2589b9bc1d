/*
 * Stores FilterBean objects as serialized files in the app cache directory, named filter_ followed
 * by the url, with one preference timestamp shared by all entries. put serializes on the caller's
 * thread and hands the write to the executor. get reads and deserializes synchronously, with no
 * existence or age check. isExpired compares the timestamp against a ten-minute window and, once
 * the window has passed, queues a wipe of the whole cache directory.
 */
package com.nornevel.meterial.publiclibrary.cache;

import android.content.Context;

import com.nornevel.meterial.publiclibrary.bean.FilterBean;
import com.nornevel.meterial.publiclibrary.cache.serializer.Serializer;

import java.io.File;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * 分类页面筛选缓存
 */
public class FilterCacheImpl implements FilterCache {


    private static final String SETTINGS_FILE_NAME = "filter";//存储路径名称
    private static final String SETTINGS_KEY_LAST_CACHE_UPDATE = "last_cache_filter_update";//存储路径中名称的key

    private static final String DEFAULT_FILE_NAME = "filter_";//文件名称
    /**
     * 600,000 ms, counted from the most recent put of any url.
     */
    private static final long EXPIRATION_TIME = 60 * 10 * 1000;//10分钟过期

    private Context context;
    private File cacheDir;//得到缓存的文件夹
    private Serializer serializer;//序列化的实例，用于将模型转为string
    private FileManager fileManager;//文件管理实例，用于将string和文件之间进行处理
    private ThreadPoolExecutor threadExecutor;//线程管理器，存储的时候是在额外的线程，取的时候不是

    /**
     * 构建FilterCacheImpl的实例，任一参数为空时抛出异常
     *
     * @param context        上下文实例
     * @param serializer     序列化的实例
     * @param fileManager    文件管理器实例
     * @param threadExecutor 线程管理器实例
     */
    public FilterCacheImpl(Context context, Serializer serializer, FileManager fileManager, ThreadPoolExecutor threadExecutor) {
        if (context == null || serializer == null || fileManager == null || threadExecutor == null) {
            throw new IllegalArgumentException("Invalid null parameter");
        }

        // The application context is kept instead of the caller's context, and the cache directory
        // is resolved from it once.
        this.context = context.getApplicationContext();
        this.cacheDir = this.context.getCacheDir();
        this.serializer = serializer;
        this.fileManager = fileManager;
        this.threadExecutor = threadExecutor;
    }

    @Override
    public FilterBean get(String url) {
        FilterBean datas;//筛选实体

        File userEntityFile = this.buildFile(url);//存储文件对象的位置
        String fileContent = this.fileManager.readFileContent(userEntityFile);//读取文件转为string
        // A missing file is not checked for here; the result is whatever FileManager and the
        // serializer give for it.
        datas = this.serializer.deserialize(fileContent, FilterBean.class);//反序列化为模型

        return datas;
    }

    @Override
    public void put(FilterBean categoryBean, String url) {
        // A null bean is skipped entirely: no file write and no timestamp update.
        if (categoryBean != null) {
            File userEntityFile = this.buildFile(url);
            String jsonString = this.serializer.serialize(categoryBean, FilterBean.class);

            executeAsynchronously(new FilterCacheImpl.CacheWriter(this.fileManager, userEntityFile, jsonString));//存储是额外的线程
            // Stamped when the write is queued, not when it finishes, so isCached can briefly be
            // false after put.
            setLastCacheUpdateTimeMillis();
        }
    }

    @Override
    public boolean isCached(String url) {
        File userEntityFile = this.buildFile(url);
        return this.fileManager.exists(userEntityFile);
    }

    @Override
    public boolean isExpired() {
        long currentTime = System.currentTimeMillis();
        long lastUpdateTime = this.getLastCacheUpdateTimeMillis();//最后一次存储缓存的时间，如果存在
        boolean expired;//这里是判断这次的时候超过了上次最后一次记录的时间，过期的太多了。

        // Example: a last put at 5,000,000 ms and a current time of 5,600,000 ms give exactly
        // 600,000, which is not greater, so the cache is still valid; one millisecond later it
        // expires.
        expired = ((currentTime - lastUpdateTime) > EXPIRATION_TIME);

        if (expired) {//如果已经过期了，清空所有的缓存
            // The wipe runs on the executor and clears the shared cache directory, so category_
            // files are removed along with the filter files.
            this.evictAll();
        }

        return expired;
    }

    @Override
    public void evictAll() {
        executeAsynchronously(new FilterCacheImpl.CacheEvictor(this.fileManager, this.cacheDir));
    }

    /**加载文件**/
    private File buildFile(String url) {
        // The filter_ prefix keeps these names apart from category_ files in the same directory,
        // although eviction does not respect that split.
        return new File(cacheDir.getPath() + File.separator + DEFAULT_FILE_NAME + url);
    }

    private void setLastCacheUpdateTimeMillis() {
        long currentMillis = System.currentTimeMillis();
        // Uses its own preference file and key, so the filter and category caches keep separate
        // timestamps.
        this.fileManager.writeToPreferences(this.context, SETTINGS_FILE_NAME, SETTINGS_KEY_LAST_CACHE_UPDATE, currentMillis);
    }

    private long getLastCacheUpdateTimeMillis() {
        // These literals must stay equal to SETTINGS_FILE_NAME and SETTINGS_KEY_LAST_CACHE_UPDATE
        // used in the write, or expiry reads a different entry.
        return this.fileManager.getFromPreferences(this.context, "filter", "last_cache_filter_update");
    }

    /**
     * Executes a {@link Runnable} in another Thread.
     *
     * @param runnable {@link Runnable} to execute.
     */
    private void executeAsynchronously(Runnable runnable) {
        // Queues the task on the shared pool; by default a ThreadPoolExecutor throws
        // RejectedExecutionException if it cannot accept the task.
        this.threadExecutor.execute(runnable);
    }
    //线程
    private static class CacheWriter implements Runnable {
        private final FileManager fileManager;
        private final File fileToWrite;
        private final String fileContent;

        /**
         * Fixes the target file and content at creation, so a later put builds a separate task
         * instead of altering this one.
         */
        CacheWriter(FileManager fileManager, File fileToWrite, String fileContent) {
            this.fileManager = fileManager;
            this.fileToWrite = fileToWrite;
            this.fileContent = fileContent;
        }

        public void run() {
            this.fileManager.writeToFile(this.fileToWrite, this.fileContent);
        }
    }

    //线程
    private static class CacheEvictor implements Runnable {
        private final FileManager fileManager;
        private final File cacheDir;

        CacheEvictor(FileManager fileManager, File cacheDir) {
            this.fileManager = fileManager;
            this.cacheDir = cacheDir;
        }

        /**
         * Deletes the contents of the whole cache directory it was given, not just files with the
         * filter_ prefix.
         */
        public void run() {
            this.fileManager.clearDirectory(this.cacheDir);
        }
    }
}
