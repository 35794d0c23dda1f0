/*
 * Sends this module's log messages to Android's Log and to Logger2 under module APP_LOG, with
 * records tagged EXCEPTION_TAG. Each method returns at once when any argument is null. Errors go
 * to logcat, to a stack trace on standard error and to Logger2 at ERROR. Info goes to Logger2
 * only, and warnings go to both. The debug method only reads the application instance.
 */
package com.meltezo.bitmap_utils.log;

import android.app.Application;
import android.util.Log;

import com.lorvodex.utils.XYUtilsCenter;

import log.LogLevel;
import log.LogModule;
import log.Logger2;

public class BitmapLog {

    public static final String EXCEPTION_TAG = "Faster_Fresco_Exception";

    public static final String TAG = "FasterFrescoLog";

    public static void e(Throwable throwable) {
        if (throwable == null) {
            return;
        }
        // A throwable with a null message is logged under its string form, because the two-argument
        // overload drops a null tag.
        String message = throwable.getMessage();
        e(message != null ? message : throwable.toString(), throwable);
    }

    public static void e(String tag, Throwable throwable) {
        if (tag == null || throwable == null) {
            return;
        }
        Log.e(EXCEPTION_TAG, tag, throwable);
        // Writes the trace to standard error as well as to logcat. Throwables therefore appear in
        // three places.
        throwable.printStackTrace();
        Logger2.log(LogModule.APP_LOG, EXCEPTION_TAG, tag, throwable, LogLevel.ERROR);
    }

    public static void e(String info) {
        if (info == null) {
            return;
        }
        Log.e(EXCEPTION_TAG, info);
        Logger2.errorWithModule(LogModule.APP_LOG, EXCEPTION_TAG, info);
    }

    public static void d(String info) {
        if (info == null) {
            return;
        }
        // Only reads the application instance; debug output is not emitted
        Application app = XYUtilsCenter.app;
    }

    public static void i(String info) {
        if (info == null) {
            return;
        }
        // Logcat is skipped here, so info messages are visible only through Logger2.
        Logger2.log(LogModule.APP_LOG, EXCEPTION_TAG, info, null, LogLevel.INFO);
    }

    public static void w(String info) {
        if (info == null) {
            return;
        }
        // Logcat records warnings under TAG, while Logger2 still files them under EXCEPTION_TAG.
        Log.w(TAG, info);
        Logger2.log(LogModule.APP_LOG, EXCEPTION_TAG, info, null, LogLevel.Warn);
    }
}
