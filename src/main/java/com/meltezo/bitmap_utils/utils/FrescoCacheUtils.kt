/*
 * Reads, formats and resizes the two memory caches of the Fresco image pipeline: decoded images
 * and encoded bytes. The size and count getters build bracketed log strings from the live caches
 * and their MemoryCacheParams. The per-key lookups return an entry's byte size, or -1. Resizing
 * works through reflection: tryInitCacheField must run first to store Field handles with the final
 * flag cleared. The synchronized setters then write new limits, given in megabytes, into the
 * params object that each cache holds, and keep the previous limit so the restore methods can put
 * it back.
 */
package com.meltezo.bitmap_utils.utils

import com.facebook.cache.common.CacheKey
import com.facebook.common.memory.PooledByteBuffer
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.cache.CountingMemoryCache
import com.facebook.imagepipeline.cache.LruCountingMemoryCache
import com.facebook.imagepipeline.cache.MemoryCacheParams
import com.facebook.imagepipeline.core.ImagePipelineFactory
import com.facebook.imagepipeline.image.CloseableImage
import com.meltezo.bitmap_utils.log.BitmapLog
import com.meltezo.bitmap_utils.performance.BitmapLoadInfo

import java.lang.reflect.Field
import java.lang.reflect.Modifier

object FrescoCacheUtils {
    /**
     * Handle to Field's own accessFlags field, used to clear the final bit on the other handles;
     * it is resolved first in tryInitCacheField because every later step uses it.
     */
    @Volatile
    var mModifersField: Field? = null
    /**
     * Handle to LruCountingMemoryCache's params field; reading it works only when the cache
     * instance is an LruCountingMemoryCache, otherwise Field.get throws and the setter logs the
     * exception.
     */
    @Volatile
    var mMemoryCacheParamsField: Field? = null
    @Volatile
    var mMaxCacheSizeField: Field? = null
    @Volatile
    var mMaxEvictionQueueSizeField: Field? = null
    /**
     * Set once tryInitCacheField has resolved its handles, after which further calls return at
     * once.
     */
    @Volatile
    var mHasFieldInit: Boolean = false
    /**
     * Previous bitmap cache limit in whole megabytes, -1 until setBitmapMemoryCacheSize first
     * succeeds; a restore passes that -1 to the setter, which rejects it as negative, so a restore
     * before any set does nothing.
     */
    var mLastBitmapMemoryCacheSize: Int = -1
    /**
     * Previous encoded cache limit in megabytes, starting at -1 in the same way as the bitmap one.
     */
    var mLastEncodedMemoryCacheSize: Int = -1
    /**
     * Looked up from the pipeline factory on each access, so every read uses the factory's current
     * cache.
     */
    val bitmapMemoryCache: CountingMemoryCache<CacheKey, CloseableImage>
        get() = ImagePipelineFactory.getInstance().bitmapCountingMemoryCache

    val encodedMemoryCache: CountingMemoryCache<CacheKey, PooledByteBuffer>
        get() {
            // The cast fixes the value type to PooledByteBuffer; generic erasure means it is not
            // checked at runtime.
            return ImagePipelineFactory.getInstance().encodedCountingMemoryCache as CountingMemoryCache<CacheKey, PooledByteBuffer>
        }

    val bitmapMemoryCacheParams: String
        get() {
            val bitmapMemoryCacheParams = Fresco.getImagePipeline().config.bitmapMemoryCacheParamsSupplier.get()
            return getBitmapMemoryCacheParams(bitmapMemoryCacheParams)
        }

    val encodedMemoryCacheParams: String
        get() {
            val bitmapMemoryCacheParams = Fresco.getImagePipeline().config.encodedMemoryCacheParamsSupplier.get()
            // Reuses the bitmap formatter because both suppliers yield MemoryCacheParams.
            return getBitmapMemoryCacheParams(bitmapMemoryCacheParams)
        }

