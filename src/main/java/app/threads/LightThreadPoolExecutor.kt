/*
 * Runs tasks on a ThreadPoolExecutor that wraps incoming work in PriorityTask objects and collects
 * per-pool timing statistics. Work from execute goes through executeWithTrace, which counts it,
 * records a creation stack once per flagged task name, and then calls dispatch. Dispatch either
 * offers the task to the work queue or passes it to the superclass execute. beforeExecute stamps
 * the queue wait, and afterExecute buckets the run time and calls recordTaskTime; the ratio and
 * average getters read those counters. Shutdown-style overrides never stop the pool and always
 * report it as running.
 */
package app.threads

import threadlib.CollectionUtils
import app.device.MediaHelper
import app.fresco.ApmManager
import app.lifecycle.AppForegroundTracker
import naming.NamedTask
import app.task.PoolTask
import app.task.PriorityTask
import task.cache.TaskInfoCache
import app.threadpool.BaseRejectionHandler as RejectHandler
import app.threadpool.RejectPolicy
import app.threads2.ThreadDebugUtils
import util.StringUtils
import app.util.collections.BoundedPriorityQueue
import app.util.collections.CountingQueue
import com.lorvodex.thread_lib.apm.task_info.TaskCreateStackThrowable
import taskqueue.TaskInfo
import taskqueue.TaskPriority
import thread.pool.ThreadPoolConfig
import java.util.Locale
import java.util.concurrent.BlockingQueue
import java.util.concurrent.Callable
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Future
import java.util.concurrent.RunnableFuture
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.max
import kotlin.math.min

class LightThreadPoolExecutor<T : Runnable> : ThreadPoolExecutor, ThreadPool {

    companion object {
        @JvmField
        val REMOVER: (Any?) -> Unit = TaskRemover

        init {
            StringUtils.registerNames(arrayOf("BufferedDiskCache", "AsyncCall.executeOn"))
        }

        /**
         * The submission is counted before wrapping, so submittedCount also includes tasks whose
         * dispatch later throws. An existing PriorityTask is reused as-is and keeps its own name
         * and pool. Any other runnable is wrapped using its NamedTask name, or an empty name.
         */
        @JvmStatic
        fun executeWithTrace(
            executor: LightThreadPoolExecutor<*>,
            runnable: Runnable,
            priority: TaskPriority = TaskPriority.NORMAL,
            trackEnabled: Boolean = true
        ): PriorityTask<*> {
            executor.incrementSubmitted()
            val task: PriorityTask<*> = if (runnable is PriorityTask<*>) {
                runnable
            } else {
                PriorityTask<Any?>(null, runnable, if (runnable is NamedTask) runnable.name else "", executor.poolName)
            }
            task.trackEnabled = trackEnabled
            task.priority = priority
            task.trace.priority = priority
            val taskName = task.taskName
            val poolName = executor.poolName
            // Record the creation stack once for tasks that are marked for tracking in this pool
            if (TaskInfoCache.needRecordCreateStackTaskMap[poolName]?.containsKey(taskName) == true) {
                // The per-pool stack map is created lazily, and putIfAbsent keeps the first stack
                // if two threads both pass the null check.
                val stacks = TaskInfoCache.taskCreateStacks.getOrPut(poolName) { ConcurrentHashMap() }
                if (stacks[taskName] == null) {
                    val throwable = TaskCreateStackThrowable(
                        "--------------> threadPoolName = $poolName, taskName = $taskName, activity = ${AppForegroundTracker.currentActivityName}, lastActivity = ${AppForegroundTracker.previousActivityName}"
                    )
                    // Any failure while formatting becomes an error string, so stack capture can
                    // never block the submission.
                    val stack = try {
                        val elements = ThreadDebugUtils.filterStackTrace(throwable, 15, *arrayOf<String>())
                        val builder = StringBuilder(throwable.toString())
                        for (element in elements) {
                            builder.append("\n\tat " + element.className + "." + element.methodName + "(" + element.fileName + ":" + element.lineNumber + ")")
                        }
                        builder.append("\n").toString()
                    } catch (e: Throwable) {
                        "throwable2StrWithShrink occurs exception: " + e.javaClass.canonicalName + ", " + e.message
                    }
                    stacks.putIfAbsent(taskName, stack)
                }
                // Removing the name keeps capture to at most once per pool and task name.
                TaskInfoCache.needRecordCreateStackTaskMap[poolName]?.remove(taskName)
            }
            // Any Throwable from dispatch, including one thrown by the rejection handler, is
            // logged and swallowed; the caller still gets the task back.
            try {
                executor.dispatch(task)
            } catch (e: Throwable) {
                e.printStackTrace()
                MediaHelper.logThrowable(e)
            }
            return task
        }
    }

