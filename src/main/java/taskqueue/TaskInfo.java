/*
 * Records per-task bookkeeping for a named thread pool: an id, the pool name, a priority starting
 * at NORMAL, a state starting at INIT, a queue size, and nanosecond timestamps and durations.
 * Fields are volatile, so a write from one thread is visible to others. The enqueue, dequeue and
 * finish times start at -1 until they are set.
 */
package taskqueue;

import app.task.TaskState;

import kotlin.Lazy;

public final class TaskInfo {
    public final int taskId;
    public final String threadPoolName; // Store reference to thread pool name
    public volatile TaskPriority priority;
    public volatile int enqueueSize;
    public volatile long startTimeNs;
    public volatile long inQueueDurationInNs;
    public transient volatile long enqueueTimeNs;
    public transient volatile long dequeueTimeNs;
    public transient volatile long finishTimeNs;
    public volatile TaskState taskState;

    public TaskInfo(int taskId, String threadPoolName) {
        this.taskId = taskId;
        this.threadPoolName = threadPoolName;
        this.priority = TaskPriority.NORMAL;
        this.taskState = TaskState.INIT;
        this.enqueueTimeNs = -1L;
        this.dequeueTimeNs = -1L;
        this.finishTimeNs = -1L;
        TaskLookup lookup = new TaskLookup(this);
        kotlin.LazyKt.lazy(lookup);
    }

    /**
     * The transient enqueue, dequeue and finish timestamps are left out of toString.
     */
    public String toString() {
        return "XYTaskInfo(taskId=" + this.taskId + ", threadPoolName=" + this.threadPoolName
                + ", priority=" + this.priority + ", enqueueSize=" + this.enqueueSize
                + ", startTimeNs=" + this.startTimeNs
                + ", inQueueDurationInNs=" + this.inQueueDurationInNs
                + ", taskState=" + this.taskState + ")";
    }
}
