package app.util.collections;

/** A pool work queue that remembers the longest it has been. */
public interface CountingQueue<T> {

    int getPeakSize();
}
