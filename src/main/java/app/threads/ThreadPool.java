/*
 * Read-only view of a pool's sizing, priority and load, plus removal of a command; pools are
 * mutually comparable.
 */
package app.threads;

public interface ThreadPool extends Comparable<ThreadPool> {

    String getName();

    int getMaxThreads();

    int getPoolSize();

    int getPriority();

    int getKeepAlive();

    float getLoadFactor();

    boolean remove(Runnable command);

    int getQueueSize();

    int getActiveCount();
}
