package app.util.collections;

import java.util.Queue;

/** A work queue that reports how many elements wait in it and the most that ever waited. */
public interface CountingQueue<T> extends Queue<T> {
    int getPeakSize();

    /** The number of elements waiting now. */
    default int count() {
        return size();
    }
}
