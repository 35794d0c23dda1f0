package app.jank;

import java.util.concurrent.atomic.AtomicInteger;

/** Run-time figures of the tasks of one scheduled pool, filled by FrameStatsTask under its LOCK. */
public final class JankStats {
    /** Every run. */
    public final AtomicInteger frameCount = new AtomicInteger();
    /** Runs of 1 to 20 ms. */
    public final AtomicInteger smallJankCount = new AtomicInteger();
    /** Runs of 20 to 200 ms. */
    public final AtomicInteger mediumJankCount = new AtomicInteger();
    /** Runs of 200 ms or more. */
    public final AtomicInteger largeJankCount = new AtomicInteger();
    /** Runs of 1 ms or more. */
    public final AtomicInteger totalJankCount = new AtomicInteger();
    /** Summed time of the runs of 1 ms or more. */
    public volatile long totalJankNanos;
    public volatile int maxFrameMillis;
}
