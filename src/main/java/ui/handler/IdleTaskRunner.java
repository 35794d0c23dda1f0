package ui.handler;

import android.os.MessageQueue;

import app.ui.task2.TaskRunnable;

/**
 * Runs its task once, on the looper's thread, when the queue goes idle.
 */
public final class IdleTaskRunner implements MessageQueue.IdleHandler {
    public final Runnable task;

    public IdleTaskRunner(TaskRunnable task) {
        this.task = task;
    }

    @Override
    public boolean queueIdle() {
        this.task.run();
        // Run once, then remove this handler from the queue
        return false;
    }
}
