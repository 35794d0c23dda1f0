/*
 * Delivers service lookup outcomes on the main thread to the one-shot callbacks that
 * ServiceManager keeps per interface name and alias, and then to the global listener from
 * ServiceLoader. Success and error results are always queued through the main-thread handler, even
 * when the caller is already on the main thread. Each matched callback is invoked once and then
 * removed. The remaining helpers run work inline, queued or delayed on the main thread, or
 * serially on one background thread.
 */
package com.lorvodex.spi.service

import android.os.Handler
import android.os.Looper

import app.log.LogLevel
import app.log.Logger

import com.lorvodex.spi.service.data.ServiceErrorResult
import com.lorvodex.spi.service.data.ServiceResult

import java.util.concurrent.Executors

/**
 * 使用此类方法统一处理消息的发送
 */
object SPIUtil {

    // 任务线程池
    private val workPool = Executors.newSingleThreadExecutor()
    /**
     * Bound to the main looper, so every Runnable posted here runs on the main thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    // SPI 回调成功
    @JvmStatic
    fun successCallback(result: ServiceResult) {
        // Always queued, so a caller on the main thread returns before any callback runs.
        postActionToMainThreadAnyway(Runnable { successCallbackOnMainThread(result) })
    }

    // SPI 回调失败
    @JvmStatic
    fun errorCallback(result: ServiceErrorResult) {
        postActionToMainThreadAnyway(Runnable { errorCallbackOnMainThread(result) })
    }

    // 主线程处理成功回调
    private fun successCallbackOnMainThread(
        result: ServiceResult
    ) {
        // 调试模式下输出日志
        if (ServiceLoader.getIsDebug()) {
            // The log entry is posted to the Logger's own handler rather than logged inline, and
            // only when ServiceLoader reports debug mode.
            val logBlock: Logger.LogEntry.() -> Unit = {
                level = LogLevel.INFO
                tag = "SPI"
                message = "get service success,service name = ${result.iClazzName}, service alias  = ${result.alias},service instance = ${result.serviceImpl}"
            }
            Logger.instance.handler.post { Logger.instance.log(logBlock) }
        }

        // Callbacks are found by interface name, then by alias; a null name or alias throws here,
        // on the main thread. Each callback is removed after onSuccess, so it fires for at most
        // one result.
        ServiceManager.spiCallbacks[result.iClazzName!!]?.get(result.alias!!)?.forEach { spi ->
            spi?.apply {
                onSuccess(result)
                ServiceManager.deleteSpiCallback(result.iClazzName!!, result.alias!!, this)
            }
        }
        // GlobalCallback
        ServiceLoader.getSpiGlobalListener()?.onSuccess(result)
    }

    // 主线程处理失败回调
    private fun errorCallbackOnMainThread(
        result: ServiceErrorResult
    ) {
        // 调试模式下输出日志
        if (ServiceLoader.getIsDebug()) {
            val logBlock: Logger.LogEntry.() -> Unit = {
                level = LogLevel.ERROR
                tag = "SPI"
                message = "get service failed, service name = ${result.iClazzName},alias = ${result.alias},service instance = ${result.serviceImpl},errorMsg = ${result.throwable?.message}"
            }
            Logger.instance.handler.post { Logger.instance.log(logBlock) }
        }
        // Mirrors the success path: every matching callback gets onError and is then removed.
        ServiceManager.spiCallbacks[result.iClazzName!!]?.get(result.alias!!)?.forEach { spi ->
            spi?.apply {
                onError(result)
                ServiceManager.deleteSpiCallback(result.iClazzName!!, result.alias!!, this)
            }
        }

        // GlobalCallback
        ServiceLoader.getSpiGlobalListener()?.onError(result)
    }

    /**
     * Only the global listener is told; with none set this does nothing.
     */
    @JvmStatic
    fun spiBeforeCall(iClazzName: String, alias: String) {
        // GlobalCallback
        ServiceLoader.getSpiGlobalListener()?.beforeCall(iClazzName, alias)
    }

    @JvmStatic
    fun spiAfterCall(iClazzName: String, alias: String) {
        // GlobalCallback
        ServiceLoader.getSpiGlobalListener()?.afterCall(iClazzName, alias)
    }

    @JvmStatic
    fun isMainThread(): Boolean {
        // True only when the current thread is the main looper's thread.
        return Thread.currentThread() == Looper.getMainLooper().thread
    }

    @JvmStatic
    fun postActionToMainThread(runnable: Runnable) {
        // On the main thread the runnable finishes before this returns; from any other thread it
        // is queued.
        if (isMainThread()) {
            runnable.run()
        } else {
            mainHandler.post(runnable)
        }
    }

    @JvmStatic
    fun postActionToMainThreadAnyway(runnable: Runnable) {
        mainHandler.post(runnable)
    }

    @JvmStatic
    fun postActionToWorkThread(runnable: Runnable) {
        // One worker thread, so tasks run one at a time in submission order.
        workPool.submit(Runnable {
            try {
                runnable.run()
            } catch (t: Throwable) {
                // A throwing task is logged with its full stack trace and does not stop later
                // tasks.
                val logBlock: Logger.LogEntry.() -> Unit = {
                    level = LogLevel.ERROR
                    tag = "SPI"
                    message = "work task failed, errorMsg = ${t.stackTraceToString()}"
                }
                Logger.instance.handler.post { Logger.instance.log(logBlock) }
            }
        })
    }

    @JvmStatic
    fun postDelayActionToMainThread(runnable: Runnable, delayMillis: Long) {
        // Runs on the main thread after at least delayMillis milliseconds.
        mainHandler.postDelayed(runnable, delayMillis)
    }
}