    /**
     * Layout is [ size, count, eviction size, eviction count : the same four for the encoded cache
     * ]; each term fetches the cache again, so the numbers are not one atomic snapshot.
     */
    val cacheInfoStr: String
        get() = "[ " + bitmapMemoryCache.sizeInBytes.toReadableStr() + ", " + bitmapMemoryCache.count + ", " + bitmapMemoryCache.evictionQueueSizeInBytes.toReadableStr() + ", " + bitmapMemoryCache.evictionQueueCount + " : " + encodedMemoryCache.sizeInBytes.toReadableStr() + ", " + encodedMemoryCache.count + ", " + encodedMemoryCache.evictionQueueSizeInBytes.toReadableStr() + ", " + encodedMemoryCache.evictionQueueCount + " ]"

    private fun getBitmapMemoryCacheParams(memoryCacheParams: MemoryCacheParams): String {
        return ("[ maxCacheSize = " + Integer.valueOf(memoryCacheParams.maxCacheSize).toReadableStr()
                + ", maxCacheEntries = " + memoryCacheParams.maxCacheEntries
                + ", maxCacheEntrySize = " + java.lang.Integer.valueOf(memoryCacheParams.maxCacheEntrySize).toReadableStr()
                + ", maxEvictionQueueSize = " + java.lang.Integer.valueOf(memoryCacheParams.maxEvictionQueueSize).toReadableStr()
                + ", maxEvictionQueueEntries = " + memoryCacheParams.maxEvictionQueueEntries
                + " ]")
    }

    /**
     * Builds a similar bracketed layout from numbers the caller supplies, with no eviction-queue
     * sizes; only the two total sizes are made readable, and the counts print as given.
     */
    fun getCacheInfoStr(
        totalBitmapCacheSize: Int,
        bitmapCacheCount: Int,
        bitmapCacheEvictCount: Int,
        totalEncodedImageCacheSize: Int,
        encodedImageCacheCount: Int,
        encodedImageCacheEvictCount: Int
    ): String {
        return ("[ " + Integer.valueOf(totalBitmapCacheSize).toReadableStr() + ", "
                + bitmapCacheCount + ", " + bitmapCacheEvictCount
                + " : " + Integer.valueOf(totalEncodedImageCacheSize).toReadableStr()
                + ", " + encodedImageCacheCount + ", " + encodedImageCacheEvictCount
                + " ]")
    }

    fun clearBitmapMemoryCache() {
        bitmapMemoryCache.clear()
    }

    fun clearEncodedMemoryCache() {
        encodedMemoryCache.clear()
    }

    fun printMemoryInfo(tag: String, message: String, bitmapLoadInfo: BitmapLoadInfo, extraInfo: String = "") {

    }

    /**
     * Returns the decoded image's byte size for the key, or -1 when the key is absent or the
     * lookup throws.
     */
    fun getDecodedCacheSize(cacheKey: CacheKey): Int {
        try {
            // The right-hand bitmapMemoryCache is still the object's property, since a local name
            // is not in scope in its own initializer.
            val bitmapMemoryCache = bitmapMemoryCache.get(cacheKey)
            var closeableImage: CloseableImage? = null
            if (bitmapMemoryCache != null) {
                closeableImage = bitmapMemoryCache.get()
            }
            // The reference is closed once the size is read, so the entry is not pinned.
            return bitmapMemoryCache.use {
                // Gives -1 on a miss, because use also runs its block when the reference is null.
                closeableImage?.sizeInBytes ?: -1
            }
        } catch (e: Exception) {
            BitmapLog.d("-------------------------- FrescoCacheUtils, FrescoCacheUtils.getDecodedCacheSize(), Exception: " + e.message)
        }

        return -1
    }

    /**
     * Encoded counterpart: returns the buffer's byte count, or -1 on a miss or an exception.
     */
    fun getEncodedCacheSize(cacheKey: CacheKey): Int {
        try {
            val encodedMemoryCache = encodedMemoryCache.get(cacheKey)
            var byteBuffer: PooledByteBuffer? = null
            if (encodedMemoryCache != null) {
                byteBuffer = encodedMemoryCache.get()
            }
            // The reference is closed once the size is read, so the entry is not pinned.
            return encodedMemoryCache.use {
                byteBuffer?.size() ?: -1
            }
        } catch (e: Exception) {
            BitmapLog.d("-------------------------- FrescoCacheUtils, FrescoCacheUtils.getEncodedCacheSize(), Exception: " + e.message)
        }

        return -1
    }

