package com.lorvodex.thread_lib.thread_pool;

/** A pool task failed; wraps what the task threw. */
public final class ThreadPoolTaskException extends RuntimeException {

    public ThreadPoolTaskException(String message, Throwable cause) {
        super(message, cause);
    }
}
