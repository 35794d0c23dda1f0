/*
 * Process-wide task registry. idCounter hands out task ids, and tasksById maps each registered id
 * to a weak reference, so an entry does not keep its task from being garbage-collected.
 */
package app.task;

import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicInteger;

public final class TaskRegistry {
    public static final TaskRegistry INSTANCE = new TaskRegistry();
    public static final AtomicInteger idCounter = new AtomicInteger(0);
    public static final ConcurrentLinkedQueue<TaskHolder> pendingQueue = new ConcurrentLinkedQueue<>();
    public static final ConcurrentLinkedQueue<TaskHolder> finishedQueue = new ConcurrentLinkedQueue<>();

    /**
     * 正在执行或者待执行的 task
     */
    public static final ConcurrentHashMap<Integer, WeakReference<PoolTask>>  tasksById = new ConcurrentHashMap<>();

    public static void register(PoolTask task) {
        // put replaces any earlier entry with the same id. PoolTask constructors add entries, and
        // completion, failure or a successful cancel removes them.
        tasksById.put(task.taskId, new WeakReference<>(task));
    }

    public static void unregister(int taskId) {
        tasksById.remove(taskId);
    }

}
