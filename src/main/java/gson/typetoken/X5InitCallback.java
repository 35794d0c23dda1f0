/*
 * Logs one debug message when either the web SDK's core or its view init finishes; the initialized
 * flag is ignored, so a failed view init logs the same text.
 */
package gson.typetoken;

import com.tencent.smtt.sdk.QbSdk;

import log.Logger2;

public final class X5InitCallback implements QbSdk.PreInitCallback {
    @Override
    public final void onCoreInitFinished() {
        Logger2.debug("WebViewActivity", "X5  init finished");
    }

    @Override
    public final void onViewInitFinished(boolean initialized) {
        Logger2.debug("WebViewActivity", "X5  init finished");
    }
}
