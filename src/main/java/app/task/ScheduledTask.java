/*
 * Adapts a RunnableScheduledFuture to PoolTask, so delayed and periodic jobs get the same state
 * tracking and registry bookkeeping. Running, cancellation, completion, delay and results all come
 * from the delegate, not from the wrapper's own FutureTask.
 */
package app.task;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.Delayed;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.RunnableScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class ScheduledTask<V> extends PoolTask<V> implements RunnableScheduledFuture<V> {
    public final RunnableScheduledFuture<V> delegate;

    public ScheduledTask(Object source, RunnableScheduledFuture<V> delegate, String taskName, String poolName) {
        super(source, delegate, taskName, poolName);
        this.delegate = delegate;
    }

    @Override
    public final void runTask(){
        delegate.run();
    }

    @Override
    public final boolean isPeriodic() {
        return delegate.isPeriodic();
    }

    @Override
    public final void run() {
        // 已取消的任务不再执行
        if (state == TaskState.CANCELED){
            return;
        }
        super.run();
        // PERIOD_RUNNING orders before RUNNING, so PoolTask.run accepts the next periodic run.
        // One-shot tasks stay RUNNING, and further run calls return early.
        if (isPeriodic()) {
            setState(TaskState.PERIOD_RUNNING);
        }
    }

    @Override
    public final boolean runAndReset() {
        return super.runAndReset();
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning){
        // The delegate is cancelled first. Only on success does PoolTask.cancel do its
        // bookkeeping, which counts this type as cancelled without cancelling the wrapper's own
        // FutureTask.
        boolean cancelSuccess = delegate.cancel(mayInterruptIfRunning);
        if (cancelSuccess) {
            super.cancel(mayInterruptIfRunning);
        }
        return cancelSuccess;
    }
    @Override
    public final boolean isCancelled(){
        return delegate.isCancelled();
    }
    @Override
    public final boolean isDone(){
        return delegate.isDone();
    }
    @Override
    public final long getDelay(TimeUnit unit){
        return delegate.getDelay(unit);
    }

    @Override
    public final V get() throws InterruptedException, ExecutionException {
        return delegate.get();
    }

    @Override
    public final V get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return delegate.get(timeout, unit);
    }

    @Override
    public final int compareTo(Delayed target) {
        Delayed other = (Delayed) target;
        // Null or the same object gives 0, and another ScheduledTask compares by delegates. Any
        // other Delayed is compared by remaining nanoseconds, so 5 ms against 8 ms gives -1.
        if (other != null && !Intrinsics.areEqual(this, other)) {
            if (other instanceof ScheduledTask) {
                RunnableScheduledFuture<?> otherDelegate = ((ScheduledTask) other).delegate;
                return delegate.compareTo(otherDelegate);
            }

            long diff = getDelay(TimeUnit.NANOSECONDS) - other.getDelay(TimeUnit.NANOSECONDS);
            if (diff < 0) {
                return -1;
            } else {
                return diff > 0 ? 1 : 0;
            }
        } else {
            return 0;
        }
    }
}
