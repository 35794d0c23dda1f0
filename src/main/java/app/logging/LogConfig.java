package app.logging;

import org.jetbrains.annotations.NotNull;

import app.level.LogLevel;

/**
 * 日志级别默认值。
 */
public final class LogConfig {
    /**
     * 默认级别 NONE。
     */
    @NotNull public static final LogLevel DEFAULT_LEVEL = LogLevel.NONE;
}
