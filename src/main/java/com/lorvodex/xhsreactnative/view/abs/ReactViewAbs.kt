/*
 * Hosts a React Native root view inside a FrameLayout, connects it to an instance manager that
 * subclasses supply, and reports startup timings and lifecycle events. setupView sets global React
 * feature flags, registers listeners and starts the appear check. prepareInstance trims the shared
 * view registry and then calls the subclass's startApplication, whose completion callback sends a
 * page report. startReactApplication puts SSR data, routing timings and device levels into the
 * props and runs the JS module, tracking success or failure. onViewAppear and onViewDisappear
 * forward visibility to JS only while viewAppeared is true, and destroyView undoes what setupView
 * registered.
 */
package com.lorvodex.xhsreactnative.view.abs

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.OneShotPreDrawListener
import bg.AppBuildEnv
import bg.BuildType
import com.facebook.react.ReactInstanceManager
import com.facebook.react.bridge.ReactContext
import com.facebook.react.config.ReactFeatureFlags
import com.facebook.react.infra.ReactSSRDataManager
import com.facebook.react.modules.core.DeviceEventManagerModule
import com.facebook.react.uimanager.common.UIManagerType
import com.lorvodex.rn.tracker.FeApmTracker
import com.lorvodex.rn.tracker.RevanTracker
import com.lorvodex.rn.tracker.model.HybridStability
import com.lorvodex.xhsreactnative.ui.XhsReactActivity
import com.lorvodex.xhsreactnative.view.ReactViewNew
import com.lorvodex.xhsreactnative.view.XhsReactView
import eg.BundleViewHost
import eg.ContainerInfoProvider
import eg.InstanceCategory
import eg.InstanceListener
import eg.InstanceState
import eg.XhsRNInstance
import hg.AppearCheckTask
import hg.BundleSource
import hg.PageDurationEvent
import hg.PageMonitor
import hg.PageReportEvent
import hg.RnBundleTracker
import hg.RnContainerStage
import hg.RnTimingEntry
import hg.TechTypeRegistry
import java.lang.ref.WeakReference
import jg.ContainerTracker
import jn.DeviceMemory
import kb.RouteMatcher
import lf.LifecycleEvent
import m2.AppContext
import oj.LogModule
import oj.Logger
import org.json.JSONObject
import pk.ReactContextCallback
import pk.ReactViewHost
import pk.ReactViewRegistry
import rg.MonitorRegistry
import rg.MonitorType
import rg.WaterLevel
import s2.RnHookRegistry
import sh.EventSender
import sk.RenderType
import tg.MemoryMonitor
import uk.InstanceEventListener
import uk.LayoutChangeListener
import uk.PreDrawCheck
import uk.RenderCompleteListener
import uk.ViewAppearCallback
import yf.JsonBridge
import yj.RootViewFix
import zj.NonBlockContainer

/**
 * Subclasses supply the instance manager, bundle type and bundle path through the abstract
 * members. JvmOverloads generates the one-, two- and three-argument constructors that Android view
 * inflation expects.
 */
abstract class ReactViewAbs @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr), ReactViewHost, BundleViewHost {

    /**
     * Epoch milliseconds taken at the start of startReactApplication; it stays 0 until that method
     * runs.
     */
    var mStartReactApplicationTime = 0L

    var viewIsFont: Boolean = false

    /**
     * startReactApplication moves its state to USING unless it is DIRTY, destroyView releases it,
     * and its instanceStateListener doubles as the ContainerTracker.
     */
    var mXhsRNInstance: XhsRNInstance? = null

    var mReactInstanceManager: ReactInstanceManager? = null

    /**
     * Filled in by setupView from the hook's bundle info provider; it stays false when no hook or
     * provider is registered.
     */
    var mBundleDevSupport: Boolean = false

    var rnContextInit: Boolean = false

    /**
     * 请求rn页面的原始网址
     */
    var rawUrl: String? = null

    /**
     * Base for costTime in reportPageEvent; if it is left at 0, the reported cost equals the
     * current epoch millis.
     */
    var pageStartTime: Long = 0

    private var startupTimestamp: Long = 0

    /**
     * 框架版本号
     */
    var bundleVersion: String? = null

    /**
     * 是否需要下载
     */
    var withDownload = false

