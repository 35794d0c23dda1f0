/*
 * SDK WebChromeClient with no overrides, so it keeps all base behaviour.
 */
package app.webview;

import com.xiaohongshu.web.sdk.webkit.WebChromeClient;

public final class DefaultChromeClient extends WebChromeClient {
}
