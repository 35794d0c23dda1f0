/*
 * Collects per-pool, per-task execution statistics in memory and writes them as JSON to files
 * resolved through CommonPathUtil. threadPoolTaskStats, keyed by pool name and then task class
 * name, is read by getPoolInfoSnapshot, which turns each StatMaxSizeList into a
 * ThreadPoolTaskInfo. saveTaskInfo is the write path: after an uptime check it prunes pools with
 * no tasks, stores executor stats for the remaining pools through saveThreadPoolApmInfo, writes
 * the snapshot to allTaskInfoMap.txt and records the save time in preferences.
 */
package task.cache

import app.apm.ApmInfo
import app.fresco.ApmManager
import app.threads.LightThreadPoolExecutor
import app.threads.MonitoredScheduledExecutor
import app.threads2.GsonHolder
import app.threads2.PoolMonitor
import app.util.collections.ConcurrentSet
import app.util.collections.StatMaxSizeList
import com.google.gson.reflect.TypeToken
import com.lorvodex.utils.core.FileIOUtils
import threadlib.CollectionUtils
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import util.StringUtils
import storage.CommonPathUtil

/** 线程池任务执行信息缓存与持久化。 */
object TaskInfoCache {
    /**
     * Each path is resolved on the first read of .value, and the File wrappers below read these
     * lazies in turn.
     */
    public val allTaskInfoMapPath = lazy {
        CommonPathUtil.getFilePath("allTaskInfoMap.txt")
    }

    public val topTaskInfoMapPath = lazy {
        CommonPathUtil.getFilePath("topTaskInfoMap.txt")
    }

    public val currentProcessTaskCreateStackMapPath = lazy {
        CommonPathUtil.getFilePath("currentProcessTaskCreateStackMap.txt")
    }

    public val previousTaskCreateStackMapPath = lazy {
        CommonPathUtil.getFilePath("previousTaskCreateStackMap.txt")
    }

    public val needRecordCreateStackTaskMapPath = lazy {
        CommonPathUtil.getFilePath("needRecordCreateStackTaskMap.txt")
    }

    public val threadPoolApmInfoPath = lazy {
        CommonPathUtil.getFilePath("threadPoolApmInfo.txt")
    }

    public val allTaskInfoMapFile = lazy {
        File(allTaskInfoMapPath.value)
    }

    private val topTaskInfoMapFile = lazy {
        File(topTaskInfoMapPath.value)
    }

    private val currentProcessTaskCreateStackMapFile = lazy {
        File(currentProcessTaskCreateStackMapPath.value)
    }

    private val previousTaskCreateStackMapFile = lazy {
        File(previousTaskCreateStackMapPath.value)
    }

    private val needRecordCreateStackTaskMapFile = lazy {
        File(needRecordCreateStackTaskMapPath.value)
    }

    public val threadPoolApmInfoFile = lazy {
        File(threadPoolApmInfoPath.value)
    }

    /**
     * Evaluated once on first read: true when at least 50 s (debug) or 24 h have passed since the
     * stored save timestamp, and true on first run because a missing key reads as 0; later saves
     * do not change the cached result.
     */
    private val saveIntervalElapsedChecker = lazy {
        System.currentTimeMillis() - StringUtils.preferences.getLong("key_last_save_task_exe_info_timestamp", 0L) >= (
            if (CollectionUtils.debugEnabled) 50_000L else 86_400_000L
            )
    }

    /**
     * Only the outer map is concurrent; each inner per-task HashMap is a plain map.
     */
    val threadPoolTaskStats = ConcurrentHashMap<String, HashMap<String, StatMaxSizeList<Int>>>()
    val taskCreateStacks = ConcurrentHashMap<String, ConcurrentHashMap<String, String>>()
    private val topTaskInfoMap = LinkedHashMap<String, LinkedHashSet<ThreadPoolTaskInfo>>()
    val needRecordCreateStackTaskMap = ConcurrentHashMap<String, ConcurrentHashMap<String, String>>()
    var taskStatsMap: ConcurrentHashMap<String, ConcurrentSet<String>> = ConcurrentHashMap()
    val threadPoolNames = hashSetOf("shortIO", "immediate", "newThread")

    /**
     * Limits are keyed by pool name with a "default" entry; longIO gets higher span and queue-full
     * limits and a higher span percentage.
     */
    private val longSpanThresholds: HashMap<String, Int> = hashMapOf(
        "default" to 5000,
        "longIO" to 10000
    )
    private val longFullThresholds: HashMap<String, Int> = hashMapOf(
        "default" to 100,
        "longIO" to 1000
    )
    private val threadQueueGrowthThresholds: HashMap<String, Int> = hashMapOf(
        "default" to 5,
        "longIO" to 5
    )
    private val spanPercentThresholds: HashMap<String, Float> = hashMapOf(
        "default" to 0.01f,
        "longIO" to 0.03f
    )

