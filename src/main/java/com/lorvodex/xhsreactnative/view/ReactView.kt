/*
 * Hosts a React Native root view whose instance manager is built lazily on the first
 * getInstanceManager call, either in dev mode or from a bundle path resolved through
 * RnHookRegistry. startApplication prepares props through the hook, then either starts the app at
 * once on a live context or registers an InstanceEventListener and loads the context in the
 * background. destroyView removes that listener and clears the view's event listener. Set
 * bundleType and bundleFilePath before startApplication, because the manager and props are derived
 * from them.
 */
package com.lorvodex.xhsreactnative.view

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import com.facebook.react.ReactInstanceManager
import com.lorvodex.xhsreactnative.ui.XhsReactActivity
import com.lorvodex.xhsreactnative.view.abs.ReactViewAbs
import eg.InstanceListener
import hg.RnLoadLogger
import oj.LogModule
import oj.Logger
import pk.ReactContextCallback
import rk.ReactManagerFactory
import s2.RnHookRegistry
import tk.InstanceEventListener
import tk.ReactViewCallback

/**
 * 对外提供的一个View对象，ReactNativeView
 */
class ReactView : ReactViewAbs {

    /**
     * Changing this after the manager exists does not rebuild it, because the bundle path is
     * resolved only on first creation.
     */
    @JvmField
    var bundleType: String = ""
    @JvmField
    var bundleFilePath: String = ""
    @JvmField
    var activity: Activity? = null
    @JvmField
    var initialProps: Bundle? = null
    @JvmField
    var shown = false
    /**
     * Kept so that destroyView can remove the same listener; it is only set when the context was
     * not ready.
     */
    @JvmField
    var reactInstanceListener: InstanceEventListener? = null

    /**
     * 构造方法
     */
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr)

    override fun initContainer(instanceListener: InstanceListener) {
        // Nothing to initialize here.
    }

    override fun attachInstance(reactInstanceManager: ReactInstanceManager?, callback: ReactContextCallback) {
        callback.invoke(reactInstanceManager?.currentReactContext)
    }

    override fun getInstanceManager(): ReactInstanceManager? {
        if (mReactInstanceManager == null) {
            val shouldUseCachedInstance = false
            setCachedInstance(shouldUseCachedInstance)
            // Debug mode needs both the hook's dev-support check and mBundleDevSupport; a missing
            // hook counts as false.
            val isDebugMode = (RnHookRegistry.hook?.devSupportCheck?.invoke() ?: false) && mBundleDevSupport
            // Debug mode leaves the path empty, and so does a missing hook or loader.
            val jsBundle = if (!isDebugMode) {
                RnHookRegistry.hook?.bundleLoaderProvider?.invoke()?.resolveBundlePath(null, bundleType) ?: ""
            } else {
                ""
            }
            // Created once and then reused on later calls while mReactInstanceManager stays
            // non-null.
            mReactInstanceManager = ReactManagerFactory.createReactInstanceManager(isDebugMode, jsBundle, ReactViewCallback(this))
        }
        return mReactInstanceManager
    }

    override fun destroyView(activity: Activity?) {
        this.activity = null
        reactInstanceListener?.also {
            this.mView.mytag
            val manager = getInstanceManager() ?: return
            manager.removeReactInstanceEventListener(it)
        }
        this.mView.setEventListener(null)
        super.destroyView(activity)
    }

    override fun startApplication(activity: Activity?, callback: LoadCallback) {
        shown = false
        Logger.log(LogModule.RN_LOG, "ReactView", "create ReactView  ,type:$bundleType")
        this.activity = activity
        val newProps = RnHookRegistry.hook?.bundlePreparer?.invoke(bundleFilePath, initialProps, false, false) ?: Bundle()
        if (!nonBlockContainer) {
            (this.activity as? XhsReactActivity)?.routeTracker?.recordStart(System.currentTimeMillis(),0,0)
        }
        this.mView.mytag
        val reactInstanceManager = getInstanceManager()
        // A null manager is reported, and the callback is then never invoked.
        if (reactInstanceManager == null) {
            RnLoadLogger.report("load_engine", "onShow reactInstanceManager is null", reactBundleType = bundleType, bundlePath = bundleFilePath, tag = "ReactView")
            return
        }
        val context = reactInstanceManager.currentReactContext
        // The listener is added before the background load starts so that it cannot miss the
        // context-created event.
        if (context != null && context.hasActiveCatalystInstance()) {
            startReactApplication(reactInstanceManager, bundleType, newProps)
        } else {
            reactInstanceListener = InstanceEventListener(this, reactInstanceManager, newProps)
            reactInstanceManager.addReactInstanceEventListener(reactInstanceListener)
            reactInstanceManager.createReactContextInBackground()
        }
        if (cachedInstance && !nonBlockContainer) {
            (this.activity as? XhsReactActivity)?.routeTracker?.recordEnd(System.currentTimeMillis())
        }
        // This fires once the start has been requested; on the background path, the context may
        // not exist yet.
        callback.invoke("ReactView")
    }

    override fun getReactBundleType(): String {
        return bundleType
    }

    override fun getBundlePath(): String {
        return bundleFilePath
    }

    companion object {
        const val INITIAL_STATE = 0
    }
}