    fun hookBitmapMemoryCache() {
    }

    fun hookEncodedMemoryCache() {
    }

    fun restoreLastBitmapMemoryCacheSize() {
        BitmapLog.d("FrescoCacheUtils.restoreLastBitmapMemoryCacheSize()")
        setBitmapMemoryCacheSize(mLastBitmapMemoryCacheSize)
    }

    fun restoreLastEncodedMemoryCacheSize() {
        BitmapLog.d("FrescoCacheUtils.restoreLastEncodedMemoryCacheSize()")
        setEncodedMemoryCacheSize(mLastEncodedMemoryCacheSize)
    }

    /**
     * Needs tryInitCacheField to have run, otherwise the handle check logs and returns. cacheSize
     * is in megabytes: 64 becomes 64 shl 20 = 67108864 bytes for maxCacheSize.
     */
    @Synchronized
    fun setBitmapMemoryCacheSize(cacheSize: Int) {
        val startTime = System.nanoTime()
        BitmapLog.d("FrescoCacheUtils.setBitmapMemoryCacheSize(), cacheSize = $cacheSize")
        if (mMaxCacheSizeField == null || cacheSize < 0 || mMemoryCacheParamsField == null || mMaxEvictionQueueSizeField == null) {
            BitmapLog.e("FrescoCacheUtils.setBitmapMemoryCacheSize(), mMaxCacheSizeField == null || cacheSize < 0 is true")
            return
        }
        try {
            val memoryCacheParams = mMemoryCacheParamsField!![bitmapMemoryCache] as MemoryCacheParams
            // Saves the old limit in whole megabytes; integer division drops any remainder, so a
            // limit of 100.5 MB is saved as 100.
            mLastBitmapMemoryCacheSize = memoryCacheParams.maxCacheSize / 1048576
            mMaxCacheSizeField?.set(memoryCacheParams, cacheSize shl 20)
            // A size of 0 sets maxCacheSize to 0 but leaves the eviction-queue limit as it was.
            if (cacheSize != 0) {
                mMaxEvictionQueueSizeField?.set(memoryCacheParams, cacheSize shl 20)
            }

            BitmapLog.d("FrescoCacheUtils.setBitmapMemoryCacheSize(), mLastBitmapMemoryCacheSize = $mLastBitmapMemoryCacheSize, bitmapMemoryCacheParams.maxCacheSize = " + Integer.valueOf(memoryCacheParams.maxCacheSize).toReadableStr() + ", spendTime = " + (((System.nanoTime() - startTime) / 1000)) + " 微秒")
        } catch (e: Exception) {
            BitmapLog.e("FrescoCacheUtils.setBitmapMemoryCacheSize(), Exception: " + e.cause)
        }

    }

    /**
     * Works like the bitmap setter, but always writes both limits, including 0, and then empties
     * the encoded cache.
     */
    @Synchronized
    fun setEncodedMemoryCacheSize(cacheSize: Int) {
        BitmapLog.d("FrescoCacheUtils.setEncodedMemoryCacheSize(), cacheSize = $cacheSize")
        val startTime = System.nanoTime()
        if (mMaxCacheSizeField == null || cacheSize < 0 || mMemoryCacheParamsField == null || mMaxEvictionQueueSizeField == null) {
            BitmapLog.e("FrescoCacheUtils.setEncodedMemoryCacheSize(), mBitmapMemoryCacheParams == null || mMaxCacheSizeField == null || cacheSize < 0 is true")
            return
        }
        try {
            val encodedMemoryCacheParams = mMemoryCacheParamsField!![encodedMemoryCache] as MemoryCacheParams
            mLastEncodedMemoryCacheSize = encodedMemoryCacheParams.maxCacheSize / 1048576
            mMaxCacheSizeField?.set(encodedMemoryCacheParams, cacheSize shl 20)
            mMaxEvictionQueueSizeField?.set(encodedMemoryCacheParams, cacheSize shl 20)
            encodedMemoryCache.clear()
            BitmapLog.d("FrescoCacheUtils.setBitmapMemoryCacheSize(), mLastBitmapMemoryCacheSize = $mLastBitmapMemoryCacheSize, encodedMemoryCacheParams.maxCacheSize = " + Integer.valueOf(encodedMemoryCacheParams.maxCacheSize).toReadableStr() + ", spendTime = " + (((System.nanoTime() - startTime) / 1000)) + " 微秒")
        } catch (e: Exception) {
            BitmapLog.e("FrescoCacheUtils.setEncodedMemoryCacheSize(), Exception: " + e.cause)
        }

    }

