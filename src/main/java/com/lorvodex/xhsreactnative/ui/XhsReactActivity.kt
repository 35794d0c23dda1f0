/*
 * Hosts one React Native page inside an Android activity. onCreate parses the page URL from the
 * intent into bundle type, bundle path and query parameters on the shared ReactPagePresenter, asks
 * it to load the view, then sets up the window, the loading animation and the white-page monitor.
 * The presenter reports back through onViewLoaded or onLoadFail, and a loaded view is attached to
 * the root frame either at once or when it reports that it has appeared. updateHostVisibility
 * passes resume and pause on to the React instance manager and page tracking. Timing data is
 * shared through perfMonitorKey, the lazily built route and chain trackers and the hybrid context
 * named in the intent, and onDestroy removes this page's entries from those static registries.
 */
package com.lorvodex.xhsreactnative.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.BatteryManager
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.WindowManager
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import bridgecall.BridgeCallback
import bridgecall.BridgeResult
import bridgehost.BridgeResultHost
import bundleload.BundleLoadRecord
import com.airbnb.lottie.LottieAnimationView
import com.example.reds_color.R as RedsR
import com.facebook.react.bridge.JavaMethodWrapper
import com.facebook.react.bridge.ReactMarker
import com.facebook.react.common.LifecycleState
import com.facebook.react.infra.CSRRenderReadyListener
import com.facebook.react.infra.SSRRenderStatusCallback
import com.facebook.react.uimanager.DisplayMetricsHolder
import com.facebook.react.uimanager.monitor.ReactLCPMonitorManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lorvodex.rn.bridge.ReactJSBridgeModule
import com.lorvodex.rn.bridge.xyrnbridge.ReactXYBridgeModule
import com.lorvodex.rn.tracker.BundleUsageRecord
import com.lorvodex.rn.tracker.FeApmTracker
import com.lorvodex.rn.tracker.FeClientTracker
import com.lorvodex.rn.tracker.HybridPageNotFound
import com.lorvodex.rn.tracker.HybridRnInternalBundleUsageData
import com.lorvodex.rn.tracker.RevanTracker
import com.lorvodex.spi.service.ServiceLoader
import com.lorvodex.utils.XYUtilsCenter
import com.lorvodex.utils.core.ThreadUtils
import com.lorvodex.xhsreactnative.R
import com.lorvodex.xhsreactnative.entities.ReactDeeplinkParamsConfig
import com.lorvodex.xhsreactnative.view.ReactView
import com.lorvodex.xhsreactnative.view.abs.ReactViewAbs
import com.lorvodex.xhstheme.R as ThemeR
import debugtool.DebugCenter
import debugtool.DebugEnv
import deferred.RnPageTask
import eventtrack.EventTracker
import experiment.Experiments
import jsbridgeclass.JsBridgeClassHolder
import loaderror.ErrorType
import memory.MemoryMonitor
import okhttp3.internal.io.FileSystem
import okio.Okio
import pagetrack.NsrMonitor
import pagetrack.PageTrackContext
import perf.ContainerState
import perf.ContainerStateHolder
import perf.HybridContext
import perf.LoadFailEvent
import perf.LoadFailViewTask
import perf.LoadStageState
import perf.PageEndContextInfo
import perf.PageEndEventInfo
import perf.PageEndPageInfo
import perf.PageEventTracker
import perf.PageViewContextInfo
import perf.PageViewEventInfo
import perf.PageViewPageInfo
import perf.PerfMonitor
import perf.RevanPageInfo
import perf.RevanStage
import perf.RnChainTracker
import perf.RnHybridContext
import perf.ScreenRenderTracker
import perf.SsrErrorHandler
import perf.SsrMonitor
import perf.SsrRenderEvent
import perf.SsrSignalHandler
import reactcontainer.BundleStatus
import reactcontainer.DeepLinkSource
import reactcontainer.ReactContainerView
import reactcontainer.RnCallbackHost
import reactcontainer.RnPreloadService
import reactpage.BundleUpdateReceiver
import reactpage.ConsumeTouchListener
import reactpage.LottieAssetDelegate
import reactpage.NsrCallback
import reactpage.PerformanceBridge
import reactpage.ReactActivityStack
import reactpage.ReactMarkerObserver
import reactpage.ReactPagePresenter
import reactpage.WhitePageHost
import remoteconfig.RemoteConfig
import render.RenderType
import resumetype.ResumeType
import rnkit.RnKit
import rntype.RnTypeInterceptor
import router.RouterRequest
import routepath.RoutePathHelper
import stream.LambdaSubscriber
import themecheck.ThemeChecker
import themecolor.ThemeColors
import threads.ThreadPool
import trackbuilder.TrackerBuilder
import whitepage.WhitePageMonitor
import xybridgeclass.XYBridgeClassHolder
import xylog.LogModule
import xylog.XhsLog
import java.io.File
import java.lang.ref.WeakReference
import kotlin.random.Random

/**
 * Acts as the host the presenter calls back into for bridge results, deep link data and load
 * callbacks. Subclasses may override transformRect, showLoading, clearContainer and
 * getBackgroundColor.
 */
open class XhsReactActivity : BaseActivity(), BridgeResultHost, DeepLinkSource, RnCallbackHost, CSRRenderReadyListener {

  companion object {
    /**
     * Set by the dev view's force-reload callback just before recreate(). Because it lives in the
     * companion object, the recreated instance sees it in setupDevView, clears it and reloads the
     * JS bundle.
     */
    var forceReload = false
  }

  /**
   * Holds the parsed page URL, bundle type and version, query params and update receiver. Most
   * methods here read bundle data from it rather than keeping their own copies.
   */
  val presenter: ReactPagePresenter = ReactPagePresenter(
    this,
    this,
    this
  )
  /**
   * Holds the timeout tasks posted in onViewLoaded. onDestroy removes each one from the root
   * layout, the thread pool and the UI handler, then clears the list, so a closed page is not
   * later reported as timing out.
   */
  val pendingRunnables: ArrayList<Runnable> = ArrayList()
  var needsInit = true
  val defaultRenderType: RenderType = RenderType.CSR
  /**
   * onCreate resets this to CSR before loadView. The SSR branches in container_create and
   * onAppearedCallback apply only while it holds SSR or SSR_PRELOAD.
   */
  var renderType: RenderType = defaultRenderType
  /**
   * Passed to presenter.renderTimeout only when renderType is SSR or SSR_PRELOAD.
   */
  val ssrTimeoutMillis: Long = 1000L
  /**
   * Checked as "not true" or "== true". While it is not true, container_create inflates the
   * layout, clearContainer empties the root and showLoadingIfNeeded shows the animation.
   */
  val nsrViewAdded: Boolean? = false
  /**
   * Reads experiment "rn_white_detect" with default 1, and only the value 2 turns this on. When it
   * is on, retryLoad posts loadView to the UI thread instead of calling it inline.
   */
  val whiteDetectSwitch = (Experiments.provider.get("rn_white_detect", object : TypeToken<Int>() {}.type, 1)
      as Number).toInt() == 2
  /**
   * Holds the activity weakly. It is added as a ReactMarker listener in onStart and removed in
   * onStop.
   */
  val reactMarkerObserver = ReactMarkerObserver(WeakReference(this))

  /**
   * container_create registers this listener keyed by the activity, and onDestroy removes it.
   * Going to the background stops the NSR and SSR monitors and drops the PerfMonitor record, so
   * background time is not counted in the page timings.
   */
  val appStatusListener = object : XYUtilsCenter.OnAppStatusChangedListener {
    override fun onForeground() {}

    override fun onBackground() {
      XhsLog.debug(
        LogModule.RN_LOG, "RNStartLink_XhsReactActivity",
        "pageUrl=" + getPageUrl() + " onBackground"
      )
      nsrMonitor?.stop("onBackground")
      ssrTracker?.stop("onBackground")
      PerfMonitor.remove(perfMonitorKey)
    }
  }

  /**
   * Reads the "rn_router_start" extra once, giving 0 when it is absent.
   */
  val routerStartLazy: Lazy<Long> = lazy {
    this.intent.getLongExtra("rn_router_start", 0L)
  }

