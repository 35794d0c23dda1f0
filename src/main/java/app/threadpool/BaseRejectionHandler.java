/*
 * Counts the tasks a pool rejects, remembers the last rejected task's name and reports each
 * rejection to ApmManager. When CollectionUtils.debugEnabled is set, it attaches the pool's stats
 * from PoolMonitor and throws TaskRejectedException. Subclasses that call super first therefore
 * run their own handling only when the flag is off.
 */
package app.threadpool;

import com.lorvodex.thread_lib.reject_policy.TaskRejectedException;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicInteger;

import app.apm.ApmInfo;
import threadlib.CollectionUtils;
import app.fresco.ApmManager;
import app.task.PoolTask;
import app.threads.LightThreadPoolExecutor;
import app.threads.MonitoredScheduledExecutor;
import app.threads.ThreadPool;
import app.threads2.PoolMonitor;

public class BaseRejectionHandler implements RejectedExecutionHandler, RejectPolicy {

    public final String poolName;
    /**
     * Atomic, so that concurrent rejections from different submitting threads are each counted.
     */
    public final AtomicInteger rejectCount;
    public String taskName;

    public BaseRejectionHandler(String poolName) {
        this.poolName = poolName;
        rejectCount = new AtomicInteger(0);
        taskName = "";
    }

    @Override
    public final int getRejectCount() {
        return rejectCount.get();
    }

    @Override
    public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
        rejectCount.incrementAndGet();
        // Tasks that are not a PoolTask are recorded as "unknown". The field keeps only the latest
        // name.
        String taskName = "unknown";
        if (r instanceof PoolTask) {
            taskName = ((PoolTask) r).taskName;
        }
        this.taskName = taskName;

        ApmManager.getInstance().recordRejection();
        rejectCount.get();

        if (CollectionUtils.debugEnabled) {
            ThreadPool pool = PoolMonitor.findPool(poolName);
            // If the looked-up pool is neither type, or the lookup yields null, apmInfo stays null
            // and the message shows "null".
            ApmInfo apmInfo = null;
            if (pool instanceof LightThreadPoolExecutor) {
                apmInfo = PoolMonitor.buildManagedStats((LightThreadPoolExecutor) pool);
            } else if (pool instanceof MonitoredScheduledExecutor) {
                apmInfo = PoolMonitor.buildStats((MonitoredScheduledExecutor) pool);
            }
            // Only when CollectionUtils.debugEnabled is the rejection thrown to the submitter;
            // otherwise this returns after counting.
            throw rethrowUnchecked(new TaskRejectedException("Task rejected, threadPoolName = " + poolName + ", taskName = " + taskName + ", threadPoolApmInfo = " + apmInfo));
        }
    }

    /** Throws the given throwable as it is, even if it is a checked exception. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable leaves unchanged. The RuntimeException return
        // type only lets callers write throw; nothing is ever returned.
        throw (T) thrown;
    }
}
