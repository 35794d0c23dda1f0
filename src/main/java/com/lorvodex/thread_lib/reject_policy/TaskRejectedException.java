package com.lorvodex.thread_lib.reject_policy;

import java.util.concurrent.RejectedExecutionException;

/** A pool rejected a task (thrown in debug mode only). */
public final class TaskRejectedException extends RejectedExecutionException {

    public TaskRejectedException(String message) {
        super(message);
    }
}