  /**
   * The first access also builds routeTracker, which reads routerStartTime. The router start is
   * written to both the chain tracker and the route end state before "trackRouterStart" is
   * tracked. openFrom becomes "" when INTENT_OPEN_FROM is missing.
   */
  val pageStateLazy: Lazy<RnChainTracker> = lazy {
    val trackContext = routeTracker
    val tracker = RnChainTracker(trackContext)
    val routerStart = routerStartTime
    tracker.init()
    tracker.routerStartTime = routerStart
    trackContext.endState.routerStart = routerStart
    tracker.track("trackRouterStart")
    tracker.loadStageState.openFrom = intent.getStringExtra("INTENT_OPEN_FROM") ?: ""
    tracker
  }

  /**
   * Copies perfMonitorKey and the hybrid context's session ids as they are at first access, so
   * reading routeTracker before onCreate assigns perfMonitorKey stores a null key.
   */
  val routeTrackerLazy: Lazy<PageTrackContext> = lazy {
    val trackContext = PageTrackContext()
    val endTracker = trackContext.endState.pageEndTracker
    if (endTracker != null) {
      endTracker.setRouterStart(routerStartTime)
    }
    trackContext.perfMonitorKey = perfMonitorKey
    trackContext.sessionId = getHybridContext()?.sessionId
    trackContext.pageSessionId = getHybridContext()?.pageSessionId
    trackContext
  }

  /**
   * The safe cast yields null when the extra is missing or has another type. In that case neither
   * hiddenLoading nor hiddenErrorView can suppress anything.
   */
  val deeplinkConfigLazy: Lazy<ReactDeeplinkParamsConfig?> = lazy {
    this.intent.getSerializableExtra(
      "key_deeplink_base_params_config") as? ReactDeeplinkParamsConfig
  }

  /**
   * Both markPageLoaded and onLoadFail clear this flag, so each activity instance tracks only the
   * first of "page_load_suc" and "page_load_fail".
   */
  var firstPageLoad = true
  /**
   * Moves from "none" to "loading" in onCreate, then to "success" in markPageLoaded or to "failed"
   * in onLoadFail.
   */
  var loadStatus: String = "none"
  /**
   * onRestoreInstanceState reads this back as false, so a recreated container does not report
   * "container_load_success" again.
   */
  var firstCreate = true

  /**
   * Cleared when the white-page monitor starts, and exposed to it through isRenderDone.
   */
  var renderDone = false
  var pendingFlag: Boolean? = null
  /**
   * Set in onLoadFail and cleared by clearContainer when a view is attached.
   */
  var loadFailed = false
  var createTimeMillis = 0L
  var startupSessionId: String? = null
  /**
   * Keys every PerfMonitor call. It comes from the "rn_page_monitor_key" extra, and
   * checkPerfMonitor replaces it when PerfMonitor holds no record for it.
   */
  var perfMonitorKey: Long? = null
  var whitePageMonitor: WhitePageMonitor? = null
  var loadingView: View? = null
  var rootFrame: FrameLayout? = null
  var containerView: FrameLayout? = null
  var devView: ReactDevView? = null
  var updateBundleStub: ViewStub? = null
  /**
   * Start point for the "init_container" duration tracked at the end of container_create.
   */
  var createStartTime = 0L
  /**
   * Becomes true once a React view is attached to the root. onResume reloads when this is true but
   * the view has no parent, and onAppearedCallback uses it to skip re-attaching for SSR.
   */
  var viewAppeared: Boolean = false
  var reactView: ReactViewAbs? = null
  var resumed = false
  var firstFrameShown = false
  /**
   * Gates creation of the SSR monitor in setupNsrMonitor and the render tracker report in
   * onAppearedCallback.
   */
  var timerEnabled = false
  var renderTracker: ScreenRenderTracker? = null
  var nsrMonitor: NsrMonitor? = null
  var ssrTracker: SsrMonitor? = null

  val routerStartTime: Long
    get() {
      return routerStartLazy.value
    }

  val routeTracker: PageTrackContext
    get() {
      return routeTrackerLazy.value
    }

  val pageState: RnChainTracker
    get() {
      return pageStateLazy.value
    }

  /**
   * Returns "" when the intent names no hybrid context or the lookup fails.
   */
  fun getSessionId(): String {
    return getHybridContext()?.sessionId ?: ""
  }

  /**
   * The default returns viewCoordinates unchanged and ignores the bitmap.
   */
  open fun transformRect(lottieBitmap: Bitmap?, viewCoordinates: Rect): Rect {
    return viewCoordinates
  }

  @SuppressLint("DefaultLocale")
  open fun showLoading(loadingFrame: ViewGroup) {
    LayoutInflater.from(this).inflate(R.layout.xyreactnative_layout_loading, loadingFrame, true)
    val lottieAnimationView: LottieAnimationView = loadingFrame.findViewById(R.id.lottie)
    val p = presenter
    val path = if (ThemeChecker.isDarkMode(p.activity)) p.darkLoadingJson else p.lightLoadingJson
    // No separator is added between root and path. For example, root "/data/b/" and path
    // "loading.json" give "/data/b/loading.json".
    val bundleFile = File("${p.resolveBundleRoot()}$path")
    var jsonString: String
    if (bundleFile.exists()) {
      try {
        val source = Okio.buffer(FileSystem.SYSTEM.source(bundleFile))
        // use closes the source even when readUtf8 throws, and the catch then falls back to "".
        jsonString = source.use { it.readUtf8() }
      } catch (exception: Exception) {
        jsonString = ""
      }
    } else {
      jsonString = ""
    }
    val rootPath = p.resolveBundleRoot()
    // Only a loaded animation gets wrap_content sizing and an asset delegate rooted at the bundle
    // folder, so images the JSON refers to are resolved inside the bundle.
    if (jsonString.isNotEmpty()) {
      lottieAnimationView.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
      lottieAnimationView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
      lottieAnimationView.setImageAssetDelegate(LottieAssetDelegate(rootPath))
      lottieAnimationView.f(jsonString, "react")
    }
    lottieAnimationView.e()
    // A repeat count of -1 makes the animation loop without end.
    lottieAnimationView.repeatCount = -1
  }

  /**
   * Driven by `resumed`: onResume sets it to true before calling this, and onPause sets it to
   * false. Does nothing until a view has been loaded.
   */
  fun updateHostVisibility() {
    val view = reactView ?: return
    val xhsReactView = view.xhsReactView
    if (resumed) {
      if (view.trackVisibility) {
        // resumeTime is the start point for the page-end duration computed in the paused branch.
        view.resumeTime = System.currentTimeMillis()
        view.context as Activity
        val reactBundleType = view.getReactBundleType()
        val env = DebugCenter.getInstance().config?.getEnv()
        // A null debug config compares unequal to the DEBUG type, so page-view events are tracked
        // in that case too.
        if (env != DebugEnv.DEBUG.type) {
          val builder = TrackerBuilder()
          builder.withPage(PageViewPageInfo)
          builder.withEvent(PageViewEventInfo)
          builder.withContext(PageViewContextInfo(reactBundleType))
          builder.track()
        }
      }
      xhsReactView.getMytag()
      view.getInstanceManager()?.onHostResume(this, null)
      val resumeType = ResumeType.UNKNOWN.value
      XhsLog.debug(LogModule.RN_LOG, "activityResumeType", "activity is $this, type is $resumeType")
      // The resume type is always ResumeType.UNKNOWN here.
      view.resume(resumeType)
      view.isActive = true
    } else {
      if (view.trackVisibility) {
        // Example: resumeTime 1000 and a current time of 4500 give a duration of 3500 ms for
        // PageEndEventInfo.
        val duration = (System.currentTimeMillis() - view.resumeTime).toInt()
        val reactBundleType = view.getReactBundleType()
        val env = DebugCenter.getInstance().config?.getEnv()
        if (env != DebugEnv.DEBUG.type) {
          val builder = TrackerBuilder()
          builder.withPage(PageEndPageInfo)
          builder.withEvent(PageEndEventInfo(duration))
          builder.withContext(PageEndContextInfo(reactBundleType))
          builder.track()
        }
      }
      xhsReactView.getMytag()
      val manager = view.getInstanceManager()
      if (manager != null) {
        val currentActivity = manager.currentReactContext?.currentActivity
        // If the manager's current activity is another one, or it is not RESUMED, onHostResume
        // runs first so that onHostPause is called with this activity as the current host.
        if (currentActivity != this || manager.lifecycleState != LifecycleState.RESUMED) {
          manager.onHostResume(this)
        }
        manager.onHostPause(this)
      }
      view.pause()
      view.isActive = false
    }
  }