    /**
     * view出现后的回调
     * 在viewAppeared为false时，会挂起在此变量上，等待viewAppeared变为true
     */
    private var viewAppearListener: (() -> Unit)? = null

    /**
     * 页面是否已出现在屏幕
     */
    var viewAppeared = false
        set(value) {
            // A true value fires the pending listener; setting false leaves any pending listener
            // in place.
            field = value
            if (value) {
                // The field is cleared before the invoke, so the listener runs only once, even if
                // it sets viewAppeared again.
                val pending = viewAppearListener
                viewAppearListener = null
                pending?.invoke()
            }
        }

    /**
     * Created with the host; setupView adds it as the only child it manages.
     */
    val mView = XhsReactView(context)

    var pageRoute: String? = null

    // 记录 SSR 预热是否超时
    private var isSSRTimeout: Boolean? = false

    var cachedInstance: Boolean = true

    var mReactViewNonBlockContainer: NonBlockContainer? = null

    var nonBlockContainer: Boolean = false

    var exceptionListener: InstanceListener? = null

    var reactBundleTracker: RnBundleTracker? = null

    // 启动链路追踪 sessionId
    var revanStartupSessionId: String? = null
    /**
     * Created in setupView; destroyView marks it complete and clears its handler so no check runs
     * after teardown.
     */
    private var appearCheckTask: AppearCheckTask? = null
    var hasRunApplication = false
    /**
     * Added to the instance manager in setupView and removed in destroyView; both must use this
     * same object for the removal to match.
     */
    private val reactInstanceEventListener: InstanceEventListener =
        InstanceEventListener(this)

    override fun isBundleDevSupport(): Boolean {
        return mBundleDevSupport
    }

    abstract fun initContainer(listener: InstanceListener?)

    abstract fun attachInstance(reactInstanceManager: ReactInstanceManager, listener: ReactContextCallback?)

    abstract fun getInstanceManager(): ReactInstanceManager?

    fun setupView() {
        // The bundle type is read once here and reused for the tracker, the dev-support lookup and
        // the root view's tag, which getBundleType later returns.
        val reactBundleType = reactBundleType
        reactBundleTracker = RnBundleTracker(reactBundleType)

        // Any missing link in the hook chain gives false.
        mBundleDevSupport = RnHookRegistry.hook?.bundleInfoProvider?.invoke()?.isDevSupport(reactBundleType) ?: false

        mView.mytag = reactBundleType

        mView.setIsFabric(false)

        // 1 开启 RootView 泄漏修复，2 开启底部泄漏修复
        val leakFixMode = RootViewFix.mode
        // These flags are global, so they affect every React view in the process. A mode other
        // than 1 or 2 turns both leak fixes off.
        ReactFeatureFlags.enableRootViewLeakBottomFix = leakFixMode == 2
        ReactFeatureFlags.enableRootViewLeakFix = leakFixMode == 1
        ReactFeatureFlags.enableLcpPerformanceOptimize = false
        ReactFeatureFlags.enableEagerRootViewAttachment = true
        ReactFeatureFlags.disableLimitMaxBitmapSize = true
        ReactFeatureFlags.fixSingleEngineMemoryLeak = true
        ReactFeatureFlags.statusBarReleaseListener = true

        mView.mytag

        // A null manager skips the resume and listener registration, but the appear callback is
        // still set with null. The cast to Activity? throws if the context is a non-Activity.
        val instanceManager = getInstanceManager()

        (instanceManager)?.onHostResume(context as Activity?)

        instanceManager?.addReactInstanceEventListener(reactInstanceEventListener)

        mView.setViewAppearCallback(ViewAppearCallback(this, instanceManager))

        // start check view's appear
        appearCheckTask = AppearCheckTask(System.currentTimeMillis(), mView).apply {
            renderCompleteListener = RenderCompleteListener(this@ReactViewAbs)
        }
        // If layout is already done and none is pending, no layout callback would arrive. The
        // queued check is therefore removed and reposted with zero delay, which runs it once on
        // the handler, unless it has already completed.
        if (mView.isLaidOut && !mView.isLayoutRequested) {
            // view已经完成布局，立即触发
            appearCheckTask?.let {
                if (!it.isComplete) {
                    it.mHandler.removeCallbacks(it.mRunnable)
                    it.mHandler.postDelayed(it.mRunnable, 0)
                }
            }
            reportPageEvent(this, "layout")
        } else {
            mView.addOnLayoutChangeListener(LayoutChangeListener(this@ReactViewAbs))
        }
        // OneShotPreDrawListener removes itself after the first pre-draw pass, so PreDrawCheck
        // runs once per setupView.
        val preDraw = PreDrawCheck(mView, this)
        OneShotPreDrawListener.add(mView, preDraw)
        // Adding a view that already has a parent throws IllegalStateException, so a repeated
        // setupView does not re-add it.
        if (mView.parent == null) {
            addView(mView)
        }
    }

