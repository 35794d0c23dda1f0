package task.cache

/** Execution figures of one task class in one pool, as TaskInfoCache saves them. */
class ThreadPoolTaskInfo(val taskClassName: String, val poolName: String) {
    /** Sum of the run times (ms). */
    var count = 0L
    var avgTime = 0
    var maxTime = 0
    var exeCount = 0
    /** Share of runs over the slow threshold. */
    var spanPercent = 0f

    override fun toString(): String =
        "ThreadPoolTaskInfo(taskClassName=$taskClassName, poolName=$poolName, count=$count, avgTime=$avgTime, " +
            "maxTime=$maxTime, exeCount=$exeCount, spanPercent=$spanPercent)"
}
