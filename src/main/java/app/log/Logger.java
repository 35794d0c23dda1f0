package app.log;

import app.ascii.sticker.EditorHelpers;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import kotlin.Lazy;

public final class Logger {
    /**
     * All calls write into the one shared record; a null message leaves the previous entry's
     * message in place, while level, prefix and throwable are overwritten each time.
     */
    public static final void logSpi(LogLevel level, String message, Throwable throwable) {
        Instance.getInstance().record.level = level;
        Instance.getInstance().record.prefix = "SPI";
        if (message != null) {
            Instance.getInstance().record.message = message;
        }
        Instance.getInstance().record.throwable = throwable;
        Instance.getInstance().record.flush();
    }

    public static final Lazy<Logger> lazyInstance = kotlin.LazyKt.lazy(LoggerInstanceFactory.INSTANCE);

    public static final class Instance {
        public static Logger getInstance() {
            return (Logger) lazyInstance.getValue();
        }
    }

    public static final Logger instance = Instance.getInstance();

    public final LogRecord record = new LogRecord();
    public final Handler handler = new Handler(Looper.getMainLooper());


    /**
     * A record representing a single log entry with customizable attributes.
     *
     * @property level The log level indicating severity. Defaults to [LogLevel.DEBUG].
     * @property defaultTag The tag associated with the log, "XCOMPONENT".
     * @property prefix An optional prefix put in brackets before the message.
     * @property message The main log message.
     * @property throwable An optional Throwable associated with the log entry.
     */
    public final class LogRecord extends LogBase {
        public LogLevel level = LogLevel.DEBUG;
        public final String defaultTag = "XCOMPONENT";
        public String prefix;
        public String message;
        public Throwable throwable;

        /**
         * Prepends the prefix to message in place, so the stored message changes on every flush
         * with a prefix set.
         */
        public final void flush() {
            String throwMsgPart = "";

            String prefixPart = "";
            if (this.prefix != null) {
                prefixPart = "[" + this.prefix + "] : ";
                message = prefixPart + message;
            }

            if (this.throwable != null) {
                throwMsgPart = "\n[THROWABLE_MSG] : " + this.throwable.getMessage();
            }

            String text = EditorHelpers.newBuilder(throwMsgPart)
                    .append(message)
                    .toString();

            // DEBUG and INFO entries are not written to the log.
            if (this.level == LogLevel.WARN) {
                Log.w(defaultTag, text);
            } else if (this.level == LogLevel.ERROR) {
                // Only ERROR passes the throwable to Log, so only errors carry a stack trace; WARN
                // keeps just the throwable's message in the text.
                Log.e(defaultTag, text, this.throwable);
            }
        }
    }

    public class LogBase {
    }

    /**
     * One entry filled by a log { } block; its tag becomes the record prefix.
     */
    public static final class LogEntry {
        public LogLevel level = LogLevel.DEBUG;
        public String tag;
        public String message;
        public Throwable throwable;
    }

    public final void log(kotlin.jvm.functions.Function1<? super LogEntry, kotlin.Unit> block) {
        LogEntry entry = new LogEntry();
        block.invoke(entry);
        record.level = entry.level;
        record.prefix = entry.tag;
        record.message = entry.message;
        record.throwable = entry.throwable;
        record.flush();
    }
}
