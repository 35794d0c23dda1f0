package app.threadpool;

import java.util.concurrent.ThreadPoolExecutor;

import app.task.PoolTask;
import app.task.TaskRegistry;
import app.task.TaskState;

/**
 * A rejection policy for the Serial pool that makes room by evicting the
 * oldest queued task, marking it as rejected, and resubmitting the rejected task.
 */
public final class SerialRejectionHandler extends BaseRejectionHandler {

    public SerialRejectionHandler() {
        super("serial");
    }

    @Override
    public final void rejectedExecution(Runnable runnable, ThreadPoolExecutor threadPoolExecutor) {
        if (threadPoolExecutor == null || runnable == null) {
            return;
        }

        super.rejectedExecution(runnable, threadPoolExecutor);

        // Resubmitting to a shut-down pool would reject again and call this handler again.
        if (threadPoolExecutor.isShutdown()) {
            return;
        }

        // Attempt to make room in the queue
        Runnable evicted = (Runnable) threadPoolExecutor.getQueue().poll();

        if (evicted instanceof PoolTask) {
            PoolTask poolTask = (PoolTask) evicted;
            poolTask.setState(TaskState.REJECTED);
            TaskRegistry.unregister(poolTask.taskId);
        }

        // Resubmit using the standard execute path
        threadPoolExecutor.execute(runnable);
    }
}
