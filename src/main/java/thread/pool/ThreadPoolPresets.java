/*
 * Shared ThreadPoolConfig instances, created once when the class initializes. Presets given a name
 * and one count use the processor-scaled constructor. On a 4-processor device, shortIoPool's 10
 * becomes 4*10/8 = 5, which is raised to 7, with queue 128 and keep-alive 8. Presets given two
 * core sizes and a queue store those values directly, with maxPoolSize taking the larger, so
 * frescoIoPool gets 6. On the same device, scheduledPool's limit of 4 becomes 3, and its
 * Integer.MAX_VALUE queue is kept as given.
 */
package thread.pool;

import org.jetbrains.annotations.NotNull;

/**
 * 常用线程池配置预设集合。
 */
public final class ThreadPoolPresets {
    /**
     * 计算密集型线程池配置。
     */
    @NotNull public static final ThreadPoolConfig computePool = new ThreadPoolConfig("compute", 2, 2, 128);

    /**
     * 短时 IO 线程池配置。
     */
    @NotNull public static final ThreadPoolConfig shortIoPool = new ThreadPoolConfig("shortIO", 10);

    /**
     * 长时 IO 线程池配置。
     */
    @NotNull public static final ThreadPoolConfig longIoPool = new ThreadPoolConfig("longIO", 10);

    /**
     * 后台线程池配置。
     */
    @NotNull public static final ThreadPoolConfig bgPool = new ThreadPoolConfig("bg", 3);

    /**
     * 立即执行线程池配置。
     */
    @NotNull public static final ThreadPoolConfig immediatePool = new ThreadPoolConfig("immediate", 10);

    /**
     * 串行线程池配置，核心线程均为 1，队列 256。
     */
    @NotNull public static final ThreadPoolConfig serialPool = new ThreadPoolConfig("serial", 1, 1, 256);

    /**
     * 网络请求线程池配置，核心线程 15，队列 128。
     */
    @NotNull public static final ThreadPoolConfig networkPool = new ThreadPoolConfig("network", 15, 15, 128);

    /**
     * fresco图库通道.
     */
    @NotNull public static final ThreadPoolConfig frescoIoPool = new ThreadPoolConfig("fresco_io", 6, 5, 128);

    /**
     * skynet 线程池配置.
     */
    @NotNull public static final ThreadPoolConfig skynetPool = new ThreadPoolConfig("skynet", 12, 12, 128);

    /**
     * skynet 核心线程池配置.
     */
    @NotNull public static final ThreadPoolConfig skynetCorePool = new ThreadPoolConfig("skynet_core", 6, 6, 128);

    /**
     * skynet s0 线程池配置.
     */
    @NotNull public static final ThreadPoolConfig skynetS0Pool = new ThreadPoolConfig("skynet_s0", 2, 2, 128);

    /**
     * 定时任务线程池配置，队列不设上限。
     */
    @NotNull public static final ThreadPoolConfig scheduledPool = new ThreadPoolConfig(4, "scheduled", Integer.MAX_VALUE, 8);

    static {
        new ThreadPoolConfig("dina_screen", 5L, 10, 10, 11, 10);
    }
}
