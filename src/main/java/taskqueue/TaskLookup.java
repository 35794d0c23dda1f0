/*
 * A lazy initializer that looks up the thread pool registered under the task's threadPoolName in
 * ThreadPoolRegistry.NAME_TO_POOL and returns the registry's entry for that name.
 */
package taskqueue;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import app.threads.ThreadPoolRegistry;

public final class TaskLookup extends Lambda implements Function0 {
    public final TaskInfo task;

    public TaskLookup(TaskInfo taskInfo) {
        super(0);
        this.task = taskInfo;
    }

    @Override
    public final Object invoke() {
        String threadPoolName = this.task.threadPoolName;
        return ThreadPoolRegistry.NAME_TO_POOL.get(threadPoolName);
    }
}
