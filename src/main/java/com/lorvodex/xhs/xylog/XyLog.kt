/*
 * Sends log calls to Android logcat: log hands each call to LogPrinter.printLog, which builds a
 * combined tag and writes only levels 3 and 4. The companion also holds a public sink field set to
 * LogHolder.EMPTY_HOLDER and declares private JNI entry points for a native logger.
 */
package com.lorvodex.xhs.xylog

import android.util.Log
import android.util.SparseArray
import java.util.concurrent.atomic.AtomicInteger
import log.LogHolder

class XyLog private constructor() {

    object LogPrinter {

        @JvmStatic
        fun printLog(level: Int, className: String, tag: String, msg: String) {
            val logger = logSink
            // For className "Feed" and tag "Net" the logcat tag becomes "Feed-Net".
            val logTag: String = className + '-' + tag
            // Only 4 (Log.e) and 3 (Log.w) are written; any other level, including 0..2, falls
            // through the when and prints nothing.
            when (level) {
                4 -> Log.e(logTag, msg)
                3 -> Log.w(logTag, msg)
            }
        }
    }

    companion object {
        @JvmField
        val logSink: Any = LogHolder.EMPTY_HOLDER
        private val logIdMap: SparseArray<Int> = SparseArray()
        private val logIdGenerator: AtomicInteger = AtomicInteger(0)

        /** Level 0..4 is verbose..error; the native log is not loaded here, so it goes to logcat. */
        @JvmStatic
        fun log(level: Int, businessType: String, tag: String, msg: String) {
            LogPrinter.printLog(level, businessType, tag, msg)
        }

        /**
         * The external functions below are bound at run time to native code, so a native library
         * providing them must be loaded before any of them is called, or the JVM throws
         * UnsatisfiedLinkError.
         */
        @JvmStatic
        private external fun nativeInit(logPath: String, size: Long, enableConsoleLog: Boolean, printLevel: Int)

        @JvmStatic
        private external fun nativeInitV2(
            logPath: String,
            timeoutInMs: Long,
            processedFileTimeoutInMs: Long,
            senderFileTimeoutInMs: Long,
            enableConsoleLog: Boolean,
            printLevel: Int,
            logMode: Int,
            needCompress: Boolean,
            compressLevel: Int
        )

        @JvmStatic
        private external fun nativeGetCacheDir(logPath: String): String

        @JvmStatic
        private external fun nativeFlush(logPath: String)

        @JvmStatic
        private external fun nativeDeinit()

        @JvmStatic
        private external fun nativeGetSysErrorCode(): Int

        @JvmStatic
        private external fun nativeGetXyLogErrorCode(): Int

        @JvmStatic
        private external fun nativeGetCallFrom(): String

        @JvmStatic
        private external fun nativeLog(
            tag: String,
            filePath: String,
            funcName: String,
            level: Int,
            message: String,
            rtti: String,
            file: String
        )

        @JvmStatic
        private external fun setSavedLogLevel(level: Int)
    }

}