  /**
   * Restarts the load from scratch. It ensures a PerfMonitor record exists, restarts the container
   * timings, marks the record as a retry, resets the presenter, gives the page a new page session
   * id and reloads with the retry flag. RetryCallback calls it.
   */
  fun retryLoad() {
    checkPerfMonitor()
    PerfMonitor.recordStageStart(perfMonitorKey, "containerCreateStart", System.currentTimeMillis())
    PerfMonitor.recordInitStart(perfMonitorKey, "containerInitStart", System.currentTimeMillis())
    PerfMonitor.putValue(perfMonitorKey, "retry", 1)
    PerfMonitor.putTime(perfMonitorKey, "retryTime", System.currentTimeMillis())
    PerfMonitor.updateStatus(perfMonitorKey, 0, "", true)
    presenter.reset()
    getHybridContext()?.let {
      // A new page session id lets the retried load's tracking be told apart from the failed
      // attempt, since the session id itself stays the same.
      it.pageSessionId = HybridContext.newPageSessionId()
    }
    if (whiteDetectSwitch) {
      ThreadPool.runOnUi { presenter.loadView(this, defaultRenderType, true) }
    } else {
      presenter.loadView(this, defaultRenderType, true)
    }
  }

  /**
   * Runs before a loaded view is attached, so the loading animation and any error view are
   * removed, and the dev view is set up again for the new instance manager.
   */
  open fun clearContainer() {
    if (nsrViewAdded != true) {
      // Needs the root frame that container_create inflates, and throws if it was never set.
      getRootLayout()!!.removeAllViews()
    }
    setupDevView()
    loadFailed = false
  }

  /**
   * Runs only when remote config "andr_rn_lcp_monitor" (default 1) equals 1 and the loaded view
   * has a React instance manager. The NSR monitor is created at most once per activity and is told
   * about this activity through a weakly held callback.
   */
  fun setupNsrMonitor() {
    val lcpMonitor =
      RemoteConfig.provider.get("andr_rn_lcp_monitor", object : TypeToken<Int>() {}.type, 1) as Int?
    if (lcpMonitor != null && lcpMonitor == 1) {
      val view = reactView ?: return
      val instanceManager = view.getCurrentReactInstanceManager() ?: return
      if (nsrMonitor == null) {
        XhsLog.print("NSR ==>", "nsrViewAdded=$nsrViewAdded")
        val monitor = NsrMonitor(
          this,
          routeTracker,
          intent.getLongExtra("rn_router_start", 0L),
          WeakReference(instanceManager),
          presenter.bundleType,
          presenter.bundleVersion,
          presenter.resolvePageUrl(null),
          view.getStartParams()
        )
        nsrMonitor = monitor
        monitor.callback = NsrCallback(WeakReference(this))
        nsrMonitor?.start()
      }
      // When timers and PerfMonitor are both enabled, this clears the nsrMonitor field and creates
      // an SSR monitor. Its signals go to SsrSignalHandler and its errors to SsrErrorHandler.
      if (timerEnabled && PerfMonitor.monitorEnabled) {
        nsrMonitor = null
        val ssr = SsrMonitor(
          this,
          perfMonitorKey,
          intent.getLongExtra("rn_router_start", 0L),
          WeakReference(instanceManager),
          presenter.bundleType,
          presenter.bundleVersion,
          presenter.resolvePageUrl(null),
          view.getStartParams()
        )
        ssrTracker = ssr
        ssr.signalStream.subscribe(LambdaSubscriber({ SsrSignalHandler(it) }, { SsrErrorHandler(it) }))
        ssr.active = false
        // The SSR monitor's timeout runnable fires 8000 ms later on the main handler unless the
        // monitor removes it first.
        ThreadUtils.mainHandler.postDelayed(ssr.timeoutRunnable, 8000L)
      }
    }
  }

  /**
   * Skipped when the deeplink config hides loading or when nsrViewAdded is true. Otherwise it
   * replaces the root's children with the loading animation and marks the view as not yet
   * appeared.
   */
  fun showLoadingIfNeeded() {
    val config = deeplinkConfigLazy.value
    if (config != null && config.hiddenLoading) {
      return
    }
    if (nsrViewAdded == true) {
      return
    }
    if (getRootLayout() != null) {
      getRootLayout()!!.removeAllViews()
      showLoading(getRootLayout()!!)
    }
    viewAppeared = false
  }

  /**
   * A null hooks object or a null isDevMode counts as not dev mode. devView!! relies on
   * container_create having found the dev view.
   */
  fun setupDevView() {
    val devMode = RnKit.hooks?.isDevMode?.invoke()
    if (devMode == true) {
      val dev = devView!!
      dev.visibility = View.VISIBLE
      dev.setMReactInstanceManager(reactView?.getCurrentReactInstanceManager())
      dev.setMDevEnv(reactView)
      dev.setForceReloadCallback {
        forceReload = true
        recreate()
      }
      dev.setRawRNUrl(getPageUrl())
      // In dev mode the JS is reloaded only after a force reload or when the view asks for one.
      // Otherwise the dev view is just wired up and shown.
      if (!forceReload && reactView?.needsReload != true) {
        return
      }
      forceReload = false
      reactView?.getCurrentReactInstanceManager()?.devSupportManager?.let {
        it.reloadSettings()
        it.handleReloadJS()
      }
    } else {
      // Outside dev mode, the dev view is shown only when the latest "all_rn_lcp_show_debug" value
      // (default 0) is 1.
      val showDebug =
        RemoteConfig.provider.getLatest("all_rn_lcp_show_debug", object : TypeToken<Int>() {}.type, 0) as Number
      if (showDebug.toInt() == 1) {
        devView!!.visibility = View.VISIBLE
      }
    }
  }

  fun markPageLoaded() {
    if (firstPageLoad) {
      PageEventTracker.track(presenter.bundleType, "page_load_suc")
      firstPageLoad = false
    }
    loadStatus = "success"
  }

  /**
   * Reports bundle usage only for bundle types "lancer-slim" and "poi". It fetches or creates the
   * shared record for the bundle type, fills it in, and removes it from the map before reporting,
   * so each call reports once and the next call starts a new record.
   */
  fun trackBundleUsage(errMsg: String?, status: Boolean) {
    val bundleType = presenter.bundleType
    if (!(bundleType == "lancer-slim" || bundleType == "poi")) {
      return
    }
    val records = BundleUsageRecord.records
    val key = presenter.bundleType ?: ""
    val record = if (records[key] == null) {
      BundleUsageRecord().also { records[key] = it }
    } else {
      records[key]
    }
    record?.bundleType = presenter.bundleType ?: ""
    record?.bundleVersion = presenter.bundleVersion ?: ""
    record?.loadSuccess = if (status) "1" else "0"
    if (!status) {
      // The error message is written only on failure. The success call from onAppearedCallback
      // passes "" and leaves this field alone.
      record?.errorMessage = errMsg ?: ""
    }
    val service = ServiceLoader.with(RnPreloadService::class.java)?.getService()
    // Reports "0" for both flags when no preload service is found.
    record?.bundleEnabled = if (service != null && service.isInternalBundleEnabled()) "1" else "0"
    record?.bundleUsed = if (service != null && service.isInternalBundleUsed()) "1" else "0"
    if (record != null) {
      records.remove(record.bundleType)
      val bundleUsageData = HybridRnInternalBundleUsageData(
        record.bundleUsed, record.bundleEnabled, record.loadSuccess,
        record.errorMessage, record.bundleType, record.bundleVersion
      )
      XhsLog.log("HybridRnInternalBundleUsage", "track: $bundleUsageData")
      val tracker = FeApmTracker(bundleUsageData.measurementName)
      val fields = tracker.commonFields
      fields.setContextArtifactName(record.bundleType)
      fields.setContextNameTracker("rnT")
      fields.setMeasurementData(bundleUsageData)
      FeApmTracker.report(tracker)
    }
  }

