/*
 * Tracks frame jank per page key. Creating a task finds or makes the shared JankStats for that key
 * and stamps the start time. Each run measures the time since that stamp and files it as large,
 * medium or small jank, then adds to the totals and the maximum frame time. Every change to the
 * static map and to the stats happens under the single static LOCK, so tasks on different threads
 * for the same key update one JankStats in turn.
 */
package app.jank;

import java.util.concurrent.ConcurrentHashMap;

import app.threads2.ThreadDebugUtils;

import kotlin.Unit;

public final class FrameStatsTask implements Runnable {
    public static final Lock LOCK = new Lock();

    public static final ConcurrentHashMap<String, JankStats> statsByKey = new ConcurrentHashMap<>();
    public volatile long lastStartNanos;

    public JankStats stats;

    /** Monitor guarding the shared statistics. */
    public static final class Lock {
    }

    public FrameStatsTask(String pageKey) {
        // The check-then-put runs under LOCK, so two tasks built at once for the same key end up
        // with one shared JankStats rather than two.
        synchronized (LOCK) {
            if (statsByKey.get(pageKey) == null) {
                statsByKey.put(pageKey, new JankStats());
            }
            this.stats = statsByKey.get(pageKey);
            Unit unit = Unit.INSTANCE;
        }
        this.lastStartNanos = System.nanoTime();
    }

    @Override
    public void run() {
        // Elapsed time is taken before acquiring the lock, so time spent waiting for the lock is
        // not counted in the frame duration.
        long elapsedNanos = System.nanoTime() - this.lastStartNanos;
        synchronized (LOCK) {
            getStats().frameCount.incrementAndGet();
            // Thresholds: 200 ms, 20 ms and 1 ms
            if (elapsedNanos >= 200000000L) {
                getStats().largeJankCount.incrementAndGet();
                getStats().totalJankCount.incrementAndGet();
                getStats().totalJankNanos += elapsedNanos;
            } else if (elapsedNanos >= 20000000L) {
                getStats().mediumJankCount.incrementAndGet();
                getStats().totalJankCount.incrementAndGet();
                getStats().totalJankNanos += elapsedNanos;
            } else if (elapsedNanos >= 1000000L) {
                getStats().smallJankCount.incrementAndGet();
                getStats().totalJankCount.incrementAndGet();
                getStats().totalJankNanos += elapsedNanos;
            }
            // Converts nanoseconds to float milliseconds, passes that through roundToOneDecimal,
            // then casts to int, which drops any fraction. For example, 25,300,000 ns becomes 25.3
            // and is stored as 25.
            int frameMillis = (int) ThreadDebugUtils.roundToOneDecimal((1.0f * ((float) elapsedNanos)) / ((float) 1000000));
            if (frameMillis > getStats().maxFrameMillis) {
                getStats().maxFrameMillis = frameMillis;
            }
            Unit unit = Unit.INSTANCE;
        }
    }

    /**
     * Returns the stats instance bound in the constructor for this task's page key.
     */
    public final JankStats getStats() {
        JankStats jankStats = this.stats;
        if (jankStats != null) {
            return jankStats;
        }
        return null;
    }
}
