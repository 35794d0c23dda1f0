/*
 * Hosts an image crop screen: the image named by the extra_image_uri string extra is shown in a
 * zoomable PhotoView, with a MusicPlayerCropOverlay above it and a row of ratio chips built in
 * code from ratioOptions. Tapping a chip calls selectRatio, which resolves the ratio, refits the
 * overlay's cropRect inside its outerBounds through applyAspectRatioToCrop, and restyles every
 * chip. A positive extra_locked_aspect value overrides every chip's ratio, and only one square
 * chip is offered. The lateinit fields are assigned in onCreate, so they must not be read before
 * it runs.
 */
package com.soltarex.music.player

import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.RectF
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.album.decode.ClickHandler
import app.album.decode.Dispatcher
import app.cover.CropOverlayLayoutListener
import app.cover.RatioChip
import com.soltarex.album.api.data.FileCompat
import com.soltarex.album.preview.view.PhotoView
import com.soltarex.music2.R
import i18n.LanguageLoader
import java.io.File
import java.io.FileOutputStream
import java.util.Locale

class MusicPlayerCropActivity : AppCompatActivity() {

    /**
     * Wraps the base context in one whose locale comes from the language code LanguageLoader
     * returns, so string resources such as the chip labels resolve in that language.
     */
    override fun attachBaseContext(newBase: Context) {
        val lang = LanguageLoader.loadLanguage(newBase)
        val config = Configuration(newBase.resources.configuration)
        config.setLocale(Locale.forLanguageTag(lang.code))
        super.attachBaseContext(newBase.createConfigurationContext(config))
    }

    lateinit var photoView: PhotoView
    lateinit var cropOverlay: MusicPlayerCropOverlay
    lateinit var chipContainer: android.widget.LinearLayout
    lateinit var confirmButton: View

    /**
     * Holds either cropRatios or the single squareRatio, chosen in onCreate; chip i in
     * chipContainer is built from element i, and selectRatio relies on that match.
     */
    lateinit var ratioOptions: List<RatioChip>
    /**
     * Holds a positive ratio from the intent, or null; when set, it replaces the tapped chip's
     * ratio in selectRatio.
     */
    var lockedAspect: Float? = null
    /**
     * Used only when the resolved ratio is negative (the original option); while it is 0,
     * applyAspectRatioToCrop makes the crop fill the whole bounds.
     */
    var currentAspect: Float = 0f

    companion object {
        /**
         * 0 means free, -1 means the image's own ratio taken from currentAspect, and the others
         * are width over height, so 2f / 3f is a portrait crop.
         */
        val cropRatios = listOf(
            RatioChip(0f, R.string.music_player_crop_free, R.drawable.crop_ratio_free),
            RatioChip(-1f, R.string.music_player_crop_original, R.drawable.crop_ratio_original),
            RatioChip(1f, R.string.music_player_crop_square, R.drawable.crop_ratio_square),
            RatioChip(2f / 3f, R.string.music_player_crop_ratio2x3, R.drawable.crop_ratio_2_3),
            RatioChip(3f / 2f, R.string.music_player_crop_ratio3x2, R.drawable.crop_ratio_3_2),
            RatioChip(3f / 4f, R.string.music_player_crop_ratio3x4, R.drawable.crop_ratio_3_4),
            RatioChip(4f / 3f, R.string.music_player_crop_ratio4x3, R.drawable.crop_ratio_4_3),
        )

        val squareRatio =
            RatioChip(1f, R.string.music_player_crop_square, R.drawable.crop_ratio_square)
    }

    /**
     * Read from the resources on every access, so the value stays correct if the display metrics
     * change.
     */
    val density: Float get() = resources.displayMetrics.density

    data class CropParams(
        val sourceBmp: Bitmap,
        val imageCropRect: RectF,
        val outW: Int,
        val outH: Int,
        val ownsSourceBmp: Boolean,
    )

    // ─── saveBitmapToCache ────────────────────────────────────────────────────

    fun saveBitmapToCache(bitmap: Bitmap): String {
        /**
         * The millisecond timestamp in the name gives each save its own file in cacheDir; the
         * method returns the absolute path.
         */
        val outFile = File(cacheDir, "player_crop_${System.currentTimeMillis()}.png")
        return try {
            FileOutputStream(outFile).use { fos ->
                if (!bitmap.compress(Bitmap.CompressFormat.PNG, 80, fos)) {
                    // A false result from compress is turned into an exception so that it ends in
                    // the same catch as I/O errors, and the caller then gets an empty string
                    // instead of a path.
                    throw Exception("compress failed")
                }
            }
            outFile.absolutePath
        } catch (e: Exception) {
            ""
        }
    }

    // ─── selectRatio ──────────────────────────────────────────────────────────

    fun selectRatio(index: Int) {
        // A locked aspect always wins over the tapped chip's own ratio.
        val r = lockedAspect ?: ratioOptions[index].ratio
        val idx = index
        // 负值表示使用原图比例
        val aspect = if (r < 0) currentAspect else r
        // r is passed unchanged so that the overlay's aspectRatio becomes -1 for the original
        // option, and the overlay's touch code then resizes freely; aspect is used only for the
        // initial fit.
        applyAspectRatioToCrop(r, aspect)

        // 更新UI选中状态
        for (i in 0 until chipContainer.childCount) {
            val btn = (chipContainer.getChildAt(i) as TextView)
            // With lockedAspect set, this branch is never taken, so every chip gets the selected
            // style.
            if (i != idx && lockedAspect == null) {
                btn.setTextColor(0x9E000000.toInt())
                btn.background = null
                btn.compoundDrawablesRelative.forEach { it?.setTint(0x9E000000.toInt()) }
            } else {
                btn.setTextColor(Color.BLACK)
                btn.background = GradientDrawable().apply {
                    setColor(Color.WHITE)
                    // 20 dp converted to pixels, e.g. 60 px at density 3.
                    cornerRadius = 20f * density
                }
                btn.compoundDrawablesRelative.forEach { it?.setTint(Color.BLACK) }
            }
        }
    }

