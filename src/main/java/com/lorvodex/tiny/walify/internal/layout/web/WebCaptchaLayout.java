/*
 * Builds a captcha screen that shows its challenge in a web view. The constructor prepares page
 * text, and pageUrl is set from getCaBaseUrl during field initialization. onCreateView finds the
 * root layout, creates the web view, registers two bridge objects under names rebuilt from
 * transformer bytes, and hands the view to a startup hook. The first window-focus change sizes the
 * web view to fit a 322x376dp box inside the root. release tears the views down, clears the shared
 * CaptchaWindowManager references under its class lock, and detaches from the context.
 */
package com.lorvodex.tiny.walify.internal.layout.web;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.Keep;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorvodex.tiny.R;
import com.lorvodex.tiny.walify.internal.layout.BaseCaptchaLayout;
import com.lorvodex.tiny.internal.CaptchaWindowManager;
import com.lorvodex.tiny.internal.CipherUtils;
import com.lorvodex.tiny.internal.DisplayHolder;
import com.lorvodex.tiny.internal.LooperHandles;
import com.lorvodex.tiny.internal.ResourceAccessor;
import com.lorvodex.tiny.internal.Transformer;
import com.lorvodex.tiny.internal.VoidInvoker;
import com.lorvodex.tiny.internal.ViewContextAccessor;
import com.lorvodex.tiny.internal.ViewHooks;
import com.lorvodex.xywebview.IXYWebView;


import java.nio.charset.StandardCharsets;

import config.BuildInfo;

/***
 * 使用Webview来实现验证码
 */
public final class WebCaptchaLayout extends BaseCaptchaLayout {

    /**
     * Root of the inflated layout; it is found in onCreateView and set to null in release after
     * its children are removed.
     */
    public ConstraintLayout root;

    /**
     * Created in each onCreateView from the activity; release disposes it and nulls it, which is
     * why the focus handler checks for null.
     */
    public IXYWebView webView;

    /**
     * Set on the first focus change whether focus was gained or lost, so sizing runs at most once
     * and is skipped entirely if the first event is a loss of focus.
     */
    public boolean focusHandled;

    /**
     * Page text built in the constructor from CipherUtils.decode output after each byte is XORed
     * with 0x29.
     */
    public String pageData;

    /**
     * Field initializers run after super(application) returns and before the constructor body, so
     * the URL is already set when the body starts.
     */
    public String pageUrl = getCaBaseUrl();

    static {
        Transformer transformer = CipherUtils.transformer;
        byte[] first = transformer.transform("".getBytes(StandardCharsets.ISO_8859_1),
                "".getBytes(StandardCharsets.ISO_8859_1));
        first[4] ^= 0xffffffd0;
        first[2] ^= 0x16;
        int value = first[6] & 0xff;
        // Masking with 0xff and combining value >>> n with value << (8 - n) rotates the byte right
        // by n bits, and the cast back to byte drops the overflow; for example 0x81 rotated by 1
        // gives 0xC0.
        first[6] = (byte) (value >>> 2 | value << 6);
        value = first[0] & 0xff;
        first[0] = (byte) (value >>> 1 | value << 7);
        first[1] -= 22;
        first[3] ^= 0xffffffc8;
        first[5] += 51;
        first[7] ^= 0x33;
        new String(first, StandardCharsets.UTF_8);

        byte[] second = transformer.transform("".getBytes(StandardCharsets.ISO_8859_1),
                "".getBytes(StandardCharsets.ISO_8859_1));
        value = second[13] & 0xff;
        second[13] = (byte) (value >>> 4 | value << 4);
        second[6] += 58;
        value = second[12] & 0xff;
        second[12] = (byte) (value >>> 1 | value << 7);
        value = second[15] & 0xff;
        second[15] = (byte) (value >>> 2 | value << 6);
        second[10] += 58;
        second[16] -= 98;
        second[2] ^= 0x42;
        second[3] -= 104;
        second[7] -= 104;
        second[0] ^= 0xffffff9e;
        second[14] -= 66;
        second[1] ^= 0xffffffc6;
        value = second[5] & 0xff;
        second[5] = (byte) (value >>> 4 | value << 4);
        value = second[4] & 0xff;
        second[4] = (byte) (value >>> 3 | value << 5);
        second[8] ^= 0xffffff98;
        second[11] ^= 0xffffff9e;
        second[9] ^= 0x42;
        new String(second, StandardCharsets.UTF_8);
    }

    @Keep
    public WebCaptchaLayout(Application application) {
        super(application);
        Looper looper = LooperHandles.obtainLooper();
        new Handler(looper);
        // Starts false so that the next focus change performs the sizing.
        this.focusHandled = false;
        byte[] bytes = CipherUtils.decode(1855,
                "".getBytes(StandardCharsets.ISO_8859_1), "".getBytes(StandardCharsets.ISO_8859_1));

        // Every byte is XORed with the same 0x29 key before UTF-8 decoding.
        for (int i = 0; i < 4228; i++) {
            bytes[i] ^= 0x29;
        }

        this.pageData = new String(bytes, StandardCharsets.UTF_8);
    }

