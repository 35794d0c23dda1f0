/*
 * Runs scheduled tasks on a ScheduledThreadPoolExecutor that records timing and queue statistics
 * for each task. Submissions go through recordSubmission, which queues a FrameStatsTask sample,
 * tracks the peak queue size and counts the submission. decorateTask wraps every other task in a
 * ScheduledTask. beforeExecute stamps the dequeue time, and afterExecute buckets the run time into
 * counters that the getters turn into percentages and averages. Lifecycle methods such as shutdown
 * are no-ops, and pool-size changes depend on isEnabled.
 */
package app.threads

import thread.pool.ThreadPoolConfig
import app.device.MediaHelper
import app.fresco.ApmManager
import app.jank.FrameStatsTask
import naming.NamedTask
import threadlib.CollectionUtils
import app.task.ScheduledTask
import app.threads2.ThreadDebugUtils.roundToOneDecimal
import java.util.Locale
import java.util.concurrent.Callable
import java.util.concurrent.RunnableScheduledFuture
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.max
import kotlin.math.min

class MonitoredScheduledExecutor(config: ThreadPoolConfig, factory: ThreadPoolRegistry.NamedThreadFactory) :
    ScheduledThreadPoolExecutor(config.coldStartCoreSize, factory), ThreadPool {
    private val counting = true

    /**
     * Sum of task run times in milliseconds, used with taskCount for the mean in getMaxThreads.
     */
    @Volatile
    private var totalTime: Long = 0

    @Volatile
    var maxTime = 0

    /**
     * Counts tasks that ran longer than 100 ms, and feeds getLoadFactor.
     */
    @Volatile
    var slowCount = 0

    @Volatile
    var normalCount = 0

    /**
     * Counts tasks that ran under 20 ms, while normalCount holds those from 20 to 100 ms.
     */
    @Volatile
    var fastCount = 0

    @Volatile
    private var taskCount = 0

    /**
     * Increments only while ApmManager.isDebugMode is set, once per finished ScheduledTask.
     */
    @Volatile
    var overlongCount = 0

    /**
     * Peak queue size sampled at each submission, not the current size, and it is what
     * getQueueSize reports.
     */
    @Volatile
    var maxQueueSize = 0

    /**
     * When false, setMaximumPoolSize and setCorePoolSize ignore every request.
     */
    @Volatile
    var isEnabled: Boolean = true

    /**
     * Incremented once per submission in recordSubmission, including each rerun of a periodic
     * task.
     */
    @Volatile
    var activeCounter = AtomicInteger(0)

    /**
     * Incremented in beforeExecute and decremented in afterExecute, so it tracks ScheduledTasks
     * that are currently running.
     */
    @Volatile
    var pendingCounter = AtomicInteger(0)

    @Volatile
    var completedCounter = AtomicInteger(0)

    private val name: String = "scheduled"
    override fun getName(): String {
        return name
    }

    init {
        if (CollectionUtils.debugEnabled) {
            config.toString() // result is discarded
        }

        if (config.keepAliveTime > 0) {
            setKeepAliveTime(config.keepAliveTime, TimeUnit.SECONDS)
        }
        // The override ignores its argument and enables core timeout only when the keep-alive in
        // whole seconds is above zero, which avoids ThreadPoolExecutor's IllegalArgumentException
        // for a zero keep-alive.
        allowCoreThreadTimeOut(true)
    }

    // Keep-alive is clamped to 1..6 seconds.
    override fun setKeepAliveTime(time: Long, unit: TimeUnit) {
        // Converts to seconds, then clamps the result: 30 seconds becomes 6, and 500 ms converts
        // to 0 and becomes 1.
        val internelKeepAliveTime =
            min(6L, max(1L, TimeUnit.SECONDS.convert(time, unit)))
        if (internelKeepAliveTime > 0) {
            super.setKeepAliveTime(internelKeepAliveTime, TimeUnit.SECONDS)
        }
    }

    override fun allowCoreThreadTimeOut(value: Boolean) {
        if (this.getKeepAliveTime(TimeUnit.SECONDS) <= 0) return
        super.allowCoreThreadTimeOut(true)
    }

    /**
     * Only a positive value that differs from the current maximum is applied, and it is raised to
     * at least the core size so the superclass does not throw. For example, a request of 2 with a
     * core size of 4 sets 4. Failures are logged, not thrown.
     */
    override fun setMaximumPoolSize(maximumPoolSize: Int) {
        val oldMaximumPoolSize = getMaximumPoolSize()
        if (isEnabled && maximumPoolSize > 0 && oldMaximumPoolSize != maximumPoolSize) {
            try {
                super.setMaximumPoolSize(max(maximumPoolSize, getCorePoolSize()))
            } catch (e: Exception) {
                MediaHelper.logThrowable(e)
            }
        }
    }

    /**
     * Negative sizes are ignored, and exceptions from the superclass are logged instead of being
     * propagated.
     */
    override fun setCorePoolSize(corePoolSize: Int) {
        if (isEnabled && corePoolSize >= 0) {
            try {
                super.setCorePoolSize(corePoolSize)
            } catch (e: Exception) {
                MediaHelper.logThrowable(e)
            }
        }
    }

    /**
     * Returns 0 without starting any thread, so core threads start only when tasks arrive.
     */
    override fun prestartAllCoreThreads(): Int {
        return 0
    }

    override fun isTerminating(): Boolean {
        return false
    }

    override fun isShutdown(): Boolean {
        return false
    }

    /**
     * shutdown, shutdownNow, the termination queries and awaitTermination do nothing or return
     * fixed values, so callers cannot stop this pool through these methods.
     */
    override fun shutdown() {
    }

    override fun shutdownNow(): List<Runnable?> {
        return ArrayList<Runnable?>()
    }

    override fun isTerminated(): Boolean {
        return false
    }

    @Throws(InterruptedException::class)
    override fun awaitTermination(timeout: Long, unit: TimeUnit): Boolean {
        return false
    }

    override fun <V> decorateTask(
        callable: Callable<V>,
        task: RunnableScheduledFuture<V?>
    ): RunnableScheduledFuture<V?>? {
        val bgTask: ScheduledTask<V?>
        // The task name comes from NamedTask, or is empty otherwise. The wrapper also carries this
        // pool's name and records queue stats when it is created.
        val name = if (callable is NamedTask) callable.name else ""
        bgTask = ScheduledTask(callable, task, name, this.name)
        bgTask.updateQueueStats()
        return bgTask
    }

    override fun <V> decorateTask(
        runnable: Runnable,
        task: RunnableScheduledFuture<V?>
    ): RunnableScheduledFuture<V?>? {
        // FrameStatsTask samples are returned unwrapped, so beforeExecute and afterExecute skip
        // them and the pool's own sampling is not counted as work.
        if (runnable is FrameStatsTask) return task
        // results are unused
        runnable.toString()
        task.toString()
        val bgTask: ScheduledTask<V?>
        val name = if (runnable is NamedTask) runnable.name else ""
        bgTask = ScheduledTask(runnable, task, name, this.name)
        bgTask.updateQueueStats()
        return bgTask
    }

    /**
     * Orders pools by name, case-insensitively under the default locale.
     */
    override fun compareTo(o: ThreadPool): Int {
        return getName().lowercase(Locale.getDefault()).compareTo(
            o.getName().lowercase(
                Locale.getDefault()
            )
        )
    }

    @get:Synchronized
    val utilization: Float
        get() {
            // Percentage of jank frames under this pool's name, rounded to one decimal place. For
            // example, 3 jank frames out of 40 gives 7.5, and a missing entry or zero frames gives
            // 0.
            val stats = FrameStatsTask.statsByKey.get(name)
            if (stats == null) return 0f
            val total = stats.frameCount.get()
            return if (total == 0) 0f else roundToOneDecimal(
                (stats.totalJankCount.get() * 100f / total)
            )
        }

    /**
     * Returns the large-jank count stored under this pool's name, or 0 when no stats exist.
     */
    override fun getKeepAlive(): Int {
        val frameStat = FrameStatsTask.statsByKey.get(name)
        return if (frameStat == null) 0 else frameStat.largeJankCount.get()
    }

    override fun getQueueSize(): Int = maxQueueSize

    @Synchronized
    override fun getPriority(): Int {
            val stats = FrameStatsTask.statsByKey.get(name)
            if (stats == null) return 0
            val count = stats.frameCount.get()
            // Average jank time per frame in milliseconds. For example, 50,000,000 ns over 10
            // frames gives 5.
            return if (count == 0) 0 else (stats.totalJankNanos / (1000000L * count)).toInt()
        }

    /**
     * Share of finished tasks that were slow, in percent. For example, 3 slow tasks out of 40
     * gives 7.5.
     */
    override fun getLoadFactor(): Float =
        if (taskCount == 0) 0f else roundToOneDecimal(slowCount * 100f / taskCount)

    @Synchronized
    override fun getMaxThreads(): Int =
        if (taskCount == 0) 0 else (totalTime / taskCount).toInt()

    val scheduledCount: Int
        get() = activeCounter.get()

    override fun getLargestPoolSize(): Int {
        return super.getLargestPoolSize()
    }

    override fun toString(): String {
        return "LightScheduledThreadPoolExecutor{threadPoolName = $name}"
    }

    private fun recordSubmission() {
        // Calls super.schedule directly so this does not recurse into the override. The sample is
        // left unwrapped by decorateTask.
        super.schedule(FrameStatsTask(name), 0, TimeUnit.MILLISECONDS)
        val queue = queue
        if (queue != null) {
            // The size read here already includes the sample task that was just queued. The peak
            // is updated under the instance lock so concurrent submitters cannot overwrite a
            // larger value.
            val queueSize = queue.size
            synchronized(this) {
                if (queueSize > maxQueueSize) {
                    maxQueueSize = queueSize
                }
            }
        }
        activeCounter.incrementAndGet()
    }

    override fun schedule(command: Runnable, delay: Long, unit: TimeUnit): ScheduledTask<Unit> {
        // The submission is recorded before the task is queued, and the cast relies on
        // decorateTask having wrapped the runnable in a ScheduledTask.
        this.recordSubmission()
        return super.schedule(command, delay, unit) as ScheduledTask<Unit>
    }

    override fun scheduleAtFixedRate(
        command: Runnable,
        initialDelay: Long,
        period: Long,
        unit: TimeUnit
    ): ScheduledFuture<*> {
        this.recordSubmission()
        if (CollectionUtils.debugEnabled) {
            unit.toString() // result is discarded
        }

        return super.scheduleAtFixedRate(command, initialDelay, period, unit) as ScheduledTask<Unit>
    }

    override fun scheduleWithFixedDelay(
        command: Runnable,
        initialDelay: Long,
        delay: Long,
        unit: TimeUnit
    ): ScheduledFuture<*> {
        this.recordSubmission()
        if (CollectionUtils.debugEnabled) {
            unit.toString() // result is discarded
        }

        return super.scheduleWithFixedDelay(command, initialDelay, delay, unit) as ScheduledTask<Unit>
    }

    override fun <V> schedule(callable: Callable<V>, delay: Long, unit: TimeUnit): ScheduledFuture<V> {
        this.recordSubmission()
        return super.schedule(callable, delay, unit) as ScheduledTask<V>
    }

    override fun beforeExecute(thread: Thread, runnable: Runnable) {
        if (!this.counting) {
            return
        }

        // Unwrapped runnables such as FrameStatsTask are not timed.
        if (runnable !is ScheduledTask<*>) {
            return
        }

        synchronized(this) {
            val task = runnable.trace
            task.dequeueTimeNs = System.nanoTime()
            // An enqueue time of -1 means none was recorded, so the queue wait is left unset.
            if (task.enqueueTimeNs != -1L) {
                task.inQueueDurationInNs = task.dequeueTimeNs - task.enqueueTimeNs
            }
        }
        pendingCounter.incrementAndGet()
    }

    override fun afterExecute(runnable: Runnable, throwable: Throwable?) {
        if (!this.counting) {
            return
        }

        if (runnable !is ScheduledTask<*>) {
            return
        }

        synchronized(this) {
            this.taskCount++
            if (ApmManager.isDebugMode) {
                this.overlongCount++
            }

            val payload = runnable.trace
            if (payload.dequeueTimeNs != -1L) {
                payload.finishTimeNs = System.nanoTime()
                // startTimeNs receives the run time, from dequeue to finish. If no dequeue time
                // was stamped, it keeps whatever value the trace already held.
                payload.startTimeNs = payload.finishTimeNs - payload.dequeueTimeNs
            }

            val avgT = (payload.startTimeNs / 1000000).toInt()
            // Buckets by whole milliseconds. For example, 150 ms counts as slow, 20 or 100 ms
            // counts as normal, and 19 ms counts as fast.
            if (avgT > 100) {
                this.slowCount++
            } else if (avgT < 20) {
                this.fastCount++
            } else {
                this.normalCount++
            }

            this.totalTime += avgT.toLong()
            if (avgT > this.maxTime) {
                this.maxTime = avgT
            }
            pendingCounter.decrementAndGet()
        }
        // A periodic task that was not cancelled is recorded again after each run, so every period
        // counts as a submission and queues another frame-stats sample.
        if (!runnable.isPeriodic() || runnable.isCancelled()) {
            return
        }
        recordSubmission()
    }
}
