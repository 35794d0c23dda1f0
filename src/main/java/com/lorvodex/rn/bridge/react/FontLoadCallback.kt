/*
 * Settles a font-load Promise from a Boolean outcome and reports it to BundleTracker under
 * loadFontFromFile. Success resolves 0. Failure rejects with an Exception whose message is "fail"
 * and tracks fileUri, fontFamily and BridgeResult.of(-1), using the module's bundle type.
 */
package com.lorvodex.rn.bridge.react

import bridgeresult.BridgeResult

import com.facebook.react.bridge.Promise

import bundletrack.BundleTracker

class FontLoadCallback(val promise: Promise, val module: XhsReactJSBridgeModule,
    val fileUri: String?, val fontFamily: String?
) : (Boolean) -> Unit {
    override fun invoke(isSuccess: Boolean) {
        if (isSuccess) {
            promise.resolve(0)
            BundleTracker.track(
                "loadFontFromFile", module.getBundleType()
            )
        } else {
            promise.reject(java.lang.Exception("fail"))
            BundleTracker.track(
                "loadFontFromFile", module.getBundleType(),
                isSuccess = false, param = "{fileUri=$fileUri,fontFamily=$fontFamily}",
                errorMessage = "fail", result = BridgeResult.of(-1)
            )
        }
    }
}