    /**
     * Resolves the Field handles once, skipping any already set, so a call after a partial failure
     * retries only the missing ones; it must run before either size setter.
     */
    @Synchronized
    fun tryInitCacheField() {

        BitmapLog.d("FrescoCacheUtils.tryInitCacheField() start, mHasFieldInit = $mHasFieldInit")

        val startTime = System.nanoTime();

        if (mHasFieldInit) {
            return
        }

        try {
            // Field.accessFlags is used to strip the final flag from the cache param fields
            if (mModifersField == null) {
                val declaredField = Field::class.java.getDeclaredField("accessFlags")
                if (declaredField == null) {
                    BitmapLog.e("FrescoCacheUtils.tryInitCacheField(), modifersField is null")
                    return
                } else {
                    declaredField.isAccessible = true
                    mModifersField = declaredField
                }
            }
            if (mMemoryCacheParamsField == null) {
                val declaredField2 = LruCountingMemoryCache::class.java.getDeclaredField("mMemoryCacheParams")
                if (declaredField2 == null) {
                    BitmapLog.e("FrescoCacheUtils.tryInitCacheField(), memoryCacheParamsField is null")
                    return
                }

                declaredField2.isAccessible = true
                val mModifersFieldValue = mModifersField
                // Clears the final bit in this handle's flags; when mModifersField is null, the ?.
                // call skips this step and the flags stay as declared.
                mModifersFieldValue?.setInt(declaredField2, declaredField2.getModifiers() and Modifier.FINAL.inv())
                mMemoryCacheParamsField = declaredField2
            }
            if (mMaxCacheSizeField == null) {
                val declaredField3 = MemoryCacheParams::class.java.getDeclaredField("maxCacheSize")
                if (declaredField3 == null) {
                    BitmapLog.e("FrescoCacheUtils.tryInitCacheField(), maxCacheSizeField is null")
                    return
                }
                val mModifersFieldValue = mModifersField
                // Stripping final here is what lets the setters write maxCacheSize through
                // Field.set.
                mModifersFieldValue?.setInt(declaredField3, declaredField3.getModifiers() and Modifier.FINAL.inv())
                declaredField3.isAccessible = true
                mMaxCacheSizeField = declaredField3
            }

            if (mMaxEvictionQueueSizeField == null) {
                val declaredField4 = MemoryCacheParams::class.java.getDeclaredField("maxEvictionQueueSize")
                if (declaredField4 == null) {
                    BitmapLog.e("FrescoCacheUtils.tryInitCacheField(), maxEvictionQueueSizeField is null")
                    return
                }
                val mModifersFieldValue = mModifersField
                mModifersFieldValue?.setInt(declaredField4, declaredField4.getModifiers() and Modifier.FINAL.inv())
                declaredField4.isAccessible = true
                mMaxEvictionQueueSizeField = declaredField4
            }
        } catch (e: Exception) {
            BitmapLog.e("FrescoCacheUtils.tryInitCacheField(), exception: cause = " + e.cause + ", message = " + e.message, e)
            printStack(e)
        }

        // Marked done only when the first three handles resolved; after a caught exception it
        // stays false, and the next call tries again.
        mHasFieldInit = mModifersField != null && mMemoryCacheParamsField != null && mMaxCacheSizeField != null

        val spendTime = (System.nanoTime() - startTime) / 1000

        BitmapLog.d("FrescoCacheUtils.tryInitCacheField() end, mHasFieldInit = $mHasFieldInit, spendTime = $spendTime 微秒")

    }
}
