/*
 * Forwards a bridge dispatch result to a React Native promise and records one tracking event for
 * the call. The cast throws if the result is not a BridgeResult, and code zero counts as success.
 */
package com.lorvodex.xhsreactnative.basicbridge

import bridgecore.BridgeResult
import bridgemanager.ResultCallback
import com.facebook.react.bridge.Promise
import resultconvert.toWritableMap
import tracker.BundleTracker

class InnerInvokeCallback(
    private val promise: Promise,
    private val method: String,
    private val module: XhsReactXYBridgeModule,
    private val args: HashMap<String, Any?>
) : ResultCallback {
    override fun onResult(result: Any?) {
        result as BridgeResult
        promise.resolve(result.toWritableMap())
        BundleTracker.track(
            method,
            module.mBundleType,
            true,
            result.code == 0,
            args.toString(),
            result.message,
            BridgeResult.fromCode(result.code),
        )
    }
}
