/*
 * Routes log calls either to android.util.Log or to Logger2, depending on the private useXyLog
 * flag. Errors always go to one of the two, while debug and info messages are dropped unless
 * useXyLog is set.
 */
package com.elvatix.xyheif.utils

import log.Logger2

object InternalLog {
    /**
     * 是否使用xylog打印日志
     */
    private var useXyLog = false

    @JvmStatic
    private var LOG_LEVEL_ERROR = false

    @JvmStatic
    fun e(tag: String?, message: String?) {
        if (!useXyLog) {
            android.util.Log.e(tag, message.toString())
        } else {
            Logger2.error(tag, message)
        }
    }

    @JvmStatic
    fun e(tag: String?, message: String?, e: Throwable?) {
        if (!useXyLog) {
            android.util.Log.e(tag, message.toString(), e)
        } else {
            Logger2.errorThrowable(tag, message, e)
        }
    }

    /**
     * Unlike e, this has no android.util.Log branch, so with useXyLog false these calls log
     * nothing.
     */
    @JvmStatic
    fun d(tag: String?, message: String?) {
        if (useXyLog) {
            Logger2.debug(tag, message)
        }
    }

    @JvmStatic
    fun i(tag: String?, message: String?) {
        if (useXyLog) {
            Logger2.info(tag, message)
        }
    }
}
