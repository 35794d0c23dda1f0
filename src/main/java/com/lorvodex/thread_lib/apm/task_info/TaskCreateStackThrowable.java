package com.lorvodex.thread_lib.apm.task_info;

/** Carries the stack of the place where a tracked pool task was created; it is never thrown. */
public final class TaskCreateStackThrowable extends Throwable {

    public TaskCreateStackThrowable(String message) {
        super(message);
    }
}
