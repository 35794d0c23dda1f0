/*
 * Exposes a React Native module named ReactJSBridge whose @ReactMethod functions let JavaScript
 * bundles call native features: prefetched data responses, tracking, brightness, snapshots, local
 * storage, session and device info, permissions, links and fonts. The usual pattern is to settle
 * the Promise and then report the call to BundleTracker under the bundle type from getBundleType;
 * a failure record carries the stack trace or a message and BridgeResult.of(-1). A lifecycle
 * listener added in initialize attaches theme, face-recognition, ringer-mode and native-bridge
 * receivers on host resume and detaches them on host destroy, and it also keeps isVisible in step
 * with resume and pause. For prefetch, getPreResponse parses the route on the calling thread and
 * then hands off to getPreResponseInner on TaskExecutors.executor. Both paths share mBundlePath,
 * mRawUrl and queryMap, which getBundleInfo fills under the module lock.
 */
package com.lorvodex.rn.bridge.react

import android.annotation.SuppressLint
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.webkit.CookieManager

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import bridgeresult.BridgeResult

import com.facebook.react.bridge.ActivityEventListener
import com.facebook.react.bridge.LifecycleEventListener
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableNativeMap
import com.facebook.react.module.annotations.ReactModule
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.facebook.react.uimanager.UIManagerModule
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.ScopeProvider
import com.lorvodex.rn.bridge.ReactJSBridgeModule
import com.lorvodex.skynet.gson.GsonHelper
import com.lorvodex.spi.service.ServiceLoader
import com.lorvodex.utils.XYUtilsCenter
import com.lorvodex.utils.core.AppUtils
import com.lorvodex.utils.core.EncodeUtils
import net.dorraro.NetworkUtils

import bundletrack.BundleTracker
import bundletrack.PageMonitor

import reactive.ApiCall

import java.lang.ref.SoftReference
import java.lang.ref.WeakReference

import bridgeutil.BrightnessSetter
import bridgeutil.DataFreeListener
import bridgeutil.DeviceInfoHelper
import bridgeutil.ErrorHandler
import bridgeutil.EventType
import bridgeutil.NetworkMapper
import bridgeutil.SuccessHandler

import tracking.ApmBuilder
import tracking.ApmEvent
import tracking.CacheMode
import tracking.Dispatcher
import tracking.Env
import tracking.TrackEvent
import tracking.TrackFormat
import tracking.TrackType
import tracking.TrackEventType

import trackermodel.TrackerModel

import prefetch.FetchResult
import prefetch.UrlCacheInfo

import prefetchrule.RuleStore
import prefetchrule.UrlMatcher

import bridgetools.DarkModeReceiver
import bridgetools.DataFreeEvent
import bridgetools.JsonUtil
import bridgetools.MapTypeToken
import bridgetools.PermissionUtilBridge

import theme.ThemeHelper

import bus.EventBus

import eventregistry.EventRegistry

import nativebridge.JsonConverter
import nativebridge.NativeBridge
import nativebridge.TrackHolder

import audio.RingerHelper

import rntype.CallerContext
import rntype.RnTypeInterceptor

import font.FontLoader

import router.LinkOpener

import snapshot.SnapshotUiBlock

import executors.TaskExecutors

import trackqueue.TrackQueue

import apm.ApmRegistry

import requestregistry.RequestRegistry

import clientrequest.ClientRequest

import hostapp.BuildType
import hostapp.RouterDelegate
import hostapp.SessionHolder
import hostapp.TrackService

import container.ContainerInfoProvider

import rncontainer.BundleProvider
import rncontainer.CloseableActivity

import pagesession.PageSession

import toast.ToastHelper

import org.json.JSONObject

import scheduler.SchedulerWrapper

import mainscheduler.Schedulers

import logging.LogModule
import logging.Logger

import storage.LocalStorage

