/*
 * Collects monitoring data for registered thread pools by reading sizes, counters and timings from
 * a MonitoredScheduledExecutor or a LightThreadPoolExecutor and packing them into PoolStats,
 * ApmInfo or MonitorReport objects. For scheduled pools, several values come from
 * FrameStatsTask.statsByKey, looked up by the pool's name, so a pool with no entry there reports
 * zeros for those fields. getAllSnapshots and snapshotPools each walk a pair of ThreadPoolRegistry
 * lists, managed pools first and then scheduled ones, and hand each pool to the matching builder.
 * Averages and ratios computed here fall back to zero when their divisor counter is zero.
 */
package app.threads2

import android.os.SystemClock
import app.apm.ApmInfo
import app.device.MediaHelper
import app.fresco.ApmManager
import app.jank.FrameStatsTask
import app.jank.JankStats
import app.lifecycle.AppForegroundTracker
import report.MonitorReport
import app.threads.LightThreadPoolExecutor
import app.threads.MonitoredScheduledExecutor
import app.threads.PoolStats
import app.threads.ThreadPool
import app.threads.ThreadPoolRegistry
import thread.pool.ThreadPoolConfig
import thread.pool.ThreadPoolPresets
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * 线程池监控工具
 */
object PoolMonitor {

    /**
     * Single-thread scheduler created on first access; the three-second keep-alive combined with
     * core-thread timeout lets its one thread end when idle instead of staying alive for the whole
     * process.
     */
    private val clock by lazy {
        (Executors.newScheduledThreadPool(1) as ScheduledThreadPoolExecutor).apply {
            setKeepAliveTime(3L, TimeUnit.SECONDS)
            allowCoreThreadTimeOut(true)
        }
    }

    private val m_fields: ConcurrentHashMap<String, JankStats> = ConcurrentHashMap<String, JankStats>()

    private val presetConfig: ThreadPoolConfig = ThreadPoolPresets.computePool

    @JvmField
    val ioPoolNames: Set<String> = setOf("network", "fresco_io", "connection", "skynet")

    private val filteredLabels = setOf("connection", "skynet", "fresco_io", "newThread", "ip_dial", "socket_conn")

    @JvmStatic
    fun getUptimeSeconds(): Long {
        // Accumulated lifetime plus the time since the last foreground start, all in milliseconds,
        // then integer-divided by 1000. For example, 60_000 + 5_500 - 2_000 = 63_500 ms gives 63.
        // uptimeMillis does not advance in deep sleep, so sleep time is not counted.
        return (AppForegroundTracker.totalAppLifetime +
                SystemClock.uptimeMillis() - AppForegroundTracker.lastForegroundStartTime) / 1000L
    }

    /** 构建池监控快照 */
    fun buildSnapshot(pool: MonitoredScheduledExecutor, mLabel: String): PoolStats {
        val q = pool.queue
        // A null queue gives -1, which keeps a missing queue distinct from an empty one that
        // reports 0.
        val queueSize = q?.size ?: -1
        val label = mLabel.substring(0)
        val coreSize = pool.corePoolSize
        val maxSize = pool.corePoolSize
        val poolSize = pool.poolSize
        val largestPoolSize = pool.largestPoolSize
        val keepAlive = pool.getKeepAliveTime(TimeUnit.SECONDS)
        val priority = pool.priority
        synchronized(pool) {}
        val statsByKey = FrameStatsTask.statsByKey
        // jankCount and frozenFrames come from the frame stats entry keyed by the pool's name;
        // with no entry, both default to 0.
        val jankCount = statsByKey[pool.getName()]?.maxFrameMillis ?: 0
        val utilization = pool.utilization
        val runningCount = pool.activeCounter.get()
        val maxQueueSize = pool.maxQueueSize
        val frozenFrames = statsByKey[pool.getName()]?.mediumJankCount?.get() ?: 0
        val maxThreads = pool.maxThreads
        synchronized(pool) {}
        val maxCostMs = pool.maxTime
        val completedCount = pool.completedCounter.get()
        val peakWaitingCount = pool.maxQueueSize
        val pendingCount = pool.pendingCounter.get()
        val slowCount = pool.slowCount
        val normalCount = pool.normalCount
        val fastCount = pool.fastCount
        val loadFactor = pool.loadFactor
        // Arguments are positional and must follow the PoolStats constructor order. The thirteenth
        // slot is a fixed 0 here, where buildManagedSnapshot passes rejectedCount.
        return PoolStats(
            label, coreSize, maxSize, poolSize, largestPoolSize, keepAlive, priority, jankCount,
            utilization, runningCount, maxQueueSize, frozenFrames, 0, maxThreads, maxCostMs, queueSize,
            completedCount, peakWaitingCount, pendingCount, slowCount, normalCount, fastCount, loadFactor
        )
    }