  /**
   * Builds the container description for bridge callers. techType and rnTiming are serialized with
   * Gson, so a missing hybrid context gives the JSON text "null" for them.
   */
  final override fun getContainerInfo(): Map<String, Any?> {
    return mapOf(
      "KEY_CONTAINER_INFO_SESSION_ID" to getSessionId(),
      "rn_page_monitor_key" to perfMonitorKey,
      "KEY_CONTAINER_INFO_PAGE_SESSION_ID" to getHybridContext()?.pageSessionId,
      "KEY_CONTAINER_INFO_TECH_TYPE" to Gson().toJson(getHybridContext()?.techType),
      "KEY_CONTAINER_INFO_RN_TIMING" to Gson().toJson(getHybridContext()?.rnTiming))
  }

  final override fun getContainerVersion(): String {
    return presenter.bundleVersion ?: ""
  }

  final override fun registerCallback(moduleName: String, callback: BridgeCallback?) {
    // PerformanceBridge keeps the activity only as a weak reference.
    PerformanceBridge.register(callback, moduleName, WeakReference(this))
  }

  final override fun unregisterCallback(moduleName: String, callback: BridgeCallback?) {
    PerformanceBridge.unregister(callback, moduleName, false)
  }

  /**
   * On ACTION_DOWN it stops the NSR monitor with reason "touch" and, when the LCP monitor is
   * waiting for a first event, records the down time. Every event is still passed on to super.
   */
  override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
    if (ev != null && ev.action == MotionEvent.ACTION_DOWN) {
      nsrMonitor?.stop("touch")
      if (ReactLCPMonitorManager.firstEvent) {
        ReactLCPMonitorManager.firstEventDown = System.currentTimeMillis()
      }
    }
    return super.dispatchTouchEvent(ev)
  }

  /**
   * Called by the presenter when loading fails. It records the failure for the bundle, container
   * tracker, white-page monitor and page events, sets the failed state, then either stops (hidden
   * error view) or reports and shows the failure view on the UI thread.
   */
  final override fun onLoadFail(
    bundleType: String?,
    bundleVersion: String?,
    canRetry: Boolean,
    errMsg: String?
  ) {
    // After the activity is destroyed nothing is recorded or shown.
    if (isDestroyed) {
      return
    }
    if (bundleType != null) {
      val record = BundleLoadRecord.get(bundleType)
      record.loadStatus = "0"
      record.errorMessage = errMsg
      record.commit()
    }
    XhsLog.info(
      LogModule.RN_LOG, "RNStartLink_XhsReactActivity",
      "pageUrl=" + getPageUrl() + " loadingRnViewFail errMsg=" + errMsg + " canRetry=" + canRetry
    )
    trackBundleUsage(errMsg, false)
    val tracker = reactView?.containerTracker
    tracker?.let {
      it.matchedPath = getRouteMatchedPath()
      it.pageUrl = getPageUrl()
      it.sessionId = getSessionId()
      it.pageSessionId = getHybridContext()?.pageSessionId ?: ""
      it.routerStart = routerStartTime
      it.containerName = javaClass.simpleName
      it.errorMessage = errMsg
      // failState is copied from the tracker's current state, so the report shows the stage the
      // load had reached when it failed.
      it.failState = it.state
      it.track()
    }
    // Only the exact message "loading timeout" is kept out of the white-page error collector.
    if (errMsg != "loading timeout") {
      whitePageMonitor?.let { it.errorCollector.report(errMsg, ErrorType.RN_LOADING_VIEW_FAIL) }
    }
    if (firstPageLoad) {
      PageEventTracker.track(presenter.bundleType, "page_load_fail")
      firstPageLoad = false
    }
    loadStatus = "failed"
    loadFailed = true
    val config = deeplinkConfigLazy.value
    // Returning here also skips the LoadFailEvent and the APM page-not-found report, not just the
    // error view.
    if (config != null && config.hiddenErrorView) {
      return
    }
    val bundleTypeSafe = bundleType ?: ""
    val bundleVersionSafe = bundleVersion ?: ""
    if (DebugCenter.getInstance().config?.getEnv() != DebugEnv.DEBUG.type) {
      EventTracker.track(
        LoadFailEvent(
          bundleTypeSafe,
          bundleVersionSafe,
          canRetry,
          errMsg
        )
      )
    }
    val artifactVersion = presenter.bundleVersion ?: ""
    // canRetry becomes 1 or 0 in the APM measurement.
    val canRetryFlag = if (canRetry) 1 else 0
    val pageNotFound = HybridPageNotFound(canRetryFlag, errMsg, javaClass.name, "rn")
    val apmTracker = FeApmTracker(pageNotFound.measurementName)
    val fields = apmTracker.commonFields
    fields.setContextArtifactName(bundleTypeSafe)
    fields.setContextRoute(getPageUrl())
    fields.setContextMatchedPath(getRouteMatchedPath())
    fields.setContextArtifactVersion(artifactVersion)
    fields.setMeasurementData(pageNotFound)
    FeApmTracker.report(apmTracker)
    ThreadPool.runOnUi(LoadFailViewTask(this, canRetry, errMsg, bundleType))
  }

  /**
   * When the intent carries "pageTag", the tag is sent back as RESULT_OK data. The local `intent`
   * shadows the activity's intent only inside this block.
   */
  override fun finish() {
    val pageTag = intent.getStringExtra("pageTag")
    if (pageTag != null) {
      val intent = Intent()
      intent.putExtra("pageTag", pageTag)
      setResult(Activity.RESULT_OK, intent)
    }
    super.finish()
  }

  /**
   * With a callback the metrics are always collected. Without one, collection is sampled. Example:
   * a sampleRate of 0.25 gives 25, nextInt(100) yields 0..99, and any draw above 25 returns, so 26
   * of the 100 values go ahead. Rates outside 1..100 after scaling always return.
   */
  final override fun collectPerformance(callback: BridgeCallback?) {
    val output = LinkedHashMap<String, Any>()
    val sampleRate = ((PerformanceBridge.sampleRate.value as Number).toFloat() * 100).toInt()
    if (callback == null) {
      if (sampleRate !in 1..100) {
        return
      }
      val currentTimeMillis = System.currentTimeMillis()
      // The generator is seeded with the current time, so each call draws independently.
      if (Random(currentTimeMillis).nextInt(100) > sampleRate) {
        return
      }
    }
    output["mainProcessCPU"] = 0.0
    output["systemCPU"] = 0.0
    output["mainProcessMemory"] = MemoryMonitor.pssStats.totalPss / 1024.0
    output["mainProcessJavaHeap"] = MemoryMonitor.heapStats.usedHeap / 1024.0 / 1024.0
    val activityRef = PerformanceBridge.activityRef
    // Prefers the activity registered with PerformanceBridge and falls back to the application
    // context.
    val context: Context? = if (activityRef != null) {
      activityRef.get() as Context?
    } else {
      XYUtilsCenter.getAppContext()
    }
    (context?.getSystemService(Context.BATTERY_SERVICE) as? BatteryManager)?.let {
      // Battery capacity is a percentage, so 85 becomes 0.85.
      output["batteryLevel"] = it.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY).toDouble() / 100
    }
    val powerManager = context?.getSystemService(Context.POWER_SERVICE) as? PowerManager
    // currentThermalStatus exists only from Android Q, so thermalStatus is left out on older
    // devices. The mapping is: none to 0, light or moderate to 1, severe to 2, critical or worse
    // to 3.
    if (powerManager != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
      val thermalStatus = when (powerManager.currentThermalStatus) {
        PowerManager.THERMAL_STATUS_LIGHT, PowerManager.THERMAL_STATUS_MODERATE -> 1
        PowerManager.THERMAL_STATUS_SEVERE -> 2
        PowerManager.THERMAL_STATUS_CRITICAL, PowerManager.THERMAL_STATUS_EMERGENCY, PowerManager.THERMAL_STATUS_SHUTDOWN -> 3
        else -> 0
      }
      output["thermalStatus"] = thermalStatus
    }
    callback?.onResult(BridgeResult(output, 0, "success"))
  }

  final override fun getBundleType(): String? {
    return presenter.bundleType
  }

  final override fun getBundleVersion(): String? {
    return presenter.bundleVersion
  }

  /**
   * The chain tracker is built at this point if it has not been accessed yet.
   */
  final override fun getRNChainTracker(): Any {
    return pageState
  }

  /**
   * The first non-empty source tag on the route end state is kept, while the white-page monitor's
   * tag is overwritten on every call.
   */
  final override fun setSourceTag(source: String?) {
    val endState = routeTracker.endState
    if (endState.sourceTag.isNullOrEmpty()) {
      endState.sourceTag = source
    }
    whitePageMonitor?.sourceTag = source
  }

  /**
   * Called by the presenter when the container view is ready. It records timings, reports the
   * first container load, and stops early if the activity is gone. Otherwise it commits the load
   * record, keeps the view, starts monitoring and attaches the view, either at once or when the
   * view reports appearing.
   */
  final override fun onViewLoaded(
    view: ReactContainerView,
    bundleType: String?,
    bundleVersion: String?
  ) {
    val loadedView = view as ReactViewAbs
    PerfMonitor.recordStageEnd(perfMonitorKey, "containerCreateEnd", null)
    PerfMonitor.putValue(perfMonitorKey, "bundleVersion", presenter.bundleVersion ?: "")
    pageState.onContainerLoaded(
      System.currentTimeMillis(),
      bundleType,
      presenter.bundleVersion ?: "",
      getPageUrl()
    )
    val containerTracker = loadedView.containerTracker
    containerTracker?.createTime = createTimeMillis
    containerTracker?.viewLoadedTime = System.currentTimeMillis()
    // Only the first load of this container reports "container_load_success" and sets the global
    // container state to loaded.
    if (firstCreate) {
      firstCreate = false
      val version = presenter.bundleVersion ?: ""
      LoadStageState.reportStage(
        "container_load_success",
        bundleType,
        LoadStageState.routePath(getPageUrl()),
        version,
        0L,
        48
      )
      val debugConfig = DebugCenter.getInstance().config
      if (debugConfig != null) {
        ContainerState.ContainerLoaded.value
        debugConfig.onContainerStateChanged()
      }
      ContainerStateHolder.state = ContainerState.ContainerLoaded.value
    }
    // The timing and first-load reporting above still happen for a destroyed activity, while the
    // steps below do not.
    if (isDestroyed) return

    val record = BundleLoadRecord.get(bundleType)
    record.loadStatus = "1"
    record.commit()

    val startLoadTime = System.currentTimeMillis()
    loadedView.setPageRoute(getRouteMatchedPath())
    this.reactView = loadedView

    setupNsrMonitor()

    // A plain ReactView is attached immediately. Other container views wait for their appear
    // listener, guarded by the timeout task below.
    if (view is ReactView) {
      ThreadPool.runOnUi {
        clearContainer()
        getRootLayout()!!.addView(view as View)
        updateHostVisibility()
        markPageLoaded()
        viewAppeared = true
      }
    } else {
      // 15s 内未展示则按加载超时处理
      val runnable = RnPageTask(this, view, bundleType, bundleVersion)
      pendingRunnables.add(runnable)
      ThreadPool.uiHandler.postDelayed(runnable, 15000L)

      // startLoadTime is passed on so onAppearedCallback can log the time to interactive.
      loadedView.setViewAppearListener { onAppearedCallback(view, startLoadTime) }

      reactView?.containerTracker?.let {
        it.matchedPath = getRouteMatchedPath()
        it.pageUrl = getPageUrl()
        it.sessionId = getSessionId()
        it.pageSessionId = getHybridContext()?.pageSessionId ?: ""
        it.routerStart = routerStartTime
        it.containerName = this.javaClass.simpleName
        it.track()
      }
    }
  }

  /**
   * For SSR and SSR_PRELOAD, a view that has already appeared is not attached again. Otherwise it
   * attaches the view, resumes the host and marks the page loaded, then ends the render stage and
   * reports render and bundle usage data.
   */
  private fun onAppearedCallback(rootView: ReactContainerView, starttime: Long) {
    if (this.viewAppeared && (renderType == RenderType.SSR_PRELOAD || renderType == RenderType.SSR)) {
      return
    }
    PerfMonitor.putTime(perfMonitorKey, "rnViewAppear", System.currentTimeMillis())
    clearContainer()
    // clearContainer runs first, so the root holds only this view.
    getRootLayout()!!.addView(rootView as View)
    updateHostVisibility()
    markPageLoaded()
    viewAppeared = true
    startupSessionId?.let {
      RevanTracker.get(it, RevanStage.RN_RENDER)?.end()
    }
    XhsLog.info(
      LogModule.RN_LOG, "RNStartLink_XhsReactActivity",
      "rn tti :${System.currentTimeMillis() - starttime}"
    )
    if (timerEnabled) {
      renderTracker?.status = 1
      renderTracker?.report()
    }
    trackBundleUsage("", true)
  }

  /**
   * Hides only the view held in loadingView (the update-bundle view or one passed to setView). The
   * loading animation in the root is removed by clearContainer instead.
   */
  final override fun hideLoadingView() {
    loadingView?.visibility = View.GONE
  }

  /**
   * The stub is inflated on the first call and the result is reused afterwards. The view shows the
   * loading animation and message, its cancel button finishes the activity, and it consumes
   * touches so the page beneath gets none.
   */
  final override fun showUpdateBundleView(message: String?) {
    val view = loadingView ?: (updateBundleStub!!.inflate() as ViewGroup)
    loadingView = view
    showLoading(view.findViewById(R.id.xyreactnativeLoadingFrame))
    view.findViewById<TextView>(R.id.xyreactnativeMessage).text = message
    view.visibility = View.VISIBLE
    view.findViewById<Button>(R.id.xyreactnativeCancelButton).setOnClickListener { finish() }
    view.setOnTouchListener(ConsumeTouchListener())
  }

  /**
   * After onPause sets pageEndTracker to null, these calls do nothing.
   */
  final override fun onFirstMeaningfulPaint(fmpLoad: Int, fmpTime: Long, extraInfo: Map<*, *>?) {
    routeTracker.endState.pageEndTracker?.setFmpLoad(fmpLoad)
    routeTracker.endState.pageEndTracker?.setExtraInfo(extraInfo)
    routeTracker.endState.pageEndTracker?.setFirstMeaningfulPaint(fmpTime)
  }

  /**
   * Resolved from the intent extras, giving "" when nothing resolves.
   */
  final override fun getPageUrl(): String {
    return presenter.resolvePageUrl(intent.extras) ?: ""
  }

  /**
   * Outside the DEBUG environment the event is tracked. The error URL route is then opened and
   * this page finishes.
   */
  final override fun openErrorPage(bundleType: String?, bundleVersion: String?, errorUrl: String?) {
    val type = bundleType ?: ""
    val version = bundleVersion ?: ""
    val url = errorUrl ?: ""
    if (DebugCenter.getInstance().config?.getEnv() != DebugEnv.DEBUG.type) {
      EventTracker.track(RnPageTask(type, version, url))
    }
    RouterRequest(errorUrl).open(this)
    finish()
  }

  final override fun onJsError(message: String?) {
    whitePageMonitor?.let { it.errorCollector.report(message, ErrorType.JS_ERROR) }
  }

  /**
   * Forwards activity results to the React instance manager so native modules receive them.
   */
  final override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    val rv = reactView
    if (rv != null) {
      rv.xhsReactView.getMytag()
      rv.getInstanceManager()?.onActivityResult(this, requestCode, resultCode, data)
    }
  }

  /**
   * Back is handed to React only when the catalyst instance is active and either the JS bridge
   * module or the old V2 bridge inside the XY bridge module asks to intercept it. In every other
   * case the default back handling runs.
   */
  final override fun onBackPressed() {
    var handled = false
    val rv = reactView
    if (rv != null) {
      val xhsReactView = rv.xhsReactView
      xhsReactView.getMytag()
      // The module class comes from JsBridgeClassHolder when one is set, otherwise
      // ReactJSBridgeModule.
      val reactJsBridgeModule = rv.getInstanceManager()?.currentReactContext?.getNativeModule(
        JsBridgeClassHolder.moduleClass ?: ReactJSBridgeModule::class.java
      ) as ReactJSBridgeModule?
      var shouldInterceptKeyBack = reactJsBridgeModule?.shouldInterceptKeyBack

      xhsReactView.getMytag()
      val reactXYBridgeModule = rv.getInstanceManager()?.currentReactContext?.getNativeModule(
        XYBridgeClassHolder.moduleClass ?: ReactXYBridgeModule::class.java
      ) as ReactXYBridgeModule?
      if (reactXYBridgeModule != null) {
        // A true flag on the nested old bridge can turn interception on, but it never turns it
        // off.
        if (reactXYBridgeModule.oldRnV2Bridge?.rnBridge is ReactJSBridgeModule) {
          (reactXYBridgeModule.oldRnV2Bridge?.rnBridge as? ReactJSBridgeModule)?.also {
            if (it.shouldInterceptKeyBack) {
              shouldInterceptKeyBack = true
            }
          }
        }
      }

      xhsReactView.getMytag()
      val reactCatalystInstance = rv.getInstanceManager()?.currentReactContext?.hasActiveCatalystInstance()
      if (reactCatalystInstance == true && shouldInterceptKeyBack == true) {
        xhsReactView.getMytag()
        val instanceManager = rv.getInstanceManager()
        instanceManager?.onBackPressed()
        handled = true
      }
    }
    if (!handled) {
      super.onBackPressed()
    }
  }

  final override fun onCSRRenderReady() {
    XhsLog.log("NSR ===>", "onCSRRenderReady")
  }

  /**
   * Refreshes React's display metrics so layout uses the new screen size.
   */
  final override fun onConfigurationChanged(newConfig: Configuration) {
    super.onConfigurationChanged(newConfig)
    DisplayMetricsHolder.initDisplayMetrics(this)
  }

  /**
   * Sets up the startup session and PerfMonitor record, fills the presenter from the intent before
   * super.onCreate, registers the update receiver and Revan page info, then loads the CSR view and
   * builds the container.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    val intent = intent
    // Uses the startup session passed by the caller, or starts a new one, and then removes the
    // extra from the intent.
    val stIntent = intent.getStringExtra("revanStartupSessionId")
    this.startupSessionId = stIntent ?: RevanTracker.newSessionId("onCreate")
    getIntent().removeExtra("revanStartupSessionId")
    // getLongExtra yields 0 when the extra is missing. checkPerfMonitor then replaces the key if
    // PerfMonitor has no record for it.
    val monitorKey: Long? = getIntent().getLongExtra("rn_page_monitor_key", 0L)
    this.perfMonitorKey = monitorKey
    if (monitorKey != null) {
      getHybridContext()?.perfMonitorKey = monitorKey
    }
    checkPerfMonitor()
    XhsLog.info(
      LogModule.RN_LOG, "RNStartLink_XhsReactActivity",
      "onCreate pageUrl=" + getPageUrl() + " perfMonitorKey=" + this.perfMonitorKey
    )
    PerfMonitor.recordStageStart(perfMonitorKey, "containerCreateStart", System.currentTimeMillis())
    PerfMonitor.putValue(perfMonitorKey, "containerType", 0)
    PerfMonitor.recordInitStart(perfMonitorKey, "containerInitStart", System.currentTimeMillis())
    // On restore, the saved fragment entries are removed so the fragment manager has nothing to
    // restore, and accessType 3 marks the restored launch.
    savedInstanceState?.let {
      it.remove("android:support:fragments")
      it.remove("android:fragments")
      val viewModelState = it.get("androidx.lifecycle.BundlableSavedStateRegistry.key") as? Bundle
      if (viewModelState != null) viewModelState.remove("android:support:fragments")
      PerfMonitor.putValue(this.perfMonitorKey, "accessType", 3)
    }
    this.createTimeMillis = System.currentTimeMillis()
    val p = presenter
    p.reset()
    p.startupSessionId = this.startupSessionId
    val extras = getIntent().extras
    p.pageUrl = p.resolvePageUrl(extras)
    val uri = Uri.parse(p.pageUrl ?: "")
    uri.queryParameterNames.forEach { name ->
      p.queryParams[name] = uri.getQueryParameter(name)
    }
    val url = p.pageUrl
    // Example: path "/shop/detail/index" loses its leading slash, the type becomes
    // interceptRnType("shop"), and the bundle path becomes "<type>/detail/index". A path without a
    // slash, such as "poi", is used for both values.
    var path = Uri.parse(url ?: "")?.path ?: ""
    if (path.indexOf("/") == 0) {
      path = path.substring(1)
    }
    val bundle = arrayOf("", "")
    if (path.contains("/")) {
      val index = path.indexOf("/")
      val type = RnTypeInterceptor.interceptRnType(path.substring(0, index))
      val bundlePath = path.substring(index + 1)
      bundle[0] = type
      bundle[1] = "$type/$bundlePath"
    } else {
      bundle[0] = path
      bundle[1] = path
    }
    p.bundleType = bundle[0]
    p.bundlePath = bundle[1]
    // rn_error_url is kept for openErrorPage and left out of the bundle params below.
    p.errorUrl = uri.getQueryParameter("rn_error_url")
    val params: Bundle
    // Both branches start with an empty Bundle, and query values are copied only when the intent
    // has extras.
    if (extras != null) {
      params = Bundle()
      uri.queryParameterNames.forEach { name ->
        if (name != "rn_error_url") {
          params.putString(name, RnKit.getQueryParameterSafely(uri, name))
        }
      }
    } else {
      params = Bundle()
    }
    p.bundleParams = params
    XhsLog.info(
      LogModule.RN_LOG, "RNStartLink_ReactPagePresenter",
      "setData pageUrl=" + p.pageUrl + " bundleType=" + p.bundleType + " mBundlePath=" + p.bundlePath
    )

    // The update receiver listens for local "broadcast_rn_update_bundle" broadcasts only when
    // bundle type, page handle and URL are all present. onDestroy unregisters it.
    if (p.bundleType != null && p.pageHandle != null && p.pageUrl != null) {
      val activity = p.activity
      val receiver = BundleUpdateReceiver(
        p.bundleType,
        p.pageHandle,
        p.pageUrl,
        activity
      )
      p.receiver = receiver
      LocalBroadcastManager.getInstance(activity)
        .registerReceiver(
          receiver,
          IntentFilter("broadcast_rn_update_bundle")
        )
    }

    val sessionId = p.startupSessionId ?: ""
    val bundleName = p.bundleType ?: ""
    val matchedPath = RoutePathHelper.matchedPath(p.pageUrl) ?: ""
    val pageUrl = p.pageUrl ?: ""
    val bundleVersion = p.bundleVersion ?: ""
    // The entry is keyed by the startup session id, and onDestroy removes it.
    if (RevanTracker.enabled) {
      RevanTracker.pageInfos[sessionId] = RevanPageInfo(bundleName, matchedPath, pageUrl, bundleVersion)
    }

    // super.onCreate runs only after the presenter holds the page data, and container_create runs
    // after loadView has been called.
    super.onCreate(savedInstanceState)
    DisplayMetricsHolder.initDisplayMetrics(this)
    getPageUrl()
    renderType = RenderType.CSR
    p.loadView(this, renderType, false)
    loadStatus = "loading"
    container_create()
  }

  /**
   * Builds the window and container. It registers the background listener, applies status and
   * navigation bar styling from extras, inflates the layout, shows loading, sets the static SSR
   * flags, records container start and schedules the white-page monitor.
   */
  private fun container_create() {
    XYUtilsCenter.activityLifecycle.statusListeners.put(this, appStatusListener)

    this.createStartTime = System.currentTimeMillis()

    val swipeBack = swipeBackHelper
    if (swipeBack != null) {
      swipeBack.swipeBackLayout.setEnableGesture(false)
    }

    // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for statusBarColor to take effect.
    if (intent.getStringExtra("statusbar_transparent") == "true") {
      val transparent = ThemeColors.getColor(ThemeR.color.xhsTheme_colorTransparent)
      window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
      window.statusBarColor = transparent
    }

    // "-1" leaves the bar as it is, and "0" hides it. "1" sets a gray bar and clears the
    // light-status-bar flag. "2" sets a white bar with dark icons. Any other value or a missing
    // extra changes nothing.
    when (intent.getStringExtra("statusBar")) {
      "-1" -> {
      }

      "0" -> {
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
      }

      "1" -> {
        window.statusBarColor = getColor(ThemeR.color.xhsTheme_colorGrayLevel1)
        window.decorView.systemUiVisibility = 0
      }

      "2" -> {
        window.statusBarColor = getColor(ThemeR.color.xhsTheme_colorWhite)
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
      }
    }

    // Color.parseColor accepts forms such as "#RRGGBB" and "#AARRGGBB". A value it rejects falls
    // back to the reds_Bg color and is logged.
    val colorString = intent.getStringExtra("custom_nav_bar_color")
    if (!colorString.isNullOrEmpty()) {
      try {
        val parseColor = Color.parseColor(colorString)
        window?.navigationBarColor = parseColor
      } catch (e: Exception) {
        window?.navigationBarColor = ThemeColors.getColor(RedsR.color.reds_Bg)
        XhsLog.error(LogModule.RN_LOG, "setNavigationBar", "setNavigationBar error exception=${e.message}", e)
      }
    } else {
      window?.navigationBarColor = ThemeColors.getColor(RedsR.color.reds_Bg)
    }

    // Held weakly, and onDestroy removes it.
    ReactActivityStack.activities.add(WeakReference(this@XhsReactActivity))
    PageEventTracker.track(presenter.bundleType, "page_enter")

    if (nsrViewAdded != true) {
      setContentView(R.layout.xyreactnative_layout)
      rootFrame = findViewById(R.id.rootView)
      devView = findViewById(R.id.reactDevView)
      updateBundleStub = findViewById(R.id.updateBundleView)
      containerView = findViewById(R.id.container)
    }
    if (getRootLayout() != null) {
      getRootLayout()!!.setBackgroundColor(getBackgroundColor())
    }

    PageEventTracker.trackDuration(
      System.currentTimeMillis() - this.createStartTime,
      "init_container",
      this.presenter.bundleType,
      this.presenter.bundleVersion
    )

    showLoadingIfNeeded()

    // The SSR flag and callback are static on JavaMethodWrapper, so every page sets them. CSR
    // clears both, and onDestroy clears the callback.
    if (renderType != RenderType.SSR && renderType != RenderType.SSR_PRELOAD) {
      JavaMethodWrapper.isSSRRender = false
      JavaMethodWrapper.ssrRenderStatusCallback = null
    } else {
      presenter.renderTimeout = ssrTimeoutMillis
      JavaMethodWrapper.isSSRRender = true
      JavaMethodWrapper.ssrRenderStatusCallback = object : SSRRenderStatusCallback {
        // On SSR failure the view switches off SSR rendering, and the chain tracker records a
        // downgrade with its reason.
        override fun onRenderFail() {
          XhsLog.print("ssr ==>", "ssr渲染失败开始降级")
          EventTracker.track(SsrRenderEvent("", false, true))
          this@XhsReactActivity.reactView?.getMView()?.setIsSSRRender(false)
          val tracker = pageState
          tracker.pageTracker.endState.ssrDowngraded = true
          tracker.track("trackSSRDowngrade")
          pageState.pageTracker.endState.ssrDowngradeReason = "序列不一致或者发生crash"
        }

        override fun onRenderSuccess() {
          XhsLog.print("ssr ==>", "ssr渲染成功")
          EventTracker.track(SsrRenderEvent("", true, false))
        }
      }
    }

    // This may be the first access to pageState, which also builds routeTracker.
    val tracker = this.pageState
    val containerCreateStart = System.currentTimeMillis()
    tracker.containerCreateStartTime = containerCreateStart
    tracker.pageTracker.endState.containerCreateStart = containerCreateStart
    tracker.track("trackContainerCreateStart")

    // Stores the enum ordinal, so the reported number depends on RenderType's declaration order.
    PerfMonitor.putValue(perfMonitorKey, "renderType", renderType.ordinal)
    XhsLog.log("rnPerformanceOptimize", "RN路由优化-4")

    // 开始白屏检测
    ThreadPool.postIdle("startWhitePageMonitor") {
      // whitePageMonitor stays null until this idle task runs, and every other use of it goes
      // through a safe call.
      renderDone = false
      RnKit.whitePageMonitorStarted = true
      val monitor = WhitePageMonitor(
        WhitePageHost(
          WeakReference(
            this@XhsReactActivity
          )
        ), javaClass.simpleName
      )
      whitePageMonitor = monitor
      monitor.start(presenter.resolvePageUrl(null), presenter.bundlePath, presenter.bundleType)
    }

    // Registered without a callback, and unregistered in both onPause and onDestroy.
    PerformanceBridge.register(null, "firstScreen", WeakReference(this@XhsReactActivity))
  }

  /**
   * Tracks the cancel, resets the global container state and reports unfinished load stages once.
   * It then unregisters the receiver, releases the bundle cache, stops the monitors, cancels
   * pending tasks and removes this page's hybrid and Revan entries.
   */
  override fun onDestroy() {
    super.onDestroy()

    XhsLog.debug(
      LogModule.RN_LOG, "RNStartLink_XhsReactActivity",
      "pageUrl=" + getPageUrl() + " onDestroy"
    )

    XYUtilsCenter.activityLifecycle.statusListeners.remove(this)

    val rnStageState = pageState
    var bundleType = presenter.bundleType
    var loadedUrl = getPageUrl()
    rnStageState.track("trackCancel")
    // The chain tracker's bundle type wins when it is non-empty. For example, "" there and "poi"
    // on the presenter gives "poi".
    bundleType = if (rnStageState.bundleType.isNullOrEmpty()) bundleType ?: "" else
      rnStageState.bundleType ?: ""
    val bundleVersion = rnStageState.bundleVersion ?: ""
    if (!rnStageState.pageUrl.isNullOrEmpty()) {
      loadedUrl = rnStageState.pageUrl ?: ""
    }
    val loadState = rnStageState.loadStageState
    val openFrom = loadState.openFrom
    val debugConfig = DebugCenter.getInstance().config
    if (debugConfig != null) {
      ContainerState.Uninitialized.value
      debugConfig.onContainerStateChanged()
    }
    ContainerStateHolder.state = ContainerState.Uninitialized.value
    // cancelTracked survives recreation through the saved state, so cancel stages are reported
    // once per page. fmp_load_cancel is reported unless FMP was tracked. If the view was not
    // tracked, the report is view_load_cancel when a frame was seen and frame_load_cancel
    // otherwise.
    if (!loadState.cancelTracked) {
      loadState.cancelTracked = true
      if (!loadState.fmpTracked) {
        // Durations run from the static LoadStageState.startTime, not from this activity's
        // creation.
        val duration = System.currentTimeMillis() - LoadStageState.startTime
        LoadStageState.report(
          "fmp_load_cancel", bundleType, LoadStageState.routePath(loadedUrl),
          bundleVersion, duration, openFrom
        )
      }
      if (!loadState.viewTracked) {
        if (loadState.frameTracked) {
          val duration = System.currentTimeMillis() - LoadStageState.startTime
          LoadStageState.reportStage(
            "view_load_cancel", bundleType, LoadStageState.routePath(loadedUrl),
            bundleVersion, duration, 32
          )
        } else {
          val duration = System.currentTimeMillis() - LoadStageState.startTime
          LoadStageState.reportStage(
            "frame_load_cancel", bundleType, LoadStageState.routePath(loadedUrl),
            bundleVersion, duration, 32
          )
        }
      }
    }

    val receiver = presenter.receiver
    if (receiver != null) {
      LocalBroadcastManager.getInstance(presenter.activity)
        .unregisterReceiver(receiver)
      presenter.receiver = null
    }
    val pageKey = presenter.pageKey
    presenter.pageHandle = null
    if (pageKey != null) {
      // Skipped when the hooks or the cache are absent.
      RnKit.hooks?.bundleCache?.invoke()?.release(pageKey, null)
    }
    RnKit.hooks?.bundleListener?.invoke()?.onPageClosed(presenter.bundleType)

    whitePageMonitor?.stop()

    ReactActivityStack.remove(this@XhsReactActivity)

    reactView?.destroy(this@XhsReactActivity)
    // Each task is removed from all three places it may have been posted. getRootLayout()!! needs
    // the inflated root.
    pendingRunnables.forEach { runnable ->
      getRootLayout()!!.removeCallbacks(runnable)
      ThreadPool.cancel(runnable)
      ThreadPool.uiHandler.removeCallbacks(runnable)
    }
    pendingRunnables.clear()
    nsrMonitor?.stop("onDestroy")
    ssrTracker?.stop("onDestroy")
    PerfMonitor.remove(perfMonitorKey)
    FeClientTracker.pageCallback = null
    JavaMethodWrapper.ssrRenderStatusCallback = null

    PerformanceBridge.unregister(null, "firstScreen", true)

    // Removes this page's hybrid context from the static map by its session id.
    getHybridContext()?.apply {
      HybridContext.contexts.remove(sessionId)
    }

    // Ends the render stage if it is still open, and drops the Revan tracker and page info for
    // this startup session.
    startupSessionId?.let { sessionId ->
      RevanTracker.get(sessionId, RevanStage.RN_RENDER)?.end()
      RevanTracker.trackers.remove(sessionId)
      RevanTracker.pageInfos.remove(sessionId)
    }
  }

  /**
   * Pauses the React host, then reports the page end and the PerfMonitor record.
   */
  final override fun onPause() {
    super.onPause()

    XhsLog.info(
      LogModule.RN_LOG, "RNStartLink_XhsReactActivity",
      "pageUrl=" + getPageUrl() + " onPause"
    )

    XYUtilsCenter.updateCurrentPage(this, null)

    resumed = false
    updateHostVisibility()

    val endState = routeTracker.endState
    // Gives the same value as getSessionId, read through the container info map.
    val sessionId = getContainerInfo()["KEY_CONTAINER_INFO_SESSION_ID"] as? String ?: ""
    // Jump cause is 1 when the page is finishing and 2 when another page covers it.
    endState.pageEndTracker?.setJumpCause(if (isFinishing) 1 else 2)
    endState.pageEndTracker?.setAccessType(0)
    endState.pageEndTracker?.setRouterStart(routerStartTime)
    endState.pageEndTracker?.track(
      presenter.bundleType,
      presenter.bundleVersion ?: "",
      getPageUrl(),
      getRouteMatchedPath(),
      sessionId,
      "rnT"
    )
    // Clearing the tracker means the page end is reported only once, and later FMP updates have
    // nowhere to go.
    endState.pageEndTracker = null

    val key = perfMonitorKey
    if (PerfMonitor.getRecord(key) != null) {
      PerfMonitor.putTime(key, "onPauseTime", System.currentTimeMillis())
      PerfMonitor.report(key)
    }

    PerformanceBridge.unregister(null, "firstScreen", true)
  }

  /**
   * Records the recreation on the chain tracker and restores the stage flags written by
   * onSaveInstanceState.
   */
  final override fun onRestoreInstanceState(inState: Bundle) {
    super.onRestoreInstanceState(inState)
    XhsLog.info(
      LogModule.RN_LOG, "RNStartLink_XhsReactActivity",
      "pageUrl=" + getPageUrl() + " onRestoreInstanceState"
    )

    // 容器重建
    val state = pageState
    val recreateTime: Long = System.currentTimeMillis()
    state.containerRecreateTime = recreateTime
    state.pageTracker.endState.recreateTime = recreateTime
    state.track("trackContainerRecreate")

    this.firstCreate = inState.getBoolean("FIRST_CREATE_FLAG")
    pageState.loadStageState.frameTracked = inState.getBoolean("FIRST_FRAME_TRACK_FLAG")
    pageState.loadStageState.viewTracked = inState.getBoolean("FIRST_VIEW_TRACK_FLAG")
    pageState.loadStageState.fmpTracked = inState.getBoolean("FIRST_FMP_TRACK_FLAG")
    pageState.loadStageState.cancelTracked = inState.getBoolean("FIRST_TRACK_CANCEL_FLAG")
    // Example: "push" becomes "pushbyReCreate", and a missing value becomes "nullbyReCreate".
    pageState.loadStageState.openFrom = "${inState.getString("OPEN_FROM")}byReCreate"
  }

  /**
   * If a view appeared earlier but has since been detached, it is destroyed and the page reloads
   * with the retry flag before the host is resumed.
   */
  final override fun onResume() {
    super.onResume()

    XYUtilsCenter.updateCurrentPage(this, presenter.bundleType)

    val reactView = this.reactView
    reactView?.let {
      val isViewShowing = it.parent != null

      if (this.viewAppeared && !isViewShowing) {
        it.destroy(this)
        presenter.reset()
        presenter.loadView(this, defaultRenderType, true)
      }
    }

    resumed = true
    updateHostVisibility()
  }

  final override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    XhsLog.info(
      LogModule.RN_LOG, "RNStartLink_XhsReactActivity",
      "pageUrl=" + getPageUrl() + " onSaveInstanceState"
    )

    // 容器重建
    outState.putBoolean("FIRST_CREATE_FLAG", false)
    outState.putBoolean("FIRST_FRAME_TRACK_FLAG", pageState.loadStageState.frameTracked)
    outState.putBoolean("FIRST_VIEW_TRACK_FLAG", pageState.loadStageState.viewTracked)
    outState.putBoolean("FIRST_FMP_TRACK_FLAG", pageState.loadStageState.fmpTracked)
    outState.putBoolean("FIRST_TRACK_CANCEL_FLAG", pageState.loadStageState.cancelTracked)
    outState.putString("OPEN_FROM", pageState.loadStageState.openFrom)
  }

  final override fun onStart() {
    XhsLog.info(
      LogModule.RN_LOG, "RNStartLink_XhsReactActivity",
      "pageUrl=" + getPageUrl() + " onStart"
    )
    // The marker listener is added before super.onStart, and onStop removes it after super.onStop.
    ReactMarker.addListener(this.reactMarkerObserver)
    super.onStart()
  }

  final override fun onStop() {
    super.onStop()
    XhsLog.info(
      LogModule.RN_LOG, "RNStartLink_XhsReactActivity",
      "pageUrl=" + getPageUrl() + " onStop"
    )
    ReactMarker.removeListener(this.reactMarkerObserver)
  }

  final override fun isRenderDone(): Boolean {
    return renderDone
  }

  fun setView(view: View?) {
    this.loadingView = view
  }

  /**
   * When PerfMonitor has no record for the current key, this creates a key from the page URL,
   * stores it and marks the route stage as ended.
   */
  fun checkPerfMonitor() {
    if (PerfMonitor.getRecord(perfMonitorKey) == null) {
      val key = PerfMonitor.createKey(getPageUrl())
      perfMonitorKey = key
      PerfMonitor.recordStageEnd(key, "routeEnd", null)
      XhsLog.info(
        LogModule.RN_LOG, "RNStartLink_XhsReactActivity",
        "checkPerfMonitor new perfMonitorKey=$perfMonitorKey"
      )
    }
  }

  /**
   * A missing or unparseable "custom_backgroundColor" falls back to the theme background.
   */
  open fun getBackgroundColor(): Int {
    return try {
      Color.parseColor(intent.getStringExtra("custom_backgroundColor"))
    } catch (e: Exception) {
      ThemeColors.getBackgroundColor()
    }
  }

  /**
   * Returns null when the intent has no id, the map has no entry, or the entry is not an
   * RnHybridContext.
   */
  fun getHybridContext(): RnHybridContext? {
    return intent.getStringExtra("HYBRID_CONTEXT_ID")?.let { HybridContext.contexts[it] } as? RnHybridContext
  }

  fun getRootLayout(): FrameLayout? {
    return rootFrame
  }

  /**
   * Returns "" when the page URL matches no route.
   */
  fun getRouteMatchedPath(): String {
    return RoutePathHelper.matchedPath(presenter.resolvePageUrl(null)) ?: ""
  }

  /**
   * Whatever BundleStatus it receives, it calls activity.retryLoad(). It holds the activity
   * strongly.
   */
  class RetryCallback(
    private val preloadService: RnPreloadService,
    url: String?,
    private val activity: XhsReactActivity
  ) : (BundleStatus) -> Unit {
    override fun invoke(status: BundleStatus) {
      activity.retryLoad()
    }
  }
}
