/*
 * RxJava success callback that casts the emitted value to Kotlin Unit. It reports it, with the
 * captured task manager and task info, through TaskManager.onTaskSuccess.
 */
package com.meltezo.bitmap_utils.task;

import kotlin.Unit;

import io.reactivex.functions.Consumer;

public final class TaskResultConsumer implements Consumer {
    public final TaskManager taskManager;
    public final TaskInfo taskInfo;

    public TaskResultConsumer(TaskManager taskManager, TaskInfo taskInfo) {
        this.taskManager = taskManager;
        this.taskInfo = taskInfo;
    }

    @Override
    public final void accept(Object obj) {
        // The stream is expected to emit only Unit; any other type throws ClassCastException.
        Unit unit = (Unit) obj;
        TaskManager.onTaskSuccess(this.taskManager, this.taskInfo, unit);
    }
}