    /**
     * Set by beforeExecute when it restores the core size; once true, shrinkCorePool returns
     * without changing anything, and this class never resets it.
     */
    @JvmField @Volatile var coreDisabled: Boolean = false
    val poolName: String
    /**
     * Always true, so the resize guards depend only on their argument checks.
     */
    val allowResize: Boolean = 1 != 0
    var queueFirst: Boolean = true
        private set
    /**
     * Remembered core size, kept apart from the executor's live core size so it survives
     * shrinkCorePool setting the live size to 0.
     */
    @Volatile var coreSize: Int = 0
        private set
    private val workQueue: BlockingQueue<Runnable>
    private val isSyncQueue: Boolean
    private val isTracked: Boolean
    /**
     * Wait-time buckets filled by recordTaskTime, which runs inside the synchronized afterExecute.
     */
    @Volatile var sampleCount: Int = 0
    @Volatile var slowCount: Int = 0
    @Volatile var verySlowCount: Int = 0
    var totalSampleMs: Long = 0L
    @Volatile var maxSampleMs: Int = 0
    @Volatile var totalCostMs: Int = 0
    @Volatile var maxCostMs: Int = 0
    @Volatile var longTaskCount: Int = 0
    @Volatile var midTaskCount: Int = 0
    @Volatile var shortTaskCount: Int = 0
    @Volatile var submittedCount: AtomicInteger = AtomicInteger(0)
    @Volatile private var activeCount: AtomicInteger = AtomicInteger(0)
    /**
     * Incremented in dispatch and decremented in afterExecute, so it tracks dispatched tasks that
     * have not yet finished.
     */
    @Volatile var queuedCount: AtomicInteger = AtomicInteger(0)
    @Volatile var pendingCount: AtomicInteger = AtomicInteger(0)
    @Volatile var completedCount: Int = 0
    @Volatile var nonDebugCount: Int = 0

    private object TaskRemover : (Any?) -> Unit {
        override fun invoke(value: Any?) {
            val runnable = value as Runnable
            if (runnable is PriorityTask<*>) {
                synchronized(LightThreadPoolExecutor.Companion) {
                    runnable.updateQueueStats()
                }
            }
        }
    }

    /**
     * The maximum is raised to coreSize when it is smaller, and keep-alive is clamped to 1–6
     * seconds (30 becomes 6, 0 becomes 1).
     */
    constructor(
        poolName: String,
        coreSize: Int,
        maxSize: Int,
        keepAlive: Long,
        workQueue: BlockingQueue<Runnable>,
        threadFactory: ThreadPoolRegistry.NamedThreadFactory,
        handler: RejectHandler
    ) : super(coreSize, if (maxSize >= coreSize) maxSize else coreSize, min(6L, max(1L, keepAlive)), TimeUnit.SECONDS, workQueue, threadFactory, handler) {
        this.poolName = poolName
        this.coreSize = coreSize
        this.workQueue = workQueue
        this.isSyncQueue = workQueue is SynchronousQueue<*>

        // 缓存检查，避免每次都查找
        this.isTracked = TaskInfoCache.threadPoolNames.contains(poolName)

        if (keepAlive > 0L) {
            allowCoreThreadTimeOut(true)
        }
        ThreadPoolConfig(poolName, keepAlive, coreSize, coreSize, if (maxSize >= coreSize) maxSize else coreSize, if (workQueue is BoundedPriorityQueue<*>) workQueue.capacity else 0)
        this.queueFirst = !ThreadPoolRegistry.noQueueFirstPoolNames.contains(poolName)
    }

