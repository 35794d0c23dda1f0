package logging;

import log.LogLevel;
import log.LogModule;
import log.Logger2;

/** Log lines of the config SDK, under its "ConfigLog >>> " tag. */
public final class LogUtils {

    private static final String TAG = "ConfigLog >>> ";

    private LogUtils() {
    }

    public static void log(String msg) {
        Logger2.log(LogModule.COMMON_LOG, TAG, msg, null, LogLevel.DEBUG);
    }

    public static void logError(String msg) {
        Logger2.log(LogModule.COMMON_LOG, TAG, msg, null, LogLevel.ERROR);
    }
}
