/*
 * Static logging front end. The convenience methods fix the module, usually APP_LOG, and a level,
 * and all of them funnel into log. log builds the message and hands it to
 * XyLog.LogPrinter.printLog with a numeric level. Only the module's business type string reaches
 * the printer, not the module itself.
 */
package log;

import android.util.Log;

import com.lorvodex.xhs.xylog.XyLog;

public final class Logger2 {

    public static final void debug(String subTag, String msg) {
        log(LogModule.APP_LOG, subTag, msg, null, LogLevel.DEBUG);
    }

    public static final void debugThrowable(String subTag, String msg, Throwable tr) {
        log(LogModule.APP_LOG, subTag, msg, tr, LogLevel.DEBUG);
    }

    public static final void error(String subTag, String msg) {
        log(LogModule.APP_LOG, subTag, msg, null, LogLevel.ERROR);
    }

    public static final void errorThrowable(String subTag, String msg, Throwable tr) {
        log(LogModule.APP_LOG, subTag, msg, tr, LogLevel.ERROR);
    }

    /**
     * Passes an empty message, so the output is a newline followed by the stack trace.
     */
    public static final void errorOnlyThrowable(String subTag, Throwable tr) {
        log(LogModule.APP_LOG, subTag, "", tr, LogLevel.ERROR);
    }

    public static final void errorWithModule(LogModule module, String subTag, String msg) {
        log(module, subTag, msg, null, LogLevel.ERROR);
    }

    public static final void info(String subTag, String msg) {
        log(LogModule.APP_LOG, subTag, msg, null, LogLevel.INFO);
    }

    public static final void warn(String subTag, String msg) {
        log(LogModule.APP_LOG, subTag, msg, null, LogLevel.Warn);
    }

    public static final void warnThrowable(String subTag, String msg, Throwable tr) {
        log(LogModule.APP_LOG, subTag, msg, tr, LogLevel.Warn);
    }

    public static final void log(LogModule module, String subTag, String info, Throwable throwable, LogLevel level) {
        // A null message is treated as empty, so concat below cannot fail.
        if (info == null) {
            info = "";
        }
        if (throwable != null) {
            // With a throwable, the text becomes the message, then a newline, then the stack
            // trace.
            info = new StringBuilder(info.concat("\n")).append(Log.getStackTraceString(throwable)).toString();
        }
        // Only an empty message with no throwable is dropped, e.g. debug(tag, ""). With a
        // throwable, the added newline keeps the text non-empty.
        if (info.isEmpty()) {
            return;
        }
        // A null level throws NullPointerException here. The numbers passed match
        // LogLevel.toLogLevel.
        switch (level) {
            case Verbose:
                XyLog.LogPrinter.printLog(0, module.getBusinessType(), subTag, info);
                break;
            case DEBUG:
                XyLog.LogPrinter.printLog(1, module.getBusinessType(), subTag, info);
                break;
            case INFO:
                XyLog.LogPrinter.printLog(2, module.getBusinessType(), subTag, info);
                break;
            case Warn:
                XyLog.LogPrinter.printLog(3, module.getBusinessType(), subTag, info);
                break;
            case ERROR:
                XyLog.LogPrinter.printLog(4, module.getBusinessType(), subTag, info);
                break;
            default:
                XyLog.LogPrinter.printLog(1, module.getBusinessType(), subTag, info);
                break;
        }
    }
}
