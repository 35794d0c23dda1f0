/*
 * Exposes a React Native native module that routes JavaScript bridge calls to a few handlers
 * inside this class or to a BridgeManager holding the registered bridge objects. The constructor
 * builds the bridges and wires download and cross-platform listeners that push events back to
 * JavaScript through weak context references. It also subscribes to host lifecycle and activity
 * results. invoke and invokeSync pull a method name and an argument map from the JS payload, then
 * resolve the promise through one of the callback classes, which also track the call. When
 * DetectHelper is enabled, calls are timed and their requests and results are recorded.
 * onCatalystInstanceDestroy clears that state and releases the manager.
 */
package com.lorvodex.xhsreactnative.basicbridge

import android.app.Activity
import android.content.Intent
import bridgecore.BridgeResult
import bridgeimpl.BridgeManagerImpl
import bridgemanager.BridgeManager
import bridges.BasicBridge
import bridges.BridgeRegistry
import bridges.FetchFileBridge
import bridges.OldRnV2Bridge
import bridges.PreferenceStore
import bundleinfo.BundleManager
import bundlemanifest.ManifestReporter
import bundlemanifest.ReportMode
import com.facebook.react.bridge.ActivityEventListener
import com.facebook.react.bridge.LifecycleEventListener
import com.facebook.react.bridge.Promise
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.ReactMethod
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableMap
import com.facebook.react.bridge.WritableNativeArray
import com.facebook.react.bridge.WritableNativeMap
import com.facebook.react.module.annotations.ReactModule
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lorvodex.rn.bridge.react.XhsOldRnV2BridgeProxy
import com.lorvodex.rn.bridge.xyrnbridge.ReactXYBridgeModule
import com.lorvodex.utils.XYUtilsCenter
import com.lorvodex.utils.core.AppUtils
import com.lorvodex.xhsreactnative.entities.ReactManifest
import com.lorvodex.xhsreactnative.entities.TrackInfo
import com.lorvodex.xhsreactnative.ui.XhsReactActivity
import com.lorvodex.xhsreactnative.ui.XhsReactTranslucentActivity
import detect.DetectHelper
import events.CrossPlatformEventListener
import events.CrossPlatformRegistry
import events.DownloadRegistry
import halfshadow.CloseHalfShadowRunnable
import java.io.File
import java.lang.ref.WeakReference
import jsonconvert.EventConverter
import kotlin.jvm.internal.Ref
import logging.Logger
import org.json.JSONObject
import progress.ProgressEventListener
import reactbridge.ReactBaseBridge
import reactbridge.ReactContextBridgeHelper
import remoteconfig.RemoteConfig
import tracker.BundleTracker
import upload.VideoBridge

