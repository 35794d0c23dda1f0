/*
 * Resolves the JS promise with the converted BridgeResult, then tracks the call with code zero as
 * success. The method name and arguments sit in Ref.ObjectRef holders, so tracking reads whatever
 * those holders contain when the result arrives, not when the callback was built.
 */
package com.lorvodex.xhsreactnative.basicbridge

import bridgecore.BridgeResult
import bridgemanager.ResultCallback
import com.facebook.react.bridge.Promise
import kotlin.jvm.internal.Ref
import resultconvert.toWritableMap
import tracker.BundleTracker

class InvokeCallback(
    private val promise: Promise,
    private val method: Ref.ObjectRef<String>,
    private val module: XhsReactXYBridgeModule,
    private val args: Ref.ObjectRef<HashMap<String, Any?>>
) : ResultCallback {
    override fun onResult(result: Any?) {
        result as BridgeResult
        promise.resolve(result.toWritableMap())
        BundleTracker.track(
            method = method.element,
            bundleType = module.mBundleType,
            platformType = true,
            isSuccess = result.code == 0,
            args = args.element.toString(),
            message = result.message,
            errorCode = BridgeResult.fromCode(result.code),
        )
    }
}