    /**
     * True only when the root view's UI manager type is FABRIC; startReactApplication copies it
     * into eager Fabric module loading.
     */
    val isFabric get() = mView.uiManagerType == UIManagerType.FABRIC

    abstract val bundlePath: String

    abstract val reactBundleType: String

    override fun getBundleType(): String = mView.mytag

    fun getContainerTracker(): ContainerTracker? {
        // The safe cast gives null when there is no instance or when its state listener is some
        // other type.
        return mXhsRNInstance?.instanceStateListener as? ContainerTracker
    }

    open val currentReactInstanceManager: ReactInstanceManager?
        get() {
            val reactBundleType = mView.mytag
            return getInstanceManager()
        }

    /**
     * Read again on each access, so it reflects the manager's current context at the time of the
     * call.
     */
    private val reactContext: ReactContext? get() = mView.mytag.let { getInstanceManager()?.currentReactContext }

    /**
     * The appear check is stopped first, regardless of the manager. A null manager returns early,
     * which skips the unmount, the registry cleanup and the SSR data removal.
     */
    open fun destroyView(activity: Activity?) {
        appearCheckTask?.let {
            it.isComplete = true
            it.mHandler.removeCallbacksAndMessages(null)
        }
        val renderBundle = mView.mytag
        val bundleManager = getInstanceManager() ?: return
        mView.unmountReactApplication()
        bundleManager.onHostDestroy(activity)
        mXhsRNInstance?.release()
        mView.setViewAppearCallback(null)
        // The event listener is removed whether or not the context was initialized.
        bundleManager.removeReactInstanceEventListener(reactInstanceEventListener)
        viewAppearListener = null
        //清除分发的view的引用
        if (!nonBlockContainer) {
            // Only non-non-block views were added to the registry in automaticReleaseViews, so
            // only they are searched here. The first weak reference that points to this view is
            // dropped.
            ReactViewRegistry.init()
            val instances = ReactViewRegistry.instances
            val target = instances.firstOrNull { it.get() == this@ReactViewAbs }
            target?.let { instances.remove(it) }
        }
        // SSR entries are keyed by rawUrl, the same key startReactApplication used to read
        // serverData.
        ReactSSRDataManager.getInstance().removeSequenceData(rawUrl)
        ReactSSRDataManager.getInstance().removeBusinessServerData(rawUrl)
        ReactSSRDataManager.getInstance().removeObservableData(rawUrl)
    }

    /**
     * 初始化ReactInstance
     */
    abstract fun startApplication(activity: Activity, completeHandler: (reason: String) -> Unit)

