/*
 * Hosts one web page in an X5 WebView under a custom title bar, with a spinning loader and a
 * width-based progress strip, and exposes named native handlers to the page's JavaScript through a
 * JsBridge registered as "cbridge". onCreate binds the views by hand, makes the status bar
 * transparent with dark icons, decodes the "url" extra and classifies it as internal or external,
 * styles the title bar from that, then configures the WebView and bridge and loads the URL. The
 * clients, handlers and UI updaters it builds are each given this activity, and its state is held
 * in public @JvmField fields that those classes can read as plain Java fields. Back presses and
 * pause/resume are forwarded to the page as bridge events, and onDestroy clears the bridge before
 * destroying the WebView.
 */
package com.soltarex.webview.activity

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.PixelFormat
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import com.soltarex.webview.R
import com.soltarex.webview.databinding.ActivityWebViewBinding
import com.soltarex.webview.dialog.NotificationPermissionDialog
import com.soltarex.webview.jsbridge.handlers.CopyToClipboardHandler
import com.soltarex.webview.jsbridge.handlers.GetAppInfoHandler
import com.soltarex.webview.jsbridge.handlers.GetConfigHandler
import com.soltarex.webview.jsbridge.handlers.GetDeviceInfoHandler
import com.soltarex.webview.jsbridge.handlers.GetUserInfoHandler
import com.soltarex.webview.jsbridge.handlers.HttpRequestHandler
import com.soltarex.webview.jsbridge.handlers.NavigateHandler
import com.soltarex.webview.jsbridge.handlers.OpenBrowserHandler
import com.soltarex.webview.jsbridge.handlers.ShowToastHandler
import com.soltarex.webview.jsbridge.handlers.TrackHandler
import com.soltarex.webview.jsbridge.handlers.UpgradeAlertHandler
import com.soltarex.widgets.view.StateErrorView
import com.tencent.smtt.sdk.QbSdk
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.lorvodex.ui.roudview.RoundFrameLayout
import viewutils.show
import jsbridge.JsBridge
import jsbridge.JsHandler
import app.jsbridge.handlers.ActivityHelper
import app.jsbridge.handlers.ClosePageHandler
import app.jsbridge.handlers.EditPanelRecomposer
import app.jsbridge.handlers.LogHandler
import app.jsbridge.handlers.OpenAlbumPickerHandler
import app.jsbridge.handlers.PacketWriter
import app.jsbridge.handlers.ShareInfoHandler
import app.jsbridge.handlers.SheetShowListener
import gson.typetoken.WebViewActionFunction
import gson.typetoken.WebViewChromeClient
import gson.typetoken.WebViewPageClient
import gson.typetoken.WebViewUiUpdater
import gson.typetoken.X5InitCallback
import log.Logger2
import java.net.URLDecoder

class WebViewActivity : AppCompatActivity() {
    /**
     * Assigned once in onCreate from the hand-built binding; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityWebViewBinding

    /**
     * Stays null until onCreate creates it, which is why the lifecycle and back callbacks reach it
     * through ?.let.
     */
    @JvmField
    var jsBridge: JsBridge? = null

    /**
     * When false, onBackPressed still notifies the page but then returns, so neither WebView
     * history nor the activity handles the press.
     */
    @JvmField
    var allowNativeBack = true

    @JvmField
    var permissionChecked = false
    /**
     * Dismissed and cleared in onDestroy so a showing dialog does not outlive the activity window.
     */
    @JvmField
    var permissionDialog: NotificationPermissionDialog? = null
    @JvmField
    var activityOnline = false

    @JvmField
    var activityUrl = ""

    /**
     * Decoded form of the "url" extra, or empty when the extra is missing.
     */
    private var currentUrl: String = ""

    /**
     * True only when currentUrl parses as a URI whose host equals one fixed host and whose path
     * starts with "/webapp/html/"; it selects themed colours and is the only case in which
     * updateProgress does anything.
     */
    private var isInternalPage: Boolean = false

