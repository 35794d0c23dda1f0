/*
 * Holds one thread pool's sizing settings, with Gson names on each field so they can be read from
 * JSON: pool name, task-monitor settings, cold-start, normal and downgrade core sizes, maximum
 * pool size, queue capacity and keep-alive times. Each constructor follows the same steps. It
 * resets the defaults, leaves core fields at 0 for non-positive sizes and sets maxPoolSize to the
 * larger core size. It then floors keep-alive at 0 and raises any queue size of 10 or less to 10.
 * ThreadPoolPresets builds its shared configurations through these constructors.
 */
package thread.pool;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;

import threadlib.CollectionUtils;

/**
 * 单个线程池的可调参数集合。
 *
 *
 *
 * 该类用于统一描述线程池的容量、队列与保活时间，并在构造阶段完成参数校验。
 */
public final class ThreadPoolConfig {
    /**
     * 线程池名称。
     */
    @SerializedName("thread_pool_name")
    @NotNull private String threadPoolName = "default_threadpool_name";

    /**
     * 业务任务监控配置参数，用于评估任务执行情况。
     */
    @SerializedName("task_monitor_config")
    private TaskMonitorConfig taskMonitorConfig;

    /**
     * 冷启动核心线程数。
     * 冷启动：冷启动是指用户从完全关闭的状态下启动应用程序。
     */
    @SerializedName("cold_start_core_size")
    private int coldStartCoreSize;

    /**
     * 正常状态下的核心线程数，作为常态稳定运行配置。
     */
    @SerializedName("normal_core_size")
    private int normalCoreSize;

    /**
     * 降级模式下的核心线程数。
     */
    @SerializedName("thread_downgrade_core_size")
    private int downgradeCoreSize;

    /**
     * 最大线程数量。
     */
    @SerializedName("max_pool_size")
    private int maxPoolSize;

    /**
     * 最大任务队列数量。
     */
    @SerializedName("max_queue_size")
    private int queueSize = 128;

    /**
     * 核心线程空闲存活时间。
     * 线程空闲时间超过存活时间就会被销毁。
     */
    @SerializedName("keep_alive_time")
    private long keepAliveTime = 8;

    /**
     * 降级模式下的线程存活时间。
     */
    @SerializedName("thread_downgrade_keep_alive_time")
    private long downgradeKeepAliveTime = 8;

    /**
     * 降级模式下的最大线程数。
     */
    @SerializedName("thread_downgrade_max_pool_size")
    private int downgradeMaxPoolSize;

    @Override
    @NotNull
    public String toString() {
        return ("SingleThreadPoolConfig(threadPoolName='" + threadPoolName + "', coldStartCoreSize=" + coldStartCoreSize) + ", normalCoreSize=" + normalCoreSize + ", maxPoolSize=" + maxPoolSize + ", keepAliveTime=" + keepAliveTime + ", queueSize=" + queueSize;
    }

    /**
     * 便捷构造函数：按最大核心线程数推算核心线程数，队列 128，保活时间 8。
     */
    public ThreadPoolConfig(@NotNull String threadPoolName, int maxCoreThreadCount) {
        // Delegates with queue 128 and keep-alive 8. Core sizes are derived from the processor
        // count, and maxPoolSize follows the larger core size.
        this(maxCoreThreadCount, threadPoolName, 128, 8);
    }

    /**
     * 按最大核心线程数与处理器数推算核心线程数，并设置队列大小与保活时间。
     */
    public ThreadPoolConfig(int maxCoreThreadCount, @NotNull String threadPoolName, int queueSize, long keepAliveTime) {
        // The core-size fields are still 0 here, so this yields 0; the real value is assigned at
        // the end, once the core sizes are known.
        this.maxPoolSize = Math.max(this.coldStartCoreSize, this.normalCoreSize);
        // The defaults are reset first; the parameters overwrite keep-alive and queue size below.
        this.keepAliveTime = 8;
        this.queueSize = 128;
        this.downgradeKeepAliveTime = 8;
        WaterLevel waterLevel = WaterLevel.WATER_LEVEL_UNKNOWN;

        this.threadPoolName = threadPoolName;
        // A non-positive count throws IllegalArgumentException when CollectionUtils.debugEnabled
        // is set. Otherwise it becomes 0, which leaves every core size and maxPoolSize at 0.
        if (maxCoreThreadCount <= 0) {
            if (CollectionUtils.debugEnabled) {
                throw new IllegalArgumentException("maxCoreThreadCount must greater than 0");
            }
            maxCoreThreadCount = 0;
        } else {
            // 按处理器数推算；不超过上限时至少取上限的 3/4
            int minCoreCount = maxCoreThreadCount * 3 / 4;
            // minimumPoolSize is max(processors, 4). With a limit of 10, 4 processors give 4*10/8
            // = 5, which is raised to 7 (3/4 of 10), and 8 processors give 10. With 16 processors
            // the result is 20, which exceeds the limit, so 10 is kept.
            int cpuCoreCount = ProcessorCount.minimumPoolSize * maxCoreThreadCount / 8;
            if (cpuCoreCount <= maxCoreThreadCount) {
                if (cpuCoreCount < minCoreCount) {
                    maxCoreThreadCount = minCoreCount;
                } else {
                    maxCoreThreadCount = cpuCoreCount;
                }
            }
        }
        if (maxCoreThreadCount > 0) {
            this.coldStartCoreSize = maxCoreThreadCount;
        }
        // The normal core size copies the cold-start size, so this constructor always makes the
        // two equal.
        int coldStart = this.coldStartCoreSize;
        if (coldStart > 0) {
            this.normalCoreSize = coldStart;
        }
        this.maxPoolSize = Math.max(this.coldStartCoreSize, this.normalCoreSize);
        // A negative keep-alive is clamped to 0; a positive value is kept as given.
        long keepAlive = Math.max(keepAliveTime, 0L);
        this.keepAliveTime = (keepAlive > 0L) ? keepAlive : 0L;
        // Queue sizes of 10 or less become 10, so 0 or -5 give 10, while Integer.MAX_VALUE is
        // kept.
        int queue = Math.max(queueSize, 0);
        this.queueSize = (queue <= 10) ? 10 : queue;
    }