    /**
     * Builds the base URL by applying a fixed per-index sequence of XOR, add, subtract and rotate
     * steps to the transformer output, then decoding the bytes as UTF-8.
     */
    private static String getCaBaseUrl() {
        int versionCode = BuildInfo.versionCode;
        byte[] bytes = CipherUtils.transformer.transform("".getBytes(StandardCharsets.ISO_8859_1),
                "".getBytes(StandardCharsets.ISO_8859_1));
        bytes[6] -= 16;
        bytes[12] -= 16;
        bytes[8] += 45;
        int value = bytes[9] & 0xff;
        bytes[9] = (byte) (value >>> 5 | value << 3);
        bytes[7] ^= 0x32;
        bytes[11] ^= 0x32;
        value = bytes[14] & 0xff;
        bytes[14] = (byte) (value >>> 5 | value << 3);
        bytes[1] ^= 0xffffff85;
        bytes[15] += 45;
        value = bytes[16] & 0xff;
        bytes[16] = (byte) (value >>> 3 | value << 5);
        bytes[4] ^= 0x2d;
        bytes[13] ^= 0xffffff85;
        bytes[2] += 123;
        bytes[0] ^= 0x10;
        value = bytes[5] & 0xff;
        bytes[5] = (byte) (value >>> 3 | value << 5);
        bytes[3] += 50;
        value = bytes[10] & 0xff;
        bytes[10] = (byte) (value >>> 5 | value << 3);
        value = bytes[18] & 0xff;
        bytes[18] = (byte) (value >>> 5 | value << 3);
        bytes[17] ^= 0x10;
        return new String(bytes, StandardCharsets.UTF_8);
    }

    @Override
    public int getLayoutResourceId() {
        // The inflated layout must contain the captcha_webview_root and captcha_webview ids that
        // onCreateView looks up.
        return R.layout.walify_captcha_webview;
    }

    /**
     * Left empty; all view setup happens in onCreateView.
     */
    @Override
    public final void onAttach(Activity activity) {
        // Nothing to do once attached.
    }