    /**
     * Does nothing unless viewAppeared is true. Otherwise it emits VIEW_APPEAR ("true"),
     * VIEW_RESUME (null) and VIEW_DID_APPEAR (a map) in that order, each only while a catalyst
     * instance is active.
     */
    fun onViewAppear(streamAvailable: Int) {
        if (viewAppeared) {
            val reactBundleType = reactBundleType
            // For streamAvailable = 1 the payload is {"result":1,"message":"suc"}.
            val obj = JSONObject()
            obj.put("result", streamAvailable)
            obj.put("message", "suc")

            RnHookRegistry.hook?.eventReporterProvider?.invoke()?.onAppear(reactBundleType, "reactnative-$reactBundleType")

            reactContext?.let {
                it.run {
                    val type = LifecycleEvent.VIEW_APPEAR.type
                    if (hasActiveCatalystInstance()) {
                        getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
                            .emit(type, "true")
                    }
                }
            }

            reactContext?.let {
                it.run {
                    val type = LifecycleEvent.VIEW_RESUME.type
                    if (hasActiveCatalystInstance()) {
                        getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
                            .emit(type, null)
                    }
                }
            }

            reactContext?.let {
                it.run {
                    val type = LifecycleEvent.VIEW_DID_APPEAR.type
                    if (hasActiveCatalystInstance()) {
                        val params =
                            try {
                                JsonBridge.toWritableMap(
                                    obj
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                                // return@run leaves only this run block, so a failed conversion
                                // skips just VIEW_DID_APPEAR; the log line below still runs.
                                return@run
                            }
                        getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
                            .emit(type, params)
                    }
                }
            }
            Logger.log(LogModule.RN_LOG, "ReactView", "$reactBundleType VIEW_APPEAR")
        }
    }

    /**
     * Gated on viewAppeared, so it must run while the flag is still true; once the flag is false,
     * no disappear events reach JS.
     */
    fun onViewDisappear() {
        if (viewAppeared) {
            val reactBundleType = reactBundleType
            RnHookRegistry.hook?.eventReporterProvider?.invoke()?.onDisappear(reactBundleType)

            reactContext?.let {
                it.run {
                    val type = LifecycleEvent.VIEW_DISAPPEAR.type
                    if (hasActiveCatalystInstance()) {
                        getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
                            .emit(type, "true")
                    }
                }
            }

            reactContext?.let {
                it.run {
                    val type = LifecycleEvent.VIEW_PAUSE.type
                    if (hasActiveCatalystInstance()) {
                        getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
                            .emit(type, null)
                    }
                }
            }

            reactContext?.let {
                it.run {
                    val type = LifecycleEvent.VIEW_DID_DISAPPEAR.type
                    if (hasActiveCatalystInstance()) {
                        getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter::class.java)
                            .emit(type, null)
                    }
                }
            }

            Logger.log(LogModule.RN_LOG, "ReactView", "$reactBundleType VIEW_DISAPPEAR")
        }
    }

    /**
     * 启动rn引擎并挂载在view上
     */
    fun prepareInstance(activity: Activity, startTime: Long, pageId: Long, endTime: Boolean) {
        // Non-block containers stay out of the shared registry, matching the check in destroyView.
        if (!nonBlockContainer) {
            automaticReleaseViews(activity)
        }
        startApplication(activity) { reason ->
            val bundleType = getBundleType()
            // The completion reason from startApplication is reported only outside the debug
            // environment.
            if (AppBuildEnv.instance().buildConfig?.getAppEnv() != BuildType.DEBUG.type) {
                EventSender.send(
                    PageReportEvent(
                        bundleType,
                        startTime,
                        pageId,
                        endTime,
                        reason
                    )
                )
            }
        }
    }

    /**
     * Registers this view, then collects entries whose pageRoute is reported as not contained in
     * pageRoutes; a null pageRoutes gives null, which is not false, so nothing is collected. The
     * oldest candidates are destroyed until two remain. For example, with five candidates the
     * first three added are removed and the newest two are kept.
     */
    private fun automaticReleaseViews(activity: Activity) = ReactViewRegistry.init().run {
        val instances = ReactViewRegistry.instances
        instances.add(WeakReference(this@ReactViewAbs))
        val dropViewList = arrayListOf<WeakReference<ReactViewAbs>>()
        for (ref in instances) {
            if (ReactViewRegistry.pageRoutes?.contains(ref.get()?.pageRoute) == false) {
                dropViewList.add(ref)
            }
        }
        val maxInstanceNum = 2
        while (dropViewList.size > maxInstanceNum) {
            val viewRef = dropViewList.removeAt(0)
            instances.remove(viewRef)
            (viewRef.get()?.parent as? ViewGroup)?.removeView(viewRef.get())
            viewRef.get()?.destroyView(activity)
        }
    }

