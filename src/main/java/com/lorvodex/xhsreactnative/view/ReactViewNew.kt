/*
 * Attaches a view to a preloaded React Native instance (mXhsRNInstance) and starts its JS app.
 * startApplication works out cache-hit flags from the instance category, builds launch props
 * through the registered preparer hook, records monitoring data, then either calls runApplication
 * at once or queues a PendingStartTask until the instance is ready. runApplication may start the
 * engine, defers again through onReadyActions while the bundle is still downloading, binds the
 * React context, and calls startReactApplication. Timings go to the non-blocking container's chain
 * tracker or to the host XhsReactActivity's route tracker, chosen by nonBlockContainer.
 */
package com.lorvodex.xhsreactnative.view

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import com.facebook.react.ReactInstanceManager
import com.lorvodex.rn.tracker.RevanTracker
import com.lorvodex.spi.service.ServiceLoader
import com.lorvodex.utils.core.ThreadUtils
import com.lorvodex.xhsreactnative.ui.XhsReactActivity
import com.lorvodex.xhsreactnative.view.abs.ReactViewAbs
import instance.InstanceCategory
import instance.InstanceListener
import instance.InstanceState
import instance.RnPreloadService
import monitor.PageMonitor
import monitor.RnContainerStage
import monitor.RnLoadLogger
import logging.LogModule
import logging.Logger
import callback.ReactContextCallback
import hook.RnHookRegistry
import task.PendingStartTask
import task.StartAppTask

class ReactViewNew @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ReactViewAbs(context, attrs, defStyleAttr) {

    /**
     * Passed to the props preparer; in non-blocking mode it is also where isUseNewPreRequest is
     * read from.
     */
    var launchParams: Bundle? = null

    // startApplication 时记录的宿主 Activity，用于上报启动链路耗时
    private var hostActivity: Activity? = null

    /**
     * When null, no monitor key is put into props and no hit flags are stored, though PageMonitor
     * calls still receive the null key.
     */
    var pageMonitorKey: Long? = null

    override val bundlePath: String = ""
    override val reactBundleType: String = ""

    /**
     * Only a non-null listener replaces the instance's listener, so passing null leaves any
     * existing listener in place.
     */
    override fun initContainer(listener: InstanceListener?) {
        if (listener != null) {
            mXhsRNInstance?.listener = listener
        }
    }

    /**
     * The callback runs only when the instance state is IDLE or USING; with no instance, or any
     * other state, it is never called here. The context it gets may be null.
     */
    override fun attachInstance(manager: ReactInstanceManager?, callback: ReactContextCallback) {
        val state = mXhsRNInstance?.state
        if (state == InstanceState.IDLE || state == InstanceState.USING) {
            callback.invoke(manager?.currentReactContext)
        }
    }

    /**
     * Lazily caches the instance's reactManager. If there is no instance or the cast fails, the
     * field stays null and the lookup is tried again on the next call.
     */
    override fun getInstanceManager(): ReactInstanceManager? {
        if (mReactInstanceManager == null) {
            mReactInstanceManager = if (mXhsRNInstance != null) mXhsRNInstance?.reactManager as? ReactInstanceManager else null
        }
        return mReactInstanceManager
    }

    /**
     * Clears the host and listener before the parent teardown, so the instance stops calling back
     * into this view.
     */
    override fun destroyView(host: Activity?) {
        hostActivity = null
        mXhsRNInstance?.listener = null
        super.destroyView(host)
    }

