/*
 * Runs background work on one lowest-priority HandlerThread, started when the object is first
 * used. work and workRemove post callbacks to, and remove them from, its handler. The two priority
 * functions convert between a 1 to 10 scale and Android nice values.
 */
package com.lorvodex.utils.async.utils

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Process

object LightKits {
    val handler: Handler

    @JvmStatic
    internal val looper: Looper
        get() {
            return handlerThread.looper
        }

    /**
     * Initializers and init blocks run in declaration order, so the thread is started before init
     * reads its looper.
     */
    private val handlerThread = HandlerThread(
        "AsyncHTing",
        Process.THREAD_PRIORITY_LOWEST
    ).apply {
        start()
    }

    init {
        handler = Handler(handlerThread.looper)
    }

    @JvmStatic
    fun work(body: () -> Unit) {
        handler.post { body() }
    }

    @JvmStatic
    internal fun work(runnable: Runnable) {
        handler.post(runnable)
    }

    @JvmStatic
    internal fun workRemove(runnable: Runnable) {
        handler.removeCallbacks(runnable)
    }

    @JvmStatic
    fun isMainThread(): Boolean {
        return Looper.myLooper() == Looper.getMainLooper()
    }

    @JvmStatic
    fun androidThreadPriority(priority: Int): Int {
        // Maps 1 (nice 19) through 10 (nice -8). For example, 5 gives 0 and 8 gives -5.
        return when (priority) {
            1 -> Process.THREAD_PRIORITY_LOWEST
            2 -> 16
            3 -> 13
            4 -> 10
            5 -> Process.THREAD_PRIORITY_DEFAULT
            6 -> -2
            7 -> Process.THREAD_PRIORITY_DISPLAY
            8 -> Process.THREAD_PRIORITY_DISPLAY + Process.THREAD_PRIORITY_MORE_FAVORABLE
            9 -> -6
            10 -> -8
            else -> throw IllegalArgumentException("priority must be from 1 to 10")
        }
    }

    @JvmStatic
    fun threadPriority(priority: Int): Int {
        // Inverts the mapping above: threadPriority(androidThreadPriority(p)) returns p for every
        // p from 1 to 10, and -4 maps to 7.
        return when (priority) {
            in -20..-8 -> 10
            in -7..-6 -> 9
            -5 -> 8
            -4 -> 7
            in -3..-2 -> 6
            in -1..0 -> 5
            in 1..10 -> 4
            in 11..13 -> 3
            in 14..16 -> 2
            in 17..19 -> 1
            else -> throw IllegalArgumentException("priority must be from -20 to 19")
        }
    }
}