    /**
     * Always shows the title bar and sets its text. Internal pages get the themed background on
     * root, bar and WebView plus a visible progress strip reset to zero; external pages hide the
     * strip and use a white bar when titled and a transparent one when the title is empty.
     */
    private fun applyTitle(title: String) {
        binding.titleBar.show()
        binding.tvTitle1.text = title

        if (isInternalPage) {
            val bgColor = ContextCompat.getColor(this, R.color.dooo0t_web_bg)
            binding.root.setBackgroundColor(bgColor)
            binding.titleBar.setBackgroundColor(bgColor)
            binding.webView.setBackgroundColor(bgColor)
            binding.tvTitle1.setTextColor(ContextCompat.getColor(this, R.color.dooo0t_web_primary))
            binding.progressContainer.visibility = View.VISIBLE
            // Has an effect only because isInternalPage is already set when onCreate calls
            // applyTitle; called earlier, updateProgress would return immediately.
            updateProgress(0)
        } else {
            if (title.isNotEmpty()) {
                binding.titleBar.setBackgroundColor(Color.WHITE)
                binding.progressContainer.visibility = View.GONE
            } else {
                binding.titleBar.setBackgroundColor(Color.TRANSPARENT)
                binding.progressContainer.visibility = View.GONE
            }
        }
    }
    /**
     * Spins ivLoading around its own centre, one full turn per second, repeating forever; the
     * linear interpolator keeps the speed constant across turns. In this file only onDestroy stops
     * it, through clearAnimation.
     */
    fun startProgress() {
        val rotateAnimation = RotateAnimation(
            0f, 360f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f
        ).apply {
            duration = 1000
            repeatCount = Animation.INFINITE
            interpolator = LinearInterpolator()
        }
        binding.ivLoading.startAnimation(rotateAnimation)
    }

    /**
     * No-op for external pages, so any caller may send progress without checking the page type.
     */
    fun updateProgress(progress: Int) {
        if (!isInternalPage) return

        // Out-of-range values are clamped, e.g. 150 becomes 100 and -5 becomes 0.
        val safeProgress = progress.coerceIn(0, 100)

        // Reaching 100 hides the strip; any lower value shows it again, so a later reload can
        // bring it back.
        if (safeProgress >= 100) {
            binding.progressContainer.visibility = View.GONE
        } else {
            binding.progressContainer.visibility = View.VISIBLE
        }

        // Posted so the width is read after a layout pass; straight after inflation the container
        // can still report width 0.
        binding.progressContainer.post {
            val container = binding.progressContainer
            val progressFill = binding.progressFill
            val containerWidthPx = container.width

            // If the width is still 0, the fill keeps its previous width for this call.
            if (containerWidthPx > 0) {
                // Integer division truncates, e.g. a 720 px container at 45 gives 32400 / 100 =
                // 324 px.
                val fillWidthPx = (containerWidthPx * safeProgress) / 100
                progressFill.layoutParams = progressFill.layoutParams.apply {
                    width = fillWidthPx
                }
                progressFill.requestLayout()
            }
        }
    }

    companion object {
        const val DEFAULT_PROGRESS = 0
    }

