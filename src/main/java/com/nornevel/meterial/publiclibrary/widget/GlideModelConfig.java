/*
 * Configures Glide when it builds its engine: a disk cache of 100 MB in a folder under the
 * external cache directory, a memory cache and bitmap pool each sized from the heap limit, and
 * ARGB_8888 decoding.
 */
package com.nornevel.meterial.publiclibrary.widget;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.ExternalCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.module.GlideModule;

public class GlideModelConfig implements GlideModule {

    int diskSize = 1024 * 1024 * 100;  //100M缓存
    /**
     * The cast applies to maxMemory() before the division, so a 256 MiB heap (268435456 bytes)
     * gives 38347922 bytes, about 36.6 MiB.
     */
    int memorySize = (int) Runtime.getRuntime().maxMemory() / 7;  //返回虚拟机试图使用的最大内存量

    @Override
    public void applyOptions(Context context, GlideBuilder builder) {
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, diskSize));  //采用应用内部存储空间来存储数据
        // GlideBuilder keeps only the last disk cache factory set, so this external-cache factory
        // replaces the internal one above.
        builder.setDiskCache(new ExternalCacheDiskCacheFactory(context, "xyc_cache", diskSize));   //采用外存作为文件缓存，缓存到应用的外存目录的cacheName文件夹下。
        builder.setMemoryCache(new LruResourceCache(memorySize));  //内存缓存
        // The pool gets the same size as the memory cache, so the two together can take about 2/7
        // of the heap.
        builder.setBitmapPool(new LruBitmapPool(memorySize));
        builder.setDecodeFormat(DecodeFormat.PREFER_ARGB_8888);
    }

    @Override
    public void registerComponents(Context context, Glide glide) {
    }
}
