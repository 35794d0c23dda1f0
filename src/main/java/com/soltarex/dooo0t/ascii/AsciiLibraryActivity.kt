/*
 * Shows a sticker library screen built entirely in code. It has a fixed header with a
 * multicoloured logo and a back button, a scrolling list, and a bottom tab bar. onCreate builds
 * that frame once, loads the saved stickers from internal storage, then calls rebuildLibrary.
 * rebuildLibrary clears the list and fills it again with a title block, filter chips, and a
 * two-column grid of preset and/or saved sticker cards. The fields filter and stickers are the
 * shared state that decides what the grid shows. A chip tap changes filter and rebuilds the list,
 * and onResume reloads stickers and rebuilds unless the language check reports true.
 * attachBaseContext applies the stored language before any string is read.
 */
package com.soltarex.dooo0t.ascii

import android.content.Intent
import android.content.res.Configuration
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat

import com.soltarex.dooo0t.R
import com.soltarex.dooo0t.home.DotHomeActivity

import app.ascii.sticker.AsciiLibraryFilter
import app.ascii.sticker.AsciiPresetPackage
import app.ascii.sticker.AsciiStickerItem
import app.ascii.sticker.LibraryInsetsListener
import app.ascii.sticker.StickerPresets
import app.ascii.sticker.StickerOrigin
import app.ascii.sticker.StickerStore
import app.ascii.sticker.StickerSource

import app.callback2.ActionClickListener
import app.callback2.AdapterClickListener
import app.dispatch2.ResultDispatcher

import i18n.LanguageLoader

import app.locale.EditPanelRecomposer

import java.io.File
import java.util.Locale

class AsciiLibraryActivity : AppCompatActivity() {

    /**
     * Root vertical layout holding header, scroll area and tab bar; it is also the view the
     * window-insets listener is attached to.
     */
    private lateinit var contentLayout: LinearLayout
    /**
     * Scroll content that rebuildLibrary empties and refills; onCreate must assign it before the
     * first rebuildLibrary call or the lateinit access throws.
     */
    private lateinit var listContainer: LinearLayout
    lateinit var tabBar: LinearLayout
    /**
     * Selected chip filter; rebuildLibrary reads it both to pick the visible items and to bold the
     * matching chip, so change it only together with a rebuild.
     */
    @JvmField var filter: AsciiLibraryFilter = AsciiLibraryFilter.ALL
    /**
     * Only the user's saved stickers; presets are not stored here but added from StickerPresets at
     * build time.
     */
    private var stickers: List<AsciiStickerItem> = emptyList()
    /**
     * Language code captured in onCreate and compared in onResume to detect a language switch
     * while the screen was in the background.
     */
    private lateinit var languageCode: String
    @JvmField
    var sourceText: String? = null
    /**
     * Registered as a property initializer so registration happens during construction, before the
     * activity is started, as the Activity Result API requires; each picked content result is
     * handed to a new ResultDispatcher for this activity.
     */
    @JvmField val imagePicker =
        registerForActivityResult(ActivityResultContracts.GetContent()) { ResultDispatcher(this, 5).onActivityResult(it) }

    /**
     * Runs before onCreate, so every later getString resolves in the stored language. The
     * configuration is copied so the incoming context's own configuration is not altered, then
     * wrapped in a new context with the chosen locale.
     */
    override fun attachBaseContext(newBase: android.content.Context) {
        val language = LanguageLoader.loadLanguage(newBase)
        val config = Configuration(newBase.resources.configuration)
        config.setLocale(Locale.forLanguageTag(language.code))
        super.attachBaseContext(newBase.createConfigurationContext(config))
    }