@ReactModule(name = "XYRNBridge")
class XhsReactXYBridgeModule(var xhsReactContext: ReactApplicationContext) :
    ReactXYBridgeModule(xhsReactContext), ActivityEventListener {

    companion object {
        const val TAG = "XhsReactXYBridgeModule"

        /**
         * Keys read from the JS payload map by invoke and invokeSync.
         */
        const val METHOD = "method"
        const val CALLBACK = "callback"
        const val ARGS = "args"

        /**
         * Relays cross-platform events to JavaScript as "crossPlatformEvent". The context is held
         * weakly, so a registry keeping this listener does not keep the React context alive, and
         * once the context is collected, events are dropped.
         */
        class CrossPlatformListener(private val contextRef: WeakReference<ReactContext>) :
            CrossPlatformEventListener {
            override fun onCrossPlatformEvent(event: String?) {
                contextRef.get()?.let { reactContext ->
                    try {
                        // Event text that JSONObject cannot parse throws here, and the outer catch
                        // only logs it.
                        val jsonObject = JSONObject(event)
                        // Without an active Catalyst instance the event is silently discarded,
                        // since there is no JS runtime to receive it.
                        if (reactContext.hasActiveCatalystInstance()) {
                            val eventMap = try {
                                EventConverter.toWritableMap(jsonObject)
                            } catch (e: Exception) {
                                e.printStackTrace()
                                // A conversion failure ends the handler without emitting anything
                                // and without going through Logger.
                                return
                            }
                            reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
                                .emit("crossPlatformEvent", eventMap)
                        }
                    } catch (e: Exception) {
                        Logger.error(TAG, "onCrossPlatformEvent", e)
                    }
                }
            }
        }

        /**
         * Relays download progress to JavaScript as "backgroundFetchFileProgress", using the same
         * weak-context pattern as CrossPlatformListener.
         */
        class DownloadListener(private val contextRef: WeakReference<ReactContext>) :
            ProgressEventListener {
            override fun onEvent(event: String?) {
                contextRef.get()?.let { reactContext ->
                    try {
                        // A null or empty event becomes an empty JSON object, so JS still receives
                        // a progress event with an empty payload instead of the handler failing.
                        val jsonObject = if (event.isNullOrEmpty()) JSONObject() else JSONObject(event)
                        if (reactContext.hasActiveCatalystInstance()) {
                            val eventMap = try {
                                EventConverter.toWritableMap(jsonObject)
                            } catch (e: Exception) {
                                e.printStackTrace()
                                return
                            }
                            reactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
                                .emit("backgroundFetchFileProgress", eventMap)
                        }
                    } catch (e: Exception) {
                        Logger.error(TAG, "on download event", e)
                    }
                }
            }
        }
    }

    /**
     * Read by getBundleType and by the callback classes when tracking. It is internal so those
     * classes in this module can reach it.
     */
    internal var mBundleType: String? = null
    /**
     * Lets the deferred registration of extBridge with the manager happen on the first host resume
     * only, although resume fires many times.
     */
    private var mFirstResume = true
    private var mIsBridgeSubscribe = false
    /**
     * The single dispatcher every bridge is registered with; it is enabled as soon as it is
     * created.
     */
    private var mBridgeManager: BridgeManager<BridgeResult> = BridgeManagerImpl<BridgeResult>().also {
        it.enabled = true
    }
    /**
     * Remote switch, defaulting to true. When true, extBridge is registered at the end of init;
     * when false, registration waits for the first host resume.
     */
    val registryExtBridgeWhenInit = RemoteConfig.reader.get(
        "android_rn_registry_ext_bridge_when_init",
        object : TypeToken<Boolean>() {}.type,
        true
    )

    private lateinit var reactBaseBridge: ReactBaseBridge
    private lateinit var fetchFileBridge: FetchFileBridge
    private lateinit var basicBridge: BasicBridge
    private var extBridge: PreferenceStore? = null

    private lateinit var mCPEventListener: CrossPlatformListener
    private lateinit var downloadEventListener: DownloadListener
    private lateinit var mContextReference: WeakReference<ReactContext>

    private lateinit var reactContextBridgeHelper: ReactContextBridgeHelper

    // 监听前后台变化
    private lateinit var listener: LifecycleEventListener

    /**
     * Order matters here: the weak context and the two listeners must exist before the bridges
     * that receive them, and all bridges are created before being registered in one call.
     */
    init {
        listener = object : LifecycleEventListener {
            override fun onHostResume() {
                try {
                    // Each resume points the manager at the current top activity, so bridges that
                    // need an Activity use the visible one.
                    mBridgeManager.setForeground(XYUtilsCenter.getTopActivity())
                    if (!registryExtBridgeWhenInit) {
                        // On the deferred path the cross-platform listener is registered on every
                        // resume, while the manager registration below is guarded to run once.
                        extBridge?.crossPlatformListener?.run {
                            CrossPlatformRegistry.register(this)
                        }
                        if (mFirstResume) {
                            mFirstResume = false
                            mBridgeManager.register(extBridge)
                        }
                    }
                } catch (t: Throwable) {
                    Logger.error(TAG, "onHostResume", t)
                }
            }

            override fun onHostDestroy() {
                // After the host is destroyed the manager falls back to the application context
                // instead of an activity.
                mBridgeManager.setForeground(XYUtilsCenter.getApplicationContext())
            }

            override fun onHostPause() {}
        }
        mContextReference = WeakReference(xhsReactContext)
        downloadEventListener = DownloadListener(mContextReference)
        mCPEventListener = CrossPlatformListener(mContextReference)

        reactContextBridgeHelper = ReactContextBridgeHelper(xhsReactContext)

        reactBaseBridge = ReactBaseBridge().apply {
            context = xhsReactContext
        }
        fetchFileBridge = FetchFileBridge().apply {
            downloadListener = downloadEventListener
            // The download listener is also registered globally with DownloadRegistry, in addition
            // to being set on the bridge.
            DownloadRegistry.register(downloadEventListener)
        }
        extBridge = PreferenceStore().apply {
            this.crossPlatformListener = mCPEventListener
        }

        basicBridge = BasicBridge(reactContextBridgeHelper)

        //兼容老rnv2依赖的桥
        oldRnV2Bridge = OldRnV2Bridge().apply {
            this.context = xhsReactContext
            this.proxy = XhsOldRnV2BridgeProxy(xhsReactContext)
        }
        // The built-in bridges come first, followed by every bridge currently returned by
        // BridgeRegistry.all(), in that order.
        mBridgeManager.register(
            basicBridge,
            reactBaseBridge,
            fetchFileBridge,
            oldRnV2Bridge,
            *BridgeRegistry.all().toTypedArray()
        )
        // Listeners are attached only after the bridges are registered, so a resume callback
        // always finds a populated manager.
        xhsReactContext.addLifecycleEventListener(listener)
        xhsReactContext.addActivityEventListener(this)
        // Eager path of registryExtBridgeWhenInit. Exactly one of this block or the guarded block
        // in onHostResume registers extBridge with the manager.
        if (registryExtBridgeWhenInit) {
            extBridge?.crossPlatformListener?.run {
                CrossPlatformRegistry.register(this)
            }
            mBridgeManager.register(extBridge)
        }
    }

    /**
     * Returns mBundleType, which is null until something sets it. The hasActiveCatalystInstance
     * call's result is discarded.
     */
    private fun getBundleType(): String? {
        if (mBundleType == null) {
            reactContext.hasActiveCatalystInstance()
        }
        return mBundleType
    }

    /**
     * Exposes appVersion to JS as a module constant. If reading the version throws, null is
     * returned and no constants are exported.
     */
    override fun getConstants(): Map<String, Any>? {
        return try {
            mapOf(Pair("appVersion", AppUtils.getAppVersionName(reactContext.applicationContext)))
        } catch (t: Throwable) {
            t.printStackTrace()
            return null
        }
    }

    override fun getName(): String {
        return super.getName()
    }

    override fun getReactContext(): ReactApplicationContext {
        return super.getReactContext()
    }

    /**
     * Entry point for JS calls. Each field is read in its own try, so a missing or mistyped key
     * leaves its default ("" or an empty map) instead of aborting the call.
     */
    @ReactMethod
    fun invoke(args: ReadableMap, promise: Promise) {
        // The method and params are wrapped in Ref holders because InvokeCallback takes the
        // holders themselves rather than their values.
        val method = Ref.ObjectRef<String>()
        var callback = ""
        method.element = ""
        val params = Ref.ObjectRef<HashMap<String, Any?>>()
        params.element = HashMap()

        try {
            method.element = args.getString(METHOD) ?: ""
        } catch (e: Exception) {
        }

        try {
            callback = args.getString(CALLBACK) ?: ""
        } catch (e: Exception) {
        }

        try {
            args.getMap(ARGS)?.toHashMap()?.let { params.element = it }
        } catch (e: Exception) {
        }

        // With detection on, routing goes through invokeInDetect, which times the call and records
        // it; otherwise the same routing is done inline below.
        if (DetectHelper.isEnabled()) {
            this.invokeInDetect(method.element, callback, params.element, promise)
        } else {
            // Four method names are handled in this class; every other name goes to the bridge
            // manager.
            if (method.element == "getCoverFromLocalVideo") {
                VideoBridge.getCoverFromLocalVideo(
                    reactContext,
                    params.element,
                    promise,
                    getBundleType()
                )
            } else if (method.element == "upload") {
                VideoBridge.upload(reactContext, params.element, promise, getBundleType())
            } else if (method.element == "getSupportedEvents") {
                this.getSupportedEvents(promise)
            } else if (method.element == "closeHalfShadowView") {
                // Acts only when the current activity is an XhsReactTranslucentActivity. The close
                // is posted to that activity's root view so it runs on the view's message queue.
                if (reactContext.currentActivity is XhsReactTranslucentActivity) {
                    val currentActivity: XhsReactActivity =
                        reactContext.currentActivity as XhsReactTranslucentActivity
                    currentActivity.getRootView().post(CloseHalfShadowRunnable(currentActivity))
                }
            } else {
                // InvokeCallback resolves the promise and tracks the call once the manager
                // produces a result.
                mBridgeManager.dispatch(
                    method.element,
                    params.element,
                    InvokeCallback(promise, method, this@XhsReactXYBridgeModule, params)
                )
            }
        }
    }

    /**
     * Unlike invoke, this always records start and request with DetectHelper, whether or not
     * detection is enabled, and always dispatches through the manager. The four local method names
     * are not special-cased here.
     */
    @ReactMethod
    fun invokeSync(args: ReadableMap, promise: Promise) {
        val method = Ref.ObjectRef<String>()
        method.element = ""
        val params = Ref.ObjectRef<HashMap<String, Any?>>()
        params.element = HashMap()
        //调用invoke时的时间戳（接口的开始调用时间和接口的耗时就为invoke方法被调用到有最终的回调结果时的时间戳）
        val startTime = System.currentTimeMillis()
        try {
            method.element = args.getString(METHOD) ?: ""
        } catch (e: Exception) {
        }
        try {
            args.getMap(ARGS)?.toHashMap()?.let { params.element = it }
        } catch (e: Exception) {
        }

        // startTime is captured before parsing, so the reported duration covers the whole call
        // from entry to callback.
        DetectHelper.recordStart(reactContext, name, method.element, startTime)
        DetectHelper.recordRequest(reactContext, params.element, name, method.element, false)

        mBridgeManager.dispatch(
            method.element,
            params.element,
            SyncInvokeCallback(promise, method, this@XhsReactXYBridgeModule, params, startTime)
        )
    }

    /**
     * Answers with a fixed list of seven event names in the usual {result, value, message} shape,
     * with result 0. The call is tracked as a success without arguments.
     */
    private fun getSupportedEvents(promise: Promise) {
        val writableArray = WritableNativeArray()
        writableArray.pushString("resume")
        writableArray.pushString("pause")
        writableArray.pushString("viewDidAppear")
        writableArray.pushString("viewDidDisappear")
        writableArray.pushString("uploadProgress")
        writableArray.pushString("uploadError")
        writableArray.pushString("uploadCompleted")
        val nativeMap = WritableNativeMap()
        nativeMap.putInt("result", 0)
        nativeMap.putArray("value", writableArray)
        nativeMap.putString("message", "success")
        promise.resolve(nativeMap)
        BundleTracker.track("getSupportedEvents", getBundleType(), true)
    }

    /**
     * Routes the call through invokeInner with a wrapping promise, so the result and end time are
     * recorded when it resolves.
     */
    private fun invokeInDetect(
        method: String,
        callback: String,
        args: HashMap<String, Any?>,
        promise: Promise
    ) {
        val startTime = System.currentTimeMillis()
        DetectHelper.recordStart(reactContext, name, method, startTime)
        DetectHelper.recordRequest(reactContext, args, name, method, false)
        invokeInner(
            method,
            callback,
            args,
            object : Promise {
                // Only resolution records a result and end time. Every reject overload below just
                // forwards, so rejected calls get a start record but no end record.
                override fun resolve(value: Any?) {
                    if (value is WritableMap) {
                        // A copy goes to DetectHelper so the original map is passed unchanged to
                        // the real promise. React Native native maps can be consumed only once.
                        DetectHelper.updateResult(reactContext, value.copy(), name, method, false)
                    }
                    promise.resolve(value)
                    DetectHelper.recordEnd(
                        reactContext,
                        name,
                        method,
                        startTime,
                        System.currentTimeMillis() - startTime
                    )
                }

                override fun reject(code: String?, message: String?) {
                    promise.reject(code, message)
                }

                override fun reject(message: String?) {
                    promise.reject(message)
                }

                override fun reject(code: String?, throwable: Throwable?) {
                    promise.reject(code, throwable)
                }

                override fun reject(code: String?, message: String?, throwable: Throwable?) {
                    promise.reject(code, message, throwable)
                }

                override fun reject(throwable: Throwable?) {
                    promise.reject(throwable)
                }

                override fun reject(message: String?, userInfo: WritableMap?) {
                    promise.reject(message, userInfo)
                }

                override fun reject(message: String?, throwable: Throwable?, userInfo: WritableMap?) {
                    promise.reject(message, throwable, userInfo)
                }

                override fun reject(code: String?, message: String?, userInfo: WritableMap?) {
                    promise.reject(code, message, userInfo)
                }

                override fun reject(
                    code: String?,
                    message: String?,
                    throwable: Throwable?,
                    userInfo: WritableMap?
                ) {
                    promise.reject(code, message, throwable, userInfo)
                }

                override fun reject(throwable: Throwable?, userInfo: WritableMap?) {
                    promise.reject(throwable, userInfo)
                }
            }
        )
    }

    /**
     * Same routing as the inline branch of invoke, but it takes plain values and completes
     * dispatched calls through InnerInvokeCallback. callback is accepted but not read.
     */
    private fun invokeInner(
        method: String /*bridge method*/,
        callback: String /*bridge callback*/,
        args: HashMap<String, Any?>,
        promise: Promise
    ) {
        if (method == "getCoverFromLocalVideo") {
            VideoBridge.getCoverFromLocalVideo(reactContext, args, promise, getBundleType())
        } else if (method == "upload") {
            VideoBridge.upload(reactContext, args, promise, getBundleType())
        } else if (method == "getSupportedEvents") {
            this.getSupportedEvents(promise)
        } else if (method == "closeHalfShadowView") {
            // Same translucent-activity check and posted close as in invoke.
            if (reactContext.currentActivity is XhsReactTranslucentActivity) {
                val currentActivity: XhsReactActivity =
                    reactContext.currentActivity as XhsReactTranslucentActivity
                currentActivity.getRootView().post(CloseHalfShadowRunnable(currentActivity))
            }
        } else {
            mBridgeManager.dispatch(method, args, InnerInvokeCallback(promise, method, this, args))
        }
    }

    /**
     * Rebuilds all bridges and listeners from scratch. It is synchronized on the module so two
     * rebuilds cannot interleave, and it is gated by a remote flag that defaults to true.
     */
    private fun reInit() {
        synchronized(this) {
            if (RemoteConfig.reader.get(
                    "android_rn_bridge_re_init",
                    object : TypeToken<Boolean>() {}.type,
                    true
                )
            ) {
                val start = System.currentTimeMillis()
                try {
                    // Listeners are removed first so re-adding them at the end does not attach
                    // them twice.
                    xhsReactContext.removeLifecycleEventListener(listener)
                    xhsReactContext.removeActivityEventListener(this)
                    // The manager is released before new bridge instances are registered into it.
                    mBridgeManager.release()
                    mContextReference = WeakReference(xhsReactContext)
                    downloadEventListener = DownloadListener(mContextReference)
                    mCPEventListener = CrossPlatformListener(mContextReference)
                    reactBaseBridge = ReactBaseBridge()
                        .apply {
                            context = xhsReactContext
                        }
                    fetchFileBridge = FetchFileBridge()
                        .apply {
                            downloadListener = downloadEventListener
                            DownloadRegistry.register(downloadEventListener)
                        }
                    extBridge = PreferenceStore()
                        .apply {
                            crossPlatformListener = mCPEventListener
                        }

                    // reactContextBridgeHelper is reused from init, not recreated.
                    basicBridge = BasicBridge(reactContextBridgeHelper)

                    //兼容老rnv2依赖的桥
                    oldRnV2Bridge = OldRnV2Bridge().apply {
                        this.context = xhsReactContext
                        this.proxy = XhsOldRnV2BridgeProxy(xhsReactContext)
                    }
                    mBridgeManager.register(
                        basicBridge,
                        reactBaseBridge,
                        fetchFileBridge,
                        oldRnV2Bridge,
                        *BridgeRegistry.all().toTypedArray()
                    )

                    xhsReactContext.addLifecycleEventListener(listener)
                    xhsReactContext.addActivityEventListener(this)
                    // Unlike init, the foreground is set immediately instead of waiting for the
                    // next host resume.
                    mBridgeManager.setForeground(XYUtilsCenter.getTopActivity())
                    extBridge?.crossPlatformListener?.run {
                        CrossPlatformRegistry.register(this)
                    }
                    // extBridge is registered here regardless of registryExtBridgeWhenInit.
                    mBridgeManager.register(extBridge)
                } catch (error: Exception) {
                    Logger.error(TAG, "reInit", error)
                }
                // Logged even when the rebuild threw. For example, a start of 5000 and an end of
                // 5030 logs "bridge reInit cost:30".
                Logger.info(TAG, "bridge reInit cost:" + (System.currentTimeMillis() - start))
            }
        }
    }

    /**
     * Runs when the JS runtime is torn down. It clears per-context detection data and, unless the
     * remote flag turns it off, releases the manager.
     */
    override fun onCatalystInstanceDestroy() {
        if (DetectHelper.isEnabled()) {
            // DetectHelper's per-context maps are keyed by the context's hashCode, so the same key
            // removes this context's entries from all three.
            reactContext.hashCode().run {
                DetectHelper.contextStartTimes.remove(this)
                DetectHelper.contextEndTimes.remove(this)
                DetectHelper.contextInfos.remove(this)
            }
        }
        if (RemoteConfig.reader.get(
                "android_rn_bridge_release",
                object : TypeToken<Boolean>() {}.type,
                true
            )
        ) {
            mBridgeManager.release()
        }
    }

    /**
     * Reports the manifest of the current bundle for requestId. If no manifest file exists for the
     * bundle, it resolves {code: 0} without reporting.
     */
    @ReactMethod
    fun remoteRequire(requestId: Int, promise: Promise) {
        var bundleType = ""
        // The bundle type comes from the XhsReactActivity presenter when possible. Otherwise it is
        // read from the Catalyst instance's extraInfo map, and only a String value counts.
        if (reactContext.currentActivity is XhsReactActivity) {
            bundleType = (reactContext.currentActivity as XhsReactActivity).presenter.bundleType ?: ""
        } else {
            reactContext.catalystInstance?.let {
                val extraInfo = it.extraInfo
                if (extraInfo is Map<*, *>) {
                    bundleType = if (extraInfo["bundleType"] != null) {
                        extraInfo["bundleType"].let { type ->
                            if(type is String) type else ""
                        }
                    } else ""
                }
            }
        }
        // For example, bundleType "home" gives files/rnbundle_072/home/manifest.json under the
        // app's files directory.
        val bundleDir = reactContext.filesDir.absolutePath + "/rnbundle_072/$bundleType"
        val manifestFile = File("$bundleDir/manifest.json")
        if (manifestFile.exists()) {
            var manifest: ReactManifest? = null
            // A manifest already stored in extraInfo is preferred over reading the file.
            reactContext.catalystInstance?.let {
                val extraInfo = it.extraInfo
                if (extraInfo is Map<*, *>) {
                    manifest = extraInfo["manifest"] as ReactManifest?
                }
            }
            // Fallback path: parse the file with Gson and attach tracking info. The version comes
            // from BundleManager, and the page URL and route path come from the current
            // XhsReactActivity, each defaulting to "".
            if (manifest == null) {
                val text = manifestFile.readText()
                manifest = Gson().fromJson(text, ReactManifest::class.java)
                val bundleInfo = BundleManager.getBundleInfo(bundleType)
                manifest!!.setTrackInfo(
                    TrackInfo(
                        bundleType = bundleType,
                        version = bundleInfo?.version ?: "",
                        pageUrl = (reactContext.currentActivity as? XhsReactActivity)?.getPageUrl() ?: "",
                        routePath = ((reactContext.currentActivity as? XhsReactActivity)?.getRouteMatchedPath()) ?: ""
                    )
                )
            }
            ManifestReporter.report(manifest, requestId, promise, ReportMode.USED)
        } else {
            val nativeMap = WritableNativeMap()
            nativeMap.putInt("code", 0)
            promise.resolve(nativeMap)
        }
    }

    /**
     * Forwards activity results to the manager; the activity argument is not used.
     */
    override fun onActivityResult(activity: Activity?, requestCode: Int, resultCode: Int, data: Intent?) {
        mBridgeManager.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * New intents are ignored.
     */
    override fun onNewIntent(intent: Intent?) {}
}