    /**
     * Expects props to be filled before mView.startReactApplication reads them, and expects the
     * context to be an Activity.
     */
    fun startReactApplication(materialRI: ReactInstanceManager, moduleName: String, props: Bundle?) {
        Logger.debug("ssr ==>", "csr startReactApplication")
        mStartReactApplicationTime = System.currentTimeMillis()
        materialRI.mEnableEagerFabricModuleLoad = isFabric
        // 获取 native 预加载的服务端数据（SSR + 预热），以 rawUrl 查询
        val serverData: String? =
            ReactSSRDataManager.getInstance().getBusinessServerData(rawUrl ?: "")
        // Server data is passed only when it exists and the SSR warm-up was not flagged as timed
        // out.
        if (serverData != null && isSSRTimeout != true) {
            props?.putString("serverData", serverData)
        }

        // The page id keys every PageMonitor timing and error below.
        val pageId = PageMonitor.getPageId(props)
        var engineHitStart: Long = 0
        val currentReactContext =
            materialRI.currentReactContext
        val currentActivity = currentReactContext?.currentActivity
        // Router-stage timings come from the hosting activity's route tracker, with a missing
        // value written as 0.
        if (currentActivity is XhsReactActivity) {
            val tracker = currentActivity.routeTracker.stages.timings

            props?.putLong("routerStart", tracker.routerStart ?: 0L)

            props?.putLong("containerCreateStart", tracker.containerCreateStart ?: 0L)

            engineHitStart = tracker.engineHitStart ?: 0L
            props?.putLong("engineHitStart", engineHitStart)

            props?.putInt("isBaseHitCache", tracker.baseHitCache ?: 0)

            props?.putInt("isBizHitCache", tracker.bizHitCache ?: 0)
        }
        // Runs before the non-block branch, which reads that container's chain tracker.
        initContainer(null)
        // For non-block containers these keys overwrite any values the activity branch wrote.
        if (nonBlockContainer) {
            val rnTracer = mReactViewNonBlockContainer?.getRnChainTracker()?.stages?.timings
            props?.putLong("routerStart", rnTracer?.routerStart ?: 0L)
            props?.putLong("containerCreateStart", rnTracer?.containerCreateStart ?: 0L)
            engineHitStart = rnTracer?.engineHitStart ?: 0L
            props?.putLong("engineHitStart", engineHitStart)
            props?.putInt("isBaseHitCache", rnTracer?.baseHitCache ?: 0)
            props?.putInt("isBizHitCache", rnTracer?.bizHitCache ?: 0)

            val reactContext = materialRI.currentReactContext
            if (reactContext != null) {
                val catalystInstance = reactContext.catalystInstance
                if (catalystInstance != null) {
                    val extra = HashMap<String, Any?>()
                    extra["url"] = rawUrl ?: ""
                    if (mReactViewNonBlockContainer?.getRnChainTracker() != null) {
                        extra["rnTracker"] = mReactViewNonBlockContainer?.getRnChainTracker()
                    }

                    // An existing HashMap has url and rnTracker merged into it, overwriting equal
                    // keys. Extra info of any other type is left unchanged, and null is replaced
                    // by the new map.
                    val data = materialRI.currentReactContext?.catalystInstance?.extraInfo
                    if (data != null) {
                        if (data is HashMap<*, *>) {
                            val temp = data as HashMap<String, Any?>
                            temp.putAll(extra)
                            materialRI.currentReactContext?.catalystInstance?.setExtraInfo(data)
                        }
                    } else {
                        materialRI.currentReactContext?.catalystInstance?.setExtraInfo(extra)
                    }
                }
            }
        }

        // A DIRTY instance keeps its state; any other non-null instance is marked USING.
        with(mXhsRNInstance) {
            if (this != null && state != InstanceState.DIRTY)
                this@with.state = InstanceState.USING
        }
        // Versions that are equal, including both null when no provider exists, count as built-in;
        // any difference counts as downloaded.
        if (this !is ReactViewNew) {
            // 区分内置包与下载包
            val instance = RnHookRegistry.hook?.bundleInfoProvider?.invoke()
            if (instance?.getBuildInVersion(reactBundleType) == instance?.getCurrentVersion(reactBundleType)) {
                reactBundleTracker?.source = BundleSource.BUILD_IN
            } else {
                reactBundleTracker?.source = BundleSource.DOWN_LOAD
            }
            reactBundleTracker?.start()
        }
        Logger.debug("XhsRNInstanceManager", "页面使用引擎类型" + mXhsRNInstance?.category)
        // Router time comes from the launching intent; a missing extra gives 0.
        val jmpTime = (context as Activity).intent.getLongExtra("INTENT_ROUTER_TIME", 0)

        val sessionId =
            ((context as? ContainerInfoProvider)?.getContainerInfo()?.get("KEY_CONTAINER_INFO_SESSION_ID") as? String) ?: ""
        val pageSessionId =
            ((context as? ContainerInfoProvider)?.getContainerInfo()?.get("KEY_CONTAINER_INFO_PAGE_SESSION_ID") as? String) ?: ""
        // Timings that PageMonitor lacks become 0. containerCreateStart is written again below,
        // replacing the value set from the trackers above.
        try {
            val routerEnd = PageMonitor.getTiming(pageId, "routeEnd") ?: 0L
            val containerStart = PageMonitor.getTiming(pageId, "containerCreateStart") ?: 0L
            val containerEnd = PageMonitor.getTiming(pageId, "containerCreateEnd") ?: 0L
            val hammerLoadStart = PageMonitor.getTiming(pageId, "hammerLoadStart") ?: 0L
            val hammerLoadEnd = PageMonitor.getTiming(pageId, "hammerLoadEnd") ?: 0L
            val bundleLoadStart = PageMonitor.getTiming(pageId, "bundleLoadStart") ?: 0L
            val bundleLoadEnd = PageMonitor.getTiming(pageId, "bundleLoadEnd") ?: 0L

            val engineHitEnd = System.currentTimeMillis()

            props?.putLong("engineHitEnd", engineHitEnd)
            props?.putLong("routerEnd", routerEnd)
            props?.putLong("containerCreateStart", containerStart)
            props?.putLong("containerCreateEnd", containerEnd)
            props?.putLong("hammerLoadStart", hammerLoadStart)
            props?.putLong("hammerLoadEnd", hammerLoadEnd)
            props?.putLong("bundleLoadStart", bundleLoadStart)
            props?.putLong("bundleLoadEnd", bundleLoadEnd)

            val timingEntry = TechTypeRegistry.getTechtype(pageId) as? RnTimingEntry
            // HAMMER maps to 1 and BUSSINESS to 2; any other category, or no instance at all, maps
            // to 0.
            timingEntry?.techType?.let { techType ->
                techType.setPreheat(
                    when (mXhsRNInstance?.category) {
                        InstanceCategory.HAMMER -> 1
                        InstanceCategory.BUSSINESS -> 2
                        else -> 0
                    }
                )
            }

            timingEntry?.techType?.toBundle()?.let { techBundle ->
                props?.putBundle("techType", techBundle)
            }

            // rnTiming takes routerStart from the intent time, not from the tracker value put into
            // props.
            timingEntry?.rnTiming?.routerStart = jmpTime
            timingEntry?.rnTiming?.routerEnd = routerEnd
            timingEntry?.rnTiming?.containerCreateStart = containerStart
            timingEntry?.rnTiming?.containerCreateEnd = containerEnd
            timingEntry?.rnTiming?.engineHitStart = engineHitStart
            timingEntry?.rnTiming?.engineHitEnd = engineHitEnd
            timingEntry?.rnTiming?.hammerLoadStart = hammerLoadStart
            timingEntry?.rnTiming?.hammerLoadEnd = hammerLoadEnd
            timingEntry?.rnTiming?.bundleLoadStart = bundleLoadStart
            timingEntry?.rnTiming?.bundleLoadEnd = bundleLoadEnd

            // A missing memory monitor or snapshot counts as unknown, which maps to 0.
            val waterLevel: WaterLevel =
                (MonitorRegistry.find(MonitorType.Memory.name) as? MemoryMonitor)?.snapshot()?.waterLevel
                    ?: WaterLevel.WATER_LEVEL_UNKNOWN
            val level = DeviceMemory.getDeviceInfo(AppContext.application).level
            val memoryWaterLevel = when (waterLevel) {
                WaterLevel.WATER_LEVEL_NORMAL -> 1
                WaterLevel.WATER_LEVEL_WARNING -> 2
                WaterLevel.WATER_LEVEL_CRITICAL -> 3
                WaterLevel.WATER_LEVEL_COMPLETE -> 4
                else -> 0
            }
            // 设备档位 0~2 记为 -1，3~4 记为 0，其余记为 1
            val deviceLevel = when (level) {
                0, 1, 2 -> -1
                3, 4 -> 0
                else -> 1
            }
            props?.putInt("deviceLevel", deviceLevel)
            props?.putInt("memoryLevel", memoryWaterLevel)
            Logger.log(
                LogModule.RN_LOG,
                "ReactView",
                "deviceLevel:${deviceLevel} memoryLevel:${memoryWaterLevel}"
            )

            // The two timings bracket only the runApplication call. hasRunApplication becomes true
            // only if that call does not throw.
            val startRunApp = System.currentTimeMillis()
            PageMonitor.putTiming(pageId, "runApplication", startRunApp)
            mView.startReactApplication(materialRI, moduleName, props)
            hasRunApplication = true
            // The container-init stage completes only on success; the catch block ends it as a
            // failure.
            revanStartupSessionId?.let { revanSessionId ->
                RevanTracker.find(revanSessionId, RnContainerStage.RN_CONTAINER_INIT)
                    ?.complete()
            }
            val endRunApp = System.currentTimeMillis()
            PageMonitor.putTiming(pageId, "jsRuntimeStart", endRunApp)
        } catch (exception: Exception) {
            // The exception is not rethrown: it is reported to PageMonitor, the startup stage, and
            // the container tracker filled with route, session and error data, and then execution
            // falls through to the stability tracking below.
            PageMonitor.reportError(pageId, 5000, exception.message ?: "", true)
            // runApplication 失败，标记为失败并上报
            revanStartupSessionId?.let { revanSessionId ->
                RevanTracker.find(revanSessionId, RnContainerStage.RN_CONTAINER_INIT)
                    ?.let {
                        it.markFailure("PIPLELINE_ERROR")
                        it.report("startReactApplication Error : ${exception.message}", false)
                        it.complete()
                    }
            }
            getContainerTracker()?.let {
                it.matchedPath = RouteMatcher.matchPath(rawUrl) ?: ""
                it.url = rawUrl ?: ""
                it.sessionId = sessionId
                it.pageSessionId = pageSessionId
                it.routerTime = jmpTime
                it.pageName = context.javaClass.simpleName
                it.errorMessage = exception.message ?: ""
                it.errorTrackId = it.trackId
                it.report()
            }
            exception.printStackTrace()
        }

        // Tracked after both success and failure; the duration is the current time minus jmpTime,
        // which equals the full epoch millis when the intent has no router time.
        val hybridStability = HybridStability(
            "rn",
            "",
            1,
            System.currentTimeMillis() - jmpTime,
            "",
        )
        FeApmTracker(hybridStability.getMeasurementName()).apply {
            commonFields.apply {
                contextArtifactName = reactBundleType
                contextArtifactVersion = bundleVersion ?: ""
                contextRoute = rawUrl ?: ""
                contextMatchedPath = RouteMatcher.matchPath(rawUrl) ?: ""
                contextSdkSessionId = sessionId
                contextNameTracker = "rnT"
                measurementData = hybridStability
            }
        }.track()
    }

    /**
     * Affects serverData only if it is called before startReactApplication.
     */
    fun setIsSSRTimeout(isTimeout: Boolean) {
        isSSRTimeout = isTimeout
    }

    fun setRenderType(renderType: RenderType) {

    }

    /**
     * view出现后的回调
     */
    fun setViewAppearListener(listener: () -> Unit) {
        if (viewAppeared) {
            // view已出现，直接回调
            listener()
        } else {
            viewAppearListener = listener
        }
    }

    companion object {

        /**
         * Exposed as a static member for Java callers. With pageStartTime 1000 and the current
         * time 1800, it sends costTime 800 for the given step, but not in the debug environment.
         */
        @JvmStatic
        fun reportPageEvent(thiz: ReactViewAbs, step: String) {
            val bundleType = thiz.getBundleType()
            val bundleVersion = thiz.bundleVersion
            val costTime = System.currentTimeMillis() - thiz.pageStartTime
            if (AppBuildEnv.instance().buildConfig?.getAppEnv() != BuildType.DEBUG.type) {
                EventSender.send(
                    PageDurationEvent(
                        costTime,
                        bundleType,
                        bundleVersion,
                        step
                    )
                )
            }
        }
    }

}