    /** 构建 LightThreadPoolExecutor 监控快照 */
    fun buildManagedSnapshot(
        pool: LightThreadPoolExecutor<*>, mLabel: String
    ): PoolStats {
        val q = pool.queue
        val queueSize = q?.size ?: -1
        // Core and maximum sizes are clamped to 999, so a very large configured maximum such as
        // Int.MAX_VALUE is reported as 999.
        val coreSize = if (pool.corePoolSize > 999) 999 else pool.corePoolSize
        val maxSize = if (pool.maximumPoolSize > 999) 999 else pool.maximumPoolSize
        val poolSize = pool.poolSize
        val largestPoolSize = pool.largestPoolSize
        val keepAlive = pool.getKeepAliveTime(TimeUnit.SECONDS)
        val priority = pool.priority
        synchronized(pool) {}
        val maxSampleMs = pool.maxSampleMs
        val slowRatio = pool.slowRatio
        val runningCount = pool.runningCount
        val waitingCount = pool.queueSize
        val slowCount = pool.slowCount
        val rejectedCount = pool.rejectedCount
        val maxThreads = pool.maxThreads
        val maxCostMs = pool.maxCostMs
        val completedCount = pool.completedCount
        val peakWaitingCount = pool.peakWaitingCount
        val pendingCount = pool.pendingCount.get()
        val longTaskCount = pool.longTaskCount
        val midTaskCount = pool.midTaskCount
        val shortTaskCount = pool.shortTaskCount
        val loadFactor = pool.loadFactor
        return PoolStats(
            mLabel, coreSize, maxSize, poolSize, largestPoolSize, keepAlive, priority, maxSampleMs,
            slowRatio, runningCount, waitingCount, slowCount, rejectedCount, maxThreads, maxCostMs, queueSize,
            completedCount, peakWaitingCount, pendingCount, longTaskCount, midTaskCount, shortTaskCount, loadFactor
        )
    }

    /** 获取所有池的监控快照 */
    @JvmStatic
    fun getAllSnapshots(): ArrayList<PoolStats> {
        val result = ArrayList<PoolStats>()
        // Any throwable stops the walk, but the snapshots added before it are kept and returned,
        // so callers may get a partial list.
        try {
            for (pool in ThreadPoolRegistry.customDefaultThreadPools) {
                val label = pool.poolName
                result.add(buildManagedSnapshot(pool, label))
            }
            for (pool in ThreadPoolRegistry.customScheduledThreadPools) {
                val label = pool.getName()
                result.add(buildSnapshot(pool, label))
            }
        } catch (t: Throwable) {
            MediaHelper.logThrowable(t)
        }
        return result
    }

    @JvmStatic
    fun findPool(s: String): ThreadPool? {
        ThreadPoolRegistry.ALL_POOL_NAMES
        // Gives null when no pool is registered under that exact name.
        return ThreadPoolRegistry.NAME_TO_POOL[s]
    }

    @JvmStatic
    fun buildStats(pool: MonitoredScheduledExecutor): ApmInfo {
        val info = ApmInfo()
        info.appName = ApmManager.appName
        info.poolName = pool.getName()
        info.coreSize = pool.corePoolSize
        info.maxSize = if (pool.maximumPoolSize <= 999) {
            pool.maximumPoolSize
        } else 999

        info.largestPoolSize = pool.largestPoolSize
        info.priority = pool.priority

        val statsByKey = FrameStatsTask.statsByKey
        // 平均每帧耗时（纳秒换算为毫秒）
        info.avgCostMs = statsByKey[pool.getName()]?.run {
            val total = frameCount.get()
            if (total == 0) {
                0
            } else {
                (totalJankNanos / (total * 1_000_000L)).toInt()
            }
        } ?: 0
        info.maxMs = statsByKey[pool.getName()]?.maxFrameMillis ?: 0
        // Percentage of frames counted as jank, passed through ThreadDebugUtils.roundToOneDecimal.
        // For example, 7 of 40 frames gives 17.5 before rounding. No entry or zero frames gives
        // 0f.
        info.sampleRatio = synchronized(pool) {
            statsByKey[pool.getName()]?.run {
                val total = frameCount.get()
                if (total == 0) 0f
                else ThreadDebugUtils.roundToOneDecimal(totalJankCount.get() * 100f / total)
            } ?: 0f
        }
        info.slowRatio = pool.utilization
        // Same percentage calculation, using largeJankCount in place of totalJankCount.
        info.verySlowRatio = synchronized(pool) {
            statsByKey[pool.getName()]?.run {
                val total = frameCount.get()
                if (total == 0) 0f
                else ThreadDebugUtils.roundToOneDecimal(largeJankCount.get() * 100f / total)
            } ?: 0f
        }
        info.runningCount = pool.pendingCounter.get()
        info.overlongCount = pool.overlongCount
        info.queueSize = pool.maxQueueSize
        info.sampleCount = statsByKey[pool.getName()]?.totalJankCount?.get()
            ?: 0
        info.slowCount = statsByKey[pool.getName()]?.mediumJankCount?.get()
            ?: 0
        info.verySlowCount = pool.keepAlive
        // Scheduled pools report no rejections here; only managed pools supply a rejectedCount.
        info.rejectedCount = 0
        info.maxThreads = pool.maxThreads
        info.maxCostMs = pool.maxTime
        info.longTaskCount = pool.slowCount
        info.midTaskCount = pool.normalCount
        info.shortTaskCount = pool.fastCount
        pool.loadFactor
        info.queueLength = pool.queue.size

        return info
    }

