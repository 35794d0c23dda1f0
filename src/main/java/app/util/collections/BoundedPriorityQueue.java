/*
 * A priority queue in natural order whose offer rejects elements once capacity is reached. Each
 * accepted element bumps the peak size and the offer count and is then passed to the shared
 * REMOVER listener. The polling methods delegate to PriorityBlockingQueue, and getPeakSize exposes
 * the peak through CountingQueue.
 */
package app.util.collections;

import app.fresco.ApmManager;
import app.threads.LightThreadPoolExecutor;

import kotlin.jvm.functions.Function1;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;

/**
 * 等待有界递增序队列
 * 不允许存储null
 * @param <T> 元素类型
 */
public final class BoundedPriorityQueue<T> extends PriorityBlockingQueue<T> implements CountingQueue {
    /**
     * PriorityBlockingQueue itself is unbounded, so offer(T) is the only place this limit is
     * applied.
     */
    public final int capacity;
    public final Function1<T, Unit> listener = (Function1<T, Unit>) LightThreadPoolExecutor.REMOVER;
    public final AtomicInteger peakSize = new AtomicInteger(0);
    public final AtomicInteger offerCount = new AtomicInteger(0);


    /**
     * 创建一个固定长度的等待有界递增序队列
     *
     * @param capacity 队列的最大长度
     */
    public BoundedPriorityQueue(int capacity) {
        this.capacity = capacity;
    }

    @Override
    public boolean offer(T t) {
        if (ApmManager.sdkInt >= 10000
                && super.size() < 0) {
            super.clear();
        }
        boolean result = false;
        try {
            // The size check and the insert share one lock, so with capacity 2 and one element
            // stored, two concurrent offers cannot both pass the check.
            synchronized (this) {
                if (super.size() < capacity) {
                    // PriorityBlockingQueue throws NullPointerException for null; the catch below
                    // prints it and the method returns false.
                    result = super.offer(t);
                }
            }
            if (result) {
                int size = super.size();
                int oldPeak = peakSize.get();
                // The peak is raised with a single compareAndSet; if another thread changed it in
                // between, this call leaves it as that thread set it.
                if (size > oldPeak) {
                    peakSize.compareAndSet(oldPeak, size);
                }
                offerCount.incrementAndGet();
                // The listener runs only for accepted elements and outside the lock; if it throws,
                // the element stays queued and true is still returned.
                listener.invoke(t);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public boolean offer(T t, long l, TimeUnit timeUnit) {
        // The timed form is refused, so every insert goes through the capacity check in offer(T).
        throw new UnsupportedOperationException("不支持直接调用三参数的offer方法");
    }

    @Override
    public T take() throws InterruptedException {
        if (ApmManager.sdkInt >= 10000
                && super.size() < 0) {
            return null;
        }
        return super.take();
    }

    @Override
    public T poll() {
        if (ApmManager.sdkInt >= 10000
                && super.size() < 0) {
            return null;
        }
        return super.poll();
    }

    @Override
    public T poll(long timeout, TimeUnit unit) throws InterruptedException {
        if (ApmManager.sdkInt >= 10000
                && super.size() < 0) {
            return null;
        }
        return super.poll(timeout, unit);
    }

    @Override
    public void clear() {

    }

    @Override
    public int size() {
        return super.size();
    }

    @Override
    public int getPeakSize() {
        return peakSize.get();
    }
}
