/*
 * Caches CategoryBean objects as serialized files in the app cache directory, one file per url,
 * named category_ followed by the url. Reads run on the calling thread: the file is read and
 * deserialized at once. Writes and evictions are queued as Runnables on the supplied executor. One
 * preference timestamp, set on every put, decides expiry for all entries together. get checks
 * neither existence nor age, so isCached and isExpired are the only guards.
 */
package com.nornevel.meterial.publiclibrary.cache;

import android.content.Context;

import com.nornevel.meterial.publiclibrary.bean.CategoryBean;
import com.nornevel.meterial.publiclibrary.cache.serializer.Serializer;

import java.io.File;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * CategoryCacheImpl.java-和CategoryCache接口联合使用<br>
 * 通过本地生成的文件实现商品分类的缓存操作<br>
 * ThreadPoolExecutor的实例需要从外部传递过来
 */
public class CategoryCacheImpl implements CategoryCache {
    private static final String SETTINGS_FILE_NAME = "daltafen";

    private static final String SETTINGS_KEY_LAST_CACHE_UPDATE = "last_cache_update";
    private static final String DEFAULT_FILE_NAME = "category_";
    /**
     * Ten minutes, 600,000 ms, measured from the most recent put of any url.
     */
    private static final long EXPIRATION_TIME = 60 * 10 * 1000;//10分钟过期

    private Context context;
    private File cacheDir;//得到缓存的文件夹
    private Serializer serializer;//序列化的实例，用于将模型转为string
    private FileManager fileManager;//文件管理实例，用于将string和文件之间进行处理
    private ThreadPoolExecutor threadExecutor;//线程管理器，缓存的时候，需要在额外的线程操作

    /**
     * 构建CategoryCacheImpl的实例，任一参数为空时抛出异常
     *
     * @param context        上下文实例
     * @param serializer     序列化的实例
     * @param fileManager    文件管理器实例
     * @param threadExecutor 线程管理器实例
     */
    public CategoryCacheImpl(Context context, Serializer serializer, FileManager fileManager, ThreadPoolExecutor threadExecutor) {
        if (context == null || serializer == null || fileManager == null || threadExecutor == null) {
            throw new IllegalArgumentException("Invalid null parameter");
        }

        // Keeping the application context stops the cache from holding on to whatever context the
        // caller passed; the cache directory is resolved from it once.
        this.context = context.getApplicationContext();
        this.cacheDir = this.context.getCacheDir();
        this.serializer = serializer;
        this.fileManager = fileManager;
        this.threadExecutor = threadExecutor;
    }

    @Override
    public CategoryBean get(String url) {
        CategoryBean datas;//商品分类实体

        File userEntityFile = this.buildFile(url);//存储文件对象的位置
        // No existence check is made here; a missing file gets whatever result
        // FileManager.readFileContent and the serializer give for it.
        String fileContent = this.fileManager.readFileContent(userEntityFile);//读取文件转为string
        datas = this.serializer.deserialize(fileContent, CategoryBean.class);//反序列化为模型

        return datas;
    }

    @Override
    public void put(CategoryBean categoryBean, String url) {
        // A null bean is ignored: nothing is written and the timestamp stays as it was.
        if (categoryBean != null) {
            File userEntityFile = this.buildFile(url);
            // Serialization happens now, on the caller's thread; only the file write is deferred.
            String jsonString = this.serializer.serialize(categoryBean, CategoryBean.class);

            executeAsynchronously(new CategoryCacheImpl.CacheWriter(this.fileManager, userEntityFile, jsonString));//存储是额外的线程
            // The time is recorded as soon as the write is queued, so it can precede the file, and
            // an isCached call right after put may still return false.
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

        // Example: a last put at 1,000,000 ms and a current time of 1,700,000 ms give 700,000,
        // which is over 600,000, so the cache reports expired.
        expired = ((currentTime - lastUpdateTime) > EXPIRATION_TIME);

        if (expired) {//如果已经过期了，清空所有的缓存
            // Eviction is only queued when this returns true, and it clears the whole cache
            // directory, which FilterCacheImpl also writes to, so filter files are removed too.
            this.evictAll();
        }

        return expired;
    }

    @Override
    public void evictAll() {
        executeAsynchronously(new CategoryCacheImpl.CacheEvictor(this.fileManager, this.cacheDir));
    }

    /**加载文件**/
    private File buildFile(String url) {
        // The url is appended unchanged, so it must work as a file-name fragment; for example
        // "abc" maps to category_abc inside the cache directory.
        return new File(cacheDir.getPath() + File.separator + DEFAULT_FILE_NAME + url);
    }

    private void setLastCacheUpdateTimeMillis() {
        long currentMillis = System.currentTimeMillis();
        // The preference file "daltafen" and key "last_cache_update" must match the read in
        // getLastCacheUpdateTimeMillis.
        this.fileManager.writeToPreferences(this.context, "daltafen", "last_cache_update", currentMillis);
    }

    private long getLastCacheUpdateTimeMillis() {
        // Whatever FileManager returns when nothing has been saved decides what the first
        // isExpired call reports.
        return this.fileManager.getFromPreferences(this.context, "daltafen", "last_cache_update");
    }

    /**
     * Executes a {@link Runnable} in another Thread.
     *
     * @param runnable {@link Runnable} to execute.
     */
    private void executeAsynchronously(Runnable runnable) {
        // A task the executor rejects is handled by its rejection policy, which for
        // ThreadPoolExecutor by default throws RejectedExecutionException on the calling thread.
        this.threadExecutor.execute(runnable);
    }
    //线程
    private static class CacheWriter implements Runnable {
        /**
         * Captures its inputs at creation, so later puts cannot change what this task writes.
         */
        private final FileManager fileManager;
        private final File fileToWrite;
        private final String fileContent;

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
        /**
         * Clears the directory it is given, which is the whole app cache directory rather than
         * just the category_ files.
         */
        private final FileManager fileManager;
        private final File cacheDir;

        CacheEvictor(FileManager fileManager, File cacheDir) {
            this.fileManager = fileManager;
            this.cacheDir = cacheDir;
        }

        public void run() {
            this.fileManager.clearDirectory(this.cacheDir);
        }
    }
}