    override fun startApplication(host: Activity, callback: LoadCallback) {
        hostActivity = host
        val instance = mXhsRNInstance
        // Example: BUSSINESS gives biz=1 and base=1; HAMMER gives biz=0 and base=1; any other
        // category, or no instance, gives 0 and 0.
        val isBizHitCache = if (instance?.category == InstanceCategory.BUSSINESS) 1 else 0
        val isBaseHitCache = if (isBizHitCache == 1 || mXhsRNInstance?.category == InstanceCategory.HAMMER) 1 else 0
        val path = bundlePath
        val params = launchParams
        val biz = isBizHitCache == 1
        // If no preparer hook is registered, or it returns null, props start as an empty Bundle.
        var props = RnHookRegistry.bundle?.preparer?.invoke(path, params, false, biz)
            ?: Bundle()

        // Read from launchParams in non-blocking mode, otherwise from the host intent extras; a
        // missing value counts as false.
        val isUseNewPreRequest =
            if (nonBlockContainer) launchParams?.getBoolean("isUseNewPreRequest") ?: false
            else host.intent.extras?.getBoolean("isUseNewPreRequest") ?: false
        props.putBoolean("isUseNewPreRequest", isUseNewPreRequest)

        // 注入页面监控 key，并记录实例缓存命中情况
        pageMonitorKey?.let { mKey ->
            props.putLong("rn_page_monitor_key", mKey)
            PageMonitor.putHitFlag(mKey, "isBaseHitCache", isBaseHitCache)
            PageMonitor.putHitFlag(mKey, "isBizHitCache", isBizHitCache)
        }

        if (nonBlockContainer) {
            mReactViewNonBlockContainer?.getRnChainTracker()?.recordShow(System.currentTimeMillis(), isBaseHitCache, isBizHitCache)
        } else {
            // Assumes the host is an XhsReactActivity; any other Activity makes this cast throw.
            hostActivity?.let {
                (it as XhsReactActivity).routeTracker.recordShow(System.currentTimeMillis(), isBaseHitCache, isBizHitCache)
            }
        }

        mView.getMytag()

        val mgr = getInstanceManager()
        // Without a manager, the startup session is marked ENGINE_INIT_ERROR, the page fails with
        // code 4000, and the method returns without calling the callback.
        if (mgr == null) {
            val sessionId = getRevanStartupSessionId()
            if (sessionId != null) {
                RevanTracker.find(sessionId, RnContainerStage.RN_CONTAINER_INIT)?.let { root ->
                    RevanTracker.markError(root, "ENGINE_INIT_ERROR")
                    root.fail("onShow reactInstanceManager is null", false)
                    root.finish()
                }
            }
            Logger.info(LogModule.RN_LOG, "RNStartLink_ReactView", "onShow bundlePath=$bundlePath errMsg=onShow reactInstanceManager is null")
            PageMonitor.markFailure(pageMonitorKey, 4000, "onShow reactInstanceManager is null", false)
            RnLoadLogger.logError("load_engine", "onShow reactInstanceManager is null", null, reactBundleType, bundlePath, "ReactViewCache", 4)
            return
        }

        val ready = instance?.instanceReadyToUse == true
        Logger.info(LogModule.RN_LOG, "RNStartLink_ReactView", "onShow bundlePath=$bundlePath mXhsRNInstance?.instanceReadyToUse=$ready")
        PageMonitor.putFlag(pageMonitorKey, "instanceReadyToUse", if (ready) 1 else 0)

        if (ready) {
            runApplication(mgr, props)
        } else {
            val inst = instance
            if (inst != null) {
                val capturedMgr = mgr
                val task = PendingStartTask(this, capturedMgr, props)
                // Readiness is checked again; if it is still false, the task waits in
                // pendingStarts for the instance to run it.
                if (inst.instanceReadyToUse) task.invoke() else inst.pendingStarts.add(task)
            }
        }

        // Called whether the app started at once or was queued.
        callback.invoke("ReactViewCache")
    }

    /** Instance 就绪后（或立即）执行 startReactApplication。 */
    fun runApplication(mReactInstanceManager: ReactInstanceManager, props: Bundle) {
        val downloading = mXhsRNInstance?.downloading == true
        Logger.info(LogModule.RN_LOG, "RNStartLink_ReactView", "bundlePath=$bundlePath runApplication reactBundleInDownloading=$downloading")
        PageMonitor.putFlag(pageMonitorKey, "reactBundleInDownloading", if (downloading) 1 else 0)

        // 预加载服务：按需启引擎
        val preload = ServiceLoader.with(RnPreloadService::class.java)?.getService() as? RnPreloadService
        // Starts the engine only when the preload service asks for it and the engine has not
        // started yet.
        if (preload?.needsPreload() == true && mXhsRNInstance?.engineStarted != true) {
            mXhsRNInstance?.startEngine()
        }

        // bundle 仍在下载时，待实例就绪后再启动
        if (downloading && mXhsRNInstance?.engineStarted != true) {
            // The deferred action posts StartAppTask to the main handler, so the start resumes on
            // the main thread; the stage end and run end are not recorded on this path.
            mXhsRNInstance?.onReadyActions?.add { ThreadUtils.mainHandler.post(StartAppTask(this, mReactInstanceManager, props)) }
            return
        }

        // Binds the context once, and only if the manager already has a current React context.
        if (mXhsRNInstance != null && mXhsRNInstance?.contextBound != true) {
            mReactInstanceManager.currentReactContext?.let { mXhsRNInstance?.bindContext(it) }
        }

        Logger.info(LogModule.RN_LOG, "RNStartLink_ReactView", "runApplication startReactApplication")

        startReactApplication(mReactInstanceManager, reactBundleType, props)
        PageMonitor.endStage(pageMonitorKey, "engineHitEnd", null)

        if (nonBlockContainer) {
            mReactViewNonBlockContainer?.getRnChainTracker()?.recordRunEnd(System.currentTimeMillis())
        } else {
            hostActivity?.let {
                (it as XhsReactActivity).routeTracker.recordRunEnd(System.currentTimeMillis())
            }
        }
    }

}