    /**
     * Starts from the cold-start core size and records that live value as coreSize.
     */
    constructor(poolName: String, config: ThreadPoolConfig, workQueue: BoundedPriorityQueue<Runnable>, baseExecutor: ThreadPoolRegistry.NamedThreadFactory, defaultRejection: RejectHandler) : super(config.getColdStartCoreSize(), max(config.getMaxPoolSize(), config.getColdStartCoreSize()), min(6L, max(1L, config.getKeepAliveTime())), TimeUnit.SECONDS, workQueue, baseExecutor, defaultRejection) {
        this.poolName = poolName
        this.coreSize = this.getCorePoolSize()
        this.workQueue = workQueue
        this.isSyncQueue = this.workQueue is SynchronousQueue<*>

        // 缓存检查，避免每次都查找
        this.isTracked = TaskInfoCache.threadPoolNames.contains(poolName)

        if (config.getKeepAliveTime() > 0L) {
            allowCoreThreadTimeOut(true)
        }
        this.queueFirst = !ThreadPoolRegistry.noQueueFirstPoolNames.contains(poolName)
    }

    /**
     * A callable that is already a RunnableFuture is returned unchanged rather than wrapped in a
     * new FutureTask, so the executed object keeps its own state.
     */
    public override fun <V : Any?> newTaskFor(callable: Callable<V>): RunnableFuture<V> {
        return if (callable is RunnableFuture<*>) {
            callable as RunnableFuture<V>
        } else {
            super.newTaskFor(callable)
        }
    }

    /**
     * The superclass submit hands the future to execute, so submissions are also counted and
     * dispatched through executeWithTrace.
     */
    override fun submit(task: Runnable): Future<*> {
        return super.submit(PriorityTask<Any?>(null, task, if (task is NamedTask) task.name else "", poolName))
    }

    public override fun <V : Any?> newTaskFor(runnable: Runnable?, value: V): RunnableFuture<V> {
        return if (runnable is RunnableFuture<*>) {
            runnable as RunnableFuture<V>
        } else {
            super.newTaskFor(runnable, value)
        }
    }

    override fun <V : Any?> submit(task: Callable<V>): Future<V> {
        return super.submit(PriorityTask(task, if (task is NamedTask) task.name else "", poolName)) as Future<V>
    }

    override fun <V : Any?> submit(task: Runnable, result: V): Future<V> {
        return super.submit(PriorityTask<V>(result, task, if (task is NamedTask) task.name else "", poolName)) as Future<V>
    }

    override fun getName(): String {
        return poolName
    }

    /** Tasks running now. */
    val runningCount: Int
        get() = activeCount.get()

    /** The longest the work queue has been. */
    val peakWaitingCount: Int
        get() = (workQueue as? CountingQueue<*>)?.peakSize ?: 0

    /**
     * Raw work-queue size, unlike getQueueSize, which reports by queue type.
     */
    val queueSize2: Int
        get() {
            return workQueue.size
        }

    /**
     * Percentage of submitted tasks that waited at least 2 ms, rounded to one decimal; for
     * example, 3 of 40 gives 7.5.
     */
    val sampleRatio: Float
        @Synchronized get() {
        val submitted = submittedCount.get()
        if (submitted == 0) {
            return 0.0f
        }
        return ThreadDebugUtils.roundToOneDecimal(sampleCount * 100.0f / submitted)
    }

    val verySlowRatio: Float
        @Synchronized get() {
        val submitted = submittedCount.get()
        if (submitted == 0) {
            return 0.0f
        }
        return ThreadDebugUtils.roundToOneDecimal(verySlowCount * 100.0f / submitted)
    }