    /**
     * 按 [aspect] 将裁切框居中适配到外边界内，并把 [ratio] 设为遮罩的宽高比。
     */
    private fun applyAspectRatioToCrop(ratio: Float, aspect: Float) {
        val bounds = cropOverlay.outerBounds
        // Before the overlay has bounds, the call changes nothing, and aspectRatio also keeps its
        // old value.
        if (bounds.isEmpty) return
        val crop = cropOverlay.cropRect

        // Free (0) and original-with-unknown-ratio (0 or below) both select the full bounds.
        if (aspect <= 0f) {
            crop.set(bounds)
        } else {
            val w = bounds.width()
            val h = bounds.height()
            val cropW: Float
            val cropH: Float
            // The crop is fitted to the limiting side: in a 1000x800 box, aspect 1.5 gives
            // 1000/1.5 = 667, which is not over 800, so the crop is 1000x667; aspect 2/3 gives
            // 1500 > 800, so the crop is 533x800.
            if (w / aspect > h) {
                cropH = h
                cropW = h * aspect
            } else {
                cropW = w
                cropH = w / aspect
            }
            val cx = bounds.centerX()
            val cy = bounds.centerY()
            // The crop is centered on the bounds, so the spare space is split evenly on both
            // sides.
            crop.set(cx - cropW / 2, cy - cropH / 2, cx + cropW / 2, cy + cropH / 2)
        }

        // Listeners are notified after the rect is final, and then the overlay is redrawn.
        cropOverlay.aspectRatio = ratio
        cropOverlay.onCropChanged?.invoke()
        cropOverlay.invalidate()
    }

    // ─── Lifecycle ─────────────────────────────────────────────────────────────

    @JvmField
    var aspectLocked = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_music_player_crop)

        photoView = findViewById<PhotoView>(R.id.photo_view)!!
        cropOverlay = findViewById<MusicPlayerCropOverlay>(R.id.crop_overlay)!!
        chipContainer = findViewById<android.widget.LinearLayout>(R.id.chip_container)!!
        val cancelBtn = findViewById<View>(R.id.btn_cancel)
        confirmButton = findViewById<View>(R.id.btn_confirm)!!

        // A missing extra, or a value of zero or below, leaves lockedAspect null.
        lockedAspect = if (intent.hasExtra("extra_locked_aspect")) intent.getFloatExtra(
            "extra_locked_aspect",
            0f
        ).takeIf { it > 0 } else null
        // A locked ratio shows just one chip, and selectRatio ignores that chip's own ratio of 1.
        ratioOptions = if (lockedAspect != null) listOf(squareRatio) else cropRatios

        photoView.setMaximumScale(5f)
        photoView.setZoomTransitionDuration(200)

        cancelBtn!!.setOnClickListener { finish() }
        confirmButton.setOnClickListener(ClickHandler(this, 15))
        confirmButton.parent.let { parent ->
            if (parent is View) {
                parent.post(Dispatcher(2, this, parent))
            }
        }

        // Each chip is a fixed 56 dp wide, e.g. 168 px at density 3.
        val btnSizePx = (56 * density).toInt()          // 每个chip的宽度（像素）
        // A lone chip gets a container that fills its parent and centers it, instead of the
        // layout's own placement.
        if (ratioOptions.size == 1) {
            chipContainer.layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            chipContainer.gravity = Gravity.CENTER
        }
        ratioOptions.forEachIndexed { index, ratio ->
            val chip = TextView(this)
            chip.text = getString(ratio.labelRes)
            chip.textSize = 11f
            chip.setPadding(0, (6 * density).toInt(), 0, (4 * density).toInt())
            chip.gravity = Gravity.CENTER
            chip.setTextColor(0x9E000000.toInt())
            chip.setCompoundDrawablesRelativeWithIntrinsicBounds(0, ratio.iconRes, 0, 0)
            chip.compoundDrawablePadding = (4 * density).toInt()
            // Chips start in the unselected style; selectRatio is not called here, so no chip is
            // marked selected at first.
            chip.compoundDrawablesRelative.forEach { it?.setTint(0x9E000000.toInt()) }
            // index is captured for each chip, so a tap selects the matching entry of
            // ratioOptions.
            chip.setOnClickListener { selectRatio(index) }
            val layoutParams = LinearLayout.LayoutParams(btnSizePx, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                // Adds a 4 dp gap before every chip except the first.
                if (index > 0) marginStart = (4 * density).toInt()
            }
            chipContainer.addView(chip, layoutParams)
        }

        val imageUri = intent.getStringExtra("extra_image_uri")
        // Without an image URI the activity finishes, after the chips have already been built.
        if (imageUri == null) {
            finish(); return
        }

        val uri = Uri.parse(imageUri)
        photoView.setImageURI(FileCompat("player", uri).getUsefulUri())
        // The listener is registered last, after the image is set on the PhotoView.
        photoView.viewTreeObserver.addOnGlobalLayoutListener(
            CropOverlayLayoutListener(this)
        )
    }

}
