/*
 * Keeps entries in a MyLruMap that is handed this instance, alongside a running byte total
 * mSizeInBytes that grows by each value's ValueDescriptor size on put and shrinks on each removal
 * path. Limits come from MemoryCacheParams in the constructor. After every put, trimeToSize drops
 * values from the front of the map's linked list until the total fits mMaxSize, while
 * removeEldestEntry judges a value it is given against both the count and byte limits. All public
 * methods except trimeToSize synchronize on this instance; put calls it while holding that lock.
 */
package com.meltezo.bitmap_utils.cache;

import com.facebook.common.internal.Predicate;
import androidx.annotation.VisibleForTesting;
import com.facebook.imagepipeline.cache.MemoryCacheParams;
import com.facebook.imagepipeline.cache.ValueDescriptor;
import com.meltezo.bitmap_utils.log.BitmapLog;
import com.meltezo.bitmap_utils.utils.CommonUtilsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class MyCountingLruMap<K, V> {
  private final ValueDescriptor<V> mValueDescriptor;

  /**
   * Entry-count and total-byte limits, copied from maxCacheEntries and maxCacheSize.
   */
  int mMaxCount = 0;
  int mMaxSize = 0;
  int mMaxSingleSize = 0;

  //////////////////////////////////////////////////////////////////////////////////////////////////
  private final MyLruMap<K, V> mMap = new MyLruMap<K, V>(this);
  /**
   * Must equal the sum of sizes of the values held; every path that drops or replaces a value
   * subtracts that value's size.
   */
  private int mSizeInBytes = 0;
  //////////////////////////////////////////////////////////////////////////////////////////////////

  public MyCountingLruMap(
      ValueDescriptor<V> valueDescriptor,
      MemoryCacheParams memoryCacheParams) {
    mValueDescriptor = valueDescriptor;
    mMaxSingleSize = memoryCacheParams.maxCacheEntrySize;
    mMaxCount = memoryCacheParams.maxCacheEntries;
    mMaxSize = memoryCacheParams.maxCacheSize;
  }

  /** Gets the size in bytes of the given value. Returns 0 on null value. */
  private int getValueSizeInBytes(V value) {
    // Null counts as 0, so a put of a new key or a remove of an absent key, where remove yields
    // null, leaves the total unchanged.
    return (value == null)
        ? 0
        : mValueDescriptor.getSizeInBytes(value);
  }

  public synchronized ArrayList<V> clear() {
    // The values are copied before the map is cleared so the caller gets back what was dropped;
    // the total then resets to 0.
    ArrayList<V> old = new ArrayList<V>(mMap.values());
    mMap.clear();
    mSizeInBytes = 0;
    return old;
  }

  public synchronized boolean contains(K key) {
    return mMap.containsKey(key);
  }

  public synchronized V get(K key) {
    return mMap.get(key);
  }

  public synchronized int getCount() {
    return mMap.size();
  }

  public synchronized K getFirstKey() {
    // First key in keySet iteration order, or null when the map is empty.
    return mMap.isEmpty() ? null : mMap.keySet().iterator().next();
  }

  /** Gets the keys */
  @VisibleForTesting
  public synchronized ArrayList<K> getKeys() {
    return new ArrayList<K>(mMap.keySet());
  }

  /**
   * Gets the matching entries
   *
   * @param predicate filter to use when selecting which entries to return. Only those entries for
   *     which the predicate's apply method returns {@code true} will be returned. If {@code
   *     predicate} is null, all entries will be returned
   * @return entries for which {@code predicate} returns true
   */
  public synchronized ArrayList<Map.Entry<K, V>> getMatchingEntries(Predicate<K> predicate) {
    // The list holds the map's own entry objects; a null predicate matches every key.
    ArrayList<Map.Entry<K, V>> matchingEntries = new ArrayList<>(mMap.entrySet().size());
    Set<Map.Entry<K, V>> entries = mMap.entrySet();

    for (Map.Entry<K, V> entry : entries) {
      if (predicate == null || predicate.apply(entry.getKey())) {
        matchingEntries.add(entry);
      }
    }
    return matchingEntries;
  }

  public synchronized int getSizeInBytes() {
    return mSizeInBytes;
  }

  @VisibleForTesting
  public synchronized ArrayList<V> getValues() {
    return new ArrayList<V>(mMap.values());
  }

  public synchronized V put(K key, V value) {
    // Removing first and then re-putting reinserts the key, and the old size leaves the total
    // before the new one enters: old 4 MB, new 6 MB, total 10 MB gives 6 MB, then 12 MB.
    V oldValue = mMap.remove(key);

    // remove the old value from bookkeeping
    mSizeInBytes -= getValueSizeInBytes(oldValue);

    mMap.put(key, value);

    // increase the size
    mSizeInBytes += getValueSizeInBytes(value);

    // Trimming after the add lets one put evict several older entries when the new value pushes
    // the total past mMaxSize.
    trimeToSize();

    return oldValue;
  }

  public synchronized V remove(K key) {
    V oldValue = mMap.remove(key);

    int removedSize = getValueSizeInBytes(oldValue);
    mSizeInBytes -= removedSize;
    BitmapLog.d("MyMemoryCache, remove， removedSize = " + removedSize + ", mSizeInBytes = " + mSizeInBytes);

    return oldValue;
  }

  public synchronized ArrayList<V> removeAll(Predicate<K> predicate) {

    ArrayList<V> matchingValues = new ArrayList<>();

    // Each match's size is subtracted before the entry is removed through the iterator, so the
    // traversal continues past removed entries.
    Iterator<Map.Entry<K, V>> iterator = mMap.entrySet().iterator();
    while (iterator.hasNext()) {
      Map.Entry<K, V> entry = iterator.next();

      if (predicate == null || predicate.apply(entry.getKey())) {
        matchingValues.add(entry.getValue());
        int removedSize = getValueSizeInBytes(entry.getValue());
        mSizeInBytes -= removedSize;
        BitmapLog.d("MyMemoryCache, removeAll， removedSize = " + removedSize + ", mSizeInBytes = " + mSizeInBytes);
        iterator.remove();
      }
    }

    return matchingValues;
  }

  /**
   * @returns boolean true: 要删除， false：不删除
   */
  public synchronized boolean removeEldestEntry(V value) {
    // A null value is never reported for removal and changes no total.
    if (value == null) {
      return false;
    }

    // Count uses >= while bytes use >: with mMaxCount 3, three entries already answer true. Only
    // mSizeInBytes is adjusted here; the map itself is not touched.
    boolean result = getCount() >= mMaxCount
            || mSizeInBytes > mMaxSize;

    BitmapLog.d("MyMemoryCache, removeEldestEntry(), getCount() = " + getCount() + ", mMaxCount = " + mMaxCount
            + ", mSizeInBytes = " + CommonUtilsKt.toReadableStr(Integer.valueOf(mSizeInBytes)) + ", mMaxSize = "
            + CommonUtilsKt.toReadableStr(Integer.valueOf(mMaxSize))
            + ", result = " + result);

    if (result) {
      int removedSize = getValueSizeInBytes(value);
      mSizeInBytes -= removedSize;
      BitmapLog.d("MyMemoryCache, removeEldestEntry， removedSize = " + removedSize + ", mSizeInBytes = " + mSizeInBytes);
    }

    return result;
  }

  public void trimeToSize() {
    // Each pass takes the front value, finds its key through the mirror map so mMap can drop it,
    // then subtracts its size: mMaxSize 10, total 14, front values 3 and 2 give 11, then 9, and
    // the loop stops.
    while (mSizeInBytes > mMaxSize) {
      V oldValue = mMap.getLinkedList().removeFirst();
      mMap.remove(mMap.getMirrorMap().get(oldValue));
      mSizeInBytes -= getValueSizeInBytes(oldValue);
    }
  }
}
