package com.lorvodex.rn.bridge.react

import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.WindowManager
import android.webkit.CookieManager
import androidx.core.app.NotificationManagerCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.facebook.react.bridge.ActivityEventListener
import com.facebook.react.bridge.LifecycleEventListener
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.WritableNativeMap
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.facebook.react.uimanager.UIManagerModule
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.lorvodex.rn.bridge.ReactJSBridgeModule
import com.lorvodex.skynet.gson.GsonHelper
import com.lorvodex.spi.service.ServiceLoader
import com.lorvodex.utils.XYUtilsCenter
import com.lorvodex.utils.core.AppUtils
import com.lorvodex.utils.core.EncodeUtils
import apm.ApmReporter
import bridgeapi.BridgeMethods
import bridgekit.BridgeMethod
import bridgekit.DataFreeListener
import bridgekit.NetworkUtil
import bundletrack.BundleTracker
import bundletrack.PrefetchTimeline
import callback.BridgeResult
import callback.Promise
import container.ContainerInfoProvider
import eventbus.EventCenter
import font.FontLoader
import logging.LogCategory
import logging.RnLog
import org.json.JSONObject
import permissions.PermissionUtils
import prefetch.DataPrefetchRecord
import prefetchmodel.ReplacedUrlCacheInfo
import prefetchrule.PrefetchResponses
import prefetchrule.PrefetchRules
import proto.TrackerModel
import request.ClientRequest
import rnbridge.NativeToReactDispatcher
import rnbridge.ReactArgumentsConverter
import rnbridge.RnServices
import rnpage.RnPageInfo
import rnservice.RnEnvType
import rnservice.RnEnvironment
import rnservice.RnHostService
import rnservice.RouteConfig
import rntype.BundleCallerContext
import rntype.RnTypeInterceptor
import routing.RouterBuilder
import snapshot.SnapshotUIBlock
import storage.KVStore
import tasks.TaskRunner
import threads.ThreadPools
import trackcore.ApmEvent
import trackcore.ApmTrackItem
import trackcore.CacheType
import trackcore.EventType
import trackcore.PayloadType
import trackcore.TrackCategory
import trackcore.TrackDispatcher
import trackcore.TrackEnv
import trackcore.TrackEvent
import tracksend.TrackSender
import ui.ToastUtil
import util.CleanupTask
import util.JsonUtil
import util.MapTypeToken
import java.lang.ref.SoftReference
import java.lang.ref.WeakReference
import java.util.HashMap

/**
 * JS和Native通用桥接实现
 * */
