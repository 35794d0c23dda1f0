/*
 * Serves native calls from the JavaScript runtime through HammerBridge: loading a JS chunk file
 * into the current catalyst instance, looking up an experiment flag, and dispatching JSON-encoded
 * method calls. Each public entry point marks a start time with DetectHelper, records params and
 * result, delegates to a private inner method, and records the elapsed cost. Any exception it
 * catches becomes false or an error JSON string. The inner methods report a TrackRecord or
 * TrackerEvent with status "1" for success and "0" for failure. The only shared state is the weak
 * reference to ReactInstanceManager, which is read again on every call; if it has been cleared,
 * lookups fall back to empty maps or end as failures.
 */
package com.lorvodex.xhsreactnative.utils

import androidx.activity.f
import androidx.annotation.Keep
import com.facebook.react.ReactInstanceManager
import com.facebook.react.bridge.CatalystInstance
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.google.gson.reflect.TypeToken
import com.hammerbridge.HammerBridge
import com.lorvodex.rn.tracker.TrackerEvent
import com.lorvodex.spi.service.ServiceLoader
import com.lorvodex.utils.XYUtilsCenter
import com.lorvodex.xhsreactnative.entities.ReactManifest
import com.lorvodex.xhsreactnative.entities.TrackInfo
import com.lorvodex.xhsreactnative.ui.XhsReactActivity
import prerequest.PreRequestService
import tracking.TrackRecord
import java.io.File
import java.lang.ref.WeakReference
import java.util.HashMap
import detect.DetectHelper
import logging.Logger
import flags.FeatureFlags
import storage.LocalStorage
import config.RemoteConfig
import abtest.AbFlagSource

