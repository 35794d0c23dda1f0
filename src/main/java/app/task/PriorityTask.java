/*
 * A PoolTask ordered first by priority, then by creation order, for use in a priority queue. Each
 * instance takes the next number from the shared SEQUENCE at construction.
 */
package app.task;

import kotlin.Unit;
import taskqueue.TaskPriority;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicLong;

public final class PriorityTask<V> extends PoolTask<V> implements Comparable {
    public TaskPriority priority;
    public final long sequenceNumber;
    public final static AtomicLong SEQUENCE = new AtomicLong();

    public PriorityTask(Callable<V> callable, String name, String poolName) {
        super(callable, callable, name, poolName);
        this.priority = TaskPriority.NORMAL;
        this.sequenceNumber = SEQUENCE.incrementAndGet();
    }

    public PriorityTask(Object source, Runnable runnable, String name, String poolName) {
        super(runnable, runnable, name, poolName);
        this.priority = TaskPriority.NORMAL;
        // The runnable itself is passed to PoolTask as its source. The source argument becomes the
        // initial result instead, or Unit when it is null.
        this.result = source == null ? Unit.INSTANCE : source;
        this.sequenceNumber = SEQUENCE.incrementAndGet();
    }


    @Override
    public final int compareTo(Object target) {
        PriorityTask<?> other = (PriorityTask<?>) target;
        // A larger priority ordinal sorts first: ordinals 2 and 1 give 1 - 2 = -1. Equal
        // priorities fall back to sequence, earlier first: 5 against 7 gives -2.
        int diff = other.priority.ordinal() - this.priority.ordinal();
        return diff == 0 ? (int) (this.sequenceNumber - other.sequenceNumber) : diff;
    }

}
