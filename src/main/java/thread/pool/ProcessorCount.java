package thread.pool;

/**
 * 处理器数量相关配置。
 *
 *
 *
 * **存储内容**：
 * - [minimumPoolSize]：可用处理器数量与 4 的较大值
 */
public final class ProcessorCount {
    /**
     * 取可用处理器数量与 4 的较大值。
     */
    public static final int minimumPoolSize = Math.max(Runtime.getRuntime().availableProcessors(), 4);
}
