package app.apm

/** One pool's monitoring figures, as PoolMonitor builds them for reports and the saved APM file. */
class ApmInfo {
    var appName: String = ""
    var poolName: String = ""
    var coreSize = 0
    var maxSize = 0
    var largestPoolSize = 0
    var priority = 0
    var avgCostMs = 0
    var maxMs = 0
    var sampleRatio = 0f
    var slowRatio = 0f
    var verySlowRatio = 0f
    var runningCount = 0
    var overlongCount = 0
    var queueSize = 0
    var sampleCount = 0
    var slowCount = 0
    var verySlowCount = 0
    var rejectedCount = 0
    var maxThreads = 0
    var maxCostMs = 0
    var longTaskCount = 0
    var midTaskCount = 0
    var shortTaskCount = 0
    var queueLength = 0

    override fun toString(): String =
        "ApmInfo(appName=$appName, poolName=$poolName, coreSize=$coreSize, maxSize=$maxSize, " +
            "largestPoolSize=$largestPoolSize, priority=$priority, avgCostMs=$avgCostMs, maxMs=$maxMs, " +
            "sampleRatio=$sampleRatio, slowRatio=$slowRatio, verySlowRatio=$verySlowRatio, " +
            "runningCount=$runningCount, overlongCount=$overlongCount, queueSize=$queueSize, " +
            "sampleCount=$sampleCount, slowCount=$slowCount, verySlowCount=$verySlowCount, " +
            "rejectedCount=$rejectedCount, maxThreads=$maxThreads, maxCostMs=$maxCostMs, " +
            "longTaskCount=$longTaskCount, midTaskCount=$midTaskCount, shortTaskCount=$shortTaskCount, " +
            "queueLength=$queueLength)"
}
