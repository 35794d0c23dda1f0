package app.threadpool;

import java.util.concurrent.ThreadPoolExecutor;

import app.task.PoolTask;
import app.task.TaskRegistry;
import app.task.TaskState;

/**
 * A rejection policy that drops the rejected task: it is marked as rejected
 * and removed from the task registry, without being retried or moved.
 */
public final class ConnectionRejectionHandler extends BaseRejectionHandler {

    public ConnectionRejectionHandler() {
        super("connection");
    }

    /**
     * No retry or move: the task is discarded after counting.
     */
    @Override
    public final void rejectedExecution(Runnable runnable, ThreadPoolExecutor threadPoolExecutor) {
        if (threadPoolExecutor == null || runnable == null) {
            return;
        }

        super.rejectedExecution(runnable, threadPoolExecutor);

        // Only PoolTask runnables are marked and unregistered; others are simply not run.
        if (runnable instanceof PoolTask) {
            PoolTask poolTask = (PoolTask) runnable;
            poolTask.setState(TaskState.REJECTED);
            TaskRegistry.unregister(poolTask.taskId);
        }
    }
}