@Keep
class JSIBridge(val reactInstanceManager: WeakReference<ReactInstanceManager>) :
    HammerBridge {

    /**
     * Returns whatever nativeRequireInner returns; if anything throws, recordResult and recordCost
     * are skipped and the result is false.
     */
    @Keep
    override fun nativeRequire(localId: Long, segmentId: Long): Boolean {
        try {
            val pageStartTime = System.currentTimeMillis()
            DetectHelper.markStart(pageStartTime, "nativeRequire")

            val map = hashMapOf("localId" to localId, "segmentId" to segmentId)
            DetectHelper.recordParams(
                null,
                map,
                MODULE_NAME,
                "nativeRequire",
                true
            )

            val nativeRequireResult = nativeRequireInner(localId, segmentId)

            // The record always says result 0 and "suc", even when the load failed; the boolean
            // outcome sits only under "value".
            val result = hashMapOf("result" to 0, "message" to "suc", "value" to nativeRequireResult)
            DetectHelper.recordResult(
                null,
                result,
                MODULE_NAME,
                "nativeRequire",
                true
            )

            val pageEndTime = System.currentTimeMillis()
            val costTime = pageEndTime - pageStartTime
            DetectHelper.recordCost("nativeRequire", pageStartTime, costTime)
            return nativeRequireResult
        } catch (e: Exception) {
            return false
        }
    }

    /**
     * On success this returns the raw flag (Boolean, Double, String or null), but on an exception
     * it returns the execError JSON string, so callers get mixed types.
     */
    @Keep
    fun getABFlag(key: String): Any? {
        return try {
            val pageStartTime = System.currentTimeMillis()
            DetectHelper.markStart(pageStartTime, "getABFlag")
            val flag = getABFlagInner(key)
            val map = hashMapOf(
                "key" to key
            )
            val result = hashMapOf("result" to 0, "message" to "suc", "value" to flag)

            DetectHelper.recordParams(
                null,
                map,
                MODULE_NAME,
                "getABFlag",
                true
            )

            DetectHelper.recordResult(
                null,
                result,
                MODULE_NAME,
                "getABFlag",
                true
            )
            val pageEndTime = System.currentTimeMillis()
            val costTime = pageEndTime - pageStartTime
            DetectHelper.recordCost("getABFlag", pageStartTime, costTime)
            flag
        } catch (e: Exception) {
            e.printStackTrace()
            JsiResult.execError.toJson()
        }
    }

    /**
     * Searches flag groups in the map's iteration order, and the first group holding the key wins;
     * after that come the string defaults, and then null.
     */
    private fun getABFlagInner(key: String): Any? {
        val track = TrackRecord()
        track.params = key
        track.method = "getABFlag"
        val sdkFlagMap = AbFlagSource.getFlags()
        for (name in sdkFlagMap.keys) {
            val group: JsonObject? = sdkFlagMap[name]
            if (group != null && group.has(key)) {
                // Gson's getAsJsonPrimitive casts, so an object, array or JSON null stored under
                // the key throws here, and getABFlag turns that into execError.
                val value = sdkFlagMap[name]?.getAsJsonPrimitive(key) ?: continue
                val result: Any = when {
                    // Numbers always come back as Double, so a group {"x": 3} yields 3.0 for key
                    // "x".
                    value.isBoolean -> value.asBoolean
                    value.isNumber -> value.asDouble
                    else -> value.asString
                }
                try {
                    track.result = result.toString()
                    track.status = "1"
                } catch (e: Exception) {
                    track.errorMsg = e.message
                    track.status = "0"
                }
                track.report()
                return result
            }
        }

        val defaultFlagMap: HashMap<String, String> = AbFlagSource.getDefaultFlags()
        if (defaultFlagMap.containsKey(key)) {
            try {
                track.result = defaultFlagMap[key].toString()
                track.status = "1"
            } catch (e: Exception) {
                track.errorMsg = e.message
                track.status = "0"
            }
            track.report()
            // Defaults are strings, so a default of "true" returns a String, not a Boolean.
            return defaultFlagMap[key]
        }

        // A key found nowhere is reported as a failure and returns null.
        track.result = ""
        track.status = "0"
        track.errorMsg = "AB Flag not exist"
        track.report()
        return null
    }

    /**
     * Expects input such as {"method":"getItem","args":{"key":"k"}}. A parse failure returns
     * JsiResult(-1, message) and reports status "0"; any later exception returns execError.
     */
    @Keep
    fun invokeJSI(jsonParam: String): String {
        try {
            val pageStartTime = System.currentTimeMillis()
            val track = TrackRecord()
            track.params = jsonParam
            // Assigned inside the try before any read; if parsing throws, the function returns
            // before method is used.
            lateinit var method: String
            var args: JsonObject? = null
            try {
                val json = JsonParser().parse(jsonParam).asJsonObject
                // A missing "method" makes get return null, and asString then throws, which yields
                // the -1 result; an exception with no message gives an empty message.
                method = json.get("method").asString
                track.method = method
                if (json.has("args")) {
                    args = json.get("args").asJsonObject
                }
            } catch (e: Exception) {
                track.params = jsonParam
                track.result = e.message
                track.status = "0"
                track.report()
                return JsiResult(-1, e.message ?: "").toJson()
            }
            DetectHelper.markStart(pageStartTime, method)
            // Params are recorded only when an args object was present.
            if (args != null) {
                DetectHelper.recordParams(null, args, MODULE_NAME, method, true)
            }

            val result = invokeJSIInner(method, args, track)

            DetectHelper.recordResult(
                null,
                result,
                MODULE_NAME,
                method,
                true
            )

            val pageEndTime = System.currentTimeMillis()
            val costTime = pageEndTime - pageStartTime
            DetectHelper.recordCost(method, pageStartTime, costTime)
            return result
        } catch (e: Exception) {
            e.printStackTrace()
            return JsiResult.execError.toJson()
        }
    }

    /**
     * Matches the method name exactly and case-sensitively against two names; any other name gets
     * notImpl and is tracked as status "0".
     */
    private fun invokeJSIInner(method: String, args: JsonObject?, track: TrackRecord): String {
        track.method = method
        when {
            method.equals("getItem") -> {
                val key = args?.let { oneJson ->
                    oneJson.get("key")?.asString
                }
                // A missing args object or key gives wrongArgs, yet it is still tracked as status
                // "1". A stored value that is absent returns "", so absent and empty read the
                // same.
                val response = if (key == null) {
                    JsiResult.wrongArgs
                } else {
                    JsiResult(0, "suc", JsonPrimitive(LocalStorage.getInstance().getString(key, null) ?: ""))
                }
                track.result = response.toJson()
                track.status = "1"
                track.report()
                return response.toJson()
            }

            method.equals("preRequestWithClient") -> {
                // If the weak reference or the context is gone, extraInfo is null and the
                // pre-request receives an empty map.
                val reactContext = reactInstanceManager.get()?.currentReactContext
                val extraInfo = reactContext?.catalystInstance?.extraInfo as? Map<String, Any>
                val preRequestService: PreRequestService? =
                    ServiceLoader.with(PreRequestService::class.java).getService()
                // Each arg value is read with asString, so a nested object or array throws and
                // invokeJSI returns execError.
                val argsMap: Map<String, String>? = args?.entrySet()?.associate {
                    it.key to it.value.asString
                }
                val response = JsiResult(
                    0,
                    "suc",
                    preRequestService?.preRequest(argsMap ?: mapOf(), extraInfo ?: mapOf()) ?: JsonObject()
                )
                track.result = response.toJson()
                track.status = "1"
                track.report()
                return response.toJson()
            }

        }
        track.result = JsiResult.notImpl.toJson()
        track.status = "0"
        track.errorMsg = "no such method"
        track.report()
        return JsiResult.notImpl.toJson()
    }

    /**
     * Builds the chunk path from the bundleType in extraInfo, loads it through the catalyst
     * instance and reports success; other failures append to errorMsg and are reported once at the
     * end. Example: bundleType "home" and segmentId 7 give filesDir +
     * "/rnbundle_072/home/chunk.7.jsbundle.hbc".
     */
    private fun nativeRequireInner(localId: Long, segmentId: Long): Boolean {

        // Each failure appends a reason that starts with ";", for example ";catalystInstance is
        // null".
        var errorMsg = ""
        val trackerEvent = TrackerEvent()
        val start = System.currentTimeMillis()
        val extraInfo =
            reactInstanceManager.get()?.currentReactContext?.catalystInstance?.extraInfo as? Map<*, *>
        if (extraInfo == null) {
            errorMsg += ";extraInfo is not Map"
        } else {
            val bundleType = (extraInfo["bundleType"] as? String) ?: ""
            // A missing bundleType returns false at once, without reporting any tracker event.
            if (extraInfo["bundleType"] == null) {
                return false
            }
            trackerEvent.bundleType = bundleType
            val reactContext = reactInstanceManager.get()?.currentReactContext
            // If the current activity is not an XhsReactActivity, the tracking fields fall back to
            // "".
            val activity = reactContext?.currentActivity as? XhsReactActivity
            trackerEvent.actionMode = activity?.presenter?.actionMode ?: ""
            trackerEvent.pageUrl = activity?.getPageUrl() ?: ""
            trackerEvent.routeMatchedPath = activity?.getRouteMatchedPath() ?: ""
            val filesDirPath = XYUtilsCenter.getApp().filesDir.absolutePath
            val jsFilePath = filesDirPath
                .plus("/rnbundle_072/$bundleType/chunk.$segmentId.jsbundle.hbc")
            // Starts as the .hbc path; the .jsbundle path replaces it only when the check below
            // rejects this one.
            var chunkFile: String? = jsFilePath
            if (!f.o(chunkFile)) {
                chunkFile = filesDirPath
                    .plus("/rnbundle_072/$bundleType/chunk.$segmentId.jsbundle")
            }
            if (!f.o(chunkFile)) {
                // Uses the manifest from extraInfo if it is a ReactManifest; otherwise it reads
                // manifest.json and attaches track info, and gives null when that file is absent.
                val manifest = (extraInfo["manifest"] as? ReactManifest) ?: run {
                    val jsManifestPath = XYUtilsCenter.getContext()?.filesDir?.absolutePath
                        .plus("/rnbundle_072/$bundleType/manifest.json")
                    val file = File(jsManifestPath)
                    if (file.exists()) {
                        val json = Gson().fromJson(file.readText(), ReactManifest::class.java).apply {
                            this.setTrackInfo(
                                TrackInfo(
                                    bundleType,
                                    activity?.presenter?.actionMode ?: "",
                                    activity?.getPageUrl() ?: "",
                                    activity?.getRouteMatchedPath() ?: ""
                                )
                            )
                        }
                        json
                    } else null
                }
                if (manifest == null) {
                    errorMsg += ";reactManifest is null"
                }
                val chunkInfo =
                    manifest?.remote?.chunks?.get(segmentId.toString())

                Logger.log("JSIUtils", "bundleType:$bundleType nativeRequire: $chunkInfo")
                if (chunkInfo == null) {
                    errorMsg += ";chunkInfo is null"
                }
                val chunkConfigRead = try {
                    // If remote config has no value, the defaults are 50 * 1024 * 1024 bytes (50
                    // MiB) and 3 * 24 * 3600 * 1000 = 259,200,000 ms (three days).
                    val totalSpace = RemoteConfig.provider.getValue(
                        "rn_js_chunk_total_space",
                        object : TypeToken<Long>() {}.type, 50 * 1024 * 1024L
                    ) as Long
                    val expireGapTime = RemoteConfig.provider.getValue(
                        "rn_js_chunk_expire_gap_time",
                        object : TypeToken<Long>() {}.type, 3 * 24 * 3600 * 1000L
                    ) as Long
                    val configId = FeatureFlags.enabled
                    true
                } catch (e: Exception) {
                    e.printStackTrace()
                    false
                }
                // Nothing here fetches the chunk, so after either config read a chunk absent on
                // disk ends as a reported failure.
                chunkInfo?.contentHash
                chunkFile = null
                errorMsg += ";chunkFile is null or not exists"
            }
            Logger.log("JSIUtils", "nativeRequire: $chunkFile")
            val catalystInstance: CatalystInstance? =
                reactInstanceManager.get()?.currentReactContext?.catalystInstance
            // The catalyst instance is read again from the weak reference; if it is null, the load
            // fails.
            if (catalystInstance == null) {
                errorMsg += ";catalystInstance is null"
            } else {
                val chunkFilePath = chunkFile
                chunkFilePath?.let {
                    // The file path serves as both file name and source URL, and the final true
                    // requests a synchronous load; success is reported once the call returns.
                    reactInstanceManager.get()?.currentReactContext?.catalystInstance
                        ?.loadScriptFromFile(it, it, true)
                    // Elapsed milliseconds since start, stored as a string.
                    trackerEvent.costTime = (System.currentTimeMillis() - start).toString()
                    trackerEvent.status = "1"
                    trackerEvent.report()
                    return true
                }
            }
        }
        // Reached when extraInfo is not a Map, the catalyst instance is null, or no chunk file
        // path remains.
        trackerEvent.status = "0"
        trackerEvent.errorMsg = errorMsg
        trackerEvent.report()
        return false
    }

    /**
     * Tags every DetectHelper record made by this bridge.
     */
    companion object {
        const val MODULE_NAME = "JsiBridge"
    }


}