    /**
     * Synchronized on the object, so concurrent snapshot calls do not interleave; a new map is
     * built on each call.
     */
    @Synchronized
    public fun getPoolInfoSnapshot(): LinkedHashMap<String, ArrayList<ThreadPoolTaskInfo>> {
        val pools = LinkedHashMap<String, ArrayList<ThreadPoolTaskInfo>>()
        threadPoolTaskStats.forEach { (poolName, taskStats) ->
            val tasks = ArrayList<ThreadPoolTaskInfo>()
            // The pool entry is added before its tasks are filled, so a pool with no task stats
            // still appears with an empty list.
            pools[poolName] = tasks
            taskStats.forEach { (taskClassName, stats) ->
                val info = ThreadPoolTaskInfo(taskClassName, poolName)
                stats?.let {
                    val size = it.mSum
                    info.count = size
                    val avg = it.size
                    // The sum is divided by the number of retained samples: mSum 900 over size 3
                    // gives 300, and an empty list gives 0 instead of dividing by zero.
                    info.avgTime = if (avg == 0) 0 else (it.mSum / avg).toInt()
                    info.maxTime = it.mMaxValue
                    info.exeCount = it.mTotalCount
                    // The ratio of samples above the list's own threshold, narrowed to Float.
                    info.spanPercent = it.greaterThanThresholdRatio().toFloat()
                }
                tasks.add(info)
            }
        }
        return pools
    }

    public fun logPoolInfo() {
        getPoolInfoSnapshot().forEach { (threadPoolName, entries) ->
            // 仅拼接日志文本，不做输出
            StringBuilder("threadPoolName = ").append(threadPoolName)
            entries.forEach { info ->
                StringBuilder("     ").append(info)
            }
        }
    }

    public fun saveTaskInfo() {
        // Returns early until uptime reaches the configured minimum (zero in debug builds) or when
        // no pool has been recorded.
        if (PoolMonitor.getUptimeSeconds() < (if (CollectionUtils.debugEnabled) 0 else ApmManager.config.taskMonitorConfig.minAppUseTimeInSecForTaskMonitor) || threadPoolTaskStats.isEmpty()) {
            return
        }

        val removableThreadPools = LinkedHashSet<String>()
        val reportPools = LinkedHashSet<String>()
        threadPoolTaskStats.forEach { (threadPoolName, stats) ->
            if (stats.isEmpty()) {
                removableThreadPools.add(threadPoolName)
            } else {
                reportPools.add(threadPoolName)
            }
        }
        // If every pool is empty, this returns before the pruning below, so the empty entries stay
        // until a later call finds a non-empty pool.
        if (reportPools.isEmpty()) {
            return
        }

        removableThreadPools.forEach(threadPoolTaskStats::remove)
        saveThreadPoolApmInfo(reportPools)
        // The snapshot is rebuilt after pruning, so removed pools are absent from the file; the
        // type token keeps the generic map and list types for Gson.
        FileIOUtils.writeFileFromString(allTaskInfoMapFile.value, GsonHolder.getGson().toJson(getPoolInfoSnapshot(), PoolInfoTypeToken().getType()))
        // The timestamp is stored only after both files have been written, and apply() commits it
        // asynchronously.
        StringUtils.preferences.edit().putLong("key_last_save_task_exe_info_timestamp", System.currentTimeMillis()).apply()
        if (CollectionUtils.debugEnabled) {
            logPoolInfo()
        }
    }

    /**
     * Pools that are not found, or that have another executor type, are left out. The file is
     * overwritten on each call, even with an empty map.
     */
    private fun saveThreadPoolApmInfo(threadPoolNames: Set<String>) {
        val threadPoolApmInfoMap = HashMap<String, ApmInfo>()
        threadPoolNames.forEach { threadPoolName ->
            val pool = PoolMonitor.findPool(threadPoolName)
            val apmInfo = when (pool) {
                is LightThreadPoolExecutor<*> -> PoolMonitor.buildManagedStats(pool)
                is MonitoredScheduledExecutor -> PoolMonitor.buildStats(pool)
                else -> null
            }
            if (apmInfo != null) {
                threadPoolApmInfoMap[threadPoolName] = apmInfo
            }
        }
        FileIOUtils.writeFileFromString(
            threadPoolApmInfoFile.value,
            GsonHolder.getGson().toJson(threadPoolApmInfoMap, TaskStatsTypeToken().getType())
        )
    }

    /**
     * Subclassing TypeToken keeps the full generic type at runtime, so Gson sees the nested
     * ApmInfo and ThreadPoolTaskInfo value types.
     */
    private class TaskStatsTypeToken : TypeToken<HashMap<String, ApmInfo>>()
    private class PoolInfoTypeToken : TypeToken<LinkedHashMap<String, ArrayList<ThreadPoolTaskInfo>>>()

}
