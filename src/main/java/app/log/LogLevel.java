package app.log;

/**
 * Enumeration of logging levels indicating the severity of a log message.
 */
public enum LogLevel {
    /**
     * flush tests WARN and ERROR by identity, so reordering constants changes nothing logged.
     */
    DEBUG,
    INFO,
    WARN,
    ERROR
}