@ReactModule(name = "ReactJSBridge")
@SuppressLint("ClassTooLong")
class XhsReactJSBridgeModule(private var xhsReactContext: ReactApplicationContext) : ReactJSBridgeModule(
    xhsReactContext
), ActivityEventListener {
    /**
     * These three receivers and nativeToReactReceiver are null while unregistered. onHostResume
     * creates and registers one only when its field is null, so repeated resumes never register a
     * second copy, and onHostDestroy unregisters each one and sets it back to null.
     */
    private var darkModelBroadcastReceiver: ThemeHelper.ThemeChangeListener? = null
    private var faceRecognitionBroadcastReceiver: BroadcastReceiver? = null
    private var ringerModeChangeBroadcastReceiver: BroadcastReceiver? = null

    /**
     * Set to true on host resume and false on host pause. isModuleVisible hands this value to
     * JavaScript as it stands.
     */
    private var isVisible = false
    private var nativeToReactReceiver: NativeBridge.Listener? = null
    private val permissionUtilBridge = PermissionUtilBridge()
    /**
     * Registered with reactContext on every host resume. On host destroy its callback is cleared
     * and the same instance is removed from the EventRegistry listener lists.
     */
    private val dataFreeEventListener = DataFreeListener()

    /**
     * Added in initialize and removed in onCatalystInstanceDestroy, so it receives host events
     * only between those two calls.
     */
    private val xhsReactJsLifecycleEventListener: LifecycleEventListener =
                object : LifecycleEventListener {
                    override fun onHostResume() {
                        isVisible = true
                        dataFreeEventListener.register(reactContext)

                        // The new listener is added to the shared NativeBridge.listeners list, and
                        // the field keeps the exact instance because onHostDestroy removes it by
                        // reference.
                        if (nativeToReactReceiver == null) {
                            nativeToReactReceiver = NativeToReactListener().apply {
                                NativeBridge.listeners.add(this)
                            }
                        }

                        if (darkModelBroadcastReceiver == null) {
                            darkModelBroadcastReceiver = DarkModeReceiver()
                            darkModelBroadcastReceiver?.let {
                                ThemeHelper.get(reactContext).register(it)
                            }
                        }
                        // This receiver is registered through LocalBroadcastManager, so it only
                        // sees in-process broadcasts sent through that manager with the
                        // face_recognition_broadcast action. It has to be unregistered through the
                        // same manager.
                        if (faceRecognitionBroadcastReceiver == null) {
                            faceRecognitionBroadcastReceiver = FaceRecognitionReceiver(mContextReference)
                            faceRecognitionBroadcastReceiver?.let {
                                LocalBroadcastManager.getInstance(reactContext).registerReceiver(
                                    it, IntentFilter("face_recognition_broadcast")
                                )
                            }
                        }

                        // The system ringer-mode broadcast is registered directly on the context,
                        // and onHostDestroy undoes it with xhsReactContext.unregisterReceiver.
                        if (ringerModeChangeBroadcastReceiver == null) {
                            ringerModeChangeBroadcastReceiver = RingerModeReceiver(mContextReference)
                            ringerModeChangeBroadcastReceiver?.let {
                                xhsReactContext.registerReceiver(
                                    it, IntentFilter("android.media.RINGER_MODE_CHANGED")
                                )
                            }
                        }
                    }

                    // Teardown order: drop the data-free callback, detach it from the event
                    // registry, then remove the bridge, theme, face and ringer receivers. DataFreeEvent is
                    // posted last.
                    override fun onHostDestroy() {
                        dataFreeEventListener.callback = null
                        // Remove the data-free listener from every event list it was added to
                        val registry = EventRegistry.getInstance()
                        // The lock is the registry object itself, so other code that synchronizes
                        // on it cannot change the lists during the scan. The identity check (===)
                        // matches only this module's listener, even if another listener is equal
                        // by equals(). The break stops iterating a list as soon as it has been
                        // modified, which keeps its iterator from being advanced after the
                        // removal.
                        synchronized(registry) {
                            for (entry in registry.store.listeners.entries) {
                                val listeners = entry.value
                                for (listener in listeners) {
                                    if (dataFreeEventListener === listener) {
                                        listeners.remove(listener)
                                        break
                                    }
                                }
                            }
                        }

                        nativeToReactReceiver?.let {
                            NativeBridge.listeners.remove(it)
                        }
                        nativeToReactReceiver = null

                        darkModelBroadcastReceiver?.let {
                            ThemeHelper.get(reactContext).unregister(it)
                        }
                        darkModelBroadcastReceiver = null

                        faceRecognitionBroadcastReceiver?.let {
                            LocalBroadcastManager.getInstance(reactContext)
                                .unregisterReceiver(it)
                        }
                        faceRecognitionBroadcastReceiver = null

                        ringerModeChangeBroadcastReceiver?.let {
                            xhsReactContext.unregisterReceiver(it)
                        }
                        ringerModeChangeBroadcastReceiver = null
                        EventBus.post(DataFreeEvent())
                    }

                    override fun onHostPause() {
                        isVisible = false
                    }
                }

    /**
     * A weak reference handed to the receivers and read by the prefetch code, so none of them
     * keeps the context alive; once it is cleared, those paths see a null activity or skip
     * emitting. It is declared below the lifecycle listener object, but it is only read inside
     * that object's callbacks, which run after construction, so it is set by then.
     */
    private var mContextReference: WeakReference<ReactApplicationContext> =
        WeakReference<ReactApplicationContext>(
            xhsReactContext
        )

    override fun getName(): String {
        return "ReactJSBridge"
    }

    /**
     * Registers this module for host lifecycle and activity events. onCatalystInstanceDestroy
     * undoes both registrations.
     */
    override fun initialize() {
        super.initialize()
        xhsReactContext.addLifecycleEventListener(xhsReactJsLifecycleEventListener)
        xhsReactContext.addActivityEventListener(this)
    }

    /**
     * Detaches only the two listeners added in initialize. The receivers themselves are removed
     * solely by onHostDestroy.
     */
    override fun onCatalystInstanceDestroy() {
        super.onCatalystInstanceDestroy()

        xhsReactContext.removeLifecycleEventListener(xhsReactJsLifecycleEventListener)
        xhsReactContext.removeActivityEventListener(this)
    }

    /**
     * Required by ActivityEventListener. This module takes no action on activity results or on new
     * intents.
     */
    override fun onActivityResult(activity: Activity?, requestCode: Int, resultCode: Int, data: Intent?) {
    }

    override fun onNewIntent(intent: Intent?) {
    }

// ----------------------------- For bundle Tracking begin --------------------------------

    private var mBundlePath: String? = null

    /**
     * Cached after the first successful lookup in getBundleType. It stays null until the catalyst
     * instance carries a CallerContext.
     */
    private var mBundleType: String? = null

    /**
     * The route URL with the rawUrlProtocol prefix removed. It is passed to RuleStore.applyRules
     * for prefetch rule matching.
     */
    private var mRawUrl: String? = null

    /**
     * Holds the query parameters of parsed routes. getBundleInfo only adds or overwrites entries
     * here and never removes them.
     */
    private val queryMap = HashMap<String, String>()

    /**
     * Synchronized because it is reached from the bridge call in getPreResponse and from the
     * executor through getReplacedUrlCacheInfo, which locks the same module. Both callers write
     * mBundlePath, mRawUrl and queryMap.
     */
    @Synchronized
    private fun getBundleInfo(activity: Activity?) {
        // Falls back to the top activity when none is passed. If the context is null or is not an
        // Activity, the method returns and the previous bundle fields stay as they were.
        val context: ContextWrapper? = activity ?: XYUtilsCenter.getTopActivity()
        if (context !is Activity) {
            return
        }
        val extras = context.intent?.extras
        // The route is taken from the rn_raw_uri extra first, then from key_raw_url, and otherwise
        // is an empty string.
        val rawUrlString = if (extras != null) {
            extras.getString("rn_raw_uri") ?: extras.getString("key_raw_url") ?: ""
        } else {
            ""
        }
        var rawUrl: Uri = Uri.parse(rawUrlString)
        RouterDelegate.instance()
        val rawUrlProtocol = "xhsdiscover" + "://rn/"

        // If the intent route is empty or lacks the rawUrlProtocol prefix, the "url" entry of the
        // catalyst instance's extraInfo map replaces it, but only when that entry is a non-empty
        // String. Otherwise the intent route is kept as it is.
        if (rawUrl.toString().isEmpty() || !rawUrl.toString().startsWith(rawUrlProtocol)) {
            val url = (xhsReactContext.catalystInstance.extraInfo as? Map<*, *>)?.run {
                if (get("url") is String) {
                    return@run get("url") as String
                } else {
                    return@run null
                }
            }
            url?.let {
                if (url.isNotEmpty()) {
                    rawUrl = Uri.parse(it)
                }
            }
        }

        for (queryParamName in rawUrl.queryParameterNames) {
            // Every name comes from queryParameterNames, and the !! relies on that to yield a
            // value. For a name that appears more than once, getQueryParameter returns its first
            // value.
            queryMap[queryParamName] = rawUrl.getQueryParameter(queryParamName)!!
        }

        // Worked example: the path "/shop/detail/page" loses its leading slash, and the first
        // segment "shop" becomes the type while mBundlePath becomes "detail/page". After type
        // interception, mBundlePath is "<bundleType>/detail/page". A path of "/shop" has no inner
        // slash, so mBundlePath ends up as the bundle type alone.
        var path = rawUrl.path ?: ""
        if (path.indexOf("/") == 0) {
            path = path.substring(1)
        }

        mBundlePath = null
        if (path.contains("/")) {
            val index = path.indexOf("/")
            val type = path.substring(0, index)
            mBundlePath = path.substring(1 + index)
            path = type
        }

        // The first path segment goes through RnTypeInterceptor.interceptRnType before it is used
        // as the bundle type.
        val bundleType = RnTypeInterceptor.interceptRnType(path)

        if (!TextUtils.isEmpty(mBundlePath)) {
            mBundlePath = "$bundleType/$mBundlePath"
        } else {
            mBundlePath = bundleType
        }

        RouterDelegate.instance()
        // Removes every occurrence of the prefix. For example, rawUrlProtocol + "shop/home?x=1"
        // becomes "shop/home?x=1".
        mRawUrl = rawUrl.toString().replace(rawUrlProtocol, "")

    }

    /**
     * Lazily reads the bundle type from the first '|'-separated field of the CallerContext
     * content. For example, the content "note|1.2" gives "note", and content without any '|' gives
     * the whole string. The method returns null while there is no active catalyst instance or the
     * caller context is not a CallerContext, and later calls retry until a value is cached.
     */
    internal fun getBundleType(): String? {
        if (mBundleType == null && reactContext.hasActiveCatalystInstance()) {
            (reactContext.catalystInstance?.imageCallerContext as? CallerContext)?.let {
                val content = it.content.split("|")
                mBundleType = content[0]
            }
        }
        return mBundleType
    }

    // ----------------------------- For bundle Tracking end ----------------------------------

// ----------------------------- Pre Response begin -----------------------------------------

    @ReactMethod
    fun getPreResponse(data: ReadableMap, promise: Promise) {
        // Parses the route and records the start markers on the calling thread, then moves the
        // rule and URL matching to TaskExecutors.executor. The promise is settled later from that
        // worker.
        val url = data.getString("url") ?: ""
        Logger.log(LogModule.RN_LOG, TAG, "getPreResponse url=$url")
        getBundleInfo(mContextReference.get()?.currentActivity)

        PageMonitor.record(System.currentTimeMillis(), mBundlePath, "dataPrefetchStart")
        // useDataPrefetch is recorded as 0 here. getPreResponseInner overwrites it with 1 only
        // once a fetch result has passed every check.
        PageMonitor.record(0, mBundlePath, "useDataPrefetch")
        TaskExecutors.executor.execute {
            PageMonitor.record(System.currentTimeMillis(), mBundlePath, "dataPrefetchStartInner")
            getPreResponseInner(data, promise)
        }
    }

    /**
     * The checks run in a fixed order, and each failure goes to trackPreResponseFail with an error
     * code. An empty url gives INVALID_BRIDGE_ARG. An error left by the rules is kept as it is. A
     * missing matchRule gives NO_PAGE_RULE. An error set during UrlMatcher.match is kept. A null
     * result gives NO_MATCH_URL, and a result that carries its own errorMessage gives
     * NETWORK_FAILED.
     */
    private fun getPreResponseInner(data: ReadableMap, promise: Promise) {
        val activity = mContextReference.get()?.currentActivity
        val cacheInfo = getReplacedUrlCacheInfo(activity)

        val url = data.getString("url") ?: ""
        if (TextUtils.isEmpty(url)) {
            cacheInfo.errorMessage = "INVALID_BRIDGE_ARG"
            trackPreResponseFail(cacheInfo, data, promise)
            return
        }
        // Set before the rule-error check, so every later failure report carries the requested
        // url.
        cacheInfo.beforeReplaceQuery = url
        if (!TextUtils.isEmpty(cacheInfo.errorMessage)) {
            trackPreResponseFail(cacheInfo, data, promise)
            return
        }

        if (TextUtils.isEmpty(cacheInfo.matchRule)) {
            cacheInfo.errorMessage = "NO_PAGE_RULE"
            trackPreResponseFail(cacheInfo, data, promise)
            return
        }

        // An exception from matching or from the success path rejects the promise with that
        // exception and reports its stack trace as the error. This path skips the page-session and
        // PageMonitor updates that trackPreResponseFail performs.
        try {
            val fetchResult = UrlMatcher.match(url, cacheInfo)
            if (!TextUtils.isEmpty(cacheInfo.errorMessage)) {
                trackPreResponseFail(cacheInfo, data, promise)
                return
            }
            if (fetchResult == null) {
                cacheInfo.errorMessage = "NO_MATCH_URL"
                trackPreResponseFail(cacheInfo, data, promise)
                return
            }
            if (!TextUtils.isEmpty(fetchResult.errorMessage)) {
                cacheInfo.errorMessage = "NETWORK_FAILED"
                trackPreResponseFail(cacheInfo, data, promise)
                return
            }
            PageMonitor.record(1, mBundlePath, "useDataPrefetch")
            getPreResponseResolveSuccess(fetchResult, url, cacheInfo, data, promise)

        } catch (e: Exception) {
            promise.reject(e)
            BundleTracker.track(
                "getPreResponse",
                getBundleType(), isSuccess = false, param = data.toString(),
                errorMessage = Log.getStackTraceString(e), result = BridgeResult.of(-1)
            )
            cacheInfo.errorMessage = Log.getStackTraceString(e)
            BundleTracker.report(
                getBundleType(), false, cacheInfo.errorMessage, cacheInfo.beforeReplaceQuery,
                cacheInfo.afterReplaceQuery, cacheInfo.matchRule)
        }
    }

    /**
     * Builds the JavaScript response from a usable fetch result, updates the page session and
     * monitor, then resolves and reports success to BundleTracker.
     */
    private fun getPreResponseResolveSuccess(
        fetchResult: FetchResult,
        url: String, cacheInfo: UrlCacheInfo, data: ReadableMap, promise: Promise
    ) {
        Logger.debug("preRequest", "getPreResponseResolveSuccess url=$url")

        // Cookies from the resource config are written to the WebView CookieManager under the
        // request url before the body is checked, so they are stored even when the body turns out
        // to be missing.
        fetchResult.resourceConfig?.let { resourceConfig ->
            resourceConfig.cookie?.let { cookies ->
                if (cookies.isNotEmpty()) {
                    val cookieManager = CookieManager.getInstance()
                    cookieManager.setAcceptCookie(true)
                    cookies.forEach { cookie ->
                        cookieManager.setCookie(url, cookie)
                    }
                }
            }
        }
        // A missing body is reported as INTERFACE_BUFFER_NULL. The return ends this method after
        // the failure is reported.
        val body = fetchResult.bodyText ?: run {
            cacheInfo.errorMessage = "INTERFACE_BUFFER_NULL"
            trackPreResponseFail(cacheInfo, data, promise)
            return
        }

        // A body that is not valid JSON becomes a null "body" field instead of failing the call.
        val bodyJson = try {
            JsonParser().parse(body)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        val result = HashMap<String, Any?>()
        result["status"] = fetchResult.resourceConfig?.status
        result["headers"] = fetchResult.resourceConfig?.header
        result["body"] = bodyJson
        result["requestHeader"] = fetchResult.rawRequestHeader

        // The map goes through JsonUtil, then org.json, then JsonConverter to become a WritableMap
        // the bridge can send. The resolved object has the keys status, headers, body and
        // requestHeader.
        val resultStr = JsonUtil.toJson(result).toString()
        val jsonObject = JSONObject(resultStr)
        val writeMap = JsonConverter.toWritableMap(jsonObject)

        // Page Session Tracking
        val pageSession = PageSession.get(url)
        pageSession?.let {
            addPageSessionIdToDataPrefetch(pageSession)
        }
        pageSession?.timestamp = System.currentTimeMillis()
        pageSession?.state = 1
        pageSession?.httpStatus = fetchResult.resourceConfig?.status ?: 0
        pageSession?.commit()

        PageMonitor.record(url, mBundlePath, "url")
        PageMonitor.record(1, mBundlePath, "prefetchState")
        PageMonitor.record(System.currentTimeMillis(), mBundlePath, "dataPrefetchEnd")
        promise.resolve(writeMap)
        BundleTracker.track(
            "getPreResponse",
            getBundleType()
        )
        BundleTracker.report(
            getBundleType(), true, cacheInfo.errorMessage, cacheInfo.beforeReplaceQuery,
            cacheInfo.afterReplaceQuery, cacheInfo.matchRule
        )
    }

    /**
     * Synchronized with getBundleInfo so the bundle fields are not rewritten while they are read.
     * The route is parsed again only when PageMonitor.isReady is false; otherwise the fields from
     * getPreResponse's earlier getBundleInfo call are reused. afterReplaceQuery starts as the
     * bundle path, and getPreResponseInner then reads matchRule and errorMessage from the info
     * that RuleStore.applyRules was given.
     */
    @Synchronized
    private fun getReplacedUrlCacheInfo(activity: Activity?): UrlCacheInfo {
        val cacheInfo = UrlCacheInfo()

        if (!PageMonitor.isReady) {
            getBundleInfo(activity)
        }

        val bundlePath = mBundlePath
        cacheInfo.afterReplaceQuery = bundlePath
        RuleStore.applyRules(
            bundlePath,
            mRawUrl,
            getBundleType(),
            null,
            queryMap,
            cacheInfo
        )
        return cacheInfo
    }

    /**
     * Always records the failure in a PageSession for the url, creating and caching one when none
     * exists. The session gets state 3, errorType 1 and the error code, with null stored as an
     * empty string. The promise is then rejected with code and message NOT_SEND, and the failure
     * is reported to BundleTracker both as a bridge call and as a prefetch report.
     */
    private fun trackPreResponseFail(
        cacheInfo: UrlCacheInfo, data: ReadableMap, promise: Promise
    ) {

        Logger.debug("preRequest", "trackPreResponseFail" + cacheInfo.errorMessage)
        val url = data.getString("url") ?: ""
        var pageSession = PageSession.get(url)
        if (pageSession == null) {
            pageSession = PageSession()
            PageSession.cache[url] = pageSession
        }

        addPageSessionIdToDataPrefetch(pageSession)

        // Bundle type and version are copied only when the top activity is a BundleProvider, and a
        // null value is stored as an empty string.
        val activity = XYUtilsCenter.getTopActivity()
        if (activity is BundleProvider) {
            val bp = activity as BundleProvider
            pageSession.bundleType = bp.bundleType ?: ""
            pageSession.bundleVersion = bp.bundleVersion ?: ""
        }

        pageSession.url = url
        pageSession.timestamp = System.currentTimeMillis()
        pageSession.state = 3

        val errorMessage = cacheInfo.errorMessage ?: ""
        pageSession.errorType = 1
        pageSession.errorMessage = errorMessage
        pageSession.commit()

        PageMonitor.record(System.currentTimeMillis(), mBundlePath, "dataPrefetchEnd")
        PageMonitor.record(0, mBundlePath, "prefetchState")
        PageMonitor.record(cacheInfo.errorMessage ?: "", mBundlePath, "errMsg")
        PageMonitor.record(cacheInfo.beforeReplaceQuery ?: "", mBundlePath, "url")
        promise.reject("NOT_SEND", "NOT_SEND")
        BundleTracker.track(
            "getPreResponse",
            getBundleType(), isSuccess = false, param = data.toString(),
            errorMessage = cacheInfo.errorMessage, result = BridgeResult.of(-1)
        )
        BundleTracker.report(getBundleType(), false, cacheInfo.errorMessage,
            cacheInfo.beforeReplaceQuery, cacheInfo.afterReplaceQuery, cacheInfo.matchRule
        )
    }

    /**
     * Copies the session id and page-session id from the current activity's container info. If the
     * context is gone, the activity is not a ContainerInfoProvider, or a value is missing or not a
     * String, that id is set to an empty string, replacing any earlier value.
     */
    private fun addPageSessionIdToDataPrefetch(pageSession: PageSession) {
        val activity = mContextReference.get()?.currentActivity
        val containerInfoProvider = activity as? ContainerInfoProvider
        val containerInfo = containerInfoProvider?.containerInfo()
        val sessionId = containerInfo?.get("KEY_CONTAINER_INFO_SESSION_ID") as? String ?: ""
        val pageSessionId = containerInfo?.get("KEY_CONTAINER_INFO_PAGE_SESSION_ID") as? String ?: ""

        pageSession.sessionId = sessionId
        pageSession.pageSessionId = pageSessionId
    }

// ----------------------------- Pre Response end -------------------------------------------

// ----------------------------- Instation JS API begin-------------------------------------

    @ReactMethod
    fun emitTrack(event: String) {
        // Wraps the raw event string as bytes in a hybrid TrackEvent for the PROD environment,
        // dispatches it, and also adds it to TrackQueue.queue. Both the success record and the
        // failure record are flagged isTrack = true.
        try {
            val trackEventType = TrackEventType.EVENT_TYPE_TRACKER
            val trackCacheMode = CacheMode.TRACKER_CACHE
            val protocol = TrackerModel.Tracker.newBuilder()
            val protoType = TrackEventType.EVENT_TYPE_HYBRID
            val data = EncodeUtils.toBytes(event)
            val trackEvent = TrackEvent(
                protocol, trackCacheMode, protoType, TrackType.HYBRID_TRACK, Env.PROD,
                "rn", data)
            Dispatcher.dispatch(trackEvent)
            TrackQueue.queue.add(trackEvent)
            BundleTracker.track(
                "emitTrack",
                getBundleType(), isTrack = true
            )
        } catch (e: Exception) {
            Logger.error(TAG, e)
            BundleTracker.track(
                "emitTrack",
                getBundleType(), isSuccess = false, errorMessage = Log.getStackTraceString(e),
                result = BridgeResult.of(-1), isTrack = true
            )
        }
    }

    @ReactMethod
    fun emitApmTrack(event: String) {
        try {
            val apm = ApmBuilder()
            EncodeUtils.toBytes(event)
            apm.builder.build()
            TrackQueue.offer(ApmEvent(apm.content, TrackFormat.BYTES_HYBRID))
            ApmRegistry.get()
            BundleTracker.track(
                "emitApmTrack",
                getBundleType(), isTrack = true
            )
        } catch (e: Exception) {
            Logger.error(TAG, e)
            BundleTracker.track(
                "emitApmTrack",
                getBundleType(), isSuccess = false, errorMessage = Log.getStackTraceString(e),
                result = BridgeResult.of(-1), isTrack = true
            )
        }
    }

    @ReactMethod
    fun showTrack(args: ReadableMap, promise: Promise) {
        try {
            args.getString("content")
            args.getBoolean("isNewTrack")
            BundleTracker.track(
                "showTrack",
                getBundleType()
            )
        } catch (e: Exception) {
            promise.reject(e)
            BundleTracker.track(
                "showTrack",
                getBundleType(), isSuccess = false, param = args.toString(),
                errorMessage = Log.getStackTraceString(e), result = BridgeResult.of(-1)
            )
        }
    }

    @ReactMethod
    fun showApmTrack(args: ReadableMap) {
        args.getString("content")
        BundleTracker.track(
            "showApmTrack",
            getBundleType(), isTrack = true
        )
    }

    @ReactMethod
    fun broadcastNative(args: ReadableMap, promise: Promise) {
        // Round-trips args through Gson and JsonParser, so args that do not form a JSON object
        // throw and reject the promise. When a trackService is present, its flush is called before
        // the promise resolves with null.
        try {
            val gson = GsonHelper.createGson()
            val jsonObject = gson.toJson(args.toHashMap())
            val json = JsonParser().parse(jsonObject).asJsonObject
            TrackHolder.trackService?.also {
                json.toString()
                it.flush()
            }
            promise.resolve(null)
            BundleTracker.track(
                "broadcastNative",
                getBundleType()
            )
        } catch (e: Exception) {
            promise.reject(e)
            BundleTracker.track(
                "broadcastNative",
                getBundleType(), isSuccess = false, param = args.toString(),
                errorMessage = Log.getStackTraceString(e), result = BridgeResult.of(-1)
            )
        }
    }

    @ReactMethod
    fun getBrightness(promise: Promise) {
        val activity = xhsReactContext.currentActivity
        if (activity != null) {
            // A window brightness of -1 means the window follows the system setting. In that case
            // the system value, in the range 0 to 255, is scaled to 0 to 1; for example, a system
            // value of 51 gives 0.2. An explicit window value is returned unchanged.
            val brightness = activity.window.attributes.screenBrightness.let {
                when {
                    it != -1f -> it
                    else -> Settings.System.getInt(
                        activity.contentResolver, Settings.System.SCREEN_BRIGHTNESS
                    ) / 255f
                }
            }
            promise.resolve(brightness)
            BundleTracker.track(
                "getBrightness",
                getBundleType()
            )
        } else {
            promise.reject(Error("Unable to access the current window"))
            BundleTracker.track(
                "getBrightness",
                getBundleType(), isSuccess = false, errorMessage = "Unable to access the current window",
                result = BridgeResult.of(-1)
            )
        }
    }

    @ReactMethod
    fun setBrightness(args: Float, promise: Promise) {
        val activity = xhsReactContext.currentActivity
        if (activity != null) {
            // Window attributes have to be changed on the UI thread, so BrightnessSetter is posted
            // there with the promise. The call is tracked as a success as soon as it is posted.
            activity.runOnUiThread(BrightnessSetter(activity, args, promise, 0))
            BundleTracker.track(
                "setBrightness",
                getBundleType()
            )
        } else {
            promise.reject(Error("Unable to access the current window"))
            BundleTracker.track(
                "setBrightness",
                getBundleType(), isSuccess = false, param = "{brightness=$args}",
                errorMessage = "Unable to access the current window", result = BridgeResult.of(-1)
            )
        }
    }

    @ReactMethod
    fun toast(data: ReadableMap, promise: Promise) {
        try {
            val msg = data.getString("message")
            ToastHelper.show(msg)
            promise.resolve(null)
            BundleTracker.track(
                "toast",
                getBundleType()
            )
        } catch (e: Exception) {
            promise.reject(e)
            BundleTracker.track(
                "toast",
                getBundleType(), isSuccess = false, param = data.toString(),
                errorMessage = Log.getStackTraceString(e), result = BridgeResult.of(-1)
            )
        }
    }

    @ReactMethod
    fun takeSnapshot(reactTag: Int, promise: Promise) {
        // The snapshot runs as a UIManagerModule UI block for the view with reactTag. Without an
        // activity or a UI manager, the callback gets an empty string, which SnapshotCallback
        // treats as failure.
        val activity = xhsReactContext.currentActivity
        val callback = SnapshotCallback(promise, this)
        val uiManager = xhsReactContext.getNativeModule(UIManagerModule::class.java)
        if (activity != null && uiManager != null) {
            uiManager.addUIBlock(SnapshotUiBlock(reactTag, activity, callback))
        } else callback.invoke("", null)
    }

    @ReactMethod
    fun isModuleVisible(promise: Promise) {
        try {
            promise.resolve(isVisible)
            BundleTracker.track(
                "isModuleVisible",
                getBundleType()
            )
        } catch (e: Exception) {
            promise.resolve(e)
            BundleTracker.track(
                "isModuleVisible",
                getBundleType(), isSuccess = false, errorMessage = Log.getStackTraceString(e),
                result = BridgeResult.of(-1)
            )
        }
    }

    @ReactMethod
    fun getDeviceInfo(promise: Promise) {
        try {
            // The promise is passed to DeviceInfoHelper; this method settles it itself only when
            // an exception is thrown.
            DeviceInfoHelper.send(promise, xhsReactContext)
            BundleTracker.track(
                "getDeviceInfo",
                getBundleType()
            )
        } catch (e: Exception) {
            promise.reject(e)
            BundleTracker.track(
                "getDeviceInfo",
                getBundleType(), isSuccess = false, errorMessage = Log.getStackTraceString(e),
                result = BridgeResult.of(-1)
            )
        }
    }

    @ReactMethod
    fun logout() {
        try {
            // There is no promise here, so JavaScript gets no result. Without a trackService
            // nothing is called, but the call is still tracked as a success.
            TrackHolder.trackService?.logout()
            BundleTracker.track(
                "logout",
                getBundleType()
            )
        } catch (e: Exception) {
            BundleTracker.track(
                "logout",
                getBundleType(), isSuccess = false, errorMessage = Log.getStackTraceString(e),
                result = BridgeResult.of(-1)
            )
        }
    }

    @ReactMethod
    fun confirmAntiSpam() {
        try {
            xhsReactContext.currentActivity?.also { TrackHolder.trackService }
            BundleTracker.track(
                "confirmAntiSpam",
                getBundleType()
            )
        } catch (e: Exception) {
            BundleTracker.track(
                "confirmAntiSpam",
                getBundleType(), isSuccess = false, errorMessage = Log.getStackTraceString(e),
                result = BridgeResult.of(-1)
            )
        }
    }

    /**
     * Failures are reported by resolving rather than rejecting: a map with result -1 and the
     * message "Activity is null" or "link is null". Success resolves result 0 with "success".
     */
    @ReactMethod
    fun replaceSelfWithLink(args: ReadableMap, promise: Promise) {
        val activity = xhsReactContext.currentActivity
        if (activity == null) {
            val errResult = WritableNativeMap().also {
                it.putInt("result", -1)
                it.putString("message", "Activity is null")
            }
            promise.resolve(errResult)
            BundleTracker.track(
                "replaceSelfWithLink",
                getBundleType(), isSuccess = false, param = args.toString(),
                errorMessage = "Activity is null", result = BridgeResult.of(-1)
            )
            return
        }
        val link = args.getString("link") ?: ""
        if (link.isNotEmpty()) {
            // The current activity is finished before the link is opened from it, so the linked
            // screen takes its place.
            activity.finish()
            LinkOpener(link).open(activity)
            BundleTracker.track(
                "replaceSelfWithLink",
                getBundleType()
            )
            val okResult = WritableNativeMap().also {
                it.putInt("result", 0)
                it.putString("message", "success")
            }
            promise.resolve(okResult)
        } else {
            val errResult = WritableNativeMap().also {
                it.putInt("result", -1)
                it.putString("message", "link is null")
            }
            promise.resolve(errResult)
            BundleTracker.track(
                "replaceSelfWithLink",
                getBundleType(), isSuccess = false, param = args.toString(),
                errorMessage = "link is null", result = BridgeResult.of(-1)
            )
        }
    }

    @ReactMethod
    fun openInstationLink(link: String, promise: Promise) {
        val activity = xhsReactContext.currentActivity
        var caught = false
        if (activity != null) {
            val linkUri = Uri.parse(link)
            if (linkUri.host != null) {
                TrackHolder.trackService?.openLink(linkUri, activity)
                caught = true
            }
        }
        if (caught) {
            promise.resolve(0)
            BundleTracker.track(
                "openInstationLink",
                getBundleType()
            )
        } else {
            promise.reject(Exception("openLink $link fail"))
            BundleTracker.track(
                "openInstationLink",
                getBundleType(), isSuccess = false, param = "openLink $link fail",
                errorMessage = "Unable to access the current window", result = BridgeResult.of(-1)
            )
        }
    }

    @ReactMethod
    fun checkAppPermission(permissionName: String?, promise: Promise) {
        try {
            val activity = xhsReactContext.currentActivity
            // The activity may be null and is passed on as it is. permissionUtilBridge receives
            // the promise.
            permissionUtilBridge.checkPermission(activity, promise, permissionName)
            BundleTracker.track(
                "checkAppPermission",
                getBundleType()
            )
        } catch (e: Exception) {
            promise.reject(e)
            BundleTracker.track(
                "checkAppPermission",
                getBundleType(), isSuccess = false, param = "{name=$permissionName}",
                errorMessage = Log.getStackTraceString(e), result = BridgeResult.of(-1)
            )
        }
    }

    @ReactMethod
    fun didRefreshedStore(promise: Promise) {
        try {
            promise.resolve(true)
            BundleTracker.track(
                "didRefreshedStore",
                getBundleType()
            )
        } catch (e: Exception) {
            promise.reject(e)
            BundleTracker.track(
                "didRefreshedStore",
                getBundleType(), isSuccess = false, errorMessage = Log.getStackTraceString(e),
                result = BridgeResult.of(-1)
            )
        }
    }

    @ReactMethod /* for back button dragging */
    fun setDragBack(args: Boolean, promise: Promise) {
        // shouldInterceptKeyBack comes from ReactJSBridgeModule. Passing true (drag back allowed)
        // turns interception off, and false turns it on.
        shouldInterceptKeyBack = !args
        promise.resolve(null)
        BundleTracker.track(
            "setDragBack",
            getBundleType()
        )
    }

    @ReactMethod
    fun closeReactView() {
        try {
            // A CloseableActivity closes through its own close(), and any other activity is
            // finished. With no activity nothing happens, but the call is still tracked as a
            // success.
            if (xhsReactContext.currentActivity is CloseableActivity) {
                (xhsReactContext.currentActivity as CloseableActivity).close()
            } else {
                xhsReactContext.currentActivity?.finish()
            }
            BundleTracker.track(
                "closeReactView",
                getBundleType()
            )
        } catch (e: Exception) {
            BundleTracker.track(
                "closeReactView",
                getBundleType(), isSuccess = false, errorMessage = Log.getStackTraceString(e),
                result = BridgeResult.of(-1)
            )
        }
    }

    @ReactMethod
    fun getRNBaseUrl(promise: Promise) {
        try {
            // Resolves the stored rn_base_url, or an empty string when none has been saved.
            promise.resolve(
                LocalStorage.get()
                    .getString("rn_base_url", "")
            )
            BundleTracker.track(
                "getRNBaseUrl",
                getBundleType()
            )
        } catch (e: Exception) {
            promise.reject(e)
            BundleTracker.track(
                "getRNBaseUrl",
                getBundleType(), isSuccess = false, errorMessage = Log.getStackTraceString(e),
                result = BridgeResult.of(-1)
            )
        }
    }

    @ReactMethod
    fun getNetworkType(promise: Promise) {
        try {
            // NetworkUtils reads the type from the module's context, so this works without a
            // current activity.
            promise.resolve(NetworkUtils.getNetworkType(xhsReactContext))
            BundleTracker.track(
                "getNetworkType",
                getBundleType()
            )
        } catch (e: Exception) {
            promise.reject(e)
            BundleTracker.track(
                "getNetworkType",
                getBundleType(), isSuccess = false, errorMessage = Log.getStackTraceString(e),
                result = BridgeResult.of(-1)
            )
        }
    }

    @ReactMethod
    fun isTrackTestOn(promise: Promise) {
        try {
            TrackHolder.trackService?.apply {
                testEnabled()
            }
            promise.resolve(false)
            BundleTracker.track(
                "isTrackTestOn",
                getBundleType()
            )
        } catch (e: Exception) {
            promise.reject(e)
            BundleTracker.track(
                "isTrackTestOn",
                getBundleType(), isSuccess = false, errorMessage = Log.getStackTraceString(e),
                result = BridgeResult.of(-1)
            )
        }
    }

    @ReactMethod
    fun removeItem(key: String?, promise: Promise) {
        try {
            // The key is passed through as it is, including null, and the promise resolves
            // "success" whenever LocalStorage does not throw.
            LocalStorage.get().remove(key)
            promise.resolve("success")
            BundleTracker.track(
                "removeItem",
                getBundleType()
            )
        } catch (e: Exception) {
            promise.reject(e)
            BundleTracker.track(
                "removeItem",
                getBundleType(), isSuccess = false, param = "{key=$key}",
                errorMessage = Log.getStackTraceString(e), result = BridgeResult.of(-1)
            )
        }
    }

    @ReactMethod
    fun getItem(key: String?, promise: Promise) {
        try {
            // Resolves null when nothing is stored under the key.
            promise.resolve(LocalStorage.get().getString(key, null))
            BundleTracker.track(
                "getItem",
                getBundleType()
            )
        } catch (e: Exception) {
            promise.reject(e)
            BundleTracker.track(
                "getItem",
                getBundleType(), isSuccess = false, param = "{key=$key}",
                errorMessage = Log.getStackTraceString(e), result = BridgeResult.of(-1)
            )
        }
    }

    @ReactMethod
    fun getUserInfo(promise: Promise) {
        try {
            val session = SessionHolder.get().session
            val map = session?.userInfo()
            // With no session, or no user info, json is null and the "{}" fallback resolves an
            // empty map.
            val json = if (map != null) JsonUtil.toJson(map).toString() else null
            promise.resolve(JsonConverter.toWritableMap(JSONObject(json ?: "{}")))
            BundleTracker.track(
                "getUserInfo",
                getBundleType()
            )
        } catch (e: Exception) {
            promise.reject(e)
            BundleTracker.track(
                "getUserInfo",
                getBundleType(), isSuccess = false, errorMessage = Log.getStackTraceString(e),
                result = BridgeResult.of(-1)
            )
        }
    }

    @ReactMethod
    fun getSession(promise: Promise) {
        try {
            // Resolves null when there is no session.
            promise.resolve(SessionHolder.get().session?.sessionId)
            BundleTracker.track(
                "getSession",
                getBundleType()
            )
        } catch (e: Exception) {
            promise.reject(e)
            BundleTracker.track(
                "getSession",
                getBundleType(), isSuccess = false, errorMessage = Log.getStackTraceString(e),
                result = BridgeResult.of(-1)
            )
        }
    }

    @ReactMethod
    fun getCrashFilePath(promise: Promise) {
        try {
            val info = ServiceLoader.with(TrackService::class.java)
                .getService()?.crashInfo()
            val result = WritableNativeMap()
            // Missing data resolves instead of rejecting. Null or empty crash info gives result -1
            // with "map is null"; otherwise the promise gets result 0 and the info converted
            // through JSONObject under "value".
            if (info != null && info.isNotEmpty()) {
                result.putInt("result", 0)
                result.putMap("value",
                    JsonConverter.toWritableMap(JSONObject(info.toString())))
                promise.resolve(result)
            } else {
                result.putInt("result", -1)
                result.putString("message", "map is null")
                promise.resolve(result)
            }
            BundleTracker.track(
                "getCrashFilePath",
                getBundleType()
            )
        } catch (e: Exception) {
            promise.reject(e)
            BundleTracker.track(
                "getCrashFilePath",
                getBundleType(), isSuccess = false, errorMessage = Log.getStackTraceString(e),
                result = BridgeResult.of(-1)
            )
        }
    }

    @ReactMethod
    fun sendClientRequest(args: ReadableMap, promise: Promise) {
        try {
            // args is serialized to JSON with Gson and read back as a ClientRequest, so its fields
            // are filled from keys with matching names.
            val gson = GsonHelper.createGson()
            val jsonStr = gson.toJson(args.toHashMap())
            val cr = GsonHelper.createGson().fromJson(jsonStr, ClientRequest::class.java)
            JsonUtil.checkUrl(cr.url)

            // cr.data is a JSON string parsed into a map with Gson, and a parse failure leaves
            // dataMap null. Each value is then stored as its toString(), so nested objects become
            // their string forms.
            val dataMap = cr.data?.let {
                try {
                    Gson().fromJson(it, MapTypeToken().getType()) as Map<*, *>
                } catch (e: Exception) {
                    null
                }
            }
            // Request parameters are passed on as strings
            val data = hashMapOf<Any?, String>()
            dataMap?.forEach {
                data[it.key] = it.value.toString()
            }

            when (cr.type) {
                "DELETE" -> {
                    RequestRegistry.instance()
                    throw NullPointerException()
                }
                "GET" -> {
                    RequestRegistry.instance()
                    throw NullPointerException()
                }
                "POST" -> {
                    RequestRegistry.instance()
                    throw NullPointerException()
                }
                "PUT" -> {
                    RequestRegistry.instance()
                    throw NullPointerException()
                }
                else -> {
                    // do nothing
                }
            }.also {
                val response = WritableNativeMap()
                response.putInt("result", -1)
                response.putInt("status", -1)
                promise.resolve(response)
                BundleTracker.track(
                    "sendClientRequest",
                    getBundleType(), isSuccess = false, param = args.toString(),
                    errorMessage = "observable is null", result = BridgeResult.of(-1)
                )
            }
        } catch (e: Exception) {
            promise.reject(e)
            BundleTracker.track(
                "sendClientRequest",
                getBundleType(), isSuccess = false, param = args.toString(),
                errorMessage = Log.getStackTraceString(e), result = BridgeResult.of(-1)
            )
        }
    }

    @ReactMethod
    fun isSSL(promise: Promise) {
        try {
            // Resolves the trackService's isSsl value. The elvis branch runs only when there is no
            // trackService, and then resolves false.
            TrackHolder.trackService?.apply {
                promise.resolve(isSsl())
            } ?: promise.resolve(false)
            BundleTracker.track(
                "isSSL",
                getBundleType()
            )
        } catch (e: Exception) {
            promise.reject(e)
            BundleTracker.track(
                "isSSL",
                getBundleType(), isSuccess = false, errorMessage = Log.getStackTraceString(e),
                result = BridgeResult.of(-1)
            )
        }
    }

    @ReactMethod
    fun isRelease(promise: Promise) {
        try {
            val config = SessionHolder.get().config
            val release = config?.let {
                it.refresh()
                "debug"
            }
            promise.resolve(release != BuildType.DEBUG.type)
            BundleTracker.track(
                "isRelease",
                getBundleType()
            )
        } catch (e: Exception) {
            promise.reject(e)
            BundleTracker.track(
                "isRelease",
                getBundleType(), isSuccess = false, errorMessage = Log.getStackTraceString(e),
                result = BridgeResult.of(-1)
            )
        }
    }

    @ReactMethod
    fun getTrackEnv(promise: Promise) {
        try {
            val env = TrackHolder.trackService?.let {
                it.trackEnv()
            } ?: ""
            // With no trackService the env is "", which JsonParser turns into JSON null rather
            // than an object. asJsonObject then throws, and the promise is rejected.
            val json = JsonParser().parse(env).asJsonObject
            promise.resolve(JsonConverter.toWritableMap(JSONObject(json.toString())))
            BundleTracker.track(
                "getTrackEnv",
                getBundleType()
            )
        } catch (e: Exception) {
            promise.reject(e)
            BundleTracker.track(
                "getTrackEnv",
                getBundleType(), isSuccess = false, errorMessage = Log.getStackTraceString(e),
                result = BridgeResult.of(-1)
            )
        }
    }

    @ReactMethod
    fun getApiHost(promise: Promise) {
        try {
            // Resolves an empty string when there is no trackService.
            promise.resolve(TrackHolder.trackService?.apiHost() ?: "")
            BundleTracker.track(
                "getApiHost",
                getBundleType()
            )
        } catch (e: Exception) {
            promise.reject(e)
            BundleTracker.track(
                "getApiHost",
                getBundleType(), isSuccess = false, errorMessage = Log.getStackTraceString(e),
                result = BridgeResult.of(-1)
            )
        }
    }

    @ReactMethod
    fun getIMSign(args: ReadableMap, promise: Promise) {
        try {
            args.toHashMap()
            val sign = TrackHolder.trackService?.let { "" } ?: ""

            val response = WritableNativeMap()
            response.putInt("result", 0)
            response.putString("sign", sign)

            promise.resolve(response)
            BundleTracker.track(
                "getIMSign",
                getBundleType()
            )
        } catch (e: Exception) {
            promise.reject(e)
            BundleTracker.track(
                "getIMSign",
                getBundleType(), isSuccess = false, param = args.toString(),
                errorMessage = Log.getStackTraceString(e), result = BridgeResult.of(-1)
            )
        }
    }

    @ReactMethod
    fun checkNetwork(promise: Promise) {
        val activity = xhsReactContext.currentActivity
        val type = getBundleType()
        if (activity != null) {
            try {
                // The handlers hold the promise through a SoftReference, so the pending Rx chain
                // keeps only a soft hold on it. The check runs on TaskExecutors.executor, and the
                // handlers run on the main thread. ScopeProvider.UNBOUND ties the subscription to
                // no lifecycle. type is read before the chain starts and handed to both handlers.
                val promiseRef = SoftReference(promise)
                val onSuccess = SuccessHandler(promiseRef, type)
                val onError = ErrorHandler(promiseRef, type)
                ApiCall.just(activity.applicationContext)
                    .map { NetworkMapper.INSTANCE(it) }
                    .subscribeOn(SchedulerWrapper(TaskExecutors.executor))
                    .observeOn(Schedulers.main())
                    .`as`(AutoDispose.autoDisposable(ScopeProvider.UNBOUND))
                    .subscribe({ onSuccess(it) }, { onError(it) }, {})
            } catch (e: Exception) {
                promise.reject(e)
                BundleTracker.track(
                    "checkNetwork",
                    type, false, false, errorMessage = Log.getStackTraceString(e),
                    result = BridgeResult.of(-1)
                )
            }
        } else {
            // Without a current activity the call rejects and makes no BundleTracker record.
            promise.reject(Error("Unable to access the current window"))
        }
    }

    @ReactMethod
    fun isSupport(eventName: String?, promise: Promise) {
        try {
            val eventList = EventType.values()
            var isSupport = false
            // A linear scan over all EventType values. For example, passing
            // EventType.RINGER_MODE_CHANGED.type resolves true, and a name matching no type
            // resolves false.
            eventList.forEach {
                if (it.type == eventName) {
                    isSupport = true
                }
            }
            promise.resolve(isSupport)
            BundleTracker.track(
                "isSupport",
                getBundleType()
            )
        } catch (e: Exception) {
            promise.reject(e)
            BundleTracker.track(
                "isSupport",
                getBundleType(), isSuccess = false, errorMessage = Log.getStackTraceString(e),
                result = BridgeResult.of(-1)
            )
        }
    }

    @ReactMethod
    fun areNotificationsEnabled(promise: Promise) {
        try {
            val activity = xhsReactContext.getCurrentActivity()
            // permissionUtilBridge receives the possibly null activity and the promise.
            permissionUtilBridge.areNotificationsEnabled(activity, promise)
            BundleTracker.track(
                "areNotificationsEnabled",
                getBundleType()
            )
        } catch (e: java.lang.Exception) {
            promise.reject(e)
            BundleTracker.track(
                "areNotificationsEnabled",
                getBundleType(), isSuccess = false, errorMessage = Log.getStackTraceString(e),
                result = BridgeResult.of(-1)
            )
        }
    }

    @ReactMethod
    fun requestNotificationPermission(args: ReadableMap, promise: Promise) {
        try {
            args.getInt("engaingType")
            args.getString("engaingMessage")
            // Asks the trackService, if present, to request notification access, then resolves 0
            // without waiting for the user's answer.
            TrackHolder.trackService?.requestNotification()
            promise.resolve(0)
            BundleTracker.track(
                "requestNotificationPermission",
                getBundleType()
            )
        } catch (e: Exception) {
            promise.reject(e)
            BundleTracker.track(
                "requestNotificationPermission",
                getBundleType(), isSuccess = false, param = args.toString(),
                errorMessage = Log.getStackTraceString(e), result = BridgeResult.of(-1)
            )
        }
    }

    @ReactMethod
    fun loadFontFromFile(fileUri: String, fontFamily: String, promise: Promise) {
        // FontLoader gets the parsed file Uri and reactContext. FontLoadCallback settles the
        // promise and tracks the outcome once FontLoader reports success or failure.
        FontLoader.load(Uri.parse(fileUri), fontFamily, reactContext,
            FontLoadCallback(promise, this, fileUri, fontFamily))
    }

    @ReactMethod
    fun getXHSVersion(promise: Promise) {
        try {
            // The app version code is sent to JavaScript as a string, not a number.
            promise.resolve(AppUtils.getAppVersionCode(xhsReactContext).toString())
            BundleTracker.track(
                "getXHSVersion", getBundleType()
            )
        } catch (e: java.lang.Exception) {
            promise.reject(e)
            BundleTracker.track(
                "getXHSVersion",
                getBundleType(), isSuccess = false, errorMessage = Log.getStackTraceString(e),
                result = BridgeResult.of(-1)
            )
        }
    }

    @ReactMethod
    fun setItem(data: ReadableMap, promise: Promise) {
        try {
            // When "key" is absent, the value is stored under an empty string. A missing "value"
            // is passed to putString as null.
            val key = data.getString("key") ?: ""
            val value = data.getString("value")
            LocalStorage.get().putString(key, value)
            promise.resolve("success")
            BundleTracker.track(
                "setItem",
                getBundleType()
            )
        } catch (e: Exception) {
            promise.reject(e)
            BundleTracker.track(
                "setItem",
                getBundleType(), isSuccess = false, param = data.toString(),
                errorMessage = Log.getStackTraceString(e), result = BridgeResult.of(-1)
            )
        }
    }

// ----------------------------- Instation JS API end ---------------------------------------

    companion object {

        private const val TAG = "ReactJSBridgeModule"

        /**
         * Declared in the companion, so this receiver holds no reference to the module and reaches
         * the context only through the weak reference. It forwards the result string, parsed as a
         * JSON object, to JavaScript as a device event of the BROADCAST_FACE_RECONGNITION_RESULT
         * type.
         */
        class FaceRecognitionReceiver(
            val contextRef: WeakReference<ReactApplicationContext>
        ): BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {

                if (intent == null) {
                    return
                }
                // Without the extra, the fallback text is not a JSON object, so the parse below
                // fails and nothing is emitted or logged.
                val result = intent.getStringExtra("face_recognition_result") ?: "receiver face result error"
                if (intent.action == "face_recognition_broadcast") {
                    val reactContext = contextRef.get() ?: return
                    val type = EventType.BROADCAST_FACE_RECONGNITION_RESULT.type
                    val jsonObject = try {
                        JSONObject(result)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        return
                    }
                    // With no active catalyst instance, the event is dropped but the result is
                    // still logged.
                    if (reactContext.hasActiveCatalystInstance()) {
                        val writeMap = try {
                            JsonConverter.toWritableMap(jsonObject)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                        if (writeMap != null) {
                            reactContext.getJSModule(
                                DeviceEventManagerModule.RCTDeviceEventEmitter::class.java
                            ).emit(type, writeMap)
                        }
                    }
                    Logger.log(LogModule.RN_LOG, TAG, "face recognition broadcast $result")
                }
            }
        }

        /**
         * Adds no members, so it uses whatever NativeBridge.Listener defines. Its identity is what
         * onHostDestroy removes from NativeBridge.listeners.
         */
        class NativeToReactListener : NativeBridge.Listener

        class RingerModeReceiver(
            val contextRef: WeakReference<ReactApplicationContext>
        ) : BroadcastReceiver() {

            /**
             * Reads the mode from RingerHelper.audioManager, not from the intent extras, and reads
             * it before the action check.
             */
            override fun onReceive(context: Context?, intent: Intent?) {
                if (intent == null) {
                    return
                }

                // Stays -1 when reading the AudioManager throws.
                var ringerMode = -1
                try {
                    ringerMode = RingerHelper.audioManager.ringerMode
                } catch (e: Exception) {
                    // ignored
                }

                if (intent.action == "android.media.RINGER_MODE_CHANGED") {
                    contextRef.get()?.let {
                        // The emitted payload has this shape:
                        // {"result":0,"message":"success","value":{"ringerMode":2}}. When the mode
                        // could not be read, ringerMode is -1. Nothing is sent when the context is
                        // gone or no catalyst instance is active.
                        val jsonObject = JSONObject()
                        val valueObject = JSONObject()
                        valueObject.put("ringerMode", ringerMode)
                        jsonObject.put("result", 0)
                        jsonObject.put("message", "success")
                        jsonObject.put("value", valueObject)
                        val type = EventType.RINGER_MODE_CHANGED.type
                        if (it.hasActiveCatalystInstance()) {
                            val writeMap = try {
                                JsonConverter.toWritableMap(jsonObject)
                            } catch (e: Exception) {
                                e.printStackTrace()
                                return
                            }
                            it.getJSModule(
                                DeviceEventManagerModule.RCTDeviceEventEmitter::class.java
                            ).emit(type, writeMap)
                        }
                    }
                }
            }
        }
    }
}
