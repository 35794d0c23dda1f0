/*
 * Completes an invokeSync call by resolving the promise with the converted result, tracking it,
 * and then reporting the result and elapsed time to DetectHelper. It must be built with the same
 * startTime that invokeSync already passed to DetectHelper.recordStart, because recordEnd reports
 * that start alongside a duration measured from it.
 */
package com.lorvodex.xhsreactnative.basicbridge

import bridgecore.BridgeResult
import bridgemanager.ResultCallback
import com.facebook.react.bridge.Promise
import detect.DetectHelper
import kotlin.jvm.internal.Ref
import resultconvert.toWritableMap
import tracker.BundleTracker

class SyncInvokeCallback(
    private val promise: Promise,
    private val method: Ref.ObjectRef<String>,
    private val module: XhsReactXYBridgeModule,
    private val args: Ref.ObjectRef<HashMap<String, Any?>>,
    private val startTime: Long
) : ResultCallback {
    override fun onResult(result: Any?) {
        result as BridgeResult
        promise.resolve(result.toWritableMap())
        BundleTracker.track(
            method.element,
            module.mBundleType,
            true,
            result.code == 0,
            args.element.toString(),
            result.message,
            BridgeResult.fromCode(result.code),
        )
        DetectHelper.updateResult(module.reactContext, result, module.name, method.element, false)
        // The duration is taken after resolve and tracking, so it includes them. For example, a
        // start of 1000 and a finish at 1042 reports 42.
        DetectHelper.recordEnd(
            module.reactContext,
            module.name,
            method.element,
            startTime,
            System.currentTimeMillis() - startTime
        )
    }
}