    /**
     * Lets idle core threads time out by setting the live core size to 0, while coreSize keeps the
     * value to restore.
     */
    fun shrinkCorePool() {
        if (this.coreDisabled) return

        try {
            super.setCorePoolSize(0)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Buckets are cumulative: a 250 ms wait counts as very slow, slow and sampled, and a 35 ms
     * wait as slow and sampled. Waits under 1 ms are ignored. Waits of 1–2 ms fall into no bucket
     * but still add to totalSampleMs.
     */
    fun recordTaskTime(taskInfo: TaskInfo) {
        if (taskInfo.inQueueDurationInNs < 1_000_000L) {
            return
        }

        val durationNs = taskInfo.inQueueDurationInNs

        if (durationNs < 20_000_000L && 2_000_000L <= durationNs) {
            sampleCount += 1
        } else if (durationNs < 200_000_000L && 20_000_000L <= durationNs) {
            slowCount += 1
            sampleCount += 1
        } else if (200_000_000L <= durationNs && durationNs < Long.MAX_VALUE) {
            verySlowCount += 1
            slowCount += 1
            sampleCount += 1
        }

        // Nanoseconds become milliseconds rounded to one decimal, then truncated; for example,
        // 35_400_000 ns gives 35.4 and then 35.
        val delayMs = ThreadDebugUtils.roundToOneDecimal(taskInfo.inQueueDurationInNs * 1.0f / 1_000_000).toInt()
        totalSampleMs += delayMs.toLong()
        if (delayMs > maxSampleMs) {
            maxSampleMs = delayMs
        }
    }

    fun incrementSubmitted() {
        submittedCount.incrementAndGet()
    }

    /**
     * The queue is used only when it is empty, coreSize is above 1, and the outstanding count is
     * below both coreSize and the live pool size. The live pool size must also lie strictly
     * between 1 and coreSize. With coreSize 4, pool size 3 and a queuedCount of 2, the task is
     * queued for an existing worker. With a queuedCount of 3 it goes to super.execute, which
     * follows the normal start-thread, queue or reject rules.
     */
    fun dispatch(task: PriorityTask<*>) {
        // 已经排队的任务数(包括正在执行的+在队列中的)
        queuedCount.incrementAndGet()

        var useQueue = false

        // Queue only while the running workers can still absorb the outstanding tasks.
        if (queueFirst && coreSize > 1 && workQueue.size == 0) {
            val currentQueued = queuedCount.get()
            if (currentQueued >= 0 && currentQueued < coreSize) {
                val poolSize = getPoolSize()
                if (poolSize > 1 && poolSize < coreSize && currentQueued < poolSize && workQueue.offer(task)) {
                    useQueue = true
                }
            }
        }

        // 兜底执行
        if (!useQueue) {
            // 队列排队失败,直接创建线程执行
            super.execute(task)
        }
    }

    /**
     * Synchronized so that concurrent completions update the plain counters one at a time; a
     * non-PoolTask throws in debug builds before the counts are decremented.
     */
    @Synchronized
    public override fun afterExecute(runnable: Runnable, throwable: Throwable?) {
        if (runnable !is PoolTask<*>) {
            if (CollectionUtils.debugEnabled) {
                throw RuntimeException("LightThreadPoolExecutor.afterExecute, runnable is not ITaskInfo")
            }
            activeCount.decrementAndGet()
            queuedCount.decrementAndGet()
            return
        }
        val taskInfo = runnable.trace
        // startTimeNs is overwritten with finish minus dequeue, so it holds the run duration, not
        // a timestamp; an unset dequeue time (-1) leaves it unchanged.
        if (taskInfo.dequeueTimeNs != -1L) {
            taskInfo.finishTimeNs = System.nanoTime()
            taskInfo.startTimeNs = taskInfo.finishTimeNs - taskInfo.dequeueTimeNs
        }
        completedCount += 1
        if (!ApmManager.isDebugMode) {
            nonDebugCount += 1
        }
        val startTimeNs = runnable.trace.startTimeNs
        if (startTimeNs == 0L) return
        val poolName = this.poolName
        // Run time in ms: over 100 is long, under 20 is short, and 20–100 is mid; only tasks owned
        // by this pool feed these stats.
        val costMs = (startTimeNs / 1_000_000L).toInt()
        if (runnable.poolName == poolName) {
            when {
                costMs > 100 -> longTaskCount++
                costMs < 20 -> shortTaskCount++
                else -> midTaskCount++
            }
            recordTaskTime(runnable.trace)
            totalCostMs += costMs
            if (costMs > maxCostMs) {
                maxCostMs = costMs
            }
        } else if (CollectionUtils.debugEnabled) {}
        activeCount.decrementAndGet()
        queuedCount.decrementAndGet()
    }

    /**
     * The argument is ignored; timeout is enabled whenever keep-alive is at least 1 second, which
     * the clamped constructors guarantee.
     */
    override fun allowCoreThreadTimeOut(enabled: Boolean) {
        if (getKeepAliveTime(TimeUnit.SECONDS) <= 0L) {
            return
        }
        super.allowCoreThreadTimeOut(true)
    }

    /**
     * Returns false at once without waiting, because shutdown never stops the pool.
     */
    override fun awaitTermination(timeout: Long, unit: TimeUnit?): Boolean = 0 != 0

    /**
     * An enqueue time of -1 means it was never stamped, so no queue wait is computed.
     */
    @Synchronized
    public override fun beforeExecute(thread: Thread, runnable: Runnable) {
        activeCount.incrementAndGet()
        if (runnable is PoolTask<*>) {
            val taskInfo = runnable.trace
            taskInfo.dequeueTimeNs = System.nanoTime()
            if (taskInfo.enqueueTimeNs != -1L) {
                taskInfo.inQueueDurationInNs = taskInfo.dequeueTimeNs - taskInfo.enqueueTimeNs
            }
        } else if (CollectionUtils.debugEnabled) {
            throw RuntimeException("LightThreadPoolExecutor.beforeExecute, runnable is not ITaskInfo")
        }
        // Restore the core size once the pool has drained to zero core threads
        if (this.getCorePoolSize() == 0 && this.coreSize != 0 && workQueue.size == 0) {
            this.coreDisabled = true
            val size = this.coreSize
            if (size >= 0 && (size != 0 || this.isSyncQueue)) {
                try {
                    super.setCorePoolSize(size)
                    coreSize = size
                } catch (e: Exception) {
                    MediaHelper.logThrowable(e)
                }
            }
            if (CollectionUtils.debugEnabled) {
                this.getCorePoolSize()
            }
            ApmManager.mainHandler.postDelayed({ shrinkCorePool() }, 1000L)
        }
    }

    /**
     * Skips executeWithTrace: no wrapping, no submitted or queued counting, and no creation stack.
     */
    fun executeDirect(runnable: Runnable) {
        super.execute(runnable)
    }

    /**
     * Orders pools by name, ignoring case, using the default locale.
     */
    override fun compareTo(threadPool: ThreadPool): Int {
        return getName().lowercase(Locale.getDefault()).compareTo(threadPool.getName().lowercase(Locale.getDefault()))
    }

    /**
     * Counts are only available when the handler is a RejectPolicy; any other handler reports 0.
     */
    val rejectedCount: Int
        get() = if (rejectedExecutionHandler is RejectPolicy) {
            (rejectedExecutionHandler as RejectPolicy).getRejectCount()
        } else {
            0
        }

    override fun execute(runnable: Runnable) {
        executeWithTrace(
            this,
            runnable,
            TaskPriority.NORMAL,
            true
        )
    }

    /**
     * Returns the mean run time in ms per completed task, using integer division; for example, 500
     * over 8 gives 62.
     */
    override fun getMaxThreads(): Int {
        if (completedCount == 0) {
            return 0
        }
        return totalCostMs / completedCount
    }

    override fun getLargestPoolSize(): Int {
        return super.getLargestPoolSize()
    }

    /**
     * Mean recorded wait in ms per sampled task; totalSampleMs also includes 1–2 ms waits that
     * sampleCount does not count.
     */
    @Synchronized
    override fun getPriority(): Int {
        if (sampleCount == 0) {
            return 0
        }
        return (totalSampleMs / sampleCount).toInt()
    }

    /**
     * Always false, matching the no-op shutdown.
     */
    override fun isShutdown(): Boolean = 0 != 0

    override fun isTerminated(): Boolean = 0 != 0

    override fun isTerminating(): Boolean = 0 != 0

    /**
     * Returns the number of waits of 200 ms or more.
     */
    override fun getKeepAlive(): Int {
        return verySlowCount
    }

    /**
     * Percentage of completed tasks that ran over 100 ms; for example, 3 of 12 gives 25.0.
     */
    override fun getLoadFactor(): Float {
        if (completedCount == 0) {
            return 0.0f
        }
        return ThreadDebugUtils.roundToOneDecimal(longTaskCount * 100.0f / completedCount)
    }

    val slowRatio: Float
        @Synchronized get() {
        val submitted = submittedCount.get()
        if (submitted == 0) {
            return 0.0f
        }
        return ThreadDebugUtils.roundToOneDecimal(slowCount * 100.0f / submitted)
    }

    /**
     * Starts no threads and always reports 0.
     */
    override fun prestartAllCoreThreads(): Int = 0

    /**
     * Negative sizes are ignored, and 0 is accepted only with a SynchronousQueue. coreSize changes
     * only if the superclass call succeeds.
     */
    override fun setCorePoolSize(newSize: Int) {
        if (!allowResize || newSize < 0 || newSize == 0 && !isSyncQueue) {
            return
        }

        try {
            super.setCorePoolSize(newSize)
            coreSize = newSize
        } catch (e: Exception) {
            MediaHelper.logThrowable(e)
        }
    }

    /**
     * Converted to whole seconds, then clamped to 1–6; for example, 500 ms truncates to 0 and
     * becomes 1, and 30 s becomes 6. Non-positive input is ignored.
     */
    override fun setKeepAliveTime(time: Long, unit: TimeUnit?) {
        if (time <= 0L) {
            return
        }

        val timeUnit = TimeUnit.SECONDS
        val seconds = timeUnit.convert(time, unit)
        val clamped = min(6L, max(1L, seconds))

        if (clamped > 0L) {
            super.setKeepAliveTime(clamped, timeUnit)
        }
    }

    /**
     * Ignores non-positive or unchanged values and never goes below the core size; with core 4, a
     * request of 2 sets 4.
     */
    override fun setMaximumPoolSize(maxSize: Int) {
        val currentMax = this.getMaximumPoolSize()

        if (allowResize && maxSize > 0 && currentMax != maxSize) {
            try {
                super.setMaximumPoolSize(max(getCorePoolSize(), maxSize))
            } catch (e: Exception) {
                MediaHelper.logThrowable(e)
            }
        }
    }

    override fun shutdown() {
        // LightThreadPoolExecutor 不支持关闭操作
    }

    /**
     * Returns a new empty list without interrupting workers or draining the queue.
     */
    override fun shutdownNow(): MutableList<Runnable> {
        return mutableListOf<Runnable>()
    }

    override fun toString(): String {
        val sb = StringBuilder("LightThreadPoolExecutor{threadPoolName = ")
        sb.append(poolName)
        sb.append('}')
        return sb.toString()
    }

    /**
     * -1 marks a queue type whose count is unknown, distinct from the 0 of a SynchronousQueue.
     */
    override fun getQueueSize(): Int {
        val count = when (val queue = workQueue) {
            is CountingQueue<*> -> queue.count()
            is SynchronousQueue<*> -> 0
            else -> -1
        }
        return count
    }

    fun getSubmittedTaskCount(): Int {
        return submittedCount.get()
    }
}