    @Override
    public final void onCreateView(Activity activity, LayoutInflater inflater, View view) {
        // The lookup goes through the shared accessor by id, so the layout must already be
        // inflated when this runs.
        this.root = (ConstraintLayout) ViewContextAccessor.views.find(this, R.id.captcha_webview_root);
        // A new web view is created on each call, using the activity as its context.
        IXYWebView createdView = IXYWebView.Factory.create(activity);
        this.webView = createdView;
        Object webViewBridge = createdView.getWebViewBridge();
        Transformer transformer = CipherUtils.transformer;
        byte[] bridgeName = transformer.transform("".getBytes(StandardCharsets.ISO_8859_1),
                "".getBytes(StandardCharsets.ISO_8859_1));
        bridgeName[0] ^= 0xffffffc2;
        int value = bridgeName[7] & 0xff;
        bridgeName[7] = (byte) (value >>> 5 | value << 3);
        bridgeName[2] -= 78;
        bridgeName[1] ^= 0x7e;
        value = bridgeName[4] & 0xff;
        bridgeName[4] = (byte) (value >>> 7 | value << 1);
        bridgeName[3] ^= 0x16;
        bridgeName[8] ^= 0x4e;
        bridgeName[5] += 126;
        bridgeName[6] += 62;
        // The bridge is registered under a name rebuilt from transformer bytes with per-index XOR,
        // add and rotate steps.
        createdView.registerBridge(webViewBridge, new String(bridgeName, StandardCharsets.UTF_8));

        byte[] unused = transformer.transform("".getBytes(StandardCharsets.ISO_8859_1),
                "".getBytes(StandardCharsets.ISO_8859_1));
        unused[0] ^= 0xffffff9e;
        value = unused[5] & 0xff;
        unused[5] = (byte) (value >>> 1 | value << 7);
        unused[3] ^= 0xffffffe2;
        value = unused[1] & 0xff;
        unused[1] = (byte) (value >>> 6 | value << 2);
        unused[2] -= 5;
        unused[4] -= 88;
        new String(unused, StandardCharsets.UTF_8);

        IXYWebView currentView = this.webView;
        Object webViewBridgeV3 = currentView.getWebViewBridgeV3();
        byte[] bridgeV3Name = transformer.transform("".getBytes(StandardCharsets.ISO_8859_1),
                "".getBytes(StandardCharsets.ISO_8859_1));
        bridgeV3Name[1] -= 60;
        bridgeV3Name[3] ^= 0xffffffc4;
        bridgeV3Name[0] ^= 0xffffff8f;
        bridgeV3Name[7] ^= 0x2f;
        value = bridgeV3Name[8] & 0xff;
        bridgeV3Name[8] = (byte) (value >>> 6 | value << 2);
        value = bridgeV3Name[5] & 0xff;
        bridgeV3Name[5] = (byte) (value >>> 7 | value << 1);
        bridgeV3Name[2] ^= 0x13;
        bridgeV3Name[6] -= 47;
        bridgeV3Name[4] -= 19;
        // The V3 bridge is registered on the same web view under its own rebuilt name, so the view
        // now holds both registrations.
        currentView.registerBridge(webViewBridgeV3, new String(bridgeV3Name, StandardCharsets.UTF_8));

        FrameLayout container = (FrameLayout) ViewContextAccessor.views.find(this, R.id.captcha_webview);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        // Hands the container, the web view and match-parent params to the startup hook together.
        VoidInvoker.startupHook.invokeSafely(container, this.webView, params);

        // getCaptchaData is inherited and runs only after the view and both bridges are in place.
        getCaptchaData();
        throw new NullPointerException();
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        if (this.focusHandled) {
            return;
        }
        this.focusHandled = true;
        if (hasFocus) {
            IXYWebView webView = this.webView;

            if (webView != null) {
                // Fit the 322x376dp captcha into the window, keeping its aspect ratio.
                float density = DisplayHolder.displayMetrics.density;

                // Adding 0.5F rounds each dp-to-pixel conversion to the nearest pixel; at density
                // 2 the box is 644x752 px.
                int maxWidth = (int) (322.0F * density + 0.5F);

                int height = (int) (density * 376.0F + 0.5F);

                int width = webView.getMeasuredWidth();

                float scale;
                // A narrower web view gives a width scale below 1, for example 500/644 ≈ 0.776;
                // otherwise the width is capped at 644 and the scale stays 1.
                if (width < maxWidth) {
                    scale = (float) width / maxWidth;
                } else {
                    width = maxWidth;
                    scale = 1.0F;
                }

                // Only 95% of the root height is allowed, which leaves a margin.
                int availableHeight = (int) (this.root.getMeasuredHeight() * 0.95F);

                if (availableHeight < height) {
                    float available = availableHeight;
                    float maxHeight = height;
                    float heightScale = available / maxHeight;

                    // The smaller of the width and height scales wins, keeping the 322:376 ratio.
                    // For example, width 644 and root height 600 give available 570 and
                    // heightScale 570/752 ≈ 0.758, which is below 1, so the size becomes 488x570.
                    if (heightScale < scale) {
                        width = (int) (maxWidth / maxHeight * available);
                        height = availableHeight;
                        scale = heightScale;
                    } else {
                        // Here the width limits more and the height follows the ratio. For
                        // example, width 500 with available 665 gives heightScale 0.884, above
                        // 0.776, so height = 752/644*500, truncated to 583.
                        height = (int) (maxHeight / maxWidth * width);
                    }
                } else if (scale != 1.0F) {
                    // The height fits but the width was narrowed, so the height is recomputed from
                    // the width by the same ratio.
                    float maxHeight = height;
                    height = (int) (maxHeight / maxWidth * width);
                }

                if (scale != 1.0F) {
                    this.webView.setInitialScale((int) (0.0F * scale * 100.0F));
                }

                // Relies on the web view already having layout params from being placed in its
                // container; only width and height are overwritten.
                ViewGroup.LayoutParams layoutParams = this.webView.getLayoutParams();

                layoutParams.width = width;

                layoutParams.height = height;
                this.webView.setLayoutParams(layoutParams);
            }
        }
    }

    @Override
    public final void release() {
        // Children are removed from the root before the web view is disposed.
        ViewGroup root = this.root;
        if (root != null) {
            root.removeAllViews();
            this.root = null;
        }
        IXYWebView webView = this.webView;
        if (webView != null) {
            webView.dispose();
            this.webView = null;
        }
        // Clearing both references under the class lock means any code holding the same lock sees
        // them cleared together.
        synchronized (CaptchaWindowManager.class) {
            CaptchaWindowManager.captchaLayoutRef = null;
            CaptchaWindowManager.activityRef = null;

            try {
                Context context = ViewContextAccessor.getContext(this);
                // The service name passed to ResourceAccessor.invoke is rebuilt from transformer
                // bytes like the other strings, and the result is cast to WindowManager.
                byte[] serviceName = CipherUtils.transformer.transform("".getBytes(StandardCharsets.ISO_8859_1),
                        "".getBytes(StandardCharsets.ISO_8859_1));
                serviceName[5] -= 3;
                int value = serviceName[0] & 0xff;
                serviceName[0] = (byte) (value >>> 7 | value << 1);
                serviceName[1] ^= 0xffffff88;
                serviceName[4] -= 7;
                serviceName[2] ^= 0x29;
                value = serviceName[3] & 0xff;
                serviceName[3] = (byte) (value >>> 2 | value << 6);
                WindowManager windowManager = (WindowManager) ResourceAccessor.invoke(context,
                        new String(serviceName, StandardCharsets.UTF_8));

                // Any failure in the lookup or in ViewHooks.setView is swallowed, so release still
                // goes on to the shutdown hook and context detach.
                ViewHooks.setView(windowManager, this);
            } catch (Throwable ignored) {
                // Detaching from the window is best effort.
            }
        }
        // Runs after the views, the web view and the shared references have been cleared.
        VoidInvoker.shutdownHook.invokeSafely(this);
        Context context = ViewContextAccessor.getContext(this);
        // Detaching the context is the last step of release.
        this.onContextDetached(context);
    }
}
