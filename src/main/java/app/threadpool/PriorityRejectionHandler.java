package app.threadpool;

import java.util.concurrent.ThreadPoolExecutor;

import app.task.PriorityTask;
import app.task.TaskState;
import app.threads.LightThreadPoolExecutor;
import app.threads.ThreadPoolRegistry;
import taskqueue.TaskPriority;

/**
 * A rejection policy that re-routes rejected tasks to another pool based on priority:
 * - [TaskPriority.HIGH] and above -> an idle pool, else the immediate pool if its queue is empty
 * - Below [TaskPriority.HIGH] -> an idle pool only
 * The task is dropped when no pool is found.
 */
public final class PriorityRejectionHandler extends BaseRejectionHandler {

    public final TaskPriority priority;

    public PriorityRejectionHandler(String poolName, TaskPriority priority) {
        super(poolName);
        this.priority = priority;
    }

    @Override
    public final void rejectedExecution(Runnable runnable, ThreadPoolExecutor threadPoolExecutor) {
        if (threadPoolExecutor == null || runnable == null) {
            return;
        }

        // With CollectionUtils.enabled the base call throws, so no rerouting happens.
        super.rejectedExecution(runnable, threadPoolExecutor);
        LightThreadPoolExecutor targetPool = null;

        // Priorities at or above HIGH in the enum's order may also fall back to the immediate
        // pool.
        if (priority.compareTo(TaskPriority.HIGH) >= 0) {
            targetPool = ThreadPoolRegistry.pickIdlePool();
            if (targetPool == null) {
                LightThreadPoolExecutor immediatePool = ThreadPoolRegistry.IMMEDIATE_POOL;
                // The immediate pool is used only when its queue is empty.
                if (immediatePool.getQueueSize2() == 0) {
                    targetPool = immediatePool;
                }
            }
        } else {
            targetPool = ThreadPoolRegistry.pickIdlePool();
        }

        if (targetPool == null) {
            return;
        }

        if (runnable instanceof PriorityTask) {
            PriorityTask task = (PriorityTask) runnable;
            task.priority = priority;
            task.trace.priority = priority;
            // Reset to INIT and retagged with the target pool name so the task counts as fresh
            // work there; the name write is synchronized on the task.
            task.setState(TaskState.INIT);
            String targetPoolName = targetPool.getPoolName();
            synchronized (task) {
                task.poolNameCopy = targetPoolName;
            }
        }

        targetPool.executeDirect(runnable);
    }
}
