/*
 * Holds a lazily built DynamicBuildConfig and a few checks that log problems through Logger2
 * instead of throwing. Each try block catches any Throwable and logs it under the tag "Burst", so
 * callers never see an exception from these methods.
 */
package com.lorvodex.rocketboost

import android.content.Context
import app.device.DeviceUtils
import buildinfo.DynamicBuildConfig
import log.Logger2

object Burst {
    class Builder(context: Context)

    /**
     * LazyThreadSafetyMode.NONE adds no locking. If two threads read value for the first time
     * together, each may build its own DynamicBuildConfig.
     */
    val lazyCache: Lazy<DynamicBuildConfig> = lazy(LazyThreadSafetyMode.NONE) { DynamicBuildConfig() }

    fun getCache(): DynamicBuildConfig =
        lazyCache.value

    fun checkInit() {
        try {
            warnNotInitialized()
        } catch (e: Throwable) {
            Logger2.errorThrowable("Burst", "getSocBurstName: ", e)
        }
    }

    fun warnNotInitialized() {
        Logger2.error("Burst", "please call init method first !!!")
    }

    fun report(devUtil: DeviceUtils) {
        try {
            // The cast throws ClassCastException when the value is not a String, and the catch
            // below logs it.
            getCache().dynamicHardware.value as String
            getCache()::class.java
        } catch (e: Throwable) {
            Logger2.errorThrowable("Burst", "Failed to report!", e)
        }
    }

    fun checkSceneId(sceneId: String) {
        try {
            sceneId::class.java
        } catch (e: Throwable) {
            Logger2.errorThrowable("Burst", "Failed to checkSceneIds!", e)
        }
    }

    fun buildUnsupportedSceneMessage(methodName: String, sceneId: String): String =
        "$methodName does not support the current sceneId: $sceneId, please contact the basic experience team!"
}