    /**
     * Builds one bottom-bar tab. Zero width with weight 1 makes the tabs share the bar equally,
     * and a source whose isEnabled is false is drawn in the body colour at 0.72 alpha and cannot
     * be tapped.
     */
    private fun createTabView(tab: StickerSource): TextView = TextView(this).apply {
        text = when (tab) {
            StickerSource.LIBRARY -> getString(R.string.ascii_library_material_tab)
            StickerSource.COMMUNITY -> getString(R.string.ascii_library_community_tab)
        }
        gravity = Gravity.CENTER
        includeFontPadding = false
        textSize = 16f
        setTextColor(
            ContextCompat.getColor(
                this@AsciiLibraryActivity,
                if (tab.isEnabled) R.color.ascii_title else R.color.ascii_body
            )
        )
        alpha = if (tab.isEnabled) 1f else 0.72f
        isEnabled = tab.isEnabled
        layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f)
    }

    /**
     * Rounds to the nearest pixel instead of truncating, e.g. 9 dp at density 2.625 gives 23.625 +
     * 0.5 = 24.125, so 24 px.
     */
    private fun dpToPx(dp: Int): Int =
        (dp * resources.displayMetrics.density + 0.5f).toInt()

    /**
     * Recreates the whole scroll content from the current filter and stickers. It runs on every
     * chip tap and from onCreate and onResume, so it first removes all children to avoid stacking
     * copies. Children are then added in order: title block, chip row, and finally either the
     * empty message or the card rows.
     */
    fun rebuildLibrary() {
        listContainer.removeAllViews()

        // Header: title + create button
        listContainer.addView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                dpToPx(210)
            )

            // Title
            addView(TextView(context).apply {
                text = getString(R.string.ascii_title)
                // Apply pixel font to only the title header here
                typeface = ResourcesCompat.getFont(this@AsciiLibraryActivity, com.soltarex.common.R.font.fusion_pixel)
                    ?: Typeface.DEFAULT_BOLD
                gravity = Gravity.CENTER
                includeFontPadding = false
                setTextColor(ContextCompat.getColor(context, R.color.ascii_title))
                textSize = 24f
                layoutParams =
                    LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(26))
            })

            // Create button
            addView(TextView(context).apply {
                text = getString(R.string.ascii_library_create)
                gravity = Gravity.CENTER
                includeFontPadding = false
                setTextColor(ContextCompat.getColor(context, R.color.ascii_title))
                textSize = 13f
                setBackgroundResource(R.drawable.bg_ascii_library_create_button)
                setOnClickListener {
                    startActivity(Intent(this@AsciiLibraryActivity, AsciiActivity::class.java))
                    overridePendingTransition(0, 0)
                }
                layoutParams = LinearLayout.LayoutParams(dpToPx(180), dpToPx(48))
                    .apply { topMargin = dpToPx(20) }
            })
        })

        // Filter tabs
        listContainer.addView(LinearLayout(this).apply {
            gravity = Gravity.CENTER_VERTICAL
            orientation = LinearLayout.HORIZONTAL
            layoutParams =
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(58))

            // Chips are collected first and styled in a later pass, keyed by their filter value.
            val chipMap = mutableMapOf<AsciiLibraryFilter, TextView>()

            AsciiLibraryFilter.entries.forEachIndexed { _, tab ->
                val tv = TextView(context).apply {
                    text = when (tab) {
                        AsciiLibraryFilter.ALL -> getString(R.string.ascii_library_tab_all)
                        AsciiLibraryFilter.PRESET -> getString(R.string.ascii_library_tab_preset)
                        AsciiLibraryFilter.MINE -> getString(R.string.ascii_library_tab_mine)
                    }
                    includeFontPadding = false
                    gravity = Gravity.CENTER_VERTICAL
                    textSize = 14f
                    // Tapping sets the filter and rebuilds, which discards this chip and creates a
                    // fresh row that shows the new selection.
                    setOnClickListener {
                        filter = tab
                        rebuildLibrary()
                    }
                    layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, dpToPx(28)
                    ).apply { marginEnd = dpToPx(26) }
                }
                chipMap[tab] = tv
                addView(tv)
            }

            // Single pass: style all chips based on current selection
            chipMap.forEach { (tab, tv) ->
                val sel = tab == filter
                tv.setTextColor(
                    ContextCompat.getColor(
                        tv.context,
                        if (sel) R.color.ascii_title else R.color.ascii_body
                    )
                )
                tv.typeface = android.graphics.Typeface.create(
                    android.graphics.Typeface.DEFAULT,
                    if (sel) android.graphics.Typeface.BOLD else android.graphics.Typeface.NORMAL
                )
            }
        })

        // Build visible list for the current filter
        val visibleItems = when (filter) {
            AsciiLibraryFilter.ALL -> StickerPresets.PRESETS + stickers
            AsciiLibraryFilter.PRESET -> StickerPresets.PRESETS
            AsciiLibraryFilter.MINE -> stickers
        }

        // With nothing to show, the title block and chips stay visible above a message, and no
        // card rows are built.
        if (visibleItems.isEmpty()) {
            listContainer.addView(TextView(this).apply {
                text = getString(R.string.ascii_library_empty)
                gravity = Gravity.CENTER
                setTextColor(ContextCompat.getColor(context, R.color.ascii_body))
                textSize = 15f
                layoutParams =
                    LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(120))
            })
            return
        }

        // Pairs items into rows of two, e.g. 5 items give rows of sizes 2, 2 and 1.
        visibleItems.chunked(2).forEach { row ->
            listContainer.addView(LinearLayout(this).apply {
                orientation = LinearLayout.HORIZONTAL
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                    .apply { bottomMargin = dpToPx(8) }

                row.forEachIndexed { index, sticker ->
                    val colorScheme: Int = when (sticker.source) {
                        StickerOrigin.PRESET -> {
                            val presetName = sticker.id
                            val presetConfig = if (AsciiPresetPackage.loaded)
                                AsciiPresetPackage.presets[presetName.uppercase()] else null
                            presetConfig?.backgroundColor
                        }
                        StickerOrigin.MINE -> null
                    } ?: ContextCompat.getColor(this@AsciiLibraryActivity, R.color.ascii_sticker_preview_dark)
                    // Local function capturing colorScheme. Only the top-left and top-right radii
                    // are set, because cornerRadii takes x,y pairs in top-left, top-right,
                    // bottom-right, bottom-left order.
                    fun bgDrawable(): android.graphics.drawable.Drawable {
                        val shape = android.graphics.drawable.GradientDrawable()
                        shape.shape = android.graphics.drawable.GradientDrawable.RECTANGLE
                        val r = dpToPx(4).toFloat()
                        shape.cornerRadii = floatArrayOf(r, r, r, r, 0f, 0f, 0f, 0f)
                        shape.setColor(colorScheme)
                        val red = Color.red(colorScheme); val green = Color.green(colorScheme); val blue = Color.blue(colorScheme)
                        // Weighted luminance in 0..1. White (255,255,255) gives 1.0, which gets a
                        // 1 dp title-coloured border so a light preview still has a visible edge;
                        // a grey of 32 per channel gives about 0.125 and gets no border.
                        val lum = (0.299f * red + 0.587f * green + 0.114f * blue) / 255
                        if (lum > 0.5f) {
                            shape.setStroke(dpToPx(1), ContextCompat.getColor(this@AsciiLibraryActivity, R.color.ascii_title))
                        }
                        return shape
                    }
                    val card = LinearLayout(this@AsciiLibraryActivity).apply {
                        orientation = LinearLayout.VERTICAL
                        setBackgroundResource(R.drawable.bg_ascii_library_card)
                        // Clips the preview and footer to the outline of the card background.
                        clipToOutline = true
                        addView(ImageView(context).apply {
                            background = bgDrawable()
                            // Saved stickers with a file path are decoded from that file on the UI
                            // thread at every rebuild. Everything else resolves a drawable by name
                            // at runtime, and a null assetName is looked up as an empty name.
                            if (sticker.source == StickerOrigin.MINE && sticker.imagePath != null) {
                                setImageBitmap(BitmapFactory.decodeFile(sticker.imagePath))
                            } else {
                                setImageResource(
                                    resources.getIdentifier(
                                        sticker.assetName ?: "",
                                        "drawable",
                                        packageName
                                    )
                                )
                            }
                            scaleType = ImageView.ScaleType.FIT_CENTER
                            adjustViewBounds = true
                            setPadding(dpToPx(14), dpToPx(14), dpToPx(14), dpToPx(14))
                            layoutParams = LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                dpToPx(190)
                            )
                        })
                        addView(LinearLayout(this@AsciiLibraryActivity).apply {
                            gravity = Gravity.CENTER_VERTICAL
                            orientation = LinearLayout.HORIZONTAL
                            setPadding(dpToPx(12), 0, dpToPx(12), 0)
                            layoutParams = LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                dpToPx(58)
                            )
                            addView(TextView(context).apply {
                                // A string resource id takes priority over the stored title, and a
                                // null or blank title falls back to the app's title string.
                                val displayTitle = when {
                                    sticker.titleResId != 0 -> getString(sticker.titleResId)
                                    sticker.title.isNullOrBlank() -> getString(R.string.ascii_title)
                                    else -> sticker.title
                                }
                                text = displayTitle
                                includeFontPadding = false
                                maxLines = 1
                                textSize = 16f
                                setTextColor(
                                    ContextCompat.getColor(
                                        this@AsciiLibraryActivity,
                                        R.color.ascii_title
                                    )
                                )
                                layoutParams = LinearLayout.LayoutParams(
                                    0,
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    1f
                                )
                                gravity = Gravity.CENTER_VERTICAL
                            })
                            addView(TextView(context).apply {
                                text = getString(R.string.ascii_library_use)
                                gravity = Gravity.CENTER
                                includeFontPadding = false
                                textSize = 12f
                                setTextColor(
                                    ContextCompat.getColor(
                                        this@AsciiLibraryActivity,
                                        R.color.ascii_title
                                    )
                                )
                                setBackgroundResource(R.drawable.bg_ascii_library_use_button)
                                // "Use" picks a background for the sticker, then opens the composer (route ascii_composer).
                                setOnClickListener(ActionClickListener(11, this@AsciiLibraryActivity, sticker))
                                layoutParams = LinearLayout.LayoutParams(dpToPx(72), dpToPx(34))
                            })
                        })
                        // Tapping anywhere on the card goes to AdapterClickListener with this
                        // sticker. The clickable Use button handles its own taps, so those do not
                        // also reach this listener.
                        isClickable = true
                        setOnClickListener(AdapterClickListener(9, this@AsciiLibraryActivity, sticker))
                    }
                    // Zero width with weight 1 lets two cards split the row evenly. Only the first
                    // card of a row gets the 9 dp end margin, which forms the gap between the
                    // pair.
                    val lp = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f)
                    if (index == 0) lp.marginEnd = dpToPx(9)
                    addView(card, lp)
                }

                // A lone last card is paired with an empty weighted spacer, so it takes half the
                // width like the others. The card's 9 dp end margin is the only gap, as in a full
                // row.
                if (row.size == 1) {
                    addView(FrameLayout(context), LinearLayout.LayoutParams(
                        0,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        1f
                    ))
                }
            })
        }
    }

    /**
     * Setup order matters. The language code is stored for onResume, and the preset package is
     * loaded before the first rebuild needs preset colours. The window is made edge-to-edge, so
     * the insets listener, not the system, must keep content clear of the bars.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        languageCode = LanguageLoader.loadLanguage(this).code
        AsciiPresetPackage.INSTANCE.ensureLoaded(this)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = true

        contentLayout = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(ContextCompat.getColor(context, R.color.ascii_surface))
            layoutParams =
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }

        // Header container with the logo title centered
        val headerView = FrameLayout(this@AsciiLibraryActivity).apply {
            setBackgroundColor(ContextCompat.getColor(context, R.color.ascii_surface))
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(44))

            // Logo text with per-character home logo colors
            addView(TextView(context).apply {
                // Each character gets its own span, cycling through the six logo colours, e.g. the
                // character at index 7 uses colors[7 % 6] = colors[1].
                val logoText = getString(R.string.home_logo_text)
                val colors = intArrayOf(
                    ContextCompat.getColor(context, R.color.home_logo_d),
                    ContextCompat.getColor(context, R.color.home_logo_o1),
                    ContextCompat.getColor(context, R.color.home_logo_o2),
                    ContextCompat.getColor(context, R.color.home_logo_o3),
                    ContextCompat.getColor(context, R.color.home_logo_zero),
                    ContextCompat.getColor(context, R.color.home_logo_t)
                )
                val spannable = SpannableString(logoText)
                logoText.indices.forEach { i ->
                    spannable.setSpan(
                        ForegroundColorSpan(colors[i % colors.size]),
                        i,
                        i + 1,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                text = spannable
                typeface = ResourcesCompat.getFont(context, com.soltarex.common.R.font.fusion_pixel) ?: Typeface.DEFAULT_BOLD
                gravity = Gravity.CENTER
                includeFontPadding = false
                textSize = 20f
                layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            })
            // Left back button
            addView(ImageButton(context).apply {
                setImageResource(R.drawable.ic_dot_back)
                background = null
                contentDescription = getString(R.string.dot_back)
                scaleType = ImageView.ScaleType.CENTER
                setPadding(dpToPx(6), dpToPx(6), dpToPx(6), dpToPx(6))
                // Brings an existing home activity to the front instead of stacking a new one,
                // with no animation and the skip-splash extra. The system back handler below does
                // the same thing.
                setOnClickListener {
                    startActivity(Intent(this@AsciiLibraryActivity, DotHomeActivity::class.java).apply {
                        addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT or Intent.FLAG_ACTIVITY_NO_ANIMATION)
                        putExtra("extra_skip_splash", true)
                    })
                    overridePendingTransition(0, 0)
                }
                layoutParams = FrameLayout.LayoutParams(dpToPx(36), dpToPx(36)).apply {
                    gravity = Gravity.CENTER_VERTICAL or Gravity.START
                    marginStart = dpToPx(10)
                }
            })
        }

        // Zero height with weight 1 makes the scroll area fill the space left between the 44 dp
        // header and the 64 dp tab bar.
        val scrollView = ScrollView(this).apply {
            isFillViewport = false
            overScrollMode = View.OVER_SCROLL_NEVER
            layoutParams =
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f)
        }

        listContainer = LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(dpToPx(12), 0, dpToPx(12), dpToPx(28))
        }
        // The list wraps its content height inside the ScrollView so it can grow past the screen
        // and scroll.
        scrollView.addView(listContainer, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))

        // Bottom tab bar
        tabBar = LinearLayout(this).apply {
            gravity = Gravity.CENTER
            orientation = LinearLayout.HORIZONTAL
            elevation = dpToPx(10).toFloat()
            setBackgroundColor(ContextCompat.getColor(context, android.R.color.white))
            layoutParams =
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(64))

            addView(createTabView(StickerSource.LIBRARY))
            addView(createTabView(StickerSource.COMMUNITY))
        }

        contentLayout.addView(headerView)
        contentLayout.addView(scrollView)
        contentLayout.addView(tabBar)

        // Passed to LibraryInsetsListener together with 44 dp and 64 dp, which match the header
        // and tab bar heights set above.
        val initialPaddingBottom = dpToPx(16)

        // Back/header click handled directly in header view above

        ViewCompat.setOnApplyWindowInsetsListener(
            contentLayout,
            LibraryInsetsListener(initialPaddingBottom, headerView, this@AsciiLibraryActivity, dpToPx(44), dpToPx(64))
        )

        setContentView(contentLayout)
        // Registered with this activity as lifecycle owner, so it is removed automatically when
        // the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                startActivity(Intent(this@AsciiLibraryActivity, DotHomeActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT or Intent.FLAG_ACTIVITY_NO_ANIMATION)
                    putExtra("extra_skip_splash", true)
                })
                overridePendingTransition(0, 0)
            }
        })

        // Load saved stickers
        val baseDir = File(filesDir, "ascii_stickers")
        stickers = StickerStore(baseDir).loadRecords().filterIsInstance<AsciiStickerItem>()

        rebuildLibrary()
    }

    /**
     * Reloads the saved stickers on every return to the screen, so stickers saved elsewhere appear
     * without restarting this activity.
     */
    override fun onResume() {
        super.onResume()
        // Compares against the code captured in onCreate. When the call returns true, the reload
        // and rebuild below are skipped.
        if (EditPanelRecomposer.recreateIfLanguageChanged(this, languageCode)) return

        // Reload saved stickers and rebuild the list.
        val baseDir = File(filesDir, "ascii_stickers")
        stickers = StickerStore(baseDir).loadRecords().filterIsInstance<AsciiStickerItem>()
        rebuildLibrary()
    }

}
