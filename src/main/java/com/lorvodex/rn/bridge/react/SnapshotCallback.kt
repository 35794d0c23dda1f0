/*
 * Turns a snapshot outcome into a Promise result for takeSnapshot. An empty base64 string counts
 * as failure: it rejects with "takeSnapshot fail" and tracks the stack trace of err, which is
 * empty text when err is null. Any other string resolves with the base64 data and tracks success.
 */
package com.lorvodex.rn.bridge.react

import android.util.Log

import bridgeresult.BridgeResult

import com.facebook.react.bridge.Promise

import bundletrack.BundleTracker

class SnapshotCallback(private val promise: Promise, private val module: XhsReactJSBridgeModule) :
    (String, Exception?) -> Unit {
    override fun invoke(base64: String, err: Exception?) {
        if (base64.isEmpty()) {
            promise.reject(java.lang.Exception("takeSnapshot fail"))
            BundleTracker.track(
                "takeSnapshot", module.getBundleType(), isSuccess = false,
                errorMessage = Log.getStackTraceString(err), result = BridgeResult.of(-1)
            )
        } else {
            promise.resolve(base64)
            BundleTracker.track(
                "takeSnapshot",
                module.getBundleType()
            )
        }
    }
}
