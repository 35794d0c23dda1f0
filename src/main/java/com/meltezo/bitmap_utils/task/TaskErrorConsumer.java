/*
 * RxJava error callback that casts the received object to Throwable. It forwards it, with the task
 * manager and task info captured at construction, to TaskManager.onTaskFailure.
 */
package com.meltezo.bitmap_utils.task;

import io.reactivex.functions.Consumer;

public final class TaskErrorConsumer implements Consumer {
    public final TaskManager taskManager;
    public final TaskInfo taskInfo;

    public TaskErrorConsumer(TaskManager taskManager, TaskInfo taskInfo) {
        this.taskManager = taskManager;
        this.taskInfo = taskInfo;
    }

    @Override
    public final void accept(Object obj) {
        // Any other object type here fails with ClassCastException.
        Throwable th = (Throwable) obj;
        TaskManager.onTaskFailure(this.taskManager, this.taskInfo, th);
    }
}
