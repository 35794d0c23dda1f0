/*
 * Fixes the log level at NONE. Ordinals rise from NONE (0) to DEBUG (4), so ordinal comparisons
 * order the levels.
 */
package app.json.tokens;

public final class PredyLog {

    public static final LogLevel level = LogLevel.PREDY_LOG_NONE;

    public enum LogLevel {
        PREDY_LOG_NONE,
        PREDY_LOG_ERROR,
        PREDY_LOG_WARN,
        PREDY_LOG_INFO,
        PREDY_LOG_DEBUG
    }
}
