package logging;

import log.LogLevel;
import log.LogModule;
import log.Logger2;

/** Error lines of the crash SDK's reflection helpers, with the throwable that caused them. */
public final class DebugLogger {

    private static final String TAG = "SentryPlus";

    private DebugLogger() {
    }

    public static void logError(String msg, Throwable error) {
        Logger2.log(LogModule.COMMON_LOG, TAG, msg, error, LogLevel.ERROR);
    }
}
