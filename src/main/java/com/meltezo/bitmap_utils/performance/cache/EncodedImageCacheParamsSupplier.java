/*
 * Supplies Fresco with fixed memory cache limits for encoded images, built from ByteConstants.MB
 * multiples. The cache holds up to 300 MB and 300 entries. The eviction queue holds 300 MB and 400
 * entries, and any single image above 10 MB is not cached.
 */
package com.meltezo.bitmap_utils.performance.cache;

import android.app.ActivityManager;

import com.facebook.common.internal.Supplier;
import com.facebook.common.util.ByteConstants;
import com.facebook.imagepipeline.cache.MemoryCacheParams;

public class EncodedImageCacheParamsSupplier implements Supplier<MemoryCacheParams> {
    private final ActivityManager mActivityManager;
    private static final int MAX_CACHE_ENTRIES = 500;
    private static final int MAX_CACHE_EVICTION_ENTRIES = 132;
    private static final int MAX_CACHE_ASHM_ENTRIES = 128;

    public EncodedImageCacheParamsSupplier(ActivityManager activityManager) {
        this.mActivityManager = activityManager;
    }

    @Override
    public MemoryCacheParams get() {
        // A new MemoryCacheParams is built on every call with the same constant values.
        return new MemoryCacheParams(
            300 * ByteConstants.MB,
            300,
            300 * ByteConstants.MB,
            400,
            10 * ByteConstants.MB // 最大的图片缓存，超过不缓存
        );
    }

    private int getMaxCacheSize() {
        return 209715200;
    }
}
