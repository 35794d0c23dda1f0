/*
 * Sends decoder errors either to Logger2 or to Android logcat, as chosen by the private useXyLog
 * flag, which starts true and has no setter here. Debug and info calls return at once while
 * LOG_LEVEL_ERROR is true, and they write nothing when useXyLog is false.
 */
package com.lorvodex.xhs.xyreif.fresco.decoder.utils

import android.util.Log
import log.Logger2

object InternalLog {

    private var useXyLog = true
    private var LOG_LEVEL_ERROR = true

    @JvmStatic
    fun e(tag: String, text: String) {
        if (!useXyLog) {
            Log.e(tag, text)
        } else {
            Logger2.error(tag, text)
        }

    }

    @JvmStatic
    fun e(tag: String, text: String, throwable: Throwable) {
        if (!useXyLog) {
            Log.e(tag, text, throwable)
        } else {
            Logger2.errorThrowable(tag, text, throwable)
        }
    }

    @JvmStatic
    fun d(tag: String, text: String) {
        if (LOG_LEVEL_ERROR) return

        if (useXyLog) {
            Logger2.debug(tag, text)
        }
    }

    @JvmStatic
    fun i(tag: String, text: String) {
        if (LOG_LEVEL_ERROR) return

        if (useXyLog) {
            Logger2.info(tag, text)
        }
    }
}
