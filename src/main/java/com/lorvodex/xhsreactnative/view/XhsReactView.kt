/*
 * Extends the React Native root view to let touches fall through, report first rendered content
 * once and, when allowed, attach a click listener that closes the view. Every child insertion runs
 * onViewAdded. pendingAppear and hasClickListener only ever change one way, so mytag and
 * viewAppearCallback must be set before the first child arrives.
 */
package com.lorvodex.xhsreactnative.view

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import com.facebook.react.ReactRootView
import com.facebook.react.bridge.ReactMarker
import com.facebook.react.bridge.ReactMarkerConstants
import eg.DeepLinkSource
import hc.RemoteConfig
import oj.LogModule
import oj.Logger
import tk.BooleanTypeToken
import tk.CloseEmptyViewClickListener

class XhsReactView(context: Context) : ReactRootView(context) {
    /**
     * When true, super still handles the event but false is returned, so parents see the event as
     * unconsumed.
     */
    var nonBlockTouchEvent = false
    var viewAppearCallback: (() -> Unit)? = null
    private var hasClickListener: Boolean = false
    var mytag: String = ""
    private var pendingAppear: Boolean = true

    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        val result = super.onTouchEvent(event)
        return if (nonBlockTouchEvent) false else result
    }

    override fun onViewAdded(child: View?) {
        super.onViewAdded(child)
        // RN页面渲染首帧已经绘制完成了
        if (pendingAppear && "hammer-app" != mytag) {
            ReactMarker.logMarker(ReactMarkerConstants.CONTENT_APPEARED, mytag, rootViewTag)
            pendingAppear = false
            viewAppearCallback?.invoke()
            // Cleared after one call, so a callback assigned after the first appearance never
            // runs.
            viewAppearCallback = null
        }
        Logger.log(LogModule.RN_LOG, "XhsReactView", "onViewAdded child=$child")
        if (!RemoteConfig.reader.getValue("rn_close_rn_empty_view", BooleanTypeToken().type, true)) {
            Logger.log(LogModule.RN_LOG, "XhsReactView", "checkAndCloseRNEmptyView rn_close_rn_empty_view==false")
        } else {
            // Null unless the hosting context implements DeepLinkSource.
            val deepLink = (context as? DeepLinkSource)?.getDeepLink()
            if (TextUtils.isEmpty(deepLink)) {
                Logger.log(LogModule.RN_LOG, "XhsReactView", "checkAndCloseRNEmptyView deepLink==null")
            } else {
                try {
                    val uri = Uri.parse(deepLink)
                    // True for values such as "=1" or "=yes"; false when the parameter is absent,
                    // "0" or "false".
                    val enableCloseRNEmptyView = uri.getBooleanQueryParameter("enableCloseRNEmptyView", false)
                    // The click listener is attached only once, when the deep link enables it
                    if (enableCloseRNEmptyView && !hasClickListener) {
                        Logger.log(
                            LogModule.RN_LOG,
                            "XhsReactView",
                            "checkAndCloseRNEmptyView enableCloseRNEmptyView=true hasCLickListener=$hasClickListener"
                        )
                        setOnClickListener(CloseEmptyViewClickListener())
                        hasClickListener = true
                    }
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
        }
    }
}
