/*
 * Five capacity levels, declared in order from UNKNOWN through COMPLETE.
 */
package thread.pool;

/**
 * 线程池容量水位。
 */
public enum WaterLevel {
    WATER_LEVEL_UNKNOWN,
    WATER_LEVEL_NORMAL,
    WATER_LEVEL_WARNING,
    WATER_LEVEL_CRITICAL,
    WATER_LEVEL_COMPLETE;
}