    @JvmStatic
    fun buildManagedStats(pool: LightThreadPoolExecutor<*>): ApmInfo {
        val info = ApmInfo()
        info.appName = ApmManager.appName
        info.poolName = pool.poolName
        // Clamping matches buildManagedSnapshot, so sizes agree between PoolStats and ApmInfo for
        // the same managed pool.
        info.coreSize = if (pool.corePoolSize > 999) {
            999
        } else pool.corePoolSize
        info.maxSize = if (pool.maximumPoolSize <= 999) {
            pool.maximumPoolSize
        } else 999

        info.largestPoolSize = pool.largestPoolSize
        info.priority = pool.priority

        // Mean sample time per submitted task, read inside synchronized(pool). Integer division
        // truncates, so 250 ms over 3 submissions gives 83, and zero submissions give 0.
        info.avgCostMs = synchronized(pool) {
            val submitted = pool.submittedCount.get()
            if (submitted == 0) 0 else (pool.totalSampleMs / submitted).toInt()
        }
        // Ratios and counts below are copied from the pool as it reports them; no rounding or zero
        // handling is applied here.
        info.maxMs = pool.maxSampleMs
        info.sampleRatio = pool.sampleRatio
        info.slowRatio = pool.slowRatio
        info.verySlowRatio = pool.verySlowRatio
        info.runningCount = pool.runningCount
        info.overlongCount = pool.nonDebugCount
        info.queueSize = pool.queueSize
        info.sampleCount = pool.sampleCount
        info.slowCount = pool.slowCount
        info.verySlowCount = pool.verySlowCount
        info.rejectedCount = pool.rejectedCount
        info.maxThreads = pool.maxThreads
        info.maxCostMs = pool.maxCostMs
        info.longTaskCount = pool.longTaskCount
        info.midTaskCount = pool.midTaskCount
        info.shortTaskCount = pool.shortTaskCount
        pool.loadFactor
        info.queueLength = pool.queueSize2

        return info
    }

    @JvmStatic
    fun buildInfo(pool: LightThreadPoolExecutor<*>): MonitorReport {
        val label = pool.poolName
        val runningCount = pool.runningCount
        val sampleCount = pool.sampleCount
        val slowCount = pool.slowCount
        val verySlowCount = pool.verySlowCount
        val waitingCount = pool.queueSize
        val priority = pool.priority
        // Uses the same per-submission average as buildManagedStats, so both outputs show the same
        // avgMs for a given pool state.
        val avgMs = synchronized(pool) {
            val submitted = pool.submittedCount.get()
            if (submitted == 0) 0 else (pool.totalSampleMs / submitted).toInt()
        }
        val maxSampleMs = pool.maxSampleMs
        val sampleRatio = pool.sampleRatio
        val slowRatio = pool.slowRatio
        val verySlowRatio = pool.verySlowRatio
        val minPoolSize = pool.corePoolSize
        val maxPoolSize = pool.largestPoolSize

        val report = MonitorReport(
            poolLabel = label,
            activeCount = runningCount,
            sampleCount = sampleCount,
            slowCount = slowCount,
            verySlowCount = verySlowCount,
            waitingCount = waitingCount,
            oldestFrameMs = priority,
            avgMs = avgMs,
            maxMs = maxSampleMs,
            sampleRatio = sampleRatio,
            slowRatio = slowRatio,
            verySlowRatio = verySlowRatio,
            minPoolSize = minPoolSize,
            maxPoolSize = maxPoolSize
        )
        return report
    }

    /** 遍历所有池并读取线程数 */
    @JvmStatic
    fun refreshPoolSizes() {
        for (pool in ThreadPoolRegistry.NAME_TO_POOL.values) {
            pool.poolSize
        }
    }

    @Synchronized
    fun snapshotPools(): ArrayList<PoolStats> {
        val list = ArrayList<PoolStats>()
        try {
            // Managed pools go first, then scheduled pools, so list order matches getAllSnapshots
            // even though the source lists differ.
            for (pool in ThreadPoolRegistry.defaultThreadPools) {
                val label = pool.poolName
                list.add(buildManagedSnapshot(pool, label))
            }
            for (pool in ThreadPoolRegistry.scheduledThreadPools) {
                val label = pool.getName()
                list.add(buildSnapshot(pool, label))
            }
        } catch (e: Exception) {
            MediaHelper.logThrowable(e)
        }
        return list
    }

}
