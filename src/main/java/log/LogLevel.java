/*
 * Severity levels ordered from 0 for Verbose to 4 for ERROR. The numbers from toLogLevel match
 * those Logger2.log passes to the printer.
 */
package log;

public enum LogLevel {
    Verbose,
    DEBUG,
    INFO,
    Warn,
    ERROR;

    public final int toLogLevel() {
        switch (this) {
            case Verbose:
                return 0;
            case DEBUG:
                return 1;
            case INFO:
                return 2;
            case Warn:
                return 3;
            case ERROR:
                return 4;
            default:
                return 1;
        }
    }
}
