/*
 * Wraps a Callable or a Runnable as a FutureTask that tracks its own lifecycle state. It mirrors
 * that state into a TaskInfo trace and keeps pool counters and the TaskRegistry in step.
 * Construction assigns an id and registers the task, unless the source is a FrameStatsTask. run
 * moves the task to RUNNING only from a state ordered before RUNNING. set, setException or a
 * successful cancel move it to COMPLETE, EXCEPTION or CANCELED and unregister it. Each of these
 * paths removes timeoutRunnable from the main handler. State changes go through the synchronized
 * setState, while the volatile state field may be read without the lock.
 */
package app.task;

import android.os.Looper;
import android.util.Log;

import app.fresco.ApmManager;
import app.jank.FrameStatsTask;
import app.jank.LifecycleCallback;
import app.threads.LightThreadPoolExecutor;
import app.threads.MonitoredScheduledExecutor;
import app.threads.ThreadPool;
import app.threads2.PoolMonitor;
import app.threads2.ThreadDebugUtils;
import com.lorvodex.thread_lib.thread_pool.ThreadPoolTaskException;
import executor.ExecutorTask;
import threadlib.CollectionUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import taskqueue.TaskInfo;

import java.util.Collection;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public class PoolTask<V> extends FutureTask<V>{
    /**
     * Placeholder result before completion. Runnable-based tasks keep it, since set stores the
     * value only when returnsValue is true.
     */
    public static final Unit EMPTY_VALUE = Unit.INSTANCE;

    public String poolNameCopy; //有可能与原线程池不同

    public String taskName = "";

    public final String poolName;

    /**
     * Stays -1 for FrameStatsTask sources, which get no id and are never registered.
     */
    public int taskId = -1;

    public volatile TaskState state = TaskState.INIT;
    public final TaskInfo trace;
    /**
     * Defaults to the no-op so that removeCallbacks always receives a non-null Runnable.
     */
    public volatile Runnable timeoutRunnable = NO_OP_RUNNABLE;
    /**
     * True for the Callable constructor and false for the Runnable one; set reads it to decide
     * whether to store the value.
     */
    public final boolean returnsValue;
    /**
     * When true, and main dispatch is not disabled globally, set hands a runnable to the main
     * thread.
     */
    public boolean notifyOnMain = true;
    /** Whether the pool records this task's creation stack and timings. */
    public boolean trackEnabled = true;
    /**
     * After success this holds the value for Callable tasks; after failure it holds the throwable.
     */
    public Object result = EMPTY_VALUE;
    /**
     * Decides id assignment and registration, and receives onCancel when it is an ExecutorTask.
     */
    public final Object source;


    public PoolTask(Callable<V> callable, Object source, String taskName, String poolName) {
        super(callable);
        // source must be assigned before assignTaskId, which reads it. trace is built afterwards
        // so it carries the assigned id.
        this.source = source;
        assignTaskId();

        this.taskName = taskName;
        this.trace = new TaskInfo(taskId, poolName);
        this.poolName = poolName;
        this.poolNameCopy = poolName;
        if (!(source instanceof FrameStatsTask)) {
            TaskRegistry.INSTANCE.register(this);
        }
        this.returnsValue = true;
    }

    public PoolTask(Object source, Runnable runnable, String taskName, String poolName) {
        super(runnable, null);
        this.source = source;
        assignTaskId();

        this.taskName = taskName;
        this.trace = new TaskInfo(taskId, poolName);
        this.poolName = poolName;
        this.poolNameCopy = poolName;
        if (!(source instanceof FrameStatsTask)) {
            TaskRegistry.INSTANCE.register(this);
        }
        this.returnsValue = false;
    }

    /**
     * Synchronized so that state and trace.taskState always change together.
     */
    public final synchronized void setState(TaskState taskState) {
        this.state = taskState;
        trace.taskState = taskState;
    }

    /**
     * Marks the task INQUEUE and records the enqueue time and the queue size of the pool named in
     * the trace. The size is -1 if the pool is not found or is neither pool type handled here.
     */
    public final void updateQueueStats() {
        setState(TaskState.INQUEUE);
        trace.enqueueTimeNs = System.nanoTime();
        ThreadPool findPool = PoolMonitor.findPool(trace.threadPoolName);
        Collection queue = null;
        if (findPool != null) {
            if (findPool instanceof LightThreadPoolExecutor) {
                queue = ((LightThreadPoolExecutor) findPool).getQueue();
            } else if (findPool instanceof MonitoredScheduledExecutor) {
                queue = ((MonitoredScheduledExecutor) findPool).getQueue();
            }
        }
        trace.enqueueSize = queue == null ? -1 : queue.size();
    }

    @Override
    public synchronized boolean cancel(boolean mayInterruptIfRunning) {
        // Removed first, so a pending timeout check no longer fires whatever the cancel outcome.
        ApmManager.mainHandler.removeCallbacks(timeoutRunnable);

        //如果不是延迟任务或定时任务
        boolean cancelSuccess = this instanceof ScheduledTask || super.cancel(mayInterruptIfRunning);

        // The enum order is INIT, INQUEUE, PERIOD_RUNNING, RUNNING, REJECTED, COMPLETE, EXCEPTION,
        // CANCELED. A rejected, finished, failed or already-cancelled task returns here with no
        // state change or bookkeeping.
        if (this.state.compareTo(TaskState.RUNNING) > 0) {
            return cancelSuccess;
        }
        // Only INIT and INQUEUE pass. A RUNNING or PERIOD_RUNNING task skips the counter
        // adjustment but can still be marked CANCELED below.
        if (this.state.compareTo(TaskState.INQUEUE) <= 0) {
            //任务尚未执行，手动更新线程池中的计数
            String findPoolName = this.poolName.equals(this.poolNameCopy) ? this.poolName : this.poolNameCopy;
            ThreadPool findPool = PoolMonitor.findPool(findPoolName);
            // A light pool gets pending plus one and queued minus one; a scheduled pool gets
            // completed plus one.
            if (findPool instanceof LightThreadPoolExecutor) {
                ((LightThreadPoolExecutor) findPool).getPendingCount().incrementAndGet();
                ((LightThreadPoolExecutor) findPool).getQueuedCount().decrementAndGet();
            } else if (findPool instanceof MonitoredScheduledExecutor) {
                ((MonitoredScheduledExecutor) findPool).getCompletedCounter().incrementAndGet();
            }
        }

        // Only a successful cancel changes the state, removes the task from its pool, notifies the
        // source and unregisters. A failed cancel only removes the timeout.
        if (cancelSuccess) {
            setState(TaskState.CANCELED);

            ThreadPool findPool = PoolMonitor.findPool(this.poolNameCopy);
            if (findPool != null) {
                findPool.remove(this);
            }
            if (source instanceof ExecutorTask){
                ((ExecutorTask) source).onCancel();
            }
            TaskRegistry.INSTANCE.unregister(taskId);
        }

        return cancelSuccess;
    }

    /**
     * Ids come from the shared counter, so the first task gets 1.
     */
    public final void assignTaskId() {
        if (source instanceof FrameStatsTask) {
            // FrameStatsTask 不分配 taskId
            return;
        }
        int andIncrement = TaskRegistry.idCounter.incrementAndGet();
        taskId = andIncrement;
    }

    /**
     * Runs the task body; ScheduledTask overrides this to run its delegate.
     */
    public void runTask(){
        super.run();
    }

    @Override
    public void run() {
        // Checking and setting under the lock means that of two concurrent run calls, only one
        // proceeds. For example, INQUEUE proceeds, while RUNNING or COMPLETE returns after
        // removing the timeout.
        synchronized (this) {
            if (state.compareTo(TaskState.RUNNING)>=0){
                ApmManager.mainHandler.removeCallbacks(timeoutRunnable);
                return;
            }
            setState(TaskState.RUNNING);
        }

        long now = System.currentTimeMillis();
        runTask();
        int runningTs = (int) (System.currentTimeMillis() - now);

        // Runs after the body, whether it ended through set or setException, unless setException
        // threw.
        ApmManager.mainHandler.removeCallbacks(timeoutRunnable);
    }


    /**
     * FutureTask calls this on normal completion. COMPLETE is set before super.set, so threads
     * released from get already see it.
     */
    @Override
    public final synchronized void set(V v){
        setState(TaskState.COMPLETE);
        ApmManager.mainHandler.removeCallbacks(timeoutRunnable);
        super.set(v);

        // Runnable tasks keep their earlier result here.
        if (returnsValue) this.result = v;

        // The runnable handed over is NO_OP_RUNNABLE. On the main looper it runs inline; otherwise
        // it is posted.
        if (!CollectionUtils.disableMainDispatch && notifyOnMain) {
            Runnable mainTask = NO_OP_RUNNABLE;
            if (Intrinsics.areEqual(Looper.getMainLooper(), Looper.myLooper())) {
                mainTask.run();
            } else {
                ThreadDebugUtils.MAIN_HANDLER.post(mainTask);
            }
        }
        TaskRegistry.INSTANCE.unregister(taskId);
    }

    @Override
    public final void setException(Throwable throwable) {
        // Recorded first, so the future's outcome is fixed before handleExceptionDefault, which
        // may throw.
        super.setException(throwable);
        ApmManager.mainHandler.removeCallbacks(timeoutRunnable);

        setState(TaskState.EXCEPTION);
        this.result = throwable;
        TaskRegistry.INSTANCE.unregister(taskId);

        handleExceptionDefault(throwable);
    }


    /**
     * In debug mode it throws a RuntimeException naming the task and pool, which propagates out of
     * setException and out of the worker's run. Otherwise it calls onPause on the ApmManager
     * lifecycle callback.
     */
    private void handleExceptionDefault(Throwable throwable) {
        Log.e("PoolThread", "------------- error ------------->  XYBaseTask.handleExceptionDefault, throwable = " + ThreadDebugUtils.describeThrowable(throwable));
        if (CollectionUtils.debugEnabled) {
            RuntimeException exception = new RuntimeException("线程池任务发生异常, taskName = " + taskName + ", threadPoolName= " + poolName, throwable);
            throw exception;
        } else {
            LifecycleCallback callback = ApmManager.getLifecycleCallback();
            new ThreadPoolTaskException("线程池任务发生异常, taskName = " + taskName + ", threadPoolName= " + poolName + ", 异常类型为" + throwable.getClass().getCanonicalName(), throwable);
            callback.onPause();
        }
    }


    /**
     * Shared no-op used as the default timeoutRunnable and as the main-thread notification.
     */
    public final static Runnable NO_OP_RUNNABLE = new Runnable() {
        @Override
        public final void run() {}
    };
}
