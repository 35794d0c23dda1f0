/*
 * React Native bridge module, exposed to JavaScript as "ReactSettings", that manages locally
 * stored bundles. It can register a placeholder bundle, list installed versions, download a branch
 * build, clear everything, or set hot-update flags. Each method settles the promise and then
 * reports the call through BundleTracker, tagging it with a bundle type read lazily from the
 * catalyst instance.
 */
package com.lorvodex.xhsreactnative.basicbridge

import android.util.Log
import cc.BridgeResult
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.module.annotations.ReactModule
import com.lorvodex.rn.bridge.setting.ReactSettingModule
import ek.BundleInfo
import hg.BundleTracker
import java.util.HashMap
import lk.BundleManager
import lk.BundleStore
import lk.ConfigHelper
import sj.LocalStorage
import sq.StringUtils
import tf.JsonConverter
import zf.CallerContext

@ReactModule(name = "ReactSettings")
class XhsReactSettingBridgeModule(var xhsReactContext: ReactApplicationContext) :
    ReactSettingModule(xhsReactContext) {
    /**
     * Cached bundle type. It stays null until getBundleType finds a value, so the lookup runs
     * again on each call until then.
     */
    private var mBundleType: String? = null

    override fun getName(): String {
        return super.getName()
    }


    override fun getReactContext(): ReactApplicationContext {
        return super.getReactContext()
    }


    /**
     * Takes the first element of the image caller context content split on "|". The result is
     * stored only when a catalyst instance is active and its caller context is a CallerContext;
     * otherwise null is returned.
     */
    private fun getBundleType(): String? {
        if (mBundleType == null && reactContext.hasActiveCatalystInstance()) {
            val catalystInstance = reactContext.catalystInstance
            if (catalystInstance != null) {
                val imageCallerContext = catalystInstance.imageCallerContext
                if (imageCallerContext != null && imageCallerContext is CallerContext) {
                    mBundleType = imageCallerContext.content?.let { content ->
                        StringUtils.split(content, arrayOf("|"))[0]
                    }
                }
            }
        }
        return mBundleType
    }


    @ReactMethod
    fun addFakeBundle(projectName: String, promise: Promise) {
        try {
            // Placeholder entry keyed by projectName, with empty version fields and source
            // "localDev".
            val bundle = BundleInfo(
                id = projectName,
                version = "",
                source = "localDev",
                previousVersion = ""
            )
            BundleManager.save(bundle)
            promise.resolve(null)
            BundleTracker.track("addFakeBundle", getBundleType())
        } catch (e: Exception) {
            promise.reject(e)
            // Failure records add the call arguments as a brace-formatted string, the stack trace
            // and error code -1; success records carry only the name and bundle type.
            BundleTracker.track(
                "addFakeBundle",
                getBundleType(),
                false,
                false,
                "{projectName=$projectName}",
                Log.getStackTraceString(e),
                BridgeResult.ErrorCode.fromValue(-1)
            )
        }
    }

    @ReactMethod
    fun allBundle(promise: Promise) {
        try {
            // getAllBundles resolves the promise itself, so this method only tracks the call or
            // rejects it.
            getAllBundles(promise)
            BundleTracker.track("allBundle", getBundleType())
        } catch (e: Exception) {
            promise.reject(e)
            BundleTracker.track(
                "allBundle",
                getBundleType(),
                false,
                false,
                errorMessage = Log.getStackTraceString(e),
                errorCode = BridgeResult.ErrorCode.fromValue(-1)
            )
        }
    }

    @ReactMethod
    fun downloadBundle(projectName: String, branchName: String, promise: Promise) {
        try {
            // The URL is built from both arguments. For example, project "home" and branch "dev"
            // give .../hammer/72/home/branch/dev/output_android_hbc.zip.
            val url =
                "https://bundle-storage.example/data/formula-static/" +
                        "hammer/72/" + projectName + "/branch/" + branchName + "/output_android_hbc.zip"
            // The existing bundle is cleared before the download starts, and "success" is resolved
            // once download returns.
            BundleManager.clearBundle(projectName)
            BundleStore.download(url, projectName, branchName)
            promise.resolve("success")
            BundleTracker.track("downloadBundle", getBundleType())
        } catch (e: Exception) {
            // Failures resolve instead of rejecting, with the exception text as the value, so JS
            // callers must compare the result with "success".
            promise.resolve(e.toString())
            BundleTracker.track(
                "downloadBundle",
                getBundleType(),
                false,
                false,
                "{projectName=$projectName, branchName=$branchName}",
                Log.getStackTraceString(e),
                BridgeResult.ErrorCode.fromValue(-1)
            )
        }
    }

    /**
     * Maps each key of BundleManager.bundles() to its stored version, using "0.0.0" when
     * BundleStore has none, e.g. {"home":"1.2.0"}. Exceptions propagate to allBundle's catch.
     */
    fun getAllBundles(promise: Promise) {
        val outMap = HashMap<Any, String?>()
        val bundles = BundleManager.bundles()
        for (name in bundles.entries) {
            val result = BundleStore.getBundle(name.key)
            val version = result?.version ?: "0.0.0"
            outMap[name.key] = version
        }
        promise.resolve(JsonConverter.toJsonObject(outMap).toString())
    }

    @ReactMethod
    fun resetAllBundle(promise: Promise) {
        try {
            BundleManager.clearAll()
            ConfigHelper.reset(3)
            promise.resolve(null)
            BundleTracker.track("resetAllBundle", getBundleType())
        } catch (e: Exception) {
            promise.reject(e)
            BundleTracker.track(
                "resetAllBundle",
                getBundleType(),
                false,
                false,
                errorMessage = Log.getStackTraceString(e),
                errorCode = BridgeResult.ErrorCode.fromValue(-1)
            )
        }
    }

    @ReactMethod
    fun triggerHotUpdate(promise: Promise) {
        try {
            val localStorage = LocalStorage.getStorage()
            // Both flags are written before resolve, so a failed write rejects instead of
            // resolving.
            localStorage.putBoolean("rn_hot_update_flag", true)
            BundleStore.putFlag("updateinterval", true)
            promise.resolve(null)
            BundleTracker.track("triggerHotUpdate", getBundleType())

        } catch (e: Exception) {
            promise.reject(e)
            BundleTracker.track(
                "triggerHotUpdate",
                getBundleType(),
                false,
                false,
                errorMessage = Log.getStackTraceString(e),
                errorCode = BridgeResult.ErrorCode.fromValue(-1)
            )
        }
    }

    companion object {
        private const val TAG = "ReactSettings"
    }
}
