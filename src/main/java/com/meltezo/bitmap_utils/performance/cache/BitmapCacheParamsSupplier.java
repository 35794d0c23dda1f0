/*
 * Supplies Fresco's decoded-bitmap memory cache limits as a fixed MemoryCacheParams. The limits
 * are 20 MiB in total across at most 200 entries, with an eviction queue of 40 MiB and 50 entries.
 */
package com.meltezo.bitmap_utils.performance.cache;

import android.app.ActivityManager;

import com.facebook.common.internal.Supplier;
import com.facebook.imagepipeline.cache.MemoryCacheParams;

public class BitmapCacheParamsSupplier implements Supplier<MemoryCacheParams> {
    private final ActivityManager mActivityManager;
    private static final int MAX_CACHE_ENTRIES = 500;
    private static final int MAX_CACHE_EVICTION_ENTRIES = 132;
    private static final int MAX_CACHE_ASHM_ENTRIES = 128;

    public BitmapCacheParamsSupplier(ActivityManager activityManager) {
        this.mActivityManager = activityManager;
    }

    @Override
    public MemoryCacheParams get() {
        // Arguments in order are max cache size, max entries, eviction queue size, eviction queue
        // entries and largest single entry. 10485760 is 10 MiB.
        return new MemoryCacheParams(
                20971520,
                200,
                41943040,
                50,
                10485760 // 最大的图片缓存，超过不缓存
        );
    }

    private int getMaxCacheSize() {
        // 209715200 bytes is 200 × 1024 × 1024.
        return 209715200;
    }
}
