package com.meltezo.bitmap_utils.cache;

import android.graphics.Bitmap;

import com.facebook.cache.common.CacheKey;
import com.facebook.common.internal.Predicate;
import com.facebook.common.internal.Supplier;
import com.facebook.common.memory.MemoryTrimType;
import com.facebook.common.memory.MemoryTrimmable;
import com.facebook.common.references.CloseableReference;
import com.facebook.common.references.ResourceReleaser;
import com.facebook.imagepipeline.cache.MemoryCache;
import com.facebook.imagepipeline.cache.MemoryCacheParams;
import com.facebook.imagepipeline.cache.ValueDescriptor;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.CloseableStaticBitmap;
import com.facebook.imagepipeline.image.ImmutableQualityInfo;
import com.meltezo.bitmap_utils.log.BitmapLog;

/**
 * Caches only a copy of the underlying Bitmap of static images, keyed by CacheKey. Every hit builds a fresh
 * CloseableStaticBitmap around the stored bitmap.
 */
public class MyMemoryCache
    implements MemoryCache<CacheKey, CloseableImage>, MemoryTrimmable {


  static ValueDescriptor<Bitmap> valueDescriptor = new ValueDescriptor<Bitmap>() {
    @Override
    public int getSizeInBytes(Bitmap value) {
      // Counts the memory allocated for the pixels, which can exceed the pixel data of a reused
      // bitmap.
      return value.getAllocationByteCount();
    }
  };

  /**
   * Only logs. Closing a returned reference therefore never frees the bitmap, and the cache keeps
   * it.
   */
  static ResourceReleaser resourceReleaser = new ResourceReleaser() {
    @Override
    public void release(Object unused) {
      BitmapLog.d("MyMemoryCache.ResourceReleaser.release bitmap");
    }
  };


  protected MemoryCacheParams mMemoryCacheParams;
  final MyCountingLruMap<CacheKey, Bitmap> mCachedEntries;

  public MyMemoryCache(Supplier<MemoryCacheParams> memoryCacheParamsSupplier) {
    BitmapLog.d("MyMemoryCache构造方法");
    mMemoryCacheParams = memoryCacheParamsSupplier.get();
    mCachedEntries = new MyCountingLruMap<CacheKey, Bitmap>(valueDescriptor, mMemoryCacheParams);
  }

  public CloseableReference<CloseableImage> get(CacheKey key) {
    BitmapLog.d("MyMemoryCache.get(), 1, getCount() = " + getCount());
    Bitmap bitmap = mCachedEntries.get(key);
    if(bitmap == null){
      BitmapLog.d("MyMemoryCache.get(), 2, 缓存没有命中");
      return null;
    }else{
      BitmapLog.d("MyMemoryCache.get(), 3, 缓存命中");
      // Quality is reported as full and rotation as 0 on every hit, whatever the original image
      // had.
      return CloseableReference.of(new CloseableStaticBitmap(bitmap, resourceReleaser, ImmutableQualityInfo.FULL_QUALITY, 0), resourceReleaser);
    }
  }

  /**
   * Stores a copy of the underlying bitmap of a static image and returns a new reference wrapping it.
   * Images larger than the maximum entry size and non-static images are not cached.
   */
  public CloseableReference<CloseableImage> cache(
      CacheKey key,
      CloseableReference<CloseableImage> clientRef) {
    BitmapLog.d("MyMemoryCache.cache(), 1, getCount() = " + getCount());
    // Too large an image is rejected before anything is stored. clientRef is never closed here, so
    // the caller still owns it.
    if(getValueSizeInBytes(clientRef.get()) > mMemoryCacheParams.maxCacheEntrySize){
      return null;
    }
    BitmapLog.d("MyMemoryCache.cache(), 2");

    CloseableStaticBitmap closeableStaticBitmap = null;
    CloseableImage closeableImage = clientRef.get();
    if(closeableImage instanceof CloseableStaticBitmap){
      BitmapLog.d("MyMemoryCache.cache(), 3");
      CloseableStaticBitmap csb = (CloseableStaticBitmap)closeableImage;
      Bitmap source = csb.getUnderlyingBitmap();
      Bitmap bitmap = source == null ? null : source.copy(source.getConfig(), false);
      if(bitmap != null){
        BitmapLog.d("MyMemoryCache.cache(), 4");
        mCachedEntries.put(key, bitmap);
        closeableStaticBitmap = new CloseableStaticBitmap(bitmap, resourceReleaser, ImmutableQualityInfo.FULL_QUALITY, 0);
      }
    }


    // Images that are not CloseableStaticBitmap are not cached and yield null.
    return (closeableStaticBitmap == null) ? null : CloseableReference.of(closeableStaticBitmap, resourceReleaser);
  }

  /** Touches the entry of the key, if cached, so it counts as recently used. */
  public void probe(CacheKey key) {
    mCachedEntries.get(key);
  }

  /** The cached image of the key, or null. */
  public CloseableImage inspect(CacheKey key) {
    Bitmap bitmap = mCachedEntries.get(key);
    return bitmap == null ? null : new CloseableStaticBitmap(bitmap, resourceReleaser, ImmutableQualityInfo.FULL_QUALITY, 0);
  }

  public String getDebugData() {
    return "MyMemoryCache count=" + getCount() + " bytes=" + getSizeInBytes();
  }

  public boolean contains(CacheKey key) {
    return mCachedEntries.contains(key);
  }

  /**
   * Checks if a cache entry exists that matches the given predicate
   * @param predicate the predicate to check
   * @return whether a matching cache key was found or not
   */
  public boolean contains(final Predicate<CacheKey> predicate) {
    // Builds the whole list of matches only to test whether it is empty.
    return !mCachedEntries.getMatchingEntries(predicate).isEmpty();
  }

  private int getValueSizeInBytes(CloseableImage closeableImage) {
    return closeableImage.getSizeInBytes();
  }

  public int getCount() {
    return mCachedEntries.getCount();
  }

  public int getSizeInBytes() {
    return mCachedEntries.getSizeInBytes();
  }

  /**
   * Removes all elements matching the predicate.
   *
   * @param predicate the predicate to match against every key in cache
   * @return the number of cache entries that were evicted
   */
  public int removeAll(final Predicate<CacheKey> predicate) {
    BitmapLog.d("MyMemoryCache.removeAll()");
    return mCachedEntries.removeAll(predicate).size();
  }

  @Override
  public void trim(MemoryTrimType trimType) {
    // Only logs, so memory trim requests evict nothing from this cache.
    BitmapLog.d("MyMemoryCache.cache(), trim(), trimType = " + trimType);
  }
}