    /**
     * The page hears "swipeBackStart" on every back press, including ones that allowNativeBack
     * then blocks. Otherwise WebView history is tried first, and the activity's default handling
     * runs only when there is nothing to go back to.
     */
    override fun onBackPressed() {
        jsBridge?.let { bridge ->
            bridge.notifyEvent("swipeBackStart")
            Logger2.debug("WebViewActivity", "Notified JS: swipeBackStart")
        }

        if (!allowNativeBack) {
            return
        }

        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflated with no parent; the root only gets real layout params once setContentView
        // attaches it.
        val inflater = layoutInflater.inflate(R.layout.activity_web_view, null, false)
        // id always holds the ID of the lookup in progress, so when a lookup returns null it still
        // names that view for the exception message below.
        var id = R.id.btn_back1
        // Each required child is looked up in turn; the first missing one makes the whole chain
        // yield null, and the elvis then throws naming that view's resource. iv_web_back and
        // tv_web_back must exist for binding to succeed, even though the constructor does not
        // receive them.
        binding = inflater.run {
            val btnBack1 = ViewBindings.findChildViewById(inflater, id) as LinearLayout?
            if (btnBack1 != null) {
                id = R.id.iv_loading
                val ivLoading = ViewBindings.findChildViewById(inflater, id) as ImageView?
                if (ivLoading != null) {
                    id = R.id.iv_web_back
                    val shapeableImageView = ViewBindings.findChildViewById(inflater, id) as ImageView?
                    if (shapeableImageView != null) {
                        id = R.id.loading_container
                        val roundConstraintLayout = ViewBindings.findChildViewById(inflater, id) as RoundFrameLayout?
                        if (roundConstraintLayout != null) {
                            id = R.id.progress_container
                            val frameLayout = ViewBindings.findChildViewById(inflater, id) as FrameLayout?
                            if (frameLayout != null) {
                                id = R.id.progress_fill
                                // Looked up as a plain View, so no cast is needed for the progress
                                // fill.
                                val progressFill = ViewBindings.findChildViewById<View>(inflater, id)
                                if (progressFill != null) {
                                    id = R.id.share
                                    val share = ViewBindings.findChildViewById(inflater, id) as ImageView?
                                    if (share != null) {
                                        id = R.id.state_error_view
                                        val stateErrorView = ViewBindings.findChildViewById(inflater, id) as StateErrorView?
                                        if (stateErrorView != null) {
                                            id = R.id.titleBar
                                            val titleBar = ViewBindings.findChildViewById(inflater, id) as FrameLayout?
                                            if (titleBar != null) {
                                                id = R.id.tv_title1
                                                val tvTitle1 = ViewBindings.findChildViewById(inflater, id) as TextView?
                                                if (tvTitle1 != null) {
                                                    id = R.id.tv_web_back
                                                    val tvWebBack = ViewBindings.findChildViewById(inflater, id) as TextView?
                                                    if (tvWebBack != null) {
                                                        id = R.id.web_view
                                                        val webView = ViewBindings.findChildViewById(inflater, id) as WebView?
                                                        if (webView != null) {
                                                            // The root view itself is cast to ConstraintLayout,
                                                            // so the layout's root must be of that type or this
                                                            // throws ClassCastException.
                                                            ActivityWebViewBinding(inflater as ConstraintLayout, btnBack1, ivLoading, roundConstraintLayout, frameLayout, progressFill, share, stateErrorView, titleBar, tvTitle1, webView)
                                                        } else {
                                                            null
                                                        }
                                                    } else {
                                                        null
                                                    }
                                                } else {
                                                    null
                                                }
                                            } else {
                                                null
                                            }
                                        } else {
                                            null
                                        }
                                    } else {
                                        null
                                    }
                                } else {
                                    null
                                }
                            } else {
                                null
                            }
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                } else {
                    null
                }
            } else {
                null
            }
        } ?: throw NullPointerException("Missing required view with ID: " + inflater.resources.getResourceName(id))

        setContentView(binding.root)
        window?.navigationBarColor = ContextCompat.getColor(this, com.lorvodex.xhstheme.R.color.xhsTheme_colorTransparent)

        // Transparent status bar with dark icons, including vendor-specific flags
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        // Vendor-specific dark status-bar icons through reflection; if a class, field or method is
        // absent, the exception is printed and setup continues.
        val manufacturer = Build.MANUFACTURER
        if ("Xiaomi" == manufacturer) {
            val windowClass = window.javaClass
            try {
                val layoutParamsClass = Class.forName("android.view.MiuiWindowManager\$LayoutParams")
                // The constant is static, so the argument passed to getInt is ignored.
                val darkModeFlag = layoutParamsClass.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(layoutParamsClass)
                // Passing the same flag as value and mask sets just that bit.
                windowClass.getMethod("setExtraFlags", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
                    .invoke(window, darkModeFlag, darkModeFlag)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if ("Meizu" == manufacturer) {
            try {
                // ORs the vendor's dark-icon constant into the existing private flags field and
                // keeps any bits already set there.
                val attributes = window.attributes
                val darkIconFlagField = WindowManager.LayoutParams::class.java
                    .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON")
                val meizuFlagsField = WindowManager.LayoutParams::class.java
                    .getDeclaredField("meizuFlags")
                darkIconFlagField.isAccessible = true
                meizuFlagsField.isAccessible = true
                meizuFlagsField.setInt(
                    attributes,
                    darkIconFlagField.getInt(null) or meizuFlagsField.getInt(attributes)
                )
                // Reassigning attributes is what makes the window apply the changed flags.
                window.attributes = attributes
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Lets layout extend under the status bar and requests dark status-bar icons.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        // Runs after the manual bar setup, so whatever it sets for the system bars takes
        // precedence.
        enableEdgeToEdge()

        // Looked up by name from the platform resources; falls back to 0 when the identifier is
        // not found.
        val statusBarHeight = resources.getIdentifier("status_bar_height", "dimen", "android")
            .let { if (it > 0) resources.getDimensionPixelSize(it) else 0 }
        // Top padding equal to the status bar height keeps title content below the bar that the
        // layout now extends under.
        binding.titleBar.setPadding(
            binding.titleBar.paddingLeft,
            statusBarHeight,
            binding.titleBar.paddingRight,
            binding.titleBar.paddingBottom
        )

        // A missing title becomes empty, which gives external pages the transparent bar.
        val title = intent.getStringExtra("title") ?: ""

        val encodedUrl = intent.getStringExtra("url") ?: ""
        currentUrl = if (encodedUrl.isNotEmpty()) {
            try {
                URLDecoder.decode(encodedUrl, "UTF-8")
            } catch (e: Exception) {
                Logger2.error("WebViewActivity", "Failed to decode URL: ${e.message}")
                encodedUrl
            }
        } else {
            ""
        }

        // runCatching covers URISyntaxException, for example from a space produced by decoding,
        // and such URLs count as external. The host check is an exact string comparison, and a
        // port in the URL does not affect it.
        isInternalPage = if (currentUrl.isBlank()) {
            false
        } else {
            runCatching {
                val uri = java.net.URI(currentUrl)
                uri.host == "static.cdn.example" && uri.path?.startsWith("/webapp/html/") == true
            }.getOrDefault(false)
        }

        // Must run after isInternalPage is computed, since both the colours and the progress reset
        // depend on it.
        applyTitle(title)

        // Goes through onBackPressed, so the page notification and the allowNativeBack rule apply
        // to the on-screen button too.
        binding.btnBack1.apply {
            isClickable = true
            isFocusable = true
            setOnClickListener {
                try {
                    onBackPressed()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        // Starts INVISIBLE, so it keeps its space in the bar, and its click runs the same back
        // handling as btnBack1.
        binding.share.apply {
            visibility = View.INVISIBLE
            isClickable = true
            isFocusable = true
            setOnClickListener {
                try {
                    onBackPressed()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        // Starts X5 environment initialisation before the WebView is configured; X5InitCallback
        // receives the result.
        QbSdk.initX5Environment(this, X5InitCallback())
        binding.webView.apply {
            requestDisallowInterceptTouchEvent(false)
            // JavaScript, DOM storage and geolocation are enabled. Zoom is supported but without
            // on-screen controls. LOAD_NO_CACHE makes each load skip the HTTP cache.
            settings.apply {
                javaScriptEnabled = true
                javaScriptCanOpenWindowsAutomatically = true
                allowFileAccess = true
                layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
                setSupportZoom(true)
                builtInZoomControls = false
                displayZoomControls = false
                useWideViewPort = true
                setSupportMultipleWindows(true)
                loadWithOverviewMode = true
                setAppCacheEnabled(true)
                domStorageEnabled = true
                setGeolocationEnabled(true)
                setAppCacheMaxSize(Long.MAX_VALUE)
                setCacheMode(WebSettings.LOAD_NO_CACHE)
            }
            window.setFormat(PixelFormat.TRANSLUCENT)
            // view is the X5 WebView's inner view, which is the one that actually scrolls.
            view.overScrollMode = View.OVER_SCROLL_ALWAYS

            // Both clients receive this activity rather than the WebView.
            setWebViewClient(WebViewPageClient(this@WebViewActivity))
            setWebChromeClient(WebViewChromeClient(this@WebViewActivity))

            // The page reaches the bridge as window.cbridge; each handler is stored in a map keyed
            // by the method name that JavaScript calls.
            jsBridge = JsBridge(this)
            addJavascriptInterface(jsBridge!!, "cbridge")
            Logger2.debug("JsBridge", "JSBridge initialized")
            // Names the page can call. The integer given to each WebViewActionFunction and
            // WebViewUiUpdater is passed through as-is, and a repeated name would replace the
            // earlier handler in the map.
            listOf<Pair<String, JsHandler>>(
                "showToast" to ShowToastHandler(this@WebViewActivity),
                "getUserInfo" to GetUserInfoHandler(this@WebViewActivity),
                "navigate" to NavigateHandler(this@WebViewActivity),
                "closePage" to ClosePageHandler(this@WebViewActivity),
                "share" to ActivityHelper(this@WebViewActivity),
                "openBrowser" to OpenBrowserHandler(this@WebViewActivity),
                "setTitle" to PacketWriter(WebViewActionFunction(this@WebViewActivity,2)),
                "getDeviceInfo" to GetDeviceInfoHandler(this@WebViewActivity),
                "getAppInfo" to GetAppInfoHandler(this@WebViewActivity),
                "getConfig" to GetConfigHandler(this@WebViewActivity),
                "log" to LogHandler(),
                "copyToClipboard" to CopyToClipboardHandler(this@WebViewActivity),
                "httpRequest" to HttpRequestHandler(this@WebViewActivity),
                "swipeBackEnabled" to EditPanelRecomposer(WebViewActionFunction(this@WebViewActivity,3)),
                "zoomEnabled" to SheetShowListener(WebViewActionFunction(this@WebViewActivity,0)),
                "openAlbumPicker" to OpenAlbumPickerHandler(this@WebViewActivity,{ runOnUiThread(WebViewUiUpdater(this@WebViewActivity,1)) },{ runOnUiThread(WebViewUiUpdater(this@WebViewActivity,3)) }),
                "setShareInfo" to ShareInfoHandler(WebViewActionFunction(this@WebViewActivity,1)),
                "upgradeAlert" to UpgradeAlertHandler(this@WebViewActivity),
                "track" to TrackHandler(this@WebViewActivity)
            ).forEach { (name, handler) ->
                jsBridge!!.handlers.put(name, handler)
                Logger2.debug("JsBridge", "Registered handler: $name")
            }
            Logger2.debug("WebViewActivity", "JSBridge setup completed")
        }

        // Runs a UI updater before reloading the current page, which keeps the URL and history the
        // WebView already has.
        binding.stateErrorView.setOnRetryListener {
            WebViewUiUpdater(this, 2).run()
            binding.webView.reload()
        }

        // The spinner starts whether or not a URL is present.
        startProgress()

        // With no URL nothing is loaded, and the spinner keeps running.
        if (currentUrl.isNotEmpty()) {
            binding.webView.loadUrl(currentUrl)
        }
    }

    /**
     * Stops the spinner, then clears the handlers before destroying the WebView so no further
     * bridge calls reach them, then dismisses the dialog before super.onDestroy.
     */
    override fun onDestroy() {
        binding.ivLoading.clearAnimation()

        jsBridge!!.handlers.clear()
        Logger2.debug("JsBridge", "JSBridge destroyed")

        binding.webView.destroy()

        permissionDialog?.dismiss()
        permissionDialog = null

        super.onDestroy()
    }

    /**
     * Tells the page it went into the background; onResume sends the matching "viewAppear".
     */
    override fun onPause() {
        super.onPause()
        jsBridge?.let { bridge ->
            bridge.notifyEvent("viewDisappear")
            Logger2.debug("WebViewActivity", "Notified JS: viewDisappear")
        }
    }

    override fun onResume() {
        super.onResume()
        jsBridge?.let { bridge ->
            bridge.notifyEvent("viewAppear")
            Logger2.debug("WebViewActivity", "Notified JS: viewAppear")
        }
    }
}
