package report

/** One pool's queue-wait figures, as PoolMonitor.buildInfo reads them. */
data class MonitorReport(
    val poolLabel: String,
    val activeCount: Int,
    val sampleCount: Int,
    val slowCount: Int,
    val verySlowCount: Int,
    val waitingCount: Int,
    val oldestFrameMs: Int,
    val avgMs: Int,
    val maxMs: Int,
    val sampleRatio: Float,
    val slowRatio: Float,
    val verySlowRatio: Float,
    val minPoolSize: Int,
    val maxPoolSize: Int
)
