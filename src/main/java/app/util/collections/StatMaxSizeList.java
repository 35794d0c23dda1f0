/*
 * A list of numbers that keeps statistics: running sum, maximum, count and how many values reach
 * mThreshold (200 after construction). When mMaxSize is Integer.MAX_VALUE, add only updates
 * counters, stores nothing, and size reports mTotalCount. Otherwise the list keeps the newest
 * mMaxSize values, dropping the oldest and taking it off mSum. greaterThanThresholdRatio reads
 * either the counter or a scan of the stored values.
 */
package app.util.collections;

import android.os.Handler;

import app.threads2.ThreadDebugUtils;

import java.util.Iterator;
import java.util.LinkedList;

public final class StatMaxSizeList<T extends Number> extends LinkedList<T> {
    public int mMaxSize = 0;

    public volatile long mSum;
    public int mThreshold;
    public volatile int mGreaterThanThresholdCount;
    public volatile int mMaxValue;
    public volatile int mTotalCount;

    public StatMaxSizeList() {
        // Math.max yields Integer.MAX_VALUE, so a new list starts in counting-only mode until the
        // public mMaxSize is changed.
        mMaxSize = Math.max(Integer.MAX_VALUE, 1);
        mSum = 0;
        mThreshold = 0;
        mGreaterThanThresholdCount = 0;
        mMaxValue = 0;
        mTotalCount = 0;
        mThreshold = 200;
    }

    @Override
    public synchronized boolean add(T obj) {
        // Counters use intValue, so a Double 250.7 counts as 250.
        int trueval = obj.intValue();
        // 不限长度时只做统计，不保存元素
        if (mMaxSize == Integer.MAX_VALUE) {
            mTotalCount++;
            mSum += trueval;
            if (trueval > mMaxValue) {
                mMaxValue = trueval;
            }
            if (trueval >= mThreshold) {
                mGreaterThanThresholdCount++;
            }
            return true;
        }
        // The oldest value is evicted first and subtracted from mSum, so mSum covers only stored
        // values; mMaxValue and mGreaterThanThresholdCount are not reduced.
        if (this.size() >= mMaxSize) {
            T poll = pollFirst();
            if (poll != null) {
                mSum -= poll.longValue();
            }
        }
        mSum += trueval;
        if (trueval > mMaxValue) {
            mMaxValue = trueval;
        }
        if (trueval >= mThreshold) {
            mGreaterThanThresholdCount++;
        }

        // After the eviction above, the size is below mMaxSize, so addInternal normally just
        // appends.
        return addInternal(obj);
    }

    public synchronized boolean addInternal(Object obj) {
        if (this.size() >= mMaxSize) {
            pollFirst();
        }
        return super.add((T) obj);
    }

    public Float greaterThanThresholdRatio() {
        int count = 0;

        synchronized (this) {
            if (mMaxSize == Integer.MAX_VALUE) {
                count = mGreaterThanThresholdCount;
            } else {
                // 遍历出错时按0计算
                try {
                    int greaterCount = 0;
                    Iterator<T> i = iterator();
                    while (i.hasNext()) {
                        T t = i.next();
                        // This scan counts only values strictly above mThreshold.
                        if (t.longValue() > mThreshold) {
                            greaterCount++;
                        }
                    }
                    count = greaterCount;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // In counting-only mode this is mTotalCount, not the number of stored elements.
        int size = this.size();

        if (count != 0 && size != 0) {
            Handler handler = ThreadDebugUtils.MAIN_HANDLER;
            // The result is truncated to two decimals: a count of 1 in size 3 gives 33.33, then
            // (int) 33, then 0.33.
            return (int) ((((count * 1.0f / size * 100)) * 1.0f)) / 100.0f;
        } else {
            return 0.0f;
        }
    }

    public synchronized boolean removeElement(Object obj) {
        return super.remove(obj);
    }

    @Override
    public boolean remove(Object object) {
        // The call goes through removeElement so the removal holds the list's lock.
        return removeElement(object);
    }

    @Override
    public synchronized int size() {
        // In counting-only mode the underlying list stays empty, so mTotalCount is reported;
        // rawSize gives the stored count.
        if (mMaxSize == Integer.MAX_VALUE) {
            return mTotalCount;
        } else {
            return rawSize();
        }
    }

    public synchronized int rawSize() {
        return super.size();
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("StatMaxSizeList{");
        sb.append("mSum=").append(mSum);
        sb.append(", mThreshold=").append(mThreshold);
        sb.append(", mGreaterThanThresholdCount=").append(mGreaterThanThresholdCount);
        sb.append(", mMaxValue=").append(mMaxValue);
        sb.append(", mTotalCount=").append(mTotalCount);
        sb.append(", mMaxSize=").append(mMaxSize);
        sb.append('}');
        return sb.toString();
    }
}