    /**
     * 指定冷启动、常态核心线程数与队列大小，保活时间 8。
     */
    public ThreadPoolConfig(@NotNull String threadPoolName, int coldStartCoreSize, int normalCoreSize, int queueSize) {
        // Keep-alive is fixed at 8, and maxPoolSize follows the larger core size once both are
        // set.
        this.maxPoolSize = Math.max(this.coldStartCoreSize, this.normalCoreSize);
        this.keepAliveTime = 8;
        this.queueSize = 128;
        this.downgradeKeepAliveTime = 8;
        WaterLevel waterLevel = WaterLevel.WATER_LEVEL_UNKNOWN;

        this.threadPoolName = threadPoolName;
        // A zero or negative size leaves the field at its default of 0 instead of storing the
        // argument.
        int coldStart = Math.max(coldStartCoreSize, 0);
        if (coldStart > 0) {
            this.coldStartCoreSize = coldStart;
        }
        int normal = Math.max(normalCoreSize, 0);
        if (normal > 0) {
            this.normalCoreSize = normal;
        }
        // maxPoolSize is now the larger of the two stored sizes, so 6 and 5 give 6.
        this.maxPoolSize = Math.max(this.coldStartCoreSize, this.normalCoreSize);
        long keepAlive = Math.max(8L, 0L);
        this.keepAliveTime = (keepAlive > 0L) ? keepAlive : 0L;
        int queue = Math.max(queueSize, 0);
        this.queueSize = (queue <= 10) ? 10 : queue;
    }

    /**
     * 完整构造函数：初始化线程池配置并进行参数验证。
     *
     * @param threadPoolName    线程池名称
     * @param keepAliveTime     核心线程空闲存活时间
     * @param coldStartCoreSize 冷启动核心线程数
     * @param normalCoreSize    正常状态核心线程数
     * @param maxPoolSize       最大线程数，不小于两种核心线程数
     * @param queueSize         最大任务队列数量，最小为 10
     */
    public ThreadPoolConfig(@NotNull String threadPoolName, long keepAliveTime, int coldStartCoreSize, int normalCoreSize, int maxPoolSize, int queueSize) {
        // As in the other constructors, this first assignment sees zero core sizes and is replaced
        // below.
        this.maxPoolSize = Math.max(this.coldStartCoreSize, this.normalCoreSize);
        this.keepAliveTime = 8;
        this.queueSize = 128;
        this.downgradeKeepAliveTime = 8;
        WaterLevel waterLevel = WaterLevel.WATER_LEVEL_UNKNOWN;

        this.threadPoolName = threadPoolName;
        // Zero or negative core-size arguments leave their fields at 0.
        int coldStart = Math.max(coldStartCoreSize, 0);
        if (coldStart > 0) { // 防御性校验
            this.coldStartCoreSize = coldStart;
        }
        int normal = Math.max(normalCoreSize, 0);
        if (normal > 0) {
            this.normalCoreSize = normal;
        }
        this.maxPoolSize = Math.max(this.coldStartCoreSize, this.normalCoreSize);
        // A positive maxPoolSize argument makes it the largest of that
        // argument and both raw core sizes, so 10, 10 and 11 give 11.
        if (maxPoolSize > 0) {
            // An argument smaller than a core size cannot shrink the pool: 10, 10 and 5 still give
            // 10.
            int maxSize = Math.max(Math.max(coldStartCoreSize, normalCoreSize), maxPoolSize);
            if (maxSize > 0) {
                this.maxPoolSize = maxSize;
            }
        }
        // For the keep-alive argument, negatives become 0, so -3 gives 0 and 5 stays 5.
        long keepAlive = Math.max(keepAliveTime, 0L);
        this.keepAliveTime = (keepAlive > 0L) ? keepAlive : 0L;
        int queue = Math.max(queueSize, 0);
        this.queueSize = (queue <= 10) ? 10 : queue;
    }

    public int getColdStartCoreSize() {
        return coldStartCoreSize;
    }

    public long getKeepAliveTime() {
        return keepAliveTime;
    }

    public int getMaxPoolSize() {
        return maxPoolSize;
    }

    public int getQueueSize() {
        return queueSize;
    }
}