@SuppressLint("CodeCommentClass", "CodeCommentMethod")
class XhsOldRnV2BridgeProxy(reactContext: ReactApplicationContext) :
    ReactJSBridgeModule(reactContext),
    ActivityEventListener,//Activity回调
    BridgeMethods{//桥接方法

    companion object {
        /**
         * Log tag passed to RnLog by FaceRecognitionReceiver; it is separate from the module name
         * returned by getName.
         */
        private const val TAG = "ReactJSBridgeModule"
    }

    /**
     * Strong reference used by most bridge methods to reach currentActivity; the weak
     * mContextReference below points at the same context.
     */
    private var xhsReactContext = reactContext
    /**
     * Attached again on every onHostResume; onHostDestroy clears its context and removes it from
     * the EventCenter listener lists.
     */
    private val dataFreeEventListener = DataFreeListener()
    /**
     * Read by the broadcast receivers and addPageSessionIdToDataPrefetch; once the context has
     * been collected, get() returns null and those paths skip their work.
     */
    var mContextReference = WeakReference(xhsReactContext)
    /**
     * True between onHostResume and onHostPause, and reported as is by isModuleVisible.
     */
    private var isVisible: Boolean = false
    private val xhsReactJsLifecycleEventListener: LifecycleEventListener =
        LifecycleListener()
    /**
     * The three receivers stay null until the first onHostResume. The null checks there stop
     * repeated resumes from registering twice, and onHostDestroy resets them to null so a later
     * resume registers again.
     */
    private var darkModelBroadcastReceiver: BroadcastReceiver? = null
    private var faceRecognitionBroadcastReceiver: BroadcastReceiver? = null
    private var nativeToReactReceiver: NativeToReactDispatcher.Receiver? = null
    /**
     * mBundlePath, mRawUrl and queryMap are written by getBundleInfo; mBundleType is filled lazily
     * and cached by getBundleType.
     */
    private var mBundlePath: String? = null
    private var mBundleType: String? = null
    private var mRawUrl: String? = null
    /**
     * Entries are only put, never removed, so keys from an earlier parsed URL stay next to those
     * of a later one.
     */
    private val queryMap = HashMap<String, String>()

    /**
     * Copies the container's session ids onto the prefetch record. If the current activity is
     * absent, does not implement ContainerInfoProvider, or stores a non-String value, the matching
     * field becomes an empty string.
     */
    private fun addPageSessionIdToDataPrefetch(dataPrefetch: DataPrefetchRecord) {
        val activity = mContextReference.get()?.currentActivity
        val info = (activity as? ContainerInfoProvider)?.getContainerInfo()

        dataPrefetch.sessionId = info?.get("KEY_CONTAINER_INFO_SESSION_ID") as? String ?: ""
        dataPrefetch.pageSessionId = info?.get("KEY_CONTAINER_INFO_PAGE_SESSION_ID") as? String ?: ""
    }

    /**
     * Derives the bundle path from the page URL. For a path of "/shop/detail/item?x=1" the leading
     * slash is dropped, "shop" is split off as pageName and "detail/item" as subPath, queryMap
     * gets x=1, and mBundlePath becomes interceptRnType("shop") + "/detail/item".
     */
    private fun getBundleInfo(xhsReactContext: ReactApplicationContext) {
        // With no top activity, or one that is not an Activity, the method returns early and the
        // fields keep the values from any earlier call.
        val cache = XYUtilsCenter.getTopActivity() ?: return
        if (cache !is Activity) {
            return
        }
        val intent: Intent? = cache.intent
        val bundle = intent?.getExtras()
        // A missing key_raw_url extra gives "", which parses to an empty Uri and triggers the
        // fallback below.
        var rawUrl = bundle?.getString("key_raw_url") ?: ""
        var url = Uri.parse(rawUrl)

        // Fallback source: the "url" entry of the catalyst instance's extra info, used only when
        // that extra info is a Map and the entry is non-empty.
        if (url.toString() == "") {

            val extraInfo = xhsReactContext.catalystInstance.extraInfo ?: ""
            if (extraInfo is Map<*, *>) {
                val map = xhsReactContext.getCatalystInstance().getExtraInfo() as Map<*, *>
                val mapUrl = map.get("url") as String
                if (mapUrl.length > 0) {
                    url = Uri.parse(mapUrl)
                }
            }

        }

        val keySet = url.getQueryParameterNames()
        for (key in keySet) {
            // Each query value overwrites an existing entry with the same key in the shared
            // queryMap.
            queryMap.put(key, url.getQueryParameter(key)!!)
        }
        var pageName: String = url.getPath() ?: ""
        // Only a slash at index 0 is stripped, so a path such as "a/b" keeps its form.
        if (pageName.indexOf("/") == 0) {
            pageName = pageName.substring(1)
        }
        // 路径中第一段之后的部分
        var subPath: String? = null
        // The split happens at the first slash only, so deeper segments all stay inside subPath.
        if (pageName.contains("/")) {
            val index = pageName.indexOf("/")
            val path = pageName.substring(0, index)
            subPath = pageName.substring(index + 1)
            pageName = path
        }

        val bundleName = RnTypeInterceptor.interceptRnType(pageName)

        // An empty subPath, as from a trailing slash like "shop/", leaves mBundlePath as the bare
        // bundle name.
        mBundlePath = if (!TextUtils.isEmpty(subPath)) "$bundleName/$subPath" else bundleName
        val mRawUrlObj = url.toString()
        RouteConfig.getInstance()
        // replace removes every occurrence of the scheme prefix, not only a leading one, leaving
        // the rest of the URL text in mRawUrl.
        mRawUrl = mRawUrlObj.replace("demoapp" + "://rn/", "")
    }

    /**
     * Reads the bundle type from the catalyst instance's image caller context: for content
     * "feed|3" the value is "feed", and content without "|" is used whole. The value is cached
     * once found. While there is no active catalyst instance, or the context is not a
     * BundleCallerContext, null is returned and later calls try again.
     */
    private fun getBundleType(): String? {
        if (mBundleType == null && reactContext.hasActiveCatalystInstance()) {
            val catalystInstance = reactContext.catalystInstance
            val context = catalystInstance?.imageCallerContext
            if (context != null && context is BundleCallerContext) {
                mBundleType = context.content.split("|").toTypedArray()[0]
            }
        }

        return mBundleType
    }

    /**
     * Refreshes the page URL fields through getBundleInfo, records mBundlePath as the
     * after-replace query, and passes the new object to PrefetchRules.replaceQuery together with
     * the raw URL, bundle type and query map. getPreResponse afterwards reads the object's error
     * message and match rule to decide whether to go on.
     */
    private fun getReplacedUrlCacheInfo(): ReplacedUrlCacheInfo {
        var preCacheInfo = ReplacedUrlCacheInfo().apply {
            getBundleInfo(xhsReactContext)
            setAfterReplaceQuery(mBundlePath)
            PrefetchRules.replaceQuery(mBundlePath,
                mRawUrl,
                getBundleType(),
                null,
                queryMap,
                this)
        }
        return preCacheInfo
    }

    /**
     * The shared failure path of getPreResponse. It resolves the promise with NOT_SEND before any
     * tracking, so JS is answered even if tracking is slow, then reports the failed bridge call
     * with the serialized arguments and the cached info's before/after queries and match rule.
     */
    private fun trackPreResponseFail(preCacheInfo: ReplacedUrlCacheInfo, map: HashMap<String, Any?>?, promise: Promise) {
        promise.resolve(BridgeResult.error(-1, "NOT_SEND")) //除正常情况外code全部返回-1
        val bundleType = getBundleType()
        // Double-checked creation of the shared Gson: the inner check under the class lock keeps
        // two racing threads from both assigning a new instance.
        if (GsonHelper.sharedGson == null) {
            synchronized(GsonHelper::class.java) {
                if (GsonHelper.sharedGson == null) {
                    GsonHelper.sharedGson = GsonHelper.create()
                }
            }
        }
        BundleTracker.trackBridgeCall(methodName = "getPreResponse",
            bundleType = bundleType,
            isAsync = false,
            params = GsonHelper.sharedGson.toJson(map),
            errorMessage = preCacheInfo.getErrorMessage(),
            errorCode = BridgeResult.errorCode(-1))
        BundleTracker.trackPrefetchResult(getBundleType(),
            false,
            preCacheInfo.getErrorMessage(),
            preCacheInfo.getBeforeReplaceQuery(),
            preCacheInfo.getAfterReplaceQuery(),
            preCacheInfo.getMatchRule())
    }


    /**
     * 判断app通知权限
     * */
    override fun areNotificationsEnabled(
        map: HashMap<String, Any?>?,
        promise: Promise,
    ) {
        try {
            val activity = xhsReactContext.currentActivity
            // "data" must be a non-empty String for the call to go on, although its value is not
            // read further here.
            if (map == null || (map["data"] as? String).isNullOrEmpty() || activity == null) {
                promise.resolve(BridgeResult.error(-1, "activity or data is null"))
                return
            }
            // The result map carries a single Boolean under hasPermission.
            val hasPermission = NotificationManagerCompat.from(activity!!).areNotificationsEnabled()
            val resMap = HashMap<String, Any?>()
            resMap["hasPermission"] = hasPermission //是否有通知权限
            promise.resolve(BridgeResult.success(resMap))
        } catch (e: Exception) {
            promise.resolve(BridgeResult.error(-1, "exception happened"))
        }
    }


    /**
     * 广播到主线程
     * */
    override fun broadcastNative(
        map: HashMap<String, Any?>?,
        promise: Promise,
    ) {
        try {
            val jsonString = GsonHelper.create().toJson(map)
            // A missing or non-object "data" entry throws here, and the catch turns that into the
            // generic error result.
            val data = JsonParser().parse(jsonString).asJsonObject["data"].asJsonObject
            if (data != null) {
                RnServices.hostService?.let { service ->
                    data.toString()
                    service.broadcast()
                }
            }
            promise.resolve(BridgeResult.success(null))
        } catch (e: Exception) {
            promise.resolve(BridgeResult.error(-1, "exception happened"))
        }
    }

    override fun checkAppPermission(
        map: HashMap<String, Any?>?,
        promise: Promise,
    ) {
        try {
            val activity = xhsReactContext.currentActivity
            // Here "data" is the permission name that PermissionUtils.hasPermission checks against
            // the current activity.
            if (map == null || (map["data"] as? String).isNullOrEmpty() || activity == null) {
                promise.resolve(BridgeResult.error(-1, "activity or data is null"))
                return
            }

            val resMap = HashMap<String, Any?>()
            resMap["hasPermission"] =
                PermissionUtils.hasPermission(activity, map?.get("data") as? String) //是否有系统权限
            promise.resolve(BridgeResult.success(resMap))
        } catch (e: Exception) {
            promise.resolve(BridgeResult.error(-1, "exception happened"))
        }
    }

    override fun checkNetwork(
        map: HashMap<String, Any?>?,
        promise: Promise,
    ) {
        // Without an activity there is no application context to inspect, so the call ends at once
        // with an error.
        if (xhsReactContext.currentActivity == null) {
            promise.resolve(BridgeResult.error(-1, "activity is null"))
            return
        }
        xhsReactContext.currentActivity?.let { activity ->
            try {
                // The promise is held through a SoftReference, so the callbacks resolve nothing if
                // it has been cleared by the time the result arrives.
                val promiseRef = SoftReference(promise)
                //io observe on main

                io.reactivex.Observable.just(activity.applicationContext)
                    .map(ContextMapper())
                    .subscribeOn(di.a_2(ThreadPools.backgroundExecutor))
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .`as`(com.uber.autodispose.f.a(com.uber.autodispose.m.A))
                    .d(NetworkSuccessCallback(promiseRef),
                        NetworkErrorCallback(promiseRef)) {}
            } catch (e: Exception) {
                promise.resolve(BridgeResult.error(-1, "exception happened"))
            }

        }
    }

    override fun closeReactView(
        map: HashMap<String, Any?>?,
        promise: Promise,
    ) {
        try {
            // The promise is resolved before finish() so the reply goes out while the activity
            // still exists.
            promise.resolve(BridgeResult.success(null))
            xhsReactContext.currentActivity?.finish()
        } catch (e: Exception) {
            promise.resolve(BridgeResult.error(-1, "exception happened"))
        }
    }

    override fun confirmAntiSpam(
        map: HashMap<String, Any?>?,
        promise: Promise,
    ) {
        try {
            xhsReactContext.currentActivity?.let {
                val rnReactPlayService = RnServices.hostService
            }
            promise.resolve(BridgeResult.success(null))
        } catch (e: Exception) {
            promise.resolve(BridgeResult.error(-1, "exception happened"))
        }
    }

    override fun didRefreshedStore(
        map: HashMap<String, Any?>?,
        promise: Promise,
    ) {
        try {
            val rnReactPlayService = RnServices.hostService

            promise.resolve(BridgeResult.success(null))
        } catch (e: Exception) {
            promise.resolve(BridgeResult.error(-1, "exception happened"))
        }
    }

    override fun emitApmTrack(
        map: HashMap<String, Any?>?,
        promise: Promise,
    ) {
        try {
            val base64String = map?.get("base64String") as? String
            if (base64String != null) {
                val apmEvent = ApmEvent()
                EncodeUtils.base64Decode(base64String)
                apmEvent.payload.prepare()
                val eventId = apmEvent.eventId
                TrackSender.submit(ApmTrackItem(eventId, PayloadType.BYTES_HYBRID))
                ApmReporter.getInstance()
            }
            promise.resolve(BridgeResult.success(null))
        } catch (e: Exception) {
            promise.resolve(BridgeResult.error(-1, "exception happened"))
        }
    }

    override fun emitTrack(
        map: HashMap<String, Any?>?,
        promise: Promise,
    ) {
        try {
            val base64StringTemp = map?.get("base64String") as? String
            // A missing base64String becomes an empty string before decoding.
            val base64String = base64StringTemp ?: ""

            val eventBuilder = TrackerModel.Event.newBuilder()
            val bytes = EncodeUtils.base64Decode(base64String)
            val localTrackEvent = TrackEvent(
                eventBuilder,
                CacheType.TRACKER_CACHE,
                EventType.EVENT_TYPE_HYBRID,
                TrackCategory.HYBRID_TRACK,
                TrackEnv.PROD,
                "rn",
                bytes
            )
            // The event is passed to TrackDispatcher.prepare before it is queued on
            // TrackSender.queue.
            TrackDispatcher.prepare(localTrackEvent)
            TrackSender.queue.add(localTrackEvent)
            promise.resolve(BridgeResult.success(null))
        } catch (e: Exception) {
            promise.resolve(BridgeResult.error(-1, "exception happened"))
        }
    }

    override fun getApiHost(map: HashMap<String, Any?>?, promise: Promise) {
        try {
            // Without a host service the result is an empty string rather than an error.
            promise.resolve(BridgeResult.success(RnServices.hostService?.getApiHost() ?: ""))
        } catch (e: Exception) {
            promise.resolve(BridgeResult.error(-1, "exception happened"))
        }
    }

    override fun getBrightness(
        map: HashMap<String, Any?>?,
        promise: Promise,
    ) {
        val currentActivity = xhsReactContext.currentActivity
        if (currentActivity != null) {
            var brightness: Float = currentActivity.window.attributes.screenBrightness
            // BRIGHTNESS_OVERRIDE_NONE means the window follows the system setting, which is read
            // as 0–255 and scaled to the window's 0–1 range: a system value of 128 gives 128 / 255
            // ≈ 0.502.
            if (brightness == WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE) {
                // 一种是，你一开始进来就没动过，跟手机系统的亮度是一样的
                val mode =
                    Settings.System.getInt(currentActivity.contentResolver,
                        Settings.System.SCREEN_BRIGHTNESS)
                brightness = mode.toFloat() / 255.toFloat()
            }
            // 一种是，你一开始进来就动过一次亮度，此时他就会变成activity.getWindow()的亮度，它取值在0-1之间，是之前的255分之一了
            promise.resolve(BridgeResult.success(brightness))
            // Tracking happens only on the success branch, after the promise has been resolved.
            BundleTracker.trackBridgeCall("getBrightness", getBundleType(), true)
        } else {
            promise.resolve(BridgeResult.error(-1, "activity is null"))
        }
    }

    override fun getCrashFilePath(
        map: HashMap<String, Any?>?,
        promise: Promise,
    ) {
        try {
            // The host service is looked up through ServiceLoader here, not through
            // RnServices.hostService as in the other methods.
            val disposer = ServiceLoader.with(RnHostService::class.java).getService()
            val file = disposer?.getCrashFilePath()
            // A null or empty path resolves an error result instead of success with an empty
            // value.
            if (file.isNullOrEmpty()) {
                promise.resolve(BridgeResult.error(-1, "map is null"))
                return
            }
            promise.resolve(BridgeResult.success(file))
        } catch (e: Exception) {
            promise.resolve(BridgeResult.error(-1, "exception happened"))
        }
    }

    override fun getIMSign(map: HashMap<String, Any?>?, promise: Promise) {
        try {
            val signMap = map?.get("data") as? HashMap<String, String> ?: HashMap<String, String>()
            val signResult = (if (RnServices.hostService != null) "" else null) ?: ""
            if (signResult.isNullOrEmpty()) {
                promise.resolve(BridgeResult.error(-1, "signResult is null"))
                return
            }
            promise.resolve(BridgeResult.success(signResult))
        } catch (e: Exception) {
            promise.resolve(BridgeResult.error(-1, "exception happened"))
        }
    }

    /**
     * React Native exposes this module to JS under this name, which differs from the TAG used for
     * logging.
     */
    override fun getName(): String {
        return "ReactJSBridge"
    }

    override fun getPreResponse(
        map: HashMap<String, Any?>?,
        promise: Promise,
    ) {

        // The prefetch lookup runs on the caller's thread. Only the part from the inner try onward
        // is wrapped in exception handling; the checks before it report through
        // trackPreResponseFail.
        RnLog.info("preRequest", "getPreResponse start")

        // Refreshes mBundlePath before the timeline records below, which are keyed by it;
        // getReplacedUrlCacheInfo parses the URL once more.
        getBundleInfo(xhsReactContext)
        PrefetchTimeline.record(System.currentTimeMillis(), mBundlePath, "dataPrefetchStart")
        // useDataPrefetch starts at 0 and is set to 1 only once a usable buffer has been found, so
        // a failed lookup leaves 0 on the timeline.
        PrefetchTimeline.record(0, mBundlePath, "useDataPrefetch")
        PrefetchTimeline.record(System.currentTimeMillis(), mBundlePath, "dataPrefetchStartInner")


        var preCacheInfo = getReplacedUrlCacheInfo()


        // Expected arguments: a "request" map whose "url" is the key of the prefetched response.
        val request = map?.get("request") as? HashMap<String, Any?> ?: HashMap<String, Any?>()
        val url = request["url"] as? String ?: ""
        // The checks below run in a fixed order, each ending in trackPreResponseFail with its own
        // message: INVALID_BRIDGE_ARG, any error left by rule replacement, NO_PAGE_RULE, an error
        // from the buffer lookup, NO_MATCH_URL, NETWORK_FAILED, INTERFACE_BUFFER_NULL.
        if (TextUtils.isEmpty(url)) {
            preCacheInfo.setErrorMessage("INVALID_BRIDGE_ARG")
            trackPreResponseFail(preCacheInfo, map, promise)
            return
        } else {
            preCacheInfo.setBeforeReplaceQuery(url)
        }
        // An error message set by PrefetchRules.replaceQuery aborts before any buffer is searched.
        if (!TextUtils.isEmpty(preCacheInfo.getErrorMessage())) {
            trackPreResponseFail(preCacheInfo, map, promise)
            return
        }
        if (TextUtils.isEmpty(preCacheInfo.getMatchRule())) {
            preCacheInfo.setErrorMessage("NO_PAGE_RULE")
            trackPreResponseFail(preCacheInfo, map, promise)
            return
        }

        try {

            // find may record its own error on preCacheInfo, which is why that is checked before
            // the null result.
            val responseBuffer = PrefetchResponses.find(url, preCacheInfo)
            if (!TextUtils.isEmpty(preCacheInfo.getErrorMessage())) {
                trackPreResponseFail(preCacheInfo, map, promise)
                return
            }
            if (responseBuffer == null) {
                preCacheInfo.setErrorMessage("NO_MATCH_URL")
                trackPreResponseFail(preCacheInfo, map, promise)
                return
            }
            // A buffer that carries its own error message counts as a network failure, whatever
            // that message says.
            if (!TextUtils.isEmpty(responseBuffer.getErrorMessage())) {
                preCacheInfo.setErrorMessage("NETWORK_FAILED")
                trackPreResponseFail(preCacheInfo, map, promise)
                return
            }

            PrefetchTimeline.record(1, mBundlePath, "useDataPrefetch")

            val resourceConfig = responseBuffer.getResourceConfig()
            var cookies = resourceConfig?.getCookie()
            // Each cookie string from the prefetched response is stored in the WebView
            // CookieManager under the request url, with cookie acceptance switched on first.
            if (cookies != null && !cookies.isEmpty()) {
                // 给域名置 Cookie
                val cookieManager = CookieManager.getInstance()
                cookieManager.setAcceptCookie(true)
                for (cookie in cookies) {
                    cookieManager.setCookie(url, cookie)
                }
            }

            var serverRawResponse = responseBuffer.getBodyText()
            if (serverRawResponse == null) {
                preCacheInfo.setErrorMessage("INTERFACE_BUFFER_NULL")
                trackPreResponseFail(preCacheInfo, map, promise)
                // Returning here ends the call once the failure has been reported, without
                // entering the catch block.
                return
            }

            var serverVisibleResponse: JsonElement? = null
            // A body that is not valid JSON is only logged; body then stays null in the reply
            // instead of failing the call.
            try {
                serverVisibleResponse = JsonParser().parse(serverRawResponse)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Reply shape sent to JS: status, headers, body (parsed JSON or null) and
            // requestHeader from the buffer.
            val sendResponseMap = HashMap<String, Any?>()


            sendResponseMap["status"] = resourceConfig?.getStatus()
            sendResponseMap["headers"] = resourceConfig?.getHeader()
            sendResponseMap["body"] = serverVisibleResponse
            sendResponseMap["requestHeader"] = responseBuffer.getRawRequestHeader()

            // The map goes through JSON text into a JSONObject so that ReactArgumentsConverter can
            // build a WritableMap that the bridge can carry.
            var temp = JsonUtil.toJson(sendResponseMap)
            var respToString = temp.toString()
            var writableMap = ReactArgumentsConverter.toWritableMap(JSONObject(respToString))

            RnLog.info("preRequest", "getPreResponse success url=$url")


            // With no record for this url, the success fields and report() below are all skipped
            // through the safe calls.
            var dataPrefetch = DataPrefetchRecord.find(url)

            dataPrefetch?.let { data ->
                addPageSessionIdToDataPrefetch(data)
            }
            dataPrefetch?.endTime = System.currentTimeMillis()
            // State 1 marks a successful prefetch use; the catch block writes 3 for a failure.
            dataPrefetch?.state = 1
            // A missing status is recorded as 0.
            dataPrefetch?.statusCode = resourceConfig?.getStatus() ?: 0
            dataPrefetch?.report()

            PrefetchTimeline.record(url, mBundlePath, "url")
            PrefetchTimeline.record(1, mBundlePath, "prefetchState")
            PrefetchTimeline.record(System.currentTimeMillis(), mBundlePath, "dataPrefetchEnd")
            // The promise is resolved first; both tracker calls follow it.
            promise.resolve(BridgeResult.success(writableMap))
            BundleTracker.trackBridgeCall("getPreResponse", getBundleType(), true)

            BundleTracker.trackPrefetchResult(getBundleType(),
                true,
                preCacheInfo.getErrorMessage(),
                preCacheInfo.getBeforeReplaceQuery(),
                preCacheInfo.getAfterReplaceQuery(),
                preCacheInfo.getMatchRule())
        } catch (e: Exception) {
            // Failure handling order: answer JS, track the failed call with the stack trace, put
            // the stack trace into preCacheInfo, then write and report a failed
            // DataPrefetchRecord.
            promise.resolve(BridgeResult.error(-1, "exception happened"))

            val bundleType = getBundleType()
            if (GsonHelper.sharedGson == null) {
                synchronized(GsonHelper::class.java) {
                    if (GsonHelper.sharedGson == null) {
                        GsonHelper.sharedGson = GsonHelper.create()
                    }
                }
            }
            BundleTracker.trackBridgeCall("getPreResponse",
                bundleType,
                true,
                false,
                GsonHelper.sharedGson.toJson(map),
                Log.getStackTraceString(e),
                BridgeResult.errorCode(-1))
            preCacheInfo.setErrorMessage(Log.getStackTraceString(e))

            // A record is created and stored under the url when none exists, so a failure is
            // reported even if no prefetch was ever recorded for it.
            var dataPrefetch = DataPrefetchRecord.find(url)
            if (dataPrefetch == null) {
                dataPrefetch = DataPrefetchRecord()
                DataPrefetchRecord.records.put(url, dataPrefetch)
            }

            addPageSessionIdToDataPrefetch(dataPrefetch)

            // Bundle type and version are copied only when the top activity implements RnPageInfo;
            // a null top activity skips them.
            XYUtilsCenter.getTopActivity().let { cache ->
                if (cache is RnPageInfo) {
                    dataPrefetch?.bundleType = cache.getBundleType() ?: ""
                    dataPrefetch?.bundleVersion = cache.getBundleVersion() ?: ""
                }
            }
            dataPrefetch?.url = url
            dataPrefetch?.endTime = System.currentTimeMillis()
            // Failure record: state 3, errorType 1 and the exception message, or "" when there is
            // none, while preCacheInfo keeps the full stack trace.
            dataPrefetch?.state = 3
            var eMsg = e.message ?: ""
            dataPrefetch?.errorType = 1
            dataPrefetch?.errorMessage = eMsg
            dataPrefetch?.report()
            BundleTracker.trackPrefetchResult(getBundleType(),
                false,
                preCacheInfo.getErrorMessage(),
                preCacheInfo.getBeforeReplaceQuery(),
                preCacheInfo.getAfterReplaceQuery(),
                preCacheInfo.getMatchRule())

        }
    }

    override fun getRNBaseUrl(map: HashMap<String, Any?>?, promise: Promise) {
        try {
            // Reads the stored base URL from the default KVStore; an absent value gives "".
            val userInfoString = KVStore.getDefault().getString("rn_base_url", "")
            promise.resolve(BridgeResult.success(userInfoString))
        } catch (e: Exception) {
            promise.resolve(BridgeResult.error(-1, "exception happened"))
        }
    }

    override fun getSession(
        map: HashMap<String, Any?>?,
        promise: Promise,
    ) {
        try {
            // With no session this resolves success with a null value, not an error.
            promise.resolve(BridgeResult.success(RnEnvironment.getInstance().session?.getSessionId()))
        } catch (e: Exception) {
            promise.resolve(BridgeResult.error(-1, "exception happened"))
        }
    }

    override fun getXHSVersion(
        map: HashMap<String, Any?>?,
        promise: Promise,
    ) {
        try {
            // The numeric version code is returned as a String.
            val versionCode = AppUtils.getAppVersionCode(xhsReactContext)
            promise.resolve(BridgeResult.success(versionCode.toString()))
        } catch (e: Exception) {
            promise.resolve(BridgeResult.error(-1, "exception happened"))
        }
    }

    /**
     * Registration here is paired with the removal in onCatalystInstanceDestroy; without it the
     * lifecycle hooks and visibility tracking never run.
     */
    override fun initialize() {
        super.initialize()
        xhsReactContext.addLifecycleEventListener(xhsReactJsLifecycleEventListener)
        xhsReactContext.addActivityEventListener(this)
    }

    override fun isModuleVisible(
        map: HashMap<String, Any?>?,
        promise: Promise,
    ) {
        try {
            val resMap = HashMap<String, Any?>()
            resMap["isModuleVisible"] = isVisible
            promise.resolve(BridgeResult.success(resMap))
        } catch (e: Exception) {
            promise.resolve(BridgeResult.error(-1, "exception happened"))
        }
    }

    override fun isRelease(
        map: HashMap<String, Any?>?,
        promise: Promise,
    ) {
        try {
            val env = RnEnvironment.getInstance().envConfig?.getEnvType()
            // Any env type other than the DEBUG type counts as release, including a null type when
            // envConfig is missing.
            val releaseFlag = env != RnEnvType.DEBUG.getType()
            val resMap = HashMap<String, Any?>()
            resMap["isRelease"] = releaseFlag
            promise.resolve(BridgeResult.success(resMap))
        } catch (e: Exception) {
            promise.resolve(BridgeResult.error(-1, "exception happened"))
        }
    }

    override fun isSSL(
        map: HashMap<String, Any?>?,
        promise: Promise,
    ) {
        try {
            // Without a host service isSSL reports false.
            val isSSL = RnServices.hostService?.isSSL() ?: false
            val resMap = HashMap<String, Any?>()
            resMap["isSSL"] = isSSL
            promise.resolve(BridgeResult.success(resMap))
        } catch (e: Exception) {
            promise.resolve(BridgeResult.error(-1, "exception happened"))
        }
    }

    override fun isSupport(
        map: HashMap<String, Any?>?,
        promise: Promise,
    ) {
        try {
            // A missing methodName becomes "" and is then compared like any other name.
            val argMethodName = map?.get("methodName") as? String ?: ""

            val resMap = HashMap<String, Any?>()
            // Linear scan of every BridgeMethod constant by its getType() string; only a match is
            // tracked, and a miss resolves isSupport false.
            for (method in BridgeMethod.values()) {
                var supportMethodName = method.getType()

                if (supportMethodName == argMethodName) {
                    resMap["isSupport"] = true
                    promise.resolve(BridgeResult.success(resMap))
                    BundleTracker.trackBridgeCall("isSupport", getBundleType(), true)
                    return
                }
            }
            resMap["isSupport"] = false
            promise.resolve(BridgeResult.success(resMap))
        } catch (e: Exception) {
            promise.resolve(BridgeResult.error(-1, "exception happened"))
        }
    }

    override fun isTrackTestOn(
        map: HashMap<String, Any?>?,
        promise: Promise,
    ) {
        try {
            // Without a host service isTrackTestOn reports false.
            val trackTestFlag = RnServices.hostService?.isTrackTestOn() ?: false
            val resMap = HashMap<String, Any?>()
            resMap["isTrackTestOn"] = trackTestFlag
            promise.resolve(BridgeResult.success(resMap))
        } catch (e: Exception) {
            promise.resolve(BridgeResult.error(-1, "exception happened"))
        }
    }

    override fun loadFontFromFile(
        map: HashMap<String, Any?>?,
        promise: Promise,
    ) {
        // No exception handling here: FontLoadCallback settles the promise once the loader
        // reports, and missing arguments become empty strings.
        var fileUri: String = map?.get("fileUri") as? String ?: ""
        var tempFontFamily: String = map?.get("fontFamily") as? String ?: ""
        FontLoader.loadFromFile(Uri.parse(fileUri), tempFontFamily, reactContext, FontLoadCallback(promise))
    }

    override fun logout(
        map: HashMap<String, Any?>?,
        promise: Promise,
    ) {
        try {
            // Success is resolved whether or not a host service exists, because the call is
            // skipped on null.
            RnServices.hostService?.logout()
            promise.resolve(BridgeResult.success(null))
        } catch (e: Exception) {
            promise.resolve(BridgeResult.error(-1, "exception happened"))
        }
    }

    /**
     * Required by ActivityEventListener; activity results are not used by this module.
     */
    override fun onActivityResult(
        activity: Activity?,
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
    }

    /**
     * Removes what initialize registered so the context no longer calls into this module after
     * teardown.
     */
    override fun onCatalystInstanceDestroy() {
        super.onCatalystInstanceDestroy()
        xhsReactContext.removeLifecycleEventListener(xhsReactJsLifecycleEventListener)
        xhsReactContext.removeActivityEventListener(this)
    }

    /**
     * Required by ActivityEventListener; new intents are not handled here.
     */
    override fun onNewIntent(intent: Intent?) {
    }

    override fun openInstationLink(
        map: HashMap<String, Any?>?,
        promise: Promise,
    ) {
        var isSuccess = false
        val safeLink = map?.get("link") as? String
        val activity = xhsReactContext.currentActivity
        if (safeLink != null && activity != null) {
            val uri = Uri.parse(safeLink)
            if (uri.host != null) {
                RnServices.hostService?.openLink(uri, activity)
                isSuccess = true
            }
        }

        if (isSuccess) {
            promise.resolve(BridgeResult.success(null))
        } else {
            // The failure message includes the link, or "null" when the argument was missing.
            promise.resolve(BridgeResult.error(-1, "open $safeLink failed"))
        }

    }

    override fun replaceSelfWithLink(map: HashMap<String, Any?>?, promise: Promise) {
        var activity = xhsReactContext.currentActivity
        if (activity == null) {
            promise.resolve(BridgeResult.error(-1, "Activity is null"))
            return
        }
        // A missing link becomes "" and resolves the error branch.
        val link = map?.get("link") as? String ?: ""
        if (link.length > 0) {
            // Order matters: the promise is resolved and the current activity finished before the
            // new route is opened from that same activity, so the new page replaces it.
            promise.resolve(BridgeResult.success(null))
            activity.finish()
            RouterBuilder(link).open(activity);
        } else {
            promise.resolve(BridgeResult.error(-1, "link is nulll"));
        }
    }

    override fun requestNotificationPermission(
        map: HashMap<String, Any?>?,
        promise: Promise,
    ) {
        try {
            var engagingType: Int? = map?.get("engaingType") as? Int
            if(engagingType != null) {
                engagingType = engagingType;
            }
            var tempMessage = map?.get("engaingMessage") as? String
            var engagingMessage: String = ""
            if(tempMessage != null) {
                engagingMessage = tempMessage
            }
            RnServices.hostService?.requestNotificationPermission()

            promise.resolve(BridgeResult.success(null))
        } catch (e: Exception) {
            promise.resolve(BridgeResult.error(-1, "exception happened"))
        }
    }

    override fun sendClientRequest(
        map: HashMap<String, Any?>?,
        promise: Promise,
    ) {
        try {
            // The argument map is turned into a ClientRequest by serializing it to JSON and
            // reading that back with Gson.
            val jsonString = GsonHelper.create().toJson(map)
            val request = GsonHelper.create().fromJson(jsonString, ClientRequest::class.java)
            JsonUtil.checkUrl(request.getUrl())
            var bodyMap: MutableMap<Any, Any>? = null
            request.getData()?.let { data ->
                try {
                    // Data that fails to parse as a map is ignored, leaving bodyMap null and
                    // requestMap empty.
                    bodyMap = Gson().fromJson(data, MapTypeToken().getType()) as? MutableMap<Any, Any>
                } catch (e: Exception) {

                }
            }

            val requestMap: HashMap<String, String> = HashMap<String, String>()

            bodyMap?.let {
                // Keys and values are flattened to strings with toString().
                bodyMap?.forEach { (key, value) ->
                    requestMap.put(key.toString(), value.toString())
                }
            }

            when (request.getType()) {
                "GET" -> {
                    RnEnvironment.getInstance()
                }

                "PUT" -> {
                    RnEnvironment.getInstance()
                }

                "POST" -> {
                    RnEnvironment.getInstance()
                }


                "DELETE" -> {
                    RnEnvironment.getInstance()
                }
            }
            promise.resolve(BridgeResult.error(-1, "http method is not supported"))
        } catch (e: Exception) {
            promise.resolve(BridgeResult.error(-1, "exception happened"))
        }
    }

    override fun setBrightness(map: HashMap<String, Any?>?, promise: Promise) {
        // Any numeric value is accepted; anything else becomes 0f. Window brightness runs from 0
        // to 1, and a negative value hands control back to the system setting.
        val brightness = (map?.get("brightness") as? Number)?.toFloat() ?: 0f
        val currentActivity = xhsReactContext.currentActivity
        if (currentActivity != null) {
            // Window attributes are changed on the UI thread; reassigning window.attributes makes
            // the window apply the new value, and the promise resolves only after that.
            currentActivity.runOnUiThread {
                val lp = currentActivity.window.attributes
                lp.screenBrightness = brightness
                currentActivity.window.attributes = lp
                promise.resolve(BridgeResult.success(null))
            }
        } else {
            promise.resolve(BridgeResult.error(-1, "activity is null"))
        }
    }

    override fun setDragBack(map: HashMap<String, Any?>?, promise: Promise) {
        // A missing or non-Boolean canDragBack counts as false, so shouldInterceptKeyBack becomes
        // true and back presses are intercepted.
        val canDragBack = map?.get("canDragBack") as? Boolean ?: false
        shouldInterceptKeyBack = !canDragBack
        promise.resolve(BridgeResult.success(null))
    }

    override fun showApmTrack(
        map: HashMap<String, Any?>?,
        promise: Promise,
    ) {
        val content = map?.get("content") as? String
        promise.resolve(BridgeResult.success(null))
    }

    override fun showTrack(
        map: HashMap<String, Any?>?,
        promise: Promise,
    ) {
        try {
            val content = map?.get("content") as? String
            val isNewTrack = map?.get("isNewTrack") as? Boolean ?: false
            promise.resolve(BridgeResult.success(null))
        } catch (e: Exception) {
            promise.resolve(BridgeResult.error(-1, "exception happened"))
        }
    }

    override fun takeSnapshot(map: HashMap<String, Any?>?, promise: Promise) {
        // A missing or non-numeric tag becomes 0 and is passed to SnapshotUIBlock as is.
        val tag = (map?.get("tag") as? Number)?.toInt() ?: 0
        val callContext = xhsReactContext
        val currentActivity = callContext.currentActivity
        val snapshotCallback = SnapshotCallback(promise)
        val rnuiManagerModule = callContext.getNativeModule(UIManagerModule::class.java)
        // The snapshot runs as a UIManager UI block. Without an activity or UIManagerModule the
        // callback gets "", which SnapshotCallback treats as failure.
        if (currentActivity != null && rnuiManagerModule != null) {
            rnuiManagerModule.addUIBlock(
                SnapshotUIBlock(
                    tag,
                    currentActivity,
                    snapshotCallback
                )
            )
        } else {
            snapshotCallback.invoke("", null)
        }
    }

    override fun toast(map: HashMap<String, Any?>?, promise: Promise) {
        try {
            val message = map?.get("message") as? String
            // The promise is resolved right away, about 150 ms before the toast appears; a null
            // message is passed on to ToastUtil as is.
            val mainHandler = Handler(Looper.getMainLooper())
            mainHandler.postDelayed(
                { ToastUtil.show(message) },
                150)//getMainLooper() 获取的是主线程的Looper对象。postDelayed()可以延迟执行Runnable()的对象
            promise.resolve(BridgeResult.success(null))
        } catch (e: Exception) {
            promise.resolve(BridgeResult.error(-1, "exception happened"))
        }
    }


    /**
     * Inner class, so it reads and writes the outer module's visibility flag, listener and
     * receiver fields directly.
     */
    inner class LifecycleListener : LifecycleEventListener {

        /**
         * Forwards theme changes to JS: on the theme change action it reads the stored theme type
         * (default "default") and emits it under THEME_CHANGE's type. The proxy passed in is the
         * outer module itself, and emitting needs an active catalyst instance.
         */
        inner class DarkModeReceiver(var proxy: XhsOldRnV2BridgeProxy) : BroadcastReceiver() {
            override fun onReceive(p0: Context?, intent: Intent?) {
                if (intent == null) {
                    return
                }
                when (intent.action) {
                    "com.lorvodex.xhs.BROADCAST_ACTION_CHANGE_THEME" -> {
                        proxy.mContextReference.get()?.let { reactContext ->
                            val eventName = BridgeMethod.THEME_CHANGE.getType()
                            val themeType =
                                KVStore.getDefault()
                                    .getString("xhs_theme_type", "default")
                            if (reactContext.hasActiveCatalystInstance()) {
                                reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
                                    .emit(eventName, themeType)
                            }
                        }
                    }
                }
            }
        }

        /**
         * Forwards face recognition results to JS as a map built from the intent's JSON string.
         * Without that extra, the placeholder text is not JSON, so JSONObject throws, the emit
         * block returns early and only the log line is written.
         */
        inner class FaceRecognitionReceiver(var proxy: XhsOldRnV2BridgeProxy) : BroadcastReceiver() {
            override fun onReceive(p0: Context?, intent: Intent?) {
                var faceRecognitionResult = "receiver face result error"
                if (intent == null) {
                    return
                }
                intent.getStringExtra("face_recognition_result")?.let {
                    faceRecognitionResult = it
                }

                when (intent.action) {
                    "face_recognition_broadcast" -> {
                        proxy.mContextReference.get()?.let { reactContext ->
                            val eventName =
                                BridgeMethod.BROADCAST_FACE_RECONGNITION_RESULT.getType()
                            if (reactContext.hasActiveCatalystInstance()) {
                                // The labelled run block lets a parse failure skip just the emit,
                                // while the log call after it still runs.
                                run emit@{
                                    val eventData: WritableNativeMap = try {
                                        ReactArgumentsConverter.toWritableMap(JSONObject(faceRecognitionResult))
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                        return@emit
                                    }
                                    reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
                                        .emit(eventName, eventData)
                                }
                            }
                            RnLog.log(LogCategory.RN_LOG,
                                TAG,
                                "face recognition broadcast $faceRecognitionResult")
                        }
                    }
                }
            }
        }

        /**
         * Registered in NativeToReactDispatcher.receivers on resume and removed on destroy.
         */
        inner class NativeToReactListener : NativeToReactDispatcher.Receiver {
        }

        /**
         * Runs on every resume: visibility and the data-free listener are refreshed each time,
         * while receivers are created and registered only when their field is still null.
         */
        override fun onHostResume() {
            isVisible = true
            dataFreeEventListener.attach(reactContext)
            if (nativeToReactReceiver == null) {
                nativeToReactReceiver = NativeToReactListener()
                nativeToReactReceiver?.let {
                    NativeToReactDispatcher.receivers.add(it)
                }
            }
            if (darkModelBroadcastReceiver == null) {
                darkModelBroadcastReceiver = DarkModeReceiver(this@XhsOldRnV2BridgeProxy)
                darkModelBroadcastReceiver?.let {
                    LocalBroadcastManager.getInstance(reactContext)
                        .registerReceiver(it, IntentFilter("com.lorvodex.xhs.BROADCAST_ACTION_CHANGE_THEME"))
                }
            }

            if (faceRecognitionBroadcastReceiver == null) {
                faceRecognitionBroadcastReceiver = FaceRecognitionReceiver(this@XhsOldRnV2BridgeProxy)
                faceRecognitionBroadcastReceiver?.let {
                    LocalBroadcastManager.getInstance(reactContext)
                        .registerReceiver(it, IntentFilter("face_recognition_broadcast"))
                }
            }
        }

        override fun onHostPause() {
            isVisible = false
        }

        /**
         * Teardown mirrors onHostResume: detach the data-free listener, remove the dispatcher
         * receiver, unregister both local broadcast receivers, and null the fields so a later
         * resume starts fresh.
         */
        override fun onHostDestroy() {
            dataFreeEventListener.context = null
            // 从事件中心移除流量监听
            val eventCenter = EventCenter.getInstance()
            // The EventCenter instance is locked while its listener lists are changed. Breaking
            // right after the removal stops iterating a list that has just been modified.
            synchronized(eventCenter) {
                for ((_, listeners) in eventCenter.store.listeners) {
                    for (listener in listeners) {
                        if (dataFreeEventListener === listener) {
                            listeners.remove(listener)
                            break
                        }
                    }
                }
            }
            nativeToReactReceiver?.let {
                NativeToReactDispatcher.receivers.remove(it)
            }
            nativeToReactReceiver = null
            darkModelBroadcastReceiver?.let {
                LocalBroadcastManager.getInstance(reactContext).unregisterReceiver(it)
            }
            darkModelBroadcastReceiver = null

            faceRecognitionBroadcastReceiver?.let {
                LocalBroadcastManager.getInstance(reactContext).unregisterReceiver(it)
            }
            faceRecognitionBroadcastReceiver = null

            // A CleanupTask is handed to TaskRunner as the last teardown step.
            TaskRunner.execute(CleanupTask())
        }

    }


    // 网络检查成功，回传网络类型
    class NetworkSuccessCallback(
        private val promiseRef: SoftReference<Promise>,
    ) : (String) -> Unit {
        /**
         * Receives the network type on the main thread and resolves it as the success value,
         * unless the promise has been cleared.
         */
        override fun invoke(t: String) {
            promiseRef.get()?.apply{
                resolve(BridgeResult.success(t));
            }
        }
    }

    // 监听网络错误
    class NetworkErrorCallback(
        private val promiseRef: SoftReference<Promise>,
    ) : (Throwable) -> Unit {

        /**
         * Any error from the network pipeline resolves the same fixed failure message; the
         * Throwable is not inspected.
         */
        override fun invoke(error: Throwable) {
            promiseRef.get()?.apply {
                resolve(BridgeResult.error(-1, "check network failed"));
            }
        }
    }

    // 根据Context获取网络类型
    class ContextMapper : (Context) -> String {
        /**
         * Runs on the background scheduler, mapping the application context to a network type
         * string through NetworkUtil.
         */
        override fun invoke(context: Context): String {
            return NetworkUtil.getNetworkType(context);
        }
    }

    class FontLoadCallback(private val promise: Promise) : (Boolean) -> Unit {

        /**
         * The Boolean from FontLoader picks success with no data or a fixed failure message.
         */
        override fun invoke(loadResult: Boolean) {
            if(loadResult) {
                //字体加载成功
                promise.resolve(
                    BridgeResult.success(null)
                )
            } else {
                promise.resolve(BridgeResult.error(-1, "loadFontFromFile failed"))
            }
        }
    }

    class SnapshotCallback(private val promise: Promise) : (String, Exception?) -> Unit {
        override fun invoke(data: String, throwable: Exception?) {
            // Only an empty string signals failure; the exception argument is not consulted. A
            // non-empty string is returned to JS under base64String.
            val isError = data.length == 0
            if (isError) {
                promise.resolve(BridgeResult.error(-1, "takeSnapshot fail")) //截屏失败
            } else {
                val resMap = HashMap<String, Any?>()
                resMap["base64String"] = data //base64的截屏图片

                promise.resolve(BridgeResult.success(resMap))
            }
        }
    }
}
